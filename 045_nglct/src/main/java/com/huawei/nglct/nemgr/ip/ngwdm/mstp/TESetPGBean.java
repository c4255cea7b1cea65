/*
 * Builds and writes operation log entries for an MSTP port group setting, one entry per input row.
 * writeLog decides each row's result from the error code in the output data. When that code is 1
 * or 2, it compares the row against the last output row using the inherited getOperResult. It then
 * stamps all entries with the same user, address, command and target name before passing them to
 * TELogMgr. getDetailStr supplies each entry's text, turning row parameters into localized labels
 * from a language-specific MSTP resource file plus board and port names from configuration data.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * MSTP端口组设置
 */
public class TESetPGBean extends TENEExplorerBean {
    /**
     * Read once when the class loads, so the language in MSTP_RES is fixed from then on.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private TEResourceUtil resourceUtil = null;
    /**
     * Path res/config/ethprotocolconfig/MSTP_<language>.ini built with the platform separator and
     * resolved per element in getDetailStr.
     */
    private static final String MSTP_RES = ("res" + File.separator + "config" + File.separator + "ethprotocolconfig"
            + File.separator + "MSTP_" + TESetPGBean.LANGUAGE + ".ini");
    /**
     * Sub-slot value meaning the port sits directly on the board rather than on a sub-board.
     */
    private static final String INVALID_SLOTID = "255";

    /**
     * 写日志
     * 
     * @param neid
     *            neId
     * @param subfunc
     *            subfunc
     * @param inputData
     *            inputData
     * @param user
     *            user
     * @param ipAddress
     *            ipAddress
     * @param outputData
     *            outputData
     **/
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        TELogInfo setpgLog = null;
        // Throws NumberFormatException if the output error code is not numeric. This one code
        // drives the result of every row.
        int eCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        TELogInfo tmpLoginfo = null;

        // 日志对象列表
        ArrayList loginfoList = new ArrayList();

        // 获取用户id
        int userID = 0;
        // The user ID stays 0 in single-user status. Otherwise a non-numeric user string also
        // gives 0.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
        }

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String strOperObj = "";
        // Falls back to the numeric ID when the element is not in the list.
        if (null == neObj) {
            strOperObj = String.valueOf(neid);
        } else {
            strOperObj = neObj.getNEName();
        }

        // 获取row信息
        RowParams errorRowParams = null;
        RowParams rowparams = null;

        int tmpErrorCode = 0;
        int len = inputData.getBussinessParams().getRowParamsCount();
        // Row 0 is skipped, so input with a single row writes no log entry.
        for (int i = 1; i < len; i++) {
            setpgLog = new TELogInfo();

            // 获取当前Row信息
            rowparams = inputData.getBussinessParams().getRowParams(i);

            setpgLog.setOperateDesc(this.getDetailStr(rowparams));

            // A code other than 0, 1 or 2 marks every row as failed with that code, while 0 marks
            // every row as succeeded.
            if ((((eCode != 0) && (eCode != 2))) && (eCode != 1)) {
                setpgLog.setResult(2);
                setpgLog.setErrCode(eCode);
                setpgLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(eCode));
            } else {
                if (eCode == 0) {
                    setpgLog.setResult(0);
                    setpgLog.setErrCode(eCode);
                    setpgLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(eCode));
                } else {
                    // 根据输出数据的最后一行判断该行的操作结果
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = (outputData.getBussinessParams().getRowParams(
                            (outputRowCount - 1)));

                    tmpErrorCode = getOperResult(rowparams, errorRowParams);

                    if (tmpErrorCode != 0) {
                        setpgLog.setResult(2);
                    } else {
                        setpgLog.setResult(0);
                    }
                    setpgLog.setErrCode(tmpErrorCode);
                    setpgLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
                }
            }
            loginfoList.add(setpgLog);
        }

        int size = loginfoList.size();
        // Common fields are filled in a second pass, so every entry gets identical values just
        // before it is written.
        for (int i = 0; i < size; i++) {
            tmpLoginfo = (TELogInfo) loginfoList.get(i);

            tmpLoginfo.setCmdID(subfunc.getCode());
            tmpLoginfo.setLocation(ipAddress);
            tmpLoginfo.setUserID(userID);
            tmpLoginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            tmpLoginfo.setOperateName(subfunc.getSubFuncDes(neid));
            tmpLoginfo.setOperateObject(strOperObj);
            // 上报日志
            TELogMgr.writeLog((TELogInfo) loginfoList.get(i));

        }
    }

    /**
     * 获得操作描述
     * 
     * @param rowparams
     *            行参数
     * @return 字符串
     **/
    @Override
    public String getDetailStr(RowParams rowparams) {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // Reloaded on every call for the current neid, overwriting the field.
        this.resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer sb = new StringBuffer();
        String name, tempStr, value;
        Param param = null;
        int len = rowparams.getParamCount();
        // Index 0 is skipped, and parameters matching none of the names below add nothing to the
        // text.
        for (int i = 1; i < len; i++) {
            param = rowparams.getParam(i);
            value = param.getValue();

            name = param.getName();
            tempStr = "";
            if ("portGroupID".equals(name)) {
                sb.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
            } else if ("protocolType".equals(name)) {
                // Enumerated values are looked up under name plus value, so protocolType with
                // value 1 uses the key protocolType1.
                tempStr = ("protocolType" + value);
                sb.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(tempStr)).append(" ");
            } else if ("protocolEnable".equals(name)) {
                tempStr = ("protocolEnable" + value);
                sb.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(tempStr)).append(" ");
            } else if ("slotid".equals(name)) {
                // This branch also reads subSlotid and port from the same row and needs a board
                // configured in that slot.
                String slotid = rowparams.getParam("slotid").getValue();
                int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid))
                        .getBoardType();

                String subBaordid = rowparams.getParam("subSlotid").getValue();
                int port = Integer.parseInt(rowparams.getParam("port").getValue());

                // Without a sub-board the text is "<board>-<port> ". With one it is
                // "<board>-<subSlot>-<subBoardName>-<port> ", and the port name then comes from
                // the sub-board type instead of the board type.
                if (INVALID_SLOTID.equals(subBaordid)) {
                    String portName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid),
                            boardType, port);
                    sb.append(TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(slotid))).append(
                            "-").append(portName).append(" ");
                } else {
                    int subBoardType = configurDataMgr.getSubboardType(neid,
                            Integer.parseInt(slotid), Integer.parseInt(subBaordid));
                    String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);

                    String portName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid),
                            subBoardType, port);
                    sb.append(TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(slotid))).append(
                            "-").append(subBaordid).append("-").append(subBoardName).append("-")
                            .append(portName).append(" ");
                }
            } else if ("portProtocolEnable".equals(name)) {
                tempStr = ("portProtocolEnable" + value);
                sb.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(tempStr)).append(" ");
            }
        }
        return sb.toString();
    }
}
