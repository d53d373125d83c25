package app.data;

import com.soltevik.glitter.domain.Photo;

import dao.FavoriteDao;
import entity.FavoriteEntity;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.regex.Pattern;

import io.reactivex.rxjava3.functions.Action;

public final class FavoritePhotoTask implements Action {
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
                RoomDatabase db = favoriteDao.db;
                db.assertNotSuspendingTransaction();
                db.beginTransaction();

                try {
                    favoriteDao.insertionAdapter.insert(favorite);
                    // The transaction is marked successful only if the insert returned normally,
                    // while it is ended in finally on every path.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return;
            }
            default: {
                FavoriteDao favoriteDao = repository.favoriteDao;
                String photoId = photo.getPhotoId();
                RoomDatabase db = favoriteDao.db;
                db.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteStatement = favoriteDao.deleteStatement;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // A null photo id is bound as NULL instead of as a string.
                if (photoId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, photoId);
                }

                db.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    // The statement is released inside finally, so it runs whether
                    // or not the delete throws.
                    deleteStatement.release(statement);
                }

                return;
            }
        }
    }
}
