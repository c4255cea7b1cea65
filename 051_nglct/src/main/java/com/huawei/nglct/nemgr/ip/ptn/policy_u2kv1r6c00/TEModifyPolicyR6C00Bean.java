/*
 * Builds the command list for modifying a policy on a network element by overriding two builders
 * of the parent class, which fill the inherited operationList. Row 0 of the input carries the
 * queue-scheduling choice. Rows from index 1 carry per-policy changes to the WRR template, name,
 * classifier sharing and WFQ template. Each command is fetched from TECreateObjectFactory for neid
 * and filled with the inherited policyType, and operationList only ever receives clones of it. One
 * queue-scheduling command is sent to the device at once instead of being queued.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r6c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00.TEModifyPolicyBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 修改P负荷策略
 */
public class TEModifyPolicyR6C00Bean extends TEModifyPolicyBean {

    /**
     * 拼接wrr命令操作列表<br>
     *
     * @param rowParam 参数集合
     */
    @Override
    public void configWrrOperationList (RowParams[] rowParam) {

        // Row 0 is skipped because it holds the queue-scheduling settings handled by
        // configBasicOperationList; each later row with a non-empty wrrPolicy yields one
        // WRR-schedule command.
        for (int i = 1; i < rowParam.length; i++) {

            Param wrr = rowParam[i].getParam("wrrPolicy");

            // A null or empty wrrPolicy means the row changes no WRR template, so no command is
            // made.
            if (wrr != null && !wrr.getValue().isEmpty()) {
                // 产生操作项
                Operation operation = TECreateObjectFactory.getOperation(neid,
                                                                         "NSCMD_CFG_PTN_QOS_SET_POLICY_WRRSCHEDULE");
                Input input = operation.getInput();
                input.setPartValue("policyType", policyType);
                input.setPartValue("auto_setflg", "0");
                // The row's policyId_setname must exist whenever wrrPolicy is set, or getValue
                // throws.
                input.setPartValue("policyId_flg", rowParam[i].getParam("policyId_setname").getValue());
                input.setPartValue("auto_setwrr", "0");
                input.setPartValue("wrrPolicy", wrr.getValue());
                operationList.add(operation.clone());
            }
        }
    }

    /**
     * 拼接基本信息页命令操作项列表<br>
     *
     * @param rowParam 参数集合
     */
    @Override
    public void configBasicOperationList (RowParams[] rowParam) {

        // 配wrr
        Param wrr = rowParam[0].getParam("wrr");
        // Without a wrr param on row 0 no queue-scheduling or WRR command is built, but the
        // per-row basic changes below still run.
        if (wrr != null) {
            // 如果配WRR是新配的
            if ("1".equals(rowParam[0].getParam("wrrId").getValue())) {
                // getWrrBean's result goes into the inherited wrrId field; only a positive id adds
                // a command binding that WRR template to row 0's policyId, while zero or less
                // skips it and still builds the queue-scheduling command.
                wrrId = getWrrBean(subfunc, rowParam, wrr.getValue());
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_SET_POLICY_WRRSCHEDULE");
                // 如果wrr没有被使用
                if (wrrId > 0) {

                    Input inputTemp = oper.getInput();
                    inputTemp.setPartValue("policyType", policyType);
                    inputTemp.setPartValue("auto_setflg", "0");
                    inputTemp.setPartValue("policyId_flg", rowParam[0].getParam("policyId").getValue());
                    inputTemp.setPartValue("auto_setwrr", "0");
                    inputTemp.setPartValue("wrrPolicy", String.valueOf(wrrId));
                    operationList.add(oper.clone());
                }
                // Every queue is first set to "1"; the loop below switches the listed ones to "2".
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE");
                oper.getInput().setPartValue("policyType", this.policyType);
                oper.getInput().setPartValue("auto", "0");
                oper.getInput().setPartValue("policyId", rowParam[0].getParam("policyId").getValue());
                oper.getInput().setPartValue("cs7", "1");
                oper.getInput().setPartValue("cs6", "1");
                oper.getInput().setPartValue("ef", "1");
                oper.getInput().setPartValue("af1", "1");
                oper.getInput().setPartValue("af2", "1");
                oper.getInput().setPartValue("af3", "1");
                oper.getInput().setPartValue("af4", "1");
                oper.getInput().setPartValue("be", "1");

                // The wrr value is split into semicolon-separated entries, and the number before
                // each entry's first comma, plus 3, is the input part position set to "2". For
                // example "2,30;5,10" sets parts 5 and 8. An empty value leaves all eight queues
                // at "1", and a non-numeric first field throws NumberFormatException.
                if (!wrr.getValue().equals("")) {
                    String[] str1 = wrr.getValue().split(";");
                    int len = str1.length;
                    for (int i = 0; i < len; i++) {
                        String[] str2 = str1[i].split(",");
                        oper.getInput().getPart(Integer.valueOf(str2[0]) + 3).setValue("2");
                    }
                }
                operationList.add(oper.clone());
            }
            // 老的WRR
            else {
                // Same queue-scheduling command as the new-WRR branch, but sent to the device
                // right away with the inherited timeout.
                Operation temp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE");
                temp.getInput().setPartValue("policyType", this.policyType);
                temp.getInput().setPartValue("auto", "0");
                temp.getInput().setPartValue("policyId", rowParam[0].getParam("policyId").getValue());
                temp.getInput().setPartValue("cs7", "1");
                temp.getInput().setPartValue("cs6", "1");
                temp.getInput().setPartValue("ef", "1");
                temp.getInput().setPartValue("af1", "1");
                temp.getInput().setPartValue("af2", "1");
                temp.getInput().setPartValue("af3", "1");
                temp.getInput().setPartValue("af4", "1");
                temp.getInput().setPartValue("be", "1");
                if (!wrr.getValue().equals("")) {
                    String[] str1 = wrr.getValue().split(";");
                    int len = str1.length;
                    for (int i = 0; i < len; i++) {
                        String[] str2 = str1[i].split(",");
                        temp.getInput().getPart(Integer.valueOf(str2[0]) + 3).setValue("2");
                    }
                }
                ArrayList tmpList = new ArrayList();
                tmpList.add(temp);
                OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, tmpList, getTimeOut(), subfunc);
                // The command is queued only when the send succeeds but the device reports a
                // non-zero fault code in its first output, so it goes out again with the batch. If
                // the send fails, or the fault code is zero, nothing is added.
                if (result.retCode == 0) {
                    if (0 != Integer.valueOf(((Operation) tmpList.get(0)).getOutput()[0].getFault(0).getCode())) {
                        operationList.add(temp.clone());
                    }
                }
            }
        }

