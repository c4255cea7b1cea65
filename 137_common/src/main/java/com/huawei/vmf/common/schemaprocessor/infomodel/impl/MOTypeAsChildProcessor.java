/*
 * Moves one MO type, the one named by an ADD_CHILD_MOTYPE custom info, under another MO type as an
 * extra child. customChildrenType finds the child through the custom info's schema type or its
 * "xpath" attribute and removes it from its current parent's children. It then rebuilds the
 * child's own children so that key-ref source fields pointing at the new parent are hidden or
 * dropped, and appends the result to the parent's child list. A child that is already a
 * CustomMOType is changed in place, and when the parent's schema is a SchemaWrapper each MO type
 * in its subtree is registered there. Any other child is wrapped in a new CustomMOTypeImpl, which
 * receives the parent's schema explicitly only when the two schema ids differ.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaWrapper;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 *
 * 适用于<be>
 * moType1: /UNCDEVDOMAIN<br>
 * moType2: /UNCDEVDOMAIN/UNCDEV/UNCDEVM<br>
 * 设想
 * 1. 将moType2转换成moType1的子节点  /UNCDEVDOMAIN -> /UNCDEVDOMAIN/UNCDEVM<br>
 * <br>
 * 实现  <br>
 * moType2, customInfo(moType1), moType1 ->  moType2.parent.customChildren <br>
 * 将 moType2 作为子节点进行处理<ul>
 *     <li>   1. 删除 moType2 作为独立MOType的Children中的元素信息</li>
 *     <li>   2. 将 moType2 作为 customInfo(moType1) 的子节点放入<br>
 *              (此时) /UNCDEVDOMAIN/UNCDEVM</li>
 *     <li>   3. 将 moType2 的子节点中keyref 中涉及的属性隐藏(displayKeyRefAttribute为true时)或删除</li>
 *     <li>   4. 返回 moType1 的子节点列表<br></li>
 * </ul>
 * </be><br>
 * 注：本处理只针对 ADD_CHILD_MOTYPE 的配置起效
 */
public class MOTypeAsChildProcessor extends AbstractTypeCustomProcessor {

    private static final Logger LOGGER = LoggerFactory.getLogger(MOTypeAsChildProcessor.class);

    public MOTypeAsChildProcessor() {
        super(CustomInfoType.ADD_CHILD_MOTYPE);
    }

    @Override
    protected List<Type> customChildrenType(MOType moType,
                                            TypeCustomInfo typeCustomInfo) {
        // If the resolved type is not an MOType, this cast throws ClassCastException.
        MOType childMoType = (MOType) getCustomType(moType, typeCustomInfo);
        // 空值兼容处理
        if (null == childMoType) {
            LOGGER.warn("childMoType is null. childMoTypeXpath=" + typeCustomInfo.getCustomAttributeValue("xpath", ""));
            // When the child cannot be resolved, the parent's children come back unchanged, so the
            // custom info is ignored instead of failing.
            return moType.getAllTypes();
        }
        Assert.notNull(childMoType, "childMoType must not be null. childMoTypeXpath="
                + typeCustomInfo.getCustomAttributeValue("xpath", ""));
        // Takes the child out of its original parent first, e.g. out of /UNCDEVDOMAIN/UNCDEV for
        // /UNCDEVDOMAIN/UNCDEV/UNCDEVM, so it is not listed under two parents.
        removeFromParent(childMoType);
        List<Type> allChildrenTypes = moType.getAllTypes();
        // The customized child is added after all of the parent's existing children.
        allChildrenTypes.add(customMoTypeByKeyref(childMoType, moType, typeCustomInfo));
        return allChildrenTypes;
    }

    /**
     * Uses the type already resolved onto the custom info when there is one; only when that is
     * null does it look the child up by the "xpath" attribute in the parent's schema, which may
     * also return null.
     */
    protected Type getCustomType(MOType moType, TypeCustomInfo typeCustomInfo) {
        Type customType = typeCustomInfo.getSchemaType();
        if (null != customType) {
            return customType;
        }
        String childMoTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        return moType.getSchema().getMOType(childMoTypeXpath);
    }

