/*
 * Builds NSCMD_CFG_GET_PTP_FRAME_FORMAT query operations, one for each board on the NE whose type
 * has ATTR_IS_SUPPORT_PTP_FRAME_FORMAT. getPtpFrameFormatBoardSlotIdList sorts the NE's board list
 * and collects the slot ids of supporting boards through isSupportPtpFrameFormatBorad.
 * getQueryPtpFFormatAddOperation turns those ids into operations with port "0". getOperation then
 * turns a null result into an empty list. Null comes from an NE with no boards, no supporting
 * board, or any exception while building.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 查询PTP时钟帧格式
 */
public class TEQueryPTPClockFrameFormatBean extends TENEExplorerBean {
    /**
     * 判断单板是否支持PTP帧格式类型功能<br>
     * 
     * @param boardSlotIdList
     *            ArrayList
     * @param boardType
     *            int
     * @param slotID
     *            int
     * @return boolean
     */
    private static boolean isSupportPtpFrameFormatBorad(
            ArrayList<String> boardSlotIdList, int boardType, int slotID) {
        // Adds the slot id to the caller's list only when the board type is supported. The caller
        // ignores the boolean and relies on the list being changed.
        String slotIDStr = slotID + "";
        // 是否支持PTP帧格式
        if (!TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_IS_SUPPORT_PTP_FRAME_FORMAT")) {
            return false;
        }
        boardSlotIdList.add(slotIDStr);
        return true;
    }

    /**
     * 获取支持PTP帧格式类型功能的板卡的槽位号
     * 
     * @param neid
     *            int
     * @return 支持PTP帧格式类型功能的板卡的槽位号列表 ArrayList
     */
    public static ArrayList getPtpFrameFormatBoardSlotIdList(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Collections.sort reorders this vector in place, using TEBoard's natural ordering.
        Vector boardList = ne.getBoardList();
        if (boardList == null || boardList.size() == 0) {
            return null;
        }
        Collections.sort(boardList);// 板卡排序是为了下发命令时，按槽位号由低到高
        ArrayList<String> boardSlotIdList = new ArrayList<String>();

        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            int slotID = board.getSlotID();
            isSupportPtpFrameFormatBorad(boardSlotIdList, boardType, slotID);
        }
        return boardSlotIdList;
    }

    /**
     * 获取查询命令<br>
     * 
     * @param neid
     *            int
     * @return 查询操作列表 ArrayList
     */
    public static ArrayList getQueryPtpFFormatAddOperation(int neid) {
        try {
            String opertionStr = "NSCMD_CFG_GET_PTP_FRAME_FORMAT";
            ArrayList templist = new ArrayList();
            ArrayList ptpBoardSlotIdList = getPtpFrameFormatBoardSlotIdList(neid);
            if (null == ptpBoardSlotIdList || ptpBoardSlotIdList.size() == 0) {
                return null;
            }
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    opertionStr);
            Input input = oper.getInput();

            // 对板卡循环
            for (int i = ptpBoardSlotIdList.size() - 1; i >= 0; i--) {
                String slotId = (String) ptpBoardSlotIdList.get(i);
                input.setPartValue("slotid", slotId);
                input.setPartValue("port", "0");
                templist.add(oper.clone());

            }
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        ArrayList tempList = getQueryPtpFFormatAddOperation(neid);
        if (tempList == null) {
            tempList = new ArrayList();
        }
        return tempList;
    }
}
