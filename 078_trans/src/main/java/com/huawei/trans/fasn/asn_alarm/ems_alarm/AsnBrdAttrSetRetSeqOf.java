/*
 * List type of AsnBrdAttrSetRet entries, one result per board slot.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBrdAttrSetRetSeqOf extends BaseFStructList<AsnBrdAttrSetRet> {
	/**
	 * Fixed serialization version id for this list class.
	 */
	private static final long serialVersionUID = 7033576058655921900L;

    public AsnBrdAttrSetRetSeqOf() {
        super();
    }

    public AsnBrdAttrSetRetSeqOf(AsnBrdAttrSetRetSeqOf src) {
        super();
        copy(src);
    }
}
