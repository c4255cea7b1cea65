/*
 * Routes task-manager messages for line-monitoring tests to handler classes, one handler class per
 * operation. Each public method carries a TETaskDes annotation with taskmgrID 1 and its own
 * command code. It builds a new handler, passes req, rsp, tm and info through, and returns the
 * handler's int result unchanged. A fresh handler per call means no state carries over between
 * requests, and the dispatcher has no fields of its own. Only the sync-test-data entry checks user
 * rights at this level.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetCheckCommReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetCheckCommRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetMidResultReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetMidResultRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetRefreshTypeReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetRefreshTypeRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetSmoothFilterStatusReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetSmoothFilterStatusRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineQueryLineStateReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineQueryLineStateRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineQueryTestParamOOSReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineQueryTestParamOOSRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetCheckCommReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetCheckCommRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetRefreshTypeReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetRefreshTypeRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetSmoothFilterStatusReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetSmoothFilterStatusRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetTestParamOOSReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetTestParamOOSRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineStartTestReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineStartTestRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineStopTestReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineStopTestRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSyncTestDataReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSyncTestDataRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnQueryTestParamReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnQueryTestParamRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnSetTestParamReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnSetTestParamRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

/**
 * Holds no fields, so calls running at the same time on one instance share nothing through it.
 */
public class TESLMETestMgrTask {

    public TESLMETestMgrTask() {
    }

    /**
     * Line-state query: no rights check here, and the request goes straight to a fresh
     * TESLMETestGetLineStateHandler.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179471, detailMsgFlag = 1)
    public int onGetLineState(AsnMarineQueryLineStateReq req, AsnMarineQueryLineStateRsp rsp, TaskMgr tm, TETaskInfo info) {

        TESLMETestGetLineStateHandler handler = new TESLMETestGetLineStateHandler();
        return handler.handleRequest(req, rsp, tm, info);

    }

    @TETaskDes(taskmgrID = 1, cmdCode = 2179475, detailMsgFlag = 1)
    public int onSyncTestData(AsnMarineSyncTestDataReq req, AsnMarineSyncTestDataRsp rsp, TaskMgr tm, TETaskInfo info) {
        
        /*添加权限校验*/
        int cmdID = info.getMsgHead().cmdCode;
        // The code checked comes from the incoming message head rather than the constant in the
        // annotation. When checkRight returns false, rsp is filled by setDefaultAsnValue and 0 is
        // returned, so the sync handler is never created on that path.
        if(false == TESecurityVerifyUtil.checkRight(req.neID, req.userID, cmdID, rsp.result)) {
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        
        // TESLMETestSyncTestDataHandler does no rights check of its own, so the check above is the
        // only one on this path.
        TESLMETestSyncTestDataHandler handler = new TESLMETestSyncTestDataHandler();
        return handler.handleRequest(req, rsp, tm, info);

    }

