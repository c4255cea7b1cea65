/*
 * Reuses the parent converter unchanged, except that the constructor swaps in the three attribute
 * names this device version reports.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00;

public class TEConvertEnsureE1AndFullE1ToDB extends com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00.TEConvertEnsureE1AndFullE1ToDB {
	public TEConvertEnsureE1AndFullE1ToDB(){
        QXATTRNAME_REPLACEABLE_ENSUREE1NUM ="e1cap";
        QXATTRNAME_REPLACEABLE_FULLE1NUM ="maxe1cap";
		QXATTRNAME_REPLACEABLE_PORTID ="portid";
	}
}
