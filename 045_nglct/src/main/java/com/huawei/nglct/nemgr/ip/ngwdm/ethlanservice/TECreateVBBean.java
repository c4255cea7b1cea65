/*
 * Creates a virtual bridge on a board slot in two rounds of device commands and keeps the
 * in-memory bridge list in step with the results. performBussinessProcess first sends what
 * getOperation builds from the input rows: the bridge create plus port-type and MAC-enable
 * settings, while the link-add commands wait in secondSendOperList. Only when the create succeeds
 * does getSecondOperation drop links whose port settings failed; the remaining links are sent, and
 * handleSecondData records them and queries link data that refreshMemData applies to memory.
 * writeLog, getDetailInfo and getOperResult then turn the input rows and the error results into
 * one operation log record per row.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.cbb.log.TEParseWriteLogFile;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TECreateVBDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TESaveEthInfAttr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TECreateVBBean extends TEVBMgrSuperBean {
    
 // 端口标识，当端口号小于此标识时，端口属于以太口
    private static final int PORT_FLG = 28672;
    
 // 双向虚拟绑定链路方向
    private static final String Bidirection_VBLink = "4";
    
 // 虚拟交换创建函数
    private static final int CREATE_VB_CMDID = 30804;
    
 // 设置端口类型函数
    private static final int SET_PORTTYPE_CMDID = 30792;
    
 // 添加虚拟绑定链路函数
    private static final int ADD_VBLINK_CMDID = 31005;
    
 // 设置端口MAC地址使能函数
    private static final int SET_PORTENABLE_CMDID = 29089;
    
 // 查询虚拟绑定链路ID
    private static final int QUERY_VBLINK_CMDID = 30820;
    
 // 数值无意义
    private static final int NA_VALUE = 65535;
    
    //关联端链路
    private static final String LINK_COMMON = "1";
    
   /** 存储第二次发送函数 */
    ArrayList secondSendOperList = new ArrayList();
    
    /** 存储第一次发送结果返回列表 */
    ArrayList tempResultOperList = new ArrayList();
    
    //创建虚拟交换时的vbid
    String vbid = "";
    /**
     * slotid, vbid and lpCount are filled from input row 0 by getOperation and read by later
     * steps: slotid by the link query in handleSecondData, lpCount parsed as an int when the new
     * bridge is added to the memory list.
     */
    String slotid = "";
    String lpCount = "";
    
    /**
     * Runs the whole create and returns outputData, carrying an error message on failure; any
     * exception is logged and null is returned instead.
     */
    @Override
    public Datainterface performBussinessProcess(
            int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface(); 
            // Holds the bridge IDs that exist on the slot before the create, for getCreatedVB.
            List<Integer> oldVBIDList = new ArrayList();
            //获取单板的slotid
            int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            // In integrated status the bridge IDs on the slot are read before any command is sent,
            // so that getCreatedVB can later pick out only the bridges this call added.
            if(isNeedSendCreateNtf()){
                 oldVBIDList = TECreateVBDBHandler.getVBIDList(neid, slotID);
            }
            // 组装下发函数，分类创建虚拟交换的上送函数和关联虚拟绑定链路的上送函数
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // 检查函数列表容错
            if (null == operationList || 0 == operationList.size())
            {
                // When no command was built nothing is sent, and the message for code 0 is
                // returned.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // 发送下发函数
            int result = sendMessage(neid);
            
            //如果下发公共虚拟绑定链路，需要特殊刷新内存
            TESaveEthInfAttr.doAfterSendCmd(neid, slotID, operationList);
            if (0 == result)
            {
                // Entry 0 is the create command, since getOperation adds it first for row 0; fault
                // code "0" means the bridge exists and its links may be added.
                if (((Operation)operationList.get(0)).getOutput(0).getFault(0).getCode().equals("0") ){
                    // The list is copied before operationList is cleared, so the first-round
                    // results survive for getSecondOperation, which checks them, and for
                    // handleMessage.
                    tempResultOperList = (ArrayList)operationList.clone();
                    operationList.clear();
                    
                    TEVBInfoList vbList = TENEVBContainer.getInstance(neid,slotID).getVBList(neid);
                    // The new bridge is put into the memory list before any link is recorded,
                    // because refreshMemData only writes links for bridges hasVB finds; lpcount
                    // must be an integer string or parseInt throws and null is returned.
                    vbList.addItem(vbid, Integer.parseInt(lpCount));
                    
                    operationList = getSecondOperation();
                    if(null != operationList && 0 != operationList.size()){
                        result = sendMessage(neid);
                        if (0 == result) {
                            // Link results are appended before handleSecondData runs, because that
                            // method clears operationList and reuses it for the link query.
                            tempResultOperList.addAll(operationList);
                            handleSecondData();
                        }
                        else
                        {
                            // A failed link round only sets the error message; the first-round
                            // results are still passed to handleMessage below.
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                            
                        }
                    }
                    handleMessage(neid, tempResultOperList, subFunc);
                }
                else
                {
                //如果创建虚拟交换失败则不需要关联虚拟绑定链路，只需要创建虚拟交换的上送函数和结果
                    Operation tempOper = (Operation)operationList.get(0);
                    // Only the create command and input row 0 are kept, so handleMessage and the
                    // log report the failed create alone, without the port settings sent with it.
                    operationList.clear();
                    operationList.add(tempOper);
                    RowParams temprow = inputData.getBussinessParams().getRowParams(0);
                    inputData.getBussinessParams().clearRowParams();
                    inputData.getBussinessParams().addRowParams(temprow);
                    handleMessage(neid, operationList, subFunc);
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // Logging comes after handleMessage so that writeLog reads the final error code from
            // outputData.
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress,outputData);
            }
            if(isNeedSendCreateNtf()){
                // Bridges now on the slot, minus those recorded at the start, are sent as creation
                // notices.
                List<TEEtherBridgeMOPO> vbMOList = TECreateVBDBHandler.getCreatedVB(neid, slotID,oldVBIDList);
                TECreateVBDBHandler.sendCreateVBMessage(neid,slotID, vbMOList);

            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }
    /**
     * @return boolean isNeed，isNeed为true表示需要通知虚拟交换，false不需要发送虚拟交换创建通知
     */
    protected boolean isNeedSendCreateNtf() {
        boolean isNeed = false;
        if(TESysManagerBean.getInstance().isIntegratedStatus()){
            isNeed = true;
        }
        return isNeed;
        
    }

    /**
     * Row 0 must describe the bridge (slotid, vbid, lpcount, vbname) and becomes the create
     * command. Each later row whose linkportflg is "1" adds a port-type command, a MAC-enable
     * command when portid is below PORT_FLG, and a link-add command that goes to
     * secondSendOperList instead of the returned list; rows with any other flag add nothing.
     * Example: portid 5 adds two first-round commands and one held link, portid 30000 adds only
     * the port-type command and the held link.
     */
    @Override
    public ArrayList getOperation(
            int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        
       
        ArrayList firstOperList = new ArrayList();
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        Operation operation = null;
        Input input = null;
        String portid = "0";
        int rowlen = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowlen; i++)
        {
            if (0 == i)
            {
                operation = TECreateObjectFactory.getOperation(neid, CREATE_VB_CMDID);
                input = operation.getInput();
                slotid = inputrows[i].getParam("slotid").getValue();
                input.setPartValue("slotid", slotid);
                vbid = inputrows[i].getParam("vbid").getValue();
                lpCount = inputrows[i].getParam("lpcount").getValue();
                input.setPartValue("vbid", vbid);
                input.setPartValue("vbname", inputrows[i].getParam("vbname").getValue());
                firstOperList.add(operation.clone());
            }
            else if (inputrows[i].getParam("linkportflg").getValue().equals(LINK_COMMON))
            {
                portid = inputrows[i].getParam("portid").getValue();
                //设置端口类型
                operation = TECreateObjectFactory.getOperation(neid, SET_PORTTYPE_CMDID);
                input = operation.getInput();
                input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                input.setPartValue("port", portid);
                input.setPartValue("PE_TYPE", inputrows[i].getParam("porttype").getValue());
                firstOperList.add(operation.clone());
                
                //设置端口MAC地址使能
                if (Integer.parseInt(portid)<PORT_FLG){
                    operation = TECreateObjectFactory.getOperation(neid, SET_PORTENABLE_CMDID);
                    input = operation.getInput();
                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("port", inputrows[i].getParam("portid").getValue());
                    input.setPartValue("ATTR_ETHOVERSDH_MAC_ENABLE", "1");
                    firstOperList.add(operation.clone());
                }
                operation = TECreateObjectFactory.getOperation(neid, ADD_VBLINK_CMDID);
                input = operation.getInput();
                input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                input.setPartValue("vbid", inputrows[i].getParam("vbid").getValue());
                input.setPartValue("linkid", inputrows[i].getParam("linkid").getValue());
                input.setPartValue("vbport", inputrows[i].getParam("vbport").getValue());
                input.setPartValue("portid", inputrows[i].getParam("portid").getValue());
                // Held back here and sent only after the create command has succeeded and the port
                // settings for this port have been checked.
                secondSendOperList.add(operation.clone());
            }
        }
        return firstOperList;
    }

    
    
    /**
     * Removes from secondSendOperList each link-add command whose portid matches the port of a
     * failed port-type or MAC-enable command in tempResultOperList, and returns that same list,
     * now trimmed. The loop runs from the end so that remove(i) does not shift entries not yet
     * checked. Example: if setting the type of port 7 failed, the link for portid 7 is dropped
     * while links on other ports stay.
     */
    public ArrayList getSecondOperation(){
        Operation secondSendOper = null;
        Operation tempSendOper = null;
        for(int i = secondSendOperList.size()-1;i>=0;i--){
            secondSendOper = (Operation)secondSendOperList.get(i);
            int templistlen = tempResultOperList.size();
            for(int j=0;j<templistlen;j++){
                tempSendOper = (Operation)tempResultOperList.get(j);
                if(tempSendOper.getCmdid()== SET_PORTTYPE_CMDID && 
                        !tempSendOper.getOutput(0).getFault(0).getCode().equals("0") && 
                        tempSendOper.getInput().getPartValue("port").equals(secondSendOper.getInput().getPartValue("portid"))){
                    secondSendOperList.remove(i);
                    break;
                }
                else if(tempSendOper.getCmdid()== SET_PORTENABLE_CMDID && 
                        !tempSendOper.getOutput(0).getFault(0).getCode().equals("0") && 
                        tempSendOper.getInput().getPartValue("port").equals(secondSendOper.getInput().getPartValue("portid"))){
                    secondSendOperList.remove(i);
                    break;
                }
            }
        }
        return secondSendOperList;
        
    }
    
    /**
     * Called only after a successful second send, with operationList holding the link-add results.
     * Each link whose command returned "0" is recorded on the new bridge with direction
     * Bidirection_VBLink, keyed by its linkid, vbport and portid. If at least one link succeeded,
     * the list is replaced by one link query for the slot with linkid "0", and a successful reply
     * refreshes memory.
     */
    public void handleSecondData() {
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        if (operationList == null)
        {
            return;
        }
        Operation operation = null;
        TEVBInfoList vbinfo = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        boolean queryFlg = false; 
        Input input = null;
        int listlen = operationList.size();
        for (int i = 0; i < listlen; i++)
        {
            operation = (Operation)operationList.get(i);
            if (operation.getOutput(0).getFault(0).getCode().equals("0"))
            {
                vbinfo.setPortAttribute(operation.getInput().getPartValue("linkid"), vbid,operation.getInput().getPartValue("vbport"), operation.getInput().getPartValue("portid"),Bidirection_VBLink);
                queryFlg = true;
            }
        }
        operationList.clear();
        if(queryFlg)
        {
            operation = TECreateObjectFactory.getOperation(neid, QUERY_VBLINK_CMDID);
            input = operation.getInput();
            // Uses the slotid field taken from row 0, so getOperation must have run on this
            // instance first.
            input.setPartValue("slotid", slotid);
            input.setPartValue("linkid", "0");
            operationList.add(operation.clone());
            int result = sendMessage(neid);
            if (0 == result)
            {
              //更新内存
                refreshMemData();
            }
        }
        
    }

    /**
     * Reads every successful output of the link query in operationList, last output first, into
     * the bridge list of the slot. Outputs with linktype "1" only register their ingress and
     * egress ports and their linkid as common-link data. For other outputs the side whose vbid is
     * not NA_VALUE gives the bridge and its virtual port, and the opposite side gives the board
     * port.
     */
    public void refreshMemData()
    {
        //刷新内存
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList1 = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation operation1 = (Operation)operationList.get(i);
            Output[] outputs = operation1.getOutput();
            for (int j = operation1.getOutputCount() - 1; j >= 0; j--)
            {
                Output output1 = outputs[j];
               //如果返回码为0
                if (output1.getFault(0).getCode().equals("0"))
                {
                    //设置内存中左右虚拟端口属性
                    //如果是列表回来的数据则默认虚拟交换的一边为虚拟端口，另一边为普通板端口
                   if (output1.getPartValue("linktype").equals(LINK_COMMON))
                    {
                        vbInfoList1.addOtherLinkPort(output1.getPartValue("ingressport"));
                        vbInfoList1.addOtherLinkPort(output1.getPartValue("egressport"));
                        vbInfoList1.addLinkIdList(output1.getPartValue("linkid"));
                    }
                   else
                   {
                       // This local vbid hides the field holding the newly created bridge, so each
                       // output is matched to its own bridge.
                       String vbid = "";
                       String portid = "";
                       String lpid = "";
                       String linktype = "";
                       String linkid = "";
                       
                       if(!output1.getPartValue("ingressvbid").equals(String.valueOf(NA_VALUE)))
                       {
                           vbid = output1.getPartValue("ingressvbid");
                           portid = output1.getPartValue("egressport");
                           lpid = output1.getPartValue("ingressport");
                       }
                       // If both sides carry a bridge ID the egress side wins, as it is checked
                       // last. Example: ingressvbid 3, egressvbid 65535, ingressport 10,
                       // egressport 20 gives vbid 3, lpid 10 and portid 20.
                       if(!output1.getPartValue("egressvbid").equals(String.valueOf(NA_VALUE)))
                       {
                           vbid = output1.getPartValue("egressvbid");
                           portid = output1.getPartValue("ingressport");
                           lpid = output1.getPartValue("egressport");
                       }
                       linktype =  output1.getPartValue("linktype");
                       linkid = output1.getPartValue("linkid");
                       // Nothing is written when any field is empty, such as when both vbids equal
                       // NA_VALUE, or when the bridge is not in the memory list.
                       if( ! (vbid.equals("") || portid.equals("") || lpid.equals("") || linktype.equals("") || linkid.equals("")) && vbInfoList1.hasVB(vbid) ){
                          vbInfoList1.setPortAttribute(linkid,vbid,lpid,portid,linktype);
                       }
                   }
                }
            }
        }
        
    }
    //重写操作日志记录
    @Override
    public void writeLog(
            int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        // Builds one log record per input row, fills the fields shared by all records, then writes
        // each record through TELogMgr.
        try
        {
            // The overall result code must be numeric; a parse failure is caught below and no
            // record is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;
            // Unless the system status equals SYS_SINGLE_STATUS, user is parsed as the numeric
            // user ID; in that status, or when user is not numeric, the ID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (NumberFormatException e)
                {
                    userID = 0;
                }
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            RowParams rowparams = null;
            RowParams errorRowParams = null; 
            int rowErrCode = 0;
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) 
            {    
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                loginfo.setOperateDesc(getDetailInfo(rowparams, subfunc));
                // Any code other than 0, 1 or 2 marks every row failed (result 2) with the overall
                // code, and code 0 marks every row successful.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1)
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if(errorCode == 0)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else
                {
                    // For codes 1 and 2 each row is judged alone: getOperResult matches it against
                    // the errors of the last output row, and the result is 0 for no match, 1 for
                    // code 1 and 2 for any other code. The error text still comes from the overall
                    // code.
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount-1);
                    rowErrCode = getOperResult(rowparams, errorRowParams);
                    if(rowErrCode == 0)
                    {
                        loginfo.setResult(0);
                    }
                    else if(rowErrCode == 1)
                    {
                        loginfo.setResult(1);
                    }
                    else
                    {
                        loginfo.setResult(2);
                    }                    
                    loginfo.setErrCode(rowErrCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                loginfoList.add(loginfo);
            }
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                loginfo = (TELogInfo)loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            // Out-of-range rows or a non-numeric code stop the logging; the error goes to the
            // normal log and is not rethrown.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
        catch (NumberFormatException e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    
    /**
     * Builds the log text for one row from the log configuration node of the sub-function: a
     * prefix naming bridge creation or link setup, then one "description:value;" part for each
     * configured logparam the row contains. Without a node, or without a filepath element, it
     * falls back to the sub-function description.
     */
    public String getDetailInfo(RowParams rowparams, SubFunc subfunction){
    	Node currFuncNode = TEParseWriteLogFile.getInstance().getNodeByFuncCode(neid, subfunction.getCode());
        
        //根据功能号查找日志配置节点，节点为空时直接返回子功能描述
        if (null == currFuncNode ){
            return subfunction.getSubFuncDes(neid);
        }
        
        //遍历节点中的参数
        NodeList nodeLists = currFuncNode.getChildNodes();
        
        int nodeListLength = nodeLists.getLength();
        
        String logResFilePath = "";
        Node aNodeInfo = null;
        //提取日志文件路径
        for(int i=0;i<nodeListLength; i++){
        	aNodeInfo = nodeLists.item(i);
        	if (aNodeInfo instanceof Element && "filepath".equalsIgnoreCase(aNodeInfo.getNodeName())){
        		// The value of the first attribute of filepath is taken, whatever that attribute
        		// is named.
        		logResFilePath = aNodeInfo.getAttributes().item(0).getNodeValue();
        		break;
        	}
        }
        if ("".equals(logResFilePath)){
        	return subfunction.getSubFuncDes(neid);
        }
        
        StringBuffer tempBuf = new StringBuffer();
        tempBuf.append("nemgr").append(File.separator)
        		.append(logResFilePath).append("_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        // The resource file is nemgr, the platform separator, then the filepath value, "_", the
        // current language and ".ini".
        TEResourceUtil res = TEResourceUtil.getInstance(tempBuf.toString());

        StringBuffer detailInfo = new StringBuffer();
        

        //获取操作描述的第一部分，区分创建虚拟交换与关联虚拟绑定链路
        if(null == rowparams.getParam("vbport")){
            detailInfo.append(res.getString("createvb")).append(" ");
        }
        else{
            detailInfo.append(res.getString("cfgvbport")).append(" ");
        }
        
        for(int i=0; i<nodeListLength; i++){

        	Node aNode = nodeLists.item(i);
            //只处理类型为 logparam 的节点
        	if (!(aNode instanceof Element) || !"logparam".equalsIgnoreCase(aNode.getNodeName()) ){
        		continue;
        	}
        	NamedNodeMap nodeMap = aNode.getAttributes();
        	String paramName = nodeMap.getNamedItem("name").getNodeValue();
        	String paramDes = res.getString(paramName);
        	Param paramObj = rowparams.getParam(paramName);
        	if (null == paramObj){
        		continue;
        	}
        	String paramValue = paramObj.getValue();
        	Node convertNode = nodeMap.getNamedItem("convertTo");
        	if (null != convertNode){
        		String convertTo = convertNode.getNodeValue();
        		// convertTo turns a raw value into text through the key convertTo_value; a lookup
        		// that returns the key itself counts as no entry and the raw value is kept.
        		// Example: convertTo porttype with value 1 looks up porttype_1.
        		paramValue = res.getString(convertTo+"_"+paramValue);
        		if (paramValue.equals(convertTo+"_"+paramObj.getValue())){
        			paramValue = paramObj.getValue();
        		}
        	}
        	// A label is written only when the resources hold a text for the parameter name,
        	// judged the same way, so unknown names log their value alone.
        	if (!paramDes.equals(paramName)){
        		detailInfo.append(paramDes).append(":");
        	}
	        //拼写日志内容
	        detailInfo.append(paramValue).append(";");
        }
        // Drops the last character: the trailing semicolon, or the space after the prefix when no
        // parameter was appended. Example: prefix "X " plus "Slot:3;" ends as "X Slot:3".
        return detailInfo.toString().substring(0, detailInfo.length() - 1);
    }
    
    
    /**
     * <p>Description: 根据传来的参数及参数所申请资源的ErrorCode来判断最终该行的执行结果</p>
     *
     * @param rowparams dialog传来的需要下发的参数
     * @param errorRowParams 传来的错误结果集
     * @return int 最后判断的错误码值
     */
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // Error rows are checked in order and the first match ends the search: same vbport; same
        // portid, taking the error row's port when it has no portid; or same vbid when the error
        // row has neither vbport nor port. The matched row's code is returned, otherwise 0.
        // Example: an input row with portid 5 and an error row with port 5 and code 3 returns 3.
        RowErrors rowErrors = null;
        Param tmpParam1 = null;
        Param tmpParam2 = null;
        boolean succFlag = true;
        int errorCount = errorRowParams.getRowErrorsCount();     
        for(int index = 0; index < errorCount; index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            tmpParam1 = rowparams.getParam("vbport");
            tmpParam2 = rowErrors.getParam("vbport");
            if (null != tmpParam1 && null != tmpParam2 && tmpParam1.getValue().equals(tmpParam2.getValue()))
            {
                succFlag = false;
                break;
            }
            tmpParam1 = rowparams.getParam("portid");
            tmpParam2 = (rowErrors.getParam("portid") != null)? rowErrors.getParam("portid"):rowErrors.getParam("port");
            
            if (null != tmpParam1 && null != tmpParam2 && tmpParam1.getValue().equals(tmpParam2.getValue()))
            {
                succFlag = false;
                break;
            }
            tmpParam1 = rowparams.getParam("vbid");
            tmpParam2 = rowErrors.getParam("vbid");
            if (null != tmpParam1 && null != tmpParam2 && null == rowErrors.getParam("vbport") && null == rowErrors.getParam("port") && tmpParam1.getValue().equals(tmpParam2.getValue()))
            {
                succFlag = false;
                break;
            }
        }
        if (!succFlag && null != rowErrors){
            return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
        }
        return 0;
    }
    
}
