/*
 * Pairs a name with a DOM Element. Both are set only by the constructor and read through getters.
 */
package unnamed;

import org.w3c.dom.Element;

public class XmlNodeInfo {

    private String name;
    private Element node;


    public XmlNodeInfo(String name, Element node) {
        this.name = name;
        this.node = node;
    }

    public Element getNode() {
        return node;
    }

    public String getName() {
        return name;
    }


}
