/*
 * MS sink with no state beyond its trail sink parent.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

/**
 * MS TTPSink
 */
public class TEMSTTPSink extends TETrailTTPSink
{

    public TEMSTTPSink()
    {
    }

}
