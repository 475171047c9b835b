// Stand-in for a library internal (compile-only): animation composition.
package app.composition;

public class Composition {
    public float startFrame;
    public float endFrame;

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
