/*
 * Typed list of AsnAlmKeyStrc entries, each a device type and alarm ID pair, with a fixed
 * serialization version.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnAlmKeyList extends BaseFStructList<AsnAlmKeyStrc> {
	private static final long serialVersionUID = 4123038496959552158L;
	public AsnAlmKeyList() {
	}
    public AsnAlmKeyList(AsnAlmKeyList other) {
    	copy(other);
    }
}
