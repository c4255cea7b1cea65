/*
 * Queries an NE's communication parameters, refreshes the cached NE IP from the reply and turns
 * the reply into the output data. performBussinessProcess builds the operation list, sends it,
 * scans the first operation's outputs for an IP part to store on the NE object, then converts the
 * list with handleMessage and the codes from getFilterErrorCodeList. For NEs whose host version
 * passes isV8Ver, the sendMessage override fills the query operations' outputs from the result of
 * Iv8NetconfOperForSingle.sendQueryCommand after the base send succeeds. getDetailInfo reads the
 * neid field that performBussinessProcess sets to choose the resource file for log text.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TEQueryCommparamBean extends TECommonWriteLogBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Reset on every call so a previous call's result is never returned.
        outputData = new Datainterface();
        try {
            boolean isCheckSuccess = true;
            this.neid = neid;
            subfunc = subFunc;
            subfunc.setOperType("query");
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            int result = sendMessage(neid);
            // try to update ne ip, if needed
            if (result == 0) {
                int i = 0;
                Operation operation = (Operation) operationList.get(0);
                Output[] outputs = operation.getOutput();
                String neIp = "";
                int count = operation.getOutputCount();
                // isCheckSuccess is not reset per output, so once any output carries a nonzero
                // fault code, no later output is searched for the IP part.
                for (i = 0; i < count; i++) {
                    int len = outputs[i].getFaultCount();
                    for (int j = 0; j < len; j++) {
                        if (!outputs[i].getFault(j).getCode().equals("0")) {
                            isCheckSuccess = false;
                            break;
                        }
                    }
                    if (isCheckSuccess) {
                        // The IP value is a decimal number string (sendMessage writes it that way
                        // for V8 NEs) that ipToString converts back; an empty value leaves the NE
                        // IP unchanged but still ends the scan.
                        if (outputs[i].getPart(i).getName().equals("IP")) {
                            neIp = outputs[i].getPart(i).getValue();
                            TENE neObj = TENEListMgr.getInstance().getNE(neid);
                            if (neIp != null && !neIp.equals("")) {
                                // A non-numeric value makes Long.parseLong throw
                                // NumberFormatException, which the catch below turns into a null
                                // return.
                                neObj.setNeIp(TEConvertUtil.ipToString(Long.parseLong(neIp)));
                            }
                            break;
                        }
                    }
                }
                // handleMessage replaces outputData, so the returned data is the converted
                // operation list.
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            } else {
                // A nonzero send result is mapped to localized error text and nothing is
                // converted.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception yields null rather than outputData, so the caller gets no error
            // message.
            return null;
        }
        return outputData;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> filterList = new ArrayList<>();
        // 39123 is also the code sendMessage writes into the NSCMD_CM_GET_NEID fault for V8 NEs,
        // so that forced fault is among the codes passed to the converter.
        filterList.add(39123);
        filterList.add(37898);
        return filterList;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        // Overwrites outputData with the converter's result for the whole operation list.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * Builds the operation log detail text from the first row's parameters.
     * @param rParamsArr
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer filePath = new StringBuffer();
        // With language "en" the path is "necommon", a separator, RESOURCE_PROFILE_PATH,
        // "necommunication", a separator and "necomm_en.ini".
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("necommunication").append(File.separator).append("necomm_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Uses the neid field, not an argument, so performBussinessProcess must have set it first.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer sbLogs = new StringBuffer();
        // Only the first row is read; an empty array throws ArrayIndexOutOfBoundsException.
        Param param = rParamsArr[0].getParam("ip");
        if (param != null) {
            if (param.getValue() != null && !param.getValue().equals("")) {
                   // IP, mask and gateway are stored as decimal numbers; a non-numeric value
                   // throws NumberFormatException.
                   sbLogs.append(res.getString("IP")).append(':')
                       .append(TEConvertUtil.ipToString(Long.parseLong(param.getValue())));
            }
        }
        // Each later item is prefixed with a space, so when no IP is given the text starts with a
        // space.
        param = rParamsArr[0].getParam("mask");
        if (param != null) {
            if (param.getValue() != null && !param.getValue().equals("")) {
                sbLogs.append(' ').append(res.getString("Mask")).append(':')
                        .append(TEConvertUtil.ipToString(Long.parseLong(param.getValue())));
            }
        }
        param = rParamsArr[0].getParam("gateway");
        if (param != null) {
            if (param.getValue() != null && !param.getValue().equals("")) {
                    sbLogs.append(' ').append(res.getString("Gateway")).append(':')
                        .append(TEConvertUtil.ipToString(Long.parseLong(param.getValue())));
            }
        }
        param = rParamsArr[0].getParam("eID");
        if (param != null) {
            if (param.getValue() != null && !param.getValue().equals("")) {
                    // The extended ID is appended as stored, without conversion.
                    sbLogs.append(' ').append(res.getString("extendID"))
                        .append(':').append(param.getValue());
            }
        }
        param = rParamsArr[0].getParam("connmode");
        if (param != null) {
            if (param.getValue() != null && !param.getValue().equals("")) {
                // The stored value picks the resource key, e.g. "1" reads "ConnectMode_1".
                sbLogs.append(' ').append(res.getString("ConnMode"))
                        .append(':')
                        .append(res.getString("ConnectMode_" + param.getValue()));
            }
        }
        return sbLogs.toString();
    }

    /**
     * whether communication params are saved to db
     */
    protected boolean isSaveCommunicationParamToDB() {
        boolean isSave = false;
        // Returns true only when the system is in integrated status.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isSave = true;
        }
        return isSave;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationList) {
        // A nonzero base result, or an NE that fails isV8Ver, is returned unchanged.
        int qxsend = super.sendMessage(neid, operationList);
        if(qxsend == 0){
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion())) {
                // The service is looked up by interface name on each call; when none is registered
                // the send is reported as failed below.
                Object clientExceptionService = TEServiceManager.getInstance().getService(Iv8NetconfOperForSingle.class.getName());
                if(null != clientExceptionService){
                    Iv8NetconfOperForSingle  netconfService = (Iv8NetconfOperForSingle) clientExceptionService;
                    // Queries with the neid field rather than the parameter, so the field must
                    // match the NE being sent to.
                    Result<?> err = netconfService.sendQueryCommand(this.neid,null);
                    if (err.isSucess() && err.getResultObj() instanceof List) {
                        List<Map<String, String>> result = (List<Map<String, String>>) err.getResultObj();
                        String neIp = null;
                        String gatewayIpAddress = null;
                        String neIpMask = null;
                        String connectionMode = null;
                        // Each map overwrites all four values, including with null for absent
                        // keys, so only the last map counts; an empty list leaves them null and
                        // changes only the NEID operation.
                        for(Map<String, String> map : result){
                            neIp = map.get("neIp");
                            gatewayIpAddress = map.get("gatewayIpAddress");
                            neIpMask = map.get("neIpMask");
                            connectionMode = map.get("connectionMode");
                        }
                        // Each operation is matched by name with independent checks, so at most
                        // one branch applies to it.
                        for (final Object o : operationList) {
                            final Operation op = (Operation) o;
                            if (op.getName().trim().equals("NSCMD_CM_GET_NEID")) { 
                                // The NEID operation's first fault is forced to 39123 whatever the
                                // reply holds; only this name is compared after trimming.
                                op.getOutput(0).getFault(0).setCode(String.valueOf(39123));
                            }
                            if (op.getName().equals("NSCMD_CM_GET_IP") && null != neIp) {
                                long[] ulIP = {0};
                                // str2Ip writes the numeric address into ulIP[0]; on false,
                                // continue moves to the next operation and leaves this one's
                                // output as the base send left it.
                                boolean convertIp = TEConvertUtil.str2Ip(neIp, ulIP);
                                if(!convertIp) {
                                    continue;
                                }
                                // Stored as the decimal string of the long, the form
                                // performBussinessProcess parses back with Long.parseLong.
                                op.getOutput(0).getPart("IP").setValue(String.valueOf(ulIP[0]));
                                // Clearing the first fault code to 0 marks the filled output as
                                // successful for the fault checks.
                                op.getOutput(0).getFault(0).setCode(String.valueOf(0));
                            }
                            if (op.getName().equals("NSCMD_CM_GET_GATEWAY") && null != gatewayIpAddress) {
                                long[] ulIP = {0};
                                boolean convertIp = TEConvertUtil.str2Ip(gatewayIpAddress, ulIP);
                                if(!convertIp) {
                                    continue;
                                }
                                op.getOutput(0).getPart("gateWay").setValue(String.valueOf(ulIP[0]));
                                op.getOutput(0).getFault(0).setCode(String.valueOf(0));
                            }
                            if (op.getName().equals("NSCMD_CM_GET_SUBNETMASK") && null != neIpMask) {
                                long[] ulIP = {0};
                                boolean convertIp = TEConvertUtil.str2Ip(neIpMask, ulIP);
                                if(!convertIp) {
                                    continue;
                                }
                                op.getOutput(0).getPart("mask").setValue(String.valueOf(ulIP[0]));
                                op.getOutput(0).getFault(0).setCode(String.valueOf(0));
                            }
                            if (op.getName().equals("NSCMD_CM_GET_CONNMODE") && null != connectionMode) {
                                String qxconnmodeval = null;
                                // SSL maps to "0", NORMAL to "1" and ALL to "2"; any other value
                                // leaves the operation unchanged.
                                if (connectionMode.equals("SSL")) {
                                    qxconnmodeval = "0";
                                }
                                else if (connectionMode.equals("NORMAL")) {
                                    qxconnmodeval = "1";
                                }
                                else if (connectionMode.equals("ALL")) {
                                    qxconnmodeval = "2";
                                }
                                else {
                                    continue;
                                }
                                if(null != qxconnmodeval) {
                                    op.getOutput(0).getPart("connmode").setValue(qxconnmodeval);
                                    op.getOutput(0).getFault(0).setCode(String.valueOf(0));
                                }
                            }
                        }
                    }else{
                        // An unsuccessful or non-list result turns the base success into this
                        // nonzero code, which performBussinessProcess reports through
                        // getErrorMessage.
                        qxsend = 1090605056;
                    }
                }else{
                    // The same code is returned when no service is registered.
                    qxsend = 1090605056;
                }
            }
        }
        return qxsend;
    }
}
