/*
 * No members of its own; it relies entirely on TEOtuTTPSource.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOtu3TTPSource extends TEOtuTTPSource {

}
