// Stand-in for a library internal (compile-only): legacy mediation listener.
package app.legacymediation;

public interface LegacyMediationListener {
}
