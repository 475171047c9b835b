// Stand-in for the Google Mobile Ads AdRequest and its Builder (obfuscated names).
package w5;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public j7.nl a = new j7.nl();
    }
}
