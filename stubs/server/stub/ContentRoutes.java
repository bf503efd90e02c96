package stub;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Content pages: a page with its HTML and lists, a page of a list's rows, and module pages, from the
 * data file's Contents and ModulePages sections.
 */
final class ContentRoutes {

    /** Rows in one page of a list. */
    static final int PAGE_SIZE = 3;

    static void register(StubServer server) {
        Store store = server.store;
        // A page by ZID and ActionID; each list gets its query, and its rows stay for the list route.
        // Pictures in the HTML are asked for at Width unless NoOptimize is 1.
        server.route("/content/WsHtmlPage", request -> {
            Element content = content(store, request);
            if (content == null) {
                return Xml.reply(false, "This page no longer exists");
            }
            Element page = (Element) content.cloneNode(true);
            int index = 0;
            for (Element list : Store.children(page, "List")) {
                list.setAttribute("actionParam", "&ZID=" + request.param("ZID") + "&ActionID=" + request.param("ActionID") + "&List=" + ++index);
                for (Element row : Store.children(list, "Row")) {
                    list.removeChild(row);
                }
            }
            for (Element detail : Store.children(page, "Detail")) {
                if (request.intParam("NoOptimize", 0) != 1) {
                    detail.setTextContent(detail.getTextContent().replaceAll("src=\"(/img/[^\"?]*)\"", "src=\"$1?w=" + request.param("Width") + "\""));
                }
            }
            return Xml.reply(true, "").with(page);
        });
        // Page PageNo of list List of a page; nextPage is set while rows remain.
        server.route("/content/WsDetailList", request -> {
            Element content = content(store, request);
            int index = request.intParam("List", 1) - 1;
            if (content == null || index >= Store.children(content, "List").size()) {
                return Xml.reply(false, "This page no longer exists");
            }
            List<Element> rows = Store.children(Store.children(content, "List").get(index), "Row");
            int pageNo = request.intParam("PageNo", 1);
            Xml reply = Xml.reply(true, "");
            Xml pageData = reply.add("Body").add("PageData");
            for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(rows.size(), pageNo * PAGE_SIZE); i++) {
                pageData.add(Xml.of(rows.get(i)));
            }
            if (pageNo * PAGE_SIZE < rows.size()) {
                pageData.attr("nextPage", pageNo + 1);
            }
            reply.add("Paging").attr("pageNo", pageNo);
            return reply;
        });
        server.route("/content/WsModulePage", request -> {
            for (Element page : Store.children(store.section("ModulePages"), "ModulePage")) {
                if (page.getAttribute("moduleId").equals(request.param("ModuleID"))) {
                    return Xml.reply(true, "").with(page);
                }
            }
            return Xml.reply(false, "This page no longer exists");
        });
    }

    /** The content the request's ZID and ActionID name, or null. */
    static Element content(Store store, Request request) {
        for (Element content : Store.children(store.section("Contents"), "Content")) {
            if (content.getAttribute("zid").equals(request.param("ZID")) && content.getAttribute("actionId").equals(request.param("ActionID"))) {
                return content;
            }
        }
        return null;
    }
}
