/*
 * Deletes stored cross-connection records on one NE, selected by a dash-separated XCID list within
 * one subrack, and then reports the deletion. After a successful delete, the path capacity of the
 * deleted records is updated with -1 and an asynchronous event is sent. Records that belong to a
 * protection group are grouped by PGID, and a synchronous event is sent with one object per group.
 * Finally, an operation log entry is written for each bidirectional pair or single direction.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEDeleteEXC;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEExcDeleteMgr extends TEDeleteEXC
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress)
    {
        this.neid = neid;
        // Only the first input row is read; it names the subrack and all cross-connections to
        // delete.
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        String xcidStr = rowParams.getParam("XCID").getValue();
        String subrackID = rowParams.getParam("subrackID").getValue();
        // The XCID text is split on "-", e.g. "3-7-12" gives [3, 7, 12]; an empty or non-numeric
        // part throws NumberFormatException.
        List<Integer> xcidList = new ArrayList<>(xcidStr.split("-").length);
        for (String id : xcidStr.split("-"))
        {
            xcidList.add(Integer.parseInt(id));
        }
        
        Result<List<TEWDMEXC>> dbResult = TEOTNExcMo.getInstance().getByXCID(neid, Integer.parseInt(subrackID), xcidList);
        List<TEWDMEXC> exclist = dbResult.getResultObj();
        if (dbResult.isSucess())
        {
            
            Result<?> res = TEOTNExcMo.getInstance().delExcList(neid, exclist);
            // The reply takes the delete's error code, so a successful delete is reported with
            // that code.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, res.getErrcode()));
            
            // If the delete failed, the capacity update, events and log are all skipped.
            if(res.isFailed()) return outputData;
            
            // Done only after the delete succeeded, so capacity is adjusted only for records that
            // were actually removed.
            TEOTNExcMo.getInstance().updateExcPathCapacity(exclist,-1);
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("deleteEXC", exclist);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            
            // SNCP PG删除后事件
            Map<Integer, TESncpAttrObj> toSendSncp = new HashMap<>();
            // Records with PGID 0 are skipped; the others are merged per PGID, with XCType 2
            // stored as the work record and XCType 1 as the pct record.
            for(TEWDMEXC exc : exclist){
                int pgid = exc.getPGID();
                if(pgid==0) continue;
                TESncpAttrObj sncp = toSendSncp.get(pgid);
                if(sncp==null) sncp = new TESncpAttrObj();
                if(exc.getXCType()==2) sncp.setWorkEXC(exc);
                if(exc.getXCType()==1) sncp.setPctEXC(exc);
                toSendSncp.put(pgid, sncp);
            }
            if(!toSendSncp.isEmpty()){
                MapEvent afterDeleteEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT");
                afterDeleteEvent.setObject("pgObj", new ArrayList<>(toSendSncp.values()));
                // Sent synchronously, and only when at least one deleted record belonged to a
                // group.
                TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterDeleteEvent);
            }
            
            if (isNeedOperationlog())
            {
                int cmdID = 0;
                // Only the subfunction with code 2139395 gets a command ID for the operation log;
                // any other subfunction is logged with 0.
                if (subFunc.getCode() == 2139395)
                {
                    cmdID = 2105994;
                }
                writeLog(neid, cmdID, user, ipAddress, exclist, outputData);
            }
            
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, dbResult.getErrcode()));
        }
        return outputData;
    }
    
    protected void writeLog(int neid, int cmdID, String user, String ipAddress, List<TEWDMEXC> exclist,
        Datainterface outputData)
    {
        try
        {
            // One overall error code is used for every entry, because the delete succeeds or fails
            // as a whole.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            int userID = 0;
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            if (null == neObj)
            {
                operObject = String.valueOf(neid);
            }
            else
            {
                operObject = neObj.getNEName();
            }
            TELogInfo log = new TELogInfo();
            if (errorCode == 0)
            {
                log.setResult(0);
            }
            else
            {
                log.setResult(2);
            }
            log.setErrCode(errorCode);
            log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            // combine bidirection objects to one for the log
            List<TEWDMEXC> combedExc = TEExcMgrUtil.combToBidirectionForLog(exclist);
            for (TEWDMEXC exc : combedExc)
            {
                // The same log object is reused; only the operation description differs between
                // entries.
                log.setCmdID(cmdID);
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
                log.setOperateObject(operObject);
                log.setOperateDesc(TEExcMgrUtil.getExcDetailForDeleteLog(neid, exc));
                TELogMgr.writeLog(log);
            }
        }
        catch (Exception e)
        {
            // Logging failures are reported and never change the reply.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
