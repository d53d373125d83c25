/*
 * Loads an album's photos through PhotoRepository. Each query runs on the io scheduler and
 * delivers its result on the main thread. Progress goes to loadingState and failures go to
 * photoEvents as PhotoStateEmpty. Every subscription is added to the disposables inherited from
 * BaseViewModel. The local-read handlers receive this view model, so they can call back into it.
 */
package ads.update

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appdata.AppState
import app.rx.SchedulerProvider
import state.PhotoStateEmpty
import state.PhotoStateLoading
import com.soltevik.glitter.domain.Photo
import com.soltevik.glitter.domain.repository.PhotoRepository
import state.PhotoState
import app.data.LambdaAdapter
import app.photo.UpdateCheckFunction

class PhotoViewModel(
    @JvmField val repository: PhotoRepository,
    @JvmField val schedulerProvider: SchedulerProvider
) : BaseViewModel() {
    @JvmField var photo: Photo? = null

    @JvmField val loadingState = MutableLiveData<PhotoState>()
    @JvmField val photoEvents = MutableLiveData<Any>()

    /**
     * loadingState is set with value rather than postValue, so this must be called on the main
     * thread. The username is read once here and handed to AlbumNameResolver.
     */
    fun loadLocalPhotos(directory: String) {
        val userId = AppState.username
        loadingState.value = PhotoStateLoading()
        repository.getPhotoFromLocal(directory.lowercase())
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                // Posts the list, then fetches from the remote source when too few are cached.
                LambdaAdapter(AlbumNameResolver(this, directory, userId), 10),
                { error ->
                    photoEvents.postValue(
                        PhotoStateEmpty(error)
                    )
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * Only failures are reported here; the success callback discards whatever getPhoto emits. The
     * directory is lowercased to match stored album names.
     */
    fun fetchPhoto(directory: String, userId: String) {
        repository.getPhoto(userId, directory.lowercase())
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { },
                { error ->
                    photoEvents.postValue(
                        PhotoStateEmpty(error)
                    )
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * Unlike fetchPhoto, the user comes from AppState, the directory is passed as given, and
     * getPhoto receives an extra true argument.
     */
    fun fetchPhotos(directory: String) {
        val userId = AppState.username
        repository.getPhoto(userId, directory, true)
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { },
                { error ->
                    photoEvents.postValue(
                        PhotoStateEmpty(error)
                    )
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * Fetches the album's next page (marked fromNotif) when its last cached page is full or partly
     * fetched (UpdateCheckFunction mode 1); errors are only logged.
     */
    fun checkUpdate(directory: String) {
        // The single local read is not lowercased, while the name passed to UpdateCheckFunction
        // is.
        repository.getPhotoFromLocalSingle(directory)
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                // Stored albums are lowercase ("nature1"): UpdateCheckFunction compares with this name.
                LambdaAdapter(UpdateCheckFunction(1, this, directory.lowercase()), 11),
                LambdaAdapter(ErrorReference(this, 0), 12)
            )
            .also { disposables.add(it) }
    }
}
