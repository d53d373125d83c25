// Stand-in for the User Messaging Platform's ConsentForm (held by the AdMob manager, never shown here).
package com.google.android.ump;

public interface ConsentForm {
}
