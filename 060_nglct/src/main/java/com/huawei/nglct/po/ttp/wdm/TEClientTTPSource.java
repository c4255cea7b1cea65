/*
 * Adds no members; it behaves exactly as the inherited TETrailTTPSource does.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

public class TEClientTTPSource extends TETrailTTPSource {

}
