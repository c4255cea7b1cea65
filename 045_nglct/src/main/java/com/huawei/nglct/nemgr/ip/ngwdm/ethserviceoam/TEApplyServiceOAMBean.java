/*
 * Applies ETH-OAM parameters through the superclass and, in integrated status, also stores the
 * applied MP parameters via TEEthServiceOAMDBHandler. writeLog produces one log record per MPID.
 * getOperationInfo groups the input rows by mpid and builds a localized description from the node,
 * the formatted MPID and any modified intervals. Each record's result comes either from the
 * overall error code or from a row error tagged with the same mpid. All records are built before
 * any is written, and any exception is logged and swallowed.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMDBHandler;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <b>功能描述：应用ETH-OAM参数 </b><br>
 */
public class TEApplyServiceOAMBean extends TENEExplorerBean {
    /**
     * 语言
     */
    public static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /**
     * E2E OAM资源文件路径
     */
    public static final String SERVICE_OAM_RES = "ip" + File.separator + "ngwdm"
        + File.separator + "res" + File.separator + "serviceoam"
                    + File.separator + "serviceoamres_" + LANGUAGE + ".ini";

    /**
     * 资源文件管理对象
     */
    protected TEResourceUtil res = null;
    
    
    /**
     * Runs the superclass processing first, so outputData holds the NE result before the database
     * handler reads it. Outside integrated status nothing is stored.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        outputData = super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEEthServiceOAMDBHandler.setEthServiceOAMMPParamsToDB(neid, inputData,
                    outputData);
        }

        return outputData;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {

        // All logging work sits in one try block, so a failure here never reaches the caller and
        // is reported through the normal logger instead.
        try {
            // 用户ID
            int userID = 0;

            // 单机下，用户ID为固定值，不需要转换
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()) {
                // A user string that is not a number falls back to id 0, the same value kept in
                // single-machine status.
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }

            // 操作对象
            String operateObject = "";
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // An NE missing from TENEListMgr is logged by its numeric id instead of its name.
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }

            // 操作名称
            String operateName = subfunc.getSubFuncDes(neid);
            ArrayList loginfoList = new ArrayList();
            
            // getOperationInfo reads the inherited neid and inputData fields, not this method's
            // arguments, so those fields must belong to the same request.
            Map detailMap = this.getOperationInfo();
            Set entrySet = detailMap.entrySet();
            Iterator iter = entrySet.iterator();
            while (iter.hasNext()) {

                // 日志信息
                TELogInfo logInfo = new TELogInfo();
                // 日志标识
                logInfo.setCmdID(subfunc.getCode());
                // 客户端信息
                logInfo.setLocation(ipAddress);
                // 用户ID
                logInfo.setUserID(userID);
                // 用户名
                logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                // 操作对象
                logInfo.setOperateObject(operateObject);
                // 操作名称
                logInfo.setOperateName(operateName);
                
                // 操作描述
                Map.Entry e = (Map.Entry) iter.next();
                // Map values are StringBuffers and keys are mpid strings, as built by
                // getOperationInfo.
                String desc = ((StringBuffer)e.getValue()).toString();
                logInfo.setOperateDesc(desc);
                String mpid = (String)e.getKey();
                
                // 结果及错误码
                int errorCode = Integer.parseInt(outputData.getErrorMessage()
                        .getErrorcode());
                // For overall codes 0, 1 and 2 the result is decided per MP. The first row error
                // whose mpid matches this entry marks the record failed with that row's code, and
                // with no match the record succeeds with code 0. Any other overall code marks
                // every record failed with that code.
                if ((0 == errorCode)
                        || (1 == errorCode)
                        || (2 == errorCode)) {
                    boolean flag = true;
                    RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
                    
                    int m = rowParams.length;
                    for (int i = 0; i < m; i++) {
                        int errorCount = rowParams[i].getRowErrorsCount();
                        for (int j = 0; j < errorCount; j++) {
                            RowErrors rowErrors = rowParams[i].getRowErrors(j);
                            // Row errors are matched to this MP by comparing their mpid param with
                            // the map key as strings.
                            String key = rowErrors.getParam("mpid").getValue();
                            if (!key.equals(mpid)) {
                                continue;
                            }
                            
                            logInfo.setResult(2);
                            logInfo.setErrCode(Integer.parseInt(rowErrors.getErrorMessage().getErrorcode()));
                            logInfo.setErrInfo(rowErrors.getErrorMessage().getErrorinfo());
                            
                            flag = false;
                            break;
                        }
                        
                        // flag turns false only on a match, so this break leaves the outer row
                        // loop after the first matching error.
                        if (!flag) {
                            break;
                        }
                    }
                    
                    if (flag) {
                        logInfo.setResult(0);
                        logInfo.setErrCode(0);
                        logInfo.setErrInfo(TEErrorResourceUtil
                                .getErrCodeResWithDot(0));
                    }
                    
                } else {
                    logInfo.setResult(2);
                    logInfo.setErrCode(errorCode);
                    logInfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(errorCode));
                }
                loginfoList.add(logInfo);
            }
            
            // Writing starts only after the loop, so a parse failure while building any record
            // means none of the records is written.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                // 输出日志
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * 获取操作描述信息
     * @return 操作描述信息
     *
     */
    protected Map getOperationInfo() {
        // Reloads the resource file for the inherited neid on each call and keeps it in res. The
        // labels node, mpid, lbtesttime, lttesttime and ccperiod are looked up in it.
        res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);

