/*
 * Request that names faults by a serial number list and a topology object id list, together with
 * an operate type. User id, user name and fault time are optional.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.other.AsnTopoOIDList;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass
public class AsnOtherOperateFaultStrcReq extends BaseFStruct {
    public ASNULList lstSerialNo = new ASNULList();
    public AsnTopoOIDList lstTopoOID = new AsnTopoOIDList();
    public BigInteger lOperateType;
    /**
     * The optional fields carry indexes 0 to 2 and start null. The two required lists are created
     * with each instance, so they are never null on a new object.
     */
    @Optional(0) public BigInteger lUserID;
    @Optional(1) public byte[] strUserName;
    @Optional(2) public AsniFMSDateTimeStrc faultDateTm;

    public AsnOtherOperateFaultStrcReq() { }
    public AsnOtherOperateFaultStrcReq(AsnOtherOperateFaultStrcReq arg) { copy(arg); }
};
