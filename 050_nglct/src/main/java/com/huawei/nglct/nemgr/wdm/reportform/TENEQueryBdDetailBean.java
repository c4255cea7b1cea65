/*
 * Queries detailed information for each board of one network element and turns the replies into
 * report rows. performBussinessProcess walks the sorted board clones plus one extra slot-0 pass.
 * For each pass it sends a first query for packet 0 (getOperation), and that reply's bagTotal
 * decides which follow-up requests getSecondOperation builds. handleMessage then joins the packet
 * texts, cleans them with handleString and adds rows, while handleFirstQuery adds an error row
 * when a send fails. tempOperList, the counters and the login flag are instance fields shared by
 * these calls, so getSecondOperation and handleMessage must run only after tempOperList holds the
 * current board's first query.
 */
package com.huawei.nglct.nemgr.wdm.reportform;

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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 查询网元上单板详细信息
 */
public class TENEQueryBdDetailBean extends TENEExplorerBean
{
    /**
     * Fault code that handleMessage rewrites to "0", like the five numeric codes listed beside it,
     * so the board gets a normal row with no row error.
     */
    private static final String BOARD_CANOT_HANDLE = "38754";

    /**
     * Used both as the error for a logged-out NE before any command is sent and as the fault code
     * that stops handleMessage; it is parsed to int for the message lookup.
     */
    private static final String USER_NOT_LOGIN = "37926";

    /**
     * Command sent for the extra slot-0 pass; getOperation and getSecondOperation never set a
     * slotID on it.
     */
    private static final int GET_ELABEL_CMDID = 24594;

    /**
     * Command sent for each real board slot, with its slotID and bagNum input parts filled.
     */
    private static final int NSCMD_CFG_GET_BDINFO_EX = 24716;

    /**
     * Clones of the NE's boards, appended and then sorted; in the main loop the index equal to its
     * size stands for the extra slot-0 pass.
     */
    private ArrayList logicBoardList = new ArrayList();
    
    /**
     * First-query operations of the board being handled, shallow-copied from operationList after
     * the first send and read by getSecondOperation and handleMessage.
     */
    private ArrayList tempOperList = new ArrayList();
    
    /**
     * NE name copied into every row error and into each row's nename param.
     */
    private String neName = "";
    
    /**
     * Raised by successful first queries, successful second sends and matched follow-up packets;
     * only whether it stays zero is read, choosing between result messages 2 and 0.
     */
    private int succCount = 0;
    
    /**
     * Counted alongside succCount for each failed query, send or packet.
     */
    private int failCount =0;
    
    /**
     * Set by handleMessage when a reply carries USER_NOT_LOGIN; the main loop then returns at
     * once, skipping the remaining boards, the nename filling and the operation log.
     */
    private boolean userNotLogin = false;
    
