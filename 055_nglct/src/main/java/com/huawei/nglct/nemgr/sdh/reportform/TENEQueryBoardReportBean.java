/*
 * Builds a per-board version report: for each board it sends a first round of queries (board
 * version, version info, SCC software version, board detail info), then a second round that
 * fetches any extra detail-info bags, and turns the replies into one result row per board.
 * performBussinessProcess drives the loop. getOperation and getSecondOperation fill the inherited
 * operationList that sendMessage sends, and the first-round list is kept in tempOperList so
 * handleMessage can read both rounds together. handleMessage parses replies with bdVersionParse,
 * querySccVer and handleString, adds error rows through handleErrorData, and updates the shared
 * allSuccess and allFail flags that choose the overall message. A board whose first send fails
 * gets a placeholder row from handleFirstQuery.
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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Runs as a business bean under TENEExplorerBean: neid, subfunc, inputData, outputData and
 * operationList are inherited fields, and the board lists, flags and counters below are filled
 * during one performBussinessProcess call.
 */
public class TENEQueryBoardReportBean extends TENEExplorerBean {
    /**
     * Not-logged-in error code; it is parsed to an int for the message lookup and also compared as
     * a string with the fault codes in replies.
     */
    private static final String USER_NOT_LOGIN = "37926";

    /**
     * Fault code that the version queries treat as the board not being in position, so it neither
     * clears allSuccess nor adds an error row.
     */
    private static final String BOARD_OUT_POSITION = "38669";
    
    /**
     * Fault code that the detail-info branch of handleMessage rewrites to "0", so the board gets
     * "/" detail fields instead of an error row.
     */
    private static final String BOARD_CANOT_HANDLE = "38754";

    /**
     * Stays true until a query fails with a code that is not excused; together with allFail it
     * picks the overall message code 0, 1 or 2.
     */
    private boolean allSuccess = true;

    /**
     * 默认全部查询失败的权限更大一些
     */
    private boolean allFail = true;

    /**
     * Last SCC software, BIOS, CPLD/EPLD/FPGA/DSP logic, Logic and PCB versions parsed by
     * querySccVer. It is a field, so a value parsed for one operation is reused by later
     * operations and later SCC boards until it is replaced.
     */
    String[] tempSccVerStr = { "/", "/", "/", "/", "/" };

    /**
     * Set from TENEListMgr for the given neid in performBussinessProcess, and read for its name in
     * handleErrorData.
     */
    TENE ne;

    /**
     * Name copied from ne; the slot-based handleErrorData overload puts it in error rows.
     */
    String neName;

    /**
     * Clones from ne.getBoardList(), sorted by TEBoard's natural order; one query round runs for
     * each entry.
     */
    private Vector logicBoardList = new Vector();

    /**
     * First-round operations with their replies, kept after operationList is reused for the second
     * round. getSecondOperation and handleMessage read it, and isSupportSFTMCmd removes entries
     * from it.
     */
    private ArrayList tempOperList = new ArrayList();

    /**
     * 物理板位板
     */
    private Vector physicsBoardList = new Vector();
    
    /**
     * Board types that get no NSCMD_CFG_GET_BDINFO query; filled from getFilterBoardTypeList at
     * the start of each run.
     */
    protected TIntArrayList filterBdTypeList = null;
    
    /**
     * When true, getOperation adds no SYS or SFTM software queries for SCC boards and
     * handleMessage does not refresh tempSccVerStr.
     */
    protected boolean sccFlg = false;

    /**
     * SCC失败统计
     */
    private int succCount = 0;

    /**
     * Incremented when a second-round send fails, when a first-round send fails and when
     * getSecondOperation finds a failed detail reply. succCount counts the second-round sends that
     * succeed.
     */
    private int failCount = 0;

    /**
     * 标识非法访问时，将错误代码直接返回
     */
    private boolean userNotLogin = false;

