/*
 * Converter that cleans a UTC time value with delInvalidSeq and turns it into local time through
 * the time-zone bean for the given NE id.
 */
package com.huawei.nglct.nelist.model.eventinterpret.frame;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 将utc时间转换为本地时间
 * 
 */
public class TEUTCDataTimeConvertor implements IEventCommentConvert
{

    @Override
    public String convertValue(String partVal, int neid)
    {
        String timeString = "";
        // Empty input yields an empty string without any conversion.
        if(!TEStringUtils.isEmpty(partVal))
        {
        	timeString = TEStringUtils.delInvalidSeq(partVal);
        	TimeZoneDateBean TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        	timeString = TimeProccessor.UTCToTime(timeString);
        }
        return timeString;
    }

}
