/*
 * Dispatches clock-management commands from the task manager to task classes, with each annotated
 * method bound by TaskDes to one command code. queryClockDev can first resync clock data for the
 * requested devices. It then routes by request type to the PTP, physical or other device query, or
 * runs both the PTP and physical queries and merges them. During a resync each device is recorded
 * in freshDevIDs with its start time. syncClkData drops devices that are not logged in or whose
 * full sync throws. The progress listener removes devices once their sync completes or exceeds the
 * timeout, and notifies waiters on lock when none remain.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnManualSwitchClockReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryClockPfmObjReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryClockPfmObjRsp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnQueryTransmitWarpRsp;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnSetTransmitWarpRsp;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.datamgr.mgr.fullsync.SynFullProcesser;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockTask
{
    private static final Logger logger = LoggerFactory
            .getLogger(ClockTask.class);
    
    /**
     * Maps device ID to the millisecond time its sync was first requested. It is written by
     * syncClkData and read and pruned by the listener, whose elapsed-time computation expects an
     * entry for the reported device.
     */
    private Map<Integer,Long> freshDevIDs = new HashMap<Integer,Long>();
    
    /**
     * Timeout in seconds, compared with elapsed milliseconds divided by 1000.
     */
    private static final float SYN_TIME_OUT = 240;
    
    private static final int TE_ERR_NE_NOTSUPPORT_FUNC = 0x41017004;
    
    /**
     * Login status value that syncClkData treats as not logged in.
     */
    public static final byte LOGIN_STATUS_N = 1;
    
    /**
     * Error code added for devices that syncClkData skips because they are not logged in.
     */
    private static final int NSERR_SM_NOT_LOGIN = 37126;

    /**
     * The service is looked up from TEServiceManager on every call rather than kept in a field.
     */
    public static ITENELoginStatusService getNeCommuStatusService()
    {
        return (ITENELoginStatusService) TEServiceManager.getInstance().getService(ITENELoginStatusService.class);
    }
    
    private final ISynchronizeJobProgressListener listener = new ISynchronizeJobProgressListener()
    {
        // removes a device from the fresh list once its sync finished or timed out, and wakes waiters when none are left
        public synchronized void handleProgress(int neID, int progress, int errorCode, String detail)
        {
            // Example: a device recorded 250000 ms ago gives synTime 250.0, which passes the
            // 240-second limit, so it is removed even though progress has not reached 100.
            long time = System.currentTimeMillis() - freshDevIDs.get(neID);
            float synTime = Float.valueOf(time) / 1000;
            if(100 == progress)
            {
                // At 100 percent the device is removed whether the sync succeeded or failed; a
                // nonzero error code is only logged with its detail and is not added to any
                // response.
                if(0 != errorCode)
                {
                    QAsnErrInfo errInfo = new QAsnErrInfo();
                    errInfo.objName = AsnUtil.getBytes(Integer.valueOf(neID));
                    errInfo.errCode = errorCode;
                    errInfo.strOperDesc = AsnUtil.getBytes(detail);
                    logger.error("sync clock data error. devId=" + neID + " errorCode=" + errInfo.errCode + " detail=" + detail);
                }
                else
                {
                    logger.info("sync clock data succ. devId=" + neID);
                }
                logger.info("finish sync the clock data and remove the fresh device. devID : " + neID);
                freshDevIDs.remove(neID);
            }
            else if(synTime >= SYN_TIME_OUT)
            {
                logger.error("sync clock data timeout. devId=" + neID);
                logger.info("finish sync the clock data and remove the fresh device. devID : " + neID);
                freshDevIDs.remove(neID);
            }
            // After each progress report, if no fresh device remains, including ones syncClkData
            // already dropped, every thread waiting on lock is woken.
            if(freshDevIDs.isEmpty())
            {
                synchronized (lock)
                {
                    lock.notifyAll();
                }
            }
        }
    };
    
    /**
     * Monitor that the listener notifies when freshDevIDs becomes empty.
     */
    private Object lock = new Object();
    
    // type 1 queries PTP clock devices, type 3 physical clock devices, type 0 both
    @TaskDes(taskmgrID = 5, cmdCode = 11535768)
    public void queryClockDev(QAsnGetClockDevReq req, QAsnGetClockDevRsp rsp,
            Task task)
    {
        if(null == req || null == rsp)
        {
            logger.error("req or rsp is null. execute Qtask error, className=" + getClass().getName());
            return;
        }
        
        // A resync happens only for types 0, 1 and 3, and only when poSearchType is present and
        // equal to 0; it may shrink req.neIDList.
        if((1 == req.type || 3 == req.type || 0 == req.type) 
                && null != req.poSearchType && 0 == req.poSearchType) 
        {
            syncClkData(req.neIDList, rsp);
        }
        // This check runs after the resync, so a request whose devices all failed to sync returns
        // here with only the sync error entries in rsp.
        if(req.neIDList.isEmpty())
        {
            return;
        }
        
        logger.info("start queryClockDev ");
        if(1 == req.type)
        {
            new ClockPtpDevQueryTask().execute(req, rsp, task);
        }
        else if(3 == req.type)
        {
            new ClockPhyDevQueryTask().execute(req, rsp, task);
        }
        else if(0 == req.type)
        {
            getNEClockAttr(req, rsp, task);
        }
        else
        {
            // An unknown type still runs the other-device query before the type is logged as an
            // error.
            new ClockOtherDevQueryTask().execute(req, rsp, task);
            logger.error("error type, className=" + getClass().getName() + ", type=" + req.type);
        }
    }
    
    private void getNEClockAttr(QAsnGetClockDevReq req, QAsnGetClockDevRsp rsp, Task task)
    {
        // Each query writes into its own response. The device and error lists are then merged, PTP
        // entries first, and the result is recomputed from the merged errors: 0 if there are none,
        // 547401483 otherwise.
        QAsnGetClockDevRsp rspPTP = new QAsnGetClockDevRsp();
        QAsnGetClockDevRsp rspPHY = new QAsnGetClockDevRsp();
        new ClockPtpDevQueryTask().execute(req, rspPTP, task);        
        new ClockPhyDevQueryTask().execute(req, rspPHY, task);
        rsp.clockNEList.addAll(rspPTP.clockNEList);
        rsp.clockNEList.addAll(rspPHY.clockNEList);
        if (null == rsp.result.errList)
        {
            rsp.result.errList = new QAsnErrInfoList();
        }
        rsp.result.errList.addAll(rspPTP.result.errList);
        rsp.result.errList.addAll(rspPHY.result.errList);
        if (rsp.result.errList.isEmpty())
        {
            rsp.result.result = 0;
        }
        else
        {
            rsp.result.result = 547401483;
        }
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11535769)
    public void manualSwitchClock(QAsnManualSwitchClockReq req,
            QAsnErrInfoReturn rsp, Task task)
    {
        new ClockManualSwitchTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536638)
    public void queryPortTransitWarp(QAsnQueryTransmitWarpReq req,
            QAsnQueryTransmitWarpRsp rsp, Task task)
    {
        new ClockPortTransitWarpQueryTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536639)
    public void setPortTransitWarp(QAsnSetTransmitWarpReq req,
            QAsnSetTransmitWarpRsp rsp, Task task)
    {
        new ClockPortTransitWarpSetTask().execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11536908)
    public void queryPmsClockRes(QAsnQueryClockPfmObjReq req,
            QAsnQueryClockPfmObjRsp rsp, Task task)
    {
        new ClockPmsResQueryTask().execute(req, rsp, task);
    }
    
    private void syncClkData(QAsnClockNEIDList neList, QAsnGetClockDevRsp rsp)
    {
        // mark every requested device as being refreshed
        for(Object asn : neList)
        {
            QAsnClockNEID clkNE = (QAsnClockNEID)asn;
            Integer devID = clkNE.neID;
            
            long startTime = System.currentTimeMillis();
            // An existing start time is kept, so a device requested again while still syncing
            // keeps counting from its first request.
            if(!freshDevIDs.containsKey(devID))
            {
                freshDevIDs.put(devID, startTime);
            }
            logger.info("start sync the clock data and add the fresh device. devID : " + devID);
        }
        // sync clock data; devices that are not logged in or fail to sync are dropped from the list
        List<Integer> failNEList = new ArrayList<Integer>();
        for(Object asn : neList)
        {
            QAsnClockNEID clkNE = (QAsnClockNEID)asn;
            Integer devID = clkNE.neID;
            
            
            // Devices with login status LOGIN_STATUS_N are not synced; they are dropped from
            // freshDevIDs and reported with NSERR_SM_NOT_LOGIN.
            int iLoginStatus = ClockTask.getNeCommuStatusService().getNeLoginStatus(Integer.valueOf(devID));
            if(iLoginStatus == ClockTask.LOGIN_STATUS_N)
            {
                failNEList.add(devID);
                freshDevIDs.remove(devID);
                addErrInfo(rsp.result, devID, NSERR_SM_NOT_LOGIN);
                continue;
            }
            
            try
            {
                logger.info("start sync the clocksync data for devID : " + devID);      
                List<String> featureNames = new ArrayList<String>();
                // Only the clock sync feature root is fully synced, and the ErrInfoReturn passed
                // in is created here and not read afterwards.
                featureNames.add(FeatureName.CLOCKSYNC.getFeatureRootName());
                
                new SynFullProcesser(devID, new ErrInfoReturn())
                        .fullSync(featureNames, false);
                logger.info("finish sync the clocksync data for devID : " + devID);      
            }
            catch(Exception e)
            {
                // Any exception from the sync marks the device as failed with error code
                // 0x22000058 instead of ending the loop, so later devices are still synced.
                failNEList.add(devID);
                logger.error("manunalSyncDevuceAndWait fail. " + e);
                freshDevIDs.remove(devID);
                addErrInfo(rsp.result, devID, 0x22000058);
            }
        }
        for(Integer failNEID : failNEList)
        {
            for(Object asn : neList)
            {
                QAsnClockNEID clkNE = (QAsnClockNEID)asn;
                if(failNEID == clkNE.neID)
                {
                    // Each failed ID removes at most one matching entry from the request list, and
                    // the break ends iteration right after the list is modified.
                    neList.remove(asn);
                    break;
                }
            }
        }        
    }
    
    public void addErrInfo(QAsnErrInfoReturn result, int devID, int errCode)
    {
        // Builds an error entry holding the device ID and the device name as bytes in the platform
        // default charset, creating errList first when it is null.
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.objID.add(devID);
        errInfo.objName = ClockUtil.getDevNameByID(devID).getBytes();
        errInfo.errCode = errCode;
        if(result.errList == null)
        {
            result.errList = new QAsnErrInfoList();
        }
        result.errList.add(errInfo);
    }
}
