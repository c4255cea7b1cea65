package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
* Generated file of ASN Structure base class QAsnModifyIPRDFilterRsp.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnModifyIPRDFilterRsp extends BaseFStruct {
    /**
    * Sequence ASN.1 Type QAsnSingleReturn
    */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /**
    * Sequence ASN.1 Type QAsnIPRDFilterInfo
    */
    public QAsnIPRDFilterInfo ipRDFilterInfo = new QAsnIPRDFilterInfo();

    /**
    *Public no-argument constructor
    */
    public QAsnModifyIPRDFilterRsp(){}

    /**
    *Public copy-constructor
    */
   public QAsnModifyIPRDFilterRsp(final QAsnModifyIPRDFilterRsp arg){
    // Both the result and the filter info are filled by the inherited copy, so the new response
    // starts with the same values as the source.
    copy (arg);
    }
}
