/*
 * Handles a request to add a 64K SNCP protection service on a network element and builds the text
 * for its operation log. performBussinessProcess stores the request in the inherited bean fields
 * and builds the protocol operations. It then rewrites the timeslot list of the add operation into
 * the protocol's hex form and calls the private sendMessage. That method sends the operations,
 * fills outputData from the reply or with an error message, and writes the operation log.
 * getDetailStr turns one request row into log text, using ServiceControlUtils to label port
 * numbers and to format each name and value pair.
 */
package com.huawei.nglct.nemgr.sdh.servicecontrol_64k;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Map;

public class ServiceADDControlBean extends TENEExplorerBean {
    /**
     * Built once when the bean is constructed, so it uses the value the inherited neid field holds
     * at that moment, not the one performBussinessProcess assigns later.
     */
    TEResourceUtil resourceUtil = ServiceControlUtils.getResourceUtil(neid);

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // The request is kept in fields because getDetailStr and the private sendMessage read
            // neid, subfunc, operationList and outputData from the bean rather than from
            // parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // When no operation has this name, ServiceControlUtils.getOperation returns the last
            // list element, so the result is null only for an empty list.
            Operation operation = ServiceControlUtils.getOperation("NSCMD_DDN_ADD_64K_SNCP", operationList);
            if (operation != null) {
                // ws64kbitstimeslotlistandafter 时隙列表转成协议格式的16进制字符串
                String ws64kbitstimeslotlistandafter = operation.getInput().getPartValue(
                        "ws64kbitstimeslotlistandafter");
                if (ws64kbitstimeslotlistandafter != null) {
                    // Slots arrive as a decimal comma list such as "15,16,17", and the element
                    // expects hex, so the part value is replaced in place before anything is sent.
                    String reString = ServiceControlUtils.constructOperation(ws64kbitstimeslotlistandafter);
                    operation.getInput().setPartValue("ws64kbitstimeslotlistandafter", reString);
                }
            }
            // 如果报文operationList为空，说明此次没有任何操作，则无须发送报文
            if (null == operationList || operationList.size() == 0) {
                // With nothing to send, the message for code 0 is set and the method returns
                // before any send and before setNeIdParams runs.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            sendMessage(neid, subFunc, inputData, user, ipAddress);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception while building or sending ends with a logged error and a null result
            // instead of a partly filled outputData.
            return null;
        }
        setNeIdParams();
        return outputData;
    }

    private void sendMessage(int neid, SubFunc subFunc, Datainterface inputData, String user, String ipAddress) {

        // Inherited send for the operations in operationList; a result of 0 means success.
        int result = this.sendMessage(neid);

        if (0 == result) {
            // The reply is parsed into outputData only on success; on failure outputData carries
            // just the error text for the returned code.
            handleMessage(neid, operationList, subFunc);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        encryptParamForOutputData();

        modifyOutputParams();

        // Only the first business row is checked: an isLogFlag of "0" turns logging off, and a
        // missing param leaves isLogFlag as it was.
        Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
        if ((isLogFlagParam != null) && (isLogFlagParam.getValue().equals("0"))) {
            isLogFlag = false;
        }

        if ((isLogFlag) && (isNeedOperationlog())) {
            writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
        }
    }

    @Override
    public String getDetailStr(RowParams rowParams) {
        // A row yields a comma-separated list of "label:value" entries. Without a row, the
        // sub-function description is used, and without that, an empty string is returned with an
        // error log.
        if (null != rowParams) {
            StringBuffer descBuffer = new StringBuffer();
            // 根据RowParams参数填充日志描述
            String pgno = rowParams.getParam("pgno").getValue();
            String protectiongrouptype = rowParams.getParam("protectiongrouptype").getValue();
            String workingsourceport = rowParams.getParam("workingsourceport").getValue();
            String srcTimeSlotList = rowParams.getParam("srcTimeSlotList").getValue();
            String psrcPortID = rowParams.getParam("psrcPortID").getValue();
            String psrcTimeSlotList = rowParams.getParam("psrcTimeSlotList").getValue();
            String snkPortID = rowParams.getParam("snkPortID").getValue();
            String snkTimeSlotList = rowParams.getParam("snkTimeSlotList").getValue();
            // slotid must be a decimal integer or parseInt throws NumberFormatException; it picks
            // the board whose 2M and DDN lists label the three port values.
            int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            Map<String, String> map = ServiceControlUtils.initCollections(neid, slotid);
            // Ports are shown through the map, so a port found in neither list prints as "null".
            // The deleteCharAt argument is evaluated after all appends have run, so it removes the
            // trailing comma left by the last constructLogStr call.
            descBuffer.append(ServiceControlUtils.constructLogStr(resourceUtil, "pgno", pgno)).append(
                    ServiceControlUtils.constructLogStr(resourceUtil, "protectiongrouptype", protectiongrouptype))
                    .append(
                            ServiceControlUtils.constructLogStr(resourceUtil, "workingsourceport",
                                    map.get(workingsourceport))).append(
                            ServiceControlUtils.constructLogStr(resourceUtil, "srcTimeSlotList", srcTimeSlotList))
                    .append(
                            ServiceControlUtils.constructLogStr(resourceUtil, "psrcPortID",
                                    map.get(psrcPortID))).append(
                            ServiceControlUtils.constructLogStr(resourceUtil, "psrcTimeSlotList", psrcTimeSlotList))
                    .append(ServiceControlUtils.constructLogStr(resourceUtil, "snkPortID", map.get(snkPortID)))
                    .append(ServiceControlUtils.constructLogStr(resourceUtil, "snkTimeSlotList", snkTimeSlotList))
                    .deleteCharAt(descBuffer.length() - 1);
            return descBuffer.toString();
        }
        if (null != subfunc) {
            return subfunc.getSubFuncDes(neid);
        }
        TELogFactory.getNormalLogger().error("subfunc is null,TENEExplorerBean.getDetailStr return empty string.");

        return "";
    }

}
