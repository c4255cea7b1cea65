/*
 * Response naming one NE by numeric neID together with the resulting resource list. The list
 * starts empty and the ID stays null until assigned.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPtnPmsGetResLstByResIDRsp extends BaseFStruct {
	public BigInteger neID;
	public AsnPtnPmsResList resLst = new AsnPtnPmsResList();

	public AsnPtnPmsGetResLstByResIDRsp() {
	}

	public AsnPtnPmsGetResLstByResIDRsp(AsnPtnPmsGetResLstByResIDRsp other) {
		copy(other);
	}

}
