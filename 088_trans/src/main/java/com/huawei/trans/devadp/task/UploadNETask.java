/*
 * Uploads an NE's configuration by asking the adapter to synchronize every feature registered for
 * that NE, then blocks the worker thread until the sync reports completion or SUSPEND_TIMEOUT
 * passes. doTransact first fills a default success response. It then starts SyncDevTaskImpl with
 * an inner listener, sends the initial 5% progress, and waits on metux. The listener relays
 * progress to the client, lowers the remaining time by interval for each finished feature, and
 * records feature errors in the shared response. At 100% it sets syncFinished and notifies the
 * waiting thread.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.util.UserInfo;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.trans.asn.config.configdatamgnt.AsnDMItemResult;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.common.util.TEResourceBundle;
import com.huawei.trans.devicemgr.task.SyncDevTaskImpl;
import com.huawei.uflight.progressbar.GuageMgr;
import com.huawei.uflight.progressbar.ParallelTaskProgressInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 从网元上报数据
 *
 */
public class UploadNETask extends AbstractNECfgItemTask
{
    /**挂起的超时时间，单位ms*/
    private static final int SUSPEND_TIMEOUT = 30 * 60 * 1000;
    /**上传阶段进度*/
    private static final int PERCENT_FTPUPLOAD = 5;
    /**完成进度*/
    private static final int PERCENT_FINISH = 100;
    /**信息字段，客户端显示*/
    private static final int CONFIGKEY_FTPUPLOAD = 660000;
    /**
     * Looked up as a key in datacfgitem.ini to get the sub-task ID, and also sent as the progress
     * detail text.
     */
    private static final String PROGRESS_FTPUPLOAD = "ftpupload";
    /**总时间*/
    private static final int TOTAL_TIME = 180;
    
    /**
     * Seconds taken off the listener's remaining time for each reported feature; if the feature
     * lookup throws, it keeps its previous value, which is 0 on a new instance.
     */
    private int interval;
    
    /**
     * 阻塞锁对象，用来挂起当前线程
     */
    private Object metux = new Object();
    
    /**
     * Set under metux by the listener when the sync finishes.
     */
    private boolean syncFinished = false;
    
    /**
     * Maps the NE ID to the feature names handed to syncDevice; rebuilt on each doTransact and
     * holding only the requested NE.
     */
    private Map<Integer, List<String>> devAndFeatureIDs = null;
    
    public UploadNETask()
    {
        queryFromDB = false;
    }

