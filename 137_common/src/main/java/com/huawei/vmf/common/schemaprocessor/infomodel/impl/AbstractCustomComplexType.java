/*
 * Presents a complex schema type as a customizable view whose direct subtypes live in subTypeList,
 * keyed by xpath. The other maps are indexes derived from it. Each getter checks whether its own
 * map is empty and, if so, calls initSubTypes, which sorts every subtype into the attribute, key,
 * state, config, property, child-MO and attribute-group maps. Self children are the subtypes not
 * listed inside any attribute group, and initSelfChildrenXpaths derives them once the groups are
 * indexed. setType2Collections lets subclasses insert or replace one type across the matching
 * maps. Every list and map getter returns a new collection, so callers can change the result
 * without touching the indexes.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaWrapper;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCustomComplexType extends AbstractCustomType implements ComplexType
{
    
    /**
     * Attribute groups keyed by xpath. Like every map here it is a LinkedHashMap, so getters
     * return entries in insertion order, which for lazily built maps follows subTypeList order.
     */
    protected Map<String, AttributeTypeGroup> attributeTypeGroupList = new LinkedHashMap<String, AttributeTypeGroup>();
    
    protected Map<String, AttributeType> attributeTypeList = new LinkedHashMap<>();
    
    protected Map<String,  PropertyType>  propertyTypeList = new LinkedHashMap<String,  PropertyType>();
    
    protected Map<String, MOType> childrenMOType = new LinkedHashMap<String, MOType>();
    
    protected Map<String, AttributeType> confList = new LinkedHashMap<>();
    
    protected Map<String, AttributeType> keyList = new LinkedHashMap<>();
    
    /**
     * Holds attributes and child MO types but not attribute groups, and backs getDirectChildren.
     */
    protected Map<String, Type> noGroupSubTypeList = new LinkedHashMap<>();
    
    /**
     * Subtypes not contained in any attribute group. It is built by initSelfChildrenXpaths, not by
     * initSubTypes.
     */
    protected Map<String, Type> selfChildrenTypes = new LinkedHashMap<>();
    
    protected Map<String, AttributeType> stateList = new LinkedHashMap<>();
    
    /**
     * Source for the direct subtypes, from which the other maps except typeCustomInfos are derived
     * on demand.
     */
    protected Map<String, Type> subTypeList = new LinkedHashMap<>();
    
    protected List<TypeCustomInfo> typeCustomInfos = new ArrayList<>();
    
    /**
     * 构造函数
     * 
     * @param originalComplexType 复杂类型
     */
    protected AbstractCustomComplexType(ComplexType originalComplexType)
    {
        // Schema registration happens in the superclass constructor, before this class's map field
        // initializers run.
        super(originalComplexType);
    }
    
    /**
     * 构造函数
     * 
     * @param originalComplexType 复杂类型
     * @param schema         模型实现对象
     */
    protected AbstractCustomComplexType(ComplexType originalComplexType, Schema schema)
    {
        super(originalComplexType, schema);
    }
    
    @Override
    public void removeAttrType(String xpath)
    {
        // not need to implement for custom object.
    }
    
    @Override
    public void removeMOType(String xpath)
    {
        // not need to implement for custom object.
    }
    
    @Override
    public void addAttributeTypeGroup(AttributeTypeGroup attributeTypeGroup)
    {
        // Null groups are ignored, and so are groups whose xpath does not contain this type's
        // xpath as a substring; e.g. group /m/g is accepted by type /m.
        if (null == attributeTypeGroup)
        {
            return;
        }
        if (!attributeTypeGroup.getXPath().contains(getXPath()))
        {
            return;
        }
        
        String newAttrTypeGroupName = attributeTypeGroup.getName();
        String newAttrTypeGroupXpath = attributeTypeGroup.getXPath();
        List<AttributeType> newAttrTypeList = attributeTypeGroup.getAllAttributeTypeList();
        
        // A group with the same name and xpath that is already indexed gets the new attribute
        // types merged into it instead of being replaced. This loop reads attributeTypeGroupList
        // without the lazy fill, which the call below triggers only afterwards.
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
        // Links matching child MO types, then indexes the group by xpath. The group is not added
        // to subTypeList, so getAllTypes does not list it.
        initAttrTypeGroupSubMOType(attributeTypeGroup);
        attributeTypeGroupList.put(attributeTypeGroup.getXPath(), attributeTypeGroup);
    }
    
    @Override
    public Object createSimpleCopy(Schema schema)
    {
        // The clone gets fresh empty collections, so they refill lazily from its own subTypeList
        // on first access. typeCustomInfos and subTypeList are copied into new collections, and the
        // other maps not reset here stay shared with the source.
        AbstractCustomComplexType customMoType = null;
        customMoType = (AbstractCustomComplexType) super.createSimpleClone(schema);
        customMoType.attributeTypeGroupList = new LinkedHashMap<String, AttributeTypeGroup>();
        customMoType.attributeTypeList = new LinkedHashMap<>();
        customMoType.propertyTypeList = new LinkedHashMap<>();
        customMoType.childrenMOType = new LinkedHashMap<String, MOType>();
        customMoType.confList = new LinkedHashMap<>();
        customMoType.keyList = new LinkedHashMap<>();
        customMoType.noGroupSubTypeList = new LinkedHashMap<>();
        customMoType.stateList = new LinkedHashMap<>();
        customMoType.subTypeList = new LinkedHashMap<>(subTypeList);
        customMoType.typeCustomInfos = new ArrayList<>(typeCustomInfos);
        return customMoType;
    }
    
    @Override
    public List<AttributeType> getAllAttributeTypeList()
    {
        // An empty map triggers a full rebuild, as in the other lazy getters. A type with no
        // attributes therefore rebuilds on every call, which only re-puts the same entries by
        // xpath.
        if (CommonUtil.isEmpty(attributeTypeList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeType>(attributeTypeList.values());
    }
    
    @Override
    public List<Type> getAllTypes()
    {
        // Reads subTypeList directly, with no lazy fill.
        return new ArrayList<Type>(subTypeList.values());
    }
    
    @Override
    public Map<String, Type> getAllTypesMap()
    {
        return new LinkedHashMap<String, Type>(subTypeList);
    }
    
    @Override
    public AttributeTypeGroup getAttributeTypeGroup(String xpath)
    {
        if (CommonUtil.isEmpty(attributeTypeGroupList))
        {
            initSubTypes();
        }
        // Matching ignores case here, unlike the exact matches in getAttrType and
        // getDirectChildMOType.
        for (AttributeTypeGroup attrGroup : attributeTypeGroupList.values())
        {
            if (attrGroup.getXPath().equalsIgnoreCase(xpath))
            {
                return attrGroup;
            }
        }
        return null;
    }
    
    @Override
    public List<AttributeTypeGroup> getAttributeTypeGroupList()
    {
        if (CommonUtil.isEmpty(attributeTypeGroupList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeTypeGroup>(attributeTypeGroupList.values());
    }
    
    @Override
    public AttributeType getAttrType(String xpath)
    {
        // Searches the directly indexed attributes first, then asks each group's own lookup,
        // returning the first hit or null.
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
    
    @Override
    public List<AttributeType> getConfList()
    {
        if (CommonUtil.isEmpty(confList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeType>(confList.values());
    }
    
    @Override
    public MOType getDirectChildMOType(String xpath)
    {
        if (CommonUtil.isEmpty(childrenMOType))
        {
            initSubTypes();
        }
        for (MOType directChildMOType : childrenMOType.values())
        {
            if (directChildMOType.getXPath().equals(xpath))
            {
                return directChildMOType;
            }
        }
        return null;
    }
    
    @Override
    public List<Type> getDirectChildren()
    {
        if (CommonUtil.isEmpty(noGroupSubTypeList))
        {
            initSubTypes();
        }
        return new ArrayList<Type>(noGroupSubTypeList.values());
    }
    
    @Override
    public List<MOType> getDirectChildrenMOType()
    {
        if (CommonUtil.isEmpty(childrenMOType))
        {
            initSubTypes();
        }
        return new ArrayList<MOType>(childrenMOType.values());
    }
    
    @Override
    public List<String> getDirectChildrenMOTypeXPath()
    {
        if (CommonUtil.isEmpty(childrenMOType))
        {
            initSubTypes();
        }
        // Presized to the child count; order follows childrenMOType.
        List<String> directChildrenXpath = new ArrayList<String>(childrenMOType.values().size());
        for (MOType childMOType : childrenMOType.values())
        {
            directChildrenXpath.add(childMOType.getXPath());
        }
        return directChildrenXpath;
    }
    
    @Override
    public List<AttributeType> getKeyAttributeTypeList()
    {
        if (CommonUtil.isEmpty(keyList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeType>(keyList.values());
    }
    
    @Override
    public List<AttributeTypeGroup> getSelfAttrTypeGroups()
    {
        if (CommonUtil.isEmpty(attributeTypeGroupList))
        {
            initSubTypes();
        }
        
        List<AttributeTypeGroup> selfAttrTypeGroups = new ArrayList<AttributeTypeGroup>();
        
        // Keeps only groups that are also present in selfChildrenTypes, which drops any group
        // listed among another group's types.
        for (AttributeTypeGroup attrTypeGroup : attributeTypeGroupList.values())
        {
            if (isSelfChild(attrTypeGroup))
            {
                selfAttrTypeGroups.add(attrTypeGroup);
            }
        }
        return selfAttrTypeGroups;
    }
    
    @Override
    public List<AttributeType> getSelfAttrTypes()
    {
        // Starts from all attributes and removes each one found in any group; remove(Object) uses
        // equals and drops one occurrence. E.g. attributes a, b and c with a group holding b leave
        // a and c.
        List<AttributeType> resultAttrTypes = new ArrayList<AttributeType>();
        resultAttrTypes.addAll(getAllAttributeTypeList());
        
        for (AttributeTypeGroup attrTypeGroup : attributeTypeGroupList.values())
        {
            for (AttributeType attrType : attrTypeGroup.getAllAttributeTypeList())
            {
                resultAttrTypes.remove(attrType);
            }
        }
        return resultAttrTypes;
    }
    
    @Override
    public List<Type> getSelfChildren()
    {
        // Uses its own lazy build, initSelfChildrenXpaths, which also triggers initSubTypes.
        if (CommonUtil.isEmpty(selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }
        
        return new ArrayList<Type>(selfChildrenTypes.values());
    }
    
    @Override
    public Map<String, Type> getSelfChildrenMap()
    {
        if (CommonUtil.isEmpty(selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }
        
        return new LinkedHashMap<String, Type>(selfChildrenTypes);
    }
    
    @Override
    public List<AttributeType> getSelfConfList()
    {
        // Filters the self attributes computed on each call, not the cached confList.
        return getConfList(getSelfAttrTypes());
    }
    
    @Override
    public List<AttributeType> getSelfStateList()
    {
        return getStateList(getSelfAttrTypes());
    }
    
    @Override
    public List<AttributeType> getStateList()
    {
        if (CommonUtil.isEmpty(stateList))
        {
            initSubTypes();
        }
        
        return new ArrayList<AttributeType>(stateList.values());
    }
    
    @Override
    public boolean hasDescendant(String xpath)
    {
        // An empty xpath is never a descendant. Otherwise the method checks the direct subtypes by
        // exact key, then searches depth-first through the complex subtypes.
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
    public boolean isSupportFilter()
    {
        // True as soon as any attribute supports filtering; false when there are no attributes.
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
    
    protected void initDescendantsSchema(List<Type> childrenTypes, Schema schema)
    {
        // A null schema is a no-op. A schema that is not a SchemaWrapper logs the current stack
        // trace and registers nothing.
        if (null == schema)
        {
            return;
        }
        if (!(schema instanceof SchemaWrapper))
        {
            logger.warn("initDescendantsSchema error:{}", Arrays.toString(Thread.currentThread().getStackTrace()));
            return;
        }
        
        // Registers each child before recursing into its self children, so a parent is registered
        // ahead of its descendants.
        for (Type childType : childrenTypes)
        {
            ((SchemaWrapper) schema).setType(childType);
            if (childType instanceof ComplexType)
            {
                initDescendantsSchema(((ComplexType) childType).getSelfChildren(), schema);
            }
        }
    }
    
    protected void initSubTypes()
    {
        // Takes the class-wide lock of AbstractComplexType while rebuilding, shared by every
        // instance that enters here. Entries are put by xpath, so repeated runs replace entries
        // rather than duplicate them.
        synchronized (AbstractComplexType.class)
        {
            for (Type subType : subTypeList.values())
            {
                setChildTypeCollections(subType);
            }
        }
    }
    
    protected <V extends Type> void setType2Collection(Map<String, V> types, V type, boolean isAdd)
    {
        // With isAdd true, the type is inserted or replaces the entry at its xpath; with isAdd
        // false, only an existing entry is replaced. Nothing is ever removed; e.g. isAdd false for
        // an xpath not in the map is a no-op.
        String xpath = type.getXPath();
        
        if (null == types.get(xpath) && !isAdd)
        {
            return;
        }
        
        types.put(xpath, type);
    }
    
    protected void setType2Collections(Type type, boolean isAdd)
    {
        if (null == type)
        {
            return;
        }
        // Both full maps are updated for every kind, and the kind-specific maps follow.
        // AttributeType takes precedence over MOType and AttributeTypeGroup when a type matches
        // several.
        setType2Collection(subTypeList, type, isAdd);
        setType2Collection(selfChildrenTypes, type, isAdd);
        
        if (type instanceof AttributeType)
        {
            setType2AttributeCollections((AttributeType) type, isAdd);
        }
        else if (type instanceof MOType)
        {
            setType2Collection(childrenMOType, (MOType) type, isAdd);
            setType2Collection(noGroupSubTypeList, type, isAdd);
        }
        else if (type instanceof AttributeTypeGroup)
        {
            setType2Collection(attributeTypeGroupList, (AttributeTypeGroup) type, isAdd);
        }
    }
    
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
    
    private void initAttrTypeGroupSubMOType(AttributeTypeGroup attributeTypeGroup)
    {
        // This call triggers the lazy fill. A child MO type is linked when the group's xpath
        // appears anywhere in its xpath.
        List<MOType> childrenMOTypeTmp = this.getDirectChildrenMOType();
        if (CommonUtil.isEmpty(childrenMOTypeTmp))
        {
            return;
        }
        String attrTypeGroupXPath = attributeTypeGroup.getXPath();
        for (MOType childMOType : childrenMOTypeTmp)
        {
            if (-1 != childMOType.getXPath().indexOf(attrTypeGroupXPath))
            {
                attributeTypeGroup.addChildMOType(childMOType);
            }
        }
    }
    
    private void initAttrTypeLists(AttributeType attrType)
    {
        if (null == attrType)
        {
            return;
        }
        
        // Every attribute goes into the attribute and no-group maps. The key, state and conf flags
        // are checked independently, so one attribute can land in several of those maps.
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
        
        // Property types are indexed by their own xpath, and a later one replaces an earlier one
        // with the same xpath.
        if (!CommonUtil.isEmpty(attrType.getPropTypeList()))
        {
            for (PropertyType prop : attrType.getPropTypeList())
            {
                propertyTypeList.put(prop.getXPath(), prop);
            }
        }
    }
    
    private void initSelfChildrenXpaths()
    {
        // Starts from all subtypes, makes sure the attribute groups are indexed, then removes
        // every xpath that any group lists. E.g. subtypes /m/a, /m/g and /m/g/b, with group /m/g
        // holding /m/g/b, leave /m/a and /m/g.
        selfChildrenTypes.putAll(subTypeList);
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
    
    private boolean isSelfChild(Type type)
    {
        // Once selfChildrenTypes holds any entry, including one put by setType2Collections, this
        // build is skipped.
        if (CommonUtil.isEmpty(selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }
        return selfChildrenTypes.containsKey(type.getXPath());
    }
    
    private void setChildTypeCollections(Type childType)
    {
        // Exactly one branch applies. Subtypes of any other kind reach no index map here.
        if (childType instanceof AttributeType)
        {
            initAttrTypeLists((AttributeType) childType);
        }
        else if (childType instanceof MOType)
        {
            childrenMOType.put(childType.getXPath(), (MOType) childType);
            noGroupSubTypeList.put(childType.getXPath(), childType);
        }
        else if (childType instanceof AttributeTypeGroup)
        {
            attributeTypeGroupList.put(childType.getXPath(), (AttributeTypeGroup) childType);
        }
    }
    
    private void setType2AttributeCollections(AttributeType attributeType, boolean isAdd)
    {
        // Mirrors initAttrTypeLists, but honours isAdd and leaves propertyTypeList untouched.
        setType2Collection(attributeTypeList, attributeType, isAdd);
        setType2Collection(noGroupSubTypeList, attributeType, isAdd);
        
        if (attributeType.isKey())
        {
            setType2Collection(keyList, attributeType, isAdd);
        }
        
        if (attributeType.isState())
        {
            setType2Collection(stateList, attributeType, isAdd);
        }
        
        if (attributeType.isConf())
        {
            setType2Collection(confList, attributeType, isAdd);
        }
        
    }
    
    @Override
    public List<PropertyType> getAllAttributePropertyTypeList()
    {
        if (CommonUtil.isEmpty( propertyTypeList))
        {
            initSubTypes();
        }
        return new ArrayList< PropertyType>( propertyTypeList.values());
    }
    
    @Override
    public Map<String,  PropertyType> getAllPropertyTypesMap()
    {
        if (CommonUtil.isEmpty( propertyTypeList))
        {
            initSubTypes();
        }
        return new LinkedHashMap<String,  PropertyType>( propertyTypeList);
    }
    
    @Override
    public  PropertyType getPropType(String xpath)
    {
        // Searches the properties of all attributes rather than only the original type's own
        // property list, as the base lookup does. Matching is by exact xpath, returning null when
        // absent.
        List< PropertyType>  propTypeList = getAllAttributePropertyTypeList();
        for ( PropertyType propType :  propTypeList)
        {
            if (propType.getXPath().equals(xpath))
            {
                return propType;
            }
        }
        return null;
    }
    
}
