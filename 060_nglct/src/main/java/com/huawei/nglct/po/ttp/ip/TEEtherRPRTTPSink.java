/*
 * Declares a sink with no state beyond its trail sink parent.
 */
package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

/**
 * RPR TTPSink
 */
public class TEEtherRPRTTPSink extends TETrailTTPSink
{

    public TEEtherRPRTTPSink()
    {
        super();
    }

}
