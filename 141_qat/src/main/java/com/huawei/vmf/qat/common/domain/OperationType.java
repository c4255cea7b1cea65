package com.huawei.vmf.qat.common.domain;

/**
 * The operation set on a MO of an edit-config (its "operation" attribute).
 */
public enum OperationType
{
    /**
     * Each description is written as the operation attribute exactly as given, so it stays
     * lowercase.
     */
    CREATE("create"),
    MERGE("merge"),
    DELETE("delete");
    
    private final String description;
    
    OperationType(String description)
    {
        this.description = description;
    }
    
    /**
     * @return the value written into the "operation" attribute
     */
    public String getDescription()
    {
        return description;
    }
}
