/*
 * Maps between the original layout, where MOs sit directly under their real parent, and an
 * ADD_PARENT_MOTYPE layout that puts a virtual parent MO of the custom info's xpath type between
 * them. customMo works forward: it builds or reuses a virtual parent, moves the MO's key-reference
 * values up to it (removing them from the MO unless displayKeyRefAttribute is true) and hangs the
 * MO under it. genOriginalMO works back: when the MO's parent has the virtual type, it copies that
 * parent's key values down into the MO, detaches the virtual parent and attaches the MO to the
 * real parent. Whether the custom info belongs to the current schema decides, in both directions,
 * whether the existing tree is edited in place or a separate MO is built.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *<ADD_PARENT_MOTYPE  xpath="db/smtp" parentXpath="db/smtp/ServerList" displayKeyRefAttribute="true"/>
 * 该自定义标签作用为将原始节点“/config/db/smtp/ServerList”类型的所有实例添加成节点“/config/db/smtp”
 * 的子节点，如下：
 * <smtp name="smtp">
 * <ServerList  smtp.name="smtp" Name="uabcd" Chassis="0" Slot="1"/>
 * <ServerList  smtp.name="smtp" Name="mabcd" Chassis="0" Slot="1"/>
 * </smtp>
 */
public class MOAsParentProcessor extends AbstractMOCustomProcessor {

    /**
     * Custom attribute naming a parent type that clearUnusedParentMO skips over when it is the
     * virtual parent's parent.
     */
    private static String PARENT_XPATH = "parentXpath";

    public MOAsParentProcessor() {
        super(CustomInfoType.ADD_PARENT_MOTYPE);
    }
    
    /**
     * Does nothing when getVirtualParentMo finds no virtual type; otherwise originalMo ends up as
     * a child of the virtual parent it returns.
     */
    @Override
    protected void customMo(LightMO originalMo, TypeCustomInfo tmpCustomInfo) {
        LightMO virtualParentMo = getVirtualParentMo(originalMo, tmpCustomInfo);
        if(null == virtualParentMo) {
            return;
        }
        // 将原始mo挂到虚拟父mo下
        virtualParentMo.addChild(originalMo);
    }

    /**
     * Returns null in the same schema, because mo is then already restored inside the existing
     * tree. For another schema it returns mo itself, now under a new MO of its original parent
     * type. If mo's parent type xpath differs from the custom info's xpath, mo is not under a
     * virtual parent and nothing changes.
     */
    @Override
    protected LightMO genOriginalMO(LightMO mo, TypeCustomInfo typeCustomInfo) {
        String virtualParentMoTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        LightMO virtualParentMo = mo.getParent();
        // virtualParentMo不为虚拟Mo，不符合ADD_PARENT_MOTYPE,直接返回。
        if (!virtualParentMoTypeXpath.equals(virtualParentMo.getMOType().getXPath())) {
            return null;
        }
        
        // 获取source字段的值
        Map<String, String> moAttributeValues = getKeyRefSrcAttributeValues(virtualParentMo, mo.getMOType());
        // 设置Mo的属性信息。
        mo.setAttributeValues(moAttributeValues);
        
        // 获取真正父级Mo
        LightMO realParentMo = getRealParentMo(mo, typeCustomInfo);
        // getRealParentMo has already detached the virtual parent, so mo takes its place under the
        // real parent.
        realParentMo.addChild(mo);
        return isSameSchema(typeCustomInfo) ? null : mo;
    }
    
    /**
     * Pairs source and target field xpaths for every key reference whose source and target type
     * xpaths both match; for a repeated source field, the last key ref wins.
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
     * Used on the way back: reads the virtual parent's target-field values and keys them by mo's
     * source-field xpaths.
     */
    private Map<String, String> getKeyRefSrcAttributeValues(LightMO keyRefTargetMo, MOType keyRefSrcMoType) {
        MOType keyRefTargetMoType = keyRefTargetMo.getMOType();
        
        List<KeyRef> keyRefs = keyRefSrcMoType.getKeyRefs();
        Map<String, String> keyRefAttributeXpaths = getKeyRefAttributeXpaths(keyRefSrcMoType.getXPath(), keyRefTargetMoType.getXPath() , keyRefs);
        return setKeyRefSrcAttributeValues(keyRefTargetMo, keyRefAttributeXpaths);
    }
    