    /**
     * Rejects the call if ne reports log status 0, otherwise queries board by board and returns
     * outputData with one overall message. Any exception is logged and null is returned. Early
     * returns for a missing login, empty board lists or a not-logged-in detail reply skip the
     * operation log.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
            // Stores the call arguments in inherited fields so the helper methods (for example
            // handleErrorData, which reads neid) can use them without passing them along.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            BussinessParams bussparam = new BussinessParams();
            outputData.setBussinessParams(bussparam);

            ne = TENEListMgr.getInstance().getNE(neid);
            // 登录验证
            if (ne.getLogStatus() == 0) {
                // Log status 0 stops the run before any query is sent and returns the
                // not-logged-in message.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, Integer.parseInt(USER_NOT_LOGIN)));
                return outputData;
            }

            // neName is kept for the slot-based error rows, which do not read ne.
            neName = ne.getNEName();
            int len = ne.getBoardList().size();
            for (int i = 0; i < len; i++) {
                // Boards are copied into this bean's own Vector, so the sort below leaves
                // ne.getBoardList() in its own order.
                logicBoardList.add(((TEBoard) ne.getBoardList().get(i)).clone());
            }
            // A board list with no entries ends the run with message code 0 and no rows.
            if (logicBoardList == null || logicBoardList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }

            // 单板列表排序
            Collections.sort(logicBoardList);

            // 获取物理板位列表
            int len1 = ne.getPhyBoardList().size();
            for (int i = 0; i < len1; i++) {
                // The physical slot list is read only by isAtPosition, to set boardStatus to 1 or
                // 0.
                physicsBoardList.add(((TEBoard) ne.getPhyBoardList().get(i))
                        .clone());
            }
            // An empty physical list also ends the run with message code 0 before any query is
            // sent.
            if (physicsBoardList == null || physicsBoardList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }
            // 单板列表排序
            Collections.sort(physicsBoardList);
            
            // Read once per run; getOperation checks each board type against it.
            filterBdTypeList=this.getFilterBoardTypeList();

            int len2 = logicBoardList.size();
            // The loop runs over the sorted clones, so rows are added in TEBoard's sort order.
            for (int i = 0; i < len2; i++) {
                TEBoard board = (TEBoard) logicBoardList.get(i);
                // Null entries are skipped and produce no row.
                if (board != null) {
                    int slotID = board.getSlotID();
                    /**
                     * 获取查询单板的操作
                     */
                    operationList = getOperation(neid, subFunc, inputData,
                            memeryData, board, slotID);
                    // sendMessage sends the inherited operationList. The code treats 0 as success
                    // of the send as a whole, while each operation's own fault code is read later
                    // in handleMessage.
                    int result = sendMessage(neid);
                    // 查询结果正确后，操作添加到tempOperList中，
                    // operationList转向二次查询操作
                    if (result == 0) {
                        if (null != operationList && 0 != operationList.size()) {
                            // ArrayList.clone makes a new list holding the same Operation objects,
                            // so clearing operationList next leaves tempOperList intact with the
                            // first-round replies.
                            this.tempOperList = (ArrayList) operationList
                                    .clone();
                            operationList.clear();
                            // operationList is replaced with the follow-up detail queries, or with
                            // null when the factory has no NSCMD_CFG_GET_BDINFO operation.
                            // handleMessage then receives this second-round list.
                            this.operationList = getSecondOperation(neid,
                                    subFunc, inputData, memeryData, board);
                            if (null != operationList
                                    && operationList.size() > 0) {
                                // Only a non-empty second round is sent. Its result only feeds the
                                // counters, because handleMessage reads each reply's fault code
                                // itself.
                                result = sendMessage(neid);
                                // SCC失败统计
                                if (result != 0) {
                                    this.failCount += 1;
                                } else {
                                    this.succCount += 1;
                                }
                            }
                            // Called even when no second round was sent, so every board whose
                            // first send worked has its row built from tempOperList.
                            handleMessage(neid, operationList, subFunc, board);
                            /**
                             * 查询DCE2结果为未登录时，直接返回
                             */
                            if (userNotLogin) {
                                // A not-logged-in detail reply stops the whole run here, with the
                                // message handleMessage set. The final message selection and the
                                // operation log are both skipped.
                                return outputData;
                            }
                        }
                    }
                    else {
                        // SCC失败统计
                        this.failCount += 1;
                        // The first send failed, so the board gets a placeholder row carrying the
                        // send result as its error. allSuccess and allFail are not changed on this
                        // path.
                        handleFirstQuery(slotID, result, board);
                    }
                }
            }
            // 如果所有网元查询都成功
            if (allSuccess && !allFail) {
                // All replies were fine and at least one succeeded, which gives code 0.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            }
            // 如果操作为失败
            else if (!allSuccess && allFail) {
                // Nothing succeeded and something failed, which gives code 2.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(2));
            }
            // 如果操作未成功未失败
            else if (!allSuccess && !allFail) {
                // A mix of success and failure gives code 1.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1));
            }
            // 情况特殊暂定
            else {
                // Both flags are still true, meaning no reply counted as a success or as a
                // failure; for example, when every first send failed. This gives code 2.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(2));
            }

            // isNeedOperationlog returns true in this class, so every run that reaches this point
            // is logged.
            if (this.isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress,
                        this.outputData);
            }
        } catch (Exception e) {
            // Any runtime error ends the run with null instead of outputData; for example, a
            // NumberFormatException from a non-numeric fault code in handleErrorData.
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    /**
     * 一次查询操作 , 获取板位信息,版本信息,CBB版本信息,软件版本信息,板卡详细信息
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, TEBoard board,
            int slotID) {

        // Builds a new list in the inherited operationList and returns it. For a non-SCC board the
        // list holds NSCMD_CFG_GET_BD_VER, NSCMD_CFG_GET_BD_VERINFO and, unless filtered,
        // NSCMD_CFG_GET_BDINFO. For an SCC board with sccFlg false it holds version info, the SYS
        // and SFTM software queries, and the optional detail query.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        Part part = null;

        /**
         * 获取板位信息,版本信息,CBB版本信息
         */
        if (!TEConfigurationDataMgr.getInstance().isSCCBoard(
                neid, board.getBoardType())) {
            // SCC boards skip this query; their software version comes from the SYS or SFTM query
            // below.
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_BD_VER");
            input = (Input) operation.getInput();
            part = input.getPart("slotID");
            // The slotID input is set and then the operation is cloned, so the list entry is a
            // separate object carrying this slot.
            part.setValue(Integer.toString(slotID));
            /**
             * 已经创建对象，通过对象的clone()赋值。
             */
            this.operationList.add(operation.clone());
        }

        // Added for every board; handleMessage reads bdVersionStr from its reply with
        // bdVersionParse.
        operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_BD_VERINFO");
        input = (Input) operation.getInput();
        part = input.getPart("slotID");
        part.setValue(Integer.toString(slotID));
        /**
         * 已经创建对象，通过对象的clone()赋值。
         */
        this.operationList.add(operation.clone());

        /**
         * 如果是主控板，获取软件版本，同时查询SYS和SFTM
         */
        int boardType = board.getBoardType();
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(
                neid, boardType)
                && !sccFlg) {
            // This query takes no slot input. isSupportSFTMCmd later keeps either this query or
            // the SFTM query, not both.
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SYS_GET_NESOFT_VER");
            this.operationList.add(operation.clone());

            // Fetched without neid, unlike the other operations; its slotID is set to the SCC
            // board's own slot.
            operation = TECreateObjectFactory
                    .getOperation("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX");
            Input input1 = (Input) operation.getInput();
            // SCC板号
            Part part1 = input1.getPart("slotID");
            part1.setValue(Integer.toString(slotID));
            this.operationList.add(operation.clone());
        }

        /**
         * 获取板卡详细信息
         */
        boolean isBDsp = TESpecialAttrMgr.getInstance().isCPNotSupportByType(
                boardType, "TE_FUNC_CFG_BOARDINFO_REPORT",
                "SDH_ATTR_NOTSUPPORT_BOARDINFO_SPBD_OLD");

        // The detail query is skipped for board types in filterBdTypeList and for types that
        // TESpecialAttrMgr marks as not supporting the board-info report, so handleMessage then
        // sees no NSCMD_CFG_GET_BDINFO entry.
        if (!filterBdTypeList.contains(boardType) && !isBDsp) {
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_BDINFO");
            input = (Input) operation.getInput();
            part = input.getPart("slotID");
            part.setValue(Integer.toString(slotID));
            part = input.getPart("bagNum");
            // bagNum 0 is the first request. The reply's bagTotal decides, in getSecondOperation,
            // whether bags 1 and up are fetched.
            part.setValue("0");
            operationList.add(operation.clone());
        }
        return operationList;
    }

    /**
     * 二次查询操作 , 获取第一次查询获取的板卡详细信息操作
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, TEBoard board) {
        // Returns a new list of follow-up NSCMD_CFG_GET_BDINFO queries built from the detail
        // replies in tempOperList, or null when the factory has no such operation for this neid.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        String C_BOARDDETAILINFO = "NSCMD_CFG_GET_BDINFO";
        // The factory is asked twice; the first call only checks that the operation exists.
        if (TECreateObjectFactory
                .getOperation(neid, C_BOARDDETAILINFO) == null) {
            return null;
        }
        operation = TECreateObjectFactory.getOperation(neid, C_BOARDDETAILINFO);
        // One template is reused for all follow-up queries, and its inputs are overwritten before
        // each clone.
        input = (Input) operation.getInput();

        /**
         * 获取张卡详细信息
         */
        Operation tempOper = null;
        Output tempOutput = null;
        int len = this.tempOperList.size();
        for (int i = 0; i < len; i++) {
            tempOper = (Operation) tempOperList.get(i);
            /**
             * 不是取板卡详细信息的操作，跳过
             */
            if (!tempOper.getName().equals(C_BOARDDETAILINFO)) {
                // Only the detail query's reply decides whether more bags are needed.
                continue;
            }
            /**
             * 取出操作结果
             */
            tempOutput = (Output) tempOper.getOutput(0);
            // Only the first output and its first fault are read.
            String code = tempOutput.getFault(0).getCode();
            /**
             * 如果操作失败
             */

            if (!code.equals("0")) {
                // A failed detail reply counts as a failure and ends the scan, so no follow-up
                // queries are built after it.
                this.failCount += 1;
                break;
            }
            /**
             * 获取取出结果列表
             */
            Part[] partArr = tempOutput.getPart();
            /**
             * 定义单板ID和单板总数
             */
            String tempSlotId = "";
            String tempBagTotal = "";
            boolean secondFlg = false;
            // Reads bagTotal and slotID from the reply parts. Part order matters, because bagTotal
            // 1 breaks out before a later slotID part is read.
            for (int j = 0, partLen = partArr.length; j < partLen; j++) {
                Part part = (Part) partArr[j];
                String name = part.getName();
                String value = part.getValue();
                if (name.equals("bagTotal") && null != value) {
                    // bagTotal 1 means the first reply held everything. A value of 0 or less sets
                    // no flag, and a non-numeric value throws.
                    if (1 == Integer.parseInt(value)) {
                        /**
                         * 单板粉单总数为1时，只需要取一次详细信息
                         */

                        secondFlg = false;
                        break;
                    } else if (Integer.parseInt(value) > 1) {
                        /**
                         * 单板粉单总数大于1时，需要再次取详细信息 并存储单板总数
                         */

                        secondFlg = true;
                        // Kept as text and parsed again for the loop bound below.
                        tempBagTotal = value;
                    }
                }
                if (name.equals("slotID") && null != value) {
                    tempSlotId = value;
                }
            }
            Part part = null;
            if (secondFlg) {
                /**
                 * 如果单板总数大于1时，将第一次取的详细信息缓存，再次操作从最小位开始重新取
                 */
                for (int j = 0; j < Integer.parseInt(tempBagTotal) - 1; j++) {
                    // Queries bags 1 to bagTotal-1, because bag 0 came with the first round. For
                    // example, bagTotal 3 adds queries with bagNum 1 and 2, all for the slot taken
                    // from the reply.
                    part = input.getPart("slotID");
                    part.setValue(tempSlotId);
                    part = input.getPart("bagNum");
                    part.setValue(Integer.toString(j + 1));
                    // The clone is required: the template is changed on each pass, and storing it
                    // directly would leave every entry with the last bagNum.
                    this.operationList.add(operation.clone());
                }
            }
        }
        return operationList;
    }

    /**
     * 处理查询后的消息
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, TEBoard board) {
        // Builds one result row for the board from the first-round replies in tempOperList,
        // joining in the second-round detail replies passed as operationList. Error replies add
        // their own rows through handleErrorData, and a not-logged-in reply returns early without
        // adding this row.
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        StringBuffer strBuf = null;
        // 软件版本（程序版本）
        String tempSoftVer = "/";
        String tempSlotId = "";
        boolean strFlg = false;

        RowParams rowparam = new RowParams();
        Param param = new Param("serialNum", "");
        rowparam.addParam(param);
        param = new Param("slotID", Integer.toString(board.getSlotID()));
        rowparam.addParam(param);
        param = new Param("boardname", board.getBoardName());
        rowparam.addParam(param);
        // boardStatus is 1 when the physical list has a board with the same slot and type, and 0
        // otherwise.
        if (isAtPosition(board, this.physicsBoardList)) {
            param = new Param("boardStatus", "1");
        } else {
            param = new Param("boardStatus", "0");
        }
        rowparam.addParam(param);

        /**
         * 判断是否支持SFTM命令
         */
        boolean isSupportSFTMCmd = this.isSupportSFTMCmd(tempOperList, neid,
                board.getBoardType());
        /**
         * 对保存的操作进行遍历
         */
        int tempLen = tempOperList.size();
        // tempLen is read after isSupportSFTMCmd, which may remove the SYS or SFTM operation from
        // tempOperList; a size read before that call would run past the shortened list.
        for (int i = 0; i < tempLen; i++) {
            // Per-operation state is reset so that one reply's software version or detail text
            // does not carry into the next.
            tempSoftVer = "/";
            strFlg = true;
            strBuf = new StringBuffer();
            tempOperation = (Operation) tempOperList.get(i);
            tempOutput = (Output) tempOperation.getOutput(0);
            if (tempOperation.getName().equals("NSCMD_CFG_GET_BD_VER")) {
                // Only the first output and first fault of each reply are checked in this loop.
                if (tempOutput.getFault(0).getCode().equals("0")) {
                    // 至少有一个板卡查询成功
                    allFail = false;
                    if (!tempOutput.getPart("softVerHighBit").getValue()
                            .equals("")
                            && !tempOutput.getPart("softVerLowBit").getValue()
                                    .equals("")) {
                        String softVerLowBit = tempOutput.getPart(
                                "softVerLowBit").getValue();
                        // A one-digit low part other than "0" is padded: high "5" with low "3"
                        // gives "5.03", low "0" gives "5.0", and low "12" gives "5.12".
                        if (softVerLowBit.length() < 2 && !softVerLowBit.equals("0")) {
                            softVerLowBit = "0" + softVerLowBit;
                        }
                        tempSoftVer = tempOutput.getPart("softVerHighBit")
                                .getValue()
                                + "." + softVerLowBit;
                    }
                } else {
                    // allSuccess is saved so the excused codes below leave it as it was before
                    // this reply.
                    boolean prevSuccess = allSuccess;
                    allSuccess = false;
                    String code = tempOutput.getFault(0).getCode();
                    // These fault codes are handled as "board not in position". allSuccess is set
                    // back to its earlier value and no row error is recorded.
                    if (code.equals(BOARD_OUT_POSITION) || code.equals("38663")
                            ||  code.equals("45898") || code.equals("45937") || code.equals("37898")) {
                        // 不在位的情况
                        allSuccess = prevSuccess;
                    } else {
                        // Any other failure adds a separate error row for this slot.
                        handleErrorData(tempOperation, board);
                    }
                }
                // softwareEdition stays "/" when the query failed or either version part was
                // empty.
                param = new Param("softwareEdition", tempSoftVer);
                rowparam.addParam(param);

                String code = tempOutput.getFault(0).getCode();
                // On a not-logged-in reply the method returns without adding the board row. This
                // branch does not set userNotLogin, so the caller goes on with the next board.
                if (code.equals(this.USER_NOT_LOGIN)) {
                    // 登录信息发生错误
                    this.outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(Integer
                                    .parseInt(this.USER_NOT_LOGIN)));
                    return;
                }

            } // end if : "NSCMD_CFG_GET_BD_VER"
            else {
                if (tempOperation.getName().equals("NSCMD_CFG_GET_BD_VERINFO")) {
                    // The slots are BIOS, CPLD/EPLD/FPGA/DSP logic, Logic-labelled logic and PCB,
                    // as bdVersionParse fills them; "/" means the value was not reported.
                    String[] tempVerStr = new String[] { "/", "/", "/", "/" };
                    if (tempOutput.getFault(0).getCode().equals("0")) {
                        // 至少有一个板卡查询成功
                        allFail = false;
                        tempVerStr = bdVersionParse(tempOutput.getPart(
                                "bdVersionStr").getValue());

                    } else {
                        boolean prevSuccess = allSuccess;
                        allSuccess = false;
                        String code = tempOutput.getFault(0).getCode();

                        // Uses the same excused codes as the version query except its last one;
                        // that code here clears allSuccess and adds an error row.
                        if (code.equals(BOARD_OUT_POSITION)
                                || code.equals("38663")
                                || code.equals("45898")
                                || code.equals("45937")) {
                            // 不在位的情况
                            allSuccess = prevSuccess;
                        } else {
                            handleErrorData(tempOperation, board);
                        }
                    }
                    param = new Param("biosEdition", tempVerStr[0]);
                    rowparam.addParam(param);

                    // logicEdition prefers the CPLD/EPLD/FPGA/DSP entries and falls back to a
                    // Logic-labelled entry.
                    if (!tempVerStr[1].equals("/")) {
                        param = new Param("logicEdition", tempVerStr[1]);
                    } else {
                        param = new Param("logicEdition", tempVerStr[2]);
                    }
                    rowparam.addParam(param);

                    param = new Param("pcbEdition", tempVerStr[3]);
                    rowparam.addParam(param);

                } // end if : "NSCMD_CFG_GET_BD_VERINFO"
                // 如果是主控板
                if (TEConfigurationDataMgr.getInstance().isSCCBoard(
                        neid, board.getBoardType())) {
                    // For an SCC board this block runs once per operation. The fields are taken
                    // from tempSccVerStr only when the board is in position; otherwise "/"
                    // placeholders are added.
                    String[] tempVerStr = new String[] { "/", "/", "/", "/", "/" };
                    // With sccFlg false, tempSccVerStr is refreshed from whichever software query
                    // isSupportSFTMCmd kept, and other operations reuse the value already in the
                    // field.
                    if (!sccFlg) {
                        /**
                         * 支持SFTM命令,只解析NSCMD_SFTM_GET_NESOFT_VER_BID_WEX命令
                         */
                        if (isSupportSFTMCmd
                                && tempOperation.getName().equals(
                                        "NSCMD_SFTM_GET_NESOFT_VER_BID_WEX")) {

                            tempSccVerStr = querySccVer(tempOperation);
                        } else if (tempOperation.getName().equals(
                                "NSCMD_SYS_GET_NESOFT_VER")) {
                            tempSccVerStr = querySccVer(tempOperation);
                        }
                    }
                    if (isAtPosition(board, this.physicsBoardList)) {

                        // A successful reply from any operation of an in-position SCC board counts
                        // as a success.
                        if (tempOutput.getFault(0).getCode().equals("0")) {
                            // 至少有一个板卡查询成功
                            allFail = false;
                        }
                        tempVerStr = tempSccVerStr;
                    }

                    // 软件版本
                    param = new Param("softwareEdition", tempVerStr[0]);
                    rowparam.addParam(param);

                    // bios版本
                    param = new Param("biosEdition", tempVerStr[1]);
                    rowparam.addParam(param);

                    // logicEdition prefers the CPLD/EPLD/FPGA/DSP slot over the Logic slot.
                    if (!tempVerStr[2].equals("/")) {
                        param = new Param("logicEdition", tempVerStr[2]);
                    } else {
                        param = new Param("logicEdition", tempVerStr[3]);
                    }

                    // logic版本
                    rowparam.addParam(param);

                    // A pcbEdition from version info is kept unless it is missing, null, empty or
                    // "/"; in that case the SCC PCB version fills it.
                    if (null == rowparam.getParam("pcbEdition")) {
                        // pcb版本
                        param = new Param("pcbEdition", tempVerStr[4]);
                        rowparam.addParam(param);
                    } else {
                        if (null == rowparam.getParam("pcbEdition").getValue()
                                || rowparam.getParam("pcbEdition").getValue()
                                        .equals("")
                                || rowparam.getParam("pcbEdition").getValue()
                                        .equals("/")) {
                            rowparam.getParam("pcbEdition").setValue(tempVerStr[4]);
                        }

                    }
                }

                // 详细信息
                // 判断是不是操作 "NSCMD_CFG_GET_BDINFO"
                if (tempOperation.getName().equals("NSCMD_CFG_GET_BDINFO")
                        || 2 == tempOperList.size()) {

                    // Entered for the detail query, or for any operation when tempOperList has two
                    // entries. In the two-entry case nothing is parsed and the three detail fields
                    // get "/". For a non-SCC board whose detail query was filtered out, the list
                    // is exactly the version and version-info queries.
                    String[] tempDetailArr = { "/", "/", "/" };
                    if (tempOperList.size() != 2) {
                        if (tempOutput.getFault(0).getCode().equals("0")) {
                            // Detail text is cut to dataLength bytes in the platform default
                            // encoding, or to the bytes available if there are fewer: dataLength
                            // 500 with 320 bytes keeps 320.
                            byte infoByteArr[] = tempOutput.getPart("bdDetailInfo")
                                    .getValue().getBytes();
                            int infoLen = Integer.parseInt(tempOutput.getPart(
                                    "dataLength").getValue());
                            infoLen = infoByteArr.length >= infoLen ? infoLen
                                    : infoByteArr.length;
                            strBuf.append(new String(infoByteArr, 0, infoLen));
                            strFlg = true;

                            // When there is more than one bag, the second-round replies for the
                            // same slot are appended in list order, which is bagNum 1, 2 and
                            // onward as getSecondOperation built them.
                            if (1 != Integer.parseInt(tempOutput.getPart("bagTotal")
                                    .getValue())) {
                                tempSlotId = tempOutput.getPart("slotID").getValue();
                                int outLen = operationList.size();
                                for (int j = 0; j < outLen; j++) {
                                    operation = (Operation) operationList.get(j);
                                    output = (Output) operation.getOutput(0);
                                    if (null != output
                                            && null != output.getPart("slotID")
                                            && null != output.getPart("slotID")
                                                    .getValue()) {
                                        if (output.getPart("slotID").getValue()
                                                .equals(tempSlotId)) {
                                            // A failed follow-up reply adds an error row and drops
                                            // the whole detail text for this board.
                                            if (!output.getFault(0).getCode()
                                                    .equals("0")) {
                                                handleErrorData(operation, board);
                                                strFlg = false;
                                                break;
                                            }
                                            infoByteArr = output.getPart(
                                                    "bdDetailInfo").getValue()
                                                    .getBytes();
                                            int tempLen2 = Integer.parseInt(output
                                                    .getPart("dataLength")
                                                    .getValue());
                                            tempLen2 = infoByteArr.length >= tempLen2 ? tempLen2
                                                    : infoByteArr.length;

                                            strBuf.append(new String(infoByteArr,
                                                    0, tempLen2));
                                        }
                                    }
                                }
                            }

                            // The text is parsed only when every bag arrived; otherwise allSuccess
                            // is cleared and the fields stay "/".
                            if (strFlg) {
                                allFail = false;
                                // 解析响应信息
                                tempDetailArr = handleString(strBuf.toString(),
                                        board);
                            } else {
                                allSuccess = false;
                            }
                        } else {
                            // These codes are turned into a success: the fault is set to "0" and
                            // the reply's slotID is copied from the request. The detail fields
                            // stay "/" and no error row is added.
                            if (tempOutput.getFault(0).getCode()
                                    .equals(BOARD_CANOT_HANDLE)
                                    || tempOutput.getFault(0).getCode()
                                    .equals("38663")
                                    || tempOutput.getFault(0).getCode()
                                            .equals("45898")
                                    || tempOutput.getFault(0).getCode()
                                            .equals("45937")
                                    || tempOutput.getFault(0).getCode()
                                            .equals("45936")) {

                                tempOutput.getFault(0).setCode("0");
                                tempOutput.getPart("slotID").setValue(
                                        tempOperation.getInput().getPart("slotID")
                                                .getValue());

                            } else if (tempOutput.getFault(0).getCode().equals(
                                    this.USER_NOT_LOGIN)) {
                                // Sets the flag the main loop checks, so the whole run stops after
                                // this board; the board row is not added.
                                this.userNotLogin = true;
                                allSuccess = false;
                                this.outputData.setErrorMessage(TEErrorResourceUtil
                                        .getErrorMessage(Integer
                                                .parseInt(this.USER_NOT_LOGIN)));
                                return;
                            } else {
                                // Any other detail failure clears allSuccess and adds an error
                                // row, and the fields stay "/".
                                allSuccess = false;
                                handleErrorData(tempOperation, board);
                            }
                        }
                        // The detail fields come from handleString in this order: board type, bar
                        // code, description.
                        param = new Param("boardStyle", tempDetailArr[0]);
                        rowparam.addParam(param);
                        param = new Param("boardBar", tempDetailArr[1]);
                        rowparam.addParam(param);
                        param = new Param("boardMemo", tempDetailArr[2]);
                        rowparam.addParam(param);
                    }
                } // end if : "NSCMD_CFG_GET_BDINFO"
            }
        } // end for : tempOperList
        // 添加RowParams
        this.outputData.getBussinessParams().addRowParams(rowparam);
    }

    /**
     * 查询主控板版本信息
     * 
     * @param tempOperation
     *            操作
     * @return 主控板版本信息
     */
    public String[] querySccVer(Operation tempOperation) {
        // Collects SCC version strings from every successful output of the operation, pairing each
        // versionStr part with the verSignal part before it. Returns five slots (software, BIOS,
        // CPLD/EPLD/FPGA/DSP logic, Logic, PCB), with "/" where nothing was found.
        Operation operation = tempOperation;

        Part part = null;

        String[] tempVerStr = new String[] { "/", "/", "/", "/", "/" };

        Output[] outputArr = operation.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++) {
            Output output = (Output) outputArr[i];
            if (output.getFault(0).getCode().equals("0")) {
                Part[] partArr = output.getPart();
                // The signal is reset for each output, so a versionStr with no verSignal before it
                // in the same output is classed by an empty signal and ignored.
                String tempSignal = "";
                for (int k = 0, len2 = partArr.length; k < len2; k++) {
                    part = (Part) partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    // Null or blank values are skipped without ending the scan.
                    if (null == value || value.trim().equals("")) {
                        continue;
                    }
                    if (name.equals("verSignal")) {
                        tempSignal = value;
                    } else if (name.equals("versionStr")) {
                        // NSF1 versions go in front and NSF2 versions go behind: NSF1 "A", then
                        // NSF2 "B", then another NSF1 "C" give "C/A/B".
                        if (-1 != tempSignal.indexOf("NSF1")) {

                            // 软件版本1
                            if (tempVerStr[0].equals("/")) {
                                tempVerStr[0] = value.trim();
                            } else {
                                tempVerStr[0] = value.trim() + "/"
                                        + tempVerStr[0];
                            }
                        } else if (-1 != tempSignal.indexOf("NSF2")) {
                            // 软件版本2
                            if (!tempVerStr[0].equals("/")) {
                                tempVerStr[0] += "/" + value.trim();
                            } else {
                                tempVerStr[0] = value.trim();
                            }

                        } else if ((-1 != tempSignal.indexOf("BIOS"))
                                && (-1 == tempSignal.indexOf("ExtendBIOS"))
                                && (-1 == tempSignal.indexOf("ExtBIOS"))) {
                            // BIOS版本
                            if (tempVerStr[1].equals("/")) {
                                // Plain BIOS versions are also put in front. ExtendBIOS and
                                // ExtBIOS signals fall to the last branch and are appended to the
                                // same slot.
                                tempVerStr[1] = value.trim();
                            } else {
                                tempVerStr[1] = value.trim() + "/"
                                        + tempVerStr[1];
                            }

                        } else if ((-1 == tempSignal.indexOf("ExtendBIOS"))
                                && (-1 == tempSignal.indexOf("ExtBIOS"))) {
                            // logic版本
                            if ((-1 != tempSignal.toUpperCase().indexOf("CPLD"))
                                    || (-1 != tempSignal.toUpperCase().indexOf(
                                            "EPLD"))
                                    || (-1 != tempSignal.toUpperCase().indexOf(
                                            "FPGA"))
                                    || (-1 != tempSignal.toUpperCase().indexOf(
                                            "DSP"))) {

                                // The label is the first four characters of the signal, so signal
                                // "FPGA1" with value "V2" gives "FPGA:V2"; further entries are
                                // joined with "/".
                                if (tempVerStr[2].equals("/")) {
                                    tempVerStr[2] = tempSignal.substring(0, Math.min(4, tempSignal.length()))
                                            .trim()
                                            + ":" + value.trim();

                                } else {
                                    tempVerStr[2] = tempVerStr[2]
                                            + "/"
                                            + tempSignal.substring(0, Math.min(4, tempSignal.length())).trim()
                                            + ":" + value.trim();
                                }
                            } else if (-1 != tempSignal.indexOf("Logic")) {
                                if (tempVerStr[3].equals("/")) {
                                    tempVerStr[3] = value.trim();
                                } else {
                                    // Logic entries are joined with no separator.
                                    tempVerStr[3] = tempVerStr[3]
                                            + value.trim();
                                }
                            } else if (-1 != tempSignal.toUpperCase().indexOf(
                                    "PCB")) {
                                // PCB版本
                                tempVerStr[4] = value.trim();
                            }

                        } else if (tempVerStr[1].equals("/")) {
                            // Reached only for signals containing ExtendBIOS or ExtBIOS; the value
                            // joins the BIOS slot after any existing value.
                            tempVerStr[1] = value.trim();

                        } else {
                            tempVerStr[1] = tempVerStr[1] + "/" + value.trim();
                        }
                    } else {
                        // Any part other than verSignal or versionStr ends the scan of this
                        // output.
                        break;
                    }
                }
            }
        }

        return tempVerStr;
    }

    /**
     * 解析BoardVer信息
     * 
     * @param versionStr
     *            版本信息
     * @return boardVer信息
     */
    public String[] bdVersionParse(String versionStr) {
        // Parses the board version text line by line as "label: value" and returns four slots:
        // BIOS, CPLD/EPLD/FPGA/DSP logic, Logic and PCB.
        String[] tempBdVerNeededArr = new String[] { "/", "/", "/", "/" };

        // Lines must be separated by CR LF; text that uses bare LF stays one line.
        String[] tempBdVerAllArr = versionStr.split("\r\n");

        for (int i = 0, arrLen = tempBdVerAllArr.length; i < arrLen; i++) {
            // Only the text between the first and second colon is kept as the value.
            String[] tempVerArr = tempBdVerAllArr[i].split(":");
            if ((tempVerArr.length < 2) || tempVerArr[1].trim().equals("")) {
                continue;
            }

            // The label must equal "BIOS     Version " ignoring case, spaces included; for
            // example, "BIOS     Version : 1.2" gives "1.2". Each later line of this kind is put
            // in front.
            if (tempVerArr[0].equalsIgnoreCase("BIOS     Version ") && (-1 == tempVerArr[0].indexOf("ExtBIOS"))) // BIOS版本
            {
                //bios版本有两个，去掉用/分割
                if (tempBdVerNeededArr[0].equals("/")) {
                    tempBdVerNeededArr[0] = tempVerArr[1].trim();
                } else {
                    tempBdVerNeededArr[0] = tempVerArr[1].trim() + "/"
                            + tempBdVerNeededArr[0];
                }

            }
            // ExtBIOS的版本放在BIOS版本中
            if ((-1 != tempVerArr[0].indexOf("ExtBIOS"))) {
                // ExtBIOS versions are appended after the BIOS value.
                if (tempBdVerNeededArr[0].equals("/")) {
                    tempBdVerNeededArr[0] = tempVerArr[1].trim();
                } else {
                    tempBdVerNeededArr[0] = tempBdVerNeededArr[0] + "/"
                            + tempVerArr[1].trim();
                }
            }
            // CPLD/EPLD/FPGA/DSP版本
            if ((-1 != tempVerArr[0].toUpperCase().indexOf("CPLD"))
                    || (-1 != tempVerArr[0].toUpperCase().indexOf("EPLD"))
                    || (-1 != tempVerArr[0].toUpperCase().indexOf("FPGA"))
                    || (-1 != tempVerArr[0].toUpperCase().indexOf("DSP"))) {
                // Labels are cut to four characters: "FPGA Version: V3" followed by "CPLD Version:
                // V1" gives "FPGA:V3/CPLD:V1".
                if (!tempBdVerNeededArr[1].equals("/")) {
                    tempBdVerNeededArr[1] = tempBdVerNeededArr[1] + "/"
                            + tempVerArr[0].substring(0, 4).trim() + ":"
                            + tempVerArr[1].trim();
                } else {
                    tempBdVerNeededArr[1] = tempVerArr[0].substring(0, 4)
                            + ":" + tempVerArr[1].trim();
                }
            }

            // logic版本
            if ((-1 != tempVerArr[0].indexOf("Logic"))
                    && "/".equals(tempBdVerNeededArr[2])) {
                // Only the first Logic line counts.
                tempBdVerNeededArr[2] = tempVerArr[1].trim();
            }

            // PCB版本
            if (-1 != tempVerArr[0].toUpperCase().indexOf("PCB")) {
                // The last PCB line wins.
                tempBdVerNeededArr[3] = tempVerArr[1].trim();
            }
        }
        return tempBdVerNeededArr;
    }

    /**
     * 判断单板的位置
     */
    public boolean isAtPosition(TEBoard board, Vector physicsBoardList) {
        // Matches on both slot and board type, so a different board type in the same slot counts
        // as not in position. A null or empty list gives false.
        if (null == physicsBoardList || 0 == physicsBoardList.size()) {
            return false;
        }
        for (int i = 0, phyListLen = physicsBoardList.size(); i < phyListLen; i++) {
            TEBoard tempPhyBoard = (TEBoard) physicsBoardList.get(i);
            if (board.getSlotID() == tempPhyBoard.getSlotID()
                    && board.getBoardType() == tempPhyBoard.getBoardType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理错误信息
     */
    private void handleErrorData(Operation tempOper, TEBoard board) {
        // Adds one separate result row that holds only an error: the reply's fault code and its
        // message, neid, the board list owner's name, the request's slotID and the board name.
        String errorCode = "";
        errorCode = ((Output) tempOper.getOutput(0)).getFault(0).getCode();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        errorparam = new Param("nename", ne.getNEName());
        rowError.addParam(errorparam);
        String slotID = tempOper.getInput().getPartValue("slotID");
        errorparam = new Param("slotID", slotID);
        rowError.addParam(errorparam);
        errorparam = new Param("boardname", board.getBoardName());
        rowError.addParam(errorparam);

        RowParams rowparams = new RowParams();
        rowparams.addRowErrors(rowError);
        outputData.getBussinessParams().addRowParams(rowparams);
    }

    /**
     * 解析字符串
     * 
     * @param infoString
     *            信息
     * @return 字符串信息列表
     */
    public String[] handleString(String infoString, TEBoard board) {
        // Turns detail text into board type, bar code and description. Text from the port marker
        // that searchPortInfo finds onward is dropped before parsing.
        int indexpos = this.searchPortInfo(infoString);
        if (indexpos >= 0) {
            infoString = infoString.substring(0, indexpos);
        }
        String[] infoStrArr = infoString.split("\r\n");
        List<BarCodeBean> barcodes = new ArrayList<BarCodeBean>();
        BarCodeBean barcode = null;
        int i=0;
        int barcodeCount = 0;
        int boardTypeCount = 0;
        int descriptionCount = 0;
        String tempInfoStr = "";
        for (i = 0; i < infoStrArr.length; i++) {
            tempInfoStr = infoStrArr[i];
            tempInfoStr = tempInfoStr.replaceAll("\r", "").trim();
            // Spaces become &nbsp;, so the values are ready for HTML output.
            tempInfoStr = tempInfoStr.replaceAll(" ", "&nbsp;");
            // Lines that are empty after trimming, or that start with "/$", are skipped.
            if (tempInfoStr.equals("") || tempInfoStr.startsWith("/$")) {
                continue;
            }
            // Each key has its own counter, so the nth BoardType, BarCode and Description lines
            // fill the nth entry, creating it when needed. For example, BoardType=A, BarCode=1,
            // Description=x, BoardType=B, BarCode=2 give (A,1,x) and (B,2,"/").
            if (tempInfoStr.startsWith("BoardType")&& tempInfoStr.split("=").length>1) {
            	if (barcodes.size() > boardTypeCount){
                    // Only the text between the first and second "=" is kept.
                    barcodes.get(boardTypeCount).setBoardType(tempInfoStr.split("=")[1]);
                    boardTypeCount++;
            	}
            	else if(barcodes.size() == boardTypeCount){
            		barcode = new BarCodeBean();
                	barcode.setBoardType(tempInfoStr.split("=")[1]);
                	barcodes.add(barcode);
                	boardTypeCount++;
            	}
            }
            if (tempInfoStr.startsWith("BarCode")&& tempInfoStr.split("=").length>1) {
            	if (barcodes.size() > barcodeCount) {
                    barcodes.get(barcodeCount).setBarCode(tempInfoStr.split("=")[1]);
                    barcodeCount++;
            	}
            	else if(barcodes.size() == barcodeCount){
            		barcode = new BarCodeBean();
            		barcode.setBarCode(tempInfoStr.split("=")[1]);
            		barcodes.add(barcode);
            		barcodeCount++;
            	}
            }
            if (tempInfoStr.startsWith("Description")&& tempInfoStr.split("=").length>1) {
                if (barcodes.size() > descriptionCount) {
                    barcodes.get(descriptionCount).setDescription(tempInfoStr.split("=")[1]);
                    descriptionCount++;
            	}
            	else if(barcodes.size() == descriptionCount){
            		barcode = new BarCodeBean();
            		barcode.setDescription(tempInfoStr.split("=")[1]);
            	    barcodes.add( barcode);
            	    descriptionCount++;
            	}
            }
        }
        return getCurrentBoardCode(barcodes,board.getBoardName());
    }
    /**
     * 获取单板的物料编码信息
     * @param barcodes 解析出的条码信息列表
     * @param boardName 单板名称
     * @return 单板类型、条码、描述
     */
    private String[] getCurrentBoardCode(List<BarCodeBean> barcodes,String boardName){
    	// A single entry is used whatever its board type. With several entries, the first whose
    	// board type contains boardName wins. With no entries or no match, an error is logged and
    	// all three fields stay "/".
    	String[] tempStrArr={"/","/","/"};
    	if(barcodes.size()==1){
    		tempStrArr[0]=barcodes.get(0).getBoardType();
    		tempStrArr[1]=barcodes.get(0).getBarCode();
    		tempStrArr[2]=barcodes.get(0).getDescription();
    		return tempStrArr;
    	}
    	// The comparison runs against text in which handleString has already turned spaces into
    	// &nbsp;.
    	for(BarCodeBean barcode:barcodes){
    		if(barcode.getBoardType()!=null && barcode.getBoardType().contains(boardName)){
    			tempStrArr[0]=barcode.getBoardType();
    			tempStrArr[1]=barcode.getBarCode();
    			tempStrArr[2]=barcode.getDescription();
    			return tempStrArr;
    		}
    	}
    	TELogFactory.getNormalLogger().error("not found "+boardName+" barcode error!");
    	return tempStrArr;
    }
    /**
     * 处理查询结果异常
     */
    private void handleFirstQuery(int slotID, int result, TEBoard board) {
        // Builds the placeholder row for a board whose first send failed: every version and detail
        // field is "/", and the send result is attached to this same row as its error rather than
        // as a separate row.
        RowParams rowparam = new RowParams();
        Param param = null;

        param = new Param("slotID", "" + slotID);
        rowparam.addParam(param);
        if (isAtPosition(board, this.physicsBoardList)) {
            param = new Param("boardStatus", "1");
        } else {
            param = new Param("boardStatus", "0");
        }
        rowparam.addParam(param);

        String value = "/";
        param = new Param("boardStyle", value);
        rowparam.addParam(param);
        param = new Param("boardBar", value);
        rowparam.addParam(param);
        param = new Param("softwareEdition", value);
        rowparam.addParam(param);
        param = new Param("biosEdition", value);
        rowparam.addParam(param);
        param = new Param("logicEdition", value);
        rowparam.addParam(param);
        param = new Param("pcbEdition", value);
        rowparam.addParam(param);

        param = new Param("boardMemo", value);
        rowparam.addParam(param);
        value = board.getBoardName();
        param = new Param("boardname", value);
        rowparam.addParam(param);

        // value now holds the board name, which the error row receives.
        this.handleErrorData(slotID, result, rowparam, value);
        this.outputData.getBussinessParams().addRowParams(rowparam);
    }

    private void handleErrorData(int slotID, int result, RowParams rowparams,
            String boardname) {
        // The send result is used as the error code, and its message comes from the same lookup
        // used for reply faults.
        String errorCode = result + "";

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        errorparam = new Param("nename", this.neName);
        rowError.addParam(errorparam);
        errorparam = new Param("slotID", "" + slotID);
        rowError.addParam(errorparam);
        errorparam = new Param("boardname", boardname);
        rowError.addParam(errorparam);
        rowparams.addRowErrors(rowError);
    }

    /**
     * Always true, so writeLog runs at the end of every run that does not return early.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * 获取过滤的单板列表
     * 
     * @return 过滤的单板列表
     */
    protected TIntArrayList getFilterBoardTypeList() {
    	// A fixed list of board type codes that are excluded from the detail query; it is
    	// protected so a subclass can return another list.
    	TIntArrayList bdTypeList = new TIntArrayList();
        bdTypeList.add(1024);
        bdTypeList.add(1216);
        bdTypeList.add(1035);
        bdTypeList.add(1220);
        bdTypeList.add(1405);
        bdTypeList.add(2087);
        bdTypeList.add(2088);
        return bdTypeList;
    }
    
    /**
     * 判断是否支持SFTM命令 并 清除无用的查询命令
     * 
     * @param tempOperList
     *            命令列表
     * @return 是否支持SFTM命令
     */
    private boolean isSupportSFTMCmd(ArrayList tempOperList, int neid,
            int boardType) {
        // For an SCC board, reports whether any SFTM software query succeeded. It then removes the
        // SFTM queries from tempOperList when none did, or the SYS queries when one did, so
        // handleMessage parses only one source. For other boards it returns false and leaves the
        // list unchanged.
        boolean isSupportSFTMCmd = false;
        Operation tempOperation = null;
        Output tempOutput = null;
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(
                neid, boardType)) {
            int tempLen = tempOperList.size();
            for (int i = 0; i < tempLen; i++) {
                tempOperation = (Operation) tempOperList.get(i);
                tempOutput = (Output) tempOperation.getOutput(0);
                if (tempOperation.getName().equals(
                        "NSCMD_SFTM_GET_NESOFT_VER_BID_WEX")
                        && tempOutput.getFault(0).getCode().equals("0")) {
                    isSupportSFTMCmd = true;
                }
            }
        }

        if (TEConfigurationDataMgr.getInstance().isSCCBoard(
                neid, boardType)) {
            // Removal goes through the iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            for (Iterator<Operation> iterator = tempOperList.iterator(); iterator
                    .hasNext();) {
                tempOperation = (Operation) iterator.next();
                tempOutput = (Output) tempOperation.getOutput(0);
                if (tempOperation.getName().equals(
                        "NSCMD_SFTM_GET_NESOFT_VER_BID_WEX")
                        && !isSupportSFTMCmd) {
                    iterator.remove();
                }

                if (tempOperation.getName()
                        .equals("NSCMD_SYS_GET_NESOFT_VER")
                        && isSupportSFTMCmd) {
                    iterator.remove();
                }
            }
        }
        return isSupportSFTMCmd;
    }
    
    private int searchPortInfo(String originalBoardInfoStr) {
        // Returns where "[PORT_" starts if it is present, else where "[Port_" starts, else -1.
        // With "[Port_" at 10 and "[PORT_" at 50 it returns 50.
        int indexpos = -1;
        int portIndex1 = originalBoardInfoStr.indexOf("[Port_", 0);
        int portIndex2 = originalBoardInfoStr.indexOf("[PORT_", 0);
        
        if (portIndex1 < 0 && portIndex2 < 0) {
            return indexpos;
        } else {
            if (portIndex1 >= 0) {
                indexpos = portIndex1;
            }

            if (portIndex2 >= 0) {
                indexpos = portIndex2;
            }
            
            return indexpos;
        }

    }

    /**
     * One parsed set of board type, bar code and description. Each field starts as "/", so a key
     * missing from the text shows as "/".
     */
    private class BarCodeBean {
        private String boardType="/";
        private String barCode="/";
        private String description="/";

        public String getBoardType() {
            return boardType;
        }

        public void setBoardType(String boardType) {
            this.boardType = boardType;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }
}
