/*
 * Request for threshold template names, carrying only userID.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取基站监控模板名称请求
 */
@NiClass
public class AsnPfmGetBsThrTempNameReq extends BaseFStruct {
    /**
     * Has no initializer; it is null until set.
     */
    public BigInteger userID;

    public AsnPfmGetBsThrTempNameReq() {
    }

    public AsnPfmGetBsThrTempNameReq(AsnPfmGetBsThrTempNameReq o) {
        this.copy(o);
    }

}
