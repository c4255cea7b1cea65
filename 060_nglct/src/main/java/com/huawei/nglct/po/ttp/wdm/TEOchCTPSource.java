/*
 * Adds no members; it behaves exactly as the inherited TECTPSource does.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TECTPSource;

public class TEOchCTPSource extends TECTPSource {

}
