/*
 * Builds the operations that set the PTP frame format of ports on a network element, and the
 * operation-log text for them. getOperation turns each request row into one
 * NSCMD_CFG_SET_PTP_FRAME_FORMAT operation carrying slot, port and frame format, and getDetailStr
 * renders a row as a log line. getPtpfformatAddBoardSlotIdList separately collects the slots of
 * boards whose type supports the frame format attribute in the special attribute table.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * PTP帧格式设置
 */
public class TESetPTPClockFrameFormatBean extends TENEClockWriteLogBean {
    /**
     * 判断单板是否支持PTP帧格式设置
     *
     * @param boardSlotIdList boardSlotIdList
     * @param boardType BOARD TYPE
     * @param slotID SLOT ID
     * @return BOOLEAN
     */
    private static boolean isSupportPtpClockFrameFormatBorad(ArrayList<String> boardSlotIdList, int boardType,
            int slotID) {
        // Adds the slot as a decimal string only when the board type supports
        // ATTR_IS_SUPPORT_PTP_FRAME_FORMAT. The caller ignores the returned flag and reads the
        // list instead.
        String slotIDStr = "" + slotID;

        if (!TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                "ATTR_IS_SUPPORT_PTP_FRAME_FORMAT")) {
            return false;
        }
        boardSlotIdList.add(slotIDStr);
        return true;
    }

    /**
     * 获取单板列表.
     *
     * @param neid neid
     * @return onedimensional list type
     */
    @SuppressWarnings({
        "unchecked", "rawtypes"})
    public static ArrayList getPtpfformatAddBoardSlotIdList(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        // Returns null, not an empty list, when the NE has no boards, so callers must test for
        // null.
        if ((boardList == null) || (boardList.size() == 0)) {
            return null;
        }
        // Sorts the vector from getBoardList in place by the boards' natural order. The returned
        // slot list keeps that order, with unsupported boards skipped.
        Collections.sort(boardList);
        ArrayList<String> boardSlotIdList = new ArrayList<String>();
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardType = board.getBoardType();
            int slotID = board.getSlotID();
            isSupportPtpClockFrameFormatBorad(boardSlotIdList, boardType, slotID);
        }
        return boardSlotIdList;
    }

    /**
     * 设置PTP帧格式.
     *
     * @param neid neid
     * @param inputData Datainterface type
     * @return operation list, null on failure
     */
    public static ArrayList getSetPtpfformatAddressOperation(int neid, Datainterface inputData) {
        try {
            String opertionStr = "NSCMD_CFG_SET_PTP_FRAME_FORMAT";
            // One operation object is fetched once and reused as a template. Each row overwrites
            // its slotid, port and frame format parts, and a clone taken after those writes is
            // what the list keeps for that row.
            ArrayList templist = new ArrayList();
            com.huawei.uflight.qxprotocol.definitions.Operation oper = null;
            oper = TECreateObjectFactory.getOperation(neid, opertionStr);
            RowParams rowparams = null;
            Param param = null;
            Input input = oper.getInput();

            // 设置入参slotid
            int len = inputData.getBussinessParams().getRowParamsCount();
            // Every row must carry slotid, port and W32PORT_ATTR_PTP_FRAME_FORMAT. A missing one
            // leaves param null, the exception is caught below, and the call returns null instead
            // of a partial list. With no rows the list is empty.
            for (int i = 0; i < len; i++) {
                rowparams = inputData.getBussinessParams().getRowParams(i);
                param = rowparams.getParam("slotid");
                String slotid = param.getValue();
                input.setPartValue("slotid", slotid);
                // 设置入参port
                param = rowparams.getParam("port");
                String port = param.getValue();
                input.setPartValue("port", port);
                // 设置入参 ptp frame format
                param = rowparams.getParam("W32PORT_ATTR_PTP_FRAME_FORMAT");
                String fformat = param.getValue();
                input.setPartValue("W32PORT_ATTR_PTP_FRAME_FORMAT", fformat);
                templist.add(oper.clone());
            }
            return templist;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }

    /**
     * 请求报文下发
     *
     * @param neid NE ID
     * @param subFunc SUBFUNC
     * @param inputData 数据
     * @param memeryData 数据
     * @return ArrayList
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // A null from the builder, meaning it failed, becomes an empty list, so this method never
        // returns null.
        ArrayList tempList = getSetPtpfformatAddressOperation(neid, inputData);
        if (tempList == null) {
            return new ArrayList();
        }
        return tempList;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuilder detailStr = new StringBuilder();
        Param slotParam = rowparams.getParam("slotid");
        Param portParam = rowparams.getParam("port");
        // Without slotid or port the log detail is an empty string. Otherwise it is
        // subrack-slot-board-port plus a space, so port 3 ends with "-3 ".
        if (slotParam == null || portParam == null) {
            return detailStr.toString();
        }
        // Integer.valueOf throws NumberFormatException on a non-numeric slotid or port.
        int slotid = Integer.valueOf(slotParam.getValue());
        int port = Integer.valueOf(portParam.getValue());
        detailStr.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
        detailStr.append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
        detailStr.append(TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid));
        detailStr.append("-");
        detailStr.append(port);
        detailStr.append(" ");
        Param param = rowparams.getParam("W32PORT_ATTR_PTP_FRAME_FORMAT");
        // The frame format is optional. Its label and the text for key
        // W32PORT_ATTR_PTP_FRAME_FORMAT_<value> are joined with no separator.
        if (null != param) {
            detailStr.append(resourceUtil.getString("W32PORT_ATTR_PTP_FRAME_FORMAT"))
                    .append(resourceUtil.getString("W32PORT_ATTR_PTP_FRAME_FORMAT" + "_" + param.getValue()))
                    .append(" ");
        }
        return detailStr.toString();
    }
}
