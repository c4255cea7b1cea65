/*
 * Date-and-time structure with six BigInteger fields running from year down to second. Each field
 * is null on a fresh instance.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 结构体:AsnDateTime
 *
 * 功能:日期时间
 */
@NiClass
public class AsnDateTime extends BaseFStruct {
    /**
     * year:年
     */
    public BigInteger year;

    /**
     * month:月
     */
    public BigInteger month;

    /**
     * day:日
     */
    public BigInteger day;

    /**
     * hour：时
     */
    public BigInteger hour;

    /**
     * minute:分
     */
    public BigInteger minute;

    /**
     * second:秒
     */
    public BigInteger second;

    /**
     * No defaults are set here, so a caller must assign every field it needs. Nothing in this
     * class checks that month, hour or any other value falls in a valid range.
     */
    public AsnDateTime() {
    }

    /**
     * 复制构造函数
     */
    public AsnDateTime(final AsnDateTime another) {
        // Copying is left entirely to the inherited BaseFStruct copy.
        this.copy(another);
    }
}
