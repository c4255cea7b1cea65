/*
 * Builds VUNI records for one device from the interface names that E-Line, E-LAN and L3VPN
 * services use as access points. Each name is resolved through the name-keyed interface map. If an
 * Ethernet sub-interface of the same name exists, it gets the interface's FDN and is used;
 * otherwise the plain interface is used, and either goes to VuniUnit.create with that name's QoS
 * pair. initVuniQos builds those pairs, one ingress and one egress entry per interface name. A
 * null device ID, no access-point names or a null interface map gives null.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.common.VuniQos;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.VuniUnit;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * VUNI资源。
 */
public final class VuniInventory extends InventoryProcess {

	/**
	 * 构造函数。
	 * 
	 * @param missionId ID
	 * @param lstColNameList 在查询接口中指定的列名列表
	 * @param strFilterCon 在查询接口中指定的过滤条件（过滤条件表达式）
	 * @throws InventoryException
	 */
	public VuniInventory(String missionId, List<String> lstColNameList, 
			String strFilterCon) throws InventoryException {
		super(missionId, lstColNameList, strFilterCon);
	}

	@Override
	public List<Record> queryInventoryByDev(Integer devId) {
		if(devId == null) return null;

		// 获取VLAN子接口列表
		Collection<L2vpnAc> elines = BaseFuncs.queryElineVuniByDevID(devId);
		Collection<VplsAc> elans = BaseFuncs.queryElanVuniByDevID(devId);
		Collection<L3vpnIf> l3vpns = BaseFuncs.queryL3VpnVuniByDevID(devId);

		// Names are collected in service order without removing duplicates, so an interface used
		// by two services is processed twice.
		List<String> ifNameLst = new LinkedList<String>();
		if(elines != null) {
			for(L2vpnAc ac : elines) {
				if(ac.getInterfaceName() != null) {
					ifNameLst.add(ac.getInterfaceName());
				}
			}
		}

		if(elans != null) {
			for(VplsAc ac : elans) {
				if(ac.getInterfaceName() != null) {
					ifNameLst.add(ac.getInterfaceName());
				}
			}
		}

		if(l3vpns != null) {
			for(L3vpnIf al3vpn : l3vpns) {
				if(al3vpn.getIfName() != null) {
					ifNameLst.add(al3vpn.getIfName());
				}
			}
		}

		// Without any access-point name the result is null rather than an empty list.
		if(ifNameLst.isEmpty()) return null;

		Map<String, VuniQos> qosMap = initVuniQos(devId);
		// A device without any VUNI QoS entries uses an empty map, so its access points are
		// reported without QoS.
		if(qosMap == null) qosMap = new TreeMap<String, VuniQos>();

		Map<String, Interface> ifmMap = getInterfaceMapOfName(devId);
		if(ifmMap == null) return null;
		
		// The sub-interface map may be null; it is checked for each name below.
		Map<String,EthSubIf> esiMap = getEthSubIfMap(devId);

		List<Record> resourceList = new LinkedList<Record>();
		for(String ifName : ifNameLst) {
			Interface ifmo = ifmMap.get(ifName);
			// Names with no interface, or whose interface has no FDN, are skipped.
			if(ifmo == null || ifmo.getFdn() == null) continue;

			VuniUnit vuniUnit = null;
			EthSubIf esi = null;
			if(esiMap != null)
			{
				esi = esiMap.get(ifName);
			}			
			if(esi != null){
				// Sets the FDN on the sub-interface object taken from esiMap, so that object is
				// changed before the unit is built from it.
				esi.setFdn(ifmo.getFdn());
				// qosMap.get yields null for a name with no QoS rows, and that null is passed to
				// the unit.
				vuniUnit = VuniUnit.create(devId, qosMap.get(ifName),esi);
			}else{
				vuniUnit = VuniUnit.create(devId, qosMap.get(ifName),ifmo);
			}
			if(vuniUnit != null) {
				resourceList.add(vuniUnit.getRecord());
			}
		}

		return resourceList;
	}

	@Override
	public String getResType() {
		return "VUNI";
	}

	private static Map<String, VuniQos> initVuniQos(Integer devId){
		Collection<SvrQosVuni> qosVunis = BaseFuncs.queryVuniQosByDevID(devId);

		// Null and empty QoS results both return null, which the caller treats as an empty map.
		if(null == qosVunis || qosVunis.isEmpty()){
			return null;
		}
		
		// Keyed by interface name, so the rows of both directions for one interface share one
		// VuniQos.
		Map<String, VuniQos> map = new TreeMap<String, VuniQos>();	
		for(SvrQosVuni qosVuni : qosVunis) {
			if(qosVuni == null || qosVuni.getIfName() == null) {
				continue;
			}
			
			// The first row for a name creates its VuniQos; later rows fill in the other
			// direction, and a second row with the same direction replaces the first.
			VuniQos vq = map.get(qosVuni.getIfName());
			if(null == vq){
				vq = new VuniQos();
				map.put(qosVuni.getIfName(), vq);
			}
			
			// The direction must be non-null here; any value other than egress is stored as
			// ingress.
			if(qosVuni.getDirection().equals(SvrQosVuni.DIRECTION_ENUM.EGRESS)){
				vq.egress = qosVuni;
			}else{
				vq.ingress = qosVuni;
			}
		}
		
		return map;
	}

}
