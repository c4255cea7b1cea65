/*
 * Mutable in-memory tree node with a name, attributes kept in insertion order, text built by
 * appending, a password flag, a parent link and an ordered child list. The attribute map, text
 * buffer and child list are only created on first write. Until then their getters return null, and
 * getNodes() does too, while getNodes(String) returns a new list that may be empty. addNode,
 * addNodeFirst and remove keep the child's parent link in step with the child list, and detach()
 * goes through the parent's remove.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultNode implements INode {
    private String name;

    private Map<String, String> attributes;

    private StringBuilder text;

    /** 默认节点对应的值为密码串吗？默认不是。 */
    private boolean isPasswordAttr;

    private INode parent;

    private Collection<INode> children;

    DefaultNode() {
        super();
    }

    DefaultNode(String name, String text) {
        this.name = name;
        // A null text leaves the buffer unset, so getText returns null and a later appendText
        // starts from an empty builder.
        if (null != text) {
            this.text = new StringBuilder(text);
        }
    }

    @Override
    public void addAttribute(String name, String value) {
        if (attributes == null) {
            attributes = new LinkedHashMap<String, String>();
        }

        attributes.put(name, value);
    }

    @Override
    public void addNode(INode node) {
        if (children == null) {
            children = new ArrayList<>();
        }
        // The node is not taken out of any earlier parent's list, so detach() it first to keep it
        // under only one parent.
        children.add(node);
        node.setParent(this);
    }

    @Override
    public void addNodeFirst(INode node) {
        if (children == null) {
            children = new ArrayList<>();
        }
        ((ArrayList<INode>) children).add(0, node);
        node.setParent(this);
    }

    @Override
    public void appendText(String text) {
        if (this.text == null) {
            this.text = new StringBuilder();
        }

        this.text.append(text);
    }

    @Override
    public INode detach() {
        INode parentTmp = this.getParent();
        if (null != parentTmp) {
            // With a DefaultNode parent, remove already clears this link; the setParent(null)
            // below also covers parentless nodes and other INode types.
            parentTmp.remove(this);
        }
        this.setParent(null);
        return this;
    }

    @Override
    public Map<String, String> getAttributes() {
        return this.attributes;
    }

    @Override
    public String getAttributeValue(String attributeName) {
        return null == attributes ? null : attributes.get(attributeName);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public INode getNode(String nodeName) {
        if (children != null) {
            for (INode node : children) {
                // Returns the first matching child in list order, or null if none matches.
                if (node.getName().equals(nodeName)) {
                    return node;
                }
            }
        }

        return null;
    }

    @Override
    public Collection<INode> getNodes() {
        // Returns the internal list itself, or null if no child was ever added, so changes made
        // through it change this node.
        return this.children;
    }

    @Override
    public Collection<INode> getNodes(String nodeName) {
        Collection<INode> list = new ArrayList<INode>();

        if (children != null) {
            for (INode node : children) {
                if (node.getName().equals(nodeName)) {
                    list.add(node);
                }
            }
        }

        return list;
    }

    @Override
    public INode getParent() {
        return parent;
    }

    @Override
    public String getText() {
        if (text != null) {
            return text.toString();
        }

        return null;
    }

    @Override
    public boolean isPasswordAttr() {
        return isPasswordAttr;
    }

    @Override
    public void remove(INode node) {
        if (null == node) {
            return;
        }

        // Precondition: at least one child was added, since getNodes() is otherwise null.
        Collection<INode> childrenNodes = this.getNodes();
        childrenNodes.remove(node);
        node.setParent(null);
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setParent(INode parent) {
        this.parent = parent;
    }

    @Override
    public void setPasswordAttr(boolean isPasswordAttr) {
        this.isPasswordAttr = isPasswordAttr;
    }

    @Override
    public void setText(String text) {
        // Replaces any appended text; StringBuilder rejects a null argument here.
        this.text = new StringBuilder(text);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DefaultNode [name=");
        builder.append(name);
        builder.append("]");
        return builder.toString();
    }
}
