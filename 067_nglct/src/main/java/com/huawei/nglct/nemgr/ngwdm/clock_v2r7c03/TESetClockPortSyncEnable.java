/*
 * Turns each selected clock row into a command that sets clock synchronisation on one port to
 * disabled, for the NE given by neid. A row is used only when its clockSourceType is "-1" and its
 * board passes the board-type check. For such a row, the port number is cut out of the clock name
 * and an NSCMD_CFG_SET_PORTCLKSYNCENABLE operation is built with the enable value "0"; all other
 * rows add nothing. The operations come back in row order, and getFilterErrorCodeList supplies one
 * error code with them.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

// 去使能端口时钟同步

public class TESetClockPortSyncEnable extends TENEClockWriteLogBean
{
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // Any exception in any row, such as a missing parameter or a non-numeric slotid, is logged
        // and makes the method return null instead of a partial list.
        try
        {
            ArrayList operationList = new ArrayList();
            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            Operation operation = null;
            Input input = null; 
            
            int i=0;
            int len = rowParamsArr.length;
            for(i=0;i<len;i++)
            {
                RowParams rowParamsOne = rowParamsArr[i];
                String clockSourceType = rowParamsOne.getParam("clockSourceType").getValue();
                String slotID = rowParamsOne.getParam("slotid").getValue();
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotID));
                if(clockSourceType.equalsIgnoreCase("-1")) //后台IP
                {
                    // The board qualifies if its type is 2217 or 1557, or if the special-attribute
                    // manager reports support for the two keys given; rows on other boards are
                    // skipped without any message.
                    if(boardType == 2217
                       || boardType == 1557
                       || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_STG_SYNSRCPRV",
                          "OTN_ATTR_SUPPORT_SYNCLOCKENABLE") ) 
                    {
                        String clockname = rowParamsOne.getParam("clockname").getValue();
                        // With no "-" in the name, lastIndexOf gives -1, so scanning starts at
                        // index 0; if no digit follows, port becomes the empty string.
                        int beginIndex = clockname.lastIndexOf("-");
                        // Takes the digits after the last "-" in the clock name, e.g. "1-EX2-3(IN/OUT)"
                        // gives "3" and "1-EX2-12(IN/OUT)" gives "12".
                        int endIndex = beginIndex + 1;
                        while (endIndex < clockname.length() && Character.isDigit(clockname.charAt(endIndex)))
                        {
                            endIndex++;
                        }
                        String port = clockname.substring(beginIndex+1, endIndex);
                        
                        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_PORTCLKSYNCENABLE");
                        input = operation.getInput();
                        input.setPartValue("slotid", slotID);
                        input.setPartValue("subslotid", "255");
                        input.setPartValue("port", port);
                        input.setPartValue("W32PORT_ATTR_SYNCLOCKENABLE", "0");
                        
                        operationList.add(operation.clone());
                    }
                }
            }
            
            return operationList; 
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() 
    {
        // A new one-element list holding the code 38737 is built on each call, so a caller may
        // change it without affecting later calls.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(38737));
        return arrayList;
    }

}
