/*
 * Holds four alarm counts by severity (critical, major, minor, warning) and exposes them through
 * read-only getters.
 */
package com.huawei.vmf.qat.online.domain;

import com.huawei.vmf.qat.common.CommonUtil;

public class AlarmCounts {

    private int criticalCount;

    private int majorCount;

    private int minorCount;

    private int warningCount;

    /**
     * A null argument skips the conversion and leaves that count at 0. A non-null string goes
     * through CommonUtil.integerValueOf with 0 as its fallback argument.
     */
    public AlarmCounts(String critical, String major, String minor, String warning)
    {
        if(critical != null)
        {
            this.criticalCount = CommonUtil.integerValueOf(critical, 0);
        }
        if(major != null)
        {
            this.majorCount = CommonUtil.integerValueOf(major, 0);
        }
        if(minor != null)
        {
            this.minorCount = CommonUtil.integerValueOf(minor, 0);
        }
        if(warning != null)
        {
            this.warningCount = CommonUtil.integerValueOf(warning, 0);
        }
    }

    /**
     * All four counts keep their int default of 0.
     */
    public AlarmCounts()
    {
        super();
    }
    public int getCriticalCount()
    {
        return criticalCount;
    }

    public int getMajorCount()
    {
        return majorCount;
    }

    public int getMinorCount()
    {
        return minorCount;
    }

    public int getWarningCount()
    {
        return warningCount;
    }

}
