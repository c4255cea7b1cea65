/*
 * Pairs a QAsnFuncResInfo with its AsnSingleReturn result, a URL as raw bytes, a protocol int and
 * an optional extra attribute list.
 */
package com.huawei.trans.asn.e2e;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnFuncURLInfo extends BaseFStruct{

    public QAsnFuncURLInfo(){
    }

    public QAsnFuncURLInfo(QAsnFuncURLInfo another){
        this.copy(another);
    }
    
    public QAsnFuncResInfo funcRes  = new QAsnFuncResInfo();
    public AsnSingleReturn result  = new AsnSingleReturn();
    public byte[] url;
    public int protocol;
    /**
     * Unlike funcRes and result, exAttribList is not created with the object and stays null until
     * assigned.
     */
    @Optional(value=0, tagClass=2)
    public QAsnNVSList exAttribList;

}
