package com.huawei.vmf.qat.xmlprocessor.valconvert;

/**
 * Base value converter; returns values unchanged
 */
public class ValueConvertBase {
    /**
     * Identity conversion; subclasses override both directions as a matched pair.
     */
    public String convert(String val) {
        return val;
    }
    
    public String revert(String val) {
        return val;
    }
}
