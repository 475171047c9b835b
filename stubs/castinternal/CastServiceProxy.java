// Stand-in for a library internal (compile-only): cast service proxy.
package castinternal;

import binder.BaseProxy;

public class CastServiceProxy extends BaseProxy {
}
