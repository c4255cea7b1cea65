/*
 * Fills a queried VNNI row's tunnel type, tunnel id and egress tunnel id, either by querying the
 * device or by reusing a cached answer. fillQueryTunnelOper takes the first index from
 * tunnelIndexList and answers from tunnelMap when that index was seen before. Otherwise it sends
 * an egress tunnel query plus IP, GRE and MPLS tunnel queries in one batch. handleTunnelId reads
 * the replies in the order sent and takes the first successful tunnel query as the tunnel in use,
 * caching it in tunnelMap.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr_u2kv1r6c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEQueryEAggrVnniSuperBean;
import com.huawei.nglct.util.datastruct.TEReturnValue;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryEAggrVnniBean extends TEQueryEAggrVnniSuperBean {

    /**
     * {查询隧道信息并填入输出}.<br>
     * 
     * @param output Output
     */
    @Override
    public void fillQueryTunnelOper(Output output) {

        // These parts are added empty first so they exist even when every query fails or the cache
        // answers.
        addPart(output, "tunneltype", "");
        addPart(output, "tunnelid", "");
        addPart(output, "tunnelid_e", "");

        Operation ipOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL");
        Input ipInput = (Input) (ipOper.getInput());

        Operation greOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
        Input greInput = (Input) (greOper.getInput());

        Operation mplsOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_TUNNEL");
        Input mplsInput = (Input) (mplsOper.getInput());

        Operation egsTunnelOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL");
        Input egsTunnelInput = (Input) (egsTunnelOper.getInput());

        ArrayList operList = new ArrayList();

        byte[] bytes = output.getPartValue("tunnelIndexList").getBytes();
        // Only the first index is used, read as an unsigned value from offset 0 of the list's
        // bytes.
        long tunnelIndex = IOStreamConvertor.readUnSignedPositiveLong(bytes, 0);
        addPart(output, "tunnelindex", String.valueOf(tunnelIndex));
        // On a cache hit no command is sent, so tunnelid_e keeps the empty value added above.
        if (tunnelMap.containsKey(tunnelIndex))
        {
            TEReturnValue rValue = tunnelMap.get(tunnelIndex);
            output.setPartValue("tunneltype", rValue.strValue);
            output.setPartValue("tunnelid", String.valueOf(rValue.intValue));
            return;
        }
        // 设置PW索引
        egsTunnelInput.setPartValue("pwIndex", output.getPartValue("pwIndex"));
        // The egress query must stay first in the list: handleTunnelId returns at the first
        // successful tunnel query, so any reply after that one is never read.
        operList.add(egsTunnelOper.clone());

        // 设置入参
        ipInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
        operList.add(ipOper.clone());

        // 设置入参
        greInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
        operList.add(greOper.clone());

        // 设置入参
        mplsInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
        operList.add(mplsOper.clone());

        if (!operList.isEmpty())
        {
            // If sending does not return 0, the output keeps the empty tunnel parts and nothing is
            // cached.
            int errCode = sendMessage(neid, operList);
            if (0 == errCode)
            {
                // 处理命令集
                handleTunnelId(operList, output);
            }
        }
    }

    /**
     * {处理命令集}.<br>
     * 
     * @param operationList ArrayList
     * @param output Output
     */
    private void handleTunnelId(ArrayList operationList, Output output) {
        TEReturnValue rValue = null;
        Output tmpOutput = null;
        Operation oper = null;
        String tunnelType = null;
        int errCode = 0;

        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            // 获取操作命令对象
            oper = (Operation) operationList.get(i);
            // 获取输出参数对象
            tmpOutput = (Output) oper.getOutput(0);
            // 获取返回码
            errCode = Integer.valueOf((tmpOutput.getFault(0)).getCode());
            // 返回码为0说明调用成功；第一条成功的隧道查询命令即为实际使用的命令，
            // 获取该命令的名称，再保存进rValue中
            if (0 == errCode)
            {
                // Example: if the IP query fails and the GRE query succeeds, tunneltype becomes
                // NSCMD_CFG_GRE_TNL_GET_TUNNEL and the MPLS reply is not read.
                if (!"NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL".equals(oper.getName()))
                {
                    tunnelType = oper.getName();
                    long tunnelIndex = Long.valueOf(tmpOutput.getPartValue("tunnelindex"));
                    int tunnelId = Integer.valueOf(tmpOutput.getPartValue("tunnelid"));
                    rValue = new TEReturnValue();
                    rValue.strValue = tunnelType;
                    rValue.intValue = tunnelId;
                    output.setPartValue("tunneltype", rValue.strValue);
                    output.setPartValue("tunnelid", String.valueOf(rValue.intValue));
                    // The cache key is the tunnelindex from the reply, which later calls compare
                    // with the index read from tunnelIndexList.
                    tunnelMap.put(tunnelIndex, rValue);
                    return;
                }
                else
                {
                    output.setPartValue("tunnelid_e", tmpOutput.getPartValue("tunnelid_e"));
                }
            }
        }
    }
}
