/*
 * Queries an NE's DCN management settings and folds the replies into a single result row.
 * getOperation extends the inherited operation list with a user-VLAN query when the NE supports
 * the NMS VLAN range attribute. handleMessage then walks the replies and adds admin VLAN, per-type
 * bandwidth and user VLAN values to one RowParams, or a row error carrying NE id, name and message
 * for each unfiltered fault. dealErrcode turns the error and value counts into the overall message
 * code.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TENEQueryDCNMgr extends TENEExplorerBean
{
    /**
     * Command ids matched in handleMessage; the user-VLAN query has no id here and is matched by
     * operation name instead.
     */
    public static final int NSCMD_DCN_GET_ADMINVLAN = 0x7c5a;
    public static final int NSCMD_DCN_GET_BANDWIDTH = 0x7c5c;
    
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList<Operation> operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        // The user-VLAN query is appended only when the NE reports the NMS VLAN range attribute
        // and the factory returns an operation for that name.
        boolean isSupportNMS = TESpecialAttrMgr.getInstance().isNESupport(neid,
        "TE_FUNC_PTN_DCNMGR",
        "DCN_ATTR_NMS_VLANID_RANGE");
        
        if (isSupportNMS)
        {
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_DCN_GET_USERVLAN");
            if (null != oper)
            {
                operationList.add(oper);
            }
        }
        
        return operationList;
        
    }
    
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        RowParams rtnRowParams = new RowParams();
        outputData.setBussinessParams(new BussinessParams());
        
        int dcnType = 0;
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operation = operationList.get(i);
            
            int cmdid = operation.getCmdid();
            // An admin-VLAN reply counts only at index 0 of the list; at any later index it is
            // skipped before its fault code is even read.
            if (cmdid == NSCMD_DCN_GET_ADMINVLAN && i > 0)
            {
                //只采集第一个vlanid
                continue;
            }
            
            Output output = operation.getOutput(0);
            
            int faultCode = Integer.parseInt(output.getFault(0).getCode());
            
            if (faultCode == 0)
            {
                if (cmdid == NSCMD_DCN_GET_ADMINVLAN)
                {
                    rtnRowParams.addParam("vlanid", output.getPartValue("vlanid"));
                }
                else if (cmdid == NSCMD_DCN_GET_BANDWIDTH)
                {
                    dcnType = Integer.parseInt(output.getPartValue("dcntype"));
                    // Each DCN type gets its own key, so a reply with dcntype 3 stores its
                    // bandwidth under dcnType3 and several types can share the row.
                    rtnRowParams.addParam("dcnType" + dcnType, output.getPartValue("bandwidth"));
                }
                else if ("NSCMD_DCN_GET_USERVLAN".equals(operation.getName()))
                {
                    rtnRowParams.addParam("uservlanid", output.getPartValue("uservlanid"));
                }
            }
            else if (!getFilterErrorCodeList().contains(faultCode))
            {
                RowErrors rowErr = new RowErrors();
                
                Param errParam = new Param();
                errParam.setName("neid");
                errParam.setValue(neid + "");
                
                rowErr.addParam(errParam);
                
                errParam = new Param();
                errParam.setName("nename");
                errParam.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
                
                rowErr.addParam(errParam);
                
                rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, faultCode));
                
                // 设置行级错误
                rtnRowParams.addRowErrors(rowErr);
            }
            
        }
        
        // All values and row errors go into one row, so the result holds exactly one RowParams.
        outputData.getBussinessParams().addRowParams(rtnRowParams);
        
        this.dealErrcode(rtnRowParams.getRowErrorsCount(), rtnRowParams.getParamCount());
    }
    
    /**
     * Maps counts to a message code: no errors gives 0, errors with at least one value gives 1,
     * and errors with no values gives 2; for example 2 values and 1 error give code 1.
     */
    private void dealErrcode(int errlen, int paramlen)
    {
        int errCode = 0;
        
        if (errlen > 0)
        {
            //有错误列
            if (paramlen > 0)
            {
                //部分成功
                errCode = 1;
            }
            else
            {
                //全部失败
                errCode = 2;
            }
        }
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errCode));
        
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // Adds three more fault codes to the inherited list, so handleMessage treats them like the
        // inherited ones and reports no row error for them.
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        
        list.add(1090777617);
        
        list.add(38737);
        list.add(37898);
        
        return list;
    }
    
}
