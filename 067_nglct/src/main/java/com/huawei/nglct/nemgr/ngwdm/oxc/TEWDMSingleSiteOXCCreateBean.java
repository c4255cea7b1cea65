/*
 * Creates single-site OXC groups, giving each new group a free group id before sending it to the
 * device. setOXCIdList first queries the device for existing groups and records their positive ids
 * in the inherited oxcIdList. Each input row with an oxcid param then receives an id from
 * getOXCID, which also reserves that id. Only after that is the input converted to operations and
 * sent; the reply is handled on success and turned into an error message on failure.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 创建单站OXC的bean
 */
public class TEWDMSingleSiteOXCCreateBean extends TEWDMSingleSiteOXCCreateSuperBean
{
    /**
     * 设备可用的最小OXC GROUP ID
     */
    private static final int MIN_OXCGROUP_ID = 1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // These inherited fields are read by setOXCIdList, getOXCID and the log call below.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        try
        {
            // The query for existing groups must run first: it fills oxcIdList and uses
            // operationList, which convertToOperation replaces afterwards.
            setOXCIdList();
            int rowCount = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < rowCount; i++)
            {
                RowParams rParams = inputData.getBussinessParams().getRowParams(i);
                // Each row carrying an oxcid param gets the next free group id; because getOXCID
                // reserves every id it hands out, several rows receive distinct ids.
                if (rParams.getParam("oxcid") != null)
                {
                    rParams.getParam("oxcid").setValue(String.valueOf(getOXCID()));
                }
            }
            // Conversion comes after the ids are written so that the operations carry them.
            operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            int result = sendMessage(neid);
            if (result == 0)
            {
                ArrayList filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);
                TENEListUtils.sendVerify(neid);
                setOperationObject();
            }
            else
            {
                // On a failed send the output holds only the error text looked up for the result
                // code.
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            //不论下发的成功与失败都要记录日志
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Exceptions are logged, and outputData is returned as it stands, possibly holding
            // whatever the field had before.
            TELogFactory.getNormalLogger().error("TEWDMSingleSiteOXCCreateBean perform failed!", e);
        }
        return outputData;
    }

    /**
     * 添加OXC组初始化ID
     *
     */
    private void setOXCIdList()
    {

        operationList = new ArrayList();
        Operation operation = TECreateObjectFactory
                .getOperation(neid, "NSCMD_OXC_GET_E2EOXC");
        if (operation != null)
        {
            Input input = operation.getInput();
            // Both slots are sent as 0 for this query; the replies are read back from
            // operationList at index 0.
            input.setPartValue("srcSlot", "0");
            input.setPartValue("sinkSlot", "0");
            operationList.add(operation);
            int result = sendMessage(neid);
            if (result == 0)
            {
                Output output = null;
                boolean row_succ = true;
                operation = (Operation) operationList.get(0);
                int outputCount = operation.getOutputCount();
                for (int j = 0; j < outputCount; j++)
                {
                    output = operation.getOutput(j);
                    row_succ = true;
                    if (output != null)
                    {
                        int faultCount = output.getFaultCount();
                        for (int i = 0; i < faultCount; i++)
                        {
                            int errorCode = Integer.parseInt(output.getFault(i).getCode());
                            if (errorCode != 0)
                            {
                                row_succ = false;
                                break;
                            }
                        }
                        if (row_succ == true)
                        {
                            // Only positive ids from outputs with no nonzero fault code are
                            // recorded; a non-numeric oxcid throws out to the catch in
                            // performBussinessProcess.
                            int oxcid = Integer.parseInt((output.getPartValue("oxcid")));
                            if (oxcid > 0)
                            {
                                oxcIdList.add(new Integer(oxcid));
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 获取oxcid
     *
     * @return int
     */
    private int getOXCID()
    {
        // Counts up from 1 to the first id not in oxcIdList and adds it, so the next call skips
        // it; with [1, 2, 4] the first call returns 3 and the second returns 5.
        int oxcId = MIN_OXCGROUP_ID;
        if (oxcIdList == null)
        {
            // A null list is created here so the first call still returns 1.
            oxcIdList = new ArrayList();
        }
        if (oxcIdList.size() > 0)
        {
            while (oxcIdList.contains(new Integer(oxcId)))
            {
                oxcId++;
            }
        }
        oxcIdList.add(new Integer(oxcId));
        return oxcId;
    }
}
