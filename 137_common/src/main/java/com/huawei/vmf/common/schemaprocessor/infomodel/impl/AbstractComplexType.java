/*
 * Keeps, for a schema type that has children, a set of lazily filled indexes over those children:
 * all attributes, key, configurable and state attributes, queryable properties, child MO types,
 * attribute groups, and children that sit outside groups. The master map subTypeList is filled by
 * the constructor or setAllTypes, and most getters call initSubTypes to rebuild the derived maps
 * from it when their own map is empty. The removal methods take one xpath out of several indexes
 * at once. Access level, filter support and descendant checks are recomputed from these indexes on
 * every call.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.XMLTools;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 复杂信息模型内容结构 用以描述复杂元素类型 复杂--既包含多个属性元素,也可以包含子属性分组和子对象类型 相对于下级元素而言,包含两个层次的内容:
 * 直接下级元素 复杂对象需要同下级所有信息模型元素建立关系
 */

public abstract class AbstractComplexType extends AbstractType
        implements com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType
{
    /**
     * 属性分组列表
     */
    protected Map<String, AttributeTypeGroup> attributeTypeGroupList = new LinkedHashMap<String, AttributeTypeGroup>();

    /**
     * 属性列表(包括所有的属性，包括间接关联的属性)
     */
    protected Map<String, AttributeType> attributeTypeList = new LinkedHashMap<String, AttributeType>();

    /**
     * 可查询属性列表(包括所有的可查属性，包括间接关联的可查属性)
     */
    protected Map<String, PropertyType> propertyTypeList = new LinkedHashMap<String, PropertyType>();

    /**
     * 子列表
     */
    protected Map<String, MOType> childrenMOType = new LinkedHashMap<String, MOType>();

    /**
     * 可配属性列表
     */
    protected Map<String, AttributeType> confList = new LinkedHashMap<String, AttributeType>();

    /**
     * key属性列表
     */
    protected Map<String, AttributeType> keyList = new LinkedHashMap<String, AttributeType>();

    /**
     * 下级对象
     */
    protected Map<String, Type> noGroupSubTypeList = new LinkedHashMap<String, Type>();

    /**
     * 非配属性列表
     */
    protected Map<String, AttributeType> stateList = new LinkedHashMap<String, AttributeType>();

    /**
     * 所有子列表
     */
    protected Map<String, Type> subTypeList = new LinkedHashMap<String, Type>();
    
    /**
     * Direct children minus every xpath that also appears in one of this type's attribute groups;
     * filled on demand by initSelfChildrenXpaths and reset to an empty map in clones.
     */
    private Map<String,Type> selfChildrenTypes = new LinkedHashMap<String, Type>();

    /**
     * 构造函数
     * @param parent schema对象
     * @param schemaNode 该类型对应的schemanode
     * @param subTypeList 子列表
     */
    protected AbstractComplexType(final Schema parent, final SchemaNode schemaNode,
            final List<Type> subTypeList)
    {
        super(parent, schemaNode);
        // Later lookups, removals and containsKey checks use xpath strings as keys into this map.
        this.subTypeList.putAll(XMLTools.list2Map(subTypeList));
    }

    /**
     * A group is ignored when it is null or its xpath does not contain this type's xpath. If a
     * group with the same name and xpath is already held, the new group's attributes are merged
     * into it and the new object is dropped. Otherwise the new group is linked to matching child
     * MO types and stored under its xpath.
     */
    public void addAttributeTypeGroup(final AttributeTypeGroup attrTypeGroup)
    {
        // contains is a plain substring test: with this xpath "/a/b", a group at "/a/b/g" passes
        // and one at "/a/c/g" is skipped.
        if (null == attrTypeGroup || !attrTypeGroup.getXPath().contains(this.xpath))
        {
            return;
        }

        String newAttrTypeGroupName = attrTypeGroup.getName();
        String newAttrTypeGroupXpath = attrTypeGroup.getXPath();
        List<AttributeType> newAttrTypeList = attrTypeGroup.getAllAttributeTypeList();

        // 如果已经存在该属性组,则将新属性组中的属性添加到已有属性组
        for (AttributeTypeGroup attrTypeGrouptmp : this.attributeTypeGroupList.values())
        {
            // Both name and xpath must match exactly; a group with the same xpath but another name
            // falls through and replaces the stored one at the put below.
            if (attrTypeGrouptmp.getName().equals(newAttrTypeGroupName)
                    && attrTypeGrouptmp.getXPath().equals(newAttrTypeGroupXpath))
            {
                for (AttributeType atrrType : newAttrTypeList)
                {
                    attrTypeGrouptmp.addAttributeType(atrrType);
                }
                return;
            }
        }

        // 更新属性组与该对象的子对象的关联关系
        initAttrTypeGroupSubMOType(attrTypeGroup);

        // Stored only after linking, so the group already knows its child MO types when it becomes
        // visible here.
        this.attributeTypeGroupList.put(attrTypeGroup.getXPath(), attrTypeGroup);
    }

    /**
     * 根据组内属性计算对象或属性(组)的属性读写权限
     */
    public AccessLevel getAccessLevel()
    {
        // Starts at READ_ONLY and stays there when there are no attributes or every attribute's
        // level is null.
        AccessLevel accessLevel = AccessLevel.READ_ONLY;
        List<AttributeType> attributes = getAllAttributeTypeList();
        AccessLevel tmpAccessLevel = null;
        for (AttributeType attribute : attributes)
        {
            tmpAccessLevel = attribute.getAccessLevel();
            if (null == tmpAccessLevel)
            {
                continue;
            }

            // 该对象或者属性组内,只要有一个属性可以写，则该对象或者属性组可以写
            if (tmpAccessLevel.getAccessLevel() > accessLevel.getAccessLevel())
            {
                accessLevel = AccessLevel.READ_WRITE;
            }

            // 该对象或者属性组内,只要有一个key属性的权限为read-create，则该对象或者属性组的权限为read-create
            if (AccessLevel.READ_CREATE != tmpAccessLevel)
            {
                continue;
            }

            // Only a key attribute with READ_CREATE sets READ_CREATE and stops the scan; a non-key
            // READ_CREATE attribute can only lead to READ_WRITE. For example, [non-key READ_WRITE,
            // key READ_CREATE] gives READ_WRITE after the first and READ_CREATE after the second.
            if (attribute.isKey())
            {
                accessLevel = AccessLevel.READ_CREATE;
                break;
            }
        }

        return accessLevel;
    }

    /**
     * 获取所有属性元素,包含从直接和间接属性分组中的属性元素
     * @return 所有属性元素
     */
    public List<AttributeType> getAllAttributeTypeList()
    {
        // If this type has no attributes, the map stays empty and initSubTypes runs again on every
        // call; reruns overwrite by xpath, so they add no duplicates.
        if (CommonUtil.isEmpty(this.attributeTypeList))
        {
            initSubTypes();
        }

        // Returns a new list, so changes to it do not reach this type's index.
        return new ArrayList<AttributeType>(this.attributeTypeList.values());
    }

    public List<PropertyType> getAllAttributePropertyTypeList()
    {
        if (CommonUtil.isEmpty(this.propertyTypeList))
        {
            initSubTypes();
        }

        return new ArrayList<PropertyType>(this.propertyTypeList.values());
    }

    /**
     * 获取所有直接下级,包含属性元素,属性分组元素和子对象元素
     * @return 所有直接下级
     */
    public List<Type> getAllTypes()
    {
        // Reads the master map directly, so no lazy initialisation is needed.
        return new ArrayList<Type>(this.subTypeList.values());
    }

    /**
     * 获取所有子列表
     * @return 所有子列表
     */
    public Map<String, Type> getAllTypesMap()
    {
        return new LinkedHashMap<String, Type>(subTypeList);
    }

    /**
     * 获取所有可查询属性
     * @return 所有可查询属性
     */
    public Map<String, PropertyType> getAllPropertyTypesMap()
    {
        // Unlike getAllAttributePropertyTypeList, this does not call initSubTypes, so it holds
        // only the properties already indexed by an earlier call.
        return new LinkedHashMap<String, PropertyType>(propertyTypeList);
    }

    /**
     * 获取指定xpath的属性分组(忽略大小写)
     * @param xpath xpath
     * @return 属性分组,不存在时返回null
     */
    public AttributeTypeGroup getAttributeTypeGroup(final String xpath)
    {
        if (CommonUtil.isEmpty(this.attributeTypeGroupList))
        {
            initSubTypes();
        }

        // Case-insensitive scan; the first group in insertion order whose xpath matches is
        // returned.
        for (AttributeTypeGroup attrGroup : this.attributeTypeGroupList.values())
        {
            if (attrGroup.getXPath().equalsIgnoreCase(xpath))
            {
                return attrGroup;
            }
        }

        return null;
    }

    /**
     * 属性分组列表
     * @return 属性分组列表
     */
    public List<AttributeTypeGroup> getAttributeTypeGroupList()
    {
        if (CommonUtil.isEmpty(this.attributeTypeGroupList))
        {
            initSubTypes();
        }

        return new ArrayList<AttributeTypeGroup>(this.attributeTypeGroupList.values());
    }

    public void removeAttrType(final String xpath)
    {
        // Removes the attribute from each attribute index and drops its properties from
        // propertyTypeList by their own xpaths; attributeTypeGroupList and childrenMOType are left
        // as they are.
        AttributeType removedAttrType = this.attributeTypeList.remove(xpath);
        this.keyList.remove(xpath);
        if (null != removedAttrType && !CommonUtil.isEmpty(removedAttrType.getPropTypeList()))
        {
            for (PropertyType prop : removedAttrType.getPropTypeList())
            {
                this.propertyTypeList.remove(prop.getXPath());
            }
        }
        this.confList.remove(xpath);
        this.stateList.remove(xpath);
        this.noGroupSubTypeList.remove(xpath);
        this.subTypeList.remove(xpath);
        //处理属性组内属性
        if(xpath.lastIndexOf("/")>0){
            String groupXpath = xpath.substring(0,xpath.lastIndexOf("/"));
            Type type = this.subTypeList.get(groupXpath);
            if(null!=type&&type instanceof AttributeTypeGroupImpl){
                if(null!=((AttributeTypeGroupImpl)this.subTypeList.get(groupXpath)).subTypeList)
                    ((AttributeTypeGroupImpl)this.subTypeList.get(groupXpath)).subTypeList.remove(xpath);
            }
        }
    }

    public void removeMOType(final String xpath)
    {
        // Clears the xpath from the four child indexes here; groups keep any link they already
        // hold to the removed MO type.
        this.selfChildrenTypes.remove(xpath);
        this.childrenMOType.remove(xpath);
        this.noGroupSubTypeList.remove(xpath);
        this.subTypeList.remove(xpath);
    }

    /**
     * 获取指定xpath的属性
     * @param xpath xpath
     * @return 指定xpath的属性
     */
    public AttributeType getAttrType(final String xpath)
    {
        // First searches this type's attribute index with a case-sensitive match. It then asks
        // each held group, so a group can find attributes that are not in this type's own index.
        List<AttributeType> attrTypeList = getAllAttributeTypeList();
        for (AttributeType attrType : attrTypeList)
        {
            if (attrType.getXPath().equals(xpath))
            {
                return attrType;
            }
        }

        AttributeType attrType = null;
        for (AttributeTypeGroup attrTypeGroup : this.attributeTypeGroupList.values())
        {
            attrType = attrTypeGroup.getAttrType(xpath);
            if (null != attrType)
            {
                return attrType;
            }
        }

        return null;
    }

    /**
     * 可配属性列表
     * @return 可配属性列表
     */
    public List<AttributeType> getConfList()
    {
        // Lazy rebuild when no configurable attribute has been indexed yet.
        if (CommonUtil.isEmpty(this.confList))
        {
            initSubTypes();
        }

        return new ArrayList<AttributeType>(this.confList.values());
    }

    /**
     * 获取指定xpath的对象(必须为该对象的直接下级)
     * @param xpath xpath
     * @return 指定xpath的对象
     */
    @Override
    public MOType getDirectChildMOType(final String xpath)
    {
        if (CommonUtil.isEmpty(this.childrenMOType))
        {
            initSubTypes();
        }

        // Case-sensitive exact match, unlike getAttributeTypeGroup.
        for (MOType childMOType : this.childrenMOType.values())
        {
            if (childMOType.getXPath().equals(xpath))
            {
                return childMOType;
            }
        }

        return null;
    }

    /**
     * 下级对象列表
     * @return 下级对象列表
     */
    public List<Type> getDirectChildren()
    {
        // Holds attributes and MO types placed directly under this type; attribute groups
        // themselves are never put here.
        if (CommonUtil.isEmpty(this.noGroupSubTypeList))
        {
            initSubTypes();
        }
        return new ArrayList<Type>(this.noGroupSubTypeList.values());
    }

    /**
     * 直接子对象列表
     * @return 直接子对象列表
     */
    public List<MOType> getDirectChildrenMOType()
    {
        if (CommonUtil.isEmpty(this.childrenMOType))
        {
            initSubTypes();
        }

        return new ArrayList<MOType>(this.childrenMOType.values());
    }

    /**
     * 返回直接子对象元素的xpath列表
     * @return 子元素xpath列表
     */
    public List<String> getDirectChildrenMOTypeXPath()
    {
        if (CommonUtil.isEmpty(this.childrenMOType))
        {
            initSubTypes();
        }

        // Keeps the insertion order of childrenMOType.
        List<String> directChildrenXpath = new ArrayList<String>(this.childrenMOType.values()
                .size());
        for (MOType motype : this.childrenMOType.values())
        {
            directChildrenXpath.add(motype.getXPath());
        }

        return directChildrenXpath;
    }

    /**
     * key属性列表
     * @return key属性列表
     */
    public List<AttributeType> getKeyAttributeTypeList()
    {
        if (CommonUtil.isEmpty(this.keyList))
        {
            initSubTypes();
        }

        return new ArrayList<AttributeType>(this.keyList.values());
    }

    /**
     * 获取MOType自身的属性组列表(去除属性组内部嵌套的属性组)
     * @return 属性组列表
     */
    public List<AttributeTypeGroup> getSelfAttrTypeGroups()
    {
        // isSelfChild below may also build selfChildrenTypes on first use.
        if (CommonUtil.isEmpty(this.attributeTypeGroupList))
        {
            initSubTypes();
        }

        List<AttributeTypeGroup> selfAttrTypeGroups = new ArrayList<AttributeTypeGroup>();
        for (AttributeTypeGroup attrTypeGroup : this.attributeTypeGroupList.values())
        {
            // A group counts as this type's own when its xpath is not listed in another group's
            // types.
            if (isSelfChild(attrTypeGroup))
            {
                selfAttrTypeGroups.add(attrTypeGroup);
            }
        }

        return selfAttrTypeGroups;
    }

    /**
     * 获取mo自身的属性列表(去除分组中的属性)
     * @return 对象自身的属性列表
     */
    public List<AttributeType> getSelfAttrTypes()
    {
        // Starts from every indexed attribute and removes each one that any group also lists.
        // remove uses equals and drops one occurrence per matching group attribute.
        List<AttributeType> resultAttributeTypeList = new ArrayList<AttributeType>();
        resultAttributeTypeList.addAll(getAllAttributeTypeList());
        for (AttributeTypeGroup attrTypeGroup : this.attributeTypeGroupList.values())
        {
            for (AttributeType attributeType : attrTypeGroup.getAllAttributeTypeList())
            {
                resultAttributeTypeList.remove(attributeType);
            }
        }
        return resultAttributeTypeList;
    }

    /**
     * 获取自身(直接下级)对象列表(去除属性组内属性关联的对象)
     * @return 自身对象列表
     */
    public List<Type> getSelfChildren()
    {
        // Built once by initSelfChildrenXpaths; if nothing remains after building, it is rebuilt
        // on the next call.
        if (CommonUtil.isEmpty(this.selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }

        return new ArrayList<Type>(this.selfChildrenTypes.values());
    }

    /**
     * 获取直接下级对象列表，去除本对象中属性组元素下属的对象
     * @return 直接下级对象列表
     */
    public Map<String, Type> getSelfChildrenMap()
    {
        // Does not trigger initialisation, so it is empty until getSelfChildren or isSelfChild has
        // run.
        return new LinkedHashMap<String, Type>(selfChildrenTypes);
    }

    public List<AttributeType> getSelfConfList()
    {
        // Filtered from getSelfAttrTypes on each call rather than cached in confList.
        return getConfList(getSelfAttrTypes());
    }

    public List<AttributeType> getSelfStateList()
    {
        // Filtered on each call; an attribute is kept when isState is true, independent of isConf.
        return getStateList(getSelfAttrTypes());
    }

    /**
     * 非配置属性列表
     * @return 非配置属性列表
     */
    public List<AttributeType> getStateList()
    {
        if (CommonUtil.isEmpty(this.stateList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeType>(this.stateList.values());
    }

    /**
     * 判断指定xpath元素是否为该元素的子方向元素
     * @param xpath xpath
     * @return 是否为该元素的子方向元素
     */
    public boolean hasDescendant(final String xpath)
    {
        // An empty xpath returns false.
        if (CommonUtil.isEmpty(xpath))
        {
            return false;
        }

        // 包含从直接子元素
        if (this.subTypeList.containsKey(xpath))
        {
            return true;
        }

        // 判断间接关联(子元素的子元素)
        for (Type childType : this.subTypeList.values())
        {
            if (!(childType instanceof ComplexType))
            {
                continue;
            }
            if (((ComplexType) childType).hasDescendant(xpath))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    protected Object createSimpleClone(final Schema parent)
    {
        AbstractComplexType complexType = null;
        // Whatever map references the parent clone carries are replaced below with fresh empty
        // maps. The clone then shares no index with this object and has no children until
        // setAllTypes fills subTypeList.
        complexType = (AbstractComplexType) super.createSimpleClone(parent);

        complexType.attributeTypeGroupList = new LinkedHashMap<String, AttributeTypeGroup>();
        complexType.attributeTypeList = new LinkedHashMap<String, AttributeType>();
        complexType.propertyTypeList = new LinkedHashMap<String, PropertyType>();
        complexType.childrenMOType = new LinkedHashMap<String, MOType>();
        complexType.confList = new LinkedHashMap<String, AttributeType>();
        complexType.keyList = new LinkedHashMap<String, AttributeType>();
        complexType.noGroupSubTypeList = new LinkedHashMap<String, Type>();
        complexType.stateList = new LinkedHashMap<String, AttributeType>();
        complexType.subTypeList = new LinkedHashMap<String, Type>();
        complexType.selfChildrenTypes = new LinkedHashMap<String, Type>();

        return complexType;
    }

    protected void initSubTypes()
    {
        // The lock on this instance keeps two rebuilds from interleaving; the getters that read
        // the maps do not take it.
        synchronized (this)
        {
            // Each put is keyed by xpath, so rerunning this overwrites entries instead of
            // duplicating them. A child that is none of the three kinds is skipped, and the
            // attribute test comes first.
            for (Type subType : this.subTypeList.values())
            {
                if (subType instanceof AttributeType)
                {
                    // 属性元素
                    initAttrTypeLists((AttributeType) subType);
                }
                else if (subType instanceof MOType)
                {
                    // 子元素
                    this.childrenMOType.put(subType.getXPath(), (MOType) subType);
                    this.noGroupSubTypeList.put(subType.getXPath(), subType);
                }
                else if (subType instanceof AttributeTypeGroup)
                {
                    // Groups are indexed but not added to noGroupSubTypeList.
                    this.attributeTypeGroupList.put(subType.getXPath(),
                            (AttributeTypeGroup) subType);
                }
            }
        }
    }

    protected void setAllTypes(final List<Type> childrenTypes)
    {
        // Replaces the master map wholesale; the derived maps keep their entries and are rebuilt
        // only when a getter finds them empty.
        this.subTypeList = XMLTools.list2Map(childrenTypes);
    }

    /**
     * Filter used by getSelfConfList; keeps entries whose isConf is true, in input order.
     */
    private List<AttributeType> getConfList(final List<AttributeType> allList)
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

    /**
     * Filter used by getSelfStateList; keeps entries whose isState is true, in input order.
     */
    private List<AttributeType> getStateList(final List<AttributeType> allList)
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

    private void initAttrTypeGroupSubMOType(final AttributeTypeGroup attributeTypeGroup)
    {
        // May trigger initSubTypes; with no child MO types, the group is left unlinked.
        List<MOType> childrenMOTypeTmp = getDirectChildrenMOType();
        if (CommonUtil.isEmpty(childrenMOTypeTmp))
        {
            return;
        }

        String attrTypeGroupXPath = attributeTypeGroup.getXPath();
        for (MOType childMOType : childrenMOTypeTmp)
        {
            // Substring test: group "/mo/g" links child "/mo/g/child", and also any child whose
            // xpath merely contains "/mo/g" elsewhere.
            if (-1 != childMOType.getXPath().indexOf(attrTypeGroupXPath))
            {
                attributeTypeGroup.addChildMOType(childMOType);
            }
        }
    }

    /**
     * 添加属性
     * @param attrType 属性元素
     */
    private void initAttrTypeLists(final AttributeType attrType)
    {
        // A null attribute is ignored.
        if (null == attrType)
        {
            return;
        }

        // Every attribute goes into both the full list and the no-group list. The key, state and
        // conf checks below are independent, so one attribute can land in several of them.
        this.attributeTypeList.put(attrType.getXPath(), attrType);
        this.noGroupSubTypeList.put(attrType.getXPath(), attrType);
        if (attrType.isKey())
        {
            // key属性
            this.keyList.put(attrType.getXPath(), attrType);
        }

        if (attrType.isState())
        {
            // 非配属性
            this.stateList.put(attrType.getXPath(), attrType);
        }

        if (attrType.isConf())
        {
            // 可配属性
            this.confList.put(attrType.getXPath(), attrType);
        }

        // Properties are keyed by their own xpath; a later property with the same xpath replaces
        // the earlier one.
        if (!CommonUtil.isEmpty(attrType.getPropTypeList()))
        {
            for (PropertyType prop : attrType.getPropTypeList())
            {
                this.propertyTypeList.put(prop.getXPath(), prop);
            }
        }

    }

    private void initSelfChildrenXpaths()
    {
        // Starts from all direct children, makes sure groups are indexed, and then removes every
        // key found in any group's own types map. For children {/m/a, /m/g, /m/g/b} and group /m/g
        // holding {/m/g/b}, the result is {/m/a, /m/g}.
        this.selfChildrenTypes.putAll(subTypeList);

        // Must run before the loop, since attributeTypeGroupList may still be empty.
        initSubTypes();

        Map<String, Type> tmpIndirectTypes = null;
        for (AttributeTypeGroup childAttributeTypeGroup : this.attributeTypeGroupList.values())
        {
            tmpIndirectTypes = childAttributeTypeGroup.getAllTypesMap();
            for (Map.Entry<String, Type> tmpIndirectTypeEntry : tmpIndirectTypes.entrySet())
            {
                this.selfChildrenTypes.remove(tmpIndirectTypeEntry.getKey());
            }
        }
    }

    private boolean isSelfChild(final Type type)
    {
        // Builds the map on first use; if the result is empty, it is rebuilt on each call.
        if (CommonUtil.isEmpty(this.selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }

        // Matches by xpath key only.
        return this.selfChildrenTypes.containsKey(type.getXPath());
    }

    @Override
    public boolean isSupportFilter()
    {
        // Returns true as soon as one attribute supports filtering, and false when there are no
        // attributes.
        List<AttributeType> attributes = getAllAttributeTypeList();
        for (AttributeType attribute : attributes)
        {
            if (attribute.isSupportFilter())
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isZOType()
    {
        // True only when minOccurs is 0 and maxOccurs is 1.
        return 0 == getMinOccurs() && 1 == getMaxOccurs();
    }
    
    /**
     * 根据xpath,获取可查询属性
     * @param xpath xpath
     * @return 可查询属性,不存在时返回null
     */
	public PropertyType getPropType(final String xpath) 
	{
		// Triggers lazy indexing through the list getter, then finds the first property by exact,
		// case-sensitive xpath.
		List<PropertyType> propTypeList = getAllAttributePropertyTypeList();
        for (PropertyType propType : propTypeList)
        {
            if (propType.getXPath().equals(xpath))
            {
                return propType;
            }
        }
 
        return null;
	}
}
