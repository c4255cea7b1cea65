/*
 * Routes EXC and SNCP management requests from the task manager to one handler per command. Each
 * public method is registered through @TaskDes under task manager 5 and one command code. On each
 * call it builds a new handler with that same code and passes it the request, the response object
 * and the task. Apart from one constant the class keeps no state, so the methods can run in any
 * order and all the real work happens in the handlers' execute.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8ActiveExcServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8AddBiSncpServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8AddExcServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8AddSncpServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8DeActiveExcServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8DelExcServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8Exc2SncpServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8GetExcAndSncpServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8GetExcPGTypeAndLevelServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8GetExcResServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8GetSncpServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8GetXCOccupiedXCBDServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8QueryExcAndSncpServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8QuerySncpHitlessDelayHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8QuerySncpServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8QuerySncpSwitchServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8SetExcServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8SetOtnLevelServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8SetSncpAttrServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8SetSncpSwitchServiceHandler;
import com.huawei.nglct.nemgr.otn.flayer.exc.TEV8Sncp2ExcServiceHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateSWSNCPReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateSWSNCPRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnEXC2SWSNCPReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnEXC2SWSNCPRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCAvailLevelReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCAvailLevelRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCAvailResReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCAvailResRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetXCOccupiedXCBDReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetXCOccupiedXCBDRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnManageWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnManageWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPSWStateReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPSWStateRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCP2EXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCP2EXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetNGWDMAEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetNGWDMAEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetSWSNCPAttribReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetSWSNCPAttribRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetSWSNCPSWReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSetSWSNCPSWRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMWXCPSetOTNLevelReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMWXCPSetOTNLevelRsp;

/**
 * NG交叉及NGSNCP任务入口，按taskmgr id和cmd code分发给对应处理器
 */

public class TEV8ExcSncpMgrTask {
    private static final int TECMDCODE_WDM_EXC_GET_XCOCCUPYXCBD = 2180895;
    
    /**
     * 获取NG保护类型和级别
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105986)
    public void onGetPGTypeAndLevel(AsnGetWDMEXCAvailLevelReq req, AsnGetWDMEXCAvailLevelRsp res, Task task) {
        // The code given to the handler matches the annotation's cmdCode here and in every method
        // below, so the handler is built with the code it was dispatched under. When one changes,
        // change the other too.
        new  TEV8GetExcPGTypeAndLevelServiceHandler(2105986).execute(req,res,task);
    }

    /**
     * 获取NG资源
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105987)
    public void onGetExcRes(AsnGetWDMEXCAvailResReq req, AsnGetWDMEXCAvailResRsp res, Task task) {
        // A new handler is created for each request, so no handler state carries over from one
        // call to the next.
        new TEV8GetExcResServiceHandler(2105987).execute(req, res, task);
    }

    /**
     * 创建NG
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105988)
    public void onAddExc(AsnCreateWDMEXCReq req, AsnCreateWDMEXCRsp res, Task task) {
        // Creates a single EXC. The SNCP creation methods use their own request types and
        // different codes.
        new TEV8AddExcServiceHandler(2105988).execute(req, res, task);
    }

    /**
     * 创建NGSNCP
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105989)
    public void onAddSncp(AsnCreateSWSNCPReq req, AsnCreateSWSNCPRsp res, Task task) {
        // Uses the same AsnCreateSWSNCPReq/Rsp pair as onAddBiSncp. The command code alone tells
        // them apart, 2105989 here and 2179084 there, and it selects the handler.
        new TEV8AddSncpServiceHandler(2105989).execute(req, res, task);
    }

    /**
     * 设置NG
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2172357)
    public void onSetExc(AsnSetNGWDMAEXCReq req, AsnSetNGWDMAEXCRsp res, Task task) {
        // Uses AsnSetNGWDMAEXCReq rather than the AsnManageWDMEXCReq shared by activate,
        // deactivate and delete.
        new TEV8SetExcServiceHandler(2172357).execute(req, res, task);
    }

    /**
     * 查询NG NGSNCP
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105990)
    public void onGetExcAndSncp(AsnGetWDMEXCReq req, AsnGetWDMEXCRsp res, Task task) {
        // onGetExcAndSncp, onQueryExcAndSncp and onGetSncp all take AsnGetWDMEXCReq and
        // AsnGetWDMEXCRsp. The command code (2105990, 2105991 or 2105997) is the only thing that
        // decides which handler runs.
        new TEV8GetExcAndSncpServiceHandler(2105990).execute(req, res, task);
    }

    /**
     * 查询NG NGSNCP
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105991)
    public void onQueryExcAndSncp(AsnGetWDMEXCReq req, AsnGetWDMEXCRsp res, Task task) {
        // Takes the same types as onGetExcAndSncp but is routed to the query handler under
        // 2105991.
        new TEV8QueryExcAndSncpServiceHandler(2105991).execute(req, res, task);
    }

    /**
     * 激活NG
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105992)
    public void onActiveExc(AsnManageWDMEXCReq req, AsnManageWDMEXCRsp res, Task task) {
        // Activate, deactivate and delete share AsnManageWDMEXCReq/Rsp. Codes 2105992, 2105993 and
        // 2105994 alone decide which operation's handler receives the request.
        new TEV8ActiveExcServiceHandler(2105992).execute(req, res, task);
    }

    /**
     * 去激活NG
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105993)
    public void onDeActiveExc(AsnManageWDMEXCReq req, AsnManageWDMEXCRsp res, Task task) {
        new TEV8DeActiveExcServiceHandler(2105993).execute(req, res, task);
    }

    /**
     * 删除NG
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105994)
    public void onDelExc(AsnManageWDMEXCReq req, AsnManageWDMEXCRsp res, Task task) {
        // Because deletion takes the same request type as activation, the command code is the only
        // thing that keeps a request away from the wrong operation.
        new TEV8DelExcServiceHandler(2105994).execute(req, res, task);
    }

    /**
     * NG转换为NGSNCP
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105995)
    public void onExc2Sncp(AsnEXC2SWSNCPReq req, AsnEXC2SWSNCPRsp res, Task task) {
        // Converts an EXC to an SNCP. The reverse is onSncp2Exc, which has its own request type
        // and code 2105996.
        new TEV8Exc2SncpServiceHandler(2105995).execute(req, res, task);
    }
    
    /**
     * NGSNCP转换为NG
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105996)
    public void onSncp2Exc(AsnSWSNCP2EXCReq req, AsnSWSNCP2EXCRsp res, Task task) {
        new TEV8Sncp2ExcServiceHandler(2105996).execute(req, res, task);
    }
    
    /**
     * 查询NGSNCP
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105997)
    public void onGetSncp(AsnGetWDMEXCReq req, AsnGetWDMEXCRsp res, Task task) {
        // Takes the EXC request type AsnGetWDMEXCReq, not the AsnQuerySWSNCPReq that onQuerySncp
        // uses under 2105998.
        new TEV8GetSncpServiceHandler(2105997).execute(req, res, task);
    }
    
    /**
     * 查询NGSNCP
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105998)
    public void onQuerySncp(AsnQuerySWSNCPReq req, AsnQuerySWSNCPRsp res, Task task) {
        new TEV8QuerySncpServiceHandler(2105998).execute(req, res, task);
    }

    /**
     * 设置NGSNCP属性
     */
    @TaskDes(taskmgrID = 5, cmdCode=2106019)
    public void onSetSncpAttr(AsnSetSWSNCPAttribReq req, AsnSetSWSNCPAttribRsp res, Task task) {
        // Attribute setting uses 2106019. The switch set and switch query methods below use
        // 2106021 and 2106020, so the codes do not follow method order.
        new TEV8SetSncpAttrServiceHandler(2106019).execute(req, res, task);
    }

