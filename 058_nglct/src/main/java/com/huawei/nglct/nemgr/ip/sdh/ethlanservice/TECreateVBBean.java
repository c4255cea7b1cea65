/*
 * Creates a virtual bridge (VB) on one network element and attaches ports to it in two rounds of
 * commands, then records the resulting links in the element's in-memory VB list. The first input
 * row builds the bridge-creation command plus optional type and bridge-mode commands. Each later
 * flagged row adds port setup commands to the same first batch and queues its link command in a
 * separate second list. After the first batch is sent, a failed creation ends the request;
 * otherwise the bridge is registered, links whose port type or port enable failed are dropped, and
 * the rest are sent and stored. Shared fields carry state between these steps, so getOperation
 * must run before getSecondOperation, and first-batch results must be copied before the second
 * send. The remaining methods build per-row operation-log text and results from a DOM log
 * description and resource files.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.cbb.log.TEParseWriteLogFile;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 此类作用：创建vb对应的业务流程类
 *           创建操作说明：新建vb下发创建VB,设置port连接属性指令。
 */

public class TECreateVBBean extends TENEExplorerBean
{
    /**
     * Port ids below this value also get the MAC enable and work mode commands in
     * addPortOperation, when the board supports those attributes; ids at or above it skip both.
     */
    private static final int PORT_FLG = 0x7000;
    
    /**
     * Stored in place of "-" for cvlan and svlan in link commands, and as the cvlan of some
     * svlan-only link records written by addMemPortInfo.
     */
    private static final String NA_VALUESTR = "65535";
    
    /**
     * Passed as the same fixed argument in every setPortAttribute call made by addMemPortInfo.
     */
    private static final String Bidirection_VBLink = "4";
    
    /**
     * A portTag equal to this value skips the VLAN id and VLAN priority command for that port.
     */
    private static final String TAG_AWARE = "1";
    
    /**
     * An opertype of "0" or "1" (this constant or the next) selects the cvlan plus svlan link
     * command; any other defined opertype selects the svlan-only link command.
     */
    private static final String ADD_SVLAN_BASE_PORT = "0";
    
    private static final String ADD_SVLAN_BASE_PORT_AND_CVLAN = "1";
    
    private static final String MOUNT_PORT = "2";
    
    private static final String MOUNT_PORT_AND_BASE_PORT_AND_SVLAN = "3";
    
    /**
     * Link commands built by addPortOperation for the second send. getSecondOperation filters this
     * list in place and returns it, so it then becomes operationList itself.
     */
    private ArrayList secondSendOperList = new ArrayList();
    
    /**
     * Copy of the first batch after sending. getSecondOperation reads it to filter links, and it
     * grows with the successful second batch so that handleMessage reports both.
     */
    private ArrayList tempResultOperList = new ArrayList();
    
    /**
     * Fetched at the start of performBussinessProcess and needed before getOperation, which draws
     * free link ids from it.
     */
    private TEVBInfoList nevbInfo = null;
    
    /**
     * vbid, slotid and lpCount are set from the first row by addVBOperation and read later by
     * performBussinessProcess and addMemPortInfo.
     */
    private String vbid = "";
    
    private String slotid = "";
    
    /**
     * Parsed as an int only when vbtype is "0" or "1"; a missing or non-numeric value then throws,
     * and the whole request returns null.
     */
    private String lpCount = "";
    
    /**
     * vbtype在add vb时不使用,创建vb后设置确保设置生效
     */
    private String vbtype = "";
    
    /**
     * vbstudymode在add vb时不使用,创建vb后设置确保设置生效
     */
    private String vbstudymode = "";
    
    /**
     * 在add vb时不使用,创建vb后设置确保设置生效
     */
    private String accessenable = "";
    
    /**
     * Input marker for an unset VLAN or priority value; addPortOperation compares against it
     * before mapping or sending.
     */
    private static final String inVldPri = "-";
    
