// Stand-in for the Google Mobile Ads request builder state (obfuscated): d test device ids, m load timeout in ms.
package j7;

import java.util.HashSet;

public class nl {
    public HashSet<String> d = new HashSet<>();
    public int m;
}
