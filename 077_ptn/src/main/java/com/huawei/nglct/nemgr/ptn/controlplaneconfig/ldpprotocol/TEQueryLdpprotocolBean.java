/*
 * Runs the LDP query in two stages instead of one batch. Operation 0 is sent alone. Each of its
 * outputs with fault code 0 feeds its part-0 value into a clone of operation 1, and operation 2 is
 * appended to these clones. The second batch is then sent with a longer timeout. If the first
 * reply carries fault 38662, only the first result is kept. handleMessage turns the final
 * operationList into outputData, and getFilterErrorCodeList supplies the error codes handled as
 * filtered.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 查询LDP协议模块
 */

public class TEQueryLdpprotocolBean extends TENEExplorerBean {
    private String operObj = "";

    private TEResourceUtil res = null;

    /**
     * Base timeout for the first send; the second batch uses twelve times this value.
     */
    private static final int TIME_OUT = 10;

    private static final int NSCMD_APR_GET_STEP = 29715;// ARP表项阶梯刷新获取

    private static final int NSERR_APR_INADDING = 39389;// ARP表项做内部流程，不支持查询操作

    /**
     * 查询LDP协议需要对指令进行重定义处理
     */
    public int sendMessage(int neid) {
        // sendMessage expects operationList to hold at least three operations: the first query at
        // index 0, the per-entry template at index 1, and a trailing query at index 2.
        int retCode = 0;
        OperationResult result = null;
        ArrayList firstOperationList = new ArrayList();
        ArrayList secendOperationList = new ArrayList();
        firstOperationList.add(operationList.get(0));

        Operation operation = null;
        Operation tmpoperation = null;
        result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT);

        if (null != result) {
            // A null result leaves retCode at 0 and operationList untouched, so the original
            // operations are passed on.
            retCode = result.retCode;
        }

        if (null != result && 0 == result.retCode) {
            operation = (Operation) firstOperationList.get(0);
            // Only output 0's first fault decides the branch.
            int FaultCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            if (38662 == FaultCode) {
                // ldp服务未配置时只保留第一条查询的结果
                operationList.clear();
                operationList.addAll(firstOperationList);
                return retCode;
            } else {
                // 在返回的数据中找到指令
                tmpoperation = (Operation) operationList.get(1);
                // Example: if outputs 0 and 2 report "0" and output 1 does not, two template
                // clones are created, carrying the part values of outputs 0 and 2.
                int count = operation.getOutputCount();
                for (int j = 0; j < count; j++) {
                    String faultCode = operation.getOutput(j).getFault(0).getCode();
                    if (faultCode.equals("0")) {
                        // The same template object is changed on every pass, so the clone is what
                        // keeps each entry's value separate.
                        tmpoperation.getInput().getPart(0).setValue(operation.getOutput(j).getPart(0).getValue());
                        secendOperationList.add(tmpoperation.clone());
                    }
                }

                secendOperationList.add(operationList.get(2));
                if (secendOperationList.isEmpty()) {
                    operationList.clear();
                    operationList.addAll(firstOperationList);
                } else {
                    // The wait is 10 * 12 = 120, in whatever unit TENECommMgr uses for this
                    // argument.
                    result = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, TIME_OUT * 12);
                    // A failed or timed-out batch stamps its return code as the fault of output 0
                    // on every operation in the batch, so each row carries the failure.
                    if (0 != result.retCode) {// 超时或设备返回值非0时
                        int size = secendOperationList.size();
                        for (int i = 0; i < size; i++) {
                            ((Operation) secendOperationList.get(i)).getOutput(0).getFault(0).setCode(
                                    result.retCode + "");
                        }
                    }
                    // The result list is the first query followed by the second batch, in the
                    // order they were sent.
                    operationList.clear();
                    operationList.addAll(firstOperationList);
                    operationList.addAll(secendOperationList);
                }
            }
        }

        // Only the first send's code is returned; the second batch's outcome travels in the
        // stamped fault codes.
        return retCode;
    }

    /**
     * An empty or null list still gives a successful, empty outputData instead of a conversion
     * call.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // NeId命令返回的错误码处理,根据命令返回的操作对象长度是否为零进行判读结果集是否需要丢弃
        if (null == operationList || operationList.isEmpty()) {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else {
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        }
    }

    /**
     * 数据库查询，错误码返回38662的情况说明ldp服务未配置或者已删除等，直接返回，错误码转化成0
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();

        // 查询ldp服务未启动错误码
        errorList.add(Integer.valueOf(38662));
        // Both codes go into the same list, which is passed on as the filter list.
        errorList.add(Integer.valueOf(42154));

        return errorList;
    }

}
