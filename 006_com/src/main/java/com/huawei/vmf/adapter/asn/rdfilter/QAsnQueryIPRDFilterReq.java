package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
* Generated file of ASN Structure base class QAsnQueryIPRDFilterReq.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnQueryIPRDFilterReq extends BaseFStruct {
    /**
    * Sequence ASN.1 Type QAsnIPRDFilterNameIndexList
    */
    public QAsnIPRDFilterNameIndexList lstIpRDFilterNameIndex = new QAsnIPRDFilterNameIndexList();

    /**
    *Public no-argument constructor
    */
    public QAsnQueryIPRDFilterReq(){}

    /**
    *Public copy-constructor
    */
   public QAsnQueryIPRDFilterReq(final QAsnQueryIPRDFilterReq arg){
    // The name/index list is filled from the source by the inherited copy. Field initialisation
    // has already given it a non-null empty list.
    copy (arg);
    }
}
