/*
 * Converts a time part held as a byte string into the time text produced by the network element's
 * time-zone processor, giving "" for an empty value.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 功能描述：将时间字段转换为网元时区的时间字符串
 */
public class TEDateTimeConvertor implements IEventCommentConvert
{
    /***
     *
     * entrance
     *
     * */

    public String convertValue(String partVal, int neid)
    {
        // The processor is fetched before the emptiness check, so the lookup runs even when the
        // result is "".
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        if (TEStringUtils.isEmpty(partVal))
        {
            return "";
        }

        return timeProccessor.calendarToTime(TEDateUtils.byteStrToCalendar(partVal));
    }

}
