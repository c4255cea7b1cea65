/*
 * Adds a circuit board to a slot of a network element and reports the new board back. The slot,
 * the board type and an optional optical NE id are read from the first input row, and the board
 * type chooses the path. Types 6001 and 6002 become two boards, and the second occupied slot is
 * added first. Types found in the 2M map are added only if a partner board already sits in the
 * mapped pair of slots. Packed types send one request per packing record, and every other type
 * sends one request. Each request goes through addBoard, which writes its result row and error
 * message into the shared output field.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPackingCircuitPack;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCreateNeCircuitPackReq;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * Per-call values live in fields (output, slotID, neID) so that addBoard can read what
 * performBussinessProcess set, and each call overwrites them.
 */
public class TEAddBoardActionOnInter implements TENEMgrInterface {
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Response container. performBussinessProcess gives it fresh BussinessParams on each call, and
     * addBoard appends result rows to it and sets its error message.
     */
    private Datainterface output = new Datainterface();


    /**
     * Holds the full requested slot value, subrack part included. addBoard puts this value, not
     * the slot it was given, into the result row.
     */
    private int slotID = -1;
    private int neID = -1;

    /**
     * Key in the result row. addBoard always writes an empty JSON array under it.
     */
    public static final String SUB_BOARD_LIST_PARAM = "subBoardList";
    //是否支持子卡
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";
    //子卡槽位数量
    private static final String SUB_BOARD_NUM = "subboardnum";
    //子卡ID
    public static final String SUB_CARD_ID = "subcardid";
    //子卡类型
    public static final String SUB_CARD_TYPE = "subcardtype";

    //主板子板类型
    public static final int BDTYPE_TNM1DMS = 3036;
    public static final int BDTYPE_TNM1PD1 = 3037;
    public static final int BDTYPE_TMB1DMS = 4250;
    public static final int BDTYPE_TMB1OMS = 4391;
    public static final int BDTYPE_TMB1PD1 = 4251;

    /**
     * Pairs of slots checked for the partner board, picked by the index that getDmsBoardSlots
     * returns. Its length of 10 also bounds that index for NE types other than M24.
     */
    public static int[][] PD1_BOARD_SLOTS = {{121, 122}, {123, 124}, {125, 126}, {127, 128}, {129, 130}, {131, 132},
                                             {133, 134}, {135, 136}, {137, 138}, {139, 140}};

    /**
     * Slot table for the lookup when the NE type matches none of the three special checks.
     */
    public static int[] DMS_BOARD_SLOTS = {1, 2, 4, 5, 6, 8, 9, 11, 12, 13};

