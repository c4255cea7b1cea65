/*
 * Deletes one circuit pack (board) from a network element. executeTask builds the board from the
 * request's NE and slot IDs, locks that board, and asks the CP service to delete it. It then
 * unlocks and writes an operation log on every path after the NE check. processErrorMessage turns
 * the outcome into the ASN response, preferring the first per-board error over the overall code.
 * Apart from the unknown-NE case, executeTask returns success to the framework, and the real
 * outcome travels only in the response fields.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelNeCircuitPackReq;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DelNeCircuitPackTask extends TEAbstractTaskHandler<AsnDelNeCircuitPackReq, AsnSingleReturn> {

    static private final Logger LOG = LoggerFactory.getLogger(DelNeCircuitPackTask.class);

    /**
     * Passed to the base handler, and also used as the mutex function key and the SubFunc lookup
     * key, so all three stay tied to the same command.
     */
    private static final int    TECMDCODE_DEL_CIRCUITPACK   = 2109570;

    /***** Constructor ************************************************************/
    public DelNeCircuitPackTask() {
        super(TECMDCODE_DEL_CIRCUITPACK);

    }

    /**
     * Fills the response with the error code and message of the first failed board, if any.
     */
    @SuppressWarnings("rawtypes")
    protected void processErrorMessage(int neid, Result rsp, AsnSingleReturn ret) {
        int errorCode = rsp.getErrcode();
        String errMsg = TEErrorResourceUtil.getErrCodeResWithDot(neid, errorCode);
        // delBoard may return a Map from board to ErrorInfo; when the map is non-empty, the first
        // entry it iterates replaces both the overall code and the message.
        if (rsp.getResultObj() != null && rsp.getResultObj() instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<TETransBoard, ErrorInfo> boardIret = (Map<TETransBoard, ErrorInfo>) rsp.getResultObj();
            if (!boardIret.isEmpty()) {
                Map.Entry<TETransBoard, ErrorInfo> entry = boardIret.entrySet().iterator().next();
                errorCode = entry.getValue().getErrorCode();
                // A null or empty per-board message falls back to the resource text for that
                // entry's own code, not the overall code.
                if (entry.getValue().getErrorMessage() != null && !entry.getValue().getErrorMessage().equals("")) {
                    errMsg = entry.getValue().getErrorMessage();
                } else {
                    errMsg = TEErrorResourceUtil.getErrCodeResWithDot(neid, entry.getValue().getErrorCode());
                }
            }
        }

        // Success depends only on the final code. For example, an overall code of 5 with a first
        // board entry of code 0 is reported as success with code 0.
        ret.isSuccess = (0 == errorCode) ? true : false;
        ret.retCode = BigInteger.valueOf(errorCode);
        ret.reason = AsnUtil.getBytes(errMsg);
    }

    @Override
    protected Result<Object> executeTask(AsnDelNeCircuitPackReq req, AsnSingleReturn rsp, Task task) {
        // The request fields are narrowed to int by a cast.
        int neID = (int) req.neID;
        int slotID = (int) req.slotID;
        // The requester's user ID goes into the thread-local TaskContext before any service call
        // on this thread.
        TaskContext.setUserID(req.userID);

        // The board type is looked up by the combined slot ID, which TEBoardUtil then splits into
        // subrack and slot numbers for the board object.
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        TETransBoard board = new TETransBoard(neID, TEBoardUtil.getSubrackIDFromSlot(neID, slotID),
                TEBoardUtil.getSlotIDFromSlot(neID, slotID), bdType);

        TETransNE tene = TEServiceCenter.getTENEListIF().getNE(neID);
        // An unknown NE returns an error result directly: no lock, no log, and rsp is left
        // unfilled.
        if (tene == null) {
            return new Result<>(1090646020);
        }

        MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(neID, board.getSubrackid(), board.getSlotid());
        // The result starts as success and is replaced either by delBoard's result or by an error
        // code set on it.
        Result<?> result = Result.SUCESS();
        List<TETransBoard> boardList = new ArrayList<>();

        try {
            // If lock throws, the board is never added, so the catch path logs with an empty board
            // list.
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
            LOG.info("performBussinessProcess failed for FunctionMutexUtil.lock failed", ex);
            result.setErrcode(ex.getErrorCode());
        } finally {
            // Unlock and the operation log run whether the lock, the delete or neither succeeded,
            // and the log records the same result that is later written to rsp.
            FunctionMutexUtil.unlock(String.valueOf(TECMDCODE_DEL_CIRCUITPACK), lockObj);
            writeOperLog(task, neID, tene, result, boardList);
        }
        processErrorMessage(neID, result, rsp);
        return Result.SUCESS();
    }

    /**
     * Builds the log text as "<sub-function description>:" followed by each board's full CP name
     * and two spaces. A failed SubFunc lookup is logged and only drops the prefix, and with no CP
     * service the board names are omitted.
     */
    private void writeOperLog(Task task, int neID, TETransNE tene, Result<?> result, List<TETransBoard> boardList) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, TECMDCODE_DEL_CIRCUITPACK);
        } catch (Exception e) {
            LOG.error("writeOperLog: Get SubFunc fail!", e);
        }
        StringBuffer operateDesc = new StringBuffer();
        if (subFunc != null) {
            operateDesc.append(subFunc.getSubFuncDes(neID) + ":");
        }
        ICPService cpService = TEServiceCenter.getCPService();
        for (TETransBoard board : boardList) {
            if (null != cpService) {
                operateDesc.append(cpService.getCPWholeName(board)).append("  ");
            }
        }
        super.makeLog(result, task.getMsg().mheader, LogConstants.OT_DEV_TRANSMIT, LogConstants.ST_TM_DEVICEMGR,
                tene.getName(), operateDesc.toString());
    }
}
