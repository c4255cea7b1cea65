/*
 * Starts manual synchronisation and cancellation of synchronisation for devices on background
 * threads, and reports per-device progress to the client through ProgressSender while writing
 * operation logs. syncDevice stores the user ID, command code and terminal IP in instance fields,
 * and every log helper reads those fields later from the worker threads and the listener, so
 * syncDevice must set them before any thread starts. The ASN entry point turns a request into a
 * device-to-feature-ID map and passes the instance listener. That listener forwards each progress
 * update and logs the final outcome once progress reaches FINISH_PROGRESS. cancelSyncDevice
 * converts the request's IDs and hands them to a cancel thread, which logs its failures and its
 * successes as two batches.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.trans.common.devicecache.AbstractTaskImpl;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.asn.common.AsnCommonQueryReq;
import com.huawei.vmf.adapter.asn.common.AsnDevAndFeatureInfo;
import com.huawei.vmf.adapter.asn.common.AsnDevAndFeatureInfoList;
import com.huawei.vmf.adapter.asn.common.AsnDevSyncFeatureListReq;
import com.huawei.vmf.adapter.asn.common.AsnFeatureInfo;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.ProgressSender;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.adapter.fservice.sync.service.ISyncService;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;
import com.huawei.vmf.netconf.common.error.NetconfException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SyncDevTaskImpl extends AbstractTaskImpl
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncDevTaskImpl.class);
    /**
     * Operator context for the operation logs. syncDevice overwrites these fields from the task
     * message, and makeSuccessLog, makeErrorLog and the other log helpers read them, including
     * from the sync thread and the listener.
     */
    private int userID = 0;
    private int cmdID = 0;
    private String ipAddr = "0.0.0.0";

    public SyncDevTaskImpl()
    {
        super();
    }

    /**
     * Runs the manual sync for each device in map iteration order. A failure on one device is
     * logged and reported, and the loop moves on to the next device. Success is not reported here;
     * the listeners handed to manualSyncDevice do that.
     */
    private class ThreadForManulSync implements Runnable
    {

        private final Map<Integer, List<String>> devAndFeatureIDs;

        private final ISynchronizeJobProgressListener[] listeners;

        @Override
        public void run()
        {
            LOGGER.info("doSyncDevice task--start, devIDs=" + devAndFeatureIDs.keySet());
            ISyncService service;
            String detail = null;
            int syncNEDate = 0;
            for (Map.Entry<Integer, List<String>> dev : devAndFeatureIDs.entrySet())
            {
                // Resets the code and detail for each device so that an earlier failure does not
                // mark later devices as failed.
                syncNEDate = 0;
                detail = null;
                try
                {
                    // The service is looked up again for each device, so a failed lookup is caught
                    // for that device alone and the loop goes on to the next one.
                    service = Activator.getService(ISyncService.class);
                    service.manualSyncDevice(dev.getKey(), dev.getValue(), listeners);
                }
                catch (VMFException e)
                {
                    // The device's own error code and message travel into both the error log and
                    // the client's finish message.
                    syncNEDate = e.getErrorCode();
                    detail = e.getErrorMessage();
                }
                catch (Exception e)
                {
                    LOGGER.debug("doSyncDevice exception.", e);
                    // Any other exception has no detail, so it is reported with the generic
                    // ERROR_CODE_SYNCFAILED and a null detail.
                    syncNEDate = ERROR_CODE_SYNCFAILED;
                }
                finally
                {
                    // The check runs in finally after the catch blocks have set the code. A zero
                    // code means the call returned normally, and then nothing is sent here.
                    if (0 != syncNEDate)
                    {
                        LOGGER.error("manul sync ne data error. devId=" + dev.getKey());
                        makeErrorLog(dev.getKey(), syncNEDate, detail);
                        sendProgressToClient(dev.getKey(), syncNEDate, FINISH_PROGRESS, detail);
                    }
                }
            }
            LOGGER.debug("doSyncDevice task--end");
        }

        public ThreadForManulSync(Map<Integer, List<String>> devAndFeatureIDs,
                ISynchronizeJobProgressListener[] listeners)
        {
            super();
            this.devAndFeatureIDs = devAndFeatureIDs;
            this.listeners = listeners;
        }
    }

    /**
     * Always returns true. Failures after this point reach the client only as finish-progress
     * messages with an error code, sent from this method or from the sync thread.
     */
    public boolean syncDevice(Map<Integer, List<String>> devAndFeatureIDs, int userId, Task task,
            ISynchronizeJobProgressListener... listeners)
    {
        LOGGER.debug("doSyncDevice task--begin");

        userID = userId;
        MSGHead msgHead = task.getMsg().mheader;
        cmdID = msgHead.cmdCode;
        // The terminal IP is taken from the same message header as the command code, and both end
        // up in every operation log this task writes.
        ipAddr = GetTerminalIP.getOperatorTerminalIPByMhead(msgHead);

        List<Integer> devIds = new ArrayList<Integer>();
        devIds.addAll(devAndFeatureIDs.keySet());

        try
        {
            // Fetches the NETCONF parameters for every requested device in one call. A
            // VMFException or NetconfException thrown here skips the thread and goes to the
            // handlers below.
            List<NetConfPara> netConfParas = Activator.getNetConfService().getNetConfPara(devIds);
            // Works on a copy, so the removals below never change the map the caller passed in.
            devAndFeatureIDs = new HashMap<Integer, List<String>>(devAndFeatureIDs);
            // When no parameters come back, one combined operation log covers all the requested
            // devices and no sync thread starts.
            if (null == netConfParas || netConfParas.isEmpty())
            {
                writeDeviceOperLog(userID, cmdID, 1107499878,
                        2, ipAddr, genOperInfos(devIds));
                return true;
            }

            for (NetConfPara netconfPara : netConfParas)
            {
                if (null == netconfPara)
                {
                    continue;
                }
                // A device with an empty NETCONF user name is reported as finished with an error
                // and dropped from devIds and from devAndFeatureIDs, which is what the thread
                // iterates.
                if ("".equals(netconfPara.getUserName()))
                {
                    sendProgressToClient(netconfPara.getDevID(),
                            1107498879, FINISH_PROGRESS, null);
                    devIds.remove(netconfPara.getDevID());
                    devAndFeatureIDs.remove(netconfPara.getDevID());
                    // 写错误日志
                    makeErrorLog(netconfPara.getDevID(), 1107498879);
                }
            }

            // The thread gets the filtered map, so devices dropped above are not synced. Starting
            // it means the method returns before any sync completes.
            Thread manualSyncThread = new Thread(new ThreadForManulSync(devAndFeatureIDs,
                    listeners));
            manualSyncThread.setName("manualSyncThread");
            manualSyncThread.start();
        }
        catch (VMFException e)
        {
            // Each device still in devIds gets a finish message carrying the exception's code. No
            // sync thread has been started on this path.
            LOGGER.error("", e);
            for (Integer devID : devIds)
            {
                sendProgressToClient(devID, e.getErrorCode(), FINISH_PROGRESS, null);
            }
        }
        catch (NetconfException e)
        {
            LOGGER.error("", e);
            for (Integer devID : devIds)
            {
                sendProgressToClient(devID, e.getErrorCode(), FINISH_PROGRESS, null);
            }
        }

        return true;
    }

    /**
     * When the token resolves to a user, that user's ID replaces req.userId. Otherwise req.userId
     * is used as sent. For example, a token for user 7 makes the log user 7 whatever the request
     * carried.
     */
    public boolean syncDevice(AsnDevSyncFeatureListReq req, AsnSingleReturn rsp, Task task)
    {
        LOGGER.debug("doSyncDevice task--begin");
        String strToken = task.getMsg().mheader.getTokenString();
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        if (null != userInfo)
        {
            req.userId = BigInteger.valueOf(userInfo.getUserID());
        }
        return syncDevice(convertDevAndFeatureIDs(req.oDevFeatureList), req.userId.intValue(),
                task, new ISynchronizeJobProgressListener[]
                { listener });
    }

    /**
     * Maps each device ID to its feature IDs as strings. A null or empty list gives an immutable
     * empty map, which syncDevice copies before changing it. If a device ID appears twice, the
     * later entry replaces the earlier one.
     */
    private Map<Integer, List<String>> convertDevAndFeatureIDs(
            AsnDevAndFeatureInfoList DevAndFeatureInfoList)
    {
        if (CollectionUtils.isEmpty(DevAndFeatureInfoList))
        {
            return Collections.emptyMap();
        }

        Map<Integer, List<String>> devAndFeatureIDs = new HashMap<Integer, List<String>>();
        Integer devID;
        for (Object devAndFeatureInfo : DevAndFeatureInfoList)
        {
            devID = ((AsnDevAndFeatureInfo) devAndFeatureInfo).iDevID.intValue();
            int size = ((AsnDevAndFeatureInfo) devAndFeatureInfo).oFeatureInfoList.size();
            List<String> featureIDs = new ArrayList<String>(size);
            for (Object featureInfo : ((AsnDevAndFeatureInfo) devAndFeatureInfo).oFeatureInfoList)
            {
                featureIDs.add(AsnUtil.strValue(((AsnFeatureInfo) featureInfo).iFeatureID));
            }
            devAndFeatureIDs.put(devID, featureIDs);
        }
        return devAndFeatureIDs;
    }

    /**
     * Cancels sync device by device and splits the IDs into failures and successes for logging.
     */
    private class ThreadForManulCancelSync implements Runnable
    {
        // cached Arguments fields
        private List<Integer> devIds = null;

        public ThreadForManulCancelSync(List<Integer> devIds)
        {
            super();
            this.devIds = devIds;
        }

        @Override
        public void run()
        {
            List<Integer> fails = new ArrayList<Integer>();
            // The explicit iterator lets failed IDs be removed from devIds while looping.
            // Afterwards devIds holds only the cancelled devices, which is the list
            // makeSuccessLogs later receives.
            Iterator<Integer> it = devIds.iterator();
            try
            {
                Integer devId;
                ISyncService service = Activator.getService(ISyncService.class);
                while (it.hasNext())
                {
                    devId = it.next();
                    if (null == devId)
                    {
                        continue;
                    }
                    // The client gets a finish message with the returned code whether or not it
                    // equals CANCLE_SYNC_SUCCESS. Only a different code marks the device as
                    // failed.
                    int errorCode = service.cancelSyncDevice(devId);
                    if (errorCode == CANCLE_SYNC_SUCCESS)
                    {
                        sendProgressToClient(devId, errorCode, FINISH_PROGRESS, null);
                    }
                    else
                    {
                        sendProgressToClient(devId, errorCode, FINISH_PROGRESS, null);
                        fails.add(devId);
                        it.remove();
                    }
                }
            }
            catch (ServiceNotAvailableException e)
            {
                // devIds now holds the successes so far plus the IDs not yet processed. Earlier
                // failures were already removed, so no ID is counted twice. Clearing devIds stops
                // any of these IDs from also being logged as a success.
                LOGGER.error("cancel sync exception, devID=" + devIds, e);
                fails.addAll(devIds);
                devIds.clear();
            }

            // Writes one combined error log for every failed ID, then one combined success log.
            // makeSuccessLogs skips writing when nothing succeeded.
            if (!fails.isEmpty())
            {
                makeErrorLogs(fails);
            }
            makeSuccessLogs(devIds);
        }
    }

    /**
     * Returns true at once, before any cancellation runs. IDs are narrowed with
     * BigInteger.intValue, so a value outside the int range keeps only its low 32 bits.
     */
    public boolean cancelSyncDevice(AsnCommonQueryReq req, AsnSingleReturn rsp, Task task)
    {
        LOGGER.debug("cancelSyncDevice task--begin");
        List<Integer> neIds = new ArrayList<Integer>(req.neIDList.size());

        for (BigInteger neId : req.neIDList)
        {
            neIds.add(neId.intValue());
        }
        Thread manualSyncThread = new Thread(new ThreadForManulCancelSync(neIds));
        manualSyncThread.setName("cancelSyncThread");
        manualSyncThread.start();

        return true;
    }

    public static final int CANCLE_SYNC_SUCCESS   = 1107497885;

    public static final int CANCLE_SYNC_FAILED    = 1107497886;

    /**
     * Progress value that marks a device's job as finished. The listener logs the outcome only at
     * this value.
     */
    public static final int FINISH_PROGRESS       = 100;

    /**
     * Forwards every progress update to the client. When progress reaches FINISH_PROGRESS, a zero
     * error code writes a success log and any other code writes an error log with the detail.
     */
    private final ISynchronizeJobProgressListener listener = new ISynchronizeJobProgressListener()
                                                          {
                                                              public void handleProgress(int neID,
                                                                      int progress, int errorCode,
                                                                      String detail)
                                                              {
                                                                  ProgressSender
                                                                          .sendProgressToClient(
                                                                                  11544900,
                                                                                  neID, 0L,
                                                                                  progress,
                                                                                  detail,
                                                                                  errorCode);
                                                                  if (FINISH_PROGRESS == progress)
                                                                  {
                                                                      if (0 != errorCode)
                                                                      {
                                                                          LOGGER.error("manul sync ne data error. devId="
                                                                                  + neID);
                                                                          makeErrorLog(neID,
                                                                                  errorCode, detail);
                                                                      }
                                                                      else
                                                                      {
                                                                          makeSuccessLog(neID);
                                                                      }
                                                                      sendProgressToClient(neID,
                                                                              errorCode,
                                                                              FINISH_PROGRESS,
                                                                              detail);
                                                                  }
                                                              }
                                                          };

    private static final int ERROR_CODE_SYNCFAILED = 1107497880;

    /**
     * Uses the same fixed first argument and zero long as the listener, so messages from this task
     * share one format.
     */
    private static void sendProgressToClient(int neId, int ret, int progress, String detail)
    {
        ProgressSender.sendProgressToClient(11544900, neId, 0L,
                progress, detail, ret);
    }

    /**
     * Logs a single device's success with result 0 and level 0.
     */
    private void makeSuccessLog(int devID)
    {
        writeDeviceOperLog(userID, cmdID, 0, 0, ipAddr,
                genOperInfos(Arrays.asList(devID)));
    }

    /**
     * A null or empty list writes nothing, so a cancel batch with no successes leaves no empty log
     * entry.
     */
    private void makeSuccessLogs(List<Integer> devIds)
    {
        if (devIds == null || devIds.isEmpty())
        {
            return;
        }

        writeDeviceOperLog(userID, cmdID, 0, 0, ipAddr,
                genOperInfos(devIds));
    }

    /**
     * Batch failure log with fixed result and level 2, used by the cancel thread where per-device
     * codes are not kept.
     */
    private void makeErrorLogs(List<Integer> devIds)
    {
        writeDeviceOperLog(userID, cmdID, 2, 2, ipAddr, genOperInfos(devIds));
    }

    /**
     * Concatenates each device's description with no separator. Two devices give two label-and-IP
     * strings back to back.
     */
    private String genOperInfos(List<Integer> devIds)
    {
        StringBuffer operateDesc = new StringBuffer();
        for (Integer devId : devIds)
        {
            operateDesc.append(genOperInfo(devId));
        }
        return operateDesc.toString();
    }

    private String genOperInfo(Integer devId)
    {
        // A device missing from the cache gets an empty label and IP instead of an error, so
        // logging never fails on an unknown ID.
        DevSysInfo sys = TEDeviceCache.getInstance().getDevice(devId);
        String devLabel = (null == sys) ? "" : sys.getDevName();
        String devIP = (null == sys) ? "" : sys.getDevIP();
        return WriteLog.getString("devname") + devLabel + ',' + WriteLog.getString("devip") + devIP;
    }

    /**
     * The device's error detail, when present, is appended on its own line after the label and IP.
     */
    private void makeErrorLog(int devID, int errorCode, String deviceErrorInfo)
    {
        String errorInfo = genOperInfo(devID);
        if (deviceErrorInfo != null)
        {
            errorInfo = errorInfo + "\n" + deviceErrorInfo;
        }
        writeDeviceOperLog(userID, cmdID, errorCode, 2, ipAddr, errorInfo);
    }

    /**
     * Variant with no detail, used when a device is dropped before the sync thread starts.
     */
    private void makeErrorLog(int devID, int result)
    {
        writeDeviceOperLog(userID, cmdID, result, 2, ipAddr, genOperInfo(devID));
    }
}
