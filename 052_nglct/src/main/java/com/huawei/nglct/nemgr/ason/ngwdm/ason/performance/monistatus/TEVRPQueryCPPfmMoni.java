/*
 * Reads the 24-hour monitoring state and panel-report setting of one control-plane object and
 * returns them as one output row per performance event. buildConfPersInfo describes the single
 * instance to query on task sdh_24hour_default, picking the instance type from the input objType
 * code. getInstanceName fills fixed input parts and derives the instance name from every input
 * parameter. buildOperList queues a monitor-state command and then a report command. constructNode
 * turns each returned instance into a row, matching the codes that TEVRPSetCPPfmMoni reads back.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.monistatus;

import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceData;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorParser;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PfmInstanceInfo;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.TEVRPQueryPFMBaseBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Iterator;
import java.util.List;

public class TEVRPQueryCPPfmMoni extends TEVRPQueryPFMBaseBean {
    private String currentCmd = "";
    public static final String ASONWDM_Node_OBJ = "64";
    public static final String ASONWDM_Control_Channel_OBJ = "62";
    public static final String ASONWDM_Service_OBJ = "68";

    public static final String ASONSDH_CP_SERVICE = "8";
    public static final String ASONSDH_SP_TEL = "11";
    public static final String ASONSDH_NODE = "7";
    public static final String ASONSDH_Control_Channel_OBJ = "10";

    /**
     * Appends one PfmInstanceInfo to mos, keyed by the instance name and neid. The trimmed objType
     * picks the instance type: "10" or "62" gives per_cc, "7" or "64" gives ason_node, "11" gives
     * sdh_tel, and any other code, for example "8", gives ason_service.
     */
    @Override
    protected void buildConfPersInfo(List<String> tasks, List<PfmInstanceInfo> mos) {
        // 24小时性能查询在默认任务里面
        tasks.add("sdh_24hour_default");
        // createbean
        PfmInstanceInfo info = new PfmInstanceInfo();
        String id = getInstanceName();
        info.neid = neid;
        info.setDevID(neid);
        // name
        info.setTaskName("sdh_24hour_default");
        // id
        info.setInstanceName(id);
        // instance type name from the object type
        String objType = inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
        if (objType.trim().equals(ASONSDH_Control_Channel_OBJ) || (objType.trim().equals(ASONWDM_Control_Channel_OBJ))) {
            info.setInstanceTypeName("per_cc");
        } else if ((objType.trim().equals(ASONSDH_NODE)) || (objType.trim().equals(ASONWDM_Node_OBJ))) {
            info.setInstanceTypeName("ason_node");
        } else if (objType.trim().equals(ASONSDH_SP_TEL)) {
            info.setInstanceTypeName("sdh_tel");
        } else {
            info.setInstanceTypeName("ason_service");
        }
        // 24 hours in seconds
        info.setPeriod(86400);
        info.setInstanceInfoType("monitorstate");
        mos.add(info);
    }

    /**
     * Sets peid to 0, period to 2, reserve to 255 and objtype to the first row's objType on the
     * operation input. It then returns every name=value pair of every input row, joined by commas,
     * so rows {objType=7, id=3} give "objType=7,id=3". No rows give "".
     */
    @Override
    public String getInstanceName(Operation oper) {
        Input input = oper.getInput();

        Part part = input.getPart("peid");
        part.setValue("0");

        part = input.getPart("period");
        part.setValue("2");

        part = input.getPart("reserve");
        part.setValue("255");

        String objType = inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();

        part = input.getPart("objtype");
        part.setValue(objType);

        RowParams[] rowParams = this.inputData.getBussinessParams().getRowParams();
        StringBuffer instanceName = new StringBuffer("");
        // Both loops append a comma except after the last item, so pairs from different rows are
        // joined the same way as pairs within one row.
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
     * Makes one output row per returned instance with the columns peid, moniStatus, report_24h,
     * peName, objType and textParam, then sets error code 0. Any Throwable is rethrown unchanged
     * through sneakyThrow.
     */
    @Override
    protected void constructNode(List<PfmInstanceInfo> listTempResult) {
        try {
            Iterator<PfmInstanceInfo> iterator = listTempResult.iterator();
            while (iterator.hasNext()) {
                PfmInstanceInfo tempInfo = iterator.next();

                QAsnAsonPfmServiceData data = new QAsnAsonPfmServiceData();
                String insType = tempInfo.getInstanceTypeName();
                String idiName = tempInfo.getIndicatorName();
                IndicatorData indi = IndicatorParser.getAsonIndicatorDataByName(insType, idiName);
                // An indicator whose real ID is 0 is skipped and produces no row. An unknown
                // indicator is still listed, with peid "-1".
                if (indi != null) {
                    data.objAttr.pfmEventID = indi.getRealIndicatorID();
                    if (data.objAttr.pfmEventID == 0) {
                        continue;
                    }
                }
                RowParams rowParams = new RowParams();
                Param param = new Param();
                param.setName("peid");
                param.setValue(indi != null ? indi.getRealIndicatorID().intValue() + "" : "-1");
                rowParams.addParam(param);

                // 0: disabled, 1: enabled
                Param param1 = new Param();
                param1.setName("moniStatus");
                // The check is exact and case-sensitive, so only "Disable" maps to 0 and any other
                // state, for example "Enable", maps to 1.
                param1.setValue(tempInfo.getMonitorState().trim().equals("Disable") ? "0" : "1");
                rowParams.addParam(param1);

                Param param2 = new Param();
                param2.setName("report_24h");
                param2.setValue(tempInfo.getDetectMode().trim().equals("none") ? "0" : "1");
                rowParams.addParam(param2);

                Param param3 = new Param();
                param3.setName("peName");
                param3.setValue("");
                rowParams.addParam(param3);

                Param param4 = new Param();
                param4.setName("objType");
                // Only per_cc is reported as "10"; every other instance type is reported as "7".
                param4.setValue(tempInfo.getInstanceTypeName().equals("per_cc") ? "10" : "7");
                rowParams.addParam(param4);

                Param param5 = new Param();
                param5.setName("" + "textParam");
                // The set side splits textParam at "--" to get back the instance name and the type
                // code, for example "objType=10--10".
                param5.setValue(tempInfo.getInstanceName() + "--" + param4.getValue());
                rowParams.addParam(param5);

                // peid is "-1" when the indicator was unknown, so it still parses as an integer.
                int peid = Integer.parseInt(param.getValue());
                PfmInstanceInfo infos = (PfmInstanceInfo)tempInfo.clone();
                infos.setPeriod(peid);

                TEPfmBsEvent event = null;
                event = TEPfmUtility.getPfmBsEvent(neid, 0, peid);
                if (null == event) {
                    // Without a known event, the display name falls back to the numeric peid
                    // string.
                    rowParams.getParam("peName").setValue(param.getValue());
                } else {
                    rowParams.getParam("peName").setValue(event.getPeName());
                }

                // The output container is created on the first row only, so later rows are
                // appended to the same BussinessParams.
                if (outputData.getBussinessParams() == null) {
                    outputData.setBussinessParams(new BussinessParams());
                }
                outputData.getBussinessParams().addRowParams(rowParams);
            }
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The monitor-state query is added before the report query, and both are prepared through
     * setQXData.
     */
    @Override
    protected void buildOperList() {

        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PER_GET_MONSTATE_SDH");

        Operation oper2 = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PER_GET_REPORT_SDH");
        Operation operation = setQXData(oper);
        Operation operation2 = setQXData(oper2);
        operationList.add(operation);
        operationList.add(operation2);
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that does not declare it.
     * The RuntimeException return type lets callers write "throw sneakyThrow(e)", so the compiler
     * treats the call as ending the block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
