/*
 * Loads the ads JSON from the URL list in AppState, trying the entries in order.
 * AdsResponseHandler instances handle each result, and on failure they advance albumIndex and call
 * loadAdsJson again.
 */
package ads.update;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import appdata.AppState;

import app.base.BaseViewModel;

import com.soltevik.glitter.domain.repository.AdsJsonRepository;

import app.data.LambdaAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import app.photo.ActivityStateProvider;

import kotlin.Lazy;

import extensions.RxExtensions;

import io.reactivex.rxjava3.core.Single;

import app.rx.SchedulerProvider;

public final class AdsViewModel extends BaseViewModel {
    /**
     * Index into AppState.adsJsonUrls of the URL to load; it starts at 0 by Java default and the
     * error handler increments it.
     */
    public int albumIndex;
    public final AdsJsonRepository repository;
    public final SchedulerProvider schedulerProvider;
    public final Lazy liveData;

    public AdsViewModel(AdsJsonRepository adsJsonRepository, SchedulerProvider schedulerProvider) {
        super();
        Intrinsics.checkNotNullParameter(adsJsonRepository, "adsJsonRepository");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.repository = adsJsonRepository;
        this.schedulerProvider = schedulerProvider;
        this.liveData = LazyKt.lazy(new ActivityStateProvider(1));
    }

    public final void loadAdsJson() {
        // albumIndex must lie within AppState.adsJsonUrls, otherwise get throws
        // IndexOutOfBoundsException; this includes the first call when the list is empty.
        String url = AppState.adsJsonUrls.get(this.albumIndex);
        Single source = RxExtensions.applySchedulers(this.repository.getAdsJson(url), this.schedulerProvider);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(
            new LambdaAdapter(
                new AdsResponseHandler(this, 0), // Success
                20
            ),
            new LambdaAdapter(
                new AdsResponseHandler(this, 1), // Error
                21
            )
        );
        source.subscribe(observer);
        // The observer is also a Disposable, and adding it to the inherited disposables ties the
        // request's subscription to that collection.
        disposables.add(observer);
    }
}
