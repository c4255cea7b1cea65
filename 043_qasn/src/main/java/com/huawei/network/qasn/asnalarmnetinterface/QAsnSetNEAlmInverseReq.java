/*
 * NE alarm inversion request. It wraps one list of NE entries whose fields are each optional, and
 * the list itself starts empty.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元告警反转设置请求
 */
@NiClass
public class QAsnSetNEAlmInverseReq extends BaseFStruct {
    public AsnNEInverseStruSeqOf neInverseList = new AsnNEInverseStruSeqOf();

    public QAsnSetNEAlmInverseReq() {
    }

    public QAsnSetNEAlmInverseReq(QAsnSetNEAlmInverseReq other) {
        copy(other);
    }
}
