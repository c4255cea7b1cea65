/*
 * Converts between a child MO type and a single attribute of its parent, for the
 * CHANGE_CHILD_MOTYPE_TO_ATTRIBUTE custom type. customMo removes the children at the configured
 * xpath and concatenates each child's attribute values. It joins the children with the separator
 * and stores the text on the parent under that same xpath. genOriginalMO reverses this: it removes
 * the attribute, splits it on the separator and adds one new child per piece, writing the whole
 * piece into every attribute of that child. Both directions find the child type through the MO's
 * original type from XMLTools.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 将某个子节点类型转换为父节点的一个属性。
 * 如MO名为A，需要将A的子节点B的属性值合为一个属性B, 并设置为A的属性，
 * 此时可以通过定制节点A的子节点类型，将这些子节点的所有属性值拼接起来，放入A的属性中。
 * 
 * 
 */
public class MOAsAttributeProcessor extends AbstractMOCustomProcessor {

    private static final String DEFAULT_SEPARATOR = ",";
    
    /**
     * 构造函数。
     */
    public MOAsAttributeProcessor() {
        super(CustomInfoType.CHANGE_CHILD_MOTYPE_TO_ATTRIBUTE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void customMo(LightMO originalMo, TypeCustomInfo typeCustomInfo) {
        String originalChildMoTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        // The separator defaults to a comma when the custom info does not set one.
        String separator = typeCustomInfo.getCustomAttributeValue("separator", DEFAULT_SEPARATOR);
        MOType originalMoType = XMLTools.getOriginalMoType(originalMo);
        MOType originalChildMoType = originalMoType.getDirectChildMOType(originalChildMoTypeXpath);
        StringBuffer customAttributeValue = new StringBuffer();
        // The children are detached before they are read, so afterwards they exist only as the
        // merged attribute value.
        List<LightMO> originalChildMos = originalMo.removeChildrenMo(originalChildMoTypeXpath);
        // With no matching children the method returns before any attribute is set on the parent.
        if (CommonUtil.isEmpty(originalChildMos)) {
            return;
        }
        for (LightMO originalChildMo : originalChildMos) {
            List<AttributeType> attributes = originalChildMoType.getAllAttributeTypeList();
            for (AttributeType attribute : attributes) {
                // One child's attribute values are appended with nothing between them, so a child
                // with values 1 and 2 contributes 12.
                customAttributeValue.append(originalChildMo.getAttributeValue(attribute));
            }
            customAttributeValue.append(separator);		// 用separator分隔开各子节点的属性值
        }
        // The separator appended after the last child goes through CommonUtil.removeEndSeparator
        // before the text is stored under the xpath that named the child type.
        originalMo.setAttributeValue(originalChildMoTypeXpath, CommonUtil.removeEndSeparator(customAttributeValue
                .toString(), separator));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected LightMO genOriginalMO(LightMO mo, TypeCustomInfo typeCustomInfo) {
        String customChildMoTypeXpath = typeCustomInfo.getCustomAttributeValue("xpath", "");
        String separator = typeCustomInfo.getCustomAttributeValue("separator", DEFAULT_SEPARATOR);
        // Removing the attribute keeps the merged value from staying on the MO once it has been
        // expanded back into children; if the attribute is absent, nothing is generated.
        String customChildMoTypeValue = mo.removeAttriubteValue(customChildMoTypeXpath);
        if (null == customChildMoTypeValue) {
            return null;
        }
        // The separator is matched literally. An empty value still produces
        // one child.
        String[] originalChildrenMoValues = customChildMoTypeValue.split(Pattern.quote(separator));
        MOType originalMoType = XMLTools.getOriginalMoType(mo);
        MOType originalChildMoType = originalMoType.getDirectChildMOType(customChildMoTypeXpath);
        LightMO tmpOriginalChildMo = null;
        for (String originalChildrenMoValue : originalChildrenMoValues) {
            tmpOriginalChildMo = new LightMOImpl(originalChildMoType);
            List<AttributeType> attributes = originalChildMoType.getAllAttributeTypeList();
            for (AttributeType attribute : attributes) {
                // Every attribute of the new child gets the same piece, since the merged text no
                // longer marks where one attribute's value ended.
                tmpOriginalChildMo.setAttributeValue(attribute, originalChildrenMoValue);
            }
            // The new children are attached to mo directly, and both paths return null, so
            // genOriginalReqMsg yields no request message for this customizer.
            mo.addChild(tmpOriginalChildMo);            
        }
        return null;
    }
}
