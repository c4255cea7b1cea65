/*
 * MS source adding nothing to its trail source parent.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

/**
 * MS TTP
 */
public class TEMSTTPSource extends TETrailTTPSource
{

    public TEMSTTPSource()
    {
        super();
    }

}
