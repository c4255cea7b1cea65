package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
* Generated file of ASN Structure base class QAsnModifyIPRDFilterReq.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnModifyIPRDFilterReq extends BaseFStruct {
    /**
    * Sequence ASN.1 Type QAsnIPRDFilterInfo
    */
    public QAsnIPRDFilterInfo ipRDFilterInfo = new QAsnIPRDFilterInfo();

    /**
    * OCTET STRING
    */
    @Optional(0)
    public byte[] poTaskFlag;

    /**
    *Public no-argument constructor
    */
    public QAsnModifyIPRDFilterReq(){}

    /**
    *Public copy-constructor
    */
   public QAsnModifyIPRDFilterReq(final QAsnModifyIPRDFilterReq arg){
    // The inherited copy fills both the nested filter info and the optional task flag. A null
    // poTaskFlag means the optional element is left out.
    copy (arg);
    }
}
