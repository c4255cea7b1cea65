/*
 * Reacts to changes of MplsRing objects, the only type it tracks. Deleted rings have their
 * virtual-node keys gathered into one delete report, which is sent as a reliable event. Modified
 * rings are reloaded from the database and turned into east and west TE link keys. The devices are
 * then polled for each link's available bandwidth, and the results are recorded as TE link
 * modifications in a new Context, which is then published. The delete step runs first, and a
 * VMFException from it propagates and skips the modify step, while modify-path errors are only
 * logged.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnVirtualNodeKeyList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteVirtrualNodeRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnVirtualNodeKeyTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 静态环信息监听
 *
 */
public class MplsRingChangeListener extends AbstractMOChangeListener
{

    /**
     * Fixed-size single-element list returned by getTrackMoType.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(MplsRing.class);

    /**
     * {@inheritDoc}
     * 
     * @throws VMFException
     *             VMFException
     */
    public void handleChanges(Context context)
        throws VMFException
    {
        logger.info("start MplsRingChangeListener.");
        // One change record is read here and shared by both steps.
        IMOChangeRecord<MplsRing> record = context.getChangeRecord(MplsRing.class);

        // 删除，上报静态环虚拟节点的删除消息
        handleDelete(record);

        // 修改，从设备查询并更新TE链路的剩余带宽信息
        handleModify(record);

        logger.info("end MplsRingChangeListener.");
    }

    private void handleModify(IMOChangeRecord<MplsRing> record)
    {
        Collection<MplsRing> mos = record.getModifies();

        // A fresh Context, separate from the one passed to handleChanges, holds the TE link
        // changes that are merged and published at the end.
        Context context = new Context();

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);

        Collection<MplsRing> dbRings = null;

        try
        {
            // Rings are reloaded by key to get their stored device, VR and interface values; a
            // query error is logged and leaves dbRings null.
            dbRings = dao.queryByKey(MplsRing.class, mos, false);
        }
        catch (VMFException e)
        {
            getLogger().error("query mplsring from db error.", e);
        }

        // With no rings found, including after a failed query, nothing is polled or published.
        if (CollectionUtils.isEmpty(dbRings))
        {
            return;
        }

        // Links are grouped by device so each device gets one query job; for example, two rings on
        // device 5 give the single entry 5 -> four links, the east and west link of each ring.
        Map<Integer, Collection<TeLink>> devLinkMap = new HashMap<Integer, Collection<TeLink>>();
        for (MplsRing ring : dbRings)
        {
            int devId = ring.getDevID();
            Collection<TeLink> links = null;

            if (devLinkMap.containsKey(devId))
            {
                links = devLinkMap.get(devId);
            }
            else
            {
                links = new ArrayList<TeLink>();
                devLinkMap.put(devId, links);
            }

            TeLink eastTeLink = new TeLink();
            eastTeLink.setDevID(ring.getDevID());
            eastTeLink.setVrID(ring.getVrID());
            eastTeLink.setInterfaceName(ring.getEastOutIf());

            TeLink westTeLink = new TeLink();
            westTeLink.setDevID(ring.getDevID());
            westTeLink.setVrID(ring.getVrID());
            westTeLink.setInterfaceName(ring.getWestOutIf());

            links.add(eastTeLink);
            links.add(westTeLink);
        }

        IMOService pollService = new DefaultMOService();

        IMOChangeRecord<TeLink> teRecord = context.addChangeRecord(TeLink.class);

        for (Map.Entry<Integer, Collection<TeLink>> entry : devLinkMap.entrySet())
        {
            // The job is keyed by the device ID, the same key later passed to getQueryContext to
            // read that device's results.
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            queryContext.setDelayTime(10);

            for (TeLink link : entry.getValue())
            {
                // Only teIfBc0AvailableBw is requested for each link.
                queryContext.addQueryAttributes(link.getFeatureName(),
                    link,
                    CommonUtil.genList("teIfBc0AvailableBw"));
            }

            pollService.addQueryJob(queryContext);
        }

        try
        {
            // poll runs all queued jobs; a VMFException from here up to the publish call skips the
            // merge and the notification and is only logged.
            pollService.poll();

            for (Integer dev : devLinkMap.keySet())
            {
                Collection<TeLink> teLinksFromdev = pollService.getQueryContext(dev)
                    .getQueryResult(TeLink.class);

                if (CollectionUtils.isEmpty(teLinksFromdev))
                {
                    // An empty result for one device skips only that device; the other devices'
                    // results are still merged and published.
                    continue;
                }
                for (TeLink link : teLinksFromdev)
                {
                    // Each polled link is recorded as a modify of teIfBc0AvailableBw alone.
                    teRecord.addModify(link, CommonUtil.genList("teIfBc0AvailableBw"));
                }
            }
            dao.merge(Boolean.FALSE, TeLink.class);
            MOChangePublisher.getInstance().notifyChanges(context);
        }
        catch (VMFException e)
        {
            getLogger().error("query telinks from dev error.", e);
        }

    }

    private void handleDelete(IMOChangeRecord<MplsRing> record)
        throws VMFException
    {
        Set<MplsRing> deletes = record.getDeletes();
        if (!deletes.isEmpty())
        {
            QAsnDeleteVirtrualNodeRpt rpt = new QAsnDeleteVirtrualNodeRpt();
            encode(deletes, rpt);
            // Rings without virtual nodes add nothing, so a delete set with no virtual nodes sends
            // no event, though the report is still logged.
            if (!CollectionUtils.isEmpty(rpt.virtralNodeList))
            {
                // 69833 is the same event ID that MplsRingEventHandler registers for virtual-node
                // deletion.
                sendReliableEvent(69833, rpt);
            }
            logger.info("delete mpls ring virtual node reliability msg:", rpt);
        }
    }

    private void encode(Collection<MplsRing> rings, QAsnDeleteVirtrualNodeRpt asn)
        throws VMFException
    {
        QAsnVirtualNodeKeyTranslator uniresidTranslator = new QAsnVirtualNodeKeyTranslator();
        asn.virtralNodeList = new QAsnVirtualNodeKeyList();
        for (MplsRing ring : rings)
        {
            // Virtual nodes of all deleted rings are flattened into one list; a ring whose list is
            // null or empty is skipped.
            if (!CollectionUtils.isEmpty(ring.getRingMapVirtualNodes()))
            {
                for (RingMapVirtualNode virtualNode : ring.getRingMapVirtualNodes())
                {
                    QAsnUniResID vitualMapNode = new QAsnUniResID();
                    uniresidTranslator.encode(virtualNode,
                        vitualMapNode,
                        null);
                    asn.virtralNodeList.add(vitualMapNode);
                }
            }
        }
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MO_TYPES;
    }

}
