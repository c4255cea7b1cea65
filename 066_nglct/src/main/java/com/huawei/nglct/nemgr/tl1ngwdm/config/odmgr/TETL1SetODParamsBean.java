/*
 * Adds nothing to the inherited TL1 explorer behaviour except that construction sets the inherited
 * msgBlockFlag to false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.odmgr;

import com.huawei.nglct.tl1.TETL1NEExplorerBean;

public class TETL1SetODParamsBean extends TETL1NEExplorerBean
{
    public TETL1SetODParamsBean()
    {
        this.msgBlockFlag = false;
    }
}
