/*
 * Holds the date-time info schema path and the current-time path built from it, with no enum
 * tables registered.
 */
package com.huawei.vmf.adapter.tm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class DateTimeInfoMetaInfo extends AbstractSchemaMetaInfoService

{

    public static final String NTP_DATE_TIME_INFO = "/tm/ntpDateTimeInfo";

    public static final String CUR_TIME = NTP_DATE_TIME_INFO + "/curTime";
}
