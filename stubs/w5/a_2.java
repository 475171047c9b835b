// Stand-in for the Google Mobile Ads AdError (obfuscated name).
package w5;

public class a_2 {
}
