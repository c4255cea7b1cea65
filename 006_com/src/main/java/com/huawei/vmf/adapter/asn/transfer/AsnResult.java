package com.huawei.vmf.adapter.asn.transfer;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
* Generated file of ASN Structure base class AsnResult.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class AsnResult extends BaseFStruct {
    /**
    * INTEGER ASN.1
    */
    public BigInteger iCode;

    /**
    * OCTET STRING
    */
    @Optional(4)
    public byte[] strComment;

    /**
    *Public no-argument constructor
    */
    public AsnResult(){}

    /**
    *Public copy-constructor
    */
   public AsnResult(final AsnResult arg){
    // strComment is marked Optional(4) even though it is the only optional field here. The
    // inherited copy fills iCode and strComment.
    copy (arg);
    }
}
