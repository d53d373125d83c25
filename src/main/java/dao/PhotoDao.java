/*
 * Room DAO for the photo table. The insertion adapter writes PhotoEntity rows, and insertAll
 * writes a batch in one transaction. bindText is the shared null-aware binder that FavoriteDao
 * also uses. Reads go through PhotoQueryCallable on the same db.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.PhotoEntity;

import java.util.List;

/**
 * DAO of the photo table; a photo fetched again keeps its row, so a page fetched again changes (and
 * re-emits) nothing unless it brings new photos.
 */
public final class PhotoDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<PhotoEntity> insertionAdapter;

    public PhotoDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<PhotoEntity>(db) {
            @Override
            protected String createQuery() {
                // OR IGNORE skips a row that conflicts with a stored one instead of replacing it,
                // so the stored from_notif and other columns keep their first values.
                return "INSERT OR IGNORE INTO `photo` (`photo_id`,`album`,`created`,`path`,`thumbnail`,`from_notif`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PhotoEntity entity) {
                // bindString rejects null, so every PhotoEntity needs a photoId, while the other
                // text fields may be null.
                statement.bindString(1, entity.photoId);
                bindText(statement, 2, entity.album);
                bindText(statement, 3, entity.created);
                bindText(statement, 4, entity.path);
                bindText(statement, 5, entity.thumbnail);
                // SQLite has no boolean type: true is stored as 1 and false as 0.
                statement.bindLong(6, entity.fromNotif ? 1 : 0);
            }
        };
    }

    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void insertAll(List<PhotoEntity> photos) {
        db.assertNotSuspendingTransaction();
        // One transaction covers the whole list: if insert throws, endTransaction runs without
        // setTransactionSuccessful and every row of the batch is rolled back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(photos);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
