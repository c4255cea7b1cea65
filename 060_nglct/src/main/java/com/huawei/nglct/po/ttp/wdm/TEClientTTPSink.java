/*
 * Adds no members; it behaves exactly as the inherited TETrailTTPSink does.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

public class TEClientTTPSink extends TETrailTTPSink {

}
