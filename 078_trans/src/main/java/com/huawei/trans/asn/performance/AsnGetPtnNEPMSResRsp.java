/*
 * The reply to the element query: a single return value in result, and one AsnPtnNEPMSRes record
 * per element in neResList. Both start as fresh instances.
 */
package com.huawei.trans.asn.performance;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetPtnNEPMSResRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnPtnNEPMSResList neResList = new AsnPtnNEPMSResList();

	public AsnGetPtnNEPMSResRsp() {
		super();
	}

	public AsnGetPtnNEPMSResRsp(AsnGetPtnNEPMSResRsp arg) {
		copy(arg);
	}
}
