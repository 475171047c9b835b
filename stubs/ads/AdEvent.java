// Stand-in for a library internal (compile-only): ad event.
package ads;

public class AdEvent {
}
