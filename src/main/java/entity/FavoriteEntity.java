package entity;

/**
 * A row of the favorite table; id 0 lets the database number it.
 */
public final class FavoriteEntity {
    public final int id;
    public final String photoId;
    public final String album;
    public final String created;
    public final String path;
    public final String thumbnail;

    public FavoriteEntity(int id, String photoId, String album, String created, String path, String thumbnail) {
        this.id = id;
        this.photoId = photoId;
        this.album = album;
        this.created = created;
        this.path = path;
        this.thumbnail = thumbnail;
    }
}
