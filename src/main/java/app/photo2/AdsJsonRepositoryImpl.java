package app.photo2;

import com.soltevik.glitter.data.remote.service.ApiService;
import com.soltevik.glitter.domain.repository.AdsJsonRepository;

import sa.o_2;

/**
 * Passes the url straight to the api service, with no caching or mapping here.
 */
public final class AdsJsonRepositoryImpl implements AdsJsonRepository {
    public final ApiService apiService;

    public AdsJsonRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public o_2 getAdsJson(String url) {
        return this.apiService.getAdsJson(url);
    }
}
