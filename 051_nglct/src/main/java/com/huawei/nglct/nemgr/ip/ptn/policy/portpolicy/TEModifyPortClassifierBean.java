/*
 * Applies edits to an existing port policy's classifiers through a single send to the network
 * element. Row 0 gives the policy and the counts `dellen` and `modlen`. The next `dellen` rows are
 * deletions, the next `modlen` rows are modifications, and any remaining rows are new classifiers.
 * Operations are queued in this order: deletions, one match-order update, rule updates each
 * followed by an optional ACL, then creations each followed by an optional ACL. The `policyId` and
 * `policyType` fields are set at the start of each call and read by both helpers. No exception
 * handling is present, so parse or index errors propagate to the caller.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.portpolicy;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 修改PTN端口策略分类器业务类
 *
 */
public class TEModifyPortClassifierBean extends TENEExplorerBean {
    private static final int TIME_OUT = 60;

    /**
     * Overwritten on each `performBussinessProcess` call before either helper runs; the helpers
     * build their commands from these values.
     */
    private String policyId;
    private String policyType;
    /**
     * 修改端口策略分类器入口函数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        this.operationList = new ArrayList<Operation>();
        Operation operation = null;
        RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
        this.policyId = rowParam[0].getParam("policyId").getValue();
        this.policyType = rowParam[0].getParam("policyType").getValue();
        int dellen=Integer.parseInt(rowParam[0].getParam("dellen").getValue());
        int modlen=Integer.parseInt(rowParam[0].getParam("modlen").getValue());

        // Deletion rows are 1 to `dellen` inclusive. A `dellen` of 0 queues no deletions.
        for (int i = 1; i <= dellen; i++) {
            setDelOperationToList(rowParam[i]);
        }
        // All modified classifiers' orders go into one operation. The first modified row fills the
        // template's parts, and each further row appends its own `classifierId` and
        // `classifierOrder` parts. For example, with `dellen` 1 and `modlen` 3, row 2 fills the
        // template and rows 3 and 4 are appended.
        if(0 < modlen){
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_CLASSIFIER_MATCHORDERID");
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1_set", "0");
            input.setPartValue("policyId", policyId);
            // 0表示使用传入的分类器ID
            input.setPartValue("auto2_set", "0");
            input.setPartValue("classifierId", rowParam[dellen+1].getParam("classifierId").getValue());
            input.setPartValue("classifierOrder", rowParam[dellen+1].getParam("classifierOrder").getValue());
            for (int i = dellen+2; i <= dellen+modlen; i++) {
                Part part = new Part();
                part.setLength(4);
                part.setName("classifierId");
                part.setType("long");
                part.setValue(rowParam[i].getParam("classifierId").getValue());
                input.addPart(part);
                
                part = new Part();
                part.setLength(4);
                part.setName("classifierOrder");
                part.setType("long");
                part.setValue(rowParam[i].getParam("classifierOrder").getValue());
                input.addPart(part);
            }
            operationList.add(operation.clone());
        }
        // One template is fetched and refilled for each modified row; the clone taken on each pass
        // keeps that row's values.
        operation = TECreateObjectFactory
                .getOperation(neid, "NSCMD_PTN_QOS_SET_CLASSIFIER");
        TEClassifierMgr cfMgr = TEClassifierMgr.getInstance();

        for (int i = dellen + 1; i <= (dellen + modlen); i++) {
            String classifierId=rowParam[i].getParam("classifierId").getValue();
            String classifierRule=rowParam[i].getParam("classifierRule").getValue();
            String neRule = cfMgr.convertRule2ne(classifierRule);
            int relation=cfMgr.getRelation();
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1_set", "0");
            input.setPartValue("policyId", policyId);
            // 0表示使用传入的分类器ID
            input.setPartValue("auto2_set", "0");
            input.setPartValue("classifierId",classifierId);
            input.setPartValue("classifierOrder", rowParam[i].getParam("classifierOrder").getValue());
            input.setPartValue("relation", String.valueOf(relation));
            input.setPartValue("classifierRule", neRule);
            operationList.add(operation.clone());

            // 设置分类器ACL
            setAclOperationToList(rowParam[i],classifierId,"0");
        }

        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_CLASSIFIER");
        int len = rowParam.length;
        // Creation rows begin after the last modified row. With `dellen` 1 and `modlen` 2, rows 4
        // onward are created.
        for (int i = (dellen + modlen+1); i < len; i++) {
            String classifierId=rowParam[i].getParam("classifierId").getValue();
            String isAuto=classifierId.equals("0")?"1":"0";
            // For an auto-ID classifier, the row index becomes the ID sent, so row 5 sends "5".
            // The same value and isAuto "1" go to the ACL command.
            classifierId=isAuto.equals("1")?String.valueOf(i):classifierId;
            String classifierRule=rowParam[i].getParam("classifierRule").getValue();
            String neRule = cfMgr.convertRule2ne(classifierRule);
            int relation=cfMgr.getRelation();
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1_crt", "0");
            input.setPartValue("policyId", policyId);
            // 分类器ID为0时置1, 由网元自动生成分类器ID
            input.setPartValue("auto2_crt", isAuto );
            input.setPartValue("classifierId",classifierId);
            input.setPartValue("classifierOrder", rowParam[i].getParam("classifierOrder").getValue());
            input.setPartValue("relation", String.valueOf(relation));
            input.setPartValue("classifierRule", neRule);
            operationList.add(operation.clone());

            // 设置分类器ACL
            setAclOperationToList(rowParam[i],classifierId,isAuto);
        }

        int resCodeTemp = 0;
        // Every queued operation goes in this one send. A null result counts as success because
        // `resCodeTemp` starts at 0.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != result) {
            resCodeTemp = result.retCode;
        }
        if (resCodeTemp == 0) {
            // Unlike the create bean, no filter error list is passed here.
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCodeTemp));
        }
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, this.inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 设置删除分类器命令
     */
    private void setDelOperationToList(RowParams rowParam) {
        // Each call gets a fresh operation, so a clone is taken of it and not of a shared
        // template.
        Operation operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_CLASSIFIER");
        String classifierId = rowParam.getParam("classifierId").getValue();
        Input input = operTemp.getInput();
        input.setPartValue("policyType", policyType);
        input.setPartValue("policyId", policyId);
        input.setPartValue("classifierId", classifierId);
        operationList.add(operTemp.clone());
    }

    /**
     * 设置acl规则命令
     */
    private void setAclOperationToList(RowParams rowParam,String classifierId,String isAuto) {
        String acl = rowParam.getParam("classifierAcl").getValue();
        // An ACL of "0" adds nothing. Otherwise the command joins `operationList` right after the
        // classifier command that triggered it.
        if (!acl.equals("0")) {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL");
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1_setacl", "0");
            input.setPartValue("policyId", policyId);
            input.setPartValue("auto2_setacl", isAuto);
            input.setPartValue("classifierId",classifierId);
            input.setPartValue("classifierAcl", acl);
            operationList.add(operation.clone());
        }
    }
}
