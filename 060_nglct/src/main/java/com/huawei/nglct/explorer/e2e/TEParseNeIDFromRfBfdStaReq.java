/*
 * Returns the NE ID of the first key in a BFD session status request's key list, or -1 if the list
 * has no keys.
 */
package com.huawei.nglct.explorer.e2e;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBfdSessionStatusReq;

import java.util.Iterator;

import net.quarania.fstru.FStruct;

/**
 * Resolves the network element ID from the bfd refresh status request
 * 
 */
public class TEParseNeIDFromRfBfdStaReq implements TEIParseNeIDFromReq
{
    
    @Override
    public int getNeID(final FStruct req)
    {
        // The request must be a QAsnGetBfdSessionStatusReq; any other FStruct makes this cast
        // throw ClassCastException.
        QAsnGetBfdSessionStatusReq destReq = (QAsnGetBfdSessionStatusReq) req;
        QAsnBfdKeyList bfdFDNList = destReq.lstBfdKey;
        QAsnUniResID uniResID = null;
        
        // Each key in the list is read as a QAsnUniResID, so it carries its NE ID directly. Only
        // the first key is read.
        Iterator<QAsnUniResID> resIDIter = bfdFDNList.iterator();
        if (resIDIter.hasNext())
        {
            uniResID = resIDIter.next();
            return uniResID.neID;
        }
        
        return -1;
    }
}
