/*
 * Names two kinds of fault, each with a fixed description string returned by getDescription.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

public enum FaultType
{
    ALARM("alarm"),
    
    NO_ALARM_TRAP("noAlarmTrap");
    
    private String description;
    
    FaultType(String description)
    {
        this.description = description;
    }
    
    public String getDescription()
    {
        return this.description;
    }
}
