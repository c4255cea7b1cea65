/*
 * Declares one node of a parsed schema tree, tied to a Xerces XSObject and its owning XMLSchema.
 * Nodes link upward through getParent and downward through child element, group and
 * attribute-group lists, and each points to its SchemaType.
 */
package com.huawei.vmf.common.schemaprocessor.core;

import java.util.List;
import java.util.Map;

import org.apache.xerces.xs.XSObject;

/**
 * Schema node class
 * 
 */
public interface SchemaNode
{
    boolean isChoice();

    List<SchemaNode> getGroupList();

    boolean isGlobal();

    List<SchemaNode> getChildrenElement();

    SchemaNode getChildElement(String nodeName);

    /**
     * One of three mutators declared here, together with setType and setDefaultValue.
     */
    void markAsOptional();

    void setType(SchemaType type);

    XSObject getNode();

    String getName();

    int getMinOccurs();

    List<SchemaNode> getAttributeGroupList();

    int getMaxOccurs();

    SchemaType getSchemaType();

    SchemaNode getParent();

    String getXPath();

    String getTargetNS();

    boolean isSimple();

    String getDefaultValue();

    void setDefaultValue(String strDefValue);

    String getFixedValue();

    String getAnnotation();

    boolean isAnonymous();

    /**
     * Get union type member node collection
     */
    Map<String, SchemaNode> getMemberTypes();

    XMLSchema getSchema();
}
