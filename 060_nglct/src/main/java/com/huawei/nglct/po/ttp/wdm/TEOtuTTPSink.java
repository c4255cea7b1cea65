/*
 * Adds no members and leaves TETrailTTPSink's behavior, including its TTP numbering, unchanged.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSink;

public class TEOtuTTPSink extends TETrailTTPSink {

}
