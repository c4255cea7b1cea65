/*
 * Handles a bandwidth-change event from a network element by building a port name from the event's
 * slot and port parameters, reading that port's TE bandwidth attributes live from the device, and
 * storing them in the local database as a create or a modify. It then sends a reliable report with
 * the port's available bandwidth and resource ID. The query must succeed first: when it returns
 * nothing, the handler stops before touching the database or sending anything. Database and send
 * failures are only logged, so a failed merge still lets the report go out.
 */
package com.huawei.trans.nativeeth.event;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiBandInfo;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiBandInfoList;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthChgRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEBdWidthChgEventHandler implements IEventHandler
{

    static final Logger             LOGGER        =
            LoggerFactory.getLogger(TEBdWidthChgEventHandler.class);

    /**
     * Positions of the event parameters: the slot is read from index 1 and the port from index 2.
     */
    private static final int        INDEX_OF_SLOT = 1;

    private static final int        INDEX_OF_PORT = 2;

    @Override
    public void handleEvent(EventData eventData)
    {
        int neID = eventData.getNeID();
        LOGGER.info("[TEBdWidthChgEventHandler]neid:" + neID
                + ",start handle bandwidth change event!");
        int slot = eventData.getParamInt(INDEX_OF_SLOT);
        int port = eventData.getParamInt(INDEX_OF_PORT);
        // For example, slot 3 and port 5 give "Vp0/3/0/5". This name is the TeLink index for the
        // device query and later the interface name used to derive the report's port index.
        String portName = "Vp0/" + slot + "/0/" + port;
        TeLink teLinkNew = queryCurrentBdWidth(neID, portName);
        // Null means the device returned no TeLink for this port, including when the poll failed.
        if (null == teLinkNew)
        {
            LOGGER.warn("neid:" + neID
                    + ", end handle bandwidth change event with excption!");
            return;
        }
        
        // updateDB catches its own VMFException, so a failed merge does not stop the report below.
        updateDB(teLinkNew);
        try
        {
            QAsnPortAvaiableBandwidthChgRpt report = constructBdWidthChgRpt(teLinkNew);
            // The broad catch keeps any failure while building or sending the report inside
            // handleEvent.
            new MdpSessionImpl().sendReliableEvent(69774, report);
        }
        catch (Exception e)
        {
            LOGGER.error("[TEBdWidthChgEventHandler]send reliable event failed!", e);
        }
        LOGGER.info("neid:" + neID + ",end handle bandwidth change event!");
    }

    /**
     * Queries the device, not the database, for one TeLink keyed by device ID, VR 0 and interface
     * name, fetching only the three bandwidth attributes. A poll failure is logged and the result
     * is still read, so an empty result yields null. When several records match, the first one the
     * iterator returns is used.
     */
    private TeLink queryCurrentBdWidth(int neID, String portName)
    {
        IMOService srv = new DefaultMOService();
        QuerySchemaTranslatorContext ctx = new QuerySchemaTranslatorContext(neID);
        TeLink index = new TeLink();
        index.setDevID(neID);
        index.setVrID(0);
        index.setInterfaceName(portName);
        ctx.addQueryAttributes(FeatureName.MPLS, index, Arrays.asList("teIfMaxreservablebandwidth",
                "teIfBc0bandwidth", "teIfBc0AvailableBw"));
        srv.addQueryJob(ctx);
        try
        {
            srv.poll();
        }
        catch (VMFException e)
        {
            LOGGER.error("[TEBdWidthChgEventHandler]query bandwidth failed from dev!", e);
        }
        // Results are read from the service's query context for the same NE ID the translator
        // context was built with.
        Collection<TeLink> teLinkNew = srv.getQueryContext(neID).getQueryResult(TeLink.class);
        return CollectionUtils.isEmpty(teLinkNew) ? null : teLinkNew.iterator().next();
    }
    
    /**
     * Writes the queried TeLink through a change record on a fresh Context. The DAO is obtained
     * with that same context, so the later merge picks up this record. The change record must be
     * registered before merge is called.
     */
    private void updateDB(TeLink obj)
    {
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        try
        {
            IMOChangeRecord<TeLink> mc = context.addChangeRecord(TeLink.class);
            // A non-empty result from exists means a matching record is already stored. That case
            // selects a modify limited to the three bandwidth fields. Otherwise the whole object
            // is created.
            boolean ifExit = !dao.exists(TeLink.class, Arrays.asList(obj)).isEmpty();
            LOGGER.info("[TEBdWidthChgEventHandler]is record exist? " + ifExit);
            if (ifExit)
            {
                mc.addModify(obj, Arrays.asList("teIfBc0AvailableBw", "teIfBc0bandwidth",
                        "teIfMaxreservablebandwidth"));
            }
            else
            {
                mc.addCreate(obj);
            }
            // Applies the pending TeLink change recorded in this context.
            dao.merge(TeLink.class, false);
        }
        catch (VMFException e1)
        {
            LOGGER.error("[TEBdWidthChgEventHandler]merge failed!", e1);
        }
    }

    /**
     * Builds a report whose list holds exactly one entry. The available bandwidth comes from
     * teIfBc0AvailableBw, converted to a BigInteger. The port index comes from an Interface with
     * the TeLink's device ID, VR ID and name.
     */
    private QAsnPortAvaiableBandwidthChgRpt constructBdWidthChgRpt(TeLink obj)
    {
        QAsnPortAvaiableBandwidthChgRpt report = new QAsnPortAvaiableBandwidthChgRpt();
        report.portAvaiBwList = new QAsnPortAvaiBandInfoList();
        QAsnPortAvaiBandInfo portAvaiBdWidth = new QAsnPortAvaiBandInfo();
        portAvaiBdWidth.avaiBandwidth = AsnUtil.bigIntegerValue(obj.getTeIfBc0AvailableBw());
        
        Interface mo = new Interface();
        mo.setDevID(obj.getDevID());
        mo.setVrID(obj.getVrID());
        mo.setIfName(obj.getInterfaceName());
        InterfaceFdnParser base = new InterfaceFdnParser();
        portAvaiBdWidth.portIndex = base.getUniResID(mo);
        report.portAvaiBwList.add(portAvaiBdWidth);
        return report;
    }

}
