package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
* Generated file of ASN Structure base class QAsnDeleteIPRDFilterReq.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnDeleteIPRDFilterReq extends BaseFStruct {
    /**
    * Sequence ASN.1 Type QAsnIPRDFilterNameIndexList
    */
    public QAsnIPRDFilterNameIndexList lstIpRDFilterNameIndex = new QAsnIPRDFilterNameIndexList();

    /**
    * OCTET STRING
    */
    @Optional(0)
    public byte[] poTaskFlag;

    /**
    *Public no-argument constructor
    */
    public QAsnDeleteIPRDFilterReq(){}

    /**
    *Public copy-constructor
    */
   public QAsnDeleteIPRDFilterReq(final QAsnDeleteIPRDFilterReq arg){
    // The inherited copy fills both the name/index list and the optional task flag. A null
    // poTaskFlag means the optional element is left out.
    copy (arg);
    }
}
