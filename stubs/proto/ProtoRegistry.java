// Stand-in for a renamed protobuf registry: its registered entries.
package proto;

import java.util.ArrayList;
import java.util.List;

public final class ProtoRegistry {
    public static final List entries = new ArrayList<>();
}
