/*
 * Reports the result of a BU switch for the BU named in the first input row.
 * performBussinessProcess saves the request context and looks the BU up by name through the BU
 * data operation handler. It then reads the switch status that TESLMBUDataMgr keeps under that
 * name and turns the status's error code into an output whose row error carries the NE ID and BU
 * name. A stored code other than 1090615114 is removed once read, so a later query for the same
 * name finds no status and reports code 2. The buName field is set by getBU and read by
 * getBUStatus and handleErrorMessage, so getBU must run first.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TESLMBUDataMgr;
import com.huawei.nglct.nemgr.marine.bumanagement.model.TESLMSwitchBUStatus;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEGetBUSwitchProgress extends TENEExplorerBean
{
    /**
     * Set from the lookup in getBU. It stays null when the name param is missing or the query
     * finds nothing, and handleErrorMessage then uses buName instead.
     */
    private TEMarineBUPO bu = null;

    private String buName = "";

    /**
     * <默认构造函数 >
     */
    public TEGetBUSwitchProgress()
    {
    }

    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;

            modifyInputParams();
            outputData = new Datainterface();

            // Missing or empty business params give the plain code-0 message with no row data, and
            // the early return skips setNeIdParams.
            if (null == inputData
                    || null == inputData.getBussinessParams()
                    || 0 == inputData.getBussinessParams().getRowParamsCount())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            else
            {
                bu = getBU();

                if (null == bu)
                {
                    // 1090615228 is the code reported when no BU matches the name; the row error
                    // still carries the requested name through buName.
                    outputData = handleErrorMessage(1090615228);
                }
                else
                {
                    getBUStatus();
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception ends the call with null instead of an error output.
            return null;
        }
        setNeIdParams();
        return outputData;
    }

    private TEMarineBUPO getBU()
    {
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        // If the "buname" param is absent, buName stays "" and null is returned.
        Param param = inputRowParams.getParam("buname");
        TEMarineBUPO bu = null;
        if (null != param)
        {
            TEBUDataOperationInterface buDataOper = TEMarineBUUtil.getBUDataOperationHandler();
            List<TEMarineBUPO> buList = new ArrayList<>();
            buName = param.getValue();
            int errCode = buDataOper.queryBUInfoByName(buName, buList);
            // Only the first match is used. A nonzero query code counts as not found even if the
            // list was filled.
            if (0 == errCode && !buList.isEmpty())
            {
                bu = buList.get(0);
            }
        }
        return bu;
    }

    /**
     * Code 0 gives only a plain message. Any other code gives overall message 2 plus one row error
     * that holds neid, buname and the message for errCode. For example, 1090615228 with no BU
     * found puts the requested name in buname.
     */
    private Datainterface handleErrorMessage(int errCode)
    {
        Datainterface errOutput = new Datainterface();
        if (0 == errCode)
        {
            errOutput.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            errOutput.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            BussinessParams busParam = new BussinessParams();
            RowParams rowParam = new RowParams();
            Param neidParam = new Param("neid", String.valueOf(neid));
            Param buNameParam = new Param("buname", null == bu ? buName : bu.getBuName());
            RowErrors rowError = new RowErrors();
            rowError.addParam(neidParam);
            rowError.addParam(buNameParam);
            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
            rowParam.addRowErrors(rowError);
            busParam.addRowParams(rowParam);
            errOutput.setBussinessParams(busParam);
        }
        return errOutput;
    }

    private void getBUStatus()
    {
        // The result of this first getInstance call is discarded.
        TESLMBUDataMgr.getInstance();
        TESLMSwitchBUStatus buSwitch = TESLMBUDataMgr.getInstance().getBUSwitchStatus(buName);
        // A missing status, meaning none recorded under buName or one already removed by an
        // earlier query, reports code 2.
        int errCode = 2;
        if (null == buSwitch)
        {
            errCode = 2;
        }
        else
        {
            errCode = buSwitch.getErrCode();
            // the status is kept while the switch is still in progress
            if (1090615114 != errCode)
            {
                TESLMBUDataMgr.getInstance().removeBUSwitchStatus(buName);
            }
        }
        // A stored code of 0 produces the plain success message with no row error.
        outputData = handleErrorMessage(errCode);
    }
}
