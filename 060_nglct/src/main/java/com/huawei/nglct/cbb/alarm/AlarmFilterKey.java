package com.huawei.nglct.cbb.alarm;

/**
 * Key of the alarm filter: the operation (function description) the alarms are filtered for.
 */
public class AlarmFilterKey
{
    /**
     * Public and mutable. Changing it while the key is in a hash map leaves the entry unfindable.
     */
    public String operaType;
    
    @Override
    public int hashCode()
    {
        return (operaType == null) ? 0 : operaType.hashCode();
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // Requires the exact class, so a subclass instance never equals this one.
        if (obj == null || getClass() != obj.getClass())
            return false;
        AlarmFilterKey other = (AlarmFilterKey) obj;
        return (operaType == null) ? other.operaType == null : operaType.equals(other.operaType);
    }
}
