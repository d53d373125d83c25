package events;

/**
 * Posted on the event bus when the splash screen has finished loading the configuration JSON;
 * loaded is false when every url failed.
 */
public final class DataLoadedEvent {
    public final boolean loaded;

    public DataLoadedEvent(boolean loaded) {
        this.loaded = loaded;
    }
}
