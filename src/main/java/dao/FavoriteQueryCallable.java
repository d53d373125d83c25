/*
 * Callable that runs one RoomSQLiteQuery on the favorite table and maps each row to a
 * FavoriteEntity. Columns are located by name, so the query must select all six favorite columns,
 * in any order. The cursor is closed on every path, whether the rows were read or a lookup threw.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a query of the favorite table. Kind 0 keeps the query for re-runs (a Flowable), kind 1
 * reads the rows once.
 */
public final class FavoriteQueryCallable implements Callable<Object> {
    public final FavoriteDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public FavoriteQueryCallable(FavoriteDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException before
            // any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int photoId = CursorUtil.getColumnIndexOrThrow(cursor, "photo_id");
            int album = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int created = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int thumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            // Sized to the row count; an empty result gives an empty list, never null.
            List<FavoriteEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new FavoriteEntity(cursor.getInt(id), cursor.getString(photoId), cursor.getString(album),
                        cursor.getString(created), cursor.getString(path), cursor.getString(thumbnail)));
            }
            return result;
        } finally {
            cursor.close();
            // release hands the query back to Room's shared pool, after which it must not be run
            // again.
            if (kind != 0) {
                query.release();
            }
        }
    }
}
