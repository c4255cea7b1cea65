/*
 * Prepares an add-member request for the base class. It converts the first row's group IP to
 * integer form. Unless that row declares zero sources, it packs the source IPs of all rows into
 * the first row and drops the other rows.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

/**
 * 添加组播组成员接口之功能接口 
 */
public class TESnoopingCreateV3MemPortBean extends TENEExplorerBean 
{
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getOperation (final int neid, SubFunc subFunc,final Datainterface inputData, Datainterface memeryData)
    {
       BussinessParams business = inputData.getBussinessParams();
       RowParams firstRow = business.getRowParams(0);
       refreshInputIPParam(firstRow, "groupip");
       
       Param srcnumParam = firstRow.getParam("srcipnum");
       // A srcipnum of 0 sends the rows unchanged. A missing srcipnum parameter does not take this
       // shortcut, and the packing below then adds srcipnum.
       if( null != srcnumParam && 0 == new Integer(srcnumParam.getValue()) )
       {
           return super.getOperation(neid, subFunc, inputData, memeryData);
       }
       
       RowParams row = null;
       StringBuffer sbIp = new StringBuffer();
       String ipStr = "";
       int count = 0;

       int len = business.getRowParamsCount();
       for( int i = 0; i < len; i++ )
       {
           row = business.getRowParams(i);
           ipStr = row.getParam("sourceip").getValue();
           // Rows with a null or empty sourceip are skipped. For example, three rows where two
           // carry a source give srcipnum 2 and a sourceip holding both converted addresses in row
           // order.
           if( null != ipStr && !ipStr.equals("") )
           {
               count++;
               sbIp.append(IPAddressUtil.convertIPStrToPrototype(ipStr));
           }          
       }
       
       firstRow.addParam("srcipnum", String.valueOf(count));
       // The first row must contain a sourceip parameter, since its value is replaced with the
       // packed text.
       firstRow.getParam("sourceip").setValue(sbIp.toString());
       
       business.clearRowParams();
       business.addRowParams(firstRow);

       return super.getOperation(neid, subFunc, inputData, memeryData);
    }
    
    /**
     * Unlike the helper in the query bean, this one keeps the original dotted text under the name
     * plus log, such as groupiplog, before replacing the value with its integer form.
     */
    private void refreshInputIPParam(RowParams row, String name)
    {
        Param ipParam = row.getParam(name);
        if( null != ipParam && null != ipParam.getValue() )
        {
            row.addParam(name+"log", ipParam.getValue());
            ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
        }
    }
}
