/*
 * Creates OXC cross-connections between boards inside one site and records the outcome.
 * performBussinessProcess stores the element id, function and input, collects the ids of existing
 * connections, builds the create operations, and for bidirectional batches drops the ones already
 * present on the element. It then sends, fills outputData and writes the operation log.
 * operationList is shared state: setOXCIdList first uses it for its query, getOperation then
 * replaces it, and removeExistOxcData trims that replacement. Subclasses change the flow by
 * overriding getOperation, removeExistOxcData and setOperationObject.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.oxc.TEWDMSingleSiteOXCCreateSuperBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * 单站点内板卡间WDMorOTN OXC创建
 */
public class TEWDMSingleSiteOXCCreateBean extends TEWDMSingleSiteOXCCreateSuperBean
{
    /** 查看OXC功能码 */
    static final String GET_OXC_CMD = "NSCMD_OXC_GET_E2EOXC";

    /**
     * 下发OXC创建并处理结果、记录日志
     * 
     * @param neId 网元id
     * @param mySub 功能码
     * @param input 输入model
     * @param memoryData 内存model
     */
    @Override
    public Datainterface performBussinessProcess(final int neId, final SubFunc mySub, final Datainterface input,
            final Datainterface memoryData, final String user, final String ipAddress)
    {
        this.neid = neId;
        subfunc = mySub;
        inputData = input;

        ArrayList filterErrorCodeList;

        Definitions definitions = null;
        try
        {
            // If parsing the element's QX description throws, the error is logged and definitions
            // stays null. That skips the duplicate check below but not the send.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (MarshalException e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

        }
        catch (FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

        }
        catch (ValidationException e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

        }

        /*
         * 获取站点内已有OXC的id
         */
        setOXCIdList();

        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        // The direction is read from the last input row only, and its bothway value must be
        // exactly true, case-sensitive.
        RowParams lastParam = inputData.getBussinessParams().getRowParams(rowCount - 1);
        boolean isBothWay = false;
        if (lastParam.getParam("bothway") != null)
        {
            isBothWay = "true".equals(lastParam.getParam("bothway").getValue());
        }
        // This must come after setOXCIdList, which overwrites operationList for its own query. The
        // returned list replaces that query.
        operationList = getOperation(neid, subfunc, inputData, memoryData);

        // For bidirectional batches only, all OXCs are queried with source and sink slot set to 0,
        // as in setOXCIdList, and queued creates that already exist are then removed.
        if (isBothWay && null != definitions)
        {
            Operation getOxcOper = definitions.getOperation(GET_OXC_CMD);
            getOxcOper.getInput().setPartValue("srcSlot", "0");
            getOxcOper.getInput().setPartValue("sinkSlot", "0");

            ArrayList queryOperationList = new ArrayList();
            queryOperationList.add(getOxcOper);

            int queryResult = sendMessage(neid, queryOperationList);

            // 查询源宿业务失败
            if (queryResult != 0)
            {
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(queryResult));
                return outputData;
            }

            removeExistOxcData(getOxcOper);
        }

        // A non-zero result replaces outputData with just the error message, and
        // setOperationObject does not run.
        int result = sendMessage(neid, subfunc);
        if (result == 0)
        {
            /*
             * 获取需要过滤的错误码
             */
            filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, operationList, subfunc, filterErrorCodeList);

            setOperationObject();
        }
        else
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // The log is written for both outcomes whenever isNeedOperationlog allows it.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * 查询网元上已有的OXC，记录大于0的oxcid
     */
    protected void setOXCIdList()
    {
        // operationList is reset to hold only this query, so this method must run before the
        // create operations are built.
        operationList = new ArrayList();

        Operation operation = TECreateObjectFactory.getOperation(neid, GET_OXC_CMD);
        if (operation != null)
        {
            Input input = operation.getInput();
            input.setPartValue("srcSlot", "0");
            input.setPartValue("sinkSlot", "0");
            operationList.add(operation);
            int result = sendMessage(neid);

            if (result == 0)
            {
                Output output = null;
                int m;
                int n;
                int oxcid;
                boolean row_succ = true;
                operation = (Operation) operationList.get(0);
                n = operation.getOutputCount();
                for (int j = 0; j < n; j++)
                {
                    output = operation.getOutput(j);
                    if (output != null)
                    {
                        // A reply output counts only if every fault code on it is 0, and one
                        // non-zero code excludes its oxcid.
                        row_succ = true;
                        m = output.getFaultCount();
                        for (int i = 0; i < m; i++)
                        {
                            int errorCode = Integer.parseInt(output.getFault(i).getCode());
                            if (0 != errorCode)
                            {
                                row_succ = false;
                                break;
                            }
                        }
                        if (row_succ)
                        {
                            // Only positive ids are added to oxcIdList, and the oxcid part must
                            // parse as an int.
                            oxcid = Integer.parseInt(output.getPartValue("oxcid"));
                            if (oxcid > 0)
                            {
                                oxcIdList.add(oxcid);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 从待下发列表中去掉网元上已存在的OXC配置
     * 
     * @param getOxcOper 网元返回的原有已下发的OXC配置数据
     */
    protected void removeExistOxcData(Operation getOxcOper)
    {
        Input tempInput = null;
        Operation tempOper = null;

        for (Output out : getOxcOper.getOutput())
        {
            // Walking backwards keeps the indexes valid across removals.
            for (int j = operationList.size() - 1; j >= 0; j--)
            {
                tempOper = (Operation) operationList.get(j);
                tempInput = tempOper.getInput();
                // Matches on source and sink slot, port, band and wave number, comparing
                // camel-case reply names with lower-case input names. Center frequency and
                // bandwidth are not compared here.
                if (out.getPartValue("oxcid") != null
                        && out.getPartValue("srcSlot").equals(tempInput.getPartValue("srcslot"))
                        && out.getPartValue("srcPort").equals(tempInput.getPartValue("srcport"))
                        && out.getPartValue("srcBand").equals(tempInput.getPartValue("srcband"))
                        && out.getPartValue("srcWaveLenNO").equals(tempInput.getPartValue("srcwave"))
                        && out.getPartValue("sinkSlot").equals(tempInput.getPartValue("snkslot"))
                        && out.getPartValue("sinkPort").equals(tempInput.getPartValue("snkport"))
                        && out.getPartValue("sinkBand").equals(tempInput.getPartValue("snkband"))
                        && out.getPartValue("sinkWaveLenNO").equals(tempInput.getPartValue("snkwave")))
                {
                    /*
                     * 如果要下发的配置在网元上已经存在，则不再重复下发
                     */
                    operationList.remove(j);
                }
            }

        }
    }

}
