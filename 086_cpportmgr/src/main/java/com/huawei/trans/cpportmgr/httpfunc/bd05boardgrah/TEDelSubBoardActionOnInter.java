/*
 * Deletes a sub-card by sending the slot and sub-card IDs from the first input row to the device
 * in one command. The command result is mapped to an error message stored in output, which is
 * returned. A non-zero send result and a reported failure both become error messages for this NE.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelNeSubCircuitPackReq;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

public class TEDelSubBoardActionOnInter implements TENEMgrInterface{

    private Datainterface output = new Datainterface();
    
    private int slotID = -1;
    
    private int neID = -1;
    
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        
        neID = neid;
        
        // Both IDs must be numeric strings in the first row, or parsing throws to the caller.
        slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        int subCardId = Integer.parseInt(inputRowParams.getParam("subcardid").getValue());
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        AsnDelNeSubCircuitPackReq req = new AsnDelNeSubCircuitPackReq();
        // Here the user ID is parsed as a long and wrapped in BigInteger, unlike the board delete,
        // which parses it as an int.
        req.userID =BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neID);
        req.slotID = BigInteger.valueOf(slotID);
        req.subslotID = BigInteger.valueOf(subCardId);
        AsnSingleReturn rsp = new AsnSingleReturn();
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp,
           2109625, 270);
        ErrorMessage errorMessage = null;
        // A result of 0 means the device answered, so its success flag and return code decide the
        // message. Otherwise the send result itself is mapped.
        if (result == 0) {
            if (rsp.isSuccess) {
                errorMessage = TEErrorResourceUtil.getErrorMessage(0);
            } else {
                errorMessage = TEErrorResourceUtil.getErrorMessage(neID, rsp.retCode.intValue());
            }
        }else {
            errorMessage = TEErrorResourceUtil.getErrorMessage(neID, result);
        }
        
        output.setErrorMessage(errorMessage);
        return output;
    }

}
