/*
 * Lists the ports of one MSTP port group and queries each port's CIST data, handing the replies to
 * the inherited handleMessage. getQueryCistPortOper sends the group query synchronously through
 * the shared operationList, clears the list, and refills it with one CIST port query per 10-byte
 * portInfo record. performBussinessProcess then sends that batch in a second call. A failing send
 * code becomes the output's error message, and an empty port group ends with a success message and
 * no second send.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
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

/**
 * 
 * MSTP Port List
 * 
 */
@SuppressWarnings("rawtypes")
public class TEQueryCistPortBean extends TENEExplorerBean {
    
    /**
     * Qx协议定义
     */
    private Definitions definitions = null;
    
    /**
     * 
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        // neid, operationList and outputData are inherited state shared with getQueryCistPortOper
        // and the send and handle steps, so they are reset for each request.
        this.neid = neid;
        
        operationList = new ArrayList();
        outputData = new Datainterface();
        // 获取输参
        BussinessParams businessparams = inputData.getBussinessParams();
        // Only the first input row is read, to get portGroupID.
        RowParams rowparams = businessparams.getRowParams(0);
        // 获取portGroupID
        String portGroupID = rowparams.getParam("portGroupID").getValue();
        // 获取Definitions的实例
        try {
            // Parsing sits in the same try block as every later step. Any exception from here on
            // is logged, and outputData is returned as built so far, possibly with no error
            // message set.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        
            int resultcode = getQueryCistPortOper(portGroupID);
            // A group-query failure returns early with its code, and nothing queued before the
            // failure is sent.
            if (resultcode != 0) {
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(resultcode);
                outputData.setErrorMessage(errorMessage);
                // 报文入Opration Log
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            } 
            // When no ports are listed, success is returned before any second send, and this path
            // writes no operation log.
            if ((null == operationList) || (operationList.size() == 0)) {
                // 没有端口需要查询，直接返回成功
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(0);
                outputData.setErrorMessage(errorMessage);
                return outputData;
            }
            // communication
            resultcode = sendMessage(neid);
            if (resultcode == 0) {
                // handle communication operation
                handleMessage(neid, operationList, subFunc);
            } else {
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(resultcode);
                outputData.setErrorMessage(errorMessage);
            }
            // 报文入Opration Log
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }        
        return outputData;
    }
    
    /**
     * getQueryCistPortOper函数
     * @param portGroupID String
     * @return int
     */
    private int getQueryCistPortOper(String portGroupID) {
        Operation oper = null;
        Input input = null;
        // 出参
        Output output = null;
        Output[] outputArr = null;
        Part part = null;
        Fault[] faultArr = null;
        
        // The group query is queued and sent alone first, because its portInfo reply decides which
        // per-port queries follow.
        oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");  
        // 获取参数信息
        input = oper.getInput();
        // 端口组ID
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(oper);
        
        // 发送同步命令
        int rresult = this.sendMessage(neid);
        
        // A send failure returns its code before any reply is read.
        if (0 != rresult) {
            return rresult;
        }
        
        // 获取端口组查询的返回
        oper = (Operation) operationList.get(0);
        operationList.clear();
        
        // 获取端口组查询的response
        outputArr = oper.getOutput();
        int lent = outputArr.length;
        for (int i = 0; i < lent; i++) {
            output = outputArr[i];
            // 返回码
            faultArr = output.getFault();
            int lent2 = faultArr.length;
            // Fault codes are not inspected here. Each fault entry only triggers another parse of
            // portInfo.
            for (int j = 0; j < lent2; j++) {
                // 获取portInfo
                part = Definitions.getParam(output.getPart(), "portInfo");
                
                byte[] bValue;
                // part值按10字节步长解析，依次读取slotid(4)，subslotid(2)，port(4)
                try {
                    bValue = part.getValue().getBytes();
                } catch (Exception e) {
                    // Any exception while reading portInfo, such as a missing part, ends the build
                    // with code 2.
                    return 2;
                }
                int stepLength = 10;
                // Only whole 10-byte steps are visited. For example, 24 bytes give records at
                // offsets 0 and 10, and the remaining 4 bytes are ignored.
                for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength) {
                    // 创建Operation的实例
                    oper = definitions.getOperation("NSCMD_PTN_GET_MSTPCISTPORT");
                    // 获取参数信息
                    input = oper.getInput();

                    // 设置portGroupID
                    input.setPartValue("portGroupID", portGroupID);
                    
                    // Each record holds the slot in bytes 0 to 3, the subslot in bytes 4 to 5 and
                    // the port in bytes 6 to 9, relative to startIndex. The next record starts 10
                    // bytes later.
                    byte[] bTmp = new byte[4];
                    // 槽位ID
                    System.arraycopy(bValue, startIndex + 0, bTmp, 0, 4);
                    int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    input.setPartValue("slotid", slotid + "");
    
                    bTmp = new byte[2];
                    // 子槽位ID
                    System.arraycopy(bValue, startIndex + 4, bTmp, 0, 2);
                    int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    // The subslot is passed on exactly as read, 255 included.
                    input.setPartValue("subslotid", subslotid + "");
    
                    bTmp = new byte[4];
                    // 端口ID
                    System.arraycopy(bValue, startIndex + 6, bTmp, 0, 4);
                    int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    input.setPartValue("port", port + "");
    
                    // One CIST query is queued per whole record. For example, 20 bytes queue two
                    // queries.
                    operationList.add(oper);
                }
            }
        }
        // Returns 0 even when nothing was queued, and the caller treats that as an empty group.
        return 0;
    }

}
