/*
 * Collects a batch of classifier changes for one QoS policy over several calls, then turns it into
 * NE commands and sends them together. isContinue keeps the rows of the START and MID calls in the
 * static INPUT_DATAS table. Only the FINISH call goes on to build commands. Deletions are queued
 * first, then one match-order change, then per-row modify commands, then create commands. All of
 * these are added to the shared operationList by the private helpers, which also read policyId,
 * policyType and colorAuto. The whole list goes out in one sendCommand, and the reply is handled
 * or turned into an error message.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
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

public class TEModifyClassifierBean extends TENEExplorerBean
{

    /**
     * Taken from the header row so every command built in one call uses the same policy; the
     * helpers read it, so it must be set before any helper runs.
     */
    private String policyId;

    private String policyType;

    /**
     * Written into the auto2 part of colour commands. It is reset to "0" on each call and only
     * changed inside the creation loop, so colour commands for modified classifiers always carry
     * "0".
     */
    private String colorAuto = "0";

    /**
     * Static, so it is shared by every instance. The key is realNEID_policyId_policyType, and each
     * entry holds the START call's input, to which MID calls append their rows until FINISH
     * removes it.
     */
    private static final Hashtable<String, Datainterface> INPUT_DATAS = new Hashtable<>();

    private static final int TIME_OUT = 60;

    /**
     * START, MID and FINISH are the values of the header row's "process" parameter that isContinue
     * switches on.
     */
    private static final int START = 1;

    private static final int MID = 2;

    private static final int FINISH = 3;

    /**
     * Builds and sends the commands for one finished batch, reading dellen and modlen from the
     * header row to split the remaining rows into deletions, modifications and additions.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, final SubFunc subFunc, final Datainterface inputData, Datainterface memeryData,
        final String user, final String ipAddress)
    {

        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        // START and MID calls stop here: the rows stay buffered and the existing output gets the
        // message for code 0.
        if (!isContinue())
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return this.outputData;
        }

        // A new output object and list are made only after buffering succeeds, because the helpers
        // below all append to this operationList.
        this.outputData = new Datainterface();
        this.operationList = new ArrayList<Operation>();
        this.colorAuto = "0";
        Operation operation = null;
        // Row 0 is the header; rows 1..dellen are deletions, the next modlen rows are
        // modifications and the rest are new classifiers. Example: dellen=2, modlen=1, 6 rows
        // gives deletions 1-2, modification 3 and new rows 4-5.
        RowParams[] rParams = this.inputData.getBussinessParams().getRowParams();

        // 提取policyId和policyType，方便后面单次查找
        this.policyId = rParams[0].getParam("policyId").getValue();
        this.policyType = rParams[0].getParam("policyType").getValue();
        // 获取删除的rowNum
        int dellen = Integer.parseInt(rParams[0].getParam("dellen").getValue());
        // 获取修改的rownum
        int modlen = Integer.parseInt(rParams[0].getParam("modlen").getValue());

        // 删除
        for (int i = 1; i <= dellen; i++)
        {

            // Deletions are queued first so they come before the order change and the modify
            // commands in the single batch.
            setDelOperationToList(rParams[i]);
        }

        // 修改优先级
        if (0 < modlen)
        {
            // One command carries the match order of every modified row. The first modified row
            // fills the template's own classifierId and classifierOrder parts, and each further
            // row is appended as two 4-byte long parts. Example: dellen=1, modlen=3 sets row 2 and
            // appends rows 3 and 4.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_CLASSIFIER_MATCHORDERID");
            Input inParams = operation.getInput();

            inParams.setPartValue("policyType", this.policyType);
            inParams.setPartValue("auto1_set", "0");
            inParams.setPartValue("policyId", this.policyId);
            inParams.setPartValue("auto2_set", "0");
            inParams.setPartValue("classifierId", rParams[dellen + 1].getParam("classifierId").getValue());
            inParams.setPartValue("classifierOrder", rParams[dellen + 1].getParam("classifierOrder").getValue());

            for (int i = dellen + 2; i <= dellen + modlen; i++)
            {
                Part part = new Part();
                part.setLength(4);
                part.setName("classifierId");
                part.setType("long");
                part.setValue(rParams[i].getParam("classifierId").getValue());
                inParams.addPart(part);

                part = new Part();
                part.setLength(4);
                part.setName("classifierOrder");
                part.setType("long");
                part.setValue(rParams[i].getParam("classifierOrder").getValue());
                inParams.addPart(part);
            }

            this.operationList.add(operation.clone());
        }

        // 修改分类
        for (int i = dellen + 1; i <= dellen + modlen; i++)
        {
            // For each modified row, the rule text is converted by TEClassifierMgr and the
            // relation is read right after, and both go into the same modify command.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_CLASSIFIER");
            String classifierId = rParams[i].getParam("classifierId").getValue();
            String classifierRule = rParams[i].getParam("classifierRule").getValue();
            String neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
            int relation = TEClassifierMgr.getInstance().getRelation();

            Input inParams = operation.getInput();

            inParams.setPartValue("policyType", this.policyType);
            inParams.setPartValue("auto1_set", "0");
            inParams.setPartValue("policyId", this.policyId);
            inParams.setPartValue("auto2_set", "0");
            inParams.setPartValue("classifierId", classifierId);
            inParams.setPartValue("classifierOrder", rParams[i].getParam("classifierOrder").getValue());
            inParams.setPartValue("relation", String.valueOf(relation));
            inParams.setPartValue("classifierRule", neRule);

            this.operationList.add(operation.clone());

            // 添加classifierAcl

            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_QUERY_FOPORTQOS", "TE_ATTR_RTN_SUPPORT_ACL_ACTION"))
            {
                // The ACL command is only queued when the NE reports support for the ACL action
                // attribute.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL");
                inParams = operation.getInput();
                inParams.setPartValue("policyType", this.policyType);
                inParams.setPartValue("auto1_setacl", "0");
                inParams.setPartValue("policyId", this.policyId);
                inParams.setPartValue("auto2_setacl", "0");
                inParams.setPartValue("classifierId", classifierId);
                inParams.setPartValue("classifierAcl", rParams[i].getParam("classifierAcl").getValue());
                this.operationList.add(operation.clone());
            }

            // forwardType
            setForwardTypeOperationToList(rParams[i], classifierId, "0");

            // car操作分类下发操作
            int carStatus = Integer.parseInt(rParams[i].getParam("carStatus").getValue());

            // carStatus 1 creates a CAR from cir/cbs/pir/pbs, 2 deletes the classifier's CAR, 3
            // sets bandwidth from the same four values, and any other number is only logged.
            // parseInt throws on a non-numeric value.
            switch (carStatus)
            {
                case 1:
                    // 增加流控
                    setAddCarOperationToList(rParams[i], classifierId, "0");

                    break;
                case 2:

                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_POLICY_CLASSIFIER_CAR");
                    inParams = operation.getInput();
                    inParams.setPartValue("policyType", this.policyType);
                    inParams.setPartValue("policyId", this.policyId);
                    inParams.setPartValue("classifierId", classifierId);
                    this.operationList.add(operation.clone());

                    break;

                case 3:

                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_BANDWIDTH");
                    inParams = operation.getInput();

                    inParams.setPartValue("policyType", this.policyType);
                    inParams.setPartValue("auto1", "0");
                    inParams.setPartValue("policyId", this.policyId);
                    inParams.setPartValue("auto2", "0");
                    inParams.setPartValue("classifierId", classifierId);
                    inParams.setPartValue("cir", rParams[i].getParam("cir").getValue());

                    inParams.setPartValue("cbs", rParams[i].getParam("cbs").getValue());
                    inParams.setPartValue("pir", rParams[i].getParam("pir").getValue());
                    inParams.setPartValue("pbs", rParams[i].getParam("pbs").getValue());
                    this.operationList.add(operation.clone());

                    break;

                default:
                    TELogFactory.getNormalLogger().info("TEModifyIngressClassifierBean.performBussinessProcess() carStatus:" + carStatus + " not in case!");
                    break;
            }

            String bwEnable = rParams[i].getParam("bwEnable").getValue();
            // Colour commands for modified rows send colorAuto, which is still "0" at this point.
            if (bwEnable.equals("1"))
            {
                setAdvancedCarOperationToList(bwEnable, rParams[i], classifierId);

            }
        }

        // 新增分类下发
        int len = rParams.length;
        // New rows start right after the last modified row and run to the end of the array.
        for (int i = dellen + modlen + 1; i < len; i++)
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_CLASSIFIER");
            String classifierId = rParams[i].getParam("classifierId").getValue();
            // An id of "0" asks the NE to allocate: the auto flag becomes "1" and the row index is
            // sent as the id. Example: dellen=1, modlen=1, row 3 with id "0" is sent as id "3"
            // with auto2_crt "1". The ACL, forward-type, CAR and colour commands for that row
            // reuse this id and flag.
            String isAuto = String.valueOf(classifierId.equals("0") ? 1 : 0);
            classifierId = isAuto.equals("1") ? String.valueOf(i) : classifierId;
            String classifierRule = rParams[i].getParam("classifierRule").getValue();
            String neRule = TEClassifierMgr.getInstance().convertRule2ne(classifierRule);
            int relation = TEClassifierMgr.getInstance().getRelation();

            Input inParams = operation.getInput();

            inParams.setPartValue("policyType", this.policyType);
            inParams.setPartValue("auto1_crt", "0");
            inParams.setPartValue("policyId", this.policyId);
            inParams.setPartValue("auto2_crt", isAuto);
            inParams.setPartValue("classifierId", classifierId);
            inParams.setPartValue("classifierOrder", rParams[i].getParam("classifierOrder").getValue());
            inParams.setPartValue("relation", String.valueOf(relation));
            inParams.setPartValue("classifierRule", neRule);

            this.operationList.add(operation.clone());

            // 添加classifierAcl

            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TECMDCODE_QUERY_FOPORTQOS", "TE_ATTR_RTN_SUPPORT_ACL_ACTION"))
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL");
                inParams = operation.getInput();
                inParams.setPartValue("policyType", this.policyType);
                inParams.setPartValue("auto1_setacl", "0");
                inParams.setPartValue("policyId", this.policyId);
                inParams.setPartValue("auto2_setacl", isAuto);
                inParams.setPartValue("classifierId", classifierId);
                inParams.setPartValue("classifierAcl", rParams[i].getParam("classifierAcl").getValue());
                this.operationList.add(operation.clone());
            }

            // forwardType
            setForwardTypeOperationToList(rParams[i], classifierId, isAuto);

            // 高级带宽配置下发

            String bwEnable = rParams[i].getParam("bwEnable").getValue();
            // For new rows a CAR is only created when bwEnable is "1" and carStatus is 1; there is
            // no delete or bandwidth branch as in the modify path.
            if (bwEnable.equals("1"))
            {
                String carStatus = rParams[i].getParam("carStatus").getValue();
                if (Integer.parseInt(carStatus) == 1)
                {
                    // 增加流控
                    setAddCarOperationToList(rParams[i], classifierId, isAuto);

                }
                // Set before the colour commands so they carry the new classifier's auto flag.
                this.colorAuto = isAuto;
                setAdvancedCarOperationToList(bwEnable, rParams[i], classifierId);
            }
        }

        int iErrCode = 0;

        // If nothing was queued, nothing is sent and no operation log is written; the message for
        // code 0 is returned.
        if (null == this.operationList || 0 == this.operationList.size())
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(iErrCode));
            return this.outputData;
        }
        else
        {
            // All queued commands go in one call. A null result leaves iErrCode at 0, so it
            // follows the success path.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, this.operationList, TIME_OUT);

            if (null != result)
            {
                // 全局错误码
                iErrCode = result.retCode;
            }

            // On success handleMessage fills the output from the NE replies; otherwise the message
            // for the returned code is set.
            if (iErrCode == 0)
            {

                // 处理ne返回的数据
                handleMessage(neid, this.operationList, subFunc);

            }
            else
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(iErrCode));
            }

            // The log is written after sending, on success or failure alike.
            if (isNeedOperationlog())
            {
                writeLog(neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            }

            return this.outputData;
        }
    }

    /**
     * Queues a delete that names only the policy type, the policy and the classifier.
     */
    private void setDelOperationToList(RowParams rowParam)
    {
        // 删除策略具体规则
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_CLASSIFIER");
        String classifierId = rowParam.getParam("classifierId").getValue();
        Input inParams = operation.getInput();
        inParams.setPartValue("policyType", this.policyType);
        inParams.setPartValue("policyId", this.policyId);
        inParams.setPartValue("classifierId", classifierId);
        this.operationList.add(operation.clone());
    }

    // 增加流控
    private void setAddCarOperationToList(RowParams rowParam, String classifierId, String isAuto)
    {
        // Queues a CAR creation with the row's cir/cbs/pir/pbs. isAuto goes into auto2, so the CAR
        // of a new auto-id classifier uses the same flag as its creation; the modify path passes
        // "0".
        Operation operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_POLICY_CLASSIFIER_CAR");

        Input inParams = operation1.getInput();

        inParams.setPartValue("policyType", this.policyType);
        inParams.setPartValue("auto1", "0");
        inParams.setPartValue("policyId", this.policyId);
        inParams.setPartValue("auto2", isAuto);
        inParams.setPartValue("classifierId", classifierId);
        inParams.setPartValue("cir", rowParam.getParam("cir").getValue());

        inParams.setPartValue("cbs", rowParam.getParam("cbs").getValue());
        inParams.setPartValue("pir", rowParam.getParam("pir").getValue());
        inParams.setPartValue("pbs", rowParam.getParam("pbs").getValue());

        this.operationList.add(operation1.clone());
    }

    // 添加或修改高级流控
    private void setAdvancedCarOperationToList(String bwEnable, RowParams rowParam, String classifierId)
    {
        // Queues one colour command per j, with j sent as the color part. j=1 keeps the red names
        // and default handle "2" set before the switch; j=2 (yellow) and j=3 (green) switch to
        // their own names and default "1".
        for (int j = 1; j <= 3; j++)
        {

            String methodStr = "red_handle";
            String rCos = "red_rmkCos";
            String rColor = "red_rmkCol";
            String methodDefaultVall = "2"; // 默认值丢弃
            switch (j)
            {
                case 2:
                    methodStr = "yel_handle";
                    rCos = "yel_rmkCos";
                    rColor = "yel_rmkCol";
                    methodDefaultVall = "1"; // 默认值转发
                    break;
                case 3:
                    methodStr = "grn_handle";
                    rCos = "grn_rmkCos";
                    rColor = "grn_rmkCol";
                    methodDefaultVall = "1"; // 默认值转发
                    break;
                default:
                    TELogFactory.getNormalLogger().info("TEModifyIngressClassifierBean.setAdvancedCarOperationToList() k:" + j + " not in case!");

                    break;
            }

            Operation operr = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_COLOR");

            String methodVal = rowParam.getParam(methodStr).getValue();
            String rmkCosVal = rowParam.getParam(rCos).getValue();
            String rmkColVal = rowParam.getParam(rColor).getValue();

            Input inParamss = operr.getInput();

            inParamss.setPartValue("policyType", this.policyType);
            inParamss.setPartValue("auto1", "0");
            inParamss.setPartValue("policyId", this.policyId);
            inParamss.setPartValue("auto2", this.colorAuto);
            inParamss.setPartValue("classifierId", classifierId);

            inParamss.setPartValue("color", String.valueOf(j));

            // Callers only pass "1" here, so a handle method of "undefined" or "255" is always
            // replaced by the colour's default; remark cos and colour of "undefined" are sent as
            // "255".
            if (bwEnable.endsWith("1"))
            {
                methodVal = ((methodVal.equalsIgnoreCase("undefined")) || (methodVal.equalsIgnoreCase("255")) ? methodDefaultVall : methodVal);
            }

            inParamss.setPartValue("handleMethod", methodVal);

            inParamss.setPartValue("remarkCos", (rmkCosVal.equalsIgnoreCase("undefined") ? "255" : rmkCosVal));
            inParamss.setPartValue("remarkColor", (rmkColVal.equalsIgnoreCase("undefined") ? "255" : rmkColVal));

            this.operationList.add(operr.clone());
        }
    }

    /**
     * Queues a forward-type command carrying the row's cos, with isAuto as auto2 so it matches how
     * the classifier was created.
     */
    private void setForwardTypeOperationToList(RowParams rowParam, String classifierId, String isAuto)
    {

        String cos = rowParam.getParam("cos").getValue();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_FORWARDTYPE");

        Input inParamss = operation.getInput();
        inParamss.setPartValue("policyType", this.policyType);
        inParamss.setPartValue("auto1", "0");
        inParamss.setPartValue("policyId", this.policyId);
        inParamss.setPartValue("auto2", isAuto);
        inParamss.setPartValue("classifierId", classifierId);
        inParamss.setPartValue("cos", cos);
        this.operationList.add(operation.clone());

    }

    /**
     * Returns true only for FINISH. START stores this call's input under the key, and MID drops
     * its own header row and appends the other rows to the stored input's row list. So MID needs
     * an earlier START for the same key, and the START header stays the one used later. Any other
     * process value stores nothing and returns false.
     */
    private boolean isContinue()
    {
        boolean finishFlag = false;
        String policyID = this.inputData.getBussinessParams().getRowParams(0).getParam("policyId").getValue();
        String policyType = this.inputData.getBussinessParams().getRowParams(0).getParam("policyType").getValue();
        StringBuilder key = new StringBuilder();
        key.append(TEConfigurationDataMgr.getInstance().getNE(neid).getRealNEID());
        key.append("_" + policyID);
        key.append("_" + policyType);
        int process = Integer.valueOf(this.inputData.getBussinessParams().getRowParams(0).getParam("process").getValue());
        Datainterface data = INPUT_DATAS.get(key.toString());
        List<RowParams> rowList = this.inputData.getBussinessParams().getRowParamList();

        switch (process)
        {
            case START:
                INPUT_DATAS.remove(key);
                // put replaces any batch stored earlier under the same key.
                INPUT_DATAS.put(key.toString(), this.inputData);

                break;
            case MID:
                rowList.remove(0);
                data.getBussinessParams().getRowParamList().addAll(rowList);

                break;
            case FINISH:
                // From here on, dellen, modlen and every row come from the stored START input with
                // its MID rows appended.
                this.inputData = INPUT_DATAS.remove(key.toString());
                finishFlag = true;
                break;
            default:
                break;
        }

        return finishFlag;
    }
}
