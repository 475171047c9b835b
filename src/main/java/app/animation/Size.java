/*
 * Mutable width and height pair; the no-argument constructor starts at 1x1, and toString prints
 * values such as 2.0x3.0.
 */
package app.animation;

public class Size {
    public float width;
    public float height;

    @Override
    public String toString() {
        return width + "x" + height;
    }

    public Size() {
        this.width = 1f;
        this.height = 1f;
    }

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
