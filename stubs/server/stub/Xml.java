package stub;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds an XML reply: elements with attributes, text and children.
 */
public final class Xml {

    private final String name;
    private final StringBuilder attributes = new StringBuilder();
    private final List<Xml> children = new ArrayList<Xml>();
    private String text = "";

    public Xml(String name) {
        this.name = name;
    }

    /** A reply root with its StatusInfo child. */
    public static Xml reply(boolean success, String message) {
        Xml root = new Xml("Response");
        root.add("StatusInfo").attr("success", success).attr("message", message);
        return root;
    }

    /** A copy of a data file element, with its attributes, text and children. */
    public static Xml of(Element element) {
        return new Xml(element.getTagName()).with(element);
    }

    /** Adds the attributes, text and copied children of a data file element to this one. */
    public Xml with(Element element) {
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            attr(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                add(of((Element) nodes.item(i)));
            } else if (nodes.item(i).getNodeType() == Node.TEXT_NODE) {
                text += nodes.item(i).getNodeValue().trim();
            }
        }
        return this;
    }

    public Xml add(String childName) {
        Xml child = new Xml(childName);
        children.add(child);
        return child;
    }

    public Xml add(Xml child) {
        children.add(child);
        return this;
    }

    public Xml attr(String key, Object value) {
        attributes.append(' ').append(key).append("=\"").append(escape(String.valueOf(value))).append('"');
        return this;
    }

    public Xml text(String value) {
        text = value;
        return this;
    }

    static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("<").append(name).append(attributes).append('>').append(escape(text));
        for (Xml child : children) {
            out.append(child);
        }
        return out.append("</").append(name).append('>').toString();
    }
}
