/*
 * Builds a VRF record for an L3VPN instance address family. The record holds its FDN as resource
 * ID, the route-target lists and service access points passed in by the caller, the route
 * distinguisher and the VRF name.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;

public class VRFUnit extends InventoryUnit
{
	public static VRFUnit create(VpnInstAF vpnInstAF,String exportRtList,String importRtList,String sapList)
	{
		// Only the address family is checked; the three list strings are not.
		if(vpnInstAF == null)
		{
			return null;
		}
		return new VRFUnit(vpnInstAF,exportRtList,importRtList,sapList);
	}
	private VRFUnit(VpnInstAF vpnInstAF,String exportRtList,String importRtList,String sapList)
	{
		super(vpnInstAF.getDevID());
		String vrfFdn = this.getResId(vpnInstAF);
		putRecordAppendEmsFlag("res_id", vrfFdn);
		putRecord("exportRtList", exportRtList);
		putRecord("importRtList", importRtList);
		
		
		putRecord("rd", vpnInstAF.getVrfRD());
		putRecord("sapList", sapList);
		putRecord("aliasNameList", "");
		putRecord("showName", vpnInstAF.getVrfName());
		putRecord("userLabel","");
	}

	/**
	 * Copies the device ID, VR ID and VRF name into a temporary L3vpnInstance and lets
	 * L3vpnInstanceFdnParser derive the FDN. The method is final, so the constructor's call cannot
	 * reach a subclass override.
	 */
	protected final String getResId(VpnInstAF vpnInstAF)
	{
		L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
		L3vpnInstance l3vpnMo = new L3vpnInstance();
		l3vpnMo.setDevID(vpnInstAF.getDevID());
		l3vpnMo.setVrID(vpnInstAF.getVrID());
		l3vpnMo.setVrfName(vpnInstAF.getVrfName());
		String vrfFdn = parser.getFdn(l3vpnMo);
		return vrfFdn;
	}

}
