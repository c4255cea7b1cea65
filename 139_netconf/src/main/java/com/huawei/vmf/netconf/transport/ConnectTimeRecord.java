package com.huawei.vmf.netconf.transport;

/**
 * Times of the steps of an SSH connect (TCP connect, authentication, channel open), for the log.
 */
public class ConnectTimeRecord
{
    private final long start = System.currentTimeMillis();
    
    private final StringBuilder steps = new StringBuilder();
    
    private long last = start;
    
    /**
     * Records that a step ended now.
     */
    public void record(String step)
    {
        long now = System.currentTimeMillis();
        // Each step shows the time since the previous step, not since the start. For example:
        // "connect=120ms auth=40ms ".
        steps.append(step).append('=').append(now - last).append("ms ");
        last = now;
    }
    
    /**
     * @return ms since the record began
     */
    public long elapse()
    {
        return System.currentTimeMillis() - start;
    }
    
    @Override
    public String toString()
    {
        // The total is measured again on every call.
        return steps + "total=" + elapse() + "ms";
    }
}
