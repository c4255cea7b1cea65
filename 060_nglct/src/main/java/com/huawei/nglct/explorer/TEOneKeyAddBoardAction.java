/*
 * Adds, in one request, a logic board for each physical board of an NE whose slot has no logic
 * board yet, and mirrors each successful add in the in-memory board list. performBussinessProcess
 * finds those boards, replaces the input rows with one row per board (neid, slot, board type) and
 * sets the inherited TIME_OUT from the row count before calling the parent. getOperation moves the
 * configuration verify operation to the end of the list. handleMessage depends on that order: it
 * reads the last operation as the verify result and only then applies each successful add through
 * addBoard. writeLog builds an audit record from the output error code and the input rows.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * <P>
 * Description: adds, in one step, a logic board for every physical board of the NE
 * whose slot has no logic board yet.
 */


public class TEOneKeyAddBoardAction extends TENEExplorerBean 
{

    /**
     * Key shared by the rows built in performBussinessProcess, the operation input parts read in
     * handleMessage and the rows read in writeLog.
     */
    private static final String SLOT_ID_PARAM = "slotID";
    
    private static final String BOARD_TYPE_PARAM = "boardType";
    
    private static final int  ONE_BOARD_TIME = 6;
    
    private static final int ERROR_CODE_38881 = 38881;
    @Override
    public int getTimeOut()
    {
        // TIME_OUT is an inherited field that performBussinessProcess overwrites on each request,
        // so this returns the value from the latest call; for example, 3 boards give 6*3+10 = 28.
        return TIME_OUT;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList) 
    {
        // 1 if verify is success
        // 2 loop for add board operator and update the boards in memory
        try
        {
            // The verify operation is read from the end because getOperation appends it there; an
            // empty list makes the index -1, which throws and lands in the catch.
            Operation verfityOperation = (Operation)operationList.get(operationList.size() - 1);
            String verifyResultErrorCode = 
                (verfityOperation.getOutput(0).getFault(0).getCode());
            if (verifyResultErrorCode.equals("0"))
            {
                
                int size = operationList.size();
                // Stops before size - 1 so the verify operation is not treated as an add.
                for (int index  = 0; index < size -1; index++)
                {
                    Operation addBoardOperation =
                        (Operation) operationList.get(index);

                    // Slot and board type are read back from each operation's own input parts; a
                    // non-numeric value throws into the catch, and any operations not yet handled
                    // are skipped.
                    Part part = Definitions.getParam(addBoardOperation.getInput()
                        .getPart(), SLOT_ID_PARAM);
                    int slotid = 
                        Integer.parseInt(part.getValue());
                    part = Definitions.getParam(addBoardOperation.getInput()
                        .getPart(), BOARD_TYPE_PARAM);
                    
                    int boardType = 
                        Integer.parseInt(part.getValue());
                    String addBoardErrorCode = 
                        addBoardOperation.getOutput(0).getFault(0).getCode();
                    // An add that failed is not put into memory, so the in-memory list only gains
                    // boards for slots whose add operation reported code "0".
                    if (addBoardErrorCode.equals("0"))
                    {
                        addBoard(slotid, boardType);
                    }
                }
                
            }
            else
            {
                // When verify fails, no board is added to memory, and the verify operation takes a
                // clone of the first add operation's input before the output is converted.
                verfityOperation.setInput(
                    (Input)((Operation)operationList
                        .get(0)).getInput().clone());            
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Batch Add memery Board Fault!", e);
            outputData.getErrorMessage().setErrorcode(
                    String.valueOf(2));
            outputData.getErrorMessage().setErrorinfo(
                    TEErrorResourceUtil.getErrCodeResWithDot(2));
            
        }
        // Runs after the try/catch on both paths and rebuilds outputData from the operation
        // results and the filtered error codes.
        outputData = 
            TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList,
                filterErrorCodeList);
        
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Each call returns a new one-element list holding ERROR_CODE_38881 as an Integer.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(ERROR_CODE_38881));
        return errorCodeList;
    }

    /**
     * 
     * @param slotid int
     * @param boardType int
     */
    @SuppressWarnings("unchecked")
    private void addBoard(int slotid, int boardType)
    {
        try
        {
            // Works on a cloned list and installs it with setBoardList at the end, so the NE's
            // list is replaced in one step rather than edited in place.
            Vector boardList =
                TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        
            if(null == boardList)
            {
                boardList = new Vector();
            }
        
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null != neObj)
            {
                // Drops the board already recorded for this slot, if any, so the slot ends up
                // holding only the newly built board.
                boardList.remove(neObj.getBoard(slotid));
            }
            boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
        
        
            TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
            TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);
            // Runs after the new list is installed. An exception at any step is logged and
            // swallowed, so a failed memory update does not stop handleMessage from going on to
            // the next board.
            TEQueryLogicPort.queryExistLogicPort(
                neid, slotid, boardType);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
        
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList =
            super.getOperation(neid, subFunc, inputData, memeryData);
        boolean verifyFlag = false;
        // Walks backwards so that removing an element does not shift any entry that has not been
        // checked yet.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            Operation oper = (Operation) operationList.get(i);
            if ("NSCMD_CFG_VERIFY".equals(oper.getName()))
            {
                operationList.remove(i);
                verifyFlag = true;
            }
        }
        
        // Re-adds the verify operation only if one was removed and the factory returns one for
        // this NE, so the list holds at most one verify operation and it is always last.
        if (verifyFlag && TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY") != null)
        {
            operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY"));
        }
        return operationList;
    }

    /**
     * 
    * overwrite function writeLog().<br>
    * @param neid  int
    * @param subfunc   SubFunc
    * @param inputData  Datainterface
    * @param user    String
    * @param ipAddress    String
    * @param outputData  Datainterface
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // Any non-zero code is logged as result 2; zero is logged as result 0.
            if(errorCode!=0)
            {
                loginfo.setResult(2);
            }
            else
            {
                loginfo.setResult(0);
            }
    
            // A generic code 2 is replaced by a row-level code: the scan from the last row finds
            // the last row that has errors and uses its first error. For example, if rows 0 and 2
            // fail, row 2's code is logged; if no row has errors, the code stays 2.
            if(errorCode == 2)
            {
                for(int i=outputData.getBussinessParams().getRowParamsCount()-1;i>=0;i--)
                {
                    if(outputData.getBussinessParams().getRowParams(i).getRowErrorsCount()>0)
                    {
                        errorCode =
                            Integer.parseInt( outputData.getBussinessParams().
                                getRowParams(i).getRowErrors(0).getErrorMessage().getErrorcode());
                        break;
                    }
                }
            }
    
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
    
            loginfo.setLocation(ipAddress);
    
            StringBuffer operDesStr = new StringBuffer("");
    
            String slotidStr = "";
            String boardNameStr = "";
            
            int pcount = inputData.getBussinessParams().getRowParamsCount();
            // Appends "slot-name " for each row; for example, slots 3 and 5 give "3-A 5-B ", with
            // a trailing space.
            for(int i=0; i<pcount;i++)
            {
                slotidStr = 
                    inputData.getBussinessParams().getRowParams(i).
                    getParam(SLOT_ID_PARAM).getValue();
                int iboardType = Integer.parseInt(
                    inputData.getBussinessParams().getRowParams(i).
                    getParam(BOARD_TYPE_PARAM).getValue());
                boardNameStr = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, iboardType);
                operDesStr.append(slotidStr);
                operDesStr.append("-");
                operDesStr.append(boardNameStr);
                operDesStr.append(" ");
            }
            loginfo.setOperateDesc(operDesStr.toString());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
    
            String operObj =  "";
            // Falls back to the numeric id when the NE is not in the list manager.
            if(null == neObj)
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
        catch(Exception e)
        {
            // A failure before TELogMgr.writeLog, such as a non-numeric error code, means no
            // record is written; the exception is only logged.
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress)
    {
        // Computed from the current in-memory boards, not from anything the client sent.
        ArrayList logBdNotInstall = getLogBdNotInstalled(neid);
        BussinessParams bparams = inputData.getBussinessParams();
        // Discards the caller's rows, so the request always covers exactly the slots found above.
        bparams.clearRowParams();
        TEBoard lgbd = null;
        for (Iterator iter = logBdNotInstall.iterator(); iter.hasNext();) 
        {
            lgbd = (TEBoard)iter.next();
            RowParams rParams= new RowParams();
            Param param_NEID = new Param();
            param_NEID.setName("neid");
            // The neid is taken from the board itself rather than from the method parameter.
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
        // Six per board plus ten; with no boards to add, TIME_OUT becomes 10.
        TIME_OUT = 6*bparams.getRowParamsCount() + 10;
        return super.performBussinessProcess(neid, subFunc,
            inputData, memeryData, user, ipAddress);
    }

    
    /**
    * getLogBdNotInstalled()
    * 
    * @param neID
    *            int ne id
    * @return ArrayList physical boards of the NE whose slot has no logic board
    */
    @SuppressWarnings("unchecked")
    private ArrayList getLogBdNotInstalled(int neID)
    {
        // Expects the NE to be present and both cloned lists to be non-null; otherwise a
        // NullPointerException propagates to performBussinessProcess.
        TENE currentNE = TENEListMgr.getInstance().getNE(neID);
        Vector logicBdVec = currentNE.getClonedBoardList();//lgc
        Vector phyBdVec = currentNE.getClonedPhyBoardList();//phy
        // collect the physical boards that have no logic board in the same slot
        ArrayList logBdInstallList = new  ArrayList();
        TEBoard lgBoard = null;
        TEBoard phyBoard = null;
        boolean isInstallLgBd = false;
        // Compares by slot only, checking every logic board for each physical board. For example,
        // physical slots 1, 2 and 5 against logic slots 1 and 5 return only the board in slot 2;
        // two physical boards in the same free slot are both returned.
        for (int phybdIdx = 0; phybdIdx < phyBdVec.size(); phybdIdx++)
        {
            isInstallLgBd = false;
            phyBoard = (TEBoard)phyBdVec.get(phybdIdx);
            for (int lgbdIndex = 0; lgbdIndex < logicBdVec.size(); lgbdIndex++)
            {
                lgBoard = (TEBoard)logicBdVec.get(lgbdIndex);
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
