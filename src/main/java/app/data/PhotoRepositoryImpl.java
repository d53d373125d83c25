/*
 * Serves photos and favorites by combining the remote ApiService with the Room-backed PhotoDao and
 * FavoriteDao. Remote fetches map each response into domain photos, then cache them in the photo
 * table before emitting them. Local reads query that table either by album prefix or by exact
 * album name. Favorites are inserted and deleted through deferred Completables and read back by id
 * or as a live stream.
 */
package app.data;

import io.reactivex.rxjava3.core.Flowable;

import com.soltevik.glitter.data.remote.response.ListPhotoPinterestResponse;
import com.soltevik.glitter.data.remote.service.ApiService;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.domain.repository.PhotoRepository;

import ads.AppSetupFunction;

import appdata.AppState;

import io.reactivex.rxjava3.core.Completable;

import dao.FavoriteDao;
import dao.FavoriteQueryCallable;
import dao.PhotoDao;
import dao.PhotoQueryCallable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import kotlin.text.StringsKt;

public final class PhotoRepositoryImpl implements PhotoRepository {
    public final ApiService apiService;
    public final PhotoDao photoDao;
    public final FavoriteDao favoriteDao;

    public PhotoRepositoryImpl(ApiService apiService, PhotoDao photoDao, FavoriteDao favoriteDao) {
        this.apiService = apiService;
        this.photoDao = photoDao;
        this.favoriteDao = favoriteDao;
    }

    /**
     * Both branches build the same chain: map the response to photos, then cache them in doOnNext.
     * They differ only in the endpoint and in the saver kind. Saver kind 1 on the section path
     * swallows cache failures, while kind 0 on the plain path ends the stream with an error.
     */
    @Override
    public Observable getPhoto(String username, String album, boolean fromNotif) {
        // The section endpoint is used only when enabled and the album does not match "gif".
        if (!StringsKt.contains(album, "gif", false)
                && AppState.sectionMode) {
            // Example: "Dark Aesthetic" is sent as "Dark-Aesthetic". Because the gif check is
            // case-sensitive, "My GIF" can still take this branch when section mode is on.
            String dashedAlbum = Pattern.compile(" ").matcher(album).replaceAll("-");
            Observable<ListPhotoPinterestResponse> response = this.apiService.getPhotoSection(username, dashedAlbum);
            // The mapper puts the original, undashed album on each photo, and LocalPhotoSaver
            // dashes it again before storage.
            PinterestPhotoMapper mapper = new PinterestPhotoMapper(album, 1, fromNotif);
            LambdaAdapter map = new LambdaAdapter(mapper, 5);
            Observable photos = response.map(map);
            LocalPhotoSaver saver = new LocalPhotoSaver(this, 1);
            LambdaAdapter acceptor = new LambdaAdapter(saver, 6);
            // doOnNext attempts the cache write before downstream receives the list, on the same
            // thread as the emission.
            return photos.doOnNext(acceptor);
        } else {
            String dashedAlbum = Pattern.compile(" ").matcher(album).replaceAll("-");
            Observable<ListPhotoPinterestResponse> response = this.apiService.getPhoto(username, dashedAlbum);
            PinterestPhotoMapper mapper = new PinterestPhotoMapper(album, 0, fromNotif);
            LambdaAdapter map = new LambdaAdapter(mapper, 3);
            Observable photos = response.map(map);
            LocalPhotoSaver saver = new LocalPhotoSaver(this, 0);
            LambdaAdapter acceptor = new LambdaAdapter(saver, 4);
            return photos.doOnNext(acceptor);
        }
    }

    @Override
    public Completable insertToLokal(List data) {
        NoOpRunnable noOp = new NoOpRunnable();
        return Completable.fromAction(noOp);
    }

