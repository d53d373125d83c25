package app.photo2;

import cb.j_2;
import cb.p_2;

import com.soltevik.glitter.data.remote.response.ListPhotoPinterestResponse;
import com.soltevik.glitter.data.remote.service.ApiService;
import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.domain.repository.PhotoRepository;

import ads.AppSetupFunction;

import config.AppState;

import dao.FavoriteDao;
import dao.FavoriteQueryCallable;
import dao.PhotoDao;
import dao.PhotoQueryCallable;

import eb.m_2;

import g.u0_2;

import h1.c0_2;
import h1.g0_2;
import h1.j0_2;

import java.util.List;
import java.util.regex.Pattern;

import sa.i_2;
import sa.o_2;

public final class PhotoRepositoryImpl implements PhotoRepository {
    public final ApiService apiService;
    public final PhotoDao photoDao;
    public final FavoriteDao favoriteDao;

    public PhotoRepositoryImpl(ApiService apiService, PhotoDao photoDao, FavoriteDao favoriteDao) {
        this.apiService = apiService;
        this.photoDao = photoDao;
        this.favoriteDao = favoriteDao;
    }

    @Override
    public i_2 getPhoto(String username, String album, boolean fromNotif) {
        // The section endpoint is used only when enabled and the album does not match "gif".
        if (!gc.j_2.K0(album, "gif")
                && AppState.useSection) {
            // The request uses the dashed album, so "cute cats" is sent as "cute-cats". The mapper
            // still gets the original album, and the saver converts it again when storing.
            String replace = Pattern.compile(" ").matcher(album).replaceAll("-");
            i_2<ListPhotoPinterestResponse> photo = this.apiService.getPhotoSection(username, replace);
            PinterestPhotoMapper mapper = new PinterestPhotoMapper(album, 1, fromNotif);
            LambdaAdapter map = new LambdaAdapter(mapper, 5);
            eb.g_2 mappedP = new eb.g_2(photo, map, 0);
            // Kind 1 saver logs insert failures instead of throwing them.
            LocalPhotoSaver saver = new LocalPhotoSaver(this, 1);
            LambdaAdapter acceptor = new LambdaAdapter(saver, 6);
            return new eb.c_2(mappedP, acceptor);
        } else {
            String replace = Pattern.compile(" ").matcher(album).replaceAll("-");
            i_2<ListPhotoPinterestResponse> photo = this.apiService.getPhoto(username, replace);
            PinterestPhotoMapper mapper = new PinterestPhotoMapper(album, 0, fromNotif);
            LambdaAdapter map = new LambdaAdapter(mapper, 3);
            eb.g_2 mappedP = new eb.g_2(photo, map, 0);
            // Kind 0 saver lets insert failures propagate out of the saver.
            LocalPhotoSaver saver = new LocalPhotoSaver(this, 0);
            LambdaAdapter acceptor = new LambdaAdapter(saver, 4);
            return new eb.c_2(mappedP, acceptor);
        }
    }

    @Override
    public sa.a_2 insertToLokal(List data) {
        // data is never read; the returned action wraps a task whose run is empty.
        NoOpRunnable noOp = new NoOpRunnable();
        return new bb.a_2(noOp, 0);
    }

