/*
 * Collects detailed board information for one NE and turns it into text rows for display.
 * performBussinessProcess copies and sorts the NE's boards, then, for each board and for one extra
 * pass on slot 0, calls getOperation to build a first request for packet 0 and sends it. It keeps
 * the replies in tempOperList, asks getSecondOperation for follow-up requests for the remaining
 * packets and sends those too. handleMessage then merges the packets and adds one detailInfo row
 * per first-round command to outputData. The fields tempOperList, operationList, succCount,
 * failCount and userNotLogin carry state between these steps, so the later steps rely on the first
 * send having happened.
 */
package com.huawei.nglct.nemgr.ngwdm.reportform_v2r6c01;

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
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 保存单板详细信息操作Bean类
 * 
 */
public class TENESaveBdDetailBean extends TENEExplorerBean
{
    
    //单板不支持的命令错误码
    private static final String BOARD_CANOT_HANDLE = "38754";
    
    //用户未登陆错误码
    private static final String USER_NOT_LOGIN = "37926";

    // 消息发送失败错误码
    private static final String MESSAGE_SEND_FAIL = "45916";
    
    /**
     * Command id for the elabel request, sent for slot 0; it also tells elabel replies apart from
     * board-info replies.
     */
    private static final int GET_ELABEL_CMDID = 24594;
    
    /**
     * Command id for the board-info request, whose input carries a slotID.
     */
    private static final int GET_BOARDINFO_CMDID = 26658;
    
    //单板列表
    private Vector logicBoardList = new Vector();
    
    //发送命令第一次获得的output结果
    private ArrayList tempOperList = new ArrayList();
    
    /**
     * Copied from the NE and written into every row header.
     */
    private String neName = "";
    
    //网元
    private TENE ne = null;
    
    //成功命令条数
    private int succCount = 0;
    
    //失败命令条数
    private int failCount = 0;
    
    //用户没有登录标志
    private boolean userNotLogin = false;
    
    /**
     * Returns outputData with rows for every board plus the slot-0 pass. The summary message comes
     * from the counters: code 0 when nothing failed, 2 when nothing succeeded, and 1 otherwise. It
     * returns early when the NE is logged out, has no boards, or a reply reports that the user is
     * not logged in.
     */
    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            neid = neId;
            this.inputData = inputData;
            subfunc = subFunc;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
                        
            //获得网元列表中的网元
            ne = TENEListMgr.getInstance().getNE(neId);
            
