/*
 * Fills in port names for the query rows on slot 65535 and sub-slot 255. handleMessage converts
 * the raw reply, then sends one NSCMD_PTN_PORT_GET_NAME query for that slot pair and copies
 * matching names into the rows' "portname" parameters. The operation list passed in is cleared and
 * reused for this second query, so its original entries are gone after the call.
 * getFilterErrorCodeList supplies the codes handed to the converter.
 */
package com.huawei.nglct.nemgr.ptn.policy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryVportBean extends TENEExplorerBean {

    /** Min Vport Number */
    public static final int MIN_VPORT = 10240;

    /** Max Vport Number */
    public static final int MAX_VPORT = 12287;

    /** Invalid Slot ID */
    private String INVALID_SLOTID = "65535";

    /** Invalid Sub-slot ID */
    private static final String INVALID_SUBSLOTID = "255";

    /** VEthnet Port Id */
    private static final int VEthnet_PORT = 10240;

    private Definitions definitions = null;

    /** Error Code: Port Not Exist */
    private static final int ERROR_CODE_PORT_NOT_EXIST = 42165;

    /*
     * Fills in the port names of the rows on the invalid slot/sub-slot.
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     * com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Resovle the query result
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
        // A converted error code of 2 ends processing and leaves the converter's result as it is.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 2) {
            return;
        }
        try {
            // The command definitions for this NE are parsed on each call, and the name query is
            // taken from them.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }
        operationList.clear();
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();
        // Slot 65535, sub-slot 255 and port 0 ask for the names of the ports under that slot pair
        // in one command; the reply comes back as several outputs of the same operation.
        input.setPartValue("slotid", INVALID_SLOTID);
        input.setPartValue("subslotid", INVALID_SUBSLOTID);
        input.setPartValue("port", "0");
        operationList.add(oper);
        int result = sendMessage(neid);
        // If the send fails, the result's error message is replaced with the send result's message
        // and no names are filled in.
        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }

        Operation tmpOper = (Operation) operationList.get(0);
        Output[] output = tmpOper.getOutput();
        // Only the first output's faults are checked, and any nonzero code turns the whole result
        // into error 1 with no names filled.
        Fault[] faultArr = output[0].getFault();
        int len2 = faultArr.length;
        for (int j = 0; j < len2; j++) {
            Fault fault = faultArr[j];
            int code = Integer.parseInt(fault.getCode());

            if (code != 0) {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }

        int size = rowList.size();
        for (int i = 0; i < size; i++) {
            RowParams row = (RowParams) rowList.get(i);
            // Only rows whose slotid and subslotid both match these values are renamed; every
            // other row keeps the name the converter gave it.
            if (row.getParam("slotid") != null && row.getParam("slotid").getValue().equals(INVALID_SLOTID)
                    && row.getParam("subslotid") != null && row.getParam("subslotid").getValue().equals(INVALID_SUBSLOTID)) {
                int len = output.length;
                // Each output stands for one port. The first output whose port equals the row's
                // port supplies the name, which is trimmed and passed with the port id to
                // getLogicPortName; for example, row port 10240 with output port 10240 and
                // portName " abc " calls getLogicPortName(10240, "abc"). A row with no matching
                // output keeps its current portname.
                for (int j = 0; j < len; j++) {
                    int portId = Integer.parseInt(row.getParam("port").getValue());
                    int portId_qryPortName = Integer.parseInt(output[j].getPartValue("port"));
                    String portName = output[j].getPartValue("portName");
                    if (null != portName) {
                        portName = portName.trim();
                    }
                    if (portId == portId_qryPortName) {
                        row.getParam("portname").setValue(TEPTNUtil.instance().getLogicPortName(portId, portName));
                        break;
                    }
                }
            }
        }
    }

    /**
     * The function is used to filter error code
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // The codes handed to the converter for filtering are 38662 and ERROR_CODE_PORT_NOT_EXIST
        // (42165).
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38662));
        errorList.add(Integer.valueOf(ERROR_CODE_PORT_NOT_EXIST));
        return errorList;
    }
}
