package com.huawei.vmf.adapter.asn.transfer;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
* Generated file of ASN Structure base class AsnStartOrStopBundleResp.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class AsnStartOrStopBundleResp extends BaseFStruct {
    /**
    * Sequence ASN.1 Type AsnResult
    */
    public AsnResult oResult = new AsnResult();

    /**
    *Public no-argument constructor
    */
    public AsnStartOrStopBundleResp(){}

    /**
    *Public copy-constructor
    */
   public AsnStartOrStopBundleResp(final AsnStartOrStopBundleResp arg){
    // oResult uses the AsnResult type from this package. The inherited copy fills it from the
    // source.
    copy (arg);
    }
}
