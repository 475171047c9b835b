// Stand-in for a library internal (compile-only): transport context.
package transport;

public class SendContext {
}
