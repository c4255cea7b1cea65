/*
 * Adds no members; it behaves exactly as TECTPSource does.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TECTPSource;

public class TEOscCTPSource extends TECTPSource 
{

}
