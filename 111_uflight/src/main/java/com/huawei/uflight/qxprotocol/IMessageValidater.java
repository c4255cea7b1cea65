package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.necomm.TECommInfo;

/**
 * 收到的数据包的附加校验者，在Qx5校验之前依注册顺序调用（TEAdapterManager.registerMessageValidater）
 */
public interface IMessageValidater
{
    /**
     * @return the length consumed when the packet is handled here; 0 or less leaves it to the
     *         next validater
     */
    int checkMessageValid(byte[] data, int offset, int size, TECommInfo commInfo);
}
