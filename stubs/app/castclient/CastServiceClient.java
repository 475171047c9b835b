// Stand-in for a library internal (compile-only): cast service client.
package app.castclient;

import com.google.android.gms.common.internal.b_2;

public abstract class CastServiceClient extends b_2 {
}
