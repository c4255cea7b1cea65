package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.BoardKey;
import com.huawei.trans.utrafficinventory.common.CheckPortUsed;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.EthernetPortUnit;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds Ethernet port records by joining, per port, the Ethernet port (by position), Ethernet
 * interface and interface (by name), board (by chassis and slot), optical info and the LAG-derived
 * service role.
 */
public class EthernetPortInventory extends InventoryProcess
{
    // key: LAG id of the primary port
    // value: service role
    private Map<Integer, String> primaryPortRole = null;
    /**
     * Value of LagMemberIf.getIfRole() that marks the primary member of a LAG.
     */
    private static final Integer PRIMARY_PORT = 1;
    
    public EthernetPortInventory(String iMissionID, List<String> iLstColNames,
            String iRowFilterCon) throws InventoryException
    {
        super(iMissionID, iLstColNames, iRowFilterCon);
        
        primaryPortRole = new HashMap<Integer, String>();
    }
    
    /***************************************************************************
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#getResType()
     **************************************************************************/
    @Override
    protected String getResType()
    {
        return "EthernetPort";
    }

    /***************************************************************************
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#queryInventoryByDev(java.lang.Integer)
     **************************************************************************/
    @Override
    protected List<Record> queryInventoryByDev(Integer iDevID)
    {
        Collection<Port> colPort = BaseFuncs.queryEthPortInvByDevID(iDevID);
        if (colPort == null)
        {
            return null;
        }
        primaryPortRole.clear();
        //get the LAG members
        Collection<LagMemberIf> lagMemLst = getLagIfName(iDevID);

        //get the primary port and slave port grouping for the LAG
        Map<Port, LagMemberIf> dealWithPortAndLag = dealWithLag(colPort,
                lagMemLst);
        
        //get all interfaces
        Map<String, Interface> ifMap = getInterfaceMapOfName(iDevID);
        if (ifMap == null)
        {
            return null;
        }

        //get the ethernet interfaces
        Map<String, EthernetIf> eiMap = getEthernetIfMap(iDevID);

        //get the ethernet ports
        Map<String, EthernetPort> epMapOfPosition = getEtherntPortMapOfPosition(iDevID);
        // A missing Ethernet port map is not fatal; ports simply get a null EthernetPort.
        if (epMapOfPosition == null)
        {
            epMapOfPosition = new HashMap<String, EthernetPort>();
        }
        
        //get the boards
        Map<BoardKey, Board> cardMap = getCardMap(iDevID);
        if (cardMap == null)
        {
            return null;
        }
        
        //get the optical info
        Map<String, OpticalInfo> opticalMapOfPosition = getOpticalInfoMapOfPosition(iDevID);
        // get the port usage
        CheckPortUsed portUsed = new CheckPortUsed(iDevID);
        // build Result
        List<Record> recordList = new LinkedList<Record>();
        EthernetPort ep = null;
        EthernetIf ei = null;
        Board bd = null;
        OpticalInfo optical = null;
        String ifDescr = null;
        
        // The order of this loop follows the HashMap in dealWithLag, not the LAG grouping, so a
        // slave may be visited before its primary.
        for (Map.Entry<Port, LagMemberIf> port : dealWithPortAndLag.entrySet())
        {
            // Ports without a position or name cannot be joined to the other maps and are skipped.
            if(null == port.getKey() || null == port.getKey().getEntPosition() || null == port.getKey().getName())
            {
                continue;
            }

            ep = epMapOfPosition.get(port.getKey().getEntPosition());
            ei = null == eiMap ? null : eiMap.get(port.getKey().getName());
            BoardKey key = new BoardKey(port.getKey().getChassisID(),
                    port.getKey().getSlotID());
            bd = cardMap.get(key);
            // Ports whose board is not found yield no record.
            if(bd == null)
            {
                continue;
            }
            
            optical = null;
            if(opticalMapOfPosition != null && port.getKey().getEntPosition() != null)
            {
                optical = opticalMapOfPosition.get(port.getKey()
                        .getEntPosition());
            }
            
            ifDescr = null;
            Interface ifm = ifMap.get(port.getKey().getName());
            // Only ports that also exist as interfaces produce a record.
            if (ifm != null)
            {
                    ifDescr = ifm.getIfDescr();
                    String role = getServiceRole(port.getKey(),port.getValue(),portUsed);
                    EthernetPortUnit epu = EthernetPortUnit.create(ep,ei,port.getKey(),bd,optical,ifDescr,role);
                    
                    if (epu != null)
                    {
                        recordList.add(epu.getRecord());
                    }
            }
        }
        return recordList;
    }
    
