package ads.update;

import ads.AdConfig;

import androidx.lifecycle.MutableLiveData;

import appdata.AppState;

import com.soltevik.glitter.data.remote.response.AdsJsonResponse;

import java.util.List;

import g6.a_2;

import nb.i_2;

import state.PhotoStateEmpty;
import state.PhotoStateLoaded;

import yb.l_2;

/**
 * Success and failure of one ads JSON request share this class: mode 0 takes an AdsJsonResponse,
 * any other mode takes a Throwable, so the value must match the mode or the cast throws
 * ClassCastException.
 */
public final class AdsResponseHandler implements l_2 {
    public final int mode;
    public final AdsViewModel owner;

    public AdsResponseHandler(AdsViewModel adsViewModel, int mode) {
        this.mode = mode;
        this.owner = adsViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        i_2 unit = i_2.a;
        int mode = this.mode;
        AdsViewModel adsViewModel = this.owner;
        switch (mode) {
            case 0:
                AdsJsonResponse adsJsonResponse = (AdsJsonResponse) value;
                a_2.k(adsJsonResponse);
                adsViewModel.getClass();
                // When sectionMode is true the username comes from getNewUsername, otherwise from
                // getUsername.
                AppState.sectionMode = adsJsonResponse.getSectionMode();
                boolean sectionMode = adsJsonResponse.getSectionMode();
                String setterParam = "<set-?>";
                String username = sectionMode ? adsJsonResponse.getNewUsername() : adsJsonResponse.getUsername();
                a_2.o(username, setterParam);
                AppState.username = username;
                List<String> album = adsJsonResponse.getAlbum();
                a_2.o(album, setterParam);
                AppState.albumNames = album;
                List currentOrder = AdConfig.networkOrder;
                String admobBannerId = adsJsonResponse.getAdmobBannerId();
                a_2.o(admobBannerId, setterParam);
                AdConfig.admobBannerId = admobBannerId;
                String admobInterstitialId = adsJsonResponse.getAdmobInterstitialId();
                a_2.o(admobInterstitialId, setterParam);
                AdConfig.admobInterstitialId = admobInterstitialId;
                String admobNativeId = adsJsonResponse.getAdmobNativeId();
                a_2.o(admobNativeId, setterParam);
                AdConfig.admobNativeId = admobNativeId;
                a_2.o(adsJsonResponse.getAdmobRewardedId(), setterParam);
                a_2.o(adsJsonResponse.getAdmobRewardedInterstitialId(), setterParam);
                String admobOpenAppId = adsJsonResponse.getAdmobOpenAppId();
                a_2.o(admobOpenAppId, setterParam);
                AdConfig.admobAppOpenId = admobOpenAppId;
                String admobHpk1 = adsJsonResponse.getAdmobHpk1();
                a_2.o(admobHpk1, setterParam);
                AdConfig.keywordCar = admobHpk1;
                String admobHpk2 = adsJsonResponse.getAdmobHpk2();
                a_2.o(admobHpk2, setterParam);
                AdConfig.keywordFashion = admobHpk2;
                String admobHpk3 = adsJsonResponse.getAdmobHpk3();
                a_2.o(admobHpk3, setterParam);
                AdConfig.keywordInsurance = admobHpk3;
                String admobHpk4 = adsJsonResponse.getAdmobHpk4();
                a_2.o(admobHpk4, setterParam);
                AdConfig.keywordSport = admobHpk4;
                String admobHpk5 = adsJsonResponse.getAdmobHpk5();
                a_2.o(admobHpk5, setterParam);
                AdConfig.keywordHealth = admobHpk5;
                String startappAppId = adsJsonResponse.getStartappAppId();
                a_2.o(startappAppId, setterParam);
                AdConfig.startAppId = startappAppId;
                AdConfig.maxRetries = adsJsonResponse.getInterstitialInverval();
                List<String> listAds = adsJsonResponse.getListAds();
                a_2.o(listAds, setterParam);
                AdConfig.networkOrder = listAds;
                String unityId = adsJsonResponse.getUnityId();
                a_2.o(unityId, setterParam);
                AdConfig.unitySdkKey = unityId;
                String unityBanner = adsJsonResponse.getUnityBanner();
                a_2.o(unityBanner, setterParam);
                AdConfig.unityBannerPlacement = unityBanner;
                String unityInterstitial = adsJsonResponse.getUnityInterstitial();
                a_2.o(unityInterstitial, setterParam);
                AdConfig.unityInterstitialPlacement = unityInterstitial;
                // A zero count keeps the current AppState.initPhotoCount; only a non-zero value
                // replaces it.
                if (adsJsonResponse.getInitJumlahPhoto() != 0) {
                    AppState.initPhotoCount = adsJsonResponse.getInitJumlahPhoto();
                }
                ((MutableLiveData) adsViewModel.liveData.getValue()).setValue(new PhotoStateLoaded(adsJsonResponse));
                break;
            default:
                // Failures walk the URL list in order. With 3 URLs, a failure at index 0 loads
                // index 1, a failure at 1 loads 2, and a failure at 2 posts PhotoStateEmpty.
                Throwable error = (Throwable) value;
                // Report the error only after the last URL failed, otherwise try the next one
                if (adsViewModel.albumIndex == AppState.adsJsonUrls.size() - 1) {
                    a_2.k(error);
                    ((MutableLiveData) adsViewModel.liveData.getValue()).setValue(new PhotoStateEmpty(error));
                } else {
                    // Nothing in this handler resets albumIndex, so a later loadAdsJson starts
                    // from the index reached here.
                    adsViewModel.albumIndex++;
                    adsViewModel.loadAdsJson();
                }
                break;
        }
        // The same unit value is returned in both modes.
        return unit;
    }
}
