package ads;

/**
 * Wraps the action to run after an interstitial for a network that has no ad ready. kind names that
 * network: 1 and 5 STARTAPP, 2 and 6 UNITY, 3 and 7 APPLOVIN (1 to 3 from BaseAdActivity, 5 to 7
 * from AdDisplay). invoke() then asks the network after it through AdDisplay.showInterstitial;
 * any other kind runs the action at once.
 */
public final class AdAction {
    public final AdCallback action;
    public final int kind;

    public AdAction(AdCallback action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    public final void invoke() {
        switch (kind) {
            case 1:
            case 5:
                AdDisplay.showInterstitial(this, "STARTAPP");
                break;
            case 2:
            case 6:
                AdDisplay.showInterstitial(this, "UNITY");
                break;
            case 3:
            case 7:
                AdDisplay.showInterstitial(this, "APPLOVIN");
                break;
            default:
                proceed();
        }
    }

    /** Runs the action; AdDisplay.showInterstitial calls this when no network is left. */
    public final void proceed() {
        action.run();
    }
}
