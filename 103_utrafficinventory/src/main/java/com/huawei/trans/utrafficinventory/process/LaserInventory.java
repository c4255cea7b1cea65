/*
 * Exports one record per fiber port of each device. It joins the port inventory with the port's
 * board (by chassis and slot), its interface description (by port name) and its optical module
 * data (by entity position), and LaserUnit builds each row from them.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.BoardKey;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.LaserUnit;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 光口激光器
 *
 */
public class LaserInventory extends InventoryProcess
{
    
    public LaserInventory(String missionId, java.util.List<String> lstColNames,
        String strRowFilter)
        throws InventoryException
    {
        super(missionId, lstColNames, strRowFilter);
    }
    
    /**
     * Gives the Laser part of the generated file names.
     */
    @Override
    protected String getResType()
    {
        return "Laser";
    }
    
    /**
     * The device is skipped entirely (null) if any of the four lookups is missing. Because the
     * helper maps return null for an empty source, a device with fiber ports but no interfaces or
     * no optical data also yields no rows.
     */
    @Override
    protected List<Record> queryInventoryByDev(Integer devId)
    {
        Collection<Port> potrs = BaseFuncs.queryPortInvByDevID(devId);
        if (potrs == null)
        {
            return null;
        }
        
        Map<String, Interface> ifMap = this.getInterfaceMapOfName(devId);
        if (ifMap == null)
        {
            return null;
        }
        
        Map<BoardKey, Board> cardMap = this.getCardMap(devId);
        if (cardMap == null)
        {
            return null;
        }
        
        Map<String, OpticalInfo> opticalMapOfPosition = this.getOpticalInfoMapOfPosition(devId);
        if (opticalMapOfPosition == null)
        {
            return null;
        }
        List<Record> resourceList = new LinkedList<Record>();
        for (Port port : potrs)
        {
            // Only ports with a non-null FIBER medium type are kept; copper or unknown-medium
            // ports are ignored.
            if (port != null
                && (null != port.getMediumType() && port.getMediumType()
                    .equals(Port.MEDIUM_TYPE_ENUM.FIBER)))
            {
                BoardKey boardkey = new BoardKey(port.getChassisID(),
                    port.getSlotID());
                // A port whose chassis/slot has no board in the card map gives no row.
                Board card = cardMap.get(boardkey);
                if (card == null)
                {
                    continue;
                }
                
                if(port.getEntPosition() == null){
                    continue;
                }
                
                if(port.getName() == null){
                    continue;
                }
                
                // The interface description is optional and stays null when no interface has the
                // port's name.
                String ifDescr = null;
                Interface ifc = ifMap.get(port.getName());
                if(ifc != null){
                    ifDescr = ifc.getIfDescr();
                }
                // The optical entry may be null for a position with no module data; LaserUnit
                // decides what to do with that, and a null unit is skipped.
                LaserUnit laserUnit = LaserUnit.create(port, card, opticalMapOfPosition.get(port.getEntPosition()), 
                		ifDescr);
                if (laserUnit != null)
                {
                    resourceList.add(laserUnit.getRecord());
                }
            }
        }
        return resourceList;
    }
}
