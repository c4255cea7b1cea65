/*
 * Collects the VP logical ports of one device slot for performance monitoring. getAllLogicPort
 * reads every interface of the device through the default DAO and passes that collection to each
 * parser in the shared static list. It joins the parsers' ports and keeps only those whose device,
 * subrack and slot match the request. isSupportMode accepts every mode except SDH.
 */
package com.huawei.weblct.pkt_maint.performance.port;

import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.service.IPortGetter;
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

public class PktLogicPortGetter implements IPortGetter{
    private final Logger logger = LoggerFactory.getLogger(PktLogicPortGetter.class);
    /**
     * Parsers shared by all instances. Each one turns interfaces into ports, and their outputs are
     * joined in list order.
     */
    private static List<ILogicPortParser> insObj = new ArrayList<ILogicPortParser>();

    static {
        // Registered once when the class loads. While this is the only entry, VP ports are the
        // only kind this getter returns.
        insObj.add(VpPortParser.getInstance());
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<TETransPort> getAllLogicPort(int neID, int subrackID,
                                             int slotID) {
        logger.info("PFM |PktLogicPortGetter:getAllLogicPort | Input Para: neID = " + neID + "subrackID = "
                + subrackID + "slotID = " + slotID);
        List<TETransPort> result = new ArrayList<TETransPort>();

        List<TETransPort> tempPorts;
        Collection<Interface> interfaceList = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Interface port = new Interface();
            port.setDevID(neID);

            interfaceList = dao.queryByNeID(Interface.class, Arrays.asList(new Integer[]{neID}),false);
            logger.info("PFM |PktLogicPortGetter:getAllLogicPort | InterfaceList length:"
                    + interfaceList.size());
        } catch (VMFException e) {
            // When the query throws, interfaceList stays null and null goes to the parsers.
            // VpPortParser answers null with an empty list, so the result is then empty.
            logger.error("PFM |PktLogicPortGetter:getAllLogicPort | get interface mo failed! "
                    +"Exception Occurs! devID is :" + neID +";slotID is:"+ slotID +";errorCode is:"+ e.getErrorCode());
        }

        tempPorts = new ArrayList<TETransPort>();
        for(ILogicPortParser ins:insObj)
        {
            tempPorts.addAll(ins.ConvertPort(interfaceList));
        }

        logger.info("PFM |PktLogicPortGetter:getAllLogicPort | After ConverPort, length = "
                + tempPorts.size() + tempPorts.toString());
        // A port is kept only when all three keys match exactly; subslot and port are not
        // compared. For example, a request for neID 5, subrack 0, slot 3 keeps a device-5 port at
        // 0/3/1/2 and drops one at 0/4/1/2.
        for (TETransPort in : tempPorts) {
            if (in.getDevID() == neID && in.getSubrackid() == subrackID && in.getSlotid() == slotID) {
                result.add(in);
            }
        }
        logger.info("PFM |PktLogicPortGetter:getAllLogicPort | OutPut length = {}" , result.size());
        return result;
    }

    @Override
    public boolean isSupportMode(String mode)
    {

        // The comparison ignores case, so "sdh" also returns false; any other string returns true.
        if(mode.equalsIgnoreCase("SDH"))
        {
            return false;
        }

        return true;
    }
}
