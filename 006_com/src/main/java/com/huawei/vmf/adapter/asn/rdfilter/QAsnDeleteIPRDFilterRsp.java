package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
* Generated file of ASN Structure base class QAsnDeleteIPRDFilterRsp.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnDeleteIPRDFilterRsp extends BaseFStruct {
    /**
    * Sequence ASN.1 Type QAsnErrInfoReturn
    */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
    *Public no-argument constructor
    */
    public QAsnDeleteIPRDFilterRsp(){}

    /**
    *Public copy-constructor
    */
   public QAsnDeleteIPRDFilterRsp(final QAsnDeleteIPRDFilterRsp arg){
    // The only field is the error-info result, and the inherited copy fills it from the source
    // response.
    copy (arg);
    }
}
