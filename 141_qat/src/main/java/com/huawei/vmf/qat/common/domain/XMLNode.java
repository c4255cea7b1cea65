/*
 * Builds a simple tree of named XML nodes, each with an optional text value and with child nodes
 * added one at a time.
 */
package com.huawei.vmf.qat.common.domain;

import java.util.ArrayList;
import java.util.List;

public class XMLNode {
    /**
     * The child list is created on the first add, so getNodes returns null for a node that has
     * never had children added or set.
     */
    public void addNode(XMLNode node) {
        if (null == nodes) {
            nodes = new ArrayList<XMLNode>();
        }
        nodes.add(node);
    }

    public String getName() {
        return name;
    }

    public String getTextValue() {
        return textValue;
    }

    public List<XMLNode> getNodes() {
        return nodes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public void setNodes(List<XMLNode> nodes) {
        this.nodes = nodes;
    }

    String name;

    String textValue;

    List<XMLNode> nodes;

}
