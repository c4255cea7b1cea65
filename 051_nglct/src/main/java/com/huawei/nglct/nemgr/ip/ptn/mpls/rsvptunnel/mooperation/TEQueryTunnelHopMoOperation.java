/*
 * Handles a query reply that lists the hops of one RSVP dynamic tunnel. The tunnel's identity
 * comes from the request row, and each output row becomes a hop object that carries that identity.
 * Stored hops that match a new hop on tunnel index, LSP type and restrict IP address are removed
 * from the container's route-restriction set. The new hops are then added and the container is
 * written back. The container is updated in place rather than deleted and recreated, so hops of
 * other tunnels stay stored.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynRouteResObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * RSVP 动态隧道Hop列表查询结果处理类
 * 对得到的RSVP动态隧道Hop列表结果保存到MO对象的容器
 */
public class TEQueryTunnelHopMoOperation implements TEWNEMgrBusinessInterface {

    /**
     * 对得到的RSVP动态隧道Hop列表保存到MO对象的容器
     *
     * <p>处理流程如下：</p>
     * <pre>
     *     1、根据命令行返回结果构建隧道Hop的MO对象，并读取数据库中的容器；
     *     2、删除容器中与新查询结果相同的旧Hop；
     *     3、执行数据库更新Hop；
     * </pre>
     *
     * @param neId 网元ID
     * @param inputData 输入参数
     * @param outputData 输出结果
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neId, Datainterface inputData,
        Datainterface outputData) {
        // Both sides are required: the input row names the tunnel and the output rows list its
        // hops, so if either is missing nothing is written.
        if (outputData == null || outputData.getBussinessParams() == null
            || outputData.getBussinessParams().getRowParams() == null || inputData == null
            || inputData.getBussinessParams() == null
            || inputData.getBussinessParams().getRowParams() == null) {
            return;
        }

        try {
            //1、根据命令行返回结果构建隧道Hop的MO对象，并读取数据库中的容器；
            List<TEDynRouteResObjMOPO> dynTunnelHopObjList = constructDynTunnelHopObj(neId,
                inputData, outputData);
            // When no container is stored, a fresh empty one is used, so the hops are still saved
            // with an empty route set as the starting point.
            TEDynamicTunnelMoContainer container = TERsvpTunnelDBMgr.getContainer(neId);
            if (null == container) {
                container = new TEDynamicTunnelMoContainer();
            }
            Set<TEDynRouteResObjMOPO> dynRouteObjs = container.getRouteRestrictList();

            //2、删除容器中与新查询结果相同的旧Hop；
            Iterator<TEDynRouteResObjMOPO> iter = dynRouteObjs.iterator();
            while (iter.hasNext()) {
                TEDynRouteResObjMOPO dynRouteObj = iter.next();
                for (TEDynRouteResObjMOPO newDynRouteObj : dynTunnelHopObjList) {
                    // Every new hop has LSP type 1, so only stored hops of type 1 can match. For
                    // example, a stored hop (index 5, type 1, address A) is dropped when a new hop
                    // (5, 1, A) arrives, while a stored hop (5, 2, A) is kept.
                    if (dynRouteObj.getTunnelIndex() == newDynRouteObj.getTunnelIndex()
                        && dynRouteObj.getLspType() == newDynRouteObj.getLspType()
                        && dynRouteObj.getRestrictIpAdderss() == newDynRouteObj
                        .getRestrictIpAdderss()) {
                        iter.remove();
                        // One removal per stored hop is enough, and calling iter.remove a second
                        // time for the same element would throw IllegalStateException.
                        break;
                    }
                }
            }

            //3、执行数据库更新Hop；
            dynRouteObjs.addAll(dynTunnelHopObjList);
            // This runs after the new hops are added to dynRouteObjs, so the write holds them
            // together with the stored hops that did not match; any parse or database exception
            // lands in the catch and is only logged.
            TERsvpTunnelDBMgr.updateContainerToDB(neId, container);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                "operate rsvp Tunnel DB: query Tunnel route failed!");
        }
    }

    private List<TEDynRouteResObjMOPO> constructDynTunnelHopObj(int neId, Datainterface inputData,
        Datainterface outputData) {
        // Each of these fields stays 0 when its request param is empty, and all hops built here
        // share the same values.
        long tunnelIndex = 0L;
        int tunnelId = 0;
        long ingressNode = 0L;
        long egressNode = 0L;
        short position = 0;
        // Only the first request row is read for the tunnel identity.
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        Param tunnelindexParam = inputRow.getParam("tunnelindex");
        if (!TEStringUtils.isParamEmpty(tunnelindexParam)) {
            // A non-numeric value throws NumberFormatException; the caller's catch then logs it
            // and nothing is written.
            tunnelIndex = Long.parseLong(tunnelindexParam.getValue());
        }
        Param tunnelIdParam = inputRow.getParam("tunnelid");
        if (!TEStringUtils.isParamEmpty(tunnelIdParam)) {
            tunnelId = Integer.parseInt(tunnelIdParam.getValue());
        }
        Param ingressNodeParam = inputRow.getParam("srcnode");
        if (!TEStringUtils.isParamEmpty(ingressNodeParam)) {
            // srcnode and snknode hold IP address strings that IPAddressUtil turns into long
            // values.
            ingressNode = IPAddressUtil.convertIPStrToLong(ingressNodeParam.getValue());
        }
        Param egressNodeParam = inputRow.getParam("snknode");
        if (!TEStringUtils.isParamEmpty(egressNodeParam)) {
            egressNode = IPAddressUtil.convertIPStrToLong(egressNodeParam.getValue());
        }
        Param positionParam = inputRow.getParam("nodetype");
        if (!TEStringUtils.isParamEmpty(positionParam)) {
            position = Short.parseShort(positionParam.getValue());
        }

        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        List<TEDynRouteResObjMOPO> moList = new ArrayList<TEDynRouteResObjMOPO>(rowParams.length);
        TEDynRouteResObjMOPO dynTunnelHopObj = null;
        for (RowParams row : rowParams) {
            dynTunnelHopObj = new TEDynRouteResObjMOPO();
            dynTunnelHopObj.setTunnelIndex(tunnelIndex);
            dynTunnelHopObj.setTunnelID(tunnelId);
            dynTunnelHopObj.setIngressNode(ingressNode);
            dynTunnelHopObj.setEgressNode(egressNode);
            dynTunnelHopObj.setPosition(position);
            // The LSP type is fixed at 1 for every hop, and this value feeds the match in the
            // removal loop.
            dynTunnelHopObj.setLspType((short) 1);
            // The row-specific hop fields are filled after the shared tunnel fields have been set.
            TERsvpTunnelDBMgr.setDynTunnelHopObj(dynTunnelHopObj, row);
            moList.add(dynTunnelHopObj);
        }
        return moList;
    }
}
