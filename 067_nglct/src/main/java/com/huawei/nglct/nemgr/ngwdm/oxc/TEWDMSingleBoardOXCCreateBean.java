/*
 * Handles an OXC creation request on one board of a network element. It runs the inherited
 * processing, adds readable source and sink descriptions to each row error in the result, and then
 * runs TENEListUtils.sendVerify for the element. writeLog then turns the result code into
 * operation-log entries: logSuccess adds one success entry per input row, logFail adds one failure
 * entry per row error and drops any success entry with the same description, and logOther adds a
 * single entry for other codes. Entries gather in logInfoList and are written together at the end
 * of writeLog. logFail can find matching success entries only because both methods build
 * descriptions in the same slot, board, port, band and wavelength order.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEWDMSingleBoardOXCCreateBean extends TENEExplorerBean {
    /**
     * 所选语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 国际化资源文件路径
     */
    private static final String STRING_SOURCE = "ngwdm" + File.separator + "res" + File.separator + "oxc"
        + File.separator + "oxcres_" + LANGUAGE + ".ini";

    /**
     * 国际化资源文件
     */
    private TEResourceUtil resource = null;

    /**
     * 日志信息集合
     */
    private List<TELogInfo> logInfoList = new ArrayList<TELogInfo>();

    /**
     * 配置数据管理者
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // setOperationObject reads outputData, so it runs only after the inherited processing has
        // returned. It sits outside the try, so a parse failure there propagates to the caller.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        setOperationObject();
        // A failing send check is only logged here, and outputData is still returned.
        try {
            // 下发数据校验
            TENEListUtils.sendVerify(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEWDMSingleBoardOXCCreateBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * 将源端和宿端的描述作为参数添加到错误信息中
     */
    private void setOperationObject() {
        // 参数信息
        BussinessParams bussiness = outputData.getBussinessParams();
        // Without business params there are no row errors to annotate.
        if (null == bussiness) {
            return;
        }
        // 行信息/配线信息
        int rowCount = bussiness.getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            RowParams rowParams = bussiness.getRowParams(i);
            if (null == rowParams) {
                continue;
            }
            // 错误信息
            int rowErrorsCount = rowParams.getRowErrorsCount();
            // Each row error must carry srcslot, srcport, srcband, srcwave, snkslot and snkport. A
            // missing param or a non-numeric slot, port or band throws out of this method.
            for (int j = 0; j < rowErrorsCount; j++) {
                RowErrors rowErrs = rowParams.getRowErrors(j);
                if (null == rowErrs) {
                    continue;
                }
                // 源端
                int slotId = Integer.parseInt(rowErrs.getParam("srcslot").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowErrs.getParam("srcport").getValue());
                String portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                int bandId = Integer.parseInt(rowErrs.getParam("srcband").getValue());
                String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandId);
                // 波长号统一取值，不取范围
                String waveNo = rowErrs.getParam("srcwave").getValue();

                // Example: subrack name "S1", slot id 3, board name BD, port name IN, band name C
                // and wave "7" give "S1-3-BD-IN-C-7". An empty subrack name gives "3-BD-IN-C-7".
                String source = "";
                // 框号
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                // The subrack prefix and its dash are added only when a subrack name is returned.
                if (!"".equals(subrackName)) {
                    source += subrackName + "-";
                }
                source += TEBoardUtil.getSlotIDFromSlot(neid, slotId);
                source += "-" + bdName + "-" + portName + "-" + bandName + "-" + waveNo;
                rowErrs.addParam(new Param("source", source));

                // 宿端
                slotId = Integer.parseInt(rowErrs.getParam("snkslot").getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                bdName = cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowErrs.getParam("snkport").getValue());
                portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                // The sink text reuses bandName and waveNo from the src fields, because the row
                // error is read for band and wavelength only on the source side.
                String sink = "";
                // 框号
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                if (!"".equals(subrackName)) {
                    sink += subrackName + "-";
                }
                sink += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + bdName + "-" + portName + "-" + bandName
                    + "-" + waveNo;
                // The added "source" and "sink" params sit beside the original fields of the same
                // row error.
                rowErrs.addParam(new Param("sink", sink));
            }
        }
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // The resource is loaded on every call because logSuccess and logFail take the source and
        // sink labels from it.
        resource = TEGetFilePath.getResource(neid, STRING_SOURCE);
        try {
            // 记录操作日志
            if (outputData.getErrorMessage().getErrorcode()
                .equals(String.valueOf(1090646019))) {
                return;
            }
            TENE neObj = cfgDataMgr.getNE(neid);
            String operObject = "";
            // When the element is not found, its numeric id stands in as the operation object.
            if (null == neObj) {
                operObject = String.valueOf(neid);
            } else {
                operObject = neObj.getNEName();
            }
            String operateName = subfunc.getSubFuncDes(neid);
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // Code 0 gives one success entry per input row. Code 1 first adds those success
            // entries and then lets logFail replace the failed rows with failure entries, so this
            // order is required. Code 2 gives failure entries only. Any other code gives a single
            // logOther entry.
            switch (errorCode) {
                case 0:
                    logSuccess(user, ipAddress, operObject, operateName, errorCode);
                    break;
                case 1:
                    logSuccess(user, ipAddress, operObject, operateName, errorCode);
                    logFail(user, ipAddress, operObject, operateName);
                    break;
                case 2:
                    logFail(user, ipAddress, operObject, operateName);
                    break;
                case 1090646019:
                    break;
                default:
                    logOther(user, ipAddress, operObject, operateName, errorCode);
                    break;
            }
            // Every entry gathered in logInfoList is written, in the order it was added.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog(logInfoList.get(i));
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 操作信息返回成功，构建日志
     * 
     * @param user 用户
     * @param ipAddress IP地址
     * @param operateObject 操作对象
     * @param operateName 操作名
     * @param errorCode 错误码
     */
    private void logSuccess(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        RowParams rowParams = null;
        // This method builds one entry per row of inputData, not outputData. Every input row must
        // carry the same src and snk params as a row error.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            String desc = "";
            TELogInfo loginf = new TELogInfo();
            loginf.setCmdID(subfunc.getCode()); // 特殊处理的Code码
            loginf.setLocation(ipAddress); // IP地址
            loginf.setUserName(TESysManagerBean.getInstance().getSysUser()); // nm服务器产生的用户名
            loginf.setOperateObject(operateObject); // 沿用网元命令的操作对象
            loginf.setOperateName(operateName); // 操作名
            rowParams = inputData.getBussinessParams().getRowParams(i);
            // 源端
            int slot = Integer.parseInt(rowParams.getParam("srcslot").getValue());
            int bdType = cfgDataMgr.getBoardType(neid, slot);
            String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
            int portId = Integer.parseInt(rowParams.getParam("srcport").getValue());
            String portName = cfgDataMgr.getPortName(neid, slot, bdType, portId);
            int bandId = Integer.parseInt(rowParams.getParam("srcband").getValue());
            String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandId);
            // 波长号统一取值，不取范围
            String waveNo = rowParams.getParam("srcwave").getValue();
            // The description has the form "<operateName>,<source
            // label>[<operateObject>-<subrack>-<slot>-<board>-<port>-<band>-<wave>],<sink
            // label>[...]". The subrack part is left out when its name is empty.
            desc += operateName + "," + resource.getString("source") + "["
                + operateObject + "-";
            // 框号
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
            if (!"".equals(subrackName)) {
                desc += subrackName + "-";
            }
            desc += TEBoardUtil.getSlotIDFromSlot(neid, slot) + "-" + boardName + "-" + portName + "-" + bandName + "-"
                + waveNo + "]" + ",";

            // 宿端
            slot = Integer.parseInt(rowParams.getParam("snkslot").getValue());
            bdType = cfgDataMgr.getBoardType(neid, slot);
            boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
            portId = Integer.parseInt(rowParams.getParam("snkport").getValue());
            portName = cfgDataMgr.getPortName(neid, slot, bdType, portId);
            // The sink bracket repeats the source band name and wavelength.
            desc += resource.getString("sink") + "[" + operateObject + "-";
            // 框号
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slot);
            if (!"".equals(subrackName)) {
                desc += subrackName + "-";
            }
            desc += TEBoardUtil.getSlotIDFromSlot(neid, slot) + "-" + boardName + "-" + portName + "-" + bandName + "-"
                + waveNo + "]";
            loginf.setOperateDesc(desc);
            // The result and error code are 0 for each row. The error info comes from the overall
            // code, so under code 1 it reflects that code.
            loginf.setResult(0);
            loginf.setErrCode(0);
            loginf.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginf);
        }
    }

    /**
     * 操作失败，构建失败日志并替换对应的成功日志
     * 
     * @param user 用户
     * @param ipAddress IP地址
     * @param operateObject 操作对象
     * @param operateName 操作名
     */
    private void logFail(String user, String ipAddress, String operateObject, String operateName) {
        // row信息
        int len = outputData.getBussinessParams().getRowParamsCount();
        // 设置row信息
        for (int i = 0; i < len; i++) {
            // error信息
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            // 设置error信息
            int size = rowErrors.length;
            // Each row error yields one failure entry. A row with no errors contributes nothing.
            for (int j = 0; j < size; j++) {
                String descStr = "";
                // 源端
                int slotId = Integer.parseInt(rowErrors[j].getParam("srcslot").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowErrors[j].getParam("srcport").getValue());
                String portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                int bandId = Integer.parseInt(rowErrors[j].getParam("srcband").getValue());
                String bandName = TEWaveLengthInfoStaticData.getWaveBandTypeName(bandId);
                // 波长号统一取值，不取范围
                String waveNo = rowErrors[j].getParam("srcwave").getValue();
                // This string must match logSuccess's description character for character
                // (ignoring case); otherwise the success entry for the failed row stays in the
                // list.
                descStr += operateName + ","
                    + resource.getString("source") + "[" + operateObject + "-";
                // 框号
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                if (!"".equals(subrackName)) {
                    descStr += subrackName + "-";
                }
                descStr += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + boardName + "-" + portName + "-"
                    + bandName + "-" + waveNo + "]" + ",";
                // 宿端
                slotId = Integer.parseInt(rowErrors[j].getParam("snkslot").getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowErrors[j].getParam("snkport").getValue());
                portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                descStr += resource.getString("sink") + "[" + operateObject
                    + "-";

                // 框号
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                if (!"".equals(subrackName)) {
                    descStr += subrackName + "-";
                }
                descStr += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + boardName + "-" + portName + "-"
                    + bandName + "-" + waveNo + "]";
                // 把成功日志替换成失败日志
                for (int k = logInfoList.size() - 1; k >= 0; k--) {
                    // The backward walk keeps lower indexes valid after remove(k). Every matching
                    // success entry is dropped, not only the first.
                    TELogInfo loginfo = logInfoList.get(k);
                    if (loginfo.getOperateDesc().equalsIgnoreCase(descStr)) {
                        logInfoList.remove(k);
                    }
                }
                // 构造失败日志
                TELogInfo log = new TELogInfo();
                log.setCmdID(subfunc.getCode()); // 特殊处理的Code码
                log.setLocation(ipAddress); // IP地址
                log.setUserName(TESysManagerBean.getInstance().getSysUser()); // nm服务器产生的用户名
                log.setOperateObject(operateObject); // 沿用网元命令的操作对象
                log.setOperateName(operateName); // 操作名
                log.setOperateDesc(descStr); // 操作描述
                // Result 2 with the row error's own code and info. A non-numeric code throws, and
                // writeLog catches it.
                log.setResult(2);
                log.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                log.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(log);
            }
        }
    }

    /**
     * 其他未知情况的失败报错
     * 
     * @param user 用户
     * @param ipAddress IP地址
     * @param operateObject 操作对象
     * @param operateName 操作名
     * @param errorCode 错误码
     */
    private void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        // A single entry without row detail, so the description is just the operation name.
        TELogInfo loginf = new TELogInfo();
        loginf.setCmdID(subfunc.getCode()); // 特殊处理的Code码
        loginf.setLocation(ipAddress); // IP地址
        loginf.setUserName(TESysManagerBean.getInstance().getSysUser()); // nm服务器产生的用户名
        loginf.setOperateObject(operateObject); // 沿用网元命令的操作对象
        loginf.setOperateName(operateName); // 操作名
        loginf.setOperateDesc(operateName); // 操作描述
        loginf.setResult(2);
        loginf.setErrCode(errorCode);
        loginf.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginf);
    }
}
