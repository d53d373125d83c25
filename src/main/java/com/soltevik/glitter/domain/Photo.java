/*
 * An immutable photo value with six fields that Android's Parcel mechanism writes out and
 * rebuilds, so it can travel in an Intent extra. writeToParcel and CREATOR must keep exactly the
 * same field order.
 */
package com.soltevik.glitter.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper photo of an album; travels between screens as the "photo" extra.
 */
public final class Photo implements Parcelable {
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the five reads match the write order:
            // photoId, album, created, path, thumbnail. The final int becomes fromNotif, and any
            // non-zero value counts as true.
            return new Photo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    private final String photoId;
    private final String album;
    private final String created;
    private final String path;
    private final String thumbnail;
    private final boolean fromNotif;

    public Photo(String photoId, String album, String created, String path, String thumbnail, boolean fromNotif) {
        this.photoId = photoId;
        this.album = album;
        this.created = created;
        this.path = path;
        this.thumbnail = thumbnail;
        this.fromNotif = fromNotif;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getAlbum() {
        return album;
    }

    public String getCreated() {
        return created;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isFromNotif() {
        return fromNotif;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoId);
        dest.writeString(album);
        dest.writeString(created);
        dest.writeString(path);
        dest.writeString(thumbnail);
        // fromNotif is written as an int, 1 for true and 0 for false. A new field must be added at
        // the same position both here and in CREATOR.
        dest.writeInt(fromNotif ? 1 : 0);
    }
}
