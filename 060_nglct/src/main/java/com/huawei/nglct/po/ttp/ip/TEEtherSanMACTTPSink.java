/*
 * Adds nothing to the trail sink parent; construction only runs its constructor.
 */
package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

/**
 * SanMAC TTPSink
 */
public class TEEtherSanMACTTPSink extends TETrailTTPSink
{

    public TEEtherSanMACTTPSink()
    {
        super();
    }

}
