/*
 * Receives OPPG commands from task manager 5 and forwards each one to a handler built with that
 * method's command code. Most methods pass the request, response and task straight through.
 * Creation instead rebuilds the request as the CS request type the create handler expects, then
 * copies the handler's results back into the caller's response. The class has no fields, so each
 * call is independent.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgCreateServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgDeleteServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgGetAvailbleResourceServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgGetOneOppgServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgGetOppgServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgModifyServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgQueryOppgServiceHandle;
import com.huawei.nglct.nemgr.otn.flayer.oppg.TEOppgSwitchServiceHandle;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnQueryOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnSwitchOPPGReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

public class TEV8OppgMgrTask {

    /**
     * 查询oppg可用资源
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105786)
    public void onGetAvailbleResourceServiceHandle(AsnGetOPPGSourceReq req, AsnGetOPPGSourceRsp res, Task task) {
        // The available-resource lookup takes AsnGetOPPGSourceReq, the same request type the two
        // list queries use.
        new TEOppgGetAvailbleResourceServiceHandle(2105786).execute(req, res, task);
    }

    /**
     * 创建oppg
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105787)
    public void onCreateServiceHandle(AsnCreateOPPGReq req, AsnCreateOPPGRsp res, Task task) {
        // The create handler works on AsnCreateCSOPPGReq, so the incoming request is rebuilt in
        // that type. Only userID, neID and oppg are carried over.
        AsnCreateCSOPPGReq csreq = new AsnCreateCSOPPGReq();
        csreq.userID = req.userID;
        csreq.neID = req.neID;
        csreq.oppg = req.oppg;
        // A separate CS response is created for the handler, and it is read only after execute
        // finishes.
        AsnCreateCSOPPGRsp csrsp = new AsnCreateCSOPPGRsp();
        (new TEOppgCreateServiceHandle(2105787)).execute(csreq,csrsp,task);
        // Results are copied back only after execute returns, so if execute throws, res is left
        // unchanged.
        res.oppg = csrsp.oppg;
        // The caller sees the handler's errCode as res.result.
        res.result = csrsp.errCode;
    }

    /**
     * 删除oppg
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105788)
    public void onDeleteServiceHandle(AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp res, Task task) {
        // Delete, get-one and modify take the CS request and response types directly, without the
        // translation used for creation.
        new TEOppgDeleteServiceHandle(2105788).execute(req, res, task);
    }
    
    /**
     * 获取一侧oppg
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode= 2180230)
    public void onGetOneOppgServiceHandle(AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp res, Task task) {
        // Code 2180230 lies outside the 21057xx range used by the other OPPG commands here.
        new TEOppgGetOneOppgServiceHandle(2180230).execute(req, res, task);
    }

    /**
     * 设置oppg
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105789)
    public void onModifyServiceHandle(AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp res, Task task) {
        new TEOppgModifyServiceHandle(2105789).execute(req, res, task);
    }

    /**
     * 查询所有oppg
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105790)
    public void onGetOppgServiceHandle(AsnGetOPPGSourceReq req, AsnQueryOPPGRsp res, Task task) {
        // onGetOppgServiceHandle and onQueryOppgServiceHandle take the same types. Codes 2105790
        // and 2105791 pick different handlers.
        new TEOppgGetOppgServiceHandle(2105790).execute(req, res, task);
    }

    /**
     * 查询所有oppg
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105791)
    public void onQueryOppgServiceHandle(AsnGetOPPGSourceReq req, AsnQueryOPPGRsp res, Task task) {
        new TEOppgQueryOppgServiceHandle(2105791).execute(req, res, task);
    }

    /**
     * oppg倒换
     * @param req
     * @param res
     */
    @TaskDes(taskmgrID = 5, cmdCode=2105792)
    public void onSwitchOppgServiceHandle(AsnSwitchOPPGReq req, AsnSingleReturn res, Task task) {
        // Switching answers with the generic AsnSingleReturn instead of a dedicated OPPG response
        // type.
        new TEOppgSwitchServiceHandle(2105792).execute(req, res, task);
    }
}
