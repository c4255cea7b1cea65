/*
 * Adds nothing; it keys itself by TTP ID shifted left 16, like TEOduCTPSource.
 */
package com.huawei.nglct.po.ttp.wdm;

public class TEOdu1CTPSource extends TEOduCTPSource {

}
