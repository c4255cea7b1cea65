/*
 * Returns the NE ID of the first resource key in a BFD deletion request's key list, or -1 if the
 * list holds no keys.
 */
package com.huawei.nglct.explorer.e2e;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdReq;

import java.util.Iterator;

import net.quarania.fstru.FStruct;

/**
 * Resolves the network element ID from a BFD deletion request
 * 
 */
public class TEParseNeIDFromDelBfdReq implements TEIParseNeIDFromReq
{
    
    @Override
    public int getNeID(final FStruct req)
    {
        QAsnDeleteBfdReq destReq = (QAsnDeleteBfdReq) req;
        // The loop returns on its first pass, so it only checks the first element. Each key must
        // be a QAsnUniResID or the cast below throws.
        for (Iterator iterator = destReq.lstBfdKey.iterator(); iterator.hasNext();)
        {
            Object key = iterator.next();
            QAsnUniResID bfdKey = (QAsnUniResID) key;
            return bfdKey.neID;
        }
        return -1;
    }
}
