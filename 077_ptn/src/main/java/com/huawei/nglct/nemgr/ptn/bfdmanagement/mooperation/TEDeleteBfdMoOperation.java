/*
 * Updates the database after a BFD delete, based on the device reply's error code. Code 2 stops
 * before any database change. Code 1 first collects sessionid-to-sessionIndex pairs from the row
 * errors. Any other code, including 0, reaches the database delete with an empty map. When the
 * delete returns 0 and reporting is on, the deleted session objects are turned into a delete-BFD
 * report event, which is sent only if it has at least one entry.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <Bfd删除db的接口>
 */
public class TEDeleteBfdMoOperation implements TEWNEMgrBusinessInterface
{
    @SuppressWarnings({"unchecked"})
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, 
        Datainterface outputData)
    {
        // This map is filled only for error code 1; in every other case deleteBfdFromDB receives
        // it empty.
        Map<Long, Long> bfdId2IndexMap = new HashMap<Long, Long>();
        // As in create, a null or empty error code is treated as success.
        String errorCodeStr = outputData.getErrorMessage().getErrorcode();
        // A non-numeric code throws NumberFormatException. This method catches no exceptions, so
        // the error reaches the caller.
        int errorCode = (null == errorCodeStr || errorCodeStr.isEmpty()) ? 0 : Integer.parseInt(errorCodeStr);
        TEBFDPoOperationUtil bfdOpertUtil = TEBFDPoOperationUtil.getInstance();
        boolean isRPT = true;
        Param param = null;
        
        // Only the first input row is checked. Reporting defaults to on and is turned off only by
        // "0".
        param = inputData.getBussinessParams().getRowParams(0).getParam("isRPT");
        if (null != param && "0".equals(param.getValue()))
        {
            isRPT = false;
        }
        
        // 2: 删除失败
        if (2 == errorCode)
        {
            TELogFactory.getNormalLogger().error("Delete Bfd Failed,won't proceed save action");
            return;
        }
        // 1: 部分成功，从行错误参数中收集bfdid与索引的映射
        else if (1 == errorCode)
        {
            BussinessParams bus = outputData.getBussinessParams();
            Long sessionID, sessionIndex;
            
            // Walks every output row and each of its row errors. A row error counts only if it
            // carries both sessionid and sessionIndex. For a repeated sessionid, the last index
            // read replaces the earlier one.
            for (RowParams rowParams : bus.getRowParams())
            {
                RowErrors[] rowErrorsList = rowParams.getRowErrors();
                for (RowErrors rowErrors : rowErrorsList)
                {
                    if (null != rowErrors.getParam("sessionid")
                        && null != rowErrors.getParam("sessionIndex"))
                    {
                        sessionID = Long.valueOf(rowErrors.getParam("sessionid").getValue());
                        sessionIndex = Long.valueOf(rowErrors.getParam("sessionIndex").getValue());
                        bfdId2IndexMap.put(sessionID, sessionIndex);
                    }
                }
            }
            
        }
        
        // Reached for every error code except 2, for example 0 with an empty map or 1 with the
        // collected pairs.
        TEBfdResultObject bfdOpertResult = bfdOpertUtil.deleteBfdFromDB(neID,
            inputData,
            bfdId2IndexMap);
        if (isRPT && 0 == bfdOpertResult.getOpertResult())
        {
            QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();
            // The result object is cast unchecked to a session list; the method-level annotation
            // suppresses the warning.
            delBfdRpt.lstBfdInfoEx.addAll(bfdOpertUtil.trans2QAsnBfdInfoEx(neID, (List<TEPTNBfdSessionObjMOPO>) bfdOpertResult.getOpertObj()));
            // No event is sent when translation produces no entries.
            if (delBfdRpt.lstBfdInfoEx.isEmpty())
            {
                return;
            }
            
            Event event = new Event(TEBFDDataConstant.DELETEBFD_RPT_CMD, delBfdRpt);
            bfdOpertUtil.createBfdRptEvent(event);
        }
        
    }
}
