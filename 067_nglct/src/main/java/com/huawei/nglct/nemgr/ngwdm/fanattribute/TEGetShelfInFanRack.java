/*
 * Runs the inherited explorer query, then copies the rack id the caller sent into every result
 * row. performBussinessProcess calls the base flow first and passes its result to setRackIdParams.
 * That method reads the rack id from the inherited inputData field rather than the inData
 * argument, and inserts it as the first parameter of each output row. The filter list makes code
 * 38662 count as success.
 */
package com.huawei.nglct.nemgr.ngwdm.fanattribute;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEGetShelfInFanRack extends TENEExplorerBean{
    public TEGetShelfInFanRack() {
    }

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subfunc, Datainterface inData,
            Datainterface memData,String username,String ip)
    {
        // The base flow must run first, because it produces the rows that receive the rack id.
        Datainterface dataImpl = super.performBussinessProcess(neID, subfunc, inData, memData,username,ip);
        setRackIdParams(dataImpl);
        return dataImpl;
    }
    
    
    /**
     * 将查询入参中的RackId加入到返回结果的每一行中
     */  
    public void setRackIdParams(Datainterface dataImpl){
        if(null==dataImpl||null==dataImpl.getBussinessParams()){
            return;
        }
        // The rack id comes from the first input row whose rackId value is non-empty; later rows
        // are ignored.
        String rackId="";
     // 获取RackId的信息
        int size = inputData.getBussinessParams().getRowParamsCount();
        for(int i=0;i<size;i++)
        {
            RowParams rowparams=inputData.getBussinessParams().getRowParams(i);
            Param param = rowparams.getParam("rackId");
            rackId = param.getValue();
            if(rackId != null && !rackId.equals(""))
            {
                break;
            }
            
        }
        // If no input row carries a rack id, the output is returned untouched.
        if(rackId == null || rackId.equals(""))
            return;
        // 返回出参中加入RackId  
        for(int j=0;j<dataImpl.getBussinessParams().getRowParamsCount();j++)
        {
            RowParams rowparams=dataImpl.getBussinessParams().getRowParams(j);
            Param param = new Param("rackId",rackId);
            // Index 0 puts rackId ahead of the parameters the row already has.
            rowparams.addParam(0, param);
        }
    }
    /**
     * 获取特殊处理的错误码列表。将错误码设置为成功
     */
    @Override
    public  ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(new Integer(38662));
        return errorCodeList;
    }
}
