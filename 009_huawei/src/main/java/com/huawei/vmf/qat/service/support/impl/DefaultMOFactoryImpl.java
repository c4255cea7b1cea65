/*
 * Copies edited values from a NodeContent into a LightMO. It first sets the operation type, then
 * builds the node's attribute map by xpath and lets CustomMoUtil adjust that map. It then walks
 * the MO type's attributes, converting each matching node value to its stored form and writing the
 * value, display value and properties. Attributes missing from the node, and non-key attributes
 * hidden by linkage, keep their current values.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.tool.MacAddressUtil;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.externalservice.CustomMoUtil;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.util.Assert;

public class DefaultMOFactoryImpl extends MOFactoryImpl {

    @Override
    public void setMoValues(NodeContent nodeContent, LightMO mo) {
        // Both arguments are checked first; a null causes an IllegalArgumentException before the
        // MO is changed.
        Assert.notNull(nodeContent, "nodeContent must not be null.");
        Assert.notNull(mo, "mo must not be null.");
        setOperType(nodeContent.getOperation(), mo);
        Map<String, Attribute> nodeAttributes = getNodeAttributeMap(nodeContent);
        // Runs before the loop, so any change it makes to the attribute map is what gets written.
        CustomMoUtil.customMo(nodeAttributes);
        MOType moType = mo.getMOType();
        List<AttributeType> attributes = moType.getAllAttributeTypeList();
        String tmpAttributeValue = null;
        String tmpAttributeXpath = null;
        Attribute tmpNodeAttribute = null;
        // The loop is driven by the schema's attribute list, so node attributes whose xpath is not
        // in the MO type are ignored.
        for (AttributeType attribute : attributes) {
            tmpAttributeXpath = attribute.getXPath();
            tmpNodeAttribute = nodeAttributes.get(tmpAttributeXpath);
            if (null == tmpNodeAttribute) {
                continue;
            }
            if (tmpNodeAttribute.getIsLinkageHide() && !attribute.isKey()) {
                continue;
            }
            // Conversions run in order, and each later matching flag recomputes the value from the
            // raw node value. If a type has several flags, the MAC conversion overrides float,
            // float overrides bitmap, and any of them overrides the password encoding.
            tmpAttributeValue = getAttributeValue(tmpNodeAttribute.getValue(), attribute);
            if (null != tmpAttributeValue && attribute.isPassword()) {
                tmpAttributeValue =
                    StringUtil.frame2PlatformEncode(tmpAttributeValue.getBytes(StandardCharsets.UTF_8));
            }
            if (attribute.isBitMap()) {
                tmpAttributeValue =
                    ConfigFrameUtil.revertBitMapID(tmpNodeAttribute.getValue(), tmpNodeAttribute.getOldValue(),
                        attribute);
            }
            if (attribute.isFloat()) {
                tmpAttributeValue = ConfigFrameUtil.revertFloat(tmpNodeAttribute.getValue(), attribute);
            }
            if (attribute.isMacAddress()) {
                tmpAttributeValue = MacAddressUtil.convertToNeMac(tmpNodeAttribute.getValue());
            }

            // The display value is copied unconverted, while the stored value is the converted
            // one.
            mo.setAttributeValue(tmpAttributeXpath, tmpAttributeValue);
            mo.setAttributeDisplayValue(tmpAttributeXpath, tmpNodeAttribute.getDisplayValue());
            ConfigFrameUtil.setAttrPropValue(mo, tmpAttributeXpath, tmpNodeAttribute.getPropertys());
        }
    }
}
