/*
 * Timer job that pushes the manager's current UTC time to each NE stored as a PtnTimeSyncNe. run
 * loads the device IDs, takes one time string, and hands one SyncNETimeThread per device to a new
 * cached pool. It then moves the stored next-sync time forward. Each worker sends a
 * TEDevTime_Action through its own DefaultMOService and works out an error code, which goes only
 * to its caller and never back to run.
 */
package com.huawei.trans.ptn.vmtcustom.netimesync;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tm.model.PtnTimeSyncNe;
import com.huawei.vmf.adapter.fservice.tm.model.TEDevTime_Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEAutoSyncNETimeTask  extends TimerTask {
    private static final Logger logger = LoggerFactory.getLogger(TEAutoSyncNETimeTask.class);

    @Override
    public void run() {
        // 周期任务每次执行都使用新的线程池
        ExecutorService taskExecuteThreadPool = Executors.newCachedThreadPool();
        // An empty list, from no records or a failed query, means no workers are submitted, but
        // the next-sync time is still updated.
        List<Integer> devIds = this.getAutoSyncNEList();
        //网管时间
        String nmTime = TENMTimeUtil.getInstance().getUTCTimeString();

        // Every device gets the same nmTime string, captured before any worker starts, even if the
        // workers run at different moments.
        for (int devId:devIds)
        {
            taskExecuteThreadPool.execute(new SyncNETimeThread(devId,nmTime));
        }
        // 更新下一次自动对时时间
        TETimeSyncUtil.autoUpdateAutoSyncMo();

        // shutdown lets queued workers finish but does not wait for them. run returns, and the
        // next-sync update happens, whatever the device results are.
        taskExecuteThreadPool.shutdown();
    }

    /**
     * Collects the devID of each stored PtnTimeSyncNe record, in query order, including
     * duplicates.
     */
    private List<Integer> getAutoSyncNEList(){
        List<Integer> neids = new ArrayList<Integer>();

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<PtnTimeSyncNe> mos;

        try {
            mos = dao.queryAll(PtnTimeSyncNe.class);
            if (!CollectionUtils.isEmpty(mos)) {
                for (PtnTimeSyncNe mo : mos) {
                    neids.add(mo.getDevID());
                }
            }
        } catch (VMFException e) {
            // The exception is logged but not rethrown, so the caller gets whatever IDs were
            // collected, normally none.
            logger.error("Fail to query PtnTimeSyncNe");
        }

        return neids;
    }

    /**
     * One instance per device. It carries the device ID and the shared time string into the pool.
     */
    class SyncNETimeThread implements Runnable
    {
        private int devID;
        private String nmTime;

        @Override
        public void run() {
            this.doSyncDevTime(devID, nmTime);
        }

        /**
         * Starts at 0. A thrown VMFException sets its code. A nonzero ErrorInfo code for the
         * action then overrides it. Example: an exception with code 5 and an ErrorInfo code of 7
         * gives 7.
         */
        public int doSyncDevTime(int devID,String nmTime) {
            int errorCode = 0;

            //set dev time
            ActionSchemaTranslatorContext actionContext;
            TEDevTime_Action sTime = new TEDevTime_Action();
            sTime.setDevID(devID);
            sTime.setDevDateTime(nmTime);
            IMOService moService = new DefaultMOService();
            actionContext = new ActionSchemaTranslatorContext(devID);
            actionContext.addAction(FeatureName.TM, sTime);
            moService.addActionJob(actionContext);

            try {
                moService.execute();
            } catch (VMFException e) {
                logger.error("[SyncDevTime]SetSynNEDateTimeAction error!neid is:{},exception is:{}", new Object[]{Integer.valueOf(devID), e});
                errorCode = e.getErrorCode();
            }

            // The error info is read even after an exception, so a device-side code can still
            // replace the exception's code.
            ErrorInfo errInfo = moService.getErrorInfo(sTime);

            if (null != errInfo && 0 != errInfo.getErrorCode()) {
                logger.info("[SyncDevTime]SetSynNEDateTimeAction error!neid is:{},errcode is:{}", new Object[]{Integer.valueOf(devID), Integer.valueOf(errInfo.getErrorCode())});
                errorCode = errInfo.getErrorCode();
            }

            return errorCode;
        }

        public SyncNETimeThread(int devID,String  nmTime){
            this.devID = devID;
            this.nmTime = nmTime;
        }
    }
}
