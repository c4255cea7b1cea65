/*
 * Routes marine OCAE line commands from the task manager to per-request handlers. Each public
 * method is bound to one command code by its annotation, builds a new handler and returns whatever
 * that handler returns. Most methods first check the user's right on the NEs the request names,
 * using the command code from the message head, and return 0 without calling the handler when that
 * check fails. onGetAvaMarineOcaeLineResource, onQueryMarineOcaeLine and onGetMarineLine delegate
 * with no rights check.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStr;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnBuildMarineBaseLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnBuildMarineBaseLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnCreateMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnCreateMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnDeleteMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnDeleteMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnGetAvaMarineOcaeLineResourceReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnGetAvaMarineOcaeLineResourceRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineQueryBondPortReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineQueryBondPortRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineSetBondPortReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineSetBondPortRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnModifyDREnableReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnModifyDREnableRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnModifyMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnModifyMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeLineInfoStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStatusReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStatusRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnStartMarineOcaePeremReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnStartMarineOcaePeremRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class TEMarineOcaeLineMgrTask {

    /**
     * Uses TaskDes rather than TETaskDes, unlike every other method here, and takes no TETaskInfo.
     */
    @TaskDes (taskmgrID = 1, cmdCode = 2182361)
    public int onGetAvaMarineOcaeLineResource(AsnGetAvaMarineOcaeLineResourceReq req, AsnGetAvaMarineOcaeLineResourceRsp rsp, TaskMgr taskMgr) {
        return new TEGetAvaMarineOcaeLineResourceHandler().handleRequest(req, rsp, taskMgr);
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182356, detailMsgFlag = 1)
    public int onCreateMarineOcaeLine(AsnCreateMarineOcaeLineReq req, AsnCreateMarineOcaeLineRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        // The rights check uses only the source NE of the new line. On refusal, rsp is also filled
        // by TEMarineUtil.setDefaultAsnValue before returning 0, a step the modify and delete
        // paths do not take.
        int cmdID = info.getMsgHead().cmdCode;
        if (!TESecurityVerifyUtil.checkRight(req.srcLineStr.neID, req.userID, cmdID, rsp.result))
        {
            TEMarineUtil.setDefaultAsnValue(rsp);
            return 0;
        }
        return new TECreateMarineOcaeLineHandler().handleRequest(req, rsp, taskMgr, info);
       
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182357, detailMsgFlag = 1)
    public int onQueryMarineOcaeLine(AsnQueryMarineOcaeLineReq req, AsnQueryMarineOcaeLineRsp rsp, TaskMgr taskMgr, TETaskInfo info) {

        // Delegates with no rights check, and the handler also receives the task info.
        return new TEQueryMarineOcaeLineHandler().handleRequest(req, rsp, taskMgr, info);
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182360, detailMsgFlag = 1)
    public int onGetMarineLine(AsnQueryMarineOcaeLineReq req, AsnQueryMarineOcaeLineRsp rsp, TaskMgr taskMgr) {

        // Shares its request and response types with onQueryMarineOcaeLine but has its own command
        // code and handler. It runs with no rights check and no task info.
        return new TEMarineGetOcaeLineHandler().handleRequest(req, rsp, taskMgr);
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182358, detailMsgFlag = 1)
    public int onModifyMarineOcaeLine(AsnModifyMarineOcaeLineReq req, AsnModifyMarineOcaeLineRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        int cmdID = info.getMsgHead().cmdCode;
        // As with create, only the source NE of the line is checked.
        if (!TESecurityVerifyUtil.checkRight(req.srcLineStr.neID, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TEModifyMarineOcaeLineHandler().handleRequest(req, rsp, taskMgr, info);
    }
 
    @TETaskDes (taskmgrID = 1, cmdCode = 2182359, detailMsgFlag = 1)
    public int onDeleteMarineOcaeLine(AsnDeleteMarineOcaeLineReq req, AsnDeleteMarineOcaeLineRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        int cmdID = info.getMsgHead().cmdCode;
        // Both end NEs of every listed line are gathered into a set, so an NE shared by several
        // lines appears once. The whole set then goes to a single check before any delete runs.
        Set<BigInteger> neidList = new HashSet<BigInteger>();
        int len = req.lineList.size();
        for (int i = 0; i < len; i++)
        {
            AsnNeLineStr neLineStr = (AsnNeLineStr)req.lineList.get(i);
            neidList.add(neLineStr.srcNeID);
            neidList.add(neLineStr.snkNeID);
        }
        
        if (!TESecurityVerifyUtil.checkRight(neidList, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TEDeleteMarineOcaeLineHandler().handleRequest(req, rsp, taskMgr, info);
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182366, detailMsgFlag = 1)
    public int onQueryOcaeBondPort(AsnMarineQueryBondPortReq req, AsnMarineQueryBondPortRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        int cmdID = info.getMsgHead().cmdCode;
        // Bond-port responses hold a list of results, so a separate AsnSingleReturn receives the
        // check outcome. It is added to rsp.result only when the check fails.
        AsnSingleReturn asnSingleReturn = new AsnSingleReturn();
        if (!TESecurityVerifyUtil.checkRight(req.neId, req.userId, cmdID, asnSingleReturn))
        {
            rsp.result.add(asnSingleReturn);
            return 0;
        }
        return new TEMarineQueryBondPortHandler().handleRequest(req, rsp, info);
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182367, detailMsgFlag = 1)
    public int onSetOcaeBondPort(AsnMarineSetBondPortReq req, AsnMarineSetBondPortRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        int cmdID = info.getMsgHead().cmdCode;
        AsnSingleReturn asnSingleReturn = new AsnSingleReturn();
        if (!TESecurityVerifyUtil.checkRight(req.neId, req.userId, cmdID, asnSingleReturn))
        {
            rsp.result.add(asnSingleReturn);
            return 0;
        }
        return new TEMarineSetBondPortHandler().handleRequest(req, rsp, info);
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182364, detailMsgFlag = 1)
    public int onQueryOcaeLineStatus(AsnQueryOcaeLineStatusReq req, AsnQueryOcaeLineStatusRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        int cmdID = info.getMsgHead().cmdCode;
        // One NE ID per queried line, deduplicated by the set, goes into a single check.
        Set<BigInteger> neidList = new HashSet<BigInteger>();
        int len = req.lineStateList.size();
        for (int i = 0; i < len; i++)
        {
            AsnOcaeLineInfoStruct lineInfo = (AsnOcaeLineInfoStruct)req.lineStateList.get(i);
            neidList.add(lineInfo.neID);
        }
        
        if (!TESecurityVerifyUtil.checkRight(neidList, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TEQueryOcaeLineStatusHandler().handleRequest(req, rsp, info);
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182365, detailMsgFlag = 1)
    public int onModifyDREnable(AsnModifyDREnableReq req, AsnModifyDREnableRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        int cmdID = info.getMsgHead().cmdCode;
        
        // Here the NE comes from the request's line info structure rather than from a top-level
        // field.
        if (!TESecurityVerifyUtil.checkRight(req.lineInfoStruct.neID, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TEModifyOcaeDREnableHandler().handleRequest(req, rsp, info);
    }

    /**
     * Checks req.neId with rsp.result as the outcome holder, then passes both taskMgr and info on
     * to the handler.
     */
    @TETaskDes (taskmgrID = 1, cmdCode = 2182379, detailMsgFlag = 1)
    public int onCreateMarineOcaeServiceBaseline(AsnBuildMarineBaseLineReq req, AsnBuildMarineBaseLineRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        int cmdID = info.getMsgHead().cmdCode;
        
        if (!TESecurityVerifyUtil.checkRight(req.neId, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TECreateMarineOcaeServiceBaselineHandle().handleRequest(req, rsp, taskMgr, info);
    }

    @TETaskDes (taskmgrID = 1, cmdCode = 2182383, detailMsgFlag = 1)
    public int onStartMarineOcaePerem(AsnStartMarineOcaePeremReq req, AsnStartMarineOcaePeremRsp rsp, TaskMgr taskMgr, TETaskInfo info) {
        int cmdID = info.getMsgHead().cmdCode;
        
        // Follows the same check-then-delegate pattern as the baseline command, keyed on req.neId.
        if (!TESecurityVerifyUtil.checkRight(req.neId, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TEStartMarineOcaePeremHandle().handleRequest(req, rsp, taskMgr, info);
    }
}
