/*
 * Post-processes the answers of a batch of device operations that read one link's parameters, both
 * before and after the inherited message handling. Before it, handleEthBandOperation rewrites the
 * NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM_CFG outputs: ethband values are divided by 1000, and the
 * outputs whose mode equals the ensure or full mode read from NSCMD_PTN_CFG_GET_ACM_PARAM are
 * merged into one output holding ranges. After it, handleMessage makes sure the result has at
 * least one row, and refreshOutputData blanks or rewrites values in row 0 by NE domain and NE
 * features.
 */
package com.huawei.nglct.nemgr.rtn.linkalarm;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * TEQueryLinkParamsBean is to query link parameters.
 */
public class TEQueryLinkParamsBean extends TENEExplorerBean {
    private static final String NARTN_DOMAIN = "nartn";

    private static final String DISABLE = "0";

    private static final int ETHBAND_UNIT = 1000;

    @Override
    public void handleMessage(int neId, ArrayList operationList, SubFunc subfunc) {
        // Both steps change the operation list in place, so they must run before
        // super.handleMessage is given that list.
        TEIFODUCommonBean.addServiceCapacityProcess(operationList);
        handleEthBandOperation(operationList);

        super.handleMessage(neId, operationList, subfunc);

        // refreshOutputData reads row 0 unconditionally, so an empty result first gets a row
        // holding just neid and nename.
        if (outputData.getBussinessParams().isEmpty()) {
            RowParams row = new RowParams();
            TENE ne = TEConfigurationDataMgr.getInstance().getNE(neId);
            row.addParam("neid", String.valueOf(neId));
            row.addParam("nename", ne.getNEName());
            outputData.getBussinessParams().addRowParams(row);
        }
        refreshOutputData(neId, outputData);
    }

