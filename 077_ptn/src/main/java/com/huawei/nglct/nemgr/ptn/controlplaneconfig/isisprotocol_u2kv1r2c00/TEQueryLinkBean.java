/*
 * Queries traffic-engineering information for the link to a remote node over ISIS or OSPF. The
 * level parameter in the first input row chooses the protocol. A node-ID query fills nodeIP, and a
 * protocol-list query collects the IDs of every instance of the chosen protocol type. One link
 * query is then built per collected ID, sent, and handed to handleMessage. Failures in the two
 * preliminary queries are gathered in rowErrorList and returned as one error row each. Instance
 * fields carry values from the helper queries to performBussinessProcess, so the helpers must run
 * first.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 *  DESCRIPTION: Query the a Node Link isis Te Info. <br>
 *  UPDATE_1:查询单段链路TE属性 <br>
 */
public class TEQueryLinkBean extends TENEExplorerBean {

    /**
     * a row error list
     */
    private ArrayList rowErrorList = new ArrayList();
    /**
     * Node IP
     */
    private String nodeIP = "";
    /**
     * ISIS PROTOCOL ID array
     */
    private ArrayList<String> protocolIDArray = null;
    /**
     * ISIS PROTOCOL TYPE
     */
    private String PROTOCOL_TYPE = "5";
    
    /**
     * A preliminary query returning this code gives a result with error message 0 and no rows,
     * instead of an error.
     */
    private static final int EMPTY_RESULT = 38662;

    /**
     * Datainterface TEQueryLinkBean.performBussinessProcess
     *
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Each call starts with a new operation list and a new outputData.
        this.neid = neid;
        subfunc = subFunc;
        operationList = new ArrayList();
        outputData = new Datainterface();
        // Analyze the 输入参数
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        // The first input row must contain a level parameter. The value OSPF switches to OSPF type
        // "1", and any other value keeps the current type and is sent as the ISIS level.
        Param param = rowparams.getParam("level");
        String level = param.getValue();
        if ("OSPF".equals(level)) {
            PROTOCOL_TYPE = "1";
        }
        int resultCode = -1;
        // Inquire a Node IP
        resultCode = doQueryNodeIP(nodeIP);
        // The protocol-ID query runs only after the node query returned 0.
        if(resultCode == 0){
            resultCode = doQueryIsisID();
        }
        
        if (resultCode != 0) {
            if(resultCode == EMPTY_RESULT)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
            outputData.setErrorMessage(bigErr);
            // Replaces the business parameters so the result holds only error rows, one row per
            // RowErrors collected by the helpers.
            outputData.setBussinessParams(new BussinessParams());
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++) {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            return outputData;
        }
        // For ISIS, each collected instance ID gets its own link query, carrying the remote node
        // IP and the level.
        if("5".equals(PROTOCOL_TYPE)){
            int len = protocolIDArray.size();
            for(int i = 0; i < len; i++){
                // 新建一个定长分片实体
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_IP_ISIS_GET_LINKTEINFO");
                Input input = oper.getInput();
                input.setPartValue("isisID", protocolIDArray.get(i));
                input.setPartValue("remoteNodeIP", nodeIP);
                input.setPartValue("level", level);
                operationList.add(oper);
            }
        }else{
            // For OSPF, the query uses ospfID and sends no level.
            int len = protocolIDArray.size();
            for(int i = 0; i < len; i++){
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_OSPF_GET_LINKTEINFO");
                Input input = oper.getInput();
                input.setPartValue("ospfID", protocolIDArray.get(i));
                input.setPartValue("remoteNodeIP", nodeIP);
                operationList.add(oper);
            }
        }
        
        // The collected IDs are cleared once the operations hold them.
        protocolIDArray.clear();
        
        // Determine whether the registered set of CMD is empty
        if (null == operationList || 0 == operationList.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // Sending to low-level equipment
        int result = sendMessage(neid);               
        // After successfully send, Do assembling Data and some deal.
        if (result == 0) {
            // The filter error-code list goes to the four-argument handleMessage along with the
            // replies.
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, operationList, subFunc, filterErrorCodeList); // deal with data Assembling
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // if It isn't be false, It have to be write operation log.
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        // Back and Return the Data.
        return outputData;
    }
    
    /**
     * doQueryNodeIP get a Node IP 
     * @param nodeIP
     * @return int
     */
    private int doQueryNodeIP(String nodeIP){
        // The result stays -1 if the reply has no outputs or no faults, and the caller treats -1
        // as an error.
        int resultNode = -1;
        ArrayList operList = new ArrayList();
        // 新建一个定长分片实体
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_GCPNODEID");
        operList.add(oper);
        // 发消息给底层
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
        // A transport failure returns its code directly and adds no row error.
        if (result.retCode != 0) {
            return result.retCode;
        }
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                // The first nonzero fault is logged, recorded as a row error tagged with the
                // network element ID and "Query Node IP", and returned.
                if (code != 0) {
                    // Write log error Code
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    // a row error list
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "Query Node IP");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return code;
                }
                // nodeIP is assigned for every fault entry, so when there are several, the last
                // one wins.
                resultNode = code;
                Part nodeIDPart = output.getPart("nodeID");
                // For OSPF with a long-typed node ID, the decimal value becomes hexadecimal
                // left-padded to 8 digits. For example, "16909060" becomes hex "1020304", which is
                // padded to "01020304". A blank or missing value becomes "00000000".
                if ("1".equals(PROTOCOL_TYPE) && "long".equals(nodeIDPart.getType())){
                    Long temp = 0L;
                    if(nodeIDPart.getValue() != null && !nodeIDPart.getValue().trim().equals(""))
                    {
                        temp = Long.valueOf(nodeIDPart.getValue());
                    }
                    this.nodeIP = Long.toHexString(temp);
                    while(8 > this.nodeIP.length())
                    {
                        this.nodeIP = "0" + this.nodeIP;
                    }
                }else{
                    // In all other cases the raw nodeID value is used unchanged.
                    this.nodeIP = nodeIDPart.getValue();
                }
            }
        }
        operList.clear();
        return resultNode;
    }
    
    /**
     * doQueryIsisID
     * @return int
     */
    private int doQueryIsisID(){
        // The result stays -1 if the reply has no outputs or no faults, and the caller then
        // reports an error.
        int resultNode = -1;
        ArrayList operList = new ArrayList();
        // 新建一个定长分片实体
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_L3VPN_GET_PROTOCOL");
        Input input = oper.getInput();
        // Requests the protocol list with vpnID 4294967295.
        input.setPartValue("vpnID", "4294967295");
        operList.add(oper);
        // 发消息给底层
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
        if (result.retCode != 0) {
            return result.retCode;
        }
        // The ID list is created only after a successful send.
        protocolIDArray = new ArrayList<String>();
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                // The first nonzero fault is logged, recorded as a row error tagged "Query ISIS
                // ID", and returned at once. IDs already collected are kept in the list.
                if (code != 0) {
                    // Write log error Code
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    // a row error list
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "Query ISIS ID");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return code;
                }
                resultNode = code;
            }
            // Outputs with a missing, null or blank protocolType are skipped. Only an exact match
            // with PROTOCOL_TYPE adds that output's protocolID.
            if(null != output.getPart("protocolType")
                    && null != output.getPart("protocolType").getValue()
                    && !output.getPart("protocolType").getValue().trim().equals("")){
                if(output.getPart("protocolType").getValue().equals(PROTOCOL_TYPE)){
                    protocolIDArray.add(output.getPart("protocolID").getValue());
                }
            }
        }
        operList.clear();
        return resultNode;
    }
}
