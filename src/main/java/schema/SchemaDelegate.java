/*
 * Tells Room how to create, drop and check the photo and favorite tables. On a new database Room
 * calls createAllTables and then onCreate, and it calls onOpen on each open. onValidateSchema
 * compares each table found on disk with the column lists kept here and returns the first
 * mismatch. The create statements, the identity hash and these lists must change together, or
 * opening the database fails validation.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.soltevik.glitter.data.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's schema of AppDatabase: the photo and favorite tables. kind is the code generator's
 * delegate number (5 for this database), version the schema version.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Receives onCreate and onOpen through onDatabaseEvent, with false for creation and true for
     * opening.
     */
    public final AppDatabase_Impl database;
    public final int kind;

    public SchemaDelegate(AppDatabase_Impl database, int kind, int version) {
        // Room compares this version with the one stored in the file to decide whether migrations
        // run.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`photo_id` TEXT NOT NULL, `album` TEXT, `created` TEXT, `path` TEXT, `thumbnail` TEXT, `from_notif` INTEGER NOT NULL, PRIMARY KEY(`photo_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_id` TEXT, `album` TEXT, `created` TEXT, `path` TEXT, `thumbnail` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's master table, which Room checks on later
        // opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ed118266a479bf07964e1c271121b41')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `photo`");
        // Only the two entity tables are dropped, and room_master_table is kept.
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.onDatabaseEvent(db, false);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseEvent(db, true);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration changes tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The photo table is checked first, and a mismatch there is returned without checking
        // favorite.
        RoomOpenHelper.ValidationResult photo = validate(db, "photo", new String[] {"photo_id", "album", "created", "path", "thumbnail", "from_notif"},
                new String[] {"TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "INTEGER"}, "photo_id");
        if (!photo.isValid) {
            return photo;
        }
        return validate(db, "favorite", new String[] {"id", "photo_id", "album", "created", "path", "thumbnail"},
                new String[] {"INTEGER", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT"}, "id");
    }

    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String[] names,
            String[] types, String primaryKey) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(names.length);
        for (int i = 0; i < names.length; i++) {
            // Only the primary key and from_notif are NOT NULL in createAllTables, so only they
            // expect notNull. For example, photo.photo_id and favorite.id get true, and
            // photo.album gets false.
            boolean notNull = names[i].equals(primaryKey) || names[i].equals("from_notif");
            // Primary-key position 1 marks the single key column and 0 marks the others. The
            // default value is null because no column declares one.
            columns.put(names[i], new TableInfo.Column(names[i], types[i], notNull, names[i].equals(primaryKey) ? 1 : 0,
                    null, TableInfo.CREATED_FROM_ENTITY));
        }
        // Neither table expects foreign keys or indices.
        TableInfo expected = new TableInfo(table, columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(db, table);
        // TableInfo equality compares columns, foreign keys and indices, so an added column or a
        // changed type fails here. The message then shows both forms.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
