/*
 * Deletes LPTs, expanding a pool-level request into one row per LPT before the base class sends
 * the deletes. performBussinessProcess treats each input row with exactly four params as
 * pool-level. For such a row, contrustInputData queries the LPTs on that pool port (EX2 when
 * direction is supported) and replaces the row with one row per returned LPT. Error code
 * CODE_PORT_NOEXIST is returned as a filtered code, and getDetailStr builds the log text.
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
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 删除LPT
 */
public class TEDeleteLPT extends TENEExplorerBean {

    /**
     * 资源文件管理
     */
    private TEResourceUtil res = null;

    /**
     * 忽略错误码
     */
    int CODE_PORT_NOEXIST = 42721;

    /**
     * Operation管理
     */
    private Definitions definitions = null;

    /**
     * 是否支持LPT的方向
     */
    private boolean isSupportDirection = false;

    /**
     * Expands the input rows first, then hands the changed inputData to the base implementation,
     * which sends the commands.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // 查询设备是否支持lpt方向能力集
        isSupportDirection = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_ETH_LPT",
            "LPT_ATTR_SUPPORT_LPT_DIRECTION");
        outputData = new Datainterface();

        // The array is taken once, so rows removed and appended by contrustInputData do not change
        // what this loop visits. The appended rows have seven or eight params, so they never match
        // the four-param test.
        RowParams[] rowParamsArray = inputData.getBussinessParams().getRowParams();
        RowParams rowParams = null;
        int len = rowParamsArray.length;
        for (int i = 0; i < len; i++) {
            rowParams = rowParamsArray[i];
            // 通过查询传入操作对象个数来判断是否为管道级删除
            if (rowParams.getParamCount() == 4) {
                // 构造出需要执行的删除参数
                contrustInputData(rowParams);
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /***
     * 根据传入的管道ID构造小波管的ID
     */
    private void contrustInputData(RowParams rowParams) {
        // The parsed description is kept in definitions, so further rows and calls on this bean
        // reuse it.
        try {
            if (null == definitions) {
                // 解析设备的Qx描述文件
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        ArrayList operationList = new ArrayList();
        Operation operation;
        // 根据设备是否支持方向修改要下发的指令
        if (isSupportDirection) {
            operation = definitions.getOperation("NSCMD_CFG_ETHN_GET_LPT_EX2");
        }
        else {
            operation = definitions.getOperation("NSCMD_CFG_ETHN_GET_LPT_EX");
        }
        // The operation comes from definitions without a clone, so each pool-level row overwrites
        // the same input parts.
        Input input = operation.getInput();
        input.setPartValue("poolSlotId", rowParams.getParam("poolSlotId").getValue());
        input.setPartValue("poolSubSlotId", rowParams.getParam("poolSubSlotId").getValue());
        input.setPartValue("poolPortId", rowParams.getParam("poolPortId").getValue());
        operationList.add(operation);
        // On a nonzero retCode the four-param row stays as given and the base class processes it
        // unchanged.
        OperationResult result = TENECommMgr.getInstance()
            .sendCommand(neid, operationList, TIME_OUT);
        if (result.retCode != 0) {
            return;
        }
        // The reply operation is kept before the list is cleared.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        Param param = null;
        Part part = null;
        Output output = null;

        // 删除原有的配置
        inputData.getBussinessParams().removeRowParams(rowParams);

        int size = tmpOper.getOutputCount();
        for (int i = 0; i < size; i++) {
            output = tmpOper.getOutput(i);
            rowParams = new RowParams();
            // 获取管道的信息然后拼接
            part = Definitions.getParam(output.getPart(), "poolSlotId");
            // Each value goes through int and back to a string, so "03" becomes "3"; non-numeric
            // text throws NumberFormatException.
            int poolSlotId = Integer.parseInt(part.getValue());
            // The pool slot is stored under the key slotid, which getDetailStr reads.
            param = new Param("slotid", String.valueOf(poolSlotId));
            rowParams.addParam(param);

            part = Definitions.getParam(output.getPart(), "poolSubSlotId");
            int poolSubSlotId = Integer.parseInt(part.getValue());
            param = new Param("poolSubSlotId", String.valueOf(poolSubSlotId));
            rowParams.addParam(param);

            part = Definitions.getParam(output.getPart(), "poolPortId");
            int poolPortId = Integer.parseInt(part.getValue());
            param = new Param("poolPortId", String.valueOf(poolPortId));
            rowParams.addParam(param);

            part = Definitions.getParam(output.getPart(), "connectSlotId");
            int connectSlotId = Integer.parseInt(part.getValue());
            param = new Param("connectSlotId", String.valueOf(connectSlotId));
            rowParams.addParam(param);

            part = Definitions.getParam(output.getPart(), "connectSubSlotId");
            int connectSubSlotId = Integer.parseInt(part.getValue());
            param = new Param("connectSubSlotId", String.valueOf(connectSubSlotId));
            rowParams.addParam(param);

            part = Definitions.getParam(output.getPart(), "connectPortId");
            int connectPortId = Integer.parseInt(part.getValue());
            param = new Param("connectPortId", String.valueOf(connectPortId));
            rowParams.addParam(param);

            // Each new row describes a single connected port.
            param = new Param("connectPortsNum", "1");
            rowParams.addParam(param);

            // 仅仅第一条记录添加日志
            if (i > 0) {
                // Later rows get isNoLog "1"; three LPTs give one logged row and two with isNoLog.
                param = new Param("isNoLog", "1");
                rowParams.addParam(param);
            }
            // New rows are appended after any remaining original rows.
            inputData.getBussinessParams().addRowParams(rowParams);
        }
    }

    /**
     * Builds "DELETE_LPT poolSlotId:<slotid>,poolPortId:<port>," from input row 0 as it stands
     * after expansion. The rowparams argument is not used, and the labels come from the same
     * per-language resource file as the add path.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 加载多语资源文件
        StringBuffer filePath = new StringBuffer();
        filePath
            .append("ptn")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("lptmanagement")
            .append(File.separator)
            .append("lptmanagement_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        strBuf.append(res.getString("DELETE_LPT"))
            .append(" ");
        strBuf.append(res.getString("poolSlotId"))
            .append(":")
            .append(Datainterface.getParam(params, "slotid").getValue())
            .append(",");
        strBuf
            .append(res
                .getString("poolPortId"))
            .append(":")
            .append(Datainterface.getParam(params, "poolPortId").getValue())
            .append(",");
        return strBuf.toString();
    }

    /**
     * A new one-entry list is built on each call, holding CODE_PORT_NOEXIST.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterErrorCodeList = new ArrayList(1);
        // LPT不存在将被忽略
        filterErrorCodeList.add(new Integer(CODE_PORT_NOEXIST));
        return filterErrorCodeList;
    }
}
