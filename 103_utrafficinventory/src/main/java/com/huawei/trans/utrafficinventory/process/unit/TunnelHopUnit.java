/*
 * Builds one hop record of a static MPLS tunnel on a device. The record holds an FDN-based
 * resource ID, bandwidth values, direction, LSR role, an optional description, and the ingress and
 * egress points. Each ingress or egress point is either an interface, resolved through the
 * inherited getInterfaceFdn with the map given to the base class, or an MPLS ring, whose FDN is
 * built with MplsRingFdnParser. The constructor fills these in a fixed order and calls the role,
 * ingress and egress helpers last.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Map;

/**
 * 方法 : TunnelHopUnit 
 * 功能描述: hop信息的record
 * 
 * 
 */
public class TunnelHopUnit extends InventoryUnit {
	/**
	 * Fixed first field of every tunnel FDN.
	 */
	private static final int TRANSPORT_TYPE_MPLS = 1;

	/**
	 * Fixed second field of every tunnel FDN.
	 */
	private static final int PROTOCOL_TYPE_STCR_LSP = 1;

	/**
	 * 方法 : TunnelHopUnit 功能描述: 创建方法，传入参数为当前对象和IFM的几个字段
	 * 
	 * @param tnl
	 *            tnl
	 * @param ifmFdns
	 *            ifmFdns
	 * @return TunnelHopUnit
	 */
	public static TunnelHopUnit create(StaticTunnel tnl,
			Map<String, String> ifmFdns) {
		// A null tunnel, device ID, LSR role or FDN map gives null instead of a record.
		if (null == tnl) {
			return null;
		}
		if (tnl.getDevID() == null || tnl.getLsrRole() == null) {
			return null;
		}
		if (null == ifmFdns) {
			return null;
		}
		return new TunnelHopUnit(tnl, ifmFdns);
	}

