/*
 * Builds the log description for the general orderwire settings: dial time, conference number, the
 * three phone numbers and the enabled ports. It gathers these from whichever input rows carry each
 * parameter. Missing or "-1" phone numbers become the NONE text, and an empty port list also shows
 * NONE.
 */
package com.huawei.nglct.nemgr.marine.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEOrderWireGeneralBean extends TEOrderWireCommonBean {
    /** 端口使能. */
    private static final String ENABLE = "1";

    /** 串号.*/
    private static final String PHONE1 = "1";
    private static final String PHONE2 = "2";
    private static final String PHONE3 = "3";
    
    /** 无串号 .*/
    private static final String NONE_PHONE = "-1";

    /**
     * Rows are mixed: each can hold any subset of the parameters. Every lookup is null-checked,
     * except port on an enabled row that has a slot id.
     */
    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        // 字符拼接
        StringBuffer strBuf = new StringBuffer();

        // 获取列表参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // 保持时间
        String dailTime = "";

        // 会议电话
        String confPhone = "";

        // 串号
        String phone1 = "";
        String phone2 = "";
        String phone3 = "";

        // 端口使能标志
        String portEnable = "";

        // ID信息
        String slotID = "";

        String boardName = "";

        // 串号参数
        Param phoneSerialParam = null;

        // 使能的端口
        List portEnableList = new ArrayList();

        // 获取交换板属性的数量
        for (int i = 0; i < rParams.length; i++) {
            // 获取保持时间
            if ("".equals(dailTime) && rParams[i].getParam("dailtime") != null) {
                // The first value found is kept while the field is still empty. A later row can
                // replace it only if the value found was itself "".
                dailTime = rParams[i].getParam("dailtime").getValue();
            }

            // 获取会议电话
            if ("".equals(confPhone) && rParams[i].getParam("confphonenum") != null) {
                confPhone = rParams[i].getParam("confphonenum").getValue();
            }

            // 获取串号1
            phoneSerialParam = rParams[i].getParam("phoneserial");
            // The serial "1", "2" or "3" chooses which phone slot the row's phonenumber fills. A
            // later row with the same serial overwrites an earlier one, and any other serial is
            // ignored.
            if (phoneSerialParam != null) {
                if (phoneSerialParam.getValue().equals(PHONE1) && null != rParams[i].getParam("phonenumber")) {
                    phone1 = rParams[i].getParam("phonenumber").getValue();
                }
                // 获取串号2
                if (phoneSerialParam.getValue().equals(PHONE2) && null!= rParams[i].getParam("phonenumber")) {
                    phone2 = rParams[i].getParam("phonenumber").getValue();
                }
                // 获取串号3
                if (phoneSerialParam.getValue().equals(PHONE3) && null != rParams[i].getParam("phonenumber")) {
                    phone3 = rParams[i].getParam("phonenumber").getValue();
                }
            }

            // 获取对象的端口是否使用
            if (rParams[i].getParam("portenable") != null) {
                portEnable = rParams[i].getParam("portenable").getValue();
                // An enabled port needs a slot id. For example, slot "5", port "1" on board type Y
                // adds "5-Y-1".
                if (portEnable.equals(ENABLE) && rParams[i].getParam("slotid") != null) {
                    slotID = rParams[i].getParam("slotid").getValue();
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
                    boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
                    portEnableList.add(slotID + "-" + boardName + "-" + rParams[i].getParam("port").getValue());
                }
            }

        }
        // Each of the three phones shows NONE when no row supplied it or when it was "-1". Dial
        // time and conference number get no such replacement and print empty if absent.
        if ("".equals(phone1) || NONE_PHONE.equals(phone1)) {
            phone1 = res.getString("NONE");
        }
        if ("".equals(phone2) || NONE_PHONE.equals(phone2)) {
            phone2 = res.getString("NONE");
        }
        if ("".equals(phone3) || NONE_PHONE.equals(phone3)) {
            phone3 = res.getString("NONE");
        }
        // The result is SETGENERALPARAM, dial time, CONFPHONE, the number, PHONE1 to PHONE3 with
        // their numbers, and ORDERWIREPHONEPORT, separated by commas, followed by the port list.
        strBuf.append(res.getString("SETGENERALPARAM")).append(dailTime).append(",")
                .append(res.getString("CONFPHONE")).append(confPhone).append(",").append(res.getString("PHONE1"))
                .append(phone1).append(",").append(res.getString("PHONE2")).append(phone2).append(",")
                .append(res.getString("PHONE3")).append(phone3).append(",")
                .append(res.getString("ORDERWIREPHONEPORT"));

        if (portEnableList.isEmpty()) {
            strBuf.append(res.getString("NONE"));
        } else {
            String portInfoStr = portEnableList.toString();
            // The surrounding brackets from List.toString are dropped, leaving a comma-separated
            // list.
            strBuf.append(portInfoStr.substring(1, portInfoStr.length() - 1));
        }

        return strBuf.toString();
    }
}