        Map descMap = new HashMap();
        StringBuffer desc = null;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int len = rowParams.length;
        for (int i = 0; i < len; i++) {
            // Every input row must carry the mpid, node, lbtesttime, lttesttime and ccperiod
            // params, because the modify-flag checks below call them directly.
            Param param = rowParams[i].getParam("mpid");
            String mpid = param.getValue();

            //同一个MPID参数放在同一行显示，用逗号分隔描述信息。
            if (descMap.containsKey(mpid)) {
                // Rows sharing an mpid append to one buffer, so all their changes end up in a
                // single log description joined by commas.
                desc = (StringBuffer)descMap.get(mpid);
            } else {
                // The node and formatted MPID head the description only once, for the first row of
                // each mpid.
                desc = new StringBuffer();
                descMap.put(mpid, desc);

                // 节点
                String node = rowParams[i].getParam("node").getValue();
                desc.append(res.getString("node")).append(":").append(node);
                
                // MPID
                StringBuffer sb = new StringBuffer(15);
                // Splits the MPID after its 2nd and 4th characters: "010203" becomes "01-02-03".
                // An mpid shorter than 4 characters makes substring throw.
                sb.append(mpid.substring(0, 2)).append("-");
                sb.append(mpid.substring(2, 4)).append("-").append(mpid.substring(4));
                desc.append(",").append(res.getString("mpid")).append(":").append(sb.toString());
            }

            // 内环回间隔
            if (rowParams[i].getParam("lbtesttime").getModifyFlag()) {
                // Only parameters flagged as modified are described, each with a "ms" suffix, for
                // example ",<label>:100ms".
                param = rowParams[i].getParam("lbtesttime");
                desc.append(",").append(res.getString("lbtesttime")).append(":").append(param.getValue()).append("ms");
            }

            // 链路追踪间隔
            if (rowParams[i].getParam("lttesttime").getModifyFlag()) {
                param = rowParams[i].getParam("lttesttime");
                desc.append(",").append(res.getString("lttesttime")).append(":").append(param.getValue()).append("ms");
            }

            // 发送周期
            if (rowParams[i].getParam("ccperiod").getModifyFlag()) {
                param = rowParams[i].getParam("ccperiod");
                desc.append(",").append(res.getString("ccperiod")).append(":")
                    .append(param.getValue()).append("ms");
            }
        }
        
        // Keys are mpid strings and values are StringBuffers, the shape that writeLog casts to.
        return descMap;
    }
}
