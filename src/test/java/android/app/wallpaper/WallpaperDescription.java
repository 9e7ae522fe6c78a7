package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in its method signatures, and the
 * SDK 35 jar lacks it: an empty class lets the shadow load. Nothing creates it.
 */
public final class WallpaperDescription {
}
