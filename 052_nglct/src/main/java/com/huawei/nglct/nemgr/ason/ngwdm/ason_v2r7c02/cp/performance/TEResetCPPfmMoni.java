/*
 * Clears stored performance monitoring values on a network element, building one operation per
 * input row from the command name given to performCPPfmBussiness. performBussinessProcess passes
 * the current-data clear command, and TEResetHisCPPfmMoni reuses the same flow with the
 * history-data command. setQXData fills each operation from that row's peid, peroid and objType,
 * and the operations are then sent as one batch. A zero result leads to handleMessage and any
 * other result to an error message, and the operation log is written when required.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStartegy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStrategyFactory;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * ASON复位当前性能监控值；
 */
public class TEResetCPPfmMoni extends TEAsonCPWriteLogBean {

    /**
     * ******************************************
     * <p>
     * 业务处理主方法
     *
     * @param neid 网元ID
     * @param subFunc 子功能陈述对象
     * @param inputData 输入数据{@link Datainterface}
     * @param memeryData 内存参数{@link Datainterface}
     * @param user 操作用户账户
     * @param ipAddress 操作用户IP地址
     * @return 返回输出数据{@link Datainterface}
     * <p>
     * ******************************************
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {

        return performCPPfmBussiness(neid, subFunc, inputData, user, ipAddress, "NSCMD_PER_CLEAR_CURDATA_NEW");
    }

    /**
     * ASON复位性能监控值（当前或历史）；
     *
     * @param neid          网元ID
     * @param subFunc       子功能
     * @param inputData     输入参数
     * @param user          操作用户
     * @param ipAddress     操作IP地址
     * @param name          操作名称
     * @return 返回输出参数
     */
    protected Datainterface performCPPfmBussiness(int neid, SubFunc subFunc, Datainterface inputData,
                                                  String user, String ipAddress, String name) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            operationList = new ArrayList<Operation>();

            // 修改的记录行数
            int modifiedRecordNum = inputData.getBussinessParams().getRowParamsCount();

            // 设置QX接口数据
            try {
                // The catch sits outside the loop, so a failure on one row keeps the operations
                // already built: with three rows and row 1 failing, only row 0 is sent.
                for (int i = 0; i < modifiedRecordNum; i++) {
                    Operation oper = TECreateObjectFactory.getOperation(neid, name);
                    Operation operation = setQXData(oper, i);
                    operationList.add(operation);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEResetCPPfmMoni.performBussinessProcess() fail!", e);
            }

            // 如果QX接口数据未获取到，直接返回
            if (null == operationList || operationList.size() == 0) {
                // With no input rows, or a failure on the first row, the list is empty and error
                // code 0 is returned without sending.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // 调用QX接口
            int result = this.sendMessage(neid);
            if (result == 0) {
                this.handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // 记录操作日志
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // An unexpected exception returns null instead of outputData.
            return null;
        }
        return outputData;
    }


    /**
     * 设置QX接口数据
     *
     * @param oper Operation对象
     * @param index 记录行号
     * @return Operation对象的副本
     */
    private Operation setQXData(Operation oper, int index) {
        // 获取修改的行参数
        RowParams currentRowParam = inputData.getBussinessParams().getRowParams(index);
        // The peid, peroid and objType parameters must each be present in the row; the row value
        // named peroid is written to the part named period.
        String peId = currentRowParam.getParam("peid").getValue();
        String period = currentRowParam.getParam("peroid").getValue();
        String objType = currentRowParam.getParam("objType").getValue();

        // 获取输入参数
        Input input = oper.getInput();

        // 设置QX指定的对象ID
        Part part = input.getPart("peid");
        part.setValue(peId);

        // 设置QX指定的时间周期
        part = input.getPart("period");
        part.setValue(period);

        // 设置QX指定的预留参数
        part = input.getPart("reserve");
        // The reserve part is always set to 255, whatever the input holds.
        part.setValue("255");

        // 设置QX指定的子对象
        part = input.getPart("objtype");
        part.setValue(objType);
        // The strategy is picked by objType and is handed both the whole input data and this
        // operation's input, after the fixed parts above are filled.
        TEAsonPerformanceStartegy str = TEAsonPerformanceStrategyFactory.getQueryStrategy(objType);
        str.performBusiness(inputData, input);
        // A clone of the filled operation is returned and added to the list by the caller.
        return (Operation) oper.clone();

    }



}
