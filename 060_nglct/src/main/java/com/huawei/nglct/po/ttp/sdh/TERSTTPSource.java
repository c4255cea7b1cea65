/*
 * Adds no fields or methods; all behavior comes from TETrailTTPSource.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

public class TERSTTPSource extends TETrailTTPSource {
}
