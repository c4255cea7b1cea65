/*
 * Resolves the reporting host's IP in each forwarded fault report to a device ID, then asks for
 * that device's alarms to be resynchronised. For start, reset and online/offline reports, handle
 * first loads the device's SNMP settings into the shared snmpPara field through setSnmpPara.
 * getDevName then reads the device's sysName over SNMP with those settings, and the sync call is
 * made only when a name comes back. A PTN SNMP reset report instead starts an AlmDelaySyncTask on
 * its own Timer, which keeps trying every minute until the device is no longer offline.
 */
package com.huawei.vmf.adapter.alarm.fault;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.uflight.platformadapter.DevSNMPPara;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.alarm.common.BaseOper;
import com.huawei.vmf.adapter.alarm.common.VMFSnmpPara;
import com.huawei.vmf.adapter.alarm.service.ISnmpService;
import com.huawei.vmf.adapter.alarm.service.SnmpServiceFactory;
import com.huawei.vmf.adapter.alarm.util.AlarmOperationUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Listens for device start, reset and online/offline fault traps and triggers an alarm
 * resynchronisation for the reporting device; an online/offline fault also sets the device's
 * communication state in the device cache. Other fault IDs are only logged.
 */
public class AlarmFaultListener implements IFaultListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmFaultListener.class);

    /**
     * Fetched on first use by getDeviceService and null until then.
     */
    private IDeviceService deviceService = null;

    /**
     * setSnmpPara overwrites this for each report before getDevName reads it, so those two calls
     * must stay in that order.
     */
    private VMFSnmpPara snmpPara = new VMFSnmpPara();

    private final static int EML_ALARM_ERROR_NO_TARGETHOST = 603980116;

    public static final int FMMSG_OK = 0;

    /**
     * Compared with the SNMP version loaded into snmpPara to choose between user-based credentials
     * and community strings.
     */
    public static final int version3 = 3;

    private final static int COLDSTART = 1;

    private final static int WARMSTART = 2;

    private final static int PTNCOLDSTART = 135856151;

    private final static int PTNWARMSTART = 135856152;

    private final static int ROUTERSNMPRESETEVENT = 2612157;

    private final static int PTNSNMPRESETEVENT = 135860346;

    /**
     * Delay before the first delayed sync and the period between retries, in milliseconds: one
     * minute.
     */
    private final static int ALMSYNCDELAYTIME = 60000;

    private final static int NEOFFLINE = 7;

    private final static int NEONLINE = 8;

    @Override
    public void handle(List<AsnForwardFaultRptStrc> faultRptList) {
        // Reset to 0 before each lookup; the value from getDevIDByIP is then used as it is.
        int devid;
        for (AsnForwardFaultRptStrc faultRpt : faultRptList) {
            // The fault ID picks one of three branches: an immediate sync, a delayed sync, or a
            // log entry only.
            int faultId = faultRpt.sFaultID.intValue();
            if ((COLDSTART == faultId) || (WARMSTART == faultId) || (PTNCOLDSTART == faultId)
                    || (PTNWARMSTART == faultId) || (NEOFFLINE == faultId) || (NEONLINE == faultId)
                    || (ROUTERSNMPRESETEVENT == faultId)) {
                devid = 0;
                LOGGER.info("Receive the device start Fault trap:{}", faultRpt);
                String deviceIP = StringUtil.globalString(faultRpt.strHostIP);
                try {
                    // If this lookup throws, handle returns at once, so the reports after this one
                    // in the batch are not processed.
                    devid = getDeviceService().getDevIDByIP(deviceIP);
                } catch (VMFException e) {
                    LOGGER.error(e.getErrorMessage());
                    return;
                }
                // the NE's online (1) or offline (3) communication state, into the device cache
                if ((NEOFFLINE == faultId) || (NEONLINE == faultId)) {
                    TEDeviceCache cache = TEDeviceCache.getInstance();
                    // cache.getDevice(devid) supplies the cached device record that the refresh
                    // acts on.
                    cache.refreshDevCommOperstatus(cache.getDevice(devid), (NEONLINE == faultId) ? 1 : 3);
                }
                List<Integer> devIDs = new ArrayList<>();
                devIDs.add(devid);
                // The settings are fetched for a one-element ID list, so the first entry belongs
                // to devid.
                List<DevSNMPPara> snmps = EncapImapUtil.getDevSNMPPara(devIDs);
                setSnmpPara(snmps.get(0));
                // The name is null when the IP lookup fails or the SNMP reply is empty, and then
                // this report gets no sync.
                String deviceNE = getDevName(devid);
                if (null != deviceNE) {
                    // The result is compared with FMMSG_OK; any other value is only logged.
                    int ret = AlarmOperationUtil.doSyncDevAlarm(devid);
                    if (FMMSG_OK != ret) {
                        LOGGER.info("AlarmFaultListener task--send imap sync dev Message failed!");
                        continue;
                    } else {
                        LOGGER.info("AlarmFaultListener task--send imap sync dev alarm sucessfully");
                        // Both outcomes move on to the next report, so each device in the batch
                        // gets its own immediate sync request.
                        continue;
                    }
                } else {
                    LOGGER.info("AlarmFaultListener task--get DevName by Snmp failed ");
                    continue;
                }
            } else if (PTNSNMPRESETEVENT == faultId) {
                LOGGER.info("Receive the device start Fault trap:{}", faultRpt);
                devid = 0;
                String deviceIP = StringUtil.globalString(faultRpt.strHostIP);
                try {
                    devid = getDeviceService().getDevIDByIP(deviceIP);
                } catch (VMFException e) {
                    LOGGER.error(e.getErrorMessage());
                    return;
                }
                // A new Timer, and so a new timer thread, is created for every such report; the
                // task cancels it itself.
                Timer timer = new Timer();
                AlmDelaySyncTask delaySyncTask = new AlmDelaySyncTask(timer, devid);
                // The first run comes after 60000 ms, then one every 60000 ms until the task calls
                // timer.cancel().
                timer.schedule(delaySyncTask, ALMSYNCDELAYTIME, ALMSYNCDELAYTIME);
            } else {
                // The loop then goes on to the next report.
                LOGGER.error("AlarmFaultListener handle unknown Alarm ID:{}", faultId);
            }
        }

    }

    public IDeviceService getDeviceService() throws VMFException {
        if (deviceService == null) {
            // Later calls return this same reference.
            deviceService = Activator.getService(IDeviceService.class);
        }
        return deviceService;
    }

    /**
     * get dev name
     *
     */
    public String getDevName(final int iDevID) {
        // Reads the device's IP from the device service, then queries the standard MIB-II sysName
        // object over SNMP using the settings last stored in snmpPara. Returns null when the IP
        // lookup throws, when no SNMP service is created, or when the reply vector is null or
        // empty; otherwise it returns the first value.
        String devIP;
        try {
            devIP = getDeviceService().getDevIPByID(iDevID);
        } catch (VMFException e) {
            LOGGER.error(e.getErrorMessage());
            return null;
        }

        String sysName = null;

        ISnmpService snmpService = SnmpServiceFactory.getSnmpService(snmpPara, devIP);
        if (null != snmpService) {
            Vector<String> vec = snmpService.getMibInfo(".1.3.6.1.2.1.1.5");
            sysName = CollectionUtils.isEmpty(vec) ? null : vec.firstElement();
        }
        return sysName;
    }

    /**
     * Copies port, version, retries and timeout from the platform parameters. Version 3 then loads
     * the user, authentication and privacy settings, and any other version loads the get and set
     * communities. Each stored secret goes through BaseOper.aesCipherDecryptByte, and a null
     * secret becomes an empty byte array.
     */
    public void setSnmpPara(DevSNMPPara para) {
        snmpPara.setPort(para.getIPortNum());

        snmpPara.setVersion(para.getIVersion());
        snmpPara.setReTries(para.getUsRetries());
        snmpPara.setTimeOut(para.getUsTimeout());
        // if it is version3 then set user name, passwords.
        if (version3 == snmpPara.getVersion()) {
            snmpPara.setUsername(para.getStrUserName());

            snmpPara.setAuthProto(para.getUsAuthProtocal());
            snmpPara.setAuthPwd(para.getStrAuthPwd() == null ? new byte[0]
                    : BaseOper.aesCipherDecryptByte(para.getStrAuthPwd()));

            snmpPara.setPrivProto(para.getUsPrivProto());
            snmpPara.setPrivPwd(para.getStrPrivPwd() == null ? new byte[0]
                    : BaseOper.aesCipherDecryptByte(para.getStrPrivPwd()));
            snmpPara.setContextName(para.getStrContextName());
            snmpPara.setContextID(para.getStrContextID());
        } else {
            // The fields of the other branch keep whatever an earlier call left in snmpPara.
            snmpPara.setSetCommunity(para.getStrSetCommunity() == null ? new byte[0]
                    : BaseOper.aesCipherDecryptByte(para.getStrSetCommunity()));
            snmpPara.setGetCommunity(para.getStrGetCommunity() == null ? new byte[0]
                    : BaseOper.aesCipherDecryptByte(para.getStrGetCommunity()));
        }
    }

    /**
     * Delayed alarm sync, retried on each timer period while the device is offline
     */
    class AlmDelaySyncTask extends TimerTask {
        /**
         * The timer that runs this task; cancelling it stops further runs and ends that timer's
         * thread.
         */
        private Timer timer;

        private int devId;

        /**
         * Each run reads the device's system info again. A failed or null lookup cancels the timer
         * without a sync. An oper status of 3 returns without cancelling, so the task runs again
         * one period later. Otherwise the sync is requested once and the timer is cancelled
         * whatever the result.
         */
        @Override
        public void run() {
            DevSysInfo devInfo = null;
            try {
                devInfo = getDeviceService().getDevSysInfo(devId);
            } catch (VMFException e) {
                timer.cancel();
                return;
            }
            if (null == devInfo) {
                timer.cancel();
                return;
            }
            LOGGER.info("Start to do AlmDelaySync task, devId:{}", devId);
            // Example: a device at status 3 on the runs at 60 s and 120 s and online at 180 s gets
            // one sync request at 180 s, then the timer stops.
            if ((null != devInfo.getOperStatus()) && (devInfo.getOperStatus().equals(3))) {
                LOGGER.error("AlmDelaySync task -- This devic is offline, wait to try again, devId:{}", devId);
                return;
            }
            int ret = AlarmOperationUtil.doSyncDevAlarm(devId);
            if (FMMSG_OK != ret) {
                LOGGER.info("AlmDelaySync task--send imap sync dev Message failed!");
            } else {
                LOGGER.info("AlmDelaySync task--send imap sync dev alarm sucessfully");
            }
            timer.cancel();
        }

        public AlmDelaySyncTask(Timer timer, int devId) {
            this.timer = timer;
            this.devId = devId;
        }
    }
}
