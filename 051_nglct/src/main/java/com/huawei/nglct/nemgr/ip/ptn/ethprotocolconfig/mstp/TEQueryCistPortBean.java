/*
 * Lists the ports under the CIST of one MSTP port group. It sends the group query and turns each
 * 10-byte port record of its reply into one CIST-port query. performBussinessProcess sends those
 * queries as one batch, and handleMessage builds the output. operationList is shared: it first
 * holds the group query, is cleared, then is refilled with the per-port queries.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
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

/**
 * 
 * [获取CIST下所有端口信息]
 */
public class TEQueryCistPortBean  extends TENEExplorerBean{
    /**
     * Reads portGroupID from the first input row only. Sends the CIST batch only when
     * getQueryCistPortOper succeeded and queued at least one port.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        operationList = new ArrayList();
        outputData = new Datainterface();
        String portGroupID = inputData.getBussinessParams().getRowParams(0).getParam("portGroupID").getValue();//端口组ID
        int result = getQueryCistPortOper(portGroupID);
        if(result != 0){
            // Failure yields only an error message, with no error rows and no per-port send.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        // An empty port list gives the code-0 message with no send and no log.
        if(null != operationList && operationList.size() != 0){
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
     * 构建端口组维护[CIST下端口]的oper
     * @param portGroupID 端口组ID
     * @return int 是否成功
     */
    private int getQueryCistPortOper(String portGroupID){
        Operation operation = null;
        Input inputTemp = null;
        Part partTemp = null;
        Fault[] faultTemp = null;
        int stepLength;
        int startCounter;

        byte[] bValue;
        byte[] bTmp;
        //查询端口组信息
        operation = TECreateObjectFactory.getOperation(this.neid,"NSCMD_PTN_GET_MSTPPORTGROUP");
        inputTemp = operation.getInput();
        inputTemp.setPartValue("portGroupID", portGroupID);
        operationList.add(operation);
        // Only the group query is queued here. A nonzero send code is returned unchanged.
        int result = sendMessage(neid);
        if(0 != result){
            return result;
        }
        // The reply is read from the Operation that was sent. The list is then cleared for the
        // CIST queries.
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        for(Output output : outputArr){
            faultTemp = output.getFault();
            for(Fault fault : faultTemp){
                // The port list is parsed once for each fault entry of the output, so an output
                // with no fault entries queues nothing.
                partTemp = Definitions.getParam(output.getPart(), "portInfo");
                // Any exception while reading the portInfo bytes returns 2, and nothing is queued
                // from that point.
                try
                {
                    bValue = partTemp.getValue().getBytes();
                    stepLength = 10;//每个端口记录长度：slotid(4)+subslotid(2)+port(4)
                    startCounter = 0;
                }catch(Exception e){
                    return 2;
                }
                // startCounter steps by 10 while a full record remains. A 20-byte value queues two
                // queries, and a 15-byte value queues one.
                for(; startCounter + stepLength  <= bValue.length; startCounter += stepLength){
                    operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_GET_MSTPCISTPORT");
                    inputTemp = operation.getInput();
                    inputTemp.setPartValue("portGroupID",portGroupID);
                    //slotID
                    bTmp = new byte[4];
                    System.arraycopy(bValue, startCounter + 0, bTmp, 0, 4);
                    int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    inputTemp.setPartValue("slotid", slotid+"");
                    // subslotid，占2个字节
                    bTmp = new byte[2];
                    System.arraycopy(bValue, startCounter + 4, bTmp, 0, 2);
                    int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    inputTemp.setPartValue("subslotid", subslotid+"");
                    // port
                    bTmp = new byte[4];
                    System.arraycopy(bValue, startCounter + 6, bTmp, 0, 4);
                    int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    inputTemp.setPartValue("port", port+"");
                    // Each record adds exactly one CIST-port query, carrying portGroupID, slotid,
                    // subslotid and port.
                    operationList.add(operation);
                }
            }
        }
        return 0;
    }
}
