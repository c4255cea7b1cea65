/*
 * Request that applies a template to a set of NEs. It carries a numeric userID and misID, a list
 * of NE identifiers and a threshold template object. The list and the template start as empty
 * instances so callers can fill them in place, while the two numbers stay null until assigned.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsThrTemplateObject;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * RMON Monitor Template
 * 
 */
@NiClass
public class AsnApplyPtnRMONMonTemplateReq extends BaseFStruct {
	public BigInteger userID;
	public BigInteger misID;
	public AsnNEIDList neList = new AsnNEIDList();
	public AsnPfmBsThrTemplateObject tmpID = new AsnPfmBsThrTemplateObject();

	public AsnApplyPtnRMONMonTemplateReq() {
	}

	public AsnApplyPtnRMONMonTemplateReq(AsnApplyPtnRMONMonTemplateReq other) {
		copy(other);
	}

}
