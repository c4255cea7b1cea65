/*
 * Sets route flap damping and local preference on BGP policy items of one NE, clearing the damping
 * of every input row before anything is set. performBussinessProcess parses the NE's command
 * definitions, then calls doClearFlap, which sends one clear command per row in a single batch. If
 * the clear fails, the method returns at once. Otherwise it builds the set commands per row and
 * sends them through the inherited sendMessage and handleMessage, writing an operation log when
 * isNeedOperationlog allows. getDetailStr turns one row into the text used for that log.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 设置BGP策略项的路由衰减和本地优先级
 */
public class TESetPolicyItemFlapBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String RES = "ptn/res/controlplaneconfig/ibgpprotocol_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    private Definitions definitions = null;

    private ArrayList rowErrorList = new ArrayList();

    /**
     * timeout
     */
    private int TIMEOUT = 20;

    /**
     * Set only from the first row. When row 0 carries localprefpolicy, the loop reads that param
     * from every row, so every row is then expected to carry it.
     */
    private boolean flagPrefPly = false;

    /**
     * The localprefpolicy value under which getDetailStr shows the row's localpref. Any other
     * value shows "-".
     */
    private static final String MANUALLY_SPECIFIED = "1";

    /**
     * 先清除衰减，再下发衰减和本地优先级策略配置
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // These inherited fields are read later by sendMessage, handleMessage and writeLog.
        // operationList is renewed on each call so that commands built by an earlier call are not
        // sent again.
        this.neid = neid;
        this.subfunc = subFunc;
        this.operationList = new ArrayList();
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        
        try
        {
            // doClearFlap and the set loop below both take their commands from these definitions.
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("localprefpolicy");
        flagPrefPly = null != param;
        
        int resultCode = 2;
        // The clear runs before any set command. If it fails, no set command is built or sent.
        resultCode = doClearFlap(inputData);
        if(resultCode != 0){
            // The clear's return code is turned into the error message. Each entry of rowErrorList
            // is wrapped in its own RowParams. This path returns without writing an operation log.
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
            this.outputData.setErrorMessage(bigErr);
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors)rowErrorList.get(i);
                rParam.addRowErrors(rError);
                this.outputData.getBussinessParams().addRowParams(rParam);
            }
            return this.outputData;
        }

        Operation oper = null;
        Input input = null;
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams rowparam = inputData.getBussinessParams().getRowParams(i);
            // A set-flap command is built only for rows that carry attenurestrain. The other four
            // damping params are then read from the same row without a null check, so they must be
            // present too.
            if (null != rowparam.getParam("attenurestrain"))
            {
                oper = this.definitions.getOperation("NSCMD_BGP_POLICY_SET_FLAP");
                input = oper.getInput();
                input.setPartValue("policyID", rowparam.getParam("policyID").getValue());
                input.setPartValue("policyItemID", rowparam.getParam("policyItemID").getValue());
                input.setPartValue("attenurestrain", rowparam.getParam("attenurestrain").getValue());
                input.setPartValue("attenurestore", rowparam.getParam("attenurestore").getValue());
                input.setPartValue("upperlimit", rowparam.getParam("upperlimit").getValue());
                input.setPartValue("routehalflife", rowparam.getParam("routehalflife").getValue());
                input.setPartValue("noroutehalflife", rowparam.getParam("noroutehalflife").getValue());
                this.operationList.add(oper);
            }
            // An empty localprefpolicy value skips the local preference command for that row, even
            // when the param exists.
            if (flagPrefPly && !"".equals(rowparam.getParam("localprefpolicy").getValue()))
            {
                oper = this.definitions.getOperation("NSCMD_BGP_POLICY_SET_LOCAL_PREF");
                input = oper.getInput();
                input.setPartValue("policyID", rowparam.getParam("policyID").getValue());
                input.setPartValue("policyItemID", rowparam.getParam("policyItemID").getValue());
                input.setPartValue("localprefpolicy", rowparam.getParam("localprefpolicy").getValue());
                input.setPartValue("localpref", rowparam.getParam("localpref").getValue());
                this.operationList.add(oper);
            }
        }
        // If no row produced a set command, success code 0 is returned without sending or logging,
        // although the clear commands have already been sent.
        if (null != this.operationList && this.operationList.size() != 0)
        {
            int result = this.sendMessage(neid);
            if (result == 0)
            {
                handleMessage(neid, this.operationList, subFunc);
            }
            else
            {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, this.subfunc, inputData, user, ipAddress, this.outputData);
            }
            return this.outputData;
        }
        else
        {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return this.outputData;
        }
    }

    /**
     * <清除衰减 设置命令>
     */
    private int doClearFlap(Datainterface inputData)
    {
        // Stays 0 and is returned only when the clear batch reports retCode 0.
        int resultNode = 0;
        ArrayList operList = new ArrayList();
        Operation oper = null;
        Input input = null;
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams rowparam = inputData.getBussinessParams().getRowParams(i);
            // One clear command is built for every row, whatever other params the row carries. All
            // of them go out together in one sendCommand call.
            oper = this.definitions.getOperation("NSCMD_BGP_POLICY_CLEAR_FLAP");
            input = oper.getInput();
            input.setPartValue("policyID", rowparam.getParam("policyID").getValue());
            input.setPartValue("policyItemID", rowparam.getParam("policyItemID").getValue());
            operList.add(oper);
        }
        // Sent straight through TENECommMgr with TIMEOUT 20 rather than through sendMessage, so
        // the inherited operationList is left untouched. A non-zero retCode is returned unchanged
        // to the caller.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIMEOUT);
        if(result.retCode != 0){
            return result.retCode;
        }else{
            return resultNode;
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource file is chosen by the NE and the language read at class load, and it is
        // reloaded on every call.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("policyID")).append(":");
        operDesc.append(rowparams.getParam("policyID").getValue()).append(" ");
        operDesc.append(resourceUtil.getString("policyItemID")).append(":");
        operDesc.append(rowparams.getParam("policyItemID").getValue()).append(" ");
        // Each optional param is added as "label:value " only when the row carries it. Rows
        // without damping params get no damping text.
        Param param = rowparams.getParam("attenurestrain");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("attenurestrain")).append(":");
            operDesc.append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("attenurestore");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("attenurestore")).append(":");
            operDesc.append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("upperlimit");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("upperlimit")).append(":");
            operDesc.append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("routehalflife");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("routehalflife")).append(":");
            operDesc.append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("noroutehalflife");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("noroutehalflife")).append(":");
            operDesc.append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("localprefpolicy");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("localprefpolicy")).append(":");
            // The label is looked up by value. For example, value "1" reads the key
            // localprefpolicy_1 and shows the row's localpref, while any other value shows "-".
            operDesc.append(resourceUtil.getString("localprefpolicy_" + param.getValue())).append(" ");
            String localpref = "-";
            if (MANUALLY_SPECIFIED.equals(param.getValue()))
            {
                localpref = rowparams.getParam("localpref").getValue();
            }
            operDesc.append(resourceUtil.getString("localpref")).append(":");
            operDesc.append(localpref).append(" ");
        }
        return operDesc.toString();
    }
}
