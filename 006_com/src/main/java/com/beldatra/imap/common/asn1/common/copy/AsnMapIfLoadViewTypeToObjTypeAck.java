/*
 * Response structure pairing a return code with a list of view-type to object-type entries. The
 * list is created at construction, so it is non-null on a new object, while iReturnCode starts
 * null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoViewTypeToObjTypeList;

import java.math.BigInteger;

@NiClass
public class AsnMapIfLoadViewTypeToObjTypeAck extends BaseFStruct {
    public BigInteger iReturnCode;
    public AsnTopoViewTypeToObjTypeList lstViewTypeToObjType = new AsnTopoViewTypeToObjTypeList();

    public AsnMapIfLoadViewTypeToObjTypeAck() {
    }

    public AsnMapIfLoadViewTypeToObjTypeAck(AsnMapIfLoadViewTypeToObjTypeAck AMapIfLoadViewTypeToObjTypeAck) {
        this.copy(AMapIfLoadViewTypeToObjTypeAck);
    }
}
