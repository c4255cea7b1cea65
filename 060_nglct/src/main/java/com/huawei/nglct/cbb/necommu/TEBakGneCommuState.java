/*
 * Event parameter carrying neId, iBakGneNo and bakGneId as public fields.
 */
package com.huawei.nglct.cbb.necommu;

import com.huawei.nglct.core.event.TEEventParam;

public class TEBakGneCommuState extends TEEventParam{
    public int neId;
    public int iBakGneNo;
    public int bakGneId;
}