    /**
     * 向Adapter发起数据同步请求，并等待同步结果
     * 1、发起同步请求<br>
     * 2、等待同步结果<br>
     * @param req 上传请求消息体
     * @param rsp 上传响应消息体
     */
    @Override
    protected void doTransact(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp)
    {

        // Kept so that progress reports can be addressed back to the sender's process ID and
        // handle.
        MSGHead msgHead = task.getMsg().mheader;
        
        String strToken = task.getMsg().mheader.getTokenString();
        // When the token resolves to no user, req.userID keeps the value the request carried and
        // is still passed to syncDevice.
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        if (null != userInfo) {
            req.userID = userInfo.getUserID();
        }
        
        getLogger().info("AsnCfgDMCfgMgrSubTaskReq:{}", AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        
        devAndFeatureIDs = new HashMap<Integer, List<String>>();
        
        try
        {
             // 获取网元需同步的特性列表
             List<String> featureLst = SyncFeatureInfoMgr.getInstance().getSyncFeatureNames(req.neID);
             devAndFeatureIDs.put(req.neID, featureLst);
        
             // Spreads TOTAL_TIME evenly over features, e.g. 180 / 6 = 6 gives 30 seconds each; an
             // empty list keeps the whole TOTAL_TIME, and integer division drops the remainder.
             interval = CollectionUtils.isEmpty(featureLst) ? TOTAL_TIME : TOTAL_TIME / featureLst.size();
        } catch (VMFException e1)
        {
            // The failure is only logged; the sync below still starts, with an empty map and an
            // unchanged interval.
            getLogger().error("[" + "UploadNETask" + "] " + e1);
        }
        
        // The response starts out as a success carrying the NE identity from the request; the
        // listener overwrites the error fields later if a feature fails.
        rsp.retCode.neID = req.neID;
        rsp.retCode.neName = req.srcNeName;
        rsp.realNeType = 1911;
        rsp.retCode.errorCode = TECommonUtils.buildAsnSingleReturn(true, 0, AsnUtil.getBytes(""));
        
        // The listener gets the same rsp and metux objects, so what it writes ends up in this
        // method's response, and its notifyAll wakes the wait below.
        new SyncDevTaskImpl().syncDevice(devAndFeatureIDs, req.userID, task,
                new UpLoadTaskSyncListener(req.missionID, rsp, msgHead, metux));
        
        getLogger().info("[UploadNETask]begin suspend workThread.neid is:{}", req.neID);
        // Reports the upload stage at 5% with the full TOTAL_TIME remaining before the thread
        // blocks.
        sendParallelTaskProgress(req.missionID, PERCENT_FTPUPLOAD, PROGRESS_FTPUPLOAD, msgHead, TOTAL_TIME);
        // CONFIGKEY_FTPUPLOAD goes in the slot where later notifications pass the resolved
        // sub-task ID.
        sendNotifyMsg(req.neID, 3, null, CONFIGKEY_FTPUPLOAD, PERCENT_FTPUPLOAD, false);
        synchronized (metux)
        {
            try
            {
                // A finish reported before this point is seen through syncFinished, so no wait is
                // needed then.
                if (!syncFinished)
                {
                    // Waits at most SUSPEND_TIMEOUT, 30 minutes; after a timeout the method
                    // returns with whatever the listener has written to rsp so far.
                    metux.wait(SUSPEND_TIMEOUT);
                }
            }
            catch (InterruptedException e)
            {
                // After an interrupt the method goes on and logs the response as it stands.
                getLogger().error("SuspendWorkThread Error!", e);
            }
        }
        
        getLogger().info("AsnCfgDMCfgMgrSubTaskRsp:{}", AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * 处理异步任务进度<br>
     * @param missionID 任务ID
     * @param progress 进度
     * @param detail 描述
     * @param msgHead 消息头
     * @param remainTime 剩余时间
     * @return 子任务ID
     */
    public int sendParallelTaskProgress(int missionID, int progress, String detail, MSGHead msgHead,int remainTime)
    {
        ParallelTaskProgressInfo proInfo = new ParallelTaskProgressInfo();
        proInfo.parallelTaskID = missionID;

        // detail is the lookup key; a missing value gives subTaskID 0, and a non-numeric value
        // makes parseInt throw NumberFormatException.
        String resNum = TEResourceBundle.getStrValue("\\common\\res\\datacfgitem.ini", detail, false);
        proInfo.subTaskID = null != resNum ? Integer.parseInt(resNum) : BigInteger.ZERO.intValue();

        proInfo.percent = progress;
        proInfo.strDetail = detail;
        proInfo.operType = String.valueOf(3);
        proInfo.receiverProcID = msgHead.senderProcID;
        proInfo.remainTime = remainTime;
        proInfo.receiverProcHandle = msgHead.senderProcHandle;
        // Sent keyed by missionID; the resolved sub-task ID is returned so callers can reuse it in
        // notifications and error items.
        GuageMgr.getInstance(ProcessInfoHelper.APP_NAME).sendParalProgress(missionID, proInfo);
        return proInfo.subTaskID;
    }
    
    /**
     * feature同步进度监听器
     */
    class UpLoadTaskSyncListener implements ISynchronizeJobProgressListener
    {
        
        /**
         * The outer task's lock object, passed in so that the waiting thread and this listener
         * synchronize on one monitor.
         */
        private Object metux;
        
        private int missionID;
        
        private AsnCfgDMCfgMgrSubTaskRsp rsp;
        
        private MSGHead msgHead;
        
        /**
         * Names of features reported with a non-empty detail; at completion the last one keys the
         * final progress report, and an empty list means the overall result is recorded instead.
         */
        private List<String> uploadedFeatures = new ArrayList<String>();
        
        /**
         * Starts at TOTAL_TIME and drops by interval for each feature, e.g. 6 features give
         * interval 30 and values 150, 120 down to 0, while 7 features give interval 25 and it ends
         * at 5.
         */
        private int remainTime = TOTAL_TIME;
        
        public UpLoadTaskSyncListener(int missionID, AsnCfgDMCfgMgrSubTaskRsp rsp, MSGHead msgHead, Object metux)
        {
            this.missionID = missionID;
            this.rsp = rsp;
            this.msgHead = msgHead;
            this.metux = metux;
        }
        
        /**
         * Three independent checks classify each event: intermediate with null detail is relayed,
         * intermediate with non-empty detail counts as a finished feature, and 100 finalizes. An
         * intermediate event whose detail is an empty string matches neither of the first two and
         * is only logged.
         */
        @Override
        public void handleProgress(int neID, int progress, int errorCode, String detail)
        {
            getLogger().info(
                    "[UpLoadNETask]missionID is:{} ,"
                        + "neID is:{},errorCode is:{},detail is:{}, progress is:{}",
                    missionID,
                    neID,
                    errorCode,
                    detail,
                    progress );
            
            // 非完成则透传
            if (PERCENT_FINISH != progress && null == detail)
            {
                // 减缓进度上报频率
                try
                {
                    // Blocks the calling thread for 800 ms before each relayed intermediate event.
                    Thread.sleep(800);
                }
                catch (InterruptedException e)
                {
                    getLogger().info("handle progress error!", e);
                }
                
                // remainTime is sent unchanged here; only feature events lower it.
                int subTaskId = sendParallelTaskProgress(missionID, progress, detail, msgHead, remainTime);
                sendNotifyMsg(neID, 3, null, subTaskId, progress, false);
            }
            
            if (PERCENT_FINISH != progress && !(StringUtils.isEmpty(detail)))
            {
                // 减缓进度上报频率
                try
                {
                    Thread.sleep(800);
                }
                catch (InterruptedException e)
                {
                    getLogger().info("handle progress error!", e);
                }
                // The feature is counted and remainTime lowered before the report, so the client
                // sees the time left after this feature.
                uploadedFeatures.add(detail);
                remainTime += -interval;
                int subTaskId = sendParallelTaskProgress(missionID, progress, detail, msgHead, remainTime);
                sendNotifyMsg(neID, 3, null, subTaskId, progress, false);
                
                // A failing feature turns the overall result into a failure and adds an item keyed
                // by its sub-task ID; passing false keeps that item's detail bytes empty.
                if (0 != errorCode)
                {
                    rsp.retCode.errorCode = TECommonUtils.buildAsnSingleReturn(false, errorCode, AsnUtil.getBytes(""));
                    rsp.retCode.errorCodeVector.add(getAsnDMItemResult(neID, subTaskId, errorCode, detail, false));
                }
            }
            
            if (PERCENT_FINISH == progress)
            {
                // With no feature events, the outcome rests on this final event's errorCode,
                // recorded as item 0 and carrying the detail text when it failed.
                if (CollectionUtils.isEmpty(uploadedFeatures))
                {
                    rsp.retCode.errorCode = TECommonUtils.buildAsnSingleReturn(0 == errorCode,
                            errorCode,
                            AsnUtil.getBytes(""));
                    // 无已上传特性时记录整体结果
                    rsp.retCode.errorCodeVector.add(getAsnDMItemResult(neID,
                            BigInteger.ZERO.intValue(),
                            errorCode,
                            detail,
                            true));
                }
                else
                {
                    // The closing 100% report reuses the last feature name as its key and shows
                    // zero time left; retCode keeps what the feature events set.
                    sendParallelTaskProgress(missionID, progress, 
                            uploadedFeatures.get(uploadedFeatures.size() - 1), msgHead, 0);
                }
                //progress结束时发送
                rsp.errorCode = TECommonUtils.buildAsnSingleReturn(false, 1107499878, AsnUtil.getBytes(""));
                // The flag and notifyAll use the waiter's lock, so doTransact sees syncFinished
                // once it reacquires metux, whether it was already waiting or not yet.
                synchronized (metux)
                {
                    // 唤醒工作线程
                    syncFinished = true;
                    metux.notifyAll();
                }
                getLogger().info("awake workThread!");
            }
        }

        /**
         * 
         * @param neID 网元id
         * @param item 子任务id
         * @param errorCode 错误编码
         * @param detail 详细
         * @param isDetailFromErrorCode 详细来自错误编码
         * @return AsnDMItemResult
         */
        private AsnDMItemResult getAsnDMItemResult(int neID, int item, int errorCode, String detail,
                boolean isDetailFromErrorCode)
        {
            AsnDMItemResult asnDMItemResult = new AsnDMItemResult();
            asnDMItemResult.neID = neID;
            asnDMItemResult.item = item;
            String errorDetail = "";
            // Detail text is attached only when requested, the code is non-zero and detail is
            // non-empty, e.g. (5, "x", true) gives "x" and (5, "x", false) gives empty bytes.
            if (isDetailFromErrorCode && 0 != errorCode && !StringUtils.isEmpty(detail))
            {
                errorDetail = detail;
            }
            // The success flag is derived purely from errorCode being 0.
            asnDMItemResult.errorCode = TECommonUtils.buildAsnSingleReturn(0 == errorCode, errorCode, AsnUtil.getBytes(errorDetail));
            return asnDMItemResult;
        }
        
    }
    
}
