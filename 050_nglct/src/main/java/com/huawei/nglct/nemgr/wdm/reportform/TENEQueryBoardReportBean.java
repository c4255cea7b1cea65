/*
 * Builds a board report for one network element: for each logical board it sends version and
 * detail query messages, parses the replies, and adds a row of version, status and detail columns
 * to the output data interface. performBussinessProcess drives the flow. It clones the board lists
 * and calls getOperation and sendMessage for a first round, then getSecondOperation for any
 * further pages of detail info, then handleMessage to turn the replies into a row. Instance fields
 * carry state between these calls: the first-round request list, the physical board list used for
 * the in-position check, the success and failure flags that pick the overall result code, and SCC
 * version strings reused across boards. Boards whose first send fails get a placeholder row from
 * handleFirstQuery.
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

/**
 查询单板信息的表格
 整个过程的第一步为获取单板列表
*/
public class TENEQueryBoardReportBean extends TENEExplorerBean{
    /**
     * Error codes returned by the NE, kept as strings so they can be compared with reply fault
     * codes and parsed to int for error-resource lookups; the parsing code also tests some of the
     * same values as literals.
     */
    private static final String USER_NOT_LOGIN = "37926";         //用户未登录
    private static final String BOARD_OUT_POSITION = "38669";//单板当前不在位
    private static final String BOARD_CANOT_HANDLE = "38754"; //单板不支持此命令，不能获取单板版本信息
    private static final String INVALID_SLOTID = "39169"; //无效的槽位号
    /**
     * Both flags start true and are only ever cleared: allSuccess drops on any counted failure,
     * allFail drops on any usable reply. Their final pair picks the overall message with code 0, 1
     * or 2, and if neither flag is cleared no overall message is set.
     */
    private boolean allSuccess = true;
    private boolean allFail = true;
    /**
     * Parsed SCC versions in the order software, BIOS, logic chips, logic, PCB. It is a field so
     * values parsed for one SCC board stay available when handleMessage runs for later SCC boards.
     */
    String[] tempSccVerStr = {"/","/","/","/","/"};
    TENE ne;
    String neName;
    
    /**
     * Holds clones, so sorting and reading these lists does not touch the NE's own lists. Items
     * are only added, never removed, so one instance serves one request.
     */
    private Vector logicBoardList = new Vector();
    /**
     * getSecondOperation and handleMessage read the first-round replies from here, and
     * isSupportSFTMCmd may remove entries from it.
     */
    private ArrayList tempOperList = new ArrayList();  //第一次查询的请求报文及其响应
    private Vector physicsBoardList = new Vector();
    
    /**
     * When true, getOperation sends no SCC version requests and handleMessage does not re-parse
     * SCC versions, keeping tempSccVerStr as it is.
     */
    boolean sccFlg = false;

    /**
     * Counters for follow-up sends and failed replies; the shown code only increments them.
     */
    private int succCount = 0;

    private int failCount = 0;

    /**
     * Set by handleMessage when a detail reply carries the not-logged-in code; the board loop then
     * returns at once.
     */
    private boolean userNotLogin = false;
    
