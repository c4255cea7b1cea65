/*
 * Restores an ADD_CHILD_MOTYPE mapping. When an MO holds virtual child MOs of the type named by
 * the custom info's xpath attribute, genOriginalMO detaches them, fills their key-reference
 * attributes from that MO and attaches them to the real parent MO. The real parent is one of three
 * MOs: the MO's own parent; the matching node in a shallow copy of the whole tree when the MO's
 * operation property is create; or a new MO of the original type's parent type when the custom
 * info belongs to another schema. A child whose own custom infos name a parentXpath is first
 * wrapped in a new parent built by the MOXMLBuilder, which setMoXMLBuilder must supply beforehand.
 * customMo does nothing here.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <ADD_CHILD_MOTYPE  xpath="db/namedb/property" parentXpath="db/namedb" keyValue="name=dname"/>
 * 该自定义标签作用为将原始节点 “/config/db/namedb/property” 
 * 下的子节点“/config/db/namedb/property/Domain” 重定义到虚拟节点“/config/db/namedb”下，同时处理”name“属性
 */
public class MOAsChildProcessor extends AbstractMOCustomProcessor {

    /**
     * Custom attribute on a child's own custom info that names the type xpath of the wrapper
     * parent MO built by getResumedParentMo.
     */
    private static String PARENTXPATH = "parentXpath";

    /**
     * Custom attribute holding one pair that is split at SPLITSYMBOL and set on the wrapper
     * parent; keyValue="name=dname" sets attribute name to dname.
     */
    private static String KEYVALUE = "keyValue";

    private static String SPLITSYMBOL = "=";
    
    /**
     * Stays null until setMoXMLBuilder is called, and getResumedParentMo uses it whenever a child
     * names a non-empty parentXpath.
     */
    private MOXMLBuilder moXMLBuilder;

    public MOAsChildProcessor() {
        super(CustomInfoType.ADD_CHILD_MOTYPE);
    }

    /**
     * 面向外部的接口，不需要实现
     */
    @Override
    protected void customMo(LightMO originalMo, TypeCustomInfo tmpCustomInfo) {

    }

    /**
     * Returns the real parent MO with the restored children when a new tree is needed (operation
     * create or another schema), and returns null when mo holds no children of the virtual type or
     * the children were reattached inside mo's existing tree. The key values are computed once
     * against the first child's type and copied onto every child. Order matters: the children
     * leave mo first, and the key values are read from mo before its real parent's children, mo
     * among them, are cleared.
     */
    @Override
    protected LightMO genOriginalMO(LightMO mo, TypeCustomInfo typeCustomInfo) {
        String virtualChildMoTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        // 剥离出虚拟子mo群，去掉多余的mo
        List<LightMO> virtualChildrenMos = mo.removeChildrenMo(virtualChildMoTypeXpath);
        if (CommonUtil.isEmpty(virtualChildrenMos)) {
            // mo树是原始的mo树，在标签类型映射关系表中，不存在该结构，即不存在该虚拟类型的子Mo，所以此mo已经是结果的Mo
            return null;
        }
        
        // 获取source字段的值
        Map<String, String> moKeyRefAttributeValues = getKeyRefSrcAttributeValues(mo,
                                                                                    virtualChildrenMos.get(0).getMOType());
        // 获取真正的父级Mo
        LightMO realParentMo = getRealParentMo(mo, typeCustomInfo);
        // Only the same-schema, non-create path can give null here, when mo is a root MO.
        if (realParentMo == null) {
            return null;
        }
        
        
        // 非merge操作时，删除真正父级Mo下已有的子mo
        removeRedundentMo(mo, realParentMo);

        /**
         * 虚拟子 Mo 循环结束后，产生了 realParentMo树以及其副本(copy)
         */
        for (LightMO virtualChildrenMo : virtualChildrenMos) {
            // 重新设置Mo属性值
            virtualChildrenMo.setAttributeValues(moKeyRefAttributeValues);
            // 还原隐藏于虚拟标签中的Mo
            LightMO resumnedMo = getResumedMoByCustomInfo(virtualChildrenMo);
            // A child that comes back wrapped in a new parent is attached through that wrapper
            // instead of directly.
            if (null != resumnedMo) {
                realParentMo.addChild(resumnedMo);
            } else {
                realParentMo.addChild(virtualChildrenMo);
            }
        }
        
        /**
         * 如果判断需要产生新的Mo，则此Mo为mo的副本 (mo -> realParentMo)
         * 否则，返回null，表示前端数据恢复后，mo树为结果形式，不需要重新生成
         * 新的mo树。
         */
        return needCreateNewMoTree(mo, typeCustomInfo) ? realParentMo : null;
    }

