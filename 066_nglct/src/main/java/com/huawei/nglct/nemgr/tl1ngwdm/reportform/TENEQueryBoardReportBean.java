/*
 * Builds a board report for one NE by running the base TL1 explorer bean with an AID of SLOT-ALL
 * and rewriting each returned parameter for display. performBussinessProcess checks the login
 * state and takes a sorted snapshot of clones of the NE's physical boards before handing over to
 * the base. convertParamValue then uses that snapshot to mark each board as in position or not.
 * Rows for slots whose configured board type is -1 are filtered out, and two NE error codes are
 * supplied for filtering.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.reportform;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

/**
 * TENEQueryBoardReportBean class, to query board report
 * 
 */
public class TENEQueryBoardReportBean extends TETL1NEExplorerBean {
    // 槽位不存在单板
    private static final String BOARD_OUT_POSITION = "38669";

    private static final String BOARD_CANOT_HANDLE = "38754";

    /**
     * ne
     */
    private TENE ne;

    /**
     * neName
     */
    private String neName;

    /**
     * Holds the clones of the physical boards taken in performBussinessProcess. isAtPosition
     * compares each reported board against this list.
     */
    private Vector physicsBoardList = new Vector();

    boolean sccFlg = false;

    /**
     * serialNum
     */
    private int serialNum = 0;

    private TEConfigurationDataMgr mgr = null;

    /**
     * Constructor
     */
    public TENEQueryBoardReportBean() {
        // The configuration manager supplies the board types used for bdName and for row
        // filtering.
        this.mgr = TEConfigurationDataMgr.getInstance();
    }

    /**
     * performBussinessProcess
     * 
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        outputData = new Datainterface();
        // 业务参数
        outputData.setBussinessParams(new BussinessParams());

        /* 前置判断 */
        ne = TENEListUtils.getNEObj(neid);
        // A log status of 0 returns error 37926 without any query.
        if (ne.getLogStatus() == 0) {
            // 网元未登陆
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return outputData;
        }
        neName = ne.getNEName();

        // copy physics board
        int len = ne.getPhyBoardList().size();
        for (int i = 0; i < len; i++) {
            physicsBoardList.add(((TEBoard) ne.getPhyBoardList().get(i)).clone());
        }
        // An NE with no physical boards returns with the error message for code 0 and no query.
        if (physicsBoardList == null || physicsBoardList.size() == 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage((int) 0));
            return this.outputData;
        }
        // Sorting relies on TEBoard's own ordering.
        Collections.sort(physicsBoardList);
        // super
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 将AID设置为SLOT-ALL，查询全部槽位
     * 
     * @param part part
     * @param rowparams rowparams
     * @return boolean
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;

        // Only the AID part changes, to SLOT-ALL, so that one command covers every slot. Other
        // parts keep their values, and true is always returned.
        if (part.getName().equalsIgnoreCase("AID")) {
            StringBuffer sb = new StringBuffer();
            sb.append("SLOT-ALL");
            part.setValue(sb.toString());
        }

        return flag;
    }

    /**
     * 转换参数显示值
     * 
     * @param oldParam oldParam
     * @param partmap partmap
     * @return Param
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        if (oldParam.getName().equalsIgnoreCase("serialNum")) {
            // The count runs across rows on this bean instance: the first serialNum seen gets 1,
            // the next gets 2, and so on. This branch returns at once.
            serialNum++;
            oldParam.setValue(String.valueOf(serialNum));
            return oldParam;
        }

        else if (oldParam.getName().equalsIgnoreCase("slotID")) {
            // The slot is read from the part stored under slotID, converted to a management slot
            // ID, and then to its shelf-slot display name.
            Part AID = (Part) partmap.get("slotID");
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotid);
            oldParam.setValue(showSlot);
        }

        else if (oldParam.getName().equalsIgnoreCase("bdName")) {
            Part AID = (Part) partmap.get("slotID");
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            // The board type comes from configuration data and is then turned into its display
            // name.
            int bdType = mgr.getBoardType(this.neid, slotid);
            String bdTypeName = mgr.getBoardTypeName(this.neid, bdType);

            oldParam.setValue(bdTypeName);
        }

        else if (oldParam.getName().equalsIgnoreCase("boardStatus")) {
            Part AID = (Part) partmap.get("slotID");
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            // The value becomes the text true or false. It is true only if the snapshot holds a
            // board with the same slot ID and board type as the NE's board in that slot.
            TEBoard board = ne.getBoard(slotid);
            boolean boardStatus = isAtPosition(board, this.physicsBoardList);

            oldParam.setValue(String.valueOf(boardStatus));

        } else if (oldParam.getName().equalsIgnoreCase("biosEdition")) {
            Part part = (Part) partmap.get("BIOSVER");
            // The version fields keep the parameter's old value when the part has no value. The
            // PCB version is also trimmed.
            if (part.getValue() != null) {
                oldParam.setValue(part.getValue());
            }

        } else if (oldParam.getName().equalsIgnoreCase("softwareEdition")) {
            Part part = (Part) partmap.get("SWVER");
            if (part.getValue() != null) {
                oldParam.setValue(part.getValue());
            }

        } else if (oldParam.getName().equalsIgnoreCase("fpgaEdition")) {
            Part part = (Part) partmap.get("FPGAVER");
            if (part.getValue() != null) {
                oldParam.setValue(part.getValue());
            }

        } else if (oldParam.getName().equalsIgnoreCase("pcbEdition")) {
            Part part = (Part) partmap.get("PCBVER");
            if (part.getValue() != null) {
                oldParam.setValue(part.getValue().trim());
            }
        } else {
            // Any other parameter name is converted by the base bean.
            super.convertParamValue(oldParam, partmap);
        }

        return oldParam;
    }

    /**
     * getFilterErrorCodeList
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        // Both constants are parsed into Integer here, so they must stay numeric strings.
        errorCodeList.add(new Integer(BOARD_OUT_POSITION));
        errorCodeList.add(new Integer(BOARD_CANOT_HANDLE));

        return errorCodeList;
    }

    /**
     * 判断单板是否在位
     * 
     * @param board board
     * @param physicsBoardList physicsBoardList
     * @return 是否在位
     */
    public boolean isAtPosition(TEBoard board, Vector physicsBoardList) {
        // A null board, or a null or empty list, gives false. For example, a board in slot 5 of
        // type 12 matches only a snapshot entry with slot 5 and type 12; the same slot with
        // another type gives false.
        if (board == null || null == physicsBoardList || 0 == physicsBoardList.size()) {
            return false;
        }
        int phyListLen = physicsBoardList.size();
        for (int i = 0; i < phyListLen; i++) {
            TEBoard tempPhyBoard = (TEBoard) physicsBoardList.get(i);
            if (board.getSlotID() == tempPhyBoard.getSlotID() && board.getBoardType() == tempPhyBoard.getBoardType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 过滤槽位未配置单板的行数据
     * 
     * @param partmap partmap
     * @return 是否过滤
     */
    @Override
    protected boolean isFilterRowData(HashMap partmap) {
        Part AID = (Part) partmap.get("slotID");
        int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
        int bdType = mgr.getBoardType(this.neid, slotid);
        // A board type of -1 means the slot has no configured board, so the row is dropped.
        if (bdType == -1) {
            return true;
        }
        return false;
    }

    /**
     * 是否需要记录操作日志
     * 
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog() {
        // The operation log is written for this query; the save subclass turns it off.
        return true;
    }
}
