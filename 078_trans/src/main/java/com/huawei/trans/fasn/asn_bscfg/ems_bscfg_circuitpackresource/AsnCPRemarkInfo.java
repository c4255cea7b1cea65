/*
 * Associates a slot, held as an AsnNESlot created with the instance, with raw remark bytes;
 * AsnCPRemarkInfoList collects these for AsnSetCPRemarkReq.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlot;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * struct AsnCPRemarkInfo
 * 
 *
 */
@NiClass
public class AsnCPRemarkInfo extends BaseFStruct {

	public AsnNESlot cp = new AsnNESlot();
	public byte[] remark;

	public AsnCPRemarkInfo() {
	}

	public AsnCPRemarkInfo(AsnCPRemarkInfo rhs) {
		copy(rhs);
	}
}
