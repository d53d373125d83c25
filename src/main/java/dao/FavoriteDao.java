/*
 * Room DAO for the favorite table that holds only prepared statements: insertionAdapter writes a
 * FavoriteEntity and deleteStatement deletes by photo id. Reads go through FavoriteQueryCallable
 * on the same db. The text fields are bound with PhotoDao.bindText, so null fields become SQL
 * NULL.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.FavoriteEntity;

/**
 * DAO of the favorite table: insert a favourite, delete the favourites of a photo id.
 */
public final class FavoriteDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<FavoriteEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public FavoriteDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<FavoriteEntity>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns id 0 into NULL so SQLite assigns the row id itself; any other
                // id is inserted as given, and OR ABORT fails the statement on a constraint
                // conflict.
                return "INSERT OR ABORT INTO `favorite` (`id`,`photo_id`,`album`,`created`,`path`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteEntity entity) {
                statement.bindLong(1, entity.id);
                PhotoDao.bindText(statement, 2, entity.photoId);
                PhotoDao.bindText(statement, 3, entity.album);
                PhotoDao.bindText(statement, 4, entity.created);
                PhotoDao.bindText(statement, 5, entity.path);
                PhotoDao.bindText(statement, 6, entity.thumbnail);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM favorite WHERE photo_id = ?";
            }
        };
    }
}
