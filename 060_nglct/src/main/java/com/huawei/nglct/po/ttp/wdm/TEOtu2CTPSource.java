/*
 * Empty subclass; everything it does is inherited through TEOtuCTPSource.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOtu2CTPSource extends TEOtuCTPSource {

}
