/*
 * Answers the automatic deployment query for NGWDM NEs. When queryFlag is "1", the default
 * explorer flow both builds and parses the operations. Otherwise getOperation swaps in five
 * commands, and handleMessage merges their replies into per-NE TENEInfoBean entries in dataMap
 * before turning them into output rows. getOperation must run before handleMessage on the same
 * instance, because it stores queryFlag for the later call. The NE list reply creates the map
 * entries, and the state, commissioning, controller and NEID replies only update entries that
 * already exist.
 */
package com.huawei.nglct.nemgr.ngwdm.autodeployment;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询自动部署功能-手工查询
 */
public class QueryAutoDeployAttrs extends TENEExplorerBean {
    private static final String QUERY_DICENABL_EFLAG = "1";
    private static final String NSCMD_CM_GET_NEID = "NSCMD_CM_GET_NEID";
    private static final String NSCMD_AFD_GET_NE_LIST = "NSCMD_AFD_GET_NE_LIST";
    private static final String NSCMD_AFD_GET_STATE = "NSCMD_AFD_GET_STATE";
    private static final String NSCMD_ACA_GET_STATE = "NSCMD_ACA_GET_STATE";
    private static final String NSCMD_AFD_GET_CONRTOLLER_NE = "NSCMD_AFD_GET_CONRTOLLER_NE";
    /**
     * Keyed by the numeric neid from the NE list reply; filled during one handleMessage and
     * emptied at the end of combineOutputData.
     */
    Map<Long, TENEInfoBean> dataMap = new HashMap<>();
    /**
     * Written by getOperation from the input's first row and read by handleMessage to choose the
     * flow.
     */
    private String queryFlag = null;

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // 首次发现时按默认流程处理
        queryFlag = inputData.getBussinessParams()
                .getRowParams(0).getParam("queryFlag").getValue();
        // Any other value, including null, takes the manual refresh path.
        if (isDiscoveryQueryFlag(queryFlag)) {
            return super.getOperation(neid, subFunc, inputData, memeryData);
        } else {
            // Clearing first means only the five commands added here are sent, not the function's
            // configured mapping.
            subFunc.clearQxMapping();
            subFunc.addQxMapping(new QxMapping(NSCMD_AFD_GET_NE_LIST));
            subFunc.addQxMapping(new QxMapping(NSCMD_AFD_GET_STATE));
            subFunc.addQxMapping(new QxMapping(NSCMD_ACA_GET_STATE));
            subFunc.addQxMapping(new QxMapping(NSCMD_AFD_GET_CONRTOLLER_NE));
            subFunc.addQxMapping(new QxMapping(NSCMD_CM_GET_NEID));
            return super.getOperation(neid, subFunc, inputData, memeryData);
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        if (isDiscoveryQueryFlag(queryFlag)) {
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
            return;
        }
        // An exception such as a missing output or fault, or a non-numeric neid or errorinfo,
        // stops parsing at that point. It is only logged, and combineOutputData still runs on
        // whatever was gathered.
        try {
            Operation tempOper = null;

            //1.获取网元列表
            for (int i = 0; i < operationList.size(); i++) {
                // The NE list is read in its own pass first because the other replies only update
                // entries that this pass creates. The loop stops at the first NE list operation
                // whether or not it succeeded.
                tempOper = operationList.get(i);
                if (NSCMD_AFD_GET_NE_LIST.equals(tempOper.getName())) {
                    // The reply's data is used only when its first fault code is "0"; the same
                    // check guards the three status replies below.
                    if ("0".equals(tempOper.getOutput(0).getFault(0).getCode())) {
                        fillNEList(tempOper);
                    }
                    break;
                }
            }

            //2.处理其余Operation：部署状态、调测状态、控制网元、源网元
            int len = operationList.size();
            for (int m = 0; m < len; m++) {
                tempOper = operationList.get(m);
                // 查询自动部署状态
                if (NSCMD_AFD_GET_STATE.equals(tempOper.getName())) {
                    if ("0".equals(tempOper.getOutput(0).getFault(0).getCode())) {
                        processData(tempOper);
                    }
                } else if (NSCMD_ACA_GET_STATE.equals(tempOper.getName())) { // 查询调测状态
                    if ("0".equals(tempOper.getOutput(0).getFault(0).getCode())) {
                        processCommissSubStatus(tempOper);
                    }
                } else if (NSCMD_AFD_GET_CONRTOLLER_NE.equals(tempOper.getName())) { // 查询控制网元
                    if ("0".equals(tempOper.getOutput(0).getFault(0).getCode())) {
                        processCtlStatus(tempOper);
                    }
                } else if (NSCMD_CM_GET_NEID.equals(tempOper.getName())) {
                    // The NEID reply gets no fault check, and each output's eid and baseid pair is
                    // matched against the known NEs.
                    Output[] temOutput = tempOper.getOutput();
                    for (int i = 0; i < temOutput.length; i++) {
                        String eid = temOutput[i].getPartValue("eid");
                        String baseid = temOutput[i].getPartValue("baseid");
                        macthSourceNE(eid, baseid);
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("QueryAutoDeployAttrs.handleMessage error!", e);
        }
        // 所有的数据都处理完成，输出
        combineOutputData();
    }

    /**
     *  网元发现时拼装网元信息并保存
     * @param tempOper tempOper
     */
    private void fillNEList(Operation tempOper) {
        Output[] temOutput = tempOper.getOutput();
        int len = temOutput.length;
        for (int m = 0; m < len; m++) {
            String neidStr = temOutput[m].getPartValue("neid");
            dealNEListData(neidStr);
        }
    }

    private void processCtlStatus(Operation tempOper) {
        Output[] temOutput = tempOper.getOutput();
        for (int i = 0; i < temOutput.length; i++) {
            String neidValue = temOutput[i].getPartValue("neid");
            // A neid the NE list did not report is ignored; a matching entry is flagged as a
            // controller NE.
            if (dataMap.get(Long.valueOf(neidValue)) != null) {
                TENEInfoBean tENEInfoBean = dataMap.get(Long.valueOf(neidValue));
                tENEInfoBean.setControlNE(true);
            }
        }
    }

    private void processData(Operation tempOper) {
        Output[] temOutput = tempOper.getOutput();
        int len = temOutput.length;
        for (int m = 0; m < len; m++) {
            String neidValue = temOutput[m].getPartValue("neid");
            String majorState = temOutput[m].getPartValue("majorstate");
            String subState = temOutput[m].getPartValue("substate");
            // -1 marks an absent errorinfo, and combineOutputData turns it into an empty string.
            int errorInfo = -1;
            if (temOutput[m].getPartValue("errorinfo") != null) {
                errorInfo = Integer.valueOf(temOutput[m].getPartValue("errorinfo"));
            }
            if (dataMap.get(Long.valueOf(neidValue)) != null) {
                TENEInfoBean tENEInfoBean = dataMap.get(Long.valueOf(neidValue));
                tENEInfoBean.setSubStatus(subState);
                tENEInfoBean.setMajorStatus(majorState);
                tENEInfoBean.setErrorInfo(errorInfo);
            }
        }
    }

    private void processCommissSubStatus(Operation tempOper) {
        Output[] temOutput = tempOper.getOutput();
        for (int i = 0; i < temOutput.length; i++) {
            String neidValue = temOutput[i].getPartValue("neid");
            String majorState = temOutput[i].getPartValue("majorstate");
            String subState = temOutput[i].getPartValue("substate");
            if (dataMap.get(Long.valueOf(neidValue)) != null) {
                TENEInfoBean tENEInfoBean = dataMap.get(Long.valueOf(neidValue));
                tENEInfoBean.setCommissMajorStatus(majorState);
                tENEInfoBean.setCommissSubStatus(subState);
            }
        }

    }

    private void combineOutputData() {
        // A new BussinessParams replaces any earlier output, so the result holds only the rows
        // built here.
        outputData.setBussinessParams(new BussinessParams());
        // The code-0 error message is set only when at least one NE was collected; with an empty
        // map it is left untouched.
        if (dataMap.size() > 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }

        for (Map.Entry<Long, TENEInfoBean> entry : dataMap.entrySet()) {
            TENEInfoBean tENEInfoBean = entry.getValue();
            RowParams rowParams = new RowParams();
            rowParams.addParam(new Param("nename", tENEInfoBean.getnEName()));
            rowParams.addParam(new Param("neid", tENEInfoBean.getNeid() + ""));
            rowParams.addParam(
                    new Param("iscontorlne", tENEInfoBean.isControlNE() == true ? "1" : "0"));
            rowParams.addParam(new Param("substate", tENEInfoBean.getSubStatus()));
            rowParams.addParam(new Param("commissstatus", tENEInfoBean.getCommissSubStatus()));
            rowParams.addParam(new Param("errorinfo", tENEInfoBean.getErrorInfo() == -1 ? ""
                    : String.valueOf(tENEInfoBean.getErrorInfo() + "")));
            outputData.getBussinessParams().addRowParams(rowParams);

        }
        // Emptying the map keeps entries from carrying over into the next query on this instance.
        dataMap.clear();
    }

    /**
     * 设置source网元
     * @param eid eid
     * @param baseId baseid
     */
    private void macthSourceNE(String eid, String baseId) {
        TENE ne = null;
        for (Map.Entry<Long, TENEInfoBean> entry : dataMap.entrySet()) {
            TENEInfoBean tENEInfoBean = entry.getValue();
            // The neid holds eid above its low 16 bits and baseid in them, so 0x00090001 (589825)
            // matches eid "9" and baseid "1".
            if (eid.equals(String.valueOf(tENEInfoBean.getNeid() / 0x10000))
                    && baseId.equals(String.valueOf(tENEInfoBean.getNeid() % 0x10000))) {
                // The name comes from the NE that TENEListMgr returns for neid, and the entry is
                // then marked as the source. The loop stops at the first match whether or not an
                // NE was returned.
                ne = TENEListMgr.getInstance().getNE(neid);
                if (ne != null) {
                    tENEInfoBean.setnEName(ne.getNEName());
                    tENEInfoBean.setSourceNE(true);
                }
                break;
            }
        }
    }

    /**
     * 域化自动部属查询类型
     * 
     * @param queryFlag queryFlag
     * @return true：首次发现   false：手动刷新
     */
    private boolean isDiscoveryQueryFlag(String queryFlag) {
        return QUERY_DICENABL_EFLAG.equals(queryFlag);
    }

    /**
     * 处理网元数据信息
     * @param neidStr neidStr
     */
    private void dealNEListData(String neidStr) {
        TENEInfoBean tENEInfoBean = new TENEInfoBean();
        // Long.parseLong throws on a null or non-numeric neid, and the caller's catch absorbs
        // this.
        Long lneid = Long.parseLong(neidStr);
        tENEInfoBean.setNeid(lneid);
        // The placeholder name uses the same split, so 589825 gives "NE(9-1)"; macthSourceNE may
        // later overwrite it.
        tENEInfoBean.setnEName("NE(" + lneid / 0x10000 + "-" + lneid % 0x10000 + ")");
        // A repeated neid replaces its earlier entry with a fresh bean.
        dataMap.put(lneid, tENEInfoBean);
    }

}
