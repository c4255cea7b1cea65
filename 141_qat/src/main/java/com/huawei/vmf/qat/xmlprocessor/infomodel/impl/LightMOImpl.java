/*
 * An in-memory tree node for one managed object that holds attribute values keyed by attribute
 * xpath, display and sort values, per-attribute property maps and free-form properties. Children
 * are grouped in lists keyed by each child's MO type xpath, and each node keeps a back link to its
 * parent. addChild sets that link and appends to a per-type list that getChildList creates on
 * demand; lookups, deletions and merges match children by the key attributes of the original MO
 * type that XMLTools returns. createSimpleClone copies one node's maps with no parent or children,
 * cloneChilds rebuilds a subtree from simple clones, and the two heavy clones also rebuild the
 * ancestor chain, so callers of the simple clone must attach the copy themselves. merge folds a
 * source tree of the same type and key into this one, overwriting attribute values and recursing
 * into children whose keys match.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 
 * <pre>
 * PS: com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO的实现类
 *     这个类描述一个网元的完整信息，表现为包含属性值和属性描述的完整网元模型
 * </pre>
 */
public class LightMOImpl implements LightMO, Cloneable, Serializable
{
    /**
     * 
     * the serialVersionUID
     */
    private static final long serialVersionUID = -139172305572615297L;
    
    /**
     * Shared by all instances and written to on clone failure, null or mismatched key comparisons,
     * and merge steps.
     */
    private static final transient Logger LOGGER = LoggerFactory.getLogger(LightMOImpl.class);
    
    
    
    /**
     * Only the two putAttributeProperties methods synchronize on this object; every other reader
     * or writer of attributePropMap does not. The field is final, so Object.clone copies the
     * reference and a simple clone shares this monitor with its original.
     */
    private final Object lock = new Object();
    
    /**
     * Holds display values keyed by attribute xpath, kept apart from the raw values in attrMap;
     * getDisplayXpathList reports these keys.
     */
    private Map<String, String> attrDisplayValueMap;

    /**
     * setAttributeSortValue never stores 0, and getAttributeSortValue returns 0 when no entry
     * exists, so a stored zero and a missing value cannot be told apart.
     */
    private Map<String, Long> attrSortValueMap;
    
    /**
     * Plain reference; createSimpleClone copies it through Object.clone, so a clone points at the
     * same GUIType object.
     */
    private GUIType guiType;

    /**
     * 智能属性共有的属性描述
     */
    private Map<String, Map<String, String>> attributePropMap;

    /**
     * 智能属性与值的映射表。Key：属性xpath
     */
    private Map<String, String> attrMap;

    /**
     * the attrUnionTypeMap
     */
    private Map<String, String> attrUnionTypeMap;
    

    /**
     * Maps a child MO type xpath to the ordered list of children of that type. A key can remain
     * with an empty list after deletions, and hasChildren checks only whether any key exists.
     */
    private Map<String, List<LightMO>> childrenMap;

    /**
     * Not serialized, so a deserialized instance holds null here until reset assigns a type;
     * clones share the same MOType object.
     */
    private transient MOType currentMoType;
    
    /**
     * Method输出
     */
    private List<String> methodInfoValues;
    
    /**
     * Method Name
     */
    private String methodName;

    /**
     * Back link set by addChild and setParent and cleared by deleteChild, delChildByKey and
     * createSimpleClone; it does not by itself place this MO in the parent's child lists.
     */
    private LightMO parent;

    /**
     * MO的一些其他信息。可以保存在这里。
     */
    private Map<String, String> propMap;
    

    /**
     * the LightMOImpl constructor
     * 
     * @param moType moType
     */
    public LightMOImpl(MOType moType)
    {
        // Every collection starts empty, so accessors can dereference them directly; methodName,
        // guiType and parent stay null until they are set.
        attrDisplayValueMap = new HashMap<String, String>();
        attrSortValueMap = new HashMap<String, Long>();

        attributePropMap = new HashMap<String, Map<String, String>>();
        attrMap = new HashMap<String, String>();
        attrUnionTypeMap = new HashMap<String, String>();
        childrenMap = new HashMap<String, List<LightMO>>();
        // The type is kept by reference, and the type-driven methods (password handling,
        // verification, descendant lookup) read their attribute lists and schema from it.
        currentMoType = moType;
        methodInfoValues = new ArrayList<String>();
        propMap = new HashMap<String, String>();
     
    }

    /**
     * add a child to mo.
     * 
     * @param child The child to be added
     */
    @Override
    public void addChild(LightMO child)
    {
        // The child's type xpath is the grouping key, so a null child or a child without a type is
        // dropped without any effect.
        if (null == child || null == child.getMOType())
        {
            return;
        }
        // The parent link is assigned before the duplicate check, so re-adding a child already in
        // the list still points it at this MO. A child attached elsewhere stays in its former
        // parent's list.
        child.setParent(this);
        // create=true makes sure a list exists for the type xpath, so the add below never sees
        // null.
        List<LightMO> childrenMos = this.getChildList(child.getMOType().getXPath(), true);
        // LightMOImpl does not override equals, so for this class contains compares by identity
        // and the same instance is stored once per list.
        if (!childrenMos.contains(child))
        {
            childrenMos.add(child);
        }
    }

    /**
     * the addChildren Method
     * 
     * @param children List<LightMO>
     */
    @Override
    public void addChildren(List<LightMO> children)
    {
        // Returns early when CommonUtil.isEmpty judges the list empty.
        if (CommonUtil.isEmpty(children))
        {
            return;
        }

        for (LightMO childMo : children)
        {
            // Each element goes through addChild, so null or typeless entries are skipped and an
            // instance already present is not added twice.
            addChild(childMo);
        }
    }

    /**
     * the addUnionType Method
     * 
     * @param attrXpath attrXpath
     * @param unionTypeName unionTypeName
     */
    @Override
    public void addUnionType(String attrXpath, String unionTypeName)
    {
        // A later call for the same xpath replaces the recorded member name; verifyAttributeValue
        // reads this map to choose which union member type validates the value.
        attrUnionTypeMap.put(attrXpath, unionTypeName);
    }

    /** 
     * 使用说明 ：copy srcMO's all children to dstMO
     * @param srcMO LightMO
     * @param dstMO LightMO 
     */
    public void cloneChilds(LightMO srcMO, LightMO dstMO)
    {
        // 使用说明：克隆子网元信息
        List<LightMO> childs = srcMO.getAllChildren();
        // Works depth first: each source child is simple-cloned, attached under its destination,
        // and then its own subtree is copied beneath that copy.
        if (!CommonUtil.isEmpty(childs))
        {
            for (LightMO mo : childs)
            {
                LightMO moCopy = (LightMO)mo.createSimpleClone();
                dstMO.addChild(moCopy);
                moCopy.setParent(dstMO);
                // The original child and its copy are passed as a pair so grandchildren land under
                // the copy. For example, if A has children B and C and B has child D, the
                // destination gets B' and C', and D' ends up under B'. Sibling order across types
                // follows HashMap iteration of the source.
                cloneChilds(mo, moCopy);
            }
        }
    }

