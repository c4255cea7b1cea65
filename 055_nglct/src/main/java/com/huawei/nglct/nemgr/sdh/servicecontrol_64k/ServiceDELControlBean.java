/*
 * Handles a request to delete a 64K SNCP protection service on a network element and builds the
 * text for its operation log. performBussinessProcess stores the request in inherited bean fields
 * and builds the operations. It converts the timeslot list of the delete operation into protocol
 * hex and passes control to the private sendMessage. That method sends, fills outputData from the
 * reply or with an error message, and writes the log unless the request disables it. getDetailStr
 * labels port numbers through ServiceControlUtils and formats the row's values as log entries.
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

public class ServiceDELControlBean extends TENEExplorerBean {
    /**
     * Evaluated at construction, so the neid it uses is the inherited field's value at that time,
     * not the request's neid.
     */
    TEResourceUtil resourceUtil = ServiceControlUtils.getResourceUtil(neid);

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // getDetailStr and the private sendMessage take neid, subfunc, operationList and
            // outputData from these fields, so they must be assigned before either runs.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // If no operation has this name, the lookup yields the last list element; null comes
            // back only for an empty list.
            Operation operation = ServiceControlUtils.getOperation("NSCMD_DDN_DEL_64K_SNCP", operationList);
            if (operation != null) {
                // ws64kbitstimeslotlistandafter 时隙列表转成协议格式的16进制字符串
                String ws64kbitstimeslotlistandafter = operation.getInput().getPartValue(
                        "ws64kbitstimeslotlistandafter");
                if (ws64kbitstimeslotlistandafter != null) {
                    // A decimal list like "15,16,17" is replaced by its hex protocol form in the
                    // same part before sending.
                    String reString = ServiceControlUtils.constructOperation(ws64kbitstimeslotlistandafter);
                    operation.getInput().setPartValue("ws64kbitstimeslotlistandafter", reString);
                }
            }
            // 如果报文operationList为空，说明此次没有任何操作，则无须发送报文
            if (null == operationList || operationList.size() == 0) {
                // Nothing to send: the message for code 0 is returned at once, skipping the send
                // and setNeIdParams.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            sendMessage(neid, subFunc, inputData, user, ipAddress);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Every exception is logged and turned into a null result.
            return null;
        }
        setNeIdParams();
        return outputData;
    }

    private void sendMessage(int neid, SubFunc subFunc, Datainterface inputData, String user, String ipAddress) {

        // Returns 0 when the send succeeded; any other code selects the error text below.
        int result = this.sendMessage(neid);

        if (0 == result) {
            // The reply is decoded into outputData only after a successful send.
            handleMessage(neid, operationList, subFunc);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        encryptParamForOutputData();

        modifyOutputParams();

        // Only the first business row is consulted; isLogFlag "0" suppresses the log, and any
        // other value or no param keeps the current flag.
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
        // A row yields "label:value" entries joined by commas; without a row, the sub-function
        // description is used, or an empty string with an error log.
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
            // Must parse as a decimal integer; it chooses the board whose port lists supply the
            // labels.
            int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
            Map<String, String> map = ServiceControlUtils.initCollections(neid, slotid);
            // A port value found in neither list is printed as "null". The deleteCharAt argument
            // is computed after every append, so it strips the final comma.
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
