package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The logistics of an order's shipment: its dated entries, the latest first; the status's actions
 * are the order's shipments.
 */
public final class LogisticsResponse extends Result {

    public static final class Data {
        public List<LogisticsEntry> items = new ArrayList<LogisticsEntry>();
    }

    public final Data data = new Data();

    public LogisticsResponse(Response root) {
        super(root);
        for (Response entry : root.getList("Entry")) {
            data.items.add(new LogisticsEntry(entry));
        }
    }
}
