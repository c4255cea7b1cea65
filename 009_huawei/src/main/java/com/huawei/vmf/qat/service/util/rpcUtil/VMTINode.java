/*
 * Contract for a mutable tree node that mirrors an XML element: a name, string attributes, ordered
 * children with a parent back-link, accumulated text, a flag marking the text as a password, and a
 * slash-separated path from the root.
 */
package com.huawei.vmf.qat.service.util.rpcUtil;

import java.util.Collection;
import java.util.Map;

public interface VMTINode {
    
    void addAttribute(String key, String value);

    void addNode(VMTINode node);
    
    void addNodeFirst(VMTINode node);

    void appendText(String text);
    
    VMTINode detach(); 

    Map<String, String> getAttributes();

    String getAttributeValue(String name);

    String getName();

    VMTINode getNode(String name);

    Collection<VMTINode> getNodes();

    Collection<VMTINode> getNodes(String name);

    VMTINode getParent();

    String getText();

    boolean isPasswordAttr();

    void remove(VMTINode node);

    void setName(String name);

    void setParent(VMTINode parent);

    void setPasswordAttr(boolean isPasswordAttr);

    void setText(String text);
    
    String getXPath();
}
