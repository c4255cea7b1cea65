/*
 * Resets historical performance data on a network element. performBussinessProcess turns each
 * input row into a ResetHisData action for the PM feature and queues all of them in one action
 * context. It runs them in a single moSrv.execute() call. It then sets the return value and writes
 * the operation log. The task name is fixed, and the instance name and type come from the first
 * input row for every action.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.hispfm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorParser;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.StatisticsTask;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.TaskCustomizeInstance;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStartegy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStrategyFactory;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.ResetHisData;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.List;

/**
 * 重置历史性能数据.
 */
public class TEVRPSetHisPerf extends TEAsonCPWriteLogBean {
    /**
     * mo集合
     */
    protected List<StatisticsTask> mos = new ArrayList<StatisticsTask>();

    Context context = new Context();

    /**
     * Applied as the final task name in translateToMo, after the literal set earlier in that
     * method.
     */
    String taskName = "sdh_24hour_default";

    /**
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     * @see com.huawei.nglct.common.functions.IFunc#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface 需要设置的数据, com.huawei.nglct.common.datainterface.Datainterface 原来的数据,
     * java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
        // The number of input rows decides how many reset actions are queued; zero rows still
        // execute an empty action job. A VMFException from execute is logged, and processing
        // continues. Any other exception sets error message 2 but returns null, so the caller
        // never sees that message.
        try {
            // Init member fields.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.memeryData = memeryData;
            outputData = new Datainterface();
            this.operationList = new ArrayList();

            int modifiedRecordNum = inputData.getBussinessParams().getRowParamsCount();

            IMOService moSrv = new DefaultMOService();

            prepareMoService(modifiedRecordNum, moSrv);
            // Execute MO service.
            try {
                TELogFactory.getNormalLogger().info("moSrv execute begin...");
                moSrv.execute();
                TELogFactory.getNormalLogger().info("moSrv execute end...");
            } catch (VMFException e) {
                TELogFactory.getNormalLogger().error(e.getErrorMessage(), e);
                TELogFactory.getNormalLogger().error("performBussinessProcess fail!execute error ... ");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }

            // Construct the return value.
            composeOutputData();

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return null;
        }

        return outputData;
    }

    /**
     * 准备Mo服务
     *
     * @param changeRows
     * @param moSrv
     */
    private void prepareMoService(int changeRows, IMOService moSrv) {
        // 创建MO集合
        List<ResetHisData> mos = new ArrayList<ResetHisData>(changeRows);
        // 将changeRow的数据转换为ResetHisData
        for (int i = 0; i < changeRows; i++) {
            // Rows are translated in input order. The local list, not the mos field, is what gets
            // queued.
            mos.add(translateToMo(i));
        }
        // 创建MO服务上下文
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neid);

