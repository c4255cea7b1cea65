/*
 * Answers a query for one ASON service's performance threshold by sending a single
 * NSCMD_PER_GET_TR_SDH operation and turning the returned instance results into output rows. The
 * three overrides supply what TEVRPQueryPFMBaseBean needs. buildConfPersInfo names the one task
 * and instance to query, buildOperList queues the device operation, and constructNode converts
 * each PfmInstanceInfo into a row of named parameters. A result becomes a row only if its
 * indicator resolves to event 14913 and the event lookup succeeds. Every row carries object type
 * 68 and fixed limits, and the reply ends with error code 0.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.perfhold;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorParser;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PfmInstanceInfo;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.TEVRPQueryPFMBaseBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * TEVRPQueryPerfhold性能门限的查询业务
 *
 */
public class TEVRPQueryPerfhold extends TEVRPQueryPFMBaseBean {

    private String currentCmd = "";
    /**
     * WDM object codes. TEVRPSetPerfhold.composeConfMos maps "62" to per_cc and "64" to ason_node;
     * any other code, "68" included, falls back to ason_service there.
     */
    public static final String ASONWDM_Node_OBJ = "64"; /* 自动交换光学节点 */
    public static final String ASONWDM_Control_Channel_OBJ = "62"; /* 控制通道 */
    public static final String ASONWDM_Service_OBJ = "68"; /* ASON ODUk 服务 */

    /**
     * SDH object codes. In composeConfMos "10" is treated like "62" (per_cc) and "7" like "64"
     * (ason_node).
     */
    public static final String ASONSDH_CP_SERVICE = "8"; /* ASONSDH CP SERVICE */
    public static final String ASONSDH_SP_TEL = "11"; /* ASONSDH SP SERVICE */
    public static final String ASONSDH_NODE = "7"; /* 自动交换光学节点 */
    public static final String ASONSDH_Control_Channel_OBJ = "10"; /* 控制通道 */

    /**
     * The only event ID that constructNode reports; results for every other indicator are dropped.
     */
    public static final int SER_RER_FAIL_EVENT = 14913;


    /**
     * buildConfPersInfo
     *
     * @param tasks
     *            tasks
     * @param mos
     *            mos
     */
    @Override
    protected void buildConfPersInfo(List<String> tasks, List<PfmInstanceInfo> mos) {
        // The same fixed task name is used by TEVRPSetPerfhold.composeConfMos, so query and set
        // address the same 24-hour task.
        String taskName = "sdh_24hour_default";
        tasks.add(taskName);
        PfmInstanceInfo info = new PfmInstanceInfo();
        // The instance name comes from the inherited getInstanceName(), and neid is used both as
        // the neid field and as the device ID.
        String id = super.getInstanceName();
        info.neid = neid;
        info.setDevID(neid);
        info.setTaskName(taskName);
        info.setInstanceName(id);
        info.setInstanceTypeName("ason_service");
        // The period is derived from the task name, so changing taskName also changes the period.
        info.setPeriod(PerformanceConst.getPeriodByTaskName(info.getTaskName()));
        info.setInstanceInfoType("monitorstate");
        // Both lists are appended to, not replaced: each call adds exactly one task name and one
        // instance info.
        mos.add(info);
    }

