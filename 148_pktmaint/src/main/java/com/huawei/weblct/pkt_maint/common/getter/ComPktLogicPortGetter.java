/*
 * Collects the logical ports on one board of an NE. Every Interface record of the NE is read from
 * the default VMF DAO, and each parser in the shared static list turns those records into
 * TETransPort objects. Only ports whose device, subrack and slot equal the arguments are returned.
 * The parser list is filled once at class load with the VpPortParser instance, and every call
 * reads that same list, while support is decided by the mode name alone.
 */
package com.huawei.weblct.pkt_maint.common.getter;

import com.huawei.core.alarm.overqx.parser.hwitut.portgetter.IPortGetter;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.weblct.pkt_maint.performance.port.common.ILogicPortParser;
import com.huawei.weblct.pkt_maint.performance.port.vpport.VpPortParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComPktLogicPortGetter implements IPortGetter{
    private final Logger logger = LoggerFactory.getLogger(ComPktLogicPortGetter.class);
    /**
     * Shared by all instances and only added to in the static block, so each call runs the same
     * parsers in insertion order.
     */
    private static List<ILogicPortParser> insObj = new ArrayList<ILogicPortParser>();
    
    static {
        insObj.add(VpPortParser.getInstance());
    }
    
    @Override
    public List<TETransPort> getAllLogicPort(int neID, int subrackID, int slotID) {   
        List<TETransPort> result = new ArrayList<TETransPort>();
        
        
        logger.info("PFM |PktLogicPortGetter:getAllLogicPort | Input Para: neID = "+neID+
                "subrackID = "+subrackID+"slotID = "+slotID);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Stays null if the query throws VMFException, and that null is still handed to each
        // parser below.
        Collection<Interface> interfaceList = null;
        try {
            Interface port = new Interface();
            port.setDevID(neID);
            interfaceList = dao.queryByNeID(Interface.class, Arrays.asList(neID), false);
            
            logger.info("PFM |PktLogicPortGetter:getAllLogicPort | InterfaceList length:" + interfaceList.size());
        } catch (VMFException e) {
            logger.error("PFM |PktLogicPortGetter:getAllLogicPort | get interface mo failed! Exception Occurs! devID is :"
                    + neID + ";slotID is:" + slotID + ";errorCode is:" + e.getErrorCode());
        }
        
        List<TETransPort> tempPorts = new ArrayList<TETransPort>();
        
        // Ports from all parsers are pooled before filtering, so a parser may return ports from
        // any board of the NE.
        for (ILogicPortParser ins : insObj) {
            tempPorts.addAll(ins.ConvertPort(interfaceList));
        }
        
        logger.info("PFM |PktLogicPortGetter:getAllLogicPort | After ConverPort, length = " + tempPorts.size() + tempPorts.toString());
        for (TETransPort in : tempPorts) {
            // All three IDs must match: a port on subrack 1 slot 3 is dropped when the call asked
            // for subrack 0 slot 3.
            if ((in.getDevID() == neID) && (in.getSubrackid() == subrackID) && (in.getSlotid() == slotID)) {
                result.add(in);
            }
        }
        logger.info("PFM |PktLogicPortGetter:getAllLogicPort | OutPut length = {}",result.size());
        return result;
        
    }

    @Override
    public boolean isSupportMode(String mode) {
        // The check ignores case, so "sdh" and "SDH" both give false and any other string gives
        // true; a null mode throws NullPointerException.
        if (!mode.equalsIgnoreCase("SDH")) {
            return true;
        } else {
            return false;
        }
    }

}
