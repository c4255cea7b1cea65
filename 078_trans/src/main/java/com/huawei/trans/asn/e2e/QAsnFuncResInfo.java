/*
 * Names one function and one NE, with the resource ids it covers in a QAsnUniResIDList and extra
 * parameters in a QAsnNVSList. Both lists are created with the object.
 */
package com.huawei.trans.asn.e2e;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnFuncResInfo extends BaseFStruct{

    public QAsnFuncResInfo(){
    }

    public QAsnFuncResInfo(QAsnFuncResInfo another){
        this.copy(another);
    }
    
    public int funcID;
    public int neID;
    public QAsnUniResIDList uniResIDList = new QAsnUniResIDList();
    public QAsnNVSList paraList = new QAsnNVSList();
}
