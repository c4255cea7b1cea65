package com.huawei.vmf.extendpoint.framework;

import net.quarania.fstru.FStruct;

/**
 * Event sending extend point: an application registers it to send the adapters' events its own
 * way instead of through the process's event channels.
 */
public interface ISubMessageMgr
{
    /**
     * Both methods take the same event and content; they differ only in delivery reliability.
     */
    void sendNoReliableEvent(int eventID, FStruct content);

    void sendReliableEvent(int eventID, FStruct content);
}
