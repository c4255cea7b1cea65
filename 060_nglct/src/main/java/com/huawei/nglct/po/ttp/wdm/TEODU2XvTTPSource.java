/*
 * Declares nothing of its own; all behavior comes from TETrailTTPSource.
 */
package com.huawei.nglct.po.ttp.wdm;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

public class TEODU2XvTTPSource extends TETrailTTPSource {

}
