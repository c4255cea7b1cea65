/*
 * Fills in empty values for attributes that depend on another attribute, driven by
 * SEND_RELATED_TYPE custom infos. For each such info, relatedType chooses the rule. BROTHER sets
 * each related attribute on the MO itself to an empty string when the source attribute has a value
 * and the related one has none. PARENT does the same on the nearest ancestor that declares the
 * related attribute and has no value for it. Values that exist are never overwritten, and the two
 * customMO overloads differ only in where the custom infos come from: the MO type itself or the
 * list passed in.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOAttributeRelatedType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOAttributeCustomHandler;

import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class MOAttributeDependenceHandler implements MOAttributeCustomHandler {

    @Override
    public void customMO(LightMO mo) {
        MOType moType = mo.getMOType();
        if (moType instanceof CustomMOType) {
            CustomMOType customMoType = (CustomMOType) moType;
            List<TypeCustomInfo> customInfos = customMoType.getTypeCustomInfos();
            for (TypeCustomInfo custemInfo : customInfos) {
                if (custemInfo.getCustomType().equals(CustomInfoType.SEND_RELATED_TYPE)) {
                    addRelatedAttribute(mo, custemInfo.getCustomAttributes());
                }
            }
        }
    }

    /**
     * Ignores a null or empty list, and does nothing unless the MO's type is a CustomMOType, even
     * though the infos come from the argument.
     */
    @Override
    public void customMO(LightMO mo, List<TypeCustomInfo> customInfos) {
        if (CollectionUtils.isEmpty(customInfos)) {
            return;
        }
        MOType moType = mo.getMOType();
        if (moType instanceof CustomMOType) {
            for (TypeCustomInfo custemInfo : customInfos) {
                if (custemInfo.getCustomType().equals(CustomInfoType.SEND_RELATED_TYPE)) {
                    addRelatedAttribute(mo, custemInfo.getCustomAttributes());
                }
            }
        }
    }

    /**
     * Walks up from mo's parent and fills only the first ancestor that declares relatedXpath and
     * has no value. An ancestor that declares it but already has a value is passed over, and the
     * walk goes on above it until the root.
     */
    private void addParentRelatedAttribute(LightMO mo, String relatedXpath) {
        LightMO parentMO = mo.getParent();
        while (null != parentMO) {
            // 当前父节点含有相关属性类型，并且此属性值为null
            if (null != parentMO.getMOType().getAttrType(relatedXpath) &&
                    null == parentMO.getAttributeValue(relatedXpath)) {
                parentMO.setAttributeValue(relatedXpath, "");
                break;
            }

            parentMO = parentMO.getParent();
        }
    }

    private void addRelatedAttribute(LightMO mo, Map<String, String> customInfo) {
        String relatedType = customInfo.get("relatedType");
        // relatedType is compared ignoring case; any other value, including a missing one, does
        // nothing.
        if (MOAttributeRelatedType.BROTHER.getRelatedType().equalsIgnoreCase(relatedType)) {
            processBrotherCustom(mo, customInfo);
        } else if (MOAttributeRelatedType.PARENT.getRelatedType().equalsIgnoreCase(relatedType)) {
            processParentCustom(mo, customInfo);
        }
    }

    private void processBrotherCustom(LightMO mo, Map<String, String> customInfo) {
        String sourceXpath = customInfo.get("sourceXpath");
        String relatedXpaths = customInfo.get("relatedXpaths");
        // relatedXpaths is a comma-separated list split without trimming, so a space after a comma
        // stays part of the next xpath.
        String[] relatedXpathArray = relatedXpaths.split(",");
        for (String relatedXpath : relatedXpathArray) {
            // 当前mo含有源属性类型且源属性有值，而相关属性值为null时，补上空值
            if (null != mo.getMOType().getAttrType(sourceXpath) && null == mo.getAttributeValue(relatedXpath)) {
                if (null != mo.getAttributeValue(sourceXpath)) {
                    mo.setAttributeValue(relatedXpath, "");
                }
            }
        }
    }

    private void processParentCustom(LightMO mo, Map<String, String> customInfo) {
        String sourceXpath = customInfo.get("sourceXpath");
        // 当前mo含有源属性类型，并且此属性有值
        if (null != mo.getMOType().getAttrType(sourceXpath) && null != mo.getAttributeValue(sourceXpath)) {
            String relatedXpaths = customInfo.get("relatedXpaths");
            String[] relatedXpathArray = relatedXpaths.split(",");
            for (String relatedXpath : relatedXpathArray) {
                addParentRelatedAttribute(mo, relatedXpath);
            }
        }
    }
}
