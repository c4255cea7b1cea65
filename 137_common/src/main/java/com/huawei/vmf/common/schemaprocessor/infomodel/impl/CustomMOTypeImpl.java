/*
 * A customised view of an MO type. It wraps an original MOType and holds its own set of child
 * types, while actions and methods are read from and added to the original. Each constructor loads
 * the given children into subTypeList, makes this wrapper their parent, and registers the wrapper
 * with the original's parent in place of the original. initSubTypes sorts subTypeList into
 * attribute, key, state, conf, child-MO and group maps. The ref and unref child-MO caches are
 * filled lazily on first read and kept in step by setType2Collections and removeType.
 * replaceChildrenTypes empties every map before loading a new child list.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.XMLTools;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangMOType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomMOTypeImpl extends AbstractCustomComplexType implements CustomMOType
{
    /**
     * The wrapped type. Action and method calls go straight to it, so anything added through this
     * wrapper also shows on the original.
     */
    private MOType originalMoType;
    
    /**
     * Cache of direct child MO types that have key refs. An empty map means it has not been
     * computed yet, and its insertion order is the order getRefMOTypes returns.
     */
    private Map<String, MOType> refMOTypeList = new LinkedHashMap<String, MOType>();
    
    /**
     * Cache of direct child MO types without key refs, built from the children minus the ref
     * cache.
     */
    private Map<String, MOType> unrefMOTypeList = new LinkedHashMap<String, MOType>();
    
    public CustomMOTypeImpl(MOType originalMoType, List<Type> subTypeList, List<TypeCustomInfo> typeCustomInfos)
    {
        this(originalMoType, subTypeList);
        
        // Infos are appended only after the private constructor has set up children and parents.
        this.typeCustomInfos.addAll(typeCustomInfos);
    }
    
    public CustomMOTypeImpl(MOType originalMoType, List<Type> subTypeList, Schema schema, List<TypeCustomInfo> typeCustomInfos)
    {
        this(originalMoType, subTypeList, schema);
        
        // Same as the three-argument form, but the chosen private constructor also points the
        // descendants at the given schema.
        this.typeCustomInfos.addAll(typeCustomInfos);
    }
    
    public CustomMOTypeImpl(MOType originalMoType, List<Type> subTypeList, TypeCustomInfo typeCustomInfo)
    {
        this(originalMoType, subTypeList);
        
        // Added directly, without the null and duplicate checks that addTypeCustomInfo applies.
        typeCustomInfos.add(typeCustomInfo);
    }
    
    private CustomMOTypeImpl(MOType originalMoType, List<Type> subTypeList)
    {
        super(originalMoType);
        this.originalMoType = originalMoType;
        // Must come before initParent, which walks subTypeList to set each child's parent.
        this.subTypeList.putAll(XMLTools.list2Map(subTypeList));
        initParent();
    }

    private CustomMOTypeImpl(MOType originalMoType, List<Type> subTypeList, Schema schema)
    {
        super(originalMoType, schema);
        this.originalMoType = originalMoType;
        this.subTypeList.putAll(XMLTools.list2Map(subTypeList));
        initParent();
        // Runs after initParent so that the children already have this wrapper as their parent
        // when their schema is set.
        initDescendantsSchema(getSelfChildren(), schema);
    }
    
    @Override
    public void addAction(Type actionObj, ActionType actionType)
    {
        originalMoType.addAction(actionObj, actionType);
    }
    
    @Override
    public void addTypeCustomInfo(TypeCustomInfo typeCustomInfo)
    {
        // A null info is ignored, and an info already in the list (by equals) is not added twice.
        if (null == typeCustomInfo)
        {
            return;
        }
        
        if (null != typeCustomInfos && !typeCustomInfos.contains(typeCustomInfo))
        {
            typeCustomInfos.add(typeCustomInfo);
        }
    }
    
    @Override
    public Object createSimpleCopy(Schema schema)
    {
        CustomMOTypeImpl customMoType = (CustomMOTypeImpl)super.createSimpleClone(schema);
        
        // The clone gets its own empty caches, so it never shares ref/unref entries with this
        // instance and rebuilds them on first read.
        customMoType.refMOTypeList = new LinkedHashMap<String, MOType>();
        customMoType.unrefMOTypeList = new LinkedHashMap<String, MOType>();
        
        return customMoType;
    }
    
    @Override
    public Type getAction(String xpath, ActionType actionType)
    {
        return originalMoType.getAction(xpath, actionType);
    }
    
    @Override
    public Map<String, Type> getActions(ActionType actionType)
    {
        return originalMoType.getActions(actionType);
    }
    
    @Override
    public MOType getOriginalMOType()
    {
        return this.originalMoType;
    }
    
    @Override
    public List<MOType> getRefMOTypes()
    {
        // The scan runs only while the cache is empty. Once it holds any entry, including one
        // added by setType2Collections, it is returned as is. Example: children A with key refs
        // and B without give [A].
        if (CommonUtil.isEmpty(refMOTypeList))
        {
            for (MOType childMOType : getDirectChildrenMOType())
            {
                if (!CommonUtil.isEmpty(childMOType.getKeyRefs()))
                {
                    refMOTypeList.put(childMOType.getXPath(), childMOType);
                }
            }
        }
        
        // A new list each call, so callers can change it without touching the cache.
        return new ArrayList<MOType>(refMOTypeList.values());
    }
    
    @Override
    public List<AttributeType> getStateList()
    {
        if (CommonUtil.isEmpty(stateList))
        {
            // initSubTypes refills every derived map, not just stateList.
            initSubTypes();
        }

        return new ArrayList<AttributeType>(stateList.values());
    }
    
    @Override
    public List<TypeCustomInfo> getTypeCustomInfos()
    {
        return typeCustomInfos;
    }
    
    @Override
    public List<MOType> getUnrefMOTypes()
    {
        if (CommonUtil.isEmpty(unrefMOTypeList))
        {
            // Example: direct children A (key refs) and B (none) minus the ref list [A] leave [B].
            // removeAll compares by equals, and the getRefMOTypes call may fill the ref cache as a
            // side effect.
            List<MOType> unrefMOTypes = new ArrayList<MOType>();
            unrefMOTypes.addAll(getDirectChildrenMOType());
            unrefMOTypes.removeAll(getRefMOTypes());
            unrefMOTypeList = XMLTools.list2Map(unrefMOTypes);
        }
        
        return new ArrayList<MOType>(unrefMOTypeList.values());
    }
    
    @Override
    public boolean isAutoDeleteChildren()
    {
        // A custom MO type never reports auto-deletion of its children.
        return false;
    }
    
    @Override
    public boolean isSupportFilter()
    {
        // True as soon as one attribute supports filtering. No attributes, or none that do, gives
        // false.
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
        // True only for an optional single instance without keys. Example: minOccurs 0 and
        // maxOccurs 1 with no key attributes gives true, while maxOccurs 2 or any key attribute
        // gives false.
        return (0 == getMinOccurs()) && (1 == getMaxOccurs()) && CommonUtil.isEmpty(getKeyAttributeTypeList());
    }
    
    @Override
    public Type removeChildType(String xpath)
    {
        // The xpath is dropped from every derived map first, including the ref/unref caches, then
        // from subTypeList.
        removeType(xpath);
        // Returns the removed child, or null if the xpath was not in subTypeList.
        return subTypeList.remove(xpath);
    }

    @Override
    public void replaceChildMoType(MOType childMoType)
    {
        String childMoTypeXpath = childMoType.getXPath();
        
        Map<String, Type> selfChildrenMap = getSelfChildrenMap();
        
        // A direct child is handed to setType2Collections on this type with isAdd false, and no
        // group is touched.
        if (selfChildrenMap.containsKey(childMoTypeXpath))
        {
            this.setType2Collections(childMoType, false);
            return;
        }
        
        List<AttributeTypeGroup> ancestorAttributeGroups = new ArrayList<AttributeTypeGroup>();
        // The list comes back innermost group first. It stays empty when no group holds the xpath,
        // and then the loop below does nothing.
        getAncestorAttributeGroups(childMoTypeXpath, ancestorAttributeGroups);
        
        // Walk the attribute groups from the innermost outwards, wrapping each in a custom group
        Type tmpChildType = childMoType;
        for (AttributeTypeGroup ancestorAttributeGroup : ancestorAttributeGroups)
        {
            if (!(ancestorAttributeGroup instanceof CustomAttributeTypeGroup))
            {
                // A plain group is wrapped, taking its schema from the type being placed into it.
                ancestorAttributeGroup = new CustomAttributeTypeGroup(ancestorAttributeGroup, ancestorAttributeGroup.getAllTypes(), tmpChildType.getSchema());
            }
            
            ((CustomAttributeTypeGroup)ancestorAttributeGroup).setType2Collections(tmpChildType, false);
            // The next outer group receives this group, or its new wrapper, as its child, so the
            // replacement reaches every level.
            tmpChildType = ancestorAttributeGroup;
        }
    }
    
    @Override
    public void replaceChildrenTypes(List<Type> childrenTypes)
    {
        // A null or empty list leaves the current children and all maps unchanged.
        if (CommonUtil.isEmpty(childrenTypes))
        {
            return;
        }
        
        // Every derived map and both caches are emptied before the new children are loaded.
        // initSubTypes is not called here, so getStateList rebuilds the maps once stateList is
        // found empty.
        clearTypes();
        
        this.subTypeList.putAll(XMLTools.list2Map(childrenTypes));
        initParent();
    }
    
    @Override
    protected void initSubTypes()
    {
        // The lock is the class object, shared by every caller that locks on
        // AbstractComplexType.class, so initialisation of different types runs one at a time.
        synchronized (AbstractComplexType.class)
        {
            for (Type subType : this.subTypeList.values())
            {
                // Each entry goes into maps keyed by xpath with put, so running this again
                // overwrites entries rather than duplicating them. Types that are neither
                // attributes, MO types nor groups are left out.
                if (subType instanceof AttributeType)
                {
                    initAttrTypeLists((AttributeType)subType);
                }
                else if (subType instanceof MOType)
                {
                    this.childrenMOType.put(subType.getXPath(), (MOType)subType);
                    this.noGroupSubTypeList.put(subType.getXPath(), subType);
                }
                else if (subType instanceof AttributeTypeGroup)
                {
                    // Groups are recorded only in the group map and not in noGroupSubTypeList.
                    this.attributeTypeGroupList.put(subType.getXPath(), (AttributeTypeGroup)subType);
                }
            }
        }
    }
    
    @Override
    protected void setType2Collections(Type type, boolean isAdd)
    {
        if (null == type)
        {
            return;
        }

        // The superclass updates its maps first. MO types are then also routed to one cache: empty
        // key refs go to the unref map, otherwise to the ref map.
        super.setType2Collections(type, isAdd);
        
        if (!(type instanceof MOType))
        {
            return;
        }
        
        if (CommonUtil.isEmpty(type.getKeyRefs()))
        {
            setType2Collection(unrefMOTypeList, (MOType)type, isAdd);
        }
        else
        {
            setType2Collection(refMOTypeList, (MOType)type, isAdd);
        }
    }
    
    /**
     * After this the instance has no children at all, including subTypeList and the ref/unref
     * caches. Each map is null-checked before clearing.
     */
    private void clearTypes()
    {
        if (attributeTypeGroupList != null)
        {
            attributeTypeGroupList.clear();
        }

        if (attributeTypeList != null)
        {
            attributeTypeList.clear();
        }

        if (childrenMOType != null)
        {
            childrenMOType.clear();
        }

        if (confList != null)
        {
            confList.clear();
        }

        if (keyList != null)
        {
            keyList.clear();
        }

        if (noGroupSubTypeList != null)
        {
            noGroupSubTypeList.clear();
        }

        if (refMOTypeList != null)
        {
            refMOTypeList.clear();
        }

        if (stateList != null)
        {
            stateList.clear();
        }

        if (subTypeList != null)
        {
            subTypeList.clear();
        }

        if (unrefMOTypeList != null)
        {
            unrefMOTypeList.clear();
        }

    }
    
    private void getAncestorAttributeGroups(String childMoTypeXpath, List<AttributeTypeGroup> ancestorAttributeGroups)
    {
        // Searches the top-level groups in order and stops at the first one that holds the xpath
        // at any depth.
        List<AttributeTypeGroup> selfAttrTypeGroups = getSelfAttrTypeGroups();
        
        for (AttributeTypeGroup selfAttrTypeGroup : selfAttrTypeGroups)
        {
            if (getAncestorAttributeGroupsRecursively(childMoTypeXpath, selfAttrTypeGroup, ancestorAttributeGroups))
            {
                break;
            }
        }
    }
    
    /**
     * Returns true once the xpath is a direct child of the current group. Groups are appended
     * while the recursion unwinds. Example: G1 containing G2 containing X yields [G2, G1].
     */
    private boolean getAncestorAttributeGroupsRecursively(String childTypeXpath, AttributeTypeGroup currentAncestorAttributeGroup, List<AttributeTypeGroup> ancestorAttributeGroups)
    {
        if (null == currentAncestorAttributeGroup)
        {
            return false;
        }
        
        Map<String, Type> selfChildrenMap = currentAncestorAttributeGroup.getSelfChildrenMap();
        
        if (selfChildrenMap.containsKey(childTypeXpath))
        {
            ancestorAttributeGroups.add(currentAncestorAttributeGroup);
            return true;
        }
        
        List<AttributeTypeGroup> selfAttrTypeGroups = currentAncestorAttributeGroup.getSelfAttrTypeGroups();
        
        for (AttributeTypeGroup selfAttrTypeGroup : selfAttrTypeGroups)
        {
            if (getAncestorAttributeGroupsRecursively(childTypeXpath, selfAttrTypeGroup, ancestorAttributeGroups))
            {
                ancestorAttributeGroups.add(currentAncestorAttributeGroup);
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Null is ignored. An attribute can land in several maps at once, for example key and conf,
     * and every one of its properties goes into propertyTypeList.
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

        if (0 != attrType.getPropTypeList().size())
        {
            for (PropertyType prop : attrType.getPropTypeList())
            {
                propertyTypeList.put(prop.getXPath(), prop);
            }
        }
    }
    
    private void initParent()
    {
        // Each child gets this wrapper, not the original, as its parent.
        for (Type type : this.subTypeList.values())
        {
            type.setParent(this);
        }
        
        MOType parent = this.originalMoType.getParent();
        
        if (null == parent)
        {
            return;
        }
        
        // How the wrapper is registered with the original's parent depends on that parent's class.
        // A parent of any other class is left unchanged.
        if (parent instanceof MOTypeImpl)
        {
            ((MOTypeImpl)parent).setChildMoType(this);
        }
        else if (parent instanceof YangMOType)
        {
            ((YangMOType)parent).setChildMoType(this);
        }
        else if (parent instanceof CustomMOTypeImpl)
        {
            ((CustomMOTypeImpl)parent).setType2Collections(this, true);
        }
    }
    
    /**
     * Clears the xpath from every derived map and both caches, but leaves subTypeList to the
     * caller.
     */
    private void removeType(String xpath)
    {
        this.attributeTypeGroupList.remove(xpath);
        this.attributeTypeList.remove(xpath);
        this.childrenMOType.remove(xpath);
        this.confList.remove(xpath);
        this.keyList.remove(xpath);
        this.noGroupSubTypeList.remove(xpath);
        this.stateList.remove(xpath);
        this.refMOTypeList.remove(xpath);
        this.unrefMOTypeList.remove(xpath);
    }
    
    @Override
    public Type getMethod(String methodName)
    {
        // Method lookup, listing and adding all go to the original type.
        return this.originalMoType.getMethod(methodName);
    }
    
    @Override
    public Map<String, Type> getMethods()
    {
        return this.originalMoType.getMethods();
    }
    
    @Override
    public void addMethod(String methodName, Type methodType)
    {
        this.originalMoType.addMethod(methodName, methodType);
    }
}
