/*
 * Collects split-port infos created in a transaction, either directly or inside newly created
 * panel split ports, and marks the ports they refer to as split ports. PortDao finds the matching
 * ports. Each matched port is set to split and recorded as a modify of only the isSplitPort
 * property in a fresh Context, which is then merged to the database. Ports created in the same
 * transaction that equal a matched port get the flag set on the transaction's own create objects
 * too.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.SplitPortInfo;
import com.huawei.vmf.adapter.inventory.dao.PortDao;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SplitPortInfoChangeListener extends AbstractMOChangeListener
{
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(PanelSplitPort.class,
        SplitPortInfo.class);
    private static Logger logger = LoggerFactory.getLogger(SplitPortInfoChangeListener.class);
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }
    @Override
    public void handleChanges(Context context) throws VMFException {
        handleEvent(context);
    }
    /**
     * DAO failures are logged and swallowed, so this listener never throws back to the caller.
     */
    public void handleEvent(Context context) {
        logger.info("Start SplitPortInfoChangeListener");
        Set<SplitPortInfo> portInfos = new HashSet<SplitPortInfo>();
        IMOChangeRecord<PanelSplitPort> panelRecord = context.getChangeRecord(PanelSplitPort.class);
        Set<PanelSplitPort> crts = panelRecord.getCreates();
        if (!CollectionUtils.isEmpty(crts)) {
            for (PanelSplitPort port : crts) {
                // A panel split port may carry no infos, so only non-null collections are added.
                // The set drops duplicates shared with directly created infos.
                if (null != port.getSplitPortInfos()) {
                    portInfos.addAll(port.getSplitPortInfos());
                }
            }
        }
        IMOChangeRecord<SplitPortInfo> record = context.getChangeRecord(SplitPortInfo.class);
        Set<SplitPortInfo> createMos = record.getCreates();
        portInfos.addAll(createMos);
        // When neither source produced an info, the method returns before building a Context or
        // touching the DAO.
        if (CollectionUtils.isEmpty(portInfos)) {
            return;
        }
        // A separate Context holds the modifies, so the merge below writes only these isSplitPort
        // changes and not the triggering transaction's records.
        Context cxt = new Context();
        IMOChangeRecord<Port> changeRecord = cxt.addChangeRecord(Port.class);
        try {
            PortDao dao = (PortDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                null,
                PortDao.class);
            Collection<Port> ports = dao.queryPortBySplitPort(portInfos);
            IMOChangeRecord<Port> portRecord = context.addChangeRecord(Port.class);
            Collection<Port> portCRs = portRecord.getCreates();
            Collection<String> propertyNames = Collections.singletonList("isSplitPort");
            for (Port port : ports) {
                // Setting the flag on the matching create object keeps the in-flight create in
                // step with the modify merged below. The match uses Port.equals, and the first
                // match ends the search.
                if (!CollectionUtils.isEmpty(portCRs)) {
                    for (Port portCR : portCRs) {
                        if (portCR.equals(port)) {
                            portCR.setIsSplitPort(true);
                            break;
                        }
                    }
                }
                port.setIsSplitPort(true);
                changeRecord.addModify(port, propertyNames);
            }
            IDao dao2 = DaoFactory.getInstance().getDefaultVmfDao(cxt);
            // Merges the Port modify records collected in cxt. The false argument is passed
            // through as given.
            dao2.merge(Port.class, false);
        }
        catch (VMFException e) {
            logger.error("handleEvent error.", e);
        }
        logger.info("End SplitPortInfoChangeListener");
    }
}
