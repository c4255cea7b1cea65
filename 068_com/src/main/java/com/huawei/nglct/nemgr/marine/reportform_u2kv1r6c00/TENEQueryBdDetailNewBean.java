/*
 * Builds a board detail report for the NE given by neid by querying each of its boards in one or
 * more packets and turning the answers into rows of business params. performBussinessProcess
 * filters and sorts the NE's boards. For each board it sends the packet-0 request from
 * getOperation, keeps the answered operations in tempOperList, sends the follow-up packets that
 * getSecondOperation derives from them, and passes both lists to handleMessage. handleMessage
 * joins multi-packet detail text onto the first answer, normalises fault codes and slots, and adds
 * one row per first-packet operation, with a row error from handleErrorData when the code is not
 * "0". These methods share operationList, tempOperList, the success and failure counters,
 * userNotLogin and outputData as instance fields, so they must run in this order.
 */
package com.huawei.nglct.nemgr.marine.reportform_u2kv1r6c00;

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
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.reportform.TENEQueryBdDetailBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;

public class TENEQueryBdDetailNewBean extends TENEQueryBdDetailBean {

    /**
     * Command used for boards with a nonzero slot; its request carries slotID and bagNum, and its
     * follow-up packets reuse the slot reported in the response.
     */
    protected static final int NSCMD_CFG_GET_BDINFO_EX = 24716;
    /**
     * Command used when the slot is 0; its request sets only bagNum, so its follow-ups are matched
     * by command id instead of by slot.
     */
    protected static final int GET_ELABEL_CMDID = 24594;

    /**
     * Board types left out of the query, held as decimal strings because the filter compares them
     * with String.valueOf(getBoardType()).
     */
    private ArrayList notSupportBoard = null;

    public TENEQueryBdDetailNewBean() {
        notSupportBoard = new ArrayList();
        notSupportBoard.add("1295");
        notSupportBoard.add("1296");
        notSupportBoard.add("955");
    }

