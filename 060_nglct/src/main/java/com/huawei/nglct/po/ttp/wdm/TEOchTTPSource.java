/*
 * Adds no members; it behaves exactly as TETrailTTPSource does.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

public class TEOchTTPSource extends TETrailTTPSource {

}
