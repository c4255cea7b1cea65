/*
 * Queries PTP time attributes for the external clock of an NE and tidies the reply. getOperation
 * builds the NSCMD_CFG_GET_PTPTIMEATTR operation with slot 65535, subslot 255 and port 65535, and
 * adds a copy only for a board in slot 1. handleMessage converts the reply into outputData. When
 * the overall code is 0 or 1, it stores a trimmed NE name in the NE list and drops every row error
 * with code 43236. It then sets the overall code to 0 if no row errors remain.
 */
package com.huawei.nglct.nemgr.sdh.clockptp_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Configuration Management query outer BMC Bean , the operation list of
 * dependence
 */

public class TEQueryOuterBMCBean extends TENEExplorerBean {

    /**
     * Row error code that handleMessage removes from every row before deciding whether any errors
     * are left.
     */
    private static int IS_OUTERCLOCK = 43236;
    
    /**
     * Compared with board slot IDs in getOperation; only a board in slot 1 causes the query to be
     * added.
     */
    private int OUTER_PARA_1 = 1;
    
    private int OUTER_PARA_2 = 2;
    
    
    public TEQueryOuterBMCBean() {
    
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList); 
        // The converted error code must be a numeric string, or Integer.parseInt throws.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        
        if ((0 == errorCode)
                || (1 == errorCode)) {
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                RowParams rowData = outputData.getBussinessParams().getRowParams(0);
                // Update NE name to NE list
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                Param neNameParam = rowData.getParam("neName");
                if (null != neNameParam) {
                    // The name is trimmed before it is stored, and the stored name is written back
                    // to the row, so the reply shows what the NE list holds.
                    ne.setNEName(neNameParam.getValue().trim());
                    neNameParam.setValue(ne.getNEName());
                }
            }
            
            boolean hasErrorCode = false;
            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                // Goes from the last error to the first, removing matching ones from the row.
                // Example: a row with errors 43236 and 5 keeps only 5, so hasErrorCode becomes
                // true and the overall code stays as converted.
                for (int rowErrorsIndex = rowErrorsArray.length - 1; rowErrorsIndex >= 0; rowErrorsIndex--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsIndex];
                    if (IS_OUTERCLOCK == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }

            // Reached only for codes 0 or 1: an overall 1 becomes 0 when every remaining row error
            // had the code removed above.
            if (!hasErrorCode) {
                outputData.getErrorMessage().setErrorcode(
                        Integer.toString(0));
            }
        }
    }
    
    
    

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        ArrayList tempList = new ArrayList(); 
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = definitions.getOperation("NSCMD_CFG_GET_PTPTIMEATTR");
            Input input = operation.getInput();
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector boardList = ne.getBoardList();
            // Boards are sorted in place before the scan; one clone is added per board whose slot
            // id equals 1.
            Collections.sort(boardList);
            int size = boardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                int slotID = board.getSlotID();
                if (OUTER_PARA_1 == slotID) {
                    // The input parts are set on the parsed operation before it is cloned, so each
                    // clone carries these values.
                    input.setPartValue("slotid", "65535");
                    input.setPartValue("subslotid", "255");
                    input.setPartValue("port", "65535");
                    tempList.add(operation.clone());
                } 
            }
            return tempList;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        } 
       
    }

   
}
