/*
 * Logs one debug line under the "MyAds" tag for every adapter in the mobile ads initialization
 * result, giving the adapter key, its description and its latency.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(adapterStatusMap, "getAdapterStatusMap(...)");
        // An empty adapter map logs nothing, and a key whose status is null makes checkNotNull
        // throw, which stops the loop.
        for (String adapterClass : adapterStatusMap.keySet()) {
            AdapterStatus status = adapterStatusMap.get(adapterClass);
            Intrinsics.checkNotNull(status);
            // Formats the three values in order, so a key A with description "ok" and latency 15
            // gives "Adapter name: A, Description: ok, Latency: 15".
            String line = String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    Arrays.copyOf(new Object[]{adapterClass, status.getDescription(), status.getLatency()}, 3));
            Intrinsics.checkNotNullExpressionValue(line, "format(...)");
            Log.d("MyAds", line);
        }
    }
}
