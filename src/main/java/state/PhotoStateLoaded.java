/*
 * Marks a loaded screen and carries its payload, typed as Object.
 */
package state;

public final class PhotoStateLoaded extends PhotoState {
    public final Object photos;

    public PhotoStateLoaded(Object photos) {
        this.photos = photos;
    }
}
