/*
 * Creates an Ethernet service OAM maintenance point by sending two batches of NE commands in
 * order. The first batch adds the MP, choosing the plain or standard add command from the mdid of
 * the first input row. The second batch sets CC status and the timers, plus AIS state and CC MAC
 * in the standard case, and is sent only after the add succeeds. Results pass to handleMessage,
 * failures become the output's error message, and an operation log and, in integrated status, a
 * database update follow.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam.TENewEthServiceOAMBeanSuper;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * <p>
 * 「ETH业务OAM管理->ETH业务OAM配置->新增」资源该文件提供者
 * </p>
 */
public class TENewEthServiceOAMBean extends TENewEthServiceOAMBeanSuper
{
    /**
     * Both lists are replaced by the converter on every call.
     */
    private ArrayList firstOperationList = new ArrayList();
    
    private ArrayList secondOperationList = new ArrayList();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // Only row 0 is read for mdid, so every row is treated as the same MP kind; a
            // non-numeric value ends in the catch block.
            int mdid = Integer.parseInt(inputData.getBussinessParams().getRowParams(
                    0).getParam("mdid").getValue());
            ArrayList firstOpeName = new ArrayList();
            ArrayList secondOperName = new ArrayList();
            secondOperName.add("NSCMD_ETHN_ETHOAM_SET_CCSTATUS");
            secondOperName.add("NSCMD_ETHN_ETHOAM_SET_LBTIMER");
            secondOperName.add("NSCMD_ETHN_ETHOAM_SET_LTTIMER");
            secondOperName.add("NSCMD_ETHN_ETHOAM_SET_CCTIMER");
            // With mdid 0 the plain add command is used, and the AIS and CC MAC settings are left
            // out of the second batch.
            if (mdid == 0)
            {
                firstOpeName.add("NSCMD_ETHN_ETHOAM_ADD_MP");
            }
            else
            {
                firstOpeName.add("NSCMD_ETHN_ETHOAM_ADD_STDMP");
                secondOperName.add("NSCMD_ETHN_ETHOAM_SET_AISSTATE");
                secondOperName.add("NSCMD_ETHN_ETHOAM_STDMP_SET_CCMAC");
            }
            firstOperationList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, firstOpeName);
            secondOperationList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid, secondOperName);
            Operation operation = null;
            int result = sendMessage(neid, firstOperationList);
            if (result == 0)
            {
                operation = (Operation) firstOperationList.get(0);
                // The second batch runs only if the send succeeded and the first output of the
                // first operation reports fault code "0".
                if (operation.getOutput(0).getFault(0).getCode().equals("0"))
                {
                    if (null != secondOperationList
                            && !secondOperationList.isEmpty())
                    {
                        result = sendMessage(neid, secondOperationList);
                        if (result == 0)
                        {
                            // If the second batch also succeeds it is merged in, so handleMessage
                            // processes both; if it fails, only the add results are handled and
                            // its code becomes the error message.
                            firstOperationList.addAll(secondOperationList);
                        }
                    }
                }
                handleMessage(neid, firstOperationList, subFunc);
                if (result != 0)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(
                    0).getParam("isLogFlag");
            // Logging stays on unless the first row has an isLogFlag parameter with the value "0".
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Any exception returns null instead of an output and skips the database step below.
            return null;
        }
        
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // This runs after the try block, so it also receives outputs that carry an error
            // message.
            TEEthServiceOAMDBHandler.addOAMMPTODBAndNotice(neid, inputData,
                    outputData);
        }
        
        return outputData;
    }
}
