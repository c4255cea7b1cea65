/*
 * Request structure whose only content is a user id, which is null on a new object until it is
 * assigned or copied.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadSubmapTypesReq extends BaseFStruct {
    public BigInteger iUserID;

    public AsnMapIfLoadSubmapTypesReq() {
    }

    public AsnMapIfLoadSubmapTypesReq(AsnMapIfLoadSubmapTypesReq AMapIfLoadSubmapTypesReq) {
        this.copy(AMapIfLoadSubmapTypesReq);
    }
}
