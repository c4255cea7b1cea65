/*
 * Records the outcome of a request over connection rows as operation-log entries, each naming a
 * source and a sink by slot, board type, port, wave band and wave number. writeLog is the entry
 * point: it loads the language resource into resourceUtil, picks logSuccess, logFail or logOther
 * from the overall error code, and these append TELogInfo objects to the shared logInfoList, which
 * writeLog then passes entry by entry to TELogMgr. For partial success logFail must run after
 * logSuccess, because it drops any success entry whose description matches a failed row.
 * setOperationObject separately adds readable "source" and "sink" params to each row error of
 * outputData, using the same slot-board-port-band-wave pattern.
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

public abstract class TEWDMSingleSiteOXCCreateSuperBean extends TENEExplorerBean
{
    protected List oxcIdList = new ArrayList();

    /**
     * Read once when the class is loaded, so STRING_SOURCE keeps the language that was set at that
     * moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative path of the per-language resource file; with a language value of en and the
     * separator /, it reads ngwdm/res/oxc/oxcres_en.ini. writeLog resolves it for each NE.
     */
    protected static final String STRING_SOURCE = "ngwdm" + File.separator + "res"
            + File.separator + "oxc" + File.separator + "oxcres_" + LANGUAGE + ".ini";

    /**
     * Stays null until writeLog assigns it; logSuccess and logFail read the source and sink labels
     * from it, so they must run after that assignment.
     */
    public TEResourceUtil resourceUtil = null;

    /**
     * Shared buffer of pending TELogInfo entries: logSuccess, logFail and logOther append to it,
     * logFail removes matching entries from it, and writeLog writes every entry present when its
     * switch finishes.
     */
    public List logInfoList = new ArrayList();

    /**
     * Singleton used to turn slot, board type and port ids into names for the log text.
     */
    public TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
            .getInstance();

    /**
     * Returns true for every instance, so operation logging is requested for this bean.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }

    /**
     * For every non-null row error in outputData, builds readable source and sink strings and adds
     * them as the params "source" and "sink". Ids are read as strings and parsed, so a missing
     * param throws NullPointerException and a non-numeric one NumberFormatException; neither is
     * caught here.
     */
    protected void setOperationObject()
    {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        if (null != bussinessParams)
        {
            int rowCount = bussinessParams.getRowParamsCount();
            for (int i = 0; i < rowCount; i++)
            {
                RowParams rowParams = bussinessParams.getRowParams(i);
                if (null != rowParams)
                {
                    int rowErrorsCount = rowParams.getRowErrorsCount();
                    for (int j = 0; j < rowErrorsCount; j++)
                    {
                        RowErrors rowErrors = rowParams.getRowErrors(j);
                        if (null != rowErrors)
                        {
                            // The source slot id gives the board type, and board type plus port id
                            // give the port name.
                            int slotId = Integer.parseInt(rowErrors
                                    .getParam("srcslot").getValue());

                            int bdType = cfgDataMgr.getBoardType(neid, slotId);

                            String bdName = cfgDataMgr.getBoardTypeName(neid,
                                    bdType);

                            int portId = Integer.parseInt(rowErrors.getParam(
                                    "srcport").getValue());

                            String portName = cfgDataMgr.getPortName(neid,
                                    slotId, bdType, portId);

                            int bandId = Integer.parseInt(rowErrors.getParam(
                                    "srcband").getValue());

                            String bandName = TEWaveLengthInfoStaticData
                                    .getWaveBandTypeName(bandId);

                            String waveNo = rowErrors.getParam("srcwave")
                                    .getValue();

                            // 双机框时槽位名称前加子架名称
                            String inSubrackName = TEBoardUtil
                                    .getSubrackNameFromSlot(neid, slotId);
                            String inSlotName = TEBoardUtil
                                    .getSlotIDFromSlot(neid, slotId) + "";
                            // Example: subrack name S1 and slot id 5 give S1-5; an empty subrack
                            // name leaves just 5.
                            if (!"".equals(inSubrackName))
                            {
                                inSlotName = inSubrackName + "-" + inSlotName;
                            }

                            // Source format is slot-board-port-band-wave, without the NE name that
                            // logSuccess and logFail put in front.
                            String source = inSlotName + "-" + bdName + "-"
                                    + portName + "-" + bandName + "-" + waveNo;
                            rowErrors.addParam(new Param("source", source));

                            // The sink side reuses the same variables; band and wave are not read
                            // again, so the sink string carries the source's band name and wave
                            // number.
                            slotId = Integer.parseInt(rowErrors.getParam(
                                    "snkslot").getValue());

                            bdType = cfgDataMgr.getBoardType(neid, slotId);

                            bdName = cfgDataMgr.getBoardTypeName(neid, bdType);

                            portId = Integer.parseInt(rowErrors.getParam(
                                    "snkport").getValue());

                            portName = cfgDataMgr.getPortName(neid, slotId,
                                    bdType, portId);

                            // 双机框时槽位名称前加子架名称
                            String outSubrackName = TEBoardUtil
                                    .getSubrackNameFromSlot(neid, slotId);
                            String outSlotName = TEBoardUtil
                                    .getSlotIDFromSlot(neid, slotId) + "";
                            if (!"".equals(outSubrackName))
                            {
                                outSlotName = outSubrackName + "-" + outSlotName;
                            }

                            String sink = outSlotName + "-" + bdName + "-"
                                    + portName + "-" + bandName + "-" + waveNo;
                            rowErrors.addParam(new Param("sink", sink));
                        }
                    }
                }
            }
        }
    }

    /**
     * The helper methods read the neid, inputData, outputData and subfunc fields rather than these
     * parameters, so the fields must describe the same request as the arguments.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        // Loaded on every call before any branch, because the log helpers take their source and
        // sink labels from it.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // 操作结果
        try
        {
            // 错误码1090646019不写日志
            if (outputData.getErrorMessage().getErrorcode()
                    .equals(String.valueOf(1090646019)))
            {
                return;
            }
            // 根据NE ID得到网元名称作为操作对象
            TENE neObj = cfgDataMgr.getNE(neid);
            // Error codes are compared as strings first; only afterwards is the code parsed for
            // the switch.
            String operateObject = "";
            if (null == neObj)
            {
                // A missing NE record falls back to the numeric id, e.g. neid 12 gives the
                // operation object "12".
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }

            // 操作描述
            String operateName = subfunc.getSubFuncDes(neid);

            // A non-numeric code throws NumberFormatException here; the catch below logs it and no
            // entries are written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());

            switch (errorCode)
            {
                // 成功
                case 0:
                    logSuccess(user, ipAddress, operateObject, operateName,
                            errorCode);
                    break;
                // 部分成功
                case 1:
                    // Partial success: logSuccess first adds an entry for each input row carrying
                    // srcslot, then logFail removes those whose description matches a failed row
                    // and adds a failure entry for each, so only rows that succeeded keep a
                    // success entry.
                    logSuccess(user, ipAddress, operateObject, operateName,
                            errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                // 失败
                case 2:
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                case 1090646019:
                    break;
                // 其它
                default:
                    // Any other code yields one summary entry with no per-row detail.
                    logOther(user, ipAddress, operateObject, operateName,
                            errorCode);
                    break;
            }

            // Writes the entries in the order they were added.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Any exception from parsing, a missing param or logging ends here; entries already
            // added stay in logInfoList without being written.
            TELogFactory.getNormalLogger().error("Create oxc write log fail.",
                    e);
        }
    }

    /**
     * <p>
     * Title: 根据操作返回结果写入成功日志
     * </p>
     * <p>
     * Description:将源端、宿端信息组合成一条日志，写入到内存List中
     * </p>
     * <p>
     * 源端：[网元名称 子架 槽位 单板名称 端口名称 波段 波号]
     * </p>
     * <p>
     * 宿端：[网元名称 子架 槽位 单板名称 端口名称 波段 波号]
     * </p>
     * 
     * @param user
     *            String 用户名
     * @param ipAddress
     *            String IP地址
     * @param operateObject
     *            String 操作对象
     * @param operateName
     *            String 操作名
     * @param errorCode
     *            int 错误码
     */
    protected void logSuccess(String user, String ipAddress,
            String operateObject, String operateName, int errorCode)
    {
        RowParams rowParams = null;
        // Walks the request rows from the inputData field, so every submitted connection gets an
        // entry before logFail sorts out the failed ones.
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++)
        {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            // 预配日志
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);
            // 源端
            rowParams = inputData.getBussinessParams().getRowParams(i);

            // Rows without srcslot get no entry; the other params are then assumed present, so a
            // row with srcslot but no srcport throws.
            if (rowParams.getParam("srcslot") != null)
            {
                int slotId = Integer.parseInt(rowParams.getParam("srcslot")
                        .getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowParams.getParam("srcport")
                        .getValue());
                String portName = cfgDataMgr.getPortName(neid, slotId, bdType,
                        portId);

                int bandId = Integer.parseInt(rowParams.getParam("srcband")
                        .getValue());

                String bandName = TEWaveLengthInfoStaticData
                        .getWaveBandTypeName(bandId);

                String waveNo = rowParams.getParam("srcwave").getValue();
                // 双机框时槽位名称前加子架名称
                String inSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotId);
                String inSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId)
                        + "";
                if (!"".equals(inSubrackName))
                {
                    inSlotName = inSubrackName + "-" + inSlotName;
                }

                // Example: operateName Create, NE name NE1, slot S1-5, board B, port P, band C and
                // wave 3 give "Create," plus the source label and "[NE1-S1-5-B-P-C-3],", with the
                // sink part appended next.
                desc = desc
                        + operateName
                        + ","
                        + resourceUtil.getString("source")
                        + "["
                        + operateObject
                        + "-"
                        + inSlotName
                        + "-"
                        + boardName
                        + "-"
                        + portName
                        + "-"
                        + bandName
                        + "-"
                        + waveNo
                        + "],";
                // 宿端
                slotId = Integer.parseInt(rowParams.getParam("snkslot")
                        .getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowParams.getParam("snkport")
                        .getValue());
                portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                // 双机框时槽位名称前加子架名称
                String outSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotId);
                String outSlotName = TEBoardUtil
                        .getSlotIDFromSlot(neid, slotId) + "";
                if (!"".equals(outSubrackName))
                {
                    outSlotName = outSubrackName + "-" + outSlotName;
                }
                // The sink bracket reuses the source band and wave. logFail rebuilds exactly this
                // text for comparison, so changing one format without the other stops failed rows
                // from replacing success entries.
                desc = desc + resourceUtil.getString("sink") + "[" + operateObject
                        + "-" + outSlotName + "-" + boardName + "-" + portName
                        + "-" + bandName + "-" + waveNo + "]";

                loginfo.setOperateDesc(desc);
                // Result and error code are 0 even for partial success; errorCode only selects the
                // text stored in errInfo.
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * <p>
     * Title: 根据操作返回结果写入失败日志
     * </p>
     * <p>
     * Description:将源端、宿端信息组合成一条日志，写入到内存List中
     * </p>
     * <p>
     * 源端：[网元名称 子架 槽位 单板名称 端口名称 波段 波号]
     * </p>
     * <p>
     * 宿端：[网元名称 子架 槽位 单板名称 端口名称 波段 波号]
     * </p>
     * 
     * @param user
     *            String 用户名
     * @param ipAddress
     *            String IP地址
     * @param operateObject
     *            String 操作对象
     * @param operateName
     *            String 操作名
     */
    protected void logFail(String user, String ipAddress,
            String operateObject, String operateName)
    {
        int i = 0;
        RowParams rowParams = null;
        RowErrors[] rowErrors = null;

        // Reads the outputData field; each row's RowErrors array lists its failed connections, and
        // one failure entry is made per element.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (i = 0; i < len; i++)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            // A null array here would throw NullPointerException, which ends in writeLog's catch.
            rowErrors = rowParams.getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++)
            {
                String desc = "";
                int slotId = Integer.parseInt(rowErrors[j].getParam("srcslot")
                        .getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowErrors[j].getParam("srcport")
                        .getValue());
                String portName = cfgDataMgr.getPortName(neid, slotId, bdType,
                        portId);

                int bandId = Integer.parseInt(rowErrors[j]
                        .getParam("srcband").getValue());

                String bandName = TEWaveLengthInfoStaticData
                        .getWaveBandTypeName(bandId);

                String waveNo = rowErrors[j].getParam("srcwave").getValue();

                // 双机框时槽位名称前加子架名称
                String inSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotId);
                String inSlotName = TEBoardUtil.getSlotIDFromSlot(neid, slotId)
                        + "";
                if (!"".equals(inSubrackName))
                {
                    inSlotName = inSubrackName + "-" + inSlotName;
                }

                // Built exactly as in logSuccess, including reuse of the source band and wave in
                // the sink bracket, so that the text can match a success entry.
                desc = desc
                        + operateName
                        + ","
                        + resourceUtil.getString("source")
                        + "["
                        + operateObject
                        + "-"
                        + inSlotName
                        + "-"
                        + boardName
                        + "-"
                        + portName
                        + "-"
                        + bandName
                        + "-"
                        + waveNo
                        + "],";
                // 宿端
                slotId = Integer.parseInt(rowErrors[j].getParam("snkslot")
                        .getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowErrors[j].getParam("snkport")
                        .getValue());
                portName = cfgDataMgr.getPortName(neid, slotId, bdType, portId);
                // 双机框时槽位名称前加子架名称
                String outSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotId);
                String outSlotName = TEBoardUtil
                        .getSlotIDFromSlot(neid, slotId) + "";
                if (!"".equals(outSubrackName))
                {
                    outSlotName = outSubrackName + "-" + outSlotName;
                }
                desc = desc + resourceUtil.getString("sink") + "[" + operateObject
                        + "-" + outSlotName + "-" + boardName + "-" + portName
                        + "-" + bandName + "-" + waveNo + "]";

                // 如果日志列表里面有日志信息，则需要将该条日志信息替换
                for (int k = logInfoList.size() - 1; k >= 0; k--)
                {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    if (loginfo.getOperateDesc().equalsIgnoreCase(desc))
                    {
                        logInfoList.remove(k);
                    }
                }

                TELogInfo loginfo = new TELogInfo();
                // 预配日志
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo
                        .setUserName(TESysManagerBean.getInstance()
                                .getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                // Result 2 marks failure; the error code and text come from this row's own error
                // message, not the overall code.
                loginfo.setResult(2);
                // A non-numeric row error code throws here, after the matching success entry has
                // already been removed.
                loginfo.setErrCode(Integer.parseInt(rowErrors[j]
                        .getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage()
                        .getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }

    /**
     * <p>
     * Title: 根据操作返回结果写入其它日志
     * </p>
     * 
     * @param user
     *            String 用户名
     * @param ipAddress
     *            String IP地址
     * @param operateObject
     *            String 操作对象
     * @param operateName
     *            String 操作名
     * @param errorCode
     *            int 错误码
     */
    protected void logOther(String user, String ipAddress,
            String operateObject, String operateName, int errorCode)
    {
        // Single entry whose description is just the operation name, since no row detail is used;
        // result 2 with the overall error code and its resource text.
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }
}
