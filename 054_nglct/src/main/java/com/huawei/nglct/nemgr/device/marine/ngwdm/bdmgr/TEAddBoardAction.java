/*
 * Handles the reply to an add-board command and writes its operation log. handleMessage converts
 * the operations into outputData. On overall success it builds a board from the request's slot and
 * board type, adds it to the NE's board list and asks the alarm cache for the board mode.
 * Independently of that, a board-exists error in the first row makes the marine NE re-query its
 * boards. isNeedOperationlog writes a log entry describing subrack, slot and board name itself,
 * then returns false.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.bdmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.TENE_MARINE;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Vector;

public class TEAddBoardAction extends TENEExplorerBean {

    private static final String SLOT_ID_PARAM = "slotID";
    private static final String BOARD_TYPE_PARAM = "boardType";
    /**
     * Row error code meaning the board is already present; it is compared as the string "38665".
     */
    private static final int BOARD_EXIST_ERROR = 38665;
    /**
     * Slot ID parsed from the request, set by both addBoard and isNeedOperationlog.
     */
    public int slotid;
    private int boardType;

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);

        // The local board list changes only when the overall error code is exactly "0".
        if (this.outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            addBoard();
        }

        RowParams rowparams = null;
        // This check runs whatever the overall result: for example, a non-zero overall code with a
        // first-row error "38665" reloads the boards instead of adding one locally.
        if (null != this.outputData.getBussinessParams() && this.outputData.getBussinessParams().getRowParamsCount() > 0) {
            rowparams = this.outputData.getBussinessParams().getRowParams(0);
            if (rowparams.getRowErrorsCount() > 0) {
                String code = rowparams.getRowErrors(0).getErrorMessage().getErrorcode();
                // The board already exists on the NE: refresh the board list.
                if (code.equals(String.valueOf(BOARD_EXIST_ERROR))) {
                    // The cast requires the NE to be a TENE_MARINE; any other NE type throws
                    // ClassCastException here.
                    TENE_MARINE subNEObj = (TENE_MARINE) TENEListMgr.getInstance().getNE(neid);
                    subNEObj.queryBoard();
                }
            }
        }

    }

    private void addBoard() {
        try {
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
            // A null board list is logged and nothing is added or queried.
            if (boardList == null) {
                TELogFactory.getNormalLogger().error("Add memery Board Fault:boardList is null! ");
                return;
            }
            // Slot and board type come from the first operation's input parts as decimal strings;
            // a missing part or non-numeric value throws and is caught below before any board is
            // added.
            Operation operation = (Operation) this.operationList.get(0);
            Part part = Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM);
            this.slotid = Integer.parseInt(part.getValue());

            part = Definitions.getParam(operation.getInput().getPart(), BOARD_TYPE_PARAM);
            this.boardType = Integer.parseInt(part.getValue());
            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, this.slotid, this.boardType));
            
            TEAlarmAdapterCache.getInstatce().queryNeBoardMode(neid, slotid, boardType);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!");
        }
    }
    
    @Override
    public boolean isNeedOperationlog() {
        try {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());

            
            int result=Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
            loginfo.setResult(result);
            int code = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
            // Overall code 2 means the detail sits in the first row, so its code replaces it:
            // overall "2" with row error "38665" logs error code 38665.
            if(2==code){
                code = Integer.parseInt(this.outputData.getBussinessParams().getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode());
            }
            
            loginfo.setErrCode(code);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(code));
           
            loginfo.setLocation(ipAddress);
            Operation operation = (Operation) this.operationList.get(0);
            this.slotid = Integer.parseInt(Definitions.getParam(operation.getInput().getPart(), SLOT_ID_PARAM).getValue());
            TEBoard board = TENEListMgr.getInstance().getNE(this.neid).getBoard(this.slotid);
            // A slot with no cached board yields an empty name, so the description ends with "-".
            String boradname = (board == null) ? "" : board.getBoardName();
            String subracknamefromslot = TEBoardUtil.getSubrackNameFromSlot(this.neid, this.slotid);
            // The subrack prefix is added only when non-empty: subrack "1", slot "3" and board "X"
            // give "1-3-X", and without a subrack it is "3-X".
            if(!"".equals(subracknamefromslot)){
                subracknamefromslot=subracknamefromslot+"-";
            }
            loginfo.setOperateDesc(subracknamefromslot + TEBoardUtil.getSlotIDFromSlot(this.neid, this.slotid) + "-" + boradname);

            loginfo.setOperateName(subfunc.getDes());
            loginfo.setOperateObject(String.valueOf(this.neid));
            loginfo.setResult(Integer.parseInt(this.outputData.getErrorMessage().getErrorcode()));
            loginfo.setUserID(0);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Write Log Fail!");
        }
        // Always returns false, whether or not the entry above was written.
        return false;
    }
}
