/*
 * Builds an MPLS ring node record. It holds the ring's FDN as resource ID, the ring name, the FDNs
 * of the east and west outgoing interfaces, and the ring's CIR and PIR.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;

import java.util.Map;

/**
 * MPLS环节点记录
 * 
 */
public class RingNodeUnit extends InventoryUnit {

	/**
	 * <p>
	 * 创建MPLS环节点记录
	 * </p>
	 * 
	 * @param mpls
	 * @param ifmFdnMap
	 */
	public static RingNodeUnit create(MplsRing mpls,
			Map<String, String> ifmFdnMap) { 
		// Both the ring and the interface FDN map are required; if either is missing, create
		// returns null.
		if (mpls == null || ifmFdnMap == null) {
			return null;
		}
		return new RingNodeUnit(mpls, ifmFdnMap);
	}

	/**
	 * <p>
	 * 功能描述:构造函数
	 * </p>
	 * 
	 * @param mpls
	 * @param ifmFdnMap
	 */
	private RingNodeUnit(MplsRing mpls, Map<String, String> ifmFdnMap) {
		// The map goes to the base class; the east and west ports are resolved through the
		// inherited getInterfaceFdn.
		super(mpls.getDevID(), ifmFdnMap);

		MplsRingFdnParser fdnParser = new MplsRingFdnParser();
		putRecordAppendEmsFlagDevId("res_id", fdnParser.getFdn(mpls));
		putRecord("showName", mpls.getRingName()); 
		putRecordAppendEmsFlag("EastPort", this.getInterfaceFdn(mpls
				.getEastOutIf()));
		putRecordAppendEmsFlag("WestPort", this.getInterfaceFdn(mpls
				.getWestOutIf()));
		putRecord("Cir", getBandWidthString(mpls.getRingCir()));
		putRecord("Pir", getBandWidthString(mpls.getRingPir()));
	}

	/**
	 * 方法 : getBandWidthString 
	 * 功能描述: 数值转换
	 * 
	 * @param wid
	 * @return String
	 */
	private String getBandWidthString(Long wid) {
		// Null or negative bandwidth is reported as NA; zero is kept as "0".
		if (null == wid || 0 > wid) {
			return "NA";
		} else {
			return wid.toString();
		}
	}
}
