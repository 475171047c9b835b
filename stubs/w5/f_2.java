// Stand-in for the Google Mobile Ads AdSize (obfuscated name); q is the invalid size, d the adaptive flag.
package w5;

public class f_2 {
    public static f_2 q = new f_2(0, 0);
    public boolean d;

    public f_2(int width, int height) {
    }
}
