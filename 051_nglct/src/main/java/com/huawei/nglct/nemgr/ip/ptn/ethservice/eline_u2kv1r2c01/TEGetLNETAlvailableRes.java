/*
 * Answers a query for the resources an Ethernet service can use on an NE, chosen by the
 * availableType of the first input row. "portResType" lists usable ports, "qosPolicyResType" lists
 * QoS policies, and any other value gets an empty Datainterface. Port rows come from the ethcommon
 * TEEthUtil, which gathers and filters them. Both paths return rows in the BussinessParams, and
 * fillParams puts a "block" param naming a command at the front of the first row.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEUsableResource;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 查询可用的端口和QoS策略资源
 */
public class TEGetLNETAlvailableRes implements TENEMgrInterface
{

    public boolean isNeedOperationlog()
    {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neID,
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        // Only the first row is read; ethType is trimmed before parsing, and a non-numeric value
        // throws NumberFormatException.
        RowParams params = inputData.getBussinessParams().getRowParams(0);
        Param param;
        param = params.getParam("ethType");
        int ethType = Integer.parseInt(param.getValue().trim());
        param = params.getParam("availableType");
        if ("portResType".equals(param.getValue()))
        {
            return onQueryAlvailablePorts(neID,ethType,subFunc,inputData);
        }
        else if ("qosPolicyResType".equals(param.getValue()))
        {
            return onQueryAlvailableQosPolicies(neID,ethType,subFunc,inputData);
        }
        // An unknown availableType returns a Datainterface with nothing set.
        return new Datainterface();
    }

    private static Datainterface onQueryAlvailablePorts(int neID,int ethType,
            SubFunc subFunc, Datainterface inputData)
    {
        // These calls go to the ethcommon TEEthUtil, not the one in this package.
        List<TEUsableResource> availables =
            com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.getEthPorts(neID);
        com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.removeNmsPort(inputData,neID,availables);
        com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.comparePortList(availables);
        com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.convert(availables);
        java.util.List<java.util.List<RowParams>> ports = 
            new ArrayList<java.util.List<RowParams>>();
        ports.add(com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.convert(availables));
        // filterDynPort receives the converted rows wrapped in a one-element list, and the rows
        // are then read back from index 0.
        com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.filterDynPort(neID,ports);
        Datainterface df = new Datainterface();
        BussinessParams bp = new BussinessParams();
        df.setBussinessParams(bp);
        java.util.List<RowParams> avaiPorts = 
            ports.get(0);
        // fillParams runs once per block name over the same rows: each call inserts its block
        // param at index 0 of the first row and adds every row to bp again.
        Param param = new Param("block", "NSCMD_SERVICE_GET_ETHVUNI_EX");
        fillParams(avaiPorts,param,bp);
        param = new Param("block", "NSCMD_SERVICE_GET_EVNNI_EX");
        fillParams(avaiPorts,param,bp);
        // Error code "0" with its resource text marks success; the QoS path sets no error message.
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode("0");
        errorMessage.setErrorinfo(com.huawei.nglct.util.string.TEErrorResourceUtil
                .getErrCodeResWithDot(0));
        df.setErrorMessage(errorMessage);
        return df;
    }

    private static Datainterface onQueryAlvailableQosPolicies(int neID,
            int ethType, SubFunc subFunc, Datainterface inputData)
    {
        java.util.List<RowParams> policies = 
            com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.onQueryAlvailableQosPolicy(neID,ethType,
                    subFunc,inputData);
        Datainterface df = new Datainterface();
        BussinessParams bp = new BussinessParams();
        df.setBussinessParams(bp);
        Param param = new Param("block", "NSCMD_PTN_QOS_GET_POLICY_QOSINFO");
        fillParams(policies,param,bp);
        return df;
    }

    /**
     * With an empty list nothing is added and the block param is dropped; otherwise the block goes
     * to the front of the first row, and every row is appended to bp in order.
     */
    private static void fillParams(java.util.List<RowParams> res, Param block,
            BussinessParams bp)
    {
        int size = res.size();
        if (size > 0)
        {
            RowParams row = res.get(0);
            row.addParam(0, block);
            for (int i = 0; i < size; i ++)
            {
                bp.addRowParams(res.get(i));
            }
        }
    }
}