    /**
     * Collects source-field to target-field xpath pairs from every key reference whose source and
     * target type xpaths both match; when two key refs give the same source field, the later one
     * wins.
     */
    private Map<String, String> getKeyRefAttributeXpaths(String srcMoTypeXpath, String targetTypeXpath,
            List<KeyRef> keyRefs) {
        String tmpSrcXpath = null;
        String tmpTargetXpath = null;
        Map<String, String> keyRefAttributes = new HashMap<String, String>();
        for (KeyRef keyRef : keyRefs) {
            tmpSrcXpath = keyRef.getSrcXPath();
            tmpTargetXpath = keyRef.getTargetXpath();
            if (CommonUtil.compare(srcMoTypeXpath, tmpSrcXpath)
                    && CommonUtil.compare(targetTypeXpath, tmpTargetXpath)) {
                putAttributeXpath(keyRefAttributes, keyRef);
            }
        }
        return keyRefAttributes;
    }

    /**
     * Reads from keyRefTargetMo the values of the fields that keyRefSrcMoType's key references
     * point to and keys them by the source field xpath. For example, a pair srcField to tgtField,
     * with the target holding tgtField=x, yields srcField=x, ready to copy onto MOs of the source
     * type.
     */
    private Map<String, String> getKeyRefSrcAttributeValues(LightMO keyRefTargetMo, MOType keyRefSrcMoType) {
        MOType keyRefTargetMoType = keyRefTargetMo.getMOType();

        List<KeyRef> keyRefs = keyRefSrcMoType.getKeyRefs();
        Map<String, String> keyRefAttributeXpaths = getKeyRefAttributeXpaths(keyRefSrcMoType.getXPath(),
                keyRefTargetMoType.getXPath(), keyRefs);
        return setKeyRefSrcAttributeValues(keyRefTargetMo, keyRefAttributeXpaths);
    }

    /**
     * For another schema, returns a new MO of the original type's parent type. Otherwise it
     * returns mo's parent, or, for a create operation, the matching node in a shallow copy of the
     * whole tree, so that the later clearing and adding work on the copy.
     */
    private LightMO getRealParentMo(LightMO mo, TypeCustomInfo typeCustomInfo) {
        if (!isSameSchema(typeCustomInfo)) {
            // 新建一个，新Schema中的树结构，mo树的根
            return new LightMOImpl(XMLTools.getOriginalMoType(
                    (MOType) typeCustomInfo.getSchemaType()).getParent());
        }
        LightMO realParentMo = mo.getParent();
        // 不需要新建mo树
        if (!needCreateNewMoTree(mo)) {
            return realParentMo;
        }
        // 要新建mo树，返回真正父节点的copy树
        return simpleCloneMoTree(realParentMo);
    }

    /**
     * Builds a wrapper for each of mo's custom infos that names a parentXpath, adds mo to each
     * wrapper in turn and returns the last wrapper built. It returns null when mo's type is not a
     * CustomMOType or no info yields a wrapper.
     */
    private LightMO getResumedMoByCustomInfo(LightMO mo) {
        LightMO parentMo = null;
        MOType moType = mo.getMOType();
        if (moType instanceof CustomMOType) {
            List<TypeCustomInfo> tmpCustomInfos = ((CustomMOType) moType).getTypeCustomInfos();
            for (TypeCustomInfo typeCustomInfo : tmpCustomInfos) {
                parentMo = getResumedParentMo((CustomMOType) moType, typeCustomInfo);
                if (null != parentMo) {
                    parentMo.addChild(mo);
                }
            }
        }
        return parentMo;
    }

    /**
     * Looks up the parentXpath type in mo's own schema, creates an MO of it through moXMLBuilder
     * and sets the keyValue pair on it; an empty parentXpath gives null.
     */
    private LightMO getResumedParentMo(CustomMOType moType,
            TypeCustomInfo typeCustomInfo) {
        LightMO mo = null;
        String parentXpath = typeCustomInfo.getCustomAttributeValue(PARENTXPATH, "");
        if (!parentXpath.equals("")) {
            MOType parentMoType = moType.getSchema().getMOType(parentXpath);
            mo = moXMLBuilder.createMO(parentMoType);
            String keyValue = typeCustomInfo.getCustomAttributeValue(KEYVALUE, "");
            if (!keyValue.equals("")) {
                // split has no limit: name=dname gives [name, dname], and only the first two parts
                // are used.
                String[] keyValues = keyValue.split(SPLITSYMBOL);
                mo.setAttributeValue(keyValues[0], keyValues[1]);
            }
        }
        return mo;
    }
    
