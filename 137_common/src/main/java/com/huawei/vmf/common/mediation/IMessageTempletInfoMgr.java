package com.huawei.vmf.common.mediation;

/**
 * Message Templet Information Manager.
 */
public interface IMessageTempletInfoMgr
    extends IAdapterServiceMgr<MessageTempletAdapterInfo, MessageTempletInfo> {

    /**
     * get Message Content.
     *
     * @param adapterInfo Adapter Information
     * @return Message Content If exists, otherwise null.
     */
    MessageTempletInfo getMessageContent(MessageTempletAdapterInfo adapterInfo);
}
