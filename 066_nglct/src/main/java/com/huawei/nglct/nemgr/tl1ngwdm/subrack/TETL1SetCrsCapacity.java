/*
 * Fills the AID part of a TL1 command that sets a network element's cross-connect capacity, using
 * "SHELF-<subrackID>", and leaves other parts to the base conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.subrack;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 设置网元交叉容量
 */
public class TETL1SetCrsCapacity extends TETL1NEExplorerBean
{
    /**
     * {@inheritDoc}
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            // subrackID must be present in the row; AID conversion always returns true.
            String erpsid = rowparams.getParam("subrackID").getValue();
            StringBuffer sb = new StringBuffer();
            sb.append("SHELF-");
            sb.append(erpsid);
            part.setValue(sb.toString());
            return true;
        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
    }
}
