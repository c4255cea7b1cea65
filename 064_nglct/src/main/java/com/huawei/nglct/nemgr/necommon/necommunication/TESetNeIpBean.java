/*
 * Sets a network element's IP address; when the element is its own gateway, it also moves the
 * gateway address to the new IP and reconnects in a background thread. performBussinessProcess
 * stores the call arguments in inherited fields, builds the operations, sends them and interprets
 * the result, then updates the in-memory element and writes the operation log. For elements whose
 * host version is V8, sendMessage replaces the inherited transport with a merge command through
 * the Iv8NetconfOperForSingle service. It records that call's outcome as a fault on the operation
 * rather than in its return value. getDetailInfo renders the ip, mask and gateway parameters of
 * the first row as text for the log.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.NEConnectRunnable;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TESetNeIpBean extends TECommonWriteLogBean {
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
            final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress) {
        try {
            // The request is kept in inherited fields so the later steps of this bean work on the
            // same neid, function and input.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            this.outputData = new Datainterface();

            // 发送命令并解析返回的数据
            int result = sendMessage(neid);
            // changeGateway starts true. It is cleared when reply handling reports an error code
            // other than "0", or when sending fails with any code other than 0 and 1090650120.
            boolean changeGateway = true;
            if (result == 0) {
                // 对命令返回值进行处理
                handleMessage(neid, operationList, subFunc);
                if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
                    changeGateway = false;
                }
            } else if (result == 1090650120) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else {
                changeGateway = false;
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // 修改内存中的值
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();

            // The IP parameter of the first row is carried as a decimal number string. It is
            // converted with ipToString before being used as the new gateway address; an empty
            // value is left empty.
            String neIp = rowParam[0].getParam("IP").getValue();

            if ((neIp != null) && !(neIp.equals(""))) {
                neIp = TEConvertUtil.ipToString(Long.parseLong(neIp));
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String neGwAddr = neObj.getNEGWAddress();
            String neIpSrc = neObj.getNeIp();
            // 当前下载网关时设备IP时更新网关IP
            if ((changeGateway) && (neGwAddr.equalsIgnoreCase(neIpSrc))
                    && (!TESysManagerBean.getInstance().isIntegratedStatus())) {
                // Reached only after a successful update, when the recorded gateway address equals
                // the element's current IP and the system is not in integrated status. The gateway
                // type and port are kept, and only the address changes.
                int neGwType = neObj.getNEGWType();
                String neGwPort = neObj.getPort();
                if (neObj.modifyNEGWAddr(neGwType, neIp, neGwPort)) {
                    // After the address change succeeds, the current top alarm level is reset to
                    // -1. A new thread then runs NEConnectRunnable with the port parsed as an int
                    // and the gateway address read before the change.
                    neObj.setCurTopLevelAlm(-1);
                    Thread t = new Thread(
                        new NEConnectRunnable(neObj, Integer.parseInt(neGwPort), neGwAddr, neGwType));
                    t.start();
                }
            }

            if (isNeedOperationlog() == true) {
                // 输出日志
                this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            // Any exception, such as an element missing from the list or an unparsable number,
            // replaces the reply's error message with the message for code 2.
            TELogFactory.getNormalLogger().error("TESetNeIpBean: performBussinessProcess fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return outputData;
    }

    /**
     * 获取操作详细信息
     * 
     * @param rParamsArr 业务参数数组
     * @return 操作详细信息
     */
    public String getDetailInfo(final RowParams[] rParamsArr) {
        // The path is rebuilt on each call from the current language setting.
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("necommunication").append(File.separator).append("necomm_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer sbLogs = new StringBuffer();

        // Each of ip, mask and gateway is appended only when present and non-empty, with a space
        // before mask and gateway. For example, with only ip and gateway set, the text is the IP
        // label and value, a space, then the Gateway label and value.
        Param param = rParamsArr[0].getParam("ip");
        if (param != null && param.getValue() != null && !param.getValue().equals("")) {
            sbLogs.append(res.getString("IP")).append(':');
            sbLogs.append(TEConvertUtil.ipToString(Long.parseLong(param.getValue())));
        }

        param = rParamsArr[0].getParam("mask");
        if (param != null && param.getValue() != null && !param.getValue().equals("")) {
            sbLogs.append(' ').append(res.getString("Mask")).append(':');
            sbLogs.append(TEConvertUtil.ipToString(Long.parseLong(param.getValue())));
        }

        param = rParamsArr[0].getParam("gateway");
        if (param != null && param.getValue() != null && !param.getValue().equals("")) {
            sbLogs.append(' ').append(res.getString("Gateway")).append(':');
            sbLogs.append(TEConvertUtil.ipToString(Long.parseLong(param.getValue())));
        }
        return sbLogs.toString();
    }

    @Override
    public int sendMessage(final int neid, final ArrayList<Operation> operationList) {

        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        // Non-V8 elements use the inherited send. V8 elements take this path and return 1090605056
        // unless the service is registered and the list holds exactly one NSCMD_CM_SET_IP
        // operation.
        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion())) {

            Object service = TEServiceManager.getInstance().getService(Iv8NetconfOperForSingle.class.getName());

            if (service != null) {

                Operation oper = operationList.get(0);

                if ((operationList.size() == 1) && (oper.getName().trim().equals("NSCMD_CM_SET_IP"))) {

                    long ip = Long.parseLong(oper.getInput().getPartValue("IP"));

                    Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) service;
                    Map<String, String> params = new HashMap<String, String>();
                    // The IP goes to the service in its ipToString form under the neIp key.
                    params.put("neIp", TEConvertUtil.ipToString(ip));
                    Result<String> err = netconfService.sendMergeDcnSiteCommand(neid, -1, params);

                    parseRpcErrorAndFillToOper(err, oper);

                    // Returns 0 even when the service call failed, because the failure is reported
                    // through the fault written on the operation.
                    return 0;
                }
            }

            return 1090605056;
        } else {
            return super.sendMessage(neid, operationList);
        }
    }

    /**
     * Turns the service result into a fault. Success becomes code 0 with its resource text;
     * failure keeps the service's error code and result text. The fault is set at index 0 of
     * output 0 of the operation.
     */
    private void parseRpcErrorAndFillToOper(final Result<String> err, Operation oper) {
        Fault ft = new Fault();
        String erCode = "";
        String erStr = "";
        if (err.isSucess()) {
            erCode = String.valueOf(0);
            erStr = TEErrorResourceUtil.getErrCodeResWithDot(0);
        } else {
            erCode = String.valueOf(err.getErrcode());
            erStr = err.getResultObj();
        }
        ft.setCode(erCode);
        ft.setValue(erStr);
        oper.getOutput(0).setFault(0, ft);
    }
}
