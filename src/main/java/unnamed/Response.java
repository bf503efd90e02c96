/*
 * Parses a UTF-8 XML reply with the platform DOM parser and copies it into a tree of Response
 * nodes. Each node holds its tag name, its attributes in document order, its trimmed text and its
 * child elements. The typed replies read from this tree through getChild, getList and the typed
 * getters. Missing values come back as "", 0, 0.0 or false instead of null, so parsing code can
 * chain calls without checks.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One element of a server reply: its attributes, its text and its child elements. A missing child
 * is an empty node, so lookups chain without null checks.
 */
public final class Response implements Serializable {

    public String name = "";
    public String text = "";
    private Map<String, String> attributes = new LinkedHashMap<String, String>();
    private List<Response> children = new ArrayList<Response>();

    public static Response parse(String body) throws Exception {
        // The body is turned into UTF-8 bytes before parsing. Malformed XML makes parse throw, so
        // callers must handle the exception.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body.getBytes("UTF-8"))).getDocumentElement();
        return new Response(root);
    }

    public Response() {
    }

    private Response(Element element) {
        name = element.getTagName();
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            attributes.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        StringBuilder content = new StringBuilder();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                children.add(new Response((Element) node));
            } else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
                content.append(node.getNodeValue());
            }
        }
        text = content.toString().trim();
    }

    /** The first child element with this name, or an empty node. */
    public Response getChild(String name) {
        for (Response child : children) {
            if (child.name.equals(name)) {
                return child;
            }
        }
        // Each miss returns a new empty node, not a shared one.
        return new Response();
    }

    /** Every child element with this name, in document order. */
    public List<Response> getList(String name) {
        List<Response> list = new ArrayList<Response>();
        for (Response child : children) {
            if (child.name.equals(name)) {
                list.add(child);
            }
        }
        return list;
    }

    /** An attribute, else the text of a child element with that name, else "". */
    public String getString(String name) {
        // An attribute wins over a child element with the same name.
        if (attributes.containsKey(name)) {
            return attributes.get(name);
        }
        return getChild(name).text;
    }

    public int getInt(String name) {
        String value = getString(name);
        // Only an empty value maps to 0. Any other non-number, such as "1.5", or an attribute "
        // 3", which is not trimmed, throws NumberFormatException.
        return value.equals("") ? 0 : Integer.parseInt(value);
    }

    public long getLong(String name) {
        String value = getString(name);
        return value.equals("") ? 0L : Long.parseLong(value);
    }

    public double getDouble(String name) {
        String value = getString(name);
        return value.equals("") ? 0.0 : Double.parseDouble(value);
    }

    public boolean getBoolean(String name) {
        String value = getString(name);
        // The match is case-sensitive: "TRUE" or "yes" reads as false.
        return value.equals("true") || value.equals("1");
    }
}
