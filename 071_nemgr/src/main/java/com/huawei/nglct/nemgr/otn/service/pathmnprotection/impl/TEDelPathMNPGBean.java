/*
 * Deletes one or more path protection groups on an NE and removes them from the local database.
 * performBussinessProcess converts every input row into a group holding only the NE and group IDs,
 * sends the inherited operation list and maps the reply into outputData. Only on code "0" does it
 * then delete the groups and units from the database and post an after-delete event. It writes the
 * log last.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.io.File;
import java.util.ArrayList;

/**
 * 删除PATH保护组Bean
 */
public class TEDelPathMNPGBean extends TENEExplorerBean {

    /**
     * Groups from the current request, one per input row, used both for the database delete and
     * for the event.
     */
    private ArrayList<TEOTNPathMNPG> pgList = new ArrayList<TEOTNPathMNPG>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // 初始化网元ID
        this.neid = neid;
        this.inputData = inputData;
        this.outputData = new Datainterface();

        this.subfunc = subFunc;

        // 将输入转换为MO
        this.pgList = convertMObyInputdata(inputData);
        // 需要发送的Operation
        this.operationList = getOperation(neid, subFunc, inputData, memeryData);

        // 发送命令
        OperationResult result = sendCommandToDelPG();
        // 解析输出参数
        parseOutputData(result);

        // 保存
        saveDBOperation();

        // 记录日志
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    /**
     * 生成操作描述字符串，用于日志。
     * 
     * @return 操作描述字符串
     */
    public String getDetailStr(RowParams rowparams) {
        // For a row, the result is the group label, the NE name, a dash and the pgid. Without a
        // row it falls back to the SubFunc's description, or logs and returns an empty string when
        // the SubFunc is null too.
        if (null != rowparams) {
            StringBuffer strBufNgwdm = new StringBuffer(28);
            Param[] paramsNgwdm = rowparams.getParam();
            String groupId = "";
            int size = paramsNgwdm.length;
            // Parameter names are compared ignoring case, and the last pgid found wins. If there
            // is no pgid, the group ID part stays empty.
            for (int i = 0; i < size; i++) {
                String name = paramsNgwdm[i].getName();
                String value = paramsNgwdm[i].getValue();
                if (name.equalsIgnoreCase("pgid")) {
                    groupId = value;
                }
            }

            // Uses the inherited neid, not a neid parameter from the row.
            String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
            StringBuffer filePath = new StringBuffer();
            filePath.append("ngwdm").append(File.separator).append(
                    TEPathManager.RESOURCE_PROFILE_PATH).append("portprotection").append(File.separator)
                    .append("portprotectionres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
            strBufNgwdm.append(res.getString("protection_group_name"));
            strBufNgwdm.append(neName);
            strBufNgwdm.append('-');
            strBufNgwdm.append(groupId);
            return strBufNgwdm.toString();
        } else {
            if (null != subfunc) {
                return subfunc.getSubFuncDes(this.neid);
            } else {
                TELogFactory.getNormalLogger().error("subfunc is null,TENEExplorerBean.getDetailStr return empty string.");
            }
        }
        return "";

    }

    /**
     * 将输入转换为MO
     */

    private ArrayList<TEOTNPathMNPG> convertMObyInputdata(Datainterface inputData) {
        // Every row becomes a group. A missing neid or pgid leaves that field at the model's
        // default instead of failing, while a non-numeric value throws NumberFormatException.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int rowLength = rowParams.length;
        ArrayList<TEOTNPathMNPG> protectGroupList = new ArrayList<TEOTNPathMNPG>(rowLength);
        for (int i = 0; i < rowLength; i++) {
            RowParams rowParam = rowParams[i];
            TEOTNPathMNPG protectGroup = new TEOTNPathMNPG();
            if (rowParam.getParam("neid") != null) {
                protectGroup.setDevID(Integer.valueOf(rowParam.getParam("neid").getValue()));
            }
            if (rowParam.getParam("pgid") != null) {
                protectGroup.setIndexPGID(Integer.parseInt(rowParam.getParam("pgid").getValue()));
            }
            protectGroupList.add(protectGroup);
        }
        return protectGroupList;
    }

    private void saveDBOperation() {
        if (outputData.getErrorMessage() != null
                && outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            // One call removes the groups and their units for the whole list. The event is sent
            // only when that call did not fail.
            Result<?> retPG = TEPathMNPGMo.getInstance().delMNPGPUToDB(pgList);
            if (retPG.isFailed()) {
                // 数据库操作失败
                outputData.getErrorMessage().setErrorcode(String.valueOf(retPG.getErrcode()));
            } else {
                doSendDeletePGEvent(pgList, null);
            }

        }
    }

    /**
     * 发送保护组删除后的通知消息
     */
    public void doSendDeletePGEvent(ArrayList<TEOTNPathMNPG> pglist, String taskflag) {
        // The list itself goes under pgObj, and the event is sent synchronously and then
        // asynchronously.
        MapEvent afterDeleteEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT");
        afterDeleteEvent.setObject("pgObj", pglist);
        if (taskflag != null) {
            afterDeleteEvent.setObject("taskFlag", taskflag);
        }
        TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterDeleteEvent);
        TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterDeleteEvent);
    }

    private void parseOutputData(OperationResult result) {
        // A nonzero return code turns directly into the error message; otherwise handleMessage
        // reads the replies.
        if (result.retCode == 0) {
            handleMessage(neid, this.operationList, subfunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }

    }

    /**
     * 发送命令，进行删除
     */
    private OperationResult sendCommandToDelPG() {
        // 命令
        subfunc.setTransSupport(false);
        // No per-unit commands are appended here. The list from getOperation goes through
        // addTRANSOper with transaction support off and is sent in one call.
        TEDataConverter.addTRANSOper(neid, subfunc, null, operationList);

        // 发送给命令
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(this.neid, operationList, TIME_OUT, this.subfunc);
        return result;
    }

}
