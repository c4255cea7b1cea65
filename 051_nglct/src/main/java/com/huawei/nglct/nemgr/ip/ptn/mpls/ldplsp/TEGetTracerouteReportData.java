package com.huawei.nglct.nemgr.ip.ptn.mpls.ldplsp;

/**
 * <p>
 * Returns the cached report data of a Traceroute test.
 * </p>
 */
public class TEGetTracerouteReportData extends TEGetPingReportData
{
    /**
     * <p>
     * Get test type: TRACEROUTE
     * </p>
     * 
     * @return test type
     */
    @Override
    protected String getTestType()
    {
        // Gives TRACEROUTE keys, so traceroute reports never share a cache entry with ping.
        return "TRACEROUTE";
    }
}
