/*
 * Response carrying an integer error code and a list of serial numbers. The list is built with
 * each instance, so it is never null on a new object.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRecoverSyncRspStrc extends BaseFStruct {

    public BigInteger ulErrorCode;
    public AsnRecoverSyncRspStrcSeqOf lSerialNos = new AsnRecoverSyncRspStrcSeqOf();
	
    public AsnRecoverSyncRspStrc() { }
    public AsnRecoverSyncRspStrc(AsnRecoverSyncRspStrc arg) { copy(arg); }
};
