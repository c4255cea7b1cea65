/*
 * Reports laser state changes as OTN port information. It picks each modified laser with a
 * meaningful change to laserAutoShut or laserStatus and reloads the stored lasers by devID and
 * entPosition. Each stored laser is turned into a QAsnPortIndex for one GetOTNPortInfoTask query.
 * The resulting port list is sent as a single QAsnSetOTNPortInfoReq reliable event.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnSetOTNPortInfoReq;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.inventory.task.otn.GetOTNPortInfoTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class LaserChangeListener extends AbstractPhyEntityChangeListener<Laser>
{
    /**
     * Value sent as qryType in the OTN port query.
     */
    private static final int QUERY_FROM_DB = 1;

    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.<Class<? extends MO>> asList(Laser.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MO_TYPES;
    }

    @Override
    protected void doCreate(Set<Laser> createMos) throws VMFException
    {

    }

    @Override
    protected void doDelete(Set<Laser> deleteMos) throws VMFException
    {

    }

    @Override
    protected void doChange(IMOChangeRecord<Laser> moChangeRecord) throws VMFException
    {
        notifyPortChangeToE2E(moChangeRecord);
    }

    private void notifyPortChangeToE2E(IMOChangeRecord<Laser> moChangeRecord) throws VMFException
    {

        Map<Laser, Map<String, PropertyChangeItem>> changePorts = moChangeRecord.getModifiesDetails();
        List<Laser> portInfoChgMos = new ArrayList<Laser>(changePorts.size());
        Map<String, PropertyChangeItem> changeItems = null;
        for (Map.Entry<Laser, Map<String, PropertyChangeItem>> changePortsEntry : changePorts.entrySet())
        {
            changeItems = changePortsEntry.getValue();
            for (Map.Entry<String, PropertyChangeItem> changeItemEntry : changeItems.entrySet())
            {
                if ((null != changeItemEntry.getValue()))
                {
                    // An item whose old value is null and whose new value is null, empty or starts
                    // with '-' is ignored; e.g. null to -1 is skipped, while null to 1, or 2 to
                    // -1, counts.
                    if ((null == changeItemEntry.getValue().getOldValue())
                            && (null == changeItemEntry.getValue().getNewValue()
                                    || changeItemEntry.getValue().getNewValue().toString().isEmpty() || changeItemEntry
                                    .getValue().getNewValue().toString().startsWith("-")))
                    {
                        continue;
                    }
                    if ("laserAutoShut".equals(changeItemEntry.getKey())
                            || "laserStatus".equals(changeItemEntry.getKey()))
                    {
                        portInfoChgMos.add(changePortsEntry.getKey());
                        // One qualifying item is enough; the break adds each laser to the list
                        // only once.
                        break;
                    }
                }

            }
        }

        if (CollectionUtils.isEmpty(portInfoChgMos))
        {
            return;
        }

        String[] fields = { "devID", "entPosition" };
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);

        // Query errors are not caught here and propagate out of doChange.
        Collection<Laser> portInfoDBMos = dao.queryByFields(Laser.class, fields, portInfoChgMos, false);
        if (CollectionUtils.isEmpty(portInfoDBMos))
        {
            return;
        }

        QAsnSetOTNPortInfoReq asnOTNPortRpt = new QAsnSetOTNPortInfoReq();

        QAsnGetOTNPortInfoReq queryAsnReq = new QAsnGetOTNPortInfoReq();
        QAsnGetOTNPortInfoRsp queryAsnRsp = new QAsnGetOTNPortInfoRsp();
        GetOTNPortInfoTask queryTask = new GetOTNPortInfoTask();
        queryAsnReq.qryType = QUERY_FROM_DB;
        for (Laser portInfo : portInfoDBMos)
        {
            queryAsnReq.portIndexList.add(transPortIndex(portInfo));
        }
        // After the task runs with this request and response, the report takes the response's
        // portInfoList reference as is.
        queryTask.execute(queryAsnReq, queryAsnRsp, null);

        asnOTNPortRpt.portInfoList = queryAsnRsp.portInfoList;

        if (!portInfoChgMos.isEmpty())
        {
            sendReliableEvent(2621642, asnOTNPortRpt);
        }
    }

    /**
     * Builds the index from the laser's device, chassis, slot and subslot IDs; slotID keeps its
     * default when the laser has none. portID is the parent relative position plus 196608, e.g.
     * position 4 gives 196612.
     */
    private QAsnPortIndex transPortIndex(Laser portInfo)
    {
        QAsnPortIndex portIndex = new QAsnPortIndex();
        portIndex.neID = portInfo.getDevID();
        portIndex.shelfID = portInfo.getChassisID();

        if (null != portInfo.getSlotID())
        {
            portIndex.slotID = portInfo.getSlotID();
        }
        portIndex.subSlotID = portInfo.getSubSlotID();

        int portID = portInfo.getParentRelPosition();
        portID += 196608;
        portIndex.portID = portID;

        return portIndex;
    }

    @Override
    protected void initTranslators()
    {

    }

    @Override
    protected void initChangeNotifiedAttributeNames()
    {

    }

    @Override
    protected void initAsnResReqTranslator()
    {

    }
}
