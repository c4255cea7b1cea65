/*
 * Response carrying a user ID, a return code and the list of links that failed.
 */
package com.huawei.trans.asn.addreauto;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 地址自动分配响应.
 *
 */
@NiClass
public class AsnUnitIfAddreAutoDisRsp extends BaseFStruct {

    /**
     * 用户ID
     */
    public BigInteger iUserID;
    /**
     * 返回码
     */
    public BigInteger iRetCode;
    /**
     * 失败信息
     */
    public AsnUnitLinkInfoList lstFailedLink;

    /**
     * 默认构造方法
     */
    public AsnUnitIfAddreAutoDisRsp() {
        // The failed-link list starts empty rather than null, so callers can add entries without a
        // null check.
        lstFailedLink = new AsnUnitLinkInfoList();
    }

    /**
     * 包含参数的构造方法
     *
     * @param arg 参数对象
     */
    public AsnUnitIfAddreAutoDisRsp(AsnUnitIfAddreAutoDisRsp arg) {
        copy(arg);
    }
}
