/*
 * Clears current alarms named by device serial numbers in no-fault traps, and hands back the
 * serials it could not settle. The first trap parameter is the expected number of serials and the
 * second is a comma-separated serial list; if the count does not match the list, the device's
 * alarms are fully resynced instead. Current alarms matching the serials are cleared through
 * AlarmOperationUtil, and the clear progress is polled until it finishes. Serials that had no
 * current alarm, or whose alarm was reported as nonexistent, are queued in NeedReSendClearAlarm
 * for timed retries.
 */
package com.huawei.vmf.adapter.alarm.nofaulttrap;

import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.adapter.alarm.util.AlarmOperationUtil;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.beldatra.imap.common.asn1.common.add.AsnAPPToiFMSFDNDevSNStrc;
import com.beldatra.imap.common.asn1.common.create.AsnDevSerialNoStrc;
import com.beldatra.imap.common.asn1.common.update.ASNFdnDevSNStrc;
import com.beldatra.imap.common.asn1.common.update.ASNFdnDevSNStrcList;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;
import com.beldatra.imap.common.asn1.common.view.DevSerialNoList;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 *
 * Class of delete clear alarm in No-Fault trap
 *
 */
public class DeleteClearNoFaultTrap implements IFaultListener {

    private static final Logger LOGGER = RunLogger.getLogger(DeleteClearNoFaultTrap.class);

    // new line
    private static final String NEXT_LINE = "\r\n";

    // operator name used for the clear request, chosen by system language
    private static final String SYS_OPERATOR_USER_EN = "System operator";

    /**
     * Used whenever the system language string does not contain "en".
     */
    private static final String SYS_OPERATOR_USER_CH = "系统";

    // pause between clear progress queries, in ms
    private static final int WAIT_TIME = 5;

    // delete alarm from FDN and DEVCSN list
    private static final int CLEAR_BY_FDN_DEVCSN = 1;

    @Override
    public void handle(List<AsnForwardFaultRptStrc> alarms) {
        LOGGER.info("Enter into DeleteClearNoFaultTrap handle {}", alarms.size());
        for (final AsnForwardFaultRptStrc trap : alarms) {
            List<String> paramList = FaultUtil.getParaList(trap);
            LOGGER.info("The DeleteClearNoFaultTrap datail is{}", paramList);
            // The device ID is read before the empty check so that the skip can be logged with it.
            int devId = FaultUtil.getDevIdFromAlarm(trap);
            if (paramList.isEmpty()) {
                LOGGER.info("The DeleteClearNoFaultTrap paramList empty dev {}", devId);
                continue;
            }
            // IOException, UIDParseException and InterruptedException from one trap are caught and
            // logged in parseDeleteClearAlarm, so the next trap is still handled.
            parseDeleteClearAlarm(paramList, devId);
        }
    }

    private void parseDeleteClearAlarm(List<String> paramList, int devId) {
        try {
            // The device ID is serialised into the FDN string on which the current-alarm query is
            // keyed.
            String fdn = new NEUniResIDParser(devId).serialize();
            // Parameter 0 is the number of serials the device reports; parameter 1 is the serial
            // list text.
            int needClearNumber = Integer.parseInt(paramList.get(0));
            String needClearSnList = paramList.get(1);
            clearAlarmBySn(fdn, needClearNumber, needClearSnList, devId);
        } catch (IOException e) {
            LOGGER.info("DeleteClearNoFaultTrap: process error and IOException {}", e.getMessage());
        } catch (UIDParseException e) {
            LOGGER.info("DeleteClearNoFaultTrap: process error and UIDParseException {}", e.getMessage());
        } catch (InterruptedException e) {
            // The exception is only logged, and processing of this trap ends here.
            LOGGER.info("DeleteClearNoFaultTrap: process error and InterruptedException {}", e.getMessage());
        }
    }

