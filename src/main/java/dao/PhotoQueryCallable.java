/*
 * Callable that runs one RoomSQLiteQuery on the photo table and returns an Object whose type
 * depends on kind. Kind 2 returns an Integer count, and the other kinds return a
 * List<PhotoEntity>, so the caller's cast must match the kind. The cursor is closed on every path,
 * including the early count return.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.PhotoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a query of the photo table. Kind 0 keeps the query for re-runs (a Flowable), kind 1 reads
 * the rows once, kind 2 reads a count once.
 */
public final class PhotoQueryCallable implements Callable<Object> {
    public final PhotoDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public PhotoQueryCallable(PhotoDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            if (kind == 2) {
                // The count is column 0 of the first row; a query that returns no rows counts as
                // 0.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
            // Columns are found by name, so a row query must select all six photo columns; a
            // missing one throws before any row is read.
            int photoId = CursorUtil.getColumnIndexOrThrow(cursor, "photo_id");
            int album = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int created = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int thumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int fromNotif = CursorUtil.getColumnIndexOrThrow(cursor, "from_notif");
            List<PhotoEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new PhotoEntity(cursor.getString(photoId), cursor.getString(album), cursor.getString(created),
                        cursor.getString(path), cursor.getString(thumbnail), cursor.getInt(fromNotif) != 0));
            }
            return result;
        } finally {
            cursor.close();
            // Kinds 1 and 2 hand the query back to Room's pool, after which it must not be run
            // again.
            if (kind != 0) {
                query.release();
            }
        }
    }
}
