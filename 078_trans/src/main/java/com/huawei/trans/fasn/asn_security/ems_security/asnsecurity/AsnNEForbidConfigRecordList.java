/*
 * Ordered list of AsnNEForbidConfigRecord, used as the neForbidConfigList field by the get reply
 * and by the set request and reply.
 */
package com.huawei.trans.fasn.asn_security.ems_security.asnsecurity;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnNEForbidConfigRecordList
 */
@NiClass
public class AsnNEForbidConfigRecordList extends BaseFStructList<AsnNEForbidConfigRecord> {

	/**
	 * Fixed serialization version; keep it unchanged for compatibility.
	 */
	private static final long serialVersionUID = 4379049584300145541L;

	public AsnNEForbidConfigRecordList() {
	}

	public AsnNEForbidConfigRecordList(AsnNEForbidConfigRecordList that) {
		super();
		copy(that);
	}

}
