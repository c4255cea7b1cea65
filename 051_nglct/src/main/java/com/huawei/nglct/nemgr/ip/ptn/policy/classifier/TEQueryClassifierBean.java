/*
 * Answers a classifier query for one policy by merging the results of two NE operations into table
 * rows. The first operation returns one rule per output, and each rule is grouped into a
 * classifier held in the TEClassifierMgr singleton, keyed by policy type, policy id and classifier
 * id. The second operation then fills in ACL, queue type and CAR on classifiers that already
 * exist. Each classifier becomes a RowParams row, with CAR names fetched by a further NE command,
 * and a summary error message is set from the fault codes.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.classifier;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * File: TEQueryClassifierBean.java<br/>
 * Class: TEQueryClassifierBean<br/>
 * Description: deal with business of querying Classifier data.<br/>
 * </p>
 */

public class TEQueryClassifierBean extends TENEExplorerBean {
    /**
     * A CAR equal to this value is shown as "-" with an empty name, and no name lookup is done for
     * it.
     */
    private static long INVALID_VALUE = 4294967295L;

    /**
     * Expects operationList to hold at least two operations: rules at index 0 and attributes at
     * index 1. policyType and policyId are parsed as decimal ints from the first operation's
     * input.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        String errorCode;
        // Any successful output clears allFailure, and any reported failure clears allSuccess.
        boolean allFailure = true;
        boolean allSuccess = true;
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowParama;
        int classifierId = 0;

        Operation oper = (Operation) operationList.get(0);
        Output outputb;
        int policyType = Integer.parseInt(oper.getInput().getPartValue("policyType"));
        int policyId = Integer.parseInt(oper.getInput().getPartValue("policyId"));

        TEClassifierMgr classifierMgre = TEClassifierMgr.getInstance();
        // The manager is a singleton, so clearing it here drops classifiers left from an earlier
        // query.
        classifierMgre.clearClassifierList();
        int size = oper.getOutputCount();

        int order = 0;
        int relation = 0;
        for (int i = 0; i < size; i++) {
            outputb = oper.getOutput(i);
            // Only the first fault of each output decides its outcome, and "0" means success.
            errorCode = outputb.getFault()[0].getCode();
            if (errorCode.equals("0")) {
                allFailure = false;

                classifierId = Integer.parseInt(outputb.getPartValue("classifierId"));
                TEClassifierData tmpdata = classifierMgre
                        .getClassifierData(policyType, policyId, classifierId);
                if (tmpdata == null) {  // the first query result of this classifierId
                    tmpdata = new TEClassifierData(policyType, policyId, classifierId);
                }

                // A classifier spans one output per rule, and order and relation are read again
                // from each output, so the last output for a classifier sets them.
                order = Integer.parseInt(outputb.getPartValue("classifierOrder"));
                relation = Integer.parseInt(outputb.getPartValue("relation"));

                int ruleId = Integer.parseInt(outputb.getPartValue("ruleId"));
                String rule = outputb.getPartValue("classifierRule");

                // The rule text is cut at its first NUL character, so "Serv:Mng\0\0" becomes
                // "Serv:Mng".
                int len = rule.length();
                for (int k = 0; k < len; k++) {
                    if (rule.charAt(k) == '\0') {
                        rule = rule.substring(0, k);
                        break;
                    }
                }

                tmpdata.setClassifierOrder(order);
                tmpdata.setRelation(relation);
                // The raw rule is kept as the rule value, and setRuleStr builds its display form.
                // addRule skips a ruleId the classifier already has, and addClassifier skips an
                // equal classifier, so adding the same object again has no effect.
                TERuleData ruleData = new TERuleData(neid, ruleId, rule);
                ruleData.setRuleStr(rule);
                tmpdata.addRule(ruleData);
                classifierMgre.addClassifier(tmpdata);
            } else {
                // Integer.valueOf parses the code as decimal and compares it with 0x9706 (38662).
                // Outputs with that code are neither counted as failures nor turned into error
                // rows.
                if (Integer.valueOf(errorCode) != 0x9706) {
                    allSuccess = false;
                    rowParama = new RowParams();
                    rowParama.addRowErrors(constructErrorObj(errorCode));
                    bussiness.addRowParams(rowParama);
                }
            }
        }

        // Sorting uses TEClassifierData.compareTo, so rows come out in ascending classifierOrder.
        Collections.sort(classifierMgre.getClassifierList());

        // the second operationList.
        oper = (Operation) operationList.get(1);
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            outputb = oper.getOutput(i);
            errorCode = outputb.getFault()[0].getCode();
            if (errorCode.equals("0")) {
                allFailure = false;
                classifierId = Integer.parseInt(outputb.getPartValue("classifierId"));
                // Assumes the first operation already returned this classifier; otherwise data is
                // null and the output is skipped.
                TEClassifierData data = classifierMgre.getClassifierData(policyType, policyId, classifierId);
                if (data == null) {
                    continue;
                }
                // setAcl resets the queue and color attributes to their defaults when policyType
                // is 2 and acl is 2, so the cos that is read next overrides that reset.
                int acl = Integer.parseInt(outputb.getPartValue("classifierAcl"));
                data.setAcl(acl);
                if (policyType == 2) { // policy
                    String cos = outputb.getPartValue("cos");
                    data.setCosType(cos);
                }
                long car = Long.parseLong(outputb.getPartValue("car"));
                data.setCar(car);
            } else {
                if (Integer.valueOf(errorCode) != 0x9706) {
                    allSuccess = false;
                    rowParama = new RowParams();
                    rowParama.addRowErrors(constructErrorObj(errorCode));
                    bussiness.addRowParams(rowParama);
                }
            }
        }

        List classifierList = classifierMgre.getClassifierList();
        int len1 = classifierList.size();
        for (int i = 0; i < len1; i++) {
            TEClassifierData data = (TEClassifierData) classifierList.get(i);
            // index is the classifier's position in the sorted manager list.
            if (data.getPolicyType() == policyType) {
                rowParama = new RowParams();

                int acl = data.getAcl();
                List ruleList = data.getRuleList();
                // Within this call each classifier was added only after it got a rule, so
                // convertRule2nm can read element 0. Its separator is "&" for relation 1 and "|"
                // otherwise, giving for example "{A:x}&{B:y}". One trailing separator is trimmed
                // from this display form only.
                String classifierRule = classifierMgre.convertRule2nm(ruleList, data.getRelation(),
                        false);
                int rulelen = classifierRule.length();
                if (classifierRule.endsWith("&") || classifierRule.endsWith("|")) {
                    classifierRule = classifierRule.substring(0, rulelen - 1);
                }

                String classifierRuleVal = classifierMgre.convertRule2nm(ruleList, data.getRelation(),
                        true);

                rowParama.addParam("index", String.valueOf(i));
                rowParama.addParam("classifierOrder", String.valueOf(data.getClassifierOrder()));
                rowParama.addParam("classifierId", String.valueOf(data.getClassifierId()));
                rowParama.addParam("classifierRule", classifierRule);
                rowParama.addParam("classifierRuleVal", classifierRuleVal);
                rowParama.addParam("classifierAcl", String.valueOf(acl));
                rowParama.addParam("relation", String.valueOf(data.getRelation()));

                long car = data.getCar();
                if (car == INVALID_VALUE) {
                    rowParama.addParam("car", "-");
                    rowParama.addParam("carName", "");
                } else {
                    rowParama.addParam("car", String.valueOf(data.getCar()));
                    // Each row with a CAR other than INVALID_VALUE triggers one more NE request
                    // for the name.
                    rowParama.addParam("carName", queryCarPolicyName(String.valueOf(data.getCar())));
                }

                if (policyType == 2) { // policy
                    rowParama.addParam("queueType", data.getCosType());
                }

                bussiness.addRowParams(rowParama);
            }
        }

        // allSuccess is tested first, so if every output was "0" or 0x9706 the result is message
        // 0. If all outputs failed the result is message 2, and a mix gives message 1.
        if (allSuccess) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else if (allFailure) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }

        outputData.setBussinessParams(bussiness);
    }

    /**
     * construct error message inside row params.
     *
     * @param errorCode String
     * @return RowErrors
     */
    private RowErrors constructErrorObj(String errorCode) {
        // The fault code must be a decimal integer string, because parseInt throws otherwise.
        RowErrors errored = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer
                .parseInt(errorCode)));
        errored.setErrorMessage(errorMessage);

        return errored;
    }

    /**
     * Query name of car Policy.
     *
     * @param car String
     * @return String
     */
    private String queryCarPolicyName(String car) {
        // Reuses the inherited operationList and neid, clearing the list so that only the CAR-info
        // request is sent, with the CAR value passed as its policyId.
        operationList.clear();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_CARINFO");
        Input input = oper.getInput();
        input.setPartValue("policyId", car);
        operationList.add(oper);
        int result = sendMessage(neid);

        // A nonzero send result sets the error message from that result and yields an empty name.
        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return "";
        }
        Operation tmpOper = (Operation) operationList.get(0);
        Output output = tmpOper.getOutput()[0];
        Fault[] faultArr = output.getFault();
        int len2 = faultArr.length;
        // Any nonzero fault on the reply's first output sets message 1 and yields an empty name.
        for (int j = 0; j < len2; j++) {
            Fault fault = faultArr[j];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0) {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return "";
            }
        }
        // As with rule text, the name is cut at its first NUL.
        String policyName = output.getPartValue("policyName");
        int len = policyName.length();
        for (int k = 0; k < len; k++) {
            if (policyName.charAt(k) == '\0') {
                policyName = policyName.substring(0, k);
                break;
            }
        }

        return policyName;
    }
}
