/*
 * Entry points for BU management commands: each public method takes a decoded request and response
 * pair plus the task manager and task info. All but one carry a TETaskDes annotation with a
 * command code. The class holds no state; every method that reaches its handler builds a new
 * handler or bean for that call and returns that object's value unchanged. The three switching
 * commands first check the user's right using the request's neID and userID and the message's
 * command code. When the check fails they fill the response with default values and return 0
 * without reaching the handler, so the outcome must be read from rsp.result.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnBUOpticalSwitchReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnBUOpticalSwitchRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnGetBUAndTypeResReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnGetBUAndTypeResRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnGetBUServiceGroupReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnGetBUServiceGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUSwitchReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUSwitchRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUVoltageReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUVoltageRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUsVoltageReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCalcBUsVoltageRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCreateBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineCreateBURsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBURsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineDeleteBUWavePlanRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineGetBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineGetBURsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBURsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineModifyBUWavePlanRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineSLMBUSwitchLockReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineSLMBUSwitchLockRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondDTLineReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondDTLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondLineReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUBondLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUServiceGroupReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnModifyBUServiceGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnQueryPFEPolarityReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnQueryPFEPolarityRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnSetBUServiceGroupReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnSetBUServiceGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnTopoGetBUReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnTopoGetBURsp;
import com.huawei.nglct.nemgr.marine.bumanagement.TEBUDTLineAddBean;
import com.huawei.nglct.nemgr.marine.bumanagement.TEBUDTLineModifyBean;
import com.huawei.nglct.nemgr.marine.bumanagement.TEBUDTLineRemoveBean;
import com.huawei.nglct.nemgr.marine.bumanagement.TEBUOpticalSwitchBean;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

/**
 * BU管理定制任务
 *
 */
