/*
 * Dispatches RU management commands from the task manager to one handler object per command. Each
 * public method is bound by its TETaskDes annotation to a command code on task manager 1. It takes
 * the decoded request, a response object to fill, the task manager and the task info, and returns
 * whatever int the new handler's handleRequest gives back. The first fifteen methods delegate at
 * once. The last eleven, from onE2EQueryRUState on, first check the caller's rights and skip the
 * handler when refused. No fields exist, so calls share no state and each one builds its own
 * handler.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineClearRUWaveplanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineClearRUWaveplanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineCreateRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineCreateRURsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRURsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineDeleteRUWavePlanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineGetRUBandWidthReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineGetRUBandWidthRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineGetRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineGetRURsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBandWidthReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBandWidthRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLineReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUBondLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUChannelAttenuationReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUChannelAttenuationRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUDTReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUDTRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUInternalStatusReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUInternalStatusRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRURsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWSSBackupReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWSSBackupRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanIDReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanIDRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineModifyRUWavePlanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUStateReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUStateRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUVOAReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUVOARsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUWaveplanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineQueryRUWaveplanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUBandWidthReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUBandWidthRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUFixWaveplanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUFixWaveplanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUFlexWaveplanReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUFlexWaveplanRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUVoaAttenReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUVoaAttenRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUWSSBackupReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUWSSBackupRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUWaveplanIDReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnMarineSetRUWaveplanIDRsp;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnTopoGetRUReq;
import com.huawei.nglct.nemgr.f_interface.marinerumanagement.AsnTopoGetRURsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

/**
 * Holds no state, so one instance can serve any number of commands. Which method runs is decided
 * by the cmdCode in each annotation, not by method order or name. A new command needs its own
 * annotated method with a cmdCode not already used here.
 */
public class TERUMgrTask
{
    
