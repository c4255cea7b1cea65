/*
 * Handles the asynchronous general-attribute change event. For each changed key naming the service
 * type or the ODU TS mode of an OTN path object, it finds the matching port on that board and
 * updates the simple model. It then drops the port's cached path data and tells clients to refresh
 * the path view. Board and port lists are loaded once per NE-subrack-slot key and shared across
 * the keys of one event through two maps, so after a successful load later changes on the same
 * board reuse them.
 */
package com.huawei.nglct.nemgr.otn.core.event;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TEModelUpdate;
import com.huawei.nglct.nemgr.servicemgr.TEOtnCoreServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.TETransactionUtil;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理通用属性值变化事件，更新端口简化模型并刷新路径视图
 * 
 */
@EventHandlerAnnotation(topic = "GNL_VALUE_CHANGE_EVENT",
    type = NemgrEventType.ASYNC_EVENT)
public class TEModelChgGnlEventHandler implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TEModelChgGnlEventHandler.class);

    /**
     * Change type sent with the refresh notice for each updated port.
     */
    private static final int CHANGE_TYPE_STRUCTURE = 2;

    @Override
    public EventResponse processEvent(IEvent ev) {
        // Non-map events are acknowledged without any work, and the response code is always 0.
        if (ev instanceof MapEvent) {
            logger.info("otn_core process event GNL_VALUE_CHANGE_EVENT");
            MapEvent changeEvent = (MapEvent) ev;
            Map<TEGenKey, TEGenValue> attrValues =
                (Map<TEGenKey, TEGenValue>) changeEvent.getObject("attrValues");
            // The event must carry the attrValues map. Its keys are handled one by one, sharing
            // the board and port caches created below.
            Set<TEGenKey> keyset = attrValues.keySet();
            Map<String, List<TETransPort>> portInfoCace = new HashMap<String, List<TETransPort>>();
            Map<String, TETransBoard> bdInfoCace = new HashMap<String, TETransBoard>();
            for (TEGenKey key : keyset) {
                updateSimpleTSModeAttr(key, attrValues.get(key), portInfoCace, bdInfoCace);
            }
        }

        return new EventResponse(ev, 0);
    }

    /**
     * 获取单板及其端口列表，并放入缓存
     */
    private boolean getBoardPortList(String mapKey, int neID, int subrackID, int slotID,
        Map<String, List<TETransPort>> portListInfo, Map<String, TETransBoard> bdInfoCace) {
        // A cache hit needs both the board and its port list; if either is missing, both are read
        // again.
        if (bdInfoCace.get(mapKey) != null && portListInfo.get(mapKey) != null) {
            return true;
        }

        Result<TETransBoard> cpRet =
            TEOtnCoreServiceCenter.getTEMOService().getBoardBySlot(neID, subrackID, slotID);
        if (cpRet.isFailed() || null == cpRet.getResultObj()) {
            logger.error("getBoard fail, neID=" + neID + " slotID=" + subrackID + "-" + slotID);
            return false;
        }

        TETransBoard board = cpRet.getResultObj();
        // The board is cached before the port read, so a failed port read leaves the board cached
        // with no port list, and the next call reloads both.
        bdInfoCace.put(mapKey, board);

        Result<List<TETransPort>> portRet = TEOtnCoreServiceCenter.getTEMOService().getPortBySlot(board);
        if (portRet.isFailed() || null == portRet.getResultObj()) {
            logger.error("getPortList fail, neID=" + neID + " slotID=" + subrackID + "-" + slotID);
            return false;
        }

        List<TETransPort> portlist = portRet.getResultObj();
        portListInfo.put(mapKey, portlist);

        return true;
    }

    private void updateSimpleTSModeAttr(TEGenKey key, TEGenValue value,
        Map<String, List<TETransPort>> portListInfo, Map<String, TETransBoard> bdInfoCace) {
        // Only these two attribute names on a path-object key are handled; all other keys are
        // ignored.
        if (key.getAttrName().equals("W32PORT_ATTR_ST_SERVICETYPE")
            || key.getAttrName().equals("W32PORT_ATTR_OTN_ODUTSMODE")) {
            if (key.getGenAttrObject() instanceof TEOTNPathObj) {
                TEOTNPathObj mo = (TEOTNPathObj) key.getGenAttrObject();
                // Example: device 5, subrack 0, slot 3 gives the key "5-0-3".
                String mapKey = mo.getDevID() + "-" + mo.getSubrackID() + "-" + mo.getSlotID();

                if (!getBoardPortList(mapKey, mo.getDevID(), mo.getSubrackID(), mo.getSlotID(), portListInfo,
                    bdInfoCace)) {
                    return;
                }

                List<TEOTNPathObj> pathObjList = new ArrayList<TEOTNPathObj>();
                for (TETransPort port : portListInfo.get(mapKey)) {
                    // A port matches on both port id and subslot. The first match is updated and
                    // the method returns, so at most one port per key is handled.
                    if ((port.getPortid() == mo.getPortID().intValue())
                        && (port.getSubSlotid() == mo.getSubSlotID().intValue())) {
                        int err = TEModelUpdate.getInstance().onUpdateSimpleModelTTP(
                            bdInfoCace.get(mapKey), port, key, value);
                        logger.info("onUpdateSimpleModelTTP return " + err);
                        pathObjList.add(new TEOTNPathObj(port));
                        // After the model update, the cached path data for this port is removed,
                        // and clients are then told to refresh the path view for the device and
                        // slot.
                        TEOTNPathCacheMgr.getInstance().removeBufferData(pathObjList);
                        TETransactionUtil.getInstance().ntfClientToRefreshPathView(
                            0, mo.getDevID(), mo.getSlotID(), CHANGE_TYPE_STRUCTURE);
                        return;
                    }
                }
            }
        }
    }

}
