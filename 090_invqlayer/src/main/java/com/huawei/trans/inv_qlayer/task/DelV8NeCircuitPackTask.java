/*
 * Deletes one circuit pack from a network element, but only after secondary authentication allows
 * it. executeTask asks SecAuthServiceImpl whether a secondary check is needed; a result of 0 or -1
 * goes straight to deletion, while any other value runs DoneSecondaryAuth. Only a zero result from
 * DoneSecondaryAuth then allows the delete. A denial writes a device operation log and returns the
 * auth result with a no-right code. doDelBoard then locks the board, deletes it through the CP
 * service, unlocks, logs, and fills rsp.result through processErrorMessage.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelV8NeCircuitPackReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelV8NeCircuitPackRsp;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.trans.security.common.sm.SecAuthServiceImpl;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DelV8NeCircuitPackTask extends
        TEAbstractTaskHandler<AsnDelV8NeCircuitPackReq, AsnDelV8NeCircuitPackRsp> {
    private static final Logger logger                      = LoggerFactory.getLogger(DelV8NeCircuitPackTask.class);
    private static final int    TECMDCODE_DEL_CIRCUITPACK   = 2109570;
    /**
     * This code is both written to the device operation log and returned as retCode when secondary
     * authentication is denied.
     */
    private int                 TE_ERR_NO_OPERATE_RIGHT     = 1090647072;

    public DelV8NeCircuitPackTask() {
        super(TECMDCODE_DEL_CIRCUITPACK);
    }

    @Override
    protected Result<Object> executeTask(AsnDelV8NeCircuitPackReq req, AsnDelV8NeCircuitPackRsp rsp, Task task) {
        // 初始化返回值
        rsp.authResult = BigInteger.valueOf(0);

        // tmpList is an output parameter: each auth call puts its integer result into it, and
        // index 0 is read afterwards.
        int authResult = 0;
        List<Integer> tmpList = new ArrayList<>();
        int errCode = 0;
        {
            // 获取二次鉴权接口实例
            SecAuthServiceImpl secAuthService = SecAuthServiceImpl.getInstance();
            // If no auth service instance is available, nothing is deleted and SUCESS is returned
            // with authResult 0 and rsp.result untouched.
            if (null != secAuthService) {
                try {
                    // 判断是否需要二次鉴权
                    errCode = secAuthService.IsNeedSecondaryAuth(req.token, req.access, req.operationObj, tmpList);
                    // A nonzero errCode means the check itself failed, not that authorization was
                    // denied; that code goes to retCode.
                    if (0 != errCode) {
                        rsp.result.isSuccess = false;
                        rsp.result.retCode = BigInteger.valueOf(errCode);
                        return Result.FAILED();
                    }

                    // This read assumes IsNeedSecondaryAuth added at least one value to tmpList.
                    authResult = tmpList.get(0);

                    // 不需要二次鉴权
                    if (0 == authResult || -1 == authResult) {
                        logger.info("IsNeedSecondaryAuth {}", authResult);
                        // doDelBoard's returned Result is discarded, so the deletion outcome
                        // reaches the caller only through rsp.result, and an unknown NE leaves
                        // rsp.result unfilled.
                        doDelBoard(req, rsp, task);
                    }
                    // 需要二次鉴权
                    else {
                        // tmpList is reused; DoneSecondaryAuth clears it before adding its result,
                        // so this call's result is read from index 0.
                        errCode = secAuthService.DoneSecondaryAuth(req.token, req.userName, req.imtInfo, tmpList);
                        if (0 != errCode) {
                            rsp.result.retCode = BigInteger.valueOf(errCode);
                            rsp.result.isSuccess = false;
                            return Result.FAILED();
                        }

                        // Any nonzero value here is treated as a denial.
                        authResult = tmpList.get(0);

                        // 二次鉴权不通过
                        if (0 != authResult) {
                            // 未授权鉴权时，记录操作日志，供安全管理查询
                            TENEUserLoginUtil
                                    .writeDeviceOperLog(
                                            req.userID.intValue(),
                                            req.neID.intValue(),
                                            task,
                                            TE_ERR_NO_OPERATE_RIGHT,
                                            TESecResourceMgr.getInstance().getRes("NESECURITY_NETSVC_OPERATION")
                                                    + TESecResourceMgr.getInstance().getRes(
                                                            "NESECURITY_NETSVC_MODIFY_NE_COMM_SVC_STATE"));
                            // The raw auth result is kept in authResult, while retCode carries the
                            // fixed no-right code; for example, an auth result of 3 yields
                            // authResult=3, retCode=TE_ERR_NO_OPERATE_RIGHT and isSuccess=false.
                            rsp.authResult = BigInteger.valueOf(authResult);
                            rsp.result.isSuccess = false;
                            rsp.result.retCode = BigInteger.valueOf(TE_ERR_NO_OPERATE_RIGHT);
                            return Result.FAILED();
                        }
                        // 二次鉴权通过
                        else {
                            // The delete runs only after DoneSecondaryAuth returned errCode 0 and
                            // a result of 0.
                            doDelBoard(req, rsp, task);
                        }
                    }

                } catch (NemgrException e) {
                    // After a NemgrException the method falls through to SUCESS without writing an
                    // error into rsp.result.
                    logger.error("SetNeCommSvcState secAuth failed!", e);
                }
            }
        }
        return Result.SUCESS();
    }

    /**
     * Follows the same lock, delete, unlock and log sequence as the plain delete task, with the
     * request fields taken as BigInteger and converted with intValue.
     */
    private Result<Object> doDelBoard(AsnDelV8NeCircuitPackReq req, AsnDelV8NeCircuitPackRsp rsp, Task task) {
        int neID = req.neID.intValue();
        int slotID = req.slotID.intValue();
        // The user ID is stored in the thread-local TaskContext before board lookup and deletion.
        TaskContext.setUserID(req.userID.intValue());

        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        TETransBoard board = new TETransBoard(neID, TEBoardUtil.getSubrackIDFromSlot(neID, slotID),
                TEBoardUtil.getSlotIDFromSlot(neID, slotID), bdType);

        TETransNE tene = TEServiceCenter.getTENEListIF().getNE(neID);
        // An unknown NE returns an error without locking, logging or filling rsp.
        if (tene == null) {
            return new Result<>(1090646020);
        }

        MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(neID, board.getSubrackid(), board.getSlotid());
        Result<?> result = Result.SUCESS();
        List<TETransBoard> boardList = new ArrayList<>();

        try {
            // The lock is keyed by the command code string and this board's NE, subrack and slot;
            // on a LockServiceException the board list stays empty and the exception's code
            // becomes the result.
            FunctionMutexUtil.lock(String.valueOf(TECMDCODE_DEL_CIRCUITPACK), lockObj);

            boardList.add(board);
            // 调cpService接口执行删除单板
            ICPService cpService = TEServiceCenter.getCPService();
            if (null != cpService) {
                result = cpService.delBoard(boardList);
            } else {
                result.setErrcode(1090605056);
            }

        } catch (LockServiceException ex) {
            logger.info("performBussinessProcess failed for FunctionMutexUtil.lock failed", ex);
            result.setErrcode(ex.getErrorCode());
        } finally {
            // Runs on every path after the NE check, so the operation log is written even when
            // locking failed.
            FunctionMutexUtil.unlock(String.valueOf(TECMDCODE_DEL_CIRCUITPACK), lockObj);
            writeOperLog(task, neID, tene, result, boardList);
        }
        // The response is filled only here, after the lock has been released and the log written.
        processErrorMessage(neID, result, rsp);
        return Result.SUCESS();
    }

    /**
     * Fills the response with the error code and message of the first failed board, if any.
     */
    @SuppressWarnings("rawtypes")
    private void processErrorMessage(int neid, Result rsp, AsnDelV8NeCircuitPackRsp ret) {
        int errorCode = rsp.getErrcode();
        String errMsg = TEErrorResourceUtil.getErrCodeResWithDot(neid, errorCode);
        // When the result carries a non-empty board-to-ErrorInfo map, the first entry it iterates
        // overrides the overall code and message.
        if (rsp.getResultObj() != null && rsp.getResultObj() instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<TETransBoard, ErrorInfo> boardIret = (Map<TETransBoard, ErrorInfo>) rsp.getResultObj();
            if (!boardIret.isEmpty()) {
                Map.Entry<TETransBoard, ErrorInfo> entry = boardIret.entrySet().iterator().next();
                errorCode = entry.getValue().getErrorCode();
                // A null or empty board message is replaced by the resource text for that board's
                // code.
                if (entry.getValue().getErrorMessage() != null && !entry.getValue().getErrorMessage().equals("")) {
                    errMsg = entry.getValue().getErrorMessage();
                } else {
                    errMsg = TEErrorResourceUtil.getErrCodeResWithDot(neid, entry.getValue().getErrorCode());
                }
            }
        }
        // Zero means success; any other code sets isSuccess false.
        ret.result.isSuccess = (0 == errorCode) ? true : false;
        ret.result.retCode = BigInteger.valueOf(errorCode);
        ret.result.reason = AsnUtil.getBytes(errMsg);
    }

    /**
     * Log text is "<sub-function description>:" followed by each board's full CP name and two
     * spaces; a SubFunc lookup failure only drops the prefix.
     */
    private void writeOperLog(Task task, int neID, TETransNE tene, Result<?> result, List<TETransBoard> boardList) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, TECMDCODE_DEL_CIRCUITPACK);
        } catch (Exception e) {
            logger.error("writeOperLog: Get SubFunc fail!", e);
        }
        StringBuffer operateDesc = new StringBuffer();
        if (subFunc != null) {
            operateDesc.append(subFunc.getSubFuncDes(neID) + ":");
        }
        ICPService cpService = TEServiceCenter.getCPService();
        for (TETransBoard board : boardList) {
            if (cpService != null) {
                operateDesc.append(cpService.getCPWholeName(board)).append("  ");
            }
        }
        super.makeLog(result, task.getMsg().mheader, LogConstants.OT_DEV_TRANSMIT, LogConstants.ST_TM_DEVICEMGR,
                tene.getName(), operateDesc.toString());
    }

}
