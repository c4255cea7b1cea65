/*
 * Declares nothing of its own; all behavior comes from TETrailTTPSink.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

public class TEODU2XvTTPSink extends TETrailTTPSink {

}