    /**
     * 设置NGSNCP保护倒换状态
     */
    @TaskDes(taskmgrID = 5, cmdCode=2106021)
    public void onSetSncpSwitch(AsnSetSWSNCPSWReq req, AsnSetSWSNCPSWRsp res, Task task) {
        new TEV8SetSncpSwitchServiceHandler(2106021).execute(req, res, task);
    }

    /**
     * 查询NGSNCP保护倒换状态
     */
    @TaskDes(taskmgrID = 5, cmdCode=2106020)
    public void onQuerySncpSwitch(AsnQuerySWSNCPSWStateReq req, AsnQuerySWSNCPSWStateRsp res, Task task) {
        // Shares AsnQuerySWSNCPSWStateReq/Rsp with onQueryHitlessDelay. Code 2106020 selects the
        // switch-state handler and 2181971 selects the delay handler.
        new TEV8QuerySncpSwitchServiceHandler(2106020).execute(req, res, task);
    }
    
    /**
     * 设置OTN调度级别
     */
    @TaskDes(taskmgrID = 5, cmdCode=2106567)
    public void onSetOtnLevel(AsnWDMWXCPSetOTNLevelReq req, AsnWDMWXCPSetOTNLevelRsp res, Task task) {
        // The OTN level request and response come from the WXCP types rather than the EXC or SNCP
        // ones used above.
        new TEV8SetOtnLevelServiceHandler(2106567).execute(req, res, task);
    }
    
    /**
     * 创建双向NGSNCP
     */
    @TaskDes(taskmgrID = 5, cmdCode=2179084)
    public void onAddBiSncp(AsnCreateSWSNCPReq req, AsnCreateSWSNCPRsp res, Task task) {
        // Creates a bidirectional SNCP with the same types as onAddSncp, reaching a separate
        // handler through code 2179084.
        new TEV8AddBiSncpServiceHandler(2179084).execute(req, res, task);
    }

    /**
     * 查询交叉已占用的交叉板带宽
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=TECMDCODE_WDM_EXC_GET_XCOCCUPYXCBD)
    public void onGetXCOccupiedXCBD(AsnGetXCOccupiedXCBDReq req, AsnGetXCOccupiedXCBDRsp res, Task task) {
        // This is the only method whose code comes from a named constant rather than a literal
        // repeated in two places.
        new TEV8GetXCOccupiedXCBDServiceHandler(TECMDCODE_WDM_EXC_GET_XCOCCUPYXCBD).execute(req, res, task);
    }
    
    /**
     *  获取SNCP倒换时延
     */
    @TaskDes(taskmgrID = 5, cmdCode=2181971)
    public void onQueryHitlessDelay(AsnQuerySWSNCPSWStateReq req, AsnQuerySWSNCPSWStateRsp res, Task task) {
        // Reuses the switch-state request and response types. The delay handler chosen by 2181971
        // produces the answer.
        new TEV8QuerySncpHitlessDelayHandler(2181971).execute(req, res, task);
    }

}
