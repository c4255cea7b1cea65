/*
 * For each input row, builds an NSCMD_CFG_GET_WAVELEN operation from that NE's description file,
 * filled with the row's LMU slot, port and path. It sends the operation to the NE and records the
 * result on outputData. Each fault-free output of the reply then becomes a row carrying the
 * wavelength type and number. All rows are added to the single BussinessParams set on outputData
 * before the loop, so results from several NEs accumulate in input order. An exception while
 * handling one row is logged, and the loop moves on to the next row.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TESLMQueryLMUWaveLenBean extends TESLMLineGencfgBean {

    @Override
    public void operationNE() {
        // Passes the inherited neid, subfunc and inputData fields, but each row's own neid decides
        // which NE is queried.
        sendQueryWaveLenHandler(this.neid, this.subfunc, this.inputData);
    }

    @Override
    public boolean initOperationList() {
        return true;
    }

    private void sendQueryWaveLenHandler(int neid, SubFunc subFunc, Datainterface inputData) {
        RowParams rowParams = null;
        Definitions definitions = null;
        BussinessParams bussinessParam = new BussinessParams();
        this.outputData.setBussinessParams(bussinessParam);
        int len = inputData.getBussinessParams().getRowParamsCount();
        int result = 0;
        int tmpNeID = -1;
        for (int i = 0; i < len; i++) {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            // The neid is parsed outside the try, so a missing or non-numeric value ends the whole
            // loop instead of skipping just this row.
            tmpNeID = Integer.parseInt(rowParams.getParam("neid").getValue());
            try {
                definitions = TECreateObjectFactory.parseQxDesFile(tmpNeID);
                // If no description file is found, the row is skipped with no error message and no
                // output row.
                if (null != definitions) {
                    ArrayList attrList = new ArrayList();
                    Operation operation = definitions.getOperation("NSCMD_CFG_GET_WAVELEN");
                    Input input = operation.getInput();
                    input.setPartValue("slotid", rowParams.getParam("lmuSlot").getValue());
                    input.setPartValue("port", rowParams.getParam("lmuPort").getValue());
                    input.setPartValue("path", rowParams.getParam("lmuPath").getValue());
                    // The one-element list is shared by sendMessage, setErrorMessageInfo and
                    // handleMessage, and handleMessage reads the reply from its first element.
                    attrList.add(operation);
                    result = sendMessage(tmpNeID, attrList);
                    TESLMLineUtil.setErrorMessageInfo(this.outputData, tmpNeID, result, attrList);
                    handleMessage(tmpNeID, attrList, subFunc, bussinessParam);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("Send Query Wave Length fail!", e);
            }
        }
    }

    /**
     * Takes the first operation from the list, empties the list, then turns each output whose
     * faults all have code 0 into one row in bussinessParam.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, BussinessParams bussinessParam) {
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            int code = 0;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                // A null code ends handling of all remaining outputs, not just this one. An empty
                // code counts as 2, so it also stops. For example, with outputs A (code "0"), B
                // (code "") and C, only A yields a row and C is never examined.
                if (null == fault.getCode()) {
                    return;
                }
                if (fault.getCode().equals("")) {
                    code = 2;
                } else {
                    code = Integer.parseInt(fault.getCode());
                }
                if (code != 0) {
                    return;
                }
            }
            // Reuses the input key names neid, lmuSlot, lmuPort and lmuPath with values taken from
            // the reply, and adds waveType and waveNo.
            RowParams rowparam = new RowParams();
            Param param = null;
            param = new Param("neid", neid + "");
            rowparam.addParam(param);
            param = new Param("lmuSlot", output.getPart("slotid").getValue());
            rowparam.addParam(param);
            param = new Param("lmuPort", output.getPart("port").getValue());
            rowparam.addParam(param);
            param = new Param("lmuPath", output.getPart("path").getValue());
            rowparam.addParam(param);
            param = new Param("waveType", output.getPart("W32BRD_ATTR_WDMTYPE").getValue());
            rowparam.addParam(param);
            param = new Param("waveNo", output.getPart("W32PORT_ATTR_WAVELENTYPE").getValue());
            rowparam.addParam(param);
            bussinessParam.addRowParams(rowparam);
        }
    }

    @Override
    public int getTimeOut() {
        return 10;
    }

    /**
     * No operation log is requested for this query.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
