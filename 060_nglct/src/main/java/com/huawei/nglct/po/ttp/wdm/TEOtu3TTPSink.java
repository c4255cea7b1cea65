/*
 * No members of its own; it relies entirely on TEOtuTTPSink.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOtu3TTPSink extends TEOtuTTPSink {

}
