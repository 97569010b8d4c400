// Stands in for AdMob's AdSize: only holds a width and height in dp; no ads are shown.
package com.google.android.gms.ads;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
