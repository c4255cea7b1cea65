/*
 * Builds and applies a one-key "add board" request for one NE. performBussinessProcess discards
 * the caller's rows and creates one row for each physical board whose slot has no logical board.
 * It also sets TIME_OUT from the row count before passing control to the superclass, and
 * getTimeOut then reports that value. handleMessage reads the operation results and, for each one
 * with fault code "0", puts a freshly built logical board into a copied board list that replaces
 * the NE's list. It then rebuilds outputData from the results. writeLog turns the request and
 * outcome into one operation-log record.
 */
package com.huawei.nglct.nemgr.device.ngwdm.bdmgr_r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * 一键添加单板扩展
 */

public class TEOneKeyAddBoardAction extends TENEExplorerBean
{
    /**
     * The parameter names below are shared by the rows built in performBussinessProcess, the
     * operation inputs read in handleMessage and the rows read in writeLog, so renaming one breaks
     * all three.
     */
    private static final String SLOT_ID_PARAM = "slotID";
    
    private static final String BOARD_TYPE_PARAM = "boardType";
    
    // 每块单板预留6S的时间
    private static final int ONE_BOARD_TIME = 6;
    
    private static final int ERROR_CODE_38881 = 38881;
    
    /**
     * @return int
     */
    @Override
    public int getTimeOut()
    {
        // Returns the value last set by performBussinessProcess; before that call it returns
        // whatever TIME_OUT already held.
        return TIME_OUT;
    }
    
    /**
     * Interface of extend for deal with the result of SNM request.
     * 
     * @param neid NE ID
     * @param operationList operatoin result List
     * @param subfunc operation Message
     * @param filterErrorCodeList error code
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        try
        {
            int size = operationList.size();
            // Each operation carries its request's slot and board type as input parts. Only
            // operations whose first output's first fault code is exactly "0" update the local
            // board list; the others are left to the converted result.
            for (int index = 0; index < size; index++)
            {
                Operation addBoardOperation = (Operation) operationList.get(index);
                Part part = Definitions.getParam(addBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
                int slotid = Integer.parseInt(part.getValue());
                part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
                int boardType = Integer.parseInt(part.getValue());
                String addBoardErrorCode = addBoardOperation.getOutput(0).getFault(0).getCode();
                if (addBoardErrorCode.equals("0"))
                {
                    addBoard(slotid, boardType);
                }
            }
        }
        catch (Exception e)
        {
            // A parse or lookup failure on any operation ends the loop there, so boards from later
            // successful operations are not added locally.
            TELogFactory.getNormalLogger().error("Batch Add memery Board Fault!", e);
            outputData.getErrorMessage().setErrorcode(String.valueOf(2));
            outputData.getErrorMessage().setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(2));
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
    
    /**
     * Get the error code of need to filter.
     * 
     * @return Array list of filter error code.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        // A new list holding the single filtered code is built on each call.
        errorCodeList.add(new Integer(ERROR_CODE_38881));
        return errorCodeList;
    }
    
    /**
     * Add memery Board.
     * 
     * @param slotid slotid
     * @param boardType boardType
     */
    private void addBoard(int slotid, int boardType)
    {
        try
        {
            // Works on a cloned copy of the NE's logical board list and installs it with
            // setBoardList, so the list is replaced as a whole. If getNE yields null here, the
            // resulting exception is caught below and only logged.
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
            if (null == boardList)
            {
                boardList = new Vector();
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null != neObj)
            {
                // Drops any board already recorded at this slot so that the slot has a single
                // entry after the add; Vector.remove with no match leaves the list unchanged.
                boardList.remove(neObj.getBoard(slotid));
            }
            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
            TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);
            
            // 更新逻辑端口数据
            TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
    }
    
