/*
 * Returns the NE ID held by the first unified resource ID in a BFD session refresh request's FDN
 * list, or -1 when that list is empty.
 */
package com.huawei.nglct.explorer.e2e;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBfdRefreshSessionReq;

import java.util.Iterator;

import net.quarania.fstru.FStruct;

/**
 * Resolve the network element ID from the BFD session refresh request
 * 
 */
public class TEParseNeIDFromRfBfdReq implements TEIParseNeIDFromReq
{
    
    @Override
    public int getNeID(final FStruct req)
    {
        // The request must be a QAsnBfdRefreshSessionReq; any other FStruct makes this cast throw
        // ClassCastException.
        QAsnBfdRefreshSessionReq destReq = (QAsnBfdRefreshSessionReq) req;
        
        QAsnUniResIDList bfdFDNList = destReq.lstBfdFdn;
        QAsnUniResID uniResID = null;
        Iterator<QAsnUniResID> resIDIter = bfdFDNList.iterator();
        // Only the first resource ID is consulted and the rest of the list is ignored.
        if (resIDIter.hasNext())
        {
            uniResID = resIDIter.next();
            return uniResID.neID;
        }
        
        return -1;
    }
}
