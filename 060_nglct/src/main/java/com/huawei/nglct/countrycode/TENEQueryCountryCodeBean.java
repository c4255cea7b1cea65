/*
 * Business entry point for range queries. It reads the attr and condition parameters from the
 * first input row and passes them to TENECountryCodeMgr.queryRangeScope. It returns one row
 * holding attr and the resulting range.
 */
package com.huawei.nglct.countrycode;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.Arrays;
import java.util.List;

public class TENEQueryCountryCodeBean extends TENEExplorerBean 
{
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,Datainterface memoryData, String user,String ipAddress) 
    {    
        try
        {
            this.neid = neID;
            this.subfunc = subFunc;           
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            com.huawei.nglct.common.datainterface.RowParams row = 
                    inputData.getBussinessParams().getRowParams(0);
            
            String attr = row.getParam("attr").getValue();
            // The condition value is a comma-separated list of key=value pairs, such as
            // countrycode=0x1A,bandwidth=B, which is split into the conditions list.
            String[] array = row.getParam("condition").getValue().split(",");
            List<String> conditions = Arrays.asList(array);
            String range = TENECountryCodeMgr.getInstance().queryRangeScope(neid, attr,conditions);
            
            BussinessParams Bussiness = new BussinessParams();
            
            RowParams rowParams = new RowParams();
            Param param1 = new Param();
            param1.setName("attr");
            param1.setValue(attr);
            
            Param param2 = new Param();
            param2.setName("range");
            param2.setValue(range);
            
            rowParams.addParam(param1);
            rowParams.addParam(param2);
            Bussiness.addRowParams(rowParams);
            outputData.setBussinessParams(Bussiness);
        }
        catch(Exception e)
        {
            // Setting the output params is the last step, so after any failure the empty
            // Datainterface created above is returned.
            TELogFactory.getNormalLogger().error("Get Range Error");
        }
       
        return this.outputData;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    
}