    /**
     * Runs the whole report for one NE and returns outputData with one row per answered board, or
     * null if any exception escapes.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
        Datainterface memeryData, String creator, String creatIP) {
        try {

            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = inputData;
            // A new outputData on every call, so rows from an earlier call are not carried over.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            TENE ne = TENEListMgr.getInstance().getNE(neid);

            // A log status of 0 ends the call with error resource 0x9426 and no rows, before any
            // command is sent; otherwise the name is kept for the nename column and for error
            // rows.
            if (ne.getLogStatus() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0x9426));
                return outputData;
            } else {
                neName = ne.getNEName();
            }

            int len = 0;
            TEBoard board = null;

            len = ne.getBoardList().size();

            for (int i = 0; i < len; i++) {
                board = (TEBoard) ne.getBoardList().get(i);
                // For example, a board of type 955 is skipped; every other board is added to
                // logicBoardList as a clone.
                if (!(notSupportBoard.contains(String.valueOf(board.getBoardType())))) {
                    logicBoardList.add(board.clone());
                }
            }

            // If no board can be queried, the call returns error resource 0 with no rows.
            if (logicBoardList == null || logicBoardList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            } else {
                // Sorting fixes the order in which boards are queried, and so the order of the
                // output rows.
                Collections.sort(logicBoardList);
            }

            int len1 = 0;
            int result = 0;
            int slotID = 0;
            String boardname = "";

            len1 = logicBoardList.size();
            // Each board gets one first query, optional follow-ups and one handleMessage pass;
            // succCount and failCount add up over all boards.
            for (int i = 0; i < len1; i++) {
                // 查询出所有板卡录入信息

                if (i != logicBoardList.size()) {
                    board = (TEBoard) logicBoardList.get(i);
                    slotID = board.getSlotID();
                    boardname = board.getBoardName();
                } else {// 有可能查询出来的板卡Elabel为“Other
                    slotID = 0x0;
                    boardname = "Other";
                }

                // 拼装第一次查询
                operationList = getOperation(neid, subfunc, inputData, memeryData, slotID);
                // sendMessage works on the operationList field that getOperation has just set; a
                // nonzero result counts as a failure and is reported through handleFirstQuery with
                // this board's slot and name.
                result = sendMessage(neid);

                if (result == 0) {
                    if ((null != operationList) && (0 != operationList.size())) {
                        // The shallow clone keeps the answered first-packet operations in
                        // tempOperList, because operationList is cleared and then replaced by the
                        // follow-up requests, while getSecondOperation and handleMessage still
                        // read the first responses.
                        tempOperList = (ArrayList) operationList.clone();
                        operationList.clear();

                    } else {
                        // An empty first list produces no row for this board.
                        continue;
                    }

                    // 拼装第二次查询
                    operationList = getSecondOperation(neid, subfunc, inputData, memeryData);
                    // With bagTotal 0 or 1, no follow-ups are built, nothing more is sent, and
                    // handleMessage receives an empty follow-up list.
                    if ((null != operationList) && (operationList.size() > 0)) {
                        result = sendMessage(neid);
                        // A failed follow-up send adds an error entry through handleFirstQuery,
                        // and handleMessage below still runs on the first responses.
                        if (result != 0) {
                            // 第二次查询时查询失败
                            this.failCount++;

                            // 填充第一次查询的节点数据
                            handleFirstQuery(slotID, result, boardname);
                        } else {
                            this.succCount++;
                        }
                    }

                    // 对第一次和第二次查询数据信息重新拼装处理
                    handleMessage(neid, operationList, boardname);

                    // handleMessage sets userNotLogin on fault code 37926; the remaining boards
                    // are then skipped, and outputData goes back without the nename pass or the
                    // operation log.
                    if (userNotLogin) {
                        return outputData;
                    }

                } else {

                    // 第一次查询时查询失败
                    this.failCount++;

                    // 填充第一次查询的节点数据
                    handleFirstQuery(slotID, result, boardname);
                }
            }

            // 设置错误返回码
            if (0 == succCount) {
                // Error resource 2 is chosen only when succCount is still 0 after all boards;
                // otherwise resource 0 is set, even if some queries failed.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }

            // 补neName
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams rowparams = null;
            Param param = null;
            int rowparamsLen = bussinessParams.getRowParamsCount();

            // Each row in outputData gets nename set to neName; the param is added first, as an
            // empty string, when the row lacks it.
            for (int i = 0; i < rowparamsLen; i++) {
                rowparams = bussinessParams.getRowParams(i);

                if (null == rowparams.getParam("nename")) {
                    param = new Param("nename", "");
                    rowparams.addParam(param);
                }
                rowparams.getParam("nename").setValue(neName);
            }

            // The operation log is written only on the normal path, after the rows are complete.
            if (this.isNeedOperationlog()) {
                // 添加日志
                this.writeLog(neid, subfunc, inputData, creator, creatIP, outputData);
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric bagTotal, dataLength or slotID, is logged, and
            // null is returned instead of the partly filled outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

            return null;
        }

        return outputData;
    }

    /**
     * 组装第一次调用底层CMD查询
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData,
        int slotID) {

        // Slot 0 selects GET_ELABEL_CMDID without a slotID; any other slot selects
        // NSCMD_CFG_GET_BDINFO_EX with slotID set. The list is stored in the operationList field
        // as well as returned.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;

        if (slotID != 0) {
            operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO_EX);
        } else {
            operation = TECreateObjectFactory.getOperation(neid, GET_ELABEL_CMDID);
        }

        input = operation.getInput();

        // 1 组装参数
        Part part = null;
        if (slotID != 0) {
            part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
        }

        // bagNum 0 asks for the first packet; the follow-ups from getSecondOperation are numbered
        // from 1.
        part = input.getPart("bagNum");
        part.setValue("0");

        operationList.add(operation.clone());

        return operationList;
    }

    /**
     * 组装第二次调用底层CMD查询
     */
    @Override
    public ArrayList getSecondOperation(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData) {

        // Reads the answered packet-0 operations in tempOperList, so it must run after
        // tempOperList is filled. Each response counts once here: as a success when its first
        // fault code is "0", as a failure otherwise.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        Operation tempOper = null;
        Output tempOutput = null;

        int len = this.tempOperList.size();

        for (int i = 0; i < len; i++) {
            tempOper = (Operation) tempOperList.get(i);

            tempOutput = tempOper.getOutput(0);
            if (!tempOutput.getFault(0).getCode().equals("0")) {
                // 底层查询时出错
                this.failCount++;
            } else {
                // 底层查询成功
                this.succCount++;

                // 判断是否发送第二次查询
                String tempSlotId = "";
                String tempBagTotal = "";
                boolean secondFlg = false;

                // A bagTotal of "0" or a negative value needs nothing more; a positive total N
                // needs packets 1 to N-1, because packet 0 came with the first response.
                if (null != tempOutput.getPart("bagTotal")) {

                    if (tempOutput.getPartValue("bagTotal").equals("0")) {
                        // 底层上报的0包数据
                        secondFlg = false;
                    } else if (Integer.parseInt(tempOutput.getPartValue("bagTotal")) > 0) {
                        // 底层上报了多包总数
                        secondFlg = true;
                        tempBagTotal = tempOutput.getPartValue("bagTotal");
                    }
                }

                // The slot is taken from the response, not the request, and stays "" when the
                // response has none.
                if (null != tempOutput.getPartValue("slotID")) {
                    tempSlotId = tempOutput.getPartValue("slotID");
                }

                if (secondFlg) {

                    // 拼装第二次查询cmd准备
                    for (int j = 0; j < Integer.parseInt(tempBagTotal) - 1; j++) {
                        // For example, bagTotal "3" gives j = 0 and 1, so two requests with bagNum
                        // "1" and "2". NSCMD_CFG_GET_BDINFO_EX requests copy the reported slot;
                        // GET_ELABEL_CMDID requests carry none.
                        if (tempOper.getCmdid() == NSCMD_CFG_GET_BDINFO_EX) {
                            operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BDINFO_EX);
                            input = operation.getInput();
                            input.setPartValue("slotID", tempSlotId);
                        } else {
                            operation = TECreateObjectFactory.getOperation(neid, GET_ELABEL_CMDID);
                            input = operation.getInput();
                        }

                        // 1 组装参数
                        input.setPartValue("bagNum", String.valueOf(j + 1));
                        operationList.add(operation.clone());
                    }
                }
            }
        }

