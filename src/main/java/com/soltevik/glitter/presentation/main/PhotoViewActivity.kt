/*
 * Shows a single photo and runs the actions started from its buttons. onCreate takes the photo
 * from a shared in-memory slot or the intent, wires the buttons and LiveData observers to callback
 * objects that each get this activity and an index, then starts loading the album's local photos,
 * a favourite lookup and a review-flow request. Wallpaper setting runs as an RxJava Single whose
 * subscription goes into a CompositeDisposable, and onDestroy disposes it. Saving waits for a
 * permission result relayed through EasyPermissions, then downloads the full file with Glide.
 */
package com.soltevik.glitter.presentation.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base.BaseAdActivity
import ads.AppSetupFunction
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.soltevik.glitter.R
import com.soltevik.glitter.domain.Photo
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import databinding.ActivityPhotoViewBinding
import extensions.applySchedulers
import timber.log.Timber
import app.photo.HomeViewModelProvider
import app.photo.PhotoSaveCallback
import app.photo.PhotoViewCallback
import app.photo.PhotoViewClickListener
import app.photo.ServiceLazyProvider
import app.photo.WallpaperSetTask
import app.data.LambdaAdapter
import app.photo.SharedHelpers
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import settings.SettingsHolder
import util.screenHeight
import util.screenWidth
import ads.update.PhotoListHandler
import ads.update.PhotoViewModel
import wallpaper.WallpaperDestination
import java.io.File
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class PhotoViewActivity :
    BaseAdActivity<ActivityPhotoViewBinding>(ActivityPhotoViewBinding::inflate),
    EasyPermissions.PermissionCallbacks {

    /**
     * Resolved on first access. The provider gets this activity and an index, and its result is
     * cast, so any other returned type fails with ClassCastException at that first access.
     */
    val viewModel: PhotoViewModel by lazy { HomeViewModelProvider(this, 1).invoke() as PhotoViewModel }
    val settings: SettingsHolder by lazy { ServiceLazyProvider(this, 1).invoke() as SettingsHolder }
    @JvmField var isSaving = false
    @JvmField var isFavorite = false
    @JvmField val pendingList = ArrayList<Photo>()
    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires. startCrop launches uCrop through it, and the result
     * goes to PhotoViewCallback with index 2.
     */
    val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PhotoViewCallback(this, 2)
    )
    /**
     * Holds this activity's own subscriptions, such as setWallpaper's. checkFavorite adds to the
     * view model's set instead.
     */
    @JvmField val disposables = CompositeDisposable()
    var album: String? = null
    @JvmField var reviewManager: ReviewManager? = null
    @JvmField var reviewInfo: ReviewInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars from the start.
        // The insets listener below then pads the root back out by the bar sizes.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returned unconsumed, so child views still receive the same insets.
            insets
        }
        // A photo handed over in memory takes precedence over the intent extra
        viewModel.photo = SharedHelpers.currentPhoto
            ?: intent.getParcelableExtra<Photo>("photo")
        // Cleared after reading so a later opening of this screen does not pick up the same photo
        // again.
        SharedHelpers.currentPhoto = null
        album = intent.getStringExtra("album")

        binding!!.btnBack.setOnClickListener(PhotoViewClickListener(this, 0))
        binding!!.btnSavePhoto.setOnClickListener(PhotoViewClickListener(this, 1))
        binding!!.btnSetWallpaper.setOnClickListener(PhotoViewClickListener(this, 2))
        binding!!.btnParallax.setOnClickListener(PhotoViewClickListener(this, 3))
        binding!!.btnShare.setOnClickListener(PhotoViewClickListener(this, 4))
        binding!!.btnFullscreen.setOnClickListener(PhotoViewClickListener(this, 5))
        viewModel.loadingState.observe(this, PhotoViewCallback(this, 0))
        // The non-null assertion means this activity must be started with an album extra.
        viewModel.loadLocalPhotos(album!!)
        // This is only a warning. A null active network shows the snackbar, but the loading
        // started above still proceeds.
        if ((getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo == null) {
            Snackbar.make(binding!!.container, getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()
        }
        viewModel.photoEvents.observe(this, PhotoViewCallback(this, 1))
        // Skipped when neither source supplied a photo.
        viewModel.photo?.let { checkFavorite(it.photoId) }
        binding!!.btnFav.setOnClickListener(PhotoViewClickListener(this, 6))

        val manager = ReviewManagerFactory.create(this)
        reviewManager = manager
        val requestReview = manager.requestReviewFlow()
        // Requested when the screen opens, and the outcome goes to PhotoViewCallback with index 3.
        requestReview.addOnCompleteListener(PhotoViewCallback(this, 3))
    }

    // Looks up whether the photo is stored as a favourite
    fun checkFavorite(photoId: String) {
        val model = viewModel
        // The view model's scheduler provider is applied to the lookup. The observer's success and
        // error handlers are PhotoListHandler with indices 2 and 3.
        val source = applySchedulers(model.repository.findFavById(photoId), model.schedulerProvider)
        val observer = ConsumerSingleObserver(LambdaAdapter(PhotoListHandler(model, 2), 2), LambdaAdapter(PhotoListHandler(model, 3), 3))
        source.subscribe(observer)
        // Tracked in the view model's disposables, so this activity's onDestroy does not dispose
        // this lookup.
        model.disposables.add(observer)
    }

    fun setWallpaper(dest: WallpaperDestination, uri: Uri) {
        showProgressDialog(getString(R.string.setting_wallpaper))
        // Counts how often a wallpaper has been set
        val count = settings.prefs.getInt("set_wallpaper_parallax", 0) + 1
        // The guard skips building the log string when no Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("save $count to set_wallpaper_parallax")
        }
        val editor = settings.prefs.edit()
        editor.putInt("set_wallpaper_parallax", count)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply()
        val task = WallpaperSetTask(this, uri, dest)
        // subscribeOn runs WallpaperSetTask on the io scheduler, and observeOn delivers its result
        // on the main thread.
        val source = Single.fromCallable(task).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        // Success goes to PhotoViewCallback with index 4, and errors go to the adapter built from
        // AppSetupFunction with index 8.
        val observer = ConsumerSingleObserver(PhotoViewCallback(this, 4), LambdaAdapter(AppSetupFunction(8), 8))
        source.subscribe(observer)
        disposables.add(observer)
    }

    fun startCrop(uri: Uri) {
        // The file name is fixed, so each crop overwrites the previous output in app-private
        // storage.
        val dest = Uri.fromFile(File(filesDir, "photo_temp.jpg"))
        val options = UCrop.Options()
        val width = screenWidth(DisplayMetrics(), this)
        val height = screenHeight(DisplayMetrics(), this)
        // The first argument selects the default entry by index, here the third one, ORIGINAL. It
        // uses the screen size, so a 1080 by 2340 screen gives a 1080:2340 ratio.
        options.setAspectRatioOptions(
            2,
            AspectRatio("1:1", 1f, 1f),
            AspectRatio("1:2", 1f, 2f),
            AspectRatio("ORIGINAL", width.toFloat(), height.toFloat()),
            AspectRatio("3:4", 3f, 4f),
            AspectRatio("9:16", 9f, 16f)
        )
        UCrop.of(uri, dest)
            .withOptions(options)
            .start(this, cropLauncher)
    }

    override fun onDestroy() {
        // Disposing before super stops pending results, such as the wallpaper one, from reaching
        // an activity being destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied calls
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // This runs for any requestCode, since the code is not checked.
        showProgressDialog(getString(R.string.saving_photo))
        // Assumes a photo is set. The file is downloaded at full size, and PhotoSaveCallback handles the
        // result.
        Glide.with(this).downloadOnly().load(viewModel.photo!!.path).into(PhotoSaveCallback(this, 3) as Target<java.io.File>)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
