/*
 * Models one YANG managed-object type as a tree node that holds attributes, attribute groups,
 * child object types, actions, methods, key references and annotations. The one source of children
 * is subTypeList. setAllTypes fills it and sets each child's parent to this object. The other maps
 * (attributes, keys, states, config attributes, properties, child types, non-group children) are
 * indexes that initSubTypes derives from subTypeList lazily, whenever a getter finds its own index
 * empty. A further lazy index, selfChildrenTypes, holds the children that no attribute group
 * claims; removal and replacement methods patch these indexes in place, and createSimpleCopy
 * yields a clone whose indexes all start empty.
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

/**
 * MOType的实现类
 * 
 */
public class YangMOType implements MOType, Cloneable
{
    /**
     * 日志
     */
    protected Logger logger = LoggerFactory.getLogger(YangMOType.class);
    
    /**
     * MOType的Xpath
     */
    protected String xpath;
    
    /**
     * MOType的名称
     */
    protected String name;
    
    /**
     * MOType的命名空间
     */
    protected String namespace;
    
    /**
     * 父模型
     */
    protected MOType parentMOType;
    
    /**
     * 所属Schema模型
     */
    private Schema schema = null;
    
    /**
     * MOType最小的出现次数
     */
    protected int minOccurs = 0;
    
    /**
     * MOType最大的出现次数 -1代表N
     */
    protected int maxOccurs = -1;
    
    /**
     * MOType是否可配置
     */
    boolean config = true;
    
    /**
     * 标注访问限制
     */
    private static final String EXT_ENTRY_FROM = "entry-from";
    
    /**
     * 标注访问限制
     */
    private static final String EXT_USER = "user";
    
    /**
     * 标注访问限制
     */
    private static final String EXT_SYSTEM = "system";
    
    /**
     * "action"方法的集合
     */
    private Map<ActionType, Map<String, Type>> actionTypes = new HashMap<ActionType, Map<String, Type>>();
    
    /**
     * MOType下AttributeTypeGroup的集合
     */
    protected Map<String, AttributeTypeGroup> attributeTypeGroupList =
        new LinkedHashMap<String, AttributeTypeGroup>();
    
    /**
     * MOType的属性支持列表
     */
    protected List<PropertyType> propTypeList = new ArrayList<PropertyType>();
    
    /**
     * MOType下AttributeType映射: xpath -> AttributeType
     */
    protected Map<String, AttributeType> attributeTypeList = new LinkedHashMap<String, AttributeType>();
    
    /**
     * MOType下AttributeType的property映射: xpath -> PropertyType
     */
    protected Map<String, PropertyType> propertyTypeList = new LinkedHashMap<String, PropertyType>();
    
    /**
     * MOType下的子MOType映射: xpath -> MOType
     */
    protected Map<String, MOType> childrenMOType = new LinkedHashMap<String, MOType>();
    
    /**
     * MOType下config是true的AttributeType映射: xpath -> AttributeType
     */
    protected Map<String, AttributeType> confList = new LinkedHashMap<String, AttributeType>();
    
    /**
     * MOType下key是true的AttributeType映射: xpath -> AttributeType
     */
    protected Map<String, AttributeType> keyList = new LinkedHashMap<String, AttributeType>();
    
    /**
     * MOType下state是true的AttributeType映射: xpath -> AttributeType
     */
    protected Map<String, AttributeType> stateList = new LinkedHashMap<String, AttributeType>();
    
    /**
     * MOType下MOType和AttributeType的集合: xpath -> Type
     */
    protected Map<String, Type> subTypeList = new LinkedHashMap<String, Type>();
    
    /**
     * MOType下直接定义的子节点（不含AttributeTypeGroup内的节点）: xpath -> Type
     */
    protected Map<String, Type> selfChildrenTypes = new LinkedHashMap<String, Type>();
    
    /**
     * 引用MOType列表 : xpath -> MOType
     */
    private Map<String, MOType> refMOTypeList = new LinkedHashMap<String, MOType>();
    
    /**
     * 未引用MOType列表 : xpath -> MOType
     */
    private Map<String, MOType> unrefMOTypeList = new LinkedHashMap<String, MOType>();
    
    /**
     * 所有非AttributeTypeGroup的自己定义的Type列表
     */
    protected Map<String, Type> noGroupSubTypeList = new LinkedHashMap<String, Type>();
    
    /**
     * 方法集合 : <方法名称 : Type>
     */
    private Map<String, Type> methods = new HashMap<String, Type>();
    
    /**
     * 引用属性的KeyRef列表
     */
    protected List<KeyRef> keyRefList = new ArrayList<KeyRef>();
    
    /**
     * 对象的标注信息(例如"entry-from" : "user")
     */
    protected Map<String, String> annotations = new HashMap<String, String>();
    
