// Stand-in for the Google Mobile Ads LoadAdError (obfuscated name).
package w5;

public class k_2 extends a_2 {
}
