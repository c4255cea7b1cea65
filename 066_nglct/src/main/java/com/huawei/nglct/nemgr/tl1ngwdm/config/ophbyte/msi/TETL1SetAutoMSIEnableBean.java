/*
 * Provides the two TL1 command hooks for switching automatic MSI on a port. changeMod2 places the
 * row's "mode2" value in the operation's first modifier. convertPartValue fills the AID, AUTOMSIEN
 * and PST parts from the row's port, automsienable and statevalue parameters.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.msi;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TETL1SetAutoMSIEnableBean extends TETL1NEExplorerBean {

    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {

        String mode2 = rowparams.getParam("mode2").getValue();
        tl1Operation.setMod1(mode2);
    }

    protected boolean convertPartValue(Part part, RowParams rowparams) {

        Param temp = null;
        // Part names are compared case-insensitively. A missing source parameter returns false;
        // parts with other names are left unchanged and return true.
        if (part.getName().equalsIgnoreCase("AID")) {
            temp = rowparams.getParam("port");
            if (temp == null) {
                return false;
            }
            part.setValue(temp.getValue());
        } else if (part.getName().equalsIgnoreCase("AUTOMSIEN")) {
            temp = rowparams.getParam("automsienable");
            if (temp == null) {
                return false;
            }
            // Only the exact string "1" becomes ENABLE; every other value, including "0" or an
            // empty string, becomes DISABLE.
            if (temp.getValue().equals("1")) {
                part.setValue("ENABLE");
            } else {
                part.setValue("DISABLE");
            }
        } else if (part.getName().equalsIgnoreCase("PST")) {
            temp = rowparams.getParam("statevalue");
            if (temp == null) {
                return false;
            }
            part.setValue(temp.getValue());
        }

        return true;
    }
}
