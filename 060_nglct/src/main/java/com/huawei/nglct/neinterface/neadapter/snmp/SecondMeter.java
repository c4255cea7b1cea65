/*
 * Times wall-clock milliseconds from the latest start() to each end(); starttime begins at zero.
 */
package com.huawei.nglct.neinterface.neadapter.snmp;

public class SecondMeter
{
    long starttime = 0;

    public void start()
    {
        starttime = System.currentTimeMillis();
    }

    public long end()
    {
        return System.currentTimeMillis() - starttime;
    }

}
