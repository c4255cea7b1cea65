package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
* Generated file of ASN Structure base class QAsnIPRDFilterNameIndex.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnIPRDFilterNameIndex extends BaseFStruct {
    /**
    * INTEGER ASN.1
    */
    public int neID;

    /**
    * INTEGER ASN.1
    */
    public int index;

    /**
    *Public no-argument constructor
    */
    public QAsnIPRDFilterNameIndex(){}

    /**
    *Public copy-constructor
    */
   public QAsnIPRDFilterNameIndex(final QAsnIPRDFilterNameIndex arg){
    // Both ints are primitives, so an unset field carries zero rather than counting as absent. The
    // inherited copy fills both from the source.
    copy (arg);
    }
}
