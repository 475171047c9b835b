// Stand-in for a library internal (compile-only): web view client.
package adsupport;

public interface WebClient {
}
