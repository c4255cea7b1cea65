/*
 * Electrical-domain IF sink with no state beyond its trail sink parent.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

/**
 * 电域IF TTPSink
 */
public class TEIFTTPSink extends TETrailTTPSink
{

    public TEIFTTPSink()
    {
    }

}
