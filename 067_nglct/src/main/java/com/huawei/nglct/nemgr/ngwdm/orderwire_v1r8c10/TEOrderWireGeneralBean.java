/*
 * Builds a readable description of an orderwire general-parameter setting from the request rows:
 * dial time, conference phone number, the number for phone serial 1, and the enabled phone ports.
 * It scans every row once. Dial time and conference number come from the first row that has a
 * non-empty value. Each enabled port is resolved to a board type name through
 * TEConfigurationDataMgr, using the neid field inherited from the parent bean, and listed as
 * slot-board-port after the localized labels.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r8c10;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.orderwire.TEOrderWireCommonBean;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEOrderWireGeneralBean extends TEOrderWireCommonBean {

    /**
     * Value of portenable that marks a port as enabled; a row with any other value stays out of
     * the port list.
     */
    private static final String ENABLE = "1";

    private static final String PHONE1 = "1";

    /**
     * Phone-1 number meaning no phone; it is shown as the localized NONE text, as is an empty
     * number.
     */
    private static final String NONE_PHONE = "-1";

    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        int i;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        String dailTime = "";
        String confPhone = "";
        String phone1 = "";
        String portEnable = "";
        String slotID = "";
        String boardName = "";

        Param phoneSerialParam = null;

        List portEnableList = new ArrayList();

        for (i = 0; i < rParams.length; i++) {
            // Checking for an empty value first means the first non-empty dailtime wins and later
            // rows are ignored; confphonenum below works the same way.
            if ("".equals(dailTime) && rParams[i].getParam("dailtime") != null) {
                dailTime = rParams[i].getParam("dailtime").getValue();
            }
            if ("".equals(confPhone) && rParams[i].getParam("confphonenum") != null) {
                confPhone = rParams[i].getParam("confphonenum").getValue();
            }
            phoneSerialParam = rParams[i].getParam("phoneserial");
            // Unlike dial time, each later row with phoneserial 1 overwrites the number, so the
            // last match wins; such a row must also carry phonenumber.
            if (phoneSerialParam != null && phoneSerialParam.getValue().equals(PHONE1)) {
                phone1 = rParams[i].getParam("phonenumber").getValue();
            }
            if (rParams[i].getParam("portenable") != null) {
                portEnable = rParams[i].getParam("portenable").getValue();
                if (portEnable.equals(ENABLE) && rParams[i].getParam("slotid") != null) {
                    slotID = rParams[i].getParam("slotid").getValue();
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
                    boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
                    // Entry example: slot "5", board name "BD" and port "2" give "5-BD-2"; slotid
                    // must hold an integer and the row must carry port.
                    portEnableList.add(slotID + "-" + boardName + "-" + rParams[i].getParam("port").getValue());
                }
            }
        }
        if ("".equals(phone1) || NONE_PHONE.equals(phone1)) {
            phone1 = res.getString("NONE");
        }

        strBuf.append(res.getString("SETGENERALPARAM")).append(dailTime).append(",").append(res.getString("CONFPHONE"))
                .append(confPhone).append(",").append(res.getString("PHONE1")).append(phone1).append(",")
                .append(res.getString("ORDERWIREPHONEPORT"));

        if (portEnableList.isEmpty()) {
            strBuf.append(res.getString("NONE"));
        } else {
            // List.toString gives "[a, b]", so dropping the first and last character leaves "a,
            // b".
            String portInfoStr = portEnableList.toString();
            strBuf.append(portInfoStr.substring(1, portInfoStr.length() - 1));
        }
        return strBuf.toString();
    }
}
