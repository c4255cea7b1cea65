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
 * Caches the backup LSP hops that a device query returned for one tunnel. The tunnel identity
 * comes from the first input row. Each output row becomes one route entry with LSP type 2, through
 * constructDynTunnelHopObj. Stored entries that match a new one on tunnel index, LSP type and
 * restrict IP are replaced, and the container is saved. Unlike the other operations, a missing
 * container is created here rather than ending the call.
 */
public class TEQueryBackupLspHopMoOperation implements TEWNEMgrBusinessInterface {
	/**
     * 查询备份隧道路由
	 * @param neID 网元ID
	 * @param inputData 输入数据
	 * @param outputData 输出数据
     */
	@Override
	public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
		// 1.参数判空
		if (outputData == null || outputData.getBussinessParams() == null
				|| outputData.getBussinessParams().getRowParams() == null) {
			return;
		}
		if (inputData == null || inputData.getBussinessParams() == null
				|| inputData.getBussinessParams().getRowParams() == null) {
			return;
		}
		try{
            List<TEDynRouteResObjMOPO> dynTunnelHopObjMOPO = constructDynTunnelHopObj(neID, inputData, outputData);
            TEDynamicTunnelMoContainer container = TERsvpTunnelDBMgr.getContainer(neID);
            // A new empty container lets the first query for a network element still be saved.
            if(null == container){
                container = new TEDynamicTunnelMoContainer();
            }
            // 删除相同隧道的备份隧道路由表项
            Set<TEDynRouteResObjMOPO> dynRouteObjs = container.getRouteRestrictList();
            Iterator<TEDynRouteResObjMOPO> iter = dynRouteObjs.iterator();
            // 根据隧道IndexID, 隧道类型, ip地址三项信息删除
            while (iter.hasNext()){
                TEDynRouteResObjMOPO dynRouteObj = iter.next();
                for (TEDynRouteResObjMOPO newDynRouteObj : dynTunnelHopObjMOPO){
                    if ((dynRouteObj.getTunnelIndex() == newDynRouteObj.getTunnelIndex())
                            && (dynRouteObj.getLspType() == newDynRouteObj.getLspType())
                            && (dynRouteObj.getRestrictIpAdderss() == newDynRouteObj.getRestrictIpAdderss())){
                        iter.remove();
                        // The break stops the inner loop after a removal, because a second remove
                        // on the same iterator element would throw IllegalStateException.
                        break;
                    }
                }
            }
            // Adding after the removal loop keeps one entry per matched key, as long as the query
            // result itself has no repeats.
            dynRouteObjs.addAll(dynTunnelHopObjMOPO);
            // 记录到数据库
            TERsvpTunnelDBMgr.updateContainerToDB(neID, container);
		}catch (Exception e){
			TELogFactory.getNormalLogger().error("operate rsvp Tunnel DB: query Tunnel route failed!");
		}
	}
	/**
	 * 构造动态隧道路由表结构
	 * @param neID 网元ID
	 * @param inputData 输入数据
	 * @param outputData 输出数据
	 * @return 动态隧道路由列表
	 */
	private List<TEDynRouteResObjMOPO> constructDynTunnelHopObj(int neID, Datainterface inputData, Datainterface outputData){

        long TunnelIndex = 0;
        int TunnelID = 0;
        long IngressNode = 0;
        long EgressNode = 0;
        short Position = 0;// 隧道位置

        // 1.从输入参数中得到一些必要的参数, 用于构造MO
        RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
        // 从输入获取隧道物理索引
        Param tunnelindexParam = inputRow.getParam("tunnelindex");
        if(!TEStringUtils.isParamEmpty(tunnelindexParam)){
            TunnelIndex = Long.parseLong(tunnelindexParam.getValue());
        }
        // 从输入获取隧道ID
        Param TunnelIDParam = inputRow.getParam("tunnelid");
        if(!TEStringUtils.isParamEmpty(TunnelIDParam)){
            TunnelID = Integer.parseInt(TunnelIDParam.getValue());
        }
        // 从输入获取隧道源节点
        Param IngressNodeParam = inputRow.getParam("srcnode");
        if(!TEStringUtils.isParamEmpty(IngressNodeParam)){
            // Here the source and sink must be IP strings for convertIPStrToLong. There is no
            // decimal fallback as in the apply operation.
            IngressNode = IPAddressUtil.convertIPStrToLong(IngressNodeParam.getValue());
        }
        // 从输入获取隧道宿节点
        Param EgressNodeParam = inputRow.getParam("snknode");
        if(!TEStringUtils.isParamEmpty(EgressNodeParam)){
            EgressNode = IPAddressUtil.convertIPStrToLong(EgressNodeParam.getValue());
        }
        // 从输入获取隧道位置
        Param PositionParam = inputRow.getParam("nodetype");
        if(!TEStringUtils.isParamEmpty(PositionParam)){
            Position = Short.parseShort(PositionParam.getValue());
        }

        // 2.从输出结果中得到动态隧道路由列表信息
        // 命令查询结果作为表记录公共信息
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        // 构造路由信息列表容器
        List<TEDynRouteResObjMOPO> moList = new ArrayList<>(rowParams.length);
        TEDynRouteResObjMOPO dynTunnelHopObjMOPO = null;
        // 3.遍历路由列表, 逐个创建MO
        for(RowParams row : rowParams){
            dynTunnelHopObjMOPO = new TEDynRouteResObjMOPO();
            dynTunnelHopObjMOPO.setTunnelIndex(TunnelIndex);
            // 公共属性
            dynTunnelHopObjMOPO.setTunnelID(TunnelID);
            dynTunnelHopObjMOPO.setIngressNode(IngressNode);
            dynTunnelHopObjMOPO.setEgressNode(EgressNode);
            dynTunnelHopObjMOPO.setPosition(Position);
            // 隧道类型
            dynTunnelHopObjMOPO.setLspType((short) 2);
            // 设置路由信息
            TERsvpTunnelDBMgr.setDynTunnelHopObj(dynTunnelHopObjMOPO, row);
            moList.add(dynTunnelHopObjMOPO);
        }
        return moList;
    }
}
