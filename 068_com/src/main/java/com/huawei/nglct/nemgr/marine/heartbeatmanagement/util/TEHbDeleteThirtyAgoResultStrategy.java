/*
 * Builds a cutoff thirty days before the current time in the default time zone, formatted as
 * yyyyMMddHHmmss, and passes it to TEHbAutoDeleteResultUtil.deleteResultForTime. Any exception
 * from the sweep is logged instead of propagated.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;

/**
 * Delete Data which thirty days ago
 */
public class TEHbDeleteThirtyAgoResultStrategy implements TEHbDeleteResultStrategy {
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();
    private static final int AGO_DAY = 30;

    @Override
    public void deleteResult() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.add(Calendar.DATE, -AGO_DAY);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String agoTime = format.format(cal.getTime());
        // Catching here matters when this runs as a scheduleAtFixedRate task, since a thrown
        // exception would suppress every later run of that task.
        try {
            TEHbAutoDeleteResultUtil.deleteResultForTime(agoTime);
        } catch (Exception e) {
            NORMAL_LOGGER.error("TEHbDeleteThirtyAgoResultStrategy error !", e);
        }
    }
}
