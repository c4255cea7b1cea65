/*
 * Defines time-zone field paths under "/tm/ntpTzCfg" and option value paths. It registers a
 * two-row table mapping add and minus to TZ_OPTION_ENUM.
 */
package com.huawei.vmf.adapter.tm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.tm.model.TimeZoneInfo;

public class TimeZoneInfoMetaInfo extends AbstractSchemaMetaInfoService

{

    public static final String NTP_TZ_CFG = "/tm/ntpTzCfg";

    public static final String OPTION = NTP_TZ_CFG + "/option";

    public static final String TIME_ZONE_NAME = NTP_TZ_CFG + "/timeZoneName";

    public static final String TIME_ZONE_OFFSET = NTP_TZ_CFG + "/timeZoneOffset";

    public static final String tzOption_add = "/tmNtpTzOption" + "/add";

    public static final String tzOption_minus = "/tmNtpTzOption" + "/minus";

    private static final Object[][] OPTION_ENUM = {

    {getEnumStr(tzOption_add), TimeZoneInfo.TZ_OPTION_ENUM.ADD},
                    {getEnumStr(tzOption_minus), TimeZoneInfo.TZ_OPTION_ENUM.MINUS}};

    public TimeZoneInfoMetaInfo()
    {
        // "tzOption" is the key AbstractTimeZoneInfoTranslator passes to decode and getText for
        // the option field.
        enumMap.put("tzOption", OPTION_ENUM);
    }

}
