/*
 * Runs the PTN OSPF port configuration query in two phases. First it sends
 * NSCMD_PTN_OSPF_GET_OSPFINSTANCE and picks the protocolID of the public-VPN instance. It then
 * rebuilds the input as one row carrying that ID, and getOperation turns that row into NE
 * operations, which are sent. handleMessage masks interface auth codes and converts the replies to
 * rows. It then sends NSCMD_PTN_PORT_GET_NAME_EX so TEPTNUtil can fill in port names. The neid,
 * subfunc, definitions, outputData and ospfIDResult fields carry state between these steps, so
 * each request must run through performBussinessProcess in this order.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * TEQueryOSPFPortConfBean Description: PTN获取端口对应OSPF信息业务处理类
 */
public class TEQueryOSPFPortConfBean extends TENEExplorerBean {
    /**
     * Command templates parsed for this NE. They are reparsed at the start of each request and
     * again in handleMessage before the port-name query is built.
     */
    private Definitions definitions = null;
    // public(虚拟路由器)
    private static final long PUBLIC_PROTOCOL_ID = 0xffffffffL;
    
    /**
     * Result code of the last instance query. It is 0 when the query succeeded but no usable
     * public entry came back, so the empty-ID path then reports code 0.
     */
    private int ospfIDResult = 0;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // These fields must be set before getOspfID, which sends to this.neid.
        this.neid = neid;
        this.subfunc = subFunc;
        // Caller-supplied rows are dropped, because the query row is rebuilt below from the
        // instance ID.
        inputData.getBussinessParams().clearRowParams();
        try {
            // A parse failure is only logged; getOspfID then has no templates to read.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        // Empty means no fault-free output reported the public VPN, answered with error code 0, or
        // the instance query itself failed, answered with its error.
        String ospfID = getOspfID();
        if ("".equals(ospfID)) {
            // A fresh result object carries only the error message and no rows.
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ospfIDResult));
            if (isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }

        inputData.getBussinessParams().clearRowParams();
        // This is the only input row: the public instance ID, with slot, subslot and port fixed at
        // "0". getOperation derives the NE operations from it.
        RowParams onerow = new RowParams();
        onerow.addParam("neid", new Integer(neid).toString());
        onerow.addParam("ospfID", ospfID);
        onerow.addParam("slotid", "0");
        onerow.addParam("subslotid", "0");
        onerow.addParam("port", "0");
        inputData.getBussinessParams().addRowParams(onerow);

        operationList = getOperation(neid, subFunc, inputData, memeryData);

        if (null == operationList || operationList.size() == 0) {
            // 没有返回
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        } else {
            // A nonzero send result skips reply handling and becomes the returned error message.
            int iresult = this.sendMessage(neid);
            if (iresult == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(iresult));
            }
            if (isNeedOperationlog()) {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
    }