    /**
     * constructNode
     *
     * @param listTempResult
     *            listTempResult
     */
    @Override
    protected void constructNode(List<PfmInstanceInfo> listTempResult) {
        // A result must pass three filters to yield a row. An indicator must be found for its type
        // and name, its real ID must equal SER_RER_FAIL_EVENT, and the event lookup for that ID on
        // this NE must return non-null.
        for (PfmInstanceInfo infos : listTempResult) {
            String insType = infos.getInstanceTypeName();
            String idiName = infos.getIndicatorName();
            // If this returns null, event stays null and the result is skipped at the null check
            // below.
            IndicatorData indi = IndicatorParser.getAsonIndicatorDataByName(insType, idiName);
            TEPfmBsEvent event = null;
            if (indi != null) {
                int evid = indi.getRealIndicatorID();
                // getRealIndicatorID gives 0 only when both indiId and oldindiId are 0; such
                // results are skipped.
                if (evid == 0) {
                    continue;
                }
                if (evid == SER_RER_FAIL_EVENT) {
                    // A null return from this lookup also skips the row.
                    event = TEPfmUtility.getPfmBsEvent(neid, 0, evid);
                } else {
                    continue;
                }
            }
            if (null == event) {
                continue;
            }
            RowParams rowParams = new RowParams();
            Param peidParam = new Param();
            peidParam.setName("peid");
            // Only a non-null indi reaches this line, so the value is the real ID as text; for
            // example 14913 becomes "14913".
            peidParam.setValue(indi != null ? (indi.getRealIndicatorID()) + "" : "-1");
            rowParams.addParam(peidParam);
            Param peNameParam = new Param();
            peNameParam.setName("peName");
            peNameParam.setValue(event.getPeName());
            rowParams.addParam(peNameParam);
            Param objTypeParam = new Param();
            objTypeParam.setName("objType");
            // The object type is always the WDM service code "68", whatever the instance type of
            // the result.
            objTypeParam.setValue(ASONWDM_Service_OBJ);
            rowParams.addParam(objTypeParam);
            Param textParamParam = new Param();
            textParamParam.setName("textParam");
            textParamParam.setValue(infos.getInstanceName());
            rowParams.addParam(textParamParam);
            Param textLenParam = new Param();
            textLenParam.setName("textLen");
            // textLen is copied from the first input row, so the input must hold at least one row
            // carrying a textLen param.
            textLenParam.setValue(inputData.getBussinessParams().getRowParams(0).getParam("textLen").getValue());
            rowParams.addParam(textLenParam);
            Param peValueParam = new Param();
            peValueParam.setName("peValue");
            // peValue and higValue both take the high trigger value, while lowValue below takes
            // the high clear value.
            peValueParam.setValue(infos.getHighTrValue());
            rowParams.addParam(peValueParam);
            Param higValueParam = new Param();
            higValueParam.setName("higValue");
            higValueParam.setValue(infos.getHighTrValue());
            rowParams.addParam(higValueParam);
            Param minValueParam = new Param();
            minValueParam.setName("minValue");
            minValueParam.setValue("1");
            rowParams.addParam(minValueParam);
            Param maxValueParam = new Param();
            maxValueParam.setName("maxValue");
            // Every row gets the same fixed range, 1 to 4294967295 (2^32 − 1), regardless of
            // indicator.
            maxValueParam.setValue("4294967295");
            rowParams.addParam(maxValueParam);
            Param lowValueParam = new Param();
            lowValueParam.setName("lowValue");
            lowValueParam.setValue(infos.getHighClearValue());
            rowParams.addParam(lowValueParam);
            Param thrTypeParam = new Param();
            thrTypeParam.setName("thrType");
            thrTypeParam.setValue("3");
            rowParams.addParam(thrTypeParam);
            Param usTypeParam = new Param();
            usTypeParam.setName("usType");
            usTypeParam.setValue("3");
            rowParams.addParam(usTypeParam);
            Param unitParam = new Param();
            unitParam.setName("m_dUnit");
            unitParam.setValue("0");
            rowParams.addParam(unitParam);
            Param defaultValueParam = new Param();
            defaultValueParam.setName("defaultValue");
            defaultValueParam.setValue("1");
            rowParams.addParam(defaultValueParam);
            // Output params are created on the first surviving row. If no row survives, this is
            // never reached and the output params are left as they were.
            if (outputData.getBussinessParams() == null) {
                outputData.setBussinessParams(new BussinessParams());
            }
            // 打包结果
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        // The success code 0 is set after the loop, whether or not any row was added.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * buildOperList
     */
    @Override
    protected void buildOperList() {
        // The operation template is fetched per NE by name, and the value returned by setQXData is
        // what gets queued in operationList.
        String operationName = "NSCMD_PER_GET_TR_SDH";
        Operation oper = TECreateObjectFactory.getOperation(this.neid, operationName);
        Operation operation = setQXData(oper);
        operationList.add(operation);
    }
}
