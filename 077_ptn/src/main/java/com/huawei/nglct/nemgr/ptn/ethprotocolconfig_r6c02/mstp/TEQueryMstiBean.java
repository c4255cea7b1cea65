package com.huawei.nglct.nemgr.ptn.ethprotocolconfig_r6c02.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean of Query Msti service.
 * 
 * 
 */
public class TEQueryMstiBean extends TECommonWriteLogBean
{

    /**
     * defintion message describe.
     */
    private Definitions definitions = null;

    /**
     * rowErrorList array.
     */
    private ArrayList rowErrorList = new ArrayList();

    /**
     * the StringBuffer instance.
     */
    private StringBuffer portGroupIDArray = new StringBuffer();

    /**
     * protocol MSTP type.
     */
    private static final String MSTP = "3";

    /**
     * Handle the business.
     * 
     * @param neid
     *            the network element ID
     * @param subFunc
     *            the sub function
     * @param inputData
     *            the input data
     * @param memeryData
     *            the memory data
     * @param user
     *            the user's name
     * @param ipAddress
     *            the IP address
     * @return the business output data
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // These inherited fields are set before any send, because sendMessage and the log code
        // read them.
        this.neid = neid;

        this.subfunc = subFunc;

        this.inputData = inputData;

        this.operationList = new ArrayList();

        this.outputData = new Datainterface();

        outputData.setBussinessParams(new BussinessParams());

        try
        {
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);

            // get the input parameters
            BussinessParams businessparams = inputData.getBussinessParams();
            RowParams rowparams = businessparams.getRowParams(0);
            // Any value other than "false", including null, takes the port group path. A missing
            // parameter throws, which is caught below and makes the method return null.
            String isQeryPortGroup = rowparams.getParam("isQeryPortGroup").getValue();
            if ("false".equals(isQeryPortGroup))
            {
                return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            }
            int resultCode = -1;
            // queryPortGroup both fills rowErrorList and queues the MSTI queries into
            // operationList.
            resultCode = queryPortGroup();

            if (resultCode != 0)
            {
                // Any NE or send failure is reported with the generic result code 2, and the
                // per-row errors carry the detail.
                resultCode = 2;

                int size = rowErrorList.size();

                // Get query row result set
                for (int i = 0; i < size; i++)
                {
                    RowParams rParam = new RowParams();
                    RowErrors rError = (RowErrors) rowErrorList.get(i);
                    rParam.addRowErrors(rError);
                    outputData.getBussinessParams().addRowParams(rParam);
                }

                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
                outputData.setErrorMessage(bigErr);
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData, true);
                }
                return outputData;
            }

            // With no MSTP port group found, no MSTI queries are queued, so the call succeeds with
            // no rows.
            if (null == operationList || 0 == operationList.size())
            {
                // Nothing to do except return a success
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // This sends the up to 48 MSTI queries queued by queryPortGroup.
            int result = sendMessage(neid, subFunc);
            if (0 == result)
            {
                // Success
                handleMessage(neid, this.operationList, subFunc);
            }
            else
            {
                // failed
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData, true);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception yields a null result rather than an error message, and no operation
            // log is written.
            return null;
        }

        return outputData;
    }

    /**
     * query port group.
     * 
     * @return the query result.
     */
    private int queryPortGroup()
    {
        // whether the MSTI queries have already been added
        boolean flag = false;

        Operation oper;
        Input input;

        // the port group ID
        String portGroupID;

        // the operation position
        oper = definitions.getOperation("NSCMD_PTN_GET_MSTPMODE");

        input = oper.getInput();

        // Input parameter assignment
        input.setPartValue("portGroupID", "0");

        // This must be the only queued operation, because the reply is read back from index 0.
        operationList.add(oper);

        // send message to NE to query the port groups
        int result = sendMessage(neid);

        if (result != 0)
        {
            // send message to NE to query the port groups failed,return the
            // error code
            return result;
        }

        Operation tmpOper = (Operation) operationList.get(0);

        // clear the operations list
        operationList.clear();

        Output[] outputArr = tmpOper.getOutput();

        for (int i = 0, len = outputArr.length; i < len; i++)
        {

            Output output = outputArr[i];

            // the fault list
            Fault[] faultArr = output.getFault();

            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {

                Fault fault = faultArr[j];

                int code = Integer.parseInt(fault.getCode());

                if (code != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();

                    Param errorParam = new Param("portGroupID", "");

                    rowError.addParam(errorParam);

                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));

                    rowErrorList.add(rowError);

                    return code;
                }
            }
            // Get all port group id
            portGroupID = output.getPartValue("portGroupID");
            String protocolType = output.getPartValue("protocolType");

            // If the current port protocol is MSTP then to record the MSTP port group

            if (MSTP.equals(protocolType))
            {

                // Every MSTP port group ID is recorded with a trailing comma that is never
                // removed; for example "1,4,".
                portGroupIDArray.append(portGroupID).append(",");

                // the MSTI configuration is queried only for the first MSTP
                // port group
                if (!flag)
                {
                    // send message to NE to query the MSTI configuration of the
                    // port groups
                    flag = true;
                    // Instances 1..48 are queried, and each getOperation call must return a fresh
                    // Operation, because all 48 stay queued together.
                    for (int j = 1; j <= 48; j++)
                    {
                        // the operation position
                        oper = definitions.getOperation("NSCMD_PTN_GET_MSTPMSTIBRIDGE");

                        input = oper.getInput();

                        // Input parameter assignment
                        input.setPartValue("portGroupID", portGroupID);

                        input.setPartValue("mstiID", j + "");

                        // add the operation to the operation list
                        operationList.add(oper);

                    }
                }
            }

        }

        // A reply with no MSTP port groups still returns 0, which leaves operationList empty.
        return 0;
    }

    /**
     * Handle message from NE.
     * 
     * @param neid
     *            the network element ID
     * @param operationList
     *            the operation ArrayList
     * @param subfunc
     *            the sub function
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Got business result
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // Put the MSTP port group IDs in the first row
        if (0 < portGroupIDArray.length())
        {
            // the MSTP port group IDs
            RowParams rowparam = new RowParams();
            Param param = new Param("portGroupID", portGroupIDArray.toString());
            rowparam.addParam(param);

            // Index 0 puts the port group row ahead of the converted MSTI rows.
            outputData.getBussinessParams().addRowParams(0, rowparam);
        }
    }

    /**
     * Return the LogInfoList of this bean.
     * 
     * @param inputData
     *            Input data
     * @return The input data's LogInfoList
     */
    public List<TELogInfo> getLogInfoList(Datainterface inputData)
    {
        return getSingletonLogInfo(inputData);
    }
}
