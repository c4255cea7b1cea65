/*
 * Answers an Ethernet aggregation QoS query in two rounds. The first reply lists the service's
 * carriers, and from it PW or QinQ indexes matching the requested qostype are gathered so their
 * QoS records can be fetched from the NE. getOperation builds the first-round commands, dropping
 * the NSCMD_CFG_SERVICE_GET_ETHPBVUNI command for NEs flagged as lacking it. handleMessage filters
 * the first reply and sends the second round through the operationList field inherited from the
 * parent. calcuteBandwidthLimit then reworks those replies in place, filling bandwidth values and
 * policy names through queryPolicyName with a per-call name cache. Finally the operation list is
 * passed to the parent handler and port names are set on outputData.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TLongArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:QoS信息查询<br>
 * 主要功能:分两步，先查询业务对应的QoS策略索引，再根据QoS策略索引去查询QoS策略信息；
 * 
 * 
 */
public class TEQueryEAggrQoSBean extends TECommonWriteLogBean
{
    /**
     * Name of the first-round command that getOperation removes when the NE lacks the
     * TE_SUPPORT_PBVUNI_IN_VUNIGROUP capability.
     */
    private static final String NSCMD_CFG_SERVICE_GET_ETHPBVUNI =
        "NSCMD_CFG_SERVICE_GET_ETHPBVUNI";

    /**
     * [功能简述]获取发送到NE的命令列表接口。<br>
     * 
     * @param neid 网元ID
     * @param subFunc 功能
     * @param inputData 输入参数,其中bussinessParams下面可能包含多个操作参数，根据此操作参数可以生成网元具体的命令
     * @param memeryData 内存数据
     * @return 对业务参数的QoS操作指令集合 {@inheritDoc}
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        // Returns null both when the converter yields nothing and when any step throws; the
        // exception is logged, not rethrown.
        try
        {
            ArrayList operList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            if (null == operList)
            {
                return operList;
            }
            boolean isNotSupport = TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                "TECMDCODE_IPPTN_ETHSRV_QUE_ELAN_QOS", "TE_SUPPORT_PBVUNI_IN_VUNIGROUP");
            if (isNotSupport)
            {
                Operation oper = null;
                int size = operList.size();
                // The list is walked from the end and the loop stops at the first match, so only
                // the last command with that name is removed.
                for (int i = size - 1; i >= 0; i--)
                {
                    oper = (Operation)operList.get(i);
                    if (NSCMD_CFG_SERVICE_GET_ETHPBVUNI.equals(oper.getName()))
                    {
                        operList.remove(i);
                        break;
                    }
                }
            }
            return operList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Only the first operation is inspected, and the first fault code of its first output
        // decides success. On any nonzero code, just that operation goes to the parent handler and
        // no second-round query is made.
        Operation oper = (Operation)operationList.get(0);
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 != errCode)
        {
            ArrayList operList = new ArrayList();
            operList.add(oper);
            super.handleMessage(neid, operList, subfunc);
            return;
        }

        // qostype comes from the first business-parameter row and must be numeric. Only 1 and 4
        // trigger filtering; any other value leaves every output in place and both index lists
        // empty.
        int qosType = Integer.valueOf(inputData.getBussinessParams().getRowParams(0)
            .getParam("qostype").getValue());
        int carrierType = -1;
        Output output = null;
        TLongArrayList pwIndexList = new TLongArrayList();
        List<String> qinqIndexList = new ArrayList<>();
        if (0 == errCode && (1 == qosType || 4 == qosType))
        {
            // The loop runs backward so that removeOutput(i) does not shift outputs not yet
            // visited. Example: with qostype 1 and outputs of carrierType 1, 4, 1, the
            // carrierType-4 output is removed and both carrierType-1 ports go into pwIndexList.
            for (int i = oper.getOutputCount() - 1; i >= 0; i--)
            {
                output = oper.getOutput(i);
                carrierType = Integer.parseInt(output.getPartValue("carrierType"));
                if (1 == carrierType
                    && 1 == qosType)
                {
                    String workpw = output.getPartValue("port");
                    pwIndexList.add(Long.valueOf(workpw));
                    // Besides the working PW, the protection PWs returned for third argument 0 and
                    // 1 are also queried when they are not null. Each port string must parse as a
                    // long, or Long.valueOf throws.
                    String protectpw =
                        com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEAggrUtil
                            .getProtectpwByWorkPw(neid, workpw, 0);
                    if (protectpw != null)
                    {
                        pwIndexList.add(Long.valueOf(protectpw));
                    }
                    String pairProtectPw =
                        com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEAggrUtil
                            .getProtectpwByWorkPw(neid, workpw, 1);
                    if (pairProtectPw != null)
                    {
                        pwIndexList.add(Long.valueOf(pairProtectPw));
                    }
                }
                else if (4 == carrierType && 4 == qosType)
                {
                    qinqIndexList.add(output.getPartValue("port"));
                }
                else
                {
                    oper.removeOutput(i);
                }
            }
        }

        if (!pwIndexList.isEmpty())
        {
            // Replaces the contents of operationList with PW and PW QoS query pairs and sends
            // them.
            queryPWQoSInfo(pwIndexList);
        }
        if (!qinqIndexList.isEmpty())
        {
            // A linkid parameter is added to the sub-function's operation object on every call
            // that has QinQ links. queryQinQQosInfo also clears operationList, so when both index
            // lists are non-empty only the QinQ commands remain for the steps below.
            OperObject operObj = subfunc.getOperObject();
            Param newOperObj = new Param();
            newOperObj.setName("linkid");
            newOperObj.setType("int");
            operObj.addParam(newOperObj);
            queryQinQQosInfo(qinqIndexList);
        }

        // Runs on whatever operationList holds now, even when neither second-round query was sent.
        calcuteBandwidthLimit();

        // This is the parameter list, not the field. It decides between handing results to the
        // parent and replacing outputData with an empty result carrying the message for code 0.
        if (!operationList.isEmpty())
        {
            super.handleMessage(neid, operationList, subfunc);
            TEEAggrUtil.setPortName(neid, outputData);
        }
        else
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
    }

    /**
     * 
     * [功能简述]查询PW的QoS信息
     * 
     * @param pwIndexList PW索引列表
     */
    private void queryPWQoSInfo(TLongArrayList pwIndexList)
    {
        // One template per command is re-filled with each index and cloned into the list, so the
        // queued commands alternate per index. For example, indexes 10 and 11 give four commands:
        // PW 10, QoS 10, PW 11, QoS 11.
        Operation pwOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        Operation pwQoSOper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_PW_QOSINFO");
        Input input = null;
        // Clearing drops the first-round operations; calcuteBandwidthLimit later reads the replies
        // from this same field.
        operationList.clear();
        int m = pwIndexList.size();
        for (int i = 0; i < m; i++)
        {
            String pwIndex = String.valueOf(pwIndexList.get(i));
            input = pwOper.getInput();
            input.setPartValue("pwIndex", pwIndex);
            operationList.add(pwOper.clone());

            input = pwQoSOper.getInput();
            input.setPartValue("pwIndex", pwIndex);
            operationList.add(pwQoSOper.clone());
        }
        if (operationList.size() > 0)
        {
            sendMessage(neid, operationList);
        }
    }

