/*
 * Answers a query for the amplifiers of one stored repeater. It loads the repeater by ID through
 * TEASNDataMgr, converts each amplifier PO to its ASN form with TEASNRPTAmpUtil and appends it to
 * the response list.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNRPTAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNRPTAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEASNRPTAmpHandlerQuery extends TEASNHandlerAbstract
{
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info)
    {
        AsnQueryASNRPTAmpReq req = (AsnQueryASNRPTAmpReq)request;
        AsnQueryASNRPTAmpRsp rsp = (AsnQueryASNRPTAmpRsp)response;
        // isNeedWriteLog is overridden below to return false, so the log fields are never filled
        // for this handler.
        if (isNeedWriteLog())
        {
            marineLogInfo.setOperateName(res.getString("asn_query_rptamp"));
            marineLogInfo.setOperateObject(res.getString("asn_query_rptamp"));
            marineLogInfo.setUserID(req.userID.intValue());
        }
        
        int rtpID = req.rptID.intValue();
        TEASNRPTPO orgRPTPO = TEASNDataMgr.getInstance().getPOByID(TEASNRPTPO.class,rtpID);
        if(null == orgRPTPO)
        {
            // An unknown repeater ID ends the query with 1092743443 and an untouched amplifier
            // list.
            return writeLogSetRsp(1092743443, rsp.result);
        }
        
        Set<TEASNRPTAmpPO> ampPOSet = orgRPTPO.getAmpList();
        AsnASNRPTAmpList asnRPTAmpList = rsp.asnRPTAmpList;
        // Converted entries are added to the list the response already holds. A repeater with no
        // amplifiers gives an empty list and result 0.
        for (TEASNRPTAmpPO rptPO : ampPOSet)
        {
            AsnASNRPTAmp asnRPTAmp = TEASNRPTAmpUtil.createAsnFromPo(rptPO);
            asnRPTAmpList.add(asnRPTAmp);
        }
        
        return writeLogSetRsp(0, rsp.result);
    }

    @Override
    public boolean isNeedWriteLog() 
    {
        return false;
    }
}
