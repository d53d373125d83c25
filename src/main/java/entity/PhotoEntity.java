/*
 * Immutable value of one cached photo row that PhotoDao writes field for field and
 * PhotoQueryCallable reads back.
 */
package entity;

/**
 * A row of the photo table (the album cache).
 */
public final class PhotoEntity {
    /**
     * Must not be null, because PhotoDao binds it with bindString.
     */
    public final String photoId;
    public final String album;
    public final String created;
    public final String path;
    public final String thumbnail;
    public final boolean fromNotif;

    public PhotoEntity(String photoId, String album, String created, String path, String thumbnail, boolean fromNotif) {
        this.photoId = photoId;
        this.album = album;
        this.created = created;
        this.path = path;
        this.thumbnail = thumbnail;
        this.fromNotif = fromNotif;
    }
}
