/*
 * Sets the performance monitoring state and 24-hour reporting for control-plane objects, producing
 * one or two operations per input row. In each row, a moniStatus parameter adds an
 * NSCMD_PER_SET_MONSTATE_SDH operation and a report_24h parameter adds an NSCMD_PER_SET_REPORT_SDH
 * operation, both filled by setQXData from that same row. The list is sent as one batch. A zero
 * result leads to handleMessage and any other result to an error message, and the operation log
 * follows when required.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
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
 * 设置ASON性能监控参数（监控状态、24小时上报）
 */
public class TESetCPPfmMoni extends TEAsonCPWriteLogBean {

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

        // The fields are assigned first because setQXData reads rows through the inputData field.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = new ArrayList<Operation>();

            // 修改的记录行数
            int modifiedRecordNum = inputData.getBussinessParams().getRowParamsCount();

            // 设置QX接口数据
            try {
                // Operations are added row by row, state before report: with row 0 holding both
                // parameters and row 1 only report_24h, the list is monstate 0, report 0, report
                // 1.
                for (int i = 0; i < modifiedRecordNum; i++) {
                    RowParams currentRowParam = inputData.getBussinessParams().getRowParams(i);
                    // 获取修改的参数
                    Param moniStatusParam = currentRowParam.getParam("moniStatus");
                    Param report_24hParam = currentRowParam.getParam("report_24h");
                    // 如果监控状态有修改,则设置相关信息
                    if (moniStatusParam != null) {
                        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_SET_MONSTATE_SDH");
                        Operation operation = setQXData(oper, i);
                        operationList.add(operation);
                    }
                    if (report_24hParam != null) {
                        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_SET_REPORT_SDH");
                        Operation operation = setQXData(oper, i);
                        operationList.add(operation);
                    }
                }
            } catch (Exception e) {
                // Operations built before a failure stay in the list and are still sent.
                TELogFactory.getNormalLogger().error("TESetCPPfmMoni.performBussinessProcess() fail!", e);
            }
            // 如果QX接口数据未获取到，直接返回
            if (null == operationList || operationList.size() == 0) {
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
            // Any unexpected exception returns null instead of outputData.
            return null;
        }
        return outputData;
    }

    /**
     * 设置QX接口数据
     *
     * @param oper Operation对象
     * @param index 记录行号
     * @return Operation对象
     */
    private Operation setQXData(Operation oper, int index) {
        // 获取修改的行参数
        RowParams currentRowParam = inputData.getBussinessParams().getRowParams(index);
        // The peid, peroid and objType parameters must be present in every row that reaches this
        // method; peroid feeds the part named period.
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
        part.setValue("255");
        // 设置QX指定的子对象
        part = input.getPart("objtype");
        part.setValue(objType);
        // The objType strategy runs before the enable part is set, so the enable value below is
        // written after it.
        TEAsonPerformanceStartegy str = TEAsonPerformanceStrategyFactory.getQueryStrategy(objType);
        str.performBusiness(inputData, input);

        // Both commands use a part named enable; the operation's name decides which row parameter
        // fills it, and an operation of any other name leaves enable unchanged.
        if ("NSCMD_PER_SET_MONSTATE_SDH".equals(oper.getName())) {
            // 设置QX指定的功能监控使能状态
            String moniStatus = currentRowParam.getParam("moniStatus").getValue();
            part = input.getPart("enable");
            part.setValue(moniStatus);
        }
        if ("NSCMD_PER_SET_REPORT_SDH".equals(oper.getName())) {
            // 设置QX指定的24小时上报使能状态
            String report_24h = currentRowParam.getParam("report_24h").getValue();
            part = input.getPart("enable");
            part.setValue(report_24h);
        }

        // A clone of the filled operation is returned.
        return (Operation) oper.clone();
    }
}
