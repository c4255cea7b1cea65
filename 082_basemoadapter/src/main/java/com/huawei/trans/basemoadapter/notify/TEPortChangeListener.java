/*
 * Handles port notifications: each create, change and delete first clears the port cache for the
 * affected ports, then turns the ports into TETransPort objects and publishes event-service
 * events. A change raises a model change event for ports whose device is neither in DM status nor
 * in import-script status. It also raises one name change event per device for ports whose
 * description got a new non-null value. A creation raises one event for the created ports,
 * possibly minus the first one, while a deletion sorts the ports, queues a TEPortAttr delete for
 * each in one Context, merges and publishes it, and then sends a single event for the ports that
 * pass the subslot and vendor type filter.
 */
package com.huawei.trans.basemoadapter.notify;

import com.huawei.core.util.string.StringUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.basemoadapter.TEServiceCenter;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.impl.cache.TEPortCacheMgr;
import com.huawei.trans.basemoadapter.impl.single.TEV8SingleNEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 端口变化通知
 */

public class TEPortChangeListener extends AbstractPhyEntityChangeListener<Port> {
    private static final Collection<Class<? extends MO>> moTypes = Arrays.asList(Port.class);
    private final Logger logger = LoggerFactory.getLogger(TEPortChangeListener.class);

    /**
     * 端口修改事件
     */
    @Override
    protected void doChange(IMOChangeRecord<Port> moChangeRecord) throws VMFException {
        // 清除端口缓存
        TEPortCacheMgr.getInstance().removeBufferData(moChangeRecord.getModifies());

        // 发送端口修改事件
        Set<Port> portMos = moChangeRecord.getModifies();
        List<TETransPort> portList = getTEPortList(portMos);
        // Caches DM status per devID so each device is looked up once; a device missing from the
        // NE list counts as not in DM status. Only ports kept by getTEPortList are visited, so
        // every later neids lookup finds an entry.
        Map<Integer, Boolean> neids = new HashMap<Integer, Boolean>();
        for (TETransPort tp : portList) {
            Boolean bl = neids.get(tp.getDevID());
            if(bl==null){
                boolean isupload = false;
                TETransNE ne = TEV8SingleNEListMgr.getInstance().getNE(tp.getDevID());
                if(ne != null){
                    isupload = ne.isInDMStatus();
                }
                neids.put(tp.getDevID(), isupload);
            }
        }
        
        List<TETransPort> filtedPortList = new ArrayList<TETransPort>();
        for (TETransPort tp : portList) {
            // Import-script status is read from a fresh TETransNE built from the devID, not from
            // the cached NE; a port on a device in DM status is dropped whatever its import
            // status.
            TETransNE neobj = new TETransNE(tp.getDevID().intValue());
            // DM和导配状态下，不下发端口修改事件
            if(!neids.get(tp.getDevID()) && !neobj.isImportScriptStatus()){
            	filtedPortList.add(tp);
            }
        }
        // No event is sent when every port was filtered out or when none had both a slot and a
        // position.
        if (!filtedPortList.isEmpty()) {
        	MapEvent portChgEvent = new MapEvent("TE_WDM_PORT_MODLE_CHG");
            portChgEvent.setObject("portList", filtedPortList);
            // 异步发送业务结果性事件
            TEServiceCenter.getNemgrEventService().sendAsyncEvent(portChgEvent);
        }

        // 发送端口名称变化事件
        Map<Integer, Set<Port>> changedPorts = new HashMap<Integer, Set<Port>>();
        for (Iterator<Port> it = portMos.iterator(); it.hasNext(); ) {
            Port pt = it.next();
            Set<Port> portsByNe = changedPorts.get(pt.getDevID());
            if (portsByNe == null) {
                portsByNe = new HashSet<Port>();
                changedPorts.put(pt.getDevID(), portsByNe);
            }

            // Only the description property counts as the port name here.
            PropertyChangeItem item = moChangeRecord.getPropertyChangeItem(pt, "description");
            if (isPortNameChanged(item)) {
                portsByNe.add(pt);
            }
        }

        for (Map.Entry<Integer, Set<Port>> ety : changedPorts.entrySet()) {
            if (!ety.getValue().isEmpty()) {
                sendNemgrEvent("com.huawei.trans.cpportmgr.notify.PORT_NAME_CHANGE_TOPIC", ety.getKey(), ety.getValue()); //端口名称修改事件主题
            }
        }
    }

