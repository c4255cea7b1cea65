package com.huawei.vmf.adapter.fservice.sync.model;

/**
 * Platform of a device whose data is synchronised; each has its own serial number node.
 */
public enum DataSyncPlatformType
{
    VRP("VRP"),
    
    USP("USP");
    
    /**
     * Each type string is the same text as the constant name, for example VRP.
     */
    private final String type;
    
    DataSyncPlatformType(String type)
    {
        this.type = type;
    }
    
    public String getType()
    {
        return type;
    }
}
