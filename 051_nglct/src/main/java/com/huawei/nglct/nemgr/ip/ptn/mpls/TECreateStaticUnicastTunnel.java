/*
 * Creates a static unidirectional MPLS tunnel and, when the request also holds a reverse tunnel,
 * creates that in a second step. The generated operations are split at the second tunnel-add
 * operation. Each part is wrapped in its own transaction begin/end pair and sent separately. If
 * the reverse part reports a fault after the forward tunnel exists, the forward tunnel is deleted.
 * On success the new tunnel index is returned as a single row.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 创建静态单向隧道的业务处理. 
 * <p>若配置了反向隧道，则在正向隧道创建成功后再创建反向隧道.
 */
public class TECreateStaticUnicastTunnel extends TECommonWriteLogBean
{

    @Override
    public Datainterface performBussinessProcess (int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        //判断是否不支持带宽设置，若不支持则删除QX消息映射
        boolean isNotSupportTunnelBandwidth = TESpecialAttrMgr.getInstance().isNENotSupport(neid,
                "TE_FUNC_CFG_TUNNEL", "ATTR_SUPPORT_MPLS_TUNNELBANDWIDTH");
        // The mapping is removed before getOperation runs, so no bandwidth-set operation is
        // generated for elements that lack the capability. Only the first matching mapping is
        // removed.
        if (isNotSupportTunnelBandwidth)
        {
            for (int i = 0; i < subFunc.getQxMappingCount(); i++)
            {
                QxMapping qx = subFunc.getQxMapping(i);
                if (subFunc.getQxMapping(i).getContent().equalsIgnoreCase(
                        "NSCMD_CFG_MPLS_SET_TUNNELBANDWIDTH"))
                {
                    subFunc.removeQxMapping(qx);
                    break;
                }
            }
        }
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        /*
         * 判断是否有反向隧道的创建. 
         * 若有反向隧道的创建，则operationList会多出"NSCMD_CFG_MPLS_ADD_STATICUCTUNNEL"。
         */
        boolean isReverse = false;
        Operation oper = null;
        int m = operationList.size();
        // The search starts at index 1, so the first add operation always stays in the forward
        // part. E.g. [ADD, A, ADD, B] gives m = 2, forward [ADD, A] and reverse [ADD, B]. Without
        // a second ADD, m stays the list size and the reverse part is empty.
        for (int i = 1; i < m; i++)
        {
            oper = (Operation) operationList.get(i);
            if ("NSCMD_CFG_MPLS_ADD_STATICUCTUNNEL".equalsIgnoreCase(oper.getName()))
            {
                m = i;
                isReverse = true;
                break;
            }
        }

        ArrayList tunnelList = new ArrayList();
        tunnelList.addAll(operationList.subList(0, m));
        ArrayList rTunnelList = new ArrayList();
        if (isReverse)
        {
            rTunnelList.addAll(operationList.subList(m, operationList.size()));
        }

        addTransaction(tunnelList);
        int errCode = sendMessage(neid, tunnelList);
        String tunnelIndex = null;
        if (0 == errCode)
        {
            // The last operation is the transaction end added above; its fault code stands for the
            // whole forward transaction.
            oper = (Operation) tunnelList.get(tunnelList.size() - 1);
            errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if (0 == errCode)
            {
                // Index 1 is used because index 0 is now the transaction begin, so this is the
                // first generated operation, the forward add.
                oper = (Operation) tunnelList.get(1);
                tunnelIndex = oper.getOutput(0).getPartValue("tunnelindex");
                if (isReverse)
                {
                    addTransaction(rTunnelList);
                    errCode = sendMessage(neid, rTunnelList);
                    oper = (Operation) rTunnelList.get(rTunnelList.size() - 1);
                    if (0 == errCode)
                    {
                        errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                        if (0 != errCode)
                        {
                            // Deletes the forward tunnel again when the reverse transaction end
                            // reports a fault.
                            delTunnel(tunnelIndex);
                        }
                    }
                }
            }
        }

        BussinessParams bussinessParams = null;
        // The tunnelindex row is returned only when errCode is 0 at this point; errCode holds the
        // result of the last check that ran.
        if (0 == errCode)
        {
            bussinessParams = new BussinessParams();
            RowParams rowParams = new RowParams();
            rowParams.addParam("tunnelindex", tunnelIndex);
            bussinessParams.addRowParams(rowParams);
            outputData.setBussinessParams(bussinessParams);
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;

    }

    /**
     * Puts a transaction begin at the front of the list and an end at the back; a null or empty
     * list is left as it is.
     */
    private void addTransaction (ArrayList operList)
    {
        if (null == operList || operList.size() <= 0)
        {
            return;
        }
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_BEGIN");
        operList.add(0, oper.clone());
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_END");
        operList.add(oper.clone());
    }

    /**
     * Replaces the contents of the inherited operationList with a single delete for the given
     * index and sends it through sendMessage(neid). The result of that send is not checked.
     */
    private void delTunnel (String tunnelIndex)
    {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_DEL_TUNNEL");
        oper.getInput().setPartValue("tunnelindex", tunnelIndex);
        operationList.clear();
        operationList.add(oper);
        sendMessage(neid);
    }

}
