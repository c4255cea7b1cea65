/*
 * Answers service-type queries for a WDM network element managed over TL1. Range queries go to a
 * TL1 service-type getter. Single-port queries go through a row-data processor keyed by NE, slot,
 * port and path. Numeric service-type IDs become display strings, looked up first in a small
 * override table chosen by NE type and shown version, then in a shared mapping lookup tied to one
 * fixed version string. Port and board support checks use three payload-related port attributes
 * held by the generic configuration data manager.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGetServiceType;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeResult;
import com.huawei.nglct.nemgr.tl1necommon.staticdata.TL1MapDesMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface.TEServiceTypeKey;
import com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface.TEServiceTypeRowDataProcessor;
import com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface.TETL1GetServieType;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TL1NgwdmServiceTypeListAdapter implements WDMServiceTypeListAdapterIF {

    /**
     * Passed to the mapping lookup as a decimal string, so every ID is described against this one
     * fixed value whatever version the NE runs.
     */
    private static final int VERSION_67_03_10 = 271534;

	@Override
	public WDMSrvRangeResult getWDMServiceTypeList(List<WDMSrvRangeKey> keyList) {
		TEGetServiceType getSrcTypeObj = new TETL1GetServieType();
		return getSrcTypeObj.getWDMServiceTypeList(keyList);
	}

	@Override
	public List<Integer> getWDMServiceTypeList(WDMSrvRangeKey key) {
		int neid = key.getNeID();
		int slotid = key.getSlotid();
		int portid = key.getPortid();
		int pathid = key.getPathid();
		
		TEServiceTypeKey typeKey = new TEServiceTypeKey();
		typeKey.setNeid(neid);
		typeKey.setSlotid(slotid);
		typeKey.setPortid(portid);
		typeKey.setPathid(pathid);
		
		TEServiceTypeRowDataProcessor process = new TEServiceTypeRowDataProcessor();
		List<Integer> result = process.getServiceType(typeKey);
		
		return result;
	}

	@Override
	public String getInterfaceName() {
		return WDMServiceTypeListAdapterIF.class.getName();
	}

	@Override
	public Map<Integer, String> getServiceTypeByID(int neid,
			List<Integer> serviceType) {
		Map<Integer, String> serviceTypeMap = new HashMap<Integer,String>();
		String serviceTypeStr = null;
		for (int i = 0; i < serviceType.size(); i++) {
			if(serviceType.get(i)!=null){
				serviceTypeStr = getSpecialTypeStr(neid,serviceType.get(i));
				if(serviceTypeStr==null){
					serviceTypeStr = TL1MapDesMgr.getInstance().getStringValueByInt(
							serviceType.get(i),
							String.valueOf(VERSION_67_03_10));
				}
				serviceTypeMap.put(serviceType.get(i), serviceTypeStr);
			}
		}
		return serviceTypeMap;
	}
	
	/**
	 * Returns null unless the NE type is 66 and its shown version sorts below a threshold; IDs
	 * missing from the matching switch also give null. Versions are compared with
	 * String.compareTo, so the order is by character, not by number.
	 */
	private String getSpecialTypeStr(int neid,Integer serValue){
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		String servType = null;
		if(ne.getNEType()==66){
			// This if has no braces, so it governs only the switch that follows.
			if (ne.getShowNEVersion().compareTo(
					StringUtil.concatStringWithDot("5", "67", "03", "10")) < 0
					)
				switch(serValue){
				case 0x107:
					servType="GE-SYNC";
					break;
				case 0xd01:
					servType="CPRI";
					break;
				case 0xd02:
					servType="CPRI-CUT";
					break;
				case 0xd03:
					servType="CPRI2457";
					break;
				}
			// This is an independent check against a second threshold; its case values do not
			// overlap the first switch, so at most one switch sets servType.
			if (ne.getShowNEVersion().compareTo("5.67.02.11") < 0){
				switch(serValue){
				case 0x701:
					servType="HDTV";
					break;
				case 0x702:
					servType="HDTV14835";
					break;
				case 0x802:
					servType="DVB-SDI";
					break;
				}
			}
			
		}
		return servType;
	}

	@Override
	public List<TEGenCfgPortAttribute> getSupportServiceTypePortList(int neid,
			int slotid, int portid, int boardType) {

		// Attribute lists for the three names are appended in order, so a port found under several
		// names appears once per name.
		List<TEGenCfgPortAttribute> portList = new ArrayList<TEGenCfgPortAttribute>();
		portList.addAll(TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(
				neid, "DWDMTL1_ATTRPORT_CLIENTPRO",
				boardType, portid));
		portList.addAll(TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(
				neid, "DWDMTL1_ATTRPORT_CLNTPLDTYPE",
				boardType, portid));
		portList.addAll(TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(
				neid, "DWDMTL1_ATTRPORT_PLDTYPE", boardType,
				portid));
		return portList;
	}

    @Override
    public boolean isBoardSupportServiceType(int neid, int boardType) {
        // Short-circuit OR: true as soon as any one of the three attributes is supported, and
        // later lookups are skipped.
        return TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, "DWDMTL1_ATTRPORT_CLIENTPRO")
                || TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, "DWDMTL1_ATTRPORT_CLNTPLDTYPE")
                || TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, "DWDMTL1_ATTRPORT_PLDTYPE");
    }

    @Override
    public int getBoardMode(int neID, int slotID) {
        // Always -1; this adapter derives no board mode.
        return -1;
    }

}