    /**
     * create the LightMO's heavy clone
     * 
     * @return LightMO
     */
    @Override
    public Object createHeavyClone()
    {
        // 使用说明：克隆MO,包括MO的子树和父树
        LightMO mo = (LightMO) createSimpleClone();
        // motmp tracks the node whose parent copy is created on the next step up the chain.
        LightMO motmp = mo;
        LightMO clonedParent = getParent();
        LightMO parentClone = null;
        // Each ancestor is simple-cloned, so its other children are not copied and the result
        // holds only the path from root to this copy. For R -> P -> X, the copy X' gets parent P',
        // P' gets parent R', and R' has only P' as a child.
        while (null != clonedParent)
        {
            parentClone = (LightMO)clonedParent.createSimpleClone();
            motmp.setParent(parentClone);
            parentClone.addChild(motmp);
            motmp = parentClone;
            clonedParent = clonedParent.getParent();
        }

        // The subtree is copied after the ancestor chain is built; the returned object is the copy
        // of this MO, not the copied root.
        cloneChilds(this, mo);
        return mo;
    }
    
    /**
     * create the LightMO's deep heavy clone, the parents are cloned deeply
     * 
     * @return LightMO
     */
    @Override
    public Object createDeepHeavyClone()
    {
        // 使用说明：克隆MO,包括MO的子树和父树
        LightMO mo = (LightMO) createSimpleClone();
        LightMO motmp = mo;
        LightMO clonedParent = getParent();
        LightMO parentClone = null;
        // The parent's deep clone already holds the whole ancestor chain and a copy of this MO,
        // so only the nearest parent is cloned and its copy of this MO is replaced by mo.
        if (null != clonedParent)
        {
            // Recursion: the parent's deep heavy clone copies the parent's whole subtree
            // (including a copy of this MO) and, in turn, its own ancestors, so the result sits in
            // a full copy of the tree. Each ancestor level copies its subtree again, so a node at
            // depth d causes d overlapping subtree copies.
            parentClone = (LightMO)clonedParent.createDeepHeavyClone();
            if (null != currentMoType)
            {
                // indexOf uses equals, which is identity for this class, to find this MO's
                // position among same-type siblings. cloneChilds keeps list order within a type,
                // so the same index in the cloned parent points at the copy of this MO.
                int selfIndex = clonedParent.getChildren(currentMoType).indexOf(this);
                // getChildren returns a copy, so deleting from parentClone below does not alter
                // clonedSiblings.
                List<LightMO> clonedSiblings = parentClone.getChildren(currentMoType);
                if (selfIndex >= 0 && selfIndex < clonedSiblings.size())
                {
                    // deleteChild removes the entry only if its parent link is parentClone, which
                    // cloneChilds set when it built the copy.
                    parentClone.deleteChild(clonedSiblings.get(selfIndex));
                }
            }
            motmp.setParent(parentClone);
            // The fresh copy is appended, so its position among siblings moves to the end:
            // original siblings [S0, X, S2] become [S0', S2', X'] in the clone.
            parentClone.addChild(motmp);
            motmp = parentClone;
            clonedParent = clonedParent.getParent();
        }

        // mo came from a simple clone with no children, so its subtree is rebuilt here.
        cloneChilds(this, mo);
        return mo;
    }

    /**
     * create the LightMO's simple clone
     * 
     * @return LightMO
     */
    @Override
    public Object createSimpleClone()
    {
        // Stays null only if cloning fails, and that null is what the caller receives.
        LightMOImpl mo = null;
        try
        {
            // 使用说明：克隆一个MO
            mo = (LightMOImpl) super.clone();
            mo.attrMap = new HashMap<String, String>(this.attrMap);
            // The outer map is new, but the inner property maps are shared.
            // setAttributePropertyValue or removePropertyValue on an existing xpath entry
            // therefore changes the original and the clone alike.
            mo.attributePropMap = new HashMap<String, Map<String, String>>(this.attributePropMap);
            mo.attrDisplayValueMap = new HashMap<String, String>(this.attrDisplayValueMap);
            mo.attrSortValueMap = new HashMap<String, Long>(this.attrSortValueMap);
            mo.attrUnionTypeMap = new HashMap<String, String>(this.attrUnionTypeMap);
            // Checked for null because setMethodInfoValues can store null.
            mo.methodInfoValues = (null == this.methodInfoValues) ? null
                    : new ArrayList<String>(this.methodInfoValues);
            // Children are not copied; cloneChilds and the heavy clones fill them in.
            mo.childrenMap = new HashMap<String, List<LightMO>>();
            mo.currentMoType = this.currentMoType; // moType共用一个值
            mo.parent = null; // 克隆的网元的parent请手动为其指定，或者调用heavyClone方法
            mo.propMap = new HashMap<String, String>(this.propMap);
        }
        catch (CloneNotSupportedException e)
        {
            // The class implements Cloneable, so Object.clone does not throw here.
            LOGGER.error("clone error.", e);
        }
        return mo;
    }

    /**
     * delete the child by key
     * 
     * @param child childMO
     */
    @Override
    public void delChildByKey(LightMO child)
    {
        // The argument's parent link is cleared even when no child matches, for example when the
        // argument is only a key template and not a real child.
        child.setParent(null);
        List<LightMO> childList = this.getChildList(child.getMOType().getXPath(), false);
        if (null == childList)
        {
            return;
        }

        // The iterator's remove allows removing every child that matches by key, not just the
        // first. The matched children keep their own parent link, and an emptied list stays in
        // childrenMap.
        Iterator<LightMO> itr = childList.iterator();
        while (itr.hasNext())
        {
            if (itr.next().isEqualsByKey(child, false))
            {
                itr.remove();
            }
        }
    }

    /**
     * delete a child of this mo
     * 
     * @param childMO LightMO
     */
    @Override
    public void deleteChild(LightMO childMO)
    {
        // Acts only when this MO is the child's current parent by identity; a child later
        // re-linked to another parent is left untouched.
        if (childMO.getParent() == this)
        {
            childMO.setParent(null);
            List<LightMO> childList = this.getChildList(childMO.getMOType().getXPath(),
                    false);
            if (null != childList)
            {
                // Removal goes by equals (identity for this class), and the type's list stays in
                // childrenMap even when it becomes empty.
                childList.remove(childMO);
            }
        }
    }

