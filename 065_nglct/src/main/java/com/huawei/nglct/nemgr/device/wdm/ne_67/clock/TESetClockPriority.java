/*
 * Turns clock-priority rows into the ordered list of protocol operations sent to the NE. One
 * priority operation carries the hex clock IDs of every row, joined in row order. Each row whose
 * source type is "2" adds two more operations: one for the external input mode and one for the S1
 * byte slot. The slot and board type are first copied from the rows into fields, and the slot is
 * used for every operation. Operations are looked up by name in the definitions parsed for the NE
 * and cloned once filled. getFilterErrorCodeList gives the base class one error code.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetClockPriority extends TENEClockWriteLogBean {
    
    /**
     * Holds the curSlotID of the last non-null row after the first loop of getOperation. It stays
     * on the instance between calls.
     */
    String slotID = "";
    
    /**
     * Parsed from the boardType of the same last non-null row.
     */
    int boardType = 0;
    
    public static final String DEFAULR_SUBSLOTID = "255";
    
    public static final String ENABLE_FLAG = "1";
    
    /**
     * The single error code returned by getFilterErrorCodeList.
     */
    public static final int    EXIST_PRIORITY     = 0xA15E;
    
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        RowParams[] rowRarams = inputData.getBussinessParams().getRowParams();
        int len = rowRarams.length;
        // Each non-null row overwrites slotID and boardType. If rows come from slots 3 then 5,
        // slot 5 is used for every operation.
        for (int i = 0; i < len; i++) {
            RowParams params = rowRarams[i];
            if (params != null) {
                slotID = params.getParam("curSlotID").getValue();
                boardType = Integer.parseInt(params.getParam("boardType").getValue());
            }
        }
        
        try {
            // Any exception in this block is logged and the method returns null, never a partial
            // list. A missing parameter is one such case.
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            Operation operation = null;
            Input input = null;
            int i = 0;
            len = rowParamsArr.length;
            StringBuilder sb = new StringBuilder();
            // Clock IDs are joined in row order with no separator, so rows "01" and "02" give
            // "0102".
            for (; i < len; i++) {
                RowParams rowParams = rowParamsArr[i];
                sb.append(rowParams.getParam("clockidhex").getValue());
            }
            
            operation = definitions.getOperation("NSCMD_CFG_SET_SYN_CLASS_EX");
            input = operation.getInput();
            input.setPartValue("clockslotno", slotID);
            // Here clocknum is the full row count, because every row is a clock entry.
            input.setPartValue("clocknum", len + "");
            input.setPartValue("clockdata", sb.toString());
            // The clone keeps the values set so far, so later fills of operations fetched from the
            // same definitions do not change this list entry.
            operationList.add(TENEExplorerBean.cloneOperation(operation));
            
            for (i = 0; i < len; i++) {
                RowParams rowParams = rowParamsArr[i];
                String clockSourceType = rowParams.getParam("clockSourceType").getValue();
                if (clockSourceType.equalsIgnoreCase("2")) {// source type 2 also needs the mode and S1 slot commands
                    String clockidhex = rowParams.getParam("clockidhex").getValue();
                    
                    // Both extra commands follow the priority operation in row order. If rows 0
                    // and 2 have type 2, the list is: priority, mode 0, S1 slot 0, mode 2, S1 slot
                    // 2.
                    operation = definitions.getOperation("NSCMD_CFG_SET_EXTIN_MODE");
                    input = operation.getInput();
                    input.setPartValue("clockslotno", slotID);
                    input.setPartValue("clockid", clockidhex);
                    String outclockmode = rowParams.getParam("outclockmode").getValue();
                    input.setPartValue("outclockmode", outclockmode);
                    operationList.add(TENEExplorerBean.cloneOperation(operation));
                    
                    operation = definitions.getOperation("NSCMD_CFG_SET_EXTIN_S1ASLOT");
                    input = operation.getInput();
                    input.setPartValue("clockslotno", slotID);
                    input.setPartValue("clockid", clockidhex);
                    input.setPartValue("s1byte", rowParams.getParam("s1byte").getValue());
                    operationList.add(TENEExplorerBean.cloneOperation(operation));
                }
            }
            return operationList;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }
    
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(Integer.valueOf(EXIST_PRIORITY));
        return errorCodeList;
    }
}