    /**
     * 添加AttributeTypeGroup
     * 
     * @param attrTypeGrpObj AttributeTypeGroup对象
     */
    @Override
    public void addAttributeTypeGroup(AttributeTypeGroup attrTypeGrpObj)
    {
        // A null group is ignored without any signal to the caller.
        if ((null == attrTypeGrpObj))
        {
            return;
        }
        
        // Only groups whose xpath contains this type's xpath as a substring are accepted; with
        // this xpath /a/b, a group at /a/b/g passes and one at /x/g is dropped.
        if (!attrTypeGrpObj.getXPath().contains(xpath))
        {
            return;
        }
        
        String newAttrTypeGroupName = attrTypeGrpObj.getName();
        String newAttrTypeGroupXpath = attrTypeGrpObj.getXPath();
        List<AttributeType> newAttrTypeList = attrTypeGrpObj.getAllAttributeTypeList();
        // A group already indexed with the same name and xpath is merged, not replaced: each
        // attribute of the new group is added to the existing group and the new object is
        // discarded. Only groups already in attributeTypeGroupList are compared, because this loop
        // does not trigger the lazy build.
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
        
        // A new group first collects this type's child object types whose xpath contains the
        // group's xpath, then is indexed by its own xpath; it is not added to subTypeList.
        initAttrTypeGroupSubMOType(attrTypeGrpObj);
        
        attributeTypeGroupList.put(attrTypeGrpObj.getXPath(), attrTypeGrpObj);
    }
    
    /**
     * 定义方法
     * 
     * @param methodName 方法名称
     * @param methodType 方法对象
     */
    @Override
    public void addMethod(String methodName, Type methodType)
    {
        //检查有效性
        if (!CommonUtil.checkPara(methodName, methodType))
        {
            return;
        }
        
        // A later call with the same name replaces the earlier method; arguments rejected by
        // CommonUtil.checkPara are dropped.
        methods.put(methodName, methodType);
    }
    
    /**
     * 获取MOType下所有直接定义的AttributeType
     * 
     * @return 返回所有的AttributeType的集合
     */
    @Override
    public List<AttributeType> getAllAttributeTypeList()
    {
        // Lazy build: an empty index makes initSubTypes scan subTypeList. A type with no
        // attributes keeps the index empty, so every call repeats the scan, with the same result
        // because initSubTypes only re-puts entries.
        if (CommonUtil.isEmpty(attributeTypeList))
        {
            initSubTypes();
        }
        // A new list is returned so callers cannot alter the index, but the AttributeType objects
        // themselves are shared.
        return new ArrayList<AttributeType>(attributeTypeList.values());
    }
    
    /**
     * 获取该MOType下的AttributeType所带的所有属性
     * 
     * @return 返回所有属性的集合
     */
    @Override
    public List<PropertyType> getAllAttributePropertyTypeList()
    {
        // The index is built by initSubTypes from the property lists of the AttributeTypes found
        // directly in subTypeList.
        if (CommonUtil.isEmpty(propertyTypeList))
        {
            initSubTypes();
        }
        return new ArrayList<PropertyType>(propertyTypeList.values());
    }
    
    /**
     * Unlike getAllAttributePropertyTypeList, this copy never triggers initSubTypes, so it is
     * empty until some other getter has built propertyTypeList.
     */
    @Override
    public Map<String, PropertyType> getAllPropertyTypesMap()
    {
        return new LinkedHashMap<String, PropertyType>(propertyTypeList);
    }
    
    /**
     * 返回该MOType下的所有直接子节点Type,但不包括间接子节点
     * 
     * @return 返回所有直接子节点的集合
     */
    @Override
    public List<Type> getAllTypes()
    {
        // subTypeList is returned as set, so any attribute groups stored there appear alongside
        // attributes and child types, and no lazy build is involved.
        return new ArrayList<Type>(subTypeList.values());
    }
    
    /**
     * 获取该MOType下的所有直接子节点Type Map，但不包括间接子节点。
     * 
     * @return 返回所有直接子节点的Map
     */
    @Override
    public Map<String, Type> getAllTypesMap()
    {
        return new LinkedHashMap<String, Type>(subTypeList);
    }
    
