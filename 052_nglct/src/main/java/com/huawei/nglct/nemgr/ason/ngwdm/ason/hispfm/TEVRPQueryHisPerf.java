/*
 * Queries the historical performance data of one object on a network element and returns each
 * result as an output row. performBussinessProcess stores the call arguments in inherited fields
 * and builds two QX operations; if that yields none, it stops early. sendConfCenter then builds
 * one PfmHistoryData descriptor from the first input row through buildConfPersInfo, queues it as a
 * PM query and binds the instance name. After polling, it reads the PfmHistoryData results back.
 * constructNode turns each result into a row of named params, mapping the instance type back to an
 * objType code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.hispfm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEAsonVrpInstanceBinding;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorParser;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance.TEQueryCPPfmMoni;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 查询历史性能数据.
 */
public class TEVRPQueryHisPerf extends TEQueryCPPfmMoni {
    /**
     *  asonWdm  node对象.
     */
    public static final String ASONWDM_Node_OBJ = "64";

    /**
     *  asonWdm  连接点对象.
     */
    public static final String ASONWDM_Control_Channel_OBJ = "62";

    /**
     *  asonWdm 业务对象.
     */
    public static final String ASONWDM_Service_OBJ = "68";

    /**
     * asonSdh CP 业务.
     */
    public static final String ASONSDH_CP_SERVICE = "8";

    /**
     * asonSdh SP 通道.
     */
    public static final String ASONSDH_SP_TEL = "11";

    /**
     * asonSdh 网元.
     */
    public static final String ASONSDH_NODE = "7";

    /**
     *  asonsdh  连接点对象.
     */
    public static final String ASONSDH_Control_Channel_OBJ = "10";

    /**
     * The fields must be set first, because buildOperList and the query steps read neid and
     * inputData from them. A failure inside buildOperList is only logged; if it leaves
     * operationList empty, the output carries error message 0 and no query runs. Any other
     * exception, including the IllegalStateException from a failed poll, makes the method return
     * null instead of outputData.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // Init member fields.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            this.operationList = new ArrayList();

            // Build operation list.
            try {
                buildOperList();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEVRPQueryPFMBaseBean.performBussinessProcess() fail!", e);
            }

            // Construct the reply message.
            if (null == operationList || 0 == operationList.size()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // Query the performance data.
            this.sendConfCenter(neid, operationList, subFunc);

            // Write operation log.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }

    /**
     * 取得性能结果.
     *
     * @param neid int
     * @param operList List
     * @param subFunc SubFunc
     */
    protected void sendConfCenter(int neid, List operList, SubFunc subFunc) {
        List<String> tasks = new ArrayList<String>();
        // Queues one PM query per pair of task and descriptor, then polls and reads the results
        // from the service. With the single task and single descriptor built below, exactly one
        // query attribute is added.
        IMOService queryService = new DefaultMOService();
        List<PfmHistoryData> mos = new ArrayList<PfmHistoryData>();
        this.buildConfPersInfo(tasks, mos);
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);

        for (String taskName : tasks) {
            for (PfmHistoryData mo : mos) {
                mo.setTaskName(taskName);
                // Queues a separate object built from mo rather than mo itself, so the next pass's
                // setTaskName on mo does not change an object that is already queued.
                PfmHistoryData tempmo = new PfmHistoryData(mo);
                queryContext.addQueryAttributes(FeatureName.PM, tempmo, null);
            }
        }
        queryService.addQueryJob(queryContext);

        // Binding runs after the job is queued and before the poll. A binding failure is only
        // logged, and the query still goes ahead.
        try {
            // Binding return instance name to specified neid
            TEAsonVrpInstanceBinding.bindingInstance(neid, this.inputData, getInstanceName(), "sdh_24hour_default");
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("binding instance fail!", e);
        }

        try {
            // A poll failure is logged and ends the query; no results are read from the context.
            queryService.poll();
        } catch (VMFException e) {
            TELogFactory.getNormalLogger().error("sendConfCenter fail!", e);
            throw new IllegalStateException("sendConfCenter fail!", e);
        }

        // Ensures the output has a params holder, even when the poll returns no results.
        if (outputData.getBussinessParams() == null) {
            outputData.setBussinessParams(new BussinessParams());
        }

