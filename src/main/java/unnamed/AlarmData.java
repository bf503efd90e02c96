/*
 * Reads a background-check notice from a reply: the ids of the content it concerns, its text and
 * the id the next check should start after.
 */
package unnamed;

/**
 * A notice from the background check: its id, text and the content it is about.
 */
public final class AlarmData extends Result {

    public int scid;
    public int softId;
    public int zhuiType;
    public int zhuiId;
    public long newLastId;
    public String newContent;

    public AlarmData(Response root) {
        super(root);
        scid = root.getInt("SCID");
        softId = root.getInt("SoftID");
        zhuiType = root.getInt("ZhuiType");
        zhuiId = root.getInt("ZhuiID");
        // Read as a long, like the lastId that checkNew sends; the existing doc there says it is 0
        // when there is no notice.
        newLastId = root.getLong("NewLastID");
        newContent = root.getString("NewContent");
    }
}