    /**
     * Applying a refresh type and reading it back use two different handler classes, which share
     * no state through this dispatcher.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179479, detailMsgFlag = 1)
    public int onApplyRefreshType(AsnMarineSetRefreshTypeReq req, AsnMarineSetRefreshTypeRsp rsp, TaskMgr tm, TETaskInfo info) {

        TESLMETestApplyRefTypeHandler handler = new TESLMETestApplyRefTypeHandler();
        return handler.handleRequest(req, rsp, tm, info);

    }

    @TETaskDes(taskmgrID = 1, cmdCode = 2179697, detailMsgFlag = 1)
    public int onGetRefreshType(AsnMarineGetRefreshTypeReq req, AsnMarineGetRefreshTypeRsp rsp, TaskMgr tm, TETaskInfo info) {

        TESLMTestGetRefTypeHandler handler = new TESLMTestGetRefTypeHandler();
        return handler.handleRequest(req, rsp, tm, info);

    }

    /**
     * The in-service and out-of-service start entries both use the same handler. It picks the
     * device command from req.testMode, not from which of the two entries received the message.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179477, detailMsgFlag = 1)
    public int onStartTestIS(AsnMarineStartTestReq req, AsnMarineStartTestRsp rsp, TaskMgr tm, TETaskInfo info) {

        TESLMETestStartTestHandler handler = new TESLMETestStartTestHandler();
        return handler.handleRequest(req, rsp, tm, info);

    }

    @TETaskDes(taskmgrID = 1, cmdCode = 2179478, detailMsgFlag = 1)
    public int onStartTestOOS(AsnMarineStartTestReq req, AsnMarineStartTestRsp rsp, TaskMgr tm, TETaskInfo info) {

        TESLMETestStartTestHandler handler = new TESLMETestStartTestHandler();
        return handler.handleRequest(req, rsp, tm, info);

    }

    @TETaskDes(taskmgrID = 1, cmdCode = 2179667, detailMsgFlag = 1)
    public int onStopTestIS(AsnMarineStopTestReq req, AsnMarineStopTestRsp rsp, TaskMgr tm, TETaskInfo info) {

        TESLMETestStopTestHandler handler = new TESLMETestStopTestHandler();
        // The three stop entries differ only in the code passed as the last argument: 2555995
        // here, 2556000 for the cycle stop and 2556036 for the OOS stop. For this entry and
        // onStopTestOOS, that value differs from the code in the method's own annotation.
        return handler.handleRequest(req, rsp, tm, info, 2555995);

    }
    
    //停止周期测试业务接口命令字
    @TETaskDes(taskmgrID = 1, cmdCode = 2556000, detailMsgFlag = 1)
    public int onStopCycleTest(AsnMarineStopTestReq req, AsnMarineStopTestRsp rsp, TaskMgr tm, TETaskInfo info) {

        // Here the extra code is the same value as this method's annotated command code.
        TESLMETestStopTestHandler handler = new TESLMETestStopTestHandler();
        return handler.handleRequest(req, rsp, tm, info, 2556000);

    }
    
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2179668, detailMsgFlag = 1)
    public int onStopTestOOS(AsnMarineStopTestReq req, AsnMarineStopTestRsp rsp, TaskMgr tm, TETaskInfo info) {

        TESLMETestStopTestHandler handler = new TESLMETestStopTestHandler();
        return handler.handleRequest(req, rsp, tm, info, 2556036);

    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2556002, detailMsgFlag = 1)
    public int onQueryTestParam(AsnQueryTestParamReq req, AsnQueryTestParamRsp rsp,
            TaskMgr tm, TETaskInfo info) {

        TESLMQueryTestParamHandler handler = new TESLMQueryTestParamHandler();
        // Parameter query and set entries do no checking of their own, so any validation of
        // parameter values happens in the handlers.
        return handler.handleRequest(req, rsp, tm, info);

    }

    
    @TETaskDes(taskmgrID = 1, cmdCode = 2556001, detailMsgFlag = 1)
    public int onSetTestParam(AsnSetTestParamReq req, AsnSetTestParamRsp rsp, TaskMgr tm, TETaskInfo info) {
        TESLMTestSetTestParamHandler set = new TESLMTestSetTestParamHandler();
        return set.handleRequest(req, rsp, tm, info);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2179691, detailMsgFlag = 1)
    public int onQueryTestParamOOS(AsnMarineQueryTestParamOOSReq req,
            AsnMarineQueryTestParamOOSRsp rsp, TaskMgr tm, TETaskInfo info) {
        TESLMQueryTestParamOOSHandler set = new TESLMQueryTestParamOOSHandler();
        // The OOS-named query and set use their own request types and handlers, separate from the
        // plain test-parameter pair above.
        return set.handleRequest(req, rsp, tm, info);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2179685, detailMsgFlag = 1)
    public int onSetTestParamOOS(AsnMarineSetTestParamOOSReq req,
         AsnMarineSetTestParamOOSRsp rsp, TaskMgr tm, TETaskInfo info) {
        TESLMTestSetTestParamOOSHandler set = new TESLMTestSetTestParamOOSHandler();
        return set.handleRequest(req, rsp, tm, info);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2179699, detailMsgFlag = 1)
    public int onGetMidResult(AsnMarineGetMidResultReq req, AsnMarineGetMidResultRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        TESLMTestGetMidResultHandler set = new TESLMTestGetMidResultHandler();
        // Returns the handler's code as it is; this dispatcher never inspects rsp after the call.
        return set.handleRequest(req, rsp, tm, info);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2179781, detailMsgFlag = 1)
    public int onGetCheckComm(AsnMarineGetCheckCommReq req, AsnMarineGetCheckCommRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        // The check-communication get and set pair follow the same pass-through pattern as the
        // smooth-filter pair below.
        TESLMTestGetCheckCommuStatusHandler set = new TESLMTestGetCheckCommuStatusHandler();
        return set.handleRequest(req, rsp, tm, info);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2179782, detailMsgFlag = 1)
    public int onSetCheckComm(AsnMarineSetCheckCommReq req, AsnMarineSetCheckCommRsp rsp,
            TaskMgr tm, TETaskInfo info) {
        TESLMTestSetCheckCommuStatusHandler set = new TESLMTestSetCheckCommuStatusHandler();
        return set.handleRequest(req, rsp, tm, info);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2179783, detailMsgFlag = 1)
    public int onGetSmoothFilter(AsnMarineGetSmoothFilterStatusReq req,
            AsnMarineGetSmoothFilterStatusRsp rsp, TaskMgr tm, TETaskInfo info) {
        TESLMTestGetSmoothFilterStatusHandler set =
                new TESLMTestGetSmoothFilterStatusHandler();
        return set.handleRequest(req, rsp, tm, info);
    }
    
    @TETaskDes(taskmgrID = 1, cmdCode = 2179784, detailMsgFlag = 1)
    public int onSetSmoothFilter(AsnMarineSetSmoothFilterStatusReq req,
            AsnMarineSetSmoothFilterStatusRsp rsp, TaskMgr tm, TETaskInfo info) {
        TESLMTestSetSmoothFilterStatusHandler set =
                new TESLMTestSetSmoothFilterStatusHandler();
        // Like every entry here, this builds a new handler per call, so per-request fields inside
        // a handler are not shared between messages.
        return set.handleRequest(req, rsp, tm, info);
    }

}
