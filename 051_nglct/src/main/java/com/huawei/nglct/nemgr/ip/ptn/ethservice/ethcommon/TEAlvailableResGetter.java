/*
 * Answers a request for available resources of a given Ethernet type. The availableType of the
 * first input row selects either the port query or the QoS policy query; any other value gives an
 * empty Datainterface. The result rows are grouped by inserting a "block" parameter at the front
 * of each group's first row.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

public class TEAlvailableResGetter implements TENEMgrInterface
{
    /**
     * Queries through this class are not written to the operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        RowParams params = inputData.getBussinessParams().getRowParams(0);
        Param param = params.getParam("ethType");
        // The ethType value is trimmed before parsing. A non-numeric value throws
        // NumberFormatException.
        int ethType = Integer.parseInt(param.getValue().trim());
        param = params.getParam("availableType");
        // The constant is written first, so a null availableType falls through to the empty result
        // instead of throwing.
        if ("portResType".equals(param.getValue()))
        {
            return onQueryAlvailablePorts(neID, ethType, subFunc, inputData);
        }
        else if ("qosPolicyResType".equals(param.getValue()))
        {
            return onQueryAlvailableQosPolicies(neID, ethType, subFunc, inputData);
        }
        return new Datainterface();
    }

    private static Datainterface onQueryAlvailablePorts(int neID, int ethType, SubFunc subFunc, Datainterface inputData)
    {
        List<List<RowParams>> ports =
                TEEthUtil.onQueryAlvailablePorts(neID, ethType, subFunc, inputData);
        // filterDynPort runs on the port lists before they are copied into the result.
        TEEthUtil.filterDynPort(neID, ports);
        Datainterface dataInterface = new Datainterface();
        BussinessParams bussparams = new BussinessParams();
        dataInterface.setBussinessParams(bussparams);
        // List 0 holds the VUNI ports and list 1 the VNNI ports. Each list is tagged with its own
        // block name.
        List<RowParams> avaiPorts = ports.get(0);
        Param param = new Param("block", "NSCMD_SERVICE_GET_ETHVUNI_EX");
        fillParams(avaiPorts, param, bussparams);
        avaiPorts = ports.get(1);
        param = new Param("block", "NSCMD_SERVICE_GET_EVNNI_EX");
        fillParams(avaiPorts, param, bussparams);
        // The port result always carries error code 0. The QoS policy result below sets no error
        // message at all.
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode("0");
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        dataInterface.setErrorMessage(errorMessage);

        return dataInterface;
    }

    private static Datainterface onQueryAlvailableQosPolicies(int neID, int ethType, SubFunc subFunc,
        Datainterface inputData)
    {
        List<RowParams> policies =
                TEEthUtil.onQueryAlvailableQosPolicy(neID, ethType, subFunc, inputData);
        Datainterface df = new Datainterface();
        BussinessParams bussparams = new BussinessParams();
        df.setBussinessParams(bussparams);
        Param param = new Param("block", "NSCMD_PTN_QOS_GET_POLICY_QOSINFO");
        fillParams(policies, param, bussparams);
        return df;
    }

    /**
     * Only the first row of a group gets the block marker, inserted at position 0. An empty list
     * adds nothing, not even the marker. The same RowParams objects are added to the result.
     */
    private static void fillParams(List<RowParams> resRow, Param block, BussinessParams bp)
    {
        int size = resRow.size();

        if (size > 0)
        {
            RowParams row = (RowParams) resRow.get(0);
            row.addParam(0, block);
            for (int i = 0; i < size; i++)
            {
                bp.addRowParams(resRow.get(i));
            }
        }
    }

}
