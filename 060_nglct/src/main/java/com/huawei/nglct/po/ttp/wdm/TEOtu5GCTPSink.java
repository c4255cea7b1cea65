/*
 * Declares nothing; its behavior is whatever TEOtuCTPSink inherits.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOtu5GCTPSink extends TEOtuCTPSink {

}