    /**
     * 获取端到端Ru逻辑链路列表响应类
     * @param req
     * @param rsp
     * @param taskmgr
     * @param taskinfo
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C92, detailMsgFlag = 1)
    public int onE2EQueryRUInfo(AsnMarineGetRUReq req, AsnMarineGetRURsp rsp,
        TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Creates a fresh handler per request and passes all four arguments unchanged. The handler
        // fills rsp, and its return code goes straight back to the task manager.
        return new TERUE2EQueryHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    /**
     * 前台获取端到端Ru逻辑链路列表响应类
     * @param req
     * @param rsp
     * @param taskmgr
     * @param taskinfo
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CD1, detailMsgFlag = 1)
    public int onTopoQueryRUInfo(AsnTopoGetRUReq req, AsnTopoGetRURsp rsp,
        TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Same delegation shape as the E2E query above, but with a separate request and response
        // type under command 0x214CD1. Like the other pass-through methods, it does no rights
        // check in this class.
        return new TERUE2ETopoQueryHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    /**
     * Command 0x214C93 routes a create request to its handler. Its code sits between the query
     * (0x214C92) and delete (0x214C95) codes even though delete appears later in the file.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C93, detailMsgFlag = 1)
    public int onE2ECreateRU(AsnMarineCreateRUReq req, AsnMarineCreateRURsp rsp,
        TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Validation and any changes are left to TERUE2ECreateHandler; this method only forwards
        // the request and returns the handler's int.
        return new TERUE2ECreateHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C95, detailMsgFlag = 1)
    public int onE2EDeleteRU(AsnMarineDeleteRUReq req, AsnMarineDeleteRURsp rsp,
        TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Pass-through to the delete handler under command 0x214C95, with the same four arguments
        // and the return value forwarded unchanged.
        return new TERUE2EDeleteHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C94, detailMsgFlag = 1)
    public int onE2EModifyRU(AsnMarineModifyRUReq req, AsnMarineModifyRURsp rsp,
        TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Pass-through to the general modify handler under 0x214C94. The narrower modify commands
        // below each have their own code and handler.
        return new TERUE2EModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C96, detailMsgFlag = 1)
    public int onE2EModifyRUBondLine(AsnMarineModifyRUBondLineReq req,
        AsnMarineModifyRUBondLineRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Bond-line changes arrive as their own command (0x214C96) with their own request type,
        // and are not routed through the general modify handler.
        return new TERUBondLineE2EModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C97, detailMsgFlag = 1)
    public int onE2EModifyRUWavePlanID(AsnMarineModifyRUWavePlanIDReq req,
        AsnMarineModifyRUWavePlanIDRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Forwards wave-plan-ID modification (0x214C97). Command 0x214CA4 further down also
        // concerns a wave-plan ID, but it uses different request types and a rights check first.
        return new TERUWavePlanIDE2EModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C9B, detailMsgFlag = 1)
    public int onE2EModifyRUDT(AsnMarineModifyRUDTReq req,
        AsnMarineModifyRUDTRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Forwards command 0x214C9B to the DT modify handler without any check in this class.
        return new TERUDTE2EModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C9D, detailMsgFlag = 1)
    public int onE2EModifyRUWSSBackup(AsnMarineModifyRUWSSBackupReq req,
        AsnMarineModifyRUWSSBackupRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Forwards command 0x214C9D to the WSS-backup modify handler. Its method name is reused by
        // the next method.
        return new TERUWSSBackupE2EModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    /**
     * Shares its name with the 0x214C9D method and differs only in parameter types, so Java treats
     * the two as overloads. The annotation binds this one to 0x214CA0, and it invokes the
     * internal-status handler.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA0, detailMsgFlag = 1)
    public int onE2EModifyRUWSSBackup(AsnMarineModifyRUInternalStatusReq req,
        AsnMarineModifyRUInternalStatusRsp rsp, TaskMgr taskmgr,
        TETaskInfo taskinfo)
    {
        return new TERUInternalStatusE2EModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    /**
     * Uses the same request and response types as the next method. Add and modify are told apart
     * only by their command codes, 0x214C98 and 0x214C99, so swapping either annotation would swap
     * the behaviour.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C98, detailMsgFlag = 1)
    public int onE2EAddRUWavePlan(AsnMarineModifyRUWavePlanReq req,
        AsnMarineModifyRUWavePlanRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Forwards to the add handler. Whether entries are appended or replaced is decided inside
        // TERUWavePlanE2EAddHandler.
        return new TERUWavePlanE2EAddHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C99, detailMsgFlag = 1)
    public int onE2EModifyRUWavePlan(AsnMarineModifyRUWavePlanReq req,
        AsnMarineModifyRUWavePlanRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Same request type as the add command, but sent to the modify handler instead.
        return new TERUWavePlanE2EModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C9C, detailMsgFlag = 1)
    public int onE2EDeleteRUWavePlan(AsnMarineDeleteRUWavePlanReq req,
        AsnMarineDeleteRUWavePlanRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Pass-through for wave-plan deletion under 0x214C9C. The clear command 0x214CA6 below is
        // a separate command with its own types and a rights check.
        return new TERUWavePlanE2EDeleteHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C9A, detailMsgFlag = 1)
    public int onE2EModifyRUBandWidth(AsnMarineModifyRUBandWidthReq req,
        AsnMarineModifyRUBandWidthRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Forwards bandwidth modification (0x214C9A). Set (0x214CA5) and query (0x214CA8)
        // bandwidth further down are different commands that check rights first.
        return new TERUBandWidthE2EModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C9E, detailMsgFlag = 1)
    public int onE2EModifyRUChannelAttenu(
        AsnMarineModifyRUChannelAttenuationReq req,
        AsnMarineModifyRUChannelAttenuationRsp rsp, TaskMgr taskmgr,
        TETaskInfo taskinfo)
    {
        // The last method without a rights check. It forwards channel attenuation changes under
        // 0x214C9E.
        return new TERUE2ERUChannelAttenuModifyHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214C9F, detailMsgFlag = 1)
    public int onE2EQueryRUState(AsnMarineQueryRUStateReq req,
        AsnMarineQueryRUStateRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // Takes the command code from the incoming message head rather than repeating the
        // annotation constant, so the rights check uses the code actually received.
        int  commID = taskinfo.getMsgHead().cmdCode;
        // Rights are checked against the NE id, the user id, the received command code and the
        // response's result field. This request type spells the field userID, while every later
        // request type here uses userId.
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userID, commID,
            rsp.result) ){
            // On refusal the response is filled with default values before returning. Returning 0
            // here skips the handler entirely, so nothing the handler would do happens for a
            // refused user.
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Reached only when checkRight returns true. From here the handler builds the state query
        // response.
        return new TERUE2EQueryRUStateHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA1, detailMsgFlag = 1)
    public int onE2ESetEqualBandwidth(AsnMarineSetRUFixWaveplanReq req,
        AsnMarineSetRUFixWaveplanRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        // The same guard pattern is repeated in each remaining method: read the code from the
        // message head, check rights, and on failure set defaults and return 0.
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Equal-bandwidth setting (0x214CA1) uses the fixed-wave-plan request type and is handled
        // by TERUE2ESetEqualBandwidthHandler.
        return new TERUE2ESetEqualBandwidthHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA2, detailMsgFlag = 1)
    public int onE2ESetFlexBandwidth(AsnMarineSetRUFlexWaveplanReq req,
        AsnMarineSetRUFlexWaveplanRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Flexible-bandwidth setting (0x214CA2) uses the flex-wave-plan request type. The guard
        // above is identical to the equal-bandwidth method's.
        return new TERUE2ESetFlexBandwidthHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA3, detailMsgFlag = 1)
    public int onE2EQueryWaveplan(AsnMarineQueryRUWaveplanReq req,
        AsnMarineQueryRUWaveplanRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Wave-plan query under 0x214CA3. A refused query returns a default-filled response rather
        // than an empty or partial one from the handler.
        return new TERUE2EQueryRUWaveplanHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA4, detailMsgFlag = 1)
    public int onE2ESetWaveplanID(AsnMarineSetRUWaveplanIDReq req,
        AsnMarineSetRUWaveplanIDRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Sets the wave-plan ID under 0x214CA4. Unlike 0x214C97 above, it runs the rights check
        // first.
        return new TERUE2ESetWaveplanIDHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA6, detailMsgFlag = 1)
    public int onE2EClearWaveplan(AsnMarineClearRUWaveplanReq req,
        AsnMarineClearRUWaveplanRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Clear command 0x214CA6. It appears before 0x214CA5 in the file, which makes no
        // difference because dispatch goes by annotation code.
        return new TERUE2EClearWaveplanHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA5, detailMsgFlag = 1)
    public int onE2ESetBandWidth(AsnMarineSetRUBandWidthReq req,
        AsnMarineSetRUBandWidthRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Bandwidth set under 0x214CA5, guarded by the same rights check as the query that
        // follows.
        return new TERUE2ESetBandWidthHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA8, detailMsgFlag = 1)
    public int onE2EQueryBandWidth(AsnMarineGetRUBandWidthReq req,
        AsnMarineGetRUBandWidthRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Bandwidth query under 0x214CA8. It is reached only after checkRight succeeds for the
        // request's NE and user.
        return new TERUE2EQueryRUBandWidthHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CAA, detailMsgFlag = 1)
    public int onE2ESetVoaAtten(AsnMarineSetRUVoaAttenReq req,
        AsnMarineSetRUVoaAttenRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // VOA attenuation set is 0x214CAA, the highest code in this class, and the query below is
        // 0x214CA9.
        return new TERUE2ESetVoaAttenHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA9, detailMsgFlag = 1)
    public int onE2EQueryVoaAtten(AsnMarineQueryRUVOAReq req,
        AsnMarineQueryRUVOARsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // VOA attenuation query. Refusal is handled exactly as in the set method: defaults, then
        // 0.
        return new TERUE2EQueryVoaAttenHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

    /**
     * Takes the set-WSS-backup request and response types under command 0x214CA7, and on success
     * runs TERUE2ESetOptionSwitchHandler.
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 0x214CA7, detailMsgFlag = 1)
    public int onE2ESetOptionSwitch(AsnMarineSetRUWSSBackupReq req,
        AsnMarineSetRUWSSBackupRsp rsp, TaskMgr taskmgr, TETaskInfo taskinfo)
    {
        int  commID = taskinfo.getMsgHead().cmdCode;
        if ( !TESecurityVerifyUtil.checkRight(req.neId, req.userId, commID,
            rsp.result) ){
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        // Reached only after the rights check passes. The handler's return value is returned
        // unchanged, as in every method here.
        return new TERUE2ESetOptionSwitchHandler().handleRequest(req, rsp, taskmgr, taskinfo);
    }

}
