/*
 * Customizes an MO type's own children for ADD_PARENT_MOTYPE by hiding or removing the key-ref
 * source fields that point from this MO type to the MO type named by the custom info's "xpath"
 * attribute. When "displayKeyRefAttribute" is exactly "true", those fields stay as
 * CustomAttributeType copies with access set to hidden; any other value drops them. Unlike the
 * child processor, no type is moved, and a new list of the remaining children is returned.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 适用于<be>
 * moType1: /UNCDEVDOMAIN<br>
 * moType2: /UNCDEVDOMAIN/UNCDEV/UNCDEVM<br>
 * 设想
 * 1. 将/UNCDEVDOMAIN/UNCDEV依赖的属性提升为moType1的为属性字段 /UNCDEV/NAME->/NAME <br>
 * <br>
 * 实现  <br>
 * moType2, customInfo(moType1), moType1 ->  moType1.customChildren <br>
 * ADD_PARENT_MOTYPE -> 在 moType1.children中隐藏(displayKeyRefAttribute为true时)或删除 keyref中涉及的属性字段
 * </be>
 */
public class MOTypeAsParentProcessor extends AbstractTypeCustomProcessor {

    public MOTypeAsParentProcessor() {
        super(CustomInfoType.ADD_PARENT_MOTYPE);
    }

    @Override
    protected List<Type> customChildrenType(MOType moType, TypeCustomInfo typeCustomInfo) {
        boolean displayKeyRefAttributes = String.valueOf(Boolean.TRUE).equals(
            typeCustomInfo.getCustomAttributeValue("displayKeyRefAttribute", ""));
        Map<String, Type> allChildrenTypes = moType.getAllTypesMap();
        List<KeyRef> keyRefs = moType.getKeyRefs();
        // Here the MO type being customized is matched as the key-ref source and the configured
        // xpath as the target; key refs whose source or target differ contribute no fields.
        Set<String> keyRefAttributes
            = getKeyRefAttributeXpaths(moType.getXPath(), typeCustomInfo.getCustomAttributeValue("xpath", ""), keyRefs);
        Type tmpAttributeType = null;
        CustomAttributeType tmpCustomAttributeType = null;
        // Fields come from a set, so a field named by several matching key refs is hidden or
        // removed only once.
        for (String keyRefAttribute : keyRefAttributes) {
            if (displayKeyRefAttributes) {
                // As in MOTypeAsChildProcessor, a keyref field missing
                // from the children is skipped.
                tmpAttributeType = allChildrenTypes.get(keyRefAttribute);
                if (tmpAttributeType == null) {
                    continue;
                }
                tmpCustomAttributeType = new CustomAttributeType(tmpAttributeType);
                tmpCustomAttributeType.setAnnotation("access", AccessLevel.HIDE.getDescription());
                allChildrenTypes.put(keyRefAttribute, tmpCustomAttributeType);
            } else {
                allChildrenTypes.remove(keyRefAttribute);
            }
        }
        // Returns a new list built from the map's values, so changes to the list do not touch the
        // map.
        return new ArrayList<Type>(allChildrenTypes.values());
    }

    /**
     * Uses the same matching as in the child processor: it collects the source field xpaths of
     * each key ref whose source and target both compare equal under CommonUtil.compare.
     */
    private Set<String> getKeyRefAttributeXpaths(
        String virtualChildMoTypeXpath, String moTypeXpath, List<KeyRef> keyRefs) {
        String tmpSrcXpath = null;
        String tmpTargetXpath = null;
        Set<String> keyRefAttributes = new HashSet<String>();
        for (KeyRef keyRef : keyRefs) {
            tmpSrcXpath = keyRef.getSrcXPath();
            tmpTargetXpath = keyRef.getTargetXpath();
            if (CommonUtil.compare(virtualChildMoTypeXpath, tmpSrcXpath)
                && CommonUtil.compare(moTypeXpath, tmpTargetXpath)) {
                keyRefAttributes.addAll(keyRef.getSrcFieldXPaths());
            }
        }
        return keyRefAttributes;
    }
}
