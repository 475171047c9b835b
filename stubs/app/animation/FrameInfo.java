// Stand-in for a library internal (compile-only): animation frame info.
package app.animation;

public class FrameInfo<T> {
    public T startValue;
    public T endValue;
}
