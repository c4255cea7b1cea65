/*
 * Typed list of AsnUnSyncNE entries, carried as unSyncNEList in QAsnGetNESyncStateRsp, with one
 * entry per network element that has out-of-sync items.
 */
package com.huawei.commextend.nesyncstatemgr.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 不同步NE信息链表
 */
@NiClass
public class AsnUnSyncNEList extends BaseFStructList<AsnUnSyncNE> {
    private static final long serialVersionUID = -3336586555677479770L;

    /*
    * 源ASN1构造方法
    */
    public AsnUnSyncNEList() {
    }

    /*
    * 拷贝构造方法
    */
    public AsnUnSyncNEList(AsnUnSyncNEList that) {
        // Copies the source list's contents through the inherited copy method.
        copy(that);
    }
}
