/*
 * Typed list of QAsnUniResID entries, held as uniResIDList in QAsnFuncResInfo. The copy
 * constructor passes its source to the inherited copy.
 */
package com.huawei.trans.asn.e2e;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnUniResIDList extends BaseFStructList<QAsnUniResID> {

    private static final long serialVersionUID = 8311666140639435146L;

    public QAsnUniResIDList(){
    }

    public QAsnUniResIDList(QAsnUniResIDList another){
        this.copy(another);
    }
    
}
