/*
 * Adapter-side hook that lets the shared adapter manager ask the HFCP communication manager
 * whether a received byte range is a valid HFCP message.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.qxprotocol.IMessageValidater;

/**
 * HFCP报文合法性校验
 * 
 */
public class TEHFCPMessageValidater implements IMessageValidater
{
    public TEHFCPMessageValidater()
    {
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.uflight.qxprotocol.IMessageValidater#checkMessageValid( byte[], int, int,
     * com.huawei.uflight.necomm.TECommInfo)
     */
    @Override
    public int checkMessageValid(byte[] data, int offset, int size, TECommInfo commInfo)
    {
        // The connection info is not passed on; validity rests only on size bytes of data starting
        // at offset.
        return TEHFCPCommuMgr.instance().checkMessageValid(data, offset, size);
    }
}