        return operationList;
    }

    /**
     * 重新定义报文，为一块板卡提供一条信息
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, String boardname) {
        // Here operationList is the follow-up list passed in, and tempOperList holds the first
        // responses. A fault code of 37926 makes the method return before any row is added.
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        StringBuffer strBuf = null;
        String tempSlotId = "";
        byte[] infoByteArr = null;
        int infoLen = 0;
        boolean strFlg = false;
        boolean getElabelFlg = false;
        int tempLen = tempOperList.size();
        for (int i = 0; i < tempLen; i++) {
            strFlg = false;
            strBuf = new StringBuffer();
            tempOperation = (Operation) tempOperList.get(i);
            tempOutput = tempOperation.getOutput(0);

            // GET_ELABEL_CMDID responses have no slot to match on, so their follow-ups are picked
            // by command id instead.
            if (tempOperation.getCmdid() == GET_ELABEL_CMDID) {
                getElabelFlg = true;
            } else {
                getElabelFlg = false;
            }

            if (tempOutput.getFault(0).getCode().equals("0")) {
                // 底层查询成功

                if (1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue())) {
                    // 多包
                    if (!getElabelFlg) {
                        // 来自非Elable查询获取逻辑单板
                        tempSlotId = tempOutput.getPart("slotID").getValue();
                    } else {
                        // 来自Elable查询
                        tempSlotId = "0";
                    }

                    // 获取第一包的数据
                    infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
                    // Only the first dataLength bytes of bdDetailInfo are kept, with the text
                    // encoded in the platform default charset. For example, dataLength "4" over
                    // "ABCDxy" keeps "ABCD".
                    infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
                    strBuf.append(new String(infoByteArr, 0, infoLen));

                    // 找到其余包的数据
                    int outLen = operationList.size();
                    // Matching follow-ups are appended in the order of operationList, each
                    // counting once as a success or a failure.
                    for (int j = 0; j < outLen; j++) {
                        operation = (Operation) operationList.get(j);
                        output = operation.getOutput(0);

                        if ((getElabelFlg && operation.getCmdid() == GET_ELABEL_CMDID)
                            || (null != output && null != output.getPart("slotID")
                                && null != output.getPart("slotID").getValue()
                                && output.getPart("slotID").getValue().equals(tempSlotId))) {

                            // A failed follow-up stops the merge and clears strFlg, so the first
                            // packet's text stays as it was, even if earlier follow-ups succeeded.
                            if (!output.getFault(0).getCode().equals("0")) {
                                // 后续包底层查询时出错
                                this.failCount++;
                                strFlg = false;
                                break;
                            } else {
                                // 底层查询成功
                                this.succCount++;

                                infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
                                infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                                strBuf.append(new String(infoByteArr, 0, infoLen));
                                strFlg = true;
                            }
                        }
                    }

                    // A bagTotal of "0" finds no follow-ups and leaves strFlg false, so no merged
                    // text is written back.
                    if (strFlg) {
                        tempOutput.getPart("bdDetailInfo").setValue(handleString(strBuf.toString()));
                    }
                }
            } else {

                // These three codes are rewritten to "0", so the row gets no error entry. The
                // response's slotID is replaced with the request's slot, or added as "0" when
                // missing.
                if (tempOutput.getFault(0).getCode().equals("38754")
                    || tempOutput.getFault(0).getCode().equals(String.valueOf(45937))
                    || tempOutput.getFault(0).getCode().equals(String.valueOf(45898))) {
                    // 这些错误码按查询成功处理
                    tempOutput.getFault(0).setCode("0");

                    this.succCount++;

                    if (null != tempOutput.getPart("slotID")) {
                        tempOutput.getPart("slotID")
                            .setValue(tempOperation.getInput().getPart("slotID").getValue());
                    } else {
                        Part part = new Part();
                        part.setName("slotID");
                        part.setValue(String.valueOf(0));
                        tempOutput.addPart(part);
                    }

                } else if (tempOutput.getFault(0).getCode().equals("37926")) {
                    // 底层查询时出错，用户未登录
                    this.failCount++;
                    // Setting this flag ends the board loop in performBussinessProcess; returning
                    // here skips row building, and outputData carries error 37926.
                    this.userNotLogin = true;

                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt("37926")));

                    return;
                } else {
                    // 底层查询时出错
                    this.failCount++;

                    // Other failures keep their code, so handleErrorData later adds a row error;
                    // the slot part is aligned with the request in the same way.
                    if (null != tempOutput.getPart("slotID")) {
                        tempOutput.getPart("slotID").setValue(
                            tempOperation.getInput().getPart("slotID").getValue());
                    } else {
                        Part part = new Part();
                        part.setName("slotID");
                        part.setValue(String.valueOf(0));
                        tempOutput.addPart(part);
                    }
                }
            }
        }

        Operation resultOperation = null;
        Output resultOutput = null;
        Part[] partArr = null;
        Param param = null;
        RowParams rowparam = null;
        Part part = null;
        int len = tempOperList.size();
        // One row per first-packet operation: shelfSlotID holds the raw slot number, and slotID
        // holds the display form.
        for (int i = 0; i < len; i++) {
            resultOperation = (Operation) tempOperList.get(i);
            resultOutput = resultOperation.getOutput(0);

            partArr = resultOutput.getPart();
            rowparam = new RowParams();

            String slotID = "0";

            part = Definitions.getParam(partArr, "slotID");
            if (null != part) {
                slotID = part.getValue();

                param = new Param("shelfSlotID", slotID);
                rowparam.addParam(param);

                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));

                if (subrackName != null && !(subrackName.equals(""))) {
                    // For example, a raw slot whose subrack name is SR and whose slot number from
                    // getSlotIDFromSlot is 5 is shown as SR-5, while shelfSlotID keeps the raw
                    // value.
                    slotID = subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID));
                }
            }

            // When the slot is still "0" here (no slotID part, or slot 0 without a subrack name),
            // shelfSlotID "0" is added.
            if (slotID.equals("0")) {
                param = new Param("shelfSlotID", slotID);
                rowparam.addParam(param);
            }

            param = new Param("slotID", slotID + "");

            rowparam.addParam(param);

            String value = null;

            // bagTotal, bagNum and dataLength are copied only when the response has them, with a
            // null value turned into "".
            part = Definitions.getParam(partArr, "bagTotal");
            if (part != null) {
                value = part.getValue();
                if (null == value) {
                    value = "";
                }

                param = new Param("bagTotal", value);
                rowparam.addParam(param);
            }

            part = Definitions.getParam(partArr, "bagNum");
            if (part != null) {
                value = part.getValue();
                if (null == value) {
                    value = "";
                }

                param = new Param("bagNum", value);
                rowparam.addParam(param);
            }

            part = Definitions.getParam(partArr, "dataLength");
            if (part != null) {
                value = part.getValue();
                if (null == value) {
                    value = "";
                }

                param = new Param("dataLength", value);
                rowparam.addParam(param);

            }

            part = Definitions.getParam(partArr, "bdDetailInfo");
            if (part != null) {
                value = part.getValue();
                if (null == value) {
                    value = "";
                }

                // The detail text passes through handleString and then replaceSpecialStr before it
                // is stored.
                param = new Param("bdDetailInfo", IOStreamConvertor.replaceSpecialStr(handleString(value)));
                rowparam.addParam(param);
            }

            param = new Param("boardname", boardname);
            rowparam.addParam(param);

            // Any code other than "0" that is left after the rewriting above attaches a row error
            // built from this operation.
            if (!resultOutput.getFault(0).getCode().equals("0")) {
                handleErrorData(resultOperation, rowparam, boardname);
            }

            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    /**
     * Builds the row error for a failed response: the code from the first fault, its message
     * resource, then neid, nename, display slot and board name. The slot comes from the request; a
     * null slot becomes "0" with no subrack lookup.
     */
    private void handleErrorData(Operation tempOper, RowParams rowparams, String boardname) {

        String errorCode = "";
        errorCode = tempOper.getOutput(0).getFault(0).getCode();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        // The fault code must be numeric, because it is parsed to look up the message.
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);

        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        String slotID = tempOper.getInput().getPartValue("slotID");
        String subrackName = "";

        if (null == slotID) {
            slotID = "0";
        } else {
            // 如果有子架信息，则取子架号拼接
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
            // The slot number from getSlotIDFromSlot is prefixed with the subrack name when one
            // exists, as in handleMessage.
            slotID = (TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID))) + "";
            if (subrackName != null && !(subrackName.equals(""))) {
                slotID = subrackName + "-" + slotID;
            }
        }

        errorparam = new Param("nename", neName);
        rowError.addParam(errorparam);

        errorparam = new Param("slotID", slotID + "");
        rowError.addParam(errorparam);

        errorparam = new Param("boardname", boardname);
        rowError.addParam(errorparam);

        rowparams.addRowErrors(rowError);
    }

    /**
     * Variant for a failed send, where only the integer result and the slot are known. For
     * example, result 5 becomes error code "5". Slot 0 is shown as "0"; other slots get the
     * subrack prefix when getSubrackNameFromSlot returns a non-empty name.
     */
    @Override
    protected void handleErrorData(int slotID, int result, RowParams rowparams, String boardname) {

        String errorCode = result + "";

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);

        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        String slotIDs = "0";
        String subrackName = "";

        if (0 != slotID) {
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            slotIDs = TEBoardUtil.getSlotIDFromSlot(neid, slotID) + "";
            if (subrackName != null && !(subrackName.equals(""))) {
                slotIDs = subrackName + "-" + slotIDs;
            }
        }

        errorparam = new Param("nename", neName);
        rowError.addParam(errorparam);

        errorparam = new Param("slotID", slotIDs);
        rowError.addParam(errorparam);

        errorparam = new Param("boardname", boardname);
        rowError.addParam(errorparam);

        rowparams.addRowErrors(rowError);

    }
}
