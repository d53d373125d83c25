package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appdata.AppState;
import app.photo.SharedHelpers;

/**
 * Base of the photo viewer's tests: the album "Nature" as the config sets it up (user and initial
 * photo count), the viewer opened as the album grid opens it, and lookups of what it shows.
 */
public abstract class ViewerTestCase extends AppTestCase {
    protected static final String IMAGES = "http://127.0.0.1:8765/images/";

    private String username;
    private int initPhotoCount;

    @Before
    public void configureAlbum() {
        Glide.tearDown();
        username = AppState.username;
        initPhotoCount = AppState.initPhotoCount;
        AppState.username = "glitterdemo";
        AppState.initPhotoCount = 3;
    }

    @After
    public void restoreAlbum() {
        AppState.username = username;
        AppState.initPhotoCount = initPhotoCount;
        SharedHelpers.currentPhoto = null;
        Glide.tearDown();
    }

    /** Photo n (1..3) of the served album nature1, as the app stores it. */
    protected static Photo naturePhoto(int n) {
        String name = "nature1/0" + n + ".jpg";
        return new Photo("nature1-0" + n, "nature1", "", IMAGES + "1200x/" + name, IMAGES + "474x/" + name, false);
    }

    /** Opens the viewer on the photo, with the album's photos loaded into its pager. */
    protected static ActivityController<PhotoViewActivity> openViewer(Photo photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("photo", photo)
                .putExtra("album", "Nature");
        ActivityController<PhotoViewActivity> controller = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup();
        PhotoViewActivity activity = controller.get();
        waitFor(() -> activity.pendingList.size() == 3 && activity.binding.viewPager.getCurrentItem() >= 0);
        return controller;
    }

    /** The text of the snackbar shown in the activity, or null. */
    protected static String snackbarText(android.app.Activity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** The resource the image view was last set from. */
    protected static int imageResource(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
