/*
 * Mirrors AsnCheckNESupportCSFiberRsp field for field: an overall result plus per-NE support
 * entries, both created on construction so neither is null on a new instance.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCheckNESupportFiberSyncRsp extends BaseFStruct
{
	public AsnCheckNESupportFiberSyncRsp() {
	
	}
	public AsnCheckNESupportFiberSyncRsp(AsnCheckNESupportFiberSyncRsp other) {
	   copy(other);
	}
    
	
	public AsnSingleReturn result = new  AsnSingleReturn();
	public AsnAttrSupportList attrsupport = new  AsnAttrSupportList();
}
