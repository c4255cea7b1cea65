/*
 * Queries the APS protection data for a CES service's PW pair. handleMessage finds the APS id for
 * the work and protect PW indexes from input row 0 and trims the incoming batch to outputs of that
 * group. It then sends three APS queries and two PW queries in one batch. On success, reSetPwID
 * removes the two PW queries and replaces the PW indexes in the trimmed outputs with PW ids; the
 * three APS queries are then appended and the parent processes everything. Any failure sets an
 * error message and returns.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询CES业务PW的APS保护属性信息 <br>
 */
public class TEQueryCESPWAps extends TECommonWriteLogBean {

    /**
     * 查询APS绑定关系命令
     */
    public static final String NSCMD_ETHN_PWAPS_GET_APSEN = "NSCMD_ETHN_PWAPS_GET_APSEN";
    /**
     * 查询APS入出接口命令
     */
    public static final String NSCMD_ETHN_PWAPS_GET_APSCFG = "NSCMD_ETHN_PWAPS_GET_APSCFG";
    /**
     * 查询APS状态命令
     */
    public static final String NSCMD_ETHN_PWAPS_GET_STATE = "NSCMD_ETHN_PWAPS_GET_STATE";
    /**
     * 查询PW实例命令
     */
    public static final String NSCMD_PTN_MPLS_PW_GET_PW = "NSCMD_PTN_MPLS_PW_GET_PW";

    /**
     * PW保护倒换查询实现处理
     *
     * @param neid              网元连接ID
     * @param optBeanList       命令操作定义集合
     * @param subfunc           子功能脚本类
     */
    @Override
    public void handleMessage(int neid, ArrayList optBeanList, SubFunc subfunc) {
        String workPwIndex = inputData.getBussinessParams().getRowParams(0).getParam("workPwIndex").getValue();
        String protectPwIndex = inputData.getBussinessParams().getRowParams(0).getParam("protectPwIndex").getValue();
        // 1、根据主从PW实例索引获取APS识别符
        String apsid = TEEthUtil.getApsIDByPwIndex(neid, workPwIndex, protectPwIndex);
        // If there is no APS id, or filtering leaves no operations, the message for code 0 is set
        // and no command is sent.
        if (null == apsid) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        filterPWProtectGroup(apsid, workPwIndex, protectPwIndex, optBeanList);
        if(optBeanList.isEmpty()){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        /*
         * 2、获取APS识别符后，根据APS识别符查询APS信息；
         * 根据主工作PW的PW实例id转换为pwID，查询出动态标签
         */
        ArrayList newOptBeanList = new ArrayList();

        // 2.1 根据APS识别符查询APS使能信息
        Operation apsenOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_PWAPS_GET_APSEN).clone();
        apsenOper.getInput().setPartValue("apsid", apsid);
        newOptBeanList.add(apsenOper);

        // 2.2 根据APS识别符查询APS配置信息
        Operation apscfgOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_PWAPS_GET_APSCFG)
                .clone();
        apscfgOper.getInput().setPartValue("apsid", apsid);
        newOptBeanList.add(apscfgOper);

