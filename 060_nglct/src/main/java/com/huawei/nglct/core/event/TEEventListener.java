/*
 * Single-method callback that is given a TEEventParam when an event is notified.
 */
package com.huawei.nglct.core.event;

public interface TEEventListener
{

    public void onEventNotified(TEEventParam param);
    
}
