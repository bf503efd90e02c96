/*
 * Reads a form answer from a server reply: the title, one FieldSpec per field node in reply order,
 * and an optional submit action; the status is read by the Result superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to an action or a share: a form with its title, its fields and the action that
 * submits it (none when the answer is only to be read).
 */
public final class ActionRequest extends Result {

    public String title;
    public List<FieldSpec> fields = new ArrayList<FieldSpec>();
    public ActionItem target;

    public ActionRequest(Response root) {
        super(root);
        title = root.getString("title");
        for (Response field : root.getList("Field")) {
            fields.add(new FieldSpec(field));
        }
        // The target is built only when at least one "Target" node exists; otherwise it stays
        // null, and the answer is only to be read.
        if (root.getList("Target").size() > 0) {
            target = new ActionItem(root.getChild("Target"));
        }
    }
}
