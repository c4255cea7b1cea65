/*
 * Request made of a user ID, a release flag and a query flag that both default to zero, and a list
 * of link entries.
 */
package com.huawei.trans.asn.addreauto;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 地址自动分配请求.
 *
 */
@NiClass
public class AsnUnitIfAddreAutoDisReq extends BaseFStruct {

    /**
     * 用户ID
     */
    public BigInteger iUserID;
    /**
     * 释放标志
     */
    public BigInteger releaseFlag = BigInteger.ZERO;
    /**
     * 查询标志
     */
    public BigInteger queryFlag = BigInteger.ZERO;
    /**
     * 链信息
     */
    public AsnUnitLinkInfoList lstLinkInfo;

    /**
     * 默认构造方法
     */
    public AsnUnitIfAddreAutoDisReq() {
        // Starts with an empty list rather than null, so callers can add entries without a null
        // check.
        lstLinkInfo = new AsnUnitLinkInfoList();
    }

    /**
     * 包含参数的构造方法
     *
     * @param arg 参数对象
     */
    public AsnUnitIfAddreAutoDisReq(AsnUnitIfAddreAutoDisReq arg) {
        copy(arg);
    }

}