    /**
     * 执行业务过程
     * 
     * @param neid int neid
     * @param subFunc SubFunc subfunc
     * @param inputData Datainterface inputdata
     * @param memeryData Datainterface memerydata
     * @param user String user
     * @param ipAddress String ipaddress
     * @return Datainterface outputData
     */

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // These fields are shared with the inherited sendMessage and handleMessage and with
            // the log callbacks, so they must be set before any operation is built.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // Must be fetched before getOperation, which asks this list for available link ids.
            nevbInfo = TENEVBContainer.getInstance(neid).getVBList(neid);
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // Row 0 always yields the create command, so the list is empty only when the input has
            // no rows; error code 0 is then reported and nothing is sent.
            if (null == operationList || 0 == operationList.size())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // A non-zero result means the send itself failed; no reply codes are examined in that
            // case.
            int result = sendMessage(neid);
            if (0 == result)
            {
                // Only the first command's fault code is checked, because addVBOperation places
                // the create command at index 0; a non-"0" code means the bridge was not created,
                // so its type, mode and port commands are left out of the report.
                if (!((Operation)operationList.get(0)).getOutput(0).getFault(0).getCode().equals("0"))
                {
                    // Cutting both the operations and the input rows down to their first entries
                    // makes the result and the log describe only the bridge creation; this branch
                    // writes the log without checking isNeedOperationlog.
                    Operation tempOper = (Operation)operationList.get(0);
                    operationList.clear();
                    operationList.add(tempOper);
                    RowParams temprow = inputData.getBussinessParams().getRowParams(0);
                    inputData.getBussinessParams().clearRowParams();
                    inputData.getBussinessParams().addRowParams(temprow);
                    this.handleMessage(neid, operationList, subFunc);
                    this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    return outputData;
                }
                // The copy must be taken before operationList is reused for the second send,
                // because getSecondOperation reads these first-batch replies; it holds the same
                // Operation objects.
                tempResultOperList = (ArrayList)operationList.clone();
                operationList.clear();
                // The bridge is registered in memory before any link is sent, so addMemPortInfo
                // can attach links to it.
                nevbInfo.addItem(vbid);
                if (vbtype.equals("0") || vbtype.equals("1"))
                {
                    // Link initialisation runs only for types "0" and "1", sized by the first
                    // row's lpcount.
                    nevbInfo.initVBLink(vbid,Integer.parseInt(lpCount));
                }
                sendSecondCommond();
                // Reports first and second batch together, since sendSecondCommond appended the
                // successful second-batch commands to this list.
                this.handleMessage(neid, tempResultOperList, subFunc);
                // For each error row, when the param found under the name slotid carries a
                // different name, a copy under the exact name slotid is added with the same value.
                RowParams[] rpArray = outputData.getBussinessParams().getRowParams();
                for (int i = 0; i < rpArray.length; i++)
                {
                    if (rpArray[i].getRowErrorsCount() != 0)
                    {
                        for (int j = 0; j < rpArray[i].getRowErrorsCount(); j++)
                        {
                            Param param = rpArray[i].getRowErrors(j).getParam("slotid");
                            if (param != null && !"slotid".equals(param.getName()))
                            {
                                Param paramslotid = new Param();
                                paramslotid.setName("slotid");
                                paramslotid.setValue(param.getValue());
                                rpArray[i].getRowErrors(j).addParam(paramslotid);
                            }
                        }
                    }
                }
                
            }
            else
            {
                // The send's return code is mapped to the error message; no memory is changed on
                // this path.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (this.isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception, such as a missing input param or a non-numeric lpcount or port id,
            // ends here, and the caller receives null instead of an output object.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 如果创建vb成功,发送第二次指令
     */
    public void sendSecondCommond()
    {
        // From here operationList and secondSendOperList are the same list object, which
        // handleSecondData then walks.
        operationList = getSecondOperation();
        int result;
        // An empty list, with no links queued or all of them filtered out, sends nothing and
        // leaves outputData unchanged.
        if (null != operationList && 0 != operationList.size())
        {
            result = sendMessage(neid);
            // Only after a successful send are the commands added to the report and their links
            // written to memory. A failed send leaves the bridge registered but stores no links.
            if (0 == result)
            {
                tempResultOperList.addAll(operationList);
                handleSecondData();
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        }
    }
    
    /**
     * 根据输入信息，创建操作。
     * 
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @return ArrayList
     */

    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList firstOperList = new ArrayList();
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        // One link id per row after the first; for example, 3 input rows give linklen 2.
        int linklen = inputrows.length - 1;
        ArrayList linkIdList = new ArrayList();
        int rowlen = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowlen; i++)
        {
            if (0 == i)
            {
                // Row 0 always describes the bridge itself, so its commands open the first batch.
                firstOperList.addAll(addVBOperation(inputrows[i]));
            }
            else
            {
                // Ids are requested once, on the first port row, and requested again only if the
                // returned list was empty.
                if(linklen>0 && linkIdList.size()==0){
                    linkIdList = nevbInfo.getAvailableLinkId(linklen);
                }
               
                // Only rows whose linkportflg is "1" produce commands, but row i still takes
                // linkIdList index i-1. For example, if only row 2 of rows 1 and 2 is flagged, it
                // takes index 1 and index 0 stays unused.
                if (((inputrows[i].getParam("linkportflg")).getValue()).equals("1"))
                {
                    firstOperList.addAll(addPortOperation(inputrows[i], i, linkIdList));
                }
            }
        }
        return firstOperList;
    }
    
