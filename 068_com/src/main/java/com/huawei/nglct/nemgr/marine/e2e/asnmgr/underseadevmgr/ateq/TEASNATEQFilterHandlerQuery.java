/*
 * Handles a request to list the filters of an ATEQ record. It looks the record up by ateqID,
 * converts each filter PO to its ASN form, and appends it to the list already in the response. It
 * overrides isNeedWriteLog to return false, so writeLogSetRsp only sets the response, and the log
 * fields below are not filled.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilter;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNATEQFilterList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNATEQFilterReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNATEQFilterRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQFilterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEASNATEQFilterHandlerQuery extends TEASNHandlerAbstract
{
    @Override
    public int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo task)
    {
        AsnQueryASNATEQFilterReq queryReq = (AsnQueryASNATEQFilterReq)req;
        AsnQueryASNATEQFilterRsp queryRsp = (AsnQueryASNATEQFilterRsp)rsp;
        
        // False for this class, so these fields are skipped; a subclass returning true would have
        // them filled.
        if (isNeedWriteLog())
        {
            marineLogInfo.setOperateName(res.getString("asn_query_ateqfilter"));
            marineLogInfo.setOperateObject(res.getString("asn_query_ateqfilter"));
            marineLogInfo.setUserID(queryReq.userID.intValue());
        }
        
        // 判断是否可查询
        int rtpID = queryReq.ateqID.intValue();
        TEASNATEQPO orgATEQPO = TEASNDataMgr.getInstance().getPOByID(TEASNATEQPO.class, rtpID);
        if (null == orgATEQPO)
        {
            return writeLogSetRsp(1092743443, queryRsp.result);
        }
        
        Set<TEASNATEQFilterPO> filterPOSet = orgATEQPO.getFilterList();
        
        AsnASNATEQFilterList asnATEQFilterList = queryRsp.asnATEQFilterList;
        
        // 逐个转成ASN结构
        for (TEASNATEQFilterPO ateqPO : filterPOSet)
        {
            AsnASNATEQFilter asnATEQFilter = TEASNATEQFilterUtil.createAsnFromPo(ateqPO);
            asnATEQFilterList.add(asnATEQFilter);
        }
        
        // An ATEQ record with no filters gives an empty list and code 0.
        return writeLogSetRsp(0, queryRsp.result);
    }
    
    @Override
    public boolean isNeedWriteLog()
    {
        return false;
    }
}
