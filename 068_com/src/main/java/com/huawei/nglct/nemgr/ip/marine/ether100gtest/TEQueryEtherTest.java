/*
 * Runs or reports the Ethernet test of a board. performBussinessProcess first makes sure the
 * slot's TEEtherTestReport is registered. With report=true it returns a reversed copy of the
 * stored report rows; otherwise it expands the first input row into one row per supported port and
 * hands the input to the parent. handleMessage rewrites the four 64-bit counters of successful
 * NSCMD_CFG_GET_ETHPANEL_RESULT replies from their byte-string form to decimal before converting
 * the operations into outputData.
 */
package com.huawei.nglct.nemgr.ip.marine.ether100gtest;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.marine.ethertest_v2r6c01.TEEtherTestReport;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 100G板卡的以太网测试。
 * 该类重写了父类的{@link #performBussinessProcess}、{@link #getFilterErrorCodeList}和{@link #handleMessage}方法。
 * 执行业务时，给该业务增加所有支持的物理端口，并注册以太网测试对应的报表。
 * 业务执行的结果在{@link #handleMessage}方法中进行处理（把返回的统计计数字段转换成数值）。
 *
 */

public class TEQueryEtherTest extends TENEExplorerBean{

    /**业务配置的模型属性名
     */
    private static final String MODEL_ATTRNAME = "W32PORT_ATTR_ETHTEST";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        // The inherited neid is set first because createInputDataAddPort reads this field, not its
        // neID argument, for the attribute lookup.
        this.neid = neid;
        Param slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
        // Slot 0 is used when the first row has no slotid parameter; a non-numeric value throws
        // NumberFormatException.
        int slotID = 0;
        if(slotidParam!=null){
            slotID = Integer.parseInt(slotidParam.getValue());
        }
        TEEtherTestReport ethTestReport = TEEtherTestReport.getTthTestReport(neid, slotID);
        if(!ethTestReport.hasRegisterd()){
            ethTestReport.register();
        }
        //判断是查询还是运行：
        Param reportParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "report");
        // A missing report parameter, or any value other than the exact string true, falls through
        // to running the test.
        if(null!=reportParam && "true".equals(reportParam.getValue())){
            return reportData(ethTestReport);
        }
        inputData = createInputDataAddPort(neid, slotID, inputData);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    
    /**
     * 为单板所有支持的端口各生成一行业务参数
     * @param neID 网元ID
     * @param slotID 单板槽位
     * @param inputData
     * @return
     */
    private Datainterface createInputDataAddPort(int neID,int slotID,Datainterface inputData){
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        List<TEGenCfgPortAttribute> list = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid, MODEL_ATTRNAME, boardType);
        
        BussinessParams bussiness = new BussinessParams();
        //每行都克隆原始行，避免修改传入的对象
        RowParams row = null;
        TEGenCfgPortAttribute portAttribute = null;
        // Example: three supported port attributes turn the single input row into three cloned
        // rows, each with its own port and path.
        int len = list.size();
        for(int i=0;i<len;i++){
            row = (RowParams)inputData.getBussinessParams().getRowParams(0).clone();
            portAttribute = list.get(i);
            row.addParam("port", String.valueOf(portAttribute.getPort()));
            if(portAttribute.getPath()>0){
                row.addParam("path", String.valueOf(portAttribute.getPath()));
            }else
            {
                row.addParam("path", "1");//验证代码输入参数会校验path必须大于0，这里拿1补
            }
            bussiness.addRowParams(row);
        }
        // With no supported ports the original rows stay in place, so the parent still receives
        // the input as it came.
        if(bussiness.getRowParamsCount()!=0)
        {
            inputData.setBussinessParams(bussiness);
        }
        return inputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation operation = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            // Only a reply of that command whose first output's first fault code is 0 is
            // rewritten; other operations are converted as received.
            if (operation.getName().equals("NSCMD_CFG_GET_ETHPANEL_RESULT")
                    && operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                refreshPrototypePartValue(operation.getOutput(0), "sendByte");  //byte
                refreshPrototypePartValue(operation.getOutput(0), "sendFrame");// 64位的值
                refreshPrototypePartValue(operation.getOutput(0), "receiveByte");// byte
                refreshPrototypePartValue(operation.getOutput(0), "receiveFrame");// 64位的值
            }
        }
        // Assigning the inherited outputData is how the converted result reaches the caller, so
        // the counter rewrite above must come first.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
    
    /**
     * 需要把统计计数的64位按照返回在byte数组中的String转换成long值
     * @param output
     * @param partName
     */
    private void refreshPrototypePartValue(Output output ,String partName){
        // A null or empty part is left as it is, so a reply lacking a counter still converts.
        if(output.getPartValue(partName)==null||output.getPartValue(partName).equals(""))
        {
            return;
        }
        String value = output.getPartValue(partName);
        byte[] t = IOStreamConvertor.getByteArrayFromString(value);
        // Reads the long from offset 0 of the decoded bytes and stores its decimal string back
        // under the same part name.
        long pValue = IOStreamConvertor.readLong(t,0);
        output.setPartValue(partName, String.valueOf(pValue));
    }

    private Datainterface reportData(TEEtherTestReport ethTestReport){
        Datainterface reportData = ethTestReport.getReportData();
        
        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        RowParams rowParams = null;
        // Walks from the last row to the first, so the returned rows come in reverse of the stored
        // order; each is added as a clone into a new Datainterface.
        for(int len = reportData.getBussinessParams().getRowParamsCount()-1;len>=0;len--)
        {
            rowParams = reportData.getBussinessParams().getRowParams(len);
            bussinessParams.addRowParams((RowParams)rowParams.clone());
        }
        return returnReportData;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCode = super.getFilterErrorCodeList();
        // Adds 38751 to whatever list the parent returns before handing it back.
        errorCode.add(Integer.valueOf(38751));
        return errorCode;
    }
}
