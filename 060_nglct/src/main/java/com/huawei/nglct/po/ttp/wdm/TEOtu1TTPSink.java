/*
 * Adds nothing; its behavior comes through TEOtuTTPSink from TETrailTTPSink.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOtu1TTPSink extends TEOtuTTPSink {

}
