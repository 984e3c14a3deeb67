// Stand-in for Play services measurement's flag registry (renamed u4.z1_2): the flags registered so far.
package u4;

import java.util.ArrayList;
import java.util.List;

public final class z1_2 {
    public static final List a = new ArrayList();
}
