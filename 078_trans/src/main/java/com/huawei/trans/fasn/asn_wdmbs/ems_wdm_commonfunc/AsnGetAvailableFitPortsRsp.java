/*
 * Response pairing an error code with a list of port indexes; both fields start as empty objects,
 * so a new response can be filled without null checks.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetAvailableFitPortsRsp extends BaseFStruct {
	public AsnSingleReturn errCode = new AsnSingleReturn();
	public AsnCPPortIndexList portList = new AsnCPPortIndexList();

	public AsnGetAvailableFitPortsRsp() {

	}

	public AsnGetAvailableFitPortsRsp(AsnGetAvailableFitPortsRsp arg) {
		copy(arg);
	}
}
