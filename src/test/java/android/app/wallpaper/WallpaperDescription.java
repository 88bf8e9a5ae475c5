// Test helper, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class
// in its methods, and SDK 35's android-all lacks it, so any use of WallpaperManager fails to load
// the shadow. An empty class of that name lets the shadow load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
