/*
 * Wraps an existing Schema and lays types added later, keyed by xpath, over it. The overlay maps
 * stay null until the first addType or setType, so until then every lookup goes straight to the
 * wrapped schema. After that, getMOType, getType, getAllMOTypes and getRootMOTypes look in the
 * overlay first and fall back to the wrapped schema. Each added type is pointed back at this
 * wrapper through setSchema. Cut xpaths gather in a list and are matched as path prefixes, and the
 * check also walks down through nested wrappers; the other metadata getters pass straight through.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.XMLTools;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaWrapper;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangMOType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSchemaWrapper implements SchemaWrapper
{
    /**
     * Filled only by addCutXpaths and never cleared here, so duplicates are kept and the list only
     * grows.
     */
    private List<String> cutXpathList = new ArrayList<>();
    private static final Logger LOGGER =
        LoggerFactory.getLogger(AbstractSchemaWrapper.class);
    /**
     * 原始的Schema对象
     */
    private Schema originalSchema;
    /**
     * 用于存放单独添加的MOType对象的Map 键：MOType的xpath值：MOType对象实例
     */
    private Map<String, MOType> xpathToMOTypeMap;
    /**
     * 用于存放单独添加的Type对象的Map 键：type的xpath值：type对象实例
     */
    private Map<String, Type> xpathToTypeMap;
    
    /**
     * 构造函数
     * 
     * @param schema Schema对象
     */
    protected AbstractSchemaWrapper(Schema schema)
    {
        originalSchema = schema;
    }
    

    @Override
    public void addCutXpaths(List<String> cutXpaths)
    {
        // A list that CommonUtil.isEmpty reports as empty adds nothing.
        if (CommonUtil.isEmpty(cutXpaths))
        {
            return;
        }
        this.cutXpathList.addAll(cutXpaths);
    }
    
    @Override
    public void addType(Type type)
    {
        // An MOType goes into both overlay maps, and any other type only into xpathToTypeMap. A
        // second type with the same xpath replaces the first.
        if (type instanceof MOType)
        {
            if (null == xpathToMOTypeMap)
            {
                xpathToMOTypeMap = new HashMap<String, MOType>();
            }
            xpathToMOTypeMap.put(type.getXPath(), (MOType) type);
        }
        if (null == xpathToTypeMap)
        {
            xpathToTypeMap = new HashMap<String, Type>();
        }
        xpathToTypeMap.put(type.getXPath(), type);
        // Points the type at this wrapper, so its own schema lookups see the overlay rather than
        // the wrapped schema.
        setSchema(type);
    }
    
    @Override
    public Schema getActionSchema()
    {
        return originalSchema.getActionSchema();
    }
    
    @Override
    public List<MOType> getAllMOTypes()
    {
        if (null == xpathToMOTypeMap)
        {
            return originalSchema.getAllMOTypes();
        }
        // The wrapped schema's types go in first and the overlay last, so an overlay entry with
        // the same key replaces the original. HashMap order means the returned list has no defined
        // order.
        Map<String, MOType> allMOType = new HashMap<String, MOType>();
        allMOType.putAll(XMLTools.list2Map(originalSchema.getAllMOTypes()));
        allMOType.putAll(xpathToMOTypeMap);
        return new ArrayList<MOType>(allMOType.values());
    }
    
    @Override
    public String getContentVersion()
    {
        return originalSchema.getContentVersion();
    }
    
    @Override
    public String getFormatVersion()
    {
        return originalSchema.getFormatVersion();
    }
    
    @Override
    public List<AttributeType> getGlobalStateList()
    {
        return originalSchema.getGlobalStateList();
    }
    
    @Override
    public Document getKeyrefDoc()
    {
        return originalSchema.getKeyrefDoc();
    }
    
    @Override
    public List<String> getKeyrefXpath()
    {
        return originalSchema.getKeyrefXpath();
    }
    
    @Override
    public MOType getMOType(String xpath)
    {
        if (null == xpathToMOTypeMap)
        {
            return originalSchema.getMOType(xpath);
        }
        // An overlay MOType shadows the wrapped schema's entry for that xpath; a miss falls back
        // to the wrapped schema.
        MOType moType = xpathToMOTypeMap.get(xpath);
        return null == moType ? originalSchema.getMOType(xpath) : moType;
    }

    @Override
    public Map<String, String> getNamespaceMap()
    {
        return originalSchema.getNamespaceMap();
    }
    
    
    @Override
    public Schema getOriginalSchema()
    {
        return originalSchema;
    }
    
    @Override
    public List<MOType> getRootMOTypes()
    {
        if (null == xpathToMOTypeMap)
        {
            return originalSchema.getRootMOTypes();
        }
        // Roots are the wrapped schema's roots plus any overlay MOType whose parent is still null.
        // An added child with setParent called is left out.
        Map<String, MOType> rootMOTypeList = new HashMap<String, MOType>();
        rootMOTypeList.putAll(XMLTools.list2Map(originalSchema.getRootMOTypes()));
        for (MOType tempMOType : xpathToMOTypeMap.values())
        {
            if (null == tempMOType.getParent())
            {
                rootMOTypeList.put(tempMOType.getXPath(), tempMOType);
            }
        }
        return new ArrayList<MOType>(rootMOTypeList.values());
    }
    
    @Override
    public String getRootName()
    {
        return originalSchema.getRootName();
    }
    
    @Override
    public SchemaId getSchemaId()
    {
        return originalSchema.getSchemaId();
    }
    
    @Override
    public String getSchemaPath()
    {
        return originalSchema.getSchemaPath();
    }
    
    @Override
    public String getTargetNS()
    {
        return originalSchema.getTargetNS();
    }
    
    @Override
    public Type getType(String xpath)
    {
        if (null == xpathToTypeMap)
        {
            return originalSchema.getType(xpath);
        }
        Type type = xpathToTypeMap.get(xpath);
        return null == type ? originalSchema.getType(xpath) : type;
    }
    
    /**
     * Returns the live internal map, which is null until the first addType or setType.
     */
    @Override
    public Map<String, Type> getXpathToTypeMap()
    {
        return xpathToTypeMap;
    }
    
    @Override
    public boolean isSpecialXpathCuted(String xpath)
    {

        // A cut of "/a/b" cuts "/a/b" and "/a/b/c", but not the sibling "/a/bc". A null xpath
        // throws here when the list is not empty.
        for(String cutXpath : cutXpathList)
        {
            if(xpath.equals(cutXpath)
                || xpath.startsWith(cutXpath.endsWith("/") ? cutXpath : cutXpath + "/"))
            {
                return true;
            }
        }
        // When this wrapper's own list does not match, the wrapped schema is asked if it is a
        // wrapper too, so cuts made at any level of nesting are honoured.
        if (originalSchema instanceof SchemaWrapper)
        {
            return ((SchemaWrapper)originalSchema).isSpecialXpathCuted(xpath);
        }
        return false;
    }
    
    @Override
    public void reduce(FeatureCapaInfo capInfo)
    {
        originalSchema.reduce(capInfo);
    }
    
    @Override
    public void setOriginalSchema(Schema originalSchema)
    {
        this.originalSchema = originalSchema;
    }
    
    @Override
    public void setType(Type type)
    {
        // A null type is ignored here, and the map order is the reverse of addType, but both maps
        // end up with the same contents.
        if (null == type)
        {
            return;
        }
        if (null == xpathToTypeMap)
        {
            xpathToTypeMap = new HashMap<String, Type>();
        }
        xpathToTypeMap.put(type.getXPath(), type);
        if (type instanceof MOType)
        {
            if (null == xpathToMOTypeMap)
            {
                xpathToMOTypeMap = new HashMap<String, MOType>();
            }
            xpathToMOTypeMap.put(type.getXPath(), (MOType) type);
        }
        setSchema(type);
    }
    
    /**
     * Each branch casts to a class with its own setSchema(Schema). A type of any other class is
     * only logged and keeps its old schema.
     */
    private void setSchema(Type type)
    {
        if (type instanceof AbstractType)
        {
            ((AbstractType) type).setSchema(this);
        }
        else if (type instanceof AbstractCustomType)
        {
            ((AbstractCustomType) type).setSchema(this);
        }
        else if (type instanceof YangMOType)
        {
            ((YangMOType) type).setSchema(this);
        }
        else if (type instanceof YangAttributeType)
        {
            ((YangAttributeType) type).setSchema(this);
        }
        else if (type instanceof YangAttributeTypeGroup)
        {
            ((YangAttributeTypeGroup) type).setSchema(this);
        }
        else
        {
            LOGGER.info("type class is error. typeClass=" + type.getClass());
        }
    }
}
