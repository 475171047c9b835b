// Stand-in for the Google Mobile Ads mediation adapter creator (obfuscated name).
package j7;

public class ru {
}
