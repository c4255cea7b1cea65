/*
 * Queries the physical ports mounted on one VB of an ETH LAN service and returns one row per port
 * with its type, enable state, work mode, tag, VLAN and hub-spoke values. performBussinessProcess
 * first calls getOperation, which builds a batch of query commands for every link port of the VB.
 * It then sends the batch and passes the answered commands to handleMessage. handleMessage starts
 * each row from the cached link-port data and overwrites fields with the values the element
 * returned, collecting failures in a separate error row. The vbid field is written by getOperation
 * and read by handleMessage, so getOperation must run first on the same instance.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryVBMountPortBean extends TENEExplorerBean {
    
    //VB ID
    String vbid = "";
    
    /**
     * Threshold of 32768 for port ids: a port at or above it still gets the type, tag, VLAN and
     * hub-spoke queries, but never the enable or work-mode queries.
     */
    private static final int VCTRUNC_FLG = 1<<15;
    
    /**
     * ETH LAN业务の端口信息查询.
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid , SubFunc subFunc , 
            Datainterface inputData, Datainterface memeryData ,
            String user, String ipAddress) 
    {
        try {          
            // Inherited fields are set before anything else because handleMessage and the logging
            // step read this shared instance state rather than parameters.
            this.neid         = neid;
            this.subfunc      = subFunc;
            this.inputData   = inputData;
            // A new output object on every call keeps results from a previous request from mixing
            // in; handleMessage fills it in place.
            this.outputData   = new Datainterface();
            operationList     = getOperation(neid, subFunc, inputData, memeryData);
            // With no commands nothing is sent, but handleMessage still builds rows from the
            // cached link-port values, and the overall status comes out as code 0.
            if (null == operationList || 0 == operationList.size()) {
                handleMessage(neid, operationList, subFunc);
                return this.outputData;
            }
            // A non-zero send result stops processing here: the output carries only the mapped
            // error message and no port rows.
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        
            // Logging runs after either branch, so a failed send is logged too.
            if (isNeedOperationlog()) {
                writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
            }         
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        return outputData;
    }
    

    @Override
    public ArrayList getOperation(int neid , SubFunc subFunc , Datainterface inputData, Datainterface memeryData)
    {
        // Commands are added in link-port order, and for each port in a fixed order, which
        // handleMessage does not depend on because it matches by name and port.
        ArrayList operList = new ArrayList();
        String slotid = "";
        String portId = "";
        Operation operation = null;
        Input input = null;
        // Slot id comes only from the first input row; its board type drives the attribute-support
        // checks below.
        slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotid));
        
        //入力の值-VB ID
        vbid = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();
        // VB ID对应的物理端口信息列表
        ArrayList vbinfo = TENEVBContainer.getInstance(neid).getVBList(neid).getLinkPortList(vbid);
        // 物理端口
        TELinkPortInfo linkport = null;
        // vbid was just stored in the field; handleMessage looks up the VB's ports again with it,
        // so a different vbid between the two calls would mismatch rows and commands.
        int infolen = vbinfo.size();
        for (int i = 0 ; i < infolen ; i++) {
            linkport = (TELinkPortInfo)vbinfo.get(i);
            portId = linkport.getPortId();
            // 端口ID如为0，只生成NSCMD_ETHN_GET_VBLP_HUBSPOKEN
            if (portId.equals("0")) {
                //生成Operation NSCMD_ETHN_GET_VBLP_HUBSPOKEN
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VBLP_HUBSPOKEN");
                // A port id of "0" has no physical port to query, so only the hub-spoke command is
                // built and the loop moves on.
                input = operation.getInput();
                input.setPartValue("slotid",slotid);
                input.setPartValue("vbid",vbid);
                input.setPartValue("vbport",linkport.getLpNo());
                operList.add(operation.clone());  
                continue;
            }
            
            //构造查询端口类型的命令
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORT_TYPE");
            // A non-zero port gets four to six commands: type, then enable and work mode if
            // supported, then tag, VLAN and hub-spoke. For example, port 3 on a board supporting
            // both attributes yields six commands.
            input = operation.getInput();
            input.setPartValue("slotid",slotid);
            input.setPartValue("port",portId);
            operList.add(operation.clone());
            
            //端口号小于VCTRUNC_FLG时，才查询使能和工作模式
            if (Integer.parseInt(linkport.getPortId()) < VCTRUNC_FLG) {
                //构造获取端口使能属性的命令
                if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType,
                        Integer.valueOf(portId), "ATTR_ETHOVERSDH_MAC_ENABLE")) {
                    // Port ids are parsed as decimal; the enable command is added only when the
                    // board declares ATTR_ETHOVERSDH_MAC_ENABLE for this port.
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_PORTENABLE");
                    input = operation.getInput();
                    input.setPartValue("slotid",slotid);
                    input.setPartValue("port",portId);
                    operList.add(operation.clone());
                }
                
                // 支持工作模式属性时，添加端口工作模式
                if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, boardType,
                        Integer.valueOf(portId), "ATTR_ETHOVERSDH_MAC_WORKMODE")) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_ETHWORKMODE");
                    input = operation.getInput();
                    input.setPartValue("slotid",slotid);
                    input.setPartValue("port",portId);
                    operList.add(operation.clone());
                }
            }

            // 构造获取端口TAG属性命令
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_ETHTAG");
            input = operation.getInput();
            // The tag command's slot part is named slotID, unlike the other commands, and
            // constructErrRow reads the slot under that same name.
            input.setPartValue("slotID",slotid);
            input.setPartValue("port",portId);
            operList.add(operation.clone());

            // 构造获取端口VLAN 命令
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VLANID");
            input = operation.getInput();
            input.setPartValue("slotid",slotid);
            input.setPartValue("port",portId);
            operList.add(operation.clone());
            
            //生成Operation NSCMD_ETHN_GET_VBLP_HUBSPOKEN
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VBLP_HUBSPOKEN");
            // The hub-spoke command is keyed by the VB logical port number (vbport), not the
            // physical port id, which is how handleMessage matches it back.
            input = operation.getInput();
            input.setPartValue("slotid",slotid);
            input.setPartValue("vbid",vbid);
            input.setPartValue("vbport",linkport.getLpNo());
            operList.add(operation.clone());            
        }

        return operList;
    }
    
    /**
     * 消息组织.
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            指定命令
     * @param subfunc
     *            子功能
     */
    @Override
    public void handleMessage(int neid , ArrayList operationList,
            SubFunc subfunc)
    {
        // One result row is built per link port of the VB, then a single error row holding every
        // failed command is appended.
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = null;
        String errcode = "";
        RowParams errRow = new RowParams();
        RowErrors rowError1 = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        boolean allSucc = true;
        boolean allFail = true;
        Operation operation = null;
        // Reads the port list with the vbid stored by getOperation.
        ArrayList portList = TENEVBContainer.getInstance(neid).getVBList(neid).getLinkPorts(vbid);
        int listlen = portList.size();
        for (int i = 0 ; i < listlen ; i++) {
            TELinkPortInfo linkport = (TELinkPortInfo)portList.get(i);
            // Each row is seeded with the cached link-port values, so a field whose query failed
            // or was never sent keeps its cached value.
            rowParams = new RowParams();
            rowParams.addParam("linkid",linkport.getLinkid());
            rowParams.addParam("vbport",linkport.getLpNo());
            rowParams.addParam("portid",linkport.getPortId());
            rowParams.addParam("portname",linkport.getPortName());
            rowParams.addParam("porttype",linkport.getPortType());
            rowParams.addParam("direction",linkport.getDirection());
            rowParams.addParam("portenable",linkport.getPortEnable());
            rowParams.addParam("portTag",linkport.getPortTag());
            rowParams.addParam("VLAN",linkport.getDefaultVlan());
            rowParams.addParam("VLANPRIORITY",linkport.getVlanPriority());
            rowParams.addParam("ATTR_ETHOVERSDH_MAC_WORKMODE",linkport.getWorkMode());
            rowParams.addParam("hubspoke",linkport.getHubspoke());
            rowParams.addParam("opertype",linkport.getLinkType());
            rowParams.addParam("cvlan",linkport.getCVlan());
            rowParams.addParam("svlan",linkport.getSVlan());
            rowParams.addParam("cpriority",linkport.getCpriority());
            rowParams.addParam("spriority",linkport.getSpriority());
            // 网元返回成功数据
            int operlen = operationList.size();
            // Every command is checked against every port, so with P ports and C commands the scan
            // is P times C comparisons; ports sharing a port id would each take the same answers.
            for (int j = 0 ; j < operlen; j++) {
                operation = (Operation)operationList.get(j);
                //判断是否为NSCMD_ETHN_GET_PORT_TYPE的操作，并且一定是对应端口的
                if (operation.getName().equals("NSCMD_ETHN_GET_PORT_TYPE") && 
                    operation.getInput().getPartValue("port").equals(linkport.getPortId())) {
                    // Fault code "0" on the first output means success; any such success clears
                    // allFail.
                    if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
                        allFail = false;
                        rowParams.getParam("porttype").setValue(
                            operation.getOutput(0).getPartValue("PE_TYPE"));
                    }
                    else if(operation.getOutput(0).getFault(0).getCode().equals("38737")) {
                        // Code 38737 is not counted as a failure; the port type is shown as "-"
                        // instead.
                        allFail = false;
                        rowParams.getParam("porttype").setValue("-");
                    } else {
                        // handleErroMessage always returns false, so once allSucc turns false it
                        // cannot become true again in this pass.
                        allSucc = handleErroMessage(neid, errRow, rowError1, errorMessage, operation);                        
                    }
                }
                
                //一定是NSCMD_ETHN_GET_PORTENABLE的操作，并且一定是对应端口的
                if (operation.getName().equals("NSCMD_ETHN_GET_PORTENABLE") &&
                        operation.getInput().getPartValue("port").equals(linkport.getPortId())) {
                    if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
                        allFail = false;
                        rowParams.getParam("portenable").setValue(
                            operation.getOutput(0).getPartValue("ATTR_ETHOVERSDH_MAC_ENABLE"));
                    } else {
                        allSucc = handleErroMessage(neid, errRow, rowError1, errorMessage, operation);   
                    }
                }
                // 如果是NSCMD_ETHN_GET_ETHTAG 命令的操作，而且正好是对应的端口的命令
                if (operation.getName().equals("NSCMD_ETHN_GET_ETHTAG")
                        && operation.getInput().getPartValue("port").equals(linkport.getPortId())) {
                    if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
                        allFail = false;
                        rowParams.getParam("portTag").setValue(
                                operation.getOutput(0).getPartValue("portTag"));
                    } else {
                        // 返回错误信息
                        allSucc = false;
                        // The tag failure builds its error entry directly and clears allSucc, with
                        // the same effect as the handleErroMessage calls.
                        constructErrRow(neid, errRow, rowError1, errorMessage, operation);                                               
                    }
                }
                // 如果是NSCMD_ETHN_GET_VLANID 命令的操作，而且正好是对应的端口的命令
                if (operation.getName().equals("NSCMD_ETHN_GET_VLANID")
                        && operation.getInput().getPartValue("port").equals(linkport.getPortId())) {
                    if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
                        allFail = false;
                        // VLAN id and VLAN priority both come from the same VLANID answer.
                        rowParams.getParam("VLAN").setValue(
                                operation.getOutput(0).getPartValue("VLAN"));
                        rowParams.getParam("VLANPRIORITY").setValue(
                                operation.getOutput(0).getPartValue("VLANPRIORITY"));
                    } else {
                        // 返回错误信息
                        allSucc = handleErroMessage(neid, errRow, rowError1, errorMessage, operation);                       
                    }
                }
                // 如果是NSCMD_ETHN_GET_ETHWORKMODE 命令的操作，而且正好是对应的端口的命令
                if (operation.getName().equals("NSCMD_ETHN_GET_ETHWORKMODE")
                        && operation.getInput().getPartValue("port").equals(linkport.getPortId())) {
                    if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
                        allFail = false;
                        rowParams.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").setValue(
                                operation.getOutput(0).getPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE"));
                    } else {
                        // 返回错误信息
                        allSucc = handleErroMessage(neid, errRow, rowError1, errorMessage, operation);                       
                    }
                }
                
                // 如果是NSCMD_ETHN_GET_VBLP_HUBSPOKEN 命令的操作，而且正好是对应的端口的命令
                if (operation.getName().equals("NSCMD_ETHN_GET_VBLP_HUBSPOKEN")
                        && operation.getInput().getPartValue("vbport").equals(linkport.getLpNo())) {
                    // Hub-spoke answers are matched on the logical port number, so ports with id
                    // "0" also get a hub-spoke value here.
                    if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
                        allFail = false;
                        rowParams.getParam("hubspoke").setValue(
                                operation.getOutput(0).getPartValue("hubspoke"));
                    }
                    // 返回错误信息
                    else {
                        allSucc = false;
                        // The hub-spoke error entry carries vbid and vbport instead of portid,
                        // since that command has no port part.
                        rowError1 = new RowErrors();
                        errorMessage = new ErrorMessage();
                        errcode = operation.getOutput(0)
                                .getFault(0).getCode();
                        errorMessage.setErrorcode(errcode);
                        // The fault code is parsed as an integer to look up its text; a
                        // non-numeric code throws and ends the whole request.
                        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errcode)));
                        rowError1.setErrorMessage(errorMessage);
                        errorparam = new Param("neid",String.valueOf(neid));
                        rowError1.addParam(errorparam);
                        errorparam = new Param("slotid",operation.getInput().getPartValue("slotid"));
                        rowError1.addParam(errorparam);
                        errorparam = new Param("vbid",operation.getInput().getPartValue("vbid"));
                        rowError1.addParam(errorparam);
                        errorparam = new Param("vbport",operation.getInput().getPartValue("vbport"));
                        rowError1.addParam(errorparam);
                        // 添加模型的错误信息
                        errRow.addRowErrors(rowError1);
                    }
                }
            }

            // The row is added only after all commands have been scanned for this port.
            bussinessParams.addRowParams(rowParams);
        }
        
        if(null != errRow)
        {
            // errRow is created at the top of the method, so an error row is appended last even
            // when no command failed.
            bussinessParams.addRowParams(errRow);
        }
        
        // 传入记录数组
        outputData.setBussinessParams(bussinessParams);
        
        // Status is chosen in order: all succeeded gives code 0, otherwise all failed gives 2,
        // otherwise mixed gives 1. For example, one success and one failure leaves both flags
        // false, giving 1; with no commands both flags stay true and code 0 wins.
        if (allSucc) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else if (allFail) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } else if (!allFail && !allSucc) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
    }

    /**
     * 构造错误行
     * 
     * @param neid
     *            网元ID
     * @param errRow
     *            错误行
     * @param rowError
     *            RowErrors
     * @param errorMessage
     *            ErrorMessage
     * @param operation
     */
    private void constructErrRow(int neid ,RowParams errRow, RowErrors rowError,
            ErrorMessage errorMessage, Operation operation)
    {
        // Fresh RowErrors and ErrorMessage objects replace the ones passed in, so the caller's
        // objects are never changed; only errRow receives the new entry.
        String errcode;
        Param errorparam;
        rowError = new RowErrors();
        errorMessage = new ErrorMessage();
        errcode = operation.getOutput(0).getFault(0)
                .getCode();
        errorMessage.setErrorcode(errcode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errcode)));
        rowError.setErrorMessage(errorMessage);
        errorparam = new Param("neid",String.valueOf(neid));
        rowError.addParam(errorparam);
        // Slot is read from the input part named slotID and the port from the part named port.
        errorparam = new Param("slotid",operation.getInput().getPartValue("slotID"));
        rowError.addParam(errorparam);
        errorparam = new Param("portid",operation.getInput().getPartValue("port"));
        rowError.addParam(errorparam);
        // 添加模型的错误信息
        errRow.addRowErrors(rowError);        
    }
    
    /**
     * 错误消息处理
     * 
     * @param neid
     *            网元ID
     * @param errRow
     *            错误行
     * @param rowError1
     *            行错误消息
     * @param errorMessage
     *            错误消息
     * @param operation
     * @return 是否成功
     */
    private boolean handleErroMessage(int neid ,RowParams errRow, RowErrors rowError1,
            ErrorMessage errorMessage, Operation operation)
    {

        // Builds the error entry and returns false so callers can assign the result straight to
        // allSucc.
        constructErrRow(neid ,errRow, rowError1, errorMessage, operation);

        return false;
    }
}
