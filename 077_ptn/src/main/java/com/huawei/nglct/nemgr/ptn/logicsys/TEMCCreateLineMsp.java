/*
 * Creates an MC line MSP protection group on one NE using two command batches. getOperation
 * converts the first input row into a first batch (add group, port map, protocol, verify). Unless
 * netype is "0", it also builds a second batch of protection attributes whose contents depend on
 * protectionType and revertiveMode. sendMessage sends the second batch only if the first batch
 * returned 0 and its final verify command reported fault code 0. Both batches are instance fields,
 * so getOperation must run before sendMessage.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * mc create LineMSP .
 *
 */
public class TEMCCreateLineMsp extends TENEExplorerBean
{

    /**
     * 超时时间.
     */
    private static final int TIME_OUT = 10;

    
    /**
     * 资源util.
     */
    private TEResourceUtil res = null;
    
    /**
     * first OP list.
     */
    private ArrayList firstOperationList = new ArrayList();

    /**
     * secend OP list.
     */
    private ArrayList secendOperationList = new ArrayList();
    
    /**
     * NE_TYPE_WORK.
     */
    private static final String NETYPE_WORK = "0";

    /**
     * NE_TYPE_PROTECT.
     */
    private static final String NETYPE_PROTECT = "1";

    /**
     * WORK_UNIT.
     */
    private static final String WORK_UNIT = "1";

    /**
     * PROTECT_UNIT.
     */
    private static final String PROTECT_UNIT = "0";

    

    /**
     * Returns both batches joined, first batch then second. Any exception, such as a missing
     * netype parameter, is logged and the method returns null.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData) {

        try {
            ArrayList operNameList = new ArrayList();
            operNameList.add("NSCMD_CFG_ADD_MCLMSP_PG");
            operNameList.add("NSCMD_PTN_LMS_SET_PUMAP_NEW");
            operNameList.add("NSCMD_PTN_LMS_SET_PROTOCOL");
            operNameList.add("NSCMD_CFG_VERIFY"); 

            // NSCMD_CFG_VERIFY is added last, and sendMessage relies on that by reading the last
            // element of this list as the verify command.
            firstOperationList = TEDataConverter.convertToOperation(
                subFunc,
                inputData, neid, operNameList);

            String neType = inputData.getBussinessParams()
                .getRowParams(0).getParam("netype")
                .getValue();

            // 非工作网元时才下发第二批保护属性命令
            if (!neType.equals(NETYPE_WORK)) {
                // 若为不启用恢复，则不设置WTR
                String revertiveMode = inputData
                    .getBussinessParams().getRowParams(0)
                    .getParam("revertiveMode")
                    .getValue();
                
                String protectionType = inputData.getBussinessParams()
                .getRowParams(0).
                getParam("protectionType").
                getValue();
                // The name list is reused for the second batch, so it must be emptied first.
                operNameList.clear();
                	// protectionType "0" adds switch mode and restore mode, and revertiveMode "0"
                	// leaves out WTR. For example, protectionType "1" with revertiveMode "0" gives
                	// four commands: SDFLAG, K2MODE, K_LEVEL and ACTIVE.
                	if ("0".equals(protectionType)) {
                		operNameList.add("NSCMD_PTN_LMS_SET_SWMODE");
                		operNameList.add("NSCMD_PTN_LMS_SET_RESTOREMODE");
                	}
                   
               
               if (!"0".equals(revertiveMode)) {
                   operNameList.add("NSCMD_PTN_LMS_SET_WTRTIME");
                }
               
                operNameList.add("NSCMD_PTN_LMS_SET_SDFLAG");
                operNameList.add("NSCMD_PTN_LMS_SET_K2MODE");
               
               
                operNameList.add("NSCMD_PTN_LMS_SET_K_LEVEL");
                operNameList.add("NSCMD_PTN_LMS_SET_ACTIVE");

                secendOperationList = TEDataConverter
                    .convertToOperation(subFunc, inputData, neid,
                        operNameList);

            }
            
            ArrayList allOperList = new ArrayList();
            allOperList.addAll(firstOperationList);
            allOperList.addAll(secendOperationList);

            return allOperList;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                "getOperation fail!", e);
        }
        return null;
        
    }

    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        // Taken before sending; its first output's fault code decides whether the second batch is
        // sent.
        Operation verifyOper = (Operation)firstOperationList
            .get(firstOperationList.size() - 1);

        OperationResult result = TENECommMgr.getInstance()
            .sendCommand(neid, firstOperationList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        // A non-zero retCode for the first batch ends the call before the verify result is read.
        if (0 != retCode) {
            return retCode;
        }

        String errorCode = verifyOper.getOutput(0).getFault(0)
            .getCode();
        if (!"0".equals(errorCode)) {
            // With a failed verify, operationList is replaced by the first batch alone, so the
            // unsent second-batch commands are not reported.
            operationList = firstOperationList;
            return retCode;
        }

        if (0 == result.retCode && "0".equals(errorCode)) {
            if (!secendOperationList.isEmpty()) {
                result = TENECommMgr.getInstance().sendCommand(
                    neid, secendOperationList, TIME_OUT);
                retCode = result.retCode;
                // 若SCC返回非0，则将后续命令置为非0
                if (0 != retCode) {
                    // On a non-zero retCode, each second-batch command's first fault code is set
                    // to that code so every command shows the failure. For example, retCode 5
                    // becomes "5".
                    int len = secendOperationList.size();
                    for (int i = 0; i < len; i++) {
                        ((Operation)secendOperationList.get(i))
                        .getOutput(0).getFault(0).setCode((retCode + ""));
                    }
                }
            }
        }
        else {
            operationList.removeAll(secendOperationList);
            
        }
        
        return retCode;
        
    }

    /**
     * Returns 0 when the row has no errors. Otherwise returns the first error's code parsed as an
     * int, so a non-numeric code throws.
     */
    @Override
    public int getOperResult(RowParams rowparams,
        RowParams errorRowParams) {
        
        // 不存在失败用例
        if (errorRowParams.getRowErrorsCount() == 0) {
            return 0;
        }
        
        // 存在失败的命令，只处理一条失败的命令，其他失败的命令忽略
        return Integer.parseInt(errorRowParams.getRowErrors(0)
            .getErrorMessage().getErrorcode()); // 忽略其他错误信息
    }

}
