/*
 * Answers a request about one network element with either a character code length or the boards of
 * one shelf, written into a new Datainterface kept in the outputData field.
 * performBussinessProcess first asks for a connection, then branches on whether the first input
 * row carries a "codelength" parameter. The board branch filters, renames and collapses board
 * types, then builds one row per board with slot, type, name, state, ports, occupied slots and,
 * for sub-card boards, a sub-card list. Helpers such as getNeCodelength write into outputData, so
 * it must be assigned before they run.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPackingCircuitPack;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TECharsetConverter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.impl.inte.TEV8NEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 获取单板列表
 */
public class TEBoardGraphBean implements TENEMgrInterface {
    /**
     * OptiX网元Id
     */
    public static final String OPTIXNE_ID_PARAM = "ONE_neID";

    /**
     * 槽位号
     */
    public static final String SLOT_ID_PARAM = "slotID";

    /**
     * 端口号
     */
    public static final String PORT_ID_PARAM = "portID";

    /**
     * 机框号
     */
    static final String SHELF_ID_PARAM = "shelfID";

    /**
     * 单板类型
     */
    public static final String BOARD_TYPE_PARAM = "boardType";

    /**
     * 单板名称
     */
    public static final String BOARD_NAME_PARAM = "boardName";

    /**
     * 端口列表
     */
    public static final String PORT_LIST_PARAM = "portList";

    /**
     * 环回信息
     */
    public static final String BOARD_LOOP_PARAM = "boardLoop";

    /**
     * 保护信息
     */
    public static final String BOARD_PG_PARAM = "boardPG";

    /**
     * 单板的最高告警级别
     */
    public static final String TOP_ALARM_LEVEL = "topAlmLevel";

    /**
     * 输出数据
     */
    public Datainterface outputData = null;

    /**
     * boardState
     */
    public static final String BOARD_STATE_PARAM = "boardState";

    /**
     * Used by instance methods; the static helper logConnectNEFail fetches its own logger instead.
     */
    private Logger log = TELogFactory.getNormalLogger(); // 日志文件

    /**
     * 槽位列表
     */
    public static final String BOARD_SLOT_LIST_PARAM = "slotList";

    /**
     * 子卡列表
     */
    public static final String SUB_BOARD_LIST_PARAM = "subBoardList";

    /**
     * 单板是否支持子卡
     */
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";

    /**
     * 有几个子卡
     */
    private static final String SUB_BOARD_NUM = "subboardnum";

    /**
     * 子卡槽位号
     */
    public static final String SUB_CARD_ID = "subcardid";

    /**
     * 子卡类型
     */
    public static final String SUB_CARD_TYPE = "subcardtype";

