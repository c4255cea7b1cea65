/*
 * Reads heartbeat plans from the database service and converts each one into the ASN plan record,
 * encoding its string fields as UTF-8. A planId of 0 returns all plans; any other value returns
 * the plan with that id. The database result code goes into result.retCode, and isSuccess is set
 * true on every path, so callers must check retCode. A nonzero code or an empty result returns
 * early and leaves heartBeatPlanList unassigned. The handler always returns 0.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHeartBeatPlan;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHeartBeatPlanList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineQueryHbPlanReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineQueryHbPlanRsp;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatPlanPO;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 心跳E2E查询 处理器类
 */
public class TEHbGroupE2EQueryPlanHandler {
    /**
     * handleRequest
     *
     * @param req  请求
     * @param rsp  响应
     * @param tm   TaskMgr
     * @param info TETaskInfo
     * @return 处理结果
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        // 入参转为java的封装类
        TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryPlanHandler begin !");
        AsnMarineQueryHbPlanReq cReq = (AsnMarineQueryHbPlanReq) req;
        AsnMarineQueryHbPlanRsp cRsp = (AsnMarineQueryHbPlanRsp) rsp;
        List<TEHeartBeatPlanPO> hbPlanList =  new ArrayList<>();
        // 构造参数
        // 心跳计划ID
        int planId = cReq.planId.intValue();
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        // Both branches below overwrite this value, so -1 never reaches the response.
        int result = -1;
        // 0 is the "all plans" selector, not a plan id.
        if (planId == 0) {
            result = dataBaseService.queryAllHbPlan(hbPlanList);
        } else {
            result = dataBaseService.queryHbPlanByPlanId(planId,hbPlanList);
        }

        AsnSingleReturn singleRtn = cRsp.result;
        // isSuccess is true even when the query fails; only retCode tells success from failure.
        singleRtn.isSuccess = true;
        singleRtn.retCode = BigInteger.valueOf(result);
        // For example, a query returning code 3 yields retCode 3 with no plan list.
        if (0 != result) {
            TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryPlanHandler: Query hbPlan result from database " +
                "failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryPlanHandler end !");
            return 0;
        }
        // A successful query with no rows still reports retCode 0 but leaves the plan list unset.
        if (hbPlanList.isEmpty()) {
            TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryPlanHandler: Query hbPlan result is null!");
            TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryPlanHandler end !");
            return 0;
        }
        AsnMarineHeartBeatPlanList asnHbPlanList = new AsnMarineHeartBeatPlanList();
        for (TEHeartBeatPlanPO ruPo : hbPlanList) {
            AsnMarineHeartBeatPlan asnHbPlanInfo = new AsnMarineHeartBeatPlan();
            // Numeric fields are wrapped as BigInteger, and text fields become UTF-8 byte arrays.
            asnHbPlanInfo.planId = BigInteger.valueOf(ruPo.getPlanId());
            // getBytes is called directly, so a null name, start time or content in a stored plan
            // throws NullPointerException.
            asnHbPlanInfo.planName = (ruPo.getPlanName()).getBytes(StandardCharsets.UTF_8);
            asnHbPlanInfo.testPeriod = BigInteger.valueOf(ruPo.getTestPeriod());
            asnHbPlanInfo.testStartTime = (ruPo.getTestStartTime()).getBytes(StandardCharsets.UTF_8);
            asnHbPlanInfo.content = (ruPo.getContent()).getBytes(StandardCharsets.UTF_8);
            asnHbPlanList.add(asnHbPlanInfo);
        }
        cRsp.heartBeatPlanList = asnHbPlanList;
        TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryPlanHandler: Query hbPlan result is successfule!");
        TELogFactory.getNormalLogger().info("TEHbGroupE2EQueryPlanHandler end !");
        return 0;
    }
}
