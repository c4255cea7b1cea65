/*
 * Enriches each row of a tunnel binding query with details of its tunnel. handleMessage converts
 * the device reply into outputData. For every row, it hands the tunnelIndex param and the row to
 * processTunnelInfo. That method sends one tunnel query per row and appends tunnelID, ingressID,
 * egressID and tunnelName params to the row. The index param itself is never changed, so a failed
 * lookup leaves the row with its index only and without the added params.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.routemanage;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Tunnel绑定列表查询
 */
public class TEQueryTunnelBind extends TENEExplorerBean
{

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);

        // 由于转换后的matchData(源operation)没有作用，为了节约资源需清空该参数
        operationList.clear();
        // On this code the rows are returned as converted, with no tunnel params added.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            // 所有接收的操作对象都有错误
            return;
        }

        // 3 处理返回操作对象
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams rowParams = null;
        Param tunnelIndex = null;
        int len = bussinessParams.getRowParamsCount();
        // Rows are looked up one at a time, so n rows cost n device round trips.
        for (int i = 0; i < len; i++)
        {
            rowParams = bussinessParams.getRowParams(i);

            // 处理Tunnel索引
            tunnelIndex = rowParams.getParam("tunnelIndex");

            // 根据Tunnel索引获取Tunnel基本信息
            processTunnelInfo(tunnelIndex, rowParams);
        }
    }

    /***
     * 根据Tunnel索引获取Tunnel基本信息, 参数是返回报文中的Tunnel索引参数，查询到的Tunnel信息作为新参数加入该行
     * @param tunnelIndex
     * @param rowParams
     */
    private void processTunnelInfo(Param tunnelIndex, RowParams rowParams)
    {
        // 调用qx根据Tunnel索引获取Tunnel基本信息
        ArrayList<Operation> tunnelInfoList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_MPLS_GET_TUNNEL");
        Input input = oper.getInput();
        input.setPartValue("tunnelIndex", tunnelIndex.getValue());

        tunnelInfoList.add(oper);

        // Sends with the neid field, not a parameter. A non-zero return leaves the row unchanged.
        int result = sendMessage(neid, tunnelInfoList);
        if (result != 0)
        {
            return;
        }

        Operation tmpOper = tunnelInfoList.get(0);
        Output output = tmpOper.getOutput()[0];
        // Only the first fault of the first output is checked; a null or non-zero code stops
        // before any param is added.
        String code = output.getFault()[0].getCode();

        // 返回的报文中获取错误码，若为非0，则表示处理失败，不需继续处理，直接返回空
        if (null == code || Integer.parseInt(code) != 0)
        {
            return;
        }

        // tunnel ID
        Param tunnelIDParam = new Param("tunnelID",
                output.getPartValue("tunnelID"));
        // Params are added in a fixed order, tunnelID first. If a later ID fails to parse, it
        // throws after the earlier params are already on the row.
        rowParams.addParam(tunnelIDParam);

        // ingress ID & 将10进制转换为字符串IPV4格式
        long ingressID = Long.valueOf(output.getPartValue("ingressID"));
        Param ingressIDParam = new Param("ingressID",
                IPAddressUtil.convertIPLongToStr(ingressID));
        rowParams.addParam(ingressIDParam);

        // egress ID & 将10进制转换为字符串IPV4格式
        long egressID = Long.valueOf(output.getPartValue("egressID"));
        Param egressIDParam = new Param("egressID",
                IPAddressUtil.convertIPLongToStr(egressID));
        rowParams.addParam(egressIDParam);

        // 去除part中值的多余空格
        Param tunnelNameParam = new Param("tunnelName",
                output.getPartValue("tunnelName").trim());
        rowParams.addParam(tunnelNameParam);
    }
}
