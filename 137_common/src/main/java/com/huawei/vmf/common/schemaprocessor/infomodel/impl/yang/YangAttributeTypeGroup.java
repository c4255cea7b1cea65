/*
 * Holds one YANG attribute-type group's child types in insertion-ordered maps keyed by xpath.
 * subTypeList is the primary store, filled by setAllTypes. initSubTypes spreads its entries into
 * derived maps for attributes, keys, conf, state, properties, child MO types, nested groups and
 * non-group children. Most getters run initSubTypes lazily when their own map is empty and return
 * copies, so setAllTypes must come first. Self-children are subTypeList minus the types reported
 * by nested groups. createSimpleCopy yields a clone with empty child storage.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.XMLTools;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YangAttributeTypeGroup implements AttributeTypeGroup, Cloneable
{

    protected Logger logger = LoggerFactory.getLogger(YangAttributeTypeGroup.class);

    /**
     * 类型节点xpath
     */
    protected String xpath;

    /**
     * 类型节点的名称。
     */
    protected String name;

    protected String namespace;

    /**
     * 所属Schema
     */
    private Schema schema = null;

    /**
     * 上一级MO节点，跟类型节点最近的MO父节点
     */
    protected MOType parentMOType;

    /**
     * 属性类型组集合，以xpath为key。
     */
    protected Map<String, AttributeTypeGroup> attributeTypeGroupList = new LinkedHashMap<String, AttributeTypeGroup>();

    /**
     * 属性类型集合，以xpath为key。
     */
    protected Map<String, AttributeType> attributeTypeList = new LinkedHashMap<String, AttributeType>();

    /**
     * 属性类型属性类型集合，以path为key。
     */
    protected Map<String, PropertyType> propertyTypeList = new LinkedHashMap<String, PropertyType>();

    /**
     * 子MOType集合，以xpath为key。
     */
    protected Map<String, MOType> childrenMOType = new LinkedHashMap<String, MOType>();

    /**
     * 运维或参数类型属性集合，以xpath为key。
     */
    protected Map<String, AttributeType> confList = new LinkedHashMap<String, AttributeType>();

    /**
     * 关键字类型属性集合，以xpath为key。
     */
    protected Map<String, AttributeType> keyList = new LinkedHashMap<String, AttributeType>();

    /**
     * 状态类型属性集合，以xpath为key。
     */
    protected Map<String, AttributeType> stateList = new LinkedHashMap<String, AttributeType>();

    /**
     * 子类型集合，以xpath为key。
     */
    protected Map<String, Type> subTypeList = new LinkedHashMap<String, Type>();

    /**
     * 本身子节点集合类型，以xpath为key。
     */
    private Map<String, Type> selfChildrenTypes = new LinkedHashMap<String, Type>();

    /**
     * 操作类型集合，以操作类型为key
     */
    private Map<ActionType, Map<String, Type>> actionTypes = new HashMap<ActionType, Map<String, Type>>();

    /**
     * 子MOType集合，以xpath为key。
     */
    private Map<String, MOType> refMOTypeList = new LinkedHashMap<String, MOType>();

    /**
     * 子MOType集合，以xpath为key。
     */
    private Map<String, MOType> unrefMOTypeList = new LinkedHashMap<String, MOType>();

    /**
     * 除属性类型组下子节点集合，以xpath为key。
     */
    protected Map<String, Type> noGroupSubTypeList = new LinkedHashMap<String, Type>();

    /**
     * 关联属性类型集合。
     */
    protected List<KeyRef> keyRefList = new ArrayList<KeyRef>();

    /**
     * 与该类型相关的注释集合
     */
    protected Map<String, String> annotations = new HashMap<String, String>();

    public void addMethod(String methodName, Type methodType)
    {}

    /**
     * Ignores null groups and groups whose xpath does not contain this group's xpath as a
     * substring. A group matching an existing one by name and xpath has its attribute types merged
     * into that one. Otherwise the new group is stored after receiving the child MO types under
     * its path.
     */
    public void addAttributeTypeGroup(AttributeTypeGroup attributeTypeGroup)
    {
        if (null == attributeTypeGroup)
        {
            return;
        }
        // Group必须是本SchemaNode及其子节点路径的组成部分，否则不添加
        if (!attributeTypeGroup.getXPath().contains(xpath))
        {
            return;
        }

        String newAttrTypeGroupName = attributeTypeGroup.getName();
        String newAttrTypeGroupXpath = attributeTypeGroup.getXPath();
        List<AttributeType> newAttrTypeList = attributeTypeGroup.getAllAttributeTypeList();

        for (AttributeTypeGroup attrTypeGroup : attributeTypeGroupList.values())
        {
            if (attrTypeGroup.getName().equals(newAttrTypeGroupName)
                && attrTypeGroup.getXPath().equals(newAttrTypeGroupXpath))
            {
                for (AttributeType newAttrType : newAttrTypeList)
                {
                    attrTypeGroup.addAttributeType(newAttrType);
                }
                return;
            }
        }

        initAttrTypeGroupSubMOType(attributeTypeGroup);
        attributeTypeGroupList.put(attributeTypeGroup.getXPath(), attributeTypeGroup);
    }

    /**
     * A group with no attributes reruns initSubTypes on every call. Xpath keys make the repeated
     * puts overwrite rather than duplicate.
     */
    public List<AttributeType> getAllAttributeTypeList()
    {
        if (CommonUtil.isEmpty(attributeTypeList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeType>(attributeTypeList.values());
    }

    public List<PropertyType> getAllAttributePropertyTypeList()
    {
        if (CommonUtil.isEmpty(propertyTypeList))
        {
            initSubTypes();
        }
        return new ArrayList<PropertyType>(propertyTypeList.values());
    }

    /**
     * Unlike the list getter, this does not trigger initSubTypes, so it is empty until some other
     * getter has loaded the maps.
     */
    public Map<String, PropertyType> getAllPropertyTypesMap()
    {
        return new LinkedHashMap<String, PropertyType>(propertyTypeList);
    }

    public List<Type> getAllTypes()
    {
        return new ArrayList<Type>(subTypeList.values());
    }

    public Map<String, Type> getAllTypesMap()
    {
        return new LinkedHashMap<String, Type>(subTypeList);
    }

    /**
     * Matches case-insensitively, unlike getAttrType and getPropType.
     */
    public AttributeTypeGroup getAttributeTypeGroup(String xpath)
    {
        if (CommonUtil.isEmpty(attributeTypeGroupList))
        {
            initSubTypes();
        }

        for (AttributeTypeGroup attrGroup : attributeTypeGroupList.values())
        {
            if (attrGroup.getXPath().equalsIgnoreCase(xpath))
            {
                return attrGroup;
            }
        }
        return null;
    }

    public List<AttributeTypeGroup> getAttributeTypeGroupList()
    {
        if (CommonUtil.isEmpty(attributeTypeGroupList))
        {
            initSubTypes();
        }

        return new ArrayList<AttributeTypeGroup>(attributeTypeGroupList.values());
    }

    /**
     * Own attributes are searched first, by exact xpath. Nested groups are searched after, in
     * insertion order.
     */
    public AttributeType getAttrType(String xpath)
    {
        List<AttributeType> attrTypeList = getAllAttributeTypeList();
        for (AttributeType attrType : attrTypeList)
        {
            if (attrType.getXPath().equals(xpath))
            {
                return attrType;
            }
        }

        for (AttributeTypeGroup attrTypeGroup : attributeTypeGroupList.values())
        {
            AttributeType attrType = attrTypeGroup.getAttrType(xpath);
            if (null != attrType)
            {
                return attrType;
            }
        }

        return null;
    }

    /**
     * keyList and propertyTypeList are cleared as well, so a removed key attribute is no longer
     * listed by getKeyAttributeTypeList.
     */
    public void removeAttrType(String xpath)
    {
        AttributeType removedAttrType = attributeTypeList.remove(xpath);
        keyList.remove(xpath);
        if (null != removedAttrType && !CommonUtil.isEmpty(removedAttrType.getPropTypeList()))
        {
            for (PropertyType prop : removedAttrType.getPropTypeList())
            {
                propertyTypeList.remove(prop.getXPath());
            }
        }
        confList.remove(xpath);
        stateList.remove(xpath);
        noGroupSubTypeList.remove(xpath);
        // Removing from subTypeList too keeps a later initSubTypes from re-adding the attribute.
        subTypeList.remove(xpath);
    }

    public void removeMOType(String xpath)
    {
        selfChildrenTypes.remove(xpath);
        childrenMOType.remove(xpath);
        noGroupSubTypeList.remove(xpath);
        // The MO type is not removed from nested groups that received it through
        // addAttributeTypeGroup.
        subTypeList.remove(xpath);
    }

    public List<AttributeType> getConfList()
    {
        if (CommonUtil.isEmpty(confList))
        {
            initSubTypes();
        }

        return new ArrayList<AttributeType>(confList.values());
    }

    public MOType getDirectChildMOType(String xpath)
    {
        if (CommonUtil.isEmpty(childrenMOType))
        {
            initSubTypes();
        }
        for (MOType childMOType : childrenMOType.values())
        {
            if (childMOType.getXPath().equals(xpath))
            {
                return childMOType;
            }
        }

        return null;
    }

    // 获取AttributeTypeGroup下一级属性和MO子节点
    public List<Type> getDirectChildren()
    {
        if (CommonUtil.isEmpty(noGroupSubTypeList))
        {
            initSubTypes();
        }

        return new ArrayList<Type>(noGroupSubTypeList.values());
    }

    /**
     * 获取AttributeTypeGroup下一级MO子节点
     */
    @Override
    public List<MOType> getDirectChildrenMOType()
    {
        if (CommonUtil.isEmpty(childrenMOType))
        {
            initSubTypes();
        }

        return new ArrayList<MOType>(childrenMOType.values());
    }

    /**
     * 获取AttributeTypeGroup下一级MO子节点Xpath
     */
    @Override
    public List<String> getDirectChildrenMOTypeXPath()
    {
        if (CommonUtil.isEmpty(childrenMOType))
        {
            initSubTypes();
        }

        List<String> directChildrenXpath = new ArrayList<String>(childrenMOType.values().size());

        for (MOType motype : childrenMOType.values())
        {
            directChildrenXpath.add(motype.getXPath());
        }
        return directChildrenXpath;
    }

    public List<AttributeType> getKeyAttributeTypeList()
    {
        if (CommonUtil.isEmpty(keyList))
        {
            initSubTypes();
        }

        return new ArrayList<AttributeType>(keyList.values());
    }

    public Type getMethod(String methodName)
    {
        return null;
    }

    public Map<String, Type> getMethods()
    {
        return null;
    }

    /**
     * Keeps only groups that are direct self-children, via isSelfChild.
     */
    public List<AttributeTypeGroup> getSelfAttrTypeGroups()
    {
        if (CommonUtil.isEmpty(attributeTypeGroupList))
        {
            initSubTypes();
        }

        List<AttributeTypeGroup> selfAttrTypeGroups = new ArrayList<AttributeTypeGroup>();
        for (AttributeTypeGroup attrTypeGroup : attributeTypeGroupList.values())
        {
            if (isSelfChild(attrTypeGroup))
            {
                selfAttrTypeGroups.add(attrTypeGroup);
            }
        }
        return selfAttrTypeGroups;
    }

    /**
     * All attributes minus those owned by nested groups. List.remove drops the first equal element
     * for each nested attribute.
     */
    public List<AttributeType> getSelfAttrTypes()
    {
        List<AttributeType> resultAttributeTypeList = new ArrayList<AttributeType>();
        resultAttributeTypeList.addAll(getAllAttributeTypeList());
        for (AttributeTypeGroup attrTypeGroup : attributeTypeGroupList.values())
        {
            for (AttributeType attributeType : attrTypeGroup.getAllAttributeTypeList())
            {
                resultAttributeTypeList.remove(attributeType);
            }
        }
        return resultAttributeTypeList;
    }

    public List<Type> getSelfChildren()
    {
        if (CommonUtil.isEmpty(selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }

        return new ArrayList<Type>(selfChildrenTypes.values());
    }

    public Map<String, Type> getSelfChildrenMap()
    {
        return new LinkedHashMap<String, Type>(selfChildrenTypes);
    }

    public List<AttributeType> getSelfConfList()
    {
        // Conf filter applied to getSelfAttrTypes, so attributes inside nested groups are
        // excluded.
        return getConfList(getSelfAttrTypes());
    }

    public List<AttributeType> getSelfStateList()
    {
        return getStateList(getSelfAttrTypes());
    }

    public List<AttributeType> getStateList()
    {
        if (CommonUtil.isEmpty(stateList))
        {
            initSubTypes();
        }

        return new ArrayList<AttributeType>(stateList.values());
    }

    /**
     * Checks direct children by key, then recurses into each ComplexType child. Empty or null
     * xpath gives false.
     */
    public boolean hasDescendant(String xpath)
    {
        if (CommonUtil.isEmpty(xpath))
        {
            return false;
        }

        if (subTypeList.containsKey(xpath))
        {
            return true;
        }

        for (Type childType : subTypeList.values())
        {
            if (childType instanceof ComplexType && ((ComplexType)childType).hasDescendant(xpath))
            {
                return true;
            }
        }
        return false;
    }

    public boolean isAutoDeleteChildren()
    {
        // Boolean.valueOf yields true only for "true", ignoring case; any other text gives false.
        String autoDeleteChildren = (String)getAnnotation().get("autoDeleteChildren");
        if (null == autoDeleteChildren)
        {
            return false;
        }
        return Boolean.valueOf(autoDeleteChildren);
    }

    public boolean isZOType()
    {
        // Returns false as written, since getMinOccurs returns 1.
        return 0 == getMinOccurs() && 1 == getMaxOccurs();
    }

    public PropertyType getPropType(String xpath)
    {
        List<PropertyType> propTypeList = this.getAllAttributePropertyTypeList();
        for (PropertyType propType : propTypeList)
        {
            if (propType.getXPath().equals(xpath))
            {
                return propType;
            }
        }

        return null;
    }

    /**
     * A keyref already present by equals is not added again, but the call still returns true; only
     * null returns false.
     */
    public boolean addKeyRef(KeyRef keyref)
    {
        if (null == keyref)
        {
            return false;
        }
        if (!keyRefList.contains(keyref))
        {
            keyRefList.add(keyref);
        }
        return true;
    }

    /**
     * Shallow clone whose annotations and keyRefList are copied. The schema is set to the
     * argument, the parent is cleared, and the xpath-keyed maps are replaced with empty ones. The
     * copy therefore has no children until setAllTypes is called on it. Returns null if cloning
     * fails.
     */
    public Object createSimpleCopy(Schema schema)
    {
        YangAttributeTypeGroup attributeTypeGroup = null;
        try
        {
            attributeTypeGroup = (YangAttributeTypeGroup)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            logger.error("YangAttributeTypeGroup clone error.", e);
        }

        if (attributeTypeGroup == null)
        {
            return attributeTypeGroup;
        }

        attributeTypeGroup.annotations = new HashMap<String, String>(this.annotations);
        attributeTypeGroup.keyRefList = new ArrayList<KeyRef>(this.keyRefList);
        attributeTypeGroup.schema = schema;
        attributeTypeGroup.parentMOType = null;

        attributeTypeGroup.attributeTypeGroupList = new LinkedHashMap<String, AttributeTypeGroup>();
        attributeTypeGroup.attributeTypeList = new LinkedHashMap<String, AttributeType>();
        attributeTypeGroup.propertyTypeList = new LinkedHashMap<String, PropertyType>();
        attributeTypeGroup.childrenMOType = new LinkedHashMap<String, MOType>();
        attributeTypeGroup.confList = new LinkedHashMap<String, AttributeType>();
        attributeTypeGroup.keyList = new LinkedHashMap<String, AttributeType>();
        attributeTypeGroup.noGroupSubTypeList = new LinkedHashMap<String, Type>();
        attributeTypeGroup.stateList = new LinkedHashMap<String, AttributeType>();
        attributeTypeGroup.subTypeList = new LinkedHashMap<String, Type>();
        attributeTypeGroup.selfChildrenTypes = new LinkedHashMap<String, Type>();

        return attributeTypeGroup;
    }

    @Override
    public AccessLevel getAccessLevel()
    {
        return AccessLevel.READ_CREATE;
    }

    public Map<String, String> getAnnotation()
    {
        // The live map is returned, so callers' edits change this group's annotations.
        return annotations;
    }

    public List<KeyRef> getKeyRefs()
    {
        return keyRefList;
    }

    public int getMaxOccurs()
    {
        return 1;
    }

    public int getMinOccurs()
    {
        return 1;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String getNamespace()
    {
        return namespace;
    }

    public MOType getParent()
    {
        return parentMOType;
    }

    @Override
    public List<PropertyType> getPropTypeList()
    {
        // Always a new empty list. Member property types come from
        // getAllAttributePropertyTypeList.
        return new ArrayList<PropertyType>();
    }

    public Schema getSchema()
    {
        return schema;
    }

    @Override
    public SchemaNode getSchemaNode()
    {
        return null;
    }

    public String getXPath()
    {
        return xpath;
    }

    public boolean isChoice()
    {
        return false;
    }

    public boolean isMandatory()
    {
        return false;
    }

    public boolean isOption()
    {
        return false;
    }

    /**
     * True as soon as one attribute supports filtering. No attributes gives false.
     */
    @Override
    public boolean isSupportFilter()
    {
        List<AttributeType> attributes = this.getAllAttributeTypeList();

        for (AttributeType attribute : attributes)
        {
            if (attribute.isSupportFilter())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Stores the caller's list itself, so later addKeyRef calls modify that list.
     */
    public void setKeyRefs(List<KeyRef> keyrefs)
    {
        if (!CommonUtil.isEmpty(keyRefList))
        {
            keyRefList = null;
        }
        keyRefList = keyrefs;
    }

    public void setParent(MOType parentMOType)
    {
        this.parentMOType = parentMOType;
    }

    @Override
    public Map<String, String> getValueReplaceMap()
    {
        return null;
    }

    /**
     * The derived maps are not reset here, so entries loaded from a previous child list stay until
     * removed.
     */
    public void setAllTypes(List<Type> childrenTypes)
    {
        subTypeList = XMLTools.list2Map(childrenTypes);
    }

    /**
     * Checked in this order, so a type matching more than one interface is filed only under the
     * first match. Types of other kinds are skipped. Attributes and MOs go to noGroupSubTypeList;
     * nested groups do not.
     */
    public void initSubTypes()
    {
        for (Type subType : subTypeList.values())
        {
            if (subType instanceof AttributeType)
            {
                this.initAttrTypeLists((AttributeType)subType);
            }
            else if (subType instanceof MOType)
            {
                childrenMOType.put(subType.getXPath(), (MOType)subType);
                noGroupSubTypeList.put(subType.getXPath(), subType);
            }
            else if (subType instanceof AttributeTypeGroup)
            {
                attributeTypeGroupList.put(subType.getXPath(), (AttributeTypeGroup)subType);
            }
        }
    }

    /**
     * One attribute may land in several of keyList, stateList and confList, since each flag is
     * checked independently.
     */
    private void initAttrTypeLists(AttributeType attrType)
    {
        if (null == attrType)
        {
            return;
        }

        attributeTypeList.put(attrType.getXPath(), attrType);
        noGroupSubTypeList.put(attrType.getXPath(), attrType);

        if (attrType.isKey())
        {
            keyList.put(attrType.getXPath(), attrType);
        }

        if (attrType.isState())
        {
            stateList.put(attrType.getXPath(), attrType);
        }

        if (attrType.isConf())
        {
            confList.put(attrType.getXPath(), attrType);
        }

        if (!CommonUtil.isEmpty(attrType.getPropTypeList()))
        {
            for (PropertyType prop : attrType.getPropTypeList())
            {
                propertyTypeList.put(prop.getXPath(), prop);
            }
        }
    }

    /**
     * 将MO子节点添加到AttributeTypeGroup的子节点,子属性经过分组处理，子MO不经过分组处理，还属于MO
     * AttributeTypeGroup.
     * 
     * @param attributeTypeGroup
     */
    private void initAttrTypeGroupSubMOType(AttributeTypeGroup attributeTypeGroup)
    {
        // May trigger initSubTypes through getDirectChildrenMOType.
        List<MOType> childrenMOTypeTmp = this.getDirectChildrenMOType();

        if (CommonUtil.isEmpty(childrenMOTypeTmp))
        {
            return;
        }

        String attrTypeGroupXPath = attributeTypeGroup.getXPath();
        for (MOType childMOType : childrenMOTypeTmp)
        {
            // Substring test: a group at "/a/g" takes child "/a/g/m" but not "/a/m".
            if (-1 != childMOType.getXPath().indexOf(attrTypeGroupXPath))
            {
                attributeTypeGroup.addChildMOType(childMOType);
            }
        }
    }

    private boolean isSelfChild(Type type)
    {
        if (CommonUtil.isEmpty(selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }

        return selfChildrenTypes.containsKey(type.getXPath());
    }

    /**
     * 初始化本身子节点集合类型，以xpath为key。
     */
    private void initSelfChildrenXpaths()
    {
        selfChildrenTypes.putAll(subTypeList);
        // Needed so attributeTypeGroupList is populated before nested groups are subtracted.
        initSubTypes();
        Map<String, Type> tmpIndirectTypes = null;
        for (AttributeTypeGroup childAttributeTypeGroup : attributeTypeGroupList.values())
        {
            tmpIndirectTypes = childAttributeTypeGroup.getAllTypesMap();
            for (Map.Entry<String, Type> tmpIndirectTypeEntry : tmpIndirectTypes.entrySet())
            {
                selfChildrenTypes.remove(tmpIndirectTypeEntry.getKey());
            }
        }
    }

    /**
     * Keeps input order; used with getSelfAttrTypes.
     */
    private List<AttributeType> getConfList(List<AttributeType> allList)
    {
        List<AttributeType> attrTypeList = new ArrayList<AttributeType>();
        for (AttributeType attrType : allList)
        {
            if (attrType.isConf())
            {
                attrTypeList.add(attrType);
            }
        }

        return attrTypeList;
    }

    private List<AttributeType> getStateList(List<AttributeType> allList)
    {
        List<AttributeType> attrTypeList = new ArrayList<AttributeType>();
        for (AttributeType attrType : allList)
        {
            if (attrType.isState())
            {
                attrTypeList.add(attrType);
            }
        }

        return attrTypeList;
    }

    @Override
    public void addAttributeType(AttributeType attributeType)
    {
        attributeTypeList.put(attributeType.getXPath(), attributeType);
    }

    @Override
    public void addChildMOType(MOType childMOType)
    {
        // Null is ignored. A child whose xpath does not contain this group's xpath as a substring
        // is also ignored.
        if (null == childMOType)
        {
            return;
        }
        // 子节点必须是本SchemaNode的子路径，否则不添加
        if (-1 == childMOType.getXPath().indexOf(xpath))
        {
            return;
        }
        childrenMOType.put(childMOType.getXPath(), childMOType);
    }

    @Override
    public String toString()
    {
        return xpath;
    }

    /**
     * @param schema 要设置的 schema
     */
    public void setSchema(Schema schema)
    {
        this.schema = schema;
    }

}
