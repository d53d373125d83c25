package app.photo2;

import com.soltevik.glitter.domain.Photo;

import dao.FavoriteDao;
import entity.FavoriteEntity;
import h1.c0_2;
import h1.l0_2;

import java.util.regex.Pattern;

import wa.a_2;

public final class FavoritePhotoTask implements a_2 {
    public final int kind;
    public final PhotoRepositoryImpl repository;
    public final Photo photo;

    public FavoritePhotoTask(PhotoRepositoryImpl repository, Photo photo, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.photo = photo;
    }

    // Kind 0 stores the photo as a favorite, any other kind removes it by id.
    @Override
    public void run() {
        // The same repository and photo serve both branches, so one task object handles exactly
        // one photo.
        PhotoRepositoryImpl repository = this.repository;
        Photo photo = this.photo;
        switch (this.kind) {
            case 0: {
                FavoriteDao favoriteDao = repository.favoriteDao;
                String photoId = photo.getPhotoId();
                String album = photo.getAlbum();
                // Spaces in the album become dashes, the stored form that getPhotoFromLocal
                // queries with. A null album throws here, before any database call.
                Pattern pattern = Pattern.compile(" ");
                String albumSlug = pattern.matcher(album).replaceAll("-");
                String created = photo.getCreated();
                String path = photo.getPath();
                String thumbnail = photo.getThumbnail();
                FavoriteEntity favorite = new FavoriteEntity(0, photoId, albumSlug, created, path, thumbnail);
                c0_2 db = favoriteDao.db;
                db.b();
                db.c();

                try {
                    favoriteDao.insertionAdapter.e(favorite);
                    // db.k() runs only if the insert returned normally, while db.i() runs in
                    // finally on every path.
                    db.k();
                } finally {
                    db.i();
                }

                return;
            }
            default: {
                FavoriteDao favoriteDao = repository.favoriteDao;
                String photoId = photo.getPhotoId();
                c0_2 db = favoriteDao.db;
                db.b();
                l0_2 deleteStatement = favoriteDao.deleteStatement;
                l1.g_2 statement = deleteStatement.a();
                // A null photo id goes through G(1) instead of being passed to i.
                if (photoId == null) {
                    statement.G(1);
                } else {
                    statement.i(1, photoId);
                }

                db.c();

                try {
                    statement.k();
                    db.k();
                } finally {
                    db.i();
                    // deleteStatement.c receives the statement inside finally, so it runs whether
                    // or not the delete throws.
                    deleteStatement.c(statement);
                }

                return;
            }
        }
    }
}
