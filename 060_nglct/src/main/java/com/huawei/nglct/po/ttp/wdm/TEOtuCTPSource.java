/*
 * Adds no members and leaves TECTPSource's behavior, including its TTP numbering, unchanged.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TECTPSource;

public class TEOtuCTPSource extends TECTPSource {

}
