/*
 * Builds a virtual attribute by joining attribute values. Each comma-separated path in xpaths is
 * looked up on the MO, falling back to its ancestors. The values are joined with valueContractor
 * between them and stored at xpath.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.VirtualAttributeValueSetter;

import java.util.Map;

/**
 * 把多个属性值合并为一个属性。
 * 
 * 需求：我们想把多个节点的属性合并为一个新的属性（我们称为虚拟属性），
 * 但是新的属性是不存在于原来的数据中的，而是根据需求进行组合的。比如用几个节点的某些属性，
 * 组合为一个新的属性。我们称之为虚拟属性的合并。
 * 
 * 例子：xml定义如下
 *  <element xsi:type="AttributeValueComposeType">
 *     <valueContractor>/</valueContractor>
 *     <xpaths name="compose name">AlgoProfile/AlgoParaFSEC,AlgoProfile/AlgoParaNradioCapa,AlgoProfile/AlgoParaFSSS</xpaths>
 *     <xpath>Property</xpath>
 *  </element>
 * 
 * 说明：valueContractor是指虚拟属性值为多个属性值合并起来时，它们分别使用什么字符合并起来，
 * 如特殊字符
 * xpaths：是多个节点下属性的XPATH，用逗号隔开，这些属性的属性值将被合并。
 * 当前节点上取不到某个属性值时，会依次向父节点查找。
 * 例如三个属性值分别是81920、0、8，合并后的效果是81920/0/8
 * xpath：属性合并后的XPATH，会用合并后的的虚拟属性值设置该属性。如上例中，会设置当前节点的Property属性，
 * 该属性值变为81920/0/8
 * 
 *
 */
public class AttributeValueComposeSetter implements VirtualAttributeValueSetter {

    /**
     * Returns the first non-null value for the path, found on the MO or its nearest ancestor that
     * has it. Returns null once the walk passes the root.
     */
    public String getAttributeValue(LightMO mo, String xpath) {
        String value = null;
        while (null != mo && null == value) {
            value = mo.getAttributeValue(xpath);
            mo = mo.getParent();
        }
        
        return value;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setVirtualAttributeValue(LightMO originalMo, Map<String, String> customAttributes) {
        String valueContractor = customAttributes.get("valueContractor");
        String xpaths = customAttributes.get("xpaths");
        // The paths are not trimmed, so spaces around the commas become part of the path that is
        // looked up.
        String[] xpathArray = xpaths.split(",");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < xpathArray.length; i++) {
            // A path found on no MO in the chain adds the text "null", because StringBuilder
            // appends a null reference that way.
            result.append(getAttributeValue(originalMo, xpathArray[i]));
            // The separator goes only between values, so 81920, 0 and 8 with "/" give 81920/0/8
            // with no trailing separator.
            if (i < xpathArray.length - 1) {
                result.append(valueContractor);
            }
        }
        
        originalMo.setAttributeValue(customAttributes.get("xpath"), result.toString());
    }

}