    /**
     * Runs the whole query for one NE and returns the filled output, or null when any exception is
     * thrown inside, since the catch below only logs it.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // 输出数据对象
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // A log status of 0 means no command is sent; only the USER_NOT_LOGIN error message is
            // returned.
            if(ne.getLogStatus() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer
                        .parseInt(USER_NOT_LOGIN)));
                return outputData;
            }
            
            neName = ne.getNEName();
            
            // 获得网元单板列表
            int len = ne.getBoardList().size();
            for (int i = 0; i < len; i++){
                logicBoardList.add(((TEBoard)ne.getBoardList().get(i)).clone());
            }
            // An NE with no boards gets result message 0 and no rows.
            if (logicBoardList == null||logicBoardList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // Collections.sort needs TEBoard to be Comparable; the sorted order is the order in
            // which rows are added.
            Collections.sort(logicBoardList);
            
            //循环发送命令
            int count = logicBoardList.size()+1;
            int result = 0;
            // One pass more than there are boards: 4 boards give passes 0 to 4, and pass 4 uses
            // slot 0 with the name "Other".
            for (int i = 0; i < count; i++)
            {
                int slotID = 0;
                String boardname = "Other";
                if(i != logicBoardList.size())
                {
                    TEBoard board = (TEBoard) logicBoardList.get(i);
                    slotID = board.getSlotID();
                    boardname = board.getBoardName();
                }
                else
                {
                    // Slot 0 makes getOperation choose GET_ELABEL_CMDID instead of
                    // NSCMD_CFG_GET_BDINFO_EX.
                    slotID = 0;
                }
                
                //第一次发命令
                operationList = getOperation(neid, subFunc, inputData,
                        memeryData,slotID);
                
                
                // A result of 0 counts as a successful send; the replies are then read from the
                // same operation objects.
                result = this.sendMessage(neid, operationList,300);
                
                if (result == 0)
                {
                    if(null != operationList && 0 != operationList.size())
                    {
                        // The first-query operations are kept in tempOperList before operationList
                        // is cleared and replaced, because getSecondOperation and handleMessage
                        // read packet 0 from there; the shallow clone keeps the entries when the
                        // original list is cleared.
                        tempOperList = (ArrayList) operationList.clone();
                        operationList.clear();
                        //第二次发命令
                        operationList = getSecondOperation(neid, subFunc, inputData,
                            memeryData);
                        // An empty list means the first query failed or needs no more packets, so
                        // no second send is made and handleMessage joins nothing for this board.
                        if(null != operationList && operationList.size() > 0)
                        {
                            // The timeout grows with the request count: 3 follow-up requests give
                            // 3 * 30 + 180 = 270.
                            int timeout= operationList.size() * 30 + 180;
                            
                            result = this.sendMessage(neid, operationList,timeout);
                            
                            // A failed second send adds an error row built from the send result
                            // and skips handleMessage, so this board's packet-0 reply never
                            // becomes a row.
                            if (result != 0)
                            {
                                failCount++;
                                handleFirstQuery(slotID, result, boardname);
                                continue;
                            }
                            else
                            {
                                succCount++;
                            }
                        }
                        // 处理操作结果
                        handleMessage(neid, operationList, boardname);
                        //判断是否已退出登录
                        if(true == userNotLogin)
                        {
                            // Returns without filling nename and without writing the operation log
                            // below.
                            return outputData;
                        }
                    }
                }
                else
                {
                    failCount++;
                    // A failed first send still yields a row, with empty data fields and the send
                    // result as its row error.
                    handleFirstQuery(slotID, result, boardname);
                }
            }
            
            //判断命令发送结果
            if(0 == succCount)
            {
                // Error 2 only when nothing succeeded at all; a single success anywhere gives 0
                // even if other boards failed.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams rowparams = null;
            Param param = null;
            int rowparamsLen = bussinessParams.getRowParamsCount();
            for (int i = 0; i < rowparamsLen; i++){
                rowparams = bussinessParams.getRowParams(i);
                
                // Every row, error rows included, gets the NE name; the nename param is added
                // first when the row lacks it.
                if(null == rowparams.getParam("nename"))
                {
                    param = new Param("nename", "");
                    rowparams.addParam(param);
                }
                rowparams.getParam("nename").setValue(neName);
            }
            if (this.isNeedOperationlog())
                this.writeLog(neid, subfunc, inputData, user, ipAddress,
                        outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, such as a non-numeric bagTotal, dataLength or fault code, ends the
            // whole query with null instead of partial output.
            return null;
        }
        return outputData;
    }

    /**
     * 获得操作
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param slotID
     * @return
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, int slotID)
    {
        // Replaces the inherited operationList field as well as returning it, so the caller and
        // the field hold the same single-entry list.
        operationList = new ArrayList();
        Operation operation = null;
        
        Input input = null;
        if (slotID != 0)
        {
            operation = TECreateObjectFactory.getOperation(neid,
                    NSCMD_CFG_GET_BDINFO_EX);
        }
        else
        {
            operation = TECreateObjectFactory.getOperation(neid,
                    GET_ELABEL_CMDID);
        }

        input = operation.getInput();
        Part part = null;
        if (slotID != 0)
        {
            part = input.getPart("slotID");
            part.setValue(Integer.valueOf(slotID).toString());
        }
        // bagNum 0 asks for the first packet; its reply's bagTotal decides how many follow-ups
        // getSecondOperation builds.
        part = input.getPart("bagNum");
        part.setValue("0");
        operationList.add(operation.clone());
        return operationList;
    }
    
    /**
     * 获得第二次操作
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @return
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // Also reassigns the inherited operationList field, which the caller then sends.
        operationList = new ArrayList();
        Operation operation = null;
        
        Input input = null;
        Operation tempOper = null;
        Output tempOutput = null;
        // Reads tempOperList, so it must run after the first send and the copy into tempOperList.
        int len = tempOperList.size();
        for(int i = 0; i < len; i++)
        {
            tempOper = (Operation)tempOperList.get(i);
            tempOutput = tempOper.getOutput(0);
            // A reply with a non-zero fault code gets no follow-ups.
            if(!tempOutput.getFault(0).getCode().equals("0"))
            {
                failCount++;
                continue;
            }
            
            succCount++;
            String tempSlotId ="";
            String tempBagTotal ="";
            boolean secondFlg = false;
            if(null != tempOutput.getPart("bagTotal"))
            {
                // bagTotal "0" or a negative value means no follow-ups, and a missing part leaves
                // secondFlg false; a non-numeric value throws NumberFormatException to the
                // caller's catch.
                if(tempOutput.getPartValue("bagTotal").equals("0"))
                {
                    secondFlg = false;
                }
                else if(Integer.parseInt(tempOutput.getPartValue("bagTotal")) > 0)
                {
                    secondFlg = true;
                    tempBagTotal = tempOutput.getPartValue("bagTotal");
                }
            }
            
            if(null != tempOutput.getPartValue("slotID"))
            {
                tempSlotId = tempOutput.getPartValue("slotID");
            }
            
            if(secondFlg)
            {
                int m = Integer.parseInt(tempBagTotal);
                // Packet 0 already came with the first query, so bagNum 1 to bagTotal - 1 are
                // requested: bagTotal 3 yields two operations with bagNum 1 and 2, and bagTotal 1
                // yields none.
                for(int j = 0; j < m - 1; j++)
                {
                   // Each follow-up repeats the first query's command; only
                   // NSCMD_CFG_GET_BDINFO_EX carries the slotID, which handleMessage uses to match
                   // its packets to the board.
                   if(tempOper.getCmdid() == NSCMD_CFG_GET_BDINFO_EX)
                   {
                       operation = TECreateObjectFactory.getOperation(neid,
                               NSCMD_CFG_GET_BDINFO_EX);
                       input = operation.getInput();
                       input.setPartValue("slotID", tempSlotId);
                   }
                   else{
                       operation = TECreateObjectFactory.getOperation(neid,
                               GET_ELABEL_CMDID);
                       input = operation.getInput();
                   }
                    
                    input.setPartValue("bagNum", Integer.valueOf(j+1).toString());
                    operationList.add(operation.clone());
                }
            }
        }
        return operationList;
    }
    
    /**
     * 第一次发命令后，若返回值非0，则填写页面对应单板的值
     * @param slotID
     * @param result
     * @param boardname
     */
    private void handleFirstQuery(int slotID, int result, String boardname)
    {
        // Uses the same param names as the rows built in handleMessage, but the raw slot number
        // instead of the subrack-slot form and empty data fields.
        RowParams rowparam = new RowParams();
        Param param = null;
        param = new Param("slotID", "" + slotID);
        rowparam.addParam(param);
        
        String value = "";
        param = new Param("bagTotal", value);
        rowparam.addParam(param);
        
        param = new Param("bagNum", value);
        rowparam.addParam(param);
        
        param = new Param("dataLength", value);
        rowparam.addParam(param);
        
        param = new Param("bdDetailInfo", value);
        rowparam.addParam(param);
        
        value = boardname;
        param = new Param("boardname", value);
        rowparam.addParam(param);
        
        // The row error gets the send result as its error code and the subrack-slot form of the
        // slot.
        handleErrorData(slotID, result, rowparam, boardname);
        outputData.getBussinessParams().addRowParams(rowparam);
        
    }
    
