/*
 * Adds no members and leaves TECTPSink's behavior, including its TTP numbering, unchanged.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TECTPSink;

public class TEOtuCTPSink extends TECTPSink {

}
