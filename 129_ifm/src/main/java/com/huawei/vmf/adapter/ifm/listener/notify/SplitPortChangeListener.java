/*
 * Marks the Interface records of newly created split ports with isSplitPort set to true.
 * handleChanges gathers SplitPortInfo objects from created PanelSplitPort MOs and from created
 * SplitPortInfo MOs. It then looks up the interfaces with the same devID and port name, and waits
 * and queries again, at most twice, while some are still missing. Each found interface is flagged
 * in the database and in any equal pending Interface create of the current context. neUploadNotify
 * runs the same handling and logs failures instead of throwing them.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
import com.huawei.vmf.adapter.fservice.inventory.model.SplitPortInfo;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Marks the interfaces of newly created split ports as split ports.
 * 
 */
public class SplitPortChangeListener extends AbstractMOChangeListener implements INEUploadHandler {
    
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(
        PanelSplitPort.class, SplitPortInfo.class);
    
    private static Logger logger = LoggerFactory.getLogger(SplitPortChangeListener.class);
    
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }
    
    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("Start SplitPortChangeListener");
        Set<PanelSplitPort> panelSplitPorts = context.getChangeRecord(PanelSplitPort.class)
            .getCreates();
        // Split port lists of created panels are flattened, with null lists skipped, and directly
        // created infos are added. Because the result is a set, an info reached both ways is
        // handled once.
        Set<SplitPortInfo> portInfos = panelSplitPorts.stream()
            .map(PanelSplitPort::getSplitPortInfos).filter(Objects::nonNull)
            .flatMap(Collection::stream).collect(Collectors.toSet());
        portInfos.addAll(context.getChangeRecord(SplitPortInfo.class).getCreates());
        // Nothing is queried or merged when no split port was created.
        if (portInfos.isEmpty()) {
            return;
        }
        try {
            InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(
                DaoFactory.VMF_DB, null, InterfaceDao.class);
            Collection<Interface> ifms = new ArrayList<>(portInfos.size());
            // The lookup objects carry only devID and the port name as ifName; vrID and
            // isSplitPort come back from the database.
            portInfos.forEach(port -> {
                Interface ifmTmp = new Interface();
                ifmTmp.setDevID(port.getDevID());
                ifmTmp.setIfName(port.getPortName());
                ifms.add(ifmTmp);
            });
            List<String> propertyNames = Arrays.asList("devID", "vrID", "ifName", "isSplitPort");
            Collection<Interface> ports = dao.queryFieldByDevIdAndIfName(ifms, propertyNames);
            logger.info("portInfos.size() is {} , ports.size() is {}", portInfos.size(),
                ports.size());
            
            // Called twice, so this thread can block for up to 60 seconds in all. The second call
            // sleeps only if the first requery still found fewer interfaces than split ports.
            ports = checkInterface(portInfos.size(), ifms, propertyNames, ports, dao);
            ports = checkInterface(portInfos.size(), ifms, propertyNames, ports, dao);
            Context cxt = new Context();
            IMOChangeRecord<Interface> changeRecord = cxt.addChangeRecord(Interface.class);
            // Setting the flag on the equal pending create means the interface being created in
            // this same context also carries it. The database copy is recorded as a modify in the
            // separate cxt.
            Collection<Interface> ifmCrts = context.addChangeRecord(Interface.class).getCreates();
            List<String> modifyNames = Collections.singletonList("isSplitPort");
            for (Interface ifm : ports) {
                if (!CollectionUtils.isEmpty(ifmCrts)) {
                    for (Interface ifmCrt : ifmCrts) {
                        if (ifmCrt.equals(ifm)) {
                            ifmCrt.setIsSplitPort(true);
                            break;
                        }
                    }
                }
                ifm.setIsSplitPort(true);
                changeRecord.addModify(ifm, modifyNames);
            }
            // Merges only isSplitPort for the found interfaces. A VMFException from the query or
            // the merge is logged, and the method still returns normally.
            DaoFactory.getInstance().getDefaultVmfDao(cxt).merge(Interface.class, false);
            
        }
        catch (VMFException e) {
            logger.error("handleEvent error.", e);
        }
        logger.info("End SplitPortChangeListener");
        
    }
    
    // Waits and queries again when fewer interfaces than split ports were found.
    private Collection<Interface> checkInterface(int size, Collection<Interface> ifms,
        List<String> propertyNames, Collection<Interface> ports, InterfaceDao dao)
        throws VMFException {
        // Only a count shortfall causes the wait. An interrupted sleep is logged, and the earlier
        // result is returned unchanged.
        try {
            if (size > ports.size()) {
                Thread.sleep(30000L);
                logger.info("end sleep 30000L");
                ports = dao.queryFieldByDevIdAndIfName(ifms, propertyNames);
                logger.info("ports.size() is {}", ports.size());
            }
        }
        catch (InterruptedException e) {
            logger.error("wait sleep error.", e);
        }
        return ports;
    }
    
    @Override
    public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context context) {
        try {
            handleChanges(context);
        }
        catch (VMFException e) {
            logger.error("neUploadNotify handleChanges error", e);
        }
    }
    
}
