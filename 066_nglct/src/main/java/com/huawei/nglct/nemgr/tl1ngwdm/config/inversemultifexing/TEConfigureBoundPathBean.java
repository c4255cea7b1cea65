/*
 * Builds the AID part of a bound-path configuration command from the row's slotid and port
 * parameters, giving CLNT-<slot text>-<port>. Every other part goes through the inherited
 * conversion unchanged.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.inversemultifexing;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEConfigureBoundPathBean extends TETL1NEExplorerBean {

    private static final String PREFIX_CLNT = "CLNT-";

    private static final String SLOTID_VALUE_ALL = "ALL";

    /** 覆盖了父类的“aid”convert方法，需要特殊处理 */
    @Override
    protected boolean convertPartValue(final Part part, final RowParams rowparams) {
        Param slotIdParam = null;
        Param PortIdParam = null;
        int slotId = 0;
        StringBuffer sbConfig = null;
        String tempStr = "";
        // 额外处理，构造出端口的Part的AID
        if (part.getName().equalsIgnoreCase("AID")) {
            slotIdParam = rowparams.getParam("slotid");
            PortIdParam = rowparams.getParam("port");
            if (slotIdParam != null && PortIdParam != null) {
                // 生成aid "CLNT-shelf-slot-portid"
                tempStr = slotIdParam.getValue();
                // The literal ALL is kept as the slot text, so slotid ALL with port 3 gives
                // CLNT-ALL-3. Any other value must parse as an int, or parseInt throws
                // NumberFormatException, and it is turned into the NE's shelf-slot text for the
                // inherited neid.
                if (!tempStr.equals(SLOTID_VALUE_ALL)) {
                    slotId = Integer.parseInt(tempStr);
                    tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                }
                sbConfig = new StringBuffer();
                sbConfig.append(PREFIX_CLNT).append(tempStr);
                tempStr = PortIdParam.getValue();
                sbConfig.append("-").append(tempStr);
                part.setValue(sbConfig.toString());
            } else {
                // A missing slotid or port leaves the part unset and reports the conversion as
                // failed.
                return false;
            }
        } else {
            return super.convertPartValue(part, rowparams);
        }
        return true;
    }

}