    /**
     * 拼接各包查询结果并填写输出行
     * 
     * @param neid
     * @param operationList
     * @param boardname
     */
    public void handleMessage(int neid, ArrayList operationList,
            String boardname)
    {
        Operation tempOperation = null;
        Operation operation = null;
        
        Output tempOutput = null;
        Output output = null;
        
        StringBuffer strBuf = null;
        String tempSlotId = "";
        boolean strFlg = false;
        boolean getElabelFlg = false;
        
        // First pass: for each first-query operation, join its packet text with the matching
        // follow-up packets and normalise fault codes and slotID parts; the second pass below
        // turns each operation into an output row.
        int tempLen = tempOperList.size();
        for (int i = 0; i < tempLen; i++)
        {
            strFlg = false;
            strBuf = new StringBuffer();
            tempOperation = (Operation)tempOperList.get(i);
            
            tempOutput = tempOperation.getOutput(0);
            
            // A GET_ELABEL_CMDID first query matches its follow-ups by command rather than by
            // slotID.
            if(tempOperation.getCmdid() == GET_ELABEL_CMDID)
            {
                getElabelFlg = true;
            }
            else
            {
                getElabelFlg = false;
            }
            
            String faultCode = tempOutput.getFault(0).getCode();
            
            if (faultCode.equals("0"))
            {
                // 判断是否要拼结果
                if(null != tempOutput.getPart("bagTotal") && 1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue()))
                {
                    // Joining runs for any bagTotal except 1, including 0; a reply with bagTotal 0
                    // has no follow-ups, so strFlg stays false and its data is left as it was.
                    if(!getElabelFlg)
                    {
                        tempSlotId = tempOutput.getPart("slotID").getValue();
                    }
                    else
                    {
                        // The "0" placeholder is used only in the slotID comparison below, since
                        // these packets already match by command.
                        tempSlotId ="0";
                    }
                    
                    // Only the first dataLength bytes of bdDetailInfo, in the platform default
                    // encoding, are kept; a dataLength above that byte count throws, which ends
                    // the whole query with null.
                    byte [] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
                    int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
                    
                    strBuf.append(new String(infoByteArr, 0, infoLen));
                    
                    int outLen = operationList.size();
                    for(int j = 0; j < outLen; j++)
                    {
                        operation = (Operation) operationList.get(j);
                         output = operation.getOutput(0);
                        // A follow-up belongs to this board when both it and the first query are
                        // GET_ELABEL_CMDID, or when its reply's slotID equals the board's slot;
                        // operationList holds only this board's follow-ups, because
                        // getSecondOperation built it from this board's first query.
                        if((getElabelFlg && operation.getCmdid() == GET_ELABEL_CMDID) 
                                || (null != output && null != output.getPart("slotID") 
                                && null != output.getPart("slotID").getValue() &&
                                output.getPart("slotID").getValue().equals(tempSlotId)))
                        {
                            // One failed packet clears strFlg and stops the joining, so the board
                            // keeps only its packet-0 text rather than a partial join.
                            if(!output.getFault(0).getCode().equals("0"))
                            {
                                failCount++;
                                strFlg = false;
                                break;
                            }
                            succCount++;
                            String bdDetailinfo = output.getPart("bdDetailInfo").getValue();
                            infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                            
                            // Each follow-up packet is cut to its own dataLength in the same way
                            // before it is appended.
                            strBuf.append(new String(bdDetailinfo.getBytes(), 0, infoLen));
                            
                            strFlg = true;
                        }
                    }
                    if(strFlg)
                    {
                        // The joined text replaces packet 0's bdDetailInfo after passing through
                        // handleString; the second pass applies handleString to it again.
                        tempOutput.getPart("bdDetailInfo").setValue(
                          handleString(strBuf.toString()));
                    }
                }
            }
            else
            if (!(faultCode.equals(BOARD_CANOT_HANDLE)
                    || (faultCode.equals(String.valueOf(45937))
                            || faultCode.equals(String.valueOf(45936))
                            || faultCode.equals(String.valueOf(45965))
                            || faultCode.equals(String.valueOf(45898))
                            || faultCode.equals(String.valueOf(36994)))))
            {
                // 对于替代码无法识别则报告无此功能码错误
                if(tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN))
                {
                    // Stops at the first logged-out reply, leaving any later first-query
                    // operations unprocessed and adding no rows; the main loop sees userNotLogin
                    // and returns.
                    failCount++;
                    //用户已退出登录，不继续执行。
                    userNotLogin = true;
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(
                                    Integer.parseInt(USER_NOT_LOGIN)));
                    return;
                }
                    