    /**
     * Only the create operation leads to a copied parent tree; any other or missing operation
     * gives false.
     */
    private boolean needCreateNewMoTree(LightMO mo) {
        String operation = mo.getPropertyValue("operation");
        return "create".equals(operation);
    }
    
    /**
     *  需要产生新的mo树的场景
     *  -- mo的operation属性为create时
     *  -- 自定义信息与当前schema不同时
     */
    private boolean needCreateNewMoTree(LightMO mo, TypeCustomInfo typeCustomInfo) {
        String operation = mo.getPropertyValue("operation");
        return "create".equals(operation)
                || !isSameSchema(typeCustomInfo);
    }
    
    /**
     * Pairs source and target field xpaths by position; the size of the source list drives the
     * loop, so the target list needs at least as many entries.
     */
    private void putAttributeXpath(Map<String, String> keyRefAttributes, KeyRef keyRef) {
        List<String> tmpSrcAttributeXpaths = null;
        List<String> tmpTargetAttributeXpaths = null;
        tmpSrcAttributeXpaths = keyRef.getSrcFieldXPaths();
        tmpTargetAttributeXpaths = keyRef.getTargetFieldXPaths();
        int attributesSize = tmpSrcAttributeXpaths.size();
        for (int i = 0; i < attributesSize; i++) {
            keyRefAttributes.put(tmpSrcAttributeXpaths.get(i), tmpTargetAttributeXpaths.get(i));
        }
    }

    /**
     * Unless the operation is merge, every child of the real parent is removed. In the same-schema
     * case this includes mo itself, so the restored children take mo's place; a merge keeps the
     * existing children beside them.
     */
    private void removeRedundentMo(LightMO mo, LightMO parentMo) {
        String operation = mo.getPropertyValue("operation");
        if (!"merge".equals(operation)) {
            parentMo.removeAllChildrenMO();
        }
    }

    /**
     * Target fields with no value on mo are left out, so setAttributeValues receives only fields
     * that have values.
     */
    private Map<String, String> setKeyRefSrcAttributeValues(LightMO mo, Map<String, String> keyRefAttributeXpaths) {
        Map<String, String> moKeyRefAttributeValues = new HashMap<String, String>();
        
        String tmpSrcAttributeXpath = null;
        String tmpTargetAttributeXpath = null;
        String tmpAttributeValue = null;
        for (Map.Entry<String, String> keyRefAttributeXpathEntry : keyRefAttributeXpaths.entrySet()) {
            tmpSrcAttributeXpath = keyRefAttributeXpathEntry.getKey();
            tmpTargetAttributeXpath = keyRefAttributeXpathEntry.getValue();
            tmpAttributeValue = mo.getAttributeValue(tmpTargetAttributeXpath);
            if(null != tmpAttributeValue) {
                moKeyRefAttributeValues.put(tmpSrcAttributeXpath, tmpAttributeValue);
            }
        }
        
        return moKeyRefAttributeValues;
    }
    
    
    /**
     * 逐个节点浅clone mo及其所有子孙
     */
    private LightMO simpleCloneMo(LightMO mo) {
        // Each child is cloned recursively before being added under the clone, so the copy has the
        // full depth of the source.
        LightMO cloneMo = (LightMO)mo.createSimpleClone();
        List<LightMO> children = mo.getAllChildren();
        for(LightMO child : children ) {
            cloneMo.addChild(simpleCloneMo(child));
        }
        return cloneMo;
    }
    
    /**
     *  clone mo所在的整棵树，返回副本中与mo对应的节点
     */
    private LightMO simpleCloneMoTree(LightMO mo) {
        // The copy starts at the root so that the chain above mo is copied too; the node matching
        // mo is then found in the copy by mo's type and mo itself.
        LightMO root = XMLTools.getRoot(mo);
        LightMO cloneRoot = simpleCloneMo(root);
        // A root mo corresponds to the copy's root, so no search is needed.
        if(null == mo.getParent()) {
            return cloneRoot;
        }
        return cloneRoot.getDescendantMo(mo.getMOType(), mo);
    }
    
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

}
