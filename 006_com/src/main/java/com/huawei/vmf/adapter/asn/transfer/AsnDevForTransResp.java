package com.huawei.vmf.adapter.asn.transfer;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
* Generated file of ASN Structure base class AsnDevForTransResp.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class AsnDevForTransResp extends BaseFStruct {
    /**
    * Sequence ASN.1 Type AsnResult
    */
    public com.huawei.vmf.nemgr.asn.netconf.AsnResult oResult = new com.huawei.vmf.nemgr.asn.netconf.AsnResult();

    /**
    * Sequence ASN.1 Type AsnDevForTransLst
    */
    public AsnDevForTransLst oDevforTransLst = new AsnDevForTransLst();

    /**
    *Public no-argument constructor
    */
    public AsnDevForTransResp(){}

    /**
    *Public copy-constructor
    */
   public AsnDevForTransResp(final AsnDevForTransResp arg){
    // oResult is the AsnResult type from the netconf package, not the one in this package. The
    // inherited copy fills it and the device list.
    copy (arg);
    }
}
