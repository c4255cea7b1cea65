/*
 * Calendar date and time split into six int fields, from year down to second, used as the CRL
 * publish time in AsnTECheckCRLSwitch.
 */
package com.huawei.trans.asn.nesecurity;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDateTimeType extends BaseFStruct {
    public AsnDateTimeType() {
    }
    
    /**
     * Copies through the inherited copy method; when nothing is copied or set, every field
     * defaults to zero.
     */
    public AsnDateTimeType(final AsnDateTimeType that) {
        super();
        this.copy(that);
    }
    
    // 年份
    public int year;
    
    // 月份
    public int month;
    
    // 日
    public int day;
    
    // 小时
    public int hour;
    
    // 分
    public int minute;
    
    // 秒
    public int second;
}
