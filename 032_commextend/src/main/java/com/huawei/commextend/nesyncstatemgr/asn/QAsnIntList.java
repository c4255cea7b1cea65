/*
 * List of BigInteger values, used as the element ID list in QAsnGetNESyncStateReq.
 */
package com.huawei.commextend.nesyncstatemgr.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Elements are BigInteger rather than int, matching the BigInteger neID held by AsnUnSyncNE.
 */
@NiClass
public class QAsnIntList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -594294181577985898L;

    /*
     * 源ASN1构造方法
     */
    public QAsnIntList() {
    }

    /*
     * 拷贝构造方法
     */
    public QAsnIntList(QAsnIntList that) {
        copy(that);
    }
}
