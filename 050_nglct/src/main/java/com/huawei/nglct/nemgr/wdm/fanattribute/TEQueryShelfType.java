/*
 * Queries one device for its shelf type and returns the value as a one-row result.
 * performBussinessProcess builds a single operation for the device-type command and sends it to
 * the given neid through TENECommMgr with a timeout argument of 30. It then reads the shelfType
 * part from the first output of that same operation object. A non-zero return code, or any
 * exception while building or sending, yields null. On success the output holds one row with one
 * shelfType parameter and the error message for code 0.
 */
package com.huawei.nglct.nemgr.wdm.fanattribute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryShelfType extends TENEExplorerBean {
    /**
     * Command name handed to TECreateObjectFactory to build the operation; it is an instance
     * field, so each bean has its own copy.
     */
    private String QX_CMD_QUERY_SHELF = "NSCMD_CFG_GET_DEVICE_TYPE";
    @Override
    public Datainterface performBussinessProcess(int neID,
                                                 SubFunc subfunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String userID, 
                                                 String location) {
        Operation oper = null;
        ArrayList operationList = new ArrayList();   
        try {                          
            oper = TECreateObjectFactory.getOperation(neID, QX_CMD_QUERY_SHELF);
            operationList.add(oper);    
            OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operationList, 30);
            if (operResult.retCode != 0) {
                return null;
            }
       } catch (Exception e) {
           // Exceptions are logged here, and the query returns null as for a non-zero return code.
           TELogFactory.getNormalLogger().error(
                   "TEQueryShelfType.performBussinessProcess() Exception!", e);            
           return null;
       } 
        // This runs only after a successful send, and the value is read from the operation kept in
        // operationList, not from operResult.
        String shelfType = ((Operation) operationList.get(0)).getOutput(0).getPartValue("shelfType");
        Datainterface outputData = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        RowParams rowParams = new RowParams();
        rowParams.addParam("shelfType", shelfType);
        businessParams.addRowParams(rowParams);
        outputData.setBussinessParams(businessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        return outputData;
    }

}