    /**
     * Every path returns outputData with an error message set: code 0 on success, 1090646019 when
     * any exception reaches the catch.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user,
                                                 String ipAddress) {
        try {
            // 1.登录网元
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            // A failed connection is only logged; processing continues and may still build a
            // result from locally held board data.
            if (0 != retCode) {
                logConnectNEFail(neid, retCode);
            }
            // A fresh output replaces whatever an earlier call left in the field.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // 2.解析参数
            RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
            // Both branches read only the first input row.
            TENE ne = TENEListMgr.getInstance().getNE(neid);

            // 3.获取编码长度或单板列表
            if (inputRowParams.getParam("codelength") != null) {
                // In integrated V8 mode the charset comes from the TETransNE and is converted to a
                // numeric string; a missing element or charset falls back to "0".
                if (TESysManagerBean.getInstance().isIntegratedStatus()
                        && TESysManagerBean.getInstance().isV8Status()) {
                    TETransNE transNe = TEV8NEListMgr.getInstance().getNE(neid);
                    if (transNe != null && transNe.getCharset() != null) {
                        getNeCodelength(TECharsetConverter.convertCharset2Num(transNe.getCharset()));
                    } else {
                        getNeCodelength("0");
                    }
                } else {
                    // Outside that mode the element's global sign is passed straight to the code
                    // length lookup.
                    getNeCodelength(ne.getNeGlobalSign());
                }
            } else {
                // A missing or non-numeric shelfID throws here and ends in the error message path.
                int shelfID = Integer.parseInt(inputRowParams.getParam(SHELF_ID_PARAM).getValue());
                List<TEBoard> boardList = ne.getClonedBoardList();
                log.debug("getBoardList= " + boardList.size());
                for (TEBoard board : boardList) {
                    int boardType = board.getBoardType();
                    String boardName = board.getBoardTypeName();
                    // 对不支持的单板类型进行过滤
                    if ((boardType == 3249) || (boardType == 3255)) {
                        // Board types 3249 and 3255 never produce a row.
                        continue;
                    }

                    // Only the board object's type changes to 6001; the local boardType keeps
                    // 3248, so the packing, port and sub-card lookups below, and the reported
                    // type, still use 3248.
                    if (boardType == 3248) {
                        board.setBoardType(6001);
                        boardName = "U2N404";
                    }

                    // Same remapping as above: the board object becomes 6002, while the local
                    // boardType stays 3254.
                    if (boardType == 3254) {
                        board.setBoardType(6002);
                        boardName = "V2N404";
                    }

                    int slotid = board.getSlotID();

                    // When the type belongs to a packed group, only the member whose board index
                    // is 0 is kept, relabelled with the packed type and its name, so the group
                    // appears as a single row. Members with another index, or with no matching
                    // record, are skipped.
                    int packedType = TECircuitPackDescription.getInstance().getPackedBoardType(boardType);
                    if (packedType != boardType) {
                        TEPackingCircuitPack curPackingBoard = getCurrentPackingBoard(packedType, boardType);
                        if (curPackingBoard == null || curPackingBoard.getBoardIndex() != 0) {
                            continue;
                        }
                        board.setBoardType(packedType);
                        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, packedType);
                    }

                    RowParams rowparams = new RowParams();

                    // With shelf support, the high 16 bits of the slot id hold the shelf. For
                    // example, 131077 / 65536 = 2, so that board is kept only when shelf 2 was
                    // requested. Without shelf support, boards of every shelf are returned.
                    boolean isSupportShelfDevice = TEBoardUtil.isSupportShelfDeviceByNE(ne);
                    // 槽位号高16位为机框号
                    if (isSupportShelfDevice && (shelfID != slotid / 65536)) {
                        continue;
                    }
                    // The slot value includes the shelf bits. The type written is the local
                    // boardType, not any value set on the board object.
                    rowparams.addParam(new Param(SLOT_ID_PARAM, String.valueOf(slotid)));
                    rowparams.addParam(new Param(BOARD_TYPE_PARAM, String.valueOf(boardType)));
                    rowparams.addParam(new Param(BOARD_NAME_PARAM, boardName));
                    rowparams.addParam(new Param(BOARD_STATE_PARAM, String.valueOf(board.getState())));

                    // 获取单板端口列表
                    List<Integer> portList = null;
                    // Boards that support sub-cards get their ports from the installed
                    // configuration at this slot; other boards get them from the type alone.
                    if (TEBD05FInterUtil.isSupportSubCard(boardType)) {
                        portList = TEBD05FInterUtil.getInstallCPPort(neid, slotid, boardType);
                    } else {
                        portList = TEBD05FInterUtil.getInstallCPPort(boardType);
                    }
                    rowparams.addParam(new Param(PORT_LIST_PARAM, TEBD05FInterUtil.buildJsonPortList(portList)));
                    // 设置槽位号范围
                    getOccupySlotList(neid, slotid, boardType, rowparams, isSupportShelfDevice);

                    // 是否支持子卡
                    boolean isSupport = TEBD05FInterUtil.isSupportSubCard(boardType);
                    // Tells the client whether to show a sub-card drop-down for this board.
                    rowparams.addParam(new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport)));
                    // Logs the slot without its shelf part, for example 131077 - 65536 * 2 = 5.
                    log.debug("boardType=" + boardType + ":slotID" + (slotid - (65536 * shelfID)) + ":portList="
                            + portList.toString());
                    // 用于单板的下拉列表显示
                    if (isSupport) {
                        // 子卡数目
                        int subBoardNum = TEBD05FInterUtil.getSubBoardNum(boardType);
                        // The count comes from the board type, not from the number of sub-cards
                        // actually found.
                        rowparams.addParam(new Param(SUB_BOARD_NUM, String.valueOf(subBoardNum)));

                        // 获取字卡列表
                        List<TESubBoard> subBoardList = new ArrayList<>();
                        /*
                         * 该单板子卡分为逻辑子卡和物理子卡，分别通过不同接口查询；
                         * 查询失败时按原方式获取子卡列表
                         */
                        if (boardType == 4738) {
                            // Return 0 or 38662 keeps the list read from the element. 38662 comes
                            // from a logical-query fault, so that list may hold only physical
                            // sub-cards. Any other code replaces the list wholesale with the
                            // configured sub-cards.
                            int returnCode = getCPSubBoardFromNE(neid, board, subBoardList);
                            if ((0 != returnCode) && (38662 != returnCode)) {
                                subBoardList = TEBD05FInterUtil.getInstallCPSubBoard(neid, board, ipAddress);
                            }
                        } else {
                            subBoardList = TEBD05FInterUtil.getInstallCPSubBoard(neid, board, ipAddress);
                        }

