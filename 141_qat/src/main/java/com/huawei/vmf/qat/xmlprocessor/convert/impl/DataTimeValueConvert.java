package com.huawei.vmf.qat.xmlprocessor.convert.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.xmlprocessor.convert.ValueConvert;

/**
 * The converter of data time type.
 * 
 */
public class DataTimeValueConvert implements ValueConvert {
    /**
     * 2012-12-02T12:02:22Z -->2012-12-02 12:02:22
     * @param attribute attribute
     * @param neValue value
     * @return String
     */
    @Override
    public String convert(AttributeType attribute, String neValue) {
        // Every "T" and "Z" is replaced, not only the separator and the suffix, so any other text
        // holding these letters changes as well.
        return null == neValue ? null : neValue.replaceAll("T", " ").replaceAll("Z", "");
    }

    /**
     * 2012-12-02 12:02:22 --> 2012-12-02T12:02:22.
     *
     * @param nmsValue nmsValue
     * @return String
     */
    @Override
    public String revert(String nmsValue) {
        // This does not put back the "Z" that convert removed, so revert(convert(x)) differs from
        // x.
        return null == nmsValue ? null : nmsValue.replaceAll(" ", "T");
    }

}
