/*
 * Queries each configured board of one network element for its software version, hardware versions
 * and detail text, and returns report rows plus an overall error message in a Datainterface.
 * performBussinessProcess walks sorted copies of the boards. For each one, getOperation builds the
 * first batch of commands and the inherited sendMessage sends it. getSecondOperation then adds
 * follow-up detail packets when a reply reports more than one, and handleMessage turns the replies
 * into row parameters through the handle* helpers. Failed replies become error rows through
 * handleErrorData, and the allSuccess and allFail flags they update choose the overall code 0, 1
 * or 2. The first-round batch kept in tempOperList is shared between the two rounds, and at the
 * end one query log entry is written per board key.
 */
package com.huawei.nglct.nemgr.marine.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class TENEQueryBoardReportBean extends TENEExplorerBean
{
    /**
     * Kept as a string because it is compared with reply fault codes, and parsed to an int
     * wherever it becomes the returned error message.
     */
    protected static final String USER_NOT_LOGIN = "37926";
    
    /**
     * Fault code for which handleBdVerParam and handleGetbdverinfo add no error row.
     */
    protected static final String BOARD_OUT_POSITION = "38669";
    
    /**
     * When a detail-info reply carries this code, handleMessage clears allFail and adds no error
     * row, and the three detail fields stay "/".
     */
    protected static final String BOARD_CANOT_HANDLE = "38754";
    
    /**
     * A non-SCC board of this type is sent only the software-version command, and handleMessage
     * fills the hardware and detail fields with "/" for any board of this type.
     */
    private static final int BDTYPE_PMU = 44;//PMU单板类型，不对其下发版本和详细信息查询命令
    
    /**
     * Starts true and is cleared by any failed send or reply, except the out-of-position and
     * cannot-handle codes. After the board loop it is combined with allFail to pick code 0, 1 or
     * 2.
     */
    protected boolean allSuccess = true;
    
    /**
     * Starts true and is cleared by a successful version, version-info or detail reply, or by a
     * cannot-handle detail reply. It stays true only if none of these occurred.
     */
    protected boolean allFail = true;
    
    /**
     * SCC version fields in the order software, BIOS, programmable devices, Logic, PCB.
     * querySccVer fills it, and handleSccBoard copies the current values into the row of each
     * present SCC board.
     */
    protected String[] tempSccVerStr = { "/", "/", "/", "/", "/" };
    
    protected TENE ne;
    
    protected String neName;
    
    /**
     * Clones of the NE's configured boards, sorted by TEBoard's own ordering, and walked one by
     * one for the report. Nothing in this class clears it, so a further call on the same instance
     * appends another set of copies.
     */
    protected Vector logicBoardList = new Vector();
    
    /**
     * First-round operations of the current board, kept after operationList is cleared.
     * getSecondOperation reads their bagTotal, and handleMessage reads their replies.
     */
    protected ArrayList tempOperList = new ArrayList();
    
    /**
     * Clones of the NE's physical boards. A configured board counts as present only if this list
     * holds one with the same slot and type.
     */
    protected Vector physicsBoardList = new Vector();
    
    /**
     * While false, each SCC board gets an NSCMD_SYS_GET_NESOFT_VER query whose reply refreshes
     * tempSccVerStr. When true, that query is skipped and the stored values are used.
     */
    protected boolean sccFlg = false;
    
    /**
     * Counts follow-up detail sends that returned 0.
     */
    protected int succCount = 0;
    
    /**
     * Incremented when a first-round send fails, when a follow-up send fails, and when
     * getSecondOperation meets a failed detail reply.
     */
    protected int failCount = 0;
    
    /**
     * Set by handleMessage when a detail reply reports user-not-logged-in. performBussinessProcess
     * then logs and returns at once, skipping the remaining boards.
     */
    protected boolean userNotLogin = false;
    
    /**
     * Returns outputData with report rows and an overall error message, or null if any exception
     * escapes. The steps run in order: NE login check, board copying, the per-board query loop,
     * then logging. Each empty board list returns early with code 0 and no rows.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // Stored in fields because the handlers and getQueryDetailStr read this.neid, ne and
            // outputData instead of taking them as arguments.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
            this.ne = TENEListMgr.getInstance().getNE(neid);
            // A log status of 0 is treated as not logged in. The reply is the 37926 error, with no
            // rows, and no command is sent.
            if (this.ne.getLogStatus() == 0)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.parseInt(USER_NOT_LOGIN)));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
                }
                return this.outputData;
            }
            this.neName = ne.getNEName();
            
            int len = this.ne.getBoardList().size();
            for (int i = 0; i < len; i++)
            {
                // The boards are cloned into this class's own vector, so the sort below leaves the
                // NE's list order untouched.
                this.logicBoardList.add( ( (TEBoard)ne.getBoardList().get(i)).clone());
            }
            if (this.logicBoardList == null || this.logicBoardList.isEmpty())
            {
                // An NE with no configured boards returns code 0 with no rows and sends nothing.
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
                }
                return this.outputData;
            }
            Collections.sort(this.logicBoardList);
            
            int phyLen = this.ne.getPhyBoardList().size();
            for (int i = 0; i < phyLen; i++)
            {
                this.physicsBoardList.add( ( (TEBoard)ne.getPhyBoardList().get(i)).clone());
            }
            if (this.physicsBoardList == null || this.physicsBoardList.isEmpty())
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
                }
                return this.outputData;
            }
            Collections.sort(this.physicsBoardList);
            
            int logicLen = logicBoardList.size();
            int slotID = 0;
            int result = 0;
            TEBoard board = null;
            for (int i = 0; i < logicLen; i++)
            {
                board = (TEBoard)logicBoardList.get(i);
                // A null entry is skipped and gets no row.
                if (board != null)
                {
                    slotID = board.getSlotID();
                    // getOperation fills the inherited operationList field and returns that same
                    // list, so this assignment keeps it unchanged.
                    operationList = getOperation(neid, subFunc, inputData,
                         memeryData, board, slotID);
                    result = sendMessage(neid);
                    // A send result of 0 leads to reply processing. Any other value fails the
                    // whole board, and handleFirstQuery builds its row.
                    if (result == 0)
                    {
                        // An empty batch, for example when the description file failed to parse,
                        // gives the board no row at all.
                        if (null != operationList && 0 != operationList.size())
                        {
                            // ArrayList.clone is shallow, so tempOperList holds the same Operation
                            // objects while operationList is cleared and refilled for the second
                            // round.
                            tempOperList = (ArrayList)operationList.clone();
                            operationList.clear();
                            operationList = getSecondOperation(neid, subFunc, inputData,
                                 memeryData, board);
                            // The second send happens only when a detail reply reported more than
                            // one packet. getSecondOperation returns null when the description
                            // file fails to parse, which also skips it.
                            if (null != operationList && operationList.size() > 0)
                            {
                                // A follow-up send result is only counted here. The flags are left
                                // to handleMessage.
                                result = sendMessage(neid);
                                if (result != 0)
                                {
                                    failCount += 1;
                                }else{
                                    succCount++;
                                }
                            }
                            // Runs even when no second round was sent. operationList then holds
                            // the empty or null result of getSecondOperation.
                            handleMessage(neid, operationList, subFunc, board, i);
                            // Only the detail-info user-not-logged-in case sets this flag, which
                            // stops the loop and keeps the 37926 message as the result.
                            if (userNotLogin)
                            {
                                if (isNeedOperationlog())
                                {
                                    writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
                                }
                                return this.outputData;
                            }
                        }
                    }
                    else
                    {
                        // Send failure: the board gets a row of "/" values carrying the send
                        // result as its error code.
                        this.allSuccess = false;
                        failCount += 1;
                        handleFirstQuery(slotID, result, board);
                    }
                }
            }
            
            // The overall code is 0 when nothing failed and something succeeded, 2 when something
            // failed and nothing succeeded, and 1 for a mix. When both flags are still true, no
            // branch here sets a message.
            if (this.allSuccess && !this.allFail)
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (!this.allSuccess && this.allFail)
            {
            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else if (!this.allSuccess && !this.allFail)
            {
            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            
            // 批处理操作写操作日志
            if (isNeedOperationlog())
            {
                //写查询日志描述中指定的单板地址+单板类型，格式为 neName-boardName-slotID
                Datainterface data = null;
                BussinessParams bussiness = null;
                RowParams rowparams = null;
                Param param = null;
                String errorCode = "";
                Object preValue = null;
                // Taken from the configuration data manager, not from the ne field. It forms the
                // first part of each board key, for example "NE1-BoardX-3".
                String neName = TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEName();
                String boardName = null;
                String slotId = null;
                HashMap map = new HashMap();
                int rowparamsCount = outputData.getBussinessParams().getRowParamsCount();
                for (int j = 0; j < rowparamsCount; j++)
                {
                    rowparams = outputData.getBussinessParams().getRowParams(j);
                    
                    // 出错组装的rowparams中没有参数名称为slotID的Param
                    param = rowparams.getParam("slotID");
                    // Error-only rows from handleErrorData(Operation, TEBoard) carry slot and
                    // board name in their first RowErrors entry. Report rows carry them as direct
                    // parameters.
                    if (null == param)
                    {
                        param = new Param();
                        slotId = rowparams.getRowErrors(0).getParam("slotID").getValue();
                        boardName = rowparams.getRowErrors(0).getParam("boardName").getValue();
                        param.setValue(neName + "-" + boardName + "-" + slotId);
                        param.setName("boardMap");
                    }
                    else
                    {
                        param = new Param();
                        slotId = rowparams.getParam("slotID").getValue();
                        boardName = rowparams.getParam("boardName").getValue();
                        param.setValue(neName + "-" + boardName + "-" + slotId);
                        param.setName("boardMap");
                    }
                    
                    // A row without errors counts as code "0". Otherwise the first error's code is
                    // used.
                    RowErrors[] rowerrors = rowparams.getRowErrors();
                    if (0 == rowerrors.length)
                    {
                        errorCode = "0";
                    }
                    else
                    {
                        errorCode = rowerrors[0].getErrorMessage().getErrorcode();
                    }
                    // Keeps the first non-zero code per board key: a stored "0" is replaced by the
                    // next code, and a non-zero value is never replaced. Example: a key seen with
                    // "0", then "5", then "0" ends as "5".
                    preValue = map.get(param.getValue());
                    if (null != preValue)
                    {
                        if ( ( (String)preValue).equals("0"))
                        {
                            map.put(param.getValue(), errorCode);
                        }
                    }
                    else
                    {
                        map.put(param.getValue(), errorCode);
                    }
                }
                // Writes one query log entry per board key, each with a single row holding
                // boardMap and the key's code as its error message.
                for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
                {
                    String boardMapKey = (String) iter.next();
                    data = new Datainterface();
                    bussiness = new BussinessParams();
                    rowparams = new RowParams();
                    rowparams.addParam("boardMap", boardMapKey);
                    bussiness.addRowParams(rowparams);
                    data.setBussinessParams(bussiness);
                    // A non-numeric stored code throws here, and the outer handler then returns
                    // null.
                    Integer errorcode = Integer.valueOf((String) map.get(boardMapKey));
                    data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(	
                    		errorcode.intValue()));
                    // 写查询日志
                    writeQueryLog(neid, subfunc, data, user, ipAddress);
                }
            }
        }
        catch (Exception e)
        {
        	// Any exception in the flow, including a failed number parse of a reply value, ends
        	// with null instead of the partly filled outputData.
        	TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        return this.outputData;
    }
    
    /**
     * 获取命令和填写参数
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, TEBoard board,
            int slotID)
    {
        // Replaces the inherited operationList with a fresh list that this method fills and
        // returns.
        operationList = new ArrayList();
        Definitions definitions = null;
        try
        {
            // The description is parsed on every call. On failure, definitions stays null and the
            // method returns an empty list, since each block below needs it.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error(e.toString());
        }
        Operation operation = null;
        Input input = null;
        Part part = null;
        
        if (!TEConfigurationDataMgr.getInstance().isSCCBoard(neid,
            board.getBoardType()))
        {
            if (definitions != null)
            {
                operation = definitions
                        .getOperation("NSCMD_CFG_GET_BD_VER");
                // The slot number is written into the definition's own Input before cloning, so
                // the queued copy carries this board's slot.
                input = operation.getInput();
                part = input
                        .getPart("slotID");
                part.setValue(Integer.toString(slotID));
                operationList.add(operation.clone());
                
                // PMU单板不下发硬件版本信息查询
                if (board.getBoardType() != BDTYPE_PMU)
                {
                    operation = definitions
                            .getOperation("NSCMD_CFG_GET_BD_VERINFO");
                    input = operation.getInput();
                    part = input.getPart("slotID");
                    part.setValue(Integer.toString(slotID));
                    operationList.add(operation.clone());
                }
            }
        }
        else
        {
            // With sccFlg false, an SCC board gets the NE software-version query instead of the
            // per-slot version commands. That query takes no slot and is added as returned,
            // without clone.
            if (!this.sccFlg && null != definitions)
            {
                operation = definitions
                        .getOperation("NSCMD_SYS_GET_NESOFT_VER");
                operationList.add(operation);
            }
        }
        
        // PMU单板不下发详细信息查询
        if (board.getBoardType() != BDTYPE_PMU && null != definitions)
        {
            // Every non-PMU board, SCC or not, also gets the detail-info command.
            operation = definitions
                    .getOperation("NSCMD_CFG_GET_BDINFO");
            input = operation.getInput();
            input.getPart("slotID").setValue(
                String.valueOf(slotID));
            // Packet 0 is requested first. Its reply's bagTotal tells getSecondOperation how many
            // more packets to ask for.
            input.getPart("bagNum").setValue("0");
            operationList.add(operation.clone());
            
        }
        return operationList;
    }
    
    /**
     * 需要第二次下发命令的操作，获取所需的命令和填写参数
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, TEBoard board)
    {
        // Builds follow-up detail requests from the first-round replies in tempOperList. Returns
        // null if the description file cannot be parsed, otherwise a possibly empty list.
        operationList = new ArrayList();
        Definitions definitions = null;
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error("getOperation fail!",e);
            return null;
        }
        Operation operation = null;
        Input input = null;
        // One template is reused for every packet: its slotID and bagNum parts are overwritten and
        // a clone is queued each time.
        operation = definitions.getOperation(get_NSCMD_CFG_GET_BDINFO());
        input = operation.getInput();
        
        Operation tempOper = null;
        Output tempOutput = null;
        int len = tempOperList.size();
        for (int i = 0; i < len; i++)
        {
            tempOper = (Operation)tempOperList.get(i);
            
            if (tempOper.getName().equals(get_NSCMD_CFG_GET_BDINFO()))
            {
                
                tempOutput = tempOper.getOutput(0);
                // A failed first detail reply counts a failure and stops the scan of tempOperList.
                // handleMessage later adds the error row for it.
                if (!tempOutput.getFault(0).getCode().equals("0"))
                {
                    failCount += 1;
                	break;
                }
                else
                {
                    Part[] partArr = tempOutput.getPart();
                    String tempSlotId = "";
                    String tempBagTotal = "";
                    boolean secondFlg = false;
                    int partLen = partArr.length;
                    Part part = null;
                    for (int j = 0; j < partLen; j++)
                    {
                        part = partArr[j];
                        String name = part.getName();
                        String value = part.getValue();
                        
                        // bagTotal 1 means the first reply was complete, and a value above 1 asks
                        // for more packets. A value of 0, a negative value or a missing part
                        // leaves secondFlg false. A non-numeric value throws NumberFormatException
                        // up to performBussinessProcess.
                        if (name.equals("bagTotal") && null != value)
                        {
                            if (1 == Integer.parseInt(value))
                            {
                                secondFlg = false;
                                break;
                            }
                            else if (Integer.parseInt(value) > 1)
                            {
                                secondFlg = true;
                                tempBagTotal = value;
                            }
                        }
                        
                        // The slot for the follow-up requests comes from the reply, not from the
                        // board.
                        if (name.equals("slotID") && null != value)
                        {
                            tempSlotId = value;
                        }
                    }
                    
                    if (secondFlg)
                    {
                        // Packet 0 came in the first round, so packets 1 to bagTotal-1 are
                        // requested. Example: bagTotal "3" queues two requests with bagNum "1" and
                        // "2".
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
        }
        return operationList;
    }
    
    /**
     * 处理返回的消息
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, TEBoard board, int index)
    {
        // Builds one report row for the board from the first-round replies in tempOperList. The
        // operationList argument carries second-round replies, used only for multi-packet detail
        // info. The row goes into outputData at the end, but the two user-not-logged-in returns
        // leave it out.
        Operation tempOperation = null;
        Output tempOutput = null;
        StringBuffer strBuf = null;
        String tempSoftVer = "/";
        
        // The row starts with serial number, slot, board name, shelf and presence. The handlers
        // then append version and detail parameters.
        RowParams rowparam = buildRowParams(neid, board, index);
        
        // Only first-round operations are walked here. Second-round replies are read inside
        // handleGetBDInfoCmdSucess.
        int tempLen = tempOperList.size();
        for (int i = 0; i < tempLen; i++)
        {
            tempSoftVer = "/";
            strBuf = new StringBuffer();
            tempOperation = (Operation)tempOperList.get(i);
            tempOutput = (Output)tempOperation.getOutput(0);
            if (tempOperation.getName()
                    .equals("NSCMD_CFG_GET_BD_VER"))
            {
                // handleBdVerParam adds softwareEdition itself. The tempSoftVer local is passed by
                // value and stays "/" here.
                handleBdVerParam(board, tempOperation,
                    tempOutput, rowparam, tempSoftVer);
                // By this point handleBdVerParam has already added an error row for this code. The
                // return leaves userNotLogin unset, so performBussinessProcess moves on to the
                // next board, and this board gets no report row.
                if (tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN))
                {
                    //直接返回该错码
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(Integer
                            .parseInt(USER_NOT_LOGIN)));
                    return;
                }
            }
            else
            {
                if (tempOperation.getName().equals(
                        "NSCMD_CFG_GET_BD_VERINFO"))
                {
                    handleGetbdverinfo(board, tempOperation,
                        tempOutput, rowparam);
                }
                // For SCC boards this runs for every operation other than the software-version
                // one, detail info included, so the SCC version parameters are appended once per
                // such operation.
                if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid,
                        board.getBoardType()))
                {
                    handleSccBoard(board, tempOperation,  rowparam);
                }
                if (tempOperation.getName().equals(get_NSCMD_CFG_GET_BDINFO()))
                {
                    String[] tempDetailArr = { "/", "/", "/" };
                    // Detail reply outcomes: success parses the packets, 38754 counts as answered
                    // with no error row, 37926 sets userNotLogin and returns without adding the
                    // row, and any other code records an error row.
                    if (tempOutput.getFault(0).getCode().equals("0"))
                    {
                        tempDetailArr = handleGetBDInfoCmdSucess(
                            operationList, board, tempOutput, strBuf,
                            tempDetailArr);
                    }
                    else if (tempOutput.getFault(0).getCode().equals(
                            BOARD_CANOT_HANDLE))
                    {
                        //单板不能处理该命令时不生成错误信息
                        this.allFail = false;
                    }
                    else if (tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN))
                    {
                        //用户未登录，直接返回该错码
                        this.userNotLogin = true;
                        this.allSuccess = false;
                        this.outputData.setErrorMessage(TEErrorResourceUtil
                                .getErrorMessage(Integer
                                .parseInt(USER_NOT_LOGIN)));
                        return;
                    }
                    else
                    {
                        this.allSuccess = false;
                        handleErrorData(tempOperation, board);
                    }
                    // Except in the 37926 case, the three detail fields are always added, as "/"
                    // unless parsing filled them.
                    Param param = new Param("boardStyle",tempDetailArr[0]);
                    rowparam.addParam(param);
                    param = new Param("boardBar", tempDetailArr[1]);
                    rowparam.addParam(param);
                    param = new Param("boardMemo", tempDetailArr[2]);
                    rowparam.addParam(param);
                }
            }
        }
        
        if (board.getBoardType() == BDTYPE_PMU) // PMU单板未查询版本和详细信息，各项设为"/"
        {
            Param param = new Param("biosEdition", "/");
            rowparam.addParam(param);

            param = new Param("logicEdition", "/");
            rowparam.addParam(param);

            param = new Param("pcbEdition", "/");
            rowparam.addParam(param);

            param = new Param("boardStyle", "/");
            rowparam.addParam(param);

            param = new Param("boardBar", "/");
            rowparam.addParam(param);

            param = new Param("boardMemo", "/");
            rowparam.addParam(param);
        }
        
        // Added after all the handlers, so any error rows they created come before this row in
        // outputData.
        this.outputData.getBussinessParams().addRowParams(rowparam);
    }
    
    /**
     * Adds an empty serialNum, slotID and boardname, then shelfName only when TEBoardUtil gives a
     * non-empty subrack name. boardStatus is "1" when isAtPosition finds the board among the
     * physical boards, otherwise "0".
     */
    protected RowParams buildRowParams(
			int neid,
			TEBoard board, int index) {
		RowParams rowparam = new RowParams();
		Param param = new Param("serialNum","");
		rowparam.addParam(param);
		param = new Param("slotID",
		String.valueOf(board.getSlotID()));
		rowparam.addParam(param);
		param = new Param("boardname", board.getBoardName());
		rowparam.addParam(param);
		
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID());
		if(subrackName != null && !subrackName.equals(""))
		{
		    param = new Param("shelfName",subrackName);
		    rowparam.addParam(param);
		}

		
		if(isAtPosition(board, this.physicsBoardList))
		{
			param = new Param("boardStatus","1");
		}
		else
		{
			param = new Param("boardStatus","0");
		}
		rowparam.addParam(param);
		return rowparam;
	}
    
    /**
     * 查询BDVersion命令数据处理
     */
    protected void handleBdVerParam(TEBoard board, Operation tempOperation, Output tempOutput, RowParams rowparam, String tempSoftVer)
    {
        // Any success clears allFail, whether or not the version parts are filled. If either part
        // is empty, the version stays "/".
        if (tempOutput.getFault(0).getCode().equals("0"))
        {
            this.allFail = false;
            if (!tempOutput.getPart("softVerHighBit").getValue().equals("")
                    && !tempOutput.getPart("softVerLowBit").getValue().equals(
                            ""))
            {
                String softVerLowBit = tempOutput.getPart("softVerLowBit")
                        .getValue();
                // The low part is padded to two digits unless it is "0". Example: high "5" with
                // low "3" gives "5.03", low "12" gives "5.12", and low "0" gives "5.0".
                if (softVerLowBit.length() < 2 && !softVerLowBit.equals("0"))
                {
                    softVerLowBit = "0" + softVerLowBit;
                }
                tempSoftVer = tempOutput.getPart("softVerHighBit").getValue()
                        + "." + softVerLowBit;
            }
        }
        else
        {
            // 38669 means the board is out of position. That reply restores allSuccess to its
            // earlier value and produces no error row, so an absent board is not counted as a
            // failure.
            boolean prevSuccess = this.allSuccess;
            this.allSuccess = false;
            if (!tempOutput.getFault(0).getCode().equals(BOARD_OUT_POSITION))
            {
                handleErrorData(tempOperation, board);
            }
            else
            {
                this.allSuccess = prevSuccess;
            }
        }
        // softwareEdition is added in every case, as "/" on failure.
        Param param = new Param("softwareEdition"
            , tempSoftVer);
        rowparam.addParam(param);
    }
    
    /**
     * 处理查询版本信息命令的数据
     */
    protected void handleGetbdverinfo(TEBoard board, 
            Operation tempOperation, Output tempOutput, RowParams rowparam)
    {
        
        String[] tempVerStr = { "/", "/", "/", "/" };
        // Success and failure are handled the same way as in handleBdVerParam. bdVersionParse
        // splits the reply's bdVersionStr into BIOS, device, Logic and PCB fields.
        if (tempOutput.getFault(0).getCode().equals("0"))
        {
            this.allFail = false;
            tempVerStr = bdVersionParse(tempOutput.getPart("bdVersionStr")
                    .getValue());
        }
        else
        {
            boolean prevSuccess = this.allSuccess;
            this.allSuccess = false;
            if (!tempOutput.getFault(0).getCode()
                    .equals(BOARD_OUT_POSITION))
            {
                handleErrorData(tempOperation, board);
            }
            else
            {
            	this.allSuccess = prevSuccess;
            }
        }
        Param param = new Param("biosEdition", tempVerStr[0]);
        rowparam.addParam(param);
        // logicEdition prefers the programmable-device list. The line labelled Logic is used only
        // when no device line was found.
        if (!tempVerStr[1].equals("/"))
        {
            param = new Param("logicEdition", tempVerStr[1]);
        }
        else
        {
            param = new Param("logicEdition", tempVerStr[2]);
        }
        rowparam.addParam(param);
        param = new Param( "pcbEdition", tempVerStr[3]);
        rowparam.addParam(param);
    }
    
    /**
     * 处理SCC查询
     */
    protected void handleSccBoard(TEBoard board,
            Operation tempOperation, RowParams rowparam)
    {
        // Fields default to "/" and take the stored SCC versions only when the board is physically
        // present.
        String[] tempVerStr = { "/", "/", "/", "/", "/" };
        
        // Only the NE software-version reply refreshes the stored values, and only while sccFlg is
        // false.
        if (!this.sccFlg
                && tempOperation.getName().equals(
                        "NSCMD_SYS_GET_NESOFT_VER"))
        {
            this.tempSccVerStr = querySccVer(tempOperation);
        }
	    // The stored array is read without being copied or changed here.
	    if(isAtPosition(board, this.physicsBoardList))
		{
        	tempVerStr = this.tempSccVerStr;
		}       
        Param param = new Param("softwareEdition",tempVerStr[0]);
        rowparam.addParam(param);
        param = new Param("biosEdition", tempVerStr[1]);
        rowparam.addParam(param);
        // Same preference as for other boards: device list first, Logic line as fallback.
        if (!tempVerStr[2].equals("/"))
        {
            param = new Param("logicEdition", tempVerStr[2]);
        }
        else
        {
            param = new Param("logicEdition", tempVerStr[3]);
        }
        rowparam.addParam(param);
        param = new Param("pcbEdition", tempVerStr[4]);
        rowparam.addParam(param);
   }
    
    /**
     * Joins the text of packet 0 with the text of every second-round reply for the same slot, in
     * list order, which is bagNum order. Returns the BoardType, BarCode and Description values. If
     * any follow-up packet failed, it returns the passed-in array unchanged.
     */
    protected String[] handleGetBDInfoCmdSucess(
                ArrayList operationList, TEBoard board, Output tempOutput, 
                StringBuffer strBuf, String[] tempDetailArr)
    {
        
    	// Packet text is cut to dataLength characters, or to the bytes received in the platform
    	// charset when the value is shorter.
    	byte[] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
        
        int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
        infoLen = infoByteArr.length >= infoLen ? infoLen : infoByteArr.length;
        
        strBuf.append(new String(infoByteArr, 0, infoLen));
        boolean strFlg = true;
        
        // The follow-up replies belonging to this reply are found by their slotID output part.
        if (1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue()))
        {
            String tempSlotId = tempOutput.getPart("slotID").getValue();
            int outLen = operationList.size();
            for (int j = 0; j < outLen; j++)
            {
                Operation operation = (Operation)operationList.get(j);
                Output output = (Output)operation.getOutput(0);
                if (null != output
                        && null != output.getPart("slotID")
                        && null != output.getPart("slotID").getValue()
                        && output.getPart("slotID").getValue()
                                .equals(tempSlotId))
                {
                    // A failed packet adds an error row and stops the scan. The text collected so
                    // far is then not parsed.
                    if (!output.getFault(0).getCode().equals("0"))
                    {
                        handleErrorData(operation, board);
                        strFlg = false;
                        break;
                    }
                    else
                    {
                        infoByteArr = output.getPart("bdDetailInfo").getValue()
                                .getBytes();
                        infoLen = Integer.parseInt(output.getPart(
                                "dataLength").getValue());
                        // Follow-up packets are cut to exactly dataLength bytes.
                        strBuf.append( new String(infoByteArr, 0, infoLen));
                    }
                }
            }
        }
        // Success clears allFail. A failed follow-up clears allSuccess in addition to its error
        // row.
        if (strFlg)
        {
            this.allFail = false;
            tempDetailArr = handleString(strBuf.toString());
        }
        else
        {
            this.allSuccess = false;
        }
        return tempDetailArr;
    }
    
    
    /**
     * 处理SCC的版本信息
     */
    public String[] querySccVer(Operation tempOperation)
    {
        // Reads the NE software-version reply into five fields: software, BIOS, programmable
        // devices, Logic and PCB. Each output with fault code "0" is scanned in part order, and
        // each verSignal part labels the versionStr parts that follow it.
        Operation operation = tempOperation;
        
        String[] tempVerStr = { "/", "/", "/", "/", "/" };
        Output[] outputArr = operation.getOutput();
        Output output = null;
        int len = outputArr.length;
        for (int i = 0; i < len; i++)
        {
            output = outputArr[i];
            if (output.getFault(0).getCode().equals("0"))
            {
                Part[] partArr = output.getPart();
                String tempSignal = "";
                int partCount = partArr.length;
                Part part = null;
                for (int k = 0; k < partCount; k++)
                {
                    part = partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    // Empty values are skipped before the name checks, so they neither relabel nor
                    // stop the scan.
                    if (value.trim().equals(""))
                    {
                        continue;
                    }
                    else if ("verSignal".equals(name))
                    {
                        // A versionStr that comes before any verSignal meets the empty signal,
                        // matches no branch and is ignored.
                        tempSignal = value;
                        continue;
                    }
                    else if ("versionStr".equals(name))
                    {
                        // NSF1 values go in front and NSF2 values behind, so the result reads
                        // NSF1/NSF2 whatever the reply order. Example: NSF2 "B" then NSF1 "A"
                        // gives "A/B".
                        if ( -1 != tempSignal.indexOf("NSF1"))
                        {
                            if (tempVerStr[0].equals("/"))
                            {
                                tempVerStr[0] = value.trim();
                            }
                            else
                            {
                                tempVerStr[0] = value.trim() + "/"
                                        + tempVerStr[0];
                            }
                        }
                        else if ( -1 != tempSignal.indexOf("NSF2"))
                        {
                            if (!tempVerStr[0].equals("/"))
                            {
                                tempVerStr[0] = tempVerStr[0] + "/"
                                        + value.trim();
                            }
                            else
                            {
                                tempVerStr[0] = value.trim();
                            }
                        }
                        else if (-1 != tempSignal.indexOf("BIOS")
                                && -1 == tempSignal.indexOf("ExtendBIOS"))
                        {
                            // The ExtendBIOS exclusion is needed because that signal also contains
                            // BIOS. Plain BIOS goes in front and extended BIOS behind.
                            if (tempVerStr[1].equals("/"))
                            {
                                tempVerStr[1] = value.trim();
                            }
                            else
                            {
                                tempVerStr[1] = value.trim() + "/"
                                        + tempVerStr[1];
                            }
                        }
                        else if ( -1 != tempSignal.indexOf("ExtendBIOS"))
                        {
                            if (tempVerStr[1].equals("/"))
                            {
                                tempVerStr[1] = value.trim();
                            }
                            else
                            {
                                tempVerStr[1] = tempVerStr[1] + "/"
                                        + value.trim();
                            }
                        }
                        else if ( -1 != tempSignal.indexOf("CPLD")
                                || -1 != tempSignal.indexOf("EPLD")
                                || -1 != tempSignal.indexOf("FPGA")
                                || -1 != tempSignal.indexOf("DSP"))
                        {
                            if (tempVerStr[2].equals("/"))
                            {
                                // The label is the first four characters of the signal, for
                                // example "FPGA1" becomes "FPGA:". A shorter signal is used
                                // whole.
                                tempVerStr[2] = tempSignal.substring(0, Math.min(4, tempSignal.length()))
                                        .trim()
                                        + ":" + value.trim();
                            }
                            else
                            {
                                tempVerStr[2] = tempVerStr[2]
                                        + "/"
                                        + tempSignal.substring(0, Math.min(4, tempSignal.length()))
                                                .trim() + ":"
                                        + value.trim();
                            }
                        }
                        else if ( -1 != tempSignal.indexOf("Logic"))
                        {
                            // Logic and PCB keep the last value seen.
                            tempVerStr[3] = value.trim();
                        }
                        else if ( -1 != tempSignal.indexOf("PCB"))
                        {
                            tempVerStr[4] = value.trim();
                        }
                        continue;
                    }
                    else
                    {
                        // Any other part with a non-empty value ends the scan of this output.
                        break;
                    }
                }
            }
        }
        return tempVerStr;
    }
    
    /**
     * 解析单板版本字符串
     */
    public String[] bdVersionParse(String versionStr)
    {
        // Parses CRLF-separated "label:value" lines into BIOS, programmable-device, Logic and PCB
        // fields, each "/" when absent. Lines without a colon or with a blank value are skipped.
        // The checks are separate ifs, so one line can feed more than one field.
        String[] tempBdVerNeededArr = { "/", "/", "/", "/" };
        
        String[] tempBdVerAllArr = versionStr.split("\r\n");
        
        int arrLen = tempBdVerAllArr.length;
        for (int i = 0; i < arrLen; i++)
        {
            // split(":") cuts at every colon and only the second piece is used, so a value is kept
            // only up to its own first colon. Example: "PCB Version:A:B" gives "A".
            String[] tempVerArr = tempBdVerAllArr[i].split(":");
            if (tempVerArr.length >= 2 && !tempVerArr[1].trim().equals(""))
            {
                // The label must equal this literal ignoring case, inner and trailing spaces
                // included. Its value goes in front of any ExtBIOS value, which is appended
                // behind.
                if (tempVerArr[0].equalsIgnoreCase("BIOS     Version ")
                        && -1 == tempVerArr[0].indexOf("ExtBIOS"))
                {
                    if (tempBdVerNeededArr[0].equals("/"))
                    {
                        tempBdVerNeededArr[0] = tempVerArr[1].trim();
                    }
                    else
                    {
                        tempBdVerNeededArr[0] = tempVerArr[1].trim()
                                + "/" + tempBdVerNeededArr[0];
                    }
                }
                if ( -1 != tempVerArr[0].indexOf("ExtBIOS"))
                {
                    if (tempBdVerNeededArr[0].equals("/"))
                    {
                        tempBdVerNeededArr[0] = tempVerArr[1].trim();
                    }
                    else
                    {
                        tempBdVerNeededArr[0] = tempBdVerNeededArr[0]
                                + "/" + tempVerArr[1].trim();
                    }
                }
                // Each device line adds its first four label characters and the value. Example:
                // "FPGA Version:100" then "CPLD Version:2" gives "FPGA:100/CPLD:2".
                if ( -1 != tempVerArr[0].indexOf("CPLD")
                        || -1 != tempVerArr[0].indexOf("EPLD")
                        || -1 != tempVerArr[0].indexOf("FPGA")
                        || -1 != tempVerArr[0].indexOf("DSP"))
                {
                    if (!tempBdVerNeededArr[1].equals("/"))
                    {
                        tempBdVerNeededArr[1] = tempBdVerNeededArr[1] + "/"
                                + tempVerArr[0].substring(0, 4).trim() + ":"
                                + tempVerArr[1].trim();
                    }
                    else
                    {
                        tempBdVerNeededArr[1] = tempVerArr[0].substring(0, 4)
                                + ":" + tempVerArr[1].trim();
                    }
                }
                if ( -1 != tempVerArr[0].indexOf("Logic"))
                {
                    // The first Logic line wins, and later ones are ignored.
                    if ("/".equals(tempBdVerNeededArr[2]))
                    {
                        tempBdVerNeededArr[2] = tempVerArr[1].trim();
                    }
                }
                // PCB is matched in any case, and the last match wins.
                if ( -1 != tempVerArr[0].toUpperCase().indexOf("PCB"))
                {
                    tempBdVerNeededArr[3] = tempVerArr[1].trim();
                }
            }
        }
        return tempBdVerNeededArr;
    }
    
    /**
     * True only when the list holds a board with both the same slot ID and the same board type. A
     * null or empty list gives false.
     */
    public boolean isAtPosition(TEBoard board, Vector physicsBoardList )
    {
    	boolean atPositionFlg = false;
    	int phyListLen = 0;
    	TEBoard tempPhyBoard = null;
    	if ( null != physicsBoardList 
    			&& !physicsBoardList.isEmpty())
    	{
    		phyListLen = physicsBoardList.size();
    		for ( int i = 0 ; i < phyListLen ; i ++)
    		{
    			tempPhyBoard = (TEBoard)physicsBoardList.get(i);
    			if ((board.getSlotID() == tempPhyBoard.getSlotID()) 
    				&& (board.getBoardType() == tempPhyBoard.getBoardType()))
    			{
    				atPositionFlg = true;
    				break;
    			}
    		}    
	    	if (!atPositionFlg)
	    	{
	    		return false;
	    	}
    	}
    	else
    	{
    		return false;
    	}
		return true;
    }
  
    /**
     * 错误处理
     */
    public void handleErrorData(Operation tempOper, TEBoard board)
    {
        // Adds a separate row holding only a RowErrors entry for a failed reply. The entry holds
        // the first output's fault code and its resource text, the NE, the slot sent in the
        // request, the board name, and an attrid naming the query. The code is parsed as an int,
        // so a non-numeric fault code throws.
        String errorCode = "";
        errorCode = tempOper.getOutput(0).getFault(0).getCode();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neid", String
            .valueOf(this.neid));
        rowError.addParam(errorparam);
        errorparam = new Param("nename", ne
            .getNEName());
        rowError.addParam(errorparam); 
        // The slot is read from the request's Input rather than from the reply.
        String slotID = tempOper.getInput().getPartValue(
                "slotID");
        errorparam = new Param("slotID",slotID);
        rowError.addParam(errorparam); 
        errorparam = new Param("boardname",board.getBoardName());
        rowError.addParam(errorparam);
        // Any operation name not listed, such as detail info, is tagged detailinfo.
        if (tempOper.getName().equals(
                "NSCMD_CFG_GET_BD_VER"))
        {
            errorparam = new Param("attrid","softwarever");
            rowError.addParam(errorparam);
        }
        else if (tempOper.getName().equals(
                "NSCMD_CFG_GET_BD_VERINFO"))
        {
            errorparam = new Param("attrid","hardwarever");
            rowError.addParam(errorparam);
        }
        else if (tempOper.getName().equals(
                "NSCMD_SYS_GET_NESOFT_VER"))
        {
            errorparam = new Param("attrid","sccver");
            rowError.addParam(errorparam);
        }
        else
        {
            errorparam = new Param("attrid","detailinfo");
            rowError.addParam(errorparam);
        }
        // Each failure gets a row of its own, which is why the logging step in
        // performBussinessProcess looks for slot and board name inside RowErrors.
        RowParams rowparams = new RowParams();
        rowparams.addRowErrors(rowError);
        this.outputData.getBussinessParams().addRowParams(rowparams);
    }
    
    /**
     * 对获得的详细信息进行处理
     */
    public String[] handleString(String infoString)
    {
        // Extracts BoardType, BarCode and Description from CRLF-separated "key=value" lines,
        // skipping empty lines and lines starting with "/$". Keys match by prefix, later lines
        // overwrite earlier ones, and only the text between the first and second "=" is kept.
        // Example: "BarCode=X1=Y" gives "X1".
        String[] infoStrArr = infoString.split("\r\n");
        String[] tempStrArr = { "/", "/", "/" };
        String tempInfoStr = "";
        for (int i = 0; i < infoStrArr.length; i++)
        {
            tempInfoStr = infoStrArr[i];
            if ("".equals(tempInfoStr))
            {
                continue;
            }
            else if (tempInfoStr.startsWith("/$"))
            {
                continue;
            }
            if (tempInfoStr.startsWith("BoardType")
                    && tempInfoStr.split("=").length > 1)
            {
                tempStrArr[0] = tempInfoStr.split("=")[1];
            }
            if (tempInfoStr.startsWith("BarCode")
                    && tempInfoStr.split("=").length > 1)
            {
                tempStrArr[1] = tempInfoStr.split("=")[1];
            }
            if (tempInfoStr.startsWith("Description")
                    && tempInfoStr.split("=").length > 1)
            {
                tempStrArr[2] = tempInfoStr.split("=")[1];
            }
        }
        return tempStrArr;
    }
    
    /**
     * 第一次查询时返回的数据
     */
    public void handleFirstQuery(int slotID, int result, TEBoard board)
    {	 	  
        // Builds the row for a board whose first send failed. The row holds the slot, an optional
        // shelf, presence, "/" for all version and detail fields, and the board name, with the
        // send result attached as its error. Unlike buildRowParams, it adds no serialNum
        // parameter.
        RowParams rowparam = new RowParams();
        
        Param param = null;
        
        param = new Param("slotID", ""+slotID);
        rowparam.addParam(param);
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID);
        if(subrackName != null && !subrackName.equals(""))
        {
            param = new Param("shelfName",subrackName);
            rowparam.addParam(param);
        }
          
        if(isAtPosition(board, this.physicsBoardList))
        {
        	param = new Param("boardStatus","1");
        }
        else
        {
        	param = new Param("boardStatus","0");
        }
        rowparam.addParam(param);
        
        String value = "/";
        param = new Param("boardStyle",value);
        rowparam.addParam(param);
        param = new Param("boardBar",value);
        rowparam.addParam(param);
        
        param = new Param("softwareEdition",value);
        rowparam.addParam(param);      
        param = new Param("biosEdition",value);
        rowparam.addParam(param); 
        param = new Param("logicEdition",value);
        rowparam.addParam(param); 
        param = new Param("pcbEdition",value);
        rowparam.addParam(param); 
        param = new Param("boardMemo", value);
        rowparam.addParam(param);
        value = board.getBoardName();
        param = new Param("boardname",value);
        rowparam.addParam(param);
        
        // The error is attached to this same row, not to a separate one as the reply handler does.
        handleErrorData(slotID, result, rowparam,value);
        
        this.outputData.getBussinessParams().addRowParams(rowparam);
        return;
    }
    
    /**
     * The send result becomes the error code along with its resource text. The slot is shown as
     * "subrack-slot" when a subrack name exists, otherwise as the raw slot number, and attrid is
     * boardinfo.
     */
    private void handleErrorData(int slotID, int result, RowParams rowparams, String boardname)
    {
    	String errorCode = "" + result;
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neid", String
            .valueOf(this.neid));
        rowError.addParam(errorparam);
        errorparam = new Param("nename", this.neName);
        rowError.addParam(errorparam);
    
        String slotIDs = slotID + "";
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        if(subrackName != null && !subrackName.equals(""))
        {
            slotIDs = subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, 
                        slotID);
        }
        errorparam = new Param("slotID",slotIDs);
        rowError.addParam(errorparam); 
        errorparam = new Param("boardname",boardname);
        rowError.addParam(errorparam);
        
        errorparam = new Param("attrid","boardinfo");
        rowError.addParam(errorparam);
        
        rowparams.addRowErrors(rowError);
    }
    
    /**
     * 写查询日志
     * 
     * @param neid 网元ID
     * @param subfunc 子功能
     * @param data 数据
     * @param user 用户名
     * @param ipAddress IP地址
     */
    public void writeQueryLog(int neid, SubFunc subfunc, Datainterface data,
            String user, String ipAddress)
    {
        try
        {
            // Writes one log record per row of data. An overall code of 0 gives result 0, and a
            // code other than 0, 1 or 2 gives result 2 with that code. Codes 1 and 2 take each
            // row's outcome from the inherited getOperResult, checked against the last row. Any
            // exception is logged and dropped.
            int errorCode = Integer.parseInt( data.getErrorMessage().getErrorcode());
            TELogInfo loginfo = null;
            ArrayList loginfoList = new ArrayList();
            int userID = 0;
            // The user string is used as a numeric user ID only in integration status. Otherwise,
            // or when it does not parse, the ID is 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                    .getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }
            
            // 获取网元
            TENE queriedNe = TENEListMgr.getInstance().getNE(neid);
            
            // 设置操作对象
            String operObj = "";
            // Falls back to the NE id as text when the NE list has no entry for it.
            if (null == queriedNe)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = queriedNe.getNEName();
            }
            
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
            int len = data.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                loginfo = new TELogInfo();
                rowparams = data.getBussinessParams().getRowParams(i);
                
                // 设置日志描述
                loginfo.setOperateDesc(getQueryDetailStr(rowparams));
                
                // 设置结果标志和错误码
                if (errorCode != 0 && errorCode != 2 && errorCode != 1)
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (0 == errorCode)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else
                {
                    // The last row serves as the error row. With the single-row data built in
                    // performBussinessProcess, it is the same row.
                    int outputRowCount = data.getBussinessParams()
                            .getRowParamsCount();
                    errorRowParams = data.getBussinessParams().getRowParams(
                            outputRowCount - 1);
                    tmpErrorCode = getOperResult(rowparams, errorRowParams);
                    if (tmpErrorCode != 0)
                    {
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(tmpErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(
                            tmpErrorCode));
                }
                loginfoList.add(loginfo);
                loginfo = null;
            }
            // Fields common to all records are set in a second pass, and then each record is
            // written.
            int size = loginfoList.size();
            for (int logIndex = 0; logIndex < size; logIndex++)
            {
                loginfo = (TELogInfo)loginfoList.get(logIndex);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance()
                        .getSysUser());
                loginfo.setOperateName( subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog( (TELogInfo)loginfoList.get(logIndex));
            }
            
        }
        catch (Exception e)
        {
        	TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
            return;
        }
    }
    
    
    /**
     * 组装查询日志描述中指定的单板地址+单板类型，格式为 neName-boardName-slotID
     * 
     * @param rowparams 参数
     * @return String 指定的单板地址+单板类型
     */
    public String getQueryDetailStr(RowParams rowparams)
    {
        // Reads the localized "BOARD" text from funcdesres_<language>.ini under the resource
        // profile path, then appends ":" and the row's boardMap value. The row must carry a
        // boardMap parameter, as the rows built in performBussinessProcess do.
        StringBuffer filePath = new StringBuffer(
                TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("funcdesres_");
        filePath.append(TESysManagerBean.getInstance().getlanguage());
        filePath.append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
        StringBuffer detailStr = new StringBuffer();
        detailStr.append(res.getString("BOARD"));
        detailStr.append(":").append(rowparams.getParam("boardMap").getValue());
        return detailStr.toString();
    }

    /**
     * Always true, so every return path in performBussinessProcess that checks it writes a log.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
    /**
     * Name of the detail-info command as matched in getSecondOperation and handleMessage.
     * getOperation builds the first-round request under the literal name.
     */
    protected String get_NSCMD_CFG_GET_BDINFO() {
        return "NSCMD_CFG_GET_BDINFO";
    }
}
