/*
 * Stops heartbeat tests on network elements by running one stop task per board on a thread pool.
 * handleRequest walks the groups in order. For each group it submits a task for every branch
 * station and one for the group's main element, then waits for all of them; the stop counts as
 * successful if any task in any group returns error code 0. handleAfterStop then fills the
 * response, interrupts and clears the start-test thread held by TEHbStartTestHandler, and on
 * success clears timers, marks the plan done and notifies the client. handleStopCurrentGroup does
 * the same fan-out for a single group without building a response.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroupList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStopHbTestReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStopHbTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSendHbMessageNtfToC;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEHbASNCommand;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineTimers;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEHbStopTestHandler {

    /**
     * Pool shape used by both stop paths: 5 core threads and a queue of 30, with extra threads up
     * to 10 only once the queue is full. At most 40 tasks can be pending or running before submit
     * throws RejectedExecutionException.
     */
    private static final int CORE_POOL_SIZE = 5;

    private static final int QUEUE_CAPACITY = 30;

    private static final int MAX_POOL_SIZE = 10;

    /**
     * Idle threads beyond the core size end at once; the unit is seconds, as given at the
     * constructor call.
     */
    private static final int KEEP_ALIVE_TIME = 0;

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    private static TEHbStopTestHandler instance;

    /**
     * Builds the instance on the first call.
     */
    public static TEHbStopTestHandler getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    private static void initInstance() {
        instance = new TEHbStopTestHandler();
    }

    /**
     * 并发停止各心跳组的主控及支路单板测试，任一成功即视为停止成功
     *
     * @param req
     * @param rsp
     * @param tm
     * @param info
     * @return
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        // A fresh pool per request; it is shut down after every task has been waited on.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<>(QUEUE_CAPACITY));
        List<FutureTask<Datainterface>> resultList = new ArrayList<>();
        AsnMarineStopHbTestReq cReq = (AsnMarineStopHbTestReq) req;
        NORMAL_LOGGER.info("Stop Heartbeat handleRequest start");
        String userId = String.valueOf(cReq.userId);
        AsnMarineHbGroupList heartBeatGroupList = cReq.heartBeatGroupList;
        // Stays false unless at least one task, in any group, returns error code 0. For example,
        // two groups whose tasks all fail except one branch in the second group still give true.
        boolean isSuccess = false;
        for (Object obj : heartBeatGroupList) {
            AsnMarineHbGroup asnHeartBeatGroup = (AsnMarineHbGroup) obj;
            int groupId = asnHeartBeatGroup.groupId.intValue();
            int neId = asnHeartBeatGroup.neId.intValue();
            // The same subfunction id is used for the main stop task and the branch stop tasks.
            int sfid = 2182376;
            AsnMarineBranchStationList asnBranchStationList = asnHeartBeatGroup.branchStationList;
            for (Object value : asnBranchStationList) {
                AsnMarineBranchStation branchStation = (AsnMarineBranchStation) value;
                // Each branch task carries the branch's own neId but the group's id as lineid.
                Datainterface branchReqDate = constructStopBranchTestReq(branchStation, groupId);
                // The sender's IP is taken from the incoming message head and passed, together
                // with the user id, to each task.
                FutureTask<Datainterface> branchFutureTask = new FutureTask<>(
                    new StopTask(branchStation.neId.intValue(), getSubFunc(branchStation.neId.intValue(), sfid),
                    branchReqDate, userId, TopoUtility.ipToString(info.getMsgHead().senderProcIP)));
                poolExecutor.submit(branchFutureTask);
                resultList.add(branchFutureTask);
            }
            Datainterface reqData = constructStopTestReq(asnHeartBeatGroup);
            FutureTask<Datainterface> futureTask = new FutureTask<>(
                new StopTask(neId, getSubFunc(neId, sfid), reqData, userId,
                    TopoUtility.ipToString(info.getMsgHead().senderProcIP)));
            poolExecutor.submit(futureTask);
            resultList.add(futureTask);
            // The blocking get on each future makes groups run one after another, while the boards
            // within a group stop concurrently.
            for (FutureTask<Datainterface> result : resultList) {
                try {
                    // Any task reporting 0 sets success; later failures do not reset it.
                    if (Integer.parseInt(result.get().getErrorMessage().getErrorcode()) == 0) {
                        isSuccess = true;
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // An interrupted or failed task is only logged and counts as not successful.
                    NORMAL_LOGGER.warn("FutureTask get Exception !");
                }
            }
            // Cleared so that the next group waits only on its own tasks.
            resultList.clear();
        }
        poolExecutor.shutdown();
        handleAfterStop((AsnMarineStopHbTestRsp) rsp, cReq, isSuccess);
        return 0;
    }

    /**
     * getSubFunc
     *
     * @param branchStationNeId
     * @param sfid
     * @return SubFunc
     */
    private SubFunc getSubFunc(int branchStationNeId, int sfid) {
        SubFunc subFunc = null;
        subFunc = TEMarineUtil.getSubFunc(branchStationNeId, sfid);
        // A null from the lookup is only logged and is handed on to StopTask as it is.
        if (null == subFunc) {
            NORMAL_LOGGER.info("Don't found subfunction description in Functions description file！ sfid= {}", sfid);
        }
        return subFunc;
    }

    /**
     * Sets the response in two steps: first by stopType, then overridden when any stop succeeded.
     * With stopType 1 and one successful task, the result is isSuccess true and retCode 0. With
     * stopType 1 and no success, it stays false with code 58933. Any other stopType is reported as
     * success either way.
     */
    private void handleAfterStop(AsnMarineStopHbTestRsp cRsp, AsnMarineStopHbTestReq cReq, boolean isSuccess) {
        //判断是否是自动心跳
        if (cReq.stopType.intValue() == 1) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(58933L);
        } else {
            cRsp.result.isSuccess = true;
            cRsp.result.retCode = BigInteger.valueOf(0);
            // Interrupts and drops the start-test thread, so that checkIsTesting afterwards sees
            // no test running.
            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                TEHbStartTestHandler.getStartHbTestThread().interrupt();
                TEHbStartTestHandler.setStartHbTestThreadNull();
            }
        }

        if (isSuccess) {
            // Timers are cleared only when a stop actually succeeded.
            TEMarineTimers.clearTimer();
            cRsp.result.isSuccess = true;
            cRsp.result.retCode = BigInteger.valueOf(0);
            //关闭测试线程
            if (TEHbStartTestHandler.getStartHbTestThread() != null) {
                TEHbStartTestHandler.getStartHbTestThread().interrupt();
                TEHbStartTestHandler.setStartHbTestThreadNull();
            }
            //当前计划测试已全部完成的标记变为true
            TEHbNoticeHandler.setPlanTestDoneTrue();
            //清空结果组织，为下一次停止做准备
            TEHbStartTestHandler.getInstance().getHbGroupListWithResult().clear();
            //测试停止时发送消息
            int messageType = 1;
            // Type 1 with an empty value marks a normal stop. The plan id is read from the first
            // group, so at least one group must be present.
            int planId = ((AsnMarineHbGroup) cReq.heartBeatGroupList.get(0)).planId.intValue();
            int lineId = 0;
            String value = "";

            AsnSendHbMessageNtfToC asnMessage = new AsnSendHbMessageNtfToC(messageType, planId, lineId, value);
            TEHbASNCommand.sendHbMessageToClient(asnMessage);
            NORMAL_LOGGER.info("Stop heartbeat, send a message to client: message type:{}, planId:{}, lineId:{}}, value:{}",
                    messageType, planId, lineId, value);
        }
    }

    /**
     * 停止当前心跳组的主控及支路单板测试
     *
     * @param asnHeartBeatGroup
     */
    public void handleStopCurrentGroup(AsnMarineHbGroup asnHeartBeatGroup) {
        int groupId = asnHeartBeatGroup.groupId.intValue();
        int neId = asnHeartBeatGroup.neId.intValue();
        int sfid = 2182376;
        NORMAL_LOGGER.info("Heart beat test stop current hbgroup, groupId : {}", groupId);
        // 支路单板停止心跳测试，取单板的neId
        AsnMarineBranchStationList asnBranchStationList = asnHeartBeatGroup.branchStationList;
        SubFunc subFunc = null;
        // The subfunction is looked up once with the main element's neId and reused for every
        // branch task. All tasks here get a null user and a null IP.
        subFunc = TEMarineUtil.getSubFunc(neId, sfid);
        if (null == subFunc) {
            NORMAL_LOGGER.info("Don't found subfunction description in Functions description file！ sfid ：{} ",
                    sfid);
        }
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<>(QUEUE_CAPACITY));
        List<FutureTask<Datainterface>> resultList = new ArrayList<>();
        // 提交各个单板停止心跳测试任务
        for (Object value : asnBranchStationList) {
            AsnMarineBranchStation branchStation = (AsnMarineBranchStation) value;
            Datainterface branchReqDate = constructStopBranchTestReq(branchStation, groupId);
            FutureTask<Datainterface> branchStationStopTask = new FutureTask<>(new StopTask(branchStation.neId.intValue(),
                    subFunc, branchReqDate, null, null));
            resultList.add(branchStationStopTask);
            poolExecutor.submit(branchStationStopTask);
        }
        // 主控单板停止心跳测试
        Datainterface reqData = constructStopTestReq(asnHeartBeatGroup);
        // The main-control task is submitted but not added to resultList, so only the branch tasks
        // are waited on; shutdown still lets it run to the end.
        FutureTask<Datainterface> stopTask = new FutureTask<>(new StopTask(neId, subFunc, reqData, null, null));
        poolExecutor.submit(stopTask);

        // 等待各单板心跳测试完成
        for (FutureTask<Datainterface> task : resultList) {
            try {
                // Results are not inspected; this only waits for completion.
                task.get();
            } catch (InterruptedException | ExecutionException e) {
                NORMAL_LOGGER.warn("FutureTask get Exception !");
            }
        }
        poolExecutor.shutdown();
    }

    /**
     * 判断是否正在测试
     *
     * @param rsp
     * @return
     */
    public static boolean checkIsTesting(FStruct rsp) {
        // Refuses a stop when no start-test thread exists: it fills the response with a fixed
        // failure code and returns false. True means a test thread is present.
        AsnMarineStopHbTestRsp cRsp = (AsnMarineStopHbTestRsp) rsp;
        //如果测试线程为空，提示操作失败，重复停止
        if (TEHbStartTestHandler.getStartHbTestThread() == null) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615649L);
            return false;
        }
        return true;
    }

    /**
     * Builds a one-row request in which neid is the branch's neId and lineid is the group id. For
     * example, branch 7 in group 3 gives neid 7 and lineid 3.
     */
    private Datainterface constructStopBranchTestReq(AsnMarineBranchStation branchStation, int groupId) {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neid", String.valueOf(branchStation.neId.intValue()));
        rp.addParam(param);
        param = new Param("lineid", String.valueOf(groupId));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    /**
     * Same row shape, but neid is the group's main element.
     */
    private Datainterface constructStopTestReq(AsnMarineHbGroup asnHeartBeatGroup) {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neid", String.valueOf(asnHeartBeatGroup.neId.intValue()));
        rp.addParam(param);
        param = new Param("lineid", String.valueOf(asnHeartBeatGroup.groupId.intValue()));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }

    /**
     * 停止单个网元心跳测试的任务
     *
     */
    static class StopTask implements Callable<Datainterface> {

        private final int neId;
        private final SubFunc subFunc;
        private final Datainterface reqData;
        private final String userId;
        private final String ipAddress;

        StopTask(int neId, SubFunc subFunc, Datainterface reqData, String userId, String ipAddress) {
            this.neId = neId;
            this.subFunc = subFunc;
            this.reqData = reqData;
            this.userId = userId;
            this.ipAddress = ipAddress;
        }

        @Override
        public Datainterface call() throws Exception {
            // A new bean is created per call, so concurrent tasks share no bean instance. An
            // exception from it surfaces as the ExecutionException caught by the waiting code.
            StopHblineTestBean bean = new StopHblineTestBean();
            Datainterface resultData = bean.performBussinessProcess(neId, subFunc, reqData, null, userId, ipAddress);
            return resultData;
        }
    }
}
