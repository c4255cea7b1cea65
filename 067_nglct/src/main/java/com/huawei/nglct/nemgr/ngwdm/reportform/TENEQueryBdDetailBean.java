/*
 * Builds a per-slot board detail report for one NE by sending NSCMD_CFG_GET_BDINFO to each board,
 * and the reply can span several packets. performBussinessProcess walks the NE's boards in sorted
 * order. For each slot, getOperation builds the packet-0 query, getSecondOperation turns that
 * reply's bagTotal into follow-up queries for the other packets, and handleMessage joins the
 * packet texts and turns each first reply into an output row. A failed send instead gets an error
 * row from handleFirstQuery. The steps share state through fields (the inherited operationList,
 * tempOperList, succNum, userNotLogin), so getSecondOperation and handleMessage rely on
 * tempOperList having been set first.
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

public class TENEQueryBdDetailBean  extends TENEExplorerBean{
    
    private static final int  TIME_OUT = 1;
    
    /**
     * handleMessage treats a first reply with this code as a success: it resets the fault code to
     * "0", so no row error is attached for that board.
     */
    private static final String BOARD_CANOT_HANDLE = "38754";//it means can not handle in current board
    
    /**
     * A first reply with this code makes handleMessage set userNotLogin and stop, and
     * performBussinessProcess then returns at once; the log-status check writes the same number as
     * a literal.
     */
    private static final String USER_NOT_LOGIN = "37926";
    
    /**
     * Holds clones of the NE's boards, filled and sorted in performBussinessProcess; it is only
     * ever appended to.
     */
    private ArrayList slotList = new ArrayList();
    
    /**
     * Holds the packet-0 queries, with their replies, for the current slot; getSecondOperation
     * plans follow-ups from it and handleMessage builds rows from it.
     */
    private ArrayList tempOperList = new ArrayList();
    
    /**
     * Copied into every row error, and into every output row at the end of
     * performBussinessProcess.
     */
    private String neName = "";
    /**
     * Raised on each successful step: a first reply, a follow-up send, a follow-up reply or a
     * board-cannot-handle reply. It is only compared with zero, to choose the overall error
     * message.
     */
    private int succNum = 0;
    private int failNum = 0;
    
    /**
     * Set by handleMessage when a reply reports that the user is not logged in; it ends the slot
     * loop early.
     */
    private boolean userNotLogin = false;
    /**
     * Returns null if any exception escapes, for example from a non-numeric bagTotal or dataLength
     * in a reply; otherwise the output holds the rows for the queried slots plus an overall error
     * message.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData, String opuser,
            String ipaddr) {
        try{
            this.subfunc = subfunc;
            this.inputData = inputData;
            this.neid= neid;
            // Rows from every slot accumulate in this single output object.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // A log status of 0 ends the call with the USER_NOT_LOGIN message and no rows.
            if (ne.getLogStatus() == 0)
            {
            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926 /* USER_NOT_LOGIN */));
            	return outputData;
            }

            neName = ne.getNEName();
            // The clones go into slotList, a separate list, so sorting it leaves the order of the
            // NE's own board list as it was.
            for (int i = 0, len = ne.getBoardList().size(); i < len; i++) {
                slotList.add(((TEBoard)(ne.getBoardList().get(i))).clone());
            }
            // An NE with no boards gets the code-0 message and no rows.
            if (null == slotList || slotList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            Collections.sort(slotList);
            for (int i = 0, len = slotList.size(); i < len; i++) {
                
                TEBoard board = (TEBoard)slotList.get(i);
                
                int slotID = board.getSlotID();
                String boardname=board.getBoardName();
                // getOperation also stores its list in the inherited operationList field;
                // sendMessage takes only the NE id, and the replies are then read back from these
                // operation objects.
                operationList = getOperation(neid, subfunc, inputData, memeryData,slotID);
                
                int ret = sendMessage(neid);
                
                // A non-zero ret from the first send gives the slot one error row from
                // handleFirstQuery and no follow-ups. An empty list after a zero ret skips the
                // slot with no row at all.
                if (ret == 0) {
                    //如果消息列表为空 则不做后续操作
                    if ((null == operationList) || (0 == operationList.size())) {
                        continue;
                    }
                    
                    // 将第一次发送的消息List拷一份给临时List
                    tempOperList = (ArrayList)operationList.clone();
                    
                    // 清空第一次的消息List
                    operationList.clear();
                    
                    // 调用新的方法构造新的发送模型
                    operationList = getSecondOperation(neid, subfunc, inputData, memeryData);
                    
                    // 发送第二次的消息List
                    if (null != operationList && operationList.size() > 0)
                    {
                        // ret is reused, so a failure here is reported with the follow-up send's
                        // code rather than the first send's.
                        ret = sendMessage(neid);
                        
                      //错误码为非0 则将消息组织成双"."的格式
                        if (ret !=0) {
                            // A failed follow-up send adds one error row for the slot and skips
                            // handleMessage for it.
                            this.failNum++;
                            handleFirstQuery(slotID, ret,boardname);
                            continue;
                        } else {
                            // One success is counted per follow-up batch, however many packets the
                            // batch held.
                            this.succNum++;
                        }
                    }
                    
                    // 做相关的重新组包 然后返回OUTPUTDATA给上端
                    handleMessage(neid, operationList,boardname);
                    
                    // This early return happens before nename is filled into the rows and before
                    // the operation log is written.
                    if (userNotLogin)
                    {
                    	return outputData;
                    }
                } else {
                  //错误码为非0 则将消息组织成双"."的格式
                    this.failNum++;
                    handleFirstQuery(slotID, ret,boardname);
                }
            }
            
            // succNum is zero only when no step succeeded anywhere; then message code 2 is set,
            // otherwise code 0, even when some slots failed.
            if ( 0 == this.succNum) {
                // 真正全是错误
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            
            // 为每一行添加网元名称
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams rows=null;
            // Error rows from handleFirstQuery have no nename param, so one is added before each
            // row's value is set to neName.
            for (int i = 0, rowparamsLen = bussinessParams.getRowParamsCount(); i < rowparamsLen; i++) {
                rows = bussinessParams.getRowParams(i);
                if(null == rows.getParam("nename")){
                    Param param = new Param("nename","");
                    rows.addParam(param);
                }
                rows.getParam("nename").setValue(neName);
            }            
            
            // The log is written from the stored subfunc and inputData together with the finished
            // output.
            if (this.isNeedOperationlog()) {
                writeLog(neid, this.subfunc, this.inputData, opuser, ipaddr, this.outputData);
            }
        } catch (Exception e) {
            // Any exception discards the partial output, and the caller receives null.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }        
        
        return outputData;
    }
    
    /**
     * Builds one packet-0 query for the given slot, with bagNum always "0". The list is assigned
     * to operationList as well as being returned; subfunc, inputData and memeryData are not read.
     */
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData,int slotID){
        
        operationList = new ArrayList();
        
        Operation operation = null;
        Input input = null;
        // 新建消息模型
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO");
        input=operation.getInput();
        
        // 为入参赋值
        Part part=null;
        part=(Part)input.getPart("slotID");
        part.setValue(new Integer(slotID).toString()); 
        
        // 始终将页数置零
        part=(Part)input.getPart("bagNum");
        part.setValue("0");
        
        
        operationList.add(operation.clone());
        return operationList;
    }
    
    /**
     * Plans follow-up queries from tempOperList. For each first reply with fault code "0" and a
     * positive bagTotal, it adds bagTotal - 1 queries with bagNum 1 up to bagTotal - 1, all for
     * the slot that reply named. For example, bagTotal 3 yields two queries with bagNum 1 and 2,
     * while bagTotal 1 or 0 yields none, so the second send is skipped. Replies with a non-zero
     * code add nothing.
     */
    public ArrayList getSecondOperation(int neid, SubFunc subfunc, Datainterface inputData, Datainterface memeryData){
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        // 新建消息模型
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO");
        input = operation.getInput();
        
        Operation tempOper = null;
        Output tempOut = null;
        
     // 设置bagNum
        for (int i = 0, len = tempOperList.size(); i < len; i++) {
            tempOper = ((Operation)tempOperList.get(i));
            tempOut = tempOper.getOutput(0);
            
            // 错误码为零的话才可以做下一步处理
            if (tempOut.getFault(0).getCode().equals("0")) {
                // 成功号计数器++
                this.succNum++;
                Part[] partArr = tempOut.getPart();
                String tempSlotId = "";
                String tempBagTotal = "";
                boolean secondFlg = false;
                for (int j = 0, partLen = partArr.length; j < partLen; j++) {
                    Part part = partArr[j];
                    String name = part.getName();
                    String value = part.getValue();
                    // A bagTotal of 0 ends the part scan at once, so no follow-ups are made even
                    // if a slotID part comes later, and a negative value changes nothing. parseInt
                    // throws on non-numeric text, and performBussinessProcess catches that.
                    if (name.equals("bagTotal") 
                            && null != value) {
                        if (0 == Integer.parseInt(value)) {
                            secondFlg = false;
                            break;
                        } else if (Integer.parseInt(value) > 0) {
                            secondFlg = true;
                            tempBagTotal = value;
                        }
                    }
                    if (name.equals("slotID") && null != value) {
                        tempSlotId = value;
                    }
                }
                
                if (secondFlg) {
                    Part part = null;
                    // The one template operation is changed on every pass, and clone() is called
                    // after each change rather than adding the template itself, which the next
                    // pass would change again.
                    for (int j = 0; j < Integer.parseInt(tempBagTotal) - 1 ; j++) {
                        part = input.getPart("slotID");
                        part.setValue(tempSlotId);
                        part = input.getPart("bagNum");
                        part.setValue(new Integer(j+1).toString());
                        operationList.add(operation.clone());
                    }
                }
            } else {
                this.failNum++;
            }
        }
        return operationList;
    }
    
    /**
     * Turns a failed send for one slot into an output row. The row holds the raw slot number,
     * empty bagTotal, bagNum, dataLength and bdDetailInfo, the board name, and a row error
     * carrying the send's return code. Unlike rows from handleMessage, its slotID gets no subrack
     * prefix.
     */
    private void handleFirstQuery(int slotID, int result,String boardname) {
        RowParams rowparam = new RowParams();
        Param cParam = null;

        // 将失败结果组织成一行带错误信息的空数据
        cParam = new Param("slotID", slotID + "");
        rowparam.addParam(cParam);

        String value = "";
        cParam = new Param("bagTotal", value);
        rowparam.addParam(cParam);

        cParam = new Param("bagNum", value);
        rowparam.addParam(cParam);

        cParam = new Param("dataLength", value);
        rowparam.addParam(cParam);

        cParam = new Param("bdDetailInfo", value);
        rowparam.addParam(cParam);
        
        value=boardname;
        cParam = new Param("boardname", value);
        rowparam.addParam(cParam);
        
        handleErrorData(slotID,result,rowparam,boardname);
        outputData.getBussinessParams().addRowParams(rowparam);
    }
    
  //合并两次查询收集到的信息并统一组包
    public void handleMessage(int neid, ArrayList operationList,String boardname) {
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        StringBuffer strBuf = null;
        String tempSlotId = "";
        boolean strFlg = false;
        
        for (int i = 0, tempLen = tempOperList.size(); i < tempLen; i++) {
            strFlg = false;
            strBuf = new StringBuffer();
            tempOperation =  (Operation)tempOperList.get(i);
            tempOutput = tempOperation.getOutput(0);
            
            // 错误码为零的话才可以做下一步处理
            if (tempOutput.getFault(0).getCode().equals("0")) {
                // A bagTotal of 1 leaves the reply's raw text in place, so handleString is applied
                // only to multi-packet boards.
                int bagTotlaVal = Integer.parseInt(tempOutput.getPart("bagTotal").getValue()) ;
                // 总包数为1的话 那么就不用合成新的字符串了 直接取值就可以了
                if (1 == bagTotlaVal)
                {
                    // 什么都不用做(跳过if语句块)
                }
                else // 在这里面做收集合成新的字符串的操作了
                {
                    tempSlotId = tempOutput.getPart("slotID").getValue();
                    // Each packet's text is cut to its dataLength, counted in bytes of the default
                    // charset; for example, a dataLength of 5 keeps only the first 5 bytes,
                    // decoded back into a String.
                    byte[] infoByteArr = ((Part)(tempOutput.getPart("bdDetailInfo"))).getValue().getBytes();
                    int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
                    strBuf.append(new String(infoByteArr, 0, infoLen));                
                    
                    // Follow-ups are matched by the slotID in their reply and appended in list
                    // order, which getSecondOperation built in ascending bagNum.
                    for (int j = 0, outLen = operationList.size(); j < outLen; j++) {
                        operation = (Operation)operationList.get(j);
                        output = operation.getOutput(0);
                        if (null != output
                                && null != output.getPart("slotID")
                                && null != output.getPart("slotID").getValue()
                                && output.getPart("slotID").getValue().equals(tempSlotId)) {
                            // One failed follow-up drops the joined text: strFlg is cleared and
                            // the scan stops, so bdDetailInfo keeps only the first packet's raw
                            // text.
                            if (!output.getFault(0).getCode().equals("0"))
                            {
                                this.failNum++;
                                // 遇到错误马上跳出循环
                                strFlg = false;
                                break;
                            }
                            else
                            {
                                this.succNum++;
                                infoByteArr = ((Part)(output.getPart("bdDetailInfo"))).getValue().getBytes();
                                infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                                strBuf.append(new String(infoByteArr, 0, infoLen));
                                strFlg = true;
                            }
                        }
                    }
                    
                    // strFlg stays false when no follow-up matched, as with a bagTotal of 0, which
                    // leaves the first packet's text untouched.
                    if (strFlg) {
                        // 对整个字符串进行分行的处理
                        tempOutput.getPart("bdDetailInfo").setValue(handleString(strBuf.toString()));
                    }
                }
            } else { // 错误码非零时的处理
                if (tempOutput.getFault(0).getCode().equals(BOARD_CANOT_HANDLE)) {
                    // Resetting the code to "0" stops the second pass from attaching a row error.
                    // The slotID is copied from the request so the row names the queried slot.
                    tempOutput.getFault(0).setCode("0");
                    this.succNum++;
                    tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                } else if(tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN)) {//发现用户已经掉线
                	
                	this.failNum++;
                	this.userNotLogin = true;
                	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                	// Returning here skips the row-building pass, so no rows are added for this
                	// slot.
                	return;
                } else {
                    this.failNum++;
                    // Other codes keep their value, and the second pass attaches a row error for
                    // them.
                    tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
                }
            }
        }
        
        // 统一组包
        RowParams rowparam = null;
        Part part = null;
        Param param = null;
            
        // Builds one row per first reply; null part values become empty strings.
        for (int i = 0, len = tempOperList.size(); i < len; i++) {
            Operation resultOperation = (Operation)tempOperList.get(i);
            Output resultOutput = resultOperation.getOutput(0);
            Part[] partArrs = resultOutput.getPart();
            
            rowparam = new RowParams();

            part = Definitions.getParam(partArrs, "slotID");
            String slotID = part.getValue();
            if (null == slotID) {
                slotID = "";
            }else{
            	// When the slot has a non-empty subrack name, the shown slot becomes name-slot,
            	// for example subrack A with getSlotIDFromSlot returning 3 gives A-3. Otherwise
            	// the raw slotID text is kept.
            	String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
            	if(subrackName != null && !subrackName.equals("")){
            		slotID=subrackName+"-"+TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID));
                }
            }
            
            param = new Param("slotID", slotID);
            rowparam.addParam(param);

            part = Definitions.getParam(partArrs, "bagTotal");
            String value = part.getValue();
            if (null == value) {
                value = "";
            }
            param = new Param("bagTotal", value);
            rowparam.addParam(param);

            part = Definitions.getParam(partArrs, "bagNum");
            value = part.getValue();
            if (null == value) {
                value = "";
            }
            param = new Param("bagNum", value);
            rowparam.addParam(param);

            part = Definitions.getParam(partArrs, "dataLength");
            value = part.getValue();
            if (null == value) {
                value = "";
            }
            param = new Param("dataLength", value);
            rowparam.addParam(param);

            part = Definitions.getParam(partArrs, "bdDetailInfo");
            value = part.getValue();
            if (null == value) {
                value = "";
            }
            // bdDetailInfo passes through replaceSpecialStr and then removeSpecialStr before it is
            // stored.
            param = new Param("bdDetailInfo",IOStreamConvertor.removeSpecialStr(IOStreamConvertor.replaceSpecialStr(value)));
            rowparam.addParam(param);
            
            value=boardname;
            param = new Param("boardname",value);
            rowparam.addParam(param);
            
            // Only codes still non-zero after the first pass get a row error; board-cannot-handle
            // replies were reset to "0" there.
            if (!resultOutput.getFault(0).getCode().equals("0")) {
                this.handleErrorData(resultOperation,rowparam,boardname);
            }
            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    /**
     * 
     * 操作失败时组织行错误信息
     * @param tempOper 网元上报的报文
     */
    private void handleErrorData(Operation tempOper, RowParams rowparams,String boardname) {
        // The fault code is parsed as an int for the message lookup, so a non-numeric code throws.
        // The row error carries neid, nename, the slot taken from the request, and the board name.
        String errorCode=tempOper.getOutput(0).getFault(0).getCode();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));  /* 从国际化资源文件中获取错误码的描述 */
        rowError.setErrorMessage(errorMessage);

        errparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errparam);

        errparam = new Param("nename", neName);
        rowError.addParam(errparam);

        // A missing request slot becomes "0". Otherwise the slot always goes through
        // getSlotIDFromSlot and gains a subrack prefix only when the name is non-empty.
        String slotID=tempOper.getInput().getPartValue("slotID");
        String subrackName = "";
        if (null==slotID){
            slotID="0";
        } else {
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                    Integer.parseInt(slotID));
            slotID = TEBoardUtil.getSlotIDFromSlot(neid,
                    Integer.parseInt(slotID))
                    + "";
            if (subrackName != null && !subrackName.equals("")) {
                slotID = subrackName + "-" + slotID;
            }
        }
        
        errparam = new Param("slotID", slotID);
        rowError.addParam(errparam);
        
        String value=boardname;
        errparam = new Param("boardname", value);
        rowError.addParam(errparam);
        
        rowparams.addRowErrors(rowError);
    }
    
    /**
     * Builds the same row error as the Operation overload, but from a numeric return code and slot
     * number; slot 0 is shown as "0" with no lookup.
     */
    private void handleErrorData(int slotID, int result,RowParams rowparams,String boardname) {
        String errorCode=String.valueOf(result);
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMsg = new ErrorMessage();
        Param errparam = null;
        errorMsg.setErrorcode(errorCode);
        errorMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));  /* 从国际化资源文件中获取错误码的描述 */
        rowError.setErrorMessage(errorMsg);

        errparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errparam);

        errparam = new Param("nename", neName);
        rowError.addParam(errparam);

        String slotIDs="0";
        String subrackName = "";
        if (slotID != 0){
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                    slotID);
                slotIDs = TEBoardUtil.getSlotIDFromSlot(neid,
                        slotID) + "";
                if (subrackName != null && !subrackName.equals("")) {
                    slotIDs = subrackName + "-" + slotIDs;
                }
        }
        
        errparam = new Param("slotID", slotIDs);
        rowError.addParam(errparam);
        
        errparam = new Param("boardname", boardname);
        rowError.addParam(errparam);
        
        rowparams.addRowErrors(rowError);
    }

    
    /**
     * Turns joined packet text into entries that each end with ";". It splits on CRLF, trims each
     * line and drops empty lines and lines starting with /$. Lines starting with /c are kept only
     * when the system language is zh, and /e lines only when it is en, both without their
     * two-character prefix; all other lines are kept as they are. For example, [A] CRLF /cX CRLF
     * /eY with language en gives [A];Y;. Lines joined by a bare LF are not split.
     */
    public String handleString (String infoString) {
        String[] infoArr = infoString.split("\r\n");
        StringBuffer tempStrBuf = new StringBuffer();
        String temp = "";
        for (int i = 0; i < infoArr.length; i++) {
            temp = infoArr[i].trim();
            if (!temp.equals("") && !temp.startsWith("/$")) {
                if (temp.startsWith("[")) {
                    tempStrBuf.append(temp).append(";");
                } else if (temp.startsWith("/c")) {
                    if (TESysManagerBean.getInstance().getlanguage().equals("zh")) {
                        tempStrBuf.append(temp.substring(2)).append(";");
                    }
                } else if (temp.startsWith("/e")) {
                    if (TESysManagerBean.getInstance().getlanguage().equals("en")) {
                        tempStrBuf.append(temp.substring(2)).append(";");
                    }
                } else {
                    tempStrBuf.append(temp).append(";");
                }
            }
        }
        return tempStrBuf.toString();
    }
}
