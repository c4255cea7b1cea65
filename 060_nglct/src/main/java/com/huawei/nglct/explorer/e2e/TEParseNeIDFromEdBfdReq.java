/*
 * Reads the NE ID from the first BFD detail entry of a modify request, and returns -1 when the
 * detail list is empty.
 */
package com.huawei.nglct.explorer.e2e;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdReq;

import java.util.Iterator;

import net.quarania.fstru.FStruct;

/**
 * Parse the network element ID from the edit BFD request
 * 
 */
public class TEParseNeIDFromEdBfdReq implements TEIParseNeIDFromReq
{
    
    @Override
    public int getNeID(final FStruct req)
    {
        QAsnModifyBfdReq destReq = (QAsnModifyBfdReq) req;
        QAsnBfdInfo bfdInfo = null;
        // Later entries are not inspected, so a request whose entries name different NEs is
        // attributed to the first entry's NE.
        Iterator<QAsnBfdInfo> entryIter = destReq.lstBfdDetailInfo.iterator();
        if (entryIter.hasNext())
        {
            bfdInfo = entryIter.next();
            return bfdInfo.neID;
        }

        return -1;
    }
}
