/*
 * Queries detailed information for the boards of one network element and normally turns it into
 * one output row per queried board. performBussinessProcess picks either the slot named in the
 * input or every board, skips excluded board types and slots, and sends each remaining board a
 * request for packet 0. getSecondOperation reads the packet count from each reply and builds
 * requests for the remaining packets, which are sent next. handleMessage joins the packet texts,
 * cleans them through handleString and writes rows, while handleFirstQuery writes an error row
 * when a send fails. operationList, tempOperList and the two counters are instance state shared by
 * these steps, so the steps must run in this order, one board at a time.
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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fields neid, subfunc, inputData, outputData, operationList and TIME_OUT, and the method
 * sendMessage, are inherited from TENEExplorerBean. A sendMessage result of 0 is treated as
 * success.
 */
public class TENEQueryBdDetailBean extends TENEExplorerBean {
    /**
     * Fault code that a board reply may carry. isSuccessCondition treats it as success and resets
     * it to "0".
     */
    private static final String BOARD_CANOT_HANDLE = "38754";

    /**
     * Used for the error when the NE's log status is 0. When a board reply carries this code,
     * handleMessage sets userNotLogin and the whole query returns early.
     */
    private static final String USER_NOT_LOGIN = "37926";

    // 单板逻辑列表
    private ArrayList logicBoardList = new ArrayList();

    // 符合条件的message List
    private ArrayList tempOperList = new ArrayList();

    /**
     * NE name written into every output row and row error. It stays empty when the input names one
     * slot, because only the all-boards branch sets it.
     */
    private String neName = "";

    /**
     * Raised for each usable first reply, for each successful follow-up send and for each matching
     * follow-up packet. It is only compared with zero when the result code is chosen, so it can
     * exceed the board count.
     */
    private int succCount = 0;

    private int failCount = 0;

    /**
     * Set by handleMessage on a not-logged-in reply. The board loop then returns at once, skipping
     * the nename fill and the operation log.
     */
    private boolean userNotLogin = false;

    /**
     * Slots skipped on NE type 76. The ints are boxed to Integer here, and board.getSlotID() is
     * boxed too, so contains compares by value.
     */
    private static List unQuerySlot_910 = new ArrayList();

    /**
     * Slots skipped on NE type 83, matched the same way.
     */
    private static List unQuerySlot_980 = new ArrayList();
    
    static {
    	unQuerySlot_910.add(7);
    	unQuerySlot_910.add(8);
    	unQuerySlot_910.add(9);
    	unQuerySlot_910.add(10);
    	
    	unQuerySlot_980.add(16);
    	unQuerySlot_980.add(17);
    	unQuerySlot_980.add(21);
    	unQuerySlot_980.add(22);
    }

    // 参数说明
    // inputData:ODUSlot

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // The inherited timeout is set to 60 before any message is sent.
            TIME_OUT = 60;

