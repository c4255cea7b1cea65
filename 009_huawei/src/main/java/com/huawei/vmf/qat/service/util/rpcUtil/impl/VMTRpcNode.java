/*
 * Default tree node built by the factory while parsing and while building paths. The attribute
 * map, child list and text buffer are created lazily, so getAttributes and getNodes return null
 * until the first addAttribute or addNode, and getText returns null until text is set or appended.
 * addNode and addNodeFirst set the child's parent link, which getXPath and detach then follow.
 */
package com.huawei.vmf.qat.service.util.rpcUtil.impl;

import com.huawei.vmf.qat.service.util.rpcUtil.VMTINode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class VMTRpcNode implements com.huawei.vmf.qat.service.util.rpcUtil.VMTINode
{
    /**
     * Insertion order is kept, and that order is the attribute order in serialized XML.
     */
    private Map<String, String> attributes;

    /**
     * Always an ArrayList when non-null, which the cast in addNodeFirst relies on.
     */
    private Collection<VMTINode> children;

    private String name;

    private VMTINode parent;

    /**
     * A builder, so that text split over several parser events can be appended piece by piece.
     */
    private StringBuilder text;
    
    /**
     * When true, serializeLog writes a mask in place of this node's text.
     */
    private boolean isPasswordAttr;

    /**
     * The constructors are package-private, so nodes are created through the factory in the same
     * package.
     */
    VMTRpcNode()
    {
    }

    VMTRpcNode(String name, String text)
    {
        this.name = name;
        if (null != text)
        {
            this.text = new StringBuilder(text);
        }
    }

    @Override
    public void addAttribute(String name, String value)
    {
        if (attributes == null)
        {
            attributes = new LinkedHashMap<String, String>();
        }
        // A repeated name overwrites the earlier value and keeps its original position.
        attributes.put(name, value);
    }

    @Override
    public void addNode(VMTINode node)
    {
        if (children == null)
        {
            children = new ArrayList<VMTINode>();
        }
        children.add(node);
        node.setParent(this);
    }

    @Override
    public void addNodeFirst(VMTINode node)
    {
        // Inserts at index 0, so the node is serialized before its existing siblings.
        if (children == null)
        {
            children = new ArrayList<VMTINode>();
        }
        ((ArrayList<VMTINode>) children).add(0, node);
        node.setParent(this);
    }

    @Override
    public void appendText(String text)
    {
        if (this.text == null)
        {
            this.text = new StringBuilder();
        }
        this.text.append(text);
    }
    
    @Override
    public VMTINode detach()
    {
        // parentTmp.remove clears the parent link as well; setParent(null) also covers a node that
        // has no parent.
        VMTINode parentTmp = getParent();
        if (null != parentTmp)
        {
            parentTmp.remove(this);
        }
        setParent(null);
        return this;
    }

    @Override
    public Map<String, String> getAttributes()
    {
        // Returns the live map, not a copy, or null if no attribute was ever added.
        return attributes;
    }

    @Override
    public String getAttributeValue(String attributeName)
    {
        return attributes == null ? null : attributes.get(attributeName);
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public VMTINode getNode(String nodeName)
    {
        // Returns only the first child with a matching name; later siblings with that name are
        // reachable through getNodes(name).
        if (children != null)
        {
            for (VMTINode n : children)
            {
                if (n.getName().equals(nodeName))
                {
                    return n;
                }
            }
        }
        return null;
    }

    @Override
    public Collection<VMTINode> getNodes()
    {
        return children;
    }

    @Override
    public Collection<VMTINode> getNodes(String nodeName)
    {
        // Always returns a new list, which is empty when nothing matches, and never null.
        Collection<VMTINode> list = new ArrayList<VMTINode>();
        if (children != null)
        {
            for (VMTINode n : children)
            {
                if (n.getName().equals(nodeName))
                {
                    list.add(n);
                }
            }
        }
        return list;
    }

    @Override
    public VMTINode getParent()
    {
        return parent;
    }

    @Override
    public String getText()
    {
        if (text != null)
        {
            return text.toString();
        }
        return null;
    }
    
    @Override
    public boolean isPasswordAttr()
    {
        return isPasswordAttr;
    }

    @Override
    public void remove(VMTINode node)
    {
        if (null == node)
        {
            return;
        }
        
        Collection<VMTINode> childrenNodes = getNodes();
        // Collection.remove matches by equals, which this class does not override, so a VMTRpcNode
        // child is removed only when it is that exact instance.
        childrenNodes.remove(node);
        node.setParent(null);
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }
    
    @Override
    public void setParent(VMTINode parent)
    {
        this.parent = parent;
    }
    
    @Override
    public void setPasswordAttr(boolean isPasswordAttr)
    {
        this.isPasswordAttr = isPasswordAttr;
    }
    
    @Override
    public void setText(String text)
    {
        // Replaces any text accumulated so far.
        this.text = new StringBuilder(text);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("VMTRpcNode [name=");
        builder.append(name);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public String getXPath()
    {
        // Recurses up the parent chain. Example: c under b under root a gives "/a" + "/b" + "/c",
        // the same string as VMTNodeFactory.getXpath.
        if (null == this.getParent())
        {
            return "/" + this.getName();
        }
        
        return this.getParent().getXPath() + "/" + this.getName();
    }

    
}
