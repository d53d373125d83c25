/*
 * Marks a screen left empty and keeps the error that caused it.
 */
package state;

public final class PhotoStateEmpty extends PhotoState {
    public final Throwable error;

    public PhotoStateEmpty(Throwable error) {
        this.error = error;
    }
}
