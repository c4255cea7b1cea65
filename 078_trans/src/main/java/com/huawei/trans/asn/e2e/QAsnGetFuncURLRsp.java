/*
 * Holds only a list of QAsnFuncURLInfo entries. There is no overall result field, so each outcome
 * sits inside its own entry.
 */
package com.huawei.trans.asn.e2e;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnGetFuncURLRsp extends BaseFStruct{

    public QAsnGetFuncURLRsp(){
    }

    public QAsnGetFuncURLRsp(QAsnGetFuncURLRsp another){
        this.copy(another);
    }
    
    public QAsnFuncURLInfoList urlList = new QAsnFuncURLInfoList();
    
}
