/*
 * Lists the ports of one MSTP port group and queries each port's data for a given MSTI.
 * getQueryMstiPortOper sends the group query synchronously and checks its fault codes. It then
 * refills the shared operationList with one MSTI port query per 10-byte portInfo record, each
 * carrying portGroupID, mstiID, slot, subslot and port. performBussinessProcess sends that batch
 * and passes the replies to the inherited handleMessage. Any failing code becomes the output's
 * error message.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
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
 * MST 端口配置
 * 
 */
@SuppressWarnings("rawtypes")
public class TEQueryMstiPortBean extends TENEExplorerBean {
    
    /**
     * Supplies the Operation templates and is set once per request from the NE's parsed Qx
     * descriptions.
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
        
        // neid, operationList and outputData are inherited state shared with getQueryMstiPortOper
        // and the send step, so they are reset for each request.
        this.neid = neid;
        
        operationList = new ArrayList();
        outputData = new Datainterface();
        // Both keys come from the first input row only.
        String strPortGroupID = inputData.getBussinessParams().getRowParams(0).getParam(
                "portGroupID").getValue();
        String mstiID = inputData.getBussinessParams().getRowParams(0).getParam("mstiID").getValue();
        
        try {
            // A parse failure is only logged, and the request goes on.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        
        // getQueyMstiPort
        int errorcode = getQueryMstiPortOper(strPortGroupID, mstiID);
        // A send failure, a nonzero device fault or an unreadable portInfo returns early with that
        // code, and no second send happens.
        if (errorcode != 0) {
            
            ErrorMessage info = TEErrorResourceUtil.getErrorMessage(errorcode);
            outputData.setErrorMessage(info);
            
            // 报文入Opration Log
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        
        // When no ports are listed, success is returned without a second send and without an
        // operation log entry.
        if ((null == operationList) || (operationList.size() == 0)) {
            ErrorMessage info = TEErrorResourceUtil.getErrorMessage(0);
            outputData.setErrorMessage(info);
            return outputData;
            
        }
        // Sends the per-port MSTI queries that getQueryMstiPortOper queued.
        errorcode = sendMessage(neid);
        if (errorcode == 0) {
            // The replies go to the inherited handleMessage, which produces the result rows here.
            handleMessage(neid, operationList, subFunc);
        } else {
            ErrorMessage info = TEErrorResourceUtil.getErrorMessage(errorcode);
            outputData.setErrorMessage(info);
        }
        
        // 报文入Opration Log
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    /**
     * @param portGroupID String
     * @param mstiID String
     * @return int
     */
    private int getQueryMstiPortOper(String portGroupID, String mstiID) {
        Operation oper = null;
        Input input = null;
        // 出参
        Output output = null;
        Output[] outputArr = null;
        Part part = null;
        
        // The group query is queued and sent alone first, because its portInfo reply decides which
        // per-port queries follow.
        oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
        // 获取参数信息
        input = oper.getInput();
        // 端口组ID
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(oper);
        
        // 发送同步命令
        int result = this.sendMessage(neid);
        
        // A send failure returns its code before any reply is read.
        if (0 != result) {
            return result;
        }
        
        // 获取端口组查询的返回
        oper = (Operation) operationList.get(0);
        operationList.clear();
        
        // 获取端口组查询的response
        outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            output = outputArr[i];
            // 返回码
            Fault[] faultArr = output.getFault();
            int lenthh = faultArr.length;
            
            // A nonzero fault code ends the build with that code; otherwise portInfo is parsed
            // once per fault entry (a reply carries one).
            for (int j = 0; j < lenthh; j++) {
                // The fault code is returned directly, with no error row and no log entry.
                int code = Integer.parseInt(faultArr[j].getCode());
                if (code != 0) {
                    return code;
                }
                part = Definitions.getParam(output.getPart(), "portInfo");
                byte[] bValue;
                
                // part值按10字节步长解析，依次读取slotid(4)，subslotid(2)，port(4)
                try {
                    bValue = part.getValue().getBytes();
                    
                } catch (Exception excep) {
                    // Any exception while reading portInfo, such as a missing part, ends the build
                    // with code 2.
                    return 2;
                }
                
                int stepLength = 10;
                // Only whole 10-byte steps are visited. For example, 25 bytes give records at
                // offsets 0 and 10, and the remaining 5 bytes are ignored.
                for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength) {
                    // One MSTI port query is queued per whole record, so 30 bytes of portInfo
                    // queue three queries.
                    oper = definitions.getOperation("NSCMD_PTN_GET_MSTPMSTIPORT");
                    // 获取参数信息
                    input = oper.getInput();
                    
                    input.setPartValue("portGroupID", portGroupID);
                    
                    input.setPartValue("mstiID", mstiID);
                    
                    // Each record holds the slot in bytes 0 to 3, the subslot in bytes 4 to 5 and
                    // the port in bytes 6 to 9, relative to startIndex. For example, the record at
                    // offset 10 reads the slot from bytes 10 to 13.
                    byte[] bTmp = new byte[4];
                    // 槽位ID
                    System.arraycopy(bValue, startIndex + 0, bTmp, 0, 4);
                    int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    input.setPartValue("slotid", slotid + "");
                    
                    bTmp = new byte[2];
                    // 子槽位ID
                    System.arraycopy(bValue, startIndex + 4, bTmp, 0, 2);
                    int subslotID = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    // The subslot is passed on exactly as read, 255 included.
                    input.setPartValue("subslotid", subslotID + "");
                    
                    bTmp = new byte[4];
                    // 端口ID
                    System.arraycopy(bValue, startIndex + 6, bTmp, 0, 4);
                    int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    input.setPartValue("port", port + "");
                    
                    operationList.add(oper);
                }
            }
        }
        // Returns 0 even when nothing was queued, and the caller treats that as an empty group.
        return 0;
    }
}
