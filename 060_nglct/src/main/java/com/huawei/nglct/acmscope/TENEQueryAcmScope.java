/*
 * Handles one ACM range request. It reads the "attr" and "condition" parameters from the first
 * input row and asks TENEAcmDataBean for the allowed values. It returns them comma-joined in a
 * single output row, together with the attribute name.
 */
package com.huawei.nglct.acmscope;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.Arrays;
import java.util.List;

public class TENEQueryAcmScope extends TENEExplorerBean
{

    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false means writeLog below is skipped whatever isLogFlag holds, unless a
        // subclass overrides this.
        return false;
    }

    
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, 
            Datainterface inputData,Datainterface memoryData,String user,
            String ipAddress)
    {
        neid = neID;
        subfunc = subFunc;
        this.inputData = inputData;
        
        outputData = new Datainterface();

        // Only the first row of the request is read.
        RowParams row = inputData.getBussinessParams().getRowParams(0);

        String attr = "";
        String condition = "";

        for(int i = 0;i < row.getParamCount();i++)
        {
            String param = row.getParam(i).getName();
            if(param.equals("attr"))
            {
                attr = row.getParam(i).getValue();
            }
            if(param.equals("condition"))
            {
                condition = row.getParam(i).getValue();
            }
        }

        
        // For example, "boardtype=5,servicetype=1" becomes ["boardtype=5","servicetype=1"].
        // Arrays.asList gives a fixed-size list, which is enough because queryACMScope only reads
        // it.
        String[] array = condition.split(",");
        List<String> conditions = Arrays.asList(array); 
        
        List<?> data = TENEAcmDataBean.getInstance().queryACMScope(neid, attr, conditions);
        StringBuffer buffer = new StringBuffer("");
        // For example, [1,2,3] becomes "1,2,3", and an empty result becomes "".
        if(!data.isEmpty())
        {
            buffer = buffer.append(data.get(0));

            for(int i = 1;i < data.size();i++)
            {
                buffer.append("," + data.get(i));
            }
        }

        String range = buffer.toString();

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
        
        
        Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
        // An input value of "0" turns logging off for this call path.
        if(isLogFlagParam!=null&&isLogFlagParam.getValue().equals("0"))
        {
        	isLogFlag=false;
        }
        if(isLogFlag&&isNeedOperationlog())
        {
        	writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
    	}
        return outputData;

    }

}
