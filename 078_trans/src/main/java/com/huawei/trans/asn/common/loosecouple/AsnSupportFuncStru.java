/*
 * One response entry: the object's type number and composite key, with the function attributes and
 * their support information for that object.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 对象 (typeID, objID) 及其支持的功能属性列表
 */
@NiClass
public class AsnSupportFuncStru extends BaseFStruct {
    public int typeID;
    public AsnfbKey objID = new AsnfbKey();
    public AsnSupportFuncAttrList supportFuncList = new AsnSupportFuncAttrList();

    public AsnSupportFuncStru() {
    }

    public AsnSupportFuncStru(AsnSupportFuncStru clone) {
        this.copy(clone);
    }
}
