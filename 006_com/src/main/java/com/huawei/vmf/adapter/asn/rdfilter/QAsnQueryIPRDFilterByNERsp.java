package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
* Generated file of ASN Structure base class QAsnQueryIPRDFilterByNERsp.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnQueryIPRDFilterByNERsp extends BaseFStruct {
    /**
    * Sequence ASN.1 Type QAsnErrInfoReturn
    */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
    * Sequence ASN.1 Type QAsnIPRDFilterInfoList
    */
    public QAsnIPRDFilterInfoList ipRDFilterInfoList = new QAsnIPRDFilterInfoList();

    /**
    *Public no-argument constructor
    */
    public QAsnQueryIPRDFilterByNERsp(){}

    /**
    *Public copy-constructor
    */
   public QAsnQueryIPRDFilterByNERsp(final QAsnQueryIPRDFilterByNERsp arg){
    // The inherited copy fills the error info and the filter info list. Field initialisation has
    // already made both fields non-null.
    copy (arg);
    }
}
