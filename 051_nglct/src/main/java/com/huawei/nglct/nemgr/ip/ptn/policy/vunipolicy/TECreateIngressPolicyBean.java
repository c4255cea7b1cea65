/*
 * Creates an ingress policy on an NE in up to three rounds of commands and records the classifiers
 * it creates. performBussinessProcess reads the policy fields from row 0 of the input and sends
 * the policy creation command. On success it stores the policy id returned by the NE in the
 * policyId field. constructSecondOperationList then uses that field to create one classifier per
 * following row, and constructThirdOperationList uses policyId and cIdMap to set ACL, CAR and
 * forward type for each classifier. Created classifiers are added to the TEClassifierMgr instance,
 * and all sent operations are passed to handleMessage to build outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.vunipolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierData;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TEClassifierMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.classifier.TERuleData;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TECreateIngressPolicyBean extends TENEExplorerBean implements TENERegisterInterface
{
    /**
     * Timeout passed to every sendCommand call in this class.
     */
    private static final int TIME_OUT = 60;

    private String policyType = "2";

    /**
     * Set from row 0 and, after a successful creation, replaced by the id the NE returns. The
     * second and third rounds read this field, so they must be built after that replacement.
     */
    private String policyId = "";

    /**
     * Keys are row indexes as strings and values are classifier ids. The map is recreated at the
     * start of each call and refilled only after a successful second round.
     */
    Map cIdMap = null;

    /**
     * Stays 0 in this class, so classifier rows are read from index 1 onward and row 0 holds only
     * policy fields.
     */
    private int queueLen = 0;

    /**
     * Instance from TEClassifierMgr.getInstance(). It converts classifier rules and receives a
     * TEClassifierData for each classifier the NE reports as created.
     */
    TEClassifierMgr classifierMgr = TEClassifierMgr.getInstance();

    /**
     * Loaded on each performBussinessProcess call. getDetailStr reads it, so it is null until that
     * method has run.
     */
    TEResourceUtil res = null;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            res = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);
            
            // 初始化返回数据
            outputData = new Datainterface();
            // 初始化下发命令列表
            operationList = new ArrayList();
            cIdMap = new HashMap();

            Operation operation = null;

            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            policyId = rowParam[0].getParam("policyId").getValue();
            policyType = rowParam[0].getParam("policyType").getValue();
            // A policyId of "0" gives isAuto "1" and any other number gives "0". A non-numeric id
            // throws and ends in the catch block.
            String isAuto = Integer.parseInt(policyId) == 0 ? "1" : "0";

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_POLICY");

            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("isAuto", isAuto);
            input.setPartValue("policyId", policyId);
            input.setPartValue("policyName", rowParam[0].getParam("policyName").getValue());

            // The clone in operationList is what is sent, and its outputs are read back after the
            // send.
            operationList.add(operation.clone());

            int resCode = 0;
            // A null result leaves resCode at 0, so the first output is inspected anyway.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);

            if (null != result)
            {
                resCode = result.retCode;
            }

            if (resCode == 0)
            {
                Operation oper = (Operation) operationList.get(0);
                Output output = oper.getOutput(0);

                // Only the first fault of the first output is checked. If it is not "0", no
                // further rounds run, but handleMessage still processes the policy command.
                if (output.getFault()[0].getCode().equals("0"))
                {
                    // 获取网元返回的业务策略ID
                    policyId = output.getPartValue("policyId");

                    // 策略创建成功，设置支持事务
                    subFunc.setTransSupport(true);

                    // Built from the updated policyId. With a single input row it is empty, and
                    // the third round is skipped too.
                    ArrayList scdOperationList = constructSecondOperationList(rowParam);

                    if (scdOperationList.size() > 0)
                    {
                        resCode = 0;
                        result = TENECommMgr.getInstance().sendCommand(neid, scdOperationList, TIME_OUT);
                        if (null != result)
                        {
                            resCode = result.retCode;
                        }

                        if (resCode == 0)
                        {
                            cIdMap = new HashMap();
                            int pType = Integer.parseInt(policyType);
                            int pId = Integer.parseInt(policyId);
                            int size = scdOperationList.size();
                            for (int i = 0; i < size; i++)
                            {
                                oper = (Operation) scdOperationList.get(i);
                                // Only operations with this command id become classifier records,
                                // and each of their outputs with fault code "0" adds one record.
                                if (oper.getCmdid() == 0x00007F09)
                                {
                                    int outputs = oper.getOutputCount();
                                    for (int j = 0; j < outputs; j++)
                                    {
                                        if (oper.getOutput(j).getFault()[0].getCode().equals("0"))
                                        {
                                            String outCid = oper.getOutput(j).getPartValue("classifierId");
                                            String inCid = oper.getInput().getPartValue("classifierId");
                                            // When the NE reply carries no classifierId, the id
                                            // sent in the command is used.
                                            if (outCid == null)
                                            {
                                                outCid = inCid;
                                            }

                                            int relation = Integer.parseInt(oper.getInput().getPartValue("relation"));
                                            int order = Integer.parseInt(oper.getInput().getPartValue("classifierOrder"));
                                            String rule = oper.getInput().getPartValue("classifierRule");

                                            // ruleId stays 0 when the reply has no ruleId part.
                                            int ruleId = 0;
                                            String ruleIdStr = oper.getOutput(j).getPartValue("ruleId");
                                            if (ruleIdStr != null)
                                            {
                                                ruleId = Integer.parseInt(ruleIdStr);
                                            }
                                            // Maps each classifier row index to the ID the NE
                                            // assigned, so constructThirdOperationList can address
                                            // the real classifier.
                                            cIdMap.put(String.valueOf(queueLen + 1 + i), outCid);

                                            // Integer.parseInt on outCid, relation or order throws
                                            // on a non-numeric value, ending the whole call in the
                                            // catch block.
                                            TEClassifierData data = new TEClassifierData(pType, pId,
                                                    Integer.parseInt(outCid));
                                            data.setClassifierOrder(order);
                                            data.setRelation(relation);

                                            TERuleData ruleData = new TERuleData(neid, ruleId, rule);
                                            ruleData.setRuleStr(rule);
                                            data.addRule(ruleData);

                                            classifierMgr.addClassifier(data);
                                        }
                                    }
                                }
                            }
                        }

                        // The second round is appended whatever its result, so handleMessage sees
                        // every sent operation.
                        operationList.addAll(scdOperationList);

                        // cIdMap is filled only when the second round succeeded. If it failed,
                        // cIdMap is empty.
                        ArrayList trdOperationList = constructThirdOperationList(rowParam);

                        // The third round is sent even if the second failed; its classifier ids
                        // then come from the input rows.
                        if (trdOperationList.size() > 0)
                        {
                            resCode = 0;
                            result = TENECommMgr.getInstance().sendCommand(neid, trdOperationList, TIME_OUT);
                            if (null != result)
                            {
                                resCode = result.retCode;
                            }

                        }
                        operationList.addAll(trdOperationList);
                    }

                }

                // 处理并设置返回的数据
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            }
            else
            {
                // When the policy command fails at transport level, only the mapped error message
                // is set and handleMessage is not called.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
            }

            // The operation log is written on both the success and failure paths, but not after an
            // exception.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData, true);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            // Covers an exception raised before outputData is assigned in this call.
            if (null == outputData)
            {
                outputData = new Datainterface();
            }
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }

        // Runs after both normal completion and an exception.
        setNeIdParams();
        return outputData;
    }

    /**
     * Builds one classifier-creation operation per row from queueLen + 1 on. A classifierId of "0"
     * sets auto2_crt to "1". The rule text is converted with convertRule2ne, and the relation
     * comes from classifierMgr. For three input rows, two operations are returned.
     */
    private ArrayList constructSecondOperationList(RowParams[] rowParam)
    {
        ArrayList operList = new ArrayList();
        Operation operation = null;
        for (int i = queueLen + 1; i < rowParam.length; i++)
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_CLASSIFIER");
            String classifierId = rowParam[i].getParam("classifierId").getValue();
            String isAuto = classifierId.equals("0") ? "1" : "0";
            String classifierRule = rowParam[i].getParam("classifierRule").getValue();
            String neRule = classifierMgr.convertRule2ne(classifierRule);

            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1_crt", "0");
            input.setPartValue("policyId", policyId);
            input.setPartValue("auto2_crt", isAuto);
            input.setPartValue("classifierId", isAuto.equals("1") ? (policyId + 1) : classifierId);
            input.setPartValue("classifierOrder", rowParam[i].getParam("classifierOrder").getValue());
            input.setPartValue("relation", String.valueOf(classifierMgr.getRelation()));
            input.setPartValue("classifierRule", neRule);
            operList.add(operation.clone());
        }
        return operList;
    }

    /**
     * Builds, per row, an ACL operation only when classifierAcl is not "0", a CAR operation only
     * when car is not "-", and always a forward-type operation. For example, a row with ACL "0"
     * and car "-" yields one operation, while ACL "3" and car "5" yield three.
     */
    private ArrayList constructThirdOperationList(RowParams[] rowParam)
    {
        ArrayList operList = new ArrayList();
        Operation operation = null;
        for (int i = queueLen + 1; i < rowParam.length; i++)
        {
            String inCid = rowParam[i].getParam("classifierId").getValue();
            // The classifier id comes from cIdMap when it holds a non-empty value for this row
            // index, otherwise from the input row.
            String classifierId = (String) cIdMap.get(String.valueOf(i));
            if (null == classifierId || "".equals(classifierId))
            {
                classifierId = inCid;
            }
            String classifierAcl = rowParam[i].getParam("classifierAcl").getValue();
            if (!classifierAcl.equals("0"))
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_ACL");
                Input input = operation.getInput();
                input.setPartValue("policyType", policyType);
                input.setPartValue("auto1_setacl", "0");
                input.setPartValue("policyId", policyId);
                input.setPartValue("auto2_setacl", "0");
                input.setPartValue("classifierId", classifierId);
                input.setPartValue("classifierAcl", classifierAcl);
                operList.add(operation.clone());
            }

            String car = rowParam[i].getParam("car").getValue();
            if (!car.equals("-"))
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_CAR");
                Input input = operation.getInput();
                input.setPartValue("policyType", policyType);
                input.setPartValue("auto1", "0");
                input.setPartValue("policyId", policyId);
                input.setPartValue("auto2", "0");
                input.setPartValue("classifierId", classifierId);
                input.setPartValue("auto3", "0");
                input.setPartValue("carId", car);
                operList.add(operation.clone());
            }

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_CLASSIFIER_FORWARDTYPE");
            Input input = operation.getInput();
            input.setPartValue("policyType", policyType);
            input.setPartValue("auto1", "0");
            input.setPartValue("policyId", policyId);
            input.setPartValue("auto2", "0");
            input.setPartValue("classifierId", classifierId);
            input.setPartValue("cos", rowParam[i].getParam("queueType").getValue());
            operList.add(operation.clone());
        }
        return operList;
    }

    /**
     * Returns a new list holding only 42082 on each call. It is passed to handleMessage as the
     * error codes to filter.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(42082));
        return errorList;
    }
    
    /**
     * 生成日志详情
     */
    public String getDetailStr(RowParams rowparams)
    {
        // Requires res, so performBussinessProcess must have run first. Joins the policyId and
        // policyName labels read from res with the row's values.
        String opObj = "";
        opObj = res.getString("policyId") + ":" + rowparams.getParam("policyId").getValue() + ","
                + res.getString("policyName") + ":" + rowparams.getParam("policyName").getValue();
        return opObj;
    }

}
