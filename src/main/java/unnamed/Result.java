/*
 * Abstract base whose constructor every reply class calls first, so status is set before the
 * subclass reads its own fields.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base of the typed server replies: each reads its payload from the reply root, and its status from
 * the root's "StatusInfo" child.
 */
public abstract class Result implements Serializable {

    public ListResult status;

    protected Result(Response root) {
        // A reply without StatusInfo still gets a ListResult, built from an empty node.
        status = new ListResult(root.getChild("StatusInfo"));
    }
}
