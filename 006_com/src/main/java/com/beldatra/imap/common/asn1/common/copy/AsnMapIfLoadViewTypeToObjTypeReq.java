/*
 * Request structure carrying only a user id. The field is null on a new object until it is
 * assigned or copied from another request.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadViewTypeToObjTypeReq extends BaseFStruct {
    public BigInteger iUserID;

    public AsnMapIfLoadViewTypeToObjTypeReq() {
    }

    public AsnMapIfLoadViewTypeToObjTypeReq(AsnMapIfLoadViewTypeToObjTypeReq AMapIfLoadViewTypeToObjTypeReq) {
        this.copy(AMapIfLoadViewTypeToObjTypeReq);
    }
}
