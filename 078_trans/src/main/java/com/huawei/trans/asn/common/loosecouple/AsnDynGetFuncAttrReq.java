/*
 * Request message carrying a user number and a list of query entries, each naming an object and
 * the function attribute IDs to ask about.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 动态获取功能属性请求
 */
@NiClass
public class AsnDynGetFuncAttrReq extends BaseFStruct {
    public int userID;
    public AsnQrySupportAttrList qrySupportAttrList = new AsnQrySupportAttrList();

    public AsnDynGetFuncAttrReq() {
    }

    public AsnDynGetFuncAttrReq(AsnDynGetFuncAttrReq clone) {
        this.copy(clone);
    }
}
