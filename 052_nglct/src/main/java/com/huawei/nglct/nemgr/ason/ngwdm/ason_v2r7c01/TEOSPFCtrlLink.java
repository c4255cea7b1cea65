/*
 * Builds OSPF control link rows for an NE. handleMessage first sends a separate
 * NSCMD_ION_LIM_GET_CTRL_IF query for all interfaces. queryLocalControlInterface keeps only those
 * of Ethernet or P2MP type whose ospfFlag is disabled. Each kept interface is appended to
 * operation 0's outputs as a clone of its first output, with the interface fields copied in and
 * the sink fields fixed. After TEDataConverter builds the rows, every row gets ospfFlag 1 unless a
 * matching index from the extra query supplies the value.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONWriteLog;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TEOSPFCtrlLink extends TEASONWriteLog {
    /**
     * ospftype values that isEthernetType accepts, together with P2MP_TYPE.
     */
    private static final String ETH_TYPE = "8";

    private static final String P2MP_TYPE = "65536";

    /**
     * ospfFlag value of a disabled interface; only such interfaces are added through the separate
     * query.
     */
    private static final String DISABLED_FLAG = "0";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        List<Output> ctrlIfOutputs = new ArrayList<>();

        // 当单板上“关闭”了以太网类型的ospf功能时，需要用NSCMD_ION_LIM_GET_CTRL_IF单独查询控制接口信息
        queryLocalControlInterface(neid, ctrlIfOutputs);
        // Each extra interface is built by cloning the first output of operation 0, so they are
        // merged only when that operation already has at least one output.
        if (!ctrlIfOutputs.isEmpty() && ((Operation) operationList.get(0)).getOutput().length > 0) {
            // The array is grown by the number of extra interfaces. i starts at the old length and
            // always marks the next free slot.
            Output[] outputArr = ((Operation) operationList.get(0)).getOutput();
            int i = outputArr.length;
            outputArr = Arrays.copyOf(outputArr, i + ctrlIfOutputs.size());
            for (Output cop : ctrlIfOutputs) {
                // The first output is the template, so fields not overwritten below keep its
                // values.
                Output op = (Output) outputArr[0].clone(); // 复制一份output作为模板
                String ospfFlag = cop.getPartValue("ospfFlag");
                if (null == ospfFlag || "".equals(ospfFlag)) {
                    ospfFlag = "1";
                }

                op.setPartValue("index", cop.getPartValue("index"));
                op.setPartValue("ospfname", cop.getPartValue("ospfname"));
                op.setPartValue("slotid", cop.getPartValue("slotid"));
                op.setPartValue("port", cop.getPartValue("port"));
                op.setPartValue("iftype", cop.getPartValue("iftype"));
                op.setPartValue("pathnum", cop.getPartValue("pathnum"));
                op.setPartValue("address", cop.getPartValue("address"));
                op.setPartValue("subnetmask", cop.getPartValue("subnetmask"));
                op.setPartValue("ospftype", cop.getPartValue("ospftype"));
                op.setPartValue("ospfstatus", cop.getPartValue("ospfstatus"));
                op.setPartValue("ospfFlag", cop.getPartValue("ospfFlag"));
                // The sink fields get fixed values instead of the template's.
                op.setPartValue("sinknode", "00000000");
                op.setPartValue("sinksubCardId", "255");
                op.setPartValue("sinkslotid", "0");
                op.setPartValue("sinkport", "0");
                outputArr[i++] = op;
            }
            ((Operation) operationList.get(0)).setOutput(outputArr);
        }

        // 转换为中间数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        for (RowParams row : rows) {
            if (null == row) {
                continue;
            }
            // A missing or empty ospfFlag defaults to "1".
            if (row.getParam("ospfFlag") == null) {
                row.addParam("ospfFlag", "1");
            } else if (null == row.getParam("ospfFlag").getValue() || "".equals(row.getParam("ospfFlag").getValue())) {
                row.getParam("ospfFlag").setValue("1");
            }
            for (Output cop : ctrlIfOutputs) {
                // The first extra interface with the same index supplies ospfFlag. Given the
                // filter in queryLocalControlInterface, that value is always "0".
                if (cop.getPartValue("index").equals(row.getParam("index").getValue())) {
                    row.getParam("ospfFlag").setValue(cop.getPartValue("ospfFlag"));
                    break;
                }
            }
        }
    }

    /*
     * 查询单盘控制信道
     */
    private void queryLocalControlInterface(int neid, List<Output> ctrlIfOutputs) {
        // Sent on its own with the inherited timeout. A non-zero return code leaves ctrlIfOutputs
        // empty, so handleMessage adds nothing.
        Operation tempOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_GET_CTRL_IF");
        ArrayList<Operation> tempOperations = new ArrayList<>();
        tempOperations.add(tempOperation);

        // 对input的值为0，则命令查询所有相应的接口
        tempOperation.getInput().setPartValue("slotid", "0");
        tempOperation.getInput().setPartValue("subCardId", "255");
        tempOperation.getInput().setPartValue("port", "0");
        tempOperation.getInput().setPartValue("iftype", "0");
        tempOperation.getInput().setPartValue("pathnum", "0");

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, tempOperations, super.getTimeOut());
        if (result.retCode == 0) {
            Output[] outputArr = tempOperations.get(0).getOutput();

            for (Output output : outputArr) {
                if (isEthernetType(output) && DISABLED_FLAG.equals(output.getPartValue("ospfFlag"))) {
                    // P2MP interfaces are kept with ospftype rewritten to 5 before they are copied
                    // into rows.
                    if (P2MP_TYPE.equals(output.getPartValue("ospftype"))) {
                        output.setPartValue("ospftype", "5");
                    }
                    ctrlIfOutputs.add(output);
                }
            }
        }
    }

    private boolean isEthernetType(Output output) {
        // True only for ospftype 8 or 65536.
        return ETH_TYPE.equals(output.getPartValue("ospftype")) || P2MP_TYPE.equals(output.getPartValue("ospftype"));
    }
}
