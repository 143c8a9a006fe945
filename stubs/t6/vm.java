// Stand-in for Google Mobile Ads' ad request builder data: d holds the test device ids.
package t6;

import java.util.HashSet;
import java.util.Set;

public class vm {
    public final Set<String> d = new HashSet<>();
}
