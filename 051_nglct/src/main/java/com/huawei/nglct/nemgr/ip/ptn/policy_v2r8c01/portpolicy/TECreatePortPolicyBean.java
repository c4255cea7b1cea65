/*
 * Creates a QoS port policy on a network element in two rounds of commands. The first send creates
 * the policy itself from row 0 of the input. When the element reports success, the policyId field
 * is replaced with the id it returns; a fault at that step ends the call early. The second round
 * first deletes queue types 1 to 8 of the policy. It then sends one batch holding the WFQ
 * schedule, a queue create and drop setting for each queue row, and a classifier create plus an
 * optional ACL setting for each remaining row. Successful classifier and ACL results are recorded
 * in the shared TEClassifierMgr, and every operation goes to handleMessage to build the reply.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_v2r8c01.portpolicy;

import com.huawei.nglct.common.TECreateObjectFactory;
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
 * Expects input rows laid out as row 0 for the policy header, rows 1 to queueLen for queues and
 * the rest for classifiers; for example, queueLen 2 with 5 rows gives queues in rows 1–2 and
 * classifiers in rows 3–4.
 */
public class TECreatePortPolicyBean extends TENEExplorerBean
{
    /**
     * Timeout passed to every sendCommand in this class.
     */
    private final static int TIME_OUT = 60;
    /**
     * Shared with delQueueOperationList; it holds the requested id until the first reply
     * overwrites it with the element's id.
     */
    private String policyId = "";
    
