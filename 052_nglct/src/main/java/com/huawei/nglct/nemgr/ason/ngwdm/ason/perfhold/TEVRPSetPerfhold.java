/*
 * Applies threshold settings by turning the first changeRow input rows into StatisticsTask objects
 * in the inherited mos list, then reporting success code 0. For each row, composeConfMos picks an
 * instance type from the objType code and resolves the indicator short name from the numeric peid.
 * It then wraps one TaskCustomizeInstance carrying the high trigger value in the task. If reading
 * objType or resolving the indicator fails, the error is logged and the value is left as an empty
 * string. A non-numeric higValue instead ends the method with an exception.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.perfhold;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorParser;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.StatisticsTask;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.TEVRPSetPFMBaseBean;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.TaskCustomizeInstance;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStartegy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStrategyFactory;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 性能门限的设置业务
 *
 */
public class TEVRPSetPerfhold extends TEVRPSetPFMBaseBean {
    /**
     * 设置成功的返回信息
     */
    @Override
    protected void composeOutputData() {
        // Sets only the message for code 0; no per-row output is written.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * getPropertyNames
     *
     * @param taskCustome
     *            taskCustome
     * @return List
     */
    private List<String> getPropertyNames(TaskCustomizeInstance taskCustome) {
        List<String> propertyNames = new ArrayList<String>();
        if (taskCustome.getHighClearValue() != null) {
            propertyNames.add("highClearValue");
        }
        if (taskCustome.getHighTrValue() != null) {
            propertyNames.add("highTrValue");
        }
        if (taskCustome.getDetectMode() != null) {
            propertyNames.add("detectMode");
        }
        if (taskCustome.getMonitorState() != null) {
            propertyNames.add("monitorState");
        }
        return propertyNames;
    }

    private Operation setQXData(Operation oper, int index) {
        RowParams currentRowParam = inputData.getBussinessParams().getRowParams(index);
        String peId = currentRowParam.getParam("peid").getValue();
        String period = currentRowParam.getParam("peroid").getValue();
        String objType = currentRowParam.getParam("objType").getValue();
        Input input = oper.getInput();
        Part part = input.getPart("peid");
        part.setValue(peId);
        part = input.getPart("period");
        part.setValue(period);
        part = input.getPart("reserve");
        part.setValue("255");
        part = input.getPart("objtype");
        part.setValue(objType);
        TEAsonPerformanceStartegy strategy = TEAsonPerformanceStrategyFactory.getQueryStrategy(objType);
        strategy.performBusiness(inputData, input);
        String moniStatus = currentRowParam.getParam("moniStatus").getValue();
        part = input.getPart("enable");
        part.setValue(moniStatus);
        String report_24h = currentRowParam.getParam("report_24h").getValue();
        part = input.getPart("enable");
        part.setValue(report_24h);
        return (Operation) oper.clone();
    }

    /**
     * getMemoryRowParams
     *
     * @param rowParam
     *            rowParam
     * @return RowParams
     */
    private RowParams getMemoryRowParams(RowParams rowParam) {
        // 从memoryData中将peid相同的row取出
        List<RowParams> rowParamss = memeryData.getBussinessParams().getRowParamList();
        RowParams memoryRowParam = null;
        for (RowParams preRowParams : rowParamss) {
            if (preRowParams.getParam("peid").equals(rowParam.getParam("peid"))) {
                memoryRowParam = preRowParams;
                break;
            }
        }
        return memoryRowParam;
    }

    /**
     * composeConfMos
     *
     * @param changeRow
     *            changeRow
     */
    @Override
    protected void composeConfMos(int changeRow) {
        // This is the same fixed task name as TEVRPQueryPerfhold.buildConfPersInfo, so the set
        // targets the task the query reads.
        String tid = "sdh_24hour_default";
        // Rows 0 to changeRow−1 are processed, so changeRow must not exceed the number of input
        // rows. For example, changeRow 2 builds two tasks, each with one instance.
        for (int i = 0; i < changeRow; i++) {
            RowParams currentRowParam = inputData.getBussinessParams().getRowParams(i);
            Param peidParam = currentRowParam.getParam("peid");
            StatisticsTask mo = new StatisticsTask();
            mo.setTaskName(tid);
            mo.setDevID(neid);
            // Both stay empty if reading objType or textParam throws. The exception is logged, and
            // the instance is still added with these empty values.
            String instanceTypeName = "";
            String instanceName = "";
            TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
            try {
                String objType = currentRowParam.getParam("objType").getValue();
                instanceName = currentRowParam.getParam("textParam").getValue();
                // Codes are compared after trim, so " 62 " matches. "10" or "62" gives per_cc, and
                // "7" or "64" gives ason_node.
                if (objType.trim().equals("10")
                    || objType.trim().equals("62")) {
                    instanceTypeName = "per_cc";
                }
                if (objType.trim().equals("7") || objType.trim().equals("64")) {
                    instanceTypeName = "ason_node";
                }
                // Any other code, such as "68" or "8", falls back to ason_service. Because the two
                // checks above cannot both match, exactly one type is chosen.
                if (instanceTypeName.trim().isEmpty()) {
                    instanceTypeName = "ason_service";
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEVRPSetPerfhold.composeConfMos() fail!", e);
            }
            taskCustomizeInstance.setDevID(neid);
            taskCustomizeInstance.setInstanceTypeName(instanceTypeName);
            taskCustomizeInstance.setInstanceName(instanceName);
            String indicatorName = "";
            try {
                // peid must parse as an int and resolve to an SDH event. A non-numeric peid, or
                // any exception during the lookup, is logged and leaves the indicator name empty.
                indicatorName =
                    IndicatorParser.getSdhEventByIDAson(Integer.parseInt(peidParam.getValue())).getInidcatorshortenedName();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEVRPSetPerfhold.composeConfMos() fail!", e);
            }
            // This parse is not inside a try block. A non-numeric higValue throws out of
            // composeConfMos, and the rows after it are not built.
            taskCustomizeInstance.setHighTrValue(Long.parseLong(currentRowParam.getParam("higValue").getValue()));
            taskCustomizeInstance.setIndicatorName(indicatorName);
            Collection<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
            taskCustomizeInstances.add(taskCustomizeInstance);
            // Each task receives a one-element collection, so every row maps to exactly one
            // customized instance.
            mo.addTaskCustomizeInstance(taskCustomizeInstances);
            mos.add(mo);
        }
    }
}