    /**
     * 创建vb的指令顺序: 创建vb->vb类型(可选)->vb学习模式与入口过滤(可选)
     *                   创建vb指令为:NSCMD_ETHN_CREATE_VB
     *                   vb类型指令为:NSCMD_ETHN_SET_VB_TYPE
     *                   vb学习模式指令为:NSCMD_ETHN_SET_BRIDGEMODE
     * 
     * @param inputrow RowParams
     * @return ArrayList firstOperList
     */

    public ArrayList addVBOperation(RowParams inputrow)
    {
        // The create command must stay first: performBussinessProcess judges the whole request by
        // the reply at index 0.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_CREATE_VB");
        
        ArrayList firstOperList = new ArrayList();
        Input input = operation.getInput();
        // Stored in fields because the later set commands, the memory registration and
        // addMemPortInfo all need the same slot and VB id.
        slotid = (inputrow.getParam("slotid")).getValue();
        input.setPartValue("slotid", slotid);
        vbid = (inputrow.getParam("vbid")).getValue();
        lpCount = (inputrow.getParam("lpcount")).getValue();
        input.setPartValue("vbid", vbid);
        input.setPartValue("vbname", (inputrow.getParam("vbname")).getValue());
        firstOperList.add(operation.clone());
        if (null != inputrow.getParam("vbtype"))
        {
			// When the row has no vbtype param, the field keeps its earlier value, and
			// performBussinessProcess still tests that field.
			vbtype = inputrow.getParam("vbtype").getValue();
			
        	operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VB_TYPE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", vbid);
            input.setPartValue("vbtype", vbtype);
            firstOperList.add(operation.clone());       	
        }
        
        // Both params are required; with only one present, no bridge mode command is queued and
        // both fields keep their earlier values.
        if( (null != inputrow.getParam("vbstudytype")) && (null != inputrow.getParam("ingressfilter"))) {
			vbstudymode = inputrow.getParam("vbstudytype").getValue();
			accessenable = inputrow.getParam("ingressfilter").getValue();
			
        	operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_BRIDGEMODE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", vbid);
            input.setPartValue("vbstudytype", vbstudymode);
            input.setPartValue("ingressfilter", accessenable);
            firstOperList.add(operation.clone());      
        }
        
        return firstOperList;
    }
    