    /**
     * 
     * {@inheritDoc}
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // 初始化
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        this.operationList = new ArrayList();
        Operation operat = null;
        // 获取构造入参
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        policyId = rowParams[0].getParam("policyId").getValue();
        String policyType = rowParams[0].getParam("policyType").getValue();
        // A requested policy id of "0" sets isAuto to "1"; a non-numeric id makes parseInt throw
        // NumberFormatException before anything is sent.
        String isAuto = (Integer.parseInt(policyId) == 0) ? "1" : "0";
        int queueLen = Integer.parseInt(rowParams[0].getParam("queueLen").getValue());
        // 创建策略操作
        operat = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(0).getContent());
        Input ipts = operat.getInput();
        ipts.setPartValue("policyType", policyType);
        ipts.setPartValue("isAuto", isAuto);
        ipts.setPartValue("policyId", policyId);
        ipts.setPartValue("policyName", rowParams[0].getParam("policyName").getValue());
        // The clone goes into the list, so the reply is read back from operationList.get(0) rather
        // than from operat.
        operationList.add(operat.clone());
        int resErroCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        // A null result leaves resErroCode at 0, so the code goes on to read the first operation's
        // output.
        if (null != result)
        {
            resErroCode = result.retCode;
        }
        if (resErroCode == 0) // 创建策略的返回
        {
            Operation operation = (Operation)operationList.get(0);
            Output output = operation.getOutput(0);
            // Fault code "0" is success. Any other code is reported through handleMessage and
            // logged, and the method returns without sending queue or classifier commands.
            if (output.getFault()[0].getCode().equals("0"))
            {
                // Every later command uses this returned id, including the deletes in
                // delQueueOperationList, so it must be read before that call.
                policyId = output.getPartValue("policyId");
            }
            else
            {
                handleMessage(neid, operationList, subFunc, this.getFilterErrorCodeList());
                if (this.isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            // 发送其他相关请求
            ArrayList scdOperationList = new ArrayList();
            // 如果有队列丢弃直接删除
            delQueueOperationList(policyType);
            subFunc.setTransSupport(true);
            // 策略队列调度
            operat = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_POLICY_WFQSCHEDULE");
            ipts = operat.getInput();
            ipts.setPartValue("policyType", policyType);
            ipts.setPartValue("auto_setname", "0");
            // The schedule operation is added first, so scdOperationList is never empty when the
            // size check below runs.
            ipts.setPartValue("policyId_setname", policyId); // 策略id
            ipts.setPartValue("auto_setwfq", "0");
            ipts.setPartValue("wfqPolicy", rowParams[0].getParam("wfqPolicy").getValue());
            scdOperationList.add(operat.clone());
            for (int i = 1; i <= queueLen; i++)
            {
                // 创建队列
                operat = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(1).getContent());
                ipts = operat.getInput();
                ipts.setPartValue("policyType", policyType);
                ipts.setPartValue("auto_crtqueue", "0");
                ipts.setPartValue("policyId_crtqueue", policyId); // 策略id
                // The same queueType value is sent to the drop-setting operation below, which
                // pairs each queue with its congestion settings.
                ipts.setPartValue("type_crtqueue", rowParams[i].getParam("queueType").getValue());
                ipts.setPartValue("cir_crtqueue", rowParams[i].getParam("cir").getValue());
                ipts.setPartValue("cbs_crtqueue", rowParams[i].getParam("cbs").getValue());
                ipts.setPartValue("pir_crtqueue", rowParams[i].getParam("pir").getValue());
                ipts.setPartValue("pbs_crtqueue", rowParams[i].getParam("pbs").getValue());
                scdOperationList.add(operat.clone());
                // 队列拥塞控制设置
                operat = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(2).getContent());
                String dropTail = rowParams[i].getParam("dropTail").getValue();
                // An empty or "undefined" dropTail falls back to the fixed value 65535.
                if (dropTail.equals("") || dropTail.equals("undefined"))
                {
                    dropTail = "65535";
                }
                String dropWred = rowParams[i].getParam("dropWred").getValue();
                // dropWred takes the fixed value 4294967295 when it is empty or "undefined", or
                // when dropTail is "0". For example, dropTail "0" with dropWred "10" sends
                // 4294967295.
                if (dropWred.equals("") || dropWred.equals("undefined") || dropTail.equals("0"))
                {
                    dropWred = "4294967295";
                }
                ipts = operat.getInput();
                ipts.setPartValue("policyType", policyType);
                ipts.setPartValue("auto_setqueue", "0");
                ipts.setPartValue("policyId_setdrop", policyId); // 策略id
                ipts.setPartValue("type_setdrop", rowParams[i].getParam("queueType").getValue());
                ipts.setPartValue("dropTail", dropTail);
                ipts.setPartValue("auto_setdrop", "0");
                ipts.setPartValue("dropWred", dropWred);
                scdOperationList.add(operat.clone());
            }
            // 创建多条规则同时发送
            TEClassifierMgr classifierMgr = TEClassifierMgr.getInstance();
            // Classifier rows start right after the last queue row and run to the end of the
            // input.
            for (int i = queueLen + 1; i < rowParams.length; i++)
            {
                // 创建分类器
                operat = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(3).getContent());
                String classifierId = rowParams[i].getParam("classifierId").getValue();
                // isAuto is reused per classifier row and is "1" only when that row's classifierId
                // is "0".
                isAuto = (classifierId.equals("0")) ? "1" : "0";
                String classifierRule = rowParams[i].getParam("classifierRule").getValue();
                // The converted rule is stored on the input and later read back from there to
                // build TERuleData.
                String neRule = classifierMgr.convertRule2ne(classifierRule);
                ipts = operat.getInput();
                ipts.setPartValue("policyType", policyType);
                ipts.setPartValue("auto1_crt", "0");
                ipts.setPartValue("policyId", policyId); // 策略id
                ipts.setPartValue("auto2_crt", isAuto);
                ipts.setPartValue("classifierId", isAuto.equals("1") ? (policyId + 1) : classifierId);
                ipts.setPartValue("classifierOrder", rowParams[i].getParam("classifierOrder").getValue());
                // The relation comes from the manager's current state, not from the input row.
                ipts.setPartValue("relation", String.valueOf(classifierMgr.getRelation()));
                ipts.setPartValue("classifierRule", neRule);
                scdOperationList.add(operat.clone());
                // 设置分类规则-ACL
                String classifierAcl = rowParams[i].getParam("classifierAcl").getValue();
                // An ACL operation is added only for a classifierAcl other than "0", and it
                // follows its classifier in the list.
                if (!classifierAcl.equals("0"))
                {
                    operat = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(4).getContent());
                    ipts = operat.getInput();
                    ipts.setPartValue("policyType", policyType);
                    ipts.setPartValue("auto1_setacl", "0");
                    ipts.setPartValue("policyId", policyId);
                    ipts.setPartValue("auto2_setacl", isAuto.equals("1") ? "2" : "0");
                    ipts.setPartValue("classifierId", isAuto.equals("1") ? (policyId + 1) : classifierId);
                    ipts.setPartValue("classifierAcl", classifierAcl);
                    scdOperationList.add(operat.clone());
                }
            }
            // 发送命令
            if (scdOperationList.size() > 0)
            {
                resErroCode = 0;
                result = TENECommMgr.getInstance().sendCommand(neid, scdOperationList, TIME_OUT);
                if (null != result)
                {
                    resErroCode = result.retCode;
                }
                if (resErroCode == 0)
                {
                    Map cIdMap = new HashMap();
                    // policyType and policyId must be numeric here; they key every classifier
                    // recorded below.
                    int pType = Integer.parseInt(policyType);
                    int pId = Integer.parseInt(policyId);
                    int size = scdOperationList.size();
                    for (int i = 0; i < size; i++)
                    {
                        operation = (Operation)scdOperationList.get(i);
                        // Operations with command id 0x7F09 are handled as classifier creations.
                        // Each output whose first fault code is "0" is registered with the
                        // manager.
                        if (operation.getCmdid() == 0x7F09)
                        {
                            int outputCount = operation.getOutputCount();
                            for (int j = 0; j < outputCount; j++)
                            {
                                if (operation.getOutput(j).getFault(0).getCode().equals("0"))
                                {
                                    String outCid = operation.getOutput(j).getPartValue("classifierId");
                                    String inCid = operation.getInput().getPartValue("classifierId");
                                    // When the reply carries no classifierId, the id that was sent
                                    // is used.
                                    if (outCid == null)
                                    {
                                        outCid = inCid;
                                    }
                                    int relation = Integer.parseInt(operation.getInput().getPartValue("relation"));
                                    int order = Integer.parseInt(operation.getInput().getPartValue("classifierOrder"));
                                    String rule = operation.getInput().getPartValue("classifierRule");
                                    // ruleId stays 0 when the reply has no ruleId part.
                                    int ruleId = 0;
                                    String ruleIdStr = operation.getOutput(j).getPartValue("ruleId");
                                    if (null != ruleIdStr)
                                    {
                                        ruleId = Integer.parseInt(ruleIdStr);
                                    }
                                    // Maps the sent id to the effective id. ACL operations come
                                    // after their classifier in the list, so this entry exists by
                                    // the time they are processed.
                                    cIdMap.put(inCid, outCid);
                                    TEClassifierData data = new TEClassifierData(pType, pId, Integer.parseInt(outCid));
                                    data.setClassifierOrder(order);
                                    data.setRelation(relation);
                                    TERuleData ruleData = new TERuleData(neid, ruleId, rule);
                                    ruleData.setRuleStr(rule);
                                    data.addRule(ruleData);
                                    classifierMgr.addClassifier(data);
                                }
                            }
                        }
                        // Operations with command id 0x7F27 carry ACL results, and unlike
                        // classifiers they count as successful when they have no faults at all.
                        if (operation.getCmdid() == 0x7F27)
                        {
                            int outputCount = operation.getOutputCount();
                            for (int j = 0; j < outputCount; j++)
                            {
                                if (operation.getOutput(j).getFaultCount() <= 0)
                                {
                                    int cid = Integer.parseInt((String)cIdMap.get(operation.getInput().getPartValue("classifierId")));
                                    int acl = Integer.parseInt(operation.getOutput(j).getPartValue("classifierAcl"));
                                    // An existing classifier record is reused; otherwise a new one
                                    // is registered so the ACL still has a place to be stored.
                                    TEClassifierData data = classifierMgr.getClassifierData(pType, pId, cid);
                                    if (data == null)
                                    {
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
            // Appending keeps the policy-create operation at index 0, ahead of the batch, for
            // handleMessage.
            operationList.addAll(scdOperationList);
            // 处理返回的消息
            handleMessage(neid, operationList, subFunc, this.getFilterErrorCodeList());
        }
        else
        {
            // Reached only when the first send returns a non-zero retCode; a log is still written
            // below.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resErroCode));
        }
        if (this.isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A single code, 0xa462, is handed to handleMessage as the filter list.
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(0xa462));
        return errorList;
    }
    
    /**
     * @功能描述：该接口用于销毁队列并发送命令
     * @param policyType
     */
    private void delQueueOperationList(String policyType)
    {
        ArrayList list = new ArrayList();
        // One delete is built for each queue type 1 to 8 of the current policyId, and all of them
        // are sent in one command.
        for (int i = 1; i <= 8; i++)
        {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
            Input ipts = operation.getInput();
            ipts.setPartValue("policyType", policyType);
            ipts.setPartValue("policyId_delqueue", policyId); // 策略id
            ipts.setPartValue("type_delqueue", String.valueOf(i));
            list.add(operation.clone());
        }
        TENECommMgr.getInstance().sendCommand(neid, list, TIME_OUT);
    }
}
