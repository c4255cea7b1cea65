/*
 * Reads the maximum wavelength of PLU paths, one query per input row. For each row it parses the
 * row NE's Qx description, fills the max-wavelength operation with slot, port and path, sends it,
 * records error info, and converts each fully successful output into a result row. The rows
 * collect in a new BussinessParams set on outputData. The bean reports a timeout of 10 and asks
 * for no operation log.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TESLMQueryPLUWaveLenBean extends TESLMLineGencfgBean {

    private static final int OUTTIME = 10;

    @Override
    public void operationNE() {
        this.sendQueryWaveLenHandler(this.inputData);
    }

    @Override
    public boolean initOperationList() {
        // 操作在sendQueryWaveLenHandler中按行构造并下发
        return true;
    }

    private void sendQueryWaveLenHandler(Datainterface inputData) {
        // The result container is attached before the loop, so outputData holds the rows already
        // added even if a later row fails.
        BussinessParams bussinessParam = new BussinessParams();
        this.outputData.setBussinessParams(bussinessParam);
        for (int i = 0; i < inputData.getBussinessParams().getRowParamsCount(); i++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            int tmpNeID = Integer.parseInt(rowParams.getParam("neid").getValue());
            // 解析网元的Qx描述文件
            Definitions definitions = null;
            // If parsing fails, the error is logged and the row is skipped without any error info
            // being recorded for it.
            try {
                definitions = TECreateObjectFactory.parseQxDesFile(tmpNeID);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TECreateObjectFactory.parseQxDesFile fail!", e);
            }
            if (null != definitions) {
                Operation operation = definitions.getOperation("NSCMD_CFG_GET_MAX_WAVELEN");
                Input input = operation.getInput();
                // 填充参数
                input.setPartValue("slotid", rowParams.getParam("pluSlot").getValue());
                input.setPartValue("portId", rowParams.getParam("pluPort").getValue());
                input.setPartValue("pathId", rowParams.getParam("pluPath").getValue());
                ArrayList<Operation> attrList = new ArrayList<Operation>();
                attrList.add(operation);
                int result = this.sendMessage(tmpNeID, attrList);
                // Error info is recorded before parsing; handleMessage adds rows only for outputs
                // with no faulty code.
                TESLMLineUtil.setErrorMessageInfo(this.outputData, tmpNeID, result, attrList);
                this.handleMessage(tmpNeID, attrList, bussinessParam);
            }
        }
    }

    /**
     * 处理数据
     */
    public void handleMessage(int neid, List<Operation> operationList, BussinessParams bussinessParam) {
        // Only the first operation is read, and the caller's list is emptied after taking it.
        Operation tmpOper = operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        for (Output output : outputArr) {
            Fault[] faultArr = output.getFault();
            // A null fault code, an empty one (treated as 2) or any non-zero code ends the whole
            // method, and rows from earlier outputs stay. For outputs [ok, fault "5"], one row is
            // added, then the method returns.
            for (Fault fault : faultArr) {
                if (null == fault.getCode()) {
                    return;
                }

                int code = 0;
                if (fault.getCode().equals("")) {
                    code = 2;
                } else {
                    code = Integer.parseInt(fault.getCode());
                }

                if (code != 0) {
                    return;
                }
            }
            // 处理波长数据
            RowParams rowparam = new RowParams();
            Param param = new Param("neid", Integer.toString(neid));
            rowparam.addParam(param);
            param = new Param("pluSlot", output.getPart("slotId").getValue());
            rowparam.addParam(param);
            param = new Param("pluPort", output.getPart("portId").getValue());
            rowparam.addParam(param);
            param = new Param("pluPath", output.getPart("pathId").getValue());
            rowparam.addParam(param);
            param = new Param("waveType", output.getPart("probeWaveBand").getValue());
            rowparam.addParam(param);
            param = new Param("waveNo", output.getPart("probeWaveIndex").getValue());
            rowparam.addParam(param);
            bussinessParam.addRowParams(rowparam);
        }

    }

    @Override
    public int getTimeOut() {
        return OUTTIME;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
