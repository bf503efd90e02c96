/*
 * Reads the flags and message from the status node, then turns each "Action" child into an
 * ActionItem in reply order; with no actions the list stays empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The status of a server reply, read from its "StatusInfo" element: whether the request
 * succeeded, the server's message, the actions it offers and whether the list is complete.
 */
public class EditNumResult implements Serializable {

    /**
     * Callers in this code branch on this flag and show the message when it is false.
     */
    public boolean success;
    public String message;
    public List<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean complete;

    public EditNumResult(Response statusInfo) {
        success = statusInfo.getBoolean("success");
        message = statusInfo.getString("message");
        complete = statusInfo.getBoolean("complete");
        for (Response action : statusInfo.getList("Action")) {
            actions.add(new ActionItem(action));
        }
    }
}
