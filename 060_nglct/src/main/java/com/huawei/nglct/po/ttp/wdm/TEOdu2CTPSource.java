/*
 * Inherits everything from TEOduCTPSource, including the TTP number shifted left 16.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOdu2CTPSource extends TEOduCTPSource {

}
