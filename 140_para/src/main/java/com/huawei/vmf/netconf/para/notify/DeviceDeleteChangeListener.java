/*
 * Reacts to DevSysInfo changes recorded in a transaction Context. Deleted devices have their
 * stored NETCONF parameters removed in one batch call. Created devices, and devices changed on the
 * "charset" property, have that charset copied onto the communication argument looked up by their
 * IP. handleChanges runs the delete, create and modify steps in that order, and each step reads
 * its own part of the same change record.
 */
package com.huawei.vmf.netconf.para.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;
import com.huawei.vmf.netconf.service.CommunicateArgWrap;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DeviceDeleteChangeListener extends AbstractMOChangeListener {
    /**
     * getTrackMoType returns this single-element list. Arrays.asList gives a fixed-size list, so
     * callers cannot add types to it or remove DevSysInfo from it.
     */
    private static final List<Class<? extends MO>> MOTYPES = Arrays.asList(DevSysInfo.class);

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceDeleteChangeListener.class);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

    @Override
    public void handleChanges(Context context) throws VMFException {
        // Each step returns early when its part of the change record is empty, so a context that
        // holds only deletes does no work in the create or modify steps.
        doDelChange(context);
        doCreateChange(context);
        doModifyChange(context);

    }

    private void doDelChange(Context context) throws VMFException {
        Set<DevSysInfo> deleteDevices = context.getChangeRecord(DevSysInfo.class).getDeletes();
        if (CollectionUtils.isEmpty(deleteDevices)) {
            return;
        }
        // All deleted device IDs are gathered into one list and removed in a single call rather
        // than one call per device.
        NECommuParamsUtil.deleteNetconfPara(
                deleteDevices.stream().map(MO::getDevID).collect(Collectors.toList()));
    }

    private void doCreateChange(Context context) {
        Set<DevSysInfo> devices = context.getChangeRecord(DevSysInfo.class).getCreates();
        if (CollectionUtils.isEmpty(devices)) {
            return;
        }
        for (DevSysInfo devSysInfo : devices) {
            LOGGER.info("doCreateChange, devIP is {} , charset is {}", devSysInfo.getDevIP(), devSysInfo.getCharset());
            // The lookup is keyed by device IP, not device ID. A null result is logged and that
            // device is skipped, so a create for an IP with no argument changes nothing.
            CommunicateArg communicateArg = CommunicationArgumentMgr.getCommunicateArg(devSysInfo.getDevIP());
            if (null == communicateArg) {
                LOGGER.info("communicateArg is null.");
                continue;
            }
            String charset = devSysInfo.getCharset();
            // A null charset leaves the charset already on the argument unchanged; it is never
            // cleared here.
            if (null != charset) {
                communicateArg.setCharset(charset);
            }
        }
    }

    private void doModifyChange(Context context) {
        // Only MOs reported as changed on the "charset" property reach this loop, so changes to
        // other properties are ignored by this step.
        Collection<DevSysInfo> devices = context.getChangeRecord(DevSysInfo.class).getPropertyChangedMO("charset");
        if (CollectionUtils.isEmpty(devices)) {
            return;
        }

        for (DevSysInfo devSysInfo : devices) {
            LOGGER.info("doModifyChange, devIP is {} , charset is {}", devSysInfo.getDevIP(), devSysInfo.getCharset());
            CommunicateArg communicateArg = CommunicationArgumentMgr.getCommunicateArg(devSysInfo.getDevIP());
            if (null == communicateArg) {
                LOGGER.info("communicateArg is null.");
                continue;
            }
            // Unlike the create step, this step also refreshes the device ID when the argument is
            // a CommunicateArgWrap. A plain CommunicateArg only gets its charset updated.
            if (communicateArg instanceof CommunicateArgWrap) {
                ((CommunicateArgWrap) communicateArg).setDevId(devSysInfo.getDevID());
            }
            String charset = devSysInfo.getCharset();
            if (null != charset) {
                communicateArg.setCharset(charset);
            }
        }
    }
}