            // A log status of 0 gets error 37926, the same code as USER_NOT_LOGIN, before any
            // command is sent.
            if (ne.getLogStatus() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId, 37926));
                return outputData;
            }
            
            //网元名称
            neName = ne.getNEName();
                        
            int boardCount = (ne.getBoardList()).size();
            
            // 克隆单板列表
            for (int i = 0; i < boardCount; i++)
            {
                // Copying into logicBoardList lets the sort reorder a separate list instead of the
                // NE's own board list. The field is not emptied here, so a second call on the same
                // instance appends the boards again.
                logicBoardList.add( ( (TEBoard) ( ne.getBoardList()).get(i)).clone());
            }

            if (logicBoardList == null || logicBoardList.size() == 0)
            {
                // 未搜索到单板

                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            //对单板列表进行排序
            Collections.sort(logicBoardList);

            if (0 == logicBoardList.size()) { 
                return outputData; 
            } 
            // Collections.sort needs TEBoard elements to be mutually Comparable; the sorted order
            // fixes the order of the board rows in the output.
            Collections.sort(logicBoardList);
            
            //单板名称
            String boardname = "";
            
            //槽位号
            int slotID = 0;
            
            //多出的一次用于获取槽位号为0的Elabel信息
            int len = logicBoardList.size() + 1;
            
            //依次取得单板的类型
            for (int i = 0; i < len; i++)
            {
                // Index logicBoardList.size() is the extra pass. With 4 boards, i runs from 0 to
                // 4, and i == 4 queries slot 0 with the name Other.
                if(i != logicBoardList.size()){
                    //单板
                    TEBoard board = (TEBoard) logicBoardList.get(i);
                    
                    slotID = board.getSlotID();
                    
                    boardname = board.getBoardName();
                }else {
                    //根箱单板
                    slotID = 0;
                    boardname = "Other";
                }
                                            
                // getOperation also stores its list in the operationList field. sendMessage
                // receives only the NE id, so it relies on that field, and the order build, send,
                // then copy has to stay.
                operationList = getOperation(neId, subFunc, inputData,  memeryData, slotID);
                
                // 发送第一次命令
                sendMessage(neId);
                
                // A null or empty list skips this board without touching the counters or adding
                // rows.
                if (null == operationList || 0 == operationList.size()) { 
                    continue; 
                }
                
                // The shallow copy keeps the first-round Operation objects, whose outputs now hold
                // the replies, after operationList is cleared and replaced. getSecondOperation and
                // handleMessage read them from tempOperList.
                tempOperList = (ArrayList) operationList.clone();
                
                operationList.clear();
                
                //通过第一次命令的结果来创建第二次需要的命令
                operationList = getSecondOperation(neId, subFunc, inputData,  memeryData);// 获取第二次命令
                
                if(null != operationList && operationList.size() > 0){

                    // This one result covers the whole follow-up batch, so a non-zero result adds
                    // one failure however many packets were requested.
                    int result = sendMessage(neId);

                    if(result != 0){
                        //如果发生错误，则设置错误信息
                        failCount++;
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    }
                    else {
                        succCount++;
                    }
                }
                
                // handleMessage also runs when no follow-up was needed; it then gets an empty list
                // and builds rows from the first replies alone.
                handleMessage(neId, operationList, boardname);
                
                // The flag is set in handleMessage when a first reply carries USER_NOT_LOGIN. The
                // remaining boards are skipped and the not-logged-in message stays as the result.
                if(true == userNotLogin){
                    //用户未登陆,则返回结果集
                    return outputData;
                }
            }
            
            // getSecondOperation and handleMessage also raise the counters per reply, so only
            // whether each counter is zero matters here.
            if(0 == failCount){
                //全部执行成功
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if(0 == succCount){
                //全部执行失败
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else{
                //部分成功，部分失败
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        catch (Exception e)
        {
            // Any runtime failure ends here, such as a NumberFormatException from a non-numeric
            // bagTotal or dataLength. The caller then gets null instead of partial output.
            TELogFactory.getNormalLogger().error("performBussinessProcess failed!", e);
            return null;
        }
        return outputData;
    }

    /*=== What =============================================================================
        构造命令数组对象
        Input:
            1、neId：网元ID
            2、subFunc：子功能定义
            3、inputData：输入数据
            4、memeryData：前一步输出数据
            5、slotID：槽位号
        Output:
            操作列表 operationList
 ===================================================================================*/
    public ArrayList getOperation(int neId, SubFunc subFunc,  Datainterface inputData,
        Datainterface memeryData, int slotID)
    {
        // The field is replaced rather than cleared, so the list returned is also the one left in
        // operationList for sendMessage.
        operationList = new ArrayList();

        Operation operation = null;
        
        Input input = null;

        // Slot 0 gets the elabel command and every other slot gets the board-info command.
        if(slotID != 0){
            //内部单板
            //获得单板信息命令
            operation = TECreateObjectFactory.getOperation(neId, GET_BOARDINFO_CMDID);
        }else {
            //根箱单板
            //获得Elabel信息
            operation = TECreateObjectFactory.getOperation(neId, GET_ELABEL_CMDID);
        }
                
        //获得命令的输入参数
        input = operation.getInput();
               
        Part part = null;

        // slotID is set only for board-info requests; both kinds set bagNum to 0.
        if(slotID != 0){
            //内部单板
            //设置槽位号
            part = input.getPart("slotID");
            
            part.setValue(String.valueOf(slotID));
        }
        
        //第一次调用，包号为0
        part = input.getPart("bagNum");

        part.setValue("0");
        
        //命令加入列表
        operationList.add(operation.clone());

        return operationList;
    }

    /*=== What =============================================================================
        通过第一次命令获得的参数，来创建第二次需要发送的命令的数组对象
        Input:
            1、neId：网元ID
            2、subFunc：子功能定义
            3、inputData：输入数据
            4、memeryData：前一步输出数据
        Output:
            操作列表 operationList
 ===================================================================================*/
    public ArrayList getSecondOperation(int neId, SubFunc subFunc,  Datainterface inputData,
        Datainterface memeryData)
    {
        // The new list replaces operationList, so the caller's next sendMessage sends exactly
        // these follow-ups.
        operationList = new ArrayList();

        Operation operation = null;
        
        Input input = null;
        
        //保存当前命令
        Operation tempOper = null;
        
        //保存结果
        Output tempOutput = null;
        
        // Reads the first-round replies saved in tempOperList, so this must run after the first
        // send and the copy into tempOperList.
        int len = tempOperList.size();
        
        for(int i = 0; i < len; i++){
            tempOper = (Operation) tempOperList.get(i);
            
            //每个命令只有一个Output
            tempOutput = tempOper.getOutput(0);
            
            //判断Code是否为“0”
            if(!tempOutput.getFault(0).getCode().equals("0")){
                //错误条数+1
                failCount++;
                continue;
            }
            
            //成功次数+1
            succCount++;
            
            //得到槽位号
            String tempSlotId = "";
            
            //总的数据包个数
            String tempBagTotal = "";
            
            //是否有第二次的标志
            boolean secondFlg = false;
            
            // A missing bagTotal, a value of 0 or a negative value leaves secondFlg false. A
            // non-numeric value throws NumberFormatException.
            if(null != tempOutput.getPart("bagTotal")){
                //当包的个数小于、等于0 或没有此参数，不发送第二次命令
                if(tempOutput.getPartValue("bagTotal").equals("0")){
                    secondFlg = false;
                }else if(Integer.parseInt(tempOutput.getPartValue("bagTotal")) > 0){
                    secondFlg = true;
                    //取得总个数
                    tempBagTotal = tempOutput.getPartValue("bagTotal");
                }
            }
            
            // For elabel replies the slot is read but never used, because only board-info
            // follow-ups set slotID.
            if(null != tempOutput.getPartValue("slotID"))
                //取得槽位号
                tempSlotId = tempOutput.getPartValue("slotID");
            
            // Packet 0 arrived with the first reply, so bagTotal - 1 requests follow with bagNum
            // counting up from 1. bagTotal 3 yields bagNum 1 and 2; bagTotal 1 yields none.
            if (secondFlg)
            {
                //当存在第二次命令
                for(int j = 0; j < Integer.parseInt(tempBagTotal) - 1; j++){
                    //区别Elabel与单板信息
                    if(tempOper.getCmdid() != GET_ELABEL_CMDID){
                        //创建二次调用新的命令
                        operation = TECreateObjectFactory.getOperation(neId, GET_BOARDINFO_CMDID);
        
                        //获得命令的输入参数
                        input = operation.getInput();
                        
                        // The slot is taken from the reply, not from the request, so each
                        // follow-up targets the slot the board reported.
                        input.setPartValue("slotID", tempSlotId);
                    }
                    else{
                        //创建二次调用新的命令
                        operation = TECreateObjectFactory.getOperation(neId, GET_ELABEL_CMDID);
        
                        //获得命令的输入参数
                        input = operation.getInput();
                    }
                    
                    input.setPartValue("bagNum", String.valueOf(j + 1));

                    operationList.add(operation.clone());
                }
            }
        }                   

        return operationList;
    }
    
    /*=== What =============================================================================
        校验所有命令执行后结果集，获得所有命令返回结果，拼写大字符串
 ===================================================================================*/
    public void handleMessage(int neId, ArrayList operationList, String boardname){
        //依次判断执行命令后结果
        Operation tempOper = null;
        Operation operation = null;
        
        Output tempOutput = null;
        Output output = null;
        
        StringBuffer strBuf = null;
        //得到槽位号
        String tempSlotId = "";
        
        //是否第二次命令执行成功标志
        boolean strFlg = false;
        
        //是否是获得elabel信息
        boolean getElabelFlg = false;
        
        // Makes two passes over tempOperList. The first merges follow-up packets into each
        // successful first reply, or fills in a slotID for a failed one. The second turns each
        // first reply into one detailInfo row in outputData.
        int tempLen = tempOperList.size();
        
        for(int i = 0; i < tempLen; i++){
            // strFlg is reset for each command so that one command's merge cannot cause another
            // command's text to be replaced.
            strFlg = false;
            
            strBuf = new StringBuffer();
            
            tempOper = (Operation) tempOperList.get(i);
            
            //每个命令只有一个Output
            tempOutput = tempOper.getOutput(0);
            
            // getElabelFlg keeps its last value after this loop and is read again when the rows
            // are built.
            if(tempOper.getCmdid() == GET_ELABEL_CMDID){
                //如果是获得Elabel命令
                getElabelFlg = true;
            }else {
                //如果是获得单板信息命令
                getElabelFlg = false;
            }
            
            // A bagTotal of 1, or no bagTotal, means the first reply already holds everything. Any
            // other value, including 0, goes on to merging.
            if(tempOutput.getFault(0).getCode().equals("0")){
                //将返回的值加入strBuf中
                if(null == tempOutput.getPart("bagTotal") || 1 == Integer.parseInt(tempOutput.getPart("bagTotal").getValue())){
                    //一个数据包即可得到结果，则不需要拼装
                    continue;
                }else {
                    //有多个数据包时
                    if(!getElabelFlg){
                        //单板信息
                        tempSlotId = tempOutput.getPart("slotID").getValue();
                    }else {
                        // Elabel follow-ups are matched below by command id, so this value is not
                        // used to match them.
                        tempSlotId = "0";
                    }
                                        
                    // dataLength counts bytes of the default-charset encoding. A dataLength of 10
                    // on a 25-byte value keeps the first 10 bytes; a dataLength above the byte
                    // count throws.
                    byte[] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
                    
                    int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());

                    strBuf.append(new String(infoByteArr, 0, infoLen));
                    
                    int outLen = operationList.size();
                    
                    for(int j = 0; j < outLen; j++){
                        operation = (Operation) operationList.get(j);

                        //每个命令只有一个Output
                        output = operation.getOutput(0);
                        
                        // An elabel command takes every elabel follow-up. A board-info command
                        // takes only follow-ups whose reply slotID equals its own, so other
                        // boards' packets are skipped.
                        if(getElabelFlg &&
                                operation.getCmdid() == GET_ELABEL_CMDID){
                            
                            //是获得Elabel
                        }
                        else if(null == output || null == output.getPart("slotID") || null == output.getPart("slotID").getValue() ||
                                !output.getPart("slotID").getValue().equals(tempSlotId)){
                            
                            //既不是获取Elabel信息，也不是获取对应槽位的单板信息
                            continue;
                        }
                                                
                        // The first failed follow-up stops merging and clears strFlg, so the first
                        // reply keeps only its own packet text; successes before it are still
                        // counted.
                        if(!output.getFault(0).getCode().equals("0")){
                            //第二次命令执行失败
                            failCount++;
                            
                            tempOper = (Operation) operation.clone();

                            strFlg = false;
                            
                            break;
                            
                        }else {
                            //成功次数+1
                            succCount++;
                            
                            //将第二次命令执行的结果进行拼写
                            infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
                    
                            infoLen = Integer.parseInt(output.getPart("dataLength").getValue());

                            strBuf.append(new String(infoByteArr, 0, infoLen));
                            
                            strFlg = true;
                        }
                    }
                    
                    // The merged text passes through handleString before it replaces the first
                    // reply's single-packet value.
                    if(strFlg){
                        //把字符串写入output
                        tempOutput.getPart("bdDetailInfo").setValue(handleString(strBuf.toString()));
                    }
                    
                }
            }
            else{
                //校验错误码，并补充槽位号，便于后续处理
                if(tempOutput.getFault(0).getCode().equals(BOARD_CANOT_HANDLE)){
                    //单板不支持
                    
                    tempOutput.getFault(0).setCode("0");

                    //设置槽位号
                    if(null != tempOutput.getPart("slotID")){
                        // An unsupported-board reply becomes success code 0 without counting a
                        // failure. The request's slotID is copied onto the reply, or a slotID part
                        // of 0 is added when the reply has none, so the row header can show a
                        // slot. The branches below repeat this fill-in.
                        tempOutput.getPart("slotID").setValue(tempOper.getInput().getPart("slotID").getValue());
                    }
                    else{
                        Part part = new Part();

                        part.setName("slotID");

                        part.setValue("0");

                        tempOutput.addPart(part);
                    }
                    
                }else if(tempOutput.getFault(0).getCode().equals(MESSAGE_SEND_FAIL)){
                    //消息发送失败
                    
                    //错误条数+1
                    failCount++;
                    
                    //设置槽位号
                    if(null != tempOutput.getPart("slotID")){
                        tempOutput.getPart("slotID").setValue(tempOper.getInput().getPart("slotID").getValue());
                    }
                    else{
                        Part part = new Part();

                        part.setName("slotID");

                        part.setValue("0");

                        tempOutput.addPart(part);
                    } 
                }else if(tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN)){
                    //用户未登录
                    
                    //将用户没登陆标志至true
                    userNotLogin = true;
                    
                    //给出错误提示，并返回
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                    
                    // Returning here skips the row-building pass, so this call adds no rows.
                    return;
                }
                else {
                    //其他错误码，直接显示
                    
                    if(null != tempOutput.getPart("slotID")){
                        tempOutput.getPart("slotID").setValue(tempOper.getInput().getPart("slotID").getValue());
                    }
                    else{
                        Part part = new Part();

                        part.setName("slotID");

                        part.setValue("0");

                        tempOutput.addPart(part);
                    } 
                 
                }
            }
        }
                
        RowParams rowparam = null;

        Param param = null;
        
        String slotID = "";
        
        //对输出参数进行拼写，保存到output中
        int len = tempOperList.size();
        //依次拼写每个命令的结果
        for (int i = 0; i < len; i++)
        {
            // The resource file funcdesres_<language>.ini is located again for every row and
            // supplies the localized NE, BOARD and SLOT labels.
            StringBuffer filePath = new StringBuffer();
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
            
            TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);  
            
            String lineSep = System.getProperty("line.separator");
            
            StringBuffer sbf = new StringBuffer();
            
            sbf.append("[").append(res.getString("NE")).append(":");
            sbf.append(neName).append("]").append(lineSep).append("[");
            sbf.append(res.getString("BOARD")).append(":").append(neName).append("-");
            
            // slotID is read from tempOutput before tempOutput is reassigned below. It therefore
            // comes from the reply handled last, which for the first row is the last command of
            // the first pass.
            if(null != tempOutput && null != tempOutput.getPartValue("slotID")){
                slotID = tempOutput.getPartValue("slotID");
                // The raw slot value is split into a subrack name and a slot number. With a
                // non-empty subrack name S and slot 3 the text becomes S-3; otherwise it is just
                // 3.
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neId, Integer.parseInt(slotID));
                slotID = TEBoardUtil.getSlotIDFromSlot(neId, Integer.parseInt(slotID)) + "";
                if (subrackName != null && !subrackName.equals(""))
                {
                    slotID = subrackName + "-" +slotID;
                }
            }else{
                slotID = "0";
            }
            
            tempOper = (Operation) tempOperList.get(i);
            
            tempOutput = tempOper.getOutput(0);
            
            sbf.append(slotID).append("-");
            sbf.append(boardname).append("   ");
            sbf.append(res.getString("SLOT")).append(":").append(slotID).append("]").append(lineSep);
            
            if(null != tempOutput.getPartValue("bdDetailInfo"))
            {
                String value = tempOutput.getPartValue("bdDetailInfo");
                // For elabel output, the stored value is turned back into bytes by
                // IOStreamConvertor and filtered by handleString, using getElabelFlg from the
                // first pass. Every value then goes through replaceSpecialStr.
                if (getElabelFlg)
                {
                    byte[] infoByteArrTemp = IOStreamConvertor.getByteArrayFromString(tempOutput.getPartValue("bdDetailInfo"));
                    value = handleString(new String(infoByteArrTemp));
                }
                value = IOStreamConvertor.replaceSpecialStr(value);
                sbf.append(value).append(lineSep);
            }
            else{
                // A reply without bdDetailInfo still gets a row, showing a dash.
                sbf.append("-").append(lineSep);
            }
            
            sbf.append("--------------------").append(lineSep);

            // Each command adds its own row while rows from earlier boards stay, so the output
            // grows board by board in sorted order.
            rowparam = new RowParams();

            param = new Param();

            param.setName("detailInfo");

            param.setValue(sbf.toString());

            rowparam.addParam(param);

            outputData.getBussinessParams().addRowParams(rowparam);
        }
        
    }
    
    /*=== What =============================================================================
        对返回的Elabel进行处理
 ===================================================================================*/
    public String handleString(String infoString){
        // Only CRLF splits lines; a lone LF stays inside one line.
        String[] infoStrArr = infoString.split("\r\n");
        
        //存放处理后的结果
        StringBuffer tempStrBuf = new StringBuffer();
        
        String tempInfoStr = "";
        
        //换行标志
        String lineSep = System.getProperty("line.separator");
        
        for(int i = 0; i < infoStrArr.length; i++){
            tempInfoStr = infoStrArr[i].trim();
            
            // Lines are trimmed before their prefix is checked, so leading spaces do not hide a
            // marker.
            if(tempInfoStr.equals("") || tempInfoStr.startsWith("/$")){
                //"/$"被认为是注释
                continue;
            }else if(tempInfoStr.startsWith("[")){
                tempStrBuf.append(tempInfoStr).append(lineSep);
            }else if(tempInfoStr.startsWith("/c")){
                //中文描述
                if(TESysManagerBean.getInstance().getlanguage().equals("zh")){
                    // A language-tagged line drops its two-character marker and is kept only when
                    // the system language matches. With language en, /eType=X gives Type=X and /c
                    // lines are dropped; any language other than zh or en drops both kinds.
                    tempStrBuf.append(tempInfoStr.substring(2)).append(lineSep);
                }
            }else if(tempInfoStr.startsWith("/e")){
                //英文描述
                if(TESysManagerBean.getInstance().getlanguage().equals("en")){
                    tempStrBuf.append(tempInfoStr.substring(2)).append(lineSep);
                }
            }else {
                //没有语言标记的行直接显示
                tempStrBuf.append(tempInfoStr).append(lineSep);
            }
            
        }
        
        // Every kept line ends with the platform separator. The result is empty when no line was
        // kept.
        return tempStrBuf.toString();
    }
    
}
