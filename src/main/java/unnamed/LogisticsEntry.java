package unnamed;

/**
 * One logistics entry: when ("yyyy-MM-dd HH:mm:ss"), what happened, and the day label it shows
 * ("" under an entry of the same day).
 */
public final class LogisticsEntry {

    public String time;
    public String content;
    public String dateLabel = "";

    public LogisticsEntry(Response node) {
        time = node.getString("time");
        content = node.getString("content");
    }
}
