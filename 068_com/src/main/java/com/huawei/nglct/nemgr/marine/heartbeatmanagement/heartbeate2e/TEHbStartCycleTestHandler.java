/*
 * Answers a request to start periodic heartbeat testing, and refuses it when any stored plan
 * already has a nonzero test period. It reads every plan through the database service. Only if no
 * plan is in a period does it hand the request to the shared cycle-test task instance, which
 * returns a plan id; a nonzero id is written into the response as a failure.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestRsp;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatPlanPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 该类主要开始周期测试
 *
 */
public class TEHbStartCycleTestHandler {

    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    /**
     * 全局唯一对象在启动时初始化
     */
    private static volatile TEHbStartCycleTestHandler instance = new TEHbStartCycleTestHandler();

    public static TEHbStartCycleTestHandler getInstance() {
        return instance;
    }

    /**
     * 若已有计划在进行周期测试则返回失败，否则启动周期测试任务
     *
     * @param req
     * @param rsp
     * @param tm
     * @param info
     * @return
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        LOGGER.info("TEHbStartCycleTestHandler handleRequest begin!");
        AsnMarineStartHbTestRsp cRsp = (AsnMarineStartHbTestRsp) rsp;
        AsnMarineStartHbTestReq cReq = (AsnMarineStartHbTestReq) req;
        // The period requested by the client, passed on unchanged to the cycle-test task.
        BigInteger period = cReq.period;
        boolean isPlanTesting = false; // 是否有计划正在进行周期测试
        List<TEHeartBeatPlanPO> planList = new ArrayList<>();
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        // Fills planList with every stored heartbeat plan, using a fresh service object per
        // request.
        dataBaseService.queryAllHbPlan(planList);
        for (TEHeartBeatPlanPO hbPlanPO : planList) {
            // 调度中是否有周期在测试
            if (hbPlanPO.getTestPeriod() == 0) {
                continue;
            }
            cRsp.result.isSuccess = false;
            cRsp.isPeriodicTesting = true;
            cRsp.testingPlanId = BigInteger.valueOf((long) hbPlanPO.getPlanId());
            isPlanTesting = true;
            break;
        }
        if (!isPlanTesting) {
            int testingPlanId = TEHbCycleTestTaskInstance.getInstance()
                    .handleSynTimeTask(req, rsp, tm, info, period);
            // A nonzero id means the task did not start. isPeriodicTesting stays false to tell
            // this case apart from the busy case above.
            if (testingPlanId != 0) {
                cRsp.result.isSuccess = false;
                cRsp.isPeriodicTesting = false;
                cRsp.testingPlanId = BigInteger.valueOf((long) testingPlanId);
                LOGGER.info("TEHbStartCycleTestHandler handleSynTimeTask failed! testingPlanId -->{}",
                        testingPlanId);
            }
        }

        // Always 0; success or failure is carried only in the response.
        return 0;
    }

}
