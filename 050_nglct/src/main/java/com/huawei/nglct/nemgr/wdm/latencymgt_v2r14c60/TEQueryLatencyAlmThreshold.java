/*
 * Queries the latency alarm thresholds of the one board whose slot arrives in the first input row.
 * getOperation builds one command per port for the working/backup attribute and one per port for
 * the up/down attribute, and stores the clones in the inherited operationList field. Reply
 * handling is left to the base class. modifyOutputParams then runs covertParamValue over four
 * threshold cells in each row, and getFilterErrorCodeList extends the base list of filtered fault
 * codes.
 */
package com.huawei.nglct.nemgr.wdm.latencymgt_v2r14c60;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 时延阈值
 *
 */
public class TEQueryLatencyAlmThreshold extends TENEExplorerBean {
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
                                  Datainterface inputData, Datainterface memeryData) {
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;

        // Only row 0 of the input is read. If the slotid param or its value is missing, the empty
        // list is returned and no command is sent.
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        Param slotIdParam = rowparams.getParam("slotid");
        if((null == slotIdParam) || (null == slotIdParam.getValue()))
        {
            return operationList;
        }
        // Integer.parseInt throws NumberFormatException if the slot value is not a decimal number.
        int slotID = Integer.parseInt(slotIdParam.getValue());
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance()
            .getGenCfgMode(bdType);
        // If the board type found for this NE and slot has no config model, the list stays empty.
        if (genCfgMode != null)
        {
            // 时延告警阈值查询
            TEGenCfgAttribute cfgAttr = genCfgMode.
                getAttrFromId("W32BRD_ATTR_WORKBACK_LATENCE_MAXALMTH");
            if (cfgAttr != null && !cfgAttr.getPortList().isEmpty())
            {
                ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
                int len = portList.size();
                for (int i = 0; i < len; i++)
                {
                    TEGenCfgPortAttribute portAttr = portList.get(i);

                    // The slot comes from the input and not from a board list. For example, slotid
                    // "5" with two listed ports yields two commands with slotid 5.
                    operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_LATEN_DIFF_ALMTH");
                    input = operation.getInput();

                    Part part = input.getPart("slotid");
                    part.setValue(String.valueOf(slotID));
                    part = input.getPart("port");
                    part.setValue(String.valueOf(portAttr.getPort()));
                    part = input.getPart("path");
                    part.setValue(String.valueOf(portAttr.getPath()));
                    operationList.add(operation.clone());
                }
            }
            // The second attribute is checked on its own terms, so a board that has both
            // attributes gets both command sets in the list, working/backup first.
            cfgAttr = genCfgMode.getAttrFromId("W32BRD_ATTR_UPDOWN_LATENCE_MAXALMTH");
            if (cfgAttr != null && !cfgAttr.getPortList().isEmpty())
            {
                ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
                int len = portList.size();
                for (int i = 0; i < len; i++)
                {
                    TEGenCfgPortAttribute portAttr = portList.get(i);

                    operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_LATEN_DIFF_ALMTH_2");
                    input = operation.getInput();

                    Part part = input.getPart("slotid");
                    part.setValue(String.valueOf(slotID));
                    part = input.getPart("port");
                    part.setValue(String.valueOf(portAttr.getPort()));
                    part = input.getPart("path");
                    part.setValue(String.valueOf(portAttr.getPath()));
                    operationList.add(operation.clone());
                }
            }
        }

        return operationList;
    }

    /**
     * All four names are tried on every row; names missing from a row are skipped inside
     * covertParamValue.
     */
    protected void modifyOutputParams() {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams rowparams;
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = bussinessParams.getRowParams(i);
            covertParamValue(rowparams, "W32BRD_ATTR_WORKBACK_LATENCE_MAXALMTH");
            covertParamValue(rowparams, "W32BRD_ATTR_WORKBACK_LATENCE_MINALMTH");
            covertParamValue(rowparams, "W32BRD_ATTR_UPDOWN_LATENCE_MAXALMTH");
            covertParamValue(rowparams, "W32BRD_ATTR_UPDOWN_LATENCE_MINALMTH");
        }
    }

    /**
     * A numeric value above Integer.MAX_VALUE is read as unsigned 32-bit and shifted down by 2^32,
     * so 4294967196 becomes -100. An empty value or "-1" shows as "-". Any other value, "-2"
     * included, is left as it is.
     */
    private void covertParamValue(RowParams rowparams, String paramName)
    {
        if (rowparams.getParam(paramName) != null)
        {
            String attribueValue = rowparams.getParam(paramName).getValue();
            if (TEStringUtils.isNumber(attribueValue)
                && Long.parseLong(attribueValue) > Integer.MAX_VALUE)
            {
                long value = Long.parseLong(attribueValue)
                    - 4294967296L;

                rowparams.getParam(paramName).
                    setValue(String.valueOf(value));
            }
            else if (attribueValue.equals("") || attribueValue.equals("-1"))
            {
                rowparams.getParam(paramName).setValue("-");
            }
        }
    }

    /**
     * Four codes are added to the list the base class returns, and faults with these codes are
     * treated as filtered.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errCodeList = super.getFilterErrorCodeList();
        errCodeList.add(Integer.valueOf(0x9762));
        errCodeList.add(Integer.valueOf(0x9902));
        errCodeList.add(Integer.valueOf(0x9751));
        errCodeList.add(Integer.valueOf(0xa08e));
        return errCodeList;
    }
}
