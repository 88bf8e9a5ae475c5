/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant, so code can refer to it
 * without retyping the string.
 */
package com.dalrodex.sunrisewallpaper;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dalrodex.sunrisewallpaper.permission.C2D_MESSAGE";
    }
}
