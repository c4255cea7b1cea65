/*
 * Overrides the inherited band handling so rows that carry maxnoprotectwave report path counts
 * instead of wave counts.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.datainterface.RowParams;

public class TEOSPFTeLink extends com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.TEOSPFTeLink
{

    @Override
    protected void handleLinkBandParameter(RowParams rowparams)
    {
        rowparams.addParam("maxpath", "-");
        rowparams.addParam("availablepath", "-");
        // Rows without maxnoprotectwave, or with it empty, keep their wave values; the two path
        // columns stay at "-".
        if((null == rowparams.getParam("maxnoprotectwave")) || ("".equals(rowparams.getParam("maxnoprotectwave").getValue())))
        {
            return;
        }
        rowparams.getParam("maxpath").setValue(rowparams.getParam("maxwave").getValue());
        rowparams.getParam("availablepath").setValue(rowparams.getParam("maxnoprotectwave").getValue());
        rowparams.getParam("maxwave").setValue("-");
        rowparams.getParam("availablewave").setValue("-");
    }
}
