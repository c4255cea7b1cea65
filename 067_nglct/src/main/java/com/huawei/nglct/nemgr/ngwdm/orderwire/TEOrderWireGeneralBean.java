/*
 * Formats the log text for setting general orderwire parameters from rows that each may carry only
 * some of the fields. One pass over all rows picks up the dial delay and conference phone number,
 * the first and second phone numbers by phoneserial, and every enabled port with its slot and
 * board name. Unset phones become the localized NONE text, and the result joins all parts with
 * commas, ending with the port list.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置常规参数日志描述
 */
public class TEOrderWireGeneralBean extends TEOrderWireCommonBean {
    
    /** 表示端口启用 */
    private static final String ENABLE = "1";
    
    /** 表示第一个电话 */
    private static final String PHONE1 = "1";
    
    /** 表示未设置电话 */
    private static final String NONE_PHONE = "-1";

    
    /**
     * 获取网管公务联系的操作描述
     * 
     * @param inputData
     *            输入的数据,设置常规数据的输入数据为端口启用端口的槽位号,端口号,公务板的槽位号
     * @param res
     *            国际化信息的读取
     * @return 返回设置常规数据的日志描述
     * @see com.huawei.nglct.nemgr.ngwdm.orderwire.TEOrderWireCommonBean#getOperationDesc(Datainterface, TEResourceUtil)
     */
    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        // 取常规参数行参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String dailTime = "";
        String confPhone = "";
        String phone1 = "";
        String phone2 = "";
        String portEnable = "";
        String slotID = "";
        String boardName = "";
        Param phoneSerialParam = null;
        List portEnableList = new ArrayList();
        
        for (int i = 0; i < rParams.length; i++) {
            // 取拨号延时
            if (("").equals(dailTime) && null != rParams[i]
                .getParam("dailtime")) {
                dailTime = rParams[i]
                    .getParam("dailtime").getValue();
            }
            // 取会议电话号码
            if (("").equals(confPhone) && null != rParams[i]
                .getParam("confphonenum")) {
                // The conference phone number follows the same first-non-empty rule as the dial
                // delay.
                confPhone = rParams[i]
                    .getParam("confphonenum")
                    .getValue();
            }
            // 根据电话序号区分第一个和第二个电话号码
            phoneSerialParam = rParams[i]
                .getParam("phoneserial");
            if (null != phoneSerialParam) {
                // Serial "1" fills phone1 and any other serial fills phone2; a later row with the
                // same serial overwrites the earlier number, and each such row must also carry
                // phonenumber.
                if (phoneSerialParam.getValue().equals(PHONE1)) {
                    phone1 = rParams[i]
                        .getParam("phonenumber")
                        .getValue();
                } else {
                    phone2 = rParams[i]
                        .getParam("phonenumber")
                        .getValue();
                }
            }
            // 查询端口为工作状态的端口信息
            if (null != rParams[i]
                .getParam("portenable")) {
                portEnable = rParams[i]
                    .getParam("portenable").getValue();
                // A port is listed only when portenable is exactly "1" and the row has a slotid;
                // such a row must also have a numeric slotid and a port param.
                if (portEnable.equals(ENABLE)
                    && null != rParams[i]
                    .getParam("slotid")) {
                    slotID = rParams[i]
                        .getParam("slotid").getValue();
                    // 获取单板的类型
                    int boardType = TEConfigurationDataMgr.getInstance().
                        getBoardType(neid, Integer.parseInt(slotID));
                    // 根据单板类型获取单板名称
                    boardName = TEConfigurationDataMgr.getInstance().
                    	getBoardTypeName(neid, boardType);
                    portEnableList.add(slotID
                        + "-"
                        + boardName
                        + "-"
                        + rParams[i].getParam("port")
                        .getValue());
                }
            }
        }
        
        // Both an absent phone ("") and the "-1" marker print as NONE, e.g. phone1 "-1" and phone2
        // "123" log as NONE and 123.
        if (("").equals(phone1) || (NONE_PHONE).equals(phone1)) {
            phone1 = res.getString("NONE");
        }

        if (("").equals(phone2) || (NONE_PHONE).equals(phone2)) {
            phone2 = res.getString("NONE");
        }

        // dailTime and confPhone stay empty strings when no row supplied them, so their labels are
        // then followed directly by a comma.
        strBuf.append(res.getString("SETGENERALPARAM")).append(dailTime)
            .append(",").append(res.getString("CONFPHONE")).append(confPhone)
            .append(",").append(res.getString("PHONE1")).append(phone1)
            .append(",").append(res.getString("PHONE2")).append(phone2)
            .append(",").append(res.getString("ORDERWIREPHONEPORT"));

        // 把容器中的内容转换成字符串
        if (portEnableList.isEmpty()) {
            strBuf.append(res.getString("NONE"));
        } else {
            String portInfoStr = portEnableList.toString();
            // Strips the brackets of List.toString, leaving the entries separated by ", ".
            strBuf.append(portInfoStr.substring(1, portInfoStr.length() - 1));
        }

        return strBuf.toString();
    }
}
