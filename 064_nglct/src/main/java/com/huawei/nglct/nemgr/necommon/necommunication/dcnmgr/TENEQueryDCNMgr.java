/*
 * Collects one NE's admin VLAN and bandwidth query replies into a single output row. A vlanid is
 * taken only from an admin VLAN command that is the first operation. Bandwidth replies become
 * bandwidth1, bandwidth2 and so on, in reply order. A non-zero code outside the filter list adds a
 * row error naming the NE, and dealErrcode then sets the overall result from the error count.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TENEQueryDCNMgr extends TENEExplorerBean
{
    @Override
    public void  handleMessage(int neid,ArrayList<Operation> operationList, SubFunc subfunc)
    {
        RowParams rtnRowParams=new RowParams(); 
        outputData.setBussinessParams(new BussinessParams());
        // Numbering starts at 1 and advances only on successful bandwidth replies. With three
        // bandwidth replies where the second fails, the result is bandwidth1 and bandwidth2, with
        // no gap.
        int j = 1;
        int size = operationList.size();
        for(int i = 0; i < size; i++)
        {
            Operation operation = operationList.get(i);
            String  cmdid=operation.getName();
            // An admin VLAN command at any position after the first is skipped entirely, including
            // any error it carries.
            if(cmdid.equals("NSCMD_DCN_GET_ADMINVLAN") && i > 0)
            {
                continue;
            }         
            Output  output=operation.getOutput(0);
            // Only the first output of each operation and the first fault of that output are read.
            int     retCode=Integer.parseInt(output.getFault(0).getCode());
            if(retCode==0)
            {
                if(cmdid.equals("NSCMD_DCN_GET_ADMINVLAN"))
                {    
                    rtnRowParams.addParam("vlanid",output.getPartValue("vlanid"));
                }
                else if(cmdid.equals("NSCMD_DCN_GET_BANDWIDTH"))
                {    
                    rtnRowParams.addParam("bandwidth"+j,output.getPartValue("bandwidth"));
                    j++;
                }
            }
            else if(!getFilterErrorCodeList().contains(retCode))
            {
                RowErrors rowErr=new RowErrors();
                Param      errParam=new Param();
                errParam.setName("neid");
                errParam.setValue(neid+"");
                rowErr.addParam(errParam);      
                errParam=new Param();
                errParam.setName("nename");
                errParam.setValue(TENEListMgr.getInstance().getNE(neid).getNEName());
                rowErr.addParam(errParam);
                rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
                rtnRowParams.addRowErrors(rowErr);
            }
        }
        outputData.getBussinessParams().addRowParams(rtnRowParams);
        // The single row is added before the result is decided, so partial values are returned
        // even when errors exist.
        dealErrcode(rtnRowParams.getRowErrorsCount(), rtnRowParams.getParamCount());

    }
    /**
     * With no row errors the result is code 0. Any row error gives code 1, whether or not
     * parameters were collected.
     */
    private void dealErrcode(int errlen, int paramlen)
    {
        if (errlen == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else
        {
            if(paramlen == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // Extends whatever list the base class returns with two more codes that are treated as
        // non-errors here.
        ArrayList<Integer> list=super.getFilterErrorCodeList();
        list.add(38737);
        list.add(37898);
        return list;
    }
}
