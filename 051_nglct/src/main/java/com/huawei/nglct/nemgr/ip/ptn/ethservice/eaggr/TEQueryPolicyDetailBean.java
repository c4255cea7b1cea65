/*
 * Answers a policy detail query in two parts. The first operation's classifier rows are regrouped
 * into one output per classifier, each with a merged rule string. Every output of the second
 * operation gets the parts of its CAR entry appended. Classifiers are gathered in the manager
 * singleton, which is cleared first, so its list reflects only this reply. CAR entries are fetched
 * from the element one policy at a time and kept in a per-instance map, and the parent handler
 * runs last on the rewritten operations.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierData;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TERuleData;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryPolicyDetailBean extends TECommonWriteLogBean {
    /**
     * Keeps CAR replies for the life of this bean, so later rows naming the same policy reuse the
     * stored output instead of sending another request.
     */
    private Map<String, Output> carInfoMap = new HashMap<String, Output>();

    @Override
    public void handleMessage(int neid, ArrayList operationList,
                              SubFunc subfunc) {

        Operation oper = (Operation) operationList.get(0);
        // 处理单条分类规则的查询
        handleClassifier(oper);

        oper = (Operation) operationList.get(1);
        // A non-zero fault on the CAR operation's first output skips CAR enrichment for every row,
        // but the parent handler still runs.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode) {
            // 处理CAR信息
            Output output = null;
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                output = oper.getOutput(i);
                queryCarInfo(output);
            }
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    private void handleClassifier(Operation oper) {
        // On a failed query the operation's outputs stay as received and the manager is not
        // touched.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 != errCode) {
            return;
        }

        TEClassifierMgr classifierMgr = TEClassifierMgr.getInstance();
        classifierMgr.clearClassifierList();

        Output output = null;
        int policyType = -1;
        int policyId = -1;
        int classifierId = -1;
        int m = oper.getOutputCount();
        for (int i = 0; i < m; i++) {
            output = oper.getOutput(i);

            // 处理分类规则实体
            policyType = Integer.valueOf(output.getPartValue("policyType"));
            policyId = Integer.valueOf(output.getPartValue("policyId"));
            classifierId = Integer.parseInt(output
                    .getPartValue("classifierId"));
            // A row whose type, policy and classifier ids match an entry already in the manager
            // reuses it, so several rows of one classifier add their rules to a single object.
            TEClassifierData data = classifierMgr.getClassifierData(policyType, policyId,
                    classifierId);
            // 如果是新的classifier，则进行实例化
            if (null == data) {
                data = new TEClassifierData(policyType, policyId, classifierId);
            }

            int order = Integer.parseInt(output
                    .getPartValue("classifierOrder"));
            int relation = Integer.parseInt(output.getPartValue("relation"));
            int ruleId = Integer.parseInt(output.getPartValue("ruleId"));
            // 规则字符串截断到第一个'\0'之前
            String rule = output.getPartValue("classifierRule");
            // Only the text before the first NUL is kept; for example "ip=1\0\0" becomes "ip=1",
            // and a string with no NUL is unchanged.
            int n = rule.length();
            for (int j = 0; j < n; j++) {
                if ('\0' == rule.charAt(j)) {
                    rule = rule.substring(0, j);
                    break;
                }
            }
            data.setClassifierOrder(order);
            data.setRelation(relation);

            TERuleData ruleData = new TERuleData(neid, ruleId, rule);
            ruleData.setRuleStr(rule);
            data.addRule(ruleData);
            classifierMgr.addClassifier(data);
        }
        // 重新把自定义分类规则都排序
        Collections.sort(classifierMgr.getClassifierList());

        // 自定义格式转换成接口格式输出
        output = (Output) oper.getOutput(0).clone();
        oper.clearOutput();

        List classifierList = classifierMgr.getClassifierList();
        int mn = classifierList.size();
        for (int k = 0; k < mn; k++) {
            TEClassifierData data = (TEClassifierData) classifierList.get(k);
            output.setPartValue("policyType", String.valueOf(data.getPolicyType()));
            output.setPartValue("policyId", String.valueOf(data.getPolicyId()));
            output.setPartValue("classifierId", String.valueOf(data
                    .getClassifierId()));
            // 转换成正常格式
            List ruleList = data.getRuleList();
            String classifierRule = classifierMgr.convertRule2nm(ruleList,
                    data.getRelation(), false);
            // One trailing "&" or "|" left by the conversion is cut, so "a&b&" becomes "a&b".
            int rulelen = classifierRule.length();
            if (classifierRule.endsWith("&") || classifierRule.endsWith("|")) {
                classifierRule = classifierRule.substring(0, rulelen - 1);
            }
            output.setPartValue("classifierRule", classifierRule);

            // The template is changed on every pass, so each added output must be a clone or all
            // of them would share the last classifier's values.
            oper.addOutput((Output) output.clone());
        }
    }

    private void queryCarInfo(Output output) {
        Output tmpOutput = null;
        String policyId = output.getPartValue("car");
        if (carInfoMap.containsKey(policyId)) {
            tmpOutput = carInfoMap.get(policyId);
            addPart(output, tmpOutput);
        } else {
            ArrayList operList = new ArrayList();
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_QOS_GET_CARINFO");
            oper.getInput().setPartValue("policyId", policyId);
            operList.add(oper);

            // If sending fails or the reply carries a fault, nothing is cached and the row keeps
            // only its own parts.
            int errCode = sendMessage(neid, operList);
            if (0 == errCode) {
                oper = (Operation) operList.get(0);
                tmpOutput = oper.getOutput(0);
                errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
                if (0 == errCode) {
                    // 设置带宽限制类型
                    TEEAggrUtil.setBandwidthLimit(tmpOutput);
                    // The output is cached after its bandwidth-limit type has been set, so later
                    // cache hits append the same adjusted parts.
                    carInfoMap.put(tmpOutput.getPartValue("policyId"),
                            tmpOutput);
                    addPart(output, tmpOutput);
                }
            }
        }
    }

    private void addPart(Output addOutput, Output tmpOutput) {
        int m = tmpOutput.getPartCount();
        // Copying starts at index 1, so the first part of the CAR reply is never appended to the
        // row.
        for (int i = 1; i < m; i++) {
            addOutput.addPart(tmpOutput.getPart(i));
        }
    }
}