    /**
     * 创建事件
     */
    @Override
    protected void doCreate(Set<Port> createMos) throws VMFException {
        // 清除端口缓存
        TEPortCacheMgr.getInstance().removeBufferData(createMos);
        Set<Port> tmpCreateMos = new HashSet<Port>();      // 不要改变入参
        tmpCreateMos.addAll(createMos);
        // 首个端口所在网元处于导配状态时，移除该端口
        Iterator<Port> it = tmpCreateMos.iterator();
        // Only the first port the iterator yields is checked, and with HashSet order that can be
        // any one of the ports; the others are kept whatever their device's status.
        if(it.hasNext()) {
            Port port = it.next();
            TETransNE neobj = new TETransNE(port.getDevID().intValue());
            if(neobj.isImportScriptStatus()) {
                it.remove() ;
            }
        }
        
        it = tmpCreateMos.iterator();
        // The event's neid comes from the first remaining port while the payload carries all of
        // them; if the only port was removed, nothing is sent.
        if((tmpCreateMos.size()>0)) {
        	sendNemgrEvent("com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC", it.next().getDevID(), tmpCreateMos);
        }
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return moTypes;
    }

    /**
     * 删除事件
     */
    @Override
    protected void doDelete(Set<Port> deleteMos) throws VMFException {
        TEPortCacheMgr.getInstance().removeBufferData(deleteMos);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // Holds the ports chosen for the delete event; it is a HashSet, so the event payload does
        // not keep the sort order used below.
        Set<Port> notifyMos = new HashSet<Port>();
        // A TreeSet treats comparator results of 0 as duplicates, so only ports with equal devID,
        // chassis, slot, subslot and position (null counted as smallest) collapse to one.
        Set<Port> sortedNotifyMos = new TreeSet<Port>(new Comparator<Port>() {    //从小到大排序
            @Override
            public int compare(Port o1, Port o2) {
                if (o1.getDevID().compareTo(o2.getDevID()) < 0) {
                    return -1;
                } else if (o1.getDevID().compareTo(o2.getDevID()) > 0) {
                    return 1;
                }
                int result = compareNullable(o1.getChassisID(), o2.getChassisID());
                if (result == 0) {
                    result = compareNullable(o1.getSlotID(), o2.getSlotID());
                }
                if (result == 0) {
                    result = compareNullable(o1.getSubSlotID(), o2.getSubSlotID());
                }
                if (result == 0) {
                    result = compareNullable(o1.getParentRelPosition(), o2.getParentRelPosition());
                }
                return result;
            }
        });
        sortedNotifyMos.addAll(deleteMos);
        logger.info("deleteMos size:" + deleteMos.size());
        // Deletes are queued in sorted order, ascending by devID, chassis, slot, subslot and
        // position.
        for (Port port : sortedNotifyMos) {
            prepareDeletion(ctx, port);
            String vendorType = port.getVendorType();
            if (vendorType == null) {
            	logger.error("port.getVendorType() is null. Port {}", port.toString());
            }
            if (port.getSubSlotID() == null) {
            	logger.error("port.getSubSlotID() is null. Port {}", port.toString());
            }
            // A port is announced when its subslot is non-null and non-zero, or when its
            // vendorType is non-null and not Vp. For example, subslot 0 with vendorType Vp is
            // deleted silently, while subslot 0 with any other non-null vendorType is announced.
            if ((port.getSubSlotID() != null && port.getSubSlotID() != 0) ||
                    (vendorType != null && !port.getVendorType().equals("Vp"))) {
                notifyMos.add(port);
            }
        }//遍历待删除端口，根据subSlotID和vendorType筛选需要通知的port
        logger.info("notifyMos size:" + notifyMos.size());
        // Merges the TEPortAttr deletes queued by prepareDeletion, then publishes the context
        // before the event below goes out.
        dao.merge(false, TEPortAttr.class);
        MOChangePublisher.getInstance().notifyChanges(ctx);
        // At most one event is sent: it uses the devID of the first notify port and carries the
        // whole notifyMos set, then the loop breaks; an empty set sends nothing.
        for (Iterator<Port> it = notifyMos.iterator(); it.hasNext(); ) {
            Port port = it.next();
            sendNemgrEvent("com.huawei.trans.cpportmgr.impl.AFTER_DEL_PORT_TOPIC", port.getDevID(), notifyMos);
            break;
        }
    }

