/*
 * Queries every logical board of one network element in two rounds of protocol messages and
 * collects per-board results or error rows into outputData. performBussinessProcess clones the
 * NE's logical and physical boards into fields and sorts them. For each logical board it builds
 * and sends a first round with getOperation, keeps those entries in tempOperList, then builds and
 * sends a second round with getSecondOperation before calling handleMessage. The operation lists,
 * counters and flags are fields rather than locals, so each step reads what the step before it
 * left. handleErrorData turns one failed reply into an error row, and the command name is left to
 * subclasses.
 */
package com.huawei.nglct.nemgr.marine.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;

public abstract class TENEQueryBoardReportSuperBean extends TENEQueryBoardReportBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            // neid must name an NE known to TENEListMgr; the result is dereferenced at once, and
            // any exception in this block ends in the catch with a null return.
            ne = TENEListMgr.getInstance().getNE(neid);

            // 判断网元登录状态
            // 未建链，则直接返回
            if (ne.getLogStatus() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
                return outputData;
            }

            // 遍历逻辑单板列表构造逻辑单板列表信息
            this.neName = ne.getNEName();
            int len = ne.getBoardList().size();
            for (int i = 0; i < len; i++) {
                // The clones go into logicBoardList, so the sort below reorders logicBoardList and
                // not the NE's own board list.
                logicBoardList.add(((TEBoard) (ne.getBoardList().get(i))).clone());
            }

            // An NE with no logical boards stops here with message code 0, the same code used for
            // full success, and with no rows.
            if (logicBoardList == null || logicBoardList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // 对list中按slotID进行排序。
            Collections.sort(logicBoardList);
            // 遍历物理单板列表构造物理单板信息
            int len1 = ne.getPhyBoardList().size();
            for (int i = 0; i < len1; i++) {
                // Physical boards are gathered the same way, and the run also stops with code 0
                // when there are none, even though the loop below walks only logical boards.
                physicsBoardList.add(((TEBoard) (ne.getPhyBoardList().get(i))).clone());
            }
            if (physicsBoardList == null || physicsBoardList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // 对list中按slotID进行排序。
            Collections.sort(physicsBoardList);

            int len2 = logicBoardList.size();
            for (int i = 0; i < len2; i++) {
                TEBoard board = (TEBoard) (logicBoardList.get(i));
                if (null != board) {
                    int slotID = board.getSlotID();

                    // 首次发包
                    operationList = getOperation(neid, subFunc, inputData, memeryData, board, slotID);
                    int result = this.sendMessage(neid);

                    // A zero send result is treated as success; any other value counts one failure
                    // and passes the slot and result to handleFirstQuery, so that board gets no
                    // second round.
                    if (0 == result) {
                        if (null == operationList || 0 == operationList.size()) {
                            continue;
                        }

                        // 如果收到响应包,说明需要第二次发包收包
                        tempOperList = (ArrayList) (operationList.clone());
                        operationList.clear();
                        operationList = getSecondOperation(neid, subFunc, inputData, memeryData, board);
                        // The second send happens, and changes succCount or failCount, only when
                        // getSecondOperation returns a non-empty list.
                        if (null != operationList && operationList.size() > 0) {
                            result = this.sendMessage(neid);
                            if (0 != result) {
                                failCount++;
                            } else {
                                succCount++;
                            }
                        }
                        // handleMessage runs even when no second round was sent; if it sets
                        // userNotLogin the method returns at once, skipping the summary message
                        // and the operation log.
                        handleMessage(neid, operationList, subFunc, board, i);
                        if (userNotLogin) {
                            return outputData;
                        }
                    } else {
                        failCount++;
                        handleFirstQuery(slotID, result, board);
                    }
                }
            }
            // allSuccess and allFail are not assigned in this class; the branches map their
            // combinations to codes 0, 2 and 1, and when both are true no summary message is set.
            if (allSuccess && !allFail) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else if (!allSuccess && allFail) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else if (!allSuccess && !allFail) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            // 判断是否需要记录operationlog
            if (isNeedOperationlog()) {
                // 记录operationlog
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception is logged and the caller receives null instead of a partly filled
            // outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 将查询返回的错误信息添加到输出参数中
     * 
     * @param tempOper
     *            Operation 返回错误的协议包
     * @param board
     *            TEBoard 单板信息
     */
    @Override
    public void handleErrorData(Operation tempOper, TEBoard board) {
        String errorCode = "";
        // 首次查询返回的错误
        errorCode = tempOper.getOutput(0).getFault(0).getCode();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        // 网元ID
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        // 网元名称
        errorparam = new Param("nename", ne.getNEName());
        rowError.addParam(errorparam);
        // 插槽ID
        String slotID = tempOper.getInput().getPartValue("slotID");
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
        if (subrackName != null && !subrackName.equals("")) {
            slotID = subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID));
        }
        errorparam = new Param("slotID", slotID);
        rowError.addParam(errorparam);
        // 单板类型名称
        errorparam = new Param("boardname", board.getBoardName());
        rowError.addParam(errorparam);
        // Each failed reply becomes its own RowParams holding one RowErrors, added to the business
        // params that performBussinessProcess created for outputData.
        RowParams rowparams = new RowParams();
        rowparams.addRowErrors(rowError);
        // 将错误数据添加到输出参数中
        outputData.getBussinessParams().addRowParams(rowparams);
    }

    /**
     * Redeclared abstract, so each concrete subclass must supply this value.
     */
    @Override
    protected abstract String get_NSCMD_CFG_GET_BDINFO();
}
