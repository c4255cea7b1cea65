/*
 * Runs a three-step bandwidth adjustment of electrical cross-connects across the network elements
 * named in a request: reserve, start, then finish, with a cancel back to the old state or forward
 * to the target state when a step fails. After a successful reserve, each element ID is entered
 * with the placeholder NE_RET_INIT in a static map keyed by adjustment ID. The shared notice
 * handler fills in each element's result through reportNeAdjustEvt. The task polls that map until
 * every awaited element has reported or the wait runs out, then chooses finish or cancel; the
 * event listener is added when the first adjustment enters the map and removed when the last one
 * leaves.
 */
package com.huawei.nglct.nemgr.ngwdm.excotnp.impl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.adj.TEAdjNoticeHandler;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.adj.TEPExcAdjustServiceHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 电交叉带宽调整任务：预留、启动、完成或取消调整
 */
public class TEPExcAdjustTask {
    public static final int TECMDCODE_WDM_OTNP_EXC_RESERVE = 11546241;

    public static final int TECMDCODE_WDM_OTNP_EXC_START = 2888898;
    public static final int TECMDCODE_WDM_OTNP_EXC_FINISH = 2888899;
    public static final int TECMDCODE_WDM_OTNP_EXC_CANCEL = 2888900;
    /**
     * Placeholder meaning an element has not reported its adjustment event yet; any other value is
     * that element's reported result code, and 0 counts as success.
     */
    public static final int NE_RET_INIT = -1;

    private static final int TEN = 10;
    private static final int SLEEP_TIME = 2000;
    private static final Logger LOG = LoggerFactory.getLogger(TEPExcAdjustTask.class);
    private static final int CANCEL_DIR_BACK = 0;
    private static final int CANCEL_DIR_FORWARD = 1;
    /**
     * Maps adjustment ID to a map of element ID to result. It is always used inside a block
     * synchronized on itself, so registration, reporting and polling see one consistent view, and
     * its emptiness decides when the listener is added or removed.
     */
    private static final Map<Integer, Map<Integer, Integer>> ADJUST_TASK_COUNT_MAP = new ConcurrentHashMap<>();
    private static TEAdjNoticeHandler noticeHandler = new TEAdjNoticeHandler();

    /**
     * Built once from the first element of the first successful reserve and then shared by all
     * later tasks, so register and unregister always pass the same event operation.
     */
    private static Operation oper;

