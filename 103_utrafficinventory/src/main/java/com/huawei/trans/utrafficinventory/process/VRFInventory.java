/*
 * Builds VRF records for one device, one per VPN instance address-family entry, each with its
 * export and import route-target lists and its access-point list. Instances are first indexed by
 * VRF name. Route targets and L3VPN interfaces are then grouped under the instance found through
 * their own VRF name. Finally each instance's groups are formatted into strings for
 * VRFUnit.create. A null or empty instance query gives null, while missing targets or interfaces
 * only leave the matching strings empty.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.VRFUnit;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTarget;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * VRF资源信息类
 */
public class VRFInventory extends InventoryProcess{

	public VRFInventory(String missionId, List<String> lstColNames, String strRowFilter) throws InventoryException
	{
		super(missionId, lstColNames, strRowFilter);
	}
	
	/**
	 * 查询某一网元下的所有VRF资源信息
	 * @param devId
	 * @return 结果集
	 */
	@Override
	protected List<Record> queryInventoryByDev(Integer devId)
	{
		// These three strings are overwritten for each instance in the final loop before being
		// passed to VRFUnit.create.
		String exportRtList = "";		//导出VRF列表
		String importRtList = "";		//进入VRF列表
		String sapsList = "";			//接入点列表
		Collection<VpnInstAF> vpniafs = BaseFuncs.queryVpnInstAFDevID(devId);
		Map<String,VpnInstAF> vpninstafMap = new HashMap<String,VpnInstAF>();		//veniname与VpnInstAF的Map之间的映射关系
		if(null == vpniafs)
		{
			return null;
		}
		else if(0 == vpniafs.size())
		{
			return null;
		}
		else{
			for(VpnInstAF instaf:vpniafs)
			{
				// When several entries share a VRF name (e.g. one per address family), the last
				// one put wins, so every target and interface of that name is grouped under that
				// single instance key.
				vpninstafMap.put(instaf.getVrfName(), instaf);
			}
		}
		Collection<VpnTarget> vpnTs = BaseFuncs.queryVpnTargetDevID(devId);
		Collection<L3vpnIf> l3vpnifs = BaseFuncs.queryL3VpnVuniByDevID(devId);
		Map<VpnInstAF,Map<VpnTarget,String>> vrfNameAndTypeMap = new HashMap<VpnInstAF,Map<VpnTarget,String>>();	//VRF的实例名称和类型之间的映射关系
		if(null == vpnTs)
		{
			exportRtList = "";
			importRtList = "";
		}
		else{
			VpnInstAF tempVpnInstAF = null;
			for(VpnTarget vpnTarget : vpnTs)
			{
				// A target whose VRF name has no instance gets a null key, which HashMap accepts,
				// so such targets are grouped under null.
				tempVpnInstAF = vpninstafMap.get(vpnTarget.getVrfName()); 
				if(vrfNameAndTypeMap.containsKey(tempVpnInstAF))
				{
					vrfNameAndTypeMap.get(tempVpnInstAF).put(vpnTarget, vpnTarget.getVrfName());
					continue;
				}
				Map<VpnTarget,String> tempMap = new HashMap<VpnTarget,String>();
				tempMap.put(vpnTarget, vpnTarget.getVrfName());
				vrfNameAndTypeMap.put(tempVpnInstAF, tempMap);
			}
		}
		Map<VpnInstAF,Map<String,String>> vrfNameAndIfNamesMap = new HashMap<VpnInstAF,Map<String,String>>();		//VRF实例名称和子接口名称之间的映射关系
		if(null == l3vpnifs)
		{
			sapsList = "";
		}else
		{
			VpnInstAF tempInstAF = null;
			for( L3vpnIf l3vpnif : l3vpnifs)
			{
				// Interfaces are grouped by VRF name only, with no address-family check, so
				// instances sharing a name list the same access points.
				tempInstAF = vpninstafMap.get(l3vpnif.getVrfName());
				if(vrfNameAndIfNamesMap.containsKey(tempInstAF))
				{
					vrfNameAndIfNamesMap.get(tempInstAF).put(l3vpnif.getIfName(), l3vpnif.getVrfName());
					continue;
				}else
				{
					Map<String,String> tempMap = new HashMap<String,String>();
					tempMap.put(l3vpnif.getIfName(), l3vpnif.getVrfName());
					vrfNameAndIfNamesMap.put(tempInstAF, tempMap);
				}
			}
		}
		List<Record> recordList = new LinkedList<Record>();
		for(VpnInstAF vpnInstaf:vpniafs)
		{
			// Entries sharing a VRF name all resolve to the same key here, so they read the same
			// groups; the address-family filter below separates their targets.
			VpnInstAF keyInstaf = vpninstafMap.get(vpnInstaf.getVrfName());
			if(null != vrfNameAndTypeMap.get(keyInstaf))
			{
				StringBuilder exportRtListBuf = new StringBuilder();
				StringBuilder importListBuf = new StringBuilder();
				Map<VpnTarget,String> targetVrfNameMap = vrfNameAndTypeMap.get(keyInstaf);
				for(VpnTarget vpnTargetTemp:targetVrfNameMap.keySet())
				{
					// Targets are grouped by VRF name only; each instance lists just the targets of
					// its own address family.
					if(null != vpnTargetTemp.getAfType() && !vpnTargetTemp.getAfType().equals(vpnInstaf.getAfType()))
					{
						continue;
					}
					String exportRtListTemp = "";
					String importListTemp = "";
					// Any RT type other than export, including null, goes to the import list; e.g.
					// export 100:1 with imports 100:2 and 100:3 gives "100:1" and "100:2,100:3"
					// (order follows HashMap iteration).
					if(VpnTarget.VRF_RTTYPE_ENUM.EXPORT_EXTCOMMUNITY.equals(vpnTargetTemp.getVrfRTType()))
					{
						exportRtListTemp = vpnTargetTemp.getVrfRTValue();
						exportRtListBuf.append(exportRtListTemp).append(',');
					}else
					{
						importListTemp = vpnTargetTemp.getVrfRTValue();
						importListBuf.append(importListTemp).append(',');
					}
				}
				// 去掉末尾多余的逗号（仅有一种RT类型时另一列表为空）
				if(exportRtListBuf.length() > 0)
				{
					// Each buffer holds one trailing comma per appended value, so removing the
					// last character leaves values joined by commas.
					exportRtListBuf.deleteCharAt(exportRtListBuf.length()-1);
				}
				if(importListBuf.length() > 0)
				{
					importListBuf.deleteCharAt(importListBuf.length()-1);
				}
				exportRtList = exportRtListBuf.toString();
				importRtList = importListBuf.toString();
			}else
			{
				exportRtList = "";
				importRtList = "";
			}
			if(null != vrfNameAndIfNamesMap.get(keyInstaf))
			{
				StringBuilder sapListBuf = new StringBuilder();
				// e.g. interfaces A and B give ["EM=<flag>,<fdnA>","EM=<flag>,<fdnB>"], with each
				// entry quoted and separated by commas.
				sapListBuf.append('[');
				Map<String,String> ifNameVrfNameMap = vrfNameAndIfNamesMap.get(keyInstaf);
				for(String IfNameTemp : ifNameVrfNameMap.keySet())
				{
					String sapListTemp = "";
					// The FDN is built with the VR ID of the instance being iterated, not one
					// stored with the interface.
					String subifFDN = getResId(devId,IfNameTemp,vpnInstaf.getVrID());
					sapListTemp = "EM="+BaseFuncs.getEMSFlag()+','+subifFDN;
					sapListBuf.append('"').append(sapListTemp).append('"').append(',');
				}
				// A group is created with one entry, so the buffer always ends with a comma here
				// and deleteCharAt removes it before the closing bracket.
				sapsList = sapListBuf.deleteCharAt(sapListBuf.length()-1).append(']').toString();
			}
			else
			{
				sapsList = "";
			}
			VRFUnit unit = VRFUnit.create(vpnInstaf, exportRtList, importRtList, sapsList);
			if(unit != null)
			{
				recordList.add(unit.getRecord());
			}
		}
		return recordList;
	}

	/**
	 *  用于获取资源类型(VRF)
	 */
	@Override
	protected String getResType()
	{
		return "VRF";
	}
	
	/**
	 * 获取接口的Fdn
	 * 
	 * @param devId 设备Id
	 * @param ifName 接口名称
	 * @param vrId VRID
	 * @return strRes 接口的FDN号
	 */
	protected String getResId(Integer devId,String ifName,Integer vrId)
	{
		// A transient Interface filled with device, name and VR ID is given to InterfaceFdnParser;
		// appending to the builder turns a null FDN into the text "null".
		StringBuilder strRes = new StringBuilder();
		Interface ifm = new Interface();
		ifm.setDevID(devId);
		ifm.setIfName(ifName);
		ifm.setVrID(vrId);
		InterfaceFdnParser fdnParser = new InterfaceFdnParser();
		strRes.append(fdnParser.getFdn(ifm));
		return strRes.toString();
	}
}
