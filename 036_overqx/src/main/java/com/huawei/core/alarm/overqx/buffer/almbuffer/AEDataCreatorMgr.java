/*
 * Process-wide singleton that builds AlarmData and EventData objects through an optional
 * IAEDataCreator set with setAEDataCreator. While no creator is set, plain AlarmData and EventData
 * instances are returned.
 */
package com.huawei.core.alarm.overqx.buffer.almbuffer;

public class AEDataCreatorMgr
{
    IAEDataCreator creatorImpl;
    
    private static final AEDataCreatorMgr INSTANCE = new AEDataCreatorMgr();
    
    private AEDataCreatorMgr()
    {
        
    }
    
    public static AEDataCreatorMgr getInstance()
    {
        return INSTANCE;
    }
    
    public void setAEDataCreator(IAEDataCreator creator)
    {
        this.creatorImpl = creator;
    }
    
    
    public AlarmData createAlarmData()
    {
        if(creatorImpl != null)
            return creatorImpl.createAlarmData();
        else
            return new AlarmData();
    }
    
    public EventData createEventData()
    {
        if(creatorImpl != null)
            return creatorImpl.createEventData();
        else
            return new EventData();
    }
    
}
