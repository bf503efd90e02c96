/*
 * After the Result constructor has run on the same root, the page layout is read from the root's
 * PageInfo child.
 */
package unnamed;

/**
 * A module page opened by an action: the modules it shows.
 */
public final class ModulePage extends Result {

    public PageInfo info;

    public ModulePage(Response root) {
        super(root);
        info = new PageInfo(root.getChild("PageInfo"));
    }
}