public class TEBUMgrTask {
    /**
     * 查询拓扑
     *
     * 查询拓扑指定的所有BU
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2140F4, detailMsgFlag = 0x1)
    public int onTopoQueryBUInfo(AsnTopoGetBUReq req, AsnTopoGetBURsp rsp,
                                 TaskMgr tm, TETaskInfo info) {
        // A new topology query handler is built for each call, and req, rsp, tm and info are
        // handed over unchanged; its int result becomes this task's return value.
        return new TEBUE2ETopoQueryHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 查询BU
     *
     * 查询指定BU
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2140DC, detailMsgFlag = 0x1)
    public int onE2EQueryBUInfo(AsnMarineGetBUReq req, AsnMarineGetBURsp rsp,
                                TaskMgr tm, TETaskInfo info) {
        // Single-BU query: the same pattern, a fresh handler per call receiving all four arguments
        // and deciding the return value.
        return new TEBUE2EQueryHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 创建BU
     *
     * 创建指定BU
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2140DD, detailMsgFlag = 0x1)
    public int onE2ECreateBU(AsnMarineCreateBUReq req, AsnMarineCreateBURsp rsp,
                             TaskMgr tm, TETaskInfo info) {
        // Creation goes straight to the handler with no permission check in this class; any
        // checking or validation is left to the handler.
        return new TEBUE2ECreateHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 删除BU
     *
     * 删除指定BU
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2140E5, detailMsgFlag = 0x1)
    public int onE2EDeleteBU(AsnMarineDeleteBUReq req, AsnMarineDeleteBURsp rsp,
                             TaskMgr tm, TETaskInfo info) {
        // Deletion is likewise delegated with no check here, and the handler's return code is
        // passed back as is.
        return new TEBUE2EDeleteHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 修改BU
     *
     * 修改指定BU
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2140E1, detailMsgFlag = 0x1)
    public int onE2EModifyBU(AsnMarineModifyBUReq req, AsnMarineModifyBURsp rsp,
                             TaskMgr tm, TETaskInfo info) {
        // The single-BU modify request goes to the plain modify handler. The overload below with
        // the same name is selected by its bond-line request type, not by a different command.
        return new TEBUE2EModifyHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 修改捆绑下用BU
     *
     * 为捆绑段捆绑BU
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2141A0, detailMsgFlag = 0x1)
    public int onE2EModifyBU(AsnModifyBUBondLineReq req, AsnModifyBUBondLineRsp rsp,
                             TaskMgr tm, TETaskInfo info) {
        // Same method name as the overload above, but the AsnModifyBUBondLineReq parameter type
        // selects this version and the bond-line modify handler.
        return new TEBUBondLineE2EModifyHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 增加系统预占业务属性表
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2147B7, detailMsgFlag = 0x1)
    public int onE2EAddBUBondDTLine(AsnModifyBUBondDTLineReq req, AsnModifyBUBondDTLineRsp rsp,
                                    TaskMgr tm, TETaskInfo info) {
        // The add, modify and delete DT-line commands all take AsnModifyBUBondDTLineReq and
        // AsnModifyBUBondDTLineRsp. Only the bean built here differs, so the command code alone
        // decides which operation runs.
        return new TEBUDTLineAddBean().handleRequest(req, rsp, tm, info);
    }

    /**
     * 修改系统预占业务属性表
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2147B8, detailMsgFlag = 0x1)
    public int onE2EModifyBUBondDTLine(AsnModifyBUBondDTLineReq req, AsnModifyBUBondDTLineRsp rsp,
                                       TaskMgr tm, TETaskInfo info) {
        // Same request type as the add and delete commands; the modify bean gets all four
        // arguments.
        return new TEBUDTLineModifyBean().handleRequest(req, rsp, tm, info);
    }

    /**
     * 删除系统预占业务属性表
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2147B9, detailMsgFlag = 0x1)
    public int onE2EDelBUBondDTLine(AsnModifyBUBondDTLineReq req, AsnModifyBUBondDTLineRsp rsp,
                                    TaskMgr tm, TETaskInfo info) {
        // Same request type again; the remove bean decides what is deleted from the request.
        return new TEBUDTLineRemoveBean().handleRequest(req, rsp, tm, info);
    }

    /**
     * 选路
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2147BA, detailMsgFlag = 0x1)
    public int onE2EBUOpticalSwitch(AsnBUOpticalSwitchReq req, AsnBUOpticalSwitchRsp rsp,
                                    TaskMgr tm, TETaskInfo info) {
        // The command code used for the right check is read from the incoming message header in
        // info.
        int cmdID = info.getMsgHead().cmdCode;
        // 检查用户权限, rsp中的result结构体也会被用来设置为返回码
        if (!TESecurityVerifyUtil.checkRight(req.neID, req.userID, cmdID, rsp.result)) {
            // On a refused right the rest of the response is filled with default values by
            // setDefaultAsnValue. rsp.result keeps what checkRight wrote into it.
            TEMarineUtil.setDefaultAsnValue(rsp);
            // Returns 0 even when the user lacks the right: the refusal is reported through
            // rsp.result, and the optical switch bean is never built.
            return 0;
        }
        // Only reached once checkRight returns true; the bean gets the same req, rsp, tm and info.
        return new TEBUOpticalSwitchBean().handleRequest(req, rsp, tm, info);
    }

    /**
     * 光纤选路配置
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    public int onE2EBUFiberSwitch(AsnBUOpticalSwitchReq req, AsnBUOpticalSwitchRsp rsp,
                                  TaskMgr tm, TETaskInfo info) {
        // Same flow, request types and bean as onE2EBUOpticalSwitch. This method has no TETaskDes
        // annotation, so cmdID comes only from the message header in info.
        int cmdID = info.getMsgHead().cmdCode;
        // 检查用户权限, rsp中的result结构体也会被用来设置为返回码
        if (!TESecurityVerifyUtil.checkRight(req.neID, req.userID, cmdID, rsp.result)) {
            // As above, a refused right leaves the response holding default values plus the result
            // set by checkRight.
            TEMarineUtil.setDefaultAsnValue(rsp);
            // Returns 0 on refusal as well, so callers must inspect rsp.result to tell refusal
            // from success.
            return 0;
        }
        // Same bean as the optical switch command, so both commands share one implementation once
        // the right is granted.
        return new TEBUOpticalSwitchBean().handleRequest(req, rsp, tm, info);
    }

    /**
     * 增加BU业务分组
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2147BB, detailMsgFlag = 0x1)
    public int onE2EAddBUServiceGroup(AsnModifyBUServiceGroupReq req, AsnModifyBUServiceGroupRsp rsp,
                                      TaskMgr tm, TETaskInfo info) {
        // Add and delete of a service group share AsnModifyBUServiceGroupReq and
        // AsnModifyBUServiceGroupRsp; the handler class chosen here decides the operation.
        return new TEBUServiceGroupE2EAddHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 删除业务分组
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2147BC, detailMsgFlag = 0x1)
    public int onE2EDelBUServiceGroup(AsnModifyBUServiceGroupReq req, AsnModifyBUServiceGroupRsp rsp,
                                      TaskMgr tm, TETaskInfo info) {
        // Same request type as the add command, routed to the delete handler.
        return new TEBUServiceGroupE2EDelHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 查询BU下业务分组
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2147BE, detailMsgFlag = 0x1)
    public int onE2EGetBUServiceGroup(AsnGetBUServiceGroupReq req, AsnGetBUServiceGroupRsp rsp,
                                      TaskMgr tm, TETaskInfo info) {
        // The query uses its own request and response types and a result-fetching handler built
        // for each call.
        return new TEBUServiceGroupE2EGetResHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 设置BU业务分组
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2147BD, detailMsgFlag = 0x1)
    public int onE2ESetBUServiceGroup(AsnSetBUServiceGroupReq req, AsnSetBUServiceGroupRsp rsp,
                                      TaskMgr tm, TETaskInfo info) {
        // Setting a group uses AsnSetBUServiceGroupReq rather than the modify request shared by
        // add and delete.
        return new TEBUServiceGroupE2ESetHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 查询PFE对应的线路是否双向，以及线路ID
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2141A1, detailMsgFlag = 0x1)
    public int onE2EQueryPFEPolarity(AsnQueryPFEPolarityReq req, AsnQueryPFEPolarityRsp rsp,
                                     TaskMgr tm, TETaskInfo info) {
        // This handler's handleRequest takes only req, rsp and tm; info is not passed on.
        return new TEQueryPFEPolarityHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 计算BU使用哪条线路传播电压
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2141AA, detailMsgFlag = 0x1)
    public int onE2ECalcBUVoltage(AsnMarineCalcBUVoltageReq req, AsnMarineCalcBUVoltageRsp rsp,
                                  TaskMgr tm, TETaskInfo info) {
        // Single-BU voltage calculation: the handler receives req, rsp and tm only, without info.
        return new TEBUE2ECalcVoltageHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 计算多个BU使用哪条线路传播电压
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2143EB, detailMsgFlag = 0x1)
    public int onE2ECalcBUsVoltage(AsnMarineCalcBUsVoltageReq req, AsnMarineCalcBUsVoltageRsp rsp,
                                   TaskMgr tm, TETaskInfo info) {
        // The multi-BU variant uses its own request and response types and a separate handler,
        // also without info.
        return new TEBUE2ECalcVoltagesHandler().handleRequest(req, rsp, tm);
    }

    /**
     * BU Switch
     * 电压选路
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0 - 成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2141AB, detailMsgFlag = 0x1)
    public int onE2EMarineBUSwitch(AsnMarineBUSwitchReq req, AsnMarineBUSwitchRsp rsp,
                                   TaskMgr tm, TETaskInfo info) {
        // The BU switch repeats the right check of the optical switch commands before building its
        // handler.
        int cmdID = info.getMsgHead().cmdCode;
        // 检查用户权限, rsp中的result结构体也会被用来设置为返回码
        if (!TESecurityVerifyUtil.checkRight(req.neID, req.userID, cmdID, rsp.result)) {
            // On refusal the response gets default values, and rsp.result keeps the code
            // checkRight set.
            TEMarineUtil.setDefaultAsnValue(rsp);
            // Returns 0 on refusal without building TEBUE2ESwitchHandler; the refusal is visible
            // only in rsp.result.
            return 0;
        }
        // Reached only after the right check passes; all four arguments go to the switch handler.
        return new TEBUE2ESwitchHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * BU Rebind
     * 重新绑定泵浦光源和分支设备
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0 - 成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2141B7, detailMsgFlag = 0x1)
    public int onE2EMarineBURebindPFE(AsnMarineModifyBUReq req, AsnMarineModifyBURsp rsp,
                                      TaskMgr tm, TETaskInfo info) {
        // Reuses the modify-BU request and response types of onE2EModifyBU but routes them to
        // TEBURebindPFEHandler, which always returns 0 and reports its status in rsp.result.
        return new TEBURebindPFEHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 获取Bu以及BU对应的业务线路信息
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @param tm TaskMgr
     * @param info TETaskInfo
     * @return  0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2142ED, detailMsgFlag = 0x1)
    public int onGetBUAndTypeList(AsnGetBUAndTypeResReq req, AsnGetBUAndTypeResRsp rsp,
                                  TaskMgr tm, TETaskInfo info){
        // The handler receives req, rsp and tm; info is not forwarded.
        return new TEGetBUAndTypeListHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 锁定一个BU
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @param tm TaskMgr
     * @param info TETaskInfo
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x1, cmdCode = 0x2143ED, detailMsgFlag = 0x1)
    public int onMarineBuSwitchLock(AsnMarineSLMBUSwitchLockReq req, AsnMarineSLMBUSwitchLockRsp rsp,
                                    TaskMgr tm, TETaskInfo info){
        // The lock handler also takes only req, rsp and tm.
        return new TEBUSwitchLockHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 创建BU波长规划表
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x01, cmdCode = 0x214CE0, detailMsgFlag = 0x01)
    public int onE2EAddBUWavePlan(AsnMarineModifyBUWavePlanReq req, AsnMarineModifyBUWavePlanRsp rsp,
                                  TaskMgr tm, TETaskInfo info){
        // Add and modify of a wave plan share AsnMarineModifyBUWavePlanReq and
        // AsnMarineModifyBUWavePlanRsp; the handler class picks the operation.
        return new TEBUWavePlanE2EAddHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 删除Bu波长规划表
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x01, cmdCode = 0x214CE2, detailMsgFlag = 0x01)
    public int onE2EDeleteBUWavePlan(AsnMarineDeleteBUWavePlanReq req, AsnMarineDeleteBUWavePlanRsp rsp,
                                     TaskMgr tm, TETaskInfo info){
        // Deletion has its own request and response types and is handed all four arguments.
        return new TEBUWavePlanE2EDeleteHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 修改BU波长规划表
     *
     * @param req 请求结构体
     * @param rsp 响应结构体
     * @return 0-成功
     */
    @TETaskDes(taskmgrID = 0x01, cmdCode = 0x214CE1, detailMsgFlag = 0x01)
    public int onE2EModifyBUWavePlan(AsnMarineModifyBUWavePlanReq req, AsnMarineModifyBUWavePlanRsp rsp,
                                     TaskMgr tm, TETaskInfo info){
        // Same request type as the add command, routed to the modify handler.
        return new TEBUWavePlanE2EModifyHandler().handleRequest(req, rsp, tm, info);
    }
}
