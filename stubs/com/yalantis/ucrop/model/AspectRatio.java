// Stand-in for UCrop's AspectRatio: a titled crop ratio x:y (width:height).
package com.yalantis.ucrop.model;

import java.io.Serializable;

/**
 * Serializable here; uCrop's AspectRatio is Parcelable.
 */
public final class AspectRatio implements Serializable {
    private final String title;
    private final float x;
    private final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    public String getTitle() {
        return title;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
