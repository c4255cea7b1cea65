/*
 * Fills a drop-down with virtual Ethernet port rows followed by MLPPP port rows. handleMessage
 * turns the first query's responses into rows with TEDataConverter. It then reuses operationList
 * to send a port-name query for the requested slot and an MP query, and rewrites each row's
 * portName with the device name. getQueryMLPPPOper matches the distinct MP ids against the name
 * outputs and adds a row for each match through constructRowData. Both methods rely on the name
 * query being at index 0 and the MP query at index 1.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmanagement;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于查询VETHNET下拉框填充<br> 
 */
public class TEQueryVEthnetPortBean
        extends TENEExplorerBean
{
    /**
     * Subtracted from vport for display; for example, vport 10243 with name "A" is shown as
     * "3(VEther-A)".
     */
    private static final int VETHNET_PORT = 10240;
    
    /**
     * MLPPP rows are not tied to a board, so they carry these slotid and subslotid values.
     */
    private static final String INVALID_BOARD = "65535"; 
    private static final String INVALID_SUBBOARD = "255";
    /**
     * Subtracted from the MP port for display; for example, port 4097 with a blank name is shown
     * as "1(MP-1)".
     */
    private static final int MLPPP_PORT = 4096;

    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList) {
        
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList, filterErrorCodeList);
 
        // Error code 2 from the conversion stops here and leaves the converted rows unchanged.
        if (2 == Integer.parseInt(outputData
            .getErrorMessage().getErrorcode()))
        {
            return;
        }
        String slotidStr = inputData.getBussinessParams().getRowParams()[0]
            .getParam("slotid").getValue();
        
        // 查询端口名称及MLPPP的MP
        operationList.clear();
        // The converted rows are read before the new queries are sent; their portName params are
        // rewritten in place below.
        List rowList =  outputData.getBussinessParams()
            .getRowParamList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();                                                                                                                                              
        // Asks for port names on the requested slot, with port 0 and sub-slot 255; the MP query
        // below uses mpid 0.
        input.setPartValue("slotid", slotidStr);                                          
        input.setPartValue("subslotid",INVALID_SUBBOARD);                                       
        input.setPartValue("port", "0");                                                         
        operationList.add(oper);                                                                    
        oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_MLPPP_GET_MP");
        input = oper.getInput();
        input.setPartValue("mpid", "0");
        operationList.add(oper);                
        String portName = "";
        // A non-zero result becomes the error message, and no names or MLPPP rows are added.
        int result = sendMessage(neid);
        if(result != 0){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        
        Operation tmpOper = (Operation)operationList.get(0);
        Output[] output = tmpOper.getOutput();
        // Only the first name output's faults are checked; any non-zero code sets error 1 and
        // returns before any row is renamed.
        Fault[] faultArr = output[0].getFault();
        for (Fault fault : faultArr) {
            int code = Integer.parseInt(fault.getCode());
            if (code != 0) {
                ErrorMessage bigErr = TEErrorResourceUtil
                .getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }

        int size  = rowList.size();
        // Every row is compared with every name output; each row must have "vport" and "portName"
        // params, or getParam's result is dereferenced without a check.
        for (int i = 0; i < size; i++) {
            RowParams row =(RowParams)rowList.get(i);
            int len = output.length;
            for (int j = 0; j < len; j++)
            {
                int portId = Integer.parseInt(row.getParam("vport")
                    .getValue());

                int portId2 = Integer.parseInt(output[j].getPartValue("port"));
                if(portId == portId2) {
                    // A missing or blank device name falls back to the port number minus the
                    // offset; for example, vport 10245 with no name gives "5(VEther-5)".
                    portName = (output[j].getPartValue("portName")!=null && !"".equals(output[j].getPartValue("portName").trim()))?output[j].getPartValue("portName"):new Integer(portId2-VETHNET_PORT).toString();
                    portName = portName.trim();
                    row.getParam("portName").setValue((portId - VETHNET_PORT) + "(VEther-" +portName+ ")");;
                }
            }
        }
        
        // MLPPP rows are appended after the VEther rows.
        getQueryMLPPPOper(operationList);
    }

    /**
     * 根据MP查询结果构造MLPPP端口行
     * @param operList
     */
    private void getQueryMLPPPOper(List operList) {
        // Relies on the order built in handleMessage: MP query at index 1, name query at index 0.
        Operation tmpOper = (Operation)operList.get(1);
        Operation portNameOper =(Operation)operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        ArrayList portidList = new ArrayList();
        
        for (Output output : outputArr) {
            Fault[] faultArr = output.getFault();
            // An output is skipped if any of its fault codes is null or non-zero.
            boolean isEmpty = false;
            for (Fault fault : faultArr) {
                String code = fault.getCode();
                if (null == code || Integer.parseInt(code) != 0) {
                    isEmpty = true;
                    break;
                }               
            }
            if (!isEmpty) {
                // 无错误时记录不重复的mpid
                int mpid = Integer.parseInt(output.getPartValue("mpid"));
                // MP ids are kept as strings without duplicates, so each MP port id is matched
                // only once against a name output.
                boolean isRepeat=portidList.contains(mpid+"");
                if (!isRepeat)
                {
                    portidList.add(mpid+"");
                }
            }
        }

        // MLPPP rows follow the order of the name query's outputs, not the MP order.
        int portId2 = 0;
        Output[] outputArr2 = portNameOper.getOutput();
        for (Output output2 : outputArr2) {
            String portname = null;
            int mpidlen = portidList.size();
            for (int k = 0; k < mpidlen; k++)
            {
                int portId = Integer.parseInt((String)portidList.get(k));

                portId2 = Integer.parseInt(output2.getPartValue("port"));
                if (portId == portId2)
                {

                    // The same blank-name fallback as for VEther ports, using the MLPPP offset;
                    // for example, port 4098 with no name gives "2(MP-2)".
                    portname = (output2.getPartValue("portName") != null && !"".equals(output2
                        .getPartValue("portName").trim())) ? output2.getPartValue("portName")
                        : new Integer(portId2 - MLPPP_PORT).toString();
                        
                    portname = portname.trim();
                    
                    portname = (portId2 - MLPPP_PORT) + "(MP-" + portname + ")";
                    // The row's vport is the raw port id; only the label uses the offset.
                    constructRowData(portId, portname);
                    
                    break;
                }

            }
        }       
    }

    /**
     * 构造一行MLPPP端口数据
     * @param portID
     * @param portName
     */
    private void constructRowData(int portID, String portName) {
        // Builds a row of type "MLPPP" with the placeholder slot values and appends it to the
        // existing output rows.
        RowParams rParams = new RowParams();
        Param param =null;
        
        param = new Param("portType", "MLPPP");
        rParams.addParam(param);                          
        param = new Param("slotid",INVALID_BOARD);
        rParams.addParam(param);          
        param = new Param("subslotid",INVALID_SUBBOARD);
        rParams.addParam(param);                                                                                             
        param = new Param("vport", String.valueOf(portID));
        rParams.addParam(param);          
        param = new Param("portName", portName);
        rParams.addParam(param);

        outputData.getBussinessParams().addRowParams(rParams);
    }
    @Override
    public boolean isNeedOperationlog() {
        // No operation log is written for this query.
        return false;
    }

}
