/*
 * Request structure for the network element sync-state query, carrying the element IDs to check as
 * a QAsnIntList of BigInteger values.
 */
package com.huawei.commextend.nesyncstatemgr.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询NE缺失信息入参
 */
@NiClass
public class QAsnGetNESyncStateReq extends BaseFStruct {
    /**
     * NeID链表 
     */
    public QAsnIntList neIDList = new QAsnIntList();

    /**
     * neIDList already exists as an empty list, so callers can add IDs without allocating it.
     */
    public QAsnGetNESyncStateReq() {
    }

    /*
    * 拷贝构造方法
    */
    public QAsnGetNESyncStateReq(QAsnGetNESyncStateReq that) {
        copy(that);
    }
}
