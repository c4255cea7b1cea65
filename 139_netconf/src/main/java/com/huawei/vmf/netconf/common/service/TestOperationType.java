package com.huawei.vmf.netconf.common.service;

/**
 * test-option of an edit-config; NONE sends none and leaves the device's default.
 */
public enum TestOperationType
{
    SET("set"),
    TEST_THEN_SET("test-then-set"),
    NONE(null);
    
    private final String value;
    
    TestOperationType(String value)
    {
        this.value = value;
    }
    
    public String getValue()
    {
        return value;
    }
}
