/*
 * Wraps a parsed YANG module as a Schema: the constructor derives the feature name that serves as
 * both schema id feature and root name, and seeds four namespace entries. Converters fill it
 * through addXpathToTypeMap and addToRefTypeMap, and lookups then read those maps by xpath.
 * getMOType, getAllMOTypes, getRootMOTypes and getGlobalStateList all read xpathToMOTypeMap. Root
 * MOTypes are those with no parent, and the global state list is the attribute list of the first
 * root found. Keyref, XML schema and method schema queries return null or an empty list, and
 * reduce does nothing.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchemaType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.opendaylight.yangtools.yang.model.api.Module;

public class YangSchema implements Schema
{
    /**
     * 当前schema对应的actionSchema
     */
    protected Schema actionSchema = null;
    
    /**
     * 当前的schemaid
     */
    protected SchemaId schemaId;
    
    /**
     * 命名空间map
     */
    protected Map<String, String> namespaceMap = new HashMap<String, String>();
    
    /**
     * AttributeTypeGroup集合
     */
    protected List<AttributeTypeGroup> attrTypeGroupList = new ArrayList<AttributeTypeGroup>();
    
    /**
     * xpathToMOTypeMap集合
     */
    protected Map<String, MOType> xpathToMOTypeMap = new HashMap<String, MOType>();
    
    /**
     * xpathToTypeMap集合
     */
    protected Map<String, Type> xpathToTypeMap = new HashMap<String, Type>();
    
    /**
     * 保存引用类型属性与它引用xpath的映射关系
     */
    protected Map<YangAttributeType, String> refTypeMap = new HashMap<YangAttributeType, String>();
    
    /**
     * schema文件路径
     */
    private String filePath;
    
    /**
     * schema的根节点名称
     */
    protected String rootName;
    
    /**
     * 构造函数
     * @param module module
     * @param path 文件路径
     */
    public YangSchema(Module module, String path)
    {
        // A YangModuleWrapper is replaced by its main module, so the feature name and the
        // yangNamespace entry come from the main module and not from the wrapper.
        Module moduleTmp = module;
        if (moduleTmp instanceof YangModuleWrapper)
        {
            moduleTmp = ((YangModuleWrapper)moduleTmp).getMainModule();
        }
        String schemaFeature = YangParser.toSchemaFeature(moduleTmp);
        // Only the feature slot of the id is filled from the module; the other string slots are
        // empty and the schema type is fixed to data.
        this.schemaId = new SchemaId("", "", schemaFeature, "", FeatureSchemaType.data, "vmf");
        this.filePath = path;
        // The root name is the same feature string, so getRootName and
        // getSchemaId().getFeature-style lookups agree.
        this.rootName = schemaFeature;
        // The empty prefix and targetNamespace map to the same URI, and getTargetNS reads the
        // targetNamespace entry; yangNamespace holds the module's own namespace as text.
        namespaceMap.put("", "http://www.huawei.com/netconf/vrp");
        namespaceMap.put("xs", "http://www.w3.org/2001/XMLSchema");
        namespaceMap.put("targetNamespace", "http://www.huawei.com/netconf/vrp");
        namespaceMap.put("yangNamespace", moduleTmp.getNamespace().toString());
    }
    
    /**
     * 添加attr到refTypeMap
     * @param attr 引用类型属性
     * @param relXpath 其引用的xpath
     */
    public void addToRefTypeMap(YangAttributeType attr, String relXpath)
    {
        // A HashMap keyed by the attribute, so putting an equal attribute again replaces its
        // earlier referenced xpath.
        this.refTypeMap.put(attr, relXpath);
    }
    
    /**
     * 添加xpath与type对应到map
     * @param xpath 路径
     * @param type type
     */
    public void addXpathToTypeMap(String xpath, Type type)
    {
        // A later call with the same xpath overwrites the earlier type, which getType then
        // returns.
        this.xpathToTypeMap.put(xpath, type);
    }
    
    @Override
    public Map<String, Type> getXpathToTypeMap()
    {
        // Returns the live map, so changes made by a caller are seen by getType.
        return this.xpathToTypeMap;
    }
    
    @Override
    public Schema getActionSchema()
    {
        return this.actionSchema;
    }
    
    @Override
    public List<MOType> getAllMOTypes()
    {
        List<MOType> allMOType = new ArrayList<MOType>();
        // A fresh list is returned, so callers may change it without touching the map; its order
        // follows HashMap iteration, not insertion.
        allMOType.addAll(xpathToMOTypeMap.values());
        return allMOType;
    }
    
    @Override
    public String getContentVersion()
    {
        return "1.0";
    }
    
    @Override
    public String getFormatVersion()
    {
        return "1.0";
    }
    
    @Override
    public List<AttributeType> getGlobalStateList()
    {
        List<AttributeType> globalStateMOTypeList = new ArrayList<AttributeType>();
        List<MOType> rootMOTypeList = getRootMOTypes();
        // Throws IndexOutOfBoundsException when no MOType has a null parent; with several roots
        // only the first in hash iteration order is used.
        MOType rootMOType = rootMOTypeList.get(0);
        List<AttributeType> rootAttributeTypeList = rootMOType.getAllAttributeTypeList();
        
        globalStateMOTypeList.addAll(rootAttributeTypeList);
        
        return globalStateMOTypeList;
    }
    
    @Override
    public Document getKeyrefDoc()
    {
        // Always null, so callers must handle a missing keyref document.
        return null;
    }
    
    @Override
    public List<String> getKeyrefXpath()
    {
        // A new empty list on each call, so callers can add to it without affecting this schema.
        return new ArrayList<String>();
    }
    
    @Override
    public MOType getMOType(String xpath)
    {
        return xpathToMOTypeMap.get(xpath);
    }
    
    @Override
    public Map<String, String> getNamespaceMap()
    {
        return namespaceMap;
    }
    
    @Override
    public List<MOType> getRootMOTypes()
    {
        List<MOType> rootMOTypeList = new ArrayList<MOType>();
        for (MOType tempMOType : xpathToMOTypeMap.values())
        {
            // A null parent is what marks an MOType as top level.
            if (null == tempMOType.getParent())
            {
                rootMOTypeList.add(tempMOType);
            }
        }
        return rootMOTypeList;
    }
    
    @Override
    public String getRootName()
    {
        return rootName;
    }
    
    @Override
    public SchemaId getSchemaId()
    {
        return schemaId;
    }
    
    /**
     * 获取SchemaPath
     * @return String SchemaPath
     */
    @Override
    public String getSchemaPath()
    {
        return filePath;
    }
    
    @Override
    public String getTargetNS()
    {
        // Reads the shared namespace map, so a change made through getNamespaceMap changes this
        // result.
        return namespaceMap.get("targetNamespace");
    }
    
    @Override
    public Type getType(String xpath)
    {
        return xpathToTypeMap.get(xpath);
    }
    
    @Override
    public XMLSchema getXmlSchema()
    {
        return null;
    }
    
    /**
     * Capability information has no effect here; the schema stays as built.
     */
    @Override
    public void reduce(FeatureCapaInfo capInfo)
    {
    }
    
    @Override
    public void setActionSchema(Schema actionSchema)
    {
        this.actionSchema = actionSchema;
    }
    
    @Override
    public XMLSchema getMethodSchema()
    {
        return null;
    }
    
    /**
     * 获得refTypeMap
     * @return refTypeMap
     */
    public Map<YangAttributeType, String> getRefTypeMap()
    {
        return refTypeMap;
    }
}