    /**
     * Used on the way forward: reads mo's source-field values and keys them by target-field
     * xpaths, ready to set on the virtual parent. The target type comes only as an xpath because
     * no virtual parent MO exists yet.
     */
    private Map<String, String> getKeyRefTargetAttributeValues(LightMO keyRefSrcMo, String keyRefTargetMoTypeXpath, boolean displayKeyRefAttributes) {
        MOType keyRefSrcMoType = keyRefSrcMo.getMOType();
        
        List<KeyRef> keyRefs = keyRefSrcMoType.getKeyRefs();
        Map<String, String> keyRefAttributeXpaths = getKeyRefAttributeXpaths(keyRefSrcMoType.getXPath(), keyRefTargetMoTypeXpath , keyRefs);
        return setKeyRefTargetAttributeValues(keyRefSrcMo, keyRefAttributeXpaths, displayKeyRefAttributes);
    }

    /**
     * Detaches the virtual parent from its own parent in both cases, including when a new MO of
     * the parent type of mo's original type is returned for another schema.
     */
    private LightMO getRealParentMo(LightMO mo, TypeCustomInfo typeCustomInfo) {
        LightMO virtualParentMo = mo.getParent();
        LightMO realParentMo = virtualParentMo.getParent();
        // This runs before mo is added, so the virtual parent does not stay in the tree beside mo.
        realParentMo.removeChildMo(virtualParentMo);
        if (isSameSchema(typeCustomInfo)) {
            return realParentMo;
        }
        return new LightMOImpl(XMLTools.getOriginalMoType(mo.getMOType()).getParent());
    }
    
    private LightMO getVirtualParentMo(LightMO originalMo, TypeCustomInfo typeCustomInfo) {
        String virtualParentMoTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        // Only the exact string produced by String.valueOf(Boolean.TRUE) keeps the key attributes
        // on the child; an empty or missing attribute means they are removed.
        boolean displayKeyRefAttributes = String.valueOf(Boolean.TRUE).equals(typeCustomInfo.getCustomAttributeValue("displayKeyRefAttribute", ""));
        // 取出虚拟parent mo的属性值。
        Map<String, String> virtualPrarentMoAttributeValues = getKeyRefTargetAttributeValues(originalMo, virtualParentMoTypeXpath, displayKeyRefAttributes);
        // The virtual type is looked up in the schema of the parent type of originalMo's type;
        // null means that schema has no type at this xpath.
        MOType virtualParentMoType = originalMo.getMOType().getParent().getSchema().getMOType(virtualParentMoTypeXpath);
        if(null == virtualParentMoType) {
            return null;
        }
        // 生成一个虚拟Parent mo，有结构信息，无值
        LightMO virtualParentMo = genVirtualParentMo(originalMo, typeCustomInfo, virtualParentMoType);
        // 设置相关的属性值。
        virtualParentMo.setAttributeValues(virtualPrarentMoAttributeValues);
        // mo的版本是构建XML的版本
        if (!isSameSchema(typeCustomInfo)) {
            return virtualParentMo;
        }
        // mo是持久版本，返回持久化Mo树
        LightMO realParentMo = originalMo.getParent();
        // 判断realParentMo中是否含有有值的virtualParentMo
        LightMO tmpVirtualParentMo = realParentMo.getChild(virtualParentMo);
        // 已经含有相应的virtualParentMo
        if (null != tmpVirtualParentMo) {
            virtualParentMo = tmpVirtualParentMo;
        }
        // 将virtualParentMo作为realParentMo的子树
        else {
            realParentMo.addChild(virtualParentMo);
        }
        // 移除originalMo
        realParentMo.removeChildMo(originalMo);
        // 处理多余的标记parent
        clearUnusedParentMO(virtualParentMo, typeCustomInfo);
        return virtualParentMo;
    }
    
    /**
     *  若mo的父节点类型为parentXpath指定的类型，则跳过该父节点，挂到祖先节点下。
     */
    private void clearUnusedParentMO(LightMO originalMo, TypeCustomInfo typeCustomInfo) {
        String parentXpath = typeCustomInfo.getCustomAttributeValue(PARENT_XPATH, "");
        if (!parentXpath.equals("")) {
            // Only one level is skipped: the check looks at the virtual parent's direct parent
            // alone.
            MOType moType = originalMo.getParent().getMOType();
            if (moType.getXPath().equals(parentXpath)) {
                LightMO parentMo = originalMo.getParent();
                LightMO ancestorMo = parentMo.getParent();
                originalMo.setParent(ancestorMo);
            }
        }
    }
    
