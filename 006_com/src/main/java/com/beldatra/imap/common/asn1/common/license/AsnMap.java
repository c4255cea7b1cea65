/*
 * Typed list of AsnMapItem entries; the no-argument constructor does nothing, and the copy
 * constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.query.AsnMapItem;

public class AsnMap extends BaseFStructList<AsnMapItem> {

    private static final long serialVersionUID = 5271724330399393922L;

    public AsnMap() {
    }

    public AsnMap(AsnMap value) {
        copy(value);
    }
}
