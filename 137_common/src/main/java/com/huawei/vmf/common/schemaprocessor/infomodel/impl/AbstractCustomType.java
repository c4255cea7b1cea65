/*
 * Wraps an original Type and answers most queries by delegating to it, while letting callers
 * override a few facets locally: annotations, access level through the "access" annotation,
 * occurrence bounds, parent and xpath. The local override fields are consulted first, and the
 * original is used whenever a field holds its unset value. Each constructor records the original,
 * then registers the wrapper with its schema through initSchema. createSimpleClone produces
 * shallow copies bound to another schema.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaWrapper;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangSchema;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCustomType implements CustomType, Cloneable
{
    protected Map<String, String> annotations = new HashMap<String, String>();
    
    protected Map<String, String> valueReplMap = new HashMap<String, String>();
    
    protected Logger logger = LoggerFactory.getLogger(AbstractCustomType.class);
    
    /**
     * -2 means not overridden, so getMaxOccurs and getMinOccurs fall back to the original; setting
     * -2 again restores delegation.
     */
    protected int maxOccurs = -2;
    
    protected int minOccurs = -2;
    
    protected Type originalType;
    
    protected Schema schema;
    
    /**
     * Set only by setParent and cleared in clones; null means getParent uses the original's
     * parent.
     */
    private MOType virtualParent;
    
    /**
     * When non-null, replaces the original's xpath in getXPath, and clones keep it.
     */
    private String virtualXpath = null;
    
    protected AbstractCustomType(Type originalType)
    {
        this.originalType = originalType;
        // Runs inside the constructor, so a wrapper that gets registered is handed this before
        // subclass field initializers have run.
        initSchema(null);
    }
    
    protected AbstractCustomType(Type originalType, Schema schema)
    {
        this.originalType = originalType;
        initSchema(schema);
    }
    
    protected AbstractCustomType(Type originalType, String xpath, Schema schema)
    {
        this.originalType = originalType;
        this.virtualXpath = xpath;
        initSchema(schema);
    }
    
    @Override
    public boolean addKeyRef(KeyRef keyref)
    {
        return originalType.addKeyRef(keyref);
    }
    
    @Override
    public AccessLevel getAccessLevel()
    {
        String accessLevelAnnotation = annotations.get("access");
        // A non-empty "access" annotation, converted by CommonUtil.valueOf, takes precedence over
        // the original's level. getOriginAccessLevel always returns the original's level.
        return CommonUtil.isEmpty(accessLevelAnnotation) ? originalType.getAccessLevel() : CommonUtil.valueOf(AccessLevel.class, accessLevelAnnotation);
    }
    
    @Override
    public Map<String, String> getAnnotation()
    {
        // Returns a new merged map in which local annotations win over the original's on the same
        // key.
        Map<String, String> annotationsTmp = new HashMap<String, String>();
        annotationsTmp.putAll(originalType.getAnnotation());
        annotationsTmp.putAll(annotations);
        return annotationsTmp;
    }
    
    @Override
    public Map<String, String> getValueReplaceMap()
    {
        // Copies the original's entries into the field on every call, overwriting local entries
        // with the same key. It returns the field itself rather than a copy.
        Map<String, String> map = originalType.getValueReplaceMap();
        if (null != map)
        {
            this.valueReplMap.putAll(map);
        }
        return valueReplMap;
    }
    
    @Override
    public List<KeyRef> getKeyRefs()
    {
        return originalType.getKeyRefs();
    }
    
    @Override
    public int getMaxOccurs()
    {
        return -2 == maxOccurs ? originalType.getMaxOccurs() : maxOccurs;
    }
    
    @Override
    public int getMinOccurs()
    {
        return -2 == minOccurs ? originalType.getMinOccurs() : minOccurs;
    }
    
    @Override
    public String getName()
    {
        return originalType.getName();
    }
    
    @Override
    public String getNamespace()
    {
        return originalType.getNamespace();
    }
    
    @Override
    public AccessLevel getOriginAccessLevel()
    {
        return originalType.getAccessLevel();
    }
    
    @Override
    public MOType getParent()
    {
        return null == virtualParent ? originalType.getParent() : virtualParent;
    }
    
    @Override
    public List<PropertyType> getPropTypeList()
    {
        return originalType.getPropTypeList();
    }
    
    @Override
    public PropertyType getPropType(String propXpath)
    {
        if (!CommonUtil.isEmpty(originalType.getPropTypeList()))
        {
            for (PropertyType prop : originalType.getPropTypeList())
            {
                if (prop.getXPath().equals(propXpath))
                {
                    return prop;
                }
            }
        }
        return null;
    }
    
    @Override
    public Schema getSchema()
    {
        // The stored schema is used only when there is no original type; otherwise the original's
        // schema wins, even over one passed to the constructor.
        return null == originalType ? schema : originalType.getSchema();
    }
    
    @Override
    public SchemaNode getSchemaNode()
    {
        return originalType.getSchemaNode();
    }
    
    @Override
    public String getXPath()
    {
        if (null != virtualXpath)
        {
            return virtualXpath;
        }
        return originalType.getXPath();
    }
    
    @Override
    public boolean isChoice()
    {
        return originalType.isChoice();
    }
    
    @Override
    public boolean isMandatory()
    {
        return originalType.isMandatory();
    }
    
    @Override
    public boolean isOption()
    {
        return originalType.isOption();
    }
    
    @Override
    public void setAnnotation(String annotationName, String annotationValue)
    {
        annotations.put(annotationName, annotationValue);
    }
    
    @Override
    public void setKeyRefs(List<KeyRef> keyrefs)
    {
        originalType.setKeyRefs(keyrefs);
    }
    
    @Override
    public void setMaxOccurs(int maxOccurs)
    {
        this.maxOccurs = maxOccurs;
    }
    
    @Override
    public void setMinOccurs(int minOccurs)
    {
        this.minOccurs = minOccurs;
    }
    
    @Override
    public void setParent(MOType parentMOType)
    {
        virtualParent = parentMOType;
    }
    
    /**
     * 创建简单拷贝
     *
     * @param schema 新schema
     * @return 新schema对应的对象拷贝
     */
    protected Object createSimpleClone(Schema schema)
    {
        // super.clone copies fields shallowly. Annotations get a new map, the schema is swapped
        // and the parent override is dropped, while valueReplMap, the occurrence overrides and
        // virtualXpath carry over. If cloning fails, the error is logged and null is returned.
        AbstractCustomType customType = null;
        try
        {
            customType = (AbstractCustomType) super.clone();
            customType.annotations = new HashMap<String, String>(annotations);
            customType.schema = schema;
            customType.originalType = originalType;
            customType.virtualParent = null;
        }
        catch (CloneNotSupportedException e)
        {
            logger.error("clone error.", e);
        }
        return customType;
    }
    
    /**
     * 设置schema
     * 
     * @param schema
     *            schema模型抽象
     */
    protected void setSchema(Schema schema)
    {
        this.schema = schema;
    }
    
    /**
     * 初始化schema
     * 
     * @param schema 模型实现对象
     */
    private void initSchema(Schema schema)
    {
        // A given schema is always stored. SchemaImpl and YangSchema are only stored, while any
        // other schema is cast to SchemaWrapper and gets this type registered; a schema of none of
        // these kinds makes the cast throw ClassCastException.
        if (null != schema)
        {
            this.schema = schema;
            if (schema instanceof SchemaImpl || schema instanceof YangSchema)
            {
                logger.info("initSchema has occured a exception,the class of schema is SchemaImpl.");
                return;
            }
            ((SchemaWrapper) schema).setType(this);
        }
        else
        {
            // Without a schema, the original type's schema is adopted and handled the same way;
            // with no original type, nothing is set.
            if (null != this.originalType)
            {
                Schema originalSchema = originalType.getSchema();
                this.schema = originalSchema;
                if (originalSchema instanceof SchemaImpl || originalSchema instanceof YangSchema)
                {
                    logger.info("initSchema has occured a exception,the class of originalSchema is SchemaImpl.");
                    return;
                }
                ((SchemaWrapper)originalSchema).setType(this);
            }
        }
    }
    
}
