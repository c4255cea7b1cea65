/*
 * Response message pairing an error-information result with a list of object entries, each holding
 * an object key and its supported function attributes.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能属性查询响应
 */
@NiClass
public class AsnDynGetFuncAttrRsp extends BaseFStruct {
    public AsnErrInfoReturn result = new AsnErrInfoReturn();
    public AsnSupportFuncStruList funcList = new AsnSupportFuncStruList();

    public AsnDynGetFuncAttrRsp() {
    }

    public AsnDynGetFuncAttrRsp(AsnDynGetFuncAttrRsp clone) {
        this.copy(clone);
    }
}
