/*
 * Queries performance thresholds for the ASON control plane by sending one NSCMD_PER_GET_TR_SDH
 * operation, filled by the inherited setQXData. performBussinessProcess stores the request in
 * inherited fields and sends the operation. A zero result passes the list to handleMessage, and
 * any other result becomes the error message. The four-argument handleMessage override first runs
 * translateParams, which adds renamed copies of reply parts and takes textParam from the first
 * input row, and then hands on to the parent.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询ASON性能阈值
 */
public class TEQueryCPPfmThr extends com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance.TEQueryCPPfmThr {

    /**
     * ******************************************
     * <p>
     * 业务处理主方法
     *
     * @param neid        网元ID
     * @param subFunc     子功能ID
     * @param inputData   输入数据
     * @param memeryData  内存数据
     * @param user        操作用户
     * @param ipAddress   操作用户IP地址
     * @return 返回输出数据
     * <p>
     * ******************************************
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {

        // The fields are set before anything else because translateParams later reads inputData
        // from the instance rather than from a parameter.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            operationList = new ArrayList<Operation>();
            // 设置QX接口数据
            try {
                // A failure while building the operation is only logged; the list then stays empty
                // and the check below returns an error instead of sending.
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_GET_TR_SDH");
                Operation operation = setQXData(oper);
                operationList.add(operation);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEQueryCPPfmThr.performBussinessProcess() fail!", e);
            }
            // 如果QX接口数据未获取到，直接返回
            if (null == operationList || operationList.size() == 0) {
                // Error code 0 is looked up for the empty case, so the caller gets an output
                // object carrying a message.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // 调用QX接口
            int result = this.sendMessage(neid);
            // Only a zero result counts as success; any other value is turned into the error
            // message and the reply is not handled.
            if (result == 0) {
                this.handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // 记录操作日志
            if (isNeedOperationlog()) {
                // The operation log is written after both outcomes, so a failed send is logged
                // with its error message already set.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any unexpected exception yields null rather than an output object, so callers must
            // handle a null return.
            return null;
        }
        return outputData;
    }

    /**
     * 构建返回数据包括处理参数异常情况。
     * @param neid 网元ID
     * @param operationList 操作队列
     * @param subfunc 子功能ID
     * @param filterErrorCodeList 错误代码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Translation runs first, so the added parts are already in place when the parent
        // processes the list.
        translateParams(operationList);
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    /**
     * 转换参数
     * @param operationList 操作队列
     */
    private void translateParams(ArrayList operationList) {
        // A null list is ignored, and an empty list adds nothing.
        if (operationList == null) {
            return;
        }
        for (int i = 0; i < operationList.size(); i++) {
            Operation oper = (Operation) operationList.get(i);
            Output[] outputArray = oper.getOutput();
            for (int j = 0; j < outputArray.length; j++) {
                // Each reply part that is found is copied under a new name: hValue to higValue,
                // lValue to lowValue, objtype to objType and paralen to textLen. Absent parts are
                // skipped.
                Part hightPart = outputArray[j].getPart("hValue");
                Part lowPart = outputArray[j].getPart("lValue");
                Part objtypePart = outputArray[j].getPart("objtype");
                Part paralenPart = outputArray[j].getPart("paralen");
                Part objparaPart = outputArray[j].getPart("objpara");

                if (hightPart != null) {
                    Part objHightPart = new Part();
                    objHightPart.setName("higValue");
                    objHightPart.setValue(hightPart.getValue());
                    outputArray[j].addPart(objHightPart);
                }

                if (lowPart != null) {
                    Part objLowPart = new Part();
                    objLowPart.setName("lowValue");
                    objLowPart.setValue(lowPart.getValue());
                    outputArray[j].addPart(objLowPart);
                }

                if (objtypePart != null) {
                    String objtypeValue = objtypePart.getValue();
                    Part objTypePart = new Part();
                    objTypePart.setName("objType");
                    objTypePart.setValue(objtypeValue);
                    outputArray[j].addPart(objTypePart);
                }
                if (paralenPart != null) {
                    String objtypeValue = paralenPart.getValue();
                    Part textLenParr = new Part();
                    textLenParr.setName("textLen");
                    textLenParr.setValue(objtypeValue);
                    outputArray[j].addPart(textLenParr);
                }
                if (objparaPart != null) {
                    Part textParamPart = new Part();
                    textParamPart.setName("textParam");
                    // The objpara part only triggers this step; the textParam value comes from the
                    // textParam parameter of input row 0, so a reply with objpara needs that row
                    // and parameter to be present.
                    textParamPart.setValue(inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue());
                    outputArray[j].addPart(textParamPart);
                }
            }
        }
    }
}
