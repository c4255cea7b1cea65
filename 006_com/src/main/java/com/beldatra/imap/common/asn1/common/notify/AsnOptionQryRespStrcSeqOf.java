/*
 * Typed list of column values held by one option query result row. The copy constructor fills it
 * from another list through the inherited copy.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnColumnValue;

public class AsnOptionQryRespStrcSeqOf extends BaseFStructList<AsnColumnValue> {
    private static final long serialVersionUID = 7062634938894122790L;

    public AsnOptionQryRespStrcSeqOf() { }
    public AsnOptionQryRespStrcSeqOf(AsnOptionQryRespStrcSeqOf arg) { copy(arg); }
};
