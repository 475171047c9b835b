// Stand-in for a library internal (compile-only): DRM session manager.
package androidx.media2.exoplayer.external.drm;

public class a_2 {
    public static class a_3 {
    }
}
