/*
 * Copies wave reservation row values into TL1 command parts. The BAND part takes the band
 * parameter and the RESV part takes reserved, while every other part is converted by the parent
 * explorer bean.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEWaveResSetBean extends TETL1NEExplorerBean {
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param tmpParam = null;
        if (part.getName().equalsIgnoreCase("BAND")) {
            tmpParam = rowparams.getParam("band");
            if (tmpParam != null) {
                // Returns true only when the parameter exists and is non-empty; a missing or empty
                // value leaves the part unchanged and returns false.
                if (!tmpParam.getValue().equals("")) {
                    part.setValue(tmpParam.getValue());
                    return true;
                }
                return false;
            }
            return false;
        } else if (part.getName().equalsIgnoreCase("RESV")) {
            tmpParam = rowparams.getParam("reserved");
            if (tmpParam != null) {
                // Same rule as for BAND: an empty reserved value is not copied into RESV.
                if (!tmpParam.getValue().equals("")) {
                    part.setValue(tmpParam.getValue());
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return super.convertPartValue(part, rowparams);
        }
    }
}
