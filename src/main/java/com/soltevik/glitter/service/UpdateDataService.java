/*
 * Started service that, on each start, reads every album's cached photos from the local database
 * on the io scheduler. Each read's result goes to an UpdateCheckFunction built with the lowercased
 * album name, and its error goes to an AppSetupFunction handler. fetchAlbum loads one album page
 * from the API. serviceState counts the reads still open, and every subscription lives in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.soltevik.glitter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.soltevik.glitter.domain.repository.PhotoRepository;

import ads.AppSetupFunction;
import ads.update.CallbackConsumer;
import app.photo.ServiceLazyProvider;
import app.photo.UpdateCheckFunction;
import appdata.AppState;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Locale;

/**
 * Background update: fetches the next page of each album (photos marked fromNotif).
 */
public final class UpdateDataService extends Service {
    public static final int NOTIFICATION_ID = 1;
    public static final int SERVICE_ID = 2;
    /** Albums still being checked by the running service; 0 when idle. */
    public static int serviceState;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private PhotoRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Resolved once per service instance; onStartCommand and fetchAlbum rely on it being set.
        repository = (PhotoRepository) new ServiceLazyProvider(this, 3).invoke();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set to the album count before any read starts, then lowered by each read's doFinally,
        // which runs on success, error or dispose: with three albums it goes 3, 2, 1, 0.
        serviceState = AppState.albumNames.size();
        for (String title : AppState.albumNames) {
            // Stored albums are lowercase ("nature1"): UpdateCheckFunction compares with this name.
            String album = title.toLowerCase(Locale.ROOT);
            disposables.add(repository.getPhotoFromLocalSingle(album)
                    .subscribeOn(Schedulers.io())
                    .doFinally(() -> serviceState--)
                    .subscribe(new CallbackConsumer(new UpdateCheckFunction(2, this, album), 6),
                            new CallbackConsumer(new AppSetupFunction(19), 7)));
        }
        // If the system kills the service it is not restarted; HomeActivity starts it again on its
        // next creation.
        return START_NOT_STICKY;
    }

    /** Fetches one album page from the API into the local database. */
    public final void fetchAlbum(String album) {
        // Runs on io with no observeOn, so both handlers run on an io thread; the subscription
        // joins the same disposables and is cancelled in onDestroy.
        disposables.add(repository.getPhoto(AppState.username, album, true)
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackConsumer(new AppSetupFunction(20), 8), new CallbackConsumer(new AppSetupFunction(21), 9)));
    }

    @Override
    public void onDestroy() {
        // Reads still running are cancelled here, and their doFinally still lowers serviceState.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
