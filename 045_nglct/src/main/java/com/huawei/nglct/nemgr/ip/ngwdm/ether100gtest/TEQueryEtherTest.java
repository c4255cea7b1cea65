/*
 * Answers a board-level Ethernet test query in one of two ways. If the request's report param is
 * "true", it returns stored report rows for the NE and slot. Otherwise it expands the request into
 * one row per supported port and lets the base bean run it. The report listener is registered on
 * first use. In both paths, the sendByte, sendFrame, receiveByte and receiveFrame counters arrive
 * as encoded strings and are rewritten as decimal text. handleMessage does this for live replies,
 * and reportData does it for stored rows.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ether100gtest;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethertest_v2r6c01.TEEtherTestReport;
import com.huawei.nglct.nemgr.ip.ngwdm.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TEQueryEtherTest extends TENEExplorerBean {

    /**
     * Attribute name used to ask which ports of the board type support the test.
     */
    private static final String MODEL_ATTRNAME = "W32PORT_ATTR_ETHTEST";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress){
        // The inherited neid is set first because createInputDataAddPort reads this.neid, not its
        // own neID argument, when fetching port attributes.
        this.neid = neid;
        
        Param slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
        // The slot defaults to 0 when no slotid param is present; a non-numeric value makes
        // parseInt throw NumberFormatException.
        int slotID = 0;
        if(slotidParam != null){
            slotID = Integer.parseInt(slotidParam.getValue());
        }

        // 注册监听器
        TEEtherTestReport ethTestReport = TEEtherTestReport.getInstance();
        // Registration happens only once, with the NE of the first request that finds the listener
        // unregistered.
        if (!ethTestReport.hasRegisterd()) {
            ethTestReport.register(neid);
        }

        Param reportParam = Datainterface.getParam(inputData.getBussinessParams()
                .getRowParams(0).getParam(), "report");
        // Only the exact string "true" selects the report path, which returns early and skips the
        // base bean entirely.
        if (null != reportParam && "true".equals(reportParam.getValue())) {
            
            List<RowParams> list = TEEtherTestReport.getInstance().getReportData(neid,slotID);
            return reportData(list);
            
        }
        // The port-expanded request replaces inputData, so the base bean receives one row per
        // port.
        inputData = createInputDataAddPort(neid, slotID, inputData);
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }
    
    /**
     * Builds the per-port rows; if no port qualifies, the original inputData is returned with its
     * single row untouched.
     */
    private Datainterface createInputDataAddPort(int neID, int slotID, Datainterface inputData) {
        // show the Ethertest in current CPVersion(V8 or R8)
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        List<TEGenCfgPortAttribute> list =
                TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid,
                        MODEL_ATTRNAME, boardType);
        List<TEGenCfgPortAttribute> realport = new ArrayList<TEGenCfgPortAttribute>();
        BussinessParams bussiness = new BussinessParams();
        RowParams row = null; 
        TEGenCfgPortAttribute portAttribute = null;
             
        if(TESysManagerBean.getInstance().isV8Status())
        {
            boolean isCPSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG",
                    "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
            // With V8 status and this capability, only ports the MO service reports as existing
            // are kept; a failed or null result drops the port.
            if (isCPSupport) {
                int len = list.size();
                for(int i = 0; i < len; i++){
                    TETransPort port = new TETransPort(neID, TEBoardUtil
                            .getRelativeShelfID(slotID), TEBoardUtil
                            .bigSlotToSmall(slotID), 255, list.get(i).getPort());
                    Result<Boolean> result = TEServiceCenter.getTEMOService().isPortExit(port);
                    if(result.isSucess() && result.getResultObj() != null && result.getResultObj()){
                        realport.add(list.get(i));
                    }
                }
                list = realport;
            }
        }
        int len = list.size();
        for(int i = 0; i < len; i++){
            // Each row clones input row 0, so every request param is repeated per port. For
            // example, ports 1 and 3 give two rows that differ only in port, both with path "0".
            row = (RowParams)inputData.getBussinessParams().getRowParams(0).clone(); 
            portAttribute = list.get(i);
            row.addParam("port", String.valueOf(portAttribute.getPort()));
            row.addParam("path", "0");
            bussiness.addRowParams(row);
        }
        // Skipping the empty case keeps the request from losing its only row.
        if(bussiness.getRowParamsCount() != 0){
            inputData.setBussinessParams(bussiness);
        }
        return inputData;
    }
    
    /**
     * Converts counters in place on the raw operations before TEDataConverter builds outputData,
     * so the output holds decimal strings.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        
        Operation operation = null;
        
        int len = operationList.size();
        for(int i = 0; i < len; i++){
            operation = (Operation)operationList.get(i);
            for (int j = 0; j<operation.getOutputCount(); j++) {
                // Only outputs of NSCMD_CFG_GET_ETHPANEL_RESULT whose first fault code is "0" are
                // converted; all other outputs pass through unchanged.
                if (operation.getName().equals("NSCMD_CFG_GET_ETHPANEL_RESULT") &&
                        operation.getOutputCount()>0 && operation.getOutput(j).getFault(0).getCode().equals(String.valueOf(0))) {
                    refreshPrototypePartValue(operation.getOutput(j), "sendByte");
                    refreshPrototypePartValue(operation.getOutput(j), "sendFrame");
                    refreshPrototypePartValue(operation.getOutput(j), "receiveByte");
                    refreshPrototypePartValue(operation.getOutput(j), "receiveFrame");
                }
            }
        }
        
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
    }
    
    private void refreshPrototypePartValue(Output output, String partName){
        // Missing or empty parts are left alone. Otherwise the string becomes bytes, is read as a
        // BigDecimal from offset 0, and is stored back as its String.valueOf text.
        if(output.getPartValue(partName) != null && !(output.getPartValue(partName)).equals("")){
            String value = output.getPartValue(partName);
            byte[] t = IOStreamConvertor.getByteArrayFromString(value);
            BigDecimal pValue = IOStreamConvertor.readBigDecimal(t, 0);
            output.setPartValue(partName, String.valueOf(pValue));
        }
    }
    
    /**
     * Builds the reply from stored rows. With a null list, the reply has empty business params and
     * no rows.
     */
    private Datainterface reportData(List<RowParams> reportList){
        String report = "";
        
        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        RowParams rowParams = null;
        if(reportList != null){
            int len = reportList.size();
            // The loop runs backwards, so the last stored row comes out first; for rows A, B, C
            // the reply order is C, B, A.
            for(int i = len - 1; i >= 0; i--){
                rowParams = reportList.get(i);
                report = rowParams.getParam("port").getValue() + "-" + rowParams.getParam("path").getValue();
                // Counter conversion is done on a clone of each row, and the clone is what goes
                // into the reply.
                RowParams rowparams = (RowParams)(reportList.get(i)).clone();
                for (int index = 0; index < rowparams.getParamCount(); index++) {
                    Param currentParam = rowparams.getParam(index);
                    String value = currentParam.getValue();
                    // Uses the same four counter names that handleMessage converts, so live and
                    // stored results come out in the same decimal form.
                    if (isSpecifiedParam(currentParam.getName(),currentParam.getValue())) {
                        byte[] bytes = IOStreamConvertor.getByteArrayFromString(value);
                        BigDecimal changedValue = IOStreamConvertor.readBigDecimal(bytes, 0);
                        currentParam.setValue(String.valueOf(changedValue));
                    }
                }
                bussinessParams.addRowParams(rowparams);
            }
        }
        
        return returnReportData;
    }
    
    /**
     * True only for sendByte, sendFrame, receiveByte or receiveFrame with a non-null, non-empty
     * value; name itself must not be null.
     */
    public boolean isSpecifiedParam(String name, String value) {
        if ((name.equals("sendByte") || name.equals("sendFrame")
                || name.equals("receiveByte") || name.equals("receiveFrame"))
                && value != null && !value.equals("")) {
            return true;
        }
        return false;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList(){
        // Appends eight codes to the list returned by the base bean and returns that same list
        // object.
        ArrayList errorCode = super.getFilterErrorCodeList();
        errorCode.add(Integer.valueOf(0x975f));
        errorCode.add(Integer.valueOf(0x940a));
        errorCode.add(Integer.valueOf(0x9a83));
        errorCode.add(Integer.valueOf(0x9902));
        errorCode.add(Integer.valueOf(0x9903));
        errorCode.add(Integer.valueOf(0x9779));
        errorCode.add(Integer.valueOf(0x9767));
        errorCode.add(Integer.valueOf(0x9706));
        return errorCode;
    }
      
}