    /**
     * 备调整入口
     */
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_WDM_OTNP_EXC_RESERVE)
    public void resvOTNPAdjust(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp, Task task) {
        LOG.info("TEPExcAdjustTask  enter");
        TEPExcAdjustServiceHandler rsvAdjust = new TEPExcAdjustServiceHandler(TECMDCODE_WDM_OTNP_EXC_RESERVE);
        rsvAdjust.executeTask(req, rsp);
        // The reserve response carries the adjustment ID as its first object ID. It is read before
        // the result check, so rsp.objID needs an entry even when reserve fails, and the ID then
        // reaches the later handlers inside req.
        int adjID = (Integer) rsp.objID.get(0);
        req.isActived = adjID;
        if (rsp.errorInfo.result == 0) {
            Map<Integer, Integer> neids = new HashMap<Integer, Integer>();
            for (Object object : req.xcList) {
                QAsnOTNXCPair pair = (QAsnOTNXCPair) object;
                neids.put(pair.workXC.neID, NE_RET_INIT);
                if (null == oper) {
                    oper = TECreateObjectFactory.getOperation(pair.workXC.neID, "NSEVT_CFG_ADJUST_PXC_BAND");
                }
            }
            // 注册qx事件注册代码
            regTask(adjID, neids);

            // Start results go into a separate response, so rsp keeps the reserve result until one
            // of the branches below overwrites it.
            QAsnCreateOTNXCRsp rspStart = new QAsnCreateOTNXCRsp();
            TEPExcAdjustServiceHandler startAdjust = new TEPExcAdjustServiceHandler(TECMDCODE_WDM_OTNP_EXC_START);
            startAdjust.executeTask(req, rspStart);
            if (rsp.errorInfo.errList == null) {
                rsp.errorInfo.errList = new QAsnErrInfoList();
            }
            // This start result skips the event wait and rolls straight back to the old state,
            // reporting the start result to the caller.
            if (rspStart.errorInfo.result == 1090650122) {
                rsp.errorInfo.result = rspStart.errorInfo.result;
                cancelToOld(req, rsp);
            } else if (rspStart.errorInfo.result == 1090650121) {
                if (checkEventAndProceed(rspStart, adjID)) {
                    cancelToObjective(req, rsp);
                } else {
                    // 调整失败，回退
                    rsp.errorInfo.result = rspStart.errorInfo.result;
                    cancelToOld(req, rsp);
                }
            } else if (!checkEventAndProceed(rspStart, adjID)) {
                cancelToObjective(req, rsp);
            } else {
                TEPExcAdjustServiceHandler finishAdjust = new TEPExcAdjustServiceHandler(TECMDCODE_WDM_OTNP_EXC_FINISH);
                QAsnCreateOTNXCRsp rspFinish = new QAsnCreateOTNXCRsp();
                finishAdjust.executeTask(req, rspFinish);
                rsp.errorInfo.result = rspFinish.errorInfo.result;
                addErrInfo(rsp.errorInfo.errList, rspFinish.errorInfo.errList);
            }
            addErrInfo(rsp.errorInfo.errList, rspStart.errorInfo.errList);
            unregTask(adjID);
        } else if (rsp.errorInfo.result != 1090646019) { // 非通信失败时执行取消
            cancelToOld(req, rsp);
        }
        LOG.info("TEPExcAdjustTask exit");
    }

    private void cancelToOld(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp) {
        cancel(req, rsp, CANCEL_DIR_BACK);
    }

    private void cancelToObjective(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp) {
        cancel(req, rsp, CANCEL_DIR_FORWARD);
        // This fixed code replaces whatever result was there, so the caller sees it even when the
        // forward cancel itself succeeded.
        rsp.errorInfo.result = 1092743444;
    }

    private void cancel(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp, int direction) {
        QAsnCreateOTNXCRsp rspCancel = new QAsnCreateOTNXCRsp();
        // The direction reaches the cancel handler through req.atteSetType: 0 rolls back to the
        // old state and 1 moves forward to the target.
        req.atteSetType = direction;
        TEPExcAdjustServiceHandler cancelAdjust = new TEPExcAdjustServiceHandler(TECMDCODE_WDM_OTNP_EXC_CANCEL);
        cancelAdjust.executeTask(req, rspCancel);
        if (rsp.errorInfo.errList == null) {
            rsp.errorInfo.errList = new QAsnErrInfoList();
        }
        if (0 != rspCancel.errorInfo.result) {
            addErrInfo(rsp.errorInfo.errList, rspCancel.errorInfo.errList);
        }
    }

    private void regTask(int adjID, Map<Integer, Integer> neids) {
        synchronized (ADJUST_TASK_COUNT_MAP) {
            // The listener is added only for the first entry, so concurrent adjustments share one
            // registration.
            if (ADJUST_TASK_COUNT_MAP.isEmpty()) {
                TENECommMgr.getInstance().registerListener(oper, noticeHandler);
            }
            ADJUST_TASK_COUNT_MAP.put(adjID, neids);
        }
    }

    private void unregTask(int adjID) {
        synchronized (ADJUST_TASK_COUNT_MAP) {
            if (ADJUST_TASK_COUNT_MAP.containsKey(adjID)) {
                ADJUST_TASK_COUNT_MAP.remove(adjID);
            }
            if (ADJUST_TASK_COUNT_MAP.isEmpty()) {
                TENECommMgr.getInstance().unregisterListener(oper, noticeHandler);
            }
        }
    }

    /**
     * Copies the current results into retMap and returns false as soon as any element still holds
     * NE_RET_INIT. retMap builds up across polls, so after the last poll it holds the latest value
     * for every awaited element.
     */
    private boolean checkIfFinished(int adjID, Map<Integer, Integer> retMap) {
        synchronized (ADJUST_TASK_COUNT_MAP) {
            Map<Integer, Integer> neids = ADJUST_TASK_COUNT_MAP.get(adjID);
            retMap.putAll(neids);
            for (Integer ret : neids.values()) {
                if (ret == NE_RET_INIT) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs on the notice handler's thread. A report for an adjustment that is not in the map is
     * logged and dropped, either because it was already unregistered or because it was never
     * registered.
     */
    public static void reportNeAdjustEvt(int adjID, int neID, int ret) {
        synchronized (ADJUST_TASK_COUNT_MAP) {
            if (false == ADJUST_TASK_COUNT_MAP.containsKey(adjID)) {
                LOG.error("adj Event report delayed or canceled by startfailed!adjID:{},neID:{},ret:{}", adjID, neID,
                        ret);
                return;
            }
            ADJUST_TASK_COUNT_MAP.get(adjID).put(neID, ret);
        }
    }

    /**
     * Elements named as failed in the start reply are removed from the wait map, so polling does
     * not wait for events they will not send.
     */
    private void removeStartFailedNe(int adjID, QAsnErrInfoList errList) {
        synchronized (ADJUST_TASK_COUNT_MAP) {
            Map<Integer, Integer> neids = ADJUST_TASK_COUNT_MAP.get(adjID);
            for (Object object : errList) {
                QAsnErrInfo err = (QAsnErrInfo) object;
                neids.remove(err.objID.get(0));
            }
        }
    }

    private boolean checkEventAndProceed(QAsnCreateOTNXCRsp rspStart, int adjID) {
        if (rspStart.errorInfo.errList == null) {
            rspStart.errorInfo.errList = new QAsnErrInfoList();
        }
        if (!rspStart.errorInfo.errList.isEmpty()) {
            removeStartFailedNe(adjID, rspStart.errorInfo.errList);
        }
        Map<Integer, Integer> retMap = new HashMap<Integer, Integer>();
        int count = 0;
        // The pre-increment limits the loop to nine polls, with a 2000 ms sleep after each
        // unfinished one, so the wait is at most about 18 seconds. An interrupted sleep is only
        // logged and polling continues.
        while (++count < TEN) {
            // 所有网元上报？
            if (checkIfFinished(adjID, retMap)) {
                break;
            }
            try {
                Thread.sleep(SLEEP_TIME);
            } catch (InterruptedException e) {
                LOG.error("Thread sleep exception", e);
            }
        }
        if (dealData(rspStart, retMap)) {
            return true;
        }
        rspStart.errorInfo.result = 1090646019;
        return false;
    }

    private boolean dealData(QAsnCreateOTNXCRsp rspStart, Map<Integer, Integer> retMap) {
        QAsnErrInfoList listennerList = new QAsnErrInfoList();
        for (Map.Entry<Integer, Integer> ety : retMap.entrySet()) {
            if (ety.getValue() == 0) {
                // 调整成功
                continue;
            }
            QAsnErrInfo err = new QAsnErrInfo();
            err.objID = new QAsnTinyIntList();
            err.objID.add(ety.getKey());
            // An element that never reported gets 1090646019, the same code for which the reserve
            // branch skips cancelling. For example, with 7→0, 8→-1 and 9→5, element 8 gets
            // 1090646019, element 9 keeps 5, and the method returns false.
            err.errCode = (ety.getValue() == NE_RET_INIT) ? 1090646019 : ety.getValue();
            listennerList.add(err);
        }
        if (listennerList.isEmpty()) {
            rspStart.errorInfo.result = 0;
            return true;
        }
        for (Object object : listennerList) {
            QAsnErrInfo err = (QAsnErrInfo) object;
            rspStart.errorInfo.errList.add(err);
        }
        return false;
    }

    private void addErrInfo(QAsnErrInfoList olderr, QAsnErrInfoList newerr) {
        if (newerr == null) {
            return;
        }
        for (Object object : newerr) {
            olderr.add(object);
        }
    }
}
