package stub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The stub server's state: the users with their login strings, and the shop's data read from
 * stubs/server/data.xml (the system property "stub.data" names another file).
 */
public final class Store {

    /** A user account. */
    public static final class User {
        public final int id;
        public String name;
        public String password;
        public String loginStr;
        /** "latitude,longitude" from the user's last request that carried a location. */
        public String coordinates = "";

        User(int id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.loginStr = UUID.randomUUID().toString();
        }
    }

    public final List<User> users = new ArrayList<User>();
    /** The root element of the data file. */
    public final Element data;

    Store() throws Exception {
        File file = new File(System.getProperty("stub.data", "stubs/server/data.xml"));
        data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    }

    public synchronized User addUser(String name, String password) {
        User user = new User(users.size() + 1, name, password);
        users.add(user);
        return user;
    }

    public synchronized User userByLogin(String loginStr) {
        for (User user : users) {
            if (user.loginStr.equals(loginStr)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByName(String name) {
        for (User user : users) {
            if (user.name.equals(name)) {
                return user;
            }
        }
        return null;
    }

    /** The first element of the data file with this name. */
    public Element section(String name) {
        return (Element) data.getElementsByTagName(name).item(0);
    }

    /** The child elements of a data element with this name. */
    public static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<Element>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE && nodes.item(i).getNodeName().equals(name)) {
                list.add((Element) nodes.item(i));
            }
        }
        return list;
    }
}
