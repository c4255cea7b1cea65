/*
 * Contract for the mutable tree of name, attributes, text and children used in schema translation,
 * with a password flag on each node. In DefaultNode, addNode, addNodeFirst, remove and detach also
 * set or clear the child's parent link.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import java.util.Collection;
import java.util.Map;

/**
 * 是一个节点内部接口,业务组件无需关注<p>
 *
 */
public interface INode {

    void addAttribute(String name, String value);

    void addNode(INode node);

    void addNodeFirst(INode node);

    void appendText(String text);

    /**
     * Removes this node from its parent and returns it, so it can be added elsewhere.
     */
    INode detach();

    Map<String, String> getAttributes();

    /** XML属性 */
    String getAttributeValue(String attributeName);

    /** 节点名称 */
    String getName();

    INode getNode(String nodeName);

    /** 获取所有子节点,若节点原本有序的，则是有序的 */
    Collection<INode> getNodes();

    /** 获取所有的指定名称的子节点,若子节点原本有序，则是有序 */
    Collection<INode> getNodes(String nodeName);

    INode getParent();

    String getText();

    boolean isPasswordAttr();

    void remove(INode node);

    void setName(String name);

    void setParent(INode parent);

    void setPasswordAttr(boolean isPasswordAttr);

    void setText(String text);
}
