/*
 * Builds a module page from its node: the colour goes through PageConfig.color, then the
 * background URL is read and one PageModule is added per Module child.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A module page: its background and its modules from top to bottom.
 */
public final class PageInfo implements Serializable {

    /** 0 when unset. */
    public int backgroundColor;
    public String backgroundUrl;
    public List<PageModule> modules = new ArrayList<PageModule>();

    public PageInfo(Response node) {
        backgroundColor = PageConfig.color(node.getString("backgroundColor"));
        backgroundUrl = node.getString("backgroundUrl");
        // Modules keep reply order; a node with no Module children leaves the list empty, never
        // null.
        for (Response module : node.getList("Module")) {
            modules.add(new PageModule(module));
        }
    }
}
