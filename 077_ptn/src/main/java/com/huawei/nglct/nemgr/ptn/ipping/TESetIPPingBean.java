/*
 * Before the parent builds set operations, rewrites ip, mask, nextip and nextmask in every input
 * row from address text into the decimal form of IPAddressUtil.convertIPStrToInt. The original
 * text of each field is kept under a parameter named after the field with "log" appended.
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

public class TESetIPPingBean extends TECommonWriteLogBean {
    
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        
        BussinessParams business = inputData.getBussinessParams();
        RowParams row = null;
        int len = business.getRowParamsCount();
        // Every row is converted, whether or not it carries errors, and this happens before
        // super.getOperation reads the rows.
        for (int i = 0; i < len; i++)
        {
            row= business.getRowParams(i);
            
            this.refreshIPAddressParam(row, "ip");
            this.refreshIPAddressParam(row, "mask");
            this.refreshIPAddressParam(row, "nextip");
            this.refreshIPAddressParam(row, "nextmask");
        }
        return super.getOperation(neid, subFunc, inputData, memeryData);        
    }
    
    private void refreshIPAddressParam(RowParams row, String name)
    {
        Param ipParam = row.getParam(name);
        
        if (ipParam == null || ipParam.getValue() == null)
        {            
            return;
        }        
        
        // The original text is copied before it is overwritten; for example, "ip" yields an
        // "iplog" parameter holding the text form.
        row.addParam(name + "log", ipParam.getValue());
        // The integer result is stored back as its decimal string in the same parameter.
        ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
        
    }
}
