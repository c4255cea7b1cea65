package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
* Generated file of ASN Structure base class QAsnCreateIPRDFilterReq.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnCreateIPRDFilterReq extends BaseFStruct {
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
    public QAsnCreateIPRDFilterReq(){}

    /**
    *Public copy-constructor
    */
   public QAsnCreateIPRDFilterReq(final QAsnCreateIPRDFilterReq arg){
    // Every field is filled by the inherited copy method, including the nested filter info and the
    // optional task flag. A null poTaskFlag stays absent in the copy.
    copy (arg);
    }
}