    /**
     * For another schema, the existing real parent becomes the virtual parent in place: its
     * children are read before reset changes its type and are added back after it. If its type
     * already equals the virtual type, it is returned unchanged.
     */
    private LightMO genVirtualParentMo(LightMO originalMo, TypeCustomInfo typeCustomInfo, MOType virtualParentMoType) {
        LightMO virtualParentMo = null;
        // 如果不同，即删除或修改了标签类型，则将mo树维持前端数据的mo树结构
        if (!isSameSchema(typeCustomInfo)) {
            LightMO realParentMo = originalMo.getParent();
            // MOType相同，无需带上旧的MOType
            if (realParentMo.getMOType().equals(virtualParentMoType)) {
                return realParentMo;
            }
            List<LightMO> childrenMos = realParentMo.getAllChildren();
            // 将realParentMo重置为虚拟父类型，再加回原有的子mo
            ((LightMOImpl) realParentMo).reset(virtualParentMoType);
            realParentMo.addChildren(childrenMos);
            virtualParentMo = realParentMo;
        }
        // 同一schema下，直接创建
        else {
            // In the same schema, a new MO without values is built; the caller sets its values and
            // then adds it or replaces it with a matching existing child.
            virtualParentMo = new LightMOImpl(virtualParentMoType);
        }
        return virtualParentMo;
    }

    /**
     * Pairs source and target field xpaths by position; the source list's size drives the loop.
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
     * 通过mo的父节点得到mo应该具有的键值
     * @param mo 虚拟的mo
     */
    private Map<String, String> setKeyRefSrcAttributeValues(LightMO mo, Map<String, String> keyRefAttributeXpaths) {
        Map<String, String> moKeyRefAttributeValues = new HashMap<String, String>();
        
        String tmpSrcAttributeXpath = null;
        String tmpTargetAttributeXpath = null;
        String tmpAttributeValue = null;
        for (Map.Entry<String, String> keyRefAttributeXpathEntry : keyRefAttributeXpaths.entrySet()) {
            tmpSrcAttributeXpath = keyRefAttributeXpathEntry.getKey();
            tmpTargetAttributeXpath = keyRefAttributeXpathEntry.getValue();
            // Reads from the target side, the virtual parent, and stores under the source xpath,
            // the reverse of setKeyRefTargetAttributeValues.
            tmpAttributeValue = mo.getAttributeValue(tmpTargetAttributeXpath);
            if(null != tmpAttributeValue) {
                moKeyRefAttributeValues.put(tmpSrcAttributeXpath, tmpAttributeValue);
            }
        }
        return moKeyRefAttributeValues;
    }
    
    /**
     * Copies each present source-field value of mo under its target xpath. Unless
     * displayKeyRefAttributes is set, the source attribute is removed from mo as it is copied, so
     * mo no longer shows the key its new parent holds. In the class example, smtp.name stays on
     * each ServerList only because displayKeyRefAttribute is true.
     */
    private Map<String, String> setKeyRefTargetAttributeValues(LightMO mo, Map<String, String> keyRefAttributeXpaths, boolean displayKeyRefAttributes) {
        Map<String, String> moKeyRefAttributeValues = new HashMap<String, String>();
        
        String tmpSrcAttributeXpath = null;
        String tmpTargetAttributeXpath = null;
        String tmpAttributeValue = null;
        for (Map.Entry<String, String> keyRefAttributeXpathEntry : keyRefAttributeXpaths.entrySet()) {
            tmpSrcAttributeXpath = keyRefAttributeXpathEntry.getKey();
            tmpTargetAttributeXpath = keyRefAttributeXpathEntry.getValue();
            tmpAttributeValue = mo.getAttributeValue(tmpSrcAttributeXpath);
            if(null != tmpAttributeValue) {
                moKeyRefAttributeValues.put(tmpTargetAttributeXpath, tmpAttributeValue);
                if(!displayKeyRefAttributes) {
                    mo.removeAttriubteValue(tmpSrcAttributeXpath);
                }
            }
        }
        return moKeyRefAttributeValues;
    }

}