    /**
     * Room re-runs the query whenever the photo table changes and emits each new result, after
     * passing it through AppSetupFunction kind 3.
     */
    @Override
    public Flowable getPhotoFromLocal(String album) {
        // Digits are dropped and spaces become dashes before the prefix match.
        String withoutDigits = Pattern.compile("\\d").matcher(album).replaceAll("");
        String dashedAlbum = Pattern.compile(" ").matcher(withoutDigits).replaceAll("-");
        // Example: "Cats 2" loses its digit to give "Cats ", then becomes "Cats-", and the pattern
        // "Cats-%" matches every stored album that starts with "Cats-".
        String albumPattern = dashedAlbum.concat("%");
        PhotoDao photoDao = this.photoDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo WHERE album LIKE ?", 1);
        if (albumPattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, albumPattern);
        }
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 0);
        RoomDatabase db = photoDao.db;
        Flowable flowable = RxRoom.createFlowable(db, new String[]{"photo"}, callable);
        AppSetupFunction appSetupFunction = new AppSetupFunction(3);
        LambdaAdapter map = new LambdaAdapter(appSetupFunction, 2);
        return flowable.map(map);
    }

    /**
     * Uses the same album prefix match as getPhotoFromLocal, but the query runs once per
     * subscription through Single.fromCallable instead of following table changes.
     */
    @Override
    public Single getPhotoFromLocalSingle(String album) {
        String withoutDigits = Pattern.compile("\\d").matcher(album).replaceAll("");
        String dashedAlbum = Pattern.compile(" ").matcher(withoutDigits).replaceAll("-");
        String albumPattern = dashedAlbum.concat("%");
        PhotoDao photoDao = this.photoDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photo WHERE album LIKE ?", 1);
        if (albumPattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, albumPattern);
        }
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 1);
        Single single = Single.fromCallable(callable);
        AppSetupFunction appSetupFunction = new AppSetupFunction(2);
        LambdaAdapter map = new LambdaAdapter(appSetupFunction, 1);
        return single.map(map);
    }

    /**
     * Counts rows whose album equals the argument exactly. No digits or spaces are rewritten here,
     * so callers must pass the stored dashed form, such as "Summer-Pics".
     */
    @Override
    public Single getRowCount(String album) {
        PhotoDao photoDao = this.photoDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM photo WHERE album = ?", 1);
        query.bindString(1, album);
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 2);
        return Single.fromCallable(callable);
    }

    /**
     * fromAction defers the delete until subscription, and each subscription runs it again; task
     * kind 1 removes the favorite whose id matches the photo's id.
     */
    @Override
    public Completable deleteFav(Photo photo) {
        FavoritePhotoTask task = new FavoritePhotoTask(this, photo, 1);
        return Completable.fromAction(task);
    }

    /**
     * Nothing is written until the Completable is subscribed; task kind 0 then inserts inside a
     * Room transaction.
     */
    @Override
    public Completable insertToFav(Photo photo) {
        FavoritePhotoTask task = new FavoritePhotoTask(this, photo, 0);
        return Completable.fromAction(task);
    }

    /**
     * Matches favorites by exact photo id when subscribed, then maps the DAO result through
     * AppSetupFunction kind 4.
     */
    @Override
    public Single findFavById(String photoId) {
        FavoriteDao favoriteDao = this.favoriteDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE photo_id = ?", 1);
        query.bindString(1, photoId);
        FavoriteQueryCallable callable = new FavoriteQueryCallable(favoriteDao, query, 1);
        Single single = Single.fromCallable(callable);
        AppSetupFunction appSetupFunction = new AppSetupFunction(4);
        LambdaAdapter map = new LambdaAdapter(appSetupFunction, 7);
        return single.map(map);
    }

    /**
     * Streams all favorites and emits again whenever the favorite table changes; the query binds
     * no arguments, which is why its count is 0.
     */
    @Override
    public Flowable findFavPhotos() {
        FavoriteDao favoriteDao = this.favoriteDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite ", 0);
        FavoriteQueryCallable callable = new FavoriteQueryCallable(favoriteDao, query, 0);
        Flowable flowable = RxRoom.createFlowable(favoriteDao.db, new String[]{"favorite"}, callable);
        AppSetupFunction appSetupFunction = new AppSetupFunction(1);
        LambdaAdapter map = new LambdaAdapter(appSetupFunction, 0);
        return flowable.map(map);
    }
}
