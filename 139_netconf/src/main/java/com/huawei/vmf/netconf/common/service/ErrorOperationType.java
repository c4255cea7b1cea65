package com.huawei.vmf.netconf.common.service;

/**
 * error-option of an edit-config; NONE sends none and leaves the device's default.
 */
public enum ErrorOperationType
{
    CONTINUE_ON_ERROR("continue-on-error"),
    ROLLBACK_ON_ERROR("rollback-on-error"),
    /**
     * The null value tells EditConfigArg to write no error-option and to ask for no extra ability.
     */
    NONE(null);
    
    private final String value;
    
    ErrorOperationType(String value)
    {
        this.value = value;
    }
    
    public String getValue()
    {
        return value;
    }
}
