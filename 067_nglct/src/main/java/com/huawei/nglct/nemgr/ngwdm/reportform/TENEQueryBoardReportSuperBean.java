/*
 * Builds a per-board inventory report for one network element by sending query operations to the
 * device and turning their replies into report rows. performBussinessProcess picks either one slot
 * named in the input or every board. For each board it sends a first batch built by getOperation,
 * keeps the replies in tempOperList, sends follow-up packet queries from getSecondOperation, and
 * lets handleMessage fill one RowParams for that board. Version, detail and error rows all go into
 * the shared outputData, and the allSuccess and allFail flags gathered across all boards choose
 * the final error code. Subclasses supply only the name of the board-info command.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.util.convert.TESlotUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

/**
 * 查询设备上所有单板的详细信息
 */
public abstract class TENEQueryBoardReportSuperBean extends TENEExplorerBean
{
    
    /**
     * Fault code used both to detect an NE reply saying the user is not logged in and as the error
     * resource ID returned in that case.
     */
    private static final String USER_NOT_LOGIN = "37926";
    
    /**
     * Fault code meaning the board is out of position; the version handlers do not count it as a
     * failure.
     */
    private static final String BOARD_OUT_POSITION = "38669";
    
    /**
     * One of the board-info fault codes that handleMessage treats as a non-failure, with no error
     * row.
     */
    private static final String BOARD_CANOT_HANDLE = "38754";
    
    /**
     * Starts true and is cleared by any counted failure. Together with allFail it chooses the
     * final code: 0 when everything succeeded, 1 when results are mixed, 2 when everything failed.
     */
    protected boolean allSuccess = true;
    
    /**
     * Starts true and is cleared by any successful reply, or by a board-info reply with a
     * tolerated fault code.
     */
    protected boolean allFail = true;
    
    /**
     * Five version fields of the system control board (software, BIOS, two logic candidates, PCB),
     * parsed from the NE software-version reply. It is kept as a field so the value survives
     * between calls of handleSccBoard.
     */
    String[] tempSccVerStr = new String[] {"/", "/", "/", "/", "/"};
    
    TENE ne;
    
    String neName;
    
    /**
     * Cloned boards to query, in sorted order; each one produces one report row.
     */
    private Vector logicBoardList = new Vector();
    
    /**
     * Operations of the first batch after sending, together with their replies. getSecondOperation
     * and handleMessage read it, and isSupportSFTMCmd prunes it.
     */
    private ArrayList tempOperList = new ArrayList();
    
    /**
     * Cloned physical boards, passed to TEBdReportUtil.isAtPosition to decide boardStatus and
     * whether control-board versions are shown.
     */
    private Vector physicsBoardList = new Vector();
    
    /**
     * When true, getOperation adds no NE software-version query and handleSccBoard does not
     * re-parse one.
     */
    boolean sccFlg = false;
    
    /**
     * Counts follow-up sends that returned 0.
     */
    private int succCount = 0;
    
    /**
     * Counts failed sends of either batch, and board-info replies with a nonzero fault code seen
     * in getSecondOperation.
     */
    private int failCount = 0;
    
    /**
     * Set when a board-info reply says the user is not logged in; performBussinessProcess then
     * stops and returns the current output.
     */
    protected boolean userNotLogin = false;
    
    
    /**
     * Replaces the list of first-batch operations whose replies the handlers read.
     */
    public void setTempOperationList(ArrayList operationList)
    {
        this.tempOperList = operationList;
    }
    
