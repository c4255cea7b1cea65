/*
 * Collects the detail text of the boards on a network element and returns it as report rows. For
 * each logical board, except four skipped board types, it sends a first-frame board-info request,
 * and when a reply announces more frames it sends follow-up requests for the rest. handleMessage
 * then stitches the frames of a slot together, cleans them with handleString and adds a formatted
 * row. The calls run in the order getOperation, sendMessage, getSecondOperation, sendMessage,
 * handleMessage, because the first replies are copied into tempOperList, which the last two read.
 * Success and failure counts across boards pick the final error message.
 */
package com.huawei.nglct.nemgr.sdh.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TENESaveBdDetailBean extends TENEExplorerBean {
    

    /**
     * 错误码：用户未登录
     */
    private static final String USER_NOT_LOGIN = "37926";

    /**
     * 错误码：单板不能处理
     */
    private static final String BOARD_CANOT_HANDLE = "38754";
    
    /**
     * 错误码：消息发送失败
     */
    private static final String MESSAGE_SEND_FAIL = "45916";
    
    /**
     * Holds the first-frame reply operations for the board being processed; getSecondOperation and
     * handleMessage both read it, so it must be filled before either runs.
     */
    private ArrayList tempOperList = new ArrayList();
    /**
     * Set from the NE in performBussinessProcess and printed in each report row header.
     */
    private String neName = "";
    /**
     * Raised per sent follow-up batch in performBussinessProcess and per follow-up frame or send
     * failure in handleMessage; together they choose code 0, 1 or 2 at the end.
     */
    private int succCount = 0;
    private int failCount = 0;
    
    
    /**
     * Set by handleMessage when a reply carries the not-logged-in code; the board loop then
     * returns at once.
     */
    private boolean userNotLogin = false;
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData, String user,
            String ipAddress) {
        try{
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            
            // Starts with an empty BussinessParams so handleMessage can append rows to it.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
       
            // Log status 0 ends the request before any message is sent.
            if (ne.getLogStatus() == 0){
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid,Integer.parseInt(USER_NOT_LOGIN)));
                return outputData;
            }
                
           Vector logicBoardList = new Vector();
           neName = ne.getNEName();
            
            //取得盘上单板信息
            int len = ne.getBoardList().size();
            for(int i=0;i<len;i++){
                // Clones are sorted below, so the NE's own board list keeps its order.
                logicBoardList.add(((TEBoard)ne.getBoardList().get(i)).clone());
            }
            
            if(logicBoardList == null || logicBoardList.size() == 0){
                //设置错误返回对象，错误码
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            Collections.sort(logicBoardList);
            if(logicBoardList.isEmpty()){
                return outputData;
            }
            //在本地排序好后，将logicBoardList传入
            Collections.sort(logicBoardList);
            int len1 = logicBoardList.size();
            for(int i=0;i<len1;i++){
                TEBoard board = (TEBoard)logicBoardList.get(i);
                int boardType = board.getBoardType();
                //these boards will be filter
                    if(boardType == 0x400 || boardType == 0x4C0 || boardType == 0x40B || boardType == 0x4C4){
                    continue;
                }
                int slotID = board.getSlotID();
                String boardname = board.getBoardName();
                //获取报文
                operationList = getOperation(neid,subFunc,inputData,memeryData,slotID);
                //发送节点，获取返回消息
                sendMessage(neid);
                
                //该单板不存在错误详细信息
                if(null == operationList || 0 == operationList.size()){
                    // 下一单板 循环
                    continue;
                }
                
                // The first-frame replies are copied before operationList is cleared and reused,
                // because getSecondOperation and handleMessage read them from tempOperList.
                tempOperList = (ArrayList)operationList.clone();
                operationList.clear();
                
                if(null != (operationList = getSecondOperation(neid, subFunc, inputData, memeryData))
                        && operationList.size() > 0){
                    // Only a non-empty follow-up batch is sent and counted; a non-zero result
                    // counts one failure for the whole batch and sets its error message.
                    int result = sendMessage(neid);
                    if(result != 0){
                        failCount++;
                        outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
                    }else{
                        succCount++;
                    }
                }
                
                //处理返回消息
                handleMessage(neid,operationList,boardname);
                // Returning here keeps the rows already added for earlier boards in the output.
                if(userNotLogin) return outputData;
                
            }
            // No failures gives code 0, failures with no successes give code 2, and a mix gives
            // code 1; for example, failCount 1 with succCount 3 gives code 1.
            if(0 == failCount){
                outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));        
            }else if(0 == succCount){
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(2));        
            }else{
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1));        
                }
        }catch(Exception e){
            // Any exception is logged and null is returned in place of the partial output.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null; 
        }
        return outputData;
    }

    /**
     * Builds one request for frame 0 of the given slot, and the new list also replaces the
     * inherited operationList field.
     */
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData,
            Datainterface memeryData,int slotID){
        operationList = new ArrayList();     
        Operation operation = null;
        Input input = null;
        //单板信息获取消息
        operation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_BDINFO");
        input = operation.getInput();
        // 设置参数值
        Part part = null;
        part = input.getPart("slotID"); 
        part.setValue(Integer.valueOf(slotID).toString());
        part = input.getPart("bagNum");
        part.setValue("0");//第一帧
        operationList.add(operation.clone());
        return operationList;
    }
    
    /**
     * Reads the first-frame replies in tempOperList and queues the remaining frames for each
     * successful one; the new list also replaces operationList.
     */
    public ArrayList getSecondOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData){
        operationList = new ArrayList();     
        Operation operation = null;
        Input input = null;
        //单板信息获取消息
        operation = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_BDINFO");
        
        input = operation.getInput();
        Operation tempOper = null;
        Output tempOutput = null;
        Part[] parts = null;
        int len = tempOperList.size();
        for(int i = 0;i < len ; i ++){
            tempOper = (Operation)tempOperList.get(i);
            tempOutput = tempOper.getOutput(0);
            // Only replies whose first fault code is "0" are expanded.
            if(tempOutput.getFault(0).getCode().equals("0")){
                parts = tempOutput.getPart();
                String tempSlotId = "";
                String tempBagTotal = "";
                boolean secondFlg = false;
                int partLen = parts.length;
                 for(int j = 0;j < partLen;j ++){
                    Part part = (Part) parts[j];
                    String name = part.getName();
                    String value = part.getValue();
                    if(name.equals("bagTotal") && null != value){
                        // bagTotal 0 ends the part scan with no follow-ups, while a positive value
                        // asks for more frames; the slot ID is taken from the reply's own slotID
                        // part.
                        if(0 == Integer.parseInt(value)){
                            secondFlg = false;
                            break;
                        }else if(Integer.parseInt(value) > 0){
                            secondFlg = true;
                            tempBagTotal = value;
                        }
                    }
                    
                    if(name.equals("slotID") && null != value){
                        tempSlotId = value;
                    }
                }
                Part part = null;
                if(secondFlg){
                    // For bagTotal 3, this loop runs for j 0 and 1 and queues bagNum 1 and 2,
                    // since frame 0 was already fetched.
                    for(int j = 0; j<Integer.parseInt(tempBagTotal)-1;j++){
                        part = input.getPart("slotID");
                        part.setValue(tempSlotId);
                        part = input.getPart("bagNum");
                        
                        //j+1,用于从新发一包; tempBagTotal-1,除第一匹外，需要再需要tempBagTotal-1匹帧
                        //j+1 值从1开始
                        part.setValue(Integer.valueOf(j+1).toString());
                        
                        // One template's parts are overwritten on every pass, so each request is
                        // added as a clone taken right after its values are set.
                        operationList.add(operation.clone());
                    }
                }
            }
        }
        return operationList;
    }
    
    /**
     * For each first-frame reply, it rebuilds the board detail text or resets the slot ID
     * according to the fault code, then adds one report row per reply.
     */
    public void handleMessage(int neid,ArrayList operationList,String boardname){
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        StringBuffer strBuf = null;
        String tempSlotId = "";
        boolean strFlg = false;
        
        int tempLen = tempOperList.size();
        for(int i = 0;i<tempLen;i ++){
            strFlg = false;
            strBuf = new StringBuffer();
            tempOperation = (Operation)(tempOperList.get(i));
            tempOutput = tempOperation.getOutput(0);
            if(tempOutput.getFault(0).getCode().equals("0")){
                //适应分帧协议，一帧时，不走分包逻辑
                if(1 != Integer.parseInt(tempOutput.getPart("bagTotal").getValue())){
                    tempSlotId = tempOutput.getPart("slotID").getValue();
                    byte[] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
                    int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
                    // Only dataLength bytes of the text are used, capped at its byte length; for
                    // example, dataLength 10 with a 6-byte value keeps 6 bytes. Both conversions
                    // use the platform default charset.
                    infoLen = infoLen>infoByteArr.length?infoByteArr.length:infoLen;
                    strBuf.append(new String(infoByteArr,0,infoLen));
                    
                    int outLen = operationList.size();
                    for(int j = 0;j<outLen ;j ++){
                        operation = (Operation)(operationList.get(j));
                        output = operation.getOutput(0);

                        // Follow-up replies are matched to this board by slotID and appended in
                        // list order.
                        if(null != output && null != output.getPart("slotID") && null != output.getPart("slotID").getValue() && 
                                output.getPart("slotID").getValue().equals(tempSlotId)){

                            // A failed follow-up counts a failure and ends the scan with strFlg
                            // false, so the detail text is left as the first frame delivered it.
                            if(!output.getFault(0).getCode().equals("0")){
                            	failCount++;
                                tempOperation = (Operation)operation.clone();
                                strFlg = false;
                                break;
                            }else{
                            	succCount++;
                            }
                            infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
                            infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                            infoLen = infoLen>infoByteArr.length?infoByteArr.length:infoLen;
                            strBuf.append(new String(infoByteArr,0,infoLen));
                            strFlg = true;
                        }
                    }
                    // The detail is rewritten only when matching frames were appended and the scan
                    // met no failed frame.
                    if(strFlg){
                        tempOutput.getPart("bdDetailInfo").setValue(handleString(strBuf.toString()));
                    }
                }else if(null != tempOutput.getPartValue("bdDetailInfo")){
                    // A single-frame reply is cut to dataLength and cleaned the same way.
                    byte[] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
                    int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());
                    infoLen = infoLen>infoByteArr.length?infoByteArr.length:infoLen;
                    tempOutput.getPart("bdDetailInfo").setValue(handleString(new String(infoByteArr,0,infoLen)));
                }
                
            }else if (tempOutput.getFault(0).getCode().equals(BOARD_CANOT_HANDLE)){
                //消息返回错误码为38754时候，时间为旧数据，slotID需要重新附值为发送值
                tempOutput.getFault(0).setCode("0");
                // After this rewrite, the row is built as for a successful reply, with the slot ID
                // the request carried.
                tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
            }else if(tempOutput.getFault(0).getCode().equals(MESSAGE_SEND_FAIL)){
                    // A send failure counts as a failure, and the slot ID is reset from the
                    // request so the row still names the slot that was asked for.
                    failCount ++;
                    tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
            } else if(tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN)){
                // Returning here adds no rows for this board, and the flag makes
                // performBussinessProcess stop the board loop.
                userNotLogin = true;
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                return;
            }else{
                // Any other fault code keeps the reply's detail as received but takes the slot ID
                // from the request.
                tempOutput.getPart("slotID").setValue(tempOperation.getInput().getPart("slotID").getValue());
            }
            
        }
        
        RowParams rowparam = null;
        //设置返回信息
        Param param = null;
        StringBuffer filePath = new StringBuffer();
        // Report labels come from a per-language resource file under sdh/res/reportform; for
        // language en, the name is boardreportres_en.ini.
        filePath.append("sdh").append(File.separator).append("res")
        .append(File.separator).append("reportform")
        .append(File.separator).append("boardreportres_")
        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        int len = tempOperList.size();
        // Each row is a header line with the NE name, a board line with NE-slot-name and the slot
        // label, then the detail text or "-", then a dashed separator line.
        for(int i = 0 ;i<len ; i++){
            String lineSep = System.getProperty("line.separator");
            StringBuffer sbf = new StringBuffer();
            sbf.append("[").append(res.getString("NE")).append(":");
            sbf.append(neName).append("]").append(lineSep).append("[");
            sbf.append(res.getString("BOARD")).append(":").append(neName).append("-");
            tempOperation = (Operation)tempOperList.get(i);
            tempOutput = tempOperation.getOutput(0);
            sbf.append(tempOutput.getPartValue("slotID")).append("-");
            sbf.append(boardname).append("   ");
            sbf.append(res.getString("SLOT")).append(":").append(tempOutput.getPartValue("slotID")).append("]").append(lineSep);
            if(null != tempOutput.getPartValue("bdDetailInfo")){
                sbf.append(tempOutput.getPartValue("bdDetailInfo")).append(lineSep);
            }else{
                sbf.append("-").append(lineSep);
            }
            sbf.append("--------------------").append(lineSep);
            rowparam = new RowParams();
            param = new Param();
            param.setName("detailInfo");
            param.setValue(sbf.toString());
            rowparam.addParam(param);
            // Rows go into the shared outputData, so rows from all boards collect in one result.
            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }
    
    /**
     * 描述：处理单板详细信息字符串，除去空行和以/$开头的串，提取当前语言的内容
     */
    public String handleString(String infoString) {

        // Only CRLF splits lines; a bare LF left inside a line is later replaced by the system
        // line separator.
        String[] infoStrArr = infoString.split("\r\n");
        StringBuffer tempStrBuf = new StringBuffer();
        String tempInfoStr = "";
        String lineSep = System.getProperty("line.separator");
        for (int i = 0; i < infoStrArr.length; i++) {
            tempInfoStr = infoStrArr[i].trim();
            if (tempInfoStr.equals("") || tempInfoStr.startsWith("/$")) {
                continue;
            }
            if (tempInfoStr.startsWith("[")) {
                tempStrBuf.append(
                        tempInfoStr.replaceAll("\n", lineSep)).append(lineSep);
            } else if (tempInfoStr.startsWith("/c")) {
                // Lines tagged /c or /e lose the two-character tag and are kept only when the
                // language is zh or en respectively; with language en, "/cA" CRLF "/eB" yields "B"
                // plus a line separator.
                if (TESysManagerBean.getInstance().getlanguage().equals("zh")) {
                    tempStrBuf.append(
                            tempInfoStr.substring(2).replaceAll("\n", lineSep)).append(
                            lineSep);
                }
            } else if (tempInfoStr.startsWith("/e")) {
                if (TESysManagerBean.getInstance().getlanguage().equals("en")) {
                    tempStrBuf.append(
                            tempInfoStr.substring(2).replaceAll("\n", lineSep)).append(
                            lineSep);
                }
            } else {
                tempStrBuf.append(tempInfoStr.replaceAll("\n", lineSep)).append(
                        lineSep);// 例如非注释行
            }
        }
        return tempStrBuf.toString();
    }
}
