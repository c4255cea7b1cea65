/*
 * Creates a BPS protection group in two sends. The add command goes out alone, and the set and
 * verify commands are sent only if the add operation's first fault code is "0". Both operation
 * lists are converted from the same input before anything is sent. The resulting operation list
 * then goes to handleMessage, and writeLog records the operation whether it succeeded or failed.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEBPSNewBean extends TECommonWriteLogBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFun, Datainterface inData, Datainterface memData,
        String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFun;
            this.inputData = inData;
            outputData = new Datainterface();
            ArrayList firstOperationNameList = new ArrayList();
            firstOperationNameList.add("NSCMD_CFG_ADD_BPSPG");
            ArrayList secondOperationNameList = new ArrayList();
            secondOperationNameList.add("NSCMD_CFG_SET_BPSEXTPU");
            secondOperationNameList.add("NSCMD_CFG_VERIFY");
            ArrayList firstOperList = TEDataConverter.convertToOperation(subFun, inData, neid,
                firstOperationNameList);
            ArrayList secondOperList = TEDataConverter.convertToOperation(subFun, inData, neid,
                secondOperationNameList);
            // send message
            int firstResult = sendMessage(firstOperList);
            Operation newOper = (Operation)firstOperList.get(0);
            // Success of the first send is judged by the add operation's fault code, not by the
            // return code of sendMessage.
            if ("0".equals(newOper.getOutput()[0].getFault(0).getCode()))
            {
                int secondResult = sendMessage(secondOperList);
                if (secondResult == 0)
                {
                    // Appending lets handleMessage process the second operations together with the
                    // add; when the second send fails, only the add operation is handled.
                    firstOperList.addAll(secondOperList);
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
            }
            // handle the message result
            handleMessage(neid, firstOperList, subFun, null);
            // 记录操作日志
            writeLog(neid, subfunc, inData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, including one thrown while converting operations, is logged and
            // returns null without writing the operation log.
            return null;
        }
        return outputData;
    }

    /**
     * Returns the result's retCode, or 0, the same value as success, when sendCommand returns
     * null.
     */
    public int sendMessage(ArrayList operList)
    {
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }
}
