/*
 * Builds one latency query per port for every board on the NE whose config model lists the OTN
 * latency attribute, then turns the replies into table rows. getOperation fills the inherited
 * operationList field with cloned commands that carry slot, port and path. handleMessage first
 * converts all replies into the inherited outputData field, then adds an extra row only for
 * replies that carry a non-zero fault code. modifyOutputParams later rewrites the latency cell of
 * each row for display. The extended filter list from getFilterErrorCodeList decides which faults
 * overwrite the latency value.
 */
package com.huawei.nglct.nemgr.wdm.latencymgt;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务时延批量查询
 *
 */
public class TEQueryLatencyValue extends TENEExplorerBean {
    /**
     * 时延值无效
     */
    public static final String INVAILID_VALUE = "-2";

    /**
     * The result depends only on neid and the board and config data; inputData and memeryData are
     * not read. A board adds nothing when its type has no config model, or when the model lacks
     * the attribute or lists no ports, so an NE with no such boards yields an empty list.
     */
    @Override
    @SuppressWarnings({"all"})
    public ArrayList getOperation(int neid, SubFunc subFunc,
                                  Datainterface inputData, Datainterface memeryData) {
        // The list is a field and is replaced on each call, so queries from an earlier call are
        // not kept.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;

        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance()
                .getBoardList(neid);

        for (TEBoard board : boardList) {
            int bdType = board.getBoardType();
            TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance()
                    .getGenCfgMode(bdType);
            if (genCfgMode != null) {
                // OTN时延查询
                TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId(
                        "W32PORT_ATTR_OTN_LATENCE_VALUE");
                if (cfgAttr != null && !cfgAttr.getPortList().isEmpty()) {
                    ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
                    int len = portList.size();
                    for (int i = 0; i < len; i++) {
                        TEGenCfgPortAttribute portAttr = portList.get(i);

                        // Each port gets its own command, and its clone goes into the list. For
                        // example, a board in slot 3 whose model lists ports 1 and 2 on path 0
                        // yields two commands, both with slotid 3 and path 0, one with port 1 and
                        // one with port 2.
                        operation = TECreateObjectFactory.getOperation(neid,
                                     "NSCMD_CFG_GET_LATENCE_VALUE_NS");
                        input = operation.getInput();

                        Part part = input.getPart("slotid");
                        part.setValue(String.valueOf(board.getSlotID()));
                        part = input.getPart("port");
                        part.setValue(String.valueOf(portAttr.getPort()));
                        part = input.getPart("path");
                        part.setValue(String.valueOf(portAttr.getPath()));
                        operationList.add(operation.clone());
                    }
                }
            }
        }

        return operationList;
    }

    @Override
    @SuppressWarnings({"all"})
    public void handleMessage(int neid, ArrayList operationList,
                              SubFunc subfunc) {

        // Conversion runs before the fault scan below, so the invalid marker written into an
        // output does not reach the rows built here; it reaches only the rows that handleRowData
        // builds.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, getFilterErrorCodeList());

        Operation operation = null;
        Input input = null;
        Output output = null;
        RowParams rowparams = null;
        int len = operationList.size();
        int outputRowCount;
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            input = operation.getInput();

            // 处理多层多行问题
            int size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                output = operation.getOutput(row);
                rowparams = new RowParams();
                boolean flag = false;
                // Faults with code 0 are skipped, and the first non-zero code ends the scan. If
                // that code is not in the filter list, the latency part is set to "-2".
                // Integer.parseInt throws NumberFormatException if a code is not a decimal number.
                int faultlen = output.getFaultCount();
                for (int j = 0; j < faultlen; j++) {
                    if (0 == Integer.parseInt(output.getFault(j).getCode())) {
                        continue;
                    }

                    if (!getFilterErrorCodeList().contains(
                            Integer.valueOf(output.getFault(j).getCode()))) {
                        // 转赋值，防止有错表格单元格显示错误值
                        output.getPart("W32PORT_ATTR_OTN_LATENCE_VALUE").
                               setValue(INVAILID_VALUE);
                    }
                    flag = true;
                    break;
                }

                // Only outputs with a non-zero fault are turned into an extra row here.
                if (flag) {
                    TEDataConverter.handleRowData(neid, subfunc, rowparams,
                            input, output);
                    flag = false;
                }

                // 判断rowparams不为空的时候，才添加。
                if (0 != rowparams.getParamCount()) {
                    // The index passed is one less than the current row count; with five rows
                    // already present it is 4.
                    outputRowCount = outputData.getBussinessParams()
                            .getRowParamsCount();
                    outputData.getBussinessParams().addRowParams(
                            outputRowCount - 1, rowparams);
                }
            }
        }
    }

    /**
     * Values above Integer.MAX_VALUE are read as unsigned 32-bit and shifted down by 2^32, so
     * 4294967295 becomes -1. Because the branches are exclusive, a shifted value stays a number
     * and is not mapped to "/" or "-" in the same pass. A raw "-2", including the marker set in
     * handleMessage, shows as "/", and a raw "-1" shows as "-".
     */
    protected void modifyOutputParams() {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams rowparams;
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = bussinessParams.getRowParams(i);

            if (rowparams.getParam(
                    "W32PORT_ATTR_OTN_LATENCE_VALUE") != null) {
                String attribueValue = rowparams.getParam(
                        "W32PORT_ATTR_OTN_LATENCE_VALUE").
                        getValue();
                if (TEStringUtils.isNumber(attribueValue)
                        && Long.parseLong(attribueValue) > Integer.MAX_VALUE) {
                    long value = Long.parseLong(attribueValue)
                            - 4294967296L;

                    rowparams.getParam(
                            "W32PORT_ATTR_OTN_LATENCE_VALUE").
                            setValue(String.valueOf(value));
                }
                else if (attribueValue.equals("-2")) { //时延无效，显示"/"
                    rowparams.getParam("W32PORT_ATTR_OTN_LATENCE_VALUE").setValue("/");
                }
                else if (attribueValue.equals("-1")) {
                    rowparams.getParam("W32PORT_ATTR_OTN_LATENCE_VALUE").setValue("-");
                }
            }

        }
    }

    /**
     * Two codes are added to the list the base class returns. Faults with these codes still count
     * as faults in handleMessage but leave the latency value unchanged.
     */
    @Override
    public ArrayList getFilterErrorCodeList(){

        ArrayList errCodeList = super.getFilterErrorCodeList();
        errCodeList.add(Integer.valueOf(0x9751));
        errCodeList.add(Integer.valueOf(0x9708));
        return errCodeList;
    }



}
