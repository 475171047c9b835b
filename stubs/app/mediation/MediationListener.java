// Stand-in for a library internal (compile-only): mediation listener.
package app.mediation;

public interface MediationListener {
}
