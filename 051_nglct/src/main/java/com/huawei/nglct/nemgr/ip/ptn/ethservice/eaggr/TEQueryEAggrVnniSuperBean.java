/*
 * Base handler for the virtual UNI query. It keeps only the first-reply rows whose carrierType
 * matches the requested one, and expands carrier types 1 and 4 with follow-up NE queries. Type 1
 * rows move the port value into pwIndex and gain the parts of seven PW queries; the PW record also
 * passes through the subclass's fillQueryTunnelOper. Type 4 rows move the port value into linkid
 * and take slot, port and SVLAN from the link query. tunnelMap is the subclass's tunnel cache and
 * lasts as long as the bean instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.datastruct.TEReturnValue;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 查询虚UNI 虚UNI的信息同查询Vuni<br>
 * 主要功能:查询虚UNI 列表,填充隧道类型,隧道索引, 隧道ID
 * 
 * 
 */
public abstract class TEQueryEAggrVnniSuperBean extends TECommonWriteLogBean
{

    /**
     * 隧道索引映射表，隧道索引为k，隧道类型和隧道ID为V
     */
    protected Map<Long, TEReturnValue> tunnelMap = new HashMap<Long, TEReturnValue>();

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        int carType = -1;
        Output output = null;
        // The requested carrier type comes from the first business-parameter row and must be
        // numeric.
        int carrierType =
            Integer.valueOf(inputData.getBussinessParams().getRowParams(0)
                .getParam("carrierType").getValue());
        Operation oper = (Operation)operationList.get(0);
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        // Rows are filtered and expanded only when the first output's first fault code is 0;
        // otherwise the reply is passed on unchanged.
        if (0 == errCode)
        {
            // The loop runs backward so removals don't shift unvisited rows. Rows of other carrier
            // types are dropped, and matching rows of types other than 1 and 4 are kept as they
            // are.
            for (int i = oper.getOutputCount() - 1; i >= 0; i--)
            {
                output = oper.getOutput(i);
                carType = Integer.valueOf(output.getPartValue("carrierType"));
                if (carrierType != carType)
                {
                    oper.removeOutput(i);
                    continue;
                }
                if (1 == carType)
                {
                    // Slot, subslot and port are zeroed before the lookup. If the lookup fails
                    // they stay 0, and pwIndex keeps the original port value.
                    output.getPart("slotid").setValue("0");
                    output.getPart("subslotid").setValue("0");
                    Part newPart = new Part();
                    newPart.setName("pwIndex");
                    newPart.setValue(output.getPartValue("port"));
                    output.addPart(newPart);
                    output.getPart("port").setValue("0");
                    queryPWInfo(output);
                }
                else if (4 == carType)// QINQ
                {
                    output.getPart("slotid").setValue("0");
                    output.getPart("subslotid").setValue("0");
                    Part newPart = new Part();
                    newPart.setName("linkid");
                    newPart.setValue(output.getPartValue("port"));
                    output.addPart(newPart);
                    output.getPart("port").setValue("0");
                    queryQinqLinkInfo(output);
                }
            }
        }
        // When no rows remain, outputData is replaced by an empty result carrying the message for
        // code 0, and the parent handler is skipped.
        if (oper.getOutputCount() <= 0)
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        super.handleMessage(neid, operationList, subfunc);
        TEEAggrUtil.setPortName(neid, outputData);
    }

    /**
     * 设置虚UNI端口的QINQ链路ID和槽位号
     * 
     * @param output 输出参数
     */
    protected void queryQinqLinkInfo(Output output)
    {
        // On success, the row takes slotid and port from the link reply's slotid and portid, and
        // the reply's svlanid part is appended. On failure, the zeros set by handleMessage remain.
        String linkid = output.getPartValue("linkid");
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_QINQLINK_EX");
        oper.getInput().setPartValue("linkid", linkid);
        operList.add(oper);
        int errCode = sendMessage(neid, operList);
        if (0 == errCode)
        {
            int m = 0;
            Output tmpOutput = null;
            m = operList.size();
            for (int i = 0; i < m; i++)
            {
                oper = (Operation)operList.get(i);
                tmpOutput = oper.getOutput(0);// NSCMD_SERVICE_GET_QINQLINK_EX
                // 命令返回一行记录
                errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
                if (0 == errCode)
                {
                    output.getPart("slotid").setValue(
                        tmpOutput.getPartValue("slotid"));
                    output.getPart("port").setValue(
                        tmpOutput.getPartValue("portid"));
                    output.addPart(tmpOutput.getPart("svlanid"));
                }
            }
        }
    }

    /**
     * 描述：<br>
     * 1、查询业务PW
     * 2、查询CW
     * 3、查询CC、CV
     * 4、查询VLAN
     * 5、查询接入侧状态
     * 6、查询接入状态使能
     * 7、查询以太网TPID
     * 
     * @param output 输出参数
     */
    protected void queryPWInfo(Output output)
    {
        // All seven commands go out in one sendMessage call. If it reports a nonzero code, the row
        // stays as handleMessage prepared it.
        String pwIndex = output.getPartValue("pwIndex");
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);
        // 输出参数：CW使能标志
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_CW");
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);
        // 输出参数：固定连续通信检测标志 ，固定检测环回标志
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_VCCV");
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);
        // 输出参数 ：接到虚电路上以太网封装的VLAN标签
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ETH_REQVLAN");
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);
        // 输出参数 ：接入侧状态
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_STATE");
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);
        // 输出参数：PW接入使能标志
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ENABLE");
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);
        // 输出参数：以太网类型
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ETH_TPID");
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        int errCode = sendMessage(neid, operList);
        if (0 != errCode)
        {
            return;
        }
        Output tmpOutput = null;
        int n = 0;
        int m = operList.size();
        for (int i = 0; i < m; i++)
        {
            oper = (Operation)operList.get(i);
            // 命令字参数有且只有一个输出参数
            tmpOutput = oper.getOutput(0);
            errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
            if (0 != errCode)
            {
                continue;
            }
            // The PW record is passed to fillQueryTunnelOper before its parts are copied, so any
            // parts the subclass appends after index 0 are copied into the row too. A command with
            // a nonzero fault is skipped on its own without affecting the others.
            if ("NSCMD_PTN_MPLS_PW_GET_PW".equals(oper.getName()))
            {
                fillQueryTunnelOper(tmpOutput);
            }
            n = tmpOutput.getPartCount();
            // 跳过第一个Part，其余Part追加到输出参数
            for (int j = 1; j < n; j++)
            {
                output.addPart(tmpOutput.getPart(j));
            }
        }
    }

    /**
     * 填充隧道信息
     * 
     * @param output 输出参数
     */
    public abstract void fillQueryTunnelOper(Output output);

    /**
     * 添加输出部<br>
     * @param output 结果输出
     * @param partName 名称
     * @param partValue 值
     */
    protected void addPart(Output output, String partName, String partValue)
    {
        Part newPart = new Part();
        newPart.setName(partName);
        newPart.setValue(partValue);
        output.addPart(newPart);
    }
}
