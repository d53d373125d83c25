package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.soltevik.glitter.data.db.AppDatabase;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.domain.repository.PhotoRepository;
import com.soltevik.glitter.presentation.main.HomeActivity;
import com.soltevik.glitter.presentation.main.SplashActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Reflection;
import globals.AppHolder;

/** Starts the app's screens the way the app itself reaches them. */
public final class Screens {
    private Screens() {
    }

    /** Runs the splash (configuration from the local server), then starts the Home it opens. */
    public static HomeActivity startHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestCase.waitFor(() -> splash.isFinishing());
        return startNext(splash, HomeActivity.class);
    }

    /** The instance the app's DI container holds for the type. */
    public static <T> T inject(Class<T> type) {
        return type.cast(AppHolder.getKoin(RuntimeEnvironment.getApplication()).rootScope
                .get(null, Reflection.getOrCreateKotlinClass(type)));
    }

    /** The app's photo repository, from its DI container. */
    public static PhotoRepository repository() {
        return inject(PhotoRepository.class);
    }

    /** The photos the local database holds for an album (read on a background thread, as Room asks). */
    public static List<Photo> storedPhotos(String album) {
        return repository().getPhotoFromLocalSingle(album).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Removes a photo from the local database, as if it had never been fetched. */
    public static void forget(String photoId) {
        Completable.fromAction(() -> inject(AppDatabase.class).getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM photo WHERE photo_id = ?", new Object[] {photoId}))
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Starts the activity that `from` started last, which must be of the given class. */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
