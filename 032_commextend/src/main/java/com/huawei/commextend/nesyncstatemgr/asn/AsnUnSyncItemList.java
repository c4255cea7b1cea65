/*
 * Typed list of AsnUnSyncItem entries, used as the cfgItemList of AsnUnSyncNE so that one network
 * element can report several unsynchronized items.
 */
package com.huawei.commextend.nesyncstatemgr.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * NE上CfgItem不同步信息链表
 */
@NiClass
public class AsnUnSyncItemList extends BaseFStructList<AsnUnSyncItem> {
    /**
     * A fixed serial version keeps this list's serialized form stable when the class is rebuilt.
     */
    private static final long serialVersionUID = -1589268590989062065L;

    /*
    * 源ASN1构造方法
    */
    public AsnUnSyncItemList() {
    }

    /*
    * 拷贝构造方法
    */
    @SuppressWarnings("unchecked")
    public AsnUnSyncItemList(AsnUnSyncItemList that) {
        copy(that);
    }
}
