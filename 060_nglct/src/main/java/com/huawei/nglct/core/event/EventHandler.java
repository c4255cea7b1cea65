/*
 * Callback that EventManager invokes with each event whose ID this handler was registered for.
 */
package com.huawei.nglct.core.event;

public interface EventHandler
{
    public void handleEvent(Event event);
}
