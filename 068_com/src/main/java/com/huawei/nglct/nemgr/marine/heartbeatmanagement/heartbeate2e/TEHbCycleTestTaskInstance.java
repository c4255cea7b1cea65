/*
 * Runs periodic heartbeat tests and keeps a per-task-id registry of Timer objects and their
 * periods. handleSynTimeTask runs the start-test handler once. If that run succeeds, it stores the
 * period and start time on the plan row, notifies the client, and schedules the same request to
 * repeat on a single-thread scheduled executor. The executor is replaced if it has been shut down.
 * The two registry maps are kept in step by addInstance and removeInstanceById, and
 * handleSynTimeTask never touches them. clearCycleDataBase resets the first stored plan that has a
 * positive period and sends a STOP notice for it.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSendHbMessageNtfToC;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEHbASNCommand;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatPlanPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruct;

/**
 * 心跳周期测试任务管理类
 */
public final class TEHbCycleTestTaskInstance {
    /**
     * Created lazily by getInstance under the class lock, so every caller shares one registry and
     * one executor.
     */
    private static TEHbCycleTestTaskInstance instance;

    /**
     * Keyed by the same task id as cycleMap; addInstance and removeInstanceById always update both
     * maps together.
     */
    private final Map<String, Timer> taskInstanceMap;

    private final Map<String, Integer> cycleMap;

    /**
     * Not final because handleSynTimeTask swaps in a new executor once this one is shut down. A
     * reference taken earlier from the getter keeps pointing at the old executor.
     */
    private ScheduledExecutorService cycleTestThreadPool;

