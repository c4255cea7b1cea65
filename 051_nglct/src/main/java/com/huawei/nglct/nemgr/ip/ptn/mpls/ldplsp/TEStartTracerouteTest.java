package com.huawei.nglct.nemgr.ip.ptn.mpls.ldplsp;

/**
 * <p>
 * Starts a Traceroute test and registers a fresh report cache for it.
 * </p>
 */
public class TEStartTracerouteTest extends TEStartPingTest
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
        // Gives TRACEROUTE keys, matching the get and stop classes for traceroute.
        return "TRACEROUTE";
    }
}
