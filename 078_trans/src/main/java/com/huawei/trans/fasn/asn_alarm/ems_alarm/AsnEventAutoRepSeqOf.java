/*
 * List type of AsnEventAutoRepStru entries. AsnAutoRepSetReq carries one as its autoRepList.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEventAutoRepSeqOf extends BaseFStructList<AsnEventAutoRepStru> {
	/**
	 * Fixed serialization version id for this list class.
	 */
	private static final long serialVersionUID = -5344483421828954999L;

    public AsnEventAutoRepSeqOf() {
        super();
    }

    public AsnEventAutoRepSeqOf(AsnEventAutoRepSeqOf src) {
        super();
        copy(src);
    }
}
