/*
 * Handles the reply to a TL1 command that adds a board to a network element and mirrors the result
 * in the in-memory board list. convertPartValue runs first, while the outgoing command is built:
 * it maps the TYPE row parameter into the PROVTYPE part and records BDTYPE in boardType.
 * handleMessage then converts the reply. On success addBoard builds a board of the recorded type
 * at the slot taken from the AID part; on failure the error row is rewritten with the board name
 * and shelf-slot text. isNeedOperationlog writes an operation log entry from the converted output
 * and the slot that addBoard stored.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.board;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TEBoardNameConvertUtil;
import com.huawei.nglct.tl1.TEBoardState;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1QueryLogicPort;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Vector;

public class TEAddBoardAction extends TETL1NEExplorerBean
{
    /**
     * When this is the first row error of the reply, handleMessage re-queries the element's
     * boards.
     */
    private static final int BOARD_EXIST_ERROR = 38665;

    /**
     * Network-management slot number resolved from the AID part by addBoard; isNeedOperationlog
     * reads it afterwards to describe the operation.
     */
    public int slotid;

    /**
     * Board type code from the BDTYPE row parameter. It stays -1 until convertPartValue has
     * handled a PROVTYPE part, and addBoard builds the board with whatever value it holds.
     */
    private int boardType = -1;

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param tempParam = null;
        // Only PROVTYPE is filled here and every other part goes to the parent. The parent's
        // return value is ignored, so this method still returns true.
        if (part.getName().equalsIgnoreCase("PROVTYPE"))
        {
            tempParam = rowparams.getParam("TYPE");
            // Without a TYPE row parameter the PROVTYPE part is left unset and false is returned.
            if (tempParam == null)
            {
                return false;
            }
            String boardName = tempParam.getValue();
            TENE ne = TENEListUtils.getNEObj(this.neid);
            boardName = getBoardName(tempParam, boardName, ne);
            // Recorded for addBoard, which runs later on this same instance when the reply
            // arrives.
            this.boardType = Integer.parseInt(rowparams.getParam("BDTYPE").getValue());
            part.setValue(boardName);
        }
        else
        {
            super.convertPartValue(part, rowparams);
        }
        return flag;
    }

    /**
     * Converts a user board name to the device-side name, configuring the shared converter with
     * the element's type and host version; tempParam supplies the fallback value.
     */
    protected String getBoardName(Param tempParam, String boardName, TENE ne)
    {
        TEBoardNameConvertUtil boardNameConvertUtil = TEBoardNameConvertUtil.getInstance();
        boardNameConvertUtil.setNeType(ne.getNEType());
        boardNameConvertUtil.setHostVersion(ne.getHostVersion());
        // For element type 66 the raw parameter value is sent without conversion.
        if (ne.getNEType() == 66)
        {
            boardName = tempParam.getValue();
        }
        else
        {
            boardName = boardNameConvertUtil.nameToDev(boardName);
            // If nameToDev returns an empty string, the raw parameter value is used instead.
            if (boardName.equals(""))
            {
                boardName = tempParam.getValue();
            }
        }
        return boardName;
    }

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Shallow copy taken before conversion; addBoard gets this copy rather than the list
        // handed to convertToDatainterface.
        ArrayList tempList = (ArrayList) tl1OperList.clone();
        TL1Operation tl1Oper = (TL1Operation) tl1OperList.get(0);
        this.outputData = super.convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);
        if (this.outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            addBoard(tempList);
        }
        else
        {
            // The name sent in PROVTYPE is converted back to its network-management form so it can
            // replace the UNKNOWN placeholder in the error value.
            String boardName = tl1Oper.getInMsg().getMsgBlock().getPart("PROVTYPE").getValue();
            String aid = tl1Oper.getInMsg().getStagBlock().getAID().getPart(0).getValue();
            int slotID = TETL1CommonUtil.getNMSlotStr(aid, neid);
            TEBoardNameConvertUtil boardNameConvertUtil = TEBoardNameConvertUtil.getInstance();
            TENE ne = TENEListUtils.getNEObj(neid);
            boardNameConvertUtil.setNeType(ne.getNEType());
            boardNameConvertUtil.setHostVersion(ne.getHostVersion());
            boardName = boardNameConvertUtil.nameToNM(boardName);
            // 更新错误描述，将错误描述中的UNKNOWN替换为boardName
            RowParams[] rowParams = this.outputData.getBussinessParams().getRowParams();
            // Assumes at least one row with at least one error, as the ADD reply carries a single
            // error.
            RowErrors[] rowErrors = rowParams[0].getRowErrors();
            RowErrors rowError = rowErrors[0]; // 对于 ADD 命令来说只会有一条错误信息
            Param param = rowError.getParam("PROVTYPE");
            String errorBoardName = param.getValue().replaceAll("UNKNOWN", boardName);
            param.setValue(errorBoardName);
            String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotID);
            rowError.addParam(new Param("slotID", showSlot));
            rowError.addParam(new Param("boardname", errorBoardName));
        }
        RowParams rowparams = null;
        // Runs for success and failure alike; only the first row's first error is checked.
        if ((null != this.outputData.getBussinessParams()) && (this.outputData.getBussinessParams().getRowParamsCount() > 0))
        {
            rowparams = this.outputData.getBussinessParams().getRowParams(0);
            if ((rowparams.getRowErrorsCount() > 0)
                    && (rowparams.getRowErrors(0).getErrorMessage().getErrorcode().equals(String.valueOf(BOARD_EXIST_ERROR))))
            {
                // Refreshes the element's boards from the device, so the local list catches up
                // with a board that already exists there.
                TETL1NE subNEObj = (TETL1NE) TENEListUtils.getNEObj(neid);
                subNEObj.queryBoard();
            }
        }
    }

    /**
     * 添加内存单板
     */
    protected void addBoard(ArrayList tl1OperList)
    {

        try
        {
            TENE ne = TENEListUtils.getNEObj(neid);
            Vector boardList = ne.getBoardList();
            TL1Operation operation = (TL1Operation) tl1OperList.get(0);
            Part part = operation.getInMsg().getPart("AID");
            // The slot comes from the first operation only; further operations in the list are not
            // read.
            this.slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
            // The type name is looked up in configuration data by the boardType code recorded in
            // convertPartValue.
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, this.boardType);
            TEBoard board = TEBoardFactory.getInstance().buildBoard(neid, this.slotid, this.boardType, boardName);
            board.setState(TEBoardState.setStateInPSTANDSST("IS", ""));
            boardList.add(board);

            // Boards of a dynamic-port type have their existing logical ports queried right after
            // being added.
            if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, board.getBoardType()))
            {
                TETL1QueryLogicPort.queryExistLogicPort(neid, board.getSlotID(), board.getBoardType());
            }
            // Board type 1573 also gets its port payload types queried for this single slot and
            // stored in configuration data.
            if (this.boardType == 1573)
            {
                HashSet slotIDSet = new HashSet();
                slotIDSet.add(slotid);
                TEAIDAndTypeList typeListAID = TETL1CommonUtil.queryPortType(neid, slotIDSet);
                TEConfigurationDataMgr.getInstance().addTL1PayloadTypeList(neid, this.slotid, typeListAID);
            }
        }
        catch (Exception e)
        {
            // The exception is logged and swallowed, so handleMessage still goes on to the
            // existing-board check.
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
    }

    /**
     * Builds and writes an operation log entry for the add command and always returns false; an
     * exception while building the entry is logged and no entry is written.
     */
    public boolean isNeedOperationlog(String ipAddress)
    {
        try
        {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
            loginfo.setResult(errorCode);
            // Overall code 2 defers to the rows. The first row's first error code replaces it:
            // overall 2 with row error 38665 logs error code 38665, while the result stays 2.
            if (errorCode == 2)
            {
                errorCode = Integer.parseInt(this.outputData.getBussinessParams().getRowParams(0).getRowErrors(0).getErrorMessage().getErrorcode());
            }
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            loginfo.setLocation(ipAddress);

            // The board name is read from the element's board at slotid, so this relies on
            // addBoard having stored that slot.
            String boardName = TENEListMgr.getInstance().getNE(neid).getBoard(slotid).getBoardName();
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, this.slotid);
            // A non-empty subrack name gets a dash. Subrack "1" and slot text "3" give "1-3-"
            // followed by the board name; an empty subrack gives "3-" and the name.
            if (!"".equals(subrackName))
            {
                subrackName = subrackName + "-";
            }
            loginfo.setOperateDesc(subrackName + TEBoardUtil.getSlotIDFromSlot(this.neid, this.slotid) + "-" + boardName);
            loginfo.setOperateName(subfunc.getDes());
            loginfo.setOperateObject(String.valueOf(this.neid));

            loginfo.setResult(Integer.parseInt(this.outputData.getErrorMessage().getErrorcode()));

            loginfo.setUserID(0);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            TELogMgr.writeLog(loginfo);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }
        return false;
    }
}
