package com.huawei.uflight.tl1.internal;

/**
 * Hands out the serials of TL1 input messages, which are sent as the CTAG. A CTAG has at most six
 * digits and 0 can't be matched to a request, so serials run from 1 to 999999 and then start
 * again at 1.
 */
public final class SerialGenerator
{
    private static final long MAX_SERIAL = 999999L;

    private static long serial = 0;

    private SerialGenerator()
    {
    }

    /**
     * 分配下一个流水号
     * @return 1到999999之间的流水号
     */
    public static synchronized long assignSerial()
    {
        // After 999999 has been handed out the counter restarts, so the next call returns 1.
        if (serial >= MAX_SERIAL)
        {
            serial = 0;
        }
        return ++serial;
    }
}
