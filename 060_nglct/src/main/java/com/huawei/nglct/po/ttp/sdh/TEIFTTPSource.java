/*
 * Electrical IF source adding nothing to its trail source parent.
 */
package com.huawei.nglct.po.ttp.sdh;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

/**
 * 电域IF TTP
 */
public class TEIFTTPSource extends TETrailTTPSource
{

    public TEIFTTPSource()
    {
        super();
    }

    
}
