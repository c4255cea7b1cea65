/*
 * Declares the common view of a schema type that both simple and complex types extend: kind
 * predicates, name and namespace, its Xerces object, owning schema and element, and union member
 * nodes.
 */
package com.huawei.vmf.common.schemaprocessor.core;

import java.util.Map;

import org.apache.xerces.xs.XSObject;

/**
 * Schema type data interface
 * 
 */
public interface SchemaType
{
    boolean isGroup();

    boolean isChoice();

    boolean isSimple();

    boolean isAbstract();

    String getNamespace();

    String getName();

    XSObject getType();

    SchemaNode getSchemaElement();

    Map<String, SchemaNode> getUnionMemberNodes();

    boolean isAnonymous();

    void setUnionMemberNodes(Map<String, SchemaNode> unionMemberNodes);

    XMLSchema getXmlSchema();

    void setIsSimpleContent(boolean isSimpleContent);

    String getAnnotation();

    String getBaseName();

    int subNodeSize();
}
