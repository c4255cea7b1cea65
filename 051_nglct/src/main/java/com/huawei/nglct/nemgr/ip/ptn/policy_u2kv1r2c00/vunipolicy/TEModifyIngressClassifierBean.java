/*
 * Applies one edit of a QoS policy's ingress classifiers to a network element by sending a list of
 * commands in a single sendCommand call. Input can arrive over several calls: isContinue gathers
 * rows in a static table keyed by NE, policy id and policy type, and only the call whose process
 * is FINISH goes on. performBussinessProcess then reads row 0 for the counts and queues operations
 * in a fixed order: deletions, a match-order update, per-row modifications, then creations. The
 * private set...ToList helpers all read policyId and policyType and append to operationList. The
 * return code decides between handleMessage and an error message, and the operation log is written
 * afterwards.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00.vunipolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 修改入端口Rule Classifier
 *
 */
public class TEModifyIngressClassifierBean extends TENEExplorerBean {
    /**
     * 操作超时时间
     */
    private static final int TIME_OUT = 120;

    /**
     * Shared by all instances: maps realNEID_policyId_policyType to the Datainterface whose rows
     * are gathered between the START and FINISH calls. Hashtable synchronizes each single get, put
     * or remove, not the sequence of them in isContinue.
     */
    private static final Hashtable<String, Datainterface> inputDatas = new Hashtable<String, Datainterface>();

    /**
     * Set from row 0 in performBussinessProcess before any helper runs; every operation built here
     * copies it into its policyId part.
     */
    private String policyId;

    /**
     * Set from row 0 together with policyId and read by every helper for the policyType part.
     */
    private String policyType;

    /**
     * Values of the process parameter in row 0: START opens a batch, MID appends to it, FINISH
     * takes it out and lets the call go on; any other value changes nothing and stops the call.
     */
    private static final int START = 1;

    private static final int MID = 2;

    private static final int FINISH = 3;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Any exception inside, such as a missing param, a non-numeric count or a row index past
        // the end, is logged and turns into a null return; if it happens before sendCommand
        // nothing is sent.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            Operation operationObject = null;
            // Only a FINISH call passes; START and MID calls return with the error message for
            // code 0 and send nothing. On FINISH, isContinue has replaced this.inputData with the
            // gathered batch, so the rows read below are those of the whole batch.
            if (!isContinue()) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            this.operationList = new ArrayList<Operation>();
            this.outputData = new Datainterface();
            // Row layout: row 0 holds policyId, policyType, dellen and modlen; rows 1..dellen are
            // classifiers to delete, the next modlen rows are classifiers to modify, and every
            // later row is a classifier to create. With dellen 2, modlen 3 and 8 rows: rows 1-2
            // delete, 3-5 modify, 6-7 create.
            RowParams[] rowwParamm = this.inputData.getBussinessParams().getRowParams();
            this.policyId = rowwParamm[0].getParam("policyId").getValue();
            policyType = rowwParamm[0].getParam("policyType").getValue();
            int dellen = Integer.parseInt(rowwParamm[0].getParam("dellen").getValue());
            int modlen = Integer.parseInt(rowwParamm[0].getParam("modlen").getValue());
            
            // Deletions are queued first, ahead of any modify or create operation.
            for (int i = 1; i <= dellen; i++) {
                setDelOperationToList(rowwParamm[i]);
            }
            // All modified rows share one match-order operation: the first row fills the
            // template's classifierId and classifierOrder parts and each further row appends its
            // pair as two extra 4-byte long parts. For modlen 3 the operation carries three
            // id/order pairs, from rows dellen+1 to dellen+3.
            if (0 < modlen) {
                operationObject = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_PTN_QOS_SET_CLASSIFIER_MATCHORDERID");
                Input input = operationObject.getInput();
                input.setPartValue("policyType", policyType);
                input.setPartValue("auto1_set", "0");
                input.setPartValue("policyId", policyId);
                input.setPartValue("auto2_set", "0");
                input.setPartValue("classifierId", rowwParamm[dellen + 1].
                        getParam("classifierId").getValue());
                input.setPartValue("classifierOrder", rowwParamm[dellen + 1].
                        getParam("classifierOrder").getValue());
                for (int i = dellen + 2; i <= dellen + modlen; i++) {
                    Part part = new Part();
                    part.setLength(4);
                    part.setName("classifierId");
                    part.setType("long");
                    part.setValue(rowwParamm[i].getParam("classifierId").getValue());
                    input.addPart(part);

                    part = new Part();
                    part.setLength(4);
                    part.setName("classifierOrder");
                    part.setType("long");
                    part.setValue(rowwParamm[i].getParam("classifierOrder").getValue());
                    input.addPart(part);
                }
                operationList.add(operationObject.clone());
            }

