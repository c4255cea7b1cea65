package com.huawei.uflight.qxprotocol.eqx.transport;

import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

/**
 * Transport层管理类，负责消息发送
 * 
 */
public class TransportManager
{
    
    /**
     * 发送消息到ID为1的网元
     * 
     * @param payload
     *            发送消息体
     */
    public void sendMessage(byte[] payload)
    {
        TENEInfo handle = TEQxCommuMgr.instance().getNECommuInfo(1L);
        if (handle != null)
        {
            TEQxCommuMgr.instance().sendMessage(handle, payload, payload.length, true, '\u0004', (short)0x80);
        }
        
    }
    
}
