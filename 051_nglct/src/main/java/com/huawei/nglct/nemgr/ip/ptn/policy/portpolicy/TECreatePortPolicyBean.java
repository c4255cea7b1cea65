/*
 * Creates a PTN port policy on a network element in two rounds of commands, then updates the
 * classifier cache. The first send creates the policy itself; if it succeeds, the policy ID the
 * element returns replaces the requested one in the shared `policyId` field. A separate send then
 * deletes the eight default queues. A final batch sets the WFQ schedule, creates each queue with
 * its drop settings, and creates each classifier with an optional ACL. After that batch succeeds,
 * its outputs are read back to cache each classifier and its ACL in `TEClassifierMgr`. The input
 * rows follow a fixed layout: row 0 holds the policy fields, the next `queueLen` rows hold queues,
 * and every later row holds a classifier.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.portpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierData;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TERuleData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建PTN端口Policy业务类
 *
 */
public class TECreatePortPolicyBean extends TENEExplorerBean implements TENERegisterInterface {
    /**
     * Passed as the timeout argument to every `sendCommand` call in this class, including the
     * queue deletion.
     */
    private static final int TIME_OUT = 60;

    /**
     * 当前操作的策略ID
     */
    private String policyId = "";

    /**
     * 创建端口策略入口函数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            this.operationList = new ArrayList<Operation>();
            Operation operation = null;
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            policyId = rowParam[0].getParam("policyId").getValue();
            String policyType = rowParam[0].getParam("policyType").getValue();
            // A requested policy ID of "0" sets isAuto to "1", and the element's reply then
            // supplies the real ID at the read of `policyId` below. A non-numeric ID throws
            // `NumberFormatException`, which the outer catch logs.
            String isAutoStr = (Integer.parseInt(policyId) == 0) ? "1" : "0";
            int queueLenInt = Integer.parseInt(rowParam[0].getParam("queueLen").getValue());
            // 创建策略
            operation = TECreateObjectFactory.getOperation(neid, subFunc
                    .getQxMapping(0).getContent());
            Input inputTemp = operation.getInput();
            inputTemp.setPartValue("policyType", policyType);
            inputTemp.setPartValue("isAuto", isAutoStr);
            inputTemp.setPartValue("policyId", policyId);
            inputTemp.setPartValue("policyName", rowParam[0].getParam("policyName").getValue());
            // The list holds a clone, so the reply is read from `operationList.get(0)` and not
            // from `operation`.
            operationList.add(operation.clone());
            int resCodeTemp = 0;
            // A null result leaves `resCodeTemp` at 0, so that case takes the success branch.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            if (null != result) {
                resCodeTemp = result.retCode;
            }
            if (resCodeTemp == 0) {
                Operation operScd = (Operation) operationList.get(0);
                Output output = operScd.getOutput(0);
                // Success here also needs the first fault entry of the first output to carry code
                // "0". An empty fault array throws, and the catch block handles it.
                if (output.getFault()[0].getCode().equals("0")) {
                    // 获取新创建的策略ID
                    policyId = output.getPartValue("policyId");

                    // 创建后续的设置流程命令
                    ArrayList<Operation> scdOperationList = new ArrayList<Operation>();

                     // 删除默认的8个缺省队列//
                     delQueueOperationList(policyType);

                    // The flag is set on the sub-function before the batch is built;
                    // `handleMessage` later receives the same `subFunc`.
                    subFunc.setTransSupport(true);
                    // 设置调度
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_WFQSCHEDULE");
                    inputTemp = operation.getInput();
                    inputTemp.setPartValue("policyType", policyType);
                    inputTemp.setPartValue("auto_setname", "0");
                    inputTemp.setPartValue("policyId_setname", policyId);
                    inputTemp.setPartValue("auto_setwfq", "0");
                    inputTemp.setPartValue("wfqPolicy", rowParam[0].getParam("wfqPolicy").getValue());
                    // The schedule command is always added, so the batch is never empty when it is
                    // sent.
                    scdOperationList.add(operation.clone());

                    // 创建队列
                    for (int i = 1; i <= queueLenInt; i++) {
                        // Each queue adds two operations in this order: a create from QX mapping
                        // 1, then a drop setting from QX mapping 2.
                        operation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(1).getContent());
                        inputTemp = operation.getInput();
                        inputTemp.setPartValue("policyType", policyType);
                        inputTemp.setPartValue("auto_crtqueue", "0");
                        inputTemp.setPartValue("policyId_crtqueue", policyId);
                        inputTemp.setPartValue("type_crtqueue", rowParam[i].getParam("queueType").getValue());
                        inputTemp.setPartValue("cir_crtqueue", rowParam[i].getParam("cir").getValue());
                        inputTemp.setPartValue("cbs_crtqueue", rowParam[i].getParam("cbs").getValue());
                        inputTemp.setPartValue("pir_crtqueue", rowParam[i].getParam("pir").getValue());
                        inputTemp.setPartValue("pbs_crtqueue", rowParam[i].getParam("pbs").getValue());
                        scdOperationList.add(operation.clone());

                        operation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(2).getContent());
                        String dropTail = rowParam[i].getParam("dropTail").getValue();
                        // A blank or "undefined" tail-drop value is replaced with 65535 before it
                        // is sent, and the WRED value below gets 4294967295 in the same way.
                        if (dropTail.equals("") || dropTail.equals("undefined")) {
                            dropTail = "65535";
                        }
                        String dropWred = rowParam[i].getParam("dropWred").getValue();
                        if (dropWred.equals("") || dropWred.equals("undefined")) {
                            dropWred = "4294967295";
                        }
                        inputTemp = operation.getInput();
                        inputTemp.setPartValue("policyType", policyType);
                        inputTemp.setPartValue("auto_setqueue", "0");
                        inputTemp.setPartValue("policyId_setdrop", policyId);
                        inputTemp.setPartValue("type_setdrop", rowParam[i].getParam("queueType").getValue());
                        inputTemp.setPartValue("dropTail", dropTail);
                        inputTemp.setPartValue("auto_setdrop", "0");
                        inputTemp.setPartValue("dropWred", dropWred);
                        scdOperationList.add(operation.clone());
                    }

                    TEClassifierMgr classifierMgr = TEClassifierMgr.getInstance();

                    // 创建分类器
                    for (int i = (queueLenInt + 1); i < rowParam.length; i++) {
                        operation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(3).getContent());
                        String classifierId = rowParam[i].getParam("classifierId").getValue();
                        // `isAutoStr` is reused here and recomputed for every classifier row, so
                        // its policy-level value is no longer needed after this point.
                        isAutoStr = classifierId.equals("0") ? "1" : "0";
                        String classifierRule = rowParam[i].getParam("classifierRule").getValue();
                        // The UI rule string is converted by the manager into the element's
                        // format, and this converted form is what gets cached later.
                        String neRule = classifierMgr.convertRule2ne(classifierRule);
                        inputTemp = operation.getInput();
                        inputTemp.setPartValue("policyType", policyType);
                        inputTemp.setPartValue("auto1_crt", "0");
                        inputTemp.setPartValue("policyId", policyId);
                        // 分类器ID为0时置1, 由网元自动生成分类器ID
                        inputTemp.setPartValue("auto2_crt", isAutoStr);
                        // The auto-ID case builds the ID by string concatenation, not addition: a
                        // policy ID of "5" gives "51". The ACL command below uses the same value,
                        // which keeps both keys equal in `cIdMap`.
                        inputTemp.setPartValue("classifierId", isAutoStr.equals("1") ? (policyId + 1) : classifierId);
                        inputTemp.setPartValue("classifierOrder", rowParam[i].getParam("classifierOrder").getValue());
                        inputTemp.setPartValue("relation", String.valueOf(classifierMgr.getRelation()));
                        inputTemp.setPartValue("classifierRule", neRule);
                        scdOperationList.add(operation.clone());


                        // 设置分类器ACL
                        String classifierAcl = rowParam[i].getParam("classifierAcl").getValue();
                        // An ACL of "0" means no ACL command is added for that classifier.
                        if (!classifierAcl.equals("0")) {
                            operation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(4).getContent());
                            inputTemp = operation.getInput();
                            inputTemp.setPartValue("policyType", policyType);
                            inputTemp.setPartValue("auto1_setacl", "0");
                            inputTemp.setPartValue("policyId", policyId);
                            // 0表示使用传入的分类器ID, 2表示网元自动生成分类器ID
                            inputTemp.setPartValue("auto2_setacl", isAutoStr.equals("1") ? "2" : "0");
                            inputTemp.setPartValue("classifierId",
                                    isAutoStr.equals("1") ? (policyId + 1) : classifierId);
                            inputTemp.setPartValue("classifierAcl", classifierAcl);
                            scdOperationList.add(operation.clone());
                        }
                    }

                    if (scdOperationList.size() > 0) {
                        resCodeTemp = 0;
                        result = TENECommMgr.getInstance().sendCommand(neid, scdOperationList, TIME_OUT);
                        if (null != result) {
                            resCodeTemp = result.retCode;
                        }
                        if (resCodeTemp == 0) {
                            //重新缓存分类器信息
                            //缓存记录(下发cid:网元返回cid)
                            Map<String, String> cIdMap = new HashMap<String, String>();
                            int pType = Integer.parseInt(policyType);
                            int pId = Integer.parseInt(policyId);
                            int size = scdOperationList.size();
                            // Each ACL command was added directly after its classifier's create
                            // command, so one pass in list order fills `cIdMap` before any ACL
                            // lookup needs it.
                            for (int i = 0; i < size; i++) {
                                operScd = scdOperationList.get(i);
                                // 创建分类器命令
                                if (operScd.getCmdid()==32521) {
                                    int outputs = operScd.getOutputCount();
                                    for (int j = 0; j < outputs; j++) {
                                        // Only outputs whose first fault code is "0" are cached.
                                        if (operScd.getOutput(j).getFault(0).getCode().equals("0")) {
                                            String outCid=operScd.getOutput(j).getPartValue("classifierId");
                                            String inCid=operScd.getInput().getPartValue("classifierId");
                                            // When the reply has no `classifierId`, the ID that
                                            // was sent is kept. `ruleId` likewise stays 0 when the
                                            // reply has none.
                                            if(outCid==null){
                                                outCid=inCid;
                                            }
                                            int relation=Integer.parseInt(operScd.getInput().getPartValue("relation"));
                                            int order=Integer.parseInt(operScd.getInput().getPartValue("classifierOrder"));
                                            String rule=operScd.getInput().getPartValue("classifierRule");
                                            int ruleId = 0;
                                            String ruleIdStr=operScd.getOutput(j).getPartValue("ruleId");
                                            if(ruleIdStr!=null){
                                                ruleId=Integer.parseInt(ruleIdStr);
                                            }
                                            cIdMap.put(inCid, outCid);
                                            // Classifiers are keyed by policy type, policy ID and
                                            // the element's classifier ID, so later lookups must
                                            // use the returned ID.
                                            TEClassifierData classifierData = new TEClassifierData(pType, pId, Integer.parseInt(outCid));
                                            classifierData.setClassifierOrder(order);
                                            classifierData.setRelation(relation);
                                            TERuleData ruleData = new TERuleData(neid, ruleId, rule);
                                            ruleData.setRuleStr(rule);
                                            classifierData.addRule(ruleData);
                                            classifierMgr.addClassifier(classifierData);
                                        }
                                    }
                                }
                                // 设置分类器ACL命令
                                if (operScd.getCmdid()==32551) {
                                    int outputs = operScd.getOutputCount();
                                    for (int j = 0; j < outputs; j++) {
                                        // This branch tests success by an empty fault list, unlike
                                        // the fault-code check used for creations.
                                        if (operScd.getOutput(j).getFaultCount()<=0) {
                                            // If the sent ID is missing from `cIdMap`,
                                            // `parseInt(null)` throws and control goes to the
                                            // outer catch, which skips the rest of the caching.
                                            int cid=Integer.parseInt(cIdMap.get(operScd.getInput().getPartValue("classifierId")));
                                            int acl=Integer.parseInt(operScd.getOutput(j).getPartValue("classifierAcl"));
                                            TEClassifierData data = classifierMgr.getClassifierData(pType, pId, cid);
                                            // When no cached entry exists yet, a bare one is
                                            // created so the ACL still has a place to be stored.
                                            if(data==null){
                                                data = new TEClassifierData(pType, pId, cid);
                                                classifierMgr.addClassifier(data);
                                            }
                                            data.setAcl(acl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The batch is appended after the policy-create operation, so `handleMessage`
                    // sees every command in the order it was sent.
                    this.operationList.addAll(scdOperationList);
                }
                // This runs whenever the first send's return code is 0, even if the policy-create
                // fault check failed. The filter list from `getFilterErrorCodeList` is passed
                // along.
                handleMessage(neid, this.operationList, subFunc, getFilterErrorCodeList());
            } else {
                // This branch is taken only for a non-zero return code from the first send; the
                // later sends do not reach it.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCodeTemp));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, this.inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // On any exception the error is logged and the method still returns `outputData`,
            // holding whatever it contained when the exception occurred.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        setNeIdParams();
        return outputData;
    }

    /**
     * Returns a new one-element list on every call. The create path passes it to `handleMessage`.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(0x0000A462);
        return errorList;
    }
    
    /**
     * Reads the `policyId` field, so it must run after the field has been replaced with the
     * element's ID. One template operation is refilled for queue types 1 to 8, and a clone is
     * stored each time. All eight deletions go in a single send, and its result does not affect
     * the rest of the flow.
     */
    private void delQueueOperationList(String policyType) {
        ArrayList<Operation> list = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid,  "NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
        for (int i = 1; i <= 8; i++) {
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("policyId_delqueue", policyId);
            input.setPartValue("type_delqueue", i + "");
            list.add(operation.clone());
        }
        TENECommMgr.getInstance().sendCommand(neid, list, TIME_OUT);
    }
}
