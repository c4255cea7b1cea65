/*
 * Declares nothing; all behavior is inherited from TETrailTTPSource.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

public class TEOscTTPSource extends TETrailTTPSource
{

}