        // 2.3 根据APS识别符获取状态信息
        Operation stateOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_PWAPS_GET_STATE).clone();
        stateOper.getInput().setPartValue("apsid", apsid);
        newOptBeanList.add(stateOper);

        // 3.1 主工作PW的PW实例id转换为pwID，查询出动态标签
        Operation workOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_PTN_MPLS_PW_GET_PW).clone();
        workOper.getInput().setPartValue("pwIndex", workPwIndex);
        newOptBeanList.add(workOper);

        // 3.2 从工作PW的PW实例id转换为pwID，查询出动态标签
        workOper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_PTN_MPLS_PW_GET_PW).clone();
        workOper.getInput().setPartValue("pwIndex", protectPwIndex);
        newOptBeanList.add(workOper);

        if (0 == newOptBeanList.size()) {
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        // 其中任一命令执行失败，则返回失败
        int retCode = TECommuNEMgr.getInstance().sendCommand(neid, newOptBeanList, getTimeOut(), this.subfunc).retCode;
        if (0 == retCode) {
            // reSetPwID must run before addAll: it removes the two PW queries from newOptBeanList,
            // so only the three APS queries are appended to the filtered batch for the parent.
            reSetPwID(optBeanList, newOptBeanList, workPwIndex, protectPwIndex);
            optBeanList.addAll(newOptBeanList);
            super.handleMessage(neid, optBeanList, subfunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        }
    }

    /**
     * 更新主从PW的PW标识中的PW标签 <br>
     *
     * @param firstOpers    第一组命令的结果
     * @param secdOpers     第二组命令的结果
     * @param workPwIndex   主PW的PW实例ID
     * @param protectPwIndex 从PW的PW实例ID
     */
    public void reSetPwID(List<Operation> firstOpers, List<Operation> secdOpers, String workPwIndex,
            String protectPwIndex) {
        // 获取从工作PW的标签动态标签
        Operation prtOper = secdOpers.remove(secdOpers.size() - 1);
        // 获取主工作PW的标签动态标签
        Operation workOper = secdOpers.remove(secdOpers.size() - 1);

        // Both ids are read from the first output of each PW query. If either id is missing, the
        // first batch is left unchanged, although the two queries have already been removed.
        String workID = workOper.getOutput(0).getPartValue("pwID");
        String prtID = prtOper.getOutput(0).getPartValue("pwID");
        if (null == workID || null == prtID) {
            return;
        }
        // In every first-batch output that reports code 0, workpw and protectpw are replaced only
        // where they equal the input indexes. Example: with workPwIndex "12" and a pwID of "300",
        // workpw "12" becomes "300".
        for (Operation oper : firstOpers) {
            Output[] outPuts = oper.getOutput();
            int len = outPuts.length;
            for(int i=0;i<len;i++){
                Output outPut = oper.getOutput(i);
                if (!outPut.getFault(0).getCode().equals(String.valueOf(0))) {
                    continue;
                }
                if (workPwIndex.equals(outPut.getPartValue("workpw"))) {
                    outPut.setPartValue("workpw", workID);
                }
                if (protectPwIndex.equals(outPut.getPartValue("protectpw"))) {
                    outPut.setPartValue("protectpw", prtID);
                }
            }
        }
    }

    /**
     * 把不属于当前保护组的在上面的eth查询结果中去掉
     *
     * @param apsID    标识
     * @param workPwIndex   主PW的PW实例id
     * @param protectPwIndex 从PW的PW实例id
     * @param optBeanList 命令批
     */
    private void filterPWProtectGroup(String apsID, String workPwIndex, String protectPwIndex, List<Operation> optBeanList) {
        // An output stays only if its apsid, workpw and protectpw all equal the given values; a
        // null part value never matches. After a removal the index steps back, so the output that
        // moved into that position is checked next. Operations whose first output reports a
        // non-zero code are not filtered. Any operation left with no outputs is dropped from the
        // batch, and the index steps back the same way.
        for (int iIndex = 0; iIndex < optBeanList.size(); iIndex++){
            Operation oper = optBeanList.get(iIndex);
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                for (int jIndex = 0; jIndex < oper.getOutputCount(); jIndex++) {
                    Output output = oper.getOutput(jIndex);
                    String apsIDT = output.getPartValue("apsid");
                    if (!apsID.equals(apsIDT)) {
                        oper.removeOutput(output);
                        jIndex--;
                        continue;
                    }
                    String workpw = output.getPartValue("workpw");
                    if (!workPwIndex.equals(workpw)) {
                        oper.removeOutput(output);
                        jIndex--;
                        continue;
                    }
                    String protectpw = output.getPartValue("protectpw");
                    if (!protectPwIndex.equals(protectpw)) {
                        oper.removeOutput(output);
                        jIndex--;
                        continue;
                    }
                }
            }
            if (oper.getOutputCount() == 0) {
                optBeanList.remove(oper);
                iIndex--;
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns the list from the parent with two extra codes appended to it.
        ArrayList errcodes = super.getFilterErrorCodeList();
        errcodes.add(Integer.valueOf(43608));
        errcodes.add(Integer.valueOf(44225));
        return errcodes;
    }
}
