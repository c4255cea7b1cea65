/*
 * Typed list of QAsnFuncResInfo entries, used as funcResList in QAsnGetFuncURLReq. The copy
 * constructor passes its source to the inherited copy.
 */
package com.huawei.trans.asn.e2e;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnFuncResInfoList extends BaseFStructList<QAsnFuncResInfo> {

    private static final long serialVersionUID = -7792094516412765788L;

    public QAsnFuncResInfoList(){
    }

    public QAsnFuncResInfoList(QAsnFuncResInfoList another){
        this.copy(another);
    }
    
}
