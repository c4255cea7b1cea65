/*
 * Builds the log description for the general order-wire settings. A single pass over the input
 * rows collects the dial time and the conference-phone number, two phone numbers keyed by their
 * serial, and the enabled ports. Rows may lack any of these params, and each lookup is
 * null-checked. The values are then joined with resource labels, and missing phones or ports are
 * shown as the NONE text.
 */
package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 得到基本配置操作的描述信息
 */
public class TEOrderWireGeneralBean extends TEOrderWireCommonBean
{

    /**
     * The portenable value that marks a port as enabled.
     */
    private static final String ENABLE = "1";

    /**
     * The phoneserial value that selects the first phone; any other serial fills the second phone.
     */
    private static final String PHONE1 = "1";

    /**
     * Phone number value treated like an empty one and shown as NONE.
     */
    private static final String NONE_PHONE = "-1";

    public String getOperationDesc(Datainterface inputData, TEResourceUtil res)
    {
        StringBuffer strBuf = new StringBuffer();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String dailTime = "";
        String confPhone = "";
        String phone1 = "";
        String phone2 = "";
        String portEnable = "";
        String slotID = "";
        String boardName = "";
        int boardType;
        Param phoneSerialParam = null;
        List portEnableList = new ArrayList();
        /* 遍历所有组 */
        for (int i = 0; i < rParams.length; i++)
        {
            // 找到dailtime，只取一次
            if ("".equals(dailTime) && rParams[i].getParam("dailtime") != null)
            {
                // Only the first row holding dailtime sets it; because the check is for an empty
                // string, a row whose value is "" lets a later row fill it.
                dailTime = rParams[i].getParam("dailtime").getValue();
            }
            // 找到confphonenum，只取一次
            if ("".equals(confPhone)
                    && rParams[i].getParam("confphonenum") != null)
            {
                // confphonenum is taken once in the same way as dailtime.
                confPhone = rParams[i].getParam("confphonenum").getValue();
            }
            // 找到对应的两个Phone
            phoneSerialParam = rParams[i].getParam("phoneserial");
            if (null != phoneSerialParam)
            {
                // Serial "1" fills phone1 and any other serial fills phone2; a later row with the
                // same serial overwrites the earlier number.
                if (phoneSerialParam.getValue().equals(PHONE1))
                {
                    phone1 = rParams[i].getParam("phonenumber").getValue();
                }
                else
                {
                    phone2 = rParams[i].getParam("phonenumber").getValue();
                }
            }
            // 找到启用的开启的端口
            if (rParams[i].getParam("portenable") != null)
            {
                portEnable = rParams[i].getParam("portenable").getValue();                
                // A port is listed only when portenable is "1" and the row also has a slotid; the
                // port param is then assumed present.
                if (portEnable.equals(ENABLE)
                        && rParams[i].getParam("slotid") != null)
                {
                    slotID = (rParams[i]).getParam("slotid").getValue();
                    boardType = TEConfigurationDataMgr.getInstance()
                            .getBoardType(neid, Integer.parseInt(slotID));
                    boardName = TEConfigurationDataMgr.getInstance()
                            .getBoardTypeName(neid, boardType);

                    portEnableList.add(slotID
                            + "-" + boardName + "-"
                            + (rParams[i]).getParam("port").getValue());
                }
            }
        }

        // An absent or "-1" phone number is printed as the NONE text, e.g. phone2 "-1" appears as
        // the NONE label.
        if ("".equals(phone1) || NONE_PHONE.equals(phone1))
            phone1 = res.getString("NONE");
        if ("".equals(phone2) || NONE_PHONE.equals(phone2))
            phone2 = res.getString("NONE");
        
        // 合并得到的描述信息
        strBuf.append(res.getString("SETGENERALPARAM")).append(dailTime)
                .append(",").append(res.getString("CONFPHONE")).append(
                        confPhone).append(",").append(res.getString("PHONE1"))
                .append(phone1).append(",").append(res.getString("PHONE2"))
                .append(phone2).append(",").append(
                        res.getString("ORDERWIREPHONEPORT"));
        // With no enabled port the port part reads NONE.
        if (portEnableList.isEmpty())
            strBuf.append(res.getString("NONE"));
        else
        {
            // Strips the brackets from List.toString, e.g. "[3-X-1]" becomes "3-X-1".
            String portInfoStr = portEnableList.toString();
            strBuf.append(portInfoStr.substring(1, portInfoStr.length() - 1));
        }
        return strBuf.toString();
    }
}
