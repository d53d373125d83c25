package com.soltevik.glitter.presentation.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.soltevik.glitter.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerImpl;

import java.util.Arrays;

import ads.update.AdsViewModel;
import app.photo.HomeViewModelProvider;
import app.photo.SplashResultObserver;
import app.photo.UpdateCheckFunction;
import app.data.LambdaAdapter;
import appdata.AppState;

/**
 * The launcher: loads the configuration JSON, checks for an app update, then opens the home screen.
 */
public final class SplashActivity extends AppCompatActivity {
    public static final int SCREEN_ID = 0;
    public static final int REQUEST_CODE = 0;

    /** Request code of the in-app update flow. */
    public final int updateRequestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppState.adsJsonUrls = Arrays.asList(getResources().getStringArray(R.array.ads_json_urls));
        AdsViewModel viewModel = (AdsViewModel) new HomeViewModelProvider(this, 2).invoke();
        ((MutableLiveData) viewModel.liveData.getValue()).observe(this, new SplashResultObserver(this));
        if (savedInstanceState == null) {
            viewModel.loadAdsJson();
        }
    }

    /** The configuration is loaded (or failed for good): check for an app update. */
    public final void finishSplash() {
        AppUpdateManager updateManager = new AppUpdateManagerImpl(this);
        updateManager.getAppUpdateInfo()
                .addOnSuccessListener(new LambdaAdapter(new UpdateCheckFunction(0, updateManager, this), 0))
                .addOnFailureListener(new SplashResultObserver(this));
    }

    /** Opens the home screen in place of the splash. */
    public final void proceed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the update flow answered, the app goes on.
        if (requestCode == updateRequestCode) {
            proceed();
        }
    }
}
