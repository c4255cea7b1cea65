/*
 * Handles a manual alarm-recovery request by grouping the requested alarms per device and then,
 * for each device, either forwarding them to the NE manager process or clearing them through the
 * MO service. alarmSN_A2E builds the device map from each alarm's FDN. clearAlarm queues one
 * UpdateActive action per device-side alarm and runs them, and getSuccessList reads back the error
 * of each MO. fillSuccessSeq2Rsp appends the serial numbers that succeeded to the shared response.
 * A failure on any locally cleared device sets the response error code, but the remaining devices
 * are still processed.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.intersender.mo.UpdateActive;
import com.beldatra.imap.common.asn1.common.license.AsnManuRecoverSyncReqList;
import com.beldatra.imap.common.asn1.common.license.AsnManuRecoverSyncReqStrc;
import com.beldatra.imap.common.asn1.common.notify.AsnRecoverSyncRspStrc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateActiveTask extends AbstractQTask<AsnManuRecoverSyncReqList, AsnRecoverSyncRspStrc>
{
    private static final Logger logger = LoggerFactory.getLogger(UpdateActiveTask.class);

    /**
     * Alarms whose lAlmGroupID equals this value are added to succList directly in clearAlarm, and
     * no UpdateActive action is sent to the device for them.
     */
    static final int NM_ALARM_GROUPID = 100000;
    
    /**
     * Written to rsp.ulErrorCode when at least one locally cleared device returns a nonzero
     * result; otherwise 0 is written.
     */
    static final int DEV_RETURN_CODE_FAIL = 1;

    @Override
    protected void executeTask(AsnManuRecoverSyncReqList req, AsnRecoverSyncRspStrc rsp, Task task)
    {
        // Keyed by the device ID resolved from each alarm's FDN; each list keeps that device's
        // alarms in request order.
        Map<Integer,List<AsnManuRecoverSyncReqStrc>> devSeqList = new HashMap<Integer,List<AsnManuRecoverSyncReqStrc>>();
        alarmSN_A2E(req,devSeqList);
       
        
        Iterator<Map.Entry<Integer,List<AsnManuRecoverSyncReqStrc>>> it = devSeqList.entrySet().iterator();
        // Starts at 0 and can only change to DEV_RETURN_CODE_FAIL, so one failing device marks the
        // whole response failed while later devices still run.
        int totalResult = 0;
        while(it.hasNext())
        {
            Map.Entry<Integer,List<AsnManuRecoverSyncReqStrc>> devSeq = it.next();
            int devID = devSeq.getKey().intValue();
            List<AsnManuRecoverSyncReqStrc> seqList = devSeq.getValue();
            // A device with no system info is forwarded to the NE manager process and is not
            // cleared locally.
            if(null == TECommonUtils.getDevSysInfo(devID))
            {
                //发向网元管理模块处理
                try
                {
                    // The forwarded request holds only this device's alarms; nemgrrsp is never
                    // read, so forwarded alarms add no serial numbers to rsp.
                    AsnManuRecoverSyncReqList nemgrreq = new AsnManuRecoverSyncReqList();
                    AsnRecoverSyncRspStrc nemgrrsp = new AsnRecoverSyncRspStrc();
                    
                    Iterator itor = seqList.iterator();
                    while (itor.hasNext())
                    {
                        AsnManuRecoverSyncReqStrc alarm = (AsnManuRecoverSyncReqStrc)itor.next();
                        nemgrreq.add(alarm);
                    }
                    
                    //lCommand
                    int FAULT_CMD_SYNC_MANUAL_RECOVER_ALM = 0x11C5;
                    //lProcessID
                    char TE_NESVC_NEMGR_PROC_ID = 0x0FC9;
                    char PROC_ID = 0x0001;
                    // Addresses the NE manager process by the two IDs declared just above.
                    TEProcID procID = new TEProcID(TE_NESVC_NEMGR_PROC_ID, PROC_ID);

                    TEASN1CommMgr.sendCommand(procID, nemgrreq, nemgrrsp,FAULT_CMD_SYNC_MANUAL_RECOVER_ALM);
                    
                    
                }
                catch(Exception e)
                {
                    // A send failure is logged without the exception, and totalResult is left
                    // unchanged for this device.
                    logger.info("send to nemgr error");
                }
                // Skips local clearing, so forwarded alarms are never also cleared through the MO
                // service.
                continue;
                
            }
            // A fresh list per device; its entries are copied into rsp even when clearAlarm
            // returns an error, so NM-group alarms and any successful actions are still reported.
            IntArrayList succList = new IntArrayList();
            int result = clearAlarm(devID,seqList,succList);
            fillSuccessSeq2Rsp(rsp,succList);
            if(result != 0)
            {
                totalResult = DEV_RETURN_CODE_FAIL;
            }
        }
        // Set once, after every device has been visited; for example, if the second of two devices
        // returns error 5, ulErrorCode is 1, not 5.
        rsp.ulErrorCode=BigInteger.valueOf(totalResult);
    }
    
    /**
     * Uses one action context per device, and each non-NM-group alarm becomes an UpdateActive
     * carrying both the device sequence (lDevSerialNo) and the NMS sequence (lSerialNo). Returns
     * the VMFException's code if execution throws, otherwise the first per-MO error from
     * getSuccessList, with 0 meaning no error.
     */
    private int clearAlarm(int devID,List<AsnManuRecoverSyncReqStrc> seqList,IntArrayList succList)
    {

        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(devID);
        int size = seqList.size();
        for(int i = 0; i < size; i++)
        {
            AsnManuRecoverSyncReqStrc alarm = seqList.get(i);
            //如果alarmGroupID != NM_ALARM_GROUPID，需要发向网元下发恢复命令，否则修改FM库表即可
            if(alarm.lAlmGroupID.intValue() != NM_ALARM_GROUPID)
            {
                UpdateActive mo = new UpdateActive();
                mo.setDevID(devID);
                mo.setAlarmSequence(alarm.lDevSerialNo.intValue());
                mo.setNmAlarmSequence(alarm.lSerialNo.intValue());
                actionContext.addAction(FeatureName.FM, mo);
            }
            else
            {
                succList.add(alarm.lSerialNo.intValue());
            }
        }
        // The job is added even when every alarm was NM-group and no action was queued.
        moService.addActionJob(actionContext);
        try
        {
            moService.execute();
        }
        catch (VMFException e)
        {
            logger.error("clearAlarm, moService.execute() error, iDevId = " + devID + ", exception:" + e);
            // On this path succList keeps only the NM-group serials added in the loop; none of the
            // device actions count as successful.
            return e.getErrorCode();
        }

        return getSuccessList(devID,moService,succList);
        
    }
    
    /**
     * Reads the device's context back from the service after execution and walks its FM MOs. An MO
     * with no ErrorInfo, or with code 0, adds its NMS sequence to succList. Returns the first
     * nonzero code: for codes 0, 7 and 9, the result is 7 and only the first MO's serial is added.
     * A null context returns 0 and adds nothing.
     */
    private int getSuccessList(int devID,IMOService moService, IntArrayList succList)
    {
        int result = 0;
        ActionSchemaTranslatorContext activecontext = (ActionSchemaTranslatorContext) moService.getActionContext(devID);
        if( activecontext != null )
        {   
            //获取设备的返回结果
            Collection<VmfMO> mos = activecontext.getActionIndexes(FeatureName.FM);
            
            for( VmfMO mo : mos)
            {
                ErrorInfo err = moService.getErrorInfo(mo);
                
                if(err != null && err.getErrorCode() != 0)
                {
                    if(result == 0)
                    {
                        ///一旦错误则保留当前的错误，保留了最先的错误码
                        result = err.getErrorCode();
                    }
                    continue;
                }
                
                // The cast holds because clearAlarm registers only UpdateActive objects under
                // FeatureName.FM in this context.
                UpdateActive activeMo = ((UpdateActive)mo);

                succList.add(activeMo.getNmAlarmSequence());
               
            }
            
        }
        return result;
    }
    
    /**
     * Fills the caller's map in place, converting each FDN with StringUtil.globalString before
     * resolving it to a device ID, and creates a device's list on the first alarm that maps to it.
     */
    private void alarmSN_A2E(AsnManuRecoverSyncReqList req,Map<Integer,List<AsnManuRecoverSyncReqStrc>> devSeqList)
    {

        Iterator itor = req.iterator();
        while (itor.hasNext())
        {
            AsnManuRecoverSyncReqStrc alarm = (AsnManuRecoverSyncReqStrc)itor.next();
            String fdn = StringUtil.globalString(alarm.strFdn);
            int devID = FaultUtil.getDevIdByFdn(fdn);
            
            List<AsnManuRecoverSyncReqStrc> devList = devSeqList.get(devID);
            if(devList == null)
            {
                devList = new ArrayList<AsnManuRecoverSyncReqStrc>();
                devSeqList.put(devID, devList);
            }
            devList.add(alarm);
        }
    }
    
    /**
     * Appends rather than replaces, so serials from all devices accumulate in rsp.lSerialNos in
     * the order the devices are visited.
     */
    void fillSuccessSeq2Rsp(AsnRecoverSyncRspStrc rsp, IntArrayList succList)
    {
        int size1 = succList.size();
        for (int i = 0; i < size1; i++)
        {
            rsp.lSerialNos.add(BigInteger.valueOf(succList.get(i)));
        }
    }

}