    /**
     * 
     * @param neid neid
     * @param subfunc subfunc
     * @param inputData inputData
     * @param user user
     * @param ipAddress ipAddress
     * @param outputData outputData
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        try
        {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            
            // Any non-zero top-level code gives log result 2, and zero gives 0.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode != 0)
            {
                loginfo.setResult(2);
            }
            else
            {
                loginfo.setResult(0);
            }
            // For code 2 the rows are scanned from last to first, and the first error of the last
            // failing row replaces the code. For example, with rows 0 to 2 where rows 0 and 2
            // failed, row 2's code is logged; if no row has errors, 2 stays.
            if (errorCode == 2)
            {
                for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
                {
                    if (outputData.getBussinessParams().getRowParams(i).getRowErrorsCount() > 0)
                    {
                        errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(i).getRowErrors(0)
                            .getErrorMessage().getErrorcode());
                        break;
                    }
                }
            }
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            loginfo.setLocation(ipAddress);
            StringBuffer operDesStr = new StringBuffer();
            int slotid = 0;
            String boardNameStr = "";
            int pcount = inputData.getBussinessParams().getRowParamsCount();
            // Appends one "subrack-slot-boardName " entry per input row and leaves out the subrack
            // and its dash when the subrack name is empty. For example, subrack "S1", slot label 3
            // and type name "B" give "S1-3-B ".
            for (int i = 0; i < pcount; i++)
            {
                String subrackName = "";
                slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(i).getParam(SLOT_ID_PARAM)
                    .getValue());
                int iboardType = Integer.parseInt(inputData.getBussinessParams().getRowParams(i).getParam(
                    BOARD_TYPE_PARAM).getValue());
                boardNameStr = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, iboardType);
                
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                if (!subrackName.equals(""))
                {
                    subrackName = subrackName + "-";
                }
                operDesStr.append(subrackName).append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(
                    boardNameStr).append(" ");
            }
            loginfo.setOperateDesc(operDesStr.toString());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // Falls back to the numeric NE ID as the log object when the NE is not in the list.
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            loginfo.setOperateObject(operObj);
            loginfo.setUserID(0);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            TELogMgr.writeLog(loginfo);
        }
        catch (NumberFormatException e1)
        {
            TELogFactory.getNormalLogger().error("Write Log Fail!", e1);
        }
        catch (IndexOutOfBoundsException e2)
        {
            TELogFactory.getNormalLogger().error("Write Log Fail!", e2);
        }
    }
    
    /**
     * Do the business process before send SNM message request.
     * 
     * @param neid info
     * @param subFunc sub function
     * @param inputData input data
     * @param memeryData memery data
     * @param user user
     * @param ipAddress IP address
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        
        // The caller's rows are cleared and replaced by one (neid, slotID, boardType) row per
        // physical board that has no logical board, so the request content comes only from the
        // NE's current board lists.
        ArrayList logBdNotInstall = getLogBdNotInstalled(neid);
        
        BussinessParams bparams = inputData.getBussinessParams();
        bparams.clearRowParams();
        
        TEBoard lgbd = null;
        Iterator iter = logBdNotInstall.iterator();
        while (iter.hasNext())
        {
            lgbd = (TEBoard) iter.next();
            RowParams rParams = new RowParams();
            
            Param param_NEID = new Param();
            param_NEID.setName("neid");
            param_NEID.setValue(String.valueOf(lgbd.getNEID()));
            rParams.addParam(param_NEID);
            
            Param param_slotID = new Param();
            param_slotID.setName(SLOT_ID_PARAM);
            param_slotID.setValue(String.valueOf(lgbd.getSlotID()));
            rParams.addParam(param_slotID);
            
            Param param_boardType = new Param();
            param_boardType.setName(BOARD_TYPE_PARAM);
            param_boardType.setValue(String.valueOf(lgbd.getBoardType()));
            rParams.addParam(param_boardType);
            
            bparams.addRowParams(rParams);
        }
        
        // 重新计算超时时间
        TIME_OUT = ONE_BOARD_TIME * bparams.getRowParamsCount() + 10;
        
        // TIME_OUT, read through getTimeOut, is set before the superclass is called: 6 seconds per
        // row plus 10. For example, 3 rows give 28 and zero rows give 10.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 获取未添加的单板
     * 
     * @param neID neID
     * @return ArrayList
     */
    private ArrayList getLogBdNotInstalled(int neID)
    {
        // Requires the NE to be present in TENEListMgr. Boards are matched by slot ID only, so a
        // logical board of another type in the same slot still counts as installed.
        TENE currentNE = TENEListMgr.getInstance().getNE(neID);
        Vector logicBdVec = currentNE.getClonedBoardList();
        Vector phyBdVec = currentNE.getClonedPhyBoardList();
        
        ArrayList logBdInstallList = new ArrayList();
        
        TEBoard lgBoard = null;
        TEBoard phyBoard = null;
        boolean isInstallLgBd = false;
        // The nested scan costs physical × logical comparisons. The result keeps physical-list
        // order and holds the physical TEBoard objects themselves, whose NE ID, slot and type
        // become the request rows.
        for (int phybdIdx = 0; phybdIdx < phyBdVec.size(); phybdIdx++)
        {
            isInstallLgBd = false;
            phyBoard = (TEBoard) phyBdVec.get(phybdIdx);
            for (int lgbdIndex = 0; lgbdIndex < logicBdVec.size(); lgbdIndex++)
            {
                lgBoard = (TEBoard) logicBdVec.get(lgbdIndex);
                if (lgBoard.getSlotID() == phyBoard.getSlotID())
                {
                    isInstallLgBd = true;
                    break;
                }
            }
            if (!isInstallLgBd)
            {
                logBdInstallList.add(phyBoard);
            }
        }
        
        return logBdInstallList;
    }
}
