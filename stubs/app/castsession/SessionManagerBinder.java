// Stand-in for a library internal (compile-only): cast session manager binder.
package app.castsession;

public class SessionManagerBinder {
}
