package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
* Generated file of ASN Structure base class QAsnIPRDFilterInfo.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnIPRDFilterInfo extends BaseFStruct {
    /**
    * Sequence ASN.1 Type QAsnIPRDFilterNameIndex
    */
    public QAsnIPRDFilterNameIndex ipRDFilterNameIndex = new QAsnIPRDFilterNameIndex();

    /**
    * Sequence ASN.1 Type QAsnIPRDFilterRulesInfoList
    */
    public QAsnIPRDFilterRulesInfoList filterRulesList = new QAsnIPRDFilterRulesInfoList();

    /**
    * INTEGER ASN.1
    */
    @Optional(0)
    public Integer poOperMask;

    /**
    *Public no-argument constructor
    */
    public QAsnIPRDFilterInfo(){}

    /**
    *Public copy-constructor
    */
   public QAsnIPRDFilterInfo(final QAsnIPRDFilterInfo arg){
    // The inherited copy fills the name index, the rules list and the optional poOperMask. Because
    // poOperMask is a boxed Integer, null means absent rather than zero.
    copy (arg);
    }
}
