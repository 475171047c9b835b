// Stand-in for a library internal (compile-only): cast launch options.
package com.google.android.gms.cast;

public class LaunchOptions {
}