    /**
     * 用处理过keyref属性后的子节点定制 moType2
     * @param virtualChildMoType 作为子节点挂入的 moType2
     * @param moType 父节点 moType1
     * @param typeCustomInfo 定制信息
     * @return 定制后的 moType2
     */
    private MOType customMoTypeByKeyref(MOType virtualChildMoType,
                                        MOType moType, TypeCustomInfo typeCustomInfo) {
        // 根据 moType2 xpath 在 keyref 中寻找keyref, 并将src中的属性字段，在字段中做隐藏标记
        Map<String, Type> allChildrenTypes
            = customVirtualChildChildrenTypes(virtualChildMoType, moType, typeCustomInfo);
        // A child that is already customized is edited in place: its children are replaced by the
        // key-ref-filtered set.
        if (virtualChildMoType instanceof CustomMOType) {
            ((CustomMOType) virtualChildMoType).replaceChildrenTypes(new ArrayList<Type>(allChildrenTypes.values()));
            // 再给 virtualChildMoType 和其所有的后代节点都设置成正确的Schema引用
            Schema schema =  moType.getSchema();
            // Only a SchemaWrapper can have types registered into it. For any other schema the
            // edited child is still returned, its subtree is not re-registered, and the current
            // stack trace is logged as a warning.
            if (schema instanceof SchemaWrapper) {
                setSchemaRecursively(virtualChildMoType, (SchemaWrapper) schema);
            } else {
                LOGGER.warn("customMoTypeByKeyref error:{}",
                    Arrays.toString(Thread.currentThread().getStackTrace()));
            }
            return virtualChildMoType;
        }
        // 将moType2包装为带有allChildrenTypes子节点的CustomMOTypeImpl
        return isSameSchema(virtualChildMoType, moType)
            ? new CustomMOTypeImpl(virtualChildMoType, new ArrayList<Type>(allChildrenTypes.values()),
                                        Collections.<TypeCustomInfo>emptyList())
            : new CustomMOTypeImpl(virtualChildMoType, new ArrayList<Type>(allChildrenTypes.values()),
            moType.getSchema(), Collections.<TypeCustomInfo>emptyList());
    }

    /**
     * Builds the child's new child map. Key-ref source fields are collected into a set, so a field
     * named by several matching key refs is handled once. Each field is then either replaced by a
     * hidden copy or removed, as chosen by the "displayKeyRefAttribute" flag.
     */
    private Map<String, Type> customVirtualChildChildrenTypes(
                                      MOType virtualChildMoType, MOType moType, TypeCustomInfo typeCustomInfo) {
        // Only the exact string "true" turns on hiding; "TRUE", any other value or an absent
        // attribute means the fields are removed.
        boolean displayKeyRefAttributes = String.valueOf(Boolean.TRUE).equals(
            typeCustomInfo.getCustomAttributeValue("displayKeyRefAttribute", ""));

        Map<String, Type> allChildrenTypes = virtualChildMoType.getAllTypesMap();
        List<KeyRef> keyRefs = virtualChildMoType.getKeyRefs();
        Set<String> keyRefAttributes
            = getKeyRefAttributeXpaths(virtualChildMoType.getXPath(), moType.getXPath(), keyRefs);

        Type tmpAttributeType = null;
        CustomAttributeType tmpCustomAttributeType = null;
        for (String keyRefAttribute : keyRefAttributes) {
            if (displayKeyRefAttributes) {
                tmpAttributeType = allChildrenTypes.get(keyRefAttribute);
                // A missing field is skipped only in hide mode; in remove mode, removing an absent
                // key does nothing.
                if (null == tmpAttributeType) {
                    LOGGER.warn("keyRefAttribute is not exist. keyRefAttribute=" + keyRefAttribute);
                    continue;
                }
                tmpCustomAttributeType = new CustomAttributeType(tmpAttributeType);
                tmpCustomAttributeType.setAnnotation("access", AccessLevel.HIDE.getDescription());
                // The hidden CustomAttributeType copy replaces the original attribute under the
                // same xpath key.
                allChildrenTypes.put(keyRefAttribute, tmpCustomAttributeType);
            } else {
                allChildrenTypes.remove(keyRefAttribute);
            }
        }

        return allChildrenTypes;
    }

