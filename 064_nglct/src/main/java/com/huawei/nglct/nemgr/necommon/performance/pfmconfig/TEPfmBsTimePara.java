/*
 * Plain holder of a period, a type and start and end times.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

public class TEPfmBsTimePara {

    public int m_usPeriod = -1;
    public int m_usType = -1;
    public String m_tmStart = null;
    public String m_tmEnd = null;

}
