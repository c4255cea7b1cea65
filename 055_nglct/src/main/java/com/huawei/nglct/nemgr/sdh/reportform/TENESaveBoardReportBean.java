/*
 * Builds a per-board version and inventory report for one network element, one row of report
 * parameters per logical board. For each board in the sorted board list, getOperation builds a
 * first round of queries and sendMessage sends them. If a board-info reply says the data spans
 * several packages, getSecondOperation builds follow-up requests for the rest, and handleMessage
 * turns all the replies into a row. A failed first send produces a row of "/" values with an
 * attached error through handleFirstQuery and handleErrorData. The instance fields carry the
 * current board's replies and the success and failure flags across the whole run, and the flags
 * choose the overall message at the end.
 */
package com.huawei.nglct.nemgr.sdh.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

/**
 *
 * the bean for save board report.
 */
public class TENESaveBoardReportBean extends TENEExplorerBean {
    /**
     * Error code for a user who is not logged in. It is parsed to an int for the message lookups
     * and compared as text against reply fault codes in handleMessage.
     */
    private static final String USER_NOT_LOGIN = "37926";
    /**
     * Cleared by any reply whose fault code is not on the tolerated list. With allFail it picks
     * the final message, and if no reply ever clears either flag, none of the three final branches
     * sets a message.
     */
    private boolean allSuccess = true;
    /**
     * Cleared by the first reply with fault code "0", so it stays true only if no query succeeded
     * on any board.
     */
    private boolean allFail = true;
    /**
     * Holds the last SCC version array from querySccVer, in the order software, BIOS, chip
     * entries, logic. While sccFlg is true, handleMessage reuses this array instead of parsing a
     * new reply.
     */
    String[] tempSccVerStr = { "/", "/", "/", "/" };
    TENE ne;
    String neName;
    /**
     * Boards from the NE's board list, added as clone() results and sorted. Row order and each
     * row's serial number follow this order.
     */
    private Vector logicBoardList = new Vector(); // logicboardlist
    /**
     * First-round replies for the board being processed. getSecondOperation reads it,
     * isSupportSFTMCmd may remove entries from it, and handleMessage walks it to build the row.
     */
    private ArrayList tempOperList = new ArrayList();
    /**
     * Sorted clones of the NE's physical boards; isAtPosition matches against it by slot and board
     * type.
     */
    private Vector physicsBoardList = new Vector(); // physicsboardlist
    /**
     * While false, getOperation adds the two SCC software-version queries and handleMessage parses
     * their replies. While true, both steps are skipped.
     */
    boolean sccFlg = false;
    private int succCount = 0;
    private int failCount = 0;
    /**
     * Set by handleMessage when a board-version reply carries the not-logged-in fault, so the
     * board loop returns at once.
     */
    private boolean userNotLogin = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // The arguments are stored in inherited fields because the helper methods and
            // sendMessage(neid) work on instance state. Each query round therefore assigns
            // operationList before it sends.
            subfunc = subFunc;
            this.inputData = inputData;
            this.neid = neid;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            ne = TENEListMgr.getInstance().getNE(neid);
            // A log status of 0 returns the not-logged-in message before any board is queried.
            if (0 == ne.getLogStatus()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.parseInt(USER_NOT_LOGIN)));
                return outputData;
            }
            neName = ne.getNEName();
            // Only the sorted copy list is reordered; the NE's own board list keeps its order.
            int len = ne.getBoardList().size();
            for (int i = 0; i < len; i++) {
                logicBoardList.add(((TEBoard) ne.getBoardList().get(i)).clone());
            }
            // An NE with no boards returns message index 0, the same index used when every query
            // succeeded.
            if ((logicBoardList == null) || (logicBoardList.isEmpty())) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            Collections.sort(logicBoardList);
            int len1 = ne.getPhyBoardList().size();
            for (int i = 0; i < len1; i++) {
                physicsBoardList.add(((TEBoard) ne.getPhyBoardList().get(i)).clone());
            }
            // Likewise, if no physical board is listed, nothing is queried.
            if ((physicsBoardList == null) || (physicsBoardList.isEmpty())) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            Collections.sort(physicsBoardList);
            int len2 = logicBoardList.size();
            for (int i = 0; i < len2; i++) {
                TEBoard board = (TEBoard) logicBoardList.get(i);
                int slotID = board.getSlotID();
                // Builds the first-round queries for this slot. A send result of 0 means the send
                // succeeded; any other value is treated as an error code.
                operationList = getOperation(this.neid, subfunc, this.inputData, memeryData, slotID);
                int result = sendMessage(neid);
                if (0 == result) {
                    if ((null != operationList) && (!operationList.isEmpty())) {
                        // The replies are copied into tempOperList before operationList is
                        // cleared, because getSecondOperation replaces the shared field and reads
                        // the first-round replies from tempOperList.
                        tempOperList = (ArrayList) operationList.clone();
                        operationList.clear();
                        // The follow-up list is empty unless a board-info reply reported more than
                        // one package, and only a non-empty list is sent.
                        operationList = getSecondOperation(this.neid, subfunc, this.inputData, memeryData, board);
                        if ((null != operationList) && (!operationList.isEmpty())) {
                            result = sendMessage(neid);
                            if (0 != result) {
                                failCount++;
                            } else {
                                succCount++;
                            }
                        }
                        // Runs even without a follow-up round. In that case the operationList
                        // passed in is empty, and only the first-round replies fill the row.
                        handleMessage(this.neid, operationList, subfunc, board, i);
                        // The message was already set by handleMessage. Later boards get no rows,
                        // and this board's row is not added either.
                        if (userNotLogin) {
                            return outputData;
                        }
                    }
                } else {
                    failCount++;
                    // A failed first send gives this board an error row in place of a data row.
                    handleFirstQuery(slotID, result, board);
                }
            }
            // Only successes gives message 0, only failures gives 2, and a mix gives 1. For
            // example, one board answering "0" and another with an untolerated fault clears both
            // flags and selects 1.
            if (allSuccess && (!allFail)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else if ((!allSuccess) && allFail) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else if ((!allSuccess) && (!allFail)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        } catch (Exception e) {
            // Any exception discards the partial output and returns null after logging.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     *
     * get first operation complex board report.
     *
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param slotID slotID
     * @return a list of operation.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            int slotID) {
        // Replaces the inherited operationList field and also returns it, so the caller's
        // assignment and the field refer to the same list.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        // get the board of the slot
        TEBoard board = ne.getBoard(slotID);
        Part part = null;
        // BDVER no need to send to SCC board
        if (!(TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType()))) {
            // BDVER
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VER");
            // set input paramters
            input = operation.getInput();
            part = input.getPart("slotID");
            part.setValue(Integer.toString(slotID));
            // The factory operation is filled in and a clone of it is queued, so the next command
            // can be built from a fresh factory call.
            operationList.add(operation.clone());
        }
        // BDVERINFO
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VERINFO");
        // set input paramters
        input = operation.getInput();
        part = input.getPart("slotID");
        part.setValue(Integer.toString(slotID));
        operationList.add(operation.clone());
        // SCC translate SCC version cmd
        int boardType = board.getBoardType();
        // Both the old and the new SCC software-version commands are queued. After the replies
        // arrive, isSupportSFTMCmd keeps only one of them for parsing.
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, boardType) && (!sccFlg)) {
            // old version of SCC version
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SYS_GET_NESOFT_VER");
            operationList.add(operation.clone());
            // new SFTM
            operation = TECreateObjectFactory.getOperation("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX");
            input = operation.getInput();
            part = input.getPart("slotID");
            part.setValue(Integer.toString(slotID));
            operationList.add(operation.clone());
        }
        // No board-info query is built for these four board type codes, so their rows get no
        // boardStyle, boardBar or boardMemo params.
        if ((1024 != boardType) && (1216 != boardType) && (1035 != boardType) && (1220 != boardType)) {
            // BDINFO
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO");
            input = operation.getInput();
            input.getPart("slotID").setValue(Integer.toString(slotID));
            // Package 0 asks for the first package of board info; getSecondOperation asks for
            // packages 1 up to bagTotal-1.
            input.getPart("bagNum").setValue("0");
            operationList.add(operation.clone());
        }

        return operationList;
    }

    /**
     * get Second operation.
     *
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param board TEBoard
     * @return ArrayList list of operation to send
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            TEBoard board) {
        // Replaces the shared operationList with the follow-up list, which stays empty unless a
        // multi-package reply is found.
        operationList = new ArrayList();
        Operation bdInfoOperation = null;
        Input input = null;
        boolean secondFlg = false; // is the second data needed
        // One board-info template is reused: each follow-up request sets its slot and package
        // number on it and queues a clone.
        bdInfoOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO");
        input = bdInfoOperation.getInput();
        Operation tempOper = null;
        Output tempOutput = null;
        int len = tempOperList.size();
        // search bdinfo in all the message that already sent
        for (int i = 0; i < len; i++) {
            // bdinfo operation
            tempOper = (Operation) tempOperList.get(i);
            if (tempOper.getName().equals("NSCMD_CFG_GET_BDINFO")) {
                tempOutput = tempOper.getOutput(0);
                // A failed board-info reply ends the whole scan, so no follow-up requests are
                // built.
                if (!tempOutput.getFault(0).getCode().equals("0")) {
                    failCount++;
                    break;
                }
                Part part = null;
                Part[] partArr = tempOutput.getPart();
                String tempSlotId = "";
                String tempBagTotal = "";
                secondFlg = false;
                int partLen = partArr.length;
                for (int j = 0; j < partLen; j++) {
                    part = partArr[j];
                    String name = part.getName();
                    String value = part.getValue();
                    // A bagTotal of 1 means the data fits in one package, and the part scan stops.
                    // A value above 1 is kept as the package count.
                    if (name.equals("bagTotal") && (null != value)) {
                        if (1 == Integer.parseInt(value)) {
                            secondFlg = false;
                            break;
                        } else if (Integer.parseInt(value) > 1) {
                            secondFlg = true;
                            tempBagTotal = value;
                        }
                    }
                    // The slot comes from the reply's own slotID part, not from the board
                    // argument.
                    if (name.equals("slotID") && (null != value)) {
                        tempSlotId = value;
                    }
                }
                Part tempPart = null;
                if (secondFlg) // if bagTotal bigger than 1, then construct new operation
                {
                    // For example, bagTotal 3 runs j = 0 and 1 and queues bagNum 1 and 2, which
                    // together with package 0 from the first round covers all three packages.
                    for (int j = 0; j < (Integer.parseInt(tempBagTotal) - 1); j++) {
                        tempPart = input.getPart("slotID");
                        tempPart.setValue(tempSlotId);
                        tempPart = input.getPart("bagNum");
                        tempPart.setValue(String.valueOf(j + 1));
                        operationList.add(bdInfoOperation.clone());
                    }
                }
            }
        }
        return operationList;
    }

    /**
     *
     * handle complex report receret message to construct report message.
     *
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * @param board TEBoard
     * @param index index of list
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, TEBoard board, int index) {
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        StringBuffer strBuf = null;
        String tempSoftVer = "/";
        String tempSlotId = "";
        boolean strFlg = false;
        RowParams rowparam = new RowParams();
        // The serial number is the 1-based position in the sorted logical board list.
        Param param = new Param("serialNum", String.valueOf(index + 1));
        rowparam.addParam(param);
        param = new Param("slotID", String.valueOf(board.getSlotID()));
        rowparam.addParam(param);
        param = new Param("bdName", board.getBoardName());
        rowparam.addParam(param);
        StringBuffer filePath = new StringBuffer();
        // Report labels are read from res/funcdesres_<language>.ini, with the language taken from
        // the system manager.
        filePath.append("res").append(File.separator).append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // The presence label is the localized BOARD_IN or BOARD_OUT text, chosen by a
        // slot-and-type match in the physical board list.
        if (isAtPosition(board, physicsBoardList)) // 是否在位
        {
            param = new Param("dbAttribute", res.getString("BOARD_IN")); // 在位
        } else {
            param = new Param("dbAttribute", res.getString("BOARD_OUT")); // 不在位
        }
        rowparam.addParam(param);
        // 判断是否支持NSCMD_SFTM_GET_NESOFT_VER_BID_WEX命令
        boolean isSupportSFTMCmd = isSupportSFTMCmd(tempOperList, neid, board.getBoardType());
        int tempLen = tempOperList.size(); // 从服务器返回消息中提取数据构造操作
        for (int i = 0; i < tempLen; i++) {
            // The software version is reset for each reply, so a failed or empty board-version
            // reply reports "/".
            tempSoftVer = "/";
            strFlg = true;
            strBuf = new StringBuffer();
            tempOperation = (Operation) tempOperList.get(i);// 返回消息所对应的操作
            tempOutput = tempOperation.getOutput(0);// 返回消息所对应的分组
            if (tempOperation.getName().equals("NSCMD_CFG_GET_BD_VER")) {
                if (tempOutput.getFault(0).getCode().equals("0")) {
                    allFail = false;
                    // If either half of the version is empty, the version stays "/". Otherwise a
                    // one-digit low part other than "0" is zero-padded: high "2" and low "5" give
                    // "2.05", low "0" gives "2.0", and low "12" gives "2.12".
                    if (tempOutput.getPart("softVerHighBit").getValue().equals("")
                            || tempOutput.getPart("softVerLowBit").getValue().equals("")) {
                    } else {
                        String softVerLowBit_tmp = tempOutput.getPart("softVerLowBit").getValue();
                        if ((softVerLowBit_tmp.length() < 2) && !(softVerLowBit_tmp.equals("0"))) {
                            softVerLowBit_tmp = "0" + softVerLowBit_tmp;
                        }
                        tempSoftVer = tempOutput.getPart("softVerHighBit").getValue() + "." + softVerLowBit_tmp;
                    }
                } else {
                    String code = tempOutput.getFault(0).getCode();
                    // As in TENEQueryBoardReportBean, a board not in position is no failure.
                    if (!(code.equals("38669") || code.equals("38663") || code.equals("45898")
                            || code.equals("45937") || code.equals("37898"))) {
                        allSuccess = false;
                    }
                }
                param = new Param("softwareEdition", tempSoftVer);
                rowparam.addParam(param);
                // This check runs after softwareEdition is added. The early return skips the row
                // append at the end, so the caller stops with only the not-logged-in message.
                if (tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN)) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                    userNotLogin = true;
                    return;
                }
            } else {
                if (tempOperation.getName().equals("NSCMD_CFG_GET_BD_VERINFO")) {
                    String[] tempVerStr = { "/", "/", "/", "/" };
                    if (tempOutput.getFault(0).getCode().equals("0")) // 需要进一步判断
                    {
                        allFail = false;
                        // The parsed array holds BIOS, chip entries, logic and PCB in indexes 0 to
                        // 3.
                        tempVerStr = bdVersionParse(tempOutput.getPart("bdVersionStr").getValue());
                    } else {
                        String code = tempOutput.getFault(0).getCode();
                        // As in TENEQueryBoardReportBean, a board not in position is no failure.
                        if (!(code.equals("38669") || code.equals("38663") || code.equals("45898")
                                || code.equals("45937"))) {
                            allSuccess = false;
                        }
                    }
                    // Non-SCC boards take BIOS and logic from this reply. Logic uses the chip
                    // entry list when there is one and falls back to the Logic line otherwise;
                    // every board gets the PCB value.
                    if (!TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType())) {
                        param = new Param("biosEdition", tempVerStr[0]);
                        rowparam.addParam(param);
                        if (!tempVerStr[1].equals("/")) {
                            param = new Param("logicEdition", tempVerStr[1]);
                        } else {
                            param = new Param("logicEdition", tempVerStr[2]);
                        }
                        rowparam.addParam(param);
                    }
                    param = new Param("pcbEdition", tempVerStr[3]);
                    rowparam.addParam(param);
                }
                // For an SCC board, every reply other than the version-info one enters this
                // branch, the board-info reply included, and each adds software, BIOS and logic
                // params.
                if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType())
                        && (!tempOperation.getName().equals("NSCMD_CFG_GET_BD_VERINFO"))) {
                    String[] tempVerStr = { "/", "/", "/", "/" };
                    if (sccFlg) {
                        // do nothing
                    } else {
                        // The new command's reply is parsed only when isSupportSFTMCmd found it
                        // answered with "0"; otherwise the old command's reply is used.
                        if (isSupportSFTMCmd && tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX")) {
                            tempSccVerStr = querySccVer(tempOperation);
                        } else if (tempOperation.getName().equals("NSCMD_SYS_GET_NESOFT_VER")) {
                            tempSccVerStr = querySccVer(tempOperation);
                        }
                    }
                    // An SCC board that is not present keeps "/" in all fields even when a cached
                    // version exists.
                    if (isAtPosition(board, physicsBoardList)) // 是否在位
                    {
                        tempVerStr = tempSccVerStr;
                    }
                    // querySccVer's order differs from bdVersionParse: index 0 is software, 1 is
                    // BIOS, 2 is chip entries, and 3 is logic. Logic prefers the chip entries
                    // again.
                    param = new Param("softwareEdition", tempVerStr[0]);
                    rowparam.addParam(param);
                    param = new Param("biosEdition", tempVerStr[1]);
                    rowparam.addParam(param);
                    if (!tempVerStr[2].equals("/")) {
                        param = new Param("logicEdition", tempVerStr[2]);
                    } else {
                        param = new Param("logicEdition", tempVerStr[3]);
                    }
                    rowparam.addParam(param);
                }
                if (tempOperation.getName().equals("NSCMD_CFG_GET_BDINFO")) {
                    String[] tempDetailArr = { "/", "/", "/" };
                    if (tempOutput.getFault(0).getCode().equals("0")) // 需要进一步判断
                    {
                        // The text length is limited to dataLength and to the number of bytes
                        // actually received.
                        byte[] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
                        int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
                        // dataLength is used as a byte count on the platform-default encoding,
                        // capped at the bytes returned.
                        infoLen = infoByteArr.length >= infoLen ? infoLen : infoByteArr.length;
                        strBuf.append(new String(infoByteArr, 0, infoLen));
                        strFlg = true;
                        // With several packages, the detail text of each same-slot follow-up reply
                        // with fault "0" is appended in list order, which getSecondOperation built
                        // by ascending bagNum.
                        if (1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue())) // 组包
                        {
                            tempSlotId = tempOutput.getPart("slotID").getValue();
                            int outLen = operationList.size();
                            // find the same output types
                            for (int j = 0; j < outLen; j++) {
                                operation = (Operation) operationList.get(j);
                                output = operation.getOutput(0);
                                if ((null != output) && (null != output.getPart("slotID"))
                                        && (null != output.getPart("slotID").getValue())
                                        && output.getPart("slotID").getValue().equals(tempSlotId)) {
                                    if (output.getFault(0).getCode().equals("0")) {
                                        infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
                                        infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                                        strBuf.append(new String(infoByteArr, 0, infoLen));
                                    }
                                }
                            }
                        }
                        if (strFlg) {
                            allFail = false;
                            // handleString splits the assembled text into board type, bar code and
                            // description; any field not found stays "/".
                            tempDetailArr = this.handleString(strBuf.toString());
                        } else {
                            allSuccess = false;
                        }
                    } else {
                        String code = tempOutput.getFault(0).getCode();
                        // As in TENEQueryBoardReportBean, a board that is not in position or
                        // can't answer is no failure.
                        if (!(code.equals("38754") || code.equals("38663") || code.equals("45898")
                                || code.equals("45937") || code.equals("45936"))) {
                            allSuccess = false;
                        }
                    }
                    param = new Param("boardStyle", tempDetailArr[0]);
                    rowparam.addParam(param);
                    param = new Param("boardBar", tempDetailArr[1]);
                    rowparam.addParam(param);
                    param = new Param("boardMemo", tempDetailArr[2]);
                    rowparam.addParam(param);
                }
            }
        }
        // A row is added only when every reply was processed without the early return.
        outputData.getBussinessParams().addRowParams(rowparam);
    }

    /**
     *
     * query version of SCC board.
     *
     * @param tempOperation tempOperation
     * @return String[] version of SCC board.
     */

    public String[] querySccVer(Operation tempOperation) // 查询SCC板版本
    {
        Operation operation = tempOperation;
        String[] tempVerStr1 = { "/", "/", "/", "/" };// software, BIOS, logic chips, logic version
        Output output = null;
        // Every output of the operation is scanned, not only the first, and version entries from
        // all outputs with fault "0" are merged.
        Output[] outputArr1 = operation.getOutput();
        int len = outputArr1.length;
        for (int i = 0; i < len; i++) {
            output = outputArr1[i];
            if (output.getFault(0).getCode().equals("0")) // 需要进一步判断
            {
                Part part = null;
                Part[] partArr = output.getPart();
                // Parts are read in order. A verSignal part labels the versionStr parts that
                // follow it, until the next verSignal.
                String tempSignal = "";
                String namePart = "";
                String valuePart = "";
                int len2 = partArr.length;
                for (int k = 0; k < len2; k++) {
                    part = partArr[k];
                    namePart = part.getName();
                    valuePart = part.getValue();
                    // Blank values are skipped. A non-blank part with any other name ends the scan
                    // of that output.
                    if ((valuePart != null) && !(valuePart.trim().equals(""))) {
                        if (namePart.equals("verSignal")) {
                            tempSignal = valuePart;
                        } else if (namePart.equals("versionStr")) {
                            // NSF1 values are put in front and NSF2 values at the back. For
                            // example, NSF2 "V2" then NSF1 "V1" gives "V1/V2".
                            if (-1 != tempSignal.indexOf("NSF1")) {
                                if (tempVerStr1[0].equals("/")) {
                                    tempVerStr1[0] = valuePart.trim();
                                } else {
                                    tempVerStr1[0] = valuePart.trim() + "/" + tempVerStr1[0];
                                }
                            } else if (-1 != tempSignal.indexOf("NSF2")) {
                                if (tempVerStr1[0].equals("/")) {
                                    tempVerStr1[0] = valuePart.trim();
                                } else {
                                    tempVerStr1[0] = tempVerStr1[0] + "/" + valuePart.trim();
                                }
                            } else if ((-1 != tempSignal.indexOf("BIOS")) && (-1 == tempSignal.indexOf("ExtendBIOS"))) {
                                if (tempVerStr1[1].equals("/")) {
                                    tempVerStr1[1] = valuePart.trim();
                                } else {
                                    tempVerStr1[1] = valuePart.trim() + "/" + tempVerStr1[1];
                                }
                            } else if (-1 != tempSignal.indexOf("ExtendBIOS")) {
                                if (tempVerStr1[1].equals("/")) {
                                    tempVerStr1[1] = valuePart.trim();
                                } else {
                                    tempVerStr1[1] = tempVerStr1[1] + "/" + valuePart.trim();
                                }
                            } else if ((-1 != tempSignal.indexOf("CPLD")) || (-1 != tempSignal.indexOf("EPLD"))
                                    || (-1 != tempSignal.indexOf("FPGA")) || (-1 != tempSignal.indexOf("DSP"))) {
                                if (!tempVerStr1[2].equals("/")) {
                                    // Each entry is prefixed with the first four characters of the
                                    // signal, for example "FPGA:1.2"; a shorter signal is used whole.
                                    tempVerStr1[2] = tempVerStr1[2] + "/" + tempSignal.substring(0, Math.min(4, tempSignal.length())).trim() + ":"
                                            + valuePart.trim();
                                } else {
                                    tempVerStr1[2] = tempSignal.substring(0, Math.min(4, tempSignal.length())).trim() + ":" + valuePart.trim();
                                }
                            } else if (-1 != tempSignal.indexOf("Logic")) {
                                // Only the last Logic value is kept.
                                tempVerStr1[3] = valuePart.trim();
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return tempVerStr1;
    }

    /**
     *
     * parse version of board.
     *
     * @param versionStr versionStr
     * @return String[] array of version.
     */
    public String[] bdVersionParse(String versionStr) {
        String[] tempBdVerNeededArr = { "/", "/", "/", "/" };
        // The text is split into CRLF lines and each line at ':'. Only the text between the first
        // and second colon is used, and lines with no such text are skipped.
        String[] tempBdVerAllArr = versionStr.split("\r\n");
        int arrLen = tempBdVerAllArr.length;
        for (int i = 0; i < arrLen; i++) {
            String[] tempVerArr = tempBdVerAllArr[i].split(":");
            if ((tempVerArr.length < 2) || tempVerArr[1].trim().equals("")) {
                continue;
            } else {
                // The BIOS slot takes only a label equal, ignoring case, to the exact padded text
                // shown. ExtBIOS values are appended after it.
                if (tempVerArr[0].equalsIgnoreCase("BIOS     Version ") && (-1 == tempVerArr[0].indexOf("ExtBIOS"))) {
                    if (tempBdVerNeededArr[0].equals("/")) {
                        tempBdVerNeededArr[0] = tempVerArr[1].trim();
                    } else {
                        tempBdVerNeededArr[0] = tempVerArr[1].trim() + "/" + tempBdVerNeededArr[0];
                    }
                }
                if (-1 != tempVerArr[0].indexOf("ExtBIOS")) {
                    if (tempBdVerNeededArr[0].equals("/")) {
                        tempBdVerNeededArr[0] = tempVerArr[1].trim();
                    } else {
                        tempBdVerNeededArr[0] = tempBdVerNeededArr[0] + "/" + tempVerArr[1].trim();
                    }
                }
                // Each chip entry is the first four label characters plus the value, so "FPGA
                // Version:1.1" becomes "FPGA:1.1"; several entries are joined with "/".
                if ((-1 != tempVerArr[0].indexOf("CPLD")) || (-1 != tempVerArr[0].indexOf("EPLD"))
                        || (-1 != tempVerArr[0].indexOf("FPGA")) || (-1 != tempVerArr[0].indexOf("DSP"))) {
                    if (tempBdVerNeededArr[1].equals("/")) {
                        tempBdVerNeededArr[1] = tempVerArr[0].substring(0, 4).trim() + ":" + tempVerArr[1].trim();
                    } else {
                        tempBdVerNeededArr[1] = tempBdVerNeededArr[1] + "/" + tempVerArr[0].substring(0, 4).trim()
                                + ":" + tempVerArr[1].trim();
                    }
                }
                // The Logic and PCB slots keep the last matching line.
                if (-1 != tempVerArr[0].indexOf("Logic")) {
                    tempBdVerNeededArr[2] = tempVerArr[1].trim();
                }
                if (-1 != tempVerArr[0].indexOf("PCB")) {
                    tempBdVerNeededArr[3] = tempVerArr[1].trim();
                }
            }
        }

        return tempBdVerNeededArr;
    }

    /**
     *
     * judge if the board is physicsboard or not .
     *
     * @param board board
     * @param physicsBoardList physicsBoardList
     * @return isAtPosition.
     */
    public boolean isAtPosition(TEBoard board, Vector physicsBoardList) {
        // A null or empty list means no board counts as present.
        if ((null == physicsBoardList) || (0 == physicsBoardList.size())) {
            return false;
        }
        int phyListLen = physicsBoardList.size();
        for (int i = 0; i < phyListLen; i++) {
            TEBoard tempPhyBoard = (TEBoard) physicsBoardList.get(i);
            // Present means some physical board has both the same slot and the same board type; a
            // matching slot alone is not enough.
            if ((board.getSlotID() == tempPhyBoard.getSlotID()) && (board.getBoardType() == tempPhyBoard.getBoardType())) {
                return true;
            }
        }
        return false;
    }

    /**
     *
     * handle string for saved report.
     *
     * @param infoString infoString
     * @return String[] string array for save report.
     */
    public String[] handleString(String infoString) {
        // The text is a list of CRLF-separated key=value lines. Empty lines and lines starting
        // with "/$" are ignored.
        String[] infoStrArr = infoString.split("\r\n");
        String[] tempStrArr = { "/", "/", "/" };
        String tempInfoSaveStr = "";
        for (int i = 0; i < infoStrArr.length; i++) {
            tempInfoSaveStr = infoStrArr[i];
            if (tempInfoSaveStr.equals("") || tempInfoSaveStr.startsWith("/$")) {
                continue;
            }
            // The value is the text after the first '=' up to any next '='. For example,
            // "BarCode=ABC" gives "ABC", and later matching lines overwrite earlier ones.
            if (tempInfoSaveStr.startsWith("BoardType") && ((tempInfoSaveStr.split("=")).length > 1)) {
                tempStrArr[0] = ((tempInfoSaveStr.split("="))[1]); // get type of board
            }
            if (tempInfoSaveStr.startsWith("BarCode") && ((tempInfoSaveStr.split("=")).length > 1)) {
                tempStrArr[1] = ((tempInfoSaveStr.split("="))[1]); // get bar of board
            }
            if (tempInfoSaveStr.startsWith("Description") && ((tempInfoSaveStr.split("=")).length > 1)) {
                tempStrArr[2] = ((tempInfoSaveStr.split("="))[1]); // get memo of board
            }
        }
        return tempStrArr;
    }

    /**
     *
     * if first query, save failed information to wrong report.
     *
     * @param slotID slotID
     * @param result result
     * @param board board
     */
    private void handleFirstQuery(int slotID, int result, TEBoard board) {
        // The error row uses boardStatus "1" or "0" in place of the localized presence label, a
        // "boardname" key, and no serial number.
        RowParams rowparam = new RowParams();
        String value = "";
        Param paramSave = null;
        paramSave = new Param("slotID", "" + slotID);
        rowparam.addParam(paramSave);
        if (isAtPosition(board, physicsBoardList)) {
            paramSave = new Param("boardStatus", "1"); // 1在位 0不在位
        } else {
            paramSave = new Param("boardStatus", "0");
        }
        rowparam.addParam(paramSave);
        value = "/";
        paramSave = new Param("boardStyle", value);
        rowparam.addParam(paramSave);
        paramSave = new Param("boardBar", value);
        rowparam.addParam(paramSave);
        paramSave = new Param("softwareEdition", value);
        rowparam.addParam(paramSave);
        paramSave = new Param("biosEdition", value);
        rowparam.addParam(paramSave);
        paramSave = new Param("logicEdition", value);
        rowparam.addParam(paramSave);
        paramSave = new Param("pcbEdition", value);
        rowparam.addParam(paramSave);
        paramSave = new Param("boardMemo", value);
        rowparam.addParam(paramSave);
        value = (board).getBoardName();
        paramSave = new Param("boardname", value);
        rowparam.addParam(paramSave);
        // The error is attached to the row before the row is added to the output.
        handleErrorData(slotID, result, rowparam, value);
        outputData.getBussinessParams().addRowParams(rowparam);
    }

    /**
     *
     * handle send failed error code query.
     *
     * @param slotID slotID
     * @param result result
     * @param rowparams rowparams
     * @param boardname boardname.
     */
    private void handleErrorData(int slotID, int result, RowParams rowparams, String boardname) {
        // The send result is used as the error code: kept as text in the message and parsed back
        // to an int for the description lookup.
        String errorCode = "" + result;
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparamSave = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        errorparamSave = new Param("neid", String.valueOf(this.neid));
        rowError.addParam(errorparamSave);
        errorparamSave = new Param("nename", neName);
        rowError.addParam(errorparamSave);
        errorparamSave = new Param("slotID", "" + slotID);
        rowError.addParam(errorparamSave);
        errorparamSave = new Param("boardname", boardname);
        rowError.addParam(errorparamSave);
        rowparams.addRowErrors(rowError);
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     *
     * judge whether support the SFTM command .
     *
     * @param tempOperList tempOperList
     * @param neid neid
     * @param boardType boardType
     * @return bool
     */
    private boolean isSupportSFTMCmd(ArrayList tempOperList, int neid, int boardType) {
        // Only SCC boards are checked. Other boards return false and tempOperList is left as it
        // is.
        boolean isSupportSFTMCmd = false;
        Operation tempOperation = null;
        Output tempOutput = null;
        // 查询到命令消息，则支持该命令，并且删除掉旧版本的查询命令
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, boardType)) {
            int tempLen = tempOperList.size();
            for (int i = 0; i < tempLen; i++) {
                tempOperation = (Operation) tempOperList.get(i);
                tempOutput = tempOperation.getOutput(0);
                // The new command counts as supported if any of its replies has fault code "0".
                if ((tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX"))
                        && (tempOutput.getFault(0).getCode().equals("0"))) {
                    isSupportSFTMCmd = true;
                }
            }
        }
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, boardType)) {
            // Drops whichever of the two software-version replies will not be parsed. The removal
            // changes the shared tempOperList that handleMessage then walks.
            Iterator<Operation> iterator = tempOperList.iterator();
            while (iterator.hasNext()) {
                tempOperation = iterator.next();
                tempOutput = tempOperation.getOutput(0);
                if ((tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX")) && (!isSupportSFTMCmd)) {
                    iterator.remove();
                }
                if ((tempOperation.getName().equals("NSCMD_SYS_GET_NESOFT_VER")) && (isSupportSFTMCmd)) {
                    iterator.remove();
                }
            }
        }
        return isSupportSFTMCmd;
    }
}
