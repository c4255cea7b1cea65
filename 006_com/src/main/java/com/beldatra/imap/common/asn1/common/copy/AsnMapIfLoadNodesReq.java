/*
 * Request structure with the same layout as the links request: a user id, a record-count
 * enumeration, an object id in bytes and an optional map.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.query.AsnMAPTMKEY2SVAL;
import com.beldatra.imap.common.asn1.common.update.AsnEnumTopoRecords;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadNodesReq extends BaseFStruct {
    public BigInteger iUserID;
    /**
     * Initialised inline, so a fresh request already has a record-count object to fill in.
     */
    public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();
    public byte[] strObjID;
    /**
     * Optional with tag value 0x10 in class 0; it is left null when no column filter is supplied.
     */
    @Optional(value = 0x10, tagClass = 0)
    public AsnMAPTMKEY2SVAL lstCol2Val;

    public AsnMapIfLoadNodesReq() {
    }

    public AsnMapIfLoadNodesReq(AsnMapIfLoadNodesReq AMapIfLoadNodesReq) {
        this.copy(AMapIfLoadNodesReq);
    }
}
