/*
 * Handles a request to remove filters from an ATEQ record. It deduplicates the requested IDs and
 * fails unless every one matches a filter in the record. It then removes the matching filters from
 * the record's list in place, keeps the removed POs in poList for the log description, and saves
 * the record with modifyPO.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNATEQFilterReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNATEQFilterRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQFilterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEASNATEQFilterHandlerDelete extends TEASNHandlerAbstract
{
    /**
     * Collects the removed filters so getDetailStr can name them; it is filled during
     * handleRequestImpl and read afterwards.
     */
    private List<TEASNATEQFilterPO> poList = new ArrayList<TEASNATEQFilterPO>();
    
    @Override
    public int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo task)
    {
        AsnDeleteASNATEQFilterReq deleteReq = (AsnDeleteASNATEQFilterReq)req;
        AsnDeleteASNATEQFilterRsp deleteRsp = (AsnDeleteASNATEQFilterRsp)rsp;
        
        marineLogInfo.setOperateName(res.getString("asn_delete_ateqfilter"));
        marineLogInfo.setOperateObject(res.getString("asn_delete_ateqfilter"));
        marineLogInfo.setUserID(deleteReq.userID.intValue());
        
        // 判断是否可删除
        int rtpID = deleteReq.ateqID.intValue();
        TEASNATEQPO orgATEQPO = TEASNDataMgr.getInstance().getPOByID(TEASNATEQPO.class, rtpID);
        if (null == orgATEQPO)
        {
            return writeLogSetRsp(1092743443, deleteRsp.result);
        }
        
        AsnIntList idList = deleteReq.idList;
        if (idList.isEmpty())
        {
            // An empty ID list counts as success, and no save is made.
            return writeLogSetRsp(0, deleteRsp.result);
        }
        
        // 去重筛选
        Set<Integer> idSet = new HashSet<Integer>();
        int len = idList.size();
        for (int i = 0; i < len; i++)
        {
            int ateqID = (int)idList.get(i);
            idSet.add(Integer.valueOf(ateqID));
        }
        
        // 是否全部都存在，下面的流程会删除所有存在的，所以这里需要全部存在
        List<Integer> delIDList = new ArrayList<Integer>(idSet);
        List<Integer> oldIDList = new ArrayList<Integer>(orgATEQPO.getFilterList().size());
        for (TEASNATEQFilterPO ateqFilterPO : orgATEQPO.getFilterList())
        {
            oldIDList.add(ateqFilterPO.getAteqFilterID());
        }
        // All-or-nothing: if any requested ID is absent, e.g. {3, 9} against existing [3, 5],
        // nothing is removed and the request fails.
        if (!oldIDList.containsAll(delIDList))
        {
            return writeLogSetRsp(1090615466, deleteRsp.result);
        }
        
        // 谁存在，删谁
        Iterator<TEASNATEQFilterPO> ateqFilterPOIter = orgATEQPO.getFilterList().iterator();
        while (ateqFilterPOIter.hasNext())
        {
            TEASNATEQFilterPO ateqFilterPO = ateqFilterPOIter.next();
            if (idSet.contains(ateqFilterPO.getAteqFilterID()))
            {
                poList.add(ateqFilterPO);
                ateqFilterPOIter.remove();
            }
        }
        // Set after poList is filled, so the names are available, and before writeLogSetRsp writes
        // the log.
        marineLogInfo.setOperateDesc(getDetailStr(deleteReq));
        int retCode = TEASNDataMgr.getInstance().modifyPO(orgATEQPO);
        return writeLogSetRsp(retCode, deleteRsp.result);
    }
    
    @Override
    public String getDetailStr(FStruct req)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append(res.getString("name_str")).append(':');
        for (TEASNATEQFilterPO teasnateqpo : poList)
        {
            sb.append(teasnateqpo.getName()).append('/');
        }
        // Drops the trailing slash after the final name; e.g. names A and B give the label, a
        // colon, then A/B.
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }
}
