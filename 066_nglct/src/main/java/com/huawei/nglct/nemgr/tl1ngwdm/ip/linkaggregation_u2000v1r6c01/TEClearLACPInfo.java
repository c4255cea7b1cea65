/*
 * Fills the parts of an LACP clear command: AID is copied from the row's AID param, PKTTYPE is set
 * to "0", and any other part is handled by the parent conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation_u2000v1r6c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEClearLACPInfo extends TETL1NEExplorerBean {

    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;

        if (part.getName().equalsIgnoreCase("AID")) {
            Param sourceParam = rowparams.getParam("AID");
            // A missing AID param returns false without giving the part a value.
            if ( sourceParam == null) {
                return false;
            }
            part.setValue(sourceParam.getValue());

        } else if (part.getName().equalsIgnoreCase("PKTTYPE")) {
            part.setValue("0");
        }else {
            return super.convertPartValue(part, rowparams);
        }
        return flag;
    }

}