                failCount++;
                // Other unlisted fault codes count as failures; the reply's slotID is overwritten
                // with the request's slotID, or a slotID part "0" is added when the reply lacks
                // one, so the second pass can still place the row.
                if(null != tempOutput.getPart("slotID"))
                {
                    tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                }
                else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput.addPart(part);
                }
            }
            else
            {
                // 对于替代码的设置错误码为成功并置入后面单板的值
                tempOutput.getFault(0).setCode("0");
                // Because the fault code is reset to "0", the second pass attaches no row error
                // for BOARD_CANOT_HANDLE and the five listed codes.
                succCount++;
                if(null != tempOutput.getPart("slotID"))
                {
                    tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                }
                else
                {
                    Part part = new Part();
                    part.setName("slotID");
                    part.setValue("0");
                    tempOutput.addPart(part);
                }
            }
            
        }
        
        Operation resultOperation = null;
        Output resultOutput = null;
        Part[] partArr = null;
        RowParams rowparam = null;
        Param param = null;
        
        Part part = null;
        String value = null;
        String slotID = "0";
        String subrackName = "";
        // Second pass: one row for each first-query operation, in tempOperList order.
        int len = tempOperList.size();
        
        for (int i = 0; i < len; i++)
        {
            resultOperation = (Operation) tempOperList.get(i);
            resultOutput = resultOperation.getOutput(0);
            partArr = resultOutput.getPart();
            rowparam = new RowParams();
            
            part = Definitions.getParam(partArr, "slotID");
            slotID = "0";
            // A slotID part is shown as subrack-slot when TEBoardUtil gives a non-empty subrack
            // name, so a name "A" and a slot lookup of 3 give "A-3"; otherwise the raw value
            // stays, and a missing part gives "0".
            if (null != part)
            {
                slotID = part.getValue();
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer
                        .parseInt(slotID));
                if (subrackName != null && !subrackName.equals(""))
                {
                    slotID = subrackName
                            + "-"
                            + TEBoardUtil.getSlotIDFromSlot(neid, Integer
                                    .parseInt(slotID));
                }
            }
            param = new Param("slotID", slotID);
            rowparam.addParam(param);

            part = Definitions.getParam(partArr, "bagTotal");
            value = null;
            // bagTotal, bagNum and dataLength become row params only when the reply has those
            // parts, with null values turned into empty strings.
            if (part != null)
            {
                value = part.getValue();
                if (null == value)
                    value = "";
                param = new Param("bagTotal", value);
                rowparam.addParam(param);
            }
            
            part = Definitions.getParam(partArr, "bagNum");
            if (part != null)
            {
                value = part.getValue();
                if (null == value)
                    value = "";
                param = new Param("bagNum", value);
                rowparam.addParam(param);
            }
            
            part = Definitions.getParam(partArr, "dataLength");
            if (part != null)
            {
                value = part.getValue();
                if (null == value)
                    value = "";
                param = new Param("dataLength", value);
                rowparam.addParam(param);
            }
            
            part = Definitions.getParam(partArr, "bdDetailInfo");
            if (part != null)
            {
                value = part.getValue();
                if (null == value)
                    value = "";
                // bdDetailInfo goes through handleString first, then through the two
                // IOStreamConvertor steps in the order written.
                param = new Param("bdDetailInfo", IOStreamConvertor.removeSpecialStr(IOStreamConvertor.replaceSpecialStr(handleString(value))));
                
                rowparam.addParam(param);
            }
            
            // boardname is always added; every row built in this call carries the name the caller
            // passed.
            value = boardname;
            param = new Param("boardname", value);
            rowparam.addParam(param);

            // A row error is added only for a non-zero fault code that is left after the first
            // pass.
            if (!resultOutput.getFault(0).getCode().equals("0"))
            {
                handleErrorData(resultOperation, rowparam, boardname);
            }

            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }
    
    /**
     * 将[]前无关字符，拼装到一起处理
     * @param infoString
     * @return
     */
    public String handleString(String infoString)
    {
        // Splits on CRLF only, so text that uses bare LF stays a single line.
        String[] infoStrArray = infoString.split("\r\n");
        StringBuffer tempStrBuf = new StringBuffer();
        String tempInfoStr = "";
        
        int len = infoStrArray.length;
        for (int i = 0; i < len; i++)
        {
            tempInfoStr = infoStrArray[i].trim();
            // Blank lines and lines starting with "/$" are dropped.
            if (tempInfoStr.equals("") || tempInfoStr.startsWith("/$"))
            {
                continue;
            }
            if (tempInfoStr.startsWith("["))
            {
                // Every kept line is trimmed and ends with ";".
                tempStrBuf.append(tempInfoStr).append(";");
            }
            else if (tempInfoStr.startsWith("/c"))
            {
                // "/c" lines are kept without their two prefix characters only when the system
                // language is "zh", and "/e" lines only when it is "en"; any other language drops
                // both kinds.
                if (TESysManagerBean.getInstance().getlanguage().equals("zh"))
                {
                    tempStrBuf.append(tempInfoStr.substring(2)).append(";");
                }
            }
            else if (tempInfoStr.startsWith("/e"))
            {
                if (TESysManagerBean.getInstance().getlanguage().equals("en"))
                {
                    tempStrBuf.append(tempInfoStr.substring(2)).append(";");
                }
            }
            else
            {
                tempStrBuf.append(tempInfoStr).append(";");
            }

        }
        // For "[A]\r\n/cB\r\n/eC" under "en" the result is "[A];C;".
        return tempStrBuf.toString();
    }
    
    /**
     * 根据操作返回的错误码填写行错误信息
     * 
     * @param tempOper
     * @param rowparams
     * @param boardname
     */
    private void handleErrorData(Operation tempOper, RowParams rowparams,
            String boardname)
    {
        String errorCode = "";

        // The fault code is stored as it is but must be numeric, because it is parsed for the
        // message lookup.
        errorCode = tempOper.getOutput(0).getFault(0).getCode();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param param = null;

        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);

        param = new Param("neid", String.valueOf(neid));
        rowError.addParam(param);
        param = new Param("nename", neName);
        rowError.addParam(param);

        // The slot comes from the request input, not from the reply; a missing slotID part gives
        // "0".
        String slotID = tempOper.getInput().getPartValue("slotID");
        String subrackName = "";

        if (null == slotID)
        {
            slotID = "0";
        }
        else
        {
            // Any slot that is present is converted, giving "subrack-slot" or just the looked-up
            // slot number when no subrack name is found.
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer
                    .parseInt(slotID));
            slotID = TEBoardUtil.getSlotIDFromSlot(neid, Integer
                    .parseInt(slotID))
                    + "";

            if (subrackName != null && !subrackName.equals(""))
                slotID = subrackName + "-" + slotID;
        }

        param = new Param("slotID", slotID);
        rowError.addParam(param);

        param = new Param("boardname", boardname);
        rowError.addParam(param);
        
        rowparams.addRowErrors(rowError);
    }
    
    /**
     * 根据命令发送结果填写行错误信息
     * 
     * @param slotID
     * @param result
     * @param rowparams
     * @param boardname
     */
    private void handleErrorData(int slotID, int result, RowParams rowparams,
            String boardname)
    {
        // The send result itself is the error code, and the message is looked up with it.
        String errorCode = "" + result;
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param param = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil
                .getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        param = new Param("neid", String.valueOf(neid));
        rowError.addParam(param);
        param = new Param("nename", neName);
        rowError.addParam(param);
        String slotIDs = "0";
        String subrackName = "";
        // Slot 0 stays "0" with no TEBoardUtil lookup; other slots are converted as in the other
        // handleErrorData.
        if (slotID != 0)
        {
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            slotIDs = TEBoardUtil.getSlotIDFromSlot(neid, slotID) + "";
            if (subrackName != null && !subrackName.equals(""))
                slotIDs = subrackName + "-" + slotIDs;
        }
        param = new Param("slotID", slotIDs);
        rowError.addParam(param);
        param = new Param("boardname", boardname);
        rowError.addParam(param);
        rowparams.addRowErrors(rowError);
    }
    
}
