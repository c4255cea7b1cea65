/*
 * Request structure with a user id, a record-count enumeration and an object id as bytes. Unlike
 * the node and link requests, it has no optional column-to-value map.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.update.AsnEnumTopoRecords;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadSubmapsReq extends BaseFStruct {
    public BigInteger iUserID;
    public AsnEnumTopoRecords iRecNum = new AsnEnumTopoRecords();
    public byte[] strObjID;

    public AsnMapIfLoadSubmapsReq() {
    }

    public AsnMapIfLoadSubmapsReq(AsnMapIfLoadSubmapsReq AMapIfLoadSubmapsReq) {
        this.copy(AMapIfLoadSubmapsReq);
    }
}
