/*
 * Answers an antenna base-info query in two rounds of device commands. handleMessage converts the
 * first round's replies into rows of group id, slot, subslot and port, and records each port's
 * group id. It then replaces the caller's operation list with one gain query and one polarization
 * query per port. After sending, it converts the replies again and reshapes them into output rows
 * carrying the group id from the map, a board label, port name and id, gain and polarization
 * direction. Rows holding errors are copied as error-only rows.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询天线信息接口
 */
public class TEQueryAntennaBaseInfoBean extends TENEExplorerBean {
    /**
     * Parameter names shared by incoming rows, outgoing command inputs and output rows, so both
     * rounds use the same keys.
     */
    private static final String SLOT_ID_PARAM_NAME = "slotid";

    private static final String SUBSLOT_ID_PARAM_NAME = "subslotid";

    private static final String PORT_PARAM_NAME = "port";

    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc subfunc,
        final ArrayList<Integer> filterErrorCodeList) {
        Datainterface convertedData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList);
        // 错误码为2时直接返回
        if (2 == Integer.parseInt(convertedData.getErrorMessage().getErrorcode())) {
            return;
        }

        // 存放端口和天线组id的映射关系
        Map<String, String> portGroupIdMap = new LinkedHashMap<>();

        // 构建查询天线增益和极化方向命令
        List<Operation> newOperationList = getOperationList(neid, convertedData, portGroupIdMap);
        // The list is cleared and refilled in place, so the later conversion, which reads
        // operationList, sees the new query operations.
        operationList.clear();
        operationList.addAll(newOperationList);

        // 下发命令
        int results = sendMessage(neid);
        // Any nonzero send result becomes the error message, and the business params are not set.
        if (results != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(results));
            return;
        }

        // 转换为统一格式
        Datainterface resultData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList);
        BussinessParams bussinessParams = getBussinessParams(resultData, portGroupIdMap);
        outputData.setBussinessParams(bussinessParams);
    }

    /**
     * The outputData parameter is the converted reply and hides the field of the same name; only
     * the caller writes the field.
     */
    private BussinessParams getBussinessParams(Datainterface outputData, Map<String, String> portGroupIdMap) {
        BussinessParams bussinessParams = new BussinessParams();
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        for (RowParams rowParam : rows) {
            RowParams rowparams = new RowParams();
            RowErrors[] rowErrors = rowParam.getRowErrors();
            // 行错误处理
            if (rowErrors.length > 0) {
                rowparams.setRowErrors(rowErrors);
                bussinessParams.addRowParams(rowparams);
            } else {
                String slotId = rowParam.getParam(SLOT_ID_PARAM_NAME).getValue();
                String subSlotId = rowParam.getParam(SUBSLOT_ID_PARAM_NAME).getValue();
                String port = rowParam.getParam(PORT_PARAM_NAME).getValue();
                String gain = rowParam.getParam("gain").getValue();
                String polardirection = rowParam.getParam("polardirection").getValue();

                // 构建返回行参数
                rowparams.addParam(new Param("groupid", portGroupIdMap.get(slotId + subSlotId + port)));
                // Board is the slot and the reported board name joined by a dash, for example "3-"
                // followed by the name.
                rowparams.addParam(new Param("board", slotId + "-" + rowParam.getParam("boardname").getValue()));
                rowparams.addParam(new Param(SLOT_ID_PARAM_NAME, slotId));
                // The output "port" holds the readable port name, while the numeric port goes to
                // "portid".
                rowparams.addParam(new Param("port", rowParam.getParam("portname").getValue()));
                rowparams.addParam(new Param("portid", port));
                rowparams.addParam(new Param("gain", gain));
                rowparams.addParam(new Param("polardirection", polardirection));
                bussinessParams.addRowParams(rowparams);
            }
        }
        return bussinessParams;
    }

    private List<Operation> getOperationList(int neid, Datainterface convertedData,
        Map<String, String> portGroupIdMap) {
        List<Operation> operationList = new ArrayList<Operation>();
        RowParams[] rowArray = convertedData.getBussinessParams().getRowParams();
        for (RowParams rowParam : rowArray) {
            String groupId = rowParam.getParam("groupid").getValue();
            String slotId = rowParam.getParam(SLOT_ID_PARAM_NAME).getValue();
            String subSlotId = rowParam.getParam(SUBSLOT_ID_PARAM_NAME).getValue();
            String port = rowParam.getParam(PORT_PARAM_NAME).getValue();
            portGroupIdMap.put(slotId + subSlotId + port, groupId);

            // Each input row produces two operations, gain first and then polarization, both
            // addressed by the same slot, subslot and port.
            Operation queryGainOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ANT_GAIN");
            Input input = queryGainOperation.getInput();
            input.setPartValue(SLOT_ID_PARAM_NAME, slotId);
            input.setPartValue(SUBSLOT_ID_PARAM_NAME, subSlotId);
            input.setPartValue(PORT_PARAM_NAME, port);
            operationList.add(queryGainOperation);

            Operation queryPolarDirectionOperation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_ANT_POLAR");
            Input polarInput = queryPolarDirectionOperation.getInput();
            polarInput.setPartValue(SLOT_ID_PARAM_NAME, slotId);
            polarInput.setPartValue(SUBSLOT_ID_PARAM_NAME, subSlotId);
            polarInput.setPartValue(PORT_PARAM_NAME, port);
            operationList.add(queryPolarDirectionOperation);
        }
        return operationList;
    }
}
