/*
 * List type of AsnNEAttrSetRet entries, one result per NE. AsnGetSuppressedAlmResp holds one as
 * neresult.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEAttrSetRetSeqOf extends BaseFStructList<AsnNEAttrSetRet> {
	/**
	 * Fixed serialization version id for this list class.
	 */
	private static final long serialVersionUID = 1820204129283581915L;

    public AsnNEAttrSetRetSeqOf() {
        super();
    }

    public AsnNEAttrSetRetSeqOf(AsnNEAttrSetRetSeqOf src) {
        super();
        copy(src);
    }
}
