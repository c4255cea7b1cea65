/*
 * Adds no members; it behaves exactly as TETrailTTPSink does.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

public class TEOchTTPSink extends TETrailTTPSink {

}
