package com.huawei.vmf.adapter.fservice.messagetemplet.service;

import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.mediation.MessageTempletInfo;

import java.util.List;

/**
 * Message templates service: the messages that check a device session, picked by the device's
 * adapter (device ID, or device type and version).
 */
public interface MessageTempletIF
{
    /**
     * Takes the whole AdapterInfo, so the lookup can key on the device ID or on the type and
     * version.
     */
    List<MessageTempletInfo> getSessionCheckMessages(AdapterInfo adaptor);
}
