package stub;

import org.w3c.dom.Element;

/**
 * Web screens: what HtmlModeActivity and PhoneGap show around the page of an action, and the pages
 * themselves, as XHTML made from the data file.
 */
final class WebRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        // The settings of the action's web screen: menu, icon or splash.
        server.route("/content/WsWebScreen", request -> {
            Element screen = find(store.section("WebScreens"), "WebScreen", "actionId", request.param("ActionID"));
            return screen == null ? Xml.reply(false, "No such page") : Xml.reply(true, "").with(screen);
        });
        // A page by its id; none is a 404.
        server.route("/web/Page", request -> {
            Element page = find(store.section("WebPages"), "WebPage", "id", request.param("id"));
            if (page == null) {
                return null;
            }
            Xml html = new Xml("html").attr("xmlns", "http://www.w3.org/1999/xhtml");
            html.add("head").add("title").text(page.getAttribute("title"));
            return html.add(Xml.of(Store.children(page, "body").get(0)));
        });
    }

    private static Element find(Element section, String name, String key, String value) {
        for (Element element : Store.children(section, name)) {
            if (element.getAttribute(key).equals(value)) {
                return element;
            }
        }
        return null;
    }
}
