/*
 * Turns the raw rows of a cross-domain policy query into display text. handleMessage converts the
 * device reply into outputData, then rewrites each row in place. The egress tunnel index becomes a
 * tunnel summary fetched by a second device query, the next-hop number becomes an address string,
 * and the VRF index becomes either a placeholder or a VRF summary from another query. Both helper
 * queries write their result straight into the Param they are given. When the query or its fault
 * code fails, they leave that Param untouched, so the row keeps the raw index.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.routemanage;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * 跨域策略列表查询
 */
public class TEQueryCross extends TENEExplorerBean
{
    /**
     * 资源国际化处理，获取国际化资源文件
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 资源文件路径
     */
    private static final String RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "routemanage" + File.separator
            + "routemanage_" + LANGUAGE + ".ini";

    /**
     * Built when the instance is created, so it uses whatever value the inherited neid field holds
     * at that moment, not the neid later passed to handleMessage. It supplies the localized labels
     * used in the tunnel and VRF text.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RES);

    // 入方向tunnel
    private static final String INGRESS = "1";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Fills the inherited outputData, whose row params are edited in place below and become
        // the reply.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        // 由于转换后的matchData(源operation)没有作用，为了节约资源需清空该参数
        operationList.clear();
        // On this code outputData is left exactly as converted, with no row rewritten.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            // 所有接收的操作对象都有错误
            return;
        }

        // 3 处理返回操作对象
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams rowParams = null;
        Param tunnelIndex = null;
        Param nextHopIP = null;
        Param vrf = null;

        int len = bussinessParams.getRowParamsCount();
        // Each row is handled on its own. A failed lookup only leaves that row's field raw, while
        // a non-numeric value throws out of the loop.
        for (int i = 0; i < len; i++)
        {
            rowParams = bussinessParams.getRowParams(i);

            // 处理Tunnel索引
            tunnelIndex = rowParams.getParam("egressTunnel");

            // 根据Tunnel索引获取Tunnel基本信息
            processTunnelInfo(tunnelIndex);

            // 处理下一跳P/PE IP
            nextHopIP = rowParams.getParam("nextHopIP");
            // The reply carries the next hop as a decimal number, which is parsed as a long and
            // replaced by its address string.
            nextHopIP.setValue(IPAddressUtil.convertIPLongToStr(Long.valueOf(nextHopIP.getValue())));

            // 处理VRF信息
            vrf = rowParams.getParam("vrf");
            // Only this sentinel skips the VRF lookup; every other index costs one extra device
            // query for this row.
            if (4294967295L == Long.valueOf(vrf.getValue()))
            {
                // VRF为4294967295时不查询VRF，按跨域类型展示“-”或公网VPN
                String crossType = rowParams.getParam("crossType").getValue();
                if (INGRESS.equals(crossType))
                {
                    vrf.setValue("-");
                }
                else
                {
                    vrf.setValue(resourceUtil.getString("publicVPN"));
                }
            }
            else
            {
                // 根据VRF索引获取VRF基本信息
                processVRFInfo(vrf);
            }
        }
    }

    /***
     * 根据Tunnel索引获取Tunnel基本信息, 参数是返回报文中的Tunnel索引参数，该方法处理完后的Tunnel展示数据直接复制到该Param中
     * @param tunnelIndex
     */
    private void processTunnelInfo(Param tunnelIndex)
    {
        // The sentinel is handled without any device query, so rows without a tunnel cost no round
        // trip.
        if (Long.valueOf(tunnelIndex.getValue()) == 4294967295L)
        {
            // 无效Tunnel，直接返回"-"
            tunnelIndex.setValue("-");
        }
        else
        {
            // 调用qx根据Tunnel索引获取Tunnel基本信息
            ArrayList<Operation> tunnelInfoList = new ArrayList<Operation>();
            // One operation is sent per call, so n rows make up to n tunnel queries plus up to n
            // VRF queries.
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_MPLS_GET_TUNNEL");
            Input input = oper.getInput();
            input.setPartValue("tunnelIndex", tunnelIndex.getValue());

            tunnelInfoList.add(oper);

            int result = sendMessage(neid, tunnelInfoList);
            if (result != 0)
            {
                return;
            }

            // The reply is read from the same Operation that was sent, taken back out of the list.
            Operation tmpOper = tunnelInfoList.get(0);

            Output output = tmpOper.getOutput()[0];

            String code = output.getFault()[0].getCode();

            // 返回的报文中获取错误码，若为非0，则表示处理失败，不需继续处理，直接返回空
            if (null == code || Integer.parseInt(code) != 0)
            {
                return;
            }

            // 4 组装Tunnel配置展示数据：Tunnel ID(源节点:源地址，宿节点:宿地址)
            long tunnelID = Long.valueOf(output.getPartValue("tunnelID"));
            long ingressID = Long.valueOf(output.getPartValue("ingressID"));
            long egressID = Long.valueOf(output.getPartValue("egressID"));
            // Example: tunnelID 7 gives "7(" + sourceNode label + ":" + ingress address + "," +
            // sinkNode label + ":" + egress address + ")".
            String tunnelInfo = tunnelID + "(" + resourceUtil.getString("sourceNode") + ":"
                    + IPAddressUtil.convertIPLongToStr(ingressID) + ","
                    + resourceUtil.getString("sinkNode") + ":"
                    + IPAddressUtil.convertIPLongToStr(egressID) + ")";
            tunnelIndex.setValue(tunnelInfo);
        }
    }

    /**
     * VRF查询VRF基本信息，业务配置的VRF索引要转化为vrf名称和vrfID
     * @param vrf
     */
    private void processVRFInfo(Param vrf)
    {
        // 调用qx根据VRF索引查询VRF基本信息
        ArrayList<Operation> vrfInfoList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_L3VPN_GET_VRF_INSTANCE");
        Input input = oper.getInput();
        input.setPartValue("vrfIndex", vrf.getValue());

        vrfInfoList.add(oper);

        int result = sendMessage(neid, vrfInfoList);
        if (result != 0)
        {
            return;
        }

        Operation tmpOper = vrfInfoList.get(0);

        Output output = tmpOper.getOutput()[0];

        String code = output.getFault()[0].getCode();

        // 返回的报文中获取错误码，若为非0，则表示处理失败，不需继续处理，直接返回空
        if (null == code || Integer.parseInt(code) != 0)
        {
            return;
        }

        // 4 组装VRF配置展示数据：vrf ID(vrf名称)
        long vrfID = Long.valueOf(output.getPartValue("vrfID"));

        // 去除part中值的多余空格
        String serviceName = output.getPartValue("name").trim();
        // Example: vrfID 5 with name " blue " gives "5(blue)".
        String vrfInfo = vrfID + "(" + serviceName + ")";
        vrf.setValue(vrfInfo);
    }
}