    /**
     * Clear alarm by sn
     *
     */
    private void clearAlarmBySn(String fdn, int needClearNumber, String needClearSnList, int devId)
            throws IOException, InterruptedException {
        // Example: "5,6,7" splits into three items, while text made only of commas, such as ",,",
        // splits into an empty array because String.split drops trailing empty strings.
        String[] arrayString = needClearSnList.split(",");
        if (0 == arrayString.length) {
            LOGGER.error("Bad format sn list dev {}", devId);
            return;
        }

        // Example: a count of 3 with the list "5,6" gives a length of 2, so nothing is cleared and
        // the device's alarms are resynced instead.
        if (arrayString.length != needClearNumber) {
            LOGGER.info("DeleteClearNoFaultTrap:The Device data Unormal DevID: {} SNlist:{}", devId, needClearSnList);
            AlarmOperationUtil.doSyncDevAlarm(devId);
            return;
        }

        StringBuilder logStrBuilder = new StringBuilder();
        List<Long> clearDevCsnList = new ArrayList<Long>();
        for (String item : arrayString) {
            // Each serial is parsed as a long.
            clearDevCsnList.add(Long.parseLong(item));
            logStrBuilder.append("DeleteClearNoFaultTrap:The DevID = ").append(devId).append("the lDevCsn is:")
                    .append(item).append(NEXT_LINE);
        }
        LOGGER.info(logStrBuilder.toString());

        // query AlarmCurrent
        Map<Long, Long> curAlmCsn2DevCsn = AlarmOperationUtil.queryCurCsnAndDevCsn(fdn, clearDevCsnList);
        // The map's keys are current-alarm CSNs and its values the device serials they carry; when
        // no serial matches a current alarm, nothing is cleared or queued.
        if (curAlmCsn2DevCsn.isEmpty()) {
            return;
        }
        List<Long> notExCsnList = new ArrayList<Long>();

        // ask iMap to clear the current alarms found for the device
        if (!doClearAlarm(curAlmCsn2DevCsn, notExCsnList)) {
            return;
        }

        // Example: requested serials 5,6,7 and a map {100=5, 101=6} leave 7 unknown; if the clear
        // then reports 101 as nonexistent, its serial 6 is added, giving {6, 7}.
        Set<Long> unknownDevCsnSet = getUnknownDevCsn(clearDevCsnList, curAlmCsn2DevCsn);
        for (Long notExistCsn : notExCsnList) {
            unknownDevCsnSet.add(curAlmCsn2DevCsn.get(notExistCsn));
        }

        if (!unknownDevCsnSet.isEmpty()) {
            LOGGER.error("DeleteClearNoFaultTrap: iMap FM clear alarm failed and DevID = {}, the SNlist is: {}", devId,
                    needClearSnList);
            // The queued retry keeps the original serial list text along with the device ID.
            reSend(unknownDevCsnSet, fdn, devId, needClearSnList);
        } else {
            LOGGER.info("DeleteClearNoFaultTrap: iMap FM clear alarm successfully. DevID = {}, the SNlist is:{}",
                    devId, needClearSnList);
        }
    }

    /**
     * Tell iMap to clear alarms and poll the clear progress until it is no longer working.
     * notExCsnList receives the CSNs reported as nonexistent.
     * Returns false if the clear request could not be sent, otherwise true.
     */
    private boolean doClearAlarm(Map<Long, Long> curAlmCsn2DevCsn, List<Long> notExCsnList) throws IOException,
            InterruptedException {
        // trans to imap task map result
        List<Long> igCsnList = new ArrayList<Long>();
        List<Long> failedCsnList = new ArrayList<Long>();

        String userName;
        // These keys are the current-alarm CSNs sent in the clear request.
        List<Long> curCsnList = new ArrayList<Long>(curAlmCsn2DevCsn.keySet());
        // send clear result
        if (curCsnList.isEmpty()) {
            return true;
        } else {
            // "en" is matched anywhere in the language string.
            if (SystemUtil.getLanguage().contains("en")) {
                userName = SYS_OPERATOR_USER_EN;
            } else {
                userName = SYS_OPERATOR_USER_CH;
            }
            // A null response makes this method return false, and the caller then skips the
            // unknown-serial check.
            String clearRsp = AlarmOperationUtil.clearAlarmByCsn(curCsnList, userName);
            if (clearRsp == null) {
                return false;
            }

            int ret;
            while (true) {
                // Each query can add to the failed, ignored and nonexistent lists passed in; the
                // caller reads only notExCsnList.
                ret = AlarmOperationUtil.queryAlarmClearProgress(clearRsp, failedCsnList, igCsnList, notExCsnList);
                // 1 means the clear is still in progress
                if (ret != 1) {
                    break;
                }
                // The loop has no limit and ends only when a query returns something other than 1.
                Thread.sleep(WAIT_TIME);
            }
            return true;
        }
    }

