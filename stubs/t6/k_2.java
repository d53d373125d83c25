// Stand-in for Play's AppUpdateOptions: the update type and whether asset packs may be deleted.
package t6;

public final class k_2 {
    public final byte type;
    public final boolean allowDeletion;

    public k_2(byte type, boolean allowDeletion) {
        this.type = type;
        this.allowDeletion = allowDeletion;
    }
}
