/*
 * Gathers a slot and port pair from each input row, looks up that port's type through the
 * configuration data manager, and hands the list to TEFOElineUtils.getPortAttribute with the NE
 * id, user id and a from-NE flag. The output of that call is returned unchanged.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.common.TESlotPort;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * (前台)端口属性查询类.
 * 
 */
public class TEGetResParaInterBean extends TENEExplorerBean
{
    
    /**
     * 
     * (前台)端口属性查询.
     * 
     * @param neid NE Id
     * @param subFunc SubFunc对象
     * @param inputData inputData  
     * @param memeryData OLD DATA
     * @param user User ID
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        RowParams row = null;
        TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
        // The list is sized to the row count and gets one TESlotPort per row, in input order.
        List<TESlotPort> ports = new ArrayList<TESlotPort>(rows.length);
        int slotid = 0;
        int portid = 0;
        boolean bFromNE = false;
        this.ipAddress = ipAddress;
        
        for (int i = 0, len = rows.length; i < len; i++)
        {
            row = rows[i];
            // Both "slotid" and "port" must hold decimal integers, or parseInt throws
            // NumberFormatException.
            slotid = Integer.parseInt(row.getParam("slotid").getValue());
            portid = Integer.parseInt(row.getParam("port").getValue());
            // The port type takes two lookups: the board type by slot, then the port type by board
            // type and port id.
            ports.add(new TESlotPort(slotid, portid, dataMgr.getPortType(neid,
                dataMgr.getBoardType(neid, slotid),
                portid)));
            // The flag can only be switched on. One row whose "bFromNE" is exactly "true" turns it
            // on for the whole query, and a missing param or any other value leaves it as it was.
            if (null != row.getParam("bFromNE") && "true".equals(row.getParam("bFromNE").getValue()))
            {
                bFromNE = true;
            }
        }
        // The user string is parsed as an int here.
        return TEFOElineUtils.getPortAttribute(this.ipAddress,neid, Integer.parseInt(user), ports, bFromNE);
    }
}