    @Override
    public int sendMessage(int neid, ArrayList operationList) {
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommandNoLog(neid, operationList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * 用来获得OSPF获取对应端口的OSPF ID
     * 
     * @return ospfID
     */
    private String getOspfID() {
        // Sends the instance query with ospfID "0" and scans the outputs in order. An output is
        // skipped if any of its faults has a null or nonzero code. The first fault-free output
        // whose vpnID is 4294967295 wins. For example, outputs with vpnID 3 and then 4294967295
        // yield the second one's protocolID; if none match, "" is returned.
        String ospfID = "";
        ArrayList<Operation> ospffIDList = new ArrayList<Operation>();
        Operation oper = definitions.getOperation("NSCMD_PTN_OSPF_GET_OSPFINSTANCE");
        Input input = oper.getInput();
        input.setPartValue("ospfID", "0");
        ospffIDList.add(oper);
        int result = sendMessage(neid, ospffIDList);
        // Kept so performBussinessProcess can report why "" was returned.
        ospfIDResult = result;
        if (result != 0) {
            return "";
        }

        Operation tmpOper = ospffIDList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            boolean emptyFlag = false;
            Output outtput = outputArr[i];
            Fault[] faultArr = outtput.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                // Each fault is judged alone; the first bad code breaks out and marks the whole
                // output unusable.
                emptyFlag = false;
                Fault fault = faultArr[j];
                String ercode = fault.getCode();
                if (null == ercode || Integer.parseInt(ercode) != 0) {
                    emptyFlag = true;
                    break;
                }

            }
            if (emptyFlag) {
                continue;
            } else {
                // Parsed as long because 4294967295 is beyond int range and would not parse as an
                // int.
                long vpnID = Long.parseLong(outtput.getPartValue("vpnID"));
                if (vpnID == PUBLIC_PROTOCOL_ID) {
                    ospfID = outtput.getPartValue("protocolID");
                    return ospfID;
                }
            }

        }

        return ospfID;

    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        try {
            // Maps the result code to a log outcome. Codes other than 0, 1 and 2 log result 2 with
            // that code, while 0 and 1 log themselves. Only code 2 looks at the last output row
            // through getOperResult.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // 声明记日志的List对象
            ArrayList loginfoList = new ArrayList();
            // 声明记日志的Bean对象
            TELogInfo loggerinfo = null;
            // 设置用户ID
            int userID = 0;
            // 单用户时user为""
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            // 日志的操作对象是网元的名字,当无法取得网元时,操作对象用网元ID来标识.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;

            loggerinfo = new TELogInfo();
            // Row 0 of the input supplies the operation description for the log.
            rowparams = inputData.getBussinessParams().getRowParams(0);
            loggerinfo.setOperateDesc(getDetailStr(rowparams));
            // 表示前台调实例化TELogInfo设置的错误代码
            if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                loggerinfo.setResult(2);
                loggerinfo.setErrCode(errorCode);
                loggerinfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else if (errorCode == 0) {
                loggerinfo.setResult(0);
                loggerinfo.setErrCode(errorCode);
                loggerinfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else if (errorCode == 1) {
                loggerinfo.setResult(1);
                loggerinfo.setErrCode(errorCode);
                loggerinfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else {
                // 表示可处理返回的错误码表明的错误.
                // 判断结构区数列表的状态，并且设置日志area_3的参数
                int outputRowCount = outputData.getBussinessParams().getRowParamsCount();

                // 在这儿取结构区数列表的最后一个成员的具体置,是在做一个假设,日志需要记录的错误值是最后一个具体置
                errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);

                // 在这儿取结构区数列表的最后一个成员的status,是在做一个假设,日志需要记录的错误值是最后一个status,此时没有将结构区基表的状态考虑进去.
                tmpErrorCode = getOperResult(rowparams, errorRowParams);
                if (tmpErrorCode != 0) {
                    // 表明结构区基表和结构区数列表存在错误,在这儿觉得以结构区数列表的为准,不以结构区基表为准.
                    loggerinfo.setResult(2);
                } else {
                    loggerinfo.setResult(0);
                }
                loggerinfo.setErrCode(tmpErrorCode);
                loggerinfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
            }
            loginfoList.add(loggerinfo);

            // The list holds exactly one entry here; the loop stamps the shared command, user and
            // object fields and writes it.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                loggerinfo = (TELogInfo) loginfoList.get(i);
                loggerinfo.setCmdID(subfunc.getCode());
                loggerinfo.setLocation(ipAddress);
                loggerinfo.setUserID(userID);
                loggerinfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loggerinfo.setOperateName(subfunc.getSubFuncDes(neid));
                loggerinfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
            return;
        } catch (Exception e) {
            // Any exception while logging is caught and logged, so the already built outputData is
            // returned unchanged.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Auth codes in NSCMD_OSPF_GET_IFAUTH replies are overwritten with "*" before conversion,
        // so they never reach outputData.
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            // 隐藏接口认证码
            Operation opertion = (Operation) operationList.get(i);
            if ("NSCMD_OSPF_GET_IFAUTH".equals(opertion.getName())) {
                Output[] outputArr = opertion.getOutput();
                int len = outputArr.length;
                for (int j = 0; j < len; j++) {
                    Output output = outputArr[j];
                    Definitions.getParam(output.getPart(), "authcode").setValue("*");
                }
            }
        }
        // Replaces outputData with the converted replies. The early return below keeps that object
        // when its code is 2.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // 当前返回错误码表明是没有取回任何数据的话,直接返回最外层错误调.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return;
        }

        try {
            // Reparsed so the port-name template is taken fresh for this NE.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }
        // The same list is cleared and reused to hold only the port-name query, which
        // sendMessage(neid) then sends.
        operationList.clear();
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        // 这儿是用来处理以太网端口的名字
        TEPTNUtil.instance().processEthnetPortName(neid, rowList);
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME_EX");
        Input input = oper.getInput();
        // These fixed slot 65535, subslot 255 and port 0 inputs match the slot and subslot that
        // the peer info bean uses to select rows for naming.
        input.setPartValue("slotid", "65535");
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", "0");
        operationList.add(oper);
        int result = sendMessage(neid);
        if (result != 0) {
            // 返回错误码表明错误.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        } else {
            Operation tmpOper = (Operation) operationList.get(0);
            Output[] output = tmpOper.getOutput();
            // Only the first output's faults are checked. Any nonzero code is reported as the
            // generic code 1 message, and rows stay without these names.
            Fault[] faultArr = output[0].getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if (code != 0) {
                    // 返回的业务错误码表明错误.
                    ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                    outputData.setErrorMessage(bigErr);
                    return;
                }

            }

            TEPTNUtil ptnUtil = TEPTNUtil.instance();
            // Uses the port-name replies to name the remaining ports in the converted rows.
            ptnUtil.processMPAndVEthnetPortName(rowList, output);

        }
    }
}
