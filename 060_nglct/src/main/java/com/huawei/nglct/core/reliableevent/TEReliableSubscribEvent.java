/*
 * Plain holder of six public int fields, each starting at 0, with no behavior.
 */
package com.huawei.nglct.core.reliableevent;

public class TEReliableSubscribEvent
{
    public int eventID = 0;
    
    public int subscribProcID = 0;
    
    public int subscribProcHandle = 0;
    
    public int subscribHandler = 0;
    
    public int moduleID = 0;
    
    public int priorityID = 0;
}
