/*
 * Answers a port-list query for one slot of a network element. It reads slotid from the first
 * input row and looks up the board type in that slot. It then collects the port numbers above zero
 * from that board's port properties. The reply has one row per port, holding its display name as
 * portname and its number as portvalue, and carries the error message for code 0. No operation log
 * is requested for this query.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEGetPortList implements TENEMgrInterface
{
    public static final int MCATYPE = 60017;
    
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress)
    {
        // 获取输入的业务参数
        RowParams rowparas = inputData.getBussinessParams().getRowParams(0);
        Param param = rowparas.getParam("slotid");
        // slotid must be a decimal string; anything else throws NumberFormatException out of this
        // method before any lookup is made.
        int slotid = new Integer(param.getValue()).intValue();
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
        
        // 获取该网元，该板上端口信息
        ArrayList portPropertyList = TEConfigurationDataMgr.getInstance().getBoardPortPropertyList(neID, boardtype);
        ArrayList portlist = new ArrayList();
        int size = portPropertyList.size();
        for (int i = 0; i < size; i++)
        {
            TEPortProperty portproperty = (TEPortProperty)portPropertyList.get(i);
            int portNo = portproperty.getPortNo();
            // Ports numbered 0 or below are skipped. For example, properties with ports 0, 1 and 2
            // give rows only for 1 and 2.
            if (portNo > 0)
            {
                portlist.add(portNo);
            }
        }
        
        // 封装返回信息
        Datainterface speDataInterface = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        Param tempParam = null;
        int size1 = portlist.size();
        for (int i = 0; i < size1; i++)
        {
            int id = (Integer)portlist.get(i);
            // The name is looked up from the element, slot, board type and port number together.
            String name = TEConfigurationDataMgr.getInstance().getPortName(neID, slotid, boardtype, id);
            RowParams rtnRowParams = new RowParams();
            tempParam = new Param();
            tempParam.setName("portname");
            tempParam.setValue(name);
            rtnRowParams.addParam(tempParam);
            tempParam = new Param();
            tempParam.setName("portvalue");
            // The port number is sent back as a decimal string.
            tempParam.setValue(id + "");
            rtnRowParams.addParam(tempParam);
            bParam.addRowParams(rtnRowParams);
        }
        speDataInterface.setBussinessParams(bParam);
        // Code 0 is attached on every path, so a board with no positive port numbers returns an
        // empty list with no error.
        speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        
        return speDataInterface;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false tells the caller that this query needs no operation log entry.
        return false;
    }
}
