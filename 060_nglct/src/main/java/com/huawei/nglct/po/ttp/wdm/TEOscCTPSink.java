/*
 * Adds no members; it behaves exactly as TECTPSink does.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TECTPSink;

public class TEOscCTPSink extends TECTPSink {

}
