package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

/**
 * DDN_DDN TTPSink
 */
public class TEDDNTTPSink extends TETrailTTPSink
{
}
