/*
 * Writes monitoring settings for control-plane performance events back to the device. For each
 * changed input row, composeConfMos builds a StatisticsTask on sdh_24hour_default with one
 * TaskCustomizeInstance, reversing the codes produced by TEVRPQueryCPPfmMoni: moniStatus 0 becomes
 * Disable and report_24h 0 becomes none. setQXData fills a command's input from one row and
 * applies a strategy chosen by objType. getMemoryRowParams finds the stored row for a peid, and
 * composeOutputData reports code 0.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.monistatus;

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

public class TEVRPSetCPPfmMoni extends TEVRPSetPFMBaseBean {

    @Override
    protected void composeOutputData() {
        // 是否直接设置返回码就好
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * Lists, in a fixed order, the names of the customized fields that are non-null; an instance
     * with none set gives an empty list.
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

    /**
     * Copies peid, peroid and objType from the row at index into the command input and fixes
     * reserve at 255. It then lets the strategy for that objType add to the input using the whole
     * inputData, and returns oper.clone().
     */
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

        // 获取下发值
        String moniStatus = currentRowParam.getParam("moniStatus").getValue();
        part = input.getPart("enable");
        part.setValue(moniStatus);

        String report_24h = currentRowParam.getParam("report_24h").getValue();
        part = input.getPart("enable");
        part.setValue(report_24h);

        return (Operation)oper.clone();
    }

    /**
     * Returns the first memeryData row whose peid Param equals the given row's peid Param by
     * Param.equals, or null when none does.
     */
    private RowParams getMemoryRowParams(RowParams rowParam) {
        RowParams[] rowParams = memeryData.getBussinessParams().getRowParams();
        for (RowParams rowParam1 : rowParams) {
            if (rowParam1.getParam("peid").equals(
                rowParam.getParam("peid"))) {
                return rowParam1;
            }
        }
        return null;
    }

    /**
     * Handles only the first changeRow input rows, so a changeRow of 0 adds nothing to mos.
     */
    @Override
    protected void composeConfMos(int changeRow) {
        for (int i = 0; i < changeRow; i++) {
            RowParams currentRowParam = inputData.getBussinessParams().getRowParams(i);

            // 监视使能
            Param moniStatusParam = currentRowParam.getParam("moniStatus");
            // 面板24小时
            Param report_24hParam = currentRowParam.getParam("report_24h");
            // 性能事件ID
            Param peidParam = currentRowParam.getParam("peid");

            StatisticsTask mo = new StatisticsTask();
            mo.setTaskName("sdh_24hour_default");
            mo.setDevID(neid);
            String instanceTypeName = "";
            String instanceName = "";
            TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();

            // textParam is "<instance name>--<object type>"
            try {
                // textParam is taken from the first input row. If it is missing or has no "--",
                // the error is logged and the name or type already set is kept; for example, a
                // textParam with no "--" keeps the instance name but leaves the type empty.
                instanceName = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue().split("--")[0];
                String objAnd = inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue().split("--")[1];
                // "10" or "62" gives per_cc and "7" or "64" gives ason_node. Any other code, for
                // example "8", falls through to ason_service below.
                if (objAnd.trim().equals(TEVRPQueryCPPfmMoni.ASONSDH_Control_Channel_OBJ)
                    || objAnd.trim().equals(TEVRPQueryCPPfmMoni.ASONWDM_Control_Channel_OBJ)) {
                    instanceTypeName = "per_cc";
                }
                if ((objAnd.trim().equals(TEVRPQueryCPPfmMoni.ASONSDH_NODE))
                    || (objAnd.trim().equals(TEVRPQueryCPPfmMoni.ASONWDM_Node_OBJ))) {
                    instanceTypeName = "ason_node";
                }

                if (instanceTypeName.trim().isEmpty()) {
                    instanceTypeName = "ason_service";
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEVRPSetCPPfmMoni.composeConfMos() fail!", e);
            }

            taskCustomizeInstance.setDevID(neid);
            taskCustomizeInstance.setInstanceTypeName(instanceTypeName);
            taskCustomizeInstance.setInstanceName(instanceName);

            String indicatorName = "";
            try {
                // The row's peid is parsed and looked up as an indicator. A non-numeric peid or a
                // failed lookup is logged and leaves the indicator name empty.
                indicatorName =
                    IndicatorParser.getSdhEventByIDAson(Integer.parseInt(peidParam.getValue())).getInidcatorshortenedName();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEVRPSetCPPfmMoni.composeConfMos() fail!", e);
            }

            taskCustomizeInstance.setIndicatorName(indicatorName);

            // A missing value leaves the monitor state null. Otherwise only "0" maps to Disable,
            // and any other value, for example "1", maps to Enable.
            if (moniStatusParam != null && moniStatusParam.getValue() != null) {
                taskCustomizeInstance.setMonitorState(moniStatusParam.getValue().trim().equals("0") ? "Disable" : "Enable");
            }

            if (report_24hParam != null && report_24hParam.getValue() != null) {
                // The same rule applies here: "0" maps to none and any other value maps to
                // triggerorclear.
                taskCustomizeInstance.setDetectMode(report_24hParam.getValue().trim().equals("0") ? "none"
                    : "triggerorclear");
            }

            Collection<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
            taskCustomizeInstances.add(taskCustomizeInstance);
            mo.addTaskCustomizeInstance(taskCustomizeInstances);
            mos.add(mo);
        }
    }
}
