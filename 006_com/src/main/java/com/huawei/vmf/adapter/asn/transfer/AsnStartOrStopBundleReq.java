package com.huawei.vmf.adapter.asn.transfer;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
* Generated file of ASN Structure base class AsnStartOrStopBundleReq.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class AsnStartOrStopBundleReq extends BaseFStruct {
    /**
    * INTEGER ASN.1
    */
    public BigInteger iUserID;

    /**
    *Public no-argument constructor
    */
    public AsnStartOrStopBundleReq(){}

    /**
    *Public copy-constructor
    */
   public AsnStartOrStopBundleReq(final AsnStartOrStopBundleReq arg){
    // iUserID is required and starts out null, so it must be set before use. The inherited copy
    // fills it from the source.
    copy (arg);
    }
}
