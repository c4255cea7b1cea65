/*
 * Runs background refresh jobs for single devices on one shared pool of five threads with a queue
 * bound of 5000, created together with the singleton on the first getInstance call. Each job first
 * replaces the device's IP in cache and database when the cached IP equals four "255" parts joined
 * by StringUtil.concatStringWithDot. It then compares the device's serial number with the
 * management-side record and moves the NE's cSyncState flag between four values. addNode only
 * queues a job and returns, so jobs for different devices run concurrently.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.devmgr.TEGetNonGatewayNeIPBean;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TERefreshNEIPThreadPool {
    private static final int THREAD_NUM = 5;
    private static final int WAITTING_SIZE = 5000;
    private static final Logger logger = LoggerFactory.getLogger(TERefreshNEIPThreadPool.class);

    private final ExecutorService taskExecuteThreadPool = VMFSchedulerFactory.createExecutorServiceWithBoundQueue(
            TERefreshNEIPThreadPool.class, THREAD_NUM, WAITTING_SIZE);

    private static TERefreshNEIPThreadPool instance = null;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance and one pool.
     */
    public static synchronized TERefreshNEIPThreadPool getInstance() {
        if (instance == null) {
            instance = new TERefreshNEIPThreadPool();
        }

        return instance;
    }

    /**
     * Returns without waiting; each call queues an independent job, so a devid submitted twice is
     * processed twice.
     */
    public void addNode(int devid) {
        WorkMan job = new WorkMan(devid);
        taskExecuteThreadPool.submit(job);
    }

    private TERefreshNEIPThreadPool() {

    }

    /**
     * One job per device ID; the serial-number check runs after the IP refresh whether or not the
     * refresh changed anything.
     */
    class WorkMan implements Runnable {

        private int neid = 0;

        public WorkMan(int devID) {
            this.neid = devID;
        }

        @Override
        public void run() {
            RefreshNEIP(neid);
            CheckCurFlowID(neid);
        }

        private void RefreshNEIP(int neid) {
            DevSysInfo devCache = TEDeviceCache.getInstance().getDevice(neid);
            // A null answer from getNeIP leaves cache and database untouched.
            if (devCache != null && StringUtil.concatStringWithDot("255", "255", "255", "255").equals(devCache.getDevIP())) {
                String realIp = TEGetNonGatewayNeIPBean.getInstance().getNeIP(neid);
                if (realIp != null) {
                    // The cached object is updated before the NE is saved; device info and the
                    // change notice follow only when save succeeds.
                    devCache.setDevIP(realIp);
                    TETransNE transNe = TEServiceFactory.getTENEListIF().getNE(neid);
                    if (transNe != null) {
                        transNe.startModify();
                        transNe.setDevIP(realIp);
                        Result<Object> ret = transNe.save();
                        if (ret.isSucess()) {
                            BaseOper.updateDevInfo(devCache);
                            List<String> ipChange = new ArrayList<String>();
                            Context ctx = new Context();
                            ipChange.add("devIP");
                            // The change record lists only "devIP", so listeners learn that this
                            // single attribute changed.
                            ctx.addChangeRecord(DevSysInfo.class).addModify(devCache, ipChange);
                            MOChangePublisher.getInstance().notifyChanges(ctx);
                        }
                    }
                }
            }
        }

        /**
         * The four cSyncState values that CheckCurFlowID moves between; the switch below matches
         * on these exact strings.
         */
        private static final String HAS_SYNC_STATE = "0";
        private static final String NOT_SYNC_STATE_VRP = "1";
        private static final String NOT_SYNC_STATE_USP = "2";
        private static final String NOT_SYNC_BOTH = "3";

        private static final String SYNC_STATE_FLAG = "cSyncState";

        /**
         * Compares the device's current serial number with the management-side record and updates
         * cSyncState. A failed or null query on either side, or a missing NE, is logged and ends
         * the check.
         */
        private void CheckCurFlowID(int devID) {
            DataSyncSNNode devSyncInfo = null;

            logger.debug("NE_LOGIN_STATUS_EVENT CheckCurFlowID begin....");

            try {
                devSyncInfo = SerialNumMgr.querySerialNumFromNE(devID);
            } catch (VMFException e1) {
                String errMsg = "NE_LOGIN_STATUS_EVENT Query serial num failed from NE :" + devID;
                logger.error(errMsg, e1);
            }

            if (devSyncInfo == null) {
                logger.error("get DataSyncSNNode object from NE is null");
                return;
            }
            logger.debug("NE_LOGIN_STATUS_EVENT query  dev curFlowID ok....");

            DataSyncSNNode nmsSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(devID);
            if (nmsSyncNode == null) {
                logger.error("get DataSyncSNNode object from NM is null");
                return;
            }
            // A device serial below the stored management serial sets the management serial to -2
            // and copies in the device serial, so the equality tests below compare against -2.
            // Example: device 5 and stored 8 give 5 versus -2, which are unequal, so state "0"
            // becomes "1".
            if (devSyncInfo.getCurDevSerialNum() < nmsSyncNode.getCurNMSerialNum()) {
                nmsSyncNode.setCurNMSerialNum(-2);
                nmsSyncNode.setCurDevSerialNum(devSyncInfo.getCurDevSerialNum());
                SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(nmsSyncNode);
            }

            TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(devID);
            if (neobj == null) {
                logger.error("can't find ne object:" + devID);
                return;
            }

            Result<String> result = neobj.getDynamicAttr(SYNC_STATE_FLAG);
            if (result.isSucess() && result.getResultObj() != null) {
                // Transitions: "1" to "0" and "3" to "2" when the serials are equal, and "0" to
                // "1" and "2" to "3" when they differ. Other cases keep the state, and an unknown
                // value is only logged.
                switch (result.getResultObj()) {
                    case NOT_SYNC_STATE_VRP:
                        if (devSyncInfo.getCurDevSerialNum() == nmsSyncNode.getCurNMSerialNum()) {
                            neobj.setDynamicAttr(SYNC_STATE_FLAG, HAS_SYNC_STATE);
                        }
                        break;
                    case NOT_SYNC_STATE_USP:
                        if (devSyncInfo.getCurDevSerialNum() != nmsSyncNode.getCurNMSerialNum()) {
                            neobj.setDynamicAttr(SYNC_STATE_FLAG, NOT_SYNC_BOTH);
                        }
                        break;
                    case HAS_SYNC_STATE:
                        if (devSyncInfo.getCurDevSerialNum() != nmsSyncNode.getCurNMSerialNum()) {
                            neobj.setDynamicAttr(SYNC_STATE_FLAG, NOT_SYNC_STATE_VRP);
                        }
                        break;
                    case NOT_SYNC_BOTH:
                        if (devSyncInfo.getCurDevSerialNum() == nmsSyncNode.getCurNMSerialNum()) {
                            neobj.setDynamicAttr(SYNC_STATE_FLAG, NOT_SYNC_STATE_USP);
                        }
                        break;
                    default:
                        logger.error("unknown syncstate save in db for ne:" + devID);
                }
            } else {
                logger.error("query syncstate from DB failed!");
            }
        }
    }
}
