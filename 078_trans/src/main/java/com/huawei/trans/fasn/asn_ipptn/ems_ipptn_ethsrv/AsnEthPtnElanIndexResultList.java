/*
 * Typed list of AsnEthPtnElanIndexResult entries carried by AsnEthPtnDelElanRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnElanIndexResultList extends
		BaseFStructList<AsnEthPtnElanIndexResult> {
	/**
	 * Fixed Java serialization identifier; changing it breaks reading list instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = -4459929241739601367L;
	
	public AsnEthPtnElanIndexResultList() {
		super();
	}
	
	public AsnEthPtnElanIndexResultList(AsnEthPtnElanIndexResultList arg) {
		copy(arg);
	}
}