    /**
     * Used for M24 NE types, both for the index lookup and for its upper bound.
     */
    public static int[] GOMS_BOARD_SLOTS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 22, 23, 24};

    /**
     * For M24 the index is added to both bases; index 3 gives slots 145 and 193.
     */
    public static int[] GPD1_BOARD_SLOTS = {142, 190};


    //主板子板类型
    private static final int BDTYPE_TMB2DMS = 4502;
    private static final int BDTYPE_TMB2OMS = 4503;
    private static final int BDTYPE_TMB2PD1 = 4501;


    private static final int BDTYPE_TNG1PD1 = 4619;
    private static final int BDTYPE_TNG2PD1 = 5010;
    private static final int BDTYPE_TNG1DMS = 4618;
    private static final int BDTYPE_TNG1OMS = 4896;


    /**
     * Maps a 2M board type to the board type that must already be installed before it can be
     * added. Several keys share one value.
     */
    private static Map<Integer, Integer> BOARD_2M_OPTICAL = new HashMap<>();

    static {
        BOARD_2M_OPTICAL.put(BDTYPE_TNM1DMS, BDTYPE_TNM1PD1); //tnm1
        BOARD_2M_OPTICAL.put(BDTYPE_TMB1DMS, BDTYPE_TMB1PD1); //tmb1
        BOARD_2M_OPTICAL.put(BDTYPE_TMB1OMS, BDTYPE_TMB1PD1);
        BOARD_2M_OPTICAL.put(BDTYPE_TMB2OMS, BDTYPE_TMB2PD1); //tmb2
        BOARD_2M_OPTICAL.put(BDTYPE_TMB2DMS, BDTYPE_TMB2PD1);

        BOARD_2M_OPTICAL.put(BDTYPE_TNG1DMS, BDTYPE_TNG1PD1);
        BOARD_2M_OPTICAL.put(BDTYPE_TNG1OMS, BDTYPE_TNG1PD1);

    }

    /**
     * Returns the map instance itself, so callers share and can change the static contents.
     */
    public static Map<Integer, Integer> getBoard2MMap() {
        return BOARD_2M_OPTICAL;
    }

    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Only row 0 of the input is read. slotID and boardType must be numeric strings, otherwise
     * parseInt throws. Every path returns the same output field.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        BussinessParams bussiness = new BussinessParams();
        output.setBussinessParams(bussiness);
        neID = neid;
        Param pOptical = inputRowParams.getParam("ONE_neID");
        this.slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        int boardType = Integer.parseInt(inputRowParams.getParam("boardType").getValue());
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        int subrackId = TEBoardUtil.getSubrackIDFromSlot(neid, this.slotID);
        // getOccupySlotList fills "slotList" with a bracketed list. Slot [1] gets type 3249, and
        // slot [0] gets 3248 only if that first add returned true. At least two entries are
        // needed.
        if (boardType == 6001) {
            RowParams rowparams = new RowParams();
            TEAddBoardActionOnSingle.getOccupySlotList(neid, this.slotID, boardType, rowparams);
            Param slotlist = rowparams.getParam("slotList");
            String slotStr = slotlist.getValue();
            // Strips the first and last characters and splits on commas, so "[3,4]" gives 3 and 4.
            // Entries holding spaces would make valueOf throw.
            String[] slotArray = slotlist.getValue().substring(1, slotStr.length() - 1).split(",");
            int[] slots = new int[slotArray.length];
            for (int i = 0, size = slotArray.length; i < size; i++) {
                slots[i] = Integer.valueOf(slotArray[i]);
            }
            // addBoard returns true for 3249 without writing a row, so only the 3248 add, reported
            // as 6001, puts a row in the output.
            if (addBoard(neid, TEBoardUtil.neToSlotIDNM(subrackId, slots[1]), 3249, null, user, pOptical, ipAddr)) {
                addBoard(neid, TEBoardUtil.neToSlotIDNM(subrackId, slots[0]), 3248, null, user, pOptical, ipAddr);
            }

        } else if (boardType == 6002) {
            // Same two-step add as 6001, using types 3255 and 3254. On success the row is reported
            // as 6002.
            RowParams rowparams = new RowParams();
            TEAddBoardActionOnSingle.getOccupySlotList(neid, this.slotID, boardType, rowparams);
            Param slotlist = rowparams.getParam("slotList");
            String slotStr = slotlist.getValue();
            String[] slotArray = slotlist.getValue().substring(1, slotStr.length() - 1).split(",");
            int[] slots = new int[slotArray.length];
            for (int i = 0, size = slotArray.length; i < size; i++) {
                slots[i] = Integer.valueOf(slotArray[i]);
            }
            if (addBoard(neid, TEBoardUtil.neToSlotIDNM(subrackId, slots[1]), 3255, null, user, pOptical, ipAddr)) {
                addBoard(neid, TEBoardUtil.neToSlotIDNM(subrackId, slots[0]), 3254, null, user, pOptical, ipAddr);
            }
        } else if (BOARD_2M_OPTICAL.containsKey(boardType)) { //需要检查是否有光板存在，存在才能添加2M板
            int index = -1;
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            boolean is1800IIE = TEAddBoardActionOnSingle.is1800IIE(neObj.getNEType()); //1800 II/IE
            boolean isE6616 = TEAddBoardActionOnSingle.isE6616(neObj.getNEType());
            boolean isM24 = TEAddBoardActionOnSingle.isM24(neObj.getNEType());
            // Removes the subrack part of the slot. For example, 131077 (2*65536+5) gives 5.
            int tempSlotID = this.slotID % 65536;
            if (is1800IIE) {
                index = TEAddBoardActionOnSingle
                    .getDmsBoardSlots(TEAddBoardActionOnSingle.DMS_BOARD_SLOTS_1800IIE, tempSlotID);
            } else if (isE6616) {
                index = TEAddBoardActionOnSingle
                    .getDmsBoardSlots(TEAddBoardActionOnSingle.DMS_BOARD_SLOTS_E6616, tempSlotID);
            } else if (isM24) {
                index = TEAddBoardActionOnSingle.getDmsBoardSlots(GOMS_BOARD_SLOTS, tempSlotID);
            } else {
                index = TEAddBoardActionOnSingle.getDmsBoardSlots(DMS_BOARD_SLOTS, tempSlotID);
            }
            // Rejects a slot that was not found or whose index runs past the pair table for this
            // NE type.
            if (-1 == index || (isM24 && index > GOMS_BOARD_SLOTS.length - 1) || (!isM24
                && index > PD1_BOARD_SLOTS.length - 1)) {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090593555));
                return output;
            }
            int[] pd1Slots;
            if (isM24) {
                // M24 builds its pair from the two base slots plus the index instead of taking it
                // from the table.
                pd1Slots = new int[] {GPD1_BOARD_SLOTS[0] + index, GPD1_BOARD_SLOTS[1] + index};
            } else {
                pd1Slots = PD1_BOARD_SLOTS[index];
            }
            int pdnum = 0;
            Vector<TEBoard> boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
            int pd1BoardType = 0;
            // Always true inside this branch. A numeric "gdtype" parameter overrides the partner
            // type taken from the map.
            if (BOARD_2M_OPTICAL.containsKey(boardType)) {
                pd1BoardType = BOARD_2M_OPTICAL.get(boardType);
                if (inputRowParams.getParam("gdtype") != null) {
                    String value = inputRowParams.getParam("gdtype").getValue();
                    pd1BoardType = Integer.parseInt(value);
                }
            }
            // Puts the subrack back onto the pair slots. For subrack 1 and pair {121,122}, it
            // matches board slots 65657 and 65658.
            int offset = 65536 * subrackId;
            for (int i = 0; i < boardList.size(); i++) {
                TEBoard board = boardList.get(i);
                if ((board.getSlotID() == (pd1Slots[0] + offset) || board.getSlotID() == (pd1Slots[1] + offset)) && board
                    .getBoardType() == pd1BoardType) {
                    pdnum++;
                }
            }
            // At least one board of exactly the partner type must be found in either slot,
            // otherwise the same error as for a bad slot is returned.
            if (pdnum < 1) {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090593555));
                return output;
            }
            // Uses the full requested slot, with its subrack part.
            addBoard(neid, this.slotID, boardType, null, user, pOptical, ipAddr);
        } else {
            // A non-empty list of packing records means the board type spans several slots, one
            // record per slot.
            List<TEPackingCircuitPack> packingBorads =
                TECircuitPackDescription.getInstance().getPackingCircuitPackRecord(boardType);
            if (packingBorads != null && !packingBorads.isEmpty()) {
                RowParams rowparams = new RowParams();
                TEAddBoardActionOnSingle.getOccupySlotList(neid, this.slotID, boardType, rowparams);
                Param slotlist = rowparams.getParam("slotList");
                String slotStr = slotlist.getValue();
                String[] slotArray = slotlist.getValue().substring(1, slotStr.length() - 1).split(",");
                int[] slots = new int[slotArray.length];
                // The number of occupied slots must equal the number of records. The slots array
                // serves only for this count, and the loop below parses slotArray directly.
                if (slots.length != packingBorads.size()) {
                    TELogFactory.getNormalLogger()
                        .info("Packed board slot is wrong,boradType:" + boardType + ", slotList :" + slotStr);
                    ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(1090593579);
                    output.setErrorMessage(errorMessage);
                    return output;
                }
                boolean addResult = true;
                // Record i goes to occupied slot i. After the first false result, the remaining
                // records are skipped.
                for (int i = 0, size = packingBorads.size(); i < size; i++) {
                    TEPackingCircuitPack packingBorad = packingBorads.get(i);
                    if (addResult) {
                        addResult = addBoard(neid, TEBoardUtil.neToSlotIDNM(subrackId, Integer.valueOf(slotArray[i])),
                            boardType, packingBorad, user, pOptical, ipAddr);
                    }
                }
            } else {
                addBoard(neid, this.slotID, boardType, null, user, pOptical, ipAddr);
            }
        }
        return output;
    }

    /**
     * Builds one create request, sends it and handles the reply. It returns true on success, or
     * false after setting an error message. user must be numeric.
     */
    private boolean addBoard(int neid, int curSlotID, int boardType, TEPackingCircuitPack packingBorad, String user,
        Param pOptical, int ipAddr) {
        AsnCreateNeCircuitPackReq req = new AsnCreateNeCircuitPackReq();
        req.userID = Integer.parseInt(user);
        req.neID = this.neID;
        req.slotID = curSlotID;
        // A packing record's own board type takes precedence over the requested type.
        if (packingBorad != null) {
            req.circuitpackType = packingBorad.getBoardType();
        } else {
            req.circuitpackType = boardType;
        }
        // An optical NE id is sent only when it is non-empty and differs from the current NE. With
        // neID 5, "17" sends 17, while "5" or an empty value sends 0.
        if (null != pOptical && null != pOptical.getValue() && !pOptical.getValue().isEmpty()
            && Integer.parseInt(pOptical.getValue()) != this.neID) {
            req.dwdmNEID = Integer.parseInt(pOptical.getValue());
        } else {
            req.dwdmNEID = 0;
        }
        AsnSingleReturn rsp = new AsnSingleReturn();
        int result = TEBD05FInterUtil
            .sendCommand(this.neID, ipAddr, req, rsp, 2109569, 240);
        // A zero result leads to a check of rsp.isSuccess. Any other result becomes the error
        // message directly.
        if (result == 0) {
            if (rsp.isSuccess) {
                //光板添加成功后 再添加2M板
                if (boardType == 3249 || boardType == 3255) {
                    return true;
                }
                // Maps the second half back to the combined type so that the row names the whole
                // board.
                if (boardType == 3248) {
                    boardType = 6001;
                }
                if (boardType == 3254) {
                    boardType = 6002;
                }
                // For a packed board only the record with board index 0 writes a row. The other
                // records report success silently.
                if (packingBorad != null && packingBorad.getBoardIndex() != 0) {
                    return true;
                }
                // The row carries this.slotID, the requested slot, not curSlotID, so every part of
                // a packed board reports the same slot.
                RowParams rowparams = new RowParams();
                String boardTypeName =
                    TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neID, boardType);
                rowparams.addParam(new Param("slotID", String.valueOf(this.slotID)));
                rowparams.addParam(new Param("boardType", String.valueOf(boardType)));
                rowparams.addParam(new Param("boardName", boardTypeName));
                // A newly added board is always reported with state 255.
                rowparams.addParam(new Param("boardState", String.valueOf(255)));

                //返回占用槽位
                TEAddBoardActionOnSingle.getOccupySlotList(neid, this.slotID, boardType, rowparams);

                List<Integer> portList = null;
                // Board types that support sub-cards look up their ports by NE and slot, while
                // other types look them up by type alone.
                if (TEBD05FInterUtil.isSupportSubCard(boardType)) {
                    portList = TEBD05FInterUtil.getInstallCPPort(neid, this.slotID, boardType);
                } else {
                    portList = TEBD05FInterUtil.getInstallCPPort(boardType);
                }
                rowparams.addParam(new Param("portList", TEBD05FInterUtil.buildJsonPortList(portList)));

                // 添加子卡相关参数
                boolean isSupport = TEBD05FInterUtil.isSupportSubCard(boardType);
                rowparams.addParam(new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport)));
                int subBoardNum = TEBD05FInterUtil.getSubBoardNum(boardType);

                rowparams.addParam(new Param(SUB_BOARD_NUM, String.valueOf(subBoardNum)));
                rowparams.addParam(new Param(SUB_BOARD_LIST_PARAM, "[]"));
                output.getBussinessParams().addRowParams(rowparams);
                // On this path result is 0, so the message is built from a zero code.
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, result);
                output.setErrorMessage(errorMessage);
                return true;
            }
            // Code 2 is used when the reply gives no return code.
            int errCode = 2;
            if (rsp.retCode != null) {
                errCode = rsp.retCode.intValue();
            }
            ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, errCode);
            output.setErrorMessage(errorMessage);
            return false;
        }
        // A non-zero send result is reported as it is.
        ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(this.neID, result);
        output.setErrorMessage(errorMessage);
        return false;
    }

}
