/*
 * Adds no members and leaves TETrailTTPSource's behavior, including its TTP numbering, unchanged.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

public class TEOtuTTPSource extends TETrailTTPSource {

}
