/*
 * Handles both outcomes of the ads JSON request made by AdsViewModel. With mode 0 it treats the
 * value as an AdsJsonResponse, copies its fields into the static AppState and AdConfig holders,
 * and then publishes PhotoStateLoaded. With any other mode it treats the value as a Throwable and
 * either moves AdsViewModel on to the next URL or publishes PhotoStateEmpty. The success and error
 * instances share the owner's albumIndex and the MutableLiveData held in its lazy liveData, so
 * retries and the final state both go through the same view model.
 */
package ads.update;

import ads.AdConfig;

import androidx.lifecycle.MutableLiveData;

import appdata.AppState;

import com.soltevik.glitter.data.remote.response.AdsJsonResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import state.PhotoStateEmpty;
import state.PhotoStateLoaded;

import kotlin.jvm.functions.Function1;

public final class AdsResponseHandler implements Function1 {
    /**
     * Mode 0 selects the success path; every other value selects the error path.
     */
    public final int mode;
    public final AdsViewModel owner;

    public AdsResponseHandler(AdsViewModel adsViewModel, int mode) {
        this.mode = mode;
        this.owner = adsViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if the success path receives anything but an
                // AdsJsonResponse, and a null response fails checkNotNull on the next line before
                // any state is written.
                AdsJsonResponse adsJsonResponse = (AdsJsonResponse) value;
                Intrinsics.checkNotNull(adsJsonResponse);
                owner.getClass();
                AppState.sectionMode = adsJsonResponse.getSectionMode();
                boolean sectionMode = adsJsonResponse.getSectionMode();
                String setterParam = "<set-?>";
                // sectionMode picks which username is stored: true takes getNewUsername and false
                // takes getUsername. Each checkNotNullParameter below throws on a null field and
                // stops the copy part way, so fields already written keep their new values and
                // later ones keep their old values.
                String username = sectionMode ? adsJsonResponse.getNewUsername() : adsJsonResponse.getUsername();
                Intrinsics.checkNotNullParameter(username, setterParam);
                AppState.username = username;
                List<String> album = adsJsonResponse.getAlbum();
                Intrinsics.checkNotNullParameter(album, setterParam);
                AppState.albumNames = album;
                String admobBannerId = adsJsonResponse.getAdmobBannerId();
                Intrinsics.checkNotNullParameter(admobBannerId, setterParam);
                AdConfig.admobBannerId = admobBannerId;
                String admobInterstitialId = adsJsonResponse.getAdmobInterstitialId();
                Intrinsics.checkNotNullParameter(admobInterstitialId, setterParam);
                AdConfig.admobInterstitialId = admobInterstitialId;
                String admobNativeId = adsJsonResponse.getAdmobNativeId();
                Intrinsics.checkNotNullParameter(admobNativeId, setterParam);
                AdConfig.admobNativeId = admobNativeId;
                // The rewarded and rewarded-interstitial ids are checked for null but are not
                // stored anywhere.
                Intrinsics.checkNotNullParameter(adsJsonResponse.getAdmobRewardedId(), setterParam);
                Intrinsics.checkNotNullParameter(adsJsonResponse.getAdmobRewardedInterstitialId(), setterParam);
                String admobOpenAppId = adsJsonResponse.getAdmobOpenAppId();
                Intrinsics.checkNotNullParameter(admobOpenAppId, setterParam);
                AdConfig.admobAppOpenId = admobOpenAppId;
                String admobHpk1 = adsJsonResponse.getAdmobHpk1();
                Intrinsics.checkNotNullParameter(admobHpk1, setterParam);
                AdConfig.keywordCar = admobHpk1;
                String admobHpk2 = adsJsonResponse.getAdmobHpk2();
                Intrinsics.checkNotNullParameter(admobHpk2, setterParam);
                AdConfig.keywordFashion = admobHpk2;
                String admobHpk3 = adsJsonResponse.getAdmobHpk3();
                Intrinsics.checkNotNullParameter(admobHpk3, setterParam);
                AdConfig.keywordInsurance = admobHpk3;
                String admobHpk4 = adsJsonResponse.getAdmobHpk4();
                Intrinsics.checkNotNullParameter(admobHpk4, setterParam);
                AdConfig.keywordSport = admobHpk4;
                String admobHpk5 = adsJsonResponse.getAdmobHpk5();
                Intrinsics.checkNotNullParameter(admobHpk5, setterParam);
                AdConfig.keywordHealth = admobHpk5;
                String startappAppId = adsJsonResponse.getStartappAppId();
                Intrinsics.checkNotNullParameter(startappAppId, setterParam);
                AdConfig.startAppId = startappAppId;
                AdConfig.interstitialInterval = adsJsonResponse.getInterstitialInverval();
                List<String> listAds = adsJsonResponse.getListAds();
                Intrinsics.checkNotNullParameter(listAds, setterParam);
                AdConfig.networkOrder = listAds;
                String unityId = adsJsonResponse.getUnityId();
                Intrinsics.checkNotNullParameter(unityId, setterParam);
                AdConfig.unitySdkKey = unityId;
                String unityBanner = adsJsonResponse.getUnityBanner();
                Intrinsics.checkNotNullParameter(unityBanner, setterParam);
                AdConfig.unityBannerPlacement = unityBanner;
                String unityInterstitial = adsJsonResponse.getUnityInterstitial();
                Intrinsics.checkNotNullParameter(unityInterstitial, setterParam);
                AdConfig.unityInterstitialPlacement = unityInterstitial;
                // A count of 0 leaves AppState.initPhotoCount at its previous value, so a response
                // without a count does not reset it.
                if (adsJsonResponse.getInitJumlahPhoto() != 0) {
                    AppState.initPhotoCount = adsJsonResponse.getInitJumlahPhoto();
                }
                ((MutableLiveData) owner.liveData.getValue()).setValue(new PhotoStateLoaded(adsJsonResponse));
                break;
            default:
                Throwable error = (Throwable) value;
                // Report the error only after the last URL failed, otherwise try the next one
                if (owner.albumIndex == AppState.adsJsonUrls.size() - 1) {
                    Intrinsics.checkNotNull(error);
                    ((MutableLiveData) owner.liveData.getValue()).setValue(new PhotoStateEmpty(error));
                } else {
                    // Example with three URLs: a failure at index 0 moves to index 1 and reloads,
                    // and a failure at 1 moves to 2. A failure at 2 equals size - 1 and publishes
                    // PhotoStateEmpty.
                    owner.albumIndex++;
                    owner.loadAdsJson();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