    @Override
    public sa.c_2 getPhotoFromLocal(String album) {
        // Digits are dropped and spaces become dashes before the prefix match.
        String replace = Pattern.compile("\\d").matcher(album).replaceAll("");
        String replace2 = Pattern.compile(" ").matcher(replace).replaceAll("-");
        String albumPattern = replace2.concat("%");
        PhotoDao photoDao = this.photoDao;
        g0_2 query = g0_2.x(1, "SELECT * FROM photo WHERE album LIKE ?");
        if (albumPattern == null) {
            query.G(1);
        } else {
            query.i(1, albumPattern);
        }
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 0);
        c0_2 db = photoDao.db;
        j_2 flowable = j0_2.a(db, new String[]{"photo"}, callable);
        AppSetupFunction appSetupFunction = new AppSetupFunction(3);
        LambdaAdapter map = new LambdaAdapter(appSetupFunction, 2);
        return new p_2(flowable, map, 0);
    }

    @Override
    public o_2 getPhotoFromLocalSingle(String album) {
        // Builds the same LIKE pattern as getPhotoFromLocal; only the callable kind and the result
        // wrapping differ.
        String replace = Pattern.compile("\\d").matcher(album).replaceAll("");
        String replace2 = Pattern.compile(" ").matcher(replace).replaceAll("-");
        String albumPattern = replace2.concat("%");
        PhotoDao photoDao = this.photoDao;
        g0_2 query = g0_2.x(1, "SELECT * FROM photo WHERE album LIKE ?");
        if (albumPattern == null) {
            query.G(1);
        } else {
            query.i(1, albumPattern);
        }
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 1);
        Object dispatcher = j0_2.a;
        u0_2 supplier = new u0_2(callable, 18);
        fb.b_2 single = new fb.b_2(supplier);
        AppSetupFunction appSetupFunction = new AppSetupFunction(2);
        LambdaAdapter map = new LambdaAdapter(appSetupFunction, 1);
        return new m_2(1, single, map);
    }

    @Override
    public o_2 getRowCount(String album) {
        PhotoDao photoDao = this.photoDao;
        // Exact match, unlike the LIKE lookups. The album is bound as given, without digit
        // stripping or dash conversion, so callers must pass the stored dashed form.
        g0_2 query = g0_2.x(1, "SELECT COUNT(*) FROM photo WHERE album = ?");
        query.i(1, album);
        PhotoQueryCallable callable = new PhotoQueryCallable(photoDao, query, 2);
        Object dispatcher = j0_2.a;
        u0_2 supplier = new u0_2(callable, 18);
        return new fb.b_2(supplier);
    }

    @Override
    public sa.a_2 deleteFav(Photo photo) {
        // Kind 1 selects the delete-by-id branch of FavoritePhotoTask.
        FavoritePhotoTask task = new FavoritePhotoTask(this, photo, 1);
        return new bb.a_2(task, 0);
    }

    @Override
    public sa.a_2 insertToFav(Photo photo) {
        // Kind 0 stores the whole photo, with its album converted to dashes.
        FavoritePhotoTask task = new FavoritePhotoTask(this, photo, 0);
        return new bb.a_2(task, 0);
    }

    @Override
    public o_2 findFavById(String photoId) {
        FavoriteDao favoriteDao = this.favoriteDao;
        // Favorites are looked up by photo id alone, regardless of album.
        g0_2 query = g0_2.x(1, "SELECT * FROM favorite WHERE photo_id = ?");
        query.i(1, photoId);
        FavoriteQueryCallable callable = new FavoriteQueryCallable(favoriteDao, query, 1);
        Object dispatcher = j0_2.a;
        u0_2 supplier = new u0_2(callable, 18);
        fb.b_2 single = new fb.b_2(supplier);
        AppSetupFunction appSetupFunction = new AppSetupFunction(4);
        LambdaAdapter map = new LambdaAdapter(appSetupFunction, 7);
        return new m_2(1, single, map);
    }

    @Override
    public sa.c_2 findFavPhotos() {
        FavoriteDao favoriteDao = this.favoriteDao;
        g0_2 query = g0_2.x(0, "SELECT * FROM favorite ");
        FavoriteQueryCallable callable = new FavoriteQueryCallable(favoriteDao, query, 0);
        j_2 flowable = j0_2.a(favoriteDao.db, new String[]{"favorite"}, callable);
        AppSetupFunction appSetupFunction = new AppSetupFunction(1);
        LambdaAdapter map = new LambdaAdapter(appSetupFunction, 0);
        return new p_2(flowable, map, 0);
    }
}
