/*
 * Deletes stored repeater records by ID. handleRequestImpl collects the requested IDs into a set
 * and loads the matching POs into the poList field. It writes their names into the log
 * description, then deletes by the ID set once at least one match was found.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNRPTReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNRPTRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEASNRPTHandlerDelete extends TEASNHandlerAbstract
{
    /**
     * Filled by getPOListByID for the current request and read by getDetailStr. As an instance
     * field it holds the records of one request.
     */
    private List<TEASNRPTPO> poList = new ArrayList<TEASNRPTPO>();

    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info)
    {
        AsnDeleteASNRPTReq req = (AsnDeleteASNRPTReq)request;
        AsnDeleteASNRPTRsp rsp = (AsnDeleteASNRPTRsp)response;
        marineLogInfo.setOperateName(res.getString("asn_delete_rpt"));
        marineLogInfo.setOperateObject(res.getString("asn_delete_rpt"));
        marineLogInfo.setUserID(req.userID.intValue());
        
        AsnIntList idList = req.idList;
        //数据量为0不做处理
        if(idList.isEmpty())
        {
            return writeLogSetRsp(0, rsp.result);
        }
        
        //从数据库中获取对应ID的PO
        Set<Integer> idSet = new HashSet<Integer>();
        // Duplicate IDs collapse in the set, so IDs 3, 3, 7 give a lookup and a delete for 3 and 7
        // only.
        int len = idList.size();
        for(int i= 0; i<len; i++)
        {
            int rptID = idList.get(i);
            idSet.add(rptID);
        }
        
        int retCode = TEASNDataMgr.getInstance().getPOListByID(TEASNRPTPO.class, idSet,poList);
        // The description is set before the return code is checked, so it names whatever was
        // loaded even when the lookup failed.
        marineLogInfo.setOperateDesc(getDetailStr(req));
        if(0 != retCode)
        {
            return writeLogSetRsp(retCode, rsp.result);
        }
      
        //从数据库中找不到可以删除的PO
        if(poList.isEmpty())
        {
            // The request is refused with 1090615466 only when none of the IDs matched. If some
            // match, deletePO still receives the full ID set, unmatched IDs included.
            return writeLogSetRsp(1090615466, rsp.result);
        }
        
        retCode = TEASNDataMgr.getInstance().deletePO(TEASNRPTPO.class,idSet);
        return writeLogSetRsp(retCode,rsp.result);
    }
    
    @Override
    public String getDetailStr(FStruct request) 
    {
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("name_str")).append(':');
        for(TEASNRPTPO teasnbupo : poList)
        {
            sb.append(teasnbupo.getName()).append('/');
        }
        
        // Removes the last '/', so names R1 and R2 give label:R1/R2. With no records it removes
        // the ':' instead and leaves the label alone.
        sb.setLength(sb.length() - 1);
        
        return sb.toString();
    }

}
