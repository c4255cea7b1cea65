/*
 * Takes a BFD creation request and returns the NE ID carried by the first entry of its BFD detail
 * list, or -1 when that list is empty.
 */
package com.huawei.nglct.explorer.e2e;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnCreateBfdReq;

import java.util.Iterator;

import net.quarania.fstru.FStruct;

/**
 * Resolves the network element ID from a BFD creation request
 * 
 */
public class TEParseNeIDFromCrBfdReq implements TEIParseNeIDFromReq
{
    @Override
    public int getNeID(final FStruct req)
    {
        // The cast needs a QAsnCreateBfdReq; any other FStruct throws ClassCastException. Later
        // list entries are never read.
        QAsnCreateBfdReq destReq = (QAsnCreateBfdReq) req;
        QAsnBfdInfoList asnBfdList = destReq.lstBfdDetailInfo;
        QAsnBfdInfo bfdInfo = null;
        Iterator<QAsnBfdInfo> iter = asnBfdList.iterator();
        if (iter.hasNext())
        {
            bfdInfo = iter.next();
            return bfdInfo.neID;
        }
        return -1;
    }
}
