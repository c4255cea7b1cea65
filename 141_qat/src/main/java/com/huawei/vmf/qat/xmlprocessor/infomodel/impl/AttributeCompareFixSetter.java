/*
 * Sets a virtual attribute from an equality test. When compareType is "==", the attribute named by
 * valueSource is read from the MO and compared with the constant destinationValue, ignoring case.
 * The success or failed value is then written to the attribute at xpath.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.VirtualAttributeValueSetter;

import java.util.Map;

/**
 * 实现条件转换或比较器。
 * 
 * 功能描述：需要判断一个字符串是否等于某值（A等于B），如果相等，则值为C，不相等为D。
 * 
 * xml定义：
 * <element xsi:type="AttributeCompareType">
 *  <compareType>==</compareType>
 *  <destinationType>String</destinationType>--目前只处理String类型
 *  <destinationValue>abc</destinationValue> --等号“==”右值，为常量
 *  <valueSource>name</valueSource> --等号“==”左值，必须为某属性值
 *  <xpath>Property</xpath> --需要计算的结果存放的位置
 *  <success>0</success> 
 *  <failed>-1</failed>
 * </element>
 *
 */
public class AttributeCompareFixSetter implements VirtualAttributeValueSetter {

    /**
     * {@inheritDoc}
     */
    @Override
    public void setVirtualAttributeValue(LightMO originalMo, Map<String, String> customAttributes) {
        String result = "";
        String compareType = customAttributes.get("compareType");
        // Any other compareType leaves the MO unchanged; compareType must be present because it is
        // dereferenced directly.
        if (compareType.equals("==")) {
            result = getComparedValue(originalMo, customAttributes);
            originalMo.setAttributeValue(customAttributes.get("xpath"), result);
        }
    }

    private String getComparedValue(LightMO originalMo, Map<String, String> customAttributes) {
        String destinationType = customAttributes.get("destinationType");
        String valueSource = customAttributes.get("valueSource");
        String destinationValue = customAttributes.get("destinationValue");        
        String sourceValue = originalMo.getAttributeValue(valueSource);
        String successValue = customAttributes.get("success");
        String failedValue = customAttributes.get("failed");
        // Only the String destination type is compared; any other type returns an empty string,
        // and the caller still writes that to the xpath attribute.
        if (destinationType.equalsIgnoreCase("String")) {
            // A missing source attribute is compared as an empty string. For example, source "ABC"
            // against destinationValue "abc" matches because case is ignored, which yields the
            // success value "0".
            sourceValue = sourceValue == null ? "" : sourceValue;
            if (destinationValue.equalsIgnoreCase(sourceValue)) {
                return successValue;
            } else {
                return failedValue;
            }
        }
        return "";
    }

}