        List<PfmHistoryData> listTempResult = new ArrayList<PfmHistoryData>();
        // Results are read from the context the service holds for this neid, not from the local
        // queryContext built above.
        QuerySchemaTranslatorContext querySchemaTranslatorContext = queryService.getQueryContext(neid);
        Collection<PfmHistoryData> listTempResult1 = querySchemaTranslatorContext.getQueryResult(PfmHistoryData.class);
        listTempResult.addAll(listTempResult1);
        this.constructNode(listTempResult);

    }

    /**
     * 取得输入数据第一行的textParam值作为实例名称.
     * @return 实例名称
     */
    public String getInstanceName() {
        // Needs a first input row with a textParam. If either is missing, this throws, and
        // performBussinessProcess then returns null.
        return (this.inputData.getBussinessParams().getRowParams(0).getParam("textParam")).getValue();
    }

    /**
     * 把任务，中间表的对象信息整理一下.
     * tasks List
     */
    protected void buildConfPersInfo(List<String> tasks, List<PfmHistoryData> mos) {
        // Fills one descriptor with task sdh_24hour_default, the instance name from textParam, the
        // time window and an instance type. It appends that descriptor to mos next to the single
        // task name.
        tasks.add("sdh_24hour_default");

        // 一般用来记录中间表 状态的
        PfmHistoryData info = new PfmHistoryData();
        String id = getInstanceName();

        info.neid = neid;
        info.setDevID(neid);
        info.setTaskName("sdh_24hour_default");
        info.setInstanceName(id);

        // Converted to ne time
        String startTime =
                DateTimeUtil.getNeSubStrByAsnDate(
                        DateTimeUtil.getAsnDateByNeStr(
                                this.inputData.getBussinessParams().getRowParams(0).getParam("startTime").getValue()),
                        0L);
        String endTime =
                DateTimeUtil.getNeSubStrByAsnDate(
                        DateTimeUtil.getAsnDateByNeStr(
                                this.inputData.getBussinessParams().getRowParams(0).getParam("endTime").getValue()),
                        0L);
        // Each time is parsed from the NE string into an ASN date and formatted back with offset
        // 0. A null result leaves that bound unset on the descriptor.
        if (null != startTime) {
            info.setStartTime(startTime);

        }
        if (null != endTime) {
            info.setEndTime(endTime);
        }

        String objType = this.inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();

        // After trimming, objType maps as follows: "62" or "10" gives per_cc, "7" or "64" gives
        // ason_node, and "11" gives sdh_tel. Anything else, including "68" and "8", gives
        // ason_service. A missing objType param throws here.
        if (objType.trim().equals(ASONWDM_Control_Channel_OBJ) || objType.trim().equals(ASONSDH_Control_Channel_OBJ)) {
            info.setInstanceTypeName("per_cc");

        } else if (objType.trim().equals(ASONSDH_NODE) || objType.trim().equals(ASONWDM_Node_OBJ)) {

            info.setInstanceTypeName("ason_node");
        } else if (objType.trim().equals(ASONSDH_SP_TEL)) {

            info.setInstanceTypeName("sdh_tel");

        } else {
            info.setInstanceTypeName("ason_service");

        }

        mos.add(info);

    }

    /**
     * 单网元/ 单站点情况下的获取资源名称. rowParams[0].param[0].name=peid ；rowParams[0].param[0].value=指标id
     * rowParams[1].param[0].name=peid ；rowParams[2].param[0].value=指标id
     * rowParams[0].param[1].name=objType ；rowParams[0].param[1].value=对象类型
     * 格式为： rowParams[0].param[0].name=rowParams[0].param[0].value,rowParams[
     * 1].param[0].name=rowParams[1].param[0].value,rowParams[0].param[1].name=rowParams[0].param[1].value
     *
     * @param oper
     *            Operation
     * @return 资源名称
     */
    public String getInstanceName(Operation oper) {

        // Writes fixed values into the operation: peid 0, period 2 and reserve 255, plus objtype
        // from the first row. It returns every param of every row as name=value, joined by commas.
        // For example, rows {peid=5, objType=7} and {peid=6} give "peid=5,objType=7,peid=6", and
        // zero rows give "".
        Input input = oper.getInput();

        Part part = null;
        part = input.getPart("peid");
        part.setValue("0");

        part = input.getPart("period");
        part.setValue("2");

        part = input.getPart("reserve");
        part.setValue("255");

        // 4.对象类型
        String objType = this.inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
        part = input.getPart("objtype");
        part.setValue(objType);

        RowParams[] rowParams = this.inputData.getBussinessParams().getRowParams();
        StringBuffer instanceName = new StringBuffer("");
        for (int i = 0; i < rowParams.length; i++) {
            Param[] params = rowParams[i].getParam();
            for (int j = 0; j < params.length; j++) {
                instanceName.append(params[j].getName()).append("=").append(params[j].getValue());
                if (j != params.length - 1) {
                    instanceName.append(",");
                }
            }
            if (i != rowParams.length - 1) {
                instanceName.append(",");
            }
        }

        return instanceName.toString();

    }

    /**
     * 构造rowParams.
     *
     * @param listTempResult List
     */
    protected void constructNode(List<PfmHistoryData> listTempResult) {

        // Each result becomes one output row with params in this order: peid, peName, objType,
        // textParam, peValue, m_dUnit, thrType, period, endTime.
        for (PfmHistoryData info : listTempResult) {

            String insType = info.getInstanceTypeName();
            String idiName = info.getIndicatorName();

            IndicatorData indi = IndicatorParser.getAsonIndicatorDataByName(insType, idiName);

            RowParams rowParams = new RowParams();

            Param param = new Param();
            param.setName("peid");
            // The indicator is looked up by instance type and indicator name. When none is found,
            // peid becomes "-1".
            param.setValue(
                    indi != null
                            ? indi.getRealIndicatorID().intValue() + ""
                            : "-1");
            rowParams.addParam(param);

            Param param3 = new Param();
            param3.setName("peName");
            param3.setValue("");

            rowParams.addParam(param3);

            Param param4 = new Param();
            param4.setName("objType");

            // Maps the type back to a code: per_cc gives "10" (even if "62" was asked for),
            // ason_node gives "7", ason_service gives "68" and sdh_tel gives "11". Any other type
            // leaves objType without a value.
            if (info.getInstanceTypeName().equals("per_cc")) {
                param4.setValue("10");
            }

            if (info.getInstanceTypeName().equals("ason_node")) {
                param4.setValue(ASONSDH_NODE);
            }

            if (info.getInstanceTypeName().equals("ason_service")) {
                param4.setValue(ASONWDM_Service_OBJ);
            }
            if (info.getInstanceTypeName().equals("sdh_tel")) {
                param4.setValue(ASONSDH_SP_TEL);
            }

            rowParams.addParam(param4);

            Param param5 = new Param();
            param5.setName("textParam");
            // For example, instance name "A" with objType "7" gives textParam "A--7".
            param5.setValue(info.getInstanceName() + "--" + param4.getValue());
            rowParams.addParam(param5);

            // 原值
            Param param10 = new Param();
            param10.setName("peValue");
            param10.setValue(info.getDataValue() + "");

            rowParams.addParam(param10);

            Param param11 = new Param();
            param11.setName("m_dUnit");
            param11.setValue("0");

            rowParams.addParam(param11);

            // 阈值类型
            Param param7 = new Param();
            param7.setName("thrType");
            param7.setValue("2");

            rowParams.addParam(param7);

            Param param12 = new Param();
            param12.setName("period");
            param12.setValue("2");

            rowParams.addParam(param12);

            Param param13 = new Param();
            param13.setName("endTime");
            // The end time is converted from the NE string format into the NM string format.
            param13.setValue(DateTimeUtil.getNmStrByNeStrs(info.getEndTime()));
            rowParams.addParam(param13);

            // 指标名称
            TEPfmBsEvent event = null;
            // Parses the peid set above, so an unknown indicator is looked up as -1.
            int peid = Integer.parseInt(param.getValue());

            event = TEPfmUtility.getPfmBsEvent(this.neid, 0, peid);
            // When no event exists for the id, the numeric peid string is used as the display
            // name.
            if (null == event) {
                rowParams.getParam("peName").setValue(param.getValue());
            } else {
                rowParams.getParam("peName").setValue(event.getPeName());
            }
            if (outputData.getBussinessParams() == null) {
                this.outputData.setBussinessParams(new BussinessParams());
            }

            this.outputData.getBussinessParams().addRowParams(rowParams);

        }
        // Set once after the loop, so an empty result list still yields error message 0 with no
        // rows.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * 添加QX操作数据库.
     */
    protected void buildOperList() {
        // Builds the monitor-state operation first and the report operation second, each filled by
        // setQXData. If either lookup throws, nothing is added, and performBussinessProcess
        // returns early.
        Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PER_GET_MONSTATE_SDH");
        Operation oper2 = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PER_GET_REPORT_SDH");

        oper = setQXData(oper);

        oper2 = setQXData(oper2);

        this.operationList.add(oper);
        this.operationList.add(oper2);
    }

}
