/*
 * Queries IP ping settings for the slots found by TEPTNPortUtils. Before delegating to the parent,
 * it replaces the input rows with one row per discovered slot and port. After replies arrive, it
 * converts the four address fields of each error-free output row from decimal longs into address
 * text. Four extra error codes are added to the parent's filter list.
 */
package com.huawei.nglct.nemgr.ptn.ipping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;
import java.util.List;

public class TEQueryIPPingBean extends TECommonWriteLogBean {
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // The port type "4" is set on the SubFunc before the parent runs the query.
        subFunc.setPortType(String.valueOf(4));
        List<TESlotPort> supportPortlist = TEPTNPortUtils.getSupportSlotPortList(neid);
        // When discovery returns null or an empty list, the caller's input rows are left unchanged
        // and passed through as they are.
        if(null != supportPortlist && !supportPortlist.isEmpty()){
            // The existing rows are cleared so that only discovered slot/port pairs are queried;
            // each new row carries neid, slotid and port as strings.
            this.inputData.getBussinessParams().clearRowParams();
            TESlotPort slotport = null;
            RowParams row = null;
            int len = supportPortlist.size();
            for (int i = 0; i < len; i++)
            {
                slotport = supportPortlist.get(i);
                row = new RowParams();
                row.addParam("neid", String.valueOf(neid));
                row.addParam("slotid", String.valueOf(slotport.getSlotid()));
                row.addParam("port", String.valueOf(slotport.getPort()));
                this.inputData.getBussinessParams().addRowParams(row);
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }    

    protected boolean isSingletonLog() {
        return true;        
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row = null;
        int len = bussiness.getRowParamsCount();
        for (int j = 0; j < len; j++)
        {                    
            row = bussiness.getRowParams(j);
            // Rows with errors keep their raw numeric values.
            if(row.getRowErrorsCount() <= 0){
                this.refreshIPAddressParam(row, "ip");
                this.refreshIPAddressParam(row, "mask");
                this.refreshIPAddressParam(row, "nextip");
                this.refreshIPAddressParam(row, "nextmask");
            }
        }
    }

    public void refreshIPAddressParam(RowParams row, String name)
    {
        Param ipParam = row.getParam(name);
        // A missing parameter, or one with no value, is skipped; for example, a row without
        // "nextip" still has its other fields converted.
        if (ipParam == null || ipParam.getValue() == null)
        {            
            return;
        }
        // A non-numeric value throws NumberFormatException from Long.parseLong.
        long ip = Long.parseLong(ipParam.getValue());
        ipParam.setValue(IPAddressUtil.convertIPLongToStr(ip));
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // The four codes are appended to whatever list the parent returns, after its own entries.
        ArrayList<Integer> list = super.getFilterErrorCodeList();        
        list.add(42170);        
        list.add(39732);        
        list.add(38737);        
        list.add(42165);        
        return list;
    }    
    
}
