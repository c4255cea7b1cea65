/*
 * Adds LPTs on a pool port in one request. performBussinessProcess reads the first input row and
 * builds one add command per connected port from the "slot,subslot,port" text in
 * portAttr0..portAttrN-1. It uses the EX2 command when the NE reports direction support, and sends
 * the commands through the inherited sendMessage. On success, handleMessage may also send a set
 * direction command before the base class fills outputData, and writeLog records the request using
 * the text from getDetailStr.
 */
package com.huawei.nglct.nemgr.ptn.lptmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * lpt管理中添加lpt的交互 需支持在添加lpt时下发方向命令
 */
public class TEAddLPTmanagement extends TENEExplorerBean {

    /**
     * 资源文件管理
     */
    private TEResourceUtil res = null;

    /**
     * 是否支持LPT的方向
     */
    boolean isSupportDirection = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Kept in fields because handleMessage and getDetailStr read inputData and neid from the
        // bean, not from parameters.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // 查询设备是否支持lpt方向能力集
        isSupportDirection = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_ETH_LPT",
            "LPT_ATTR_SUPPORT_LPT_DIRECTION");
        Definitions source = null;
        try {
            source = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Returning here skips writeLog, so a failed parse is not logged as an operation.
            return null;
        }
        outputData = new Datainterface();

        // Only row 0 is used; connectPortsNum sets how many portAttr<i> params are read.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        int portNum = Integer.parseInt(rowParams.getParam("connectPortsNum").getValue());
        String board = rowParams.getParam("slotid").getValue();
        String mainport = rowParams.getParam("poolPortId").getValue();
        String childcard = rowParams.getParam("poolSubSlotId").getValue();

        operationList = new ArrayList<Operation>();

        Operation oper = null;
        Input input = null;
        // connectPortsNum 2 with portAttr0 "1,0,3" and portAttr1 "2,0,4" gives two commands, each
        // sent with connectPortsNum "1" and one connect slot, subslot and port.
        for (int i = 0; i < portNum; i++) {
            if (isSupportDirection) {
                // Cloned from the definition so that values set for one port do not overwrite the
                // template used for the next.
                oper = (Operation) source.getOperation("NSCMD_CFG_ETHN_ADD_LPT_EX2").clone();
            }
            else {
                oper = (Operation) source.getOperation("NSCMD_CFG_ETHN_ADD_LPT_EX").clone();
            }
            input = oper.getInput();
            input.setPartValue("slotid", board);
            input.setPartValue("poolSubSlotId", childcard);
            input.setPartValue("poolPortId", mainport);
            input.setPartValue("connectPortsNum", "1");
            String portsAttrs = rowParams.getParam("portAttr" + i).getValue();
            // Fewer than three comma-separated values throw ArrayIndexOutOfBoundsException on the
            // reads below.
            String[] attrs = portsAttrs.split(",");
            input.setPartValue("connectSlotId", attrs[0]);
            input.setPartValue("connectSubSlotId", attrs[1]);
            input.setPartValue("connectPortId", attrs[2]);
            operationList.add(oper.clone());
        }

        // A nonzero code skips handleMessage and only sets the error text for that code; the
        // request is logged either way.
        int result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // 记录日志
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    /**
     * Sends the direction command only when the NE supports direction, the input has a direction
     * param, and the list is empty or the first output of the first add has fault code "0". It
     * then lets the base class convert the list.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        if (isSupportDirection) {
            // 只有当操作列表为空或第一条添加lpt成功时才下发方向命令
            if (operationList.size() == 0
                || (operationList.size() > 0 && ((Operation) operationList.get(0)).getOutput(0)
                    .getFault(0).getCode()
                    .equals(String.valueOf(0)))) {
                // Pool slot, subslot and port come again from input row 0, matching the values
                // used for the add commands.
                RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
                // 查询是否传入了专线方向参数
                if (null != rowParams.getParam("direction")) {
                    String board = rowParams.getParam("slotid").getValue();
                    String mainport = rowParams.getParam("poolPortId").getValue();
                    String childcard = rowParams.getParam("poolSubSlotId").getValue();
                    String direction = rowParams.getParam("direction").getValue();

                    // A null operation skips the direction step without any error message.
                    Operation operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_ETHN_SET_LPT_DIRECTION");
                    if (null != operation) {
                        Input input = operation.getInput();
                        input.setPartValue("slotid", board);
                        input.setPartValue("poolSubSlotId", childcard);
                        input.setPartValue("poolPortId", mainport);
                        input.setPartValue("direction", direction);

                        ArrayList operationListTemp = new ArrayList();
                        operationListTemp.add(operation);
                        // Sent in its own list; only a zero code adds it to operationList, so its
                        // reply is converted with the add results.
                        int result = sendMessage(neid, operationListTemp);
                        if (result == 0) {
                            operationList.addAll(operationListTemp);
                        }
                    }
                }
            }
        }
        super.handleMessage(neid, operationList, subfunc);
        // With no operations, the message for code 0 is set as the error message.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(
                TEErrorResourceUtil.getErrorMessage(0));
        }
    }

    /**
     * Builds the log text "CREATE_LPT poolSlotId:<slotid>,poolPortId:<port>", adding
     * ",direction:<label>" when given. The labels come from ptn/<profile
     * path>lptmanagement/lptmanagement_<language>.ini, and the values from input row 0, not from
     * rowparams.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ptn")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("lptmanagement")
            .append(File.separator)
            .append("lptmanagement_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");

        // The resource is loaded again on every call, using the neid field set in
        // performBussinessProcess.
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        strBuf.append(res.getString("CREATE_LPT"))
            .append(" ");
        strBuf.append(res.getString("poolSlotId"))
            .append(":")
            .append(Datainterface.getParam(params, "slotid").getValue())
            .append(",");
        strBuf
            .append(res
                .getString("poolPortId"))
            .append(":")
            .append(Datainterface.getParam(params, "poolPortId").getValue());
        // The direction value picks the label key, so value 1 reads "direction_1".
        if (null != Datainterface.getParam(params, "direction")) {
            strBuf.append(",")
                .append(res.getString("direction"))
                .append(":")
                .append(res.getString("direction_" + Datainterface.getParam(params, "direction").getValue()));
        }
        return strBuf.toString();
    }
}
