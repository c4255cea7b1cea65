/*
 * Queries every physical board of one NE with the RTRV-BDINFO-EQPT TL1 command, sending one
 * command per board, and turns the replies into report rows. performBussinessProcess first checks
 * that the NE is logged in. sendMessageOperationList then builds and sends the commands into
 * tl1OperList, and when it returns 0, handleMessage refills the shared TEBdDetailCache for that NE
 * and builds rows from it. handleRowData relies on the ne and neName fields, which
 * performBussinessProcess sets first. Failed replies become row errors, and the overall error
 * message reflects whether none, some or all commands failed.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.List;

public class TENEQueryBdDetailBean extends TETL1NEExplorerBean {
    /**
     * ne
     */
    TENE ne = null;

    /**
     * neName
     */
    private String neName = "";

    /**
     * performBussinessProcess
     * 
     * @param neID int
     * @param subFunc subFunc
     * @param inputData inputData
     * @param curData curData
     * @param strUserName strUserName
     * @param strIP strIP
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
        Datainterface curData, String strUserName, String strIP) {
        // Any exception in the steps below makes the method return null instead of a partly filled
        // output.
        try {
            this.neid = neID;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            /* 前置判断 */
            ne = TENEListUtils.getNEObj(neID);
            // A log status of 0 stops here with error 37926, before any command is sent.
            if (ne.getLogStatus() == 0) {
                // 网元未登陆
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
                return outputData;
            }
            neName = ne.getNEName();

            /* 发送信息 */
            int result = sendMessageOperationList();
            // Only a zero send result reaches handleMessage, which replaces outputData with the
            // parsed rows. Otherwise the send result code itself becomes the error.
            if (result == 0) {
                /* 返回结果处理 */
                handleMessage(neID, tl1OperList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 写操作日志
            if (isNeedOperationlog()) {
                // The log receives a shallow copy of the operation list.
                writeLog(neID, subFunc, strUserName, strIP, (ArrayList) tl1OperList.clone());
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 获取超时时间
     * 
     * @return int
     */
    @Override
    public int getTimeOut() {
        // The value is fixed at 40 regardless of how many boards are queried, even though one
        // command is sent per board.
        return 4 * 10;
    }

    /**
     * sendMessageOperationList
     * 
     * @return int
     */
    public int sendMessageOperationList() {
        TL1Definitions definitions = null;
        TL1Operation queryOper = null;
        ArrayList operList = new ArrayList();
        // tl1OperList is replaced on each call, so it collects only this run's operations, in
        // board order.
        tl1OperList = new ArrayList();
        int retCode = 0;

        try {
            // 获取tl1定义表数据
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);

            // 获取物理单板数据
            TENE ne = TENEListUtils.getNEObj(neid);
            List boardList = ne.getPhyBoardList();

            // There is one command per physical board. An NE with 3 boards sends 3 commands and
            // ends with 3 operations in tl1OperList, and an NE with none sends nothing and returns
            // 0.
            int n = boardList.size();

            // 设置要查询的单板,循环发送tl1命令
            for (int i = 0; i < n; i++) {

                // operList holds only the current operation, so each sendMessage carries a single
                // command.
                operList.clear();
                TEBoard board = (TEBoard) boardList.get(i);

                // 获取查询表项-BDINFOEQPT的操作数
                queryOper = definitions.getTL1Operation("RTRV-BDINFO-EQPT");
                // The AID is set to SLOT- followed by the NE's shelf-slot form of the board's
                // management slot ID.
                InMsg input = queryOper.getInMsg();

                // 获取管理层槽位
                String shelfSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, board.getSlotID());
                // 设置单板AID,输入参数
                input.getPart("AID").setValue("SLOT-" + shelfSlot);

                // 发送命令
                operList.add(queryOper);
                // retCode is overwritten for each board, so after the loop it holds the result of
                // the last send. Earlier non-zero results are only logged.
                retCode = sendMessage(neid, operList);

                // 保存返回数据
                tl1OperList.addAll(operList);

                if (retCode != 0) {
                    TELogFactory.getNormalLogger().info("send command:" + queryOper.getCmdDetail() + ", resut:" + retCode);
                }
            }

            // Fault details are attached only when that last result is 0.
            if (retCode == 0) {
                addCmdFaultInfo(tl1OperList);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TENEQueryBdDetailBean.sendMessageOperationList() fail!", e);
            // Any exception returns this fixed code instead of retCode.
            return 1090650120;
        }

        return retCode;
    }

    /**
     * addCmdFaultInfo
     * 
     * @param tl1OperList tl1OperList
     */
    private void addCmdFaultInfo(ArrayList tl1OperList) {
        TL1Operation tl1Oper = null;
        OutMsg curOutput = null;
        String errorCode = "OK";
        // Walks the operations and their outputs from last to first. Each output whose completion
        // code, compared as text, is not "0" has its fault added to its own operation.
        for (int i = tl1OperList.size() - 1; i >= 0; i--) {
            tl1Oper = (TL1Operation) tl1OperList.get(i);
            for (int j = tl1Oper.getOutMsgCount() - 1; j >= 0; j--) {
                curOutput = tl1Oper.getOutMsg(j);
                errorCode = String.valueOf(curOutput.getFault().getCompletionCode());
                if (!"0".equals(errorCode)) {
                    tl1Oper.addCmdFault(curOutput.getFault());
                }
            }
        }
    }

    /**
     * handleMessage
     * 
     * @param neid int
     * @param tl1OperList ArrayList
     * @param subfunc subfunc
     */
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc) {
        // 记录错误行
        List errorDataList = new ArrayList();
        RowParams rowparams = null;
        // outputData is rebuilt here, which drops whatever performBussinessProcess had put in it.
        outputData = new Datainterface();
        // 业务参数
        outputData.setBussinessParams(new BussinessParams());

        // 添加数据前清空内存
        TEBdDetailCache.getInstance().clearCahce(neid);

        // 取得操作列表
        int n = tl1OperList.size();
        // The NE's cache was cleared just before this loop, so the rows built below come only from
        // this run's replies.
        for (int i = 0; i < n; i++) {
            // flag stays true unless an output fails on a board that handleRowData can find. A
            // failing output whose slot has no board yields null, is not recorded, and the loop
            // goes on.
            boolean flag = true;
            final TL1Operation tl1Operation = (TL1Operation) tl1OperList.get(i);
            // 取得命令返回信息
            final OutMsg[] outs = tl1Operation.getOutMsg();
            int m = outs.length;
            for (int j = 0; j < m; j++) {
                // 取得单次命令返回信息
                final OutMsg out = outs[j];
                // 处理数据
                if (out.getFault().getCompletionCode() != 0) {
                    // 记录错误数据
                    RowErrors errors = handleRowData(neid, tl1Operation.getInMsg(), out);
                    if (errors != null) {
                        errorDataList.add(errors);
                        flag = false;
                        // One recorded error per operation is enough: its remaining outputs are
                        // skipped and its text is not cached.
                        break;
                    }
                }
            }

            // Operations without TL1 text add nothing, so the cache can hold fewer entries than
            // there are boards.
            if (flag && null != tl1Operation.getStrTL1Info()) {
                // 保存每块板的信息
                TEBdDetailCache.getInstance().addCahce(neid, tl1Operation.getStrTL1Info());
            }

        }

        // 打包数据
        // 包括行数据/列数据
        int n1 = TEBdDetailCache.getInstance().getSize(neid);
        // 设置行返回参数
        for (int i = 0; i < n1; i++) {
            // getSize is 0 or -1 when nothing was cached, which leaves this loop empty. The '>'
            // characters are removed before '<p>' is inserted, so the new paragraph tags keep
            // their closing bracket.
            String boardDetail = TEBdDetailCache.getInstance().getCahce(neid, i);
            // Rtrv some board will himself result has unexpect mark "><", so do deal with
            boardDetail = boardDetail.replaceAll("\\>", "");
            // 处理空格\r\n无法在标签中体现的问题
            boardDetail = boardDetail.replaceAll("\r\n", "<p>");
            // Rtrv some board will himself result has unexpect mark "\"\"", so do deal with
            boardDetail = boardDetail.replaceAll("\\\\\"\"", "");
            // These are regex patterns. The previous line removes a backslash followed by two
            // quotes, and this line removes a quote, backslash, quote sequence.
            boardDetail = boardDetail.replaceAll("\"\\\\\"", "");
            // Rtrv some board will himself result has unexpect mark "/$", so do deal with
            boardDetail = boardDetail.replaceAll("\\/\\$", "");

            rowparams = new RowParams();
            rowparams.addParam(new Param("neid", String.valueOf(neid)));
            // The NE name comes from the ne field, so this method must run after
            // performBussinessProcess has set it.
            rowparams.addParam(new Param("nename", ne.getNEName()));
            rowparams.addParam(new Param("boardDetail", boardDetail));// 具体的板信息
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // 设置错误信息
        outputData.setErrorMessage(new ErrorMessage());

        int x;
        // All error rows are gathered into one extra RowParams appended after the data rows.
        if (errorDataList.size() != 0) {
            // 设置行错误参数
            rowparams = new RowParams();
            int y = errorDataList.size();
            for (x = 0; x < y; x++) {
                rowparams.addRowErrors((RowErrors) errorDataList.get(x));
            }
            // 业务参数
            outputData.getBussinessParams().addRowParams(rowparams);

            // If every operation failed, error resource 2 is used; if only some failed, 1; if none
            // failed, 0. For example, 4 boards with 1 recorded error give 1.
            if (errorDataList.size() == tl1OperList.size()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
    }

    /**
     * 记录错误行信息
     * 
     * @param neid int
     * @param input input
     * @param output output
     * @return RowErrors
     */
    protected RowErrors handleRowData(int neid, InMsg input, OutMsg output) {

        // 获取信息头尾数据
        Fault fault = output.getFault();
        // The code and description come from the reply's fault. The slot comes from the first AID
        // part of the sent command, which is the SLOT-... value set in sendMessageOperationList.
        String errorCode = fault.getErrCode();
        String errorinfo = fault.getErrDesc();
        // 获取信息索引数据
        String aidstr = input.getStagBlock().getAID().getPart(0).getValue();

        // 获取槽位号
        int slotID = TETL1CommonUtil.getNMSlotStr(aidstr, neid);

        // 检测槽位号是否存在
        if (ne.getBoard(slotID) != null) {
            // 获取单板信息
            String boardName = ne.getBoard(slotID).getBoardName();

            // 记录行错误
            RowErrors rowError = new RowErrors();
            // 创建行错误头尾参数
            ErrorMessage errorMessage = new ErrorMessage();
            // 创建行错误索引参数
            Param errorparam = null;

            // 写入行错误头尾参数
            errorMessage.setErrorcode(errorCode);
            errorMessage.setErrorinfo(errorinfo);

            // 写入行错误参数
            rowError.setErrorMessage(errorMessage);
            // 单板所属网元变量
            errorparam = new Param("nename", neName);
            // Each error row carries the NE name, slot ID and board name, so the failing board can
            // be identified.
            rowError.addParam(errorparam);

            // 单板槽位号变量
            errorparam = new Param("slotID", String.valueOf(slotID));
            rowError.addParam(errorparam);
            // 单板名字变量
            errorparam = new Param("boardname", boardName);
            rowError.addParam(errorparam);

            return rowError;
        } else {
            // Returns null when the NE has no board at that slot, so handleMessage does not count
            // the failure.
            return null;
        }
    }
}
