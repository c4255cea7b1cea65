/*
 * Holds an MO type node of the schema. On top of the children kept by AbstractComplexType, it
 * tracks actions grouped by ActionType, methods by name, and two lazily filled caches that split
 * the direct child MO types into those that declare key refs and those that do not. Children are
 * re-parented to this node on construction and whenever setAllTypes replaces them. The
 * package-private delete methods remove a child from subTypeList and from the caches.
 * setChildMoType swaps in a replacement only where its xpath already exists. createSimpleCopy
 * keeps the option flag and actions but starts both caches empty, so the copy rebuilds them from
 * its own children.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.XMLTools;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MOTypeImpl extends AbstractComplexType implements MOType {

    /**
     * Maps each operation to its actions, keyed by action xpath in insertion order; the inner map
     * for an operation is created on the first addAction for it.
     */
    private Map<ActionType, Map<String, Type>> actionTypes = new HashMap<ActionType, Map<String, Type>>();

    /**
     * Cache of the direct child MO types that have at least one key ref, keyed by xpath;
     * getRefMOTypes fills it only while it is empty.
     */
    private Map<String, MOType> refMOTypeList = new LinkedHashMap<String, MOType>();

    /**
     * Cache of the other direct child MO types; getUnrefMOTypes fills it only while it is empty.
     */
    private Map<String, MOType> unrefMOTypeList = new LinkedHashMap<String, MOType>();

    private Map<String, Type> methods = new HashMap<String, Type>();

    /**
     * The subtypes are re-parented to this node after the superclass constructor has run.
     */
    MOTypeImpl(Schema schema,
               SchemaNode schemaNode, List<Type> subTypeList, boolean option) {
        super(schema, schemaNode, subTypeList);
        this.isOption = option;
        setSubTypeParent();
    }

    @Override
    public void addAction(Type actionType, ActionType operType) {
        // Calls rejected by CommonUtil.checkPara are ignored silently.
        if (!CommonUtil.checkPara(actionType, operType)) {
            return;
        }
        Map<String, Type> tmpTypes = actionTypes.get(operType);
        if (null == tmpTypes) {
            tmpTypes = new LinkedHashMap<String, Type>();
            actionTypes.put(operType, tmpTypes);
        }
        // A second action with the same xpath and operation replaces the first.
        tmpTypes.put(actionType.getXPath(), actionType);
    }

    @Override
    public Object createSimpleCopy(Schema schema) {
        MOTypeImpl moType = null;
        moType = (MOTypeImpl) super.createSimpleClone(schema);
        moType.isOption = this.isOption;
        moType.refMOTypeList = new LinkedHashMap<String, MOType>();
        moType.unrefMOTypeList = new LinkedHashMap<String, MOType>();
        // The outer action map is a new HashMap, but its per-operation inner maps are shared with
        // this instance, so addAction on either one for an operation both already hold is seen by
        // both.
        moType.actionTypes = new HashMap<ActionType, Map<String, Type>>(actionTypes);
        return moType;
    }

    @Override
    public Type getAction(String xpath, ActionType operType) {
        Map<String, Type> tmpTypes = actionTypes.get(operType);
        // Returns null both for an unknown operation and for an unknown xpath.
        if (CommonUtil.isEmpty(tmpTypes)) {
            return null;
        }
        return tmpTypes.get(xpath);
    }

    @Override
    public Map<String, Type> getActions(ActionType operType) {
        // Returns the live inner map, or null if no action of that operation was added.
        return actionTypes.get(operType);
    }

    @Override
    public List<MOType> getRefMOTypes() {
        // Rebuilt only when empty, so with no keyed children the scan repeats on every call; once
        // filled, the cache is reused and is changed only by delMOType and setChildMoType.
        if (CommonUtil.isEmpty(refMOTypeList)) {
            for (MOType childMOType : getDirectChildrenMOType()) {
                if (!CommonUtil.isEmpty(childMOType.getKeyRefs())) {
                    refMOTypeList.put(childMOType.getXPath(), childMOType);
                }
            }
        }
        return new ArrayList<MOType>(refMOTypeList.values());
    }

    @Override
    public List<AttributeType> getSelfAttrTypes() {
        List<AttributeType> resultAttributeTypeList = new ArrayList<AttributeType>();
        // Starts from all attribute types and subtracts each member of every attribute group,
        // leaving only the ungrouped attributes.
        resultAttributeTypeList.addAll(getAllAttributeTypeList());
        for (AttributeTypeGroup attrTypeGroup : attributeTypeGroupList.values()) {
            for (AttributeType attributeType : attrTypeGroup.getAllAttributeTypeList()) {
                resultAttributeTypeList.remove(attributeType);
            }
        }
        return resultAttributeTypeList;
    }

    @Override
    public List<AttributeType> getSelfConfList() {
        return getConfList(getSelfAttrTypes());
    }

    @Override
    public List<AttributeType> getSelfStateList() {
        return getStateList(getSelfAttrTypes());
    }

    @Override
    public List<MOType> getUnrefMOTypes() {
        // Computed as the direct children minus getRefMOTypes(), which fills the ref cache first
        // if needed; XMLTools.list2Map turns the resulting list into the cache map.
        if (CommonUtil.isEmpty(unrefMOTypeList)) {
            ArrayList<MOType> unrefMOTypes = new ArrayList<MOType>();
            unrefMOTypes.addAll(getDirectChildrenMOType());
            unrefMOTypes.removeAll(getRefMOTypes());
            unrefMOTypeList = XMLTools.list2Map(unrefMOTypes);
        }
        return new ArrayList<MOType>(unrefMOTypeList.values());
    }

    @Override
    protected void setAllTypes(List<Type> childrenTypes) {
        // Re-parenting after super keeps each new child's parent pointing at this node.
        super.setAllTypes(childrenTypes);
        setSubTypeParent();
    }

    void delAttrType(String xpath) {
        // An xpath found among the direct attributes is removed there; otherwise each group is
        // asked to delete it, and each group must be an AttributeTypeGroupImpl for the cast to
        // succeed. In both cases the entry also leaves subTypeList.
        if (null == attributeTypeList.remove(xpath)) {
            Iterator<AttributeTypeGroup> attrTypeGroupItr
                = attributeTypeGroupList.values().iterator();
            while (attrTypeGroupItr.hasNext()) {
                AttributeTypeGroupImpl attrTypeGroup
                    = (AttributeTypeGroupImpl) attrTypeGroupItr.next();
                attrTypeGroup.delAttributeType(xpath);
            }
        }
        delSubType(xpath);
    }

    void delKeyRef(KeyRef keyRef) {
        keyRefList.remove(keyRef);
    }

    void delMOType(String xpath) {
        // Builds the child MO map before searching it. Only the first match by xpath is removed,
        // and the xpath is also dropped from both caches and from subTypeList.
        if (CommonUtil.isEmpty(childrenMOType)) {
            initSubTypes();
        }
        MOType moType = null;
        Iterator<MOType> moTypeItr = childrenMOType.values().iterator();
        while (moTypeItr.hasNext()) {
            moType = moTypeItr.next();
            if (moType.getXPath().equals(xpath)) {
                moTypeItr.remove();
                break;
            }
        }
        refMOTypeList.remove(xpath);
        unrefMOTypeList.remove(xpath);
        delSubType(xpath);
    }

    void setChildMoType(MOType moType) {
        if (null == moType) {
            return;
        }
        String xpath = moType.getXPath();
        // Only an existing MO type entry is replaced; an unknown xpath, or one mapped to a non-MO
        // type, changes nothing. The helper maps likewise update only keys they already hold.
        Type type = subTypeList.get(xpath);
        if (!(type instanceof MOType)) {
            return;
        }
        subTypeList.put(xpath, moType);
        setMOType(childrenMOType, moType);
        setType(noGroupSubTypeList, moType);
        setMOType(unrefMOTypeList, moType);
        setMOType(refMOTypeList, moType);
    }

    private void delSubType(String xpath) {
        // Scans values by their own xpath instead of looking up the key, and removes only the
        // first match.
        Iterator<Type> typeItr = subTypeList.values().iterator();
        while (typeItr.hasNext()) {
            Type type = typeItr.next();
            if (type.getXPath().equals(xpath)) {
                typeItr.remove();
                return;
            }
        }
    }

    private List<AttributeType> getConfList(List<AttributeType> allList) {
        List<AttributeType> attrTypeList = new ArrayList<AttributeType>();
        for (AttributeType attrType : allList) {
            if (attrType.isConf()) {
                attrTypeList.add(attrType);
            }
        }
        return attrTypeList;
    }

    private List<AttributeType> getStateList(List<AttributeType> allList) {
        List<AttributeType> attrTypeList = new ArrayList<AttributeType>();
        for (AttributeType attrType : allList) {
            if (attrType.isState()) {
                attrTypeList.add(attrType);
            }
        }
        return attrTypeList;
    }

    private void setMOType(Map<String, MOType> moTypes, MOType moType) {
        String xpath = moType.getXPath();
        // Overwrites only keys that already have a non-null value and never adds new ones.
        if (null != moTypes.get(xpath)) { moTypes.put(xpath, moType); }
    }

    private void setSubTypeParent() {
        if (!CommonUtil.isEmpty(subTypeList)) {
            for (Type childType : subTypeList.values()) {
                childType.setParent(this);
            }
        }
    }

    private void setType(Map<String, Type> types, Type type) {
        String xpath = type.getXPath();
        if (null != types.get(xpath)) { types.put(xpath, type); }
    }

    /**
     * 获取method
     * @return method
     */
    @Override
    public Type getMethod(String methodName) {
        // Returns null for a method name that was never added.
        return methods.get(methodName);
    }

    /**
     * 获取methods
     * @return methods
     */
    @Override
    public Map<String, Type> getMethods() {
        // Returns the live map, so callers see and make later changes.
        return methods;
    }

    /**
     * 添加method
     *
     * @param methodName method name
     * @param methodType method type
     */
    @Override
    public void addMethod(String methodName, Type methodType) {
        // Calls rejected by CommonUtil.checkPara are ignored; a repeated name replaces the earlier
        // method type.
        if (!CommonUtil.checkPara(methodName, methodType)) {
            return;
        }
        methods.put(methodName, methodType);
    }
}
