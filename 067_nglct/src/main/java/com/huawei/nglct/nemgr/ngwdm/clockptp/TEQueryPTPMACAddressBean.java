/*
 * Builds NSCMD_CFG_GET_PTP_MAC query operations, one for each board whose type supports
 * OTN_ATTR_IS_SUPPORT_PTP_MAC under TE_FUNC_PTP_MAC. getPtpMacAddressBoardSlotIdList sorts the
 * NE's board list and keeps the supporting slot ids. getQueryPtpMacAddOperation creates one cloned
 * operation per slot, and getOperation replaces a null result with an empty list. Null means the
 * NE has no boards, no supporting board, or building threw an exception.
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
 * 查询PTP时钟MAC地址
 */
public class TEQueryPTPMACAddressBean extends TENEExplorerBean
{
    /**
     * 判断单板是否支持PTP Mac地址功能<br>
     * 
     * @param boardSlotIdList
     *            ArrayList
     * @param boardType
     *            int
     * @param slotID
     *            int
     * @return boolean
     */
    private static boolean isSupportPtpMacAddressBorad(
            ArrayList<String> boardSlotIdList, int boardType, int slotID) {
        // The slot id is appended only for supported board types. The caller ignores the boolean
        // and uses the list that this method fills.
        String slotIDStr = slotID + "";
        //是否支持PTP MAC
        if (!TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_PTP_MAC",
                "OTN_ATTR_IS_SUPPORT_PTP_MAC")) {
            return false;
        }
        boardSlotIdList.add(slotIDStr);
        return true;
    }

    /**
     * 获取支持PTP Mac地址功能的板卡槽位号
     * 
     * @param neid
     *            int
     * @return 支持PTP Mac地址功能的板卡槽位号列表 ArrayList
     */
    public static ArrayList getPtpMacAddressBoardSlotIdList(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Sorting reorders the vector the NE returned, in place.
        Vector boardList = ne.getBoardList();
        if (boardList == null || boardList.size() == 0) {
            return null;
        }
        //板卡排序是为了下发命令时，按槽位号由低到高
        Collections.sort(boardList);
        ArrayList<String> boardSlotIdList = new ArrayList<String>();

        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            int slotID = board.getSlotID();
            isSupportPtpMacAddressBorad(boardSlotIdList,
                    boardType, slotID);
        }
        return boardSlotIdList;
    }

    /**
     * 获取查询MAC地址命令<br>
     * 
     * @param neid
     *            int
     * @return 查询操作列表 ArrayList
     */
    public static ArrayList getQueryPtpMacAddOperation(int neid) {
        try {
            String opertionStr = "NSCMD_CFG_GET_PTP_MAC";
            ArrayList templist = new ArrayList();
            ArrayList ptpBoardSlotIdList = getPtpMacAddressBoardSlotIdList(neid);
            if (null == ptpBoardSlotIdList || ptpBoardSlotIdList.size() == 0) {
                return null;
            }
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    opertionStr);
            Input input = oper.getInput();

            // 对板卡列表循环
            for (int i = ptpBoardSlotIdList.size() - 1; i >= 0; i--) {
                String slotId = (String) ptpBoardSlotIdList.get(i);
                input.setPartValue("slotid", slotId);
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
        // Callers always get a list, possibly empty, and never null.
        ArrayList tempList = getQueryPtpMacAddOperation(neid);
        if (tempList == null) {
            tempList = new ArrayList();
        }
        return tempList;
    }
}
