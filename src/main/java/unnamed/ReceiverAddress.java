/*
 * Typed reply that adds the receiver list to the status that Result reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's receiver addresses, one "Receiver" element each.
 */
public final class ReceiverAddress extends Result {

    public List<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();
    public boolean hasData;

    public ReceiverAddress(Response root) {
        super(root);
        for (Response node : root.getList("Receiver")) {
            receivers.add(new ReceiverInfo(node));
        }
        // hasData is set once here; later changes to receivers do not update it.
        hasData = !receivers.isEmpty();
    }
}