    /**
     * Orders null before any value and treats two nulls as equal, e.g. (null, 3) gives -1, (3,
     * null) gives 1, and (2, 3) defers to compareTo.
     */
    private static <T extends Comparable<T>> int compareNullable(T a, T b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    /**
     * Key fields are copied as a chain, so each is set only if it and every field above it is
     * non-null; e.g. chassis 1, slot null, subslot 2 gives a template with devID and chassisID
     * only. The port position is stored as portID.
     */
    private void prepareDeletion(Context ctx, Port port) {
        logger.info("Delete TEPortAttr for:" + port.toString() + " Context=" + ctx.toString());
        TEPortAttr cpattr = new TEPortAttr();//创建一个port属性类
        cpattr.setDevID(port.getDevID());
        if (port.getChassisID() != null) {
            cpattr.setChassisID(port.getChassisID());
            if (port.getSlotID() != null) {
                cpattr.setSlotID(port.getSlotID());
                if (port.getSubSlotID() != null) {
                    cpattr.setSubSlotID(port.getSubSlotID());
                    if (port.getParentRelPosition() != null) {
                        cpattr.setPortID(port.getParentRelPosition());
                    }
                }
            }
        }//为port属性类赋值
        ctx.addChangeRecord(TEPortAttr.class).addDelete(cpattr);
    }

    /**
     * 发送端口事件
     */
    private void sendNemgrEvent(String topic, int neid, Set<Port> createMos) {
        List<TETransPort> portList = getTEPortList(createMos);
        logger.debug("Send port event[ " + topic + "]," + StringUtil.getLogStr(portList));
        // The event carries neid as passed in, while the payload may hold ports of other devices
        // when the caller passes a mixed set, as doCreate and doDelete can.
        MapEvent portEvent = new MapEvent(topic, neid);
        portEvent.setObject(List.class.getName(), portList);
        // 用户ID放入事件
        portEvent.setObject("userid", TaskContext.getUserID());
        TEServiceCenter.getNemgrEventService().sendSyncEvent(portEvent);
        TEServiceCenter.getNemgrEventService().sendAsyncEvent(portEvent);
    }

    private List<TETransPort> getTEPortList(Set<Port> createMos) {
        List<TETransPort> portList = new ArrayList<TETransPort>();
        for (Iterator<Port> it = createMos.iterator(); it.hasNext(); ) {
            Port port = it.next();
            // Ports without a slot or a parent position are left out of every list this method
            // builds, and so out of every event payload.
            if (port.getParentRelPosition() != null && port.getSlotID() != null) {
                portList.add(new TETransPort(port));
            }
        }
        return portList;
    }

    /**
     * 判断端口名称是否变化
     * 1、新的端口名称不为空
     * 2、旧的端口名称为空，或旧的名称和新的名称不相同
     */
    private boolean isPortNameChanged(PropertyChangeItem item) {
        if (null == item || null == item.getNewValue()) {
            return false;
        }

        // equals is called on the new value, which is known to be non-null at this point; an
        // unchanged name returns false.
        if (null == item.getOldValue() || !item.getNewValue().equals(item.getOldValue())) {
            return true;
        }

        return false;
    }
}
