/*
 * Turns bandwidth edits on logical interfaces into operating-speed updates on the matching stored
 * interfaces, then publishes those updates as a new change set. handleChanges filters the modified
 * records and builds lookup keys from each one. It queries stored interfaces with those keys and
 * maps each result back to its source record through a shared map. The resulting modifications are
 * merged into storage and then announced through the publisher.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.flexe.model.LogicInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * <p/>
 * Description: LogicInterface更改通知处理类
 */

public class LogicInterfaceChangeListener extends AbstractMOChangeListener {
    /**
     * Only logical interface changes are routed to this listener.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays
            .asList(LogicInterface.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }

    public void handleChanges(Context context) throws VMFException {

        logger.info("begin handle FlexE logicInterface modify");

        IMOChangeRecord<LogicInterface> changeRecord = context.getChangeRecord(LogicInterface.class);

        // Returns early when nothing was modified; creations and deletions in the record are not
        // handled here.
        if (CollectionUtils.isEmpty(changeRecord.getModifies())) {
            return;
        }
        // A separate context collects the derived interface changes so they are published apart
        // from the incoming ones.
        Context cxt = new Context();
        // 将逻辑接口信息进行整合,封装成ifm:
        Map<Interface, LogicInterface> maps = new HashMap<Interface, LogicInterface>(
                changeRecord.getModifies().size());
        List<Interface> ifms = new ArrayList<Interface>(changeRecord.getModifies().size());
        for (LogicInterface logicInterface : changeRecord.getModifies()) {
            // A record qualifies only if its bandwidth field changed and holds a real value; null
            // and -1 are both skipped.
            if (changeRecord.isModified(logicInterface, "bandwidth") && null != logicInterface.getBandwidth() && -1 != logicInterface.getBandwidth().intValue()) {
                Interface ifm = new Interface();
                ifm.setDevID(logicInterface.getDevID());
                ifm.setVrID(logicInterface.getVrID());
                ifm.setIfName((logicInterface.getIfName()));
                ifms.add(ifm);
                // Keeps the key-to-source pairing so each stored interface returned by the query
                // can find its bandwidth again.
                maps.put(ifm, logicInterface);
            } else {
                logger.info("bindwidth is not modify or is invalid " + logicInterface.toString());
            }
        }
        IMOChangeRecord<Interface> record = cxt.addChangeRecord(Interface.class);

        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        String[] fields = new String[]{"devID", "ifName"};
        // Matching uses devID and ifName only; the vrID set on each key is not one of the query
        // fields.
        Collection<Interface> ifmDBs = dao.queryByFields(Interface.class, fields, ifms, false);
        for (Interface ifm : ifmDBs) {
            LogicInterface logicInterface = maps.get(ifm);
            // Bandwidth is scaled by one million; for example a bandwidth of 25 gives an operating
            // speed of 25000000.
            long speed = logicInterface.getBandwidth().longValue() * 1000000L;
            ifm.setIfOperSpeed(BigInteger.valueOf(speed));
            // Only ifOperSpeed is recorded as the changed field of each interface.
            record.addModify(ifm, Arrays.asList(new String[]{"ifOperSpeed"}));
        }
        IDao dao2 = DaoFactory.getInstance().getDefaultVmfDao(cxt);
        try {
            // A failed merge is logged and not rethrown, so the change set is still published
            // below.
            dao2.merge(Interface.class, false);
        } catch (Exception e) {
            logger.error("updateMoData faild", e);
        }
        MOChangePublisher.getInstance().notifyChanges(cxt);

        logger.info("end handle FlexE logicInterface modify");
    }

}
