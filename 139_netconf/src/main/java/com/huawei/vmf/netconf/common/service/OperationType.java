/*
 * Values of the default-operation element of an edit-config, each with the text getValue gives for
 * that element.
 */
package com.huawei.vmf.netconf.common.service;

/**
 * default-operation of an edit-config.
 */
public enum OperationType
{
    MERGE("merge"),
    NONE("none");
    
    private final String value;
    
    OperationType(String value)
    {
        this.value = value;
    }
    
    public String getValue()
    {
        return value;
    }
}
