/*
 * Queries the NTP servers configured on a network element and turns the numeric reply fields back
 * into readable form. performBussinessProcess refuses the query when the NE's log status is 0;
 * otherwise the parent sends the commands and calls handleMessage. handleMessage converts the
 * replies into rows and turns each row's decimal "ipaddress" into dotted form. It then adds
 * "displaytype" and "displayvalue" parameters that show whether the server is identified by IP or
 * by ID.
 */
package com.huawei.nglct.nemgr.marine.netimesyn_u2kv1r7c00.ntpserver;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class QryNtpServerBean extends TENEExplorerBean
{
    /**
     * Added to the filter list that handleMessage passes to the converter.
     */
    private static final int DATABASE_IS_EMPTY = 46473;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
    Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // The NE must be in the list, because its log status is read without a null check.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Returns outputData with the message for error code 0 without contacting the NE.
        if(ne.getLogStatus() == 0)
        {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
        }
        return super.performBussinessProcess(neid, subFunc,inputData,
            memeryData,user, ipAddress);
    }
    

    @Override    
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        
        // The caller's list is changed in place.
        filterErrorCodeList.add(new Integer(DATABASE_IS_EMPTY));
        outputData=TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList,filterErrorCodeList);
        
        RowParams [] rpArray=outputData.getBussinessParams().getRowParams();
        if(null == rpArray || 0 == rpArray.length)
        {
            return;
        }
        for (int i = 0; i < rpArray.length; i++)
        {
            RowParams rp = rpArray[i];
            Param[] paramArray = rp.getParam();
            if (null == paramArray || 0 == paramArray.length)
            {
                continue;
            }
            // Each non-empty row must have "ipaddress" and "ne_id" parameters. If the conversion
            // throws, the failure is logged and the IP is stored as "".
            Param paramIp = rp.getParam("ipaddress");
            String lValue = paramIp.getValue();
            String ipValue = "";
            try
            {
                ipValue = NtpTool.translateLongToIp(lValue);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("QryNtpServerBean.handleMessage() fail!", e);
            }
            paramIp.setValue(ipValue);
            
            Param paramId = rp.getParam("ne_id");
            
            // Both display parameters start as "-", which stays when neither rule below matches.
            Param displaytype = new Param();
            displaytype.setName("displaytype");
            displaytype.setValue("-");
            rp.addParam(displaytype);
            
            Param displayvalue = new Param();
            displayvalue.setName("displayvalue");
            displayvalue.setValue("-");
            rp.addParam(displayvalue);
            
            if("0".equals(paramId.getValue())&&
                (!"0".equals(paramIp.getValue())))
            { 
                displaytype.setValue("IP");
                displayvalue.setValue(paramIp.getValue());
            }
            if((!"0".equals(paramId.getValue()))&&
                (StringUtil.concatStringWithDot("0", "0","0","0")
                    .equals(paramIp.getValue())))
            { 
                displaytype.setValue("ID");
                String oldID = paramId.getValue();
                String newID = NtpTool.HexToNeID(oldID);
                displayvalue.setValue(newID);
            }
        }
        
    }

}
