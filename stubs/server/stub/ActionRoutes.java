package stub;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Action forms and sharing: an action's form, from the ActionForms section of the data file; the
 * answer to a submitted form, computed from its parameters; and the share request, which answers
 * the share form filled in with what is shared.
 */
final class ActionRoutes {

    static void register(StubServer server) {
        Store store = server.store;
        // A form, or with Submit=1 the answer to it.
        server.route("/content/WsAction", request -> {
            Element form = form(store, request.param("ActionID"));
            if (form == null) {
                return Xml.reply(false, "There is no such action");
            }
            if (request.param("Submit").equals("1")) {
                return answer(form, request);
            }
            Xml reply = Xml.reply(true, "").attr("title", form.getAttribute("title"));
            for (Element field : Store.children(form, "Field")) {
                reply.add(Xml.of(field));
            }
            return reply.add(target(form, ""));
        });
        // The share form for the item, its message made of the title and description.
        server.route("/content/share2aiidnew", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in to share");
            }
            Map<String, String> item = StubServer.parseQuery(request.param("ActionItem"));
            Element form = form(store, store.section("ActionForms").getAttribute("shareForm"));
            Xml reply = Xml.reply(true, "").attr("title", form.getAttribute("title") + ": " + request.param("title"));
            reply.add("Field").attr("name", "message").attr("type", "textarea").attr("label", "Message")
                    .attr("value", request.param("title") + " " + request.param("description"));
            return reply.add(target(form, "&ShareType=" + request.param("sharetype") + "&Shared=" + item.get("sourceId")));
        });
    }

    static Element form(Store store, String actionId) {
        for (Element form : Store.children(store.section("ActionForms"), "Form")) {
            if (form.getAttribute("actionId").equals(actionId)) {
                return form;
            }
        }
        return null;
    }

    /** The action that submits a form. */
    static Xml target(Element form, String params) {
        return new Xml("Target").attr("type", 3).attr("actionId", form.getAttribute("actionId"))
                .attr("title", form.getAttribute("title")).attr("actionParam", "&Submit=1" + params);
    }

    /**
     * The submitted values as labels: the labels of chosen options, the names of sent files. A
     * required field left empty fails with a message.
     */
    static Xml answer(Element form, Request request) {
        Xml reply = Xml.reply(true, "").attr("title", form.getAttribute("title"));
        for (Element field : Store.children(form, "Field")) {
            String value = request.param(field.getAttribute("name"));
            if (value.isEmpty() && field.getAttribute("required").equals("true")) {
                return Xml.reply(false, "Please fill in " + field.getAttribute("label"));
            }
            String shown = value.substring(value.lastIndexOf('/') + 1);
            if (Store.children(field, "Option").size() > 0) {
                shown = "";
                for (String one : value.split(",")) {
                    for (Element option : Store.children(field, "Option")) {
                        if (option.getAttribute("value").equals(one)) {
                            shown += (shown.isEmpty() ? "" : ", ") + option.getAttribute("label");
                        }
                    }
                }
            }
            reply.add("Field").attr("name", field.getAttribute("name")).attr("type", "label")
                    .attr("label", field.getAttribute("label")).attr("value", shown);
        }
        return reply;
    }
}
