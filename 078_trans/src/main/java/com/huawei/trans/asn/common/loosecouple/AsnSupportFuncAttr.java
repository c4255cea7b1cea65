/*
 * Support information for one function attribute: its ID, two int flags, a list of string values,
 * and an optional extra name-value list.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.network.qasn.asnutil.AsnStrList;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 单个功能属性的支持信息
 */
@NiClass
public class AsnSupportFuncAttr extends BaseFStruct {
    public int funcID;
    public int isSupport;
    public int isNub;
    public AsnStrList funcValueList = new AsnStrList();
    /**
     * Marked optional with tag 0 and tag class 2, and given no initializer, so this list stays
     * null until set, unlike the value list above, which starts empty.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnNVSList exParaList;

    public AsnSupportFuncAttr() {
    }

    public AsnSupportFuncAttr(AsnSupportFuncAttr clone) {
        this.copy(clone);
    }
}