    /**
     * 根据xpath获取MOType下的AttributeTypeGroup（忽略大小写）
     * 
     * @param xpath AttributeTypeGroup的完全限定名称
     * @return 返回该xpath下的AttributeTypeGroup
     */
    @Override
    public AttributeTypeGroup getAttributeTypeGroup(String xpath)
    {
        // Matching ignores case, unlike getDirectChildMOType and getAttrType, which compare xpaths
        // exactly; groups added through addAttributeTypeGroup are searched as well as those found
        // in subTypeList.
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
    
    /**
     * 获取MOType下所有的AttributeTypeGroup
     * 
     * @return 返回该MOType下的所有AttributeTypeGroup
     */
    @Override
    public List<AttributeTypeGroup> getAttributeTypeGroupList()
    {
        if (CommonUtil.isEmpty(attributeTypeGroupList))
        {
            initSubTypes();
        }
        
        return new ArrayList<AttributeTypeGroup>(attributeTypeGroupList.values());
    }
    
    /**
     * 通过属性xpath找到AttributeType
     * 
     * @param xpath 属性的xpath
     * @return AttributeType对象
     */
    @Override
    public AttributeType getAttrType(String xpath)
    {
        // Direct attributes are searched first, which also builds the indexes; only if none
        // matches does the search ask each group's own getAttrType, in group insertion order.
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
     * 移除属性
     * 
     * @param xpath 属性的xpath
     */
    @Override
    public void removeAttrType(String xpath)
    {
        // Only the direct-attribute indexes, keyList and propertyTypeList are cleaned.
        // selfChildrenTypes keeps the entry.
        AttributeType removedAttrType = attributeTypeList.remove(xpath);
        keyList.remove(xpath);
        // Property entries are removed by each property's own xpath, matching how
        // initAttrTypeLists keyed them; if the attribute was not in attributeTypeList, its
        // properties stay indexed.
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
        // Removing the entry from subTypeList as well keeps a later lazy rebuild from putting the
        // attribute back into the indexes.
        subTypeList.remove(xpath);
    }
    
    /**
     * 移除子模型
     * 
     * @param xpath 子模型的xpath
     */
    @Override
    public void removeMOType(String xpath)
    {
        // Any group membership keeps the removed child.
        selfChildrenTypes.remove(xpath);
        childrenMOType.remove(xpath);
        // The cached referenced and unreferenced lists are pruned so that getRefMOTypes and
        // getUnrefMOTypes stop returning the child.
        refMOTypeList.remove(xpath);
        unrefMOTypeList.remove(xpath);
        noGroupSubTypeList.remove(xpath);
        // Dropping the entry from subTypeList stops initSubTypes from re-adding the child on a
        // later rebuild.
        subTypeList.remove(xpath);
    }
    
    /**
     * 获取MOType下 config是true的所有AttributeType
     * 
     * @return 返回该MOType下config是true的所有AttributeType
     */
    @Override
    public List<AttributeType> getConfList()
    {
        // confList holds every direct attribute whose isConf is true; getSelfConfList instead
        // filters only the attributes outside groups.
        if (CommonUtil.isEmpty(confList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeType>(confList.values());
    }
    
    /**
     * 根据子模型Xpath获取子模型
     * 
     * @param path 子模型的xpath
     * @return MOType对象
     */
    @Override
    public MOType getDirectChildMOType(String path)
    {
        if (CommonUtil.isEmpty(childrenMOType))
        {
            initSubTypes();
        }
        
        // Children are matched by their own getXPath with case-sensitive equals, in insertion
        // order; null comes back when nothing matches, including when the type has no child types.
        for (MOType childMOType : childrenMOType.values())
        {
            if (childMOType.getXPath().equals(path))
            {
                return childMOType;
            }
        }
        
        return null;
    }
    
    /**
     * 返回该MOType下不属于AttributeTypeGroup的直接子节点（AttributeType和MOType），
     * 不包括间接子节点
     * 
     * @return List<Type>
     */
    @Override
    public List<Type> getDirectChildren()
    {
        // initSubTypes fills this index with each AttributeType and MOType in subTypeList;
        // AttributeTypeGroup entries are the ones left out.
        if (CommonUtil.isEmpty(noGroupSubTypeList))
        {
            initSubTypes();
        }
        
        return new ArrayList<Type>(noGroupSubTypeList.values());
    }
    
    /**
     * 获取自己的子模型
     * 
     * @return List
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
     * 返回子节点MOType的Xpath
     * 
     * @return  List
     */
    @Override
    public List<String> getDirectChildrenMOTypeXPath()
    {
        if (CommonUtil.isEmpty(childrenMOType))
        {
            initSubTypes();
        }
        // The list is pre-sized to the child count and follows childrenMOType insertion order.
        List<String> directChildrenXpath = new ArrayList<String>(childrenMOType.values().size());
        for (MOType motype : childrenMOType.values())
        {
            directChildrenXpath.add(motype.getXPath());
        }
        return directChildrenXpath;
    }
    
    /**
     * 获取MOType下key是true的所有AttributeType
     * 
     * @return 返回该MOType下key是true的所有AttributeType
     */
    @Override
    public List<AttributeType> getKeyAttributeTypeList()
    {
        // Key attributes are those whose isKey is true; the same attribute can also sit in
        // confList or stateList.
        if (CommonUtil.isEmpty(keyList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeType>(keyList.values());
    }
    
    /**
     * 获取方法
     * 
     * @param methodName 方法名称
     * @return 方法对象
     */
    @Override
    public Type getMethod(String methodName)
    {
        // An unknown name gives null.
        return methods.get(methodName);
    }
    
    /**
     * 返回本模型下所定义的方法集
     * 
     * @return 返回本模型下所定义的方法集
     */
    @Override
    public Map<String, Type> getMethods()
    {
        // The live map is returned, so changes made by a caller alter this type's methods; copies
        // made by createSimpleCopy share this same map.
        return methods;
    }
    
    /**
     * 返回本模型下的第一层AttributeTypeGroup
     * 
     * @return List
     */
    @Override
    public List<AttributeTypeGroup> getSelfAttrTypeGroups()
    {
        if (CommonUtil.isEmpty(attributeTypeGroupList))
        {
            initSubTypes();
        }
        
        List<AttributeTypeGroup> selfAttrTypeGroups = new ArrayList<AttributeTypeGroup>();
        
        for (AttributeTypeGroup attrTypeGroup : attributeTypeGroupList.values())
        {
            // A group counts as first-level when its xpath is a key in selfChildrenTypes, meaning
            // it sits in subTypeList and no group lists it in its types map, so nested groups are
            // left out.
            if (this.isSelfChild(attrTypeGroup))
            {
                selfAttrTypeGroups.add(attrTypeGroup);
            }
        }
        
        return selfAttrTypeGroups;
    }
    
    /**
     * 获取自己的属性
     * 
     * @return List
     */
    @Override
    public List<AttributeType> getSelfAttrTypes()
    {
        List<AttributeType> resultAttributeTypeList = new ArrayList<AttributeType>();
        // Starts from all direct attributes and strips those that any group also holds; remove
        // uses equals and drops one occurrence for each group attribute.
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
    
    /**
     * 获取MOType下的第一层子对象，对象类型为AttributeType和MOType。
     * 
     * @return MOType下的第一层子对象
     */
    @Override
    public List<Type> getSelfChildren()
    {
        // initSelfChildrenXpaths builds the map on first use; while the map is non-empty, later
        // calls return it without recomputing.
        if (CommonUtil.isEmpty(selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }
        return new ArrayList<Type>(selfChildrenTypes.values());
    }
    
    /**
     * 获取自己子模型Map<xpath, 对象>
     * 
     * @return LinkedHashMap
     */
    @Override
    public Map<String, Type> getSelfChildrenMap()
    {
        // No lazy build here: the copy is empty until getSelfChildren or getSelfAttrTypeGroups has
        // run initSelfChildrenXpaths.
        return new LinkedHashMap<String, Type>(selfChildrenTypes);
    }
    
    /**
     * 获取该MOType下 config是true的所有AttributeType
     * 
     * @return 获取该MOType下 config是true的所有AttributeType
     */
    @Override
    public List<AttributeType> getSelfConfList()
    {
        // Filters getSelfAttrTypes by isConf, so attributes held by any group are excluded, unlike
        // getConfList.
        return getConfList(getSelfAttrTypes());
    }
    
    /**
     * 获取该MOType下 state是true的所有AttributeType
     * 
     * @return 获取该MOType下 state是true的所有AttributeType
     */
    @Override
    public List<AttributeType> getSelfStateList()
    {
        // Same filtering as getSelfConfList, but on isState.
        return getStateList(getSelfAttrTypes());
    }
    
    /**
     * 获取该MOType下的所有State属性
     * 
     * @return 返回该MOType下的所有State属性
     */
    @Override
    public List<AttributeType> getStateList()
    {
        if (CommonUtil.isEmpty(stateList))
        {
            initSubTypes();
        }
        return new ArrayList<AttributeType>(stateList.values());
    }
    
    /**
     * 查询以xpath命名的子节点类型
     * 
     * @param xpath 子节点的xpath
     * @return 是否存在该子节点
     */
    @Override
    public boolean hasDescendant(String xpath)
    {
        // An xpath that CommonUtil.isEmpty judges empty returns false before any search.
        if (CommonUtil.isEmpty(xpath))
        {
            return false;
        }
        
        // Direct children are checked by key first; then each ComplexType child is searched
        // recursively, depth-first, so a match at any depth returns true. Non-complex children
        // such as attributes are not descended into.
        if (subTypeList.containsKey(xpath))
        {
            return true;
        }
        
        for (Type childType : subTypeList.values())
        {
            if (childType instanceof ComplexType)
            {
                ComplexType complexType = (ComplexType)childType;
                if (complexType.hasDescendant(xpath))
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * 删除该列表项时，是否要把它的子项目也删除，默认值为false。
     * 
     * @return true:自动级联删除；false:不自动级联删除，需要依次删它的子节点。
     */
    @Override
    public boolean isAutoDeleteChildren()
    {
        // The flag comes from the autoDeleteChildren annotation; Boolean.valueOf yields true only
        // for "true" in any letter case, so "yes" or "1" give false.
        String autoDeleteChildren = getAnnotation().get("autoDeleteChildren");
        if (null == autoDeleteChildren)
        {
            return false;
        }
        return Boolean.valueOf(autoDeleteChildren);
    }
    
    /**
     * 判断是否是最多出现一次的可选对象(0..1)
     * 
     * @return true表示是0..1对象，false表示不是
     */
    @Override
    public boolean isZOType()
    {
        // With the defaults, minOccurs 0 and maxOccurs -1 (unbounded), this is false; only bounds
        // of exactly 0..1 give true.
        return ((0 == this.getMinOccurs()) && (1 == this.getMaxOccurs()));
    }
    
    /**
     * 获取MOType的属性
     * 
     * @param xpath 属性的xpath
     * @return PropertyType对象
     */
    @Override
    public PropertyType getPropType(String xpath)
    {
        //获取该MOType下的AttributeType所带的所有属性
        List<PropertyType> propTypeListTmp = getAllAttributePropertyTypeList();
        // Linear scan with exact xpath match over the properties of direct attributes;
        // getAllAttributePropertyTypeList triggers the lazy build first.
        for (PropertyType propType : propTypeListTmp)
        {
            if (propType.getXPath().equals(xpath))
            {
                return propType;
            }
        }
        
        return null;
    }
    
    /**
     * 设置属性keyref
     * 
     * @param keyref 值
     * @return 是否成功
     */
    @Override
    public boolean addKeyRef(KeyRef keyref)
    {
        if (null == keyref)
        {
            return false;
        }
        // A duplicate, by KeyRef equals, is skipped but still reports true; only null reports
        // false.
        if (!keyRefList.contains(keyref))
        {
            keyRefList.add(keyref);
        }
        return true;
    }
    
    /**
     * 创建一个简单Copy
     * 
     * @param schema Schema对象
     * @return 简单Copy对象
     */
    @Override
    public Object createSimpleCopy(Schema schema)
    {
        YangMOType moType = null;
        try
        {
            // Object.clone copies every field reference, so fields not reassigned below, including
            // methods, logger and the scalar settings, are shared with or equal to the original's.
            moType = (YangMOType)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            logger.error("YangMOType createSimpleCopy error.", e);
        }
        
        // If cloning fails, the error is logged and null is returned.
        if (moType == null)
        {
            return moType;
        }
        
        // Annotations, key references and the property support list get their own containers, so
        // adding to them on the copy leaves the original unchanged; the elements are still shared.
        moType.annotations = new HashMap<String, String>(annotations);
        moType.keyRefList = new ArrayList<KeyRef>(keyRefList);
        moType.propTypeList = new ArrayList<PropertyType>(propTypeList);
        
        // The copy joins the given schema and starts with no parent.
        moType.schema = schema;
        moType.parentMOType = null;
        
        // Every child index, subTypeList included, starts empty, so the copy has no children until
        // setAllTypes is called on it and its lazy getters rebuild from there.
        moType.attributeTypeGroupList = new LinkedHashMap<String, AttributeTypeGroup>();
        moType.attributeTypeList = new LinkedHashMap<String, AttributeType>();
        moType.propertyTypeList = new LinkedHashMap<String, PropertyType>();
        moType.childrenMOType = new LinkedHashMap<String, MOType>();
        moType.confList = new LinkedHashMap<String, AttributeType>();
        moType.keyList = new LinkedHashMap<String, AttributeType>();
        moType.noGroupSubTypeList = new LinkedHashMap<String, Type>();
        moType.stateList = new LinkedHashMap<String, AttributeType>();
        moType.subTypeList = new LinkedHashMap<String, Type>();
        moType.selfChildrenTypes = new LinkedHashMap<String, Type>();
        
        moType.refMOTypeList = new LinkedHashMap<String, MOType>();
        moType.unrefMOTypeList = new LinkedHashMap<String, MOType>();
        
        // Only the outer map is new; the inner map for each ActionType is the same object as the
        // original's, so adding an action of an existing type on either instance shows in both.
        moType.actionTypes = new HashMap<ActionType, Map<String, Type>>(actionTypes);
        
        return moType;
    }
    
    /**
     * 根据config和"entry-from"标注获取访问级别
     * 
     * @return 访问级别
     */
    @Override
    public AccessLevel getAccessLevel()
    {
        String entryFromType = annotations.get(EXT_ENTRY_FROM);
        // A type that is not configurable gives READ_ONLY. A configurable one gives READ_WRITE
        // only when the entry-from annotation is system; user, a missing annotation or any other
        // value give READ_CREATE.
        if (config)
        {
            if (null != entryFromType && EXT_USER.equals(entryFromType))
            {
                return AccessLevel.READ_CREATE;
            }
            else if (null != entryFromType && EXT_SYSTEM.equals(entryFromType))
            {
                return AccessLevel.READ_WRITE;
            }
            else
            {
                return AccessLevel.READ_CREATE;
            }
        }
        else
        {
            return AccessLevel.READ_ONLY;
        }
    }
    
    /**
     * 获取该对象的标注信息。
     * 
     * @return 该对象的标注信息
     */
    @Override
    public Map<String, String> getAnnotation()
    {
        // The live annotation map is returned, so callers can add annotations such as
        // autoDeleteChildren directly.
        return annotations;
    }
    
    /**
     * 获取该对象的KeyRef列表
     * 
     * @return KeyRef列表
     */
    @Override
    public List<KeyRef> getKeyRefs()
    {
        // Returns the live list, or whichever list setKeyRefs last installed.
        return keyRefList;
    }
    
    /**
     * maxOccurs数目，-1代表N,
     * YANG的max-elements和max-attributes
     * 
     * @return 最大的出现次数
     */
    @Override
    public int getMaxOccurs()
    {
        return maxOccurs;
    }
    
    /**
     * minOccurs数目
     * YANG的min-elements和min-attributes
     * 
     * @return 最小的出现次数
     */
    @Override
    public int getMinOccurs()
    {
        return minOccurs;
    }
    
    /**
     * 获取该对象所对应的类名。
     * 
     * @return 该对象所对应的类名
     */
    @Override
    public String getName()
    {
        return name;
    }
    
    /**
     * 获取该对象所对应的类的namespace。
     * 
     * @return 该对象所对应的类的namespace
     */
    @Override
    public String getNamespace()
    {
        // Returns one fixed namespace string for every instance; the namespace field is not read.
        return "http://www.vendor.example/netconf/vrp";
    }
    
    /**
     * 获取父对象
     * 
     * @return 父对象
     */
    @Override
    public MOType getParent()
    {
        return parentMOType;
    }
    
    /**
     * 获取MOType的属性支持列表
     * 
     * @return MOType的属性支持列表
     */
    @Override
    public List<PropertyType> getPropTypeList()
    {
        return propTypeList;
    }
    
    /**
     * 返回Schema模型
     * 
     * @return 模型
     */
    @Override
    public Schema getSchema()
    {
        return schema;
    }
    
    /**
     * 获取MO模型结构树节点
     * 
     * @return MO模型结构树节点
     */
    @Override
    public SchemaNode getSchemaNode()
    {
        // Returns null; this class keeps no SchemaNode.
        return null;
    }
    
    /**
     * 获取结构树节点的Xpath
     * 
     * @return 结构树节点的Xpath
     */
    @Override
    public String getXPath()
    {
        return xpath;
    }
    
    /**
     * 判断该对象是不是choice
     * 
     * @return true，是。false，不是。
     */
    @Override
    public boolean isChoice()
    {
        return false;
    }
    
    /**
     * 该节点是否一定要保存
     * 
     * @return 是否一定要保存
     */
    @Override
    public boolean isMandatory()
    {
        return false;
    }
    
    /**
     * 判断该对象是否是可选的(minOccurs为0)
     * 
     * @return true,表示可选,false,表示不可选
     */
    @Override
    public boolean isOption()
    {
        // Optional means minOccurs is 0, which holds for the default value.
        return 0 == getMinOccurs();
    }
    
    /**
     * 筛选查询中是否有属性支持
     * 
     * @return true表示筛选查询时有属性支持
     */
    @Override
    public boolean isSupportFilter()
    {
        // Only attributes found directly in subTypeList are checked, not those held only inside
        // groups; the first attribute that reports filter support ends the scan.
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
    
    /**
     * 设置KeyRef
     * 
     * @param keyrefs KeyRef
     */
    @Override
    public void setKeyRefs(List<KeyRef> keyrefs)
    {
        if (!CommonUtil.isEmpty(keyRefList))
        {
            keyRefList = null;
        }
        // The caller's list becomes this type's list without a copy, so later changes through
        // either reference are shared.
        keyRefList = keyrefs;
    }
    
    /**
     * 设置父模型
     * 
     * @param parent 父模型
     */
    @Override
    public void setParent(MOType parent)
    {
        // Only the reference is stored; the parent's child indexes are not touched.
        parentMOType = parent;
    }
    
    /**
     * 获取需要为MO树中的属性添加Value的TAG以及要添加的Value值
     * 
     * @return Map<TAG名称, 要添加的TAG值>
     */
    @Override
    public Map<String, String> getValueReplaceMap()
    {
        // Returns null, so callers must handle a missing map.
        return null;
    }
    
    /**
     * 添加Action
     * 
     * @param actionObj Action对象
     * @param type ActionType对象
     */
    @Override
    public void addAction(Type actionObj, ActionType type)
    {
        // Actions are grouped by ActionType, and each group is keyed by the action's xpath in
        // insertion order; a second action with the same type and xpath replaces the first.
        Map<String, Type> tmpTypes = actionTypes.get(type);
        if (null == tmpTypes)
        {
            tmpTypes = new LinkedHashMap<String, Type>();
            actionTypes.put(type, tmpTypes);
        }
        
        tmpTypes.put(actionObj.getXPath(), actionObj);
    }
    
    /**
     * 获取Action
     * 
     * @param xpath Action的xpath
     * @param actionType ActionType对象
     * @return Type
     */
    @Override
    public Type getAction(String xpath, ActionType actionType)
    {
        // Null comes back both when no action of that type exists and when the xpath is not among
        // them.
        Map<String, Type> tmpTypes = actionTypes.get(actionType);
        if (CommonUtil.isEmpty(tmpTypes))
        {
            return null;
        }
        return tmpTypes.get(xpath);
    }
    
    /**
     * 获取Actions
     * 
     * @param actionType ActionType对象
     * @return Map
     */
    @Override
    public Map<String, Type> getActions(ActionType actionType)
    {
        // Returns the live inner map, or null when no action of that type was added.
        return actionTypes.get(actionType);
    }
    
    /**
     * 返回所引用的MOType
     * 
     * @return List<MOType>
     */
    @Override
    public List<MOType> getRefMOTypes()
    {
        // The referenced list is cached on first fill with the direct child types whose key
        // reference list is non-empty. When none qualify, the cache stays empty and the scan
        // reruns on every call.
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
        
        return new ArrayList<MOType>(refMOTypeList.values());
    }
    
    /**
     * 初始化该MOType下的子节点对象：subTypeList，并设置子节点的父节点
     * 
     * @param chilidrenTypes 该MOType下的所有子节点对象的列表
     */
    public void setAllTypes(List<Type> chilidrenTypes)
    {
        // list2Map builds the new child map. The derived indexes are not cleared here, so only
        // those still empty pick up the new children on their next lazy build.
        subTypeList = XMLTools.list2Map(chilidrenTypes);
        setSubTypeParent();
    }
    
    private void setSubTypeParent()
    {
        //      设置子节点的父节点
        if (!CommonUtil.isEmpty(subTypeList))
        {
            for (Type childType : subTypeList.values())
            {
                // Every child, whatever its kind, gets this type as its parent.
                childType.setParent(this);
            }
        }
    }
    
    /**
     * 返回本对象下未引用的MOType
     * 
     * @return 返回本对象下未引用的MOType
     */
    @Override
    public List<MOType> getUnrefMOTypes()
    {
        if (CommonUtil.isEmpty(unrefMOTypeList))
        {
            // Unreferenced children are the direct child types minus those getRefMOTypes returns,
            // compared by equals; the result is cached and reused while non-empty.
            ArrayList<MOType> unrefMOTypes = new ArrayList<MOType>();
            unrefMOTypes.addAll(getDirectChildrenMOType());
            unrefMOTypes.removeAll(getRefMOTypes());
            unrefMOTypeList = XMLTools.list2Map(unrefMOTypes);
        }
        
        return new ArrayList<MOType>(unrefMOTypeList.values());
    }
    
    /**
     * 内部使用，初始化
     */
    protected void initSubTypes()
    {
        // Each child in subTypeList is sorted into the indexes by kind, tested in this order:
        // AttributeType, MOType, AttributeTypeGroup; a child of any other kind is ignored. Entries
        // are only put, never cleared, so a rerun re-puts the same keys without changing their
        // order.
        for (Type subType : subTypeList.values())
        {
            if (subType instanceof AttributeType)
            {
                initAttrTypeLists((AttributeType)subType);
            }
            else
            {
                if (subType instanceof MOType)
                {
                    // Child types go both to childrenMOType and to noGroupSubTypeList.
                    childrenMOType.put(subType.getXPath(), (MOType)subType);
                    noGroupSubTypeList.put(subType.getXPath(), subType);
                }
                else
                {
                    if (subType instanceof AttributeTypeGroup)
                    {
                        // Groups found in subTypeList are indexed here without the child-type
                        // linking that addAttributeTypeGroup performs.
                        attributeTypeGroupList.put(subType.getXPath(), (AttributeTypeGroup)subType);
                    }
                }
            }
        }
    }
    
    /**
     * 初始化AttributeType
     * 
     * @param attrType AttributeType
     */
    private void initAttrTypeLists(AttributeType attrType)
    {
        if (null == attrType)
        {
            return;
        }
        
        // One attribute may land in several indexes; for example, a key that is also configuration
        // goes into attributeTypeList, noGroupSubTypeList, keyList and confList.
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
            // Properties are keyed by their own xpath, so if two attributes list a property with
            // the same xpath, only the later one is kept.
            for (PropertyType prop : attrType.getPropTypeList())
            {
                propertyTypeList.put(prop.getXPath(), prop);
            }
        }
    }
    
    /**
     * 初始化组包含的子模型
     * 
     * @param attributeTypeGroup AttributeTypeGroup
     */
    private void initAttrTypeGroupSubMOType(AttributeTypeGroup attributeTypeGroup)
    {
        // getDirectChildrenMOType may itself run initSubTypes, so the child types are available
        // here even if no other getter has been called yet.
        List<MOType> childrenMOTypeTmp = getDirectChildrenMOType();
        if (CommonUtil.isEmpty(childrenMOTypeTmp))
        {
            return;
        }
        
        String attrTypeGroupXPath = attributeTypeGroup.getXPath();
        for (MOType childMOType : childrenMOTypeTmp)
        {
            // Matching is by substring: with group xpath /a/g, children /a/g/c and /a/g2/c both
            // contain it, and both are linked to the group.
            if (-1 != childMOType.getXPath().indexOf(attrTypeGroupXPath))
            {
                attributeTypeGroup.addChildMOType(childMOType);
            }
        }
    }
    
    /**
     * 是否是自己的子对象
     * 
     * @param type Type
     * @return boolean
     */
    private boolean isSelfChild(Type type)
    {
        if (CommonUtil.isEmpty(selfChildrenTypes))
        {
            initSelfChildrenXpaths();
        }
        
        // Building the map first if it is empty, this reports whether the type's xpath is one of
        // its keys.
        return selfChildrenTypes.containsKey(type.getXPath());
    }
    
    /**
     * 初始化子项
     */
    private void initSelfChildrenXpaths()
    {
        // Starts from every child in subTypeList, then runs initSubTypes so that
        // attributeTypeGroupList includes the groups found there before anything is subtracted.
        selfChildrenTypes.putAll(subTypeList);
        initSubTypes();
        
        Map<String, Type> tmpIndirectTypes = null;
        for (AttributeTypeGroup childAttributeTypeGroup : attributeTypeGroupList.values())
        {
            tmpIndirectTypes = childAttributeTypeGroup.getAllTypesMap();
            for (Map.Entry<String, Type> tmpIndirectTypeEntry : tmpIndirectTypes.entrySet())
            {
                // Every xpath that any group lists in its types map is removed. With children
                // /a/x, /a/g and /a/y, where group /a/g lists /a/y, the result keeps /a/x and
                // /a/g.
                selfChildrenTypes.remove(tmpIndirectTypeEntry.getKey());
            }
        }
    }
    
    /**
     * 获取该children下config是true的所有AttributeType
     * 
     * @param allList allList
     * 
     * @return 该children下config是true的所有AttributeType
     */
    private List<AttributeType> getConfList(List<AttributeType> allList)
    {
        // Filters the given list by isConf and keeps its order; an empty input gives an empty
        // list.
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
     * 获取该MOType下的所有State属性
     * 
     * @param allList allList
     * @return 该MOType下的所有State属性
     */
    private List<AttributeType> getStateList(List<AttributeType> allList)
    {
        // Works like the conf helper, but keeps attributes whose isState is true.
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
    
    /**
     * 设置子模型
     * 
     * @param moType 子模型
     */
    public void setChildMoType(MOType moType)
    {
        if (null == moType)
        {
            return;
        }
        
        String xpathTmp = moType.getXPath();
        Type type = subTypeList.get(xpathTmp);
        // Replacement only: the xpath must already map to an MOType in subTypeList. A missing
        // entry, or one holding an attribute, makes the call do nothing.
        if (!(type instanceof MOType))
        {
            return;
        }
        
        //替换已有的子模型，selfChildrenTypes不在此处更新
        subTypeList.put(xpathTmp, moType);
        
        // Each index is updated only where it already holds that xpath, so indexes not yet built
        // stay empty and are later rebuilt from the updated subTypeList.
        setMOType(childrenMOType, moType);
        setType(noGroupSubTypeList, moType);
        setMOType(unrefMOTypeList, moType);
        setMOType(refMOTypeList, moType);
    }
    
    /**
     * 设置子类型
     * 
     * @param moTypes moTypes
     * @param moType moType
     */
    private void setMOType(Map<String, MOType> moTypes, MOType moType)
    {
        String xpathTmp = moType.getXPath();
        // A key that is absent or mapped to null is left alone, so this helper never adds new
        // entries.
        if (null != moTypes.get(xpathTmp))
        {
            moTypes.put(xpathTmp, moType);
        }
    }
    
    /**
     * 设置属性
     * 
     * @param types types
     * @param type type
     */
    private void setType(Map<String, Type> types, Type type)
    {
        String xpathTmp = type.getXPath();
        // Applies the same replace-if-present rule as setMOType, for maps of general Type.
        if (null != types.get(xpathTmp))
        {
            types.put(xpathTmp, type);
        }
    }
    
    /**
     * 设置Schema对象
     * 
     * @param currentSchema 当前模型
     */
    public void setSchema(Schema currentSchema)
    {
        // Only the reference is stored; children are not told about the new schema.
        this.schema = currentSchema;
    }
    
}
