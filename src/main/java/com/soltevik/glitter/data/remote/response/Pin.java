package com.soltevik.glitter.data.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * One pin: its id and its images by size; the app reads the 564x one.
 */
public final class Pin {
    private String id;
    private Images images;

    public String getId() {
        return id;
    }

    public Images getImages() {
        return images;
    }

    public static final class Images {
        @SerializedName("564x")
        private Image x564;

        public Image getX564() {
            return x564;
        }
    }

    public static final class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
