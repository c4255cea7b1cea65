package com.huawei.vmf.adapter.asn.rdfilter;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
* Generated file of ASN Structure base class QAsnQueryIPRDFilterByNEReq.
* NOTE: It's not allowed to add interface here.
*/
@SuppressWarnings("serial") 
@NiClass
public class QAsnQueryIPRDFilterByNEReq extends BaseFStruct {
    /**
    * Sequence ASN.1 Type QAsnNEIDList
    */
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    /**
    *Public no-argument constructor
    */
    public QAsnQueryIPRDFilterByNEReq(){}

    /**
    *Public copy-constructor
    */
   public QAsnQueryIPRDFilterByNEReq(final QAsnQueryIPRDFilterByNEReq arg){
    // The NE ID list is filled from the source by the inherited copy. Field initialisation has
    // already given it a non-null empty list.
    copy (arg);
    }
}
