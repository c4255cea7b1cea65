/*
 * List type of AsnEventSeverityStru entries. AsnSeveritySetReq carries one as its severityList.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEventSeveritySeqOf extends BaseFStructList<AsnEventSeverityStru> {
	/**
	 * Fixed serialization version id for this list class.
	 */
	private static final long serialVersionUID = 6327733145018914003L;

    public AsnEventSeveritySeqOf() {
        super();
    }

    public AsnEventSeveritySeqOf(AsnEventSeveritySeqOf src) {
        super();
        copy(src);
    }
}