        for (ResetHisData mo : mos) {
            // 往服务上下文中添加对象
            actionContext.addAction(FeatureName.PM, mo);
        }
        // 设置该服务上下文
        moSrv.addActionJob(actionContext);

    }

    /**
     * 将选中行数据转换为MO
     *
     * @param selectRow 选中行
     * @return
     */
    private ResetHisData translateToMo(int selectRow) {
        // Only peid is read from the selected row. The instance name and type come from row 0 for
        // every row, so all actions share them.
        ResetHisData mo = new ResetHisData();
        RowParams currentRowParam = inputData.getBussinessParams().getRowParams(selectRow);
        Param peidParam = currentRowParam.getParam("peid");
        mo.setTaskName("sdh_24hour_default");

        // 返回实例名称 对应于instanceName
        //返回实例类型 对应于instanceTypeName

        mo.setDevID(neid);

        String instanceTypeName = "";
        String instanceName = "";

        // If reading row 0 throws, the error is logged, and the name and type keep whatever was
        // set so far, possibly "".
        try {
            String instanceTypeNameAnd =
                    inputData.getBussinessParams().getRowParams(0).getParam("textParam").getValue();
            String objAnd = inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();

            instanceName = instanceTypeNameAnd;
            // After trimming, "62" or "10" gives per_cc and "7" or "64" gives ason_node. Any other
            // code, including "11", falls through to ason_service via the empty check below.
            if (objAnd.trim().equals("62")
                    || objAnd.trim().equals("10")) {
                instanceTypeName = "per_cc";

            }
            if (objAnd.trim().equals("7") || objAnd.trim().equals("64")) {

                instanceTypeName = "ason_node";
            }
            if (instanceTypeName.trim().isEmpty()) {
                instanceTypeName = "ason_service";
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEVRPSetCPPfmMoni.composeConfMos() fail!", e);
        }

        mo.setInstanceTypeName(instanceTypeName);
        mo.setInstanceName(instanceName);

        String indicatorName = "";
        // A missing peid, a non-numeric value or an unknown event makes this throw. The error is
        // only logged, and the mo is still returned.
        try {
            indicatorName =
                    IndicatorParser.getSdhEventByIDAson(Integer.parseInt(peidParam.getValue()))
                            .getInidcatorshortenedName();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEVRPSetCPPfmMoni.composeConfMos() fail!", e);
        }

        mo.setTaskName(taskName);

        return mo;
    }

    /**
     * 取得输入数据第一行的textParam值作为实例名称.
     *
     * @return 实例名称
     */
    public String getInstanceName() {
        return (this.inputData.getBussinessParams().getRowParams(0).getParam("textParam")).getValue();
    }

    /**
     * 构造返回值.
     */
    protected void composeOutputData() {
        // Only the error message is set; no rows are added to the output.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * 将TaskCustomInstance对象转换为propertyNames集合.
     *
     * @param taskCustome 配置信息
     */
    private List<String> getPropertyNames(TaskCustomizeInstance taskCustome) {
        // Adds a name only for each non-null property, always in the order highClearValue,
        // highTrValue, detectMode, monitorState. An all-null config gives an empty list.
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
     * 添加QX操作数据库.
     *
     * @param oper Operation
     * @param index int
     * @return oper Operation
     */
    private Operation setQXData(Operation oper, int index) {
        // Fills peid, period, reserve 255 and objtype from the row at index. It then lets the
        // strategy chosen for objType write its own fields, and finally sets enable from the row's
        // flags. A missing param in the row throws.
        RowParams currentRowParam = inputData.getBussinessParams().getRowParams(index);

        // 1.peid 指标id
        String peId = currentRowParam.getParam("peid").getValue();
        // 2.period 监控周期=监测方式
        String period = currentRowParam.getParam("peroid").getValue();

        // 对象类型
        String objType = currentRowParam.getParam("objType").getValue();

        Input input = oper.getInput();
        Part part;
        part = input.getPart("peid");
        part.setValue(peId);

        part = input.getPart("period");
        part.setValue(period);

        part = input.getPart("reserve");
        part.setValue("255");

        part = input.getPart("objtype");
        part.setValue(objType);

        TEAsonPerformanceStartegy str =
                TEAsonPerformanceStrategyFactory.getQueryStrategy(objType);

        str.performBusiness(inputData, input);

        String moniStatus = currentRowParam.getParam("moniStatus").getValue();

        part = input.getPart("enable");
        part.setValue(moniStatus);

        String report_24h = currentRowParam.getParam("report_24h").getValue();

        part = input.getPart("enable");
        part.setValue(report_24h);

        // The caller receives a clone of the filled operation rather than oper itself.
        oper = (Operation) oper.clone();
        return oper;
    }

    /**
     * 在内存数据中查找与给定行peid相同的行.
     *
     * @param rowParam RowParams
     * @return 找到的行，找不到时为null
     */
    private RowParams getMemoryRowParams(RowParams rowParam) {
        // A linear scan that returns the first memory row whose peid Param is equal to the given
        // row's peid Param, as judged by Param.equals. It returns null when no row matches.
        for (RowParams rowParam1 : memeryData.getBussinessParams().getRowParams()) {
            if (rowParam1.getParam("peid").equals(rowParam.getParam("peid"))) {
                return rowParam1;
            }
        }
        return null;
    }

}
