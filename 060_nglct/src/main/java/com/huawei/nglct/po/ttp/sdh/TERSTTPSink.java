/*
 * Adds no fields or methods; all behavior comes from TETrailTTPSink.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

public class TERSTTPSink extends TETrailTTPSink {
}
