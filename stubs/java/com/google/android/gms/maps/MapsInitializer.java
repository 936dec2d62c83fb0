// Stand-in for Google Play services MapsInitializer: nothing to load here; answers success (0) as the real one does.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        return 0;
    }
}
