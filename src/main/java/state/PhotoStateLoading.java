/*
 * Marks a screen still loading, and it carries no data.
 */
package state;

public final class PhotoStateLoading extends PhotoState {
}
