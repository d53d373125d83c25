/*
 * Runs the album screens from the splash onward against the local server. One test loads albums
 * into their grids and opens the viewer from a tap. Another shows a cached album from the database
 * while a refetch marks a re-added photo. A third checks the 24-hour hour in a fetched photo's
 * time stamp, and the last checks the log line for an update-check error without a message. Grids
 * are found through the ViewPager2 fragment tags "f0" and "f1".
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.soltevik.glitter.R;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.HomeActivity;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import ads.update.ErrorReference;
import ads.update.PhotoViewModel;
import app.data.LambdaAdapter;
import app.rx.SchedulerProvider;
import appdata.AppState;
import io.reactivex.rxjava3.schedulers.Schedulers;

import testsupport.AppTestCase;
import testsupport.Screens;

public class PhotoFragmentTest extends AppTestCase {
    @Test
    public void albumIsFetchedIntoTheDatabaseShownAndATapOpensTheViewer() {
        HomeActivity home = Screens.startHome();
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, so
        // "f0" is the first album's page.
        RecyclerView grid = grid(home, "f0");
        // The served album holds three photos, so a count of 3 means the grid is fully loaded.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        // Position 1 is the second photo, hence the "02.jpg" path checks below.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The intent carries the album's display name "Nature", while the Photo keeps the stored
        // album key "nature1".
        assertEquals("Nature", viewer.getStringExtra("album"));
        Photo photo = viewer.getParcelableExtra("photo");
        assertEquals("nature1", photo.getAlbum());
        assertTrue(photo.getPath().endsWith("/images/1200x/nature1/02.jpg"));
        assertTrue(photo.getThumbnail().endsWith("/images/474x/nature1/02.jpg"));

        // An album name with a space is requested and stored dashed ("city-lights1").
        ((ViewPager2) home.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView cityGrid = grid(home, "f1");
        waitFor(() -> cityGrid.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aCachedAlbumIsShownFromTheDatabaseAndItsPageFetchedAgainForNewPhotosMarkedFromNotif() {
        HomeActivity first = Screens.startHome();
        // The first run fetches the three photos; none is marked as coming from a notification.
        waitFor(() -> grid(first, "f0").getAdapter().getItemCount() == 3);
        assertTrue(Screens.storedPhotos("nature").stream().noneMatch(Photo::isFromNotif));
        first.finish();
        // Deleting the third row leaves two cached photos, which reaches the count set below.
        Screens.forget("nature1-03");
        // enough cached photos: only the album's update check fetches the page again
        AppState.initPhotoCount = 2;

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> grid(again, "f0").getAdapter().getItemCount() == 3);
        // The refetched page puts "nature1-03" back as the one new row, flagged as from a
        // notification, while the two kept rows stay unflagged.
        assertEquals(List.of(false, false, true),
                Screens.storedPhotos("nature").stream().map(Photo::isFromNotif).toList());
    }

    @Test
    public void photosFetchedInTheAfternoonAreStampedWithTheirTwentyFourHourTime() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // a zone where it is now 14 o'clock
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
            // The repository is read on the io scheduler and blocked on, so the stamp is made
            // while the test's default zone is in force.
            List<Photo> photos = Screens.repository().getPhoto("glitterdemo", "nature1")
                    .subscribeOn(Schedulers.io()).blockingFirst();
            // Characters 10 to 13 of the created stamp must be a space, "14" and a colon, so an
            // afternoon hour must not print in 12-hour form as "02".
            assertEquals(" 14:", photos.get(0).getCreated().substring(10, 14));
        } finally {
            // Restoring the default zone keeps the changed zone out of later tests in the same
            // JVM.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void anUpdateCheckErrorWithoutAMessageIsLogged() {
        PhotoViewModel viewModel = new PhotoViewModel(Screens.repository(), Screens.inject(SchedulerProvider.class));
        // the error consumer PhotoViewModel.checkUpdate subscribes with
        new LambdaAdapter(new ErrorReference(viewModel, 0), 12).accept(new IOException());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // An IOException with no message must still log a line, and that line's text is "null".
        assertEquals("null", logs.get(logs.size() - 1).msg);
    }

    /**
     * Waits for the tagged fragment to exist, then returns its rvPhoto list; requireView throws if
     * the fragment has no view yet.
     */
    private RecyclerView grid(HomeActivity home, String tag) {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return home.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.rvPhoto);
    }
}