            // Each modified row then gets a SET_CLASSIFIER operation followed by its ACL, forward
            // type, CAR, color and shaping operations, all with the auto flag "0".
            for (int i = dellen + 1; i <= dellen + modlen; i++) {
                operationObject = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_PTN_QOS_SET_CLASSIFIER");
                String classifierId = rowwParamm[i].getParam("classifierId").getValue();
                String classifierRule = rowwParamm[i].getParam("classifierRule").getValue();

                // Modified rules pass through setClassifierRule before conversion; created rules
                // below are converted as they come.
                classifierRule = setClassifierRule(classifierRule);
                String neRule = null;
                neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
                // The relation is read from the singleton right after convertRule2ne, before any
                // other rule is converted.
                int relation = TEClassifierMgr.getInstance().getRelation();
                Input input = operationObject.getInput();
                input.setPartValue("policyType", policyType);
                input.setPartValue("auto1_set", "0");
                input.setPartValue("policyId", policyId);
                input.setPartValue("auto2_set", "0");
                input.setPartValue("classifierId", classifierId);
                input.setPartValue("classifierOrder", rowwParamm[i].getParam("classifierOrder").getValue());
                input.setPartValue("relation", String.valueOf(relation));
                input.setPartValue("classifierRule", neRule);
                operationList.add(operationObject.clone());

                setAclOperationToList(rowwParamm[i], classifierId, "0");
                setForwardTypeOperationToList(rowwParamm[i], classifierId, "0");

                // carStatus picks the CAR action: 1 creates a CAR, 2 deletes it, 3 sets new cir,
                // cbs, pir and pbs on it; other values only log.
                int carStatus = Integer.parseInt(rowwParamm[i].getParam("carStatus").getValue());

                switch (carStatus) {
                case 1:
                    setAddCarOperationToList(rowwParamm[i], classifierId, "0");
                    break;
                case 2:

                    operationObject = TECreateObjectFactory.getOperation(this.neid,
                            "NSCMD_PTN_QOS_DEL_POLICY_CLASSIFIER_CAR");
                    input = operationObject.getInput();
                    input.setPartValue("policyType", policyType);
                    input.setPartValue("policyId", policyId);
                    input.setPartValue("classifierId", classifierId);
                    operationList.add(operationObject.clone());
                    break;
                case 3:

                    operationObject = TECreateObjectFactory.getOperation(this.neid,
                            "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_BANDWIDTH");
                    input = operationObject.getInput();
                    input.setPartValue("policyType", policyType);
                    input.setPartValue("auto1", "0");
                    input.setPartValue("policyId", policyId);
                    input.setPartValue("auto2", "0");
                    input.setPartValue("classifierId", classifierId);
                    input.setPartValue("cir", rowwParamm[i].getParam("cir").getValue());
                    input.setPartValue("cbs", rowwParamm[i].getParam("cbs").getValue());
                    input.setPartValue("pir", rowwParamm[i].getParam("pir").getValue());
                    input.setPartValue("pbs", rowwParamm[i].getParam("pbs").getValue());
                    operationList.add(operationObject.clone());
                    break;
                default:
                    TELogFactory.getNormalLogger()
                            .info("TEModifyIngressClassifierBean.performBussinessProcess() carStatus:" + carStatus
                                    + " not in case!");
                    break;
                }

                // Color handling is queued only when bwEnable is exactly "1", whatever carStatus
                // was.
                String bwEnable = rowwParamm[i].getParam("bwEnable").getValue();
                if (bwEnable.equals("1")) {
                    setAdvancedCarOperationToList(bwEnable, rowwParamm[i], classifierId);
                }

                // spStatus works like carStatus for shaping: 1 creates, 2 deletes, 3 sets the
                // values; the boolean passed to setShapingAttrOperationToList picks create (true)
                // or set (false).
                int spStatus = Integer.parseInt(rowwParamm[i].getParam("spStatus").getValue());
                switch (spStatus) {
                case 1:
                    setShapingAttrOperationToList(rowwParamm[i], classifierId, "0", true);
                    break;
                case 2:

                    operationObject = TECreateObjectFactory.getOperation(this.neid,
                            "NSCMD_PTN_QOS_DEL_POLICY_CLASSIFIER_SHAPING");
                    input = operationObject.getInput();
                    input.setPartValue("policyType", policyType);
                    input.setPartValue("policyId", policyId);
                    input.setPartValue("classifierId", classifierId);
                    operationList.add(operationObject.clone());
                    break;
                case 3:
                    setShapingAttrOperationToList(rowwParamm[i], classifierId, "0", false);
                    break;

                default:
                    TELogFactory.getNormalLogger()
                            .info("TEModifyIngressClassifierBean.performBussinessProcess() spStatus:" + spStatus
                                    + " not in case!");
                    break;
                }

            }