    /**
     * 
     * [功能简述]查询QinQ的QoS信息
     * 
     * @param qinqLinks QinQ链路ID列表
     */
    private void queryQinQQosInfo(List<String> qinqLinks)
    {
        // Each QinQ link gets its own clone with direction fixed to 0. If the factory returns
        // null, the list stays empty and nothing is sent.
        Operation operation =
            TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_QINQ_QOSINFO");
        operationList.clear();
        if (operation != null)
        {
            Input input = null;
            int len = qinqLinks.size();
            for (int i = 0; i < len; i++)
            {
                input = operation.getInput();
                input.setPartValue("linkid", qinqLinks.get(i));
                input.setPartValue("direction", "0");
                operationList.add(operation.clone());
            }
        }
        if (!operationList.isEmpty())
        {
            // Sent directly through the communication manager with TIME_OUT; the returned result
            // is not examined here.
            TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        }
    }

    /**
     * [功能简述]计算带宽值 oper参数：输出参数,下面包含多个参数行，每行参数可以组成一段记录
     */
    private void calcuteBandwidthLimit()
    {
        // QoS replies, recognised by "QOS" appearing after the first character of the command
        // name, get bandwidth and policy names. Every other reply has each output duplicated into
        // direction 1 and direction 2 rows.
        String operName = null;
        Output output = null;
        Operation oper = null;
        Map<Long, String> policyMap = new HashMap<Long, String>();// 策略名称缓存
        int errCode = 0;
        // policyMap lives only for this call, so each policy ID that resolves is looked up at most
        // once per batch of replies.
        int m = operationList.size();
        for (int i = 0; i < m; i++)
        {
            oper = (Operation)operationList.get(i);
            operName = oper.getName();
            if (operName.indexOf("QOS") > 0)
            {
                int n = oper.getOutputCount();
                for (int j = 0; j < n; j++)
                {
                    output = oper.getOutput(j);
                    // Outputs with nonzero codes are left untouched. Code 37898 is skipped the
                    // same way, but only for NEs flagged as lacking PW QoS support.
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    // 不支持PW策略的网元，忽略错误码37898
                    boolean isNotSupportpwqos = TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                        "TECMDCODE_IPPTN_ETHSRV_QUE_ELAN_QOS", "ATTR_UFC_SUPPORT_PW_QOS");
                    if (isNotSupportpwqos
                        && errCode == 37898)
                    {
                        continue;
                    }
                    if (0 == errCode)
                    {
                        // oldBandwidthlimit copies bandwidthlimit as it stands after
                        // TEEAggrUtil.setBandwidthLimit has run on this output.
                        TEEAggrUtil.setBandwidthLimit(output);
                        // 保存原带宽值
                        Part newPart = new Part();
                        newPart.setName("oldBandwidthlimit");
                        newPart.setValue(output.getPartValue("bandwidthlimit"));
                        output.addPart(newPart);

                        queryPolicyName(neid, operName, output, policyMap);
                    }
                }
            }
            else
            {
                // mn is read before the loop, so the appended copies are not revisited. Each
                // original output is set to direction 1 and gets one clone with direction 2 added
                // at the end; two outputs become four, ordered 1, 1, 2, 2.
                int mn = oper.getOutputCount();
                for (int k = 0; k < mn; k++)
                {
                    output = oper.getOutput(k);
                    if (output.getPart("direction") != null)
                    {
                        output.setPartValue("direction", String.valueOf(1));
                    }
                    else
                    {
                        Part newPart = new Part();
                        newPart.setName("direction");
                        newPart.setValue(String.valueOf(1));
                        output.addPart(newPart);
                    }
                    Output tmpOutput = (Output)output.clone();
                    tmpOutput.setPartValue("direction", String.valueOf(2));
                    oper.addOutput(tmpOutput);
                }
            }
        }
    }

    /**
     * 策略名称的填充
     * 
     * @param neid 网元ID
     * @param operName 命令名称
     * @param output 输出参数
     * @param policyMap 策略名称缓存
     */
    public static void queryPolicyName(int neid, String operName, Output output,
        Map<Long, String> policyMap)
    {
        // 补充策略名称
        Part policyPart = output.getPart("policy");
        // Rewrites the policy part as "id(name)"; for example, policy 7 named gold becomes
        // "7(gold)". The value must parse as a long. If the lookup fails, the plain ID stays, and
        // since failures are not cached the same ID is queried again on its next occurrence.
        if (policyPart == null)
        {
            policyPart = output.getPart("policyid");
            if (policyPart == null)
            {// 没有策略ID就不填充了
                return;
            }
            else
            {// 只有policyid没有policy时，补充policy字段
                Part pPart = new Part();
                pPart.setName("policy");
                pPart.setValue(policyPart.getValue());
                output.addPart(pPart);
            }
        }
        long policyId = Long.valueOf(policyPart.getValue());
        // This check comes before the cache, so this value never triggers a lookup.
        if (4294967295L == policyId)
        {
            // 如果策略为0xFFFFFFFF,按端口指定的QoS策略
            output.setPartValue("policy", "");
            return;
        }
        if (policyMap.containsKey(policyId))
        {
            output.setPartValue(
                "policy",
                policyId + "("

                    + policyMap.get(policyId) + ")");
            return;
        }
        // The policy type sent to the NE follows the reply's command: 4 for PW QoS, 6 for QinQ
        // QoS, and 3 for VUNI QoS only when direction is "2". Everything else gets 2, including
        // VUNI replies in other directions.
        int policyType = 2;
        if ("NSCMD_PTN_QOS_GET_PW_QOSINFO".equals(operName))
        {
            policyType = 4;
        }
        else if ("NSCMD_PTN_QOS_GET_QINQ_QOSINFO".equals(operName))
        {
            policyType = 6;
        }
        else if ("NSCMD_PTN_QOS_GET_VUNI_QOSINFO".equals(operName)
            && String.valueOf(2).equals(
                output.getPartValue("direction")))
        {
            policyType = 3;
        }
        Operation oper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_POLICY_QOSINFO");
        Input input = oper.getInput();
        input.setPartValue("policyType", String.valueOf(policyType));
        input.setPartValue("policyId", String.valueOf(policyId));

        ArrayList operList = new ArrayList();
        operList.add(oper);
        // A single-command request with a timeout of 20. A nonzero retCode, or a nonzero fault in
        // the reply, skips filling and caching.
        OperationResult result =
            TENECommMgr.getInstance().sendCommand(neid, operList, 20);
        if (0 == result.retCode)
        {
            String policyName = null;
            int errCode = 0;
            oper = (Operation)operList.get(0);
            // 只有一行输出参数
            Output tmpOutput = oper.getOutput(0);
            errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
            if (0 == errCode)
            {
                policyName =
                    IOStreamConvertor.replaceSpecialStr(tmpOutput
                        .getPartValue("policyName"));
                policyMap.put(policyId, policyName);
                output.setPartValue("policy",
                    policyId + "(" + policyName
                        + ")");
            }
        }
    }

    /** 
     * view层忽略列表
     * {@inheritDoc}
    */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // 37898 is also the code that calcuteBandwidthLimit skips for NEs without PW QoS support.
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(38662));
        errorList.add(Integer.valueOf(37898));
        return errorList;
    }
}
