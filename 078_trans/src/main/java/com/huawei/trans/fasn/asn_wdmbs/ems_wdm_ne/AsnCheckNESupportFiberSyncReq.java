/*
 * Same layout as AsnCheckNESupportCSFiberReq: the NE IDs to check go in shelfList, which starts
 * empty rather than null.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCheckNESupportFiberSyncReq extends BaseFStruct
{
	public AsnCheckNESupportFiberSyncReq() {
	
	}
	public AsnCheckNESupportFiberSyncReq(AsnCheckNESupportFiberSyncReq other) {
	   copy(other);
	}
    
	
	public AsnNEIDList shelfList = new  AsnNEIDList();
}
