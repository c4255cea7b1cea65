/*
 * List type of AsnBrdAndPortAttrSetRet entries, one result per port index.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBrdAndPortAttrSetRetSeqOf extends BaseFStructList<AsnBrdAndPortAttrSetRet> {
	/**
	 * Serialization version id; changing it makes previously serialized instances of this class
	 * incompatible.
	 */
	private static final long serialVersionUID = -7027094562762298151L;

    public AsnBrdAndPortAttrSetRetSeqOf() {
        super();
    }

    public AsnBrdAndPortAttrSetRetSeqOf(AsnBrdAndPortAttrSetRetSeqOf src) {
        super();
        copy(src);
    }
}
