package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

/**
 * Escon_Escon TTPSink
 */
public class TEEsconTTPSink extends TETrailTTPSink
{
}
