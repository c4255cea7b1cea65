/*
 * Supplies the tunnel lookup that the virtual UNI parent query calls for each PW record. It takes
 * the first tunnel index from the record and adds tunnelindex, tunneltype and tunnelid parts. The
 * type and ID come from the shared tunnelMap cache, or from querying the IP, GRE and MPLS tunnel
 * tables together. A successful lookup is cached, so later PWs on the same tunnel index skip the
 * NE round trip.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.util.datastruct.TEReturnValue;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 描述: 查询虚UNI 虚UNI的信息同查询Vuni <br>
 * 主要功能:查询虚UNI 列表,填充隧道类型,隧道索引, 隧道ID
 * 
 * 
 */
public class TEQueryEAggrVnniBean extends TEQueryEAggrVnniSuperBean
{

    /**
     * 填充隧道信息
     */
    @Override
    public void fillQueryTunnelOper(Output output)
    {

        // 设置虚UNI端口的隧道类型和隧道ID
        addPart(output, "tunneltype", "");
        // Both tunnel parts are added empty first, so they exist even when no lookup succeeds.
        addPart(output, "tunnelid", "");
        Operation ipOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL");
        Input ipInput = ipOper.getInput();
        Operation greOper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
        Input greInput = greOper.getInput();
        Operation mplsOper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_TUNNEL");
        Input mplsInput = mplsOper.getInput();

        ArrayList operList = new ArrayList();
        // The string's bytes are read as one unsigned long from offset 0, so only the first index
        // in tunnelIndexList is used.
        byte[] bytes = output.getPartValue("tunnelIndexList").getBytes();
        long tunnel_Index = IOStreamConvertor.readUnSignedPositiveLong(bytes, 0);
        addPart(output, "tunnelindex", String.valueOf(tunnel_Index));

        // On a cache hit, the cached type and ID are copied and the method returns without any NE
        // query.
        if (tunnelMap.containsKey(tunnel_Index))
        {
            TEReturnValue rValue = tunnelMap.get(tunnel_Index);
            output.setPartValue("tunneltype", rValue.strValue);
            output.setPartValue("tunnelid", String.valueOf(rValue.intValue));
            return;
        }

        // All three tunnel kinds are queried with the same index; handleTunnelId takes the first
        // one that succeeds.
        ipInput.setPartValue("tunnelindex", String.valueOf(tunnel_Index));
        operList.add(ipOper.clone());
        greInput.setPartValue("tunnelindex", String.valueOf(tunnel_Index));
        operList.add(greOper.clone());
        mplsInput.setPartValue("tunnelindex", String.valueOf(tunnel_Index));
        operList.add(mplsOper.clone());

        if (!operList.isEmpty())
        {
            // When sendMessage reports a nonzero code, both tunnel parts stay empty.
            int errCode = sendMessage(neid, operList);
            if (0 == errCode)
            {
                handleTunnelId(operList, output);
            }
        }
    }

    /**
     * 处理隧道查询结果，填充隧道类型和隧道ID
     * 
     * @param operationList 隧道查询命令列表
     * @param output 输出参数
     */
    private void handleTunnelId(ArrayList operationList, Output output)
    {
        // Commands are checked in the order queued (IP, GRE, MPLS), and the first with fault code
        // 0 wins. Its command name becomes the tunnel type; an MPLS hit, for example, stores
        // "NSCMD_CFG_MPLS_GET_TUNNEL". The cache key is the tunnelindex taken from that reply.
        TEReturnValue rValue = null;
        Output tmpOutput = null;
        Operation oper = null;
        String tunnel_Type = null;
        int errCode = 0;
        int iIndex = 0;
        int size = operationList.size();
        for (; iIndex < size; iIndex++)
        {
            oper = (Operation)operationList.get(iIndex);
            tmpOutput = oper.getOutput(0);
            errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
            if (0 != errCode)
            {
                continue;
            }
            tunnel_Type = oper.getName();
            long tunnelIndex =
                Long.valueOf(tmpOutput.getPartValue("tunnelindex"));
            int tunnelId = Integer.valueOf(tmpOutput.getPartValue("tunnelid"));
            rValue = new TEReturnValue();
            rValue.strValue = tunnel_Type;
            rValue.intValue = tunnelId;
            output.setPartValue("tunneltype", rValue.strValue);
            output.setPartValue("tunnelid", String.valueOf(rValue.intValue));
            tunnelMap.put(tunnelIndex, rValue);
            break;
        }
    }
}
