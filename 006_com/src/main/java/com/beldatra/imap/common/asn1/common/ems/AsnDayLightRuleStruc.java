/*
 * Daylight-saving rule holding a month, day and time of day as BigIntegers. It also holds
 * week-of-month, day-of-week and rule-type values as nested objects that are created at
 * construction.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.view.AsnZoneDayLightType;
import com.beldatra.imap.common.asn1.common.view.AsnZoneDayOfWeek;
import com.beldatra.imap.common.asn1.common.view.AsnZoneWeekOfMonth;

import java.math.BigInteger;

/**
 * 夏令时规则结构
 */
@NiClass
public class AsnDayLightRuleStruc extends BaseFStruct {
    public BigInteger iMonth;                     // 月
    public BigInteger iDay;                       // 日
    public BigInteger iHour;                      // 小时
    public BigInteger iMinute;                    // 分
    public BigInteger iSecond;                    // 秒
    /**
     * The three nested fields are created at construction, so a new rule carries empty week,
     * weekday and type objects rather than nulls. The five BigInteger fields above start null.
     */
    public AsnZoneWeekOfMonth iWeekofMonth = new AsnZoneWeekOfMonth();    // 星期是本月第几个
    public AsnZoneDayOfWeek iDayOfWeek = new AsnZoneDayOfWeek();       // 星期几
    public AsnZoneDayLightType iDayLightRuleType = new AsnZoneDayLightType();  // 指示夏令时规则为虚拟或实际

    public AsnDayLightRuleStruc() {
    }

    public AsnDayLightRuleStruc(AsnDayLightRuleStruc other) {
        this.copy(other);
    }
}
