/*
 * Reads the settings and current state of one PW APS protection group. getOperation turns the
 * apsid, workpwIndex and protectpwIndex of the first input row into five queries: the enable flag,
 * the configuration, the switching state, and one PW lookup for each of the two PW indexes.
 * handleMessage walks the answered operations in that same order and copies their first outputs
 * into a single result row. It returns that row with a success message.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 
 * This class is perform business bean of PWAPS.<br/>
 * 
 */
public class TEQueryPWAPS extends TENEExplorerBean {
    // 获取PW保护APS组使能
    public static final String NSCMD_ETHN_PWAPS_GET_APSEN = "NSCMD_ETHN_PWAPS_GET_APSEN";

    // PW保护组配置查询命令码
    public static final String NSCMD_ETHN_PWAPS_GET_APSCFG = "NSCMD_ETHN_PWAPS_GET_APSCFG";

    // 获取PW保护状态
    public static final String NSCMD_ETHN_PWAPS_GET_STATE = "NSCMD_ETHN_PWAPS_GET_STATE";

    public static final String NSCMD_SERVICE_GET_EVNNI_EX = "NSCMD_SERVICE_GET_EVNNI_EX";

    // 获取所有PW APS
    public static final String NSCMD_ETHN_PWAPS_GET_APSPG = "NSCMD_ETHN_PWAPS_GET_APSPG";

    // 业务类型, ATM和CES
    public static final String ATM_SERVICE_TYPE = "ATM";

    public static final String CES_SERVICE_TYPE = "CES";

    // ATM 查询VNNI
    public static final String NSCMD_PTN_ATM_GET_VNNI = "NSCMD_PTN_ATM_GET_VNNI";

    // CES 查询VNNI
    public static final String NSCMD_SERVICE_CES_GET_VNNI = "NSCMD_SERVICE_CES_GET_VNNI";

    // 查询出工作PW和保护PW的ID
    public static final String NSCMD_PTN_MPLS_PW_GET_PW = "NSCMD_PTN_MPLS_PW_GET_PW";

    /**
     * The three keys are read again from the first input row and must be present there.
     * getOperation builds no queries when any of them is missing.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        RowParams rowParams = new RowParams();
        outputData.setBussinessParams(new BussinessParams());

        String apsid = ((inputData.getBussinessParams().getRowParams())[0].getParam("apsid"))
                .getValue();
        String workpwIndex = ((inputData.getBussinessParams().getRowParams())[0]
                .getParam("workpwIndex")).getValue();
        String protectpwIndex = ((inputData.getBussinessParams().getRowParams())[0]
                .getParam("protectpwIndex")).getValue();

        // 设置APSid
        rowParams.addParam("apsid", apsid);

        int length = operationList.size();

        for (int i = 0; i < length; i++) {
            Operation temp = (Operation) operationList.get(i);
            // For each operation, only the first output and its first fault code are examined.
            int rtnCode = Integer.valueOf(temp.getOutput(0).getFault(0).getCode());

            // 查询失败退出（状态查询除外）
            if ((rtnCode != 0) && (!temp.getName().equals(NSCMD_ETHN_PWAPS_GET_STATE))) {
                // With the order built by getOperation, a failed enable or configuration query
                // ends the walk before the PW lookups run. In that case workpw and protectpw are
                // left out of the row.
                break;
            }

            if (temp.getName().equals(NSCMD_ETHN_PWAPS_GET_APSEN)) {
                rowParams.addParam("isenable", (temp.getOutput())[0].getPartValue("isenable"));
            } else if (temp.getName().equals(NSCMD_ETHN_PWAPS_GET_APSCFG)) {
                rowParams.addParam("protype", (temp.getOutput())[0].getPartValue("protype"));
                rowParams.addParam("switchmode", (temp.getOutput())[0].getPartValue("switchmode"));
                rowParams.addParam("rvtmode", (temp.getOutput())[0].getPartValue("rvtmode"));
                rowParams.addParam("wtrtime", (temp.getOutput())[0].getPartValue("wtrtime"));
                rowParams.addParam("delaytime", (temp.getOutput())[0].getPartValue("delaytime"));
            } else {
                // Both PW lookups share one command name, so the pwIndex in the output decides
                // whether pwID belongs to the work PW or the protect PW. If the two indexes are
                // equal, each lookup adds both keys.
                if (temp.getName().equals(NSCMD_PTN_MPLS_PW_GET_PW)) {
                    if ((temp.getOutput())[0].getPartValue("pwIndex").equals(workpwIndex)) {
                        // 工作pwID
                        rowParams.addParam("workpw", (temp.getOutput())[0].getPartValue("pwID"));
                    }
                    if ((temp.getOutput())[0].getPartValue("pwIndex").equals(protectpwIndex)) {
                        // 保护pwID
                        rowParams.addParam("protectpw", (temp.getOutput())[0].getPartValue("pwID"));
                    }
                }
                // Any part missing from the state output is stored as an empty string. This way
                // the four state keys are present even when the state query reported a fault.
                if (temp.getName().equals(NSCMD_ETHN_PWAPS_GET_STATE)) {
                    rowParams.addParam(
                            "switchstatus",
                            getEmptyIfNull(temp.getOutput()[0].getPartValue("switchstatus")));
                    rowParams.addParam(
                            "protocolstatus",
                            getEmptyIfNull(temp.getOutput()[0].getPartValue("protocolstatus")));
                    rowParams.addParam(
                            "workstatus",
                            getEmptyIfNull(temp.getOutput()[0].getPartValue("workstatus")));
                    rowParams.addParam(
                            "protectstatus",
                            getEmptyIfNull(temp.getOutput()[0].getPartValue("protectstatus")));
                }
            }
        }

        // Set after the loop whatever the per-operation results were. The keys present in the row
        // show how far the queries got.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        outputData.getBussinessParams().addRowParams(rowParams);
    }

    /**
     * if src is null then return "" else return src.
     */
    private String getEmptyIfNull(String src) {
        return src == null ? "" : src;
    }

