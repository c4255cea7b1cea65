/*
 * Turns three query replies for a policy's classifiers into output rows: first rules, then
 * bandwidth and colour handling, then shaping. Rule replies create or update TEClassifierData
 * entries in the shared TEClassifierMgr singleton, whose list is cleared first and sorted
 * afterwards. The later two replies only update entries already there, matched by policy type,
 * policy id and classifier id. Failed replies, apart from ignored codes, become error rows, and
 * two success flags decide the overall message. Rows are then built from the sorted list, with CoS
 * and shaping columns added only for policy type 1.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00.classifier;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierData;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TERuleData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEQueryClassifierBean extends TENEExplorerBean {

    /**
     * Set from the first operation's input in handleMessage; constructBussinessParams uses it to
     * pick which classifiers become rows.
     */
    private int policyType;
    /**
     * Receives error rows and classifier rows during handleMessage and is then set as the business
     * params of outputData; nothing in this class clears it.
     */
    private BussinessParams bussiness = new BussinessParams();
    /**
     * Shared singleton; handleMessage clears its classifier list before loading new data.
     */
    private TEClassifierMgr classifierMgr = TEClassifierMgr.getInstance();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // allFail drops on any successful output of the three operations; allSucc drops on any
        // error that is not ignored.
        boolean allFail = true;
        boolean allSucc = true;
        outputData = new Datainterface();

        // 获取规则和分类器基本信息
        Operation oper = (Operation) operationList.get(0);
        // policyType and policyId come from the input of operation 0 and key every lookup in all
        // three loops.
        this.policyType = Integer.parseInt(oper.getInput().getPartValue("policyType"));
        int policyId = Integer.parseInt(oper.getInput().getPartValue("policyId"));
        classifierMgr.clearClassifierList();
        int size = oper.getOutputCount();
        // Each successful output carries one rule. Outputs with the same classifier id find the
        // same data object, so its rules collect on it.
        for (int i = 0; i < size; i++) {
            Output output = oper.getOutput(i);
            // Only the first fault code of each output is checked; a code that is neither "0" nor
            // numeric throws NumberFormatException.
            String errorCode = output.getFault()[0].getCode();
            if (errorCode.equals("0")) {
                allFail = false;
                int classifierId = Integer.parseInt(output.getPartValue("classifierId"));
                TEClassifierData data = classifierMgr.getClassifierData(this.policyType, policyId, classifierId);
                if (data == null) {
                    data = new TEClassifierData(this.policyType, policyId, classifierId);
                }

                int order = Integer.parseInt(output.getPartValue("classifierOrder"));
                int relation = Integer.parseInt(output.getPartValue("relation"));
                int ruleId = Integer.parseInt(output.getPartValue("ruleId"));
                // The rule text is cut at the first NUL character before it is stored.
                String rule = filterString(output.getPartValue("classifierRule"));
                data.setClassifierOrder(order);
                data.setRelation(relation);

                TERuleData ruleData = new TERuleData(neid, ruleId, rule);
                ruleData.setRuleStr(rule);
                data.addRule(ruleData);
                classifierMgr.addClassifier(data);
            } else if (Integer.parseInt(errorCode) != 38662) {
                allSucc = false;
                RowParams row = new RowParams();
                row.addRowErrors(constructErrorObj(errorCode));
                bussiness.addRowParams(row);
            }
        }

        // 对分类器列表排序
        Collections.sort(classifierMgr.getClassifierList());

        // 获取带宽信息
        oper = (Operation) operationList.get(1);
        // From here the manager's list is in the sorted order of TEClassifierData, which fixes the
        // row order and index values built in constructBussinessParams.
        size = oper.getOutputCount();
        for (int i = 0; i < size; i++) {
            Output output = oper.getOutput(i);
            String errorCode = output.getFault()[0].getCode();
            if (errorCode.equals("0")) {
                allFail = false;
                int classifierId = Integer.parseInt(output.getPartValue("classifierId"));
                TEClassifierData dataTemp = classifierMgr.getClassifierData(policyType, policyId, classifierId);
                // Bandwidth data for a classifier that had no rule reply is dropped.
                if (dataTemp == null) {
                    continue;
                }
                int acl = Integer.parseInt(output.getPartValue("classifierAcl"));
                dataTemp.setAcl(acl);
                // CoS bandwidth, colour mode and the green, yellow and red handling are read only
                // for policy type 1; other types keep only the ACL.
                if (this.policyType == 1) {
                    String cosStr = output.getPartValue("cos");
                    dataTemp.setCosType(cosStr);
                    String cirStr = output.getPartValue("cir");
                    String cbs = output.getPartValue("cbs");
                    String pir = output.getPartValue("pir");
                    String pbs = output.getPartValue("pbs");
                    dataTemp.setCosBandwidth(cirStr, cbs, pir, pbs);

                    int colorMode = Integer.parseInt(output.getPartValue("colorMode"));
                    dataTemp.setColorMode(colorMode);

                    int handle = Integer.parseInt(output.getPartValue("greenHandleMethod"));
                    String rmkCos = output.getPartValue("greenRemarkCos");
                    String rmkColor = output.getPartValue("greenRemarkColor");
                    dataTemp.setGreenInfo(handle, rmkCos, rmkColor);

                    handle = Integer.parseInt(output.getPartValue("yellowHandleMethod"));
                    rmkCos = output.getPartValue("yellowRemarkCos");
                    rmkColor = output.getPartValue("yellowRemarkColor");
                    dataTemp.setYellowInfo(handle, rmkCos, rmkColor);

                    handle = Integer.parseInt(output.getPartValue("redHandleMethod"));
                    rmkCos = output.getPartValue("redRemarkCos");
                    rmkColor = output.getPartValue("redRemarkColor");
                    dataTemp.setRedInfo(handle, rmkCos, rmkColor);
                }
            } else if (Integer.parseInt(errorCode) != 38662
                    && Integer.parseInt(errorCode) != 0x9104) {
                // For bandwidth and shaping replies, code 0x9104 is ignored as well as 38662.
                allSucc = false;
                RowParams row = new RowParams();
                row.addRowErrors(constructErrorObj(errorCode));
                bussiness.addRowParams(row);
            }
        }
        // 获取shaping信息
        oper = (Operation) operationList.get(2);
        size = oper.getOutputCount();
        for (int i = 0; i < size; i++) {
            Output output = oper.getOutput(i);
            String errorCode = output.getFault()[0].getCode();
            if (errorCode.equals("0")) {
                allFail = false;
                int classifierId = Integer.parseInt(output.getPartValue("classifierId"));
                TEClassifierData data = classifierMgr.getClassifierData(policyType, policyId, classifierId);

                // Shaping attributes are stored only for policy type 1, and only when the
                // classifier was created from a rule reply.
                if (this.policyType == 1) {
                    String cir = output.getPartValue("cir_sp");
                    String cbs = output.getPartValue("cbs_sp");
                    String pir = output.getPartValue("pir_sp");
                    String pbs = output.getPartValue("pbs_sp");
                    if (null != data) {
                        data.setShapingAttr(cir, cbs, pir, pbs);
                    }
                }
            } else if (Integer.parseInt(errorCode) != 38662
                    && Integer.parseInt(errorCode) != 0x9104) {
                allSucc = false;
                RowParams row = new RowParams();
                row.addRowErrors(constructErrorObj(errorCode));
                bussiness.addRowParams(row);
            }
        }

        // Rows are built after all three loops, so any error rows from failed outputs come before
        // the classifier rows in bussiness.
        List classifierList = classifierMgr.getClassifierList();
        constructBussinessParams(classifierList);
        constructErrorMessage(allSucc, allFail);
        outputData.setBussinessParams(bussiness);
    }

    /**
     * Wraps an error code and its resource text (with a trailing dot) into a RowErrors; the code
     * must parse as an int.
     */
    private RowErrors constructErrorObj(String errorCode) {
        RowErrors error = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        error.setErrorMessage(errorMessage);
        return error;
    }

    // 截断到第一个'\0'字符之前
    private String filterString(String rule) {
        // Example: "ab\0cd" returns "ab"; text without a NUL is returned unchanged.
        String retStr = rule;
        int len = rule.length();
        for (int k = 0; k < len; k++) {
            if (rule.charAt(k) == (char) 0) {
                retStr = rule.substring(0, k);
                break;
            }
        }
        return retStr;
    }

    private void constructBussinessParams(List classifierList) {
        int len = classifierList.size();
        // i counts over the whole list, so the index value skips numbers when a classifier of
        // another policy type sits between matching ones.
        for (int i = 0; i < len; i++) {
            TEClassifierData data = (TEClassifierData) classifierList.get(i);
            //先根据policyType分类获取规则数据
            if (data.getPolicyType() == this.policyType) {
                RowParams row = new RowParams();
                int acl = data.getAcl();

                // 规则详细信息
                List ruleList = data.getRuleList();
                // The same rule list is converted twice: with the flag false for classifierRule
                // and with true for classifierRuleVal.
                String classifierRule = classifierMgr.convertRule2nm(ruleList, data.getRelation(), false);
                String classifierRuleVal = classifierMgr.convertRule2nm(ruleList, data.getRelation(), true);
                row.addParam("index", String.valueOf(i));//index从0开始
                row.addParam("classifierOrder", String.valueOf(data.getClassifierOrder()));
                row.addParam("classifierId", String.valueOf(data.getClassifierId()));
                row.addParam("classifierRule", classifierRule);
                row.addParam("classifierRuleVal", classifierRuleVal);
                row.addParam("classifierAcl", String.valueOf(acl));
                row.addParam("relation", String.valueOf(data.getRelation()));

                //CoS信息处理
                if (this.policyType == 1) {
                    row.addParam("queueType", data.getCosType());
                    //0是0值 4294967295是没有值
                    if (data.getCosCir().equals("4294967295")) {
                        row.addParam("bwEnable", String.valueOf(2));
                    } else {
                        row.addParam("bwEnable", String.valueOf(1));
                    }
                    // Only cir decides bwEnable. pir is blanked on its own check when it holds
                    // 4294967295, while cbs and pbs are copied as they are.
                    row.addParam("cir", data.getCosCir().equals("4294967295") ? "" : data.getCosCir());
                    row.addParam("cbs", String.valueOf(data.getCosCbs()));
                    row.addParam("pir", data.getCosPir().equals("4294967295") ? "" : data.getCosPir());
                    row.addParam("pbs", String.valueOf(data.getCosPbs()));

                    row.addParam("colorMode", String.valueOf(data.getColorMode()));

                    row.addParam("greenHandleMethod", String.valueOf(data.getGreenHandleMethod()));
                    row.addParam("greenRemarkColor", String.valueOf(data.getGreenRemarkColor()));
                    row.addParam("greenRemarkCos", String.valueOf(data.getGreenRemarkCos()));

                    row.addParam("yellowHandleMethod", String.valueOf(data.getYellowHandleMethod()));
                    row.addParam("yellowRemarkColor", String.valueOf(data.getYellowRemarkColor()));
                    row.addParam("yellowRemarkCos", String.valueOf(data.getYellowRemarkCos()));

                    row.addParam("redHandleMethod", String.valueOf(data.getRedHandleMethod()));
                    row.addParam("redRemarkColor", String.valueOf(data.getRedRemarkColor()));
                    row.addParam("redRemarkCos", String.valueOf(data.getRedRemarkCos()));

                    // Shaping follows the same rule: a cir_sp of 4294967295 gives bwEnable_sp 2
                    // and an empty cir_sp.
                    if (data.getCosCir_sp().equals("4294967295")) {
                        row.addParam("bwEnable_sp", String.valueOf(2));
                    } else {
                        row.addParam("bwEnable_sp", String.valueOf(1));
                    }

                    row.addParam("cir_sp", data.getCosCir_sp().equals("4294967295") ? "" : data.getCosCir_sp());
                    row.addParam("cbs_sp", String.valueOf(data.getCosCbs_sp()));
                    row.addParam("pir_sp", data.getCosPir_sp().equals("4294967295") ? "" : data.getCosPir_sp());
                    row.addParam("pbs_sp", String.valueOf(data.getCosPbs_sp()));
                }

                bussiness.addRowParams(row);
            }
        }
    }

    /**
     * allSucc is checked first, so when every output carried an ignored code both flags stay true
     * and the result is success code 0.
     */
    private void constructErrorMessage(boolean allSucc, boolean allFail) {
        if (allSucc) {
            //成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            if (allFail) {
                //全部失败
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else {
                //部分成功
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
    }
}
