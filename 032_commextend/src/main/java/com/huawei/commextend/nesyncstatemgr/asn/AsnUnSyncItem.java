/*
 * Describes one configuration item found out of sync on a network element, pairing the item
 * identifier with a reason code, both held as BigInteger fields.
 */
package com.huawei.commextend.nesyncstatemgr.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * NE上CfgItem不同步信息
 */
@NiClass
public class AsnUnSyncItem extends BaseFStruct {
    /**
     * configuration item 
     */
    public BigInteger cfgItem;

    /**
     * 不同步原因 
     */
    public BigInteger reason;

    /*
    * 源ASN1构造方法
    */
    public AsnUnSyncItem() {
    }

    /*
    * 拷贝构造方法
    */
    public AsnUnSyncItem(AsnUnSyncItem that) {
        // Fills this instance from the source through the copy method inherited from BaseFStruct.
        copy(that);
    }
}
