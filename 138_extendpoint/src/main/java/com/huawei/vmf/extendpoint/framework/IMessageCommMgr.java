package com.huawei.vmf.extendpoint.framework;

import net.quarania.fstru.FStruct;

/**
 * Message sending extend point: an application registers it to deliver the adapters' asynchronous
 * results its own way instead of replying to the requesting process.
 */
public interface IMessageCommMgr
{
    /**
     * Takes the place of replying to the requesting process; content carries the result.
     */
    void sendMessageToE2E(int eventID, FStruct content);
}