                        // The list becomes a JSON array string stored as one parameter.
                        String subBoardListStr = buildJsonSubBoardList(subBoardList);
                        rowparams.addParam(new Param(SUB_BOARD_LIST_PARAM, subBoardListStr));
                        log.debug("subBoardListStr=" + subBoardListStr);
                    }
                    // A row is added only after every filter above has passed.
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        } catch (Exception e) {
            log.error("Get board error：", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
    }

    /**
     * 获取当前单板中已安装的子卡，并保存于subBoardList
     *
     * @param neid
     *            网元ID
     * @param board
     *            单板对象
     * @param list
     *            子卡列表
     * @return retCode 0：正常获取 非0表示异常情况
     *
     */
    private int getCPSubBoardFromNE(int neid, TEBoard board, List<TESubBoard> list) {
        // Stays -1 when the command send fails, which makes the caller fall back.
        int retCode = -1;
        // Passed unchanged to sendCommand as its timeout.
        int timeOut = 10;
        try {
            Operation logicOper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SUBBD_GET_WBID");
            Operation phyOper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SUBBD_GET_PHY_WBID");
            if ((null == logicOper) || (null == phyOper)) {
                // 2 is neither 0 nor 38662, so the caller falls back to the configured sub-cards.
                return 2;
            }
            // Both queries are keyed by the full slot id, shelf bits included.
            logicOper.getInput().getPart("slotid").setValue(Integer.toString(board.getSlotID()));
            phyOper.getInput().getPart("slotid").setValue(Integer.toString(board.getSlotID()));

            // Order matters: results are read back by position, logical at index 0 and physical at
            // index 1.
            List<Operation> operationList = new ArrayList<Operation>();
            operationList.add(logicOper);
            operationList.add(phyOper);

            // Both operations go out in one call, and only its overall return code is checked
            // here.
            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, timeOut).retCode;
            if (0 == result) {
                // The logical query runs first so the physical pass can skip sub-slots it already
                // filled. The returned code reflects only the logical result.
                retCode = dealLogicSuBoard(neid, board, operationList.get(0), list);
                dealPhySubBoard(neid, board, operationList.get(1), list);
            }
        } catch (NumberFormatException e) {
            // A non-numeric sub-card id or type from either handler lands here. Other exceptions
            // propagate to performBussinessProcess.
            retCode = -1;
            TELogFactory.getNormalLogger().error("getCPSubBoardFromNE fail!", e);
        }
        return retCode;
    }

    /**
     * 处理逻辑子卡值
     *
     * @param neid
     *            网元ID
     * @param board
     *            单板对象
     * @param logicOper
     *            逻辑子卡操作对象
     * @param list
     *            子卡列表
     * @return 逻辑子卡处理结果
     */
    private int dealLogicSuBoard(int neid, TEBoard board, Operation logicOper, List<TESubBoard> list) {
        // Success is judged only by the first output's fault code, "0"; after that, every output
        // is parsed as one sub-card.
        int retCode = -1;
        Output output = logicOper.getOutput(0);
        if (output.getFault(0).getCode().equals("0")) {
            retCode = 0;
            Output[] outputs = logicOper.getOutput();
            int len = outputs.length;
            for (int i = 0; i < len; i++) {
                // Both parts are parsed as integers, so non-numeric text throws
                // NumberFormatException to getCPSubBoardFromNE.
                int subSlotid = Integer.valueOf(outputs[i].getPartValue(SUB_CARD_ID));
                int subBdtype = Integer.valueOf(outputs[i].getPartValue(SUB_CARD_TYPE));

                TESubBoard subBoard = new TESubBoard(board, neid, subSlotid, subBdtype, -1);
                subBoard.setSubBoardName(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subBdtype));
                // Entries are appended to the caller's list, which later feeds the physical pass
                // and the JSON output.
                list.add(subBoard);
            }
            return retCode;
        }

        // The fault text is returned as a number, for example "38662" becomes 38662, which the
        // caller accepts without falling back.
        return Integer.valueOf(output.getFault(0).getCode());
    }

    /**
     * 处理物理子卡值
     *
     * @param neid
     *            网元ID
     * @param board
     *            单板对象
     * @param phyOper
     *            物理子卡操作对象
     * @param list
     *            子卡列表
     */
    private void dealPhySubBoard(int neid, TEBoard board, Operation phyOper, List<TESubBoard> list) {
        // A non-zero fault on the first output is ignored and adds nothing; the result code comes
        // only from the logical query.
        Output output = phyOper.getOutput(0);
        if (output.getFault(0).getCode().equals("0")) {
            Output[] outputs = phyOper.getOutput();
            int len = outputs.length;
            for (int i = 0; i < len; i++) {
                // A sub-slot already listed by the logical query is skipped, so the logical entry
                // wins for that slot.
                int subSlotid = Integer.valueOf(outputs[i].getPartValue(SUB_CARD_ID));
                // 通过逻辑子卡没有查询到槽位 ，则为物理子卡
                if (!isSubCardOccupied(list, subSlotid)) {
                    int subBdtype = Integer.valueOf(outputs[i].getPartValue(SUB_CARD_TYPE));

                    // Built exactly like a logical entry; nothing in the object marks it as
                    // physical.
                    TESubBoard subBoard = new TESubBoard(board, neid, subSlotid, subBdtype, -1);
                    subBoard.setSubBoardName(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subBdtype));
                    list.add(subBoard);
                }
            }
        }
    }

    /**
     * 逻辑子卡槽位是否被占用
     *
     * @param list
     *            子卡列表
     * @param subSlotId
     *            子卡槽位号
     * @return 子卡槽位是是否被占用 true：被占用 false：未被占用
     */
    private boolean isSubCardOccupied(List<TESubBoard> list, int subSlotId) {
        // Linear scan that returns on the first match of sub-slot id.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (subSlotId == list.get(i).getSubSlotID()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts a single row at index 0 holding only the codelength value, and relies on outputData
     * already being assigned.
     */
    private void getNeCodelength(String neGlobalSign) {
        String codelength = TECharsetConverter.getChineseLength(neGlobalSign);
        outputData.getBussinessParams().addRowParams(0, new RowParams());
        outputData.getBussinessParams().getRowParams(0).addParam(new Param("codelength", codelength));
    }

    @Override
    public boolean isNeedOperationlog() {
        // Returns false, so this read-only query asks for no operation log entry.
        return false;
    }

    /**
     * 获取报备类型下与实际类型匹配的打包单板
     *
     * @param packedType
     *            报备类型
     * @param packingType
     *            实际类型
     * @return TEPackingCircuitPack
     */
    public TEPackingCircuitPack getCurrentPackingBoard(int packedType, int packingType) {
        // Returns the first record of the packed group whose board type equals the actual type. It
        // returns null for a missing or empty group or no match, and the caller then skips the
        // board.
        TEPackingCircuitPack curPackingBoard = null;
        // 通过报备类型取得类型数组
        List<TEPackingCircuitPack> packingBorads = TECircuitPackDescription.getInstance()
                .getPackingCircuitPackRecord(packedType);
        if (packingBorads != null && !packingBorads.isEmpty()) {
            for (TEPackingCircuitPack packingBorad : packingBorads) {
                if (packingBorad.getBoardType() == packingType) {
                    curPackingBoard = packingBorad;
                    break;
                }
            }
        }
        return curPackingBoard;
    }

    /**
     * 登录网元结果处理
     *
     * @param neID 网元ID
     * @param retCode
     *            错误码
     */
    private static void logConnectNEFail(int neID, int retCode) {
        // Produces text such as "login nefail![neID:5, retCode:3]".
        String tipStr = "login nefail!";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        TELogFactory.getNormalLogger().error(tipStr);
    }

    /**
     * 设置当前单板占用的槽位列表
     *
     * @param neid
     *            网元ID
     * @param bigSlotid
     *            槽位ID（含机框信息）
     * @param boardtype
     *            单板类型
     * @param rowparams
     *            一个单板信息
     * @param isSupportShelfDevice
     *            是否支持机框设备
     */
    private void getOccupySlotList(int neid, int bigSlotid, int boardtype, RowParams rowparams,
                                   boolean isSupportShelfDevice) {
        // Splits the full slot id into subrack and local slot before looking up the slot range for
        // this board type.
        int subrackId = TEBoardUtil.getSubrackIDFromSlot(isSupportShelfDevice, bigSlotid);
        int slotid = TEBoardUtil.getSlotIDFromSlot(neid, bigSlotid);
        String slotListStr = "";
        TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance().getBoardSlotInfo(neid, subrackId, boardtype,
                slotid);
        // Without slot info, only the board's own local slot is listed.
        if (null != slotInfo) {
            slotListStr = slotInfo.toString();
        } else {
            slotListStr = slotid + "";
        }

        // Always bracketed, so the value reads as a list; for example, local slot 5 with no slot
        // info gives "[5]".
        slotListStr = '[' + slotListStr + ']';
        Param boardslotlist = new Param(BOARD_SLOT_LIST_PARAM, slotListStr);
        rowparams.addParam(boardslotlist);
    }

    /**
     * 以json格式构建子卡列表
     *
     * @param subBoardList
     *            子卡列表
     * @return 子卡json格式列表
     */
    private String buildJsonSubBoardList(List<TESubBoard> subBoardList) {
        // A null list yields "[]". One sub-card at sub-slot 1 named X, type 7, state 0 yields
        // [{"subSlotId":1,"boardName":"X","boardType":7,"boardState":0}].
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append('[');
        // 配置过子卡
        if (null != subBoardList) {
            for (TESubBoard subBoard : subBoardList) {
                strBuilder.append('{');
                // 子卡槽位
                strBuilder.append('"').append("subSlotId").append('"').append(':').append(subBoard.getSubSlotID())
                        .append(',');
                // 子卡名称
                strBuilder.append('"').append("boardName").append('"').append(':').append('"')
                        .append(subBoard.getSubBoardName()).append('"').append(',');
                // 子卡类型
                strBuilder.append('"').append("boardType").append('"').append(':').append(subBoard.getSubBoardType())
                        .append(',');
                // 子卡状态
                strBuilder.append('"').append("boardState").append('"').append(':').append(subBoard.getState());

                strBuilder.append('}');
                // Every entry ends with a comma, and the one after the last entry is removed after
                // the loop.
                strBuilder.append(',');
            }

            // 删除最后一个','
            if (!subBoardList.isEmpty()) {
                // Guarded by non-empty so that an empty list does not delete the opening bracket.
                strBuilder.deleteCharAt(strBuilder.length() - 1);
            }
        }

        strBuilder.append(']');

        return strBuilder.toString();
    }

}
