/*
 * Builds the description of an orderwire advanced setting: the orderwire board's slot ID and board
 * type name, then the localized text for the occupied-bytes choice, looked up through
 * TEConfigurationDataMgr with the inherited neid.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r8c10;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.orderwire.TEOrderWireCommonBean;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TESetadvanceInfoBean extends TEOrderWireCommonBean {

    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        int i;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String officbyte = "";
        for (i = 0; i < rParams.length; i++) {
            // The first non-empty officbyte across all rows is kept; its value is appended to the
            // OCCUPIEDBYTES key, so "2" looks up OCCUPIEDBYTES2.
            if ("".equals(officbyte) && rParams[i].getParam("officbyte") != null) {
                officbyte = rParams[i].getParam("officbyte").getValue();
            }
        }
        // The slot is read only from row 0, which must carry orderwireslotid holding an integer.
        String orderWireSlotID = rParams[0].getParam("orderwireslotid").getValue();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(orderWireSlotID));
        String orderWireBDName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);

        strBuf.append(res.getString("SETADVANCE")).append(orderWireSlotID).append("-").append(orderWireBDName)
                .append(",").append(res.getString("OCCUPIEDBYTES")).append(res.getString("OCCUPIEDBYTES" + officbyte));

        return strBuf.toString();

    }
}
