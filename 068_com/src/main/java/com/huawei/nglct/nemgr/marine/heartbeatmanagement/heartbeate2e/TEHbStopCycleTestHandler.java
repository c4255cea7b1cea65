/*
 * Stops periodic heartbeat testing. It shuts down the cycle-test thread pool and marks the
 * response successful. It then clears the stored period by passing the request's groups and user
 * to updateDataBase with period and start time 0. Finally it notifies the client with a STOP
 * message for the plan of the first group.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStopHbTestReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStopHbTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnSendHbMessageNtfToC;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEHbASNCommand;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 停止周期测试
 *
 */
public class TEHbStopCycleTestHandler {

    /**
     * Eager singleton shared by all callers.
     */
    private static volatile TEHbStopCycleTestHandler instance = new TEHbStopCycleTestHandler();
    private final static Logger LOGGER = TELogFactory.getNormalLogger();
    protected Datainterface outputData = new Datainterface();
    protected Datainterface inputData;

    public static TEHbStopCycleTestHandler getInstance() {
        return instance;
    }

    /**
     * 消息处理方法
     *
     * @param req
     * @param rsp
     * @param tm
     * @param info
     * @return
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        AsnMarineStopHbTestRsp cRsp = (AsnMarineStopHbTestRsp) rsp;
        //周期测试线程关闭
        TEHbCycleTestTaskInstance.getInstance().getCycleTestThreadPool().shutdown();
        cRsp.result.isSuccess = true;
        cRsp.result.retCode = BigInteger.ZERO;
        AsnMarineStopHbTestReq cReq = (AsnMarineStopHbTestReq) req;
        // A start request is built only as the parameter object that updateDataBase expects,
        // carrying the stop request's groups and user.
        AsnMarineStartHbTestReq req1 = new AsnMarineStartHbTestReq();
        req1.heartBeatGroupList = cReq.heartBeatGroupList;
        req1.userId = cReq.userId;
        //period赋值0,清除数据库中数据
        BigInteger period = BigInteger.ZERO;
        long startTime = 0;
        TEHbCycleTestTaskInstance.getInstance().updateDataBase(req1, period, startTime);
        //周期测试结束时发送消息
        int messageType = 2;
        // The plan id comes from the first group only, so the request must hold at least one group
        // or get(0) throws.
        int planId = ((AsnMarineHbGroup) req1.heartBeatGroupList.get(0)).planId.intValue();
        int lineId = 0;
        String value = "STOP";

        AsnSendHbMessageNtfToC asnMessage = new AsnSendHbMessageNtfToC(messageType, planId, lineId, value);
        TEHbASNCommand.sendHbMessageToClient(asnMessage);
        LOGGER.info(
                "Stop heartbeat, send a message to client: message type:{}, planId:{}, lineId:{}}, value:{}",
                messageType, planId, lineId, value);
        // Always 0; the outcome is carried in the response.
        return 0;
    }
}
