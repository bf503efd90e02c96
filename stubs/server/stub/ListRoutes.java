package stub;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Content lists from the data file's "CLists" section, page by page, and each user's favourites,
 * the products whose favourites ShopRoutes keeps.
 */
public final class ListRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        // A page of a list's items, or of one of its blocks; the list's actions, and its blocks on page 1.
        server.route("/content/WsCList", request -> {
            Element list = null;
            for (Element candidate : Store.children(store.section("CLists"), "CList")) {
                if (candidate.getAttribute("zid").equals(request.param("ZID"))) {
                    list = candidate;
                }
            }
            if (list == null) {
                return Xml.reply(false, "No such list");
            }
            for (Element refusal : Store.children(list, "Refusal")) {
                if (request.user == null) {
                    Xml reply = new Xml("Response");
                    reply.add("StatusInfo").attr("success", false).with(refusal);
                    return reply;
                }
            }
            Element source = list;
            for (Element block : Store.children(list, "Block")) {
                if (block.getAttribute("blockId").equals(request.param("BlockID"))) {
                    source = block;
                }
            }
            List<Xml> items = new ArrayList<Xml>();
            for (Element item : Store.children(source, "Item")) {
                items.add(Xml.of(item));
            }
            int page = request.intParam("CurrentPage", 1);
            int size = request.intParam("PageSize", 0);
            Xml reply = page(items, page, size > 0 ? size : Integer.parseInt(list.getAttribute("pageSize")))
                    .attr("header", list.getAttribute("header"));
            for (Element action : Store.children(list, "Action")) {
                reply.add(Xml.of(action));
            }
            for (Element block : page == 1 ? Store.children(source, "Block") : new ArrayList<Element>()) {
                reply.add("Block").attr("blockId", block.getAttribute("blockId")).attr("title", block.getAttribute("title"))
                        .attr("image", block.getAttribute("image"));
            }
            return reply;
        });
        // A page of the products the user favourited (on their pages), each opening its page.
        ShopRoutes shop = ShopRoutes.of(server);
        server.route("/weshop/item/WsItemFavList", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            List<Xml> items = new ArrayList<Xml>();
            for (Element product : shop.favouritesOf(request.user.id)) {
                String id = product.getAttribute("id");
                Xml item = new Xml("Item").attr("itemId", id).attr("title", product.getAttribute("title"))
                        .attr("image", Store.children(product, "Picture").get(0).getAttribute("url"));
                item.add("Action").attr("type", ShopRoutes.PRODUCT).attr("actionParam", "&ItemId=" + id)
                        .attr("title", product.getAttribute("title"));
                items.add(item);
            }
            int size = request.intParam("PageSize", 0);
            return page(items, request.intParam("CurrentPage", 1), size > 0 ? size : 20).attr("header",
                    "Favourites (" + items.size() + ")");
        });
    }

    /** A reply with one page of the items, the page count, and whether the page is the last. */
    private static Xml page(List<Xml> items, int page, int size) {
        int pages = Math.max(1, (items.size() + size - 1) / size);
        Xml reply = new Xml("Response").attr("pageNo", page).attr("totalPages", pages);
        reply.add("StatusInfo").attr("success", true).attr("message", "").attr("complete", page >= pages);
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(items.size(), page * size); i++) {
            reply.add(items.get(i));
        }
        return reply;
    }
}
