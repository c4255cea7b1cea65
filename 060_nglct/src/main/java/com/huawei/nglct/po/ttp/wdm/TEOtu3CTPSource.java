/*
 * No members of its own; it relies entirely on TEOtuCTPSource.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOtu3CTPSource extends TEOtuCTPSource {

}
