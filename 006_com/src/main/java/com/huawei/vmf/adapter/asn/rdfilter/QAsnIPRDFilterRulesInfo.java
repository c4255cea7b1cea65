package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
* Generated file of ASN Structure base class QAsnIPRDFilterRulesInfo.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnIPRDFilterRulesInfo extends BaseFStruct {
    /**
    * OCTET STRING
    */
    public byte[] nodeSequence;

    /**
    * INTEGER ASN.1
    */
    public int matchMode;

    /**
    * OCTET STRING
    */
    public byte[] rd;

    /**
    * INTEGER ASN.1
    */
    @Optional(0)
    public Integer poOperMask;

    /**
    *Public no-argument constructor
    */
    public QAsnIPRDFilterRulesInfo(){}

    /**
    *Public copy-constructor
    */
   public QAsnIPRDFilterRulesInfo(final QAsnIPRDFilterRulesInfo arg){
    // The inherited copy fills all four fields. matchMode is a primitive that defaults to zero,
    // while poOperMask is optional and null when absent.
    copy (arg);
    }
}
