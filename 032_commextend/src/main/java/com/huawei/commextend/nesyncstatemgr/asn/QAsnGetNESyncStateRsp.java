/*
 * Response structure for the sync-state query: a list of network elements, each with its
 * out-of-sync configuration items and their reasons.
 */
package com.huawei.commextend.nesyncstatemgr.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询NE缺失信息出参
 */
@NiClass
public class QAsnGetNESyncStateRsp extends BaseFStruct {
    /**
     * 不同步的NE链表 
     */
    public AsnUnSyncNEList unSyncNEList = new AsnUnSyncNEList();

    /**
     * unSyncNEList starts as an empty list rather than null, so callers can iterate it before
     * anything is added.
     */
    public QAsnGetNESyncStateRsp() {
    }

    /*
    * 拷贝构造方法
    */
    public QAsnGetNESyncStateRsp(QAsnGetNESyncStateRsp that) {
        copy(that);
    }
}
