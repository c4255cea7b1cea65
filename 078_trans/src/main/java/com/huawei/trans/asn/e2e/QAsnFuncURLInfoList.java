/*
 * Typed list of QAsnFuncURLInfo entries, carried as urlList in QAsnGetFuncURLRsp. The copy
 * constructor passes its source to the inherited copy.
 */
package com.huawei.trans.asn.e2e;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnFuncURLInfoList extends BaseFStructList<QAsnFuncURLInfo> {

    private static final long serialVersionUID = 2622336005395439160L;

    public QAsnFuncURLInfoList(){
    }

    public QAsnFuncURLInfoList(QAsnFuncURLInfoList another){
        this.copy(another);
    }
    
}
