/*
 * One query entry: an object given by a type number and a composite key, plus the list of function
 * attribute IDs to look up for it.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设备模型信息 (typeID, objID) --> funcIDList
 */
@NiClass
public class AsnQrySupportAttr extends BaseFStruct {
    public int typeID;
    public AsnfbKey objID = new AsnfbKey();
    public AsnIntList funcIDList = new AsnIntList();     // 要查询的属性ID列表

    public AsnQrySupportAttr() {
    }

    public AsnQrySupportAttr(AsnQrySupportAttr clone) {
        this.copy(clone);
    }
}
