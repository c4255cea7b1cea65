/*
 * Adds the clock-domain rows to the query input, runs the base query, then reshapes the reply for
 * display. getProcessingBoard must run first: it fills processingBoardList with the slot ids of
 * boards that qualify through PTN filter sets. performBussinessProcess then adds a shared domain-1
 * row, and either DCR rows for domains 2 to maxClockId+1 per board, or rows for domains 2 and 3 (4
 * and 5 by NE type and version) per board. In that second case it also adds the shared rows for
 * domains 6 to 9. handleMessage passes 0xa93c to the converter in the filter list and keeps each
 * raw slot id in a hidden column. It shows shared slots as "/" and adds a board-name column for
 * real slots.
 */
package com.huawei.nglct.nemgr.ptn.clocktop;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;

import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEQueryClockDomain extends TECommonWriteLogBean {
    /**
     * Slot ids kept as decimal strings, in the order of the sorted board list; the contains checks
     * keep each slot at most once.
     */
    private ArrayList<String> processingBoardList = new ArrayList<String>();

    public TEQueryClockDomain() {
    }


    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // Stored in the field because getProcessingBoard and the getBoardType lookups read neid
        // from the field rather than a parameter.
        this.neid = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();

        BussinessParams bussinessParams = inputData.getBussinessParams();
        RowParams rowParams = null;
        rowParams = new RowParams();
        // Domain 1 is not tied to a board; slot 65535 marks a shared row, which handleMessage
        // later shows as "/".
        rowParams.addParam("clockDomainSlotid", "65535");
        rowParams.addParam("clockDomain", "1");
        bussinessParams.addRowParams(rowParams);
        // Must run before either loop below, since both iterate processingBoardList.
        getProcessingBoard();
        // 恢复时钟的支持和板卡有关
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_SUPPORT_DCRCLOCK")) {
            int len = processingBoardList.size();
            for (int i = 0; i < len; i++) {
                int slotID = Integer.valueOf(processingBoardList.get(i));
                int maxClockId = TESpecialAttrMgr.getInstance().getCPAttrIntValue(neid, slotID, "TE_FUNC_PTN_CFG_ACRCLOCK",
                        "CFG_MODEL_ATTR_ACR_NUMBER");
                // A value of -1 falls back to 4; example: maxClockId 4 adds domains 2, 3, 4 and 5
                // for that slot.
                if (maxClockId == -1) {
                    maxClockId = 4;
                }
                for (int j = 1; j <= maxClockId; j++) {
                    rowParams = new RowParams();
                    rowParams.addParam("clockDomainSlotid", processingBoardList.get(i));// 组合外时钟的domain
                    // Offset by one because domain 1 is already taken by the shared row.
                    rowParams.addParam("clockDomain", String.valueOf(j + 1));
                    bussinessParams.addRowParams(rowParams);
                }
            }

            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        // Without DCR support, each board always gets domains 2 and 3.
        int len = processingBoardList.size();
        for (int i = 0; i < len; i++) {
            rowParams = new RowParams();
            rowParams.addParam("clockDomainSlotid", processingBoardList.get(i));// 组合外时钟的domain
            rowParams.addParam("clockDomain", "2");
            bussinessParams.addRowParams(rowParams);

            rowParams = new RowParams();
            rowParams.addParam("clockDomainSlotid", processingBoardList.get(i));// 组合外时钟的domain
            rowParams.addParam("clockDomain", "3");
            bussinessParams.addRowParams(rowParams);
            // Domains 4 and 5 are added for NE types 58, 59, 78 and 91. Types 64, 65, 86 and 87
            // qualify when their host version compares >= 0 against the dot-joined 5, type, 02, 10
            // string, and any NE qualifies with the CESACR34 attribute.
            if (neType == 58 || neType == 59 || neType == 78
                    || (neType == 64 && ne.getHostVersion().compareTo(StringUtil.concatStringWithDot("5", "64", "02", "10")) >= 0)
                    || (neType == 65 && ne.getHostVersion().compareTo(StringUtil.concatStringWithDot("5", "65", "02", "10")) >= 0)
                    || (neType == 86 && ne.getHostVersion().compareTo(StringUtil.concatStringWithDot("5", "86", "02", "10")) >= 0)
                    || (neType == 87 && ne.getHostVersion().compareTo(StringUtil.concatStringWithDot("5", "87", "02", "10")) >= 0)
                    || (neType == 91)
                    || (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
                            "TE_ATTR_PTN_CLOCKDOMAIN_CESACR34"))) {
                rowParams = new RowParams();
                rowParams.addParam("clockDomainSlotid", processingBoardList.get(i));// 组合外时钟的domain
                rowParams.addParam("clockDomain", "4");
                bussinessParams.addRowParams(rowParams);

                rowParams = new RowParams();
                rowParams.addParam("clockDomainSlotid", processingBoardList.get(i));// 组合外时钟的domain
                rowParams.addParam("clockDomain", "5");
                bussinessParams.addRowParams(rowParams);
            }
        }

        // Loop bound 10 is exclusive, so shared inter-board line clock domains 6, 7, 8 and 9 are
        // added with slot 65535.
        for (int i = 6; i < 10; i++) { // 板间 线路时钟
            rowParams = new RowParams();
            rowParams.addParam("clockDomainSlotid", "65535");
            rowParams.addParam("clockDomain", i + "");
            bussinessParams.addRowParams(rowParams);
        }

        // The base bean sends the query built from the rows added above.
        return  super.performBussinessProcess(neid, subFunc, inputData, memeryData,  user,  ipAddress);

    }

    /**
     * A board whose type is in the motherboard set qualifies only if one of its subboards is in
     * the subboard set, and it is never checked against the board set. Any other board qualifies
     * if its type is in the board set.
     */
    private void getProcessingBoard() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getClonedBoardList();
        // Sorting uses the boards' natural ordering so the resulting rows follow that order.
        Collections.sort(boardList);
        TIntHashSet filterBoards_MOTHERBOARD = null;
        TEPTNUtil util = TEPTNUtil.instance();
        filterBoards_MOTHERBOARD = util.getFilterBoardsSet(neid, "CLOCK_DOMAIN_MOTHERBOARD");

        TIntHashSet filterBoards_SUBBOARD = null;
        filterBoards_SUBBOARD = util.getFilterBoardsSet(neid, "CLOCK_DOMAIN_SUBBOARD");

        TIntHashSet filterBoards_BOARD = null;
        filterBoards_BOARD = util.getFilterBoardsSet(neid, "CLOCK_DOMAIN_BOARD");

        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            if (filterBoards_MOTHERBOARD.contains(boardType)) { // 母卡
                String slotidStr = board.getSlotID() + "";
                List subBoardList = board.getSubBoardList();
                int len = subBoardList.size();
                for (int k = 0; k < len; k++) {
                    TESubBoard subBoard = (TESubBoard) subBoardList.get(k);
                    int subBoardType = subBoard.getSubBoardType();
                    // The contains check keeps a slot once even when several of its subboards
                    // match.
                    if (filterBoards_SUBBOARD.contains(subBoardType) && !processingBoardList.contains(slotidStr)) {
                        processingBoardList.add(slotidStr);
                    }
                }
            } else if (filterBoards_BOARD.contains(boardType)) {
                String slotidStr = board.getSlotID() + "";
                if (!processingBoardList.contains(slotidStr))
                    processingBoardList.add(slotidStr);
            }
        }

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // 0xa93c is added to the list before conversion so the converter receives it among the
        // error codes to filter.
        filterErrorCodeList.add(Integer.valueOf(0xa93c));
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        // Rows are reshaped only when the converted reply reports error code "0".
        if (outputData.getErrorMessage().getErrorcode().equals("0")) {
            RowParams rowParams[] = outputData.getBussinessParams().getRowParams();
            int len = rowParams.length;
            for (int i = 0; i < len; i++) {
                RowParams rowParam = rowParams[i];
                int clockDomainSlotid = Integer.parseInt(rowParam.getParam("clockDomainSlotid").getValue());
                // The raw slot id is copied to a hidden column before the visible value may be
                // replaced by "/".
                rowParam.addParam("hideClockDomainSlotid", rowParam.getParam("clockDomainSlotid").getValue());
                // 0xff (255) and 65535 both denote no board, e.g. the domain-1 row sent with 65535
                // comes back shown as "/" with an empty board name.
                if (clockDomainSlotid == 0xff || clockDomainSlotid == 65535) {
                    rowParam.getParam("clockDomainSlotid").setValue("/");
                    rowParam.addParam("clockDomainSlotidName", "");
                } else {
                    String boardName = cfgDataMgr.getBoardTypeName(neid, cfgDataMgr.getBoardType(neid, clockDomainSlotid));
                    rowParam.addParam("clockDomainSlotidName", boardName);
                }
            }
        }
        // Port-name processing runs on the row list whether or not the error code was "0".
        TEPTNUtil.instance().processEthnetPortName(neid, outputData.getBussinessParams().getRowParamList());
    }


    /**
     * Always true.
     */
    public boolean isSingletonLog() {
        return true;
    }

}
