/*
 * Response body pairing one overall result with a per-NE support list.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCheckNESupportCSFiberRsp extends BaseFStruct
{
	public AsnCheckNESupportCSFiberRsp() {
	
	}
	public AsnCheckNESupportCSFiberRsp(AsnCheckNESupportCSFiberRsp other) {
	   copy(other);
	}
    
	
	public AsnSingleReturn result = new  AsnSingleReturn();
	/**
	 * Initialized empty; each entry pairs an NE ID with its support flag.
	 */
	public AsnAttrSupportList attrsupport = new  AsnAttrSupportList();
}
