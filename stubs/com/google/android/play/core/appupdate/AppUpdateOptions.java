// Stand-in for Play's AppUpdateOptions: the update type and whether asset packs may be deleted.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public final byte appUpdateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(byte type, boolean allowDeletion) {
        this.appUpdateType = type;
        this.allowAssetPackDeletion = allowDeletion;
    }
}