        // 配3种信息
        if (basicLen > 0) {
            // Rows 1 to basicLen inclusive each give up to three commands, in the order name,
            // classifier sharing, WFQ, and only for the params present.
            for (int i = 1; i <= basicLen; i++) {
                // 修改策略名称
                Param param_pName = rowParam[i].getParam("policyName_setname");
                // 修改wfq
                Param param_wfqPolicy = rowParam[i].getParam("wfqPolicy");
                // 修改classifiershare
                Param param_classifier = rowParam[i].getParam("classifierShare");

                // policyId_setname must be present on every row in this range, even when none of
                // the three params is.
                String policyId = rowParam[i].getParam("policyId_setname").getValue();

                if (param_pName != null) {
                    String policyName = param_pName.getValue();
                    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_INFO");
                    Input inputTemp = oper.getInput();
                    inputTemp.setPartValue("policyType", policyType);
                    inputTemp.setPartValue("auto_setname", "0");
                    inputTemp.setPartValue("policyId_setname", policyId);
                    inputTemp.setPartValue("policyName_setname", policyName);

                    operationList.add(oper.clone());
                }

                if (param_classifier != null) {
                    String classifierShare = param_classifier.getValue();
                    Operation oper = TECreateObjectFactory.getOperation(neid,
                                                                        "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIERSHAREFLAG");
                    Input inputTemp = oper.getInput();
                    inputTemp.setPartValue("policyType", policyType);
                    inputTemp.setPartValue("auto_setname", "0");
                    inputTemp.setPartValue("policyId_setname", policyId);
                    inputTemp.setPartValue("classifierShare", classifierShare);
                    operationList.add(oper.clone());
                }

                if (param_wfqPolicy != null) {
                    String wfqPolicy = param_wfqPolicy.getValue();
                    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_WFQSCHEDULE");
                    Input inputTemp = oper.getInput();
                    inputTemp.setPartValue("policyType", policyType);
                    inputTemp.setPartValue("auto_setname", "0");
                    inputTemp.setPartValue("policyId_setname", policyId);
                    inputTemp.setPartValue("auto_setwfq", "0");
                    inputTemp.setPartValue("wfqPolicy", wfqPolicy);
                    operationList.add(oper.clone());
                }
            }
        }
    }

}