    /**
     * 
     *  <分段处理整个web业务流程>
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
                                            SubFunc subFunc,
                                            Datainterface inputData,
                                            Datainterface memeryData,
                                            String user,
                                            String ipAddress)
    {
        
        // Runs the report. It checks the login state, picks one slot or all boards, queries each
        // board in two rounds, fills missing version columns with defaults and sets the overall
        // result. Any exception is logged and null is returned in place of the partial output.
        try{
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            //向dataInterface中增加bussinessParams对象，而bussinessParams对象中含有多个
            //rowparams，而 rowparams 中含有多个param（是个键值对）
            outputData.setBussinessParams(new BussinessParams());  
            
            /*用户非登陆状态，直接返回37926的错误码*/
            ne = TENEListMgr.getInstance().getNE(neid);
            // A log status of 0 ends the request before any board is touched, with the
            // not-logged-in message looked up for this NE.
            if(ne.getLogStatus()==0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,Integer.parseInt(USER_NOT_LOGIN)));//37926
                return outputData;   //用户未登陆，不用继续其它操作了
            }
            
            boolean queryOneBoard = false;
            int slotIDVal = -1;
            
            //查询单个槽位 
            RowParams[] rowParams2 = inputData.getBussinessParams()
                    .getRowParams();
            int len1 = rowParams2.length;
            // A row with a numeric slotID param switches to single-board mode, and if several rows
            // carry one, the last one wins. An empty or non-numeric value keeps the all-boards
            // mode.
            for(int i=0;i<len1;i++)
            {
                if(rowParams2[i].getParamCount()!=0)
                {
                    
                    Param slotIDParam = rowParams2[i].getParam("slotID");
                    if(slotIDParam!=null){
                        String slotIDValStr= slotIDParam.getValue();
                        if(!TEStringUtils.isEmpty(slotIDValStr)&&TEStringUtils.isNumber(slotIDValStr))
                        {
                            queryOneBoard = true;
                            slotIDVal = Integer.parseInt(slotIDValStr);
                        }
                    }
                }
            }
            
            // When a valid slotID is given, only that board is queried. The physical list and
            // neName are still loaded for the position check and the row errors.
            if(queryOneBoard && slotIDVal>-1){
                //查询单个槽位
                neName = ne.getNEName();
                // If the slot has no board, the logical list stays empty: the loop below adds no
                // rows and, as neither flag is cleared, no overall message is set.
                TEBoard board = ne.getBoard(slotIDVal);
                if(board!=null){
                    logicBoardList.add(board.clone());
                }
                int len2 = ne.getPhyBoardList().size();
                for (int i = 0; i < len2; i++) {
                    physicsBoardList.add(((TEBoard) ne.getPhyBoardList().get(i)).clone());
                }
            }else{
                //获取逻辑单板列表信息（从逻辑拓扑中获取）
            neName = ne.getNEName();
            Vector ListBoard = ne.getBoardList();
            
            int iCount = ListBoard.size();
            int len = iCount;
            for(int i = 0; i< len; i++)
            {
                logicBoardList.add(((TEBoard)ListBoard.get(i)).clone());  
            }
            // In all-boards mode an NE with no logical boards, or below with no physical boards,
            // returns early with the code 0 message, no rows and no operation log.
            if(logicBoardList==null||logicBoardList.size()==0){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // Rows come out in the boards' natural sort order; the single-slot path skips both
            // sorts.
            Collections.sort(logicBoardList);
            
            //获取物理拓扑列表信息
            int len2 = ne.getPhyBoardList().size();
            for (int i = 0; i < len2; i++) {
                physicsBoardList.add(((TEBoard) ne.getPhyBoardList().get(i)).clone());
            }
            if(physicsBoardList==null||physicsBoardList.size()==0){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            Collections.sort(physicsBoardList);

            }
            
            int len = logicBoardList.size();
            for (int i = 0; i < len; i++) 
            {
                TEBoard board = (TEBoard)logicBoardList.get(i);
                if(board!=null)
                {
                    // getOperation builds the first-round requests for this board and sendMessage
                    // fills their outputs. Only a result of 0 goes on to parsing, and each reply
                    // can still carry its own fault code, which handleMessage checks.
                    int slotID = board.getSlotID();
                    // 获取操作名和命名规则
                    this.operationList = getOperation(neid, subFunc, inputData,memeryData,board,slotID);//NSCMD_CFG_GET_BDINFO_EX
                    
                    // 向内核发送消息
                    int result = sendMessage(neid, operationList, 300);
                    
                    if(result == 0)
                    {//获取到BD_DETAIL_INFO
                        // An empty request list leaves this board with no row at all.
                        if(null == this.operationList || this.operationList.isEmpty())
                     {
                        continue ;
                     }
                        else
                        {   //二次查询
                        // The list is copied before clear because getSecondOperation replaces
                        // operationList and still needs the first-round replies; ArrayList.clone
                        // is shallow, so the copy holds the same Operation objects.
                        this.tempOperList = (ArrayList)this.operationList.clone();
                        this.operationList.clear();
                        //检查从内核拿到的单板BD_DETAIL_INFO，对BagTotal进行判断查询
                        this.operationList = getSecondOperation(neid, subFunc, inputData,memeryData,board);  
                        // Follow-up pages get a timeout of 30 per request plus 180, so three pages
                        // give 3*30+180 = 270.
                        if(null != this.operationList && this.operationList.size()>0)
                        {
                          // 向内核发送消息
                          int timeout = this.operationList.size()*30+3*60;
                          result = sendMessage(neid, operationList, timeout);
                          if(result != 0)
                          {
                         failCount++;
                          }
                          else
                          {
                        succCount++;
                          }
                        }
                        // handleMessage also runs when no follow-up was needed, and operationList
                        // is then the empty list returned by getSecondOperation.
                        handleMessage(neid, operationList, subFunc,board);//连续槽位的单板合并在一条rowParams显示到页面
                        if(true == userNotLogin)
                        {
                        // Returning here skips default filling, the overall message and the
                        // operation log; the not-logged-in message was already set by
                        // handleMessage.
                        return outputData;   //用户未登陆，不用继续其它操作了 
                        }
                        }
                  }
                    else{
                        //第一次就失败 
                failCount++;
                // A failed first send still yields a row, filled with placeholders and carrying
                // the send result as its row error.
                handleFirstQuery(slotID,result,board);
            }    
                }
                

            }
            
            // Only rows that have params get defaults, and rows with none are left as they are.
            // softwareEdition defaults to '-', while the other three columns default to '/'.
            RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
            int len11 = rowparams.length;
            for (int i = 0; i < len11; i++) {
                if(rowparams[i].getParamCount()!=0)
                {
                    if(rowparams[i].getParam("biosEdition")==null){
                        rowparams[i].addParam(new Param("biosEdition","/"));
                    }
                    if(rowparams[i].getParam("softwareEdition")==null){
                        rowparams[i].addParam(new Param("softwareEdition","-"));
                    }
                    if(rowparams[i].getParam("logicEdition")==null){
                        rowparams[i].addParam(new Param("logicEdition","/"));
                    }
                    if(rowparams[i].getParam("pcbEdition")==null){
                        rowparams[i].addParam(new Param("pcbEdition","/"));
                    }
                    
                }
            }
            
            // 判断结果,全部成功或者全部失败给出整体错误码，部分成功给出部分成功错误码
            if(allSuccess && !allFail){
                // Code 0 when everything succeeded, 2 when nothing did, 1 for a mix. For example,
                // one board with a good version reply and another with a failed detail reply clear
                // both flags and give 1.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if(!allSuccess && allFail)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else if(!allSuccess && !allFail)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
            // isNeedOperationlog returns true in this class, so each run that reaches this point
            // writes the operation log.
            if(isNeedOperationlog()){
                writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
            }

        }
        catch(Exception  e)
        {
            // The caller gets null instead of a Datainterface, so rows built so far are dropped.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }         
        
        return outputData;
    }
    
    
    /**
     *  <获取请求报文>
     * 
     */
    public ArrayList getOperation(int neid,
                                   SubFunc subFunc,
                                   Datainterface inputData,
                                   Datainterface memeryData,
                                   TEBoard board,int slotID)
    {
        // Builds the first-round requests for one board and also stores them in operationList.
        // Non-SCC boards get two board version requests unless isPIUorFAN excludes them. SCC
        // boards get two system version requests only while sccFlg is false. Every board then gets
        // a detail request for page 0. Version requests are added first, which handleMessage
        // relies on when it updates softwareEdition.
        this.operationList = new ArrayList();
        
        //获取每个单板的版本信息
        Operation operation = null;
        Input input = null;
        Part part = null;
        if(!TEConfigurationDataMgr.getInstance().isSCCBoard(neid,board.getBoardType())){
            if(!isPIUorFAN(board.getBoardType())){
                //非SCC单板
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VER");
                input = operation.getInput();
                part = input.getPart("slotID");
                part.setValue(Integer.toString(slotID));
                // Each request is added as a clone, so setting slotID on the next request from the
                // factory does not alter one already in the list.
                operationList.add(operation.clone());

                //非SCC单板
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VERINFO");
                input = operation.getInput();
                part = input.getPart("slotID");
                part.setValue(Integer.toString(slotID));
                operationList.add(operation.clone());
            }
        }else{
            if(!sccFlg){
                //SCC单板，只发送一次该命令
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_SYS_GET_NESOFT_VER");
                operationList.add(operation.clone());

                //SCC单板，只发送一次该命令
                operation = TECreateObjectFactory.getOperation("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX");
                input = operation.getInput();
                part = input.getPart("slotID");
                part.setValue(Integer.toString(slotID));
                operationList.add(operation.clone());
            }
        }
        
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO_EX");
        input = operation.getInput();
        input.getPart("slotID").setValue(Integer.valueOf(slotID).toString());
        // bagNum 0 asks for the first page; the bagTotal in its reply tells getSecondOperation how
        // many more pages to request.
        input.getPart("bagNum").setValue("0");
        operationList.add(operation.clone());
        
        return this.operationList;
    }

    /**
     *  <获取第二次请求的报文>
     * 
     */
    public ArrayList getSecondOperation(int neid,
                                   SubFunc subFunc,
                                   Datainterface inputData,
                                   Datainterface memeryData,
                                   TEBoard board)
    {
        // Reads the first-round detail reply and builds one request for each remaining page,
        // reusing a single template and cloning it after each change. A detail reply with a
        // non-zero fault code counts as a failure and stops the scan, giving an empty list.
        this.operationList = new ArrayList();
        //获取每个单板的版本信息
        Operation operation = null;
        Input input = null;
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO_EX");
        input = operation.getInput();

        Operation tempOper = null;
        Output tempOutput = null;    
        int len = tempOperList.size();
        for(int i=0;i<len; i++)
        {
            tempOper = (Operation)tempOperList.get(i);
            if(tempOper.getName().equals("NSCMD_CFG_GET_BDINFO_EX"))
            {
             tempOutput = tempOper.getOutput(0);
             if(tempOutput.getFault(0).getCode().equals("0"))
                {
                    //when bagTotal is large than 1,add this row data to a vector.
                    Part[] partArr = tempOutput.getPart();
                    String tempSlotId = ""; //暂存slotID
                    String tempBagTotal = ""; //暂存bagTotal信息
                    boolean secondFlg = false;
                int partLen = partArr.length;
                for(int j=0;j<partLen;j++)
                {   
                        Part part = partArr[j];
                        String name = part.getName();
                           String value = part.getValue();
                           if(name.equals("bagTotal")&&null!=value)
                           {
                            // A bagTotal of 1 stops the part scan at once, since no further page
                            // is needed; a value of 0 or below also leaves secondFlg false.
                            if(Integer.parseInt(value)==1)
                            {   
                             secondFlg = false;
                             break;   
                            }
                            else if(Integer.parseInt(value)>1)
                            {
                             secondFlg = true;
                               tempBagTotal = value;
                            }
                           }
                           // The slotID copied into every follow-up request comes from the reply,
                           // not from the board object.
                           if(name.equals("slotID")&&null!=value)
                           {
                            tempSlotId = value;
                           }

                }
                    
                //按照bagTotal发送报文
                    Part part = null;
                    if(secondFlg){
                        int size = Integer.parseInt(tempBagTotal);
                        // Pages are numbered from 0 and page 0 was in the first round, so size-1
                        // requests cover pages 1 to size-1: bagTotal 3 gives requests for bagNum 1
                        // and 2.
                        for(int j=0;j<size-1;j++)
                    {
                        part = input.getPart("slotID");
                            part.setValue(tempSlotId);
                            part = input.getPart("bagNum");
                        part.setValue(Integer.valueOf(j+1).toString());
                        
                            operationList.add(operation.clone());
                        }
                    }
                }
             else
                {
                    failCount++;
                    break;
                }
            }
        }
            
        
        
        return operationList;
        
    }
    
    /**
     *  <处理请求响应获取到的数据包>
     * 
     */
    public void handleMessage(int neid,
                              ArrayList operationList,
                              SubFunc subfunc,
                              TEBoard board)
    {
        
        // Turns one board's replies into a single row and appends it to the output. It walks
        // tempOperList in order and writes columns by request name; second-round detail pages are
        // found in operationList by matching slotID. Counted failures also add separate row-error
        // entries through handleErrorData. An early return on the not-logged-in code leaves the
        // row unadded.
        Operation tempOperation = null;
        Operation operation = null;
        Output tempOutput = null;
        Output output = null;
        StringBuffer strBuf = null;
        String tempSoftVer = "/";    //暂存从neservicesoft获取到的softVer信息
        String tempSlotId = "";  //暂存该单板的槽位号，用于匹配二次查询的响应
        boolean strFlg = false;

        //在对结果数据进行处理并填写到outputData中时将会用到rowparams对象
        RowParams rowparam = new RowParams();
        Param param = new Param("serialNum","");
        rowparam.addParam(param);
        param = new Param("slotID",Integer.valueOf(board.getSlotID()).toString());
        rowparam.addParam(param);
        param = new Param("boardname",board.getBoardName());
        rowparam.addParam(param);

        //新增"子框"字段，显示子框名称
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID());
        if(subrackName!=null && !subrackName.equals("")){
            param = new Param("shelfName",subrackName);
            rowparam.addParam(param);
        }
        
        //判断单板在位状态
        if(isAtPosition(board,physicsBoardList)){
            param = new Param("boardStatus","1");
        }else{
            param = new Param("boardStatus","0");
        }
        rowparam.addParam(param);

        //判断是否支持NSCMD_SFTM_GET_NESOFT_VER_BID_WEX消息
        boolean isSupportSFTMCmd = isSupportSFTMCmd(tempOperList,neid,board.getBoardType());
        
               
        // The call above may remove one of the two SCC system version requests from tempOperList,
        // so its size is read afterwards and the loop walks the pruned list.
        String errorCode="";
        int tempLen = tempOperList.size();
        for(int i=0;i<tempLen; i++)
        {
            // Reset for each reply so text and flags from one request do not carry into the next.
            tempSoftVer = "/";
            strFlg = true;
            strBuf = new StringBuffer();                
            tempOperation = (Operation)tempOperList.get(i);
            tempOutput = tempOperation.getOutput(0); 
            //解析从内核取回来的数据
            if(tempOperation.getName().equals("NSCMD_CFG_GET_BD_VER"))
            {
                
                errorCode=tempOutput.getFault(0).getCode();
                if("0".equals(errorCode))
                {
                 allFail=false;
                    // The version is the high and low parts joined with a dot, with the low part
                    // padded to two digits: high 3 and low 5 give 3.05. If either part is empty
                    // the column stays '/'.
                    if(!tempOutput.getPart("softVerHighBit").getValue().equals("")&&!tempOutput.getPart("softVerLowBit").getValue().equals(""))
                    {
                        String softVerLowBit = tempOutput.getPart("softVerLowBit").getValue();
                        if(softVerLowBit.length()<2){
                            //低位不足两位时补零
                            softVerLowBit = "0"+softVerLowBit;
                        }
                        tempSoftVer= tempOutput.getPart("softVerHighBit").getValue() + "." 
                        +softVerLowBit;
                    
                    }
                }
                else
                {
                 // Codes 38669 and 39169 leave both flags and the row errors untouched; the row
                 // still gets '/' as its software version.
                 if("38669".equals(errorCode) || "39169".equals(errorCode))
                 {
                     //单板不在位或槽位号无效
                 }else{
                     allSuccess=false;
                     handleErrorData(tempOperation,board);
                 }
                }
                param = new Param("softwareEdition",tempSoftVer);
                rowparam.addParam(param);
                // Only the overall message is set here; userNotLogin keeps its value, so the
                // caller's loop goes on to the next board.
                if(errorCode.equals(USER_NOT_LOGIN)){
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));
                return ;
                }
            }   
            else
            {
            if(tempOperation.getName().equals("NSCMD_CFG_GET_BD_VERINFO"))
            {
                // bdVersionParse returns BIOS, logic chips, logic, PCB and software in slots 0 to
                // 4, and the logic column takes slot 1, falling back to slot 2.
                String[] tempVerStr = {"/","/","/","/","/"};
                errorCode=tempOutput.getFault(0).getCode();
                
                if("0".equals(errorCode))
                {
                 allFail=false;
                 //解析单板BIOS、CPLD等版本信息
                 tempVerStr = bdVersionParse(tempOutput.getPart("bdVersionStr").getValue());
                }
                else
                {
                 if("38669".equals(errorCode) || "39169".equals(errorCode))
                 {//单板不在位或槽位号无效
                 }
                 else
                 {
                     allSuccess = false;
                     handleErrorData(tempOperation,board);
                 }
                }
                
                param = new Param("biosEdition",tempVerStr[0]);
                rowparam.addParam(param);
                if(!tempVerStr[1].equals("/")){
                    param = new Param("logicEdition",tempVerStr[1]);
                }else{
                    param = new Param("logicEdition",tempVerStr[2]);
                }
                rowparam.addParam(param);
                param = new Param("pcbEdition",tempVerStr[3]);
                rowparam.addParam(param);            
                if(!tempVerStr[4].equals("/") && !tempVerStr[4].isEmpty())
                {
                    // This replaces the softwareEdition value added from the NSCMD_CFG_GET_BD_VER
                    // reply, which comes earlier in tempOperList.
                    rowparam.getParam("softwareEdition").setValue(tempVerStr[4]);
                }
                
            }
            // On an SCC board this block runs for every reply other than NSCMD_CFG_GET_BD_VER.
            // Versions come from whichever system version reply survived the pruning, and they are
            // shown only when the board is in position; otherwise the columns stay '/'.
            if(TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType()))
            {
                String[] tempVerStr ={"/","/","/","/","/"};
                if(!sccFlg)
                {
                 if(isSupportSFTMCmd && tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX"))
                 {
               tempSccVerStr = querySccVer(tempOperation);
                 }
                 else if (tempOperation.getName().equals("NSCMD_SYS_GET_NESOFT_VER"))
                 {
               tempSccVerStr = querySccVer(tempOperation);
                 }
                 
                }
                if(isAtPosition(board,physicsBoardList))
                {
                tempVerStr = tempSccVerStr;
                }
                param = new Param("softwareEdition",tempVerStr[0]);
                rowparam.addParam(param);

                param = new Param("biosEdition",tempVerStr[1]);
                rowparam.addParam(param);                
                // Slot 2 holds the labelled chip versions, and slot 3, the plain logic version, is
                // used only when slot 2 is '/'.
                if(!tempVerStr[2].equals("/")){
                    param = new Param("logicEdition",tempVerStr[2]);
                }else{
                    param = new Param("logicEdition",tempVerStr[3]);
                }
                rowparam.addParam(param);
                param = new Param("pcbEdition",tempVerStr[4]);
                rowparam.addParam(param);
            }

            if(tempOperation.getName().equals("NSCMD_CFG_GET_BDINFO_EX"))
            {
                String[] tempDetailArr = {"/","/","/","/" };
                if(tempOutput.getFault(0).getCode().equals("0"))
                {
                              // The page text is cut to dataLength bytes, or to the actual byte
                              // count if that is shorter: dataLength 120 with 100 bytes keeps 100.
                              byte[] infoByteArr = tempOutput.getPart("bdDetailInfo").getValue().getBytes();
                              int infoLen = Integer.parseInt(tempOutput.getPart("dataLength").getValue());                            
                              infoLen = infoByteArr.length >= infoLen ? infoLen : infoByteArr.length;
                              strBuf.append(new String(infoByteArr,0,infoLen));
                              strFlg = true;
                              //在NSCMD_CFG_GET_BDINFO_EX_CNF中找到页数编号为1的槽位
                              //保存，存入temp。在请求结果中对其进行遍历，将所有结果的数据信息
                              //汇聚到一行
                            if(1 == Integer.parseInt(tempOutput.getPart("bagTotal").getValue()))
                            {   
                             //说明只存在一页，直接显示数据到rowparam
                            }
                            else
                            {
                             tempSlotId = tempOutput.getPart("slotID").getValue();
                             // Follow-up pages are appended in list order, which is the bagNum
                             // order getSecondOperation used. A failed page adds a row error,
                             // marks the text as incomplete and stops the merge.
                             int outLen = operationList.size();
                             for(int j=0;j<outLen; j++)
                             {
                                 operation = (Operation)operationList.get(j);
                                 output = operation.getOutput(0);
                                 if(null!=output&&null!=output.getPart("slotID")&&null!=output.getPart("slotID").getValue()&&output.getPart("slotID").getValue().equals(tempSlotId))
                                 {
                                     if(!output.getFault(0).getCode().equals("0"))
                                  {
                                      handleErrorData(operation,board);
                                      strFlg = false;
                                   break;
                                  }
                                  infoByteArr = output.getPart("bdDetailInfo").getValue().getBytes();
                                  infoLen = Integer.parseInt(output.getPart("dataLength").getValue());
                                  strBuf.append(new String(infoByteArr,0,infoLen));
                                 }
                             }
                            }
                    // Only a complete text is parsed; an incomplete one keeps the '/' defaults and
                    // counts as a failure.
                    if(strFlg)
                    {
                        allFail=false;
                        tempDetailArr = handleString(strBuf.toString());
                    }
                    else
                    {
                        allSuccess=false;
                    }
                }
                else if(tempOutput.getFault(0).getCode().equals("38754")
                            || tempOutput.getFault(0).getCode().equals(String.valueOf(45937))
                            || tempOutput.getFault(0).getCode().equals(String.valueOf(45898))
                            || tempOutput.getFault(0).getCode().equals(String.valueOf(45936)))
                {
                    //单板不支持，不显示详细信息
                    allFail=false;
                }else{
                    // Codes other than 0 and the four treated as unsupported reach this point. The
                    // not-logged-in code sets userNotLogin, so performBussinessProcess stops after
                    // this board, and the row is not added. Any other code adds a row error and
                    // clears allSuccess.
                    if(tempOutput.getFault(0).getCode().equals(USER_NOT_LOGIN))
                    {
                        userNotLogin = true;
                        allSuccess = false;
                     outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(USER_NOT_LOGIN)));//37926
                     return ;
                    }
                    else
                {
                allSuccess = false;
                 handleErrorData(tempOperation,board);
                   }
                    
                }

                // Detail columns come from handleString in the order board type, bar code,
                // description, item, or stay '/' when the text was not parsed.
                param = new Param("boardStyle",tempDetailArr[0]);
                rowparam.addParam(param);
                param = new Param("boardBar",tempDetailArr[1]);
                rowparam.addParam(param);
                param = new Param("boardMemo", tempDetailArr[2]);
                rowparam.addParam(param);
                param = new Param("Item",tempDetailArr[3]);
                rowparam.addParam(param);
            }
            }
            
            
        }
        
      outputData.getBussinessParams().addRowParams(rowparam);      
    }

    /**
     * Collects SCC version strings from every output of one system version request whose fault
     * code is 0. Parts come in pairs: a verSignal part names the kind, and the following
     * versionStr part is filed by that kind into five slots, namely software, BIOS, logic chips,
     * logic and PCB. An empty part value ends the scan of that output.
     */
    public String[] querySccVer(Operation tempOperation) {
        //SCC单板查询版本
       Operation operation=tempOperation;
       String[] tempVerStr = {"/","/","/","/","/"};
       Output[] outputArr = operation.getOutput();
       int len = outputArr.length;
       for(int i=0;i<len;i++)
       {
           Output output =outputArr[i];
           if(output.getFault(0).getCode().equals("0"))
           {
               Part[] partArr = output.getPart();
               String tempSignal="";
            int len2=partArr.length;
            for(int k=0;k<len2;k++)
            {
                Part part = partArr[k];
                String name = part.getName();
                String value = part.getValue();
                if(null!=value && !value.trim().equals(""))
                {                 
                    //判断版本号所属的Signal类型
                 if(name.equals("verSignal"))
                 {  //记录signal类型
                   tempSignal = value;
                 }
                 else if(name.equals("versionStr"))
                 {
                     // NSF1 values go in front and NSF2 values after, so NSF2 A followed by NSF1 B
                     // gives B/A in slot 0.
                     if(-1!=tempSignal.indexOf("NSF1")){
                      if(tempVerStr[0].equals("/")){
                          tempVerStr[0]=value.trim();		                              
                      }else{
                    tempVerStr[0]=value.trim()+"/"+tempVerStr[0]; 
                      }
                     }
                     else if(-1!=tempSignal.indexOf("NSF2")){
                      if(!tempVerStr[0].equals("/")){
                          tempVerStr[0]+="/"+value.trim();   
                      }else{
                        tempVerStr[0]=value.trim();		                              
                      }
                     }
                     else if(-1!=tempSignal.indexOf("BIOS") && -1==tempSignal.indexOf("ExtendBIOS")){
                      //bios
                         if(tempVerStr[1].equals("/")){
                          // A signal containing ExtendBIOS also contains BIOS, hence the exclusion
                          // in the test above; both kinds add to slot 1, joined with a slash.
                          tempVerStr[1]=value.trim();		                              
                      }else{
                    tempVerStr[1]+="/"+value.trim(); 
                      }
                     
                     }
                     else if(-1!=tempSignal.indexOf("ExtendBIOS")){
                      //Extend bios
                      if(tempVerStr[1].equals("/")){
                       tempVerStr[1]=value.trim();		                              
                      }else{
                       tempVerStr[1]+="/"+value.trim(); 
                      }
                     
                     }
                     else if(-1!=tempSignal.indexOf("CPLD") || -1!=tempSignal.indexOf("EPLD")
                        || -1!=tempSignal.indexOf("FPGA") || -1!=tempSignal.indexOf("DSP"))
                     {//logic
                 if(tempVerStr[2].equals("/"))
                    {//首次出现
                      // The logic column is labelled with the first four characters of the signal,
                      // such as "CPLD:value". A shorter signal is used whole.
                      tempVerStr[2] = tempSignal.substring(0,Math.min(4,tempSignal.length())).trim()+":"+value.trim();
                    }
                 else
                    {
                  // Later chip entries follow with a slash, for example CPLD:1.0/FPGA:2.0.
                  tempVerStr[2] += "/"+ tempSignal.substring(0,Math.min(4,tempSignal.length())).trim()+":"+value.trim();
                    }
                     }
              else if(-1 != tempSignal.indexOf("Logic") && "/".equals(tempVerStr[3])){
                  // Only the first Logic value is kept, while a later PCB value replaces an
                  // earlier one.
                  tempVerStr[3] = value.trim();
              }
              else if( -1 != tempSignal.toUpperCase().indexOf("PCB")){
                        tempVerStr[4]=value.trim();
                     }
                 }
                 else
                 {//没有版本信息就跳过
                  break;
                 }
                }
            }
           }
       }
        return tempVerStr;
    }

    /**
     * Parses the board version text into BIOS, logic chips, logic, PCB and software slots, each
     * '/' when missing. The text has one entry per CRLF-separated line in label:value form. For
     * most entries the value is only the text between the first and second colon. Lines with no
     * colon or an empty value are skipped.
     */
    public String[] bdVersionParse(String versionStr) {
        String[] tempBdVerNeededArr = {"/","/","/","/","/"};
        //解析BIOS、cpld/Logic、PCB及软件版本
        String[] tempBdVerAllArr = versionStr.split("\r\n");
        int arrLen = tempBdVerAllArr.length;
        for(int i=0;i<arrLen;i++)
        {
         String[] tempVerArr = tempBdVerAllArr[i].split(":");
         
         if(tempVerArr.length>=2 && !tempVerArr[1].trim().equals(""))
         {
             // The BIOS label must equal this text ignoring case, spacing included. Its value goes
             // in front, and ExtBIOS values go after it.
             if(tempVerArr[0].equalsIgnoreCase("BIOS     Version ") && -1==tempVerArr[0].indexOf("ExtBIOS")){
              if(tempBdVerNeededArr[0].equals("/"))
              {
            tempBdVerNeededArr[0] = tempVerArr[1].trim();	                              
        }
              else
              {
            tempBdVerNeededArr[0] = tempVerArr[1].trim()+"/"+tempBdVerNeededArr[0]; 
              }
               
         }
             if(-1!=tempVerArr[0].indexOf("ExtBIOS")){
                 
                 if(tempBdVerNeededArr[0].equals("/"))
                 {
                 tempBdVerNeededArr[0] = tempVerArr[1].trim();	                              
                 }
                 else
                {
                   tempBdVerNeededArr[0] += "/"+tempVerArr[1].trim(); 
                }
                    
                    
             }
             if(-1 != tempVerArr[0].indexOf("CPLD") || -1 != tempVerArr[0].indexOf("EPLD")
               || -1 != tempVerArr[0].indexOf("FPGA") || -1 != tempVerArr[0].indexOf("DSP"))
             {  //logic
                // Chip entries are labelled with the first four characters of the label, so CPLD
                // Version:1.0 gives CPLD:1.0.
                if(!tempBdVerNeededArr[1].equals("/")){
                    tempBdVerNeededArr[1] += "/"+tempVerArr[0].substring(0,4).trim()+":"+tempVerArr[1].trim();
                 }else{
                    tempBdVerNeededArr[1] = tempVerArr[0].substring(0,4)+":"+tempVerArr[1].trim();
                 }
                
             }
             if ( -1 != tempVerArr[0].indexOf("Logic") && "/".equals(tempBdVerNeededArr[2])){
                 tempBdVerNeededArr[2] = tempVerArr[1].trim();
             }
             // The PCB value is the whole trimmed line with PCB, Version and the first colon
             // removed, so later colons are kept: PCB Version: VER.A gives VER.A.
             if ( -1 != tempVerArr[0].toUpperCase().indexOf("PCB")){
                if(tempVerArr.length ==1){                                     
                       tempBdVerNeededArr[3] = tempVerArr[1].trim();
                 }
                 else 
                 {
                  tempBdVerNeededArr[3] = tempBdVerAllArr[i].trim().replace("PCB","").replace("Version","").replaceFirst(":","").trim();
                 }
             }
             // A later Software Version line replaces an earlier one.
             if ( -1 != tempVerArr[0].indexOf("Software Version")){
                 tempBdVerNeededArr[4] = tempVerArr[1].trim();
             }
         }
        }
        
    return tempBdVerNeededArr;
    }

    /**************************************************
     * 判断单板在位状态
     * @param board 逻辑单板
     * @param physicsBoardList 物理
     * @return true 在位 false 不在位
     ***************************************************/
    public boolean isAtPosition(TEBoard board,Vector physicsBoardList){
        // Matches on both slot and board type, so a different board type in the same slot counts
        // as not in position. A null or empty list gives false.
        if(null==physicsBoardList||0==physicsBoardList.size())
        {
         return false;
            }
        int phyListLen = physicsBoardList.size();
        
        for(int i=0;i<phyListLen;i++)
        {
              TEBoard tempPhyBoard = (TEBoard)physicsBoardList.get(i);
            if(board.getSlotID()==tempPhyBoard.getSlotID()&& board.getBoardType()==tempPhyBoard.getBoardType())
            {
                return true;
            }
            
        }
      
         return false;
    }
    
    /**
     *  <向DataInterface中插入错误信息>
     * 
     */
    private void handleErrorData(Operation tempOper,TEBoard board)
    {
        // Adds a separate RowParams with no params, holding one row error for a failed reply: the
        // fault code and its text, the NE id and name, the slot and the board name. The slot is
        // read from the request's input, so the request must carry a slotID part.
        String errorCode = "";
        errorCode = tempOper.getOutput(0).getFault(0).getCode();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neid",String.valueOf(neid));
        rowError.addParam(errorparam);
        errorparam = new Param("nename",ne.getNEName());
        rowError.addParam(errorparam);
        String slotID = tempOper.getInput().getPartValue("slotID");
        
          //支持子框展示
          String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotID));
          // With a subrack, the slot is shown as the subrack name, a dash and the slot number
          // within that subrack.
          if(subrackName!=null && !subrackName.equals("")){
           slotID = subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, Integer.parseInt(slotID));
          }
        errorparam = new Param("slotID", slotID);
        rowError.addParam(errorparam);
        errorparam = new Param("boardname", board.getBoardName());
        rowError.addParam(errorparam);

        RowParams rowparams = new RowParams();
             rowparams.addRowErrors(rowError);
        outputData.getBussinessParams().addRowParams(rowparams);
    } 
    
    /**
     *  <处理响应报文返回的单板详细信息>
     * 
     */
    public String[] handleString(String infoString)
    {
        // Extracts the board type, bar code and description from the merged detail text, plus the
        // first Item value at or after the [Port_1] marker. Each value is the text between the
        // first and second '=' of its line, and the first value found for a key wins. After the
        // [Board Properties] line, a key with no value sets its column to an empty string, which
        // also counts as found.
        String[] infoStrArr = infoString.split("\n");
        String[] tempStrArr = {"/","/","/","/"};
        String tempInfoStr = "";
        boolean isMainBoardInfo = false ;
        int len3 = infoStrArr.length;
        for(int i=0;i<len3;i++)
        {
            tempInfoStr = infoStrArr[i].trim();
            //判断是否已进入[Board Properties]主板信息
            if(!isMainBoardInfo && tempInfoStr.equals("[Board Properties]"))
            {
                isMainBoardInfo = true;
            }
            // Lines are trimmed first, so a CR left over from CRLF endings is gone before these
            // tests.
            if(tempInfoStr.equals("")||tempInfoStr.startsWith("/$"))
            {
                continue;
            }
            // A value found before [Board Properties] is also kept; only the empty-value case
            // depends on the marker.
            if(tempInfoStr.startsWith("BoardType")&&(tempInfoStr.split("=").length>1))
            {
                tempStrArr[0] = "/".equals(tempStrArr[0])?tempInfoStr.split("=")[1]:tempStrArr[0] ;
            }
            if(isMainBoardInfo&&tempInfoStr.startsWith("BoardType")&&tempInfoStr.split("=").length<=1)
            {
                tempStrArr[0] = ""; 
            }
            

            if(tempInfoStr.startsWith("BarCode")&&(tempInfoStr.split("=").length>1))
            {
                tempStrArr[1] = "/".equals(tempStrArr[1])?tempInfoStr.split("=")[1]:tempStrArr[1];
            }
            if(isMainBoardInfo&&tempInfoStr.startsWith("BarCode")&&tempInfoStr.split("=").length<=1){            
         tempStrArr[1] = "";
            }
           
            if(tempInfoStr.startsWith("Description")&&tempInfoStr.split("=").length>1)
            {
                tempStrArr[2] = "/".equals(tempStrArr[2])?tempInfoStr.split("=")[1]:tempStrArr[2];
            }

            //对于MainBoard-Properties中Description为空的需要填写为"",后面做展示的时候使用
            if(isMainBoardInfo&&tempInfoStr.startsWith("Description")&&tempInfoStr.split("=").length<=1){
             tempStrArr[2] = "";
            }
            
            // Once all three columns have left '/', including as empty strings, the scan stops
            // early.
            if(!"/".equals(tempStrArr[0])&&!"/".equals(tempStrArr[1])&&!"/".equals(tempStrArr[2])){
                //三项信息都已获取，结束解析
          break;
            }
        }
        
        String infostr;
        
        // The port section is split on CRLF rather than newline alone, and its first Item with a
        // value is returned at once: Item=ABC gives ABC.
        int portIndex = infoString.indexOf("[Port_1]");
        if(portIndex > -1){
        	infostr = infoString.substring(portIndex);
	        String[] portStrArr = infostr.split("\r\n");
	        for(int j=0;j<portStrArr.length;j++)
	        {
	         tempInfoStr = portStrArr[j].trim();
	         
	         if(tempInfoStr.startsWith("Item") && (tempInfoStr.indexOf("=")>-1)&&(tempInfoStr.split("=").length>1))
	         {
	          tempStrArr[3] = tempInfoStr.split("=")[1];
	          return tempStrArr;
	         }
	        }
        }
        
        return tempStrArr;
    }

    /**
     * 第一次查询失败时，填充默认值并记录错误信息
     */
    private void handleFirstQuery(int slotID, int result, TEBoard board) {

        // Builds the row for a board whose first send failed: slot, in-position status, '/' for
        // every version and detail column, the board name, and a row error for the send result
        // attached to this same row.
        RowParams rowparam = new RowParams();
        Param param = null;
        
        param = new Param("slotID", "" + slotID);
        rowparam.addParam(param);
        
      //判断单板在位状态
        if(isAtPosition(board,physicsBoardList)){
            param = new Param("boardStatus","1");
        }else{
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
        param = new Param("boardname", value);
        rowparam.addParam(param);
        
        handleErrorData(slotID, result, rowparam, value);
        
        outputData.getBussinessParams().addRowParams(rowparam);
    }

    /**
     * Unlike the other handleErrorData, this one adds the error to the given row and uses the send
     * result as the code. It also uses the neName field, which performBussinessProcess sets before
     * any board is queried.
     */
    private void handleErrorData(int slotID, int result,
            RowParams rowparams, String boardname) {
        String errorCode = result + "";
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        errorparam = new Param("nename", neName);
        rowError.addParam(errorparam);
        
        String slotIDs = slotID+"" ;

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        if(subrackName!=null && !subrackName.equals("")){
            slotIDs = subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotID);
         }
     
        errorparam = new Param("slotID", slotIDs);
        rowError.addParam(errorparam);
        errorparam = new Param("boardname", boardname);
        rowError.addParam(errorparam);

        rowparams.addRowErrors(rowError);
    }
    
    /**
     * Always true, so performBussinessProcess writes the operation log whenever it finishes
     * without an early return.
     */
    @Override
    public boolean isNeedOperationlog(){
        return true;
    }
    
    /**
     * True when the board type has the REPORT_ATTR_NOSUPPORT_BDVER attribute for the board info
     * report; getOperation then skips both board version requests and sends only the detail
     * request.
     */
    public boolean isPIUorFAN(int boardType){
        if(TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,"TE_FUNC_CFG_BOARDINFO_REPORT","REPORT_ATTR_NOSUPPORT_BDVER")){
         return true;
        }else{
         return false;
        }
        
    }
    /**
     * For an SCC board, decides whether the SFTM version request succeeded, then removes from the
     * given list the system version request that will not be used: the SFTM one when it failed,
     * the NESOFT one when it worked. The list passed in is the tempOperList field, so this pruning
     * changes what handleMessage walks. Non-SCC boards get false and an unchanged list.
     */
    private boolean isSupportSFTMCmd(ArrayList tempOperList, int neid,
            int boardType) {
        boolean isSupportSFTMCmd = false;
        Operation tempOperation = null;
        Output tempOutput = null;
        //判断交换板是否支持SFTM命令
        if(TEConfigurationDataMgr.getInstance().isSCCBoard(neid, boardType)){
         int tempLen = tempOperList.size();
            for(int i=0;i<tempLen; i++)
            {
                tempOperation = (Operation)tempOperList.get(i);
                tempOutput = tempOperation.getOutput(0);
                if(tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX") && tempOutput.getFault(0).getCode().equals("0"))
                {
                 isSupportSFTMCmd = true;
                }
            }
        }
        //按照是否支持SFTM命令，从OperationList中剔除不需要的系统版本命令
        if(TEConfigurationDataMgr.getInstance().isSCCBoard(neid,boardType))
        {
         Iterator<Operation> iterator = tempOperList.iterator();
            
            // Removal goes through the iterator so the list can shrink during the walk without a
            // ConcurrentModificationException.
            while(iterator.hasNext()){
                tempOperation = iterator.next();
                tempOutput = tempOperation.getOutput(0);
                
                if(tempOperation.getName().equals("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX") && !isSupportSFTMCmd){
                 iterator.remove();
                }
                if(tempOperation.getName().equals("NSCMD_SYS_GET_NESOFT_VER") && isSupportSFTMCmd){
                 iterator.remove();
                }
            }
        }
        
        return isSupportSFTMCmd;
    }
    
}
