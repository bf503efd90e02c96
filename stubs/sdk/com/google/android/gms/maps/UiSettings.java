// Stand-in for Google Maps' UiSettings: which controls the map shows.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean compassEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        // Only stores the flag, which nothing here reads; in Google Maps it shows or hides the
        // compass.
        compassEnabled = enabled;
    }
}