            int len = rowwParamm.length;
            
            // Rows after the modified ones are new classifiers; with no such rows the loop does
            // not run.
            for (int i = dellen + modlen + 1; i < len; i++) {
                operationObject = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_PTN_QOS_CRT_CLASSIFIER");
                String classifierId = rowwParamm[i].getParam("classifierId").getValue();
                // A classifierId of "0" asks for an automatic id: isAuto becomes "1" and the id
                // sent is the row index, so row 6 sends "6"; any other id is sent as given with
                // isAuto "0".
                String isAuto = String.valueOf(classifierId.equals("0") ? 1 : 0);
                classifierId = isAuto.equals("1") ? String.valueOf(i) : classifierId;
                String classifierRule = rowwParamm[i].getParam("classifierRule").getValue();
                String neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
                int relation = TEClassifierMgr.getInstance().getRelation();
                Input input = operationObject.getInput();
                input.setPartValue("policyType", policyType);
                input.setPartValue("auto1_crt", "0");
                input.setPartValue("policyId", policyId);
                input.setPartValue("auto2_crt", isAuto);
                input.setPartValue("classifierId", classifierId);
                input.setPartValue("classifierOrder", rowwParamm[i].
                        getParam("classifierOrder").getValue());
                input.setPartValue("relation", String.valueOf(relation));
                input.setPartValue("classifierRule", neRule);
                operationList.add(operationObject.clone());

                // The same possibly replaced id and isAuto flag go to every follow-up operation of
                // this row.
                setAclOperationToList(rowwParamm[i], classifierId, isAuto);
                setForwardTypeOperationToList(rowwParamm[i], classifierId, isAuto);

                String bwEnable = rowwParamm[i].getParam("bwEnable").getValue();
                String carStatus;
                // For new rows both CAR and color operations depend on bwEnable "1"; a CAR is
                // created only when carStatus is also 1.
                if (bwEnable.equals("1")) {
                    carStatus = rowwParamm[i].getParam("carStatus").getValue();
                    if (Integer.parseInt(carStatus) == 1) {
                        setAddCarOperationToList(rowwParamm[i], classifierId, isAuto);
                    }

                    setAdvancedCarOperationToList(bwEnable, rowwParamm[i], classifierId);
                }

                // Shaping on a new row is always a create, and only when bwEnable_sp is "1".
                String bwEnable_sp = rowwParamm[i].getParam("bwEnable_sp").getValue();
                if (bwEnable_sp.equals("1")) {
                    setShapingAttrOperationToList(rowwParamm[i], classifierId, isAuto, true);
                }

            }
            // A null result leaves returCode at 0 and takes the success path; a nonzero code
            // becomes the error message on outputData.
            int returCode = 0;
            OperationResult npOperResult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            if (null != npOperResult) {
                returCode = npOperResult.retCode;
            }
            if (returCode == 0) {
                // handleMessage receives the same operation list that was sent.
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(returCode));
            }
            // 无论成功还是失败都记录操作
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, this.inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    /**
     * Queues a delete for the row's classifierId; delete operations carry no auto parts.
     */
    private void setDelOperationToList(RowParams rowParam) {
        Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_QOS_DEL_CLASSIFIER");
        String classifierId = rowParam.getParam("classifierId").getValue();
        Input inputTemp = oper.getInput();
        inputTemp.setPartValue("policyType", policyType);
        inputTemp.setPartValue("policyId", policyId);
        inputTemp.setPartValue("classifierId", classifierId);
        operationList.add(oper.clone());
    }

    /**
     * Queues a CAR creation with the row's cir, cbs, pir and pbs; isAuto goes to auto2 so an
     * automatic id is flagged the same way as in its create operation.
     */
    private void setAddCarOperationToList(RowParams rowParam, String classifierId, String isAuto) {
        Operation operation = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_PTN_QOS_CRT_POLICY_CLASSIFIER_CAR");
        Input inputTemp = operation.getInput();
        inputTemp.setPartValue("policyType", policyType);
        inputTemp.setPartValue("auto1", "0");
        inputTemp.setPartValue("policyId", policyId);
        inputTemp.setPartValue("auto2", isAuto);
        inputTemp.setPartValue("classifierId", classifierId);
        inputTemp.setPartValue("cir", rowParam.getParam("cir").getValue());
        inputTemp.setPartValue("cbs", rowParam.getParam("cbs").getValue());
        inputTemp.setPartValue("pir", rowParam.getParam("pir").getValue());
        inputTemp.setPartValue("pbs", rowParam.getParam("pbs").getValue());

        operationList.add(operation.clone());
    }

    /**
     * Both commands get the same parts; flg only selects between creating shaping and changing
     * existing shaping, and the values come from the row's _sp params.
     */
    private void setShapingAttrOperationToList(RowParams rowParam, String classifierId, String isAuto, boolean flg) {
        Operation operation = null;
        if (flg) {
            operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PTN_QOS_CRT_POLICY_CLASSIFIER_SHAPING");
        }
        else {
            operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_SHAPING");
        }
        Input input = operation.getInput();
        input.setPartValue("policyType", policyType);
        input.setPartValue("auto1", "0");
        input.setPartValue("policyId", policyId);
        input.setPartValue("auto2", isAuto);
        input.setPartValue("classifierId", classifierId);
        input.setPartValue("cir_sp", rowParam.getParam("cir_sp").getValue());
        input.setPartValue("cbs_sp", rowParam.getParam("cbs_sp").getValue());
        input.setPartValue("pir_sp", rowParam.getParam("pir_sp").getValue());
        input.setPartValue("pbs_sp", rowParam.getParam("pbs_sp").getValue());

        operationList.add(operation.clone());
    }

    /**
     * Queues three color operations, k 1 to 3 for red, yellow and green, with k itself sent as the
     * color part.
     */
    private void setAdvancedCarOperationToList(String bwEnable, RowParams rowParam, String classifierId) {
        /* 依次下发红黄绿报文处理方式以及不同色报文的重标记 */
        for (int k = 1; k <= 3; k++) {
            // Red names and default are the starting values; k of 1 falls to the default branch
            // and keeps them, so only 2 and 3 need a case.
            String method = "red_handle";
            String rCos = "red_rmkCos";
            String rColor = "red_rmkCol";
            String methodDefaultVal = "2";
            switch (k) {
            case 2:
                method = "yel_handle";
                rCos = "yel_rmkCos";
                rColor = "yel_rmkCol";
                methodDefaultVal = "1";
                break;
            case 3:
                method = "grn_handle";
                rCos = "grn_rmkCos";
                rColor = "grn_rmkCol";
                methodDefaultVal = "1";
                break;
            default:
                TELogFactory.getNormalLogger()
                        .info("TEModifyIngressClassifierBean.setAdvancedCarOperationToList() k:" + k
                                + " not in case!");
                break;
            }
            Operation operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_COLOR");
            String methodVal = rowParam.getParam(method).getValue();
            String rmkCosVal = rowParam.getParam(rCos).getValue();
            String rmkColVal = rowParam.getParam(rColor).getValue();
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1", "0");
            input.setPartValue("policyId", policyId);
            // auto2 comes from the row's own classifierId, not the parameter: a row id of "0"
            // gives "1", matching isAuto in the create path, while the classifierId part gets the
            // passed id, for example the row index.
            input.setPartValue("auto2", rowParam.getParam("classifierId").getValue().equals("0") ? "1" : "0");
            input.setPartValue("classifierId", classifierId);
            input.setPartValue("color", String.valueOf(k));
            // Both callers pass "1", so an "undefined" or "255" method is replaced by the default:
            // "2" for red, "1" for yellow and green.
            if (bwEnable.endsWith("1")) {
                methodVal = methodVal.equalsIgnoreCase("undefined") || methodVal.equalsIgnoreCase("255") ? methodDefaultVal
                        : methodVal;
            }
            input.setPartValue("handleMethod", methodVal);
            // An "undefined" remark value is sent as "255"; any other value is sent unchanged.
            input.setPartValue("remarkCos", rmkCosVal
                    .equalsIgnoreCase("undefined") ? "255" : rmkCosVal);
            input.setPartValue("remarkColor",
                    rmkColVal.equalsIgnoreCase("undefined") ? "255" : rmkColVal);
            
            operationList.add(operation.clone());
        }
    }

    /**
     * Queues the forward type operation with the row's cos; unlike the ACL it is queued for every
     * modified and created row.
     */
    private void setForwardTypeOperationToList(RowParams rowParam, String classifierId, String isAuto) {
        String cos = rowParam.getParam("cos").getValue();
        Operation operationObject = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_FORWARDTYPE");
        Input inputObj = operationObject.getInput();
        inputObj.setPartValue("policyType", policyType);
        inputObj.setPartValue("auto1", "0");
        inputObj.setPartValue("policyId", policyId);
        inputObj.setPartValue("auto2", isAuto);
        inputObj.setPartValue("classifierId", classifierId);
        inputObj.setPartValue("cos", cos);
        operationList.add(operationObject.clone());
    }

    /**
     * An ACL of "0" queues nothing; any other value is set on the classifier.
     */
    private void setAclOperationToList(RowParams rowParam, String classifierId, String isAuto) {
        String aclStr = rowParam.getParam("classifierAcl").getValue();
        if (!aclStr.equals("0")) {
            Operation operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL");
            Input inputObj = operation.getInput();
            inputObj.setPartValue("policyType", policyType);
            inputObj.setPartValue("auto1_setacl", "0");
            inputObj.setPartValue("policyId", policyId);
            inputObj.setPartValue("auto2_setacl", isAuto);
            inputObj.setPartValue("classifierId", classifierId);
            inputObj.setPartValue("classifierAcl", aclStr);
            operationList.add(operation.clone());
        }
    }

    /**
     * Gathers a request that arrives in several calls and returns true only for the FINISH call.
     * Each call reads policyId, policyType and process from its own row 0 and builds the key
     * realNEID_policyId_policyType. START stores this call's data; MID drops its row 0 and appends
     * the remaining rows to the stored data; FINISH removes the stored data and makes it
     * this.inputData, so the rows of the FINISH call itself are not used.
     */
    private boolean isContinue() {
        String currentPolicyID;
        String currentpolicyType;
        StringBuilder key = new StringBuilder();
        boolean finishFlag = false;
        currentPolicyID = inputData.getBussinessParams().getRowParams(0).getParam("policyId").getValue();
        currentpolicyType = inputData.getBussinessParams().getRowParams(0).getParam("policyType").getValue();
        // Including the real NE id keeps batches for the same policy on different elements apart.
        key.append(TEConfigurationDataMgr.getInstance().getNE(neid).getRealNEID());
        key.append("_" + currentPolicyID);
        key.append("_" + currentpolicyType);
        int process = Integer
                .valueOf(inputData.getBussinessParams().getRowParams(0).getParam("process").getValue());
        Datainterface data = inputDatas.get(key.toString());
        List<RowParams> rows = inputData.getBussinessParams().getRowParamList();
        switch (process) {
        case START:
            inputDatas.remove(key);
            inputDatas.put(key.toString(), inputData);
            break;
        case MID:
            rows.remove(0);
            data.getBussinessParams().getRowParamList().addAll(rows);
            break;
        case FINISH:
            inputData = inputDatas.remove(key.toString());
            finishFlag = true;
            break;
        default:
            break;
        }
        return finishFlag;
    }

    /**
     * Splits the rule on "&". Each part that contains "(" and mentions "ethtype" or
     * "ip" loses the text from its first "(" to its first ")" being wrapped. The "(" is dropped,
     * the ")" and anything after it are removed, and "}" is appended. For example, "ip(abc)"
     * becomes "ipabc}". The parts are joined again with "&". A matching part with "(" but no
     * ")" throws, and the caller returns null.
     */
    private String setClassifierRule(String classifierRule) {
        StringBuffer newClassifierRule = new StringBuffer();
        String[] classifierRuleArgs = classifierRule.split("&");
        String result = null;
        for (int i = 0; i < classifierRuleArgs.length; i++) {
            // The test is a substring match, so any part containing "ip" anywhere qualifies once
            // it also has "(".
            if ((classifierRuleArgs[i].contains("ethtype") || classifierRuleArgs[i].contains("ip"))
                    && classifierRuleArgs[i].contains("(")) {
                StringBuffer classifierRuleSB = new StringBuffer();
                int leftIndex = classifierRuleArgs[i].indexOf("(");
                int rightIndex = classifierRuleArgs[i].indexOf(")");
                classifierRuleSB.append(classifierRuleArgs[i].subSequence(0, leftIndex));
                classifierRuleSB.append(classifierRuleArgs[i].subSequence(leftIndex + 1, rightIndex));
                classifierRuleSB.append("}");
                classifierRuleArgs[i] = classifierRuleSB.toString();
            }
            newClassifierRule.append(classifierRuleArgs[i] + "&");
        }
        // The loop appends "&" after every part, so the last character is cut off: "a&b" is
        // rebuilt as "a&b&" and then trimmed to "a&b".
        if (newClassifierRule.length() > 0) {
            result = newClassifierRule.toString();
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }
}
