package com.huawei.vmf.qat.xmlprocessor.infomodel;

import java.util.Map;

/**
 * for users to set virtual attribute value with key-value pairs.
 * 
 */
public interface VirtualAttributeValueSetter {
    /**
     * Map entries supply the virtual attribute values to set on the MO.
     */
    void setVirtualAttributeValue(LightMO mo, Map<String, String> map);
}
