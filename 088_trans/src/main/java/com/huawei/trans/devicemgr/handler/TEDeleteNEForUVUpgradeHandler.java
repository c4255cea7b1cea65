/*
 * Deletes one device under a function mutex and a device lock, then announces the deletion with
 * events; asynchronous listeners also receive a USP-to-VRP upgrade flag. executeTask validates the
 * request fields, converts them with buildDelDevReqObj, and runs deleteNE. It then hands the
 * resulting code and the device name to the base class's makeLog. deleteNE takes the NE mutex and
 * lets pre-delete listeners veto the deletion through a synchronous check event. It then locks and
 * deletes the device, drops it from the device cache and publishes an after-delete event. The
 * device lock and the mutex are released in finally on every path that got past the mutex.
 */
package com.huawei.trans.devicemgr.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.beldatra.imap.common.asn1.common.ems.AsnDelDevReq;
import com.huawei.network.intf.plat.AsnTopoRespMsg;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.TEDelDevReq;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.common.TEDeviceConstants;
import com.huawei.trans.devicemgr.devmgr.TEDelTransDeviceTask;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Deletes a net element and sends the delete events flagged as a USP to VRP upgrade.
 */
public class TEDeleteNEForUVUpgradeHandler extends TEAbstractTaskHandler<FStruct, FStruct>
{
    private Logger logger = RunLogger.getLogger(TEDeleteNEForUVUpgradeHandler.class);
    
    public TEDeleteNEForUVUpgradeHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(FStruct req, FStruct rsp, Task task)
    {
        AsnDelDevReq delreq = (AsnDelDevReq)req;
        AsnTopoRespMsg delrsp = (AsnTopoRespMsg)rsp;
        // A null task, request or response returns a fixed failure code without touching the
        // response or writing an operation log.
        if ((null != task) && (null != delreq) && (null != delrsp))
        {
            // All three fields are required because buildDelDevReqObj dereferences each one; a
            // null would otherwise throw instead of failing with an error code.
            if ((null != delreq.iUserID) && (null != delreq.iDevID) && (null != delreq.strDevName))
            {
                int iReturn = deleteNE(buildDelDevReqObj(delreq), delrsp, task,
                        logger);
                String devName = new String(delreq.strDevName);
                // The log call receives deleteNE's code whether it is zero or not.
                Result<?> ret = new Result(iReturn);
                super.makeLog(ret, task.getMsg().mheader, LogConstants.OT_NM_APPLY,
                        LogConstants.OT_DEV_HONET, devName,
                        WriteLog.getString("devname") + devName);
                return ret;
            }
            else
            {
                logger.error("iUserID, iDevID or strDevName is null.");
                return new Result(1107498879);
            }
        }
        else
        {
            logger.error("task, req or rsp is null. execute Qtask error, taskName={}, req={}, rsp={}",
                    this.getClass().getName(), req, rsp);
            return new Result(ERRORCODE_IS_OPER_FAILED);
        }
    }
    
    /*
     * 删除设备。删除设备前先锁定设备，然后检查设备是否能删除。
     */
    protected static int deleteNE(TEDelDevReq req, AsnTopoRespMsg rsp,
            Task task, Logger logger)
    {
        int neID = req.getDevID();
        // Stores the caller's user ID in TaskContext before any locking or deletion starts.
        TaskContext.setUserID(req.getUserID());
        
        MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neID);
        int retCode = 0;
        TEDelTransDeviceTask deldevice = new TEDelTransDeviceTask();
        try
        {
            // Function code 103 must match the unlock calls below, or the mutex for this NE would
            // stay held.
            FunctionMutexUtil.lock(String.valueOf(103),
                    lockObj);
        }
        catch (LockServiceException e)
        {
            logger.error("Can't delete device because device is locked.", e);
            // On lock failure, the lock service's own error code goes both into the response and
            // back to the caller, and no event is sent.
            rsp.iReturnCode = BigInteger.valueOf(e.getErrorCode());
            FunctionMutexUtil.unlock(String.valueOf(103),
                    lockObj);
            return e.getErrorCode();
        }
        
        try
        {
            MapEvent preDelEvent = new MapEvent("com.huawei.trans.devicemgr.handler.PRE_DEL_NE_TOPIC",
                    neID);
            preDelEvent.setInt("neid", neID);
            preDelEvent.setInt("userid", req.getUserID());
            preDelEvent.setObject("devname", req.getDevName());
            preDelEvent.setObject("devip", req.getDevIP());
            // Pre-delete listeners can veto: a failed check stops the deletion before the device
            // lock is taken, and its code is copied into the response.
            Result<?> iret = Activator.getNemgrEventManager().checkSyncEvent(preDelEvent);
            if(iret.isFailed())
            {
                rsp.iReturnCode = BigInteger.valueOf(iret.getErrcode());
                return iret.getErrcode();
            }
            
            //加锁
            retCode = deldevice.lockDevice(neID);
            if (retCode != 0)
            {
                return retCode;
            }
            
            retCode = deldevice.delDeviceVrp(req);
            if (retCode != 0)
            {
                logger.error("TEDelTransDeviceTask.delDeviceVrp failed:devID="
                        + neID);
                return retCode;
            }
            
            // 删除成功后，发送删除消息。
            DevSysInfo sys = TEDeviceCache.getInstance().removeDevice(neID);
            MapEvent afterDelEvent = new MapEvent(
                    "com.huawei.trans.devicemgr.handler.AFTER_DEL_NE_TOPIC", req.getDevID());
            afterDelEvent.setInt("neid", neID);
            afterDelEvent.setInt("userid", req.getUserID());
            afterDelEvent.setObject("devname", req.getDevName());
            afterDelEvent.setObject("devip", req.getDevIP());
            afterDelEvent.setObject(DevSysInfo.class.getName(), sys);
            Activator.getNemgrEventManager().sendSyncEvent(afterDelEvent);
            // The upgrade flag is added only after the synchronous send returns, so synchronous
            // listeners see the event without it and asynchronous ones with it.
            afterDelEvent.setObject("deleteNEForUVUpgrade",TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP);
            Activator.getNemgrEventManager().sendAsyncEvent(afterDelEvent);
        }
        catch (Exception e)
        {
            logger.error("TEDeleteNEHandler failed with INNER_ERROR:devID="
                    + neID, e);
            // Any exception, including one from sending an event, becomes one fixed inner-error
            // code; the locks are still released in finally.
            retCode = 1090646019;
        }
        finally
        {
            deldevice.releaseLock(neID);
            FunctionMutexUtil.unlock(String.valueOf(103),
                    lockObj);
        }
        rsp.iReturnCode = BigInteger.valueOf(retCode);
        TEUtility.removeUnSyncNE(req.getDevID());
        return retCode;
    }
    
    private TEDelDevReq buildDelDevReqObj(AsnDelDevReq req)
    {
        TEDelDevReq reqobj = new TEDelDevReq();
        // intValue keeps only the low 32 bits, so IDs beyond int range wrap; the name bytes are
        // decoded with the platform default charset.
        reqobj.setUserID(req.iUserID.intValue());
        reqobj.setDevID(req.iDevID.intValue());
        reqobj.setDevName(new String(req.strDevName));
        
        return reqobj;
    }
    
    private static final int ERRORCODE_IS_OPER_FAILED = 1090724246;
}
