/*
 * Deletes port mirrors through the inherited TEDeletePortMirror processing and shapes the entries
 * kept in logInfoList. performBussinessProcess loads the language-specific label file for the NE
 * before delegating, because both log hooks read those labels. logSuccess records one success
 * entry, described by the mirror and observation ports in the first input row. logFail adds one
 * failure entry per row error, first removing any earlier entry with the same description, so a
 * failed mirror is not also logged as a success.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.portmirror.TEDeletePortMirror;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteMirror extends TEDeletePortMirror {
    /**
     * Resource file path; the language is fixed when the object is built.
     */
    protected String resFile = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
            + "portmirror_ptn" + File.separator + "portmirrorres" + "_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
     * Null until performBussinessProcess runs.
     */
    protected TEResourceUtil res;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Reloaded on every call and before delegating, so logSuccess and logFail read labels for
        // the NE being processed.
        res = TEGetFilePath.getResource(neID, resFile);

        return super.performBussinessProcess(neID, subFunc, inputData, memeryData, user, ipAddress);
    }

    protected void logSuccess(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        int userID = 0;
        // Outside single-user status the user string is taken as a numeric id; any parse failure
        // leaves 0.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
        }
        RowParams rowParas = null;
        TELogInfo logInf = new TELogInfo();
        logInf.setCmdID(subfunc.getCode());
        logInf.setLocation(ipAddress);
        logInf.setUserName(TESysManagerBean.getInstance().getSysUser());
        logInf.setUserID(userID);
        logInf.setOperateObject(operateObject);
        logInf.setOperateName(operateName);
        // The description is built from the first input row only.
        rowParas = inputData.getBussinessParams().getRowParams(0);
        String mirrorport = rowParas.getParam("mirrorport").getValue();
        String obsmirrorport = rowParas.getParam("obsmirrorport").getValue();
        StringBuilder operDesc = new StringBuilder();
        // With mirrorport 3 and obsmirrorport 5 this yields "<mirrorport label>:3, <obsmirrorport
        // label>5", with no colon after the second label; logFail builds the same text so its
        // match works.
        operDesc.append(res.getString("mirrorport")).append(":").append(mirrorport).append(", ")
                .append(res.getString("obsmirrorport"))
                .append(obsmirrorport);
        logInf.setOperateDesc(operDesc.toString());
        logInf.setResult(0);
        logInf.setErrCode(0);
        // Result and code are fixed at 0; the errorCode argument only selects the error text.
        logInf.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(logInf);
    }

    protected void logFail(String user, String ipAddress, String operateObject, String operateName) {
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowErrors[] rowErros = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErros.length;
            for (int j = 0; j < size; j++) {
                // The port values come from the row error's own parameters, not from the input
                // row.
                String mirrorport = rowErros[j].getParam("mirrorport").getValue();
                String obsmirrorport = rowErros[j].getParam("obsmirrorport").getValue();
                StringBuilder operDescBuffer = new StringBuilder();
                // This must match the text built in logSuccess for the removal below to work, so
                // the separator here is ", " as in logSuccess.
                operDescBuffer.append(res.getString("mirrorport")).append(":").append(mirrorport).append(", ")
                        .append(res.getString("obsmirrorport"))
                        .append(obsmirrorport);
                // drop earlier entries for the same mirror so only the failure is logged
                for (int k = logInfoList.size() - 1; k >= 0; k--) {
                    // Walking from the end means remove(k) shifts only entries that have already
                    // been checked.
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    // The match ignores case, and every earlier entry with the same description is
                    // removed, whether success or failure.
                    if (loginfo.getOperateDesc().equalsIgnoreCase(operDescBuffer.toString())) {
                        logInfoList.remove(k);
                    }
                }
                TELogInfo logInf = new TELogInfo();
                logInf.setCmdID(subfunc.getCode());
                logInf.setLocation(ipAddress);
                logInf.setUserName(TESysManagerBean.getInstance().getSysUser());
                logInf.setOperateObject(operateObject);
                logInf.setOperateName(operateName);
                logInf.setOperateDesc(operDescBuffer.toString());
                logInf.setResult(2);
                // A non-numeric error code throws NumberFormatException here.
                logInf.setErrCode(Integer.parseInt(rowErros[j].getErrorMessage().getErrorcode()));
                logInf.setErrInfo(rowErros[j].getErrorMessage().getErrorinfo());
                logInfoList.add(logInf);
            }
        }

    }

}
