/*
 * Typed list of AsnAlmQryExtendCondition elements, with an empty no-argument constructor and a
 * copy constructor that delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAlmQryExtendCondition;

public class AsnLstAlmQryExtendCondition extends BaseFStructList<AsnAlmQryExtendCondition> {

    private static final long serialVersionUID = -5603488533241763632L;

    public AsnLstAlmQryExtendCondition() {
    }

    public AsnLstAlmQryExtendCondition(AsnLstAlmQryExtendCondition value) {
        copy(value);
    }
}
