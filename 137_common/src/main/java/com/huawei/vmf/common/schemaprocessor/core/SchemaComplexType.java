/*
 * Extends SchemaType with a complex type's groups, child elements and attributes as SchemaNode
 * lists, its simple content, and its Xerces type definition.
 */
package com.huawei.vmf.common.schemaprocessor.core;

import java.util.List;

import org.apache.xerces.xs.XSTypeDefinition;

/**
 * Complex type interface
 * 
 */
public interface SchemaComplexType extends SchemaType
{

    List<SchemaNode> getGroupList();

    List<SchemaNode> getChildrenElement();

    List<SchemaNode> getAttributes();

    SchemaSimpleType getSimpleContent();

    boolean isExtension();

    XSTypeDefinition getNode();
}
