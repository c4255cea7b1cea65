/*
 * Empty subclass; its TTP number and key come from TEOduTTPSink.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOdu3TTPSink extends TEOduTTPSink {

}
