/*
 * Checks that the repository stores fetched album photos in Room under a dashed album name, counts
 * and finds them, and adds and removes favourites. A second Room instance opened on the same file
 * must still see the rows. The io helper runs each Single off the main thread and blocks for its
 * value.
 */
package com.soltevik.glitter.data.db;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.domain.repository.PhotoRepository;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.data.PhotoRepositoryImpl;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import testsupport.AppTestCase;
import testsupport.Screens;

public class AppDatabaseTest extends AppTestCase {
    @Test
    public void photosAndFavouritesAreStoredAndQueriedByTheRepository() {
        PhotoRepository repository = Screens.repository();
        repository.getPhoto("glitterdemo", "city lights1").subscribeOn(Schedulers.io()).blockingSubscribe();
        // Fetching the same album a second time, with the extra true flag, still leaves three
        // rows, so a refetch does not duplicate photo ids.
        repository.getPhoto("glitterdemo", "city lights1", true).subscribeOn(Schedulers.io()).blockingSubscribe();

        // Stored dashed, one row per photo id; the album lookup ignores digits and case.
        List<Photo> photos = Screens.storedPhotos("City Lights");
        assertEquals(3, photos.size());
        assertEquals("city-lights1", photos.get(0).getAlbum());
        assertEquals(3, (int) io(repository.getRowCount("city-lights1")));
        // The space-separated name counts zero, so callers must pass the dashed form to
        // getRowCount.
        assertEquals(0, (int) io(repository.getRowCount("city lights1")));

        Photo photo = photos.get(1);
        repository.insertToFav(photo).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(photo.getPath(), io(repository.findFavById(photo.getPhotoId())).get(0).getPath());
        assertEquals(0, io(repository.findFavById(photos.get(0).getPhotoId())).size());
        // firstOrError takes the first emission of the favourites stream, which here holds only
        // the one inserted photo.
        assertEquals(1, io(repository.findFavPhotos().firstOrError()).size());
        repository.deleteFav(photo).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(0, io(repository.findFavById(photo.getPhotoId())).size());

        // The file opens again as the same schema (the next start of the app).
        AppDatabase reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "glitter.db").build();
        // The API argument is null; that is enough here because only stored rows are read.
        PhotoRepository again = new PhotoRepositoryImpl(null, reopened.photoDao(), reopened.favoriteDao());
        assertEquals(3, (int) io(again.getRowCount("city-lights1")));
        reopened.close();
    }

    /**
     * Room refuses queries on the main thread, so each Single is subscribed on the IO scheduler,
     * and blockingGet waits for its value and returns it.
     */
    private static <T> T io(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }
}
