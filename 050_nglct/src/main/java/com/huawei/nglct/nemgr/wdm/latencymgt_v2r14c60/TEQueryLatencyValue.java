/*
 * Gathers several latency readings for every port of every board on the NE whose config model
 * lists them, and prepares them for a table. getOperation builds commands for up to four
 * attributes per board: OTN latency, up/down latency, absolute latency and compensation value. It
 * stores the clones in the inherited operationList field. handleMessage marks faulted replies and
 * only then converts all replies into the inherited outputData field. modifyOutputParams then runs
 * covertParamValue over five cells in each row. getFilterErrorCodeList decides which fault codes
 * leave values unmarked.
 */
package com.huawei.nglct.nemgr.wdm.latencymgt_v2r14c60;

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
     * 时延查询无效
     */
    public static final String INVAILID_VALUE = "-2";

    /**
     * inputData and memeryData are not read. Commands are added board by board, and within a board
     * in the order OTN, up/down, absolute, then compensation. A board whose model has three ports
     * for OTN latency and two for compensation adds five commands.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The list is a field and is replaced on each call, so queries from an earlier call are
        // not kept.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid);
        for (TEBoard board : boardList) {
            int bdType = board.getBoardType();
            TEGenCfgModel genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
            if (genCfgMode != null) {
                // OTN时延查询
                TEGenCfgAttribute cfgAttr = genCfgMode.getAttrFromId("W32PORT_ATTR_OTN_LATENCE_VALUE");
                if (cfgAttr != null && !cfgAttr.getPortList().isEmpty()) {
                    ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
                    int len = portList.size();
                    for (int i = 0; i < len; i++) {
                        TEGenCfgPortAttribute portAttr = portList.get(i);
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

                // UPDOWN时延查询
                cfgAttr = genCfgMode.getAttrFromId("W32PORT_ATTR_UPDOWN_LATENCE_VALUE");
                if (cfgAttr != null && !cfgAttr.getPortList().isEmpty()) {
                    ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
                    int len = portList.size();
                    for (int i = 0; i < len; i++) {
                        TEGenCfgPortAttribute portAttr = portList.get(i);
                        operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_GET_LATENCE_VALUE_NS_2");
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

                //绝对时延查询
                cfgAttr = genCfgMode.getAttrFromId("W32PORT_ATTR_ABSOLUTE_LATENCE_VALUE");
                if (cfgAttr != null && !cfgAttr.getPortList().isEmpty())
                {
                    ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
                    int len = portList.size();
                    for (int i = 0; i < len; i++)
                    {
                        TEGenCfgPortAttribute portAttr = portList.get(i);
                        // This command is used for the absolute latency attribute. Its reply parts
                        // are among those handled by name in handleMessage and modifyOutputParams.
                        operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_GET_LATEN_VALUE_AND_FIBER_LEN");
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

                //时延补偿值查询
                cfgAttr = genCfgMode.getAttrFromId("W32PORT_ATTR_OTN_COMPENSATION_VALUE");
                if (cfgAttr != null && !cfgAttr.getPortList().isEmpty())
                {
                    ArrayList<TEGenCfgPortAttribute> portList = cfgAttr.getPortList();
                    int len = portList.size();
                    for (int i = 0; i < len; i++)
                    {
                        TEGenCfgPortAttribute portAttr = portList.get(i);
                        operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_GET_MANUAL_COMPENSATION_VALUE");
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

    /**
     * Fault marking happens before conversion, so the "-2" markers written into the outputs are
     * carried into outputData and later shown as "/" by covertParamValue. No extra rows are added
     * here.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        Operation operation = null;
        Output output = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            // 处理多层多行问题
            int size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                output = operation.getOutput(row);
                int faultlen = output.getFaultCount();
                for (int j = 0; j < faultlen; j++) {
                    // Faults with code 0 are skipped. Integer.parseInt throws
                    // NumberFormatException if a code is not a decimal number.
                    if (0 == Integer.parseInt(output.getFault(j).getCode())) {
                        continue;
                    }

                    // Only a code outside the filter list marks values. Each of the four parts is
                    // overwritten only if that output has it, and the compensation part is never
                    // overwritten.
                    if (!getFilterErrorCodeList().contains(Integer.valueOf(output.getFault(j).getCode()))) {
                        // 转赋值，防止有错表格单元格显示错误值
                        if(output.getPart("W32PORT_ATTR_OTN_LATENCE_VALUE") != null)
                        {
                            output.getPart("W32PORT_ATTR_OTN_LATENCE_VALUE").setValue(INVAILID_VALUE);
                        }
                        if(output.getPart("W32PORT_ATTR_UPDOWN_LATENCE_VALUE") != null)
                        {
                            output.getPart("W32PORT_ATTR_UPDOWN_LATENCE_VALUE").setValue(INVAILID_VALUE);
                        }
                        if(output.getPart("W32PORT_ATTR_ABSOLUTE_LATENCE_VALUE") != null)
                        {
                            output.getPart("W32PORT_ATTR_ABSOLUTE_LATENCE_VALUE").setValue(INVAILID_VALUE);
                        }
                        if(output.getPart("W32PORT_ATTR_OTN_FIBERLEN") != null)
                        {
                            output.getPart("W32PORT_ATTR_OTN_FIBERLEN").setValue(INVAILID_VALUE);
                        }
                    }
                    // The scan stops at the first non-zero code, whether or not that code is
                    // filtered, so later faults on the same output are not looked at.
                    break;
                }
            }
        }
        // Runs once, after every output of every operation has been scanned.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList(),false);
    }

    /**
     * All five names are tried on every row; names missing from a row are skipped inside
     * covertParamValue.
     */
    protected void modifyOutputParams() {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams rowparams;
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = bussinessParams.getRowParams(i);
            covertParamValue(rowparams, "W32PORT_ATTR_OTN_LATENCE_VALUE");
            covertParamValue(rowparams, "W32PORT_ATTR_UPDOWN_LATENCE_VALUE");

            covertParamValue(rowparams, "W32PORT_ATTR_ABSOLUTE_LATENCE_VALUE");
            covertParamValue(rowparams, "W32PORT_ATTR_OTN_FIBERLEN");
            covertParamValue(rowparams, "W32PORT_ATTR_OTN_COMPENSATION_VALUE");

        }
    }

    /**
     * The three branches are exclusive and are checked in order. A numeric value above
     * Integer.MAX_VALUE is shifted down by 2^32, so 4294967294 becomes -2 and stays the number
     * "-2" rather than "/". An empty value or "-1" shows as "-", and a raw "-2" shows as "/".
     */
    private void covertParamValue(RowParams rowparams, String paramName)
    {
        if (rowparams.getParam(paramName) != null)
        {
            String attribueValue = rowparams.getParam(paramName).getValue();
            if (TEStringUtils.isNumber(attribueValue) && Long.parseLong(attribueValue) > Integer.MAX_VALUE)
            {
                long value = Long.parseLong(attribueValue) - 4294967296L;

                rowparams.getParam(paramName).setValue(String.valueOf(value));
            }
            else if (attribueValue.equals("") || attribueValue.equals("-1"))
            {
                rowparams.getParam(paramName).setValue("-");
            }
            else if (attribueValue.equals("-2"))
            { // 时延无效，显示"/"
                rowparams.getParam(paramName).setValue("/");
            }
        }
    }

    /**
     * Five codes are added to the list the base class returns. handleMessage calls this for every
     * non-zero fault, and the conversion also receives it.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errCodeList = super.getFilterErrorCodeList();
        errCodeList.add(Integer.valueOf(0x9762));
        errCodeList.add(Integer.valueOf(0x9902));
        errCodeList.add(Integer.valueOf(0x9751));
        errCodeList.add(Integer.valueOf(0x9708));
        errCodeList.add(Integer.valueOf(0xa08e));

        return errCodeList;
    }

}