    /**
     * Blanks every password attribute of this MO's type, whether or not a value was set, then
     * recurses through all descendants, each using its own type's attribute list.
     */
    @Override
    public void encryptPasswordAttributeValue()
    {
        
        List<AttributeType> attributeTypes = currentMoType.getAllAttributeTypeList();
        for (AttributeType attrType : attributeTypes)
        {
            if (attrType.isPassword())
            {
                // Writes through the AttributeType overload, so whether the blank value is stored
                // depends on CommonUtil.checkPara.
                this.setAttributeValue(attrType, "");
            }
        }
        
        List<LightMO> childMOs = getAllChildren();
        for (LightMO childMO : childMOs)
        {
            childMO.encryptPasswordAttributeValue();
        }
            
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#getAllAttributeProperties()
     */
    @Override
    public Map<String, Map<String, String>> getAllAttributeProperties()
    {
        // Returns the live map, not a copy; caller edits change this MO, and mergeSameKeyMO passes
        // it straight to another MO's putAttributeProperties.
        return attributePropMap;
    }
    
    /**
     * get all children MO
     * 
     * @return List<LightMO>
     */
    @Override
    public List<LightMO> getAllChildren()
    {
        // Flattens the per-type lists into a new snapshot list. Types come in HashMap order and
        // each type keeps insertion order, so callers such as removeNullChildMos can change
        // childrenMap while iterating the result.
        List<LightMO> chidrenMOs = new ArrayList<LightMO>();
        for (List<LightMO> tmpChidren : this.childrenMap.values())
        {
            if (!CommonUtil.isEmpty(tmpChidren))
            {
                chidrenMOs.addAll(tmpChidren);
            }
        }

        return chidrenMOs;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#getAllChildrenMap()
     */
    @Override
    public Map<String, List<LightMO>> getAllChildrenMap()
    {
        // 这里返回MAP的拷贝，但map的value不是拷贝
        return new HashMap<String, List<LightMO>>(this.childrenMap);
    }

    /**
     * the getAttributeDisplayValue Method
     * 
     * @param attribute AttributeType
     * @return String
     */
    @Override
    public String getAttributeDisplayValue(AttributeType attribute)
    {
        // The attribute must be non-null. The result is null when no display value is set, since
        // display values are stored apart from raw values.
        return attrDisplayValueMap.get(attribute.getXPath());
    }

    /**
     * the getAttributeDisplayValue Method
     * 
     * @param attrXPath attrXPath
     * @return String
     */
    @Override
    public String getAttributeDisplayValue(String attrXPath)
    {
        return attrDisplayValueMap.get(attrXPath);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#getAttributeProperties(java.lang.String)
     */
    @Override
    public Map<String, String> getAttributeProperties(String attributeXpath)
    {
        // Returns the live inner map, or null for an xpath with no properties.
        return attributePropMap.get(attributeXpath);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#getAttributeProperty(java.lang.String, com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType)
     */
    @Override
    public String getAttributeProperty(String attributeXpath, PropertyType propType)
    {
        // Returns null both for an unknown xpath and for an empty property map. Keys are property
        // names, so this shares storage with the String overload.
        Map<String, String> attributeProperties = this.attributePropMap.get(attributeXpath);
        if (!CommonUtil.isEmpty(attributeProperties))
        {
            return attributeProperties.get(propType.getName());
        }

        return null;
    }

    @Override
    public String getAttributeProperty(String attributeXpath, String propName)
    {
        Map<String, String> attributeProperties = this.attributePropMap.get(attributeXpath);
        if (!CommonUtil.isEmpty(attributeProperties))
        {
            return attributeProperties.get(propName);
        }
        return null;
    }

    /**
     * the getAttributes Method, returns a copy of the attribute map
     * 
     * @return Map<String, String>
     */
    @Override
    public Map<String, String> getAttributes()
    {
        // Returns a copy, so edits to the result do not reach attrMap.
        Map<String, String> attrMapEx = new HashMap<String, String>();

        if (null != attrMap)
        {
            attrMapEx.putAll(attrMap);
        }

        return attrMapEx;
    }

    /**
     * the getAttributeValue Method
     * 
     * @param attribute AttributeType
     * @return String
     */
    @Override
    public String getAttributeValue(AttributeType attribute)
    {
        // Looks up by the attribute's xpath, so the AttributeType and String overloads address the
        // same stored value.
        return attrMap.get(attribute.getXPath());
    }

    /**
     * the getAttributeValue Method
     * 
     * @param attrXPath attrXPath
     * @return String
     */
    @Override
    public String getAttributeValue(String attrXPath)
    {
        return attrMap.get(attrXPath);
    }

    /**
     * the getChild Method
     * 
     * @param child child
     * @return LightMO
     */
    @Override
    public LightMO getChild(LightMO child)
    {
        // The argument serves only as a key template: this returns the first same-type child whose
        // key attributes match, ignoring ancestors.
        List<LightMO> childList = this.getChildList(child.getMOType().getXPath(),
                false);
        if (null != childList)
        {
            for (LightMO mo : childList)
            {
                if (mo.isEqualsByKey(child, false))
                {
                    return mo;
                }
            }
        }
        return null;
    }

    /**
     * the getChild Method
     * 
     * @param moType moType
     * @param keyMap keyMap
     * @return LightMO
     */
    @Override
    public LightMO getChild(MOType moType, Map<String, String> keyMap)
    {
        // Matching uses isEqualsByKey(Map). For keyMap {"/a/id":"1"}, the first child storing "1"
        // under "/a/id" wins; an empty keyMap matches the first child of the type.
        List<LightMO> childList = this.getChildList(moType.getXPath(), false);
        if (null != childList)
        {
            for (LightMO mo : childList)
            {
                if (mo.isEqualsByKey(keyMap))
                {
                    return mo;
                }
            }
        }
        return null;
    }

    /**
     * the getChild Method
     * 
     * @param xPath xPath
     * @param keyMap keyMap
     * @return LightMO
     */
    @Override
    public LightMO getChild(String xPath, Map<String, String> keyMap)
    {
        List<LightMO> childList = this.getChildList(xPath, false);
        if (null != childList)
        {
            for (LightMO mo : childList)
            {
                if (mo.isEqualsByKey(keyMap))
                {
                    return mo;
                }
            }
        }
        return null;
    }

    /**
     * 
     * the getChildMO Method
     * <pre>
     * 说明 ： 参照 getChild 方法，按 MOType 和主键网元查找子网元
     * </pre> 
     * @param moType moType
     * @param keyMO keyMo
     * @return LightMO
     */
    @Override
    public LightMO getChildMO(MOType moType, LightMO keyMO)
    {
        // getChildrenMO returns an empty list instead of null, so no null check is needed before
        // the loop.
        List<LightMO> childrenMO = getChildrenMO(moType.getXPath(), false);
        for (LightMO childMO : childrenMO)
        {
            if (childMO.isEqualsByKey(keyMO, false))
            {
                return childMO;
            }
        }
        return null;
    }

    /**
     * the getChildren Method
     * 
     * @param moType moType
     * @return List<LightMO>
     */
    @Override
    public List<LightMO> getChildren(MOType moType)
    {
        // Returns a copy that callers can edit. The empty case is Collections.emptyList, which
        // throws on add.
        List<LightMO> childList = this.getChildList(moType.getXPath(), false);
        if (null == childList)
        {
            return Collections.emptyList();
        }
        return new ArrayList<LightMO>(childList);
    }

    /**
     * the getChildren Method
     * 
     * @param xPath xPath
     * @return List<LightMO>
     */
    @Override
    public List<LightMO> getChildren(String xPath)
    {
        List<LightMO> childList = this.getChildList(xPath, false);
        if (null == childList)
        {
            return Collections.emptyList();
        }
        return new ArrayList<LightMO>(childList);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#getDescendantMo(com.huawei.vmf.common.schemaprocessor.
     * infomodel.MOType, com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO)
     */
    @Override
    public LightMO getDescendantMo(MOType moType, LightMO destMo)
    {
        // Spring's Assert.notNull throws IllegalArgumentException with these messages when either
        // argument is null.
        Assert.notNull(moType, "moType must not be null");
        Assert.notNull(destMo, "keyMO must not be null");
        List<LightMO> descendantMos = getDescendants(moType);
        for (LightMO descendantMo : descendantMos)
        {
            // Compares from destMo's side, so the key attributes of destMo's original type decide
            // the match, and ancestors are not compared.
            if (destMo.isEqualsByKey(descendantMo, false))
            {
                return descendantMo;
            }
        }

        return null;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#getDescendants(com.huawei.vmf.common.schemaprocessor.
     * infomodel.MOType)
     */
    @Override
    public List<LightMO> getDescendants(MOType moType)
    {
        if (null == moType)
        {
            return Collections.emptyList();
        }
        // Builds the type xpaths from just below this MO's type down to moType. With this type /a
        // and moType /a/b/c, the result is ["/a/b", "/a/b/c"]; it is empty when moType is this
        // type or is not beneath it.
        List<String> ancestorMoTypeXpaths = getAncestorMoTypeXpaths(moType);
        if (CommonUtil.isEmpty(ancestorMoTypeXpaths))
        {
            return Collections.emptyList();
        }
        List<LightMO> tmpChildrenMos = new ArrayList<LightMO>();
        tmpChildrenMos.add(this);
        int tmpChildrenMoSize = 0;
        // Breadth-first, one level per type xpath: each pass consumes the previous level and
        // appends that level's children of the next type.
        for (String tmpChildMoTypeXpath : ancestorMoTypeXpaths)
        {
            tmpChildrenMoSize = tmpChildrenMos.size();
            for (int childMoIndex = 0; childMoIndex < tmpChildrenMoSize; childMoIndex++)
            {
                // Entries are taken from the front while children are appended at the back. The
                // size fixed before the loop makes sure only the previous level's entries are
                // consumed.
                tmpChildrenMos.addAll(tmpChildrenMos.remove(0).getChildren(tmpChildMoTypeXpath));
            }
            // When a level finds nothing, the list is reseeded with this MO, so the next pass
            // looks up the next type xpath among this MO's own children; if the last level is
            // empty, the result is a list holding this MO.
            if (CommonUtil.isEmpty(tmpChildrenMos))
            {
                tmpChildrenMos.add(this);
            }
        }

        return tmpChildrenMos;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#getDescendants(java.lang.String)
     */
    @Override
    public List<LightMO> getDescendants(String moTypeXPath)
    {
        // The xpath is resolved through this MO's schema. A null lookup result reaches the null
        // check in the MOType overload, which returns an empty list.
        return getDescendants(getMoType(moTypeXPath));
    }
    
    /**
     * the getDisplayAttributes Method, returns a copy of the display value map
     * 
     * @return Map<String, String>
     */
    @Override
    public Map<String, String> getDisplayAttributes()
    {
        // Returns a copy, so edits to the result do not reach the display map.
        Map<String, String> attrDiaplayValueMapEx = new HashMap<String, String>();

        if (null != attrDisplayValueMap)
        {
            attrDiaplayValueMapEx.putAll(attrDisplayValueMap);
        }

        return attrDiaplayValueMapEx;
    }

    /**
     * the getMethodInfoValues
     * 
     * @return methodInfoValues
     */
    @Override
    public List<String> getMethodInfoValues()
    {
        // Returns the live list, which may be null after setMethodInfoValues(null).
        return methodInfoValues;
    }

    /**
     * get Method`s Name
     * 
     * @return method
     */
    @Override
    public String getMethodName()
    {
        return methodName;
    }

    /**
     * get the mo type
     * 
     * @return MOType
     */
    @Override
    public MOType getMOType()
    {
        return currentMoType;
    }

    /**
     * the getOffSpring Method
     * 
     * @param xPath xPath
     * @param keyMap keyMap
     * @return LightMO
     */
    public LightMO getOffSpring(String xPath, Map<String, String> keyMap)
    {
        // Checks direct children first, then searches each child's subtree depth-first, and
        // returns the first match by key map.
        LightMO offSpring = getChild(xPath, keyMap);

        if (offSpring != null)
        {
            return offSpring;
        }

        // hasChildren only checks that a type key exists; empty lists are simply iterated over.
        if (hasChildren())
        {
            offSpring = getChildOffSpring(xPath, keyMap);
            if (null != offSpring)
            {
                return offSpring;
            }
        }

        // Reached only with null: the second search returned nothing, or there were no type keys.
        return offSpring;
    }

    /**
     * get the parent MO
     * 
     * @return LightMO
     */
    @Override
    public LightMO getParent()
    {
        return this.parent;
    }

    @Override
    public Map<String, String> getProperties()
    {
        return new HashMap<String, String>(this.propMap);
    }

    @Override
    public String getPropertyValue(PropertyType propType)
    {
        return this.propMap.get(propType.getName());
    }

    @Override
    public String getPropertyValue(String key)
    {
        return this.propMap.get(key);
    }

    /**
     * the getRootMO Method
     * 
     * @return LightMO
     */
    @Override
    public LightMO getRootMO()
    {
        return XMLTools.getRoot(this);
    }

    /**
     * the getUnionTypeName Method
     * 
     * @param attrXPath attrXPath
     * @return String
     */
    @Override
    public String getUnionTypeName(String attrXPath)
    {
        // Returns "" when no union types are recorded at all, but null when some are recorded and
        // not for this xpath.
        if (!CommonUtil.isEmpty(attrUnionTypeMap))
        {
            return attrUnionTypeMap.get(attrXPath);
        }
        else
        {
            return "";
        }
    }

    @Override
    public boolean hasChild(LightMO cmo)
    {
        // Matches by identity, unlike hasChildOffline, which matches by key; cmo must have a type
        // because its xpath selects the list.
        for (LightMO mo : getChildren(cmo.getMOType()))
        {
            if (mo == cmo)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * return true,false
     * 
     * @param cmo cmo
     * @return boolean 如果返回为true 说明找到在子网元类型中找到了参数内的网元
     */
    @Override
    public boolean hasChildOffline(LightMO cmo)
    {
        // Compares from cmo's side by key attributes only, without ancestor comparison, so any
        // same-key child of the same type counts.
        for (LightMO mo : getChildren(cmo.getMOType()))
        {
            if (cmo.isEqualsByKey(mo, false))
            {
                return true;
            }
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#hasChildren()
     */
    @Override
    public boolean hasChildren()
    {
        return !this.childrenMap.isEmpty();
    }

    /**
     * compare two mo`s Attribute values one by one
     * 
     * @param destMO LightMO
     * @param isCompareAncestorKey isCompareAncestorKey
     * @return boolean
     */
    @Override
    public boolean isEquals(LightMO destMO, boolean isCompareAncestorKey)
    {
        if (null == destMO)
        {
            return false;
        }

        if (isCompareAncestorKey)
        {
            // The loop stops when either chain ends, so chains of different depth compare only
            // their overlapping part, from the nearest parents upward by key. For X under P under
            // R against Y under Q, only P and Q are compared.
            LightMO tempOrgParentMO = this.getParent();
            LightMO tempDestParentMO = destMO.getParent();
            while (null != tempOrgParentMO && null != tempDestParentMO)
            {
                if (!tempOrgParentMO.isEqualsByKey(tempDestParentMO, false))
                {
                    return false;
                }
                tempOrgParentMO = tempOrgParentMO.getParent();
                tempDestParentMO = tempDestParentMO.getParent();
            }
        }

        // compare all attributes from original mo type
        for (AttributeType attrType : XMLTools.getOriginalMoType(this.getMOType())
                .getAllAttributeTypeList())
        {
            // StringUtils.equals treats two nulls as equal, so an attribute missing on both sides
            // matches. Only attributes of this MO's original type are compared; extra entries in
            // either attrMap are ignored.
            if (!StringUtils.equals(this.getAttributeValue(attrType),
                    destMO.getAttributeValue(attrType)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * the isEqualsByKey Method
     * 
     * @param another another
     * @param isCompareAncestorKey isCompareAncestorKey
     * @return boolean
     */
    @Override
    public boolean isEqualsByKey(LightMO another, boolean isCompareAncestorKey)
    {
        if (null == another)
        {
            LOGGER.info("return false when enter into the isEqualsByKey because the mo is null");
            return false;
        }

        if (isCompareAncestorKey)
        {
            // Same ancestor walk as isEquals: parents are compared by key, only as far as both
            // chains reach.
            LightMO tempOrgParentMO = this.getParent();
            LightMO tempDestParentMO = another.getParent();
            while (null != tempOrgParentMO && null != tempDestParentMO)
            {
                if (!tempOrgParentMO.isEqualsByKey(tempDestParentMO, false))
                {
                    LOGGER.info("return false when compare parentMO by key");
                    return false;
                }
                tempOrgParentMO = tempOrgParentMO.getParent();
                tempDestParentMO = tempDestParentMO.getParent();
            }
        }

        // compare all key attributes from original mo type
        List<AttributeType> keyAttrList = XMLTools.getOriginalMoType(this.getMOType()).getKeyAttributeTypeList();
        // A type with no key attributes skips the loop and returns true, so any two keyless MOs
        // match; lookups and merges then take the first same-type child.
        for (AttributeType attrType : keyAttrList )
        {
            if (!StringUtils.equals(this.getAttributeValue(attrType),
                    another.getAttributeValue(attrType)))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * the isEqualsByKey Method
     * 
     * @param keyMap keyMap
     * @return boolean
     */
    @Override
    public boolean isEqualsByKey(Map<String, String> keyMap)
    {
        if (null == keyMap)
        {
            return false;
        }

        // Only the given entries are checked and other attributes are ignored. A null value
        // matches an absent attribute, and an empty keyMap returns true.
        for (Entry<String, String> entry : keyMap.entrySet())
        {
            if (!StringUtils.equals(getAttributeValue(entry.getKey()), entry.getValue()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * merge the given mo to this mo;If both are leaf nodes ,
     * the value of the attribute of the given MO will overwrite the value of this mo`s attribute.
     * else merge children mo recursively
     * 
     * @param sourceMO sourceMO
     * @return boolean
     */
    @Override
    public boolean merge(LightMO sourceMO)
    {
        if (null == sourceMO)
        {
            LOGGER.info("merge mo failed,mo = null");
            return false;
        }
        else
        {
            // Requires a non-null MOType on this MO; the source must have an equal type and the
            // same key values, ancestors not compared, before anything is merged.
            if (this.getMOType().equals(sourceMO.getMOType()) && this.isEqualsByKey(sourceMO, false))
            {
                // The source is merged into this MO; source children with no key match here are
                // attached by reference rather than copied.
                mergeSameKeyMO(sourceMO, this);
                return true;
            }
            else
            {
                LOGGER.info("merge mo failed,mo = {}, equalsMoType = {}, isEqualsByKey = {}", 
                    sourceMO, this.getMOType().equals(sourceMO.getMOType()), this.isEqualsByKey(sourceMO,false));
                return false;
            }
        }
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#
     * putAttributeProperties(java.util.Map)
     */
    @Override
    public void putAttributeProperties(Map<String, Map<String, String>> attributeProperties)
    {
        // Returns early on an empty input as CommonUtil.isEmpty judges it.
        if (CommonUtil.isEmpty(attributeProperties))
        {
            return;
        }

        synchronized (lock)
        {
            for (Entry<String, Map<String, String>> propertiesEntry : attributeProperties.entrySet())
            {
                // Entries with an empty xpath or an empty property map are skipped, so this cannot
                // be used to clear an attribute's properties.
                if (CommonUtil.isEmpty(propertiesEntry.getKey()))
                {
                    continue;
                }

                if (CommonUtil.isEmpty(propertiesEntry.getValue()))
                {
                    continue;
                }

                // Replaces the whole entry for the xpath and stores the caller's inner map by
                // reference. With existing {"/a/x": {min:1}} and incoming {"/a/x": {max:9}}, the
                // result is {"/a/x": {max:9}}.
                this.attributePropMap.put(propertiesEntry.getKey(), propertiesEntry.getValue());
            }
        }
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#
     * putAttributeProperties(java.lang.String, java.util.Map)
     */
    @Override
    public void putAttributeProperties(String attributeXpath, Map<String, String> propertiesMap)
    {
        // An empty map is ignored, so this cannot clear an xpath either; use removePropertyValues
        // for that.
        if (CommonUtil.isEmpty(propertiesMap))
        {
            return;
        }

        synchronized (lock)
        {
            // Stores the caller's map by reference and replaces any earlier entry for the xpath.
            this.attributePropMap.put(attributeXpath, propertiesMap);
        }
    }

    /**
     * the putAttributes Method
     * <pre>
     * 逐条放入属性，跳过键为空或值为null的条目
     * </pre>
     * @param attributeMap Map<String,String>
     */
    @Override
    public void putAttributes(Map<String, String> attributeMap)
    {
        if (CommonUtil.isEmpty(attributeMap))
        {
            return;
        }

        // Synchronizes on attrMap itself, which is not the lock used for attribute properties; the
        // single-value setters do not lock. A clone has its own attrMap and so its own monitor.
        synchronized (this.attrMap)
        {
            for (Entry<String, String> attributesEntry : attributeMap.entrySet())
            {
                if (CommonUtil.isEmpty(attributesEntry.getKey()))
                {
                    continue;
                }

                if (null == attributesEntry.getValue())
                {
                    continue;
                }

                // Overwrites any existing value. An empty-string value is stored, since only null
                // values are skipped.
                this.attrMap.put(attributesEntry.getKey(), attributesEntry.getValue());
            }
        }
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#putProperties(java.util.Map)
     */
    @Override
    public void putProperties(Map<String, String> propertiesMap)
    {
        if (CommonUtil.isEmpty(propertiesMap))
        {
            return;
        }

        // Locks on propMap itself, while setPropertyValue writes to it without locking.
        synchronized (this.propMap)
        {
            for (Entry<String, String> propertiesEntry : propertiesMap.entrySet())
            {
                if (CommonUtil.isEmpty(propertiesEntry.getKey()))
                {
                    continue;
                }

                // Null values are skipped here, although setPropertyValue stores them.
                if (null == propertiesEntry.getValue())
                {
                    continue;
                }

                this.propMap.put(propertiesEntry.getKey(), propertiesEntry.getValue());
            }
        }
    }

    /**
     * the removeAllAttributes Method
     * 
     * @return Map<String,String>
     */
    @Override
    public Map<String, String> removeAllAttributes()
    {
        // Returns a snapshot of the former values before clearing. Display values, sort values and
        // attribute property maps are left as they are.
        Map<String, String> allAttributes = new HashMap<String, String>(this.attrMap);

        this.attrMap.clear();

        return allAttributes;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#removeAllChildrenMO()
     */
    @Override
    public Map<String, List<LightMO>> removeAllChildrenMO()
    {
        // The returned map is new, but its lists are the same objects; the removed children keep
        // their parent link to this MO.
        Map<String, List<LightMO>> allChildrenMos = new HashMap<String, List<LightMO>>(
                this.childrenMap);
        // 清空子网元集合
        this.childrenMap.clear();

        return allChildrenMos;
    }

    @Override
    public Map<String, String> removeAllProperties()
    {
        // Clears only the MO-level properties; per-attribute properties in attributePropMap stay.
        Map<String, String> propertiesMap = new HashMap<String, String>(
                this.propMap);
        this.propMap.clear();

        return propertiesMap;
    }

    /**
     * the removeAttributeValue Method
     * 
     * @param attribute AttributeType
     */
    @Override
    public void removeAttributeValue(AttributeType attribute)
    {
        // Removes only the raw value; any display value for the attribute remains.
        attrMap.remove(attribute.getXPath());
    }

    /**
     * the removeAttriubteValue Method
     * 
     * @param attrXPath attrXPath
     * @return String
     */
    @Override
    public String removeAttriubteValue(String attrXPath)
    {
        // Returns the removed value, or null when the xpath had no entry.
        if (this.attrMap.containsKey(attrXPath))
        {
            return this.attrMap.remove(attrXPath);
        }

        return null;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#
     * removeChildMo(com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO)
     */
    @Override
    public boolean removeChildMo(LightMO childMo)
    {
        // Reads the map directly rather than through getChildList, so a list must already exist
        // for the child's type xpath; otherwise the loop below throws NullPointerException.
        List<LightMO> childrenMos = this.childrenMap.get(childMo.getMOType()
                .getXPath());
        for (LightMO tmpChildMo : childrenMos)
        {
            if (tmpChildMo.isEqualsByKey(childMo, false))
            {
                // Removes only the first key match and returns right away, so modifying the list
                // inside the for-each does not lead to a ConcurrentModificationException.
                return childrenMos.remove(tmpChildMo);
            }
        }

        // Also returns true when no child matched.
        return true;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#
     * removeChildrenMo(java.lang.String)
     */
    @Override
    public List<LightMO> removeChildrenMo(String childrenMoXpath)
    {
        return this.childrenMap.remove(childrenMoXpath);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#removeNullChildMos()
     */
    @Override
    public void removeNullChildMos()
    {
        // Works on a snapshot, so removing entries from childrenMap lists inside the loop does not
        // break iteration.
        List<LightMO> childMOs = this.getAllChildren();

        boolean isNullMO = true;
        for (LightMO childMO : childMOs)
        {
            // A child counts as empty when every attribute of its type is null or "".
            isNullMO = isNullValueMO(childMO);
            if (isNullMO)
            {
                if (childMO instanceof LightMOImpl)
                {
                    // Exception: a keyless child that may occur at most once is kept if its
                    // attrMap has any entry, for example an attribute stored as "" or under an
                    // xpath its type does not list.
                    if (CommonUtil.isEmpty(childMO.getMOType().getKeyAttributeTypeList())
                            && childMO.getMOType().getMaxOccurs() == 1)
                    {
                        // 没有键属性且只能出现一次的
                        LightMOImpl childMOImpl = (LightMOImpl) childMO;
                        // 但是还有属性，则无法删除
                        if (!CommonUtil.isEmpty(childMOImpl.attrMap))
                        {
                            // A child kept this way is not searched for empty descendants.
                            continue;
                        }
                    }
                }

                // This removes only the empty child; the list for its type xpath is dropped once
                // it holds no children.
                List<LightMO> sameTypeMos = this.getChildList(childMO.getMOType().getXPath(), false);
                if (null != sameTypeMos)
                {
                    sameTypeMos.remove(childMO);
                    if (sameTypeMos.isEmpty())
                    {
                        // Dropping the emptied type key keeps hasChildren accurate. The removed
                        // child's parent link is not cleared.
                        this.removeChildrenMo(childMO.getMOType().getXPath());
                    }
                }
            }
            else
            {
                // Only non-empty children are cleaned recursively; an empty child is removed with
                // its whole subtree, unexamined.
                childMO.removeNullChildMos();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#removePropertyValue(com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType, com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType)
     */
    @Override
    public String removePropertyValue(AttributeType attributeType, PropertyType propType)
    {
        return removePropertyValue(attributeType.getXPath(), propType.getName());
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#removePropertyValue(java.lang.String, java.lang.String)
     */
    @Override
    public String removePropertyValue(String attributeXpath, String propName)
    {
        if (CommonUtil.isEmpty(this.attributePropMap))
        {
            return null;
        }

        if (this.attributePropMap.containsKey(attributeXpath))
        {
            Map<String, String> attrPropMap = this.attributePropMap.get(attributeXpath);
            if (!CommonUtil.isEmpty(attrPropMap)
                    && attrPropMap.containsKey(propName))
            {
                // The inner map is changed in place, so a simple clone that shares it sees the
                // removal too. An emptied inner map stays registered.
                String value = attrPropMap.remove(propName);
                this.attributePropMap.put(attributeXpath, attrPropMap);
                return value;
            }
        }

        return null;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#removePropertyValues(com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType)
     */
    @Override
    public void removePropertyValues(AttributeType attributeType)
    {
        removePropertyValues(attributeType.getXPath());
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#removePropertyValues(java.lang.String)
     */
    @Override
    public void removePropertyValues(String attributeXpath)
    {
        if (CommonUtil.isEmpty(this.attributePropMap))
        {
            return;
        }

        // Drops every property of the attribute at once, unlike removePropertyValue, which removes
        // one.
        this.attributePropMap.remove(attributeXpath);
    }

    /**
     * Masks only password attributes that currently have a value, unlike
     * encryptPasswordAttributeValue, which blanks them all; it then recurses through all
     * descendants.
     */
    @Override
    public void resetPasswordAttributeValue()
    {
        List<AttributeType> attributeTypes = currentMoType.getAllAttributeTypeList();
        for (AttributeType attrType : attributeTypes)
        {
            if (attrType.isPassword())
            {
                if (this.attrMap.containsKey(attrType.getXPath()))
                {
                    // The fixed eight-dot mask is written through the AttributeType overload, so
                    // CommonUtil.checkPara decides whether it is stored.
                    this.setAttributeValue(attrType, "........");
                }
            }
        }
        
        List<LightMO> childMOs = getAllChildren();
        for (LightMO childMO : childMOs)
        {
            childMO.resetPasswordAttributeValue();
        }
    }

    /**
     * the setAttributeDisplayValue Method
     * 
     * @param attribute AttributeType
     * @param value value
     */
    @Override
    public void setAttributeDisplayValue(AttributeType attribute, String value)
    {
        // Returns without storing when CommonUtil.checkPara rejects the arguments; the String
        // overload below checks only that the value is not null.
        if (!CommonUtil.checkPara(attribute, value))
        {
            return;
        }

        attrDisplayValueMap.put(attribute.getXPath(), value);
    }

    /**
     * the setAttributeDisplayValue Method
     * 
     * @param attrXPath attrXPath
     * @param value value
     */
    @Override
    public void setAttributeDisplayValue(String attrXPath, String value)
    {
        if (null != value)
        {
            attrDisplayValueMap.put(attrXPath, value);
        }
    }

    /**
     * the setAttributeDisplayValues Method
     * 
     * @param values Map<String, String>
     */
    @Override
    public void setAttributeDisplayValues(Map<String, String> values)
    {
        if (CommonUtil.isEmpty(values))
        {
            return;
        }

        // putAll applies no per-entry filter, so null values and empty keys are stored, unlike
        // putAttributes.
        this.attrDisplayValueMap.putAll(values);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#setAttributePropertyValue(java.lang.String, com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType, java.lang.String)
     */
    @Override
    public void setAttributePropertyValue(String attributeXpath, PropertyType propType,
            String value)
    {
        setAttributePropertyValue(attributeXpath, propType.getName(), value);

    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#
     * setAttributePropertyValue(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void setAttributePropertyValue(String attributeXpath, String propName, String value)
    {
        // An existing non-empty inner map is changed in place, which also affects clones sharing
        // it. A missing or empty one is replaced by a new single-entry map, so {} becomes
        // {propName: value}.
        Map<String, String> attributeProperties = this.attributePropMap.get(attributeXpath);
        if (!CommonUtil.isEmpty(attributeProperties))
        {
            attributeProperties.put(propName, value);
        }
        else
        {
            Map<String, String> properties = new HashMap<String, String>();
            properties.put(propName, value);
            this.attributePropMap.put(attributeXpath, properties);
        }
    }

    /**
     * the setAttributeValue Method
     * 
     * @param attribute AttributeType
     * @param value value
     */
    @Override
    public void setAttributeValue(AttributeType attribute, String value)
    {
        // Stores nothing when CommonUtil.checkPara rejects the arguments, whereas the String
        // overload accepts any non-null value.
        if (!CommonUtil.checkPara(attribute, value))
        {
            return;
        }

        attrMap.put(attribute.getXPath(), value);
    }

    /**
     * the setAttributeValue Method
     * 
     * @param attrXPath attrXPath
     * @param value value
     */
    @Override
    public void setAttributeValue(String attrXPath, String value)
    {
        if (null != value)
        {
            attrMap.put(attrXPath, value);
        }
    }

    /**
     * the setAttributeValues Method
     * 
     * @param values Map<String, String>
     */
    @Override
    public void setAttributeValues(Map<String, String> values)
    {
        if (CommonUtil.isEmpty(values))
        {
            return;
        }

        // Copies entries unfiltered, so null values and empty keys are stored, unlike
        // putAttributes.
        this.attrMap.putAll(values);
    }

    /**
     * the setMethodInfoValues
     * 
     * @param methodInfoValues methodInfoValues
     */
    @Override
    public void setMethodInfoValues(List<String> methodInfoValues)
    {
    	// Stores the caller's list by reference, including null; getMethodInfoValues hands back
    	// that same list.
    	this.methodInfoValues = methodInfoValues;
    }

    /**
     * set Method Name
     * 
     * @param methodName methodName
     */
    @Override
    public void setMethodName(String methodName)
    {
    	this.methodName = methodName;
    }

    /**
     * the setParent Method
     * 
     * @param parent LightMO
     */
    @Override
    public void setParent(LightMO parent)
    {
        // Sets only the link; addChild is what also puts the MO into the parent's child list.
        this.parent = parent;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO#setPropertyValue(com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType, java.lang.String)
     */
    @Override
    public void setPropertyValue(PropertyType propType, String value)
    {
        // Writes directly, storing null values that putProperties would skip.
        this.propMap.put(propType.getName(), value);
    }

    @Override
    public void setPropertyValue(String key, String value)
    {
        this.propMap.put(key, value);
    }

    /**
     * the verifyAttributeValue Method
     * 
     * @param attrXPath attrXPath
     * @param value value
     * @return boolean
     */
    @Override
    public boolean verifyAttributeValue(String attrXPath, String value)
    {
        // An xpath that this MO's type does not define is accepted without checks.
        AttributeType attrType = this.currentMoType.getAttrType(attrXPath);
        if (null == attrType)
        {
            return true;
        }

        // An empty string is always accepted for a string key attribute.
        if (attrType.isKey() && BasicType.STRING == attrType.getBasicType()
                && "".equals(value))
        {
            return true;
        }

        // For a union attribute with a recorded member name, the named member type validates the
        // value, and a name the type does not know is accepted. With no recorded name, the union
        // type itself goes to XMLTools.
        if (attrType.isUnion())
        {
            if (attrUnionTypeMap.containsKey(attrXPath))
            {
                attrType = (AttributeType) attrType.getUnionMemberType(attrUnionTypeMap
                        .get(attrXPath));
                if (null == attrType)
                {
                    return true;
                }
            }
        }

        return XMLTools.verifyAttributeValue(attrType, value);
    }

    /**
     * Package-private reuse of an instance for another type. clear leaves display values, sort
     * values, attribute properties, union types, method info and the GUI type in place.
     */
    void reset(MOType moType)
    {
        this.currentMoType = moType;
        clear();
    }

    private void clear()
    {
        this.attrMap.clear();
        this.childrenMap.clear();
        this.parent = null;
        this.propMap.clear();
    }

    /**
     * <pre>
     * 说明：从转尾结点向父节点回溯，生成父树
     * </pre> 
     * @param moType this必须是moType的子孙或者就是moType MO
     * @return List<String>
     */
    private List<String> getAncestorMoTypeXpaths(MOType moType)
    {
        // Walks up from moType toward the root, prepending each type xpath until it reaches this
        // MO's type. The result lists the types strictly below this MO, top-down.
        String currentMoXpath = this.currentMoType.getXPath();

        List<String> ancestorMoTypeXpaths = new ArrayList<String>();
        MOType parentMoType = moType;
        while (null != parentMoType)
        {
            if (currentMoXpath.equals(parentMoType.getXPath()))
            {
                return ancestorMoTypeXpaths;
            }

            // 每次在数组头部插入父节点，构建一个从子网元的父节点到 父网元之间的子节路径
            ancestorMoTypeXpaths.add(0, parentMoType.getXPath());
            parentMoType = parentMoType.getParent();
        }

        // Reached when the walk passes the root without meeting this MO's type, meaning moType is
        // not beneath it.
        return Collections.emptyList();

    }

    /**
     * <pre>
     * 使用说明 ：获取一个实例 MOType的childList
     *      1.MOType的类型，每个MOType不同，即使两层子网元均使用一个类型也不共用一个值，每个MO的值独立
     * </pre> 
     * @param typePath typePath
     * @param create create
     * @return List<LightMO>
     */
    private List<LightMO> getChildList(String typePath, boolean create)
    {
        // With create=false an absent type returns null, which every caller checks; with
        // create=true the new list is registered before returning.
        List<LightMO> childList = childrenMap.get(typePath);
        if ((null == childList) && create)
        {
            childList = new ArrayList<LightMO>();
            childrenMap.put(typePath, childList);
        }
        return childList;
    }

    /**
     * <pre>
     * 说明 ： 回溯对象的所有子网元，找到其中的一个
     *      根据类型xpath 和 主键列表 获取
     * </pre> 
     * @param xPath xPath
     * @param keyMap keyMap
     * @return LightMO
     */
    private LightMO getChildOffSpring(String xPath, Map<String, String> keyMap)
    {
        LightMO offSpring = null;

        // Depth-first over the children in map order, returning the first hit. getOffSpring and
        // this method call each other, so each child checks its direct children before descending.
        for (Entry<String, List<LightMO>> entry : childrenMap.entrySet())
        {
            for (LightMO mo : entry.getValue())
            {
                // LightMOImpl children search their whole subtree; other LightMO implementations
                // are searched only one level deep through getChild.
                offSpring = (mo instanceof LightMOImpl) ? ((LightMOImpl) mo).getOffSpring(xPath, keyMap)
                        : mo.getChild(xPath, keyMap);
                if (offSpring != null)
                {
                    return offSpring;
                }
            }
        }

        return offSpring;
    }

    /**
     * get the children list of the given type path, never null
     * 
     * @param typePath typePath
     * @param create create
     * @return List<LightMO>
     */
    private List<LightMO> getChildrenMO(String typePath, boolean create)
    {
        // Works like getChildList, but never returns null: an absent type with create=false gives
        // an immutable empty list.
        List<LightMO> childrenMO = childrenMap.get(typePath);
        if ((null == childrenMO) && create)
        {
            childrenMO = new ArrayList<LightMO>();
            childrenMap.put(typePath, childrenMO);
        }

        if (null == childrenMO)
        {
            return Collections.emptyList();
        }

        return childrenMO;
    }

    private MOType getMoType(String moTypeXPath)
    {
        // Resolves the xpath in the schema of this MO's own type.
        return currentMoType.getSchema().getMOType(moTypeXPath);
    }

    private boolean isNullValueMO(LightMO mo)
    {
        // Returns true for a type with no attributes. null and "" both count as empty, and the
        // type's list decides, so values under other xpaths are not considered.
        boolean isNullMO = true;
        List<AttributeType> attributeTypes = mo.getMOType().getAllAttributeTypeList();
        for (AttributeType attributeType : attributeTypes)
        {
            String value = mo.getAttributeValue(attributeType);
            if (null != value && !"".equals(value))
            {
                isNullMO = false;
                break;
            }
        }

        return isNullMO;
    }

    /**
     * merge srcMO into destMO; the attribute values of srcMO overwrite those of destMO,
     * children with the same key are merged recursively, others are added to destMO
     * 
     * @param srcMO LightMO
     * @param destMO LightMO
     */
    private void mergeSameKeyMO(LightMO srcMO, LightMO destMO)
    {
        LOGGER.info("enter into mergeSameKeyMO");
        // Children are merged before the node's own attributes, properties and attribute property
        // maps are copied over.
        List<LightMO> srcChildrenMO = srcMO.getAllChildren();
        if (srcChildrenMO != null)
        {
            LOGGER.info("the number of srcChildrenMO = {}", srcChildrenMO.size());
            for (LightMO srcChildMO : srcChildrenMO)
            {
                // The destination is searched only among same-type children whose key attributes
                // match the source child.
                LightMO sameKeyDestChildMO = destMO.getChildMO(srcChildMO.getMOType(),
                        srcChildMO);
                if (null == sameKeyDestChildMO)
                {
                    // The source child is moved in by reference: addChild re-links its parent to
                    // the destination while it remains in the source's child list.
                    destMO.addChild(srcChildMO);
                }
                else
                {
                    mergeSameKeyMO(srcChildMO, sameKeyDestChildMO);
                }

            }
        }

        Map<String, String> srcAttributes = srcMO.getAttributes();
        // Source values overwrite destination values, destination-only attributes stay, and null
        // source values are skipped. For dest {a:1,b:2} and source {b:3,c:4}, the result is
        // {a:1,b:3,c:4}.
        destMO.putAttributes(srcAttributes);

        Map<String, String> srcProperties = srcMO.getProperties();
        destMO.putProperties(srcProperties);
        
        Map<String, Map<String, String>> srcAttributeProperties = srcMO.getAllAttributeProperties();
        // Property maps are replaced per xpath with the source's inner map objects, which the two
        // trees then share.
        destMO.putAttributeProperties(srcAttributeProperties);
    }

	@Override
	public void setAttributeSortValue(String attrxPath, long sortValue) {
		// Zero is treated as no value: it is not stored and does not remove an earlier entry, so
		// setting 5 and then 0 still reads back 5.
		if (StringUtils.isEmpty(attrxPath) || sortValue == 0L)
        {
            return;
        }
		
        attrSortValueMap.put(attrxPath, sortValue);
	}

    @Override
    public List<String> getDisplayXpathList()
    {
        // Lists only xpaths that have a display value, in HashMap order; attributes with only a
        // raw value are left out.
        List<String> xpathList = new ArrayList<String>();
        if (attrDisplayValueMap.size() != 0)
        {
            for (Entry<String, String> entry : attrDisplayValueMap.entrySet())
            {
                String xpath = entry.getKey();
                xpathList.add(xpath);
            }
        }
        return xpathList;
    }

	@Override
	public long getAttributeSortValue(String attrxPath) {
		// Returns 0 for an empty xpath or a missing entry.
		long sortedValue = 0L;
        if (!StringUtils.isEmpty(attrxPath))
        {
        	Long obj = attrSortValueMap.get(attrxPath);
        	if(null != obj)
        	{
        		sortedValue = obj;
        	}
        }
        return sortedValue;
	}

    @Override
    public String toString()
    {
        // Lists only the key attributes of the original MO type, for example " keyXpath = /a/id,
        // keyValue = 7". A keyless type yields "", and a missing value prints as "null".
        StringBuffer result = new StringBuffer();
        List<AttributeType> keyAttrList = XMLTools.getOriginalMoType(this.getMOType()).getKeyAttributeTypeList();
        for (AttributeType attrType : keyAttrList )
        {
            String xpath = attrType.getXPath();
            String keyVaule = this.getAttributeValue(xpath);
            result.append(" keyXpath = ").append(xpath).append(", keyValue = ").append(keyVaule);
        }
        return result.toString();
    }

    @Override
    public GUIType getGUIType()
    {
        return guiType;
    }

    @Override
    public void setGUIType(GUIType guiType)
    {
        this.guiType = guiType;
    }
	
}
