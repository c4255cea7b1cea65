/*
 * Builds the query for current performance data of one slot and turns the reply into readable
 * rows. getOperation takes slotid and period from the input rows, clones the
 * NSCMD_PER_GET_CURDATA_NEW operation for the NE and fills its input parts through
 * setOperationInput. handleMessage lets the base class build the output rows. Then, for each row
 * without errors, it adds the event name for its peid, rewrites startTime as a date string and
 * converts peValue from hex to a decimal long.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmEventsDataLoader;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryMSEPerformance extends TENEExplorerBean {
    /**
     * Returns an empty list when no usable slot is given, and otherwise at most one operation;
     * none is returned if the factory yields null for this NE.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        
        String slotID = "";
        String period = "";
        
        Iterator<RowParams> iterator = inputData.getBussinessParams().getRowParamList().iterator();
        // All rows are scanned and the last non-empty slotid and period win; period stays empty if
        // no row sets it.
        while(iterator.hasNext()){
            RowParams rowParams = iterator.next();
            Param param = rowParams.getParam("slotid");
            if(param != null && param.getValue() != null && !"".equals(param.getValue()))
            {
                slotID = param.getValue();
            }
            param = rowParams.getParam("period");
            if(param != null && param.getValue() != null && !"".equals(param.getValue()))
            {
                period = param.getValue();
            }
        }
        
        // "undefined" and "-1" are rejected here, before setOperationInput parses the slot as an
        // integer.
        if(slotID == null || "".equals(slotID) || "undefined".equals(slotID) || "-1".equals(slotID))
        {
            return operList;
        }
        
            Operation operOriginal = TECreateObjectFactory.getOperation( neid, "NSCMD_PER_GET_CURDATA_NEW");
            if (operOriginal != null) {
                    Operation oper = (Operation) operOriginal.clone();
                    // The performance type is fixed at 0, which becomes the peid part value "0".
                    setOperationInput(oper, slotID, 0, period);
                    operList.add(oper);
            }
        return operList;
    }
    /**
     * Parts are matched by name, so parts with other names keep their template values; objtype,
     * reserve and paralen get fixed values.
     */
    private void setOperationInput(Operation oper, String slotID, Integer performanceType, String period) {
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int partArrLength = partArr.length;
        for (int i = 0; i < partArrLength; i++) {
            Part part = partArr[i];
            if ("peid".equals(part.getName())) {
                part.setValue(performanceType.toString());
            }
            if ("period".equals(part.getName())) {
                part.setValue(period);
            }
            if ("reserve".equals(part.getName())) {
                part.setValue("255");
            }
            if ("objtype".equals(part.getName())) {
                part.setValue("110");
            }
            if ("paralen".equals(part.getName())) {
                part.setValue("5");
            }
            if ("objpara".equals(part.getName())) {
                // The slot is written as at least 4 hex digits, followed by subcard FF and port
                // 0001. Slot 18 gives "12", padded to "0012", so objpara is "0012FF0001": 10 hex
                // chars, or 5 bytes, matching paralen 5.
                String hexSlotID = Integer.toHexString(Integer.parseInt(slotID));
                while (hexSlotID.length() < 4) {
                    hexSlotID = "0" + hexSlotID;
                }
                String hexSubCardID = "FF";
                String hexPortID = "0001";
                part.setValue(hexSlotID + hexSubCardID + hexPortID);
            }
        }
        oper.setInput(input);
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        
        BussinessParams bussinessParams = outputData.getBussinessParams();
        Iterator iterator = bussinessParams.getRowParamList().iterator();
        while(iterator.hasNext()){
            RowParams rowParams = (RowParams)iterator.next();
            // Rows that carry errors are left exactly as the base class returned them.
            if(rowParams.getRowErrorsCount() > 0){
                continue;
            }
            
            Param param = rowParams.getParam("peid");
            String peid = param.getValue();
            TEPfmBsEvent pfmBsEvent = TEPfmEventsDataLoader.getInstance().getPfmBsEvent(neid, Integer.parseInt(peid));
            // A peid with no known event leaves the row without peName and without startTime or
            // peValue conversion.
            if(pfmBsEvent == null){
                continue;
            }
            
            String peName = "";
            if(null != pfmBsEvent){
                peName = pfmBsEvent.getPeName();
            }
            rowParams.addParam("peName", peName);
            
            param = rowParams.getParam("startTime");
            String starTimeValue = TEDateUtils.byteStrToDateStr(param.getValue());
            param.setValue(starTimeValue);
            
            //10进制转换
            param = rowParams.getParam("peValue");
            String hexPeValue = param.getValue();
            // peValue arrives as a hex string; it is turned into bytes and read as a long from
            // offset 0.
            byte[] t = IOStreamConvertor.getByteArrayFromString(hexPeValue);
            long decPeValue = IOStreamConvertor.readLong(t, 0);
            param.setValue(String.valueOf(decPeValue));
        }
    }
}
