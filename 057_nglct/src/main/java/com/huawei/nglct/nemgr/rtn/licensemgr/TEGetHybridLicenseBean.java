/*
 * Converts an NE's license query reply into the inherited outputData. When the first fault code is
 * 0, it writes the NE name into the nename parameter of every returned row. getFilterErrorCodeList
 * supplies the single code that is handed to the converter. writeLog passes the base class a
 * reduced input: the original when it has no business params or at most one row, otherwise a copy
 * that holds a clone of the first row only.
 */
package com.huawei.nglct.nemgr.rtn.licensemgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class TEGetHybridLicenseBean extends TENEExplorerBean
{
    // 后台上报值 还回借口处理标签
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, this.getFilterErrorCodeList());  
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first fault of the first output of the first operation decides the result. A
        // non-numeric code makes Integer.parseInt throw NumberFormatException.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        
        
        /*
         * 
         *  以下内容是为了把ne的name展示出来
         * 
         * */
        if(faultCode==0 )
        {
            // Rows are filled only on success. Each row must carry a nename parameter here,
            // because the result of getParam is used without a null check.
            RowParams []rowdatas = outputData.getBussinessParams().getRowParams();
            int len = outputData.getBussinessParams().getRowParamsCount();
            
            for(int i =0 ;i<len;i++)
                {
                    rowdatas[i].getParam("nename").setValue(nename);
                }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on every call, and the int literal is autoboxed to Integer.
        ArrayList list = new ArrayList();
        list.add(38664);
        return list;
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        super.writeLog(neid, subfunc, getWriteLogInputData(inputData), user, ipAddress, outputData);
    }
    
    // 日志只需要netype和nename
    private Datainterface getWriteLogInputData(Datainterface inputData)
    {
        // newData is returned only when there are two or more rows. Null input, null business
        // params, or zero or one row return inputData itself.
        Datainterface newData = new Datainterface();
        BussinessParams newBussinessParams = new BussinessParams();
        newData.setBussinessParams(newBussinessParams);
        
        if (null == inputData || null == inputData.getBussinessParams())
        {
            return inputData;
        }
        List<RowParams> rowparamsList = inputData.getBussinessParams().getRowParamList();
        int paramSize = rowparamsList.size();
        if (0 == paramSize || 1 == paramSize)
        {
            return inputData;
        }
        newBussinessParams.addRowParams((RowParams) rowparamsList.get(0).clone());
        return newData;
        
    }
    
}