            // 初始化出参
            this.outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // A log status of 0 stops before any board is read and returns only the not-logged-in
            // error, with no rows.
            if (ne.getLogStatus() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.parseInt(USER_NOT_LOGIN)));
                return this.outputData;
            }

            // 如果入参Slot有值，则只取该单板实例，否则取NE上所有单板实例
            Param oduSlotParam = inputData.getBussinessParams().getRowParams(0).getParam("ODUSlot");
            // A missing, empty or non-positive ODUSlot selects all boards, while for example "5"
            // queries only slot 5. A non-numeric value throws, and the outer catch turns that into
            // a null return.
            if (oduSlotParam != null && !oduSlotParam.getValue().equals("") && Integer.parseInt(oduSlotParam.getValue()) > 0) {
                int slotID = Integer.parseInt(oduSlotParam.getValue());

                logicBoardList.add(ne.getBoard(slotID));

            } else {
                this.neName = ne.getNEName();
                int len = ne.getBoardList().size();

                for (int i = 0; i < len; i++) {
                    logicBoardList.add(((TEBoard) ne.getBoardList().get(i)).clone());
                }
            }
            if (logicBoardList == null || logicBoardList.size() == 0) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            // 单板排序
            Collections.sort(logicBoardList);
            // 需要过滤的单板类型
            TIntArrayList bdTypeList = getFilterBoardTypeList();

            int len = logicBoardList.size();
            for (int i = 0; i < len; i++) {
                TEBoard board = (TEBoard) logicBoardList.get(i);
                int boardType = board.getBoardType();
                // 过滤掉不需要查询的board
                if (bdTypeList.contains(boardType) || getExtendFlag(boardType) || (ne.getNEType() == 76 && unQuerySlot_910.contains(board.getSlotID())) || ne.getNEType() == 83 && unQuerySlot_980.contains(board.getSlotID())) {
                    continue;
                }
                int slotID = board.getSlotID();
                String boardname = board.getBoardName();
                // getOperation both assigns and returns this.operationList, so sendMessage sends
                // exactly this one packet-0 request.
                this.operationList = getOperation(neid, subFunc, inputData, memeryData, slotID);
                int result = this.sendMessage(neid);
                if (result == 0) {
                    if (null != operationList && 0 != operationList.size()) {
                        // ArrayList.clone is a shallow copy, so tempOperList keeps the same
                        // answered packet-0 operations. getSecondOperation and handleMessage read
                        // them after operationList is replaced by the follow-up requests.
                        this.tempOperList = (ArrayList) operationList.clone();
                        this.operationList.clear();

                        this.operationList = getSecondOperation(neid, subFunc, inputData, memeryData);

                        // With no follow-ups, because every reply had bagTotal 0 or 1 or was
                        // unusable, nothing more is sent and handleMessage receives an empty list.
                        if (null != this.operationList && this.operationList.size() > 0) {
                            result = this.sendMessage(neid);
                            // A failed follow-up send drops the board's first reply entirely and
                            // writes only an error row carrying the send result.
                            if (result != 0) {
                                this.failCount++;
                                handleFirstQuery(slotID, result, boardname);
                                continue;
                            } else {
                                // 如果第二次查询返回的值正确，那么成功数增加一个
                                this.succCount++;
                            }
                        }
                        // Builds the board's row from tempOperList, folding in the follow-up
                        // packets held in operationList.
                        handleMessage(neid, this.operationList, boardname);
                        if (userNotLogin)
                            return this.outputData;
                    }
                } else {
                    // The first send failed: count the failure and write an error row whose code
                    // is the send result.
                    this.failCount++;
                    handleFirstQuery(slotID, result, boardname);
                }
            }

            // 设置出参的执行结果码
            if (0 == failCount) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else if (0 == succCount) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            BussinessParams bussinessParams = this.outputData.getBussinessParams();
            RowParams rowparams = null;
            int rowparamsLen = bussinessParams.getRowParamsCount();
            for (int i = 0; i < rowparamsLen; i++) {
                rowparams = bussinessParams.getRowParams(i);
                // Every row, error rows included, gets a nename column set to this.neName, adding
                // the column when absent.
                if (null == rowparams.getParam("nename")) {
                    Param param = new Param("nename", "");
                    rowparams.addParam(param);
                }
                rowparams.getParam("nename").setValue(this.neName);
            }
            // Log
            if (this.isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, including a number parse failure, is logged and the caller gets null
            // instead of partial output.
            return null;
        }
        return this.outputData;
    }

    /**
     * 功能描述：判断该单板类型是否不支持单板详细信息查询（SP单板排除）
     * @param boardType
     * @return boolean
     */
    protected boolean getExtendFlag(int boardType) {
        // True when the special attribute manager marks this board type as not supporting the
        // board detail function. The caller then skips the board.
        boolean isBDNotSp = TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType, "TE_FUNC_CFG_BOARD_DETAIL_INFO", "SDH_ATTR_NOTSUPPORT_BOARDDETAIL_SPBD_OLD");
        return isBDNotSp;
    }

    /**
     * 功能描述:返回第一次查询操作项
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, int slotID) {

        // Builds one request for packet 0 of the given slot. The result list is also stored in
        // this.operationList, which the caller's sendMessage sends.
        Operation operation = null;
        Input input = null;
        this.operationList = new ArrayList();
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO");

        input = operation.getInput();
        Part part = null;
        part = input.getPart("slotID");
        part.setValue(Integer.valueOf(slotID).toString());
        part = input.getPart("bagNum");
        part.setValue("0");
        this.operationList.add(operation.clone());
        return this.operationList;
    }

    /**
     * Builds requests for packets 1 to bagTotal-1 of each answered first request in tempOperList.
     * For example, a reply with slotID 3 and bagTotal 3 gives two requests for slot 3 with bagNum
     * 1 and 2, since packet 0 is already in hand, while bagTotal 0 or 1 gives none. Replies that
     * pass isFailCondition raise succCount; the others raise failCount and get no follow-ups.
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {

        Operation operation = null;
        Input input = null;
        Operation tempOper = null;
        Output tempOutput = null;
        this.operationList = new ArrayList();
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO");
        input = operation.getInput();
        int len = this.tempOperList.size();
        for (int i = 0; i < len; i++) {
            tempOper = (Operation) this.tempOperList.get(i);
            tempOutput = tempOper.getOutput(0);
            if (!isFailCondition(tempOutput)) {
                this.succCount++;
                Part[] partArr = tempOutput.getPart();
                String tempSlotId = "";
                String tempBagTotal = "";
                boolean secondFlg = false;
                int partLen = partArr.length;
                for (int j = 0; j < partLen; j++) {
                    Part part = partArr[j];
                    String name = part.getName();
                    String value = part.getValue();
                    // bagTotal 0 stops the part scan, so a slotID part after it is never read. A
                    // positive value is kept and the scan goes on to find slotID. A negative value
                    // matches neither branch and yields no follow-ups.
                    if (name.equals("bagTotal") && null != value) {
                        if (0 == Integer.parseInt(value)) {
                            secondFlg = false;
                            break;
                        } else if (Integer.parseInt(value) > 0) {
                            secondFlg = true;
                            tempBagTotal = value;
                            continue;
                        }

                    }
                    if (name.equals("slotID") && null != value) {
                        tempSlotId = value;
                    }

                }
                if (secondFlg) {
                    Part part = null;
                    // The same template input is rewritten with slot and bagNum before each clone
                    // is queued, so the loop runs bagTotal-1 times.
                    for (int j = 0; j < Integer.parseInt(tempBagTotal) - 1; j++) {

                        part = input.getPart("slotID");
                        part.setValue(tempSlotId);
                        part = input.getPart("bagNum");
                        part.setValue(Integer.valueOf(j + 1).toString());
                        this.operationList.add(operation.clone());

                    }
                }

            } else {
                this.failCount++;
            }

        }
        return this.operationList;
    }

    /**
     * 功能描述：检验第一次查询是否符合条件
      * @param tempOutput
     * @return boolean
     */
    private boolean isFailCondition(Output tempOutput) {
        // Fault codes 0, 38663, 45898, 45937 and 45936 mark a usable first reply, and any other
        // code is a failure. Only the first fault of the output is checked.
        return !tempOutput.getFault(0).getCode().equals("0") && !tempOutput.getFault(0).getCode().equals("38663") && !tempOutput.getFault(0).getCode().equals("45898") && !tempOutput.getFault(0).getCode().equals("45937")
                && !tempOutput.getFault(0).getCode().equals("45936");

    }

    /**
     * 功能描述：处理第一次查询的值
     * @param slotID
     * @param result
     * @param boardname
     */
    private void handleFirstQuery(int slotID, int result, String boardname) {
        // Error row for a board whose send failed: the data columns are empty, slot and board name
        // are filled, and a row error is built from the send result.
        RowParams rowparam = new RowParams();
        Param param = null;
        param = new Param("slotID", "" + slotID);
        rowparam.addParam(param);
        String value = "";
        param = new Param("bagTotal", value);
        rowparam.addParam(param);
        param = new Param("bagNum", value);
        rowparam.addParam(param);
        param = new Param("dataLength", value);
        rowparam.addParam(param);
        param = new Param("bdDetailInfo", value);
        rowparam.addParam(param);

        // 单板名称
        value = boardname;
        param = new Param("boardname", value);
        rowparam.addParam(param);

        handleErrorData(slotID, result, rowparam, boardname);
        this.outputData.getBussinessParams().addRowParams(rowparam);
    }

    /**
     * Walks the answered packet-0 operations twice. The first pass rewrites each output in place
     * (joined text, reset fault code, slot value), and the second turns each output into one row.
     * The operationList argument holds the follow-up packets, which are matched to a first reply
     * by slotID text.
     */
    public void handleMessage(int neid, ArrayList operationList, String boardname) {
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        StringBuffer strBuf = null;
        String tempSlotId = "";
        byte[] infoByteArr = null;
        boolean strFlg = false;

        int outLen;
        int infoLen;
        int j;
        int tempLen = this.tempOperList.size();
        for (int i = 0; i < tempLen; i++) {
            strFlg = false;
            strBuf = new StringBuffer();
            tempOperation = (Operation) this.tempOperList.get(i);
            tempOutput = tempOperation.getOutput(0);
            if (tempOutput.getFault(0).getCode().equals("0")) {

                // bagTotal other than 1 (0 or several packets) takes the join path. bagTotal 1 is
                // handled as a single packet below.
                if (1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue())) {

                    tempSlotId = tempOutput.getPart("slotID").getValue();
                    try {
                        infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes("UTF-8");
                    } catch (Exception e1) {
                        TELogFactory.getNormalLogger().error("handleMessage fail!", e1);
                    }
                    // dataLength is a byte count. It is cut to the bytes actually present, so
                    // dataLength 120 with only 100 UTF-8 bytes decodes 100 bytes.
                    infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
                    // 将该信令的bagTotal>1中所有的bdDetailinfo的值拼接到一起
                    if (null != infoByteArr && infoLen > infoByteArr.length) {
                        infoLen = infoByteArr.length;// 防止数组越界
                    }
                    try {
                        strBuf.append(new String(infoByteArr, 0, infoLen, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        TELogFactory.getNormalLogger().error("handleMessage fail!", e);
                    }
                    outLen = operationList.size();
                    // Follow-ups are appended in list order, which is bagNum 1, 2 and so on. The
                    // first failed follow-up for the slot counts a failure, clears strFlg and
                    // stops, so the joined text is dropped and raw packet 0 stays.
                    for (j = 0; j < outLen; j++) {
                        operation = (Operation) operationList.get(j);
                        output = operation.getOutput(0);
                        if (null != output && null != output.getPart("slotID") && null != output.getPart("slotID").getValue() && output.getPart("slotID").getValue().equals(tempSlotId)) {
                            if (!output.getFault(0).getCode().equals("0")) {
                                this.failCount++;
                                strFlg = false;
                                break;
                            } else {
                                this.succCount++;
                                infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes(Charset.forName("UTF-8"));
                                infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                                if (infoLen > infoByteArr.length) {
                                    infoLen = infoByteArr.length;// 防止数组越界
                                }
                                try {
                                    strBuf.append(new String(infoByteArr, 0, infoLen, "UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    TELogFactory.getNormalLogger().error("handleMessage fail!", e);
                                }
                                strFlg = true;
                            }
                        }

                    }

                    // The text is replaced only when at least one follow-up was joined. With
                    // bagTotal 0 no follow-up exists, so bdDetailInfo stays raw and skips
                    // handleString.
                    if (strFlg) {
                        tempOutput.getPart("bdDetailInfo").setValue(handleString(strBuf.toString()));
                    }
                } else {
                    try {
                        infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes("UTF-8");
                    } catch (Exception e1) {
                        TELogFactory.getNormalLogger().error("handleMessage fail!", e1);
                    }
                    infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
                    // A single packet is decoded only when it is non-empty and no shorter than
                    // dataLength. Otherwise the raw value is kept, unlike the clamping on the
                    // multi-packet path.
                    if (null != infoByteArr && infoByteArr.length > 0 && infoByteArr.length >= infoLen) {
                        try {
                            strBuf.append(new String(infoByteArr, 0, infoLen, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            TELogFactory.getNormalLogger().error("handleMessage fail!", e);
                        }
                        tempOutput.getPart("bdDetailInfo").setValue(handleString(strBuf.toString()));

                    }
                }

            } else {
                // Tolerated fault codes become success by resetting the code to "0", so the row
                // gets no error. slotID is copied from the request, so the row shows the queried
                // slot.
                if (isSuccessCondition(tempOutput)) {
                    tempOutput.getFault(0).setCode("0");
                    this.succCount++;
                    tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                } else if (tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN)) {
                    this.failCount++;
                    this.userNotLogin = true;
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                    return;
                } else {
                    // 不成功
                    this.failCount++;
                    // Other failures keep their code, so the second pass attaches a row error; the
                    // slot comes from the request.
                    tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                }
            }
        }

        RowParams rowparam = null;
        Part part = null;
        Param param = null;
        int len = this.tempOperList.size();
        // One row per first operation, with columns slotID, bagTotal, bagNum, dataLength,
        // bdDetailInfo and boardname. Null part values become empty strings.
        for (int i = 0; i < len; i++) {
            Operation resultOperation = (Operation) this.tempOperList.get(i);
            Output resultOutput = resultOperation.getOutput(0);
            Part[] partArr = resultOutput.getPart();

            rowparam = new RowParams();
            // 槽位
            part = Definitions.getParam(partArr, "slotID");
            String slotID = part.getValue();
            if (null == slotID) {
                slotID = "";
            }
            param = new Param("slotID", slotID);
            rowparam.addParam(param);
            // 次数
            part = Definitions.getParam(partArr, "bagTotal");
            String value = part.getValue();
            if (null == value) {
                value = "";
            }
            param = new Param("bagTotal", value);
            rowparam.addParam(param);
            // 第几次上报
            part = Definitions.getParam(partArr, "bagNum");
            value = part.getValue();
            if (null == value) {
                value = "";
            }
            param = new Param("bagNum", value);
            rowparam.addParam(param);
            // 实际长度
            part = Definitions.getParam(partArr, "dataLength");
            value = part.getValue();
            if (null == value) {
                value = "";
            }
            param = new Param("dataLength", value);
            rowparam.addParam(param);
            // 单板信息
            part = Definitions.getParam(partArr, "bdDetailInfo");
            value = part.getValue();
            if (null == value) {
                value = "";
            }
            // 过滤输出结果中的特殊字符
            param = new Param("bdDetailInfo", IOStreamConvertor.removeAllSpecialStr(value));
            rowparam.addParam(param);
            // 单板名称
            value = boardname;
            param = new Param("boardname", value);
            rowparam.addParam(param);
            // 设置错误信息

            if (!resultOutput.getFault(0).getCode().equals("0")) {
                handleErrorData(resultOperation, rowparam, boardname);
            }

            this.outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    private boolean isSuccessCondition(Output tempOutput) {
        // Codes accepted for a non-zero first reply: 38754 and the four codes also tolerated by
        // isFailCondition. Since 38754 is not in isFailCondition, such a reply adds to failCount
        // in getSecondOperation and to succCount here.
        return tempOutput.getFault(0).getCode().equals(BOARD_CANOT_HANDLE)
                || tempOutput.getFault(0).getCode().equals("45936")
                || tempOutput.getFault(0).getCode().equals("38663")
                || tempOutput.getFault(0).getCode().equals("45898")
                || tempOutput.getFault(0).getCode().equals("45937");

    }

    /**
     * 功能描述：对NE传过来的字符串数据进行处理
     * 以 /$ 开始的行不添加进去
     * @param infoString
     *  @return String
     */
    public String handleString(String infoString) {

        // Splits on CRLF, falling back to LF only when the text holds no CRLF at all. Lines are
        // trimmed, blank lines and lines starting "/$" are dropped, and kept lines end with the
        // platform line separator.
        String[] infoStrArr = infoString.split("\r\n");// 将NE上报的数据按行放在数组中（带有\r\n）。
        if (-1 == infoString.indexOf("\r\n")) {// 没有回车换行时按\n分行

            infoStrArr = infoString.split("\n");
        }
        int len = infoStrArr.length;
        StringBuffer tempStrBuf = new StringBuffer();
        String tempInfoStr = "";

        String lineSep = System.getProperty("line.separator");
        // For example, "/cA\r\n/eB\r\n/$x\r\n[C]" under language "en" yields "B" then "[C]", each
        // followed by the line separator.
        for (int i = 0; i < len; i++) {
            // 处理字符串
            tempInfoStr = infoStrArr[i].trim();
            if (tempInfoStr.equals("")) {
                continue;
            }
            if (tempInfoStr.startsWith("/$")) {
                continue;
            }
            // Reached only after a CRLF split when a line still holds a bare LF. Its LF pieces are
            // kept unless they contain "/$" anywhere, and they are appended untrimmed with "\n"
            // instead of the platform separator, with no language filtering.
            if (tempInfoStr.toLowerCase().contains("/$") && tempInfoStr.toLowerCase().contains("\n")) {
                String[] temstring = tempInfoStr.split("\n");
                for (int j = 0; j < temstring.length; j++) {
                    String substring = temstring[j];
                    if (substring.equals("")) {
                        continue;
                    }
                    if (substring.contains("/$")) {
                        continue;
                    } else {

                        tempStrBuf.append(substring + "\n");
                    }
                }

            } else if (tempInfoStr.startsWith("[")) {
                tempStrBuf.append(tempInfoStr).append(lineSep);
            } else if (tempInfoStr.startsWith("/c")) {
                // 根据当前设置的语言类型，解析以"/c"和"/e"开头的行，如果当前为中文模式，则将以"/e"开头的行放弃；如果当前为英文模式，则将以"/c"开头的行放弃。
                if (TESysManagerBean.getInstance().getlanguage().equals("zh")) {
                    // With language "zh", a "/cText" line yields "Text" and "/e" lines are
                    // dropped; "en" does the reverse. Any other language drops both kinds.
                    tempStrBuf.append(tempInfoStr.substring(2)).append(lineSep);
                }
            } else if (tempInfoStr.startsWith("/e")) {
                if (TESysManagerBean.getInstance().getlanguage().equals("en")) {
                    tempStrBuf.append(tempInfoStr.substring(2)).append(lineSep);
                }
            } else {
                tempStrBuf.append(tempInfoStr).append(lineSep);
            }

        }
        return tempStrBuf.toString();
    }

    /**
     * 功能描述：未获取到正常值时设置错误信息
      * @param tempOper
     *  @param rowparams
     *  @param boardname void
     */
    private void handleErrorData(Operation tempOper, RowParams rowparams, String boardname) {
        // Row error built from the operation's first fault. The code must be numeric because it is
        // parsed to look up its message text, and the slot is read from the request input.
        String errorCode = "";
        errorCode = tempOper.getOutput(0).getFault(0).getCode();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        // 8.设置Id
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        // 9.设置NE名称
        errorparam = new Param("nename", this.neName);
        rowError.addParam(errorparam);

        // 获取槽位
        String slotID = tempOper.getInput().getPartValue("slotID");
        errorparam = new Param("slotID", slotID);
        rowError.addParam(errorparam);

        errorparam = new Param("boardname", boardname);
        rowError.addParam(errorparam);

        rowparams.addRowErrors(rowError);
    }

    /**
     * 功能描述：未获取到第一次发送的正常值
      * @param slotID
     *  @param result
     *  @param rowparams
     *  @param boardname void
     */
    private void handleErrorData(int slotID, int result, RowParams rowparams, String boardname) {
        // Same error layout as the overload above, but the code is the send result, so a result of
        // 7 gives error code "7".
        String errorCode = "" + result;

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        // 8.设置Id
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        // 9.设置NE名称
        errorparam = new Param("nename", this.neName);
        rowError.addParam(errorparam);

        // 获取槽位
        errorparam = new Param("slotID", "" + slotID);
        rowError.addParam(errorparam);

        errorparam = new Param("boardname", boardname);
        rowError.addParam(errorparam);

        rowparams.addRowErrors(rowError);
    }

    protected TIntArrayList getFilterBoardTypeList() {
        // Board types skipped before any request is sent. A new list is built on every call, and
        // the method is protected and overridable.
        TIntArrayList bdTypeList = new TIntArrayList();
        // 需要过滤掉的单板类型
        bdTypeList.add(1024);
        bdTypeList.add(1216);
        bdTypeList.add(1035);
        bdTypeList.add(1220);
        bdTypeList.add(1405);
        return bdTypeList;
    }

}