    /**
     * 根据对moType 处理后的MOType节点 xpath, moType的xpath, 获取 keyRef字段 xpath
     * @param virtualChildMoTypeXpath keyref 源节点 xpath
     * @param moTypeXpath keyref 目标节点 xpath
     * @param keyRefs 待检索的keyref列表
     * @return 匹配的keyref源字段 xpath 集合
     */
    private Set<String> getKeyRefAttributeXpaths(
        String virtualChildMoTypeXpath, String moTypeXpath, List<KeyRef> keyRefs) {
        String tmpSrcXpath = null;
        String tmpTargetXpath = null;
        Set<String> keyRefAttributes = new HashSet<String>();
        for (KeyRef keyRef : keyRefs) {
            tmpSrcXpath = keyRef.getSrcXPath();
            tmpTargetXpath = keyRef.getTargetXpath();
            // A key ref counts only when CommonUtil.compare matches both its source xpath against
            // the child and its target xpath against the parent, e.g. source
            // /UNCDEVDOMAIN/UNCDEV/UNCDEVM and target /UNCDEVDOMAIN; key refs to other targets
            // leave their fields alone.
            if (CommonUtil.compare(virtualChildMoTypeXpath, tmpSrcXpath)
                && CommonUtil.compare(moTypeXpath, tmpTargetXpath)) {
                keyRefAttributes.addAll(keyRef.getSrcFieldXPaths());
            }
        }
        return keyRefAttributes;
    }

    /**
     * Schema ids are compared with CommonUtil.equals; the result decides whether the wrapper for a
     * plain child is given the parent's schema explicitly.
     */
    private boolean isSameSchema(MOType virtualChildMoType,  MOType parentMoType) {
        SchemaId virtualChildMoTypeSchemaId = virtualChildMoType.getSchema().getSchemaId();
        SchemaId moTypeSchemaId = parentMoType.getSchema().getSchemaId();
        return CommonUtil.equals(virtualChildMoTypeSchemaId, moTypeSchemaId);
    }

    /**
     * The child must have a parent, because getParent() is dereferenced immediately. The child's
     * xpath entry is dropped from that parent's child map, and the remaining children are passed
     * to replaceChildrenTypes.
     */
    private void removeFromParent(MOType childMoType) {
        MOType parentMoType = childMoType.getParent();
        Map<String, Type> parentChildrenTypes = parentMoType.getAllTypesMap();
        parentChildrenTypes.remove(childMoType.getXPath());
         if (!(parentMoType instanceof CustomMOType)) {
             parentMoType = new CustomMOTypeImpl(parentMoType,
                 Collections.<Type>emptyList(), parentMoType.getSchema(), Collections.<TypeCustomInfo>emptyList());
         }
         ((CustomMOType) parentMoType).replaceChildrenTypes(new ArrayList<Type>(parentChildrenTypes.values()));
    }

    /**
     * Works depth-first with each parent before its children: it registers the MO type with the
     * wrapper through setType, then recurses into its direct child MO types; attribute children
     * are not visited.
     */
    private void setSchemaRecursively(MOType moType, SchemaWrapper schemaWrapper) {
        schemaWrapper.setType(moType);
        List<MOType> childrenMoTypes = moType.getDirectChildrenMOType();
        for (MOType childMoType : childrenMoTypes) {
            setSchemaRecursively(childMoType, schemaWrapper);
        }
    }
}