	/**
	 * 方法 : GetRoleInfoForInit 功能描述: 初始化角色信息
	 * 
	 * @param tnl
	 *            tnl
	 */
	public final void GetRoleInfoForInit(StaticTunnel tnl) {
		// A null role and any role other than INGRESS or EGRESS are both recorded as transit.
		if (null == tnl.getLsrRole()) {
			putRecord("role", "transit");
		} else if (tnl.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.INGRESS)) {
			putRecord("role", "ingress");
		} else if (tnl.getLsrRole().equals(StaticTunnel.LSR_ROLE_ENUM.EGRESS)) {
			putRecord("role", "egress");
		} else
			putRecord("role", "transit");
	}

	/**
	 * 方法 : GetIngressInfoForInit 功能描述: 初始化入口信息
	 * 
	 * @param tnl
	 *            tnl
	 */
	public final void GetIngressInfoForInit(StaticTunnel tnl) {
		// An interface bearer with a null or empty incoming name writes no ingress field. A ring
		// bearer writes ingressRing from the quit ring ID, and only when that ID is set. Any other
		// bearer type writes nothing.
		if (StaticTunnel.IN_BEARER_TYPE_ENUM.INTERFACE.equals(tnl
				.getInBearerType())) {
			String incomingIfName = tnl.getIncomingIfName();
			if (incomingIfName == null || incomingIfName.equals("")) {
				return;
			}
			putRecordAppendEmsFlag("ingress",
					this.getInterfaceFdn(incomingIfName));
		} else if (StaticTunnel.IN_BEARER_TYPE_ENUM.RING.equals(tnl
				.getInBearerType())) {
			Integer outRingID = tnl.getQuitRingId();
			if (outRingID != null) {
				putRecordAppendEmsFlag("ingressRing",
						getRingFdn(tnl.getDevID(), tnl.getVrID(), outRingID));
			}
		}
	}

	/**
	 * 方法 : GetEgressInfoForInit 功能描述: 初始化出口信息
	 * 
	 * @param tnl
	 *            tnl
	 */
	public final void GetEgressInfoForInit(StaticTunnel tnl) {
		// Mirrors the ingress logic: interface bearers fill egress from the outgoing name, and
		// ring bearers fill egressRing from the enter ring ID when it is set.
		if (StaticTunnel.OUT_BEARER_TYPE_ENUM.INTERFACE.equals(tnl
				.getOutBearerType())) {
			String outcomingIfName = tnl.getOutgoingIfName();
			if (outcomingIfName == null || outcomingIfName.equals("")) {
				return;
			}
			putRecordAppendEmsFlag("egress",
					this.getInterfaceFdn(outcomingIfName));
		} else if (StaticTunnel.OUT_BEARER_TYPE_ENUM.RING.equals(tnl
				.getOutBearerType())) {
			Integer inRingID = tnl.getEnterRingId();
			if (inRingID != null) {
				putRecordAppendEmsFlag("egressRing",
						getRingFdn(tnl.getDevID(), tnl.getVrID(), inRingID));
			}
		}
	}

	/**
	 * 方法 : TunnelHopUnit 功能描述: 创建方法
	 * 
	 * @param tnl
	 *            tnl
	 * @param ifmFdns
	 *            ifmFdns
	 */
	private TunnelHopUnit(StaticTunnel tnl, Map<String, String> ifmFdns) {
		super(tnl.getDevID(), ifmFdns);
		putRecordAppendEmsFlagDevId("res_id", getTunnelFdn(tnl));
		putRecord("cir", getBandWidthString(tnl.getCir()));
		putRecord("pir", getBandWidthString(tnl.getPir()));
		putRecord("cbs", getBandWidthString(tnl.getCbs()));
		putRecord("pbs", getBandWidthString(tnl.getPbs()));
		// Only an explicit UNIDIRECTIONAL gives uni; null or anything else stays bi.
		String direction = "bi";
		if (tnl.getDirection() != null
				&& tnl.getDirection().equals(
						StaticTunnel.DIRECTION_ENUM.UNIDIRECTIONAL)) {
			direction = "uni";
		}
		putRecord("direction", direction);
		GetRoleInfoForInit(tnl);
		// Without a description, no showName key is written.
		if (null != tnl.getTunnelDescription()) {
			putRecord("showName", tnl.getTunnelDescription());
		}
		GetIngressInfoForInit(tnl);
		GetEgressInfoForInit(tnl);
	}

	/**
	 * 方法 : getRingFdn 功能描述: 获取MPLS环的fdn
	 * 
	 * @return String
	 */
	private String getRingFdn(Integer devID, Integer vrID, Integer inRingID) {
		// A temporary MplsRing carrying only the device, VR and ring ID is handed to the parser to
		// build the ring FDN.
		MplsRing mplsRing = new MplsRing();
		mplsRing.setDevID(devID);
		mplsRing.setVrID(vrID);
		mplsRing.setRingId(inRingID);

		MplsRingFdnParser mplsRingFdnParser = new MplsRingFdnParser();
		return mplsRingFdnParser.getFdn(mplsRing);
	}

	/**
	 * 方法 : getBandWidthString 功能描述: 数值转换
	 * 
	 * @param wid
	 *            wid
	 * @return String
	 */
	private String getBandWidthString(Long wid) {
		// Null or negative values become NA; zero stays "0".
		if (null == wid || 0 > wid) {
			return "NA";
		} else {
			return wid.toString();
		}
	}

	/**
	 * 方法 : getTunnelFdn 功能描述: 组合fdn的String
	 * 
	 * @param tnl
	 *            参数
	 * @return String
	 */
	private String getTunnelFdn(StaticTunnel tnl) {
		// Seven fields separated by |. With ingress LSR a, egress LSR b and tunnel 10, the result
		// starts TUNNEL=1|1|a|b|10|| and ends with the role's string form. The sixth field is
		// always empty, and null values appear as "null" through string concatenation.
		String fdn = "";
		fdn += "TUNNEL=" + Integer.toString(TRANSPORT_TYPE_MPLS);
		fdn += '|';
		fdn += Integer.toString(PROTOCOL_TYPE_STCR_LSP);
		fdn += '|';
		fdn += tnl.getIngressLsrId();
		fdn += '|';
		fdn += tnl.getEgressLsrId();
		fdn += '|';
		fdn += tnl.getTunnelId();
		fdn += '|';
		// 空串
		fdn += '|';
		fdn += tnl.getLsrRole();
		return fdn;
	}
}
