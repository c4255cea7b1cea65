/*
 * Declares nothing; all behavior is inherited from TETrailTTPSink.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

public class TEOscTTPSink extends TETrailTTPSink
{

}
