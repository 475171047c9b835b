// Stand-in for the Google Mobile Ads client factory (obfuscated name).
package j7;

public class fj {
}
