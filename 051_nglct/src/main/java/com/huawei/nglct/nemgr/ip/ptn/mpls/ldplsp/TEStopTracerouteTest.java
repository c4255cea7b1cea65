package com.huawei.nglct.nemgr.ip.ptn.mpls.ldplsp;

/**
 * <p>
 * Stops a Traceroute test and drops its report cache.
 * </p>
 */
public class TEStopTracerouteTest extends TEStopPingTest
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
        // Gives TRACEROUTE keys, matching the get and start classes for traceroute.
        return "TRACEROUTE";
    }
}
