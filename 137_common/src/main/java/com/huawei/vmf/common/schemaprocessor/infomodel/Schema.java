/*
 * Defines read access to one parsed schema: namespace, root name, id, versions, MO types, types by
 * name, keyref data, the xpath-to-type map and the underlying XMLSchema objects. It also covers a
 * linked action schema and a reduce step that takes a FeatureCapaInfo.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;

/**
 * schema接口，封装了所有schema信息
 */
public interface Schema {
    String getTargetNS();

    String getRootName();

    SchemaId getSchemaId();

    List<AttributeType> getGlobalStateList();

    String getContentVersion();

    String getFormatVersion();

    /**
     * Paired with setActionSchema, so the linked action schema can be attached after the schema is
     * built.
     */
    Schema getActionSchema();

    void setActionSchema(Schema actionSchema);

    /**
     * 获取所有的根moTypes
     * 
     * @return 根MOType列表
     */
    List<MOType> getRootMOTypes();

    /**
     * 获取所有的moTypes
     * 
     */
    List<MOType> getAllMOTypes();

    /**
     * @return 键值列表
     */
    List<String> getKeyrefXpath();

    /**
     * @return 命名空间Map
     */
    Map<String, String> getNamespaceMap();

    Document getKeyrefDoc();

    Type getType(String typeName);

    /**
     * @param typeName
     *            類型名稱
     * @return 包含该类型的MOType
     */
    MOType getMOType(String typeName);

    /**
     * 获取schema文件的绝对路径
     * 
     * @return Schema文件绝对路径
     */
    String getSchemaPath();

    /**
     * @return the xmlSchema
     */
    XMLSchema getXmlSchema();

    /**
     * @return xpath和Type的对应关系表
     */
    public Map<String, Type> getXpathToTypeMap();

    /**
     * Takes a FeatureCapaInfo, whose CtrlInfo records carry xpaths and operation types.
     */
    public void reduce(FeatureCapaInfo capInfo);

    /**
     * @return the methodSchema
     */
    XMLSchema getMethodSchema();

}
