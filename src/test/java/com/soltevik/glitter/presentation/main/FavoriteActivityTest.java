/*
 * Follows the favourites screen opened from home. It starts empty, shows a row once a favourite is
 * inserted through the repository, and opens the photo viewer on a tap with the album and photo in
 * the intent. It shows empty again when the favourite is deleted and closes on back. The list
 * follows the table without an explicit refresh, so each step waits for the UI to catch up.
 */
package com.soltevik.glitter.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.soltevik.glitter.R;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.domain.repository.PhotoRepository;

import org.junit.Test;

import io.reactivex.rxjava3.schedulers.Schedulers;
import testsupport.AppTestCase;
import testsupport.Screens;

public class FavoriteActivityTest extends AppTestCase {
    @Test
    public void favouritesFollowTheTableAndATapOpensTheViewer() {
        HomeActivity home = Screens.startHome();
        home.findViewById(R.id.btnFavorite).performClick();
        // Screens.startNext builds the activity that home's click asked for.
        FavoriteActivity favorites = Screens.startNext(home, FavoriteActivity.class);
        waitFor(() -> favorites.binding.txtEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, favorites.binding.rvPhoto.getAdapter().getItemCount());

        PhotoRepository repository = Screens.repository();
        // The album is given with a space, and the viewer intent at 508 carries it dashed, so a
        // tap hands over the stored form.
        Photo photo = new Photo("p1", "city lights1", "2024-05-01 10:00",
                "http://127.0.0.1:8765/images/1200x/city-lights1/01.jpg",
                "http://127.0.0.1:8765/images/474x/city-lights1/01.jpg", false);
        // The insert runs on the IO scheduler; the screen's list picks up the new row by itself,
        // which waitFor polls for.
        repository.insertToFav(photo).subscribeOn(Schedulers.io()).blockingAwait();
        waitFor(() -> favorites.binding.rvPhoto.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, favorites.binding.txtEmpty.getVisibility());

        favorites.binding.rvPhoto.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The viewer starts after the tap's work is done, so peek waits without consuming the
        // intent, and getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(favorites).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(favorites).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("city-lights1", viewer.getStringExtra("album"));
        assertEquals("p1", ((Photo) viewer.getParcelableExtra("photo")).getPhotoId());

        repository.deleteFav(photo).subscribeOn(Schedulers.io()).blockingAwait();
        waitFor(() -> favorites.binding.txtEmpty.getVisibility() == View.VISIBLE);

        favorites.binding.btnBack.performClick();
        assertTrue(favorites.isFinishing());
    }
}