    private TEHbCycleTestTaskInstance() {

        taskInstanceMap = new HashMap<>();
        cycleMap = new HashMap<>();
        cycleTestThreadPool = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * 获取周期测试线程池
     *
     * @return ScheduledExecutorService
     */
    public ScheduledExecutorService getCycleTestThreadPool() {
        return this.cycleTestThreadPool;
    }

    /**
     * 获取TEHbCycleTestTaskInstance对象
     *
     * @return 对象引用
     */
    public static synchronized TEHbCycleTestTaskInstance getInstance() {
        if (null == instance) {
            instance = new TEHbCycleTestTaskInstance();
        }
        return instance;
    }

    /**
     * 获取指定任务
     *
     * @param id taskId
     * @return Timer
     */
    public Timer getTaskInstanceById(String id) {
        return taskInstanceMap.get(id);
    }

    /**
     * 获取指定任务的周期
     *
     * @param id taskId
     * @return 周期
     */
    public int getTaskCycleById(String id) {
        // The id must have been added first: a missing id yields null, and unboxing it to int
        // throws NullPointerException.
        return cycleMap.get(id);
    }

    /**
     * 添加任务
     *
     * @param id     taskId
     * @param ins    Timer
     * @param period 周期
     */
    public void addInstance(String id, Timer ins, int period) {
        taskInstanceMap.put(id, ins);
        cycleMap.put(id, period);
    }

    /**
     * 删除任务
     *
     * @param id id
     */
    public void removeInstanceById(String id) {
        taskInstanceMap.remove(id);
        cycleMap.remove(id);
    }

    /**
     * 处理同步时间任务
     *
     * @param req      request
     * @param rsp      response
     * @param tm       taskMgr
     * @param info     taskInfo
     * @param interval period
     * @return int
     */
    public int handleSynTimeTask(final FStruct req, final FStruct rsp, final TaskMgr tm, final TETaskInfo info,
                                 final BigInteger interval) {
        // This first run happens immediately, and its response alone decides whether a cycle is
        // scheduled.
        TEHbStartTestHandler.getInstance().handleRequest(req, rsp, tm, info);

        boolean isSuccess = ((AsnMarineStartHbTestRsp) rsp).result.isSuccess;

        if (isSuccess) {
            long testStartTime = new GregorianCalendar().getTimeInMillis();
            updateDataBase(((AsnMarineStartHbTestReq) req), interval, testStartTime);

            // Each cycle reuses the same req and rsp objects, so every run overwrites rsp. The
            // database is updated after every run whatever the result.
            Runnable cycleTestRunnable = () -> {
                TEHbStartTestHandler.getInstance().handleRequest(req, rsp, tm, info);
                long cycleTestStartTime = new GregorianCalendar().getTimeInMillis();
                updateDataBase(((AsnMarineStartHbTestReq) req), interval, cycleTestStartTime);
            };

            int type = 5;
            // The plan id comes from the first group in the list, so the list must not be empty.
            int planId = ((AsnMarineHbGroup) ((AsnMarineStartHbTestReq) req).heartBeatGroupList.get(0)).planId
                    .intValue();
            int groupId = 0;
            String periodValue = interval.toString();
            AsnSendHbMessageNtfToC asnMessage = new AsnSendHbMessageNtfToC(
                    type, planId, groupId, periodValue);
            TEHbASNCommand.sendHbMessageToClient(asnMessage);

            // The interval is read as minutes. For example, an interval of 15 gives a first repeat
            // 15 minutes from now and then one every 15 minutes. A zero interval makes
            // scheduleAtFixedRate throw IllegalArgumentException after the database update and
            // notice have already happened.
            long cycle = interval.longValue();
            if (cycleTestThreadPool.isShutdown()) {
                cycleTestThreadPool = Executors.newSingleThreadScheduledExecutor();
            }
            cycleTestThreadPool.scheduleAtFixedRate(cycleTestRunnable, cycle, cycle, TimeUnit.MINUTES);
        }

        // Returns the plan id from the last response written into rsp, whether or not a cycle was
        // scheduled.
        return ((AsnMarineStartHbTestRsp) rsp).testingPlanId.intValue();
    }

    /**
     * 更新数据库周期测试任务标志和测试起始时间
     *
     * @param req           启动心跳测试请求
     * @param interval      IDL消息uint32数据类型的值
     * @param testStartTime 测试开始时间
     */
    public void updateDataBase(AsnMarineStartHbTestReq req, BigInteger interval, long testStartTime) {
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        List<TEHeartBeatPlanPO> hbPlanList = new ArrayList<>();
        int planId = ((AsnMarineHbGroup) req.heartBeatGroupList.get(0)).planId.intValue();
        // The query fills hbPlanList, and get(0) requires at least one plan with this id.
        dataBaseService.queryHbPlanByPlanId(planId, hbPlanList);
        TEHeartBeatPlanPO hbPlanPO = hbPlanList.get(0);
        hbPlanPO.setTestPeriod(interval.intValue());
        // The start time is stored as a decimal string of epoch milliseconds.
        hbPlanPO.setTestStartTime(String.valueOf(testStartTime));
        dataBaseService.updateHbPlanInfo(hbPlanPO);
    }

    /**
     * 清除数据库中之前配置的周期性测试和开始测试时间
     */
    public void clearCycleDataBase() {
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        List<TEHeartBeatPlanPO> hbPlanList = new ArrayList<>();

        // 查询心跳报文计划
        dataBaseService.queryAllHbPlan(hbPlanList);
        for (TEHeartBeatPlanPO ruPo : hbPlanList) {
            // A zero or negative period means no cycle is configured, so the plan is left
            // untouched.
            if (ruPo.getTestPeriod() <= 0) {
                continue;
            }
            ruPo.setTestPeriod(0);
            ruPo.setTestStartTime("0");

            dataBaseService.updateHbPlanInfo(ruPo);

            int type = 2;
            int planId = ruPo.getPlanId();
            int lineId = 0;
            String value = "STOP";
            AsnSendHbMessageNtfToC asnMessage = new AsnSendHbMessageNtfToC(
                    type, planId, lineId, value);
            TEHbASNCommand.sendHbMessageToClient(asnMessage);
            // The loop stops after the first plan with a positive period, so each call resets at
            // most one plan and sends at most one STOP notice.
            break;
        }
    }

}
