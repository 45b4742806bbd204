// Stand-in for Fabric (io.fabric.sdk.android): no crash service here; with() only marks Fabric as
// set up, whatever kits it is given.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private static Fabric instance;

    private Fabric() {
    }

    /**
     * Context and kits are ignored here; Fabric itself sets up and starts each kit it is given.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        return instance;
    }
}