    /**
     * Put Failed list into Resend list
     */
    private void reSend(Set<Long> notExistDevSnList, String fdn, int devId, String needClearSnList) {

        // Builds a clear request for the FDN that holds each unknown serial found in the list
        // text, with CSN 0 and ADMC 1. The item queued for resending carries only the device ID,
        // the serial list text and the send time.
        AsnAPPToiFMSFDNDevSNStrc asnReSendReq = new AsnAPPToiFMSFDNDevSNStrc();
        // user ID is zero
        asnReSendReq.iUserID = BigInteger.valueOf(0);

        // set the type of operation as deletion cmd
        asnReSendReq.opType = BigInteger.valueOf(CLEAR_BY_FDN_DEVCSN);

        DevSerialNoList reSendDevSnList = new DevSerialNoList();
        ASNFdnDevSNStrc reSendFdnDevSn = new ASNFdnDevSNStrc();
        // resource FDN
        reSendFdnDevSn.resDN = fdn.getBytes(StandardCharsets.UTF_8);

        // ADMC is set to 1.
        LOGGER.info("no exist dev sn {}", notExistDevSnList);
        for (Long notExistDevSn : notExistDevSnList) {
            // This is a substring test on the list text, so serial 12 also matches the text
            // "112,7".
            if (needClearSnList.contains(notExistDevSn.toString())) {
                LOGGER.error("no exist devsn need resend {}", notExistDevSn);
                AsnDevSerialNoStrc devSerial = new AsnDevSerialNoStrc();
                devSerial.lDevCsn = BigInteger.valueOf(notExistDevSn);
                devSerial.lCsn = BigInteger.valueOf(0);
                devSerial.lADMC = BigInteger.valueOf(1);
                reSendDevSnList.add(devSerial);
            }
        }
        reSendFdnDevSn.lstDevSN = reSendDevSnList;
        ASNFdnDevSNStrcList reSendDevSnStrList = new ASNFdnDevSNStrcList();
        reSendDevSnStrList.add(reSendFdnDevSn);
        // set resSN
        asnReSendReq.lstFDNDevSNStrc = reSendDevSnStrList;

        // queue the item for resending
        LOGGER.info("DeleteClearNoFaultTrap: Put Failed FM clear alarm to resendlist {}, the SNlist is: {}", devId,
                needClearSnList);
        // The resend timer measures its 10, 20 and 30 second attempts from lastSendTime, which is
        // set again here just before queueing.
        ClearAlmItem clearAlm = new ClearAlmItem();
        clearAlm.lastSendTime = System.currentTimeMillis();
        clearAlm.strclearSNList = needClearSnList;
        clearAlm.iDevID = devId;
        // putToList drops the item if the queue already holds 1000 entries.
        NeedReSendClearAlarm.getInstance().putToList(clearAlm);
    }

    /**
     * Returns each requested serial that is not among the map's values, so a serial repeated in
     * the request appears once in the set. Each serial is compared with every value, so the cost
     * grows with the product of the two sizes.
     */
    private Set<Long> getUnknownDevCsn(List<Long> clearDevCsnList, Map<Long, Long> curCsn2DevCsn) {
        Set<Long> unknownDevCsnSet = new HashSet<Long>();
        for (Long clearDevCsn : clearDevCsnList) {
            boolean existed = false;
            for (Long curDevCsn : curCsn2DevCsn.values()) {
                if (clearDevCsn.equals(curDevCsn)) {
                    existed = true;
                    break;
                }
            }

            if (!existed) {
                unknownDevCsnSet.add(clearDevCsn);
            }
        }

        return unknownDevCsnSet;
    }
}
