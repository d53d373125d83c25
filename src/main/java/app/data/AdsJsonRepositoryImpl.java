/*
 * Fetches ads JSON by passing each url straight to the injected ApiService and returning its
 * Single unchanged, with no caching or mapping.
 */
package app.data;

import com.soltevik.glitter.data.remote.service.ApiService;
import com.soltevik.glitter.domain.repository.AdsJsonRepository;

import io.reactivex.rxjava3.core.Single;

public final class AdsJsonRepositoryImpl implements AdsJsonRepository {
    public final ApiService apiService;

    public AdsJsonRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Single getAdsJson(String url) {
        return this.apiService.getAdsJson(url);
    }
}
