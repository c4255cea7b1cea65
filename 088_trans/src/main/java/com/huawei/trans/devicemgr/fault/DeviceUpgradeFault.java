/*
 * Handles the device upgrade trap. It reads the new software version from the trap parameters and
 * finds the device by host IP in the cache. It then starts a background QueryPnp fetch for that
 * product type, version and IP, and writes the new version to the stored device record. The fetch
 * runs on a daemon thread, so it may run before, during or after the database merge.
 */
package com.huawei.trans.devicemgr.fault;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.devimpl.QueryPnp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * device alarm listener
 * 
 */
public class DeviceUpgradeFault extends AbstractDeviceFault {
    private static final List<Integer> alarms = new ArrayList<>();
    private static final Logger logger = LoggerFactory.getLogger(DeviceUpgradeFault.class);

    static {
        alarms.add(2600076);
    }

    public List<Integer> concernAlarmIDs() {
        return alarms;
    }
    public void handle(AsnForwardFaultRptStrc fault) {
        if (!check(fault)) {
            return;
        }
        handleDeviceUpgradeFault(fault);
    }

    private void handleDeviceUpgradeFault(AsnForwardFaultRptStrc cfgTrap) {
        logger.info("Receive the device upgrade Fault trap:" + cfgTrap);

        Context ctx = new Context();

        try {
            String trapPara = StringUtil.globalString(cfgTrap.strPara);
            String newDeviceVersion = null;

            // Each match is '=' followed by word characters and dots, with group 1 holding the
            // value; trailing whitespace is consumed but not captured.
            Pattern pattern = Pattern.compile("=([\\w\\.]+)(\\s)*");
            Matcher matcher = pattern.matcher(trapPara);

            int index = 0;

            // Only the start of the first match is kept; find(index + 1) then resets the matcher
            // and searches again from one character past it, which yields the second match. For
            // "a=1 b=V2.0" the first match starts at 1, the search from 2 finds "=V2.0", and the
            // version is "V2.0". With fewer than two matches the version stays null.
            if (matcher.find()) {
                index = matcher.start();
            }

            if (matcher.find(index + 1)) {
                newDeviceVersion = matcher.group(1);
            }

            String deviceIP = StringUtil.globalString(cfgTrap.strHostIP);
            final DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(deviceIP);

            // Without a cached device, nothing is scheduled or stored.
            if (null == devSysInfo) {
                logger.error("query devSysinfo failed, deviceIP=" + deviceIP);
                return;
            }
            final String pnpDeviceType = devSysInfo.getDevProductName();
            // Copied into final locals so the anonymous Runnable can capture them.
            final String pnpDeviceVersion = newDeviceVersion;
            final String pnpDeviceIP = devSysInfo.getDevIP();

            VMFSchedulerFactory.createDaemonThread(DeviceUpgradeFault.class, new Runnable() {
                @Override
                public void run() {
                    logger.info("DeviceUpgrade begin to get pnp, deviceIP=" + pnpDeviceIP);
                    QueryPnp queryPnp = (QueryPnp)Activator.getApplicationContext().getBean(QueryPnp.class);
                    queryPnp.getPnp(pnpDeviceType, pnpDeviceVersion, pnpDeviceIP, devSysInfo.getDevID());
                }
            });

            logger.info("DeviceUpgradeFault trapPara : " + trapPara + " DevProductVersion : " + newDeviceVersion);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            devSysInfo.setDevProductVersion(newDeviceVersion);
            // Only devProductVersion is registered as changed in the context before the merge
            // reads it.
            ctx.addChangeRecord(DevSysInfo.class).addModify(devSysInfo, new PropertyChangeItem("devProductVersion"));
            dao.merge(DevSysInfo.class, false);

        } catch (VMFException e) {
            logger.error("handle deviceUpgrade fault error: ", e);
        }
    }
}
