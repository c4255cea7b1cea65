/*
 * Describes one cross-connection from a source slot, port and path to a sink slot, port and path,
 * together with type, level, pgID, revert, timing and south-port settings and an AsnNVSList of
 * attributes. It is the shared record nested in AsnSWSNCPResult, AsnWDMEXCResult and
 * AsnWDMEXCandXCBD, and the element of the AsnWDMEXCList carried by AsnSetNGWDMAEXCReq and
 * AsnSetNGWDMAEXCRsp.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnWDMEXC extends BaseFStruct {
	public BigInteger xcID;
	public BigInteger srcSlotID;
	public BigInteger srcPortID;
	public BigInteger srcPathID;
	public BigInteger snkSlotID;
	public BigInteger snkPortID;
	public BigInteger snkPathID;
	public BigInteger xcType;
	public BigInteger serviceLevel;
	public BigInteger activeState;
	public BigInteger pgID;
	public BigInteger pgType;
	public BigInteger otnlevel;
	public BigInteger revertMode;
	public BigInteger wtrTime;
	public BigInteger sdFlag;
	public BigInteger delayTime;
	public BigInteger belongToCircuit;
	@Optional(value = 0, tagClass = 2)
	public BigInteger isosnexc;
	public BigInteger southportAvailSlotID;
	public BigInteger southportID;
	public AsnIntList souportavailList = new AsnIntList();
	public AsnSouthPortAvailList southPortAvailList = new AsnSouthPortAvailList();
	public AsnNVSList attrList = new AsnNVSList();
	@Optional(value = 1, tagClass = 2)
	public byte[] ckTID;
	@Optional(value = 2, tagClass = 2)
	public BigInteger xcSST;
	// 优选通道路由索引
	@Optional(value = 3, tagClass = 2)
	public BigInteger xcPreferredPath;
	@Optional(value = 4, tagClass = 2)
	public BigInteger cCT;
	public BigInteger isLock;
	@Optional(value = 5, tagClass = 2)
	public BigInteger svcType;
	// 时隙数量
	@Optional(value = 6, tagClass = 2)
	public BigInteger timeslots;
	// 业务速率
	@Optional(value = 7, tagClass = 2)
	public byte[] svcRate;
	@Optional(value = 8, tagClass = 2)
	public BigInteger confirmTime;
	
	/**
	 * Unlike the BigInteger fields, which start null, these int fields start at 0, so an unset
	 * value cannot be told apart from an explicit 0.
	 */
	public int isOtnProEXC;
	public int srcpropathid;
	public int srcproctsnum;
	public int srcproxclevel;
	public int srcres;
	public int snkpropathid;
	public int snkproctsnum;
	public int snkproxclevel;
	public int snkres;

	public int tdlevel;
	public int bandwidth;

	@Optional(9)
	public byte[] commresv;

	public AsnWDMEXC() {
		super();
	}

	public AsnWDMEXC(AsnWDMEXC arg) {
		copy(arg);
	}

}
