/*
 * Checks a configuration-change trap against the device's recorded sync state and decides, for
 * each reported change, whether connected clients must be told the device was altered from
 * outside. handleInconsistentTask validates the parameter list. It stops when the serial-number
 * base time differs or no full sync has happened, leaving those cases to the no-alarm path.
 * Otherwise parseParams walks each change entry, and updateFlowIDCache then advances the stored
 * serial number, saves the node and drops the handled flow IDs. One shared instance is reached
 * through getInstance.
 */
package com.huawei.vmf.adapter.framework.trapadmin.internal;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.netconf.service.IncreSyncServiceMgr;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class TrapInconsistentHandler {

    private Logger logger = RunLogger.getLogger(TrapInconsistentHandler.class);

    /**
     * Expects the fault's parameter list to hold the change list at index 0 and the device base
     * time at index 1; a list with fewer than two entries ends the call after a log line.
     */
    public void handleInconsistentTask(FaultInfo faultInfo) {
        // 1.parsing fault to tlv list.
        List<String> parameterList = FaultUtil.getParaList(faultInfo.getAsnFault());
        if (CollectionUtils.isEmpty(parameterList)) {
            logger.error("parameterList is null., faultInfo=" + faultInfo);
            return;
        }
        if (parameterList.size() <= 1) {
            // parameterList size should larger than 1
            logger.error("parameterList size is one., faultInfo=" + faultInfo);
            return;
        }

        // 2. get old SN
        Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(parameterList.get(1));
        String serialNumInitTime = UTCDateFormater.getUTCDateAndTime(calendar);
        DataSyncSNNode nmsSyncNode = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(faultInfo.getDevID());
        if (nmsSyncNode == null) {
            logger.error("can't find device nmsSyncNode devID=" + faultInfo.getDevID());
            return;
        }
        // 3. check if serialNumInitTime changed
        if (!Objects.equals(serialNumInitTime, nmsSyncNode.getSerialNumInitTime())) {
            getLogger().info("serial time change.TrapNoAlarm should handle this");
            return;
        }
        if (nmsSyncNode.isFirstSync()) {
            // no full sync done yet, leave it to TrapNoAlarm
            getLogger().info("device donnot fullsync, TrapNoAlarm should handle this");
            return;
        }

        // 4.handle parameter
        parseParams(faultInfo, parameterList, nmsSyncNode);
    }

    private void parseParams(FaultInfo faultInfo, List<String> parameterList, DataSyncSNNode nmsSyncNode) {
        // parameterList have two element
        // parameterList.get(0): cfgchgs;0,100,1;3,101,1;
        // parameterList.get(1): device FS ori time
        // parse cfgchgs
        String cfgchgs = parameterList.get(0);
        // With the sample above, splitting gives [cfgchgs, 0,100,1, 3,101,1] and drops the
        // trailing empty text after the last semicolon; the leading label has only one field, so
        // the loop logs and skips it.
        String[] cfgchglist = cfgchgs.split(";");
        if (cfgchglist.length == 0) {
            getLogger().error("cfgchglist is invalid.cfgchglist:{}", (Object[]) cfgchglist);
            return;
        }
        // Flow IDs that IncreSyncServiceMgr lists for this device; a type-1 change whose ID is in
        // this set is treated as issued by the NMS and ignored.
        Set<Long> configFlowIDSet = new HashSet<>();
        if (!CollectionUtils.isEmpty(IncreSyncServiceMgr.getInstance().getDevIncreConfigNumList(faultInfo.getDevID()))) {
            configFlowIDSet.addAll(IncreSyncServiceMgr.getInstance().getDevIncreConfigNumList(faultInfo.getDevID()));
        }
        Long newFlowIDMax = null;
        Long newFlowIDMin = null;

        // Every parsed flow ID is collected and the maximum is tracked before the type is looked
        // at, so entries that are ignored still move the stored serial number forward.
        List<Long> flowids = new ArrayList<>(cfgchglist.length);
        for (String cfgchg : cfgchglist) {
            String[] cfgchgParams = cfgchg.split(",");
            // Each entry must have exactly three comma-separated fields: type, flow ID and a third
            // field that is never read.
            if (cfgchgParams.length != 3) {
                getLogger().error("cfgchg is invalid.cfgchg:{}", cfgchg);
                continue;
            }
            long flowid;
            try {
                flowid = Long.parseLong(cfgchgParams[1]);
                flowids.add(flowid);
                if (newFlowIDMax == null || newFlowIDMax < flowid) {
                    newFlowIDMax = flowid;
                }
                if (newFlowIDMin == null || newFlowIDMin > flowid) {
                    newFlowIDMin = flowid;
                }
            } catch (NumberFormatException e) {
                getLogger().error("cfgchg is invalid.cfgchg:{}", cfgchg);
                continue;
            }

            // The first field picks the source, and each entry that reaches sendMessageToClient
            // makes its own call, so one trap can notify clients several times. Example: 0,100,1
            // notifies once, and 3,101,1 falls to the last branch and notifies again.
            if (Objects.equals(cfgchgParams[0], "65535") || Objects.equals(cfgchgParams[0], "8")) {
                // do nothing
                getLogger().debug("The device is configed by system.flowid:{}", cfgchgParams[1]);
            }
            else if (Objects.equals(cfgchgParams[0], "0")) {
                // 0:CLI
                getLogger().debug("The device is configed by cli.flowid:{}", cfgchgParams[1]);
                Activator.getDeviceService().sendMessageToClient(faultInfo.getDevID(), false);
            }
            else if (Objects.equals(cfgchgParams[0], "2")) {
                // 2:SNMP
                // do nothing
                getLogger().debug("The device is configed by snmp.flowid:{}", cfgchgParams[1]);
            }
            else if (Objects.equals(cfgchgParams[0], "1")) {
                // A type-1 change at or below the current NM serial number was already counted;
                // above it, an ID missing from configFlowIDSet counts as a change from another
                // client.
                Long curNMSerialNum = nmsSyncNode.getCurNMSerialNum();
                if (curNMSerialNum >= flowid) {
                    // NM not changed
                    getLogger().debug("NM has no changed.Flowid is:{},curNMSerialNum is:{}", flowid, curNMSerialNum);
                }
                else if (!configFlowIDSet.contains(flowid)) {
                    // 1:NBI other
                    getLogger().info("The device is configed by other netconf client.Flowid is:{}", flowid);
                    Activator.getDeviceService().sendMessageToClient(faultInfo.getDevID(), false);
                }
                else {
                    // 1:NBI NMS
                    // do nothing
                    getLogger().debug("The device is configed by NMS.Flowid is:{}", flowid);
                }
            }
            else {
                getLogger().info("the device is configed by other protocol.flowid:{}", cfgchgParams[1]);
                Activator.getDeviceService().sendMessageToClient(faultInfo.getDevID(), false);
            }
        }
        updateFlowIDCache(nmsSyncNode, flowids, newFlowIDMax);
    }

    /**
     * When no entry parsed, newFlowIDMax is null and the serial number stays put, but the node is
     * still saved and the empty ID list is passed for removal. For the sample, 101 becomes the
     * current NM and device serial number under the existing base time, and IDs 100 and 101 are
     * removed from the device's list.
     */
    private void updateFlowIDCache(DataSyncSNNode nmsSyncNode, List<Long> flowids, Long newFlowIDMax) {
        if (newFlowIDMax != null) {
            nmsSyncNode.setCurNMSerialNum(newFlowIDMax);
            SerialNumMgr.updateCurDevSerialNum(nmsSyncNode, newFlowIDMax, nmsSyncNode.getSerialNumInitTime());
        }

        // save it to db and cache
        SyncNodeInfoMgr.getInstance().updateSyncNodeInfo(nmsSyncNode);
        IncreSyncServiceMgr.getInstance().removeDevIncreConfigNumList(nmsSyncNode.getNeID(), flowids);
    }

    private Logger getLogger() {
        return logger;
    }

    public static final TrapInconsistentHandler getInstance() {
        return TrapInconsistentHandlerSingleton.INSTANCE;
    }

    /**
     * Holder class: the JVM creates INSTANCE when getInstance first touches it, which gives one
     * lazily built instance without explicit locking.
     */
    private static final class TrapInconsistentHandlerSingleton {
        private static final TrapInconsistentHandler INSTANCE = new TrapInconsistentHandler();
    }
}
