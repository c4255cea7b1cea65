/*
 * Request body holding the shelves to check, as a list of NE IDs in shelfList.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCheckNESupportCSFiberReq extends BaseFStruct
{
	public AsnCheckNESupportCSFiberReq() {
	
	}
	public AsnCheckNESupportCSFiberReq(AsnCheckNESupportCSFiberReq other) {
	   copy(other);
	}
    
	
	/**
	 * Starts as an empty list, never null on a new instance, so callers can add IDs directly.
	 */
	public AsnNEIDList shelfList = new  AsnNEIDList();
}
