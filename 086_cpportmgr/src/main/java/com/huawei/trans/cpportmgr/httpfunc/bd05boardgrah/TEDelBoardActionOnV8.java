/*
 * Deletes the board held in the inherited teboard through the cross-product board service while
 * holding a board-level mutex. The lock is keyed by the sub-function ID and by the board's NE,
 * subrack and slot, so two deletes of the same board do not run at once. handleMessage only
 * converts the reply into outputData.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.impl.TEBoardActionOnV8SuperBean;
import com.huawei.trans.cpportmgr.service.impl.TECPServiceImpl;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDelBoardActionOnV8 extends TEBoardActionOnV8SuperBean {

    protected int slotid;

    private final Logger logger = LoggerFactory.getLogger(TEDelBoardActionOnV8.class);

    @Override
    protected Result<?> doBussinessProcess() {
        // The same lock object and key are used for lock and unlock. unlock runs in finally, even
        // when lock itself threw.
        MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(neid, teboard.getSubrackid(), teboard.getSlotid());
        Result<?> result = Result.SUCESS();
        try {
            FunctionMutexUtil.lock(String.valueOf(super.subfunc.getFunID()), lockObj);
            List<TETransBoard> boardList = new ArrayList<>();
            boardList.add(teboard);

            result = TECPServiceImpl.getInstance().delBoard(boardList);
        } catch (LockServiceException ex) {
            logger.info("performBussinessProcess failed for FunctionMutexUtil.lock failed", ex);
            // The Result starts as success, so on a lock failure only its error code is changed to
            // the lock service's code.
            result.setErrcode(ex.getErrorCode());
            return result;
        } finally {
            FunctionMutexUtil.unlock(String.valueOf(super.subfunc.getFunID()), lockObj);
        }
        return result;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }
}
