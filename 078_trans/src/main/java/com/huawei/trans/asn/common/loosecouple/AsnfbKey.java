/*
 * Composite object key of eight int fields, used in both query entries and response entries to
 * identify an object next to its type number.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 表示objectID信息的几个int型信息
 */
@NiClass
public class AsnfbKey extends BaseFStruct {
    public int oneID;
    public int neID;
    public int slotID;
    public int cpType;
    public int fbType;
    public int portID;
    public int fbID1;
    public int fbID2;

    public AsnfbKey() {
    }

    public AsnfbKey(AsnfbKey clone) {
        this.copy(clone);
    }
}
