// Stand-in for a library internal (compile-only): ad SDK background executor.
package adsupport;

import java.util.concurrent.AbstractExecutorService;

public abstract class BackgroundExecutor extends AbstractExecutorService {
}
