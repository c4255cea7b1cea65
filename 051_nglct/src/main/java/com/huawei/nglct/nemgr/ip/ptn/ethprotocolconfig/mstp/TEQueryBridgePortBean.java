/*
 * Lists every port of one MSTP bridge port group on a network element, with five per-port settings
 * for each: admin and operational edge port, admin and operational point-to-point, and transmit
 * limit. getQueryBridgePortOper first sends the group query and parses its packed port list. It
 * then refills the shared operationList with five queries per port. performBussinessProcess sends
 * that batch and hands the replies to handleMessage, which builds the output. If the group query
 * reports a fault, the RowErrors gathered in rowErrorList are returned as error rows, and no
 * per-port query is sent.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryBridgePortBean extends TENEExplorerBean{
    /**
     * 
     * rowErrorList 
     */
    private ArrayList rowErrorList = new ArrayList();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // The inherited request state is reset here, so each call builds a fresh operation list
        // and output from scratch.
        this.neid = neid;
        subfunc = subFunc;
        operationList = new ArrayList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Only the first input row is read, and its portGroupID selects the group for every query
        // built below.
        String portGroupID = inputData.getBussinessParams().getRowParams(0).getParam("portGroupID").getValue();//端口组ID
        int result = getQueryBridgePortOper(portGroupID);
        // A nonzero result is either the send code of the group query or 2 for a device fault.
        // Either way, the error rows are returned and the per-port batch is never sent.
        if(result != 0){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            int size = rowErrorList.size();
            for(int i = 0; i < size; i++){
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        // If the port list held no complete 10-byte record, operationList is empty. The code-0
        // message is set, and no log is written on that branch.
        if(null != operationList && operationList.size() != 0){
            // All 5N per-port operations go out in a single send, and handleMessage reads their
            // outputs into outputData.
            result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            //	5.	记录操作日志--》写日志
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }else{
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }
    
    /**
     * 
     * 端口组维护[获取桥内的所有端口信息]
     * @param portGroupID 端口组ID
     * @return int 结果码
     */
    private int getQueryBridgePortOper(String portGroupID){
        Operation oper = null;
        Input input = null;
        Part part = null;
        
        //查询端口组信息
        oper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPPORTGROUP");
        input = oper.getInput();
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(oper);
        // Only the single group query is in operationList at this point. A nonzero send code is
        // passed up unchanged.
        int result = sendMessage(neid);
        if(0 != result){
            return result;
        }
        // The reply is read back from the same Operation object that was sent. The list is then
        // cleared so it can hold the per-port queries.
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        for(Output output : outputArr){
            Fault[] faultArr = output.getFault();
            for(Fault fault : faultArr){
                int code = Integer.parseInt(fault.getCode());
                // The first nonzero fault stops parsing and returns 2 whatever the device code
                // was. The error row's "errorBbj" value is neid joined to text, for example neid 7
                // gives "7Query Port Group".
                if(code != 0){
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid,code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "Query Port Group");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));      
                    rowErrorList.add(rowError);
                    return 2;
                }
            }
            part = Definitions.getParam(output.getPart(), "portInfo");
            byte[] bValue = part.getValue().getBytes();
            int stepLength = 10;//每个端口记录长度：slotid(4)+subslotid(2)+port(4)
            // The loop runs while a whole record remains. A 30-byte value gives records at 0, 10
            // and 20. A 25-byte value gives records at 0 and 10, and its last 5 bytes are ignored.
            for(int i = 0; i + stepLength <= bValue.length; i += stepLength){
                //构造管理边缘端口查询
                oper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPADMINEDGEPORT");
                input = oper.getInput();
                input.setPartValue("portGroupID", portGroupID);
                byte[] bTmp = new byte[4];
                System.arraycopy(bValue, i + 0, bTmp, 0, 4);
                int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                input.setPartValue("slotid", slotid+"");
                bTmp = new byte[2];
                System.arraycopy(bValue, i + 4, bTmp, 0, 2);
                int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                input.setPartValue("subslotid", subslotid+"");
                bTmp = new byte[4];
                System.arraycopy(bValue, i + 6, bTmp, 0, 4);
                int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                input.setPartValue("port", port+"");
                // Five operations are added per record, in a fixed order, all carrying the same
                // portGroupID, slotid, subslotid and port. Three ports therefore yield 15
                // operations.
                operationList.add(oper);
                //构造运行边缘端口查询
                oper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPOPERDGEPORT");
                input = oper.getInput();
                input.setPartValue("portGroupID", portGroupID);
                input.setPartValue("slotid", slotid+"");
                input.setPartValue("subslotid", subslotid+"");
                input.setPartValue("port", port+"");
                operationList.add(oper);
                
                //构造管理点到点属性查询
                oper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPADMINPTOP");
                input = oper.getInput();
                input.setPartValue("portGroupID", portGroupID);
                input.setPartValue("slotid", slotid+"");
                input.setPartValue("subslotid", subslotid+"");
                input.setPartValue("port", port+"");
                operationList.add(oper);
                //构造运行点到点属性查询
                oper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPOPERPTOP");
                input = oper.getInput();
                input.setPartValue("portGroupID", portGroupID);
                input.setPartValue("slotid", slotid+"");
                input.setPartValue("subslotid", subslotid+"");
                input.setPartValue("port", port+"");
                operationList.add(oper);
                //构造发送速率限制查询
                oper = TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_GET_MSTPTRANSMITLIMIT");
                input = oper.getInput();
                input.setPartValue("portGroupID", portGroupID);
                input.setPartValue("slotid", slotid+"");
                input.setPartValue("subslotid", subslotid+"");
                input.setPartValue("port", port+"");
                operationList.add(oper);
            }
        }
        // Returns 0 even when no output or no record was found. The caller then sees the empty
        // list and reports success.
        return 0;
    }
}
