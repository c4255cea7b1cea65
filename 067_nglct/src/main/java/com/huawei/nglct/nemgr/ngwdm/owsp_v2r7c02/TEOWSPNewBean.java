/*
 * Creates a protection group in two stages. The add-group and board-parameter commands are sent
 * together through TECommuNEMgr with the SubFunc. Only when that batch returns 0 and its first
 * reply carries fault "0" is the wait-to-restore parameter command built and sent through
 * TENECommMgr. The second stage's results are appended to the first, and both are handled
 * together. Failures are reported as error messages on outputData, the log is written in every
 * non-exception case, and any exception returns null.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEOWSPNewBean extends TECommonWriteLogBean {

    public TEOWSPNewBean() {
    }

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // These fields must be set first, because the sendMessage overloads read neid and
            // handleMessage fills outputData.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            ArrayList firstOperationNameList_R8C01 = new ArrayList();
            firstOperationNameList_R8C01.add("NSCMD_OWSP_ADD_PG");
            firstOperationNameList_R8C01.add("NSCMD_OWSP_SET_BDPARA");
            ArrayList secondOperationNameList_R8C01 = new ArrayList();
            secondOperationNameList_R8C01.add("NSCMD_OWSP_SET_WTRPARA");
            
            ArrayList firstOperList_R8C01 = TEDataConverter.convertToOperation(subFunc, inputData, neid,firstOperationNameList_R8C01);

            // The two-argument overload sends through a different communication manager than the
            // one-argument overload used for the second stage.
            int firstResult = sendMessage(firstOperList_R8C01, subfunc);
            if (firstResult == 0) 
            // 如果第一条消息成功，则构建
            {
                Output[] firstOutput_R8C01 = ((Operation)firstOperList_R8C01.get(0)).getOutput();
                // Only the first output of the first operation, the add-group command, decides
                // whether to go on; the board-parameter reply is not checked here.
                if ("0".equals(firstOutput_R8C01[0].getFault(0).getCode()))
                {
                    // The second command is converted only after the group exists, so it is never
                    // sent after a failed add.
                    ArrayList secondOperList_R8C01 = TEDataConverter.convertToOperation(subFunc, inputData, neid, secondOperationNameList_R8C01);
                    int secondResult = sendMessage(secondOperList_R8C01);
                    if (secondResult == 0) {
                        // When the second stage fails, only the first-stage results are handled,
                        // and the error message is set as well.
                        firstOperList_R8C01.addAll(secondOperList_R8C01);
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
                    }
                    // 网管系统处理该响应消息
                    handleMessage(neid, firstOperList_R8C01, subFunc);
                } else {
                    // The fault code is parsed as an int to look up its message; a non-numeric
                    // code throws and ends in the null return.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                            Integer.parseInt(firstOutput_R8C01[0].getFault(0).getCode())));
                }
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
            }

            // 日志写入
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 发送消息
     * @param operList
     * @return
     */
    public int sendMessage(ArrayList operList)
    {
        // If the result is null, the code stays 0, which the caller reads as success.
        int retCode_R8C01 = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
        if (null != result) {
            retCode_R8C01 = result.retCode;
        }
        return retCode_R8C01;
    }
    

    public int sendMessage(ArrayList operList, SubFunc subFunc)
    {
        // As in the one-argument overload, a null result yields 0.
        int retCode = 0;
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList, getTimeOut(),subFunc);
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }

}