    /**
     * 配置端口属性指令(端口类型、MAC使能、工作模式、TAG/UNTAG、VLAN),
     * 端口连接指令放入第二次下发的列表
     * 
     * @param inputrow RowParams
     * @param i 行序号
     * @param linkIdList 可用的linkid列表
     * @return ArrayList firstOperList
     */
    public ArrayList addPortOperation(RowParams inputrow, int i, ArrayList linkIdList)
    {   
        ArrayList firstOperList = new ArrayList();
        Operation operation = null;
        Input input = null;
        // This local slotid is the row's own slot and hides the field set from the first row.
        String slotid = inputrow.getParam("slotid").getValue();
        String portid = inputrow.getParam("portid").getValue();
        
        
        // Optional port type command; getSecondOperation later drops this port's link if its reply
        // is not "0".
        if (inputrow.getParam("porttype") != null)
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORT_TYPE");
            input = operation.getInput();
            input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
            input.setPartValue("port", portid);
            input.setPartValue("PE_TYPE", inputrow.getParam("porttype").getValue());
            firstOperList.add(operation.clone());
        }
        /* 如果是业务口,先设置MAC和工作模式*/
        if(Integer.parseInt(portid)  < PORT_FLG){
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotid));
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, Integer.parseInt(portid), "ATTR_ETHOVERSDH_MAC_ENABLE"))
            {
            	operation= TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORTENABLE");
            	input= operation.getInput();
            	input.setPartValue("slotid", slotid);
            	input.setPartValue("port", portid);
            	input.setPartValue("ATTR_ETHOVERSDH_MAC_ENABLE", "1");
            	firstOperList.add(operation.clone());
            }
            // The row's work mode value is read only when the board supports the attribute, and a
            // missing param at that point throws.
            if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType, Integer.parseInt(portid), "ATTR_ETHOVERSDH_MAC_WORKMODE"))
            {
            	operation= TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHWORKMODE");
            	input= operation.getInput();
            	input.setPartValue("slotid", slotid);
            	input.setPartValue("port", portid);
            	input.setPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE",inputrow.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").getValue());
            	firstOperList.add(operation.clone());
            }
        }       
        // The tag command is always queued; this command names its slot part "slotID", unlike the
        // others.
        String portTag = inputrow.getParam("portTag").getValue();
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHTAG");
        input = operation.getInput();
        input.setPartValue("slotID", slotid);
        input.setPartValue("port", portid);
        input.setPartValue("portTag", portTag);
        firstOperList.add(operation.clone());
        
        // For any portTag other than "1", the row's VLAN and VLANPRIORITY are also set.
        if (!portTag.equals(TAG_AWARE))
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VLANID");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", portid);
            input.setPartValue("VLAN", inputrow.getParam("VLAN").getValue());
            input.setPartValue("VLANPRIORITY", inputrow.getParam("VLANPRIORITY").getValue());
            firstOperList.add(operation.clone());
        }

        
        // If opertype is absent or "undefined", the else branch queues a plain bidirectional link
        // with no VLAN values.
        if (null != inputrow.getParam("opertype")
            && !"undefined".equals(inputrow.getParam("opertype").getValue()))
        {
            // "-" becomes "65535" and other values pass through; for example, cvlan "-" and svlan
            // "100" give "65535" and "100".
            String cvlan = ((inputrow.getParam("cvlan")).getValue().equals(inVldPri)) ? NA_VALUESTR : 
                        (inputrow.getParam("cvlan")).getValue();
            String svlan = ((inputrow.getParam("svlan")).getValue().equals(inVldPri)) ? NA_VALUESTR : 
                        (inputrow.getParam("svlan")).getValue();
            
            // For example, opertype "2" takes this svlan-only branch, while "0" or "1" take the
            // cvlan plus svlan branch below.
            if (!inputrow.getParam("opertype").getValue().equals(ADD_SVLAN_BASE_PORT)
                && !inputrow.getParam("opertype").getValue().equals(ADD_SVLAN_BASE_PORT_AND_CVLAN))
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_PORTSVLANVBLINK");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("vbid", inputrow.getParam("vbid").getValue());
                // linkIdList must hold at least i entries, or get throws and the request fails.
                input.setPartValue("linkid", String.valueOf(linkIdList.get(i - 1)));
                input.setPartValue("vbport", inputrow.getParam("vbport").getValue());
                input.setPartValue("portid", portid);
                input.setPartValue("svlan", svlan);
                // Link commands go to the second list rather than the returned batch, so they are
                // sent only after the bridge and port settings have replied.
                secondSendOperList.add(operation.clone());
            }
            else
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_PORTCVLANSVLANVBLINK");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("vbid", inputrow.getParam("vbid").getValue());
                input.setPartValue("linkid", String.valueOf(linkIdList.get(i - 1)));
                input.setPartValue("vbport", (inputrow.getParam("vbport")).getValue());
                input.setPartValue("portid", portid);
                input.setPartValue("cvlan", cvlan);
                input.setPartValue("svlan", svlan);
                secondSendOperList.add(operation.clone());
                
                // The priority command is queued only when both priorities are set, directly after
                // its link command; handleSecondData depends on that adjacency to pair them.
                if (!inVldPri.equals((inputrow.getParam("cpriority")).getValue())
                    && !inVldPri.equals((inputrow.getParam("spriority")).getValue()))
                {
                    // 配置linkid的cvlan,svlan优先级
                    operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_SET_QINQINLINKDEFVLANPRI");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("linkID", String.valueOf(linkIdList.get(i - 1)));
                    input.setPartValue("cVlanPri", (inputrow.getParam("cpriority")).getValue());
                    input.setPartValue("sVlanPri", (inputrow.getParam("spriority")).getValue());
                    secondSendOperList.add(operation.clone());
                }
            }
        }
        else
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_BIDIR_VBLINK");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", inputrow.getParam("vbid").getValue());
            input.setPartValue("linkid", String.valueOf(linkIdList.get(i - 1)));
            input.setPartValue("vbport", inputrow.getParam("vbport").getValue());
            input.setPartValue("portid", portid);
            secondSendOperList.add(operation.clone());
        }
        
        // Only port setup commands are returned; this row's link command was added to
        // secondSendOperList.
        return firstOperList;
    }
    
    /**
     * 用于清除端口类型或端口使能下发不成功的端口连接指令
     * 
     * @return ArrayList secondSendOperList
     */
    public ArrayList getSecondOperation()
    {
        Operation secondSendOper = null;
        Operation tempSendOper = null;
        // Walking from the end keeps removal at index i from shifting entries not yet visited.
        for (int i = secondSendOperList.size() - 1; i >= 0; i--)
        {
            secondSendOper = (Operation)secondSendOperList.get(i);
            int templistlen = tempResultOperList.size();
            for (int j = 0; j < templistlen; j++)
            {
                tempSendOper = (Operation)tempResultOperList.get(j);
                // A link is dropped when the first-batch port type command for the same port
                // failed, matched by the command's port part against the link's portid.
                if (tempSendOper.getName().equalsIgnoreCase("NSCMD_ETHN_SET_PORT_TYPE")
                    && !(tempSendOper.getOutput(0).getFault(0).getCode()).equals("0")
                    && tempSendOper.getInput().getPartValue("port").equals(
                        secondSendOper.getInput().getPartValue("portid")))
                {
                    secondSendOperList.remove(i);
                    
                    // After a removal, scanning stops for this entry and the outer loop moves on
                    // to the previous one.
                    break;
                }
                // The same check for the port enable command; failures of the work mode, tag or
                // VLAN commands keep the link.
                if (tempSendOper.getName().equalsIgnoreCase("NSCMD_ETHN_SET_PORTENABLE")
                    && !(tempSendOper.getOutput(0).getFault(0).getCode()).equals("0")
                    && tempSendOper.getInput().getPartValue("port").equals(
                        secondSendOper.getInput().getPartValue("portid")))
                {
                    secondSendOperList.remove(i);
                    
                    break;
                }
            }
        }
        // Returns the field itself, filtered in place, not a new list.
        return secondSendOperList;
    }
    
    /**
     * 将第二次下发成功的端口连接指令保存到内存
     * 
     */
    public void handleSecondData()
    {
        Operation operation = null;
        Operation priOper = null;
        // Walking backwards, a priority command is seen before the link command queued just ahead
        // of it, so priOper holds that link's priorities when the link is recorded. priOper is
        // cleared after each link, so a link without its own priority command records none.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            operation = (Operation)operationList.get(i);
            if (operation.getName().equals("NSCMD_ETHN_SET_QINQINLINKDEFVLANPRI"))
            {
                priOper = operation;
                continue;
            }
            // Link commands with reply "0" are recorded; the priority command's own reply is not
            // checked, and its input values are used as sent.
            if (operation.getOutput(0).getFault(0).getCode().equals("0"))
            {
                addMemPortInfo(operation, priOper);
            }
            priOper = null;
        }
    }
    
    /**
     * 功能描述:将vb与port的连接关系保存到内存
     * 
     * @param operation 端口连接指令
     * @param priOper 优先级指令
     */
    private void addMemPortInfo(Operation operation, Operation priOper)
    {
        // Looked up again from the container by neid, not taken from nevbInfo.
        TEVBInfoList vbinfo = TENEVBContainer.getInstance(neid).getVBList(neid);
        String spriority = null;
        String cpriority = null;

        // Without a paired priority command, both priorities stay null in the stored record.
        if (priOper != null && priOper.getInput() != null)
        {
            spriority = priOper.getInput().getPartValue("sVlanPri");
            cpriority = priOper.getInput().getPartValue("cVlanPri");
        }

        if (operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_BIDIR_VBLINK"))
        {
            // This five-argument form takes the link id before the VB id and stores no VLAN data.
            vbinfo.setPortAttribute(operation.getInput().getPartValue("linkid"), vbid, operation.getInput()
                .getPartValue("vbport"), operation.getInput().getPartValue("portid"), Bidirection_VBLink);
        }
        else if (operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_PORTCVLANSVLANVBLINK"))
        {
            // cvlan "-1" stores "0" and "5"; any other cvlan, including "65535" mapped from "-",
            // stores "1" and "5".
            if (operation.getInput().getPartValue("cvlan").equals("-1"))
            {
                vbinfo.setPortAttribute(vbid, operation.getInput().getPartValue("linkid"),
                    operation.getInput().getPartValue("vbport"),
                    operation.getInput().getPartValue("portid"),
                    Bidirection_VBLink,
                    "0",
                    "5",
                    operation.getInput().getPartValue("cvlan"),
                    operation.getInput().getPartValue("svlan"),
                    cpriority,
                    spriority);
            }
            else
            {
                vbinfo.setPortAttribute(vbid, operation.getInput().getPartValue("linkid"),
                    operation.getInput().getPartValue("vbport"),
                    operation.getInput().getPartValue("portid"),
                    Bidirection_VBLink,
                    "1",
                    "5",
                    operation.getInput().getPartValue("cvlan"),
                    operation.getInput().getPartValue("svlan"),
                    cpriority,
                    spriority);
            }
        }
        else
        {
            // Any other command name lands here, which in practice is the svlan-only link; an
            // svlan of "-1" stores a record with "2", "6" and "65535" as cvlan.
            if (operation.getInput().getPartValue("svlan").equals("-1"))
            {
                vbinfo.setPortAttribute(vbid, operation.getInput().getPartValue("linkid"),
                    operation.getInput().getPartValue("vbport"),
                    operation.getInput().getPartValue("portid"),
                    Bidirection_VBLink,
                    "2",
                    "6",
                    NA_VALUESTR,
                    operation.getInput().getPartValue("svlan"));
            }

            // This check runs whether or not the previous one matched, so an svlan of "-1" leads
            // to two setPortAttribute calls for the same link. A null cvlan stores "65535" without
            // priorities; otherwise the cvlan and priorities are stored.
            if (operation.getInput().getPartValue("cvlan") == null)
            {
                vbinfo.setPortAttribute(vbid, operation.getInput().getPartValue("linkid"),
                    operation.getInput().getPartValue("vbport"),
                    operation.getInput().getPartValue("portid"),
                    Bidirection_VBLink,
                    "3",
                    "6",
                    NA_VALUESTR,
                    operation.getInput().getPartValue("svlan"));
            }
            else
            {
                vbinfo.setPortAttribute(vbid, operation.getInput().getPartValue("linkid"),
                    operation.getInput().getPartValue("vbport"),
                    operation.getInput().getPartValue("portid"),
                    Bidirection_VBLink,
                    "3",
                    "6",
                    operation.getInput().getPartValue("cvlan"),
                    operation.getInput().getPartValue("svlan"),
                    cpriority,
                    spriority);
            }
        }

    }
    
    /**
     * 写操作日志
     * 
     * @param neid int neid
     * @param subfunc SubFunc subfunc
     * @param inputData Datainterface inputData
     * @param user String user
     * @param ipAddress String ipAddress
     * @param outputData Datainterface outputData
     */

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
        
    {
        // The anonymous writer hands each row's result and description back to getOperResult and
        // getDetailInfo. Those read the neid and subfunc fields, not this method's parameters, so
        // the fields must already be set.
        new TEMultiWriteLogCommonImpl()
        {
            
            public int getOperationResult(RowParams rowparams, RowParams errorRowParams)
            {
                return TECreateVBBean.this.getOperResult(rowparams, errorRowParams);
            }
            
            public String getOperationDescribtion(RowParams rowparams)
            {
                return TECreateVBBean.this.getDetailInfo(rowparams);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * 获取详细信息
     * 
     * @param rowparams
     * @return String
     */
    public String getDetailInfo(RowParams rowparams)
    {
        // Falls back to the subfunction's own description when no log node exists for this
        // function code or the node has no filepath entry.
        Node currFuncNode = TEParseWriteLogFile.getInstance().getNodeByFuncCode(neid, subfunc.getCode());
        if (null == currFuncNode)
        {
            return subfunc.getSubFuncDes(neid);
        }
        NodeList nodeList = currFuncNode.getChildNodes();
        String logResFilePath = "";
        logResFilePath = getResFilePath(nodeList);
        
        if ("".equals(logResFilePath))
        {
            return subfunc.getSubFuncDes(neid);
        }
        StringBuffer tempBuf = new StringBuffer();
        // For example, filepath "a" and language "b" give "nemgr" + separator + "a_b.ini".
        tempBuf.append("nemgr").append(File.separator).append(logResFilePath).append("_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEResourceUtil.getInstance(tempBuf.toString());
        StringBuffer detailInfo = new StringBuffer();
        // Rows carrying vbport are port rows and get the "cfgvbport" heading; the bridge row gets
        // "createvb".
        if (null == rowparams.getParam("vbport"))
        {
            detailInfo.append(res.getString("createvb")).append(" ");
        }
        else
        {
            detailInfo.append(res.getString("cfgvbport")).append(" ");
        }
        
        detailInfo.append(getLogParamName(nodeList, rowparams, res));
        // Drops the last character: the ";" after the last param, or the space after the heading
        // when no param contributed text.
        return detailInfo.toString().substring(0, detailInfo.length() - 1);
    }
    
    /**
     * getResFilePath
     * 
     * @param nodeList1
     * @return
     */
    public String getResFilePath(NodeList nodeList1)
    {
        int nodeListLength1 = nodeList1.getLength();
        String logResFilePath = "";
        for (int i = 0; i < nodeListLength1; i++)
        {
            Node aNode = nodeList1.item(i);
            if (aNode instanceof Element)
            {
                if ("filepath".equalsIgnoreCase(aNode.getNodeName()))
                {
                    // Takes whichever attribute the DOM map lists first; DOM does not order a
                    // NamedNodeMap, so the filepath element should carry a single attribute.
                    logResFilePath = aNode.getAttributes().item(0).getNodeValue();
                    break;
                }
            }
        }
        return logResFilePath;
    }
    
    /**
     * getLogParamName
     * 
     * @param nodeList1
     * @param rowparams
     * @param res
     * @return
     */
    public String getLogParamName(NodeList nodeList1, RowParams rowparams, TEResourceUtil res)
    {
        int nodeListLength = nodeList1.getLength();
        StringBuffer detailInfo1 = new StringBuffer();
        // Text and other non-element children are skipped, and elements other than logparam
        // contribute an empty string through getLogParam.
        for (int i = 0; i < nodeListLength; i++)
        {
            Node aNode = nodeList1.item(i);
            if (aNode instanceof Element)
            {
                detailInfo1.append(getLogParam(aNode, res, rowparams));
            }
        }
        return detailInfo1.toString();
    }
    
    /**
     * getLogParam
     * 
     * @param aNode
     * @param res
     * @param rowparams
     * @return
     */
    public String getLogParam(Node aNode, TEResourceUtil res, RowParams rowparams)
    {
        StringBuffer detailInfo1 = new StringBuffer();
        if ("logparam".equalsIgnoreCase(aNode.getNodeName()))
        {
            NamedNodeMap nodeMap = aNode.getAttributes();
            // A logparam element without a name attribute throws here.
            String paramName = nodeMap.getNamedItem("name").getNodeValue();
            String paramDes = res.getString(paramName);
            Param paramObj = rowparams.getParam(paramName);
            // A param missing from the row contributes nothing, not even a separator.
            if (paramObj == null)
            {
                return detailInfo1.toString();
            }
            String paramValue = paramObj.getValue();
            paramValue = getParamValue(nodeMap, paramValue, res);
            // When the resource lookup returns the name unchanged, the label is omitted, giving
            // "value;" instead of "label:value;".
            if (!paramDes.equals(paramName))
            {
                detailInfo1.append(paramDes).append(":");
            }
            detailInfo1.append(paramValue).append(";");
        }
        return detailInfo1.toString();
    }
    
    /**
     * getParamValue
     * 
     * @param nodeMap
     * @param paramValue
     * @param res
     * @return
     */
    public String getParamValue(NamedNodeMap nodeMap, String paramValue, TEResourceUtil res)
    {
        Node convertNode = nodeMap.getNamedItem("convertTo");
        String newParamValue1 = paramValue;
        if (convertNode != null)
        {
            String convertTo = convertNode.getNodeValue();
            // For example, convertTo "t" and value "1" look up "t_1"; if the lookup returns "t_1"
            // unchanged, the raw "1" is kept.
            newParamValue1 = res.getString(convertTo + "_" + paramValue);
            if (newParamValue1.equals(convertTo + "_" + paramValue))
            {
                newParamValue1 = paramValue;
            }
        }
        return newParamValue1;
    }
    
    /**
     * getOperationResult
     * 
     * @param rowparams
     * @param errorRowParams
     * @return
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        RowErrors rowErrors1 = null;
        Param tmpParam1 = null;
        Param tmpParam2 = null;
        boolean succFlag = true;
        // With no error rows, the loop does not run and the row counts as a success (0).
        int errorCount = errorRowParams.getRowErrorsCount();
        // The first error row that matches decides the result.
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors1 = errorRowParams.getRowErrors(index);
            tmpParam1 = rowparams.getParam("vbport");
            tmpParam2 = rowErrors1.getParam("vbport");
            succFlag = getSuccFlg(tmpParam1, tmpParam2, rowparams, rowErrors1);
            if (!succFlag)
            {
                break;
            }
        }
        if (!succFlag && rowErrors1 != null)
        {
            // The matched row's error code must be a numeric string, or parseInt throws.
            return Integer.parseInt(rowErrors1.getErrorMessage().getErrorcode());
        }
        return 0;
    }
    
    /**
     * getSuccFlg
     * 
     * @param tmpParam11
     * @param tmpParam2
     * @param rowparams
     * @param rowErrors
     */
    public boolean getSuccFlg(Param tmpParam11, Param tmpParam2, RowParams rowparams, RowErrors rowErrors)
    {
        // Checks run in a fixed order, and the first equal pair marks the row as failed: vbport,
        // then port id, then VB id.
        if (null != tmpParam11 && null != tmpParam2)
        {
            if (tmpParam11.getValue().equals(tmpParam2.getValue()))
            {
                return false;
            }
        }
        // The error row's portid is preferred, with its port part as fallback, since the link
        // commands name the port "portid" and the port setup commands name it "port".
        tmpParam11 = rowparams.getParam("portid");
        if (rowErrors.getParam("portid") != null)
        {
            tmpParam2 = rowErrors.getParam("portid");
        }
        else
        {
            tmpParam2 = rowErrors.getParam("port");
        }
        
        if (null != tmpParam11 && null != tmpParam2)
        {
            if (tmpParam11.getValue().equals(tmpParam2.getValue()))
            {
                return false;
            }
        }
        tmpParam11 = rowparams.getParam("vbid");
        tmpParam2 = rowErrors.getParam("vbid");
        
        if (null != tmpParam11 && null != tmpParam2)
        {
            // VB ids are compared only for error rows carrying neither vbport nor port. For
            // example, an error row with vbid "5" and no port data fails an input row with vbid
            // "5", while one carrying port "3" is matched on port alone.
            if (null == rowErrors.getParam("vbport") && null == rowErrors.getParam("port"))
            {
                if (tmpParam11.getValue().equals(tmpParam2.getValue()))
                {
                    return false;
                }
            }
        }
        return true;
    }
}
