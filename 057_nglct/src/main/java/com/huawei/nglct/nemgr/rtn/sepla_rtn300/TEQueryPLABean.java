/*
 * Adds readable interface names to each row of a link aggregation member query reply. After the
 * base class has handled the reply, every error-free row gets a member channel param and a service
 * channel param. Both are built from slot and port numbers plus the board and port names looked up
 * in the configuration data manager.
 */
package com.huawei.nglct.nemgr.rtn.sepla_rtn300;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;

public class TEQueryPLABean  extends TENEExplorerBean {
    @Override
    public void handleMessage(int neid,ArrayList operationlist, SubFunc subfunc)
    {
        super.handleMessage(neid, operationlist, subfunc);
        handlePrototypeArr();
    }
    private void handlePrototypeArr()
    {
        // Names are added only when the reply's error code is "0" or "1", at least one row exists
        // and row 0 has no errors; an error on row 0 therefore skips every row.
        if (!"0".equals(outputData.getErrorMessage().getErrorcode()) && !"1".equals(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        BussinessParams data = outputData.getBussinessParams();
        int rowcount = data.getRowParamsCount();
        if (rowcount <= 0)
        {
            return;
        }
        RowParams row = data.getRowParams(0);
        if(row.getRowErrorsCount() != 0)
        {
            return;
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        
        int size = data.getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            row = data.getRowParams(i);
            if(row.getRowErrorsCount() != 0)
            {
                continue;
            }
            
            // 获得成员接口名称
            int memberslot = Integer.valueOf(row.getParam("memberslot").getValue());
            String memberboardname = memberslot+"-"+mgr.getBoardName(neid, memberslot);
            int memberport = Integer.valueOf(row.getParam("memberport").getValue());
            String portname = mgr.getPortNameForPTN(neid, memberslot, memberport);
            Param portpar = new Param();
            portpar.setName("memberchannel");
            portpar.setValue(memberboardname+"-"+portname);
            row.addParam(portpar);
            
         // 获得服务接口名称
            int serviceslot = Integer.valueOf(row.getParam("serviceslot").getValue());
            String serviceboardname = serviceslot+"-"+mgr.getBoardName(neid, serviceslot);
            int serviceport = Integer.valueOf(row.getParam("serviceport").getValue());
            portname = mgr.getPortNameForPTN(neid, serviceslot, serviceport);
            // The service name also ends with the channel id, for example 3-B-P-7 for channel 7.
            String servicechanelid = row.getParam("servicechanelid").getValue();
            portpar = new Param();
            portpar.setName("servicechannel");
            portpar.setValue(serviceboardname+"-"+portname+"-"+servicechanelid);
            row.addParam(portpar);
            
        }
    }
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Returns a list that holds only the code 38662 as the filter error code list.
        ArrayList list = new ArrayList();
        list.add(38662);
        return list;
    }
}
