/*
 * Writes a user-entered optical power baseline (receive or transmit) and its input time onto
 * stored optical module records, one per requested port. execute first collects every device ID in
 * the request and runs a single permission check over them; if it fails, nothing is written.
 * Otherwise each port is looked up by device, chassis, slot, sub-slot and port through
 * queryOpticalInfo, and the first field/value pair decides which baseline setUserExpInfo updates.
 * The response carries error code 0 and the time stamp taken in the last loop pass.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetOpticalPowerBaseLineReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetOpticalPowerBaseLineRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetPortInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnUserMarkerPair;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Optical module set optical power base line.
 */
public class OpticalModuleSetOpticalPowerBaseLine implements IQTask<AsnSetOpticalPowerBaseLineReq, AsnSetOpticalPowerBaseLineRsp> {

    private static final Logger logger = LoggerFactory.getLogger(OpticalModuleSetOpticalPowerBaseLine.class);

    /**
     * Number of leading digits kept from the millisecond clock string; for a 13-digit value,
     * dropping the last three digits equals dividing by 1000.
     */
    private static final int TIMEMASK_LENGTH = 10;

    private static final int ZERO = 0;

    @Override
    public void execute(AsnSetOpticalPowerBaseLineReq req, AsnSetOpticalPowerBaseLineRsp rsp, Task task) {

        // A set is used so that a device named by several ports is passed to the permission check
        // only once.
        Set<Integer> devIdSet = new HashSet<>();
        for (AsnSetPortInfo asnSetPortInfo : req.oSetPortInfoLst) {
            int devID = AsnUtil.intValue(asnSetPortInfo.iDevID);
            devIdSet.add(devID);
        }

        // Runs before any lookup or write, so one denied device blocks the whole request; the
        // numeric arguments are passed through unchanged.
        int rightRet = ImapRight.checkRight(WriteLog.getUserIDFromTask(task), task, devIdSet, 8454630, -1, -1,
                201, 16);
        // A nonzero return becomes the response error code, and strSetBaseLineTime is left unset.
        if (0 != rightRet) {
            rsp.iErrCode = BigInteger.valueOf(rightRet);
            return;
        }

        // Stays -1 only when the port list is empty; otherwise each pass overwrites it, so the
        // response reports the last port's time.
        int nowTime = -1;
        for (AsnSetPortInfo asnSetPortInfo : req.oSetPortInfoLst) {
            // current time in seconds: first ten digits of the millisecond timestamp
            long time2 = System.currentTimeMillis();
            String time3 = String.valueOf(time2);
            time3 = time3.substring(0, TIMEMASK_LENGTH);
            nowTime = Integer.parseInt(time3);

            int devID = AsnUtil.intValue(asnSetPortInfo.iDevID);
            int vrID = 0;
            int chassisID = AsnUtil.intValue(asnSetPortInfo.iFrameNum);
            int slotID = AsnUtil.intValue(asnSetPortInfo.iSlotNum);
            int subSlotID = AsnUtil.intValue(asnSetPortInfo.iSubSlotNum);
            int portID = AsnUtil.intValue(asnSetPortInfo.iPortNum);

            // vrID is fixed at 0, so only records stored under virtual router 0 are matched.
            OpticalInfo opticalInfo = queryOpticalInfo(devID, vrID, chassisID, slotID, subSlotID, portID);
            if (opticalInfo == null) {
                logger.error("optical info not found, devID={}, slotID={}, portID={}", devID, slotID, portID);
                // A missing record is logged and skipped, but nowTime has already been set for
                // this pass, so a skipped last port still yields a real time in the response.
                continue;
            }

            boolean bRxUserValue = false;
            // Only the first field/value pair of each port is read; the list must hold at least
            // one pair, or next() throws.
            AsnUserMarkerPair asnUserMarkerPair = asnSetPortInfo.oPortUserMarkerList.iterator().next();
            String fieldName = AsnUtil.strValue(asnUserMarkerPair.strFieldName);
            String fieldValue = AsnUtil.strValue(asnUserMarkerPair.strFieldVaule);
            // Any field name other than this exact string, including null, updates the transmit
            // baseline instead.
            if ("RxUserBaseLine".equals(fieldName)) {
                bRxUserValue = true;
            }

            // An empty value clears the baseline: the stored text becomes "--" and the time
            // becomes -1. The next pass recomputes the time, so this affects the response only
            // when it is the last port.
            if ("".equals(fieldValue)) {
                nowTime = -1;
                fieldValue = "--";
            }
            setUserExpInfo(opticalInfo, bRxUserValue, fieldValue, nowTime);
        }

        // Success is reported even when some ports were skipped or their writes failed inside
        // setUserExpInfo.
        rsp.iErrCode = AsnUtil.bigIntegerValue(0L);
        rsp.strSetBaseLineTime = AsnUtil.getBytes(nowTime);
    }

    /**
     * Sets one baseline and its time on the given record and registers both properties as modified
     * in a fresh Context. merge then persists them. A VMFException is logged and not rethrown, so
     * the caller continues with the next port.
     */
    private void setUserExpInfo(OpticalInfo opticalInfo, boolean bRxUserValue, String strUserValue, int now) {
        try {
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            if (bRxUserValue) {
                opticalInfo.setRxUserBaseLine(strUserValue);
                ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo, new PropertyChangeItem("RxUserBaseLine"));

                opticalInfo.setRxUserInputTime(now);
                ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo, new PropertyChangeItem("RxUserInputTime"));
            } else {
                opticalInfo.setTxUserBaseLine(strUserValue);
                ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo, new PropertyChangeItem("TxUserBaseLine"));

                opticalInfo.setTxUserInputTime(now);
                ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo, new PropertyChangeItem("TxUserInputTime"));
            }
            // The change records registered on ctx above describe what is written; this dao was
            // obtained from the same ctx.
            dao.merge(OpticalInfo.class, false);
        } catch (VMFException e) {
            logger.error("setUserExpInfo() exception", e);
        }
    }

    /**
     * Looks up one optical record by its composite key. The port number goes into the parent
     * relative position field. Returns the first match, or null when nothing matches or the query
     * throws.
     */
    private OpticalInfo queryOpticalInfo(int devID, int vrID, int chassisID, int slotID, int subSlotID, int portID) {
        try {
            OpticalInfo instance = new OpticalInfo();
            instance.setDevID(devID);
            instance.setVrID(vrID);
            instance.setChassisID(chassisID);
            instance.setSlotID(slotID);
            instance.setSubSlotID(subSlotID);
            instance.setParentRelPosition(portID);

            Collection<OpticalInfo> results = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKeyNoCheck(OpticalInfo.class, Arrays.asList(instance), true);
            return CollectionUtils.isEmpty(results) ? null : results.iterator().next();
        } catch (VMFException e) {
            logger.error("queryOpticalInfo failed", e);
            return null;
        }
    }

}
