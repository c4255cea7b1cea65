/*
 * Applies a business package to one or more board slots of an NE and writes one operation log
 * entry per slot. performBussinessProcess reads the package id, the isCreateEXC flag, a
 * comma-separated slot list and the package name from the first input row. For each slot it fills
 * a copy of one set command, clears that slot's dynamic port cache, and queues a TELogInfo in
 * logInfoList. All copies are then sent in one request. writeLog later completes and writes the
 * queued entries, so it depends on the list having been filled first. Log descriptions use a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.ngwdm.businesspackage;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TENgwdmDynPortConfigurationDataCache;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * 设置业务套餐信息<br/>
 *
 */
public class TESetBusniessPackageBean extends TENEExplorerBean {
    // 操作超时时间
    private static final int TIME_OUT = 120;

    /**
     * Filled with one entry per slot by performBussinessProcess and read by writeLog. Each entry's
     * operateObject holds the slot id for a while, so writeLog can match per-slot errors.
     */
    private ArrayList logInfoList = new ArrayList();
    /**
     * Resource strings for log text. The OperationResult local named res inside
     * performBussinessProcess hides this field.
     */
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData, String userID,
            String ipAddress)
    {
        // 构造输出结构
        this.neid = neid;
        this.subfunc = subfunc;
        outputData = new Datainterface();
        ArrayList operationList = new ArrayList();
        // 从工厂里面获取命令
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_BDCAM");
        int packid = 0;
        // 获取套餐ID
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        packid = Integer.parseInt(rowParams[0].getParam("packid").getValue());
        String createExcFlag = rowParams[0].getParam("isCreateEXC").getValue();
        String slotids = rowParams[0].getParam("soltidlist").getValue();
        // The param is spelled soltidlist. For example, "3,5" yields two slots, and each entry
        // must parse as an int later for the cache clear and the log object.
        String[] soltidList = slotids.split(",");
        String packName = rowParams[0].getParam("packname").getValue();
        // 读取资源文件
        StringBuffer filePath = new StringBuffer();
        // The file name ends with the current system language, so log text follows the language in
        // use.
        filePath.append(File.separator).append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("businesspackage")
                .append(File.separator).append("businesspackageres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        String connectionType = res.getString("connection_type");
        // The key is built from the flag, so flag "1" reads connection_type_1. In each description
        // it is appended straight after connection_type with no separator.
        String CreateEXCType = res.getString("connection_type_" + createExcFlag);

        // 记录操作对象
        StringBuffer operDesc = new StringBuffer();
        // 记录日志
        TELogFactory.getNormalLogger().info(
                "start set business package! neid=" + neid + "; slotid=[" + slotids
                        + "]; packid=" + packid);
        // 循环赋值
        Part[] partArr = operation.getInput().getPart();
        for (int j = 0; j < soltidList.length; j++) {
            String slotid = soltidList[j];
            int len = partArr.length;
            // Only parts named slotid, packid and createexc (ignoring case) are set. Other parts
            // keep the values the factory gave them.
            for (int k = 0; k < len; k++) {
                Part part = partArr[k];
                if (part.getName().equalsIgnoreCase("slotid")) {
                    part.setValue(slotid);
                } else if (part.getName().equalsIgnoreCase("packid")) {
                    part.setValue(String.valueOf(packid));
                } else if (part.getName().equalsIgnoreCase("createexc")) {
                    part.setValue(createExcFlag);
                }
            }
            // 获取操作对象名
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            TELogInfo loginfo = new TELogInfo();
            // 操作对象
            String operObj = getOperObjStr(neObj, slotid);
            // 日志描述
            operDesc.setLength(0);
            operDesc.append(operObj).append(": ").append(packName).append(", ")
                    .append(connectionType).append(CreateEXCType);
            // Set to the slot id only so writeLog can match this entry against per-slot row
            // errors. writeLog replaces it with the NE name before writing.
            loginfo.setOperateObject(slotid);
            loginfo.setOperateDesc(operDesc.toString());
            logInfoList.add(loginfo);
            // The clone is queued rather than the template because the next iteration overwrites
            // the template's parts. Queuing the template itself would make every entry the same
            // object, carrying the last slot.
            operationList.add(operation.clone());
            // 清除缓存
            TENgwdmDynPortConfigurationDataCache.getInstance().deleteDynPortCacheDataBySlotID(
                    neid, Integer.parseInt(slotid));
        }

        int retCode = 0;
        // All slot commands go out in one request with the fixed TIME_OUT of 120. A null result
        // leaves retCode at 0.
        OperationResult res = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        if (null != res) {
            retCode = res.retCode;
        }

        // Only a zero return code hands the operations to handleMessage; otherwise the message
        // comes from retCode. Logging follows in both cases.
        if (retCode == 0) {
            // 获取返回参数，更新缓存
            handleMessage(neid, operationList, subfunc);
        } else {
            // 请求设备操作失败
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        }
        writeLog(neid, subfunc, inputData, userID, ipAddress, outputData);
        return outputData;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String UserId, String IPAddress, Datainterface outputDataInterface)
    {
        try {
            // A missing or non-numeric error code throws here. The catch below logs it, and no
            // entries are written.
            int errorCode = Integer.parseInt(outputDataInterface.getErrorMessage()
                    .getErrorcode());
            TELogInfo loginfo = null;
            // 操作用户信息
            int userID = 0;
            // Outside single status the user id string is parsed, falling back to 0 when it does
            // not parse. In single status it stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                    .getSysStauts()) {
                try {
                    userID = Integer.parseInt(UserId);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }

            // Codes other than 1 and 2 apply one outcome to all slots: result 0 for code 0, and
            // result 2 with that code for anything else.
            if (errorCode != 2
                    && errorCode != 1) {
                int size = logInfoList.size();
                for (int i = 0; i < size; i++) {
                    loginfo = (TELogInfo) logInfoList.get(i);

                    loginfo.setCmdID(subfunc.getCode());
                    loginfo.setLocation(IPAddress);
                    loginfo.setUserID(userID);
                    loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                    loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                    loginfo.setOperateObject(operObj);
                    loginfo.setResult(errorCode == 0 ? errorCode
                            : 2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    TELogMgr.writeLog(loginfo);
                }
            }
            // 无数据成功
            else {
                int size = logInfoList.size();
                for (int i = 0; i < size; i++) {
                    loginfo = (TELogInfo) logInfoList.get(i);
                    // Read before operateObject is overwritten below with the NE name.
                    String slotID = loginfo.getOperateObject();
                    errorCode = 0;
                    loginfo.setResult(errorCode);
                    // Codes 1 and 2 are resolved per slot against the row errors of the last
                    // output row. A slot with a matching error gets result 2 and that error's
                    // code; any other slot gets result 0 and code 0. For example, slots 3,5 with a
                    // row error only for slot 5 log 3 as success and 5 as failed.
                    RowParams rowparams = outputDataInterface
                            .getBussinessParams()
                            .getRowParams(
                                    outputDataInterface.getBussinessParams()
                                            .getRowParamsCount() - 1);
                    for (int index = 0; index < rowparams.getRowErrorsCount(); index++) {
                        // 根据槽位号来判断当前日志对应的操作是否失败
                        if (rowparams.getRowErrors(index).getParam("slotid").getValue()
                                .equals(slotID)) {
                            loginfo.setResult(2);
                            errorCode = Integer.parseInt(rowparams.getRowErrors(index)
                                    .getErrorMessage().getErrorcode());
                            break;
                        }
                    }

                    loginfo.setCmdID(subfunc.getCode());
                    loginfo.setLocation(IPAddress);
                    loginfo.setUserID(userID);
                    loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                    loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                    loginfo.setOperateObject(operObj);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    TELogMgr.writeLog(loginfo);

                }
            }
        } catch (Exception e) {
            // 记录日志错误
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

    /** 返回NE名字+子架名+槽位号+单板类型名 */
    public String getOperObjStr(TENE neObj, String slotID) {
        // Example: an NE named "NE1", subrack name "S1", getSlotIDFromSlot value 3 and board type
        // name "X" give "NE1-S1-3-X". An empty subrack name drops that part, giving "NE1-3-X".
        // Without an NE object the numeric neid field is used as the name.
        String operObj = "";
        if (null == neObj) {
            operObj = String.valueOf(neid);
        } else {
            operObj = neObj.getNEName();
        }
        int slotid = Integer.parseInt(slotID);
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!"".equals(subrackname)) {
            operObj += "-" + subrackname;
        }
        operObj += "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return operObj;
    }
}
