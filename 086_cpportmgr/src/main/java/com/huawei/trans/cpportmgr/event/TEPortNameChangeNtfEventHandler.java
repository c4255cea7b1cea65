/*
 * Listens for port name changes and sends one path-name notification for the NE of the event.
 * processEvent passes the event's NE id and the changed ports to sendPortNameChangeNtf. That
 * method groups the ports by slot id, builds one board entry per slot and one path entry per port
 * whose board can be found, and sends the whole NE structure through the event cache under code
 * 2109612. The board of each port is looked up by device, subrack and slot to get the board type
 * needed for the port id.
 */
package com.huawei.trans.cpportmgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnBrdPathName;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnNEPathName;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnPathName;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 端口名称变更后按单板分组发送通知
 * 
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.notify.PORT_NAME_CHANGE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TEPortNameChangeNtfEventHandler implements IEventListener {
    
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPortNameChangeNtfEventHandler.class);
    
    /*
     * (non-Javadoc)
     * @see com.huawei.uflight.event.client.IEventListener#processEvent (com.huawei.uflight.event.client.IEvent)
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        if (event instanceof MapEvent) {
            MapEvent afterDeleteEvent = (MapEvent) event;
            List<TETransPort> portList = (List<TETransPort>) afterDeleteEvent.getObject(List.class.getName());
            // The NE id comes from the event itself, not from the ports.
            sendPortNameChangeNtf(event.getNeID(), portList);
        }
        return new EventResponse(event, 0);
    }
    
    private void sendPortNameChangeNtf(int neID, List<TETransPort> portList) {
        // A null or empty port list returns before any message is built.
        if (null == portList || portList.isEmpty()) {
            return;
        }
        List<TETransPort> ports = null;
        Map<Integer, List<TETransPort>> slotPortMap = new HashMap<Integer, List<TETransPort>>();
        for (TETransPort port : portList) {
            // Ports are grouped by slot id only, so ports with the same slot id in different
            // subracks share one board entry.
            if (!slotPortMap.containsKey(port.getSlotid())) {
                ports = new ArrayList<TETransPort>();
                slotPortMap.put(port.getSlotid(), ports);
            }
            else {
                ports = slotPortMap.get(port.getSlotid());

            }
            ports.add(port);
        }
        if (slotPortMap.isEmpty()) {
            return;
        }
        
        AsnNEPathName nePathName = new AsnNEPathName();
        AsnBrdPathName brdPathName = null;
        AsnPathName pathName = null;

        nePathName.neID = BigInteger.valueOf(neID);
        // The map is a HashMap, so the order of board entries in the message is not fixed.
        for (Map.Entry<Integer, List<TETransPort>> entry : slotPortMap.entrySet()) {
            brdPathName = new AsnBrdPathName();
            brdPathName.slotID = BigInteger.valueOf(entry.getKey());
            for (TETransPort pt : entry.getValue()) {
                pathName = new AsnPathName();
                // The board lookup runs once per port, even for ports in the same slot.
                Result<TETransBoard> boardObj = TEServiceCenter.getTEMOService().getBoardBySlot(pt.getDevID(),
                        pt.getSubrackid(), pt.getSlotid());
                // A port whose board lookup fails or returns null is left out. Its board entry is
                // still added, possibly with an empty path list.
                if (boardObj.isSucess() && boardObj.getResultObj() != null) {
                    // The port id sent is mapped into its domain using the device id, the board
                    // type and the raw port id.
                    pathName.portID = BigInteger.valueOf(TEQueryPortForDataMgr.getPortIDWithDomain(pt.getDevID(),
                            boardObj.getResultObj().getType(), pt.getPortid()));
                    pathName.name = AsnUtil.getBytes(pt.getName());
                    // All TTP fields are sent as zero, so each entry names the port itself.
                    pathName.ttpType = BigInteger.ZERO;
                    pathName.ttpID1 = BigInteger.ZERO;
                    pathName.ttpID2 = BigInteger.ZERO;
                    brdPathName.pathList.add(pathName);
                }
                
            }
            nePathName.brdList.add(brdPathName);
        }
        // The notification is sent first and logged afterwards.
        TEASN1CommMgr.sendEventCache(nePathName, 2109612);
        LOGGER.info(nePathName.getClass().getName() + "=" +
                AsnUtil.toString(nePathName, AsnUtil.getRequestAsnPrintTruncateSize()));
    }
}
