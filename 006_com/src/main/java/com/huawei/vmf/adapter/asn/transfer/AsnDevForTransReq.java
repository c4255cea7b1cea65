package com.huawei.vmf.adapter.asn.transfer;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
* Generated file of ASN Structure base class AsnDevForTransReq.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class AsnDevForTransReq extends BaseFStruct {
    /**
    * INTEGER ASN.1
    */
    public BigInteger userID;

    /**
    * INTEGER ASN.1
    */
    public BigInteger missionID;

    /**
    * Sequence ASN.1 Type AsnDevForTransLst
    */
    public AsnDevForTransLst oDevforTransLst = new AsnDevForTransLst();

    /**
    *Public no-argument constructor
    */
    public AsnDevForTransReq(){}

    /**
    *Public copy-constructor
    */
   public AsnDevForTransReq(final AsnDevForTransReq arg){
    // The inherited copy fills both identifiers and the device list. userID and missionID start
    // out null until they are set.
    copy (arg);
    }
}
