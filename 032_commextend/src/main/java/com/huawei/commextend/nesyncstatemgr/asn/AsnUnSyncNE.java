/*
 * Groups the unsynchronized configuration items reported for one network element, keyed by neID.
 * AsnUnSyncNEList collects these for the sync-state query response.
 */
package com.huawei.commextend.nesyncstatemgr.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * NE上CfgItem不同步信息
 */
@NiClass
public class AsnUnSyncNE extends BaseFStruct {
    /**
     * NeID 
     */
    public BigInteger neID;

    /**
     * 不同步的配置项链表 
     */
    public AsnUnSyncItemList cfgItemList = new AsnUnSyncItemList();

    /**
     * cfgItemList is created empty by its field initializer, so a new instance holds an empty list
     * rather than null.
     */
    public AsnUnSyncNE() {
    }

    /*
    * 拷贝构造方法
    */
    public AsnUnSyncNE(AsnUnSyncNE that) {
        copy(that);
    }
}