    private void refreshOutputData(int neId, Datainterface outputData) {
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neId);
        String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
        RowParams row = outputData.getBussinessParams().getRowParams(0);
        // For the nartn domain the two E1 attributes are shown blank; params that are absent are
        // skipped.
        if (domain.equals(NARTN_DOMAIN)) {
            String[] displayAttr = new String[] {"IFPORT_ATTR_E1STATUS", "IFPORT_ATTR_ENSUREE1NUM_RANGE"};
            Param param = null;
            int len = displayAttr.length;
            for (int i = 0; i < len; i++) {
                param = row.getParam(displayAttr[i]);
                if (null != param) {
                    param.setValue("");
                }
            }
        }
        // On NEs flagged as not supporting 56M, a channel-space value of "6" or "23" is shown as
        // "2"; other values are left alone.
        if (TESpecialAttrMgr.getInstance().isNESupport(neId, "ATTR_NE_NOT_SUPPORT_56M", "ATTR_NOT_SUPPORT_56M")) {
            Param param = row.getParam("W32PORT_ATTR_CHANNELSPACE");
            if (null != param && ("6".equals(param.getValue()) || "23".equals(param.getValue()))) {
                param.setValue("2");
            }
        }
    }

    private void handleEthBandOperation(List<Operation> operationList) {
        // Each lookup takes the value from the first output of the last
        // NSCMD_PTN_CFG_GET_ACM_PARAM operation in the list, or null if there is none.
        String acmStatus = getParamValueInOper(operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
                "W32PORT_ATTR_ACMENABLESTATUS");
        String ensureAcmMode = getParamValueInOper(operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
                "W32PORT_ATTR_ENSURECALMODE");
        String fullAcmMode = getParamValueInOper(operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
                "W32PORT_ATTR_ALLCALMODE");
        String manualAcmMode = getParamValueInOper(operationList, "NSCMD_PTN_CFG_GET_ACM_PARAM",
                "W32PORT_ATTR_MANUALMODE");
        String acmMode = "";
        int iLen = operationList.size();
        for (int i = 0; i < iLen; i++) {
            Operation oper = operationList.get(i);

            // Only operations whose first output carries result code "0" are processed.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                if ("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM_CFG".equals(oper.getName())) {
                    Output ensureOutput = null;
                    Output fullOutput = null;
                    int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                    if (0 == errCode) {
                        Output output = null;
                        // Walks outputs from last to first so removeOutput(j) never shifts an
                        // output not yet visited; every output with an ethband part is removed,
                        // and when several share a mode the lowest-index one ends up chosen.
                        for (int j = oper.getOutputCount() - 1; j >= 0; j--) {
                            output = oper.getOutput(j);
                            if (null != output.getPart("ethband")) {
                                acmMode = output.getPartValue("mode");
                                // Converted before the mode choice, so the ranges built below
                                // already use the divided value.
                                output.setPartValue("ethband",
                                    countEthBand(output.getPartValue("ethband")));
                                // ACM status "0" keeps only the manual-mode output and builds no
                                // range; any other status, including null, picks the ensure-mode
                                // and full-mode outputs.
                                if (DISABLE.equals(acmStatus)) {
                                    if (acmMode.equals(manualAcmMode)) {
                                        ensureOutput = output;
                                    }
                                } else {
                                    if (acmMode.equals(ensureAcmMode)) {
                                        ensureOutput = output;
                                    }
                                    if (acmMode.equals(fullAcmMode)) {
                                        fullOutput = output;
                                    }
                                }
                                oper.removeOutput(j);
                            }
                        }

                        // Merging needs both outputs, e.g. ensure ethband 100.0 and full 300.0
                        // give "100.0-300.0", E1 counts 16 and 75 give "16-75", and the range
                        // becomes "0-" plus the full output's range.
                        if (null != fullOutput && null != ensureOutput) {
                            String ethband = ensureOutput.getPartValue("ethband") + "-" 
                                    + fullOutput.getPartValue("ethband");
                            String e1capacity = ensureOutput.getPartValue("IFPORT_ATTR_ENSUREE1NUM")
                                    + "-" + fullOutput.getPartValue("IFPORT_ATTR_ENSUREE1NUM");
                            String e1capacityrange = "0-"
                                    + fullOutput.getPartValue("IFPORT_ATTR_ENSUREE1NUM_RANGE");

                            ensureOutput.setPartValue("ethband", ethband);
                            ensureOutput.setPartValue("IFPORT_ATTR_ENSUREE1NUM", e1capacity);
                            ensureOutput.setPartValue("IFPORT_ATTR_ENSUREE1NUM_RANGE", e1capacityrange);
                        }
                        // Only the chosen output is put back, at the end of the output list; the
                        // full-mode output and every other removed one are gone.
                        if (ensureOutput != null) {
                            oper.addOutput(ensureOutput);
                        }
                    }
                }
            }
        }
    }

    private String countEthBand(String ethvalue) {
        // ethvalue must be an integer string, or parseInt throws; float division keeps fractions,
        // so 150000 gives "150.0" and 1500 gives "1.5".
        int value = Integer.parseInt(ethvalue);
        return String.valueOf((float) value / ETHBAND_UNIT);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Extends the list returned by the superclass in place with the codes below.
        ArrayList errorList = super.getFilterErrorCodeList();
        errorList.add(Integer.valueOf(38737));
        errorList.add(Integer.valueOf(37898));
        errorList.add(Integer.valueOf(38664));
        errorList.add(Integer.valueOf(39185));
        errorList.add(Integer.valueOf(38751));
        errorList.add(Integer.valueOf(38737));
        errorList.add(Integer.valueOf(9417));
        return errorList;
    }

    /**
     * get the parameter value of the operation.
     *
     * @param opers     opers
     * @param operName  operName
     * @param param     param
     * @return res
     */
    private String getParamValueInOper(List<Operation> opers, String operName, String param) {
        // With several operations of this name, the last one's value wins; with none, null is
        // returned.
        String res = null;
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            Operation oper = opers.get(i);
            if (operName.equals(oper.getName())) {
                Output output = oper.getOutput(0);
                res = output.getPartValue(param);
            }
        }
        return res;
    }

    @Override
    public boolean isNeedOperationlog() {
        // No operation-log entry is asked for.
        return false;
    }
}
