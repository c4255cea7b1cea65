/*
 * Request naming one NE by numeric neID together with the list of resources to look up. The list
 * starts empty and the ID stays null until assigned.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnPmsGetResLstByResIDReq extends BaseFStruct {
	public BigInteger neID;
	public AsnPtnPmsResList resIDLst = new AsnPtnPmsResList();

	public AsnPtnPmsGetResLstByResIDReq() {
	}

	public AsnPtnPmsGetResLstByResIDReq(AsnPtnPmsGetResLstByResIDReq other) {
		copy(other);
	}

}
