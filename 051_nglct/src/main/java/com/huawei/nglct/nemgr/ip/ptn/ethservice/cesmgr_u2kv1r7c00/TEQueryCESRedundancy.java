/*
 * Queries the PW redundancy entry for a working/protect pseudowire pair and returns it with PW
 * indexes replaced by PW IDs. performBussinessProcess resolves the pair from the first input row,
 * deriving the protect index from the working one when only the working index is given. It reads
 * both PWs' pwID in one batch, then sends the redundancy query and keeps only output rows matching
 * the pair. Its arguments and the operation list are stored in inherited fields before the
 * inherited sendMessage and writeLog are called. getFilterErrorCodeList extends the inherited
 * filter list with one more code, which is used when converting the query result.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
         * CES设备测保护组查询功能类
         */
public class TEQueryCESRedundancy extends TECommonWriteLogBean
{
    
    /**
     * The command that reads redundancy entries; the rows it returns are filtered by PW index
     * below.
     */
    public static final String NSCMD_PTN_MPLS_PW_GET_REDUNDANCY_EX = "NSCMD_PTN_MPLS_PW_GET_REDUNDANCY_EX";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        
        try
        {
            // 初始花一些基本数据
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // outputData starts with the message for code 0, so each early return gives that
            // message with no rows.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            Operation operation = null;
            Input input = null;
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            String workPwIndex = "";
            String protectPwIndex = "";
            
            // Neither index gives an empty result. Only the working index derives the protect
            // index, with an empty result if none is found. Both indexes are taken as they are.
            // Only the protect index leaves both as empty strings.
            if ((null == rowParams.getParam("workPwIndex")) && (null == rowParams.getParam("protectPwIndex")))
            {
                return outputData;
            }
            else if ((null != rowParams.getParam("workPwIndex")) && (null == rowParams.getParam("protectPwIndex")))
            {
                workPwIndex = rowParams.getParam("workPwIndex").getValue();
                protectPwIndex = TEEthUtil.getProtectPwIndexByWorkPwIndex(neid, workPwIndex);
                if (protectPwIndex == null)
                {
                    return outputData;
                }
            }
            else if ((null != rowParams.getParam("workPwIndex")) && (null != rowParams.getParam("protectPwIndex")))
            {
                workPwIndex = rowParams.getParam("workPwIndex").getValue();
                protectPwIndex = rowParams.getParam("protectPwIndex").getValue();
            }
            
            // 获取工作PW和保护PW的通道标识
            String workPwID = "";
            String protectPwID = "";
            
            ArrayList<Operation> newOperList = new ArrayList<Operation>();
            
            // Each PW query works on a clone of the factory operation with its own pwIndex, and
            // both go to the device in one sendCommand batch.
            Operation workOper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW").clone();
            workOper.getInput().setPartValue("pwIndex", workPwIndex);
            newOperList.add(workOper);
            
            Operation prOper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW").clone();
            prOper.getInput().setPartValue("pwIndex", protectPwIndex);
            newOperList.add(prOper);
            
            int retCode = TECommuNEMgr.getInstance().sendCommand(neid, newOperList, getTimeOut(), subfunc).retCode;
            
            if (0 == retCode)
            {
                // If either query returned no output, the empty result is returned. If retCode is
                // nonzero, both IDs stay empty strings and the redundancy query still runs.
                if ((workOper.getOutputCount() > 0) && (prOper.getOutputCount() > 0))
                {
                    workPwID = workOper.getOutput(0).getPartValue("pwID");
                    protectPwID = prOper.getOutput(0).getPartValue("pwID");
                }
                else
                {
                    return outputData;
                }
            }
            
            // 上发neadapter
            operation = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_MPLS_PW_GET_REDUNDANCY_EX);
            // 设置下发的参数值
            input = operation.getInput();
            input.setPartValue("redundancyid", String.valueOf(0));
            operationList = new ArrayList<Operation>();
            // sendMessage(neid) is called right after this clone is placed alone in operationList.
            operationList.add(operation.clone());
            
            int result = sendMessage(neid);
            if (result == 0)
            {
                // Error codes in the filter list built by getFilterErrorCodeList are passed along
                // when the replies are converted to rows.
                outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
                //更新数据业务
                BussinessParams bussiness = outputData.getBussinessParams();
                RowParams row = null;
                
                int len = bussiness.getRowParamsCount();
                for(int i=0;i<len;i++)
                {
                    row=bussiness.getRowParams(i);
                    String workpw=row.getParam("workpw").getValue();
                    String protectpw=row.getParam("protectpw").getValue();
                    
                    // A row is kept only when both its workpw and protectpw equal the requested
                    // indexes.
                    if (workpw!=null&&workpw.equals(workPwIndex) &&protectpw!=null&& protectpw.equals(protectPwIndex))
                    {
                        // In a kept row the indexes are replaced by PW IDs, a reroutetime of
                        // "65535" is shown as "-", and the protect index is added as
                        // protectpwindex.
                        row.getParam("workpw").setValue(workPwID);
                        row.getParam("protectpw").setValue(protectPwID);
                        if(row.getParam("reroutetime")!=null&&row.getParam("reroutetime").getValue().equals("65535")){
                            row.getParam("reroutetime").setValue("-");
                        }
                        //需要增加的param
                        row.addParam(new Param("protectpwindex",protectPwIndex));
                    }
                    else
                    {
                        // Removing a row shifts later rows down. With rows [X, M] where X does not
                        // match, X is removed, i drops to -1 and len to 1, and the loop's i++ then
                        // checks M at index 0.
                        bussiness.removeRowParams(i);
                        i--;
                        len--;
                    }
                }
            }
            else
            {
                // On failure, outputData keeps no rows and carries the message for the returned
                // code.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // 写日志
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            // Any exception is logged and null is returned instead of outputData, so writeLog is
            // not reached.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        return outputData;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // One more error code is appended to the inherited list.
        ArrayList errcodes = super.getFilterErrorCodeList();
        errcodes.add(43608);
        return errcodes;
    }
}
