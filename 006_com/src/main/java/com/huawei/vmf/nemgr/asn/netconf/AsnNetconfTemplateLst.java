/*
 * Typed list of AsnNetconfTemplate entries, returned inside AsnNetconfTemplResp; the copy
 * constructor fills it from another list.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNetconfTemplateLst extends BaseFStructList<AsnNetconfTemplate> {

	private static final long serialVersionUID = 1L;

	public AsnNetconfTemplateLst() {
    }

    public AsnNetconfTemplateLst(AsnNetconfTemplateLst inputStruct) {
        copy(inputStruct);
    }
}
