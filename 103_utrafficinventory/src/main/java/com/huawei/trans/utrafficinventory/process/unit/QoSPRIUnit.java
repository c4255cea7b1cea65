/*
 * Builds a QoS priority record for an Ethernet port from a resource ID, name, priority and port
 * FDN that the caller prepares.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.inventory.model.Port;

public class QoSPRIUnit extends InventoryUnit
{
    public static QoSPRIUnit create(Port ethPort,String resId, String resName,String priPort,String portFDN)
    {
        // A null port yields no record rather than an exception.
        if (ethPort == null)
        {
            return null;
        }
        return new QoSPRIUnit(ethPort,resId,resName,priPort,portFDN);
    }
    private QoSPRIUnit(Port portEth, String resId, String resName,String priPort,String portFDN)
    {
        super(portEth.getDevID());
        
        putRecordAppendEmsFlag("res_id", resId);
        putRecord("showName", resName); 
        // A known device ID is stored as NE=<id>; otherwise devID is left empty and the gap is
        // logged.
        if (null != portEth.getDevID())
        {
            putRecordAppendEmsFlag("devID", "NE="+portEth.getDevID().toString());
        }
        else
        {
            putRecord("devID","");
            logger.info("ethPort getDevID is null.");
        }
        putRecord("priority", priPort);
        putRecordAppendEmsFlag("portID",portFDN);
        putRecord("userLabel", "");
        putRecord("aliasNameList", "");
    }
}
