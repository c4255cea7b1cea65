/*
 * Edits one ingress policy's classifiers by building a single batch of commands and sending it in
 * one call. performBussinessProcess reads the policy id, policy type and three section counts from
 * row 0. It then walks the remaining rows in a fixed order: basic rows rename the policy or set
 * its classifier-share flag, then delete rows, then modify rows, then create rows. The private
 * helpers append delete, ACL, forward-type and CAR commands to the inherited operationList,
 * reading the policyId and policyType fields that must already be set for the current call. If the
 * return code is zero the list goes to handleMessage; otherwise the error text is set on the
 * output.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.vunipolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEModifyIngressClassifierBean extends TENEBatchSendMessageBean {

    /**
     * 命令下发超时时间
     **/
    private static final int TIME_OUT = 60;

    /**
     * CAR失效值
     **/
    private static final String INVALID_CAR = "4294967295";

    /**
     * Set from row 0 at the start of each call and read by every helper, so a helper used before
     * that assignment would see the previous call's value or null.
     */
    private String policyId;

    private String policyType;

    @Override
    public Datainterface performBussinessProcess(
        int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            Operation operation = null;
            // Both are replaced on every call, so commands queued by an earlier call are never
            // sent again.
            outputData = new Datainterface();
            operationList = new ArrayList<Operation>();

            // Row 0 is the header and the other sections follow it in order. For example, with
            // basicLen 1, dellen 2, modlen 1 and 6 rows, row 1 is basic, rows 2-3 are deletes, row
            // 4 is a modify and row 5 is a create.
            RowParams[] temprParam = inputData.getBussinessParams().getRowParams();

            this.policyId = temprParam[0].getParam("policyId").getValue();
            this.policyType = temprParam[0].getParam("policyType").getValue();

            int basicLen = Integer.parseInt(temprParam[0].getParam("basicLen").getValue());
            // A basic row adds one command for each of its two optional params that is present, so
            // a row with neither param adds nothing.
            for (int i = 1; i <= basicLen; i++) {
                Param para_pName = temprParam[i].getParam("policyName_setname");
                // This local shadows the policyId field, so the rename and share-flag commands
                // target the row's own policy id rather than the header's.
                String policyId = temprParam[i].getParam("policyId_setname").getValue();
                Param para_classifier = temprParam[i].getParam("classifierShare");

                if (para_pName != null) {
                    String policyName_Temp = para_pName.getValue();
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_INFO");
                    Input input = operation.getInput();
                    input.setPartValue("policyType", this.policyType);
                    input.setPartValue("auto_setname", "0");
                    input.setPartValue("policyId_setname", policyId);
                    input.setPartValue("policyName_setname", policyName_Temp);
                    operationList.add(operation.clone());
                }

                if (para_classifier != null) {
                    String classifierShare = para_classifier.getValue();
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIERSHAREFLAG");
                    Input input = operation.getInput();

                    input.setPartValue("policyType", this.policyType);
                    input.setPartValue("auto_setname", "0");
                    input.setPartValue("policyId_setname", policyId);
                    input.setPartValue("classifierShare", classifierShare);
                    operationList.add(operation.clone());
                }

            }

            // Both counts are parsed after the basic commands are queued, but a bad value still
            // aborts the call before anything is sent.
            int dellen = Integer.parseInt(temprParam[0].getParam("dellen").getValue());
            int modlen = Integer.parseInt(temprParam[0].getParam("modlen").getValue());

            // Each delete row adds exactly one delete command, using only its classifierId.
            for (int i = basicLen + 1; i <= (basicLen + dellen); i++) {

                setDelOperationToList(temprParam[i]);

            }

            for (int i = (basicLen + dellen + 1); i <= (basicLen + dellen + modlen); i++) {

                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_CLASSIFIER");
                String classifierId = temprParam[i].getParam("classifierId").getValue();
                String classifierRule = temprParam[i].getParam("classifierRule").getValue();
                String neRule = null;
                StringBuffer classifierRuleSB = new StringBuffer();

                // The check is on plain substrings, so any rule text containing "ip" anywhere
                // takes this branch.
                if (classifierRule.contains("ethtype") || classifierRule.contains("ip")) {

                    // 去掉括号，保留括号内的内容并补上"}"
                    if (classifierRule.contains("(")) {
                        // Only the first "(" and the first ")" are used, and any text after ")" is
                        // dropped. For example, "a{b(c)" becomes "a{b" + "c" + "}" = "a{bc}"
                        // before conversion.
                        int leftIndex = classifierRule.indexOf("(");
                        int rightIndex = classifierRule.indexOf(")");

                        classifierRuleSB.append(classifierRule.subSequence(0, leftIndex));
                        classifierRuleSB.append(classifierRule.subSequence(leftIndex + 1, rightIndex));
                        classifierRuleSB.append("}");

                        neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRuleSB.toString());

                    }
                    else {
                        neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
                    }
                }
                else {
                    neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
                }

                // For modify rows the relation comes from the manager, read after convertRule2ne;
                // create rows take it from their own row instead.
                String relation = "" + TEClassifierMgr.getInstance().getRelation();

                Input input = operation.getInput();
                input.setPartValue("policyType", this.policyType);
                input.setPartValue("auto1_set", "0");
                input.setPartValue("policyId", this.policyId);
                input.setPartValue("auto2_set", "0");
                input.setPartValue("classifierId", classifierId);
                input.setPartValue("classifierOrder", temprParam[i].getParam("classifierOrder").getValue());
                input.setPartValue("relation", relation);
                input.setPartValue("classifierRule", neRule);
                operationList.add(operation.clone());

                // Modify rows always use auto flag "0" and isModify true, so they always send a
                // CAR command, sometimes two, even when the create path would skip it.
                setAclOperationToList(temprParam[i], classifierId, "0");
                setForwardTypeOperationToList(temprParam[i], classifierId, "0");
                setCarOperationToList(temprParam[i], classifierId, "0", true);
            }

            int len = temprParam.length; // 获取数组的长度
            // Create rows are all rows left after the other sections, so the header counts decide
            // where this section starts.
            for (int i = (basicLen + dellen + modlen + 1); i < len; i++) {

                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_CLASSIFIER");
                // An id of "0" is replaced by the row index, so row 5 is sent as classifierId "5"
                // with auto2_crt "1".
                String classifierId = temprParam[i].getParam("classifierId").getValue();
                // classifierId为0表示自动分配ID
                String isAuto = classifierId.equals("0") ? "1" : "0";

                /** 自动分配时用行号填充分类器ID */
                classifierId = isAuto.equals("1") ? String.valueOf(i) : classifierId;
                String classifierRule = temprParam[i].getParam("classifierRule").getValue();

                String neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);

                // The value is parsed and turned back into a string, so a non-numeric relation
                // throws and nothing in the batch is sent.
                int relation = Integer.parseInt(temprParam[i].getParam("relation").getValue());

                Input input = operation.getInput();

                input.setPartValue("policyType", this.policyType);
                input.setPartValue("auto1_crt", "0");
                input.setPartValue("policyId", this.policyId);
                input.setPartValue("auto2_crt", isAuto);
                input.setPartValue("classifierId", classifierId);
                input.setPartValue("classifierOrder", temprParam[i].getParam("classifierOrder").getValue());
                input.setPartValue("relation", String.valueOf(relation));
                input.setPartValue("classifierRule", neRule);
                operationList.add(operation.clone());

                setAclOperationToList(temprParam[i], classifierId, isAuto);

                setForwardTypeOperationToList(temprParam[i], classifierId, isAuto);
                String car = temprParam[i].getParam("car").getValue();
                if (!"-".equals(car)) {
                    // A create row with car "-" sends no CAR command; the CAR step uses the same
                    // auto flag as the ACL and forward-type steps.
                    setCarOperationToList(temprParam[i], classifierId, isAuto, false);
                }
            }

            // resCode stays 0 when sendCommand returns null, so a null result is handled like
            // success and handleMessage runs.
            int resCode = 0;
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            if (null != result) {
                resCode = result.retCode;
            }

            if (resCode == 0) {
                handleMessage(neid, operationList, subFunc);
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
            }
            // The operation log is written on both the success and the error-message paths.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        }
        catch (Exception e) {
            // Any failure, such as a parse error or a count that runs past the row array, is
            // logged and null is returned instead of outputData. If it happens before sendCommand,
            // no command is sent.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Delete commands carry no auto fields, unlike the set commands built by the other helpers.
     */
    private void setDelOperationToList(RowParams rowParam) {
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_CLASSIFIER");
        String classifierId = rowParam.getParam("classifierId").getValue();

        Input input = operation.getInput();
        input.setPartValue("policyType", policyType);
        input.setPartValue("policyId", policyId);
        input.setPartValue("classifierId", classifierId);
        operationList.add(operation.clone());
    }

    /**
     * A forward-type command is queued only when cos is non-empty; an empty cos leaves the
     * classifier's forward type untouched.
     */
    private void setForwardTypeOperationToList(RowParams rowParam, String classifierId, String isAuto) {
        String cos = rowParam.getParam("cos").getValue();
        if (!cos.equals("")) {

            Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_FORWARDTYPE");
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1", "0");
            input.setPartValue("policyId", policyId);
            input.setPartValue("auto2", isAuto);
            input.setPartValue("classifierId", classifierId);
            input.setPartValue("cos", cos);
            operationList.add(operation.clone());
        }
    }

    /**
     * A value of "0" means no ACL, so no command is queued for it.
     */
    private void setAclOperationToList(RowParams rowParam, String classifierId, String isAuto) {
        String acl = rowParam.getParam("classifierAcl").getValue();
        if (!acl.equals("0")) {

            Operation aclOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL");
            Input aclInput = aclOperation.getInput();
            aclInput.setPartValue("policyType", policyType);
            aclInput.setPartValue("auto1_setacl", "0");
            aclInput.setPartValue("policyId", policyId);
            aclInput.setPartValue("auto2_setacl", isAuto);
            aclInput.setPartValue("classifierId", classifierId);
            aclInput.setPartValue("classifierAcl", acl);
            operationList.add(aclOperation.clone());
        }
    }

    /**
     * In modify mode, a car other than the invalid value produces two commands: first carId
     * 4294967295, then the real value. For example, car "5" queues 4294967295 and then "5", while
     * car "4294967295" queues only one. Create rows pass false and always queue one.
     */
    private void setCarOperationToList(RowParams rowParam, String classifierId, String isAuto, boolean isModify) {
        String car = rowParam.getParam("car").getValue();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_CAR");
        Input input = operation.getInput();
        input.setPartValue("policyType", policyType);
        input.setPartValue("auto1", "0");
        input.setPartValue("policyId", policyId);
        input.setPartValue("auto2", isAuto);
        input.setPartValue("classifierId", classifierId);
        input.setPartValue("auto3", "0");

        // 修改时若car不是失效值，先下发失效值，再重新下发car
        if (isModify && !car.equals(INVALID_CAR)) {
            input.setPartValue("carId", INVALID_CAR);
            operationList.add(operation.clone());

            // These lines set the same values input already holds, so only carId differs between
            // the two queued CAR commands.
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1", "0");
            input.setPartValue("policyId", policyId);
            input.setPartValue("auto2", isAuto);
            input.setPartValue("classifierId", classifierId);
            input.setPartValue("auto3", "0");

        }

        input.setPartValue("carId", car);
        operationList.add(operation.clone());
    }

}
