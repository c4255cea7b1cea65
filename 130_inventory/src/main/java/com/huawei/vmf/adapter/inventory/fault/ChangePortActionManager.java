/*
 * Refreshes one port's admin and operational status after a port status event. handleEvent finds
 * the stored Port by device ID and entity index. setPortOperStatus then copies any differing
 * values from a live device query and adds change records to the same Context the DAO was created
 * with, and merge writes them. A Port built from the stored one before the refresh lets
 * notifyPhyEntityStatChange publish old and new statuses and then alert clients for the device.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.netconf.PortQuery;
import com.huawei.vmf.adapter.inventory.notifyclient.ClientMessageSenderUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChangePortActionManager extends AbstractPanelActionManager
{
    private static final Logger log = LoggerFactory.getLogger(ChangePortActionManager.class);

    /**
     * Expects the event map to carry deviceIP and portIndex; if either is missing it logs and
     * returns without touching the database. Exceptions from the query through the notification
     * are caught and logged, so callers see no failure from that part.
     */
    public void handleEvent(Map<String, String> event)
    {
        log.info("start handle change port status event");
        String deviceIP = event.get("deviceIP");
        String portIndex = event.get("portIndex");

        log.info("deviceIP is {} portIndex is {}", deviceIP, portIndex);
        if (null == deviceIP || null == portIndex)
        {
            log.error("deviceIP or portIndex is null.");
            return;
        }

        Integer devId = getDeviceIDByIP(deviceIP);
        Integer portId = Integer.parseInt(portIndex);

        Context ctx = new Context();
        try
        {
            Port port = new Port();
            port.setDevID(devId);
            port.setEntIndex(portId);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            // The template port acts as a filter on devID and entIndex; if several rows match,
            // only the first one returned is processed.
            Collection<Port> ports = dao.queryByFields(Port.class,
                    new String[] {"devID", "entIndex"},
                    Arrays.asList(port),
                    false);
            if (ports.isEmpty())
            {
                log.warn("No port found from db !portIndex =" + portIndex);
                return;
            }

            port = ports.iterator().next();
            // Built from the stored port before setPortOperStatus changes it, so it supplies the
            // previous values for the change notification.
            Port oldPort = new Port(port);

            setPortOperStatus(port, ctx);
            dao.merge(Port.class, false);
            // Runs even when setPortOperStatus returned early or found no difference, so every
            // port found in the database leads to a notification.
            notifyPhyEntityStatChange(oldPort, port);

        }
        catch (Exception e)
        {
            log.error("duplicate port entity failed!", e);
        }

        log.info("finish handle reset board event");
    }

    /**
     * Looks the port up on the device by device ID, entity class and position, and returns without
     * changes if the device gives no port or no operStatus. Each status is copied and recorded
     * only when it differs: a stored operStatus of 1 against a device value of 2 sets 2 and adds
     * an operStatus modify record, while an equal adminStatus is left alone.
     */
    private void setPortOperStatus(Port port, Context ctx)
    {
        Port devPort = PortQuery.query(port.getDevID(), port.getEntityClass(), port.getEntPosition());
        if (null == devPort)
        {
            log.error("can't get port from device,devID={}", port.getDevID());
            return;
        }

        if (null == devPort.getOperStatus())
        {
            log.error("can't get port from device,devID={}, slotID={}", port.getDevID(), devPort.getSlotID());
            return;
        }

        IMOChangeRecord<Port> moChangeRecord = ctx.addChangeRecord(Port.class);
        if (!devPort.getAdminStatus().equals(port.getAdminStatus()))
        {
            port.setAdminStatus(devPort.getAdminStatus());
            moChangeRecord.addModify(port, new PropertyChangeItem(
                    "adminStatus"));
        }

        if (!devPort.getOperStatus().equals(port.getOperStatus()))
        {
            port.setOperStatus(devPort.getOperStatus());
            moChangeRecord.addModify(port, new PropertyChangeItem(
                    "operStatus"));
        }
    }

    @Override
    protected void updateStatus(PhyEntity entity)
    {
    }


    /**
     * Merges whatever Port change records are pending in ctx; the entity argument is not read, and
     * a VMFException is logged rather than thrown.
     */
    protected void updateStatus(PhyEntity entity, Context ctx)
    {
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            dao.merge(Port.class, false);
        }
        catch (VMFException e)
        {
            log.error("Update port status error!", e);
        }

    }

    /**
     * Uses a new Context, not the one from handleEvent, so only the two items added here are
     * published. Both operStatus and adminStatus are added whether or not they changed, each given
     * the current port value first and the dbPort value second.
     */
    protected void notifyPhyEntityStatChange(Port dbPort, Port port)
    {
        log.info("begin to notify phyentity stat change, entity class is {}",
                port.getClass());
        // 通知FServices
        Context ctx = new Context();
        IMOChangeRecord<Port> moChangeRecord = ctx.addChangeRecord(port.getClass());
        moChangeRecord
                .addModify(port, new PropertyChangeItem("operStatus",
                        port.getOperStatus(), dbPort.getOperStatus()));
        moChangeRecord.addModify(port,
                new PropertyChangeItem("adminStatus",
                        port.getAdminStatus(), dbPort.getAdminStatus()));
        MOChangePublisher.getInstance().notifyChanges(ctx);
        // 通知客户端
        ClientMessageSenderUtil.sendMessageToClient(String.valueOf(port.getDevID()));
        log.info("end to notify phyentity stat change and notify client devId={}",
                port.getDevID());
    }
}
