package com.huawei.vmf.common.schemaprocessor.core;

import java.util.Map;

import org.apache.xerces.xs.XSObject;
import org.dom4j.Element;

/**
 * XML model data interface class
 * 
 */
public interface XMLSchema
{
    /**
     * Prepare  parsing of model
     * Will preload and parse internally through multiple threads to optimize performance
     */
    void preParseAnnotationByThread();

    /**
     * Parse model annotations
     */
    void parseAnnotation_();

    /**
     * Get model root node attribute
     * @return Model root node attribute
     */
    Map<String, String> getSchemaRootNodeAttributes();

    /**
     * @return Model file path
     */
    String getSchemaPath();

    /**
     * Get model comments
     * @return Model comments
     */
    String getSchemaAnnotation();

    /**
     * Get root node name
     * @return root node name
     */
    String getRootName();

    /**
     * Get root node
     * @return root node
     */
    SchemaNode getRootElement();

    /**
     * Get global entity nodes
     * @return node
     */
    Map<String, SchemaNode> getGlobalElements();

    /**
     * Get global entity
     * @return Global entity
     */
    Map<String, SchemaNode> getGlobalEntities();

    /**
     * @param strName Entity name
     * @return Model node
     */
    SchemaNode getGlobalEntity(String strName);

    /**
     * Get annotation element
     * @param xElement Model node
     * @return Annotation
     */
    Element getAnnotationElement(String xElement);

    /**
     * Get SchemaName Space
     * 
     * @return namespace
     */
    Map<String, String> getNamespaceMapping();

    /**
     * Add field annotation
     * @param strXPath XPath
     * @param strAnnotation Annotation string
     */
    void addAnnotation(String strXPath, String strAnnotation);

    /**
     * Add words that need to be replaced
     * @param strXPath XPath
     * @param mapReplaceValue Replacement map
     */
    void addValueReplaceMap(String strXPath, Map<String, String> mapReplaceValue);

    /**
     * Get group name
     * @param group Model group
     * @return Name
     */
    String getGroupName(XSObject group);
}
