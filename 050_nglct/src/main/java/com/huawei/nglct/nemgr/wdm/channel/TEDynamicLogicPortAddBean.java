/*
 * Adds a dynamic logic port. getOperation adjusts the request built by the base class before it is
 * sent. handleMessage records the new port in TEConfigurationDataMgr when the reply reports
 * success, and then passes the reply to the base class. Both steps look only at the first
 * operation in the list.
 */
package com.huawei.nglct.nemgr.wdm.channel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEDynamicLogicPortAddBean extends TECommonWriteLogBean
{
    /**
     * 逻辑端口id
     */
    private int portID = 0;
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        Operation aOperation = (Operation)operationList.get(0);
        Input aInput = aOperation.getInput();
        int slotID = Integer.valueOf(aInput.getPartValue("slotId"));
        // When the board supports this path graph attribute, a portType of 0 is sent as 2; any
        // other value is sent unchanged.
        if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_NEEDCHANGE"))
        {
            //单板需要转换时，将值为0的portType改为2
            Part part = aInput.getPart("portType");
            if("0".equals(part.getValue()))
            {
                part.setValue(String.valueOf("2"));
            }
        }
        return operationList;
    }
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation aOperation = (Operation)operationList.get(0);
        // A fault code of 0 in the first output means success. Only then are portID and slotId
        // read from the input and the port added to the configuration data, before the base class
        // handles the message.
        if (aOperation.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0)))
        {
           Input aInput = aOperation.getInput();
           portID = Integer.valueOf(aInput.getPartValue("portID"));
           TEConfigurationDataMgr.getInstance().addLogicPort(neid,Integer.valueOf(aInput.getPartValue("slotId")),portID);
        }
        super.handleMessage(neid, operationList, subfunc);
    }
    
}