    /**
     * Runs the whole report and returns outputData, or null if any exception is thrown. It returns
     * early with the not-logged-in error when the NE log status is 0, with error 0 when no boards
     * are found, and without writing the operation log when a board-info reply reports a login
     * failure. The operation log is written only when the board loop finishes.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface oldData, String loginName, String ip)
    {
        try
        {
            this.neid = neid;
            
            subfunc = subFunc;
            
            this.inputData = inputData;
            
            this.outputData = new Datainterface();
            
            this.outputData.setBussinessParams(new BussinessParams());
            
            ne = TENEListMgr.getInstance().getNE(neid);
            
            // A log status of 0 stops the query before any command is sent.
            if (ne.getLogStatus() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    Integer.parseInt(USER_NOT_LOGIN)));
                
                return outputData;
            }
            
            int slotIDVal = -1;
            boolean queryOneBoard = false;
            
            // Every row is scanned and the last one with a numeric slotID wins. For example, rows
            // with slotID "3", "abc" and "7" query slot 7 only.
            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            
            int rowParamCount = rowParamsArr.length;
            for (int i = 0; i < rowParamCount; i++)
            {
                if (rowParamsArr[i].getParamCount() == 0)
                {
                    continue;
                }
                
                Param slotIDParam = rowParamsArr[i].getParam("slotID");
                if (slotIDParam == null)
                {
                    continue;
                }
                
                String slotIDValStr = slotIDParam.getValue();
                if (TEStringUtils.isEmpty(slotIDValStr) || (!TEStringUtils.isNumber(slotIDValStr)))
                {
                    continue;
                }
                
                queryOneBoard = true;
                slotIDVal = Integer.parseInt(slotIDValStr);
            }
            
            // Single-slot mode fills neither physicsBoardList nor neName. A slot with no board
            // leaves logicBoardList empty, so the loop below adds no row.
            if (queryOneBoard && slotIDVal > -1)
            {
                TEBoard board = ne.getBoard(slotIDVal);
                if (board != null)
                {
                    // Boards are cloned so the report works on clones rather than on the entries
                    // held by the NE.
                    logicBoardList.add(board.clone());
                }
            }
            else
            {
                neName = ne.getNEName();
                
                Vector boardList = ne.getBoardList();
                
                int boardCount = boardList.size();
                for (int i = 0, len = boardCount; i < len; i++)
                {
                    logicBoardList.add(((TEBoard)boardList.get(i)).clone());
                }
                
                if ((logicBoardList == null) || (logicBoardList.size() == 0))
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    
                    return outputData;
                }
                
                // Sorting relies on TEBoard's natural ordering and fixes the row order of the
                // report.
                Collections.sort(logicBoardList);
                
                int phyBoardCount = ne.getPhyBoardList().size();
                for (int i = 0; i < phyBoardCount; i++)
                {
                    physicsBoardList.add(((TEBoard)ne.getPhyBoardList().get(i)).clone());
                }
                
                if ((physicsBoardList == null) || (physicsBoardList.size() == 0))
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    
                    return outputData;
                }
                
                Collections.sort(physicsBoardList);
            }
            
            // Each board gets up to two send rounds: first the batch from getOperation, then, if
            // its board-info reply spans several packets, the remaining packets.
            int len = logicBoardList.size();
            for (int i = 0; i < len; i++)
            {
                TEBoard board = (TEBoard)logicBoardList.get(i);
                
                if (board == null)
                {
                    continue;
                }
                int slotID = board.getSlotID();
                
                operationList = getOperation(neid, subFunc, inputData, oldData, board, slotID);
                // sendMessage works on the operationList set just before it. A nonzero result
                // skips reply handling, and handleFirstQuery records an error row instead.
                int result = this.sendMessage(neid);
                
                if (result == 0)
                {
                    if ((null == operationList) || (0 == operationList.size()))
                    {
                        continue;
                    }
                    
                    // The shallow clone keeps the same Operation objects with their replies.
                    // clear() then empties only the original list, and operationList is rebuilt
                    // for the follow-up queries.
                    tempOperList = (ArrayList)operationList.clone();
                    operationList.clear();
                    
                    // getSecondOperation reads the board-info reply from tempOperList, so the copy
                    // must be made before this call.
                    operationList = getSecondOperation(neid, subFunc, inputData, oldData, board);
                    
                    if ((null != operationList) && (operationList.size() > 0))
                    {
                        result = this.sendMessage(neid);
                        if (result != 0)
                        {
                            failCount++;
                        }
                        else
                        {
                            succCount++;
                        }
                    }
                    
                    // handleMessage runs even when no follow-up was needed. It receives the
                    // follow-up list so the extra packets can be joined to the first one.
                    this.handleMessage(neid, operationList, subFunc, board);
                    if (userNotLogin)
                    {
                        return outputData;
                    }
                }
                else
                {
                    failCount++;
                    
                    // A failed first-batch send adds an error row but leaves allSuccess and
                    // allFail untouched.
                    this.handleFirstQuery(slotID, result, board);
                    
                    continue;
                }
            }
            
            // 如果全部成功，错误关联码为0
            if (allSuccess && !allFail)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (!allSuccess && allFail)
            {
                // If both flags are still true, none of these branches runs and any message set
                // earlier stays. This happens, for instance, when every board failed at the first
                // send or was skipped.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else if (!allSuccess && !allFail)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            
            if (this.isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, loginName, ip, this.outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception ends the whole report with a null result rather than the partial
            // output.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        return this.outputData;
    }
    
    /**
     * Builds the first batch for one board, stored in and returned as this.operationList. A board
     * that is not a system control board gets the two board-version queries. A control board gets
     * one NE software-version query unless sccFlg is set. Every board then gets the board-info
     * query for packet 0. Example: an ordinary board in slot 5 yields BD_VER, BD_VERINFO and
     * board-info, all with slotID 5.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, TEBoard board,
        int slotID)
    {
        this.operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        Part part = null;
        
        // step1 Bd ver
        if (!TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType()))
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VER");
            input = operation.getInput();
            part = input.getPart("slotID");
            part.setValue(Integer.toString(slotID));
            this.operationList.add(operation.clone());
            
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VERINFO");
            input = operation.getInput();
            part = input.getPart("slotID");
            part.setValue(Integer.toString(slotID));
            this.operationList.add(operation.clone());
        }
        // step2 nesoft ver
        else if (!sccFlg)
        {
            // A relative shelf ID above 0 selects the per-slot software query, but only if the NE
            // declares support for it. Otherwise the system-wide query, which takes no slot, is
            // used.
            int shelfId = TESlotUtil.getRelativeShelfID(slotID);
            if (shelfId > 0
                && TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIBUTE", "OTN_ATTR_SUPPORT_SUBRACK_NESOFT_VER"))
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SFTM_GET_NESOFT_VER_BID_WEX");
                input = operation.getInput();
                part = input.getPart("slotID");
                part.setValue(Integer.toString(slotID));
            }
            else
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SYS_GET_NESOFT_VER");
            }
            
            this.operationList.add(operation);
        }
        
        // step3 Board Info
        operation = TECreateObjectFactory.getOperation(neid, get_NSCMD_CFG_GET_BDINFO());
        input = operation.getInput();
        input.getPart("slotID").setValue(String.valueOf(slotID));
        // Packet 0 is the first packet of the detail data; bagTotal in its reply says how many
        // packets exist in total.
        input.getPart("bagNum").setValue("0");
        this.operationList.add(operation.clone());
        
        return this.operationList;
    }
    
    /**
     * Builds follow-up board-info queries for packets 1 to bagTotal-1 from the board-info reply in
     * tempOperList. It returns an empty list when that reply failed (counted in failCount), when
     * bagTotal is 1, or when no such reply exists. Example: bagTotal 3 yields two operations with
     * bagNum 1 and 2 for the same slot.
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        TEBoard board)
    {
        this.operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        
        operation = TECreateObjectFactory.getOperation(neid, get_NSCMD_CFG_GET_BDINFO());
        input = operation.getInput();
        
        Operation tempOper = null;
        Output tempOutput = null;
        for (int i = 0, len = tempOperList.size(); i < len; i++)
        {
            tempOper = (Operation)tempOperList.get(i);
            if (tempOper.getName().equals(get_NSCMD_CFG_GET_BDINFO()))
            {
                tempOutput = tempOper.getOutput(0);
                
                // A nonzero fault stops the scan, so no follow-up is requested for a failed first
                // packet.
                if (!tempOutput.getFault(0).getCode().equals("0"))
                {
                    failCount++;
                    break;
                }
                Part[] partArr = tempOutput.getPart();
                String tempSlotId = "";
                String tempBagTotal = "";
                boolean secondFlg = false;
                
                for (int j = 0, partLen = partArr.length; j < partLen; j++)
                {
                    Part part = partArr[j];
                    String name = part.getName();
                    String value = part.getValue();
                    
                    // A bagTotal of 1 ends the part scan early, so any slotID part after it is not
                    // read; no follow-up is built in that case. A value of 0 or below leaves
                    // secondFlg false.
                    if (name.equals("bagTotal") && null != value)
                    {
                        if (1 == Integer.parseInt(value))
                        {
                            secondFlg = false;
                            // 不需要二次查询
                            break;
                        }
                        else if (Integer.parseInt(value) > 1)
                        {
                            secondFlg = true; // 需要二次查询
                            tempBagTotal = value;
                        }
                    }
                    
                    if (name.equals("slotID") && null != value)
                    {
                        tempSlotId = value;
                    }
                    
                }
                Part part = null;
                if (secondFlg)
                {
                    // The same template input is updated and cloned once per packet, and the clone
                    // taken after each update is what gets queued. j + 1 skips packet 0, which
                    // came with the first batch.
                    for (int j = 0; j < Integer.parseInt(tempBagTotal) - 1; j++)
                    {
                        part = input.getPart("slotID");
                        part.setValue(tempSlotId);
                        part = input.getPart("bagNum");
                        part.setValue(String.valueOf(j + 1));
                        operationList.add(operation.clone());
                    }
                }
            }
        }
        
        return operationList;
    }
    
    /**
     * Turns the replies of one board into one report row and adds it to outputData. It first
     * prunes the NE software-version queries in tempOperList, then visits each remaining reply by
     * command name. operationList carries the follow-up packets for the board-info reply. On a
     * not-logged-in reply it returns before the row is added.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, TEBoard board)
    {
        Operation tempOperation = null;
        Output tempOutput = null;
        
        StringBuffer strBuf = null;
        String tempSoftVer = "/";
        
        RowParams rowparam = buildRowParams(neid, board);
        
        // Must run before the loop. For control boards it drops BID_WEX replies when none
        // succeeded and SYS_GET_NESOFT_VER replies when one did, so handleSccBoard parses only the
        // surviving one.
        this.isSupportSFTMCmd(this.tempOperList, neid, board.getBoardType());
        
        for (int i = 0, tempLen = this.tempOperList.size(); i < tempLen; i++)
        {
            tempSoftVer = "/";
            strBuf = new StringBuffer();
            tempOperation = (Operation)this.tempOperList.get(i);
            
            // board softVer
            if (tempOperation.getName().equals("NSCMD_CFG_GET_BD_VER"))
            {
                tempOutput = tempOperation.getOutput(0);
                
                // The fault code is checked after the version is written, so the row is already
                // updated when the return skips adding it. This path does not set userNotLogin, so
                // performBussinessProcess goes on to the next board.
                handleBdVerParam(board, tempOperation, tempOutput, rowparam, tempSoftVer);
        		if (tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN))
        		{
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                    
                    return;
        		}
            }
            else
            {
                if (tempOperation.getName().equals("NSCMD_CFG_GET_BD_VERINFO") && (tempOperation.getOutputCount() > 0))
                {
                    tempOutput = tempOperation.getOutput(0);
                    
                    this.handleGetbdverinfo(board, tempOperation, tempOutput, rowparam);
                }
                
                // For control boards handleSccBoard runs for every reply, not only the
                // software-version one. Each call rewrites the four version fields from the cached
                // tempSccVerStr.
                if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType()))
                {
                    this.handleSccBoard(sccFlg, board, tempOperation, rowparam);
                }
                
                // board info
                if (tempOperation.getName().equals(this.get_NSCMD_CFG_GET_BDINFO()))
                {
                    // Ten defaults, one for each detail field written below; they remain when the
                    // reply is missing or failed.
                    String[] tempDetailArr = new String[] {"/", "/", "/", "/", "/", "/", "/", "/", "/", "/"};
                    if (tempOperation.getOutputCount() > 0)
                    {
                        tempOutput = tempOperation.getOutput(0);
                        
                        if (tempOutput.getFault(0).getCode().equals("0"))
                        {
                            tempDetailArr =
                                this.handleGetBDInfoCmdSucess(operationList, board, tempOutput, strBuf, tempDetailArr);
                        }
                        else if (tempOutput.getFault(0).getCode().equals(BOARD_CANOT_HANDLE)
                            || tempOutput.getFault(0).getCode().equals(String.valueOf(45937))
                            || tempOutput.getFault(0).getCode().equals(
                                String.valueOf(45898))
                            || tempOutput.getFault(0).getCode().equals(
                                String.valueOf(45936)))
                        {
                            // These fault codes count as a non-failure: allFail is cleared,
                            // allSuccess is kept, no error row is added, and the detail fields
                            // stay "/".
                            allFail = false;
                        }
                        else if(tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN))
                        {
                            // Unlike the BD_VER path, this sets userNotLogin, so the caller stops
                            // after this board.
                            userNotLogin = true;
                            allSuccess = false;
                            
                            this.outputData.setErrorMessage(
                                TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                            return;
                        }
                        else
                        {
                            allSuccess = false;
                            
                            this.handleErrorData(tempOperation, board);
                        }
                    }
                    // Fields are taken by position, so this order must agree with the array built
                    // by TEBdReportUtil.handleString.
                    rowparam.getParam("boardStyle").setValue(tempDetailArr[0]);
                    
                    rowparam.getParam("boardBar").setValue(tempDetailArr[1]);
                    
                    rowparam.getParam("boardMemo").setValue(tempDetailArr[2]);
                    
                    rowparam.getParam("boardItem").setValue(tempDetailArr[3]);
                    
                    rowparam.getParam("Manufactured").setValue(tempDetailArr[4]);
                    
                    rowparam.getParam("VendorName").setValue(tempDetailArr[5]);
                    
                    rowparam.getParam("IssueNumber").setValue(tempDetailArr[6]);
                    
                    rowparam.getParam("CLEICode").setValue(tempDetailArr[7]);
                    
                    rowparam.getParam("BOM").setValue(tempDetailArr[8]);
                    
                    rowparam.getParam("Item").setValue(tempDetailArr[9]);
                }
            }
            
        }
        
        // The row is added only after every reply of the board has been handled.
        outputData.getBussinessParams().addRowParams(rowparam);
    }
    
    /**
     * <获取单板详细信息>.
     * 
     * @param operationList 操作列表
     * @param board TEBoard
     * @param tempOutput Output
     * @param strBuf StringBuffer
     * @param tempDetailArr String[]
     * @return String[] 单板详细信息
     */
    private String[] handleGetBDInfoCmdSucess(ArrayList operationList, TEBoard board, Output tempOutput,
        StringBuffer strBuf, String[] tempDetailArr)
    {
        // The text of each packet is cut to its dataLength in bytes. For example, 40 bytes with
        // dataLength 32 keeps the first 32 bytes, while 20 bytes with dataLength 32 keeps all 20.
        // Without a dataLength part, packet 0 adds nothing.
        byte[] infoByteArr = new byte[0];
        // 先取第一次成功的数据
        if(tempOutput.getPart("bdDetailInfo") != null && tempOutput.getPart("bdDetailInfo").getValue() != null)
        {
        	infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
        }
        if(tempOutput.getPart("dataLength") != null && tempOutput.getPart("dataLength").getValue() != null)
        {
        	int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
        	if(infoByteArr.length < infoLen)
        	{
        		strBuf.append(new String(infoByteArr, 0, infoByteArr.length));
        	}
        	else
        	{
        		strBuf.append(new String(infoByteArr, 0, infoLen));
        	}
        }
        boolean strFlg = true;
        // bagTotal must be present here. Any value other than 1 causes the follow-up replies for
        // the same slot to be appended in list order, that is bagNum 1, 2 and so on.
        if (1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue()))
        {
            // 如果第一次成功的数据带有可二次查询的数据，获取第二次查询的数据
            String tempSlotId = tempOutput.getPart("slotID").getValue();
            int outLen = operationList.size();
            Output output = null;
            Operation operation;
            for (int j = 0; j < outLen; j++)
            {
                operation = (Operation)operationList.get(j);
                output = operation.getOutput(0);
                if (null != output && null != output.getPart("slotID") && null != output.getPart("slotID").getValue() && output.getPart("slotID").getValue().equals(tempSlotId))
                {
                	
                    // The first failed follow-up packet adds an error row and discards the whole
                    // detail text for this board.
                    if (!output.getFault(0).getCode().equals("0"))
                    {
                        this.handleErrorData(operation, board);
                        strFlg = false;
                        break;
                    }
                    else
                    {
                    	
                        infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
                        int infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                        if(infoByteArr.length < infoLen)
                        {
                        	strBuf.append(new String(infoByteArr, 0, infoByteArr.length));
                        }
                        else
                        {
                        	strBuf.append(new String(infoByteArr, 0, infoLen));
                        }
                    }
                }
            }
        }
        // On success the joined text is parsed into the ten fields and allFail is cleared. A
        // failed packet clears allSuccess and returns the caller's defaults.
        if (strFlg)
        {
            allFail = false;
            tempDetailArr = TEBdReportUtil.handleString(strBuf.toString());
        }
        else
        {
            allSuccess = false;
        }
        return tempDetailArr;
    }
    
    /**
     * Fills the four version fields of a control-board row; the sccFlg parameter hides the field
     * of the same name. The cached tempSccVerStr is refreshed only from a software-version reply,
     * and it is shown only for a board that isAtPosition accepts; other boards get "/". The logic
     * version uses index 2, or index 3 when index 2 is "/".
     */
    protected void handleSccBoard(boolean sccFlg, TEBoard board, Operation tempOperation, RowParams rowparam)
    {
        String[] tempVerStr = new String[] {"/", "/", "/", "/", "/"};
        if (!sccFlg
            && (tempOperation.getName().equals("NSCMD_SYS_GET_NESOFT_VER") || tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX")))
        {
            // Because the field persists between calls, replies visited later for the same board
            // reuse the last parsed value. So do later control boards whose software query is
            // absent.
            tempSccVerStr = TEBdReportUtil.querySccVer(tempOperation);
        }
        
        if (TEBdReportUtil.isAtPosition(board, this.physicsBoardList))
        {
            tempVerStr = tempSccVerStr;
        }
        
        rowparam.getParam("softwareEdition").setValue(tempVerStr[0]);
        
        rowparam.getParam("biosEdition").setValue(tempVerStr[1]);
        
        if(!tempVerStr[2].equals("/")){
            rowparam.getParam("logicEdition").setValue(tempVerStr[2]);
        }else{
            rowparam.getParam("logicEdition").setValue(tempVerStr[3]);
        }
        
        rowparam.getParam("pcbEdition").setValue(tempVerStr[4]);
    }
    
    
    /**
     * Handles the BD_VERINFO reply of a non-control board. Version fields come from bdVersionStr
     * by position: BIOS 0, logic 1 (or 2 when 1 is "/"), PCB 3, software 4. softwareEdition is
     * written only when index 4 is not "/"; otherwise the value from BD_VER, which comes earlier
     * in the list, stays. On failure, BIOS, logic and PCB are set to "/".
     */
    private void handleGetbdverinfo(TEBoard board, Operation tempOperation, Output tempOutput, RowParams rowparam)
    {
        String[] tempVerStr = new String[] {"/", "/", "/", "/", "/"};
        
        if (tempOutput.getFault(0).getCode().equals("0"))
        {
            allFail = false;
            tempVerStr =
                TEBdReportUtil.bdVersionParse(tempOutput.getPart("bdVersionStr").getValue());
        }
        else
        {
            boolean prevSuccess = allSuccess;
            allSuccess = false;
            
            // A board that is out of position is not treated as a failure. allSuccess is set back
            // to its earlier value, and no error row is added.
            if (!tempOutput.getFault(0).getCode().equals(BOARD_OUT_POSITION))
            {
                this.handleErrorData(tempOperation, board);
            }
            else
            {
                allSuccess = prevSuccess;
            }
        }
        
        rowparam.getParam("biosEdition").setValue(tempVerStr[0]);
        if(!tempVerStr[1].equals("/")){
            rowparam.getParam("logicEdition").setValue(tempVerStr[1]);
        }else{
            rowparam.getParam("logicEdition").setValue(tempVerStr[2]);
        }
        rowparam.getParam("pcbEdition").setValue(tempVerStr[3]);
        
        if(!tempVerStr[4].equals("/")){
            rowparam.getParam("softwareEdition").setValue(tempVerStr[4]);
        }
        
    }
    
    /**
     * Creates the row with every field that handleMessage later sets, so its
     * getParam(...).setValue calls find a Param. Unknown values start as "/" and serialNum is
     * empty. shelfName is added only when the slot belongs to a named subrack. boardStatus is 1
     * when isAtPosition accepts the board against physicsBoardList, else 0.
     */
    private RowParams buildRowParams(int neid, TEBoard board)
    {
        RowParams rowparam = new RowParams();
        
        Param param = new Param("serialNum", "");
        rowparam.addParam(param);
        
        param = new Param("slotID", String.valueOf(board.getSlotID()));
        rowparam.addParam(param);
        
        param = new Param("boardname", board.getBoardName());
        rowparam.addParam(param);
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID());
        
        if ((subrackName != null) && (!subrackName.equals("")))
        {
            param = new Param("shelfName", subrackName);
            rowparam.addParam(param);
        }
        
        if (TEBdReportUtil.isAtPosition(board, this.physicsBoardList))
        {
            param = new Param("boardStatus", "1");
        }
        else
        {
            param = new Param("boardStatus", "0");
        }
        rowparam.addParam(param);
        
        param = new Param("boardStyle", "/");
        rowparam.addParam(param);
        
        param = new Param("boardBar", "/");
        rowparam.addParam(param);
        
        param = new Param("boardMemo", "/");
        rowparam.addParam(param);
        
        param = new Param("softwareEdition", "/");
        rowparam.addParam(param);
        
        param = new Param("biosEdition", "/");
        rowparam.addParam(param);
        
        param = new Param("logicEdition", "/");
        rowparam.addParam(param);
        
        param = new Param("pcbEdition", "/");
        rowparam.addParam(param);
        
        param = new Param("boardItem", "/");
        rowparam.addParam(param);
        
        param = new Param("Manufactured", "/");
        rowparam.addParam(param);
        
        param = new Param("VendorName", "/");
        rowparam.addParam(param);
        
        param = new Param("IssueNumber", "/");
        rowparam.addParam(param);
        
        param = new Param("CLEICode", "/");
        rowparam.addParam(param);
        
        param = new Param("BOM", "/");
        rowparam.addParam(param);
        
        param = new Param("Item", "/");
        rowparam.addParam(param);
        
        return rowparam;
    }
    
    /**
     * Writes softwareEdition from a BD_VER reply as high.low, with the low part padded to two
     * digits. For example, high 3 and low 5 give 3.05, low 12 gives 3.12, and low 0 stays 3.0.
     * Missing or empty parts keep "/". tempSoftVer is only a local start value, so the caller's
     * variable is unchanged. An out-of-position fault restores allSuccess and adds no error row;
     * other faults add one.
     */
    private void handleBdVerParam(TEBoard board, Operation tempOperation, Output tempOutput, RowParams rowparam,
        String tempSoftVer)
    {
        if (tempOutput.getFault(0).getCode().equals("0"))
        {
            allFail = false;
            
            if ((tempOutput.getPart("softVerHighBit") != null) && (tempOutput.getPart("softVerHighBit").getValue() != null)
                && (!tempOutput.getPart("softVerHighBit").getValue().equals(""))
                && (tempOutput.getPart("softVerLowBit") != null) && (tempOutput.getPart("softVerLowBit").getValue() != null)
                && (!tempOutput.getPart("softVerLowBit").getValue().equals("")))
            {
                String softVerLowBit = tempOutput.getPart("softVerLowBit").getValue();
                
                if ((softVerLowBit.length() < 2) && (!softVerLowBit.equals("0")))
                {
                    softVerLowBit = "0" + softVerLowBit;
                }
                
                tempSoftVer = tempOutput.getPart("softVerHighBit").getValue() + "." + softVerLowBit;
            }
        }
        else
        {
            boolean prevSuccess = allSuccess;
            allSuccess = false;
            
            if (!tempOutput.getFault(0).getCode().equals(BOARD_OUT_POSITION))
            {
                this.handleErrorData(tempOperation, board);
            }
            else
            {
                allSuccess = prevSuccess;
            }
        }
        
        // Rows from buildRowParams already contain this field; the add branch covers a row built
        // without it.
        if (rowparam.getParam("softwareEdition") == null)
        {
            Param param = new Param("softwareEdition", tempSoftVer);
            rowparam.addParam(param);
        }
        else
        {
            rowparam.getParam("softwareEdition").setValue(tempSoftVer);
            
        }
    }
    
    /**
     * Adds a separate error-only row for a failed reply, carrying neid, NE name, slot and board
     * name. The fault code and the slotID input must be numeric because both go through
     * Integer.parseInt. When the slot lies in a named subrack, it is shown as the subrack name, a
     * dash and the slot number.
     */
    private void handleErrorData(Operation tempOper, TEBoard board)
    {
        String errorCode = "";
        
        errorCode = tempOper.getOutput(0).getFault(0).getCode();
        
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        
        errorparam = new Param("neid", String.valueOf(this.neid));
        rowError.addParam(errorparam);
        
        errorparam = new Param("nename", this.ne.getNEName());
        rowError.addParam(errorparam);
        
        String slotID = tempOper.getInput().getPartValue("slotID");
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
        
        if ((subrackName != null) && (!subrackName.equals("")))
        {
            slotID =
                subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID));
        }
        
        errorparam = new Param("slotID", slotID);
        rowError.addParam(errorparam);
        
        errorparam = new Param("boardname", board.getBoardName());
        rowError.addParam(errorparam);
        
        RowParams rowparams = new RowParams();
        
        rowparams.addRowErrors(rowError);
        
        this.outputData.getBussinessParams().addRowParams(rowparams);
    }
    
    /**
     * Builds the row for a board whose first send failed: slot, optional shelfName, boardStatus,
     * seven "/" fields and the board name. The error is attached to this same row rather than to a
     * separate one. The inventory fields that buildRowParams adds, such as boardItem and BOM, are
     * absent here.
     */
    private void handleFirstQuery(int slotID, int result, TEBoard board)
    {
        RowParams rowparam = new RowParams();
        Param param = null;
        
        param = new Param("slotID", "" + slotID);
        rowparam.addParam(param);
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID);
        
        if ((subrackName != null) && (!subrackName.equals("")))
        {
            param = new Param("shelfName", subrackName);
            rowparam.addParam(param);
        }
        
        if (TEBdReportUtil.isAtPosition(board, this.physicsBoardList))
        {
            param = new Param("boardStatus", "1");
        }
        else
        {
            param = new Param("boardStatus", "0");
        }
        rowparam.addParam(param);
        
        String value = "/";
        
        param = new Param("boardStyle", value);
        rowparam.addParam(param);
        
        param = new Param("boardBar", value);
        rowparam.addParam(param);
        
        param = new Param("softwareEdition", value);
        rowparam.addParam(param);
        
        param = new Param("biosEdition", value);
        rowparam.addParam(param);
        
        param = new Param("logicEdition", value);
        rowparam.addParam(param);
        
        param = new Param("pcbEdition", value);
        rowparam.addParam(param);
        
        param = new Param("boardMemo", value);
        rowparam.addParam(param);
        
        value = board.getBoardName();
        param = new Param("boardname", value);
        rowparam.addParam(param);
        
        handleErrorData(slotID, result, rowparam, value);
        
        this.outputData.getBussinessParams().addRowParams(rowparam);
    }
    
    /**
     * Attaches a RowErrors for the send result to the given row. The code is the string form of an
     * int, so parseInt on it cannot fail. The NE name is taken from the neName field.
     */
    private void handleErrorData(int slotID, int result, RowParams rowparams, String boardname)
    {
        String errorCode = "" + result;
        
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        
        errorparam = new Param("neid", String.valueOf(this.neid));
        rowError.addParam(errorparam);
        
        errorparam = new Param("nename", this.neName);
        rowError.addParam(errorparam);
        
        String slotIDs = slotID + "";
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        
        if ((subrackName != null) && (!subrackName.equals("")))
        {
            slotIDs = subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotID);
        }
        
        errorparam = new Param("slotID", slotIDs);
        rowError.addParam(errorparam);
        
        errorparam = new Param("boardname", boardname);
        rowError.addParam(errorparam);
        
        rowparams.addRowErrors(rowError);
    }
    
    /**
     * Returns true for board types whose attribute says board-version queries are not supported,
     * for fan boards, and for four fixed type codes.
     */
    public boolean isPIUorFAN(int boardType)
    {
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_BOARDINFO_REPORT", "REPORT_ATTR_NOSUPPORT_BDVER"))
        {
            return true;
        }
        
        // FanBoard
        else if (TEConfigurationDataMgr.getInstance().isFanboard(boardType))
        {
            return true;
        }
        else if ((boardType == 1354) || (boardType == 1355) || (boardType == 1356)
            || (boardType == 1357))
        {
            return true;
        }
        
        return false;
    }
    
    /*
     * 主控板时，根据NSCMD_SFTM_GET_NESOFT_VER_BID_WEX是否查询成功，从操作列表中去掉不用的软件版本查询命令
     */
    private boolean isSupportSFTMCmd(ArrayList tempOperList, int neid, int boardType)
    {
        // In the first pass, support means at least one BID_WEX reply has fault 0. The second pass
        // removes, in place, the BID_WEX replies when unsupported or the SYS_GET_NESOFT_VER
        // replies when supported. For other boards the list is untouched and false is returned.
        boolean isSupportSFTMCmd = false;
        Operation tempOperation = null;
        Output tempOutput = null;
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, boardType))
        {
            for (int i = 0, tempLen = tempOperList.size(); i < tempLen; i++)
            {
                tempOperation = (Operation)tempOperList.get(i);
                tempOutput = tempOperation.getOutput(0);
                if (tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX")
                    && tempOutput.getFault(0).getCode().equals("0"))
                {
                    isSupportSFTMCmd = true;
                }
            }
        }
        
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, boardType))
        {
            // An Iterator is used because removing by index inside a counted loop would shift the
            // remaining indexes.
            Iterator itr = tempOperList.iterator();
            while (itr.hasNext())
            {
                tempOperation = (Operation)itr.next();
                tempOutput = tempOperation.getOutput(0);
                if (tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX")
                    && !isSupportSFTMCmd)
                {
                    itr.remove();
                }
                if (tempOperation.getName().equals("NSCMD_SYS_GET_NESOFT_VER")
                    && isSupportSFTMCmd)
                {
                    itr.remove();
                }
                
            }
        }
        return isSupportSFTMCmd;
    }
    
    /**
     * Always requests the operation log, so writeLog runs whenever the board loop completes.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    /**
     * 获取单板信息查询命令的Operation名字
     *
     * @return String
     */
    protected abstract String get_NSCMD_CFG_GET_BDINFO();
}
