/*
 * Request structure carrying a user id, a record-count enumeration and an object id as raw bytes,
 * plus an optional column-to-value map.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.query.AsnMAPTMKEY2SVAL;
import com.beldatra.imap.common.asn1.common.update.AsnEnumTopoRecords;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadLinksReq extends BaseFStruct {
    public BigInteger iUserID;
    /**
     * Created along with the object, so it is non-null from construction, while iUserID and
     * strObjID start null.
     */
    public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();
    public byte[] strObjID;
    /**
     * The map is marked optional with tag value 0x10 in tag class 0, and it stays null unless it
     * is set.
     */
    @Optional(value = 0x10, tagClass = 0)
    public AsnMAPTMKEY2SVAL lstCol2Val;

    public AsnMapIfLoadLinksReq() {
    }

    public AsnMapIfLoadLinksReq(AsnMapIfLoadLinksReq AMapIfLoadLinksReq) {
        this.copy(AMapIfLoadLinksReq);
    }
}
