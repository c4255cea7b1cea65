/*
 * Adds no members; it behaves exactly as the inherited TECTPSink does.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TECTPSink;

public class TEOchCTPSink extends TECTPSink {

}