    /**
     * Returns an empty list when apsid, workpwIndex or protectpwIndex is missing from the first
     * row. The first three operations are keyed by apsid and the last two by PW index, and
     * handleMessage relies on this order for its stop-on-failure rule.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc, Datainterface inputData,
            Datainterface memoryData) {

        ArrayList operationList = new ArrayList();
        Param param_apsid = (inputData.getBussinessParams().getRowParams())[0].getParam("apsid");
        Param param_workpwIndex = ((inputData.getBussinessParams().getRowParams())[0]
                .getParam("workpwIndex"));
        Param param_protectpwIndex = ((inputData.getBussinessParams().getRowParams())[0]
                .getParam("protectpwIndex"));

        String apsid = param_apsid != null ? param_apsid.getValue() : null;
        String workpwIndex = param_workpwIndex != null ? param_workpwIndex.getValue() : null;
        String protectpwIndex = param_protectpwIndex != null ? param_protectpwIndex.getValue()
                : null;

        if (null == apsid || null == workpwIndex || null == protectpwIndex) {
            return operationList;
        }

        // 查询信息入参
        Operation apsenOper = (Operation) TECreateObjectFactory.getOperation(neid,
                NSCMD_ETHN_PWAPS_GET_APSEN).clone();
        apsenOper.getInput().setPartValue("apsid", apsid);
        operationList.add(apsenOper);

        Operation apscfgOper = (Operation) TECreateObjectFactory.getOperation(neid,
                NSCMD_ETHN_PWAPS_GET_APSCFG).clone();
        apscfgOper.getInput().setPartValue("apsid", apsid);
        operationList.add(apscfgOper);

        Operation stateOper = (Operation) TECreateObjectFactory.getOperation(neid,
                NSCMD_ETHN_PWAPS_GET_STATE).clone();
        stateOper.getInput().setPartValue("apsid", apsid);
        operationList.add(stateOper);

        Operation workOper = (Operation) TECreateObjectFactory.getOperation(neid,
                NSCMD_PTN_MPLS_PW_GET_PW).clone();
        workOper.getInput().setPartValue("pwIndex", workpwIndex);
        operationList.add(workOper);

        Operation protectOper = (Operation) TECreateObjectFactory.getOperation(neid,
                NSCMD_PTN_MPLS_PW_GET_PW).clone();
        protectOper.getInput().setPartValue("pwIndex", protectpwIndex);
        operationList.add(protectOper);

        return operationList;
    }

}
