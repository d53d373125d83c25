package ads.update

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.AppState
import app.rx.SchedulerProvider
import app.state.PhotoStateError
import app.state.PhotoStateLoading
import com.soltevik.glitter.domain.Photo
import com.soltevik.glitter.domain.repository.PhotoRepository

class PhotoViewModel(
    private val repository: PhotoRepository,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {
    private var photo: Photo? = null

    val loadingState = MutableLiveData<PhotoStateLoading>()
    /**
     * Errors are published with postValue, so they may arrive from any thread.
     */
    val photoEvents = MutableLiveData<Any>()

    private fun loadLocalPhotos(directory: String) {
        // Read once before subscribing, so a remote fallback uses the user id current at call
        // time.
        val userId = AppState.userId
        // Set with value, not postValue, so callers must be on the main thread.
        loadingState.value = PhotoStateLoading()
        repository.getPhotoFromLocal(directory.lowercase())
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { photoList ->
                    // Nothing cached locally: fall back to the remote source
                    if (photoList.isEmpty()) {
                        fetchPhoto(directory, userId)
                    } else {
                        // The list is non-empty here; only its first entry is kept.
                        photo = photoList[0]
                    }
                },
                { error ->
                    photoEvents.postValue(
                        PhotoStateError(error)
                    )
                }
            )
            .also { disposables.add(it) }
    }

    fun fetchPhoto(directory: String, userId: String) {
        repository.getPhoto(userId, directory.lowercase())
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { },
                { error ->
                    photoEvents.postValue(
                        PhotoStateError(error)
                    )
                }
            )
            .also { disposables.add(it) }
    }

    fun fetchPhotos(directory: String) {
        val userId = AppState.userId
        // Unlike fetchPhoto, the directory is not lowercased here, and an extra true flag is
        // passed.
        repository.getPhoto(userId, directory, true)
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                { },
                { }
            )
            .also { disposables.add(it) }
    }
}
