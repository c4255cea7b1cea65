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
     * @see com.huawei.uflight.qxprotocol.IMessageValidater#checkMessageValid( byte[], int, long,
     * com.huawei.uflight.necomm.TECommInfo)
     */
    @Override
    public int checkMessageValid(byte[] data, int offset, long size, TECommInfo commInfo)
    {
        // The long size is narrowed to int before validation, so sizes above Integer.MAX_VALUE
        // wrap.
        return TEHFCPCommuMgr.instance().checkMessageValid(data, offset, (int)size);
    }
}
