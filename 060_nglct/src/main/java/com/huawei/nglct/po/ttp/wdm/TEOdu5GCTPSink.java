/*
 * No members of its own; it uses TEOduCTPSink's shifted TTP numbering.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOdu5GCTPSink extends TEOduCTPSink {

}
