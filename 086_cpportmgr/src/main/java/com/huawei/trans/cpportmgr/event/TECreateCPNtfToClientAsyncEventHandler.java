/*
 * Listens for board-creation events and turns the created boards into one create notification,
 * which is sent asynchronously under two message codes. processEvent reads the board list and the
 * user id from the map event and skips boards whose logic-board state is false. For each remaining
 * board it builds one circuit-pack entry holding the slot, the type and a mode derived from the
 * sub-board-type dynamic attribute. For dynamic-port board types it also attaches a port list
 * built by addDynPortInfo. Any exception is logged, and the event is still answered with code 0.
 */
package com.huawei.trans.cpportmgr.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.trans.asn.base.data.configuration.AsnCreateCPsNtfToC;
import com.huawei.trans.asn.base.data.configuration.AsnCreateCircuitPack;
import com.huawei.trans.asn.base.data.configuration.AsnCreateCircuitPackList;
import com.huawei.trans.asn.base.data.configuration.AsnDynPortData;
import com.huawei.trans.asn.base.data.configuration.AsnDynPortDataList;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.service.IPortStaticDataAdapter;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 板卡创建完成后发送通知消息给客户端
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_BOARD_TOPIC", type = NemgrEventType.ASYNC_EVENT)
public class TECreateCPNtfToClientAsyncEventHandler implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TECreateCPNtfToClientAsyncEventHandler.class);

    /**
     * Dynamic attribute names queried on every board. They are filled once in the static block,
     * only read afterwards, and shared by all instances.
     */
    private static List<String> boardDynAttrList = new ArrayList<String>();
    /**
     * Port dynamic attributes, both of which must be present before addDynPortInfo maps the port
     * level and the signal type.
     */
    private static List<String> portDynAttrList = new ArrayList<String>();

    static {
        boardDynAttrList.add("W32BD_ATTR_SUBBDTYPE");
        portDynAttrList.add("cInterfaceLevel");
        portDynAttrList.add("cSignalType");
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.uflight.event.client.IEventListener#processEvent( com.huawei.uflight.event.client.IEvent)
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        try {
            if (event instanceof MapEvent) {
                MapEvent afterCreateEvent = (MapEvent) event;
                List<TETransBoard> boardList = (List<TETransBoard>) afterCreateEvent.getObject(List.class.getName());
                int userid = (Integer) afterCreateEvent.getObject("userid");
                
                // An empty board list returns at once, so no notification is sent at all.
                if (boardList.isEmpty()) {
                    return new EventResponse(event, 0);
                }
                int neid = 0;
                AsnCreateCircuitPackList createCPSlotTypeList = new AsnCreateCircuitPackList();
                for (TETransBoard board : boardList) {
                    // Boards whose logic-board state is false are left out of the notification and
                    // also do not set the NE id.
                    if(!board.isLogicBoardState()) {
                        continue;
                    }
                    // The NE id comes from the first kept board. If no board is kept, it stays 0,
                    // and a notification with NE id 0 and an empty pack list is still sent.
                    if (neid == 0) {
                        neid = board.getNeid();
                    }
                    AsnCreateCircuitPack cp = new AsnCreateCircuitPack();
                    cp.slotID = BigInteger.valueOf(board.getNMSlot());
                    cp.circuitPackType = BigInteger.valueOf(board.getType());
                    // The defaults are filled in first, and then cpmode and pcpSlotID are forced
                    // to 0, whatever the defaults were.
                    AsnUtil.setDefaultAsnValue(cp);
                    cp.cpmode = BigInteger.valueOf(0);
                    cp.pcpSlotID = BigInteger.valueOf(0);
                    
                    Result<Map<String, String>> iret = board.getDynamicAttr(boardDynAttrList);
                    if (iret.isSucess()) {
                        Map<String, String> dynMap = iret.getResultObj();
                        if (dynMap.containsKey("W32BD_ATTR_SUBBDTYPE")) {
                            try {
                                // The mode is 0x100 plus the sub-board type. For example, a
                                // subtype of "3" gives 0x103 = 259. A non-numeric value is logged
                                // and leaves the mode at 0.
                                int cpmode = 0x100 + Integer.parseInt(dynMap.get("W32BD_ATTR_SUBBDTYPE"));
                                cp.cpmode = BigInteger.valueOf(cpmode);
                            }
                            catch (NumberFormatException ex) {
                                logger.error("Unkown cpmode", ex);
                            }
                        }
                    }
                    // 对于动态口盘，还需携带动态口列表
                    if(TEBoardConfigurationDataMgr.getInstance().isDynPortBoardType(neid, board.getType())) {
                        cp.dyPortInfo = addDynPortInfo(board);
                    }

                    createCPSlotTypeList.add(cp);
                }
                // 通知客户端
                AsnCreateCPsNtfToC notifyToClientAsn = new AsnCreateCPsNtfToC();
                notifyToClientAsn.userID = BigInteger.valueOf(userid);
                notifyToClientAsn.neID = BigInteger.valueOf(neid);
                notifyToClientAsn.createCPSlotTypeList = createCPSlotTypeList;
                
                // The send result is not examined here; the event is answered with 0 either way.
                sendNtfMessange(notifyToClientAsn);
            }
        }
        catch (Exception e) {
            // Any failure, such as a ClassCastException from the event payload, is logged with an
            // empty message, and the handler still returns code 0.
            logger.error("", e);
        }
        return new EventResponse(event, 0);
    }
    
    /**
     * Sends the same notification twice, under codes 3003 and 4038, with desk id 0 and the same
     * second code. It returns 0 only when both sends return 0, and -1 otherwise.
     */
    private int sendNtfMessange(AsnCreateCPsNtfToC notifyToClientAsn) {
        byte deskID = 0;
        logger.info(notifyToClientAsn.getClass().getName() + "="
                + AsnUtil.toString(notifyToClientAsn, AsnUtil.getRequestAsnPrintTruncateSize()));

        // A new session is created for each notification.
        IMessageSession session = new MdpSessionImpl();
        int resultClient = session.sendAyncMessage((char) 3003, deskID, 2109582, notifyToClientAsn);
        int result1Cache = session.sendAyncMessage((char) 4038, deskID, 2109582, notifyToClientAsn);
        int result = -1;
        if (resultClient == 0 && result1Cache == 0) {
            result = 0;
        }
        logger.info("send message result:" + result);
        return result;
    }
    
    /**
     * 添加动态口信息
     * @param board
     */
    private AsnDynPortDataList addDynPortInfo(TETransBoard board) {
        // Builds the dynamic port list for one board from its ports, queried by slot. A failed or
        // null query gives an empty list that holds only default values.
        Result<List<TETransPort>> iret = TEServiceCenter.getTEMOService().getPortBySlot(board);
        AsnDynPortDataList dynPortList = new AsnDynPortDataList();
        AsnUtil.setDefaultAsnValue(dynPortList);
        if(iret.isSucess() && iret.getResultObj() != null) {
            // The adapter is looked up once per board by device id. If it is not an
            // IPortStaticDataAdapter, every port level stays 0.
            Object adapter = TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(board.getDevID(), IPortStaticDataAdapter.class.getName());
            List<TETransPort> portList = iret.getResultObj();
            for (TETransPort port : portList) {
                AsnDynPortData portData = new AsnDynPortData();
                // The port number sent is the domain port id, not the raw port id.
                portData.portNo = BigInteger.valueOf(TEPortServiceImpl.getInstance().getPortDomainPortID(port));
                portData.portType = BigInteger.valueOf(port.getPortType());
                // A null port name is replaced with an empty string before it is converted to
                // bytes.
                if(port.getName() == null) {
                    portData.name = AsnUtil.getBytes("");
                } else {
                    portData.name = AsnUtil.getBytes(port.getName());
                }
                // Level and addible type start at 0 and keep that value when either attribute is
                // missing, the level lookup fails, or parsing fails.
                portData.portILevel = BigInteger.valueOf(0);
                portData.addibleType = BigInteger.valueOf(0);
                Result<Map<String, String>> portDynRet = port.getDynamicAttr(portDynAttrList);
                if (portDynRet.isSucess()) {
                    Map<String, String> dynMap = portDynRet.getResultObj();
                    if (dynMap.containsKey("cInterfaceLevel") && dynMap.containsKey("cSignalType")) {
                        try {
                            if(adapter instanceof IPortStaticDataAdapter) {
                                Result<Integer> levelResult = ((IPortStaticDataAdapter)adapter).getPortLevelByStr(dynMap.get("cInterfaceLevel"));
                                if(levelResult.isSucess()) {
                                    portData.portILevel = BigInteger.valueOf(levelResult.getResultObj());
                                }
                            }
                            // The signal type is parsed as a decimal integer. If parsing throws,
                            // portILevel may already have been set by the adapter while
                            // addibleType stays 0.
                            portData.addibleType = BigInteger.valueOf(Integer.parseInt(dynMap.get("cSignalType")));
                        }
                        catch (NumberFormatException e) {
                            logger.error("Unkown cInterfaceLevel or cSignalType",e);
                        }
                    }
                }
                // Only ports with an id below 51 and a sub-slot id of 255 are kept. For example,
                // port 51, or any port with sub-slot 0, is built but dropped.
                if(port.getPortid() < 51 && port.getSubSlotid() == 255) {
                    dynPortList.add(portData);
                }
            }
        }
        return dynPortList;
    }
}
