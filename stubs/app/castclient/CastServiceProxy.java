// Stand-in for a library internal (compile-only): cast service proxy.
package app.castclient;

import app.castbinder.BinderProxy;

public class CastServiceProxy extends BinderProxy {
}
