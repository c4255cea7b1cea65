/*
 * Adds APS protection for the first input row. It reads the NE's PW table to find the index of the
 * row's work PW, creates that PW, and then creates an APS protection group over it. If the group
 * fails, the PWs in the index list are deleted again. A log is written only when both steps
 * succeed. Any exception is logged and null is returned instead of an output.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEAddAPSBean extends TECommonWriteLogBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            List<RowParams> pwRowList = new ArrayList<RowParams>();
            List<String> pwIndexList = new ArrayList<String>();
            RowParams[] rowParam = this.inputData.getBussinessParams().getRowParams();
            // Only row 0 is used; other input rows are ignored.
            pwRowList.add(rowParam[0]);
            
            String serviceID = rowParam[0].getParam("serviceid").getValue();
            String workPWID = rowParam[0].getParam("workPWID").getValue();
            // If workPWID is missing from the NE's table, get returns null and null is put in the
            // list.
            pwIndexList.add(getPWMap().get(workPWID));
            
            
            int retCode = TEEAggrUtil.createPW(neid, pwRowList, pwIndexList);
            if(0 != retCode)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
                return outputData;
            }
            // 创建APS保护组
            int groupCode = TEEAggrUtil.createAPSProtectGroup(rowParam[0], neid,
                pwIndexList, rowParam[0],serviceID,null,subfunc);
            if(0 != groupCode)
            {
                // Rolls back through the eaggr package's TEEAggrUtil, not the same-package
                // TEEAggrUtil used for creation.
                com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(groupCode));
                return outputData;
            }

            // 记日志

            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {

            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

            return null;
        }
        // Reached only after both steps succeed and the log is written.
        setNeIdParams();
        outputData.setErrorMessage(new ErrorMessage());
        // Success message built for this NE with code 0.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
        return outputData;
    }
    
    /**
     * TEAddAPSBean.获取本网元的PW Index和PW ID
     */
    private Map<String, String> getPWMap()
    {
        Map<String, String> pwMap = new HashMap<String, String>();
        
        // Builds the map from one NE query; it is rebuilt on every call and not cached.
        Operation pwOper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        ArrayList operList = new ArrayList();
        operList.add(pwOper);
        int iRetCode = TECommuNEMgr.getInstance().sendCommand(this.neid, operList, 20, subfunc).retCode;
        // On a non-zero return code the map stays empty.
        if (iRetCode == 0)
        {   
            int iLength = pwOper.getOutputCount();
            for (int i = 0; i < iLength; i++)
            {
                String pwID = pwOper.getOutput(i).getPartValue("pwID");
                String pwIndex = pwOper.getOutput(i).getPartValue("pwIndex");
                // If two outputs share a pwID, the later pwIndex replaces the earlier one.
                pwMap.put(pwID, pwIndex);
            }
        }
        return pwMap;
    }
}