    /***************************************************************************
     * <p>
     * get the service role for a ethernet port
     * </p>
     * @param iPort the port
     * @param iLagMemIf the LAG member of the port, or null
     * @param iPU the port usage check
     * @return String
     **************************************************************************/
    private String getServiceRole(Port iPort, LagMemberIf iLagMemIf,
            CheckPortUsed iPU)
    {
        String role = null;
        /*
         * if the port is the trunk's primary port, then
         * we will do a real computation and cache it, otherwise we
         * reuse the cached service role of the trunk primary port.
         */
        if(null != iLagMemIf)
        {
            // The primary port always computes its role and refreshes the cache for its LAG id.
            if (PRIMARY_PORT.equals(iLagMemIf.getIfRole()))
            {
                role = iPU.getServiceRole(iPort);
                primaryPortRole.put(iLagMemIf.getLagID(), role);
            }
            else if (primaryPortRole.containsKey(iLagMemIf.getLagID()))
            {
                logger.info(
                        "[getServiceRole]get the service role of slave port in the cache， port : {}",
                        iPort.getName());
                role = primaryPortRole.get(iLagMemIf.getLagID());
            }
        }

        // Covers ports not in a LAG and slaves whose primary has not been cached yet.
        if (null == role)
        {
            role = iPU.getServiceRole(iPort);
        }

        return role;
    }
    
    /***************************************************************************
     * <p>
     * get the primary port and slave port grouping for the LAG
     * </p>
     * @param iPortLst the ports of the device
     * @param iLagMemLst the LAG members of the device, or null
     * @return Map<Port, LagMemberIf>
     **************************************************************************/
    private Map<Port, LagMemberIf> dealWithLag(Collection<Port> iPortLst,
            Collection<LagMemberIf> iLagMemLst)
    {
        // Result holds every port exactly once: LAG ports mapped to their member entry, all other
        // ports mapped to null.
        Map<Port, LagMemberIf> portLagLst = new HashMap<Port, LagMemberIf>();
        Map<String, Port> portTemLst = new HashMap<String, Port>();
        
        for(Port poMo : iPortLst)
        {
            // Ports with duplicate names collapse to the last one seen.
            portTemLst.put(poMo.getName(), poMo);
        }
        
        if(null != iLagMemLst)
        {
            /*
             * first map the primary ports of the LAGs, then the slave ports
             */
            for(LagMemberIf lagIf : iLagMemLst)
            {
                if (PRIMARY_PORT.equals(lagIf.getIfRole()))
                {
                    if(portTemLst.containsKey(lagIf.getIfName()))
                    {
                        portLagLst.put(portTemLst.get(lagIf.getIfName()), lagIf);
                    }
                }
            }
            
            // Slaves are put in a second pass; a port name listed as both primary and slave ends
            // up mapped to its slave entry.
            for(LagMemberIf lagIf : iLagMemLst)
            {
                if (PRIMARY_PORT.equals(lagIf.getIfRole()))
                {
                    continue;
                }
                else if(portTemLst.containsKey(lagIf.getIfName()))
                {
                    portLagLst.put(portTemLst.get(lagIf.getIfName()), lagIf);
                }
            }
        }
        
        for(Map.Entry<String, Port> portName : portTemLst.entrySet())
        {
            if(!portLagLst.containsKey(portName.getValue()))
            {
                portLagLst.put(portName.getValue(), null);
            }
        }
        
        
        return portLagLst;
    }
    
    /***************************************************************************
     * <p>
     * get the LAG members of the device
     * </p>
     * @param iDevID device id
     * @return Collection<LagMemberIf>, or null if the query failed
     **************************************************************************/
    private Collection<LagMemberIf> getLagIfName(Integer iDevID)
    {
        Collection<LagMemberIf> resLst = null;
        List<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(iDevID);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        try
        {
            // Returns null when the query throws; dealWithLag then treats every port as being
            // outside a LAG.
            resLst = dao.queryByNeID(LagMemberIf.class, neIDs,false);
            
        }
        catch(VMFException e)
        {
            logger.error("[getLagIfName]query LagMemberIf by devID is fail.",e);
            return null;
        }
        
        return resLst;
        
    }

    /***************************************************************************
     * <p>
     * Description : get the ethernet interfaces by name
     * </p>
     * @param iDevID device id
     * @return Map<String, EthernetIf>, or null if there are none
     **************************************************************************/
    protected static Map<String, EthernetIf> getEthernetIfMap(Integer iDevID)
    {
        Collection<EthernetIf> colEthernetIf = BaseFuncs.queryEthernetIfByDevID(iDevID);
        Map<String, EthernetIf> eiMap = null;
        // Returns null rather than an empty map when there are no interfaces; callers must check
        // for null.
        if (null != colEthernetIf && !colEthernetIf.isEmpty())
        {
            eiMap = new TreeMap<String, EthernetIf>();
            for (EthernetIf ei : colEthernetIf)
            {
                if (ei != null && ei.getIfName() != null)
                {
                    eiMap.put(ei.getIfName(), ei);
                }
            }
        }
        return eiMap;
    }
}
