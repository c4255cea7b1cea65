/*
 * Base for schema-backed types: the constructor reads the xpath, short name and namespace from a
 * SchemaNode and registers the node's annotation with the schema's XML schema under that xpath.
 * getAnnotation parses the annotation map once and caches it, but rebuilds and re-registers the
 * value replace map on every call. isMandatory and isAutoDeleteChildren read their flags from that
 * map. Property types are built lazily from the node's attribute groups, and createSimpleClone
 * makes a shallow copy with its own collections, no parent and a new schema.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractType implements Type, Cloneable
{
    /**
     * 类型的注释信息
     */
    protected Map<String, String> annotations = null;
    
    /**
     * 值替换信息列表
     * 
     * key:值信息
     * value:替换信息
     */
    protected Map<String, String> valueReplaceMap = null;

    /**
     * 是否是可选的,默认值为false
     */
    protected boolean isOption = false;

    /**
     * 和当前类型关联的KeyRef列表
     */
    protected List<KeyRef> keyRefList = new ArrayList<KeyRef>();

    /**
     * 日志
     */
    protected Logger logger = LoggerFactory.getLogger(AbstractType.class);

    /**
     * 当前类型的名称,短名称，不带名字空间
     */
    protected String name;

    /**
     * 当前类型的名字空间
     */
    protected String namespace;

    /**
     * 父节点
     */
    protected MOType parentMOType;

    /**
     * 属性列表
     */
    protected List<PropertyType> propTypeList = Collections.synchronizedList(new ArrayList<PropertyType>());

    /**
     * 当前节点对应的Schema对象
     */
    protected Schema schema;

    /**
     * 当前类型对应的SchemaNode对象
     */
    protected SchemaNode schemaNode;

    /**
     * xpath地址,带名字空间
     */
    protected String xpath;

    /**
     * 构造函数
     * 
     * @param schema
     *            Schema对象
     * @param elementNode
     *            Schema节点
     */
    protected AbstractType(Schema schema, SchemaNode elementNode)
    {
        this.schema = schema;
        schemaNode = elementNode;
        // The xpath is read once here, so a later change to the node's xpath does not reach this
        // type.
        this.xpath = elementNode.getXPath();
        this.name = elementNode.getName();
        this.namespace = schemaNode.getTargetNS();
        // Registers the annotation so later getAnnotationElement(xpath) calls can find it; the
        // schema must already have an XML schema.
        this.schema.getXmlSchema().addAnnotation(this.xpath, schemaNode.getAnnotation());
    }

    @Override
    public boolean addKeyRef(KeyRef keyref)
    {
        if (null == keyref)
        {
            return false;
        }
        // A duplicate (by equals) is not added again but still returns true; only null returns
        // false.
        if (!keyRefList.contains(keyref))
        {
            keyRefList.add(keyref);
        }
        return true;

    }

    /**
     * 填充值替换Map
     */
    private void initValueReplaceMap()
    {
        
        // Looks in the schema's XML schema first, then the node's own schema, then parses the
        // node's raw annotation text.
        Element element = null == schema.getXmlSchema() ? null : schema.getXmlSchema()
                .getAnnotationElement(xpath);
        
        if (element == null)
        {
            element = schemaNode.getSchema().getAnnotationElement(xpath);
            if (element == null)
            {
                String annotation = schemaNode.getAnnotation();
                element = TextTools.getAnnotationElement(annotation);
            }
        }
        
        // The result is stored on this type and registered again under the xpath on every call,
        // replacing the earlier map.
        valueReplaceMap = TextTools.getValueReplaceInfo(element);
        schema.getXmlSchema().addValueReplaceMap(xpath, valueReplaceMap);
    }

    @Override
    public Map<String, String> getAnnotation()
    {
        // Parsed once and cached, so an annotation registered later under this xpath is not seen.
        if (null == annotations)
        {
            annotations = TextTools.getAnnotationInfo(schema.getXmlSchema().getAnnotationElement(xpath));
        }
        // Runs on every call, so getValueReplaceMap stays null until getAnnotation (or
        // isMandatory, isAutoDeleteChildren or a clone) has run at least once.
        initValueReplaceMap();
        return annotations;
    }

    @Override
    public List<KeyRef> getKeyRefs()
    {
        return keyRefList;

    }

    @Override
    public int getMaxOccurs()
    {
        return schemaNode.getMaxOccurs();
    }

    @Override
    public int getMinOccurs()
    {
        return schemaNode.getMinOccurs();
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getNamespace()
    {
        return namespace;
    }

    @Override
    public MOType getParent()
    {
        return parentMOType;
    }

    @Override
    public List<PropertyType> getPropTypeList()
    {
        // Filled only while empty; a node with no attribute groups is scanned again on each call.
        if(CommonUtil.isEmpty(propTypeList))
        {
            initPropTypeList();
        }
        return propTypeList;
    }

    @Override
    public PropertyType getPropType(String propXpath)
    {
        // Does not trigger the lazy fill, so it returns null for every xpath until getPropTypeList
        // has loaded the list.
        if(!CommonUtil.isEmpty(propTypeList))
        {
            for(PropertyType prop : propTypeList)
            {
                if(prop.getXPath().equals(propXpath))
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
        return schema;
    }

    @Override
    public SchemaNode getSchemaNode()
    {
        return schemaNode;
    }

    @Override
    public String getXPath()
    {
        return xpath;
    }

    public boolean isAutoDeleteChildren()
    {
        // A missing key gives false, and Boolean.valueOf is true only for "true" in any case, so
        // "yes" or "1" also give false.
        String autoDeleteChildren = getAnnotation().get("autoDeleteChildren");
        if (null == autoDeleteChildren)
        {
            return false;
        }
        return Boolean.valueOf(autoDeleteChildren);
    }

    @Override
    public boolean isChoice()
    {
        return schemaNode.isChoice();
    }

    @Override
    public boolean isMandatory()
    {
        String mandatory = getAnnotation().get("mandatory");
        if (null == mandatory)
        {
            return false;
        }
        return Boolean.valueOf(mandatory);
    }

    @Override
    public boolean isOption()
    {
        // Optional when flagged or when the node allows zero occurrences.
        return this.isOption || 0 == getMinOccurs();
    }

    @Override
    public void setKeyRefs(List<KeyRef> keyrefs)
    {
        if(!CommonUtil.isEmpty(keyRefList))
        {
            keyRefList = null;
        }
        // The caller's list is used directly, so later changes to it show up here; a null argument
        // leaves keyRefList null.
        this.keyRefList = keyrefs;
    }

    @Override
    public void setParent(MOType parentMOType)
    {
        this.parentMOType = parentMOType;
    }

    protected Object createSimpleClone(Schema schema)
    {
        AbstractType type = null;
        try
        {
            type = (AbstractType) super.clone();
            // getAnnotation also refreshes the source's value replace map. The annotation, key
            // reference and property lists are copied, so the clone's collections are independent,
            // but schemaNode and valueReplaceMap are shared.
            type.annotations = new HashMap<String, String>(getAnnotation());
            type.keyRefList = new ArrayList<KeyRef>(keyRefList);
            type.parentMOType = null;
            // The copy is a plain ArrayList and not the synchronized list the field starts with.
            type.propTypeList = new ArrayList<PropertyType>(propTypeList);
            type.schema = schema;
            type.schemaNode = schemaNode;
        }
        catch (CloneNotSupportedException e)
        {
            // The error is only logged and null is returned.
            logger.error("clone error.", e);
        }
        return type;
    }

    protected void setSchema(Schema schema)
    {
        this.schema = schema;
    }
    
    /**
     * 初始化PropertyType列表
     */
    private void initPropTypeList()
    {
        List<SchemaNode> attrGroupList = this.schemaNode.getAttributeGroupList();
        if(CommonUtil.isEmpty(attrGroupList))
        {
            return;
        }
        for(SchemaNode node : attrGroupList)
        {
            if (node == null)
            {
                continue;
            }
            // Each non-null attribute group node becomes a PropertyTypeImpl bound to this type's
            // current schema; null entries are skipped.
            propTypeList.add(new PropertyTypeImpl(schema, node));
        }
    }

    @Override
    public Map<String, String> getValueReplaceMap()
    {
        return valueReplaceMap;
    }
}
