/*
 * Builds operations that set a performance threshold and returns them from getOperation, without
 * running a whole request itself. Each input row holding higValue yields one NSCMD_PER_SET_TR_SDH
 * operation. setQXData fills it from that row's peid, period and objType, converts the high
 * threshold from a decimal string and fixes the low threshold at zero.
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
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * ASON设置性能监控阈值。
 */
public class TESetCPPfmThr extends TEAsonCPWriteLogBean {

    /**
     * Rows without higValue are skipped, and a failure stops the loop and returns the operations
     * built so far, for example only row 0 when row 1 throws. setQXData reads rows through the
     * inputData field, so that field must hold the same input passed here.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        int modifiedRecordNum = inputData.getBussinessParams().getRowParamsCount();
        ArrayList operList = new ArrayList<>();
        // 设置QX接口数据
        try {
            for (int i = 0; i < modifiedRecordNum; i++) {
                RowParams currentRowParam = inputData.getBussinessParams().getRowParams(i);
                // 获取修改的阈值
                Param hightParam = currentRowParam.getParam("higValue");
                if (hightParam != null) {
                    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_SET_TR_SDH");
                    Operation operation = setQXData(oper, i);
                    operList.add(operation);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TESetCPPfmThr.getOperation() fail!", e);
        }
        return operList;
    }

    /**
     * 设置QX接口数据
     *
     * @param oper  Operation对象
     * @param index 记录行号
     * @return Operation对象
     */
    private Operation setQXData(Operation oper, int index) {
        // 获取修改的行参数
        RowParams currentRowParam = inputData.getBussinessParams().getRowParams(index);
        // peid is parsed as an int and written back as text, so a value such as 007 becomes 7, and
        // a non-numeric value throws and ends the loop in getOperation. This method reads period,
        // not peroid.
        int peId = Integer.parseInt(currentRowParam.getParam("peid").getValue());
        String period = currentRowParam.getParam("period").getValue();
        String objType = currentRowParam.getParam("objType").getValue();

        // 获取输入参数
        Input input = oper.getInput();

        // 设置QX指定的对象ID
        Part part = input.getPart("peid");
        part.setValue(peId + "");

        // 设置QX指定的时间周期
        part = input.getPart("period");
        part.setValue(period);

        // 设置QX指定的预留参数
        part = input.getPart("reserve");
        part.setValue("255");

        // 设置QX指定的子对象
        part = input.getPart("objtype");
        part.setValue(objType);
        TEAsonPerformanceStartegy str = TEAsonPerformanceStrategyFactory.getQueryStrategy(objType);
        str.performBusiness(inputData, input);

        if ("NSCMD_PER_SET_TR_SDH".equals(oper.getName())) {
            // 设置QX指定的高阈值（十六进制），低阈值固定为0
            String hight = currentRowParam.getParam("higValue").getValue();
            part = input.getPart("hValue");
            // higValue is parsed as a decimal long, turned into bytes and then into a hex string;
            // a value that is not a whole number throws NumberFormatException.
            part.setValue(IOStreamConvertor.hexChangToString(IOStreamConvertor.long2Bytes(Long.valueOf(hight))));
            part = input.getPart("lValue");
            // The low threshold is always sixteen zero characters.
            part.setValue("0000000000000000");
        }
        return (Operation) oper.clone();
    }
}
