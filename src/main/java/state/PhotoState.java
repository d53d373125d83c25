package state;

/**
 * What a screen shows while its data loads: Loading, Loaded (with its payload) or Empty (with the
 * error that left it empty).
 */
public abstract class PhotoState {
}
