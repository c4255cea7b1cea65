/*
 * Occupies network-element IPs for gateways that are being created and releases them for gateways
 * that are being deleted, as one resource lock inside a transaction. lock() queries the DCN domain
 * state of the created set, sends a single occupy request through OccupyNEIPTask, and then records
 * that set in preCreates. rollbackLock() releases what preCreates holds and clears it, while
 * unlock() releases the deleted set through ReleaseNEIPTask. Task errors are turned into
 * per-gateway results that are logged, not rethrown. getUsedIp separately lists device IPs inside
 * an optional range as used-IP records.
 */
package com.huawei.trans.communication.ipdis.res;

import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.trans.communication.ipdis.task.OccupyNEIPTask;
import com.huawei.trans.communication.ipdis.task.ReleaseNEIPTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.res.IResLocker;
import com.huawei.vmf.common.res.NeUsedIpInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class NEIPResLocker implements IResLocker {
    private static final Logger logger = LoggerFactory
            .getLogger(NEIPResLocker.class);

    /**
     * Gateways whose IPs lock() occupies. This is null when the factory's no-argument method
     * builds the locker, and the CollectionUtils.isEmpty checks treat null as empty.
     */
    private Set<TEEthGne> creates = new LinkedHashSet<TEEthGne>();

    /**
     * Gateways whose IPs unlock() releases. It can be null in the same way as creates.
     */
    private Set<TEEthGne> deletes = new LinkedHashSet<TEEthGne>();

    /**
     * Filled only by lock(), so rollbackLock releases exactly the set that lock tried to occupy.
     * It is emptied after each rollback.
     */
    private Set<TEEthGne> preCreates = new LinkedHashSet<TEEthGne>();

    /**
     * Separator in the FDN built by getUsedIp: devID 7 gives "NE=7".
     */
    private final String DEFAULT_AMOUNT = "=";

    /**
     * Both sets are kept by reference, not copied, so later changes the caller makes to them are
     * seen by lock and unlock.
     */
    public NEIPResLocker(Set<TEEthGne> creates, Set<TEEthGne> deletes,
            boolean preLock) {
        // The preLock argument is not stored. preCreates is filled by lock(), so rollbackLock
        // releases the IPs occupied for the created gateways.
        this.creates = creates;
        this.deletes = deletes;
    }

    @Override
    public void lock() {
    	// 查询DCN域状态
    	new TECommunicationUtil().getDcnDomainState(creates);
        // 创建的资源，需预占，立即加锁
        lock(creates);
        // The set is recorded even when the occupy request failed, because failures are only
        // logged, so a rollback still tries to release every gateway in it.
        if (!CollectionUtils.isEmpty(creates)) {
            preCreates.addAll(creates);
        }
    }

    /**
     * A null or empty set sends no request. A VMFException keeps its own error code, and any other
     * exception is reported under the fixed code 1107498880.
     */
    private void lock(Set<TEEthGne> lsrIDs) {
        if (CollectionUtils.isEmpty(lsrIDs)) {
            return;
        }

        OperResult operResult = null;
        try {
            operResult = new OccupyNEIPTask().execute(lsrIDs);
        } catch (VMFException e) {
            logger.error("send QAsnOccupyIPReq error.", e);
            operResult = handleException(e, lsrIDs);
        } catch (Exception e) {
            logger.error("send QAsnOccupyIPReq Exception.", e);
            operResult = handleException(new VMFException(1107498880), lsrIDs);
        }
        handleFails(operResult, QAsnOccupyIPReq.class.getName());
    }

    /**
     * Gives every gateway the same error code, so one exception for three gateways yields three
     * failure entries and three log lines.
     */
    private OperResult handleException(VMFException e, Set<TEEthGne> lsrIDs) {
        OperResult operResult = new OperResult();
        for (TEEthGne lsrID : lsrIDs) {
            operResult.addMoOperResult(lsrID, e.getErrorCode());
        }
        return operResult;
    }

    /**
     * Only TEEthGne entries are read. An entry with a null ErrorInfo or error code 0 counts as
     * success, and nothing is thrown for failures.
     */
    private void handleFails(OperResult operResult, String asnName) {
        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> moOperResults = operResult
                .getMoOperResults();
        // 从真实返回码结果中获取lsrIDAdd的结果
        Map<? extends VmfMO, ErrorInfo> lsrIDAddOperResult = moOperResults
                .get(TEEthGne.class);
        // Also returns when the result holds no TEEthGne entry at all.
        if (CollectionUtils.isEmpty(lsrIDAddOperResult)) {
            return;
        }

        for (Map.Entry<? extends VmfMO, ErrorInfo> lsrIDAddOperResultEntry : lsrIDAddOperResult
                .entrySet()) {
            TEEthGne lsrIDAdd = (TEEthGne) lsrIDAddOperResultEntry.getKey();
            ErrorInfo errorInfo = lsrIDAddOperResultEntry.getValue();
            if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                logger.error(
                        "{} error. lsrIDAdd={}, errorCode={}, errorInfo={}",
                        new Object[] { asnName, lsrIDAdd,
                                        errorInfo.getErrorCode(),
                                        errorInfo.getErrorMessage() });
            }
        }
    }

    @Override
    public void rollbackLock() {
        try {
            // 预加锁：事务发生回滚事件，即预加锁失败，尝试释放加的锁
            unlock(preCreates);
        } finally {
            // Clearing in finally means a second rollback, even after a failed release, sends no
            // further release request.
            preCreates.clear();
        }
    }

    /**
     * The parameter shadows the deletes field, so this also serves rollbackLock with preCreates.
     */
    private void unlock(Set<TEEthGne> deletes) {
        if (CollectionUtils.isEmpty(deletes)) {
            return;
        }

        OperResult operResult = null;
        try {
            operResult = new ReleaseNEIPTask().execute(deletes);
        } catch (VMFException e) {
            logger.error("send QAsnReleasePortIpReq error.", e);
            operResult = handleException(e, deletes);
        } catch (Exception e) {
            logger.error("send QAsnReleasePortIpReq Exception.", e);
            operResult = handleException(new VMFException(1107498880), deletes);
        }
        handleFails(operResult, QAsnReleasePortIpReq.class.getName());
    }

    @Override
    public void unlock() {
        // Releases only the deleted gateways and leaves preCreates alone.
        unlock(deletes);
    }

    /**
     * A null devIDs throws before the loop. An exception for one device skips that device, and
     * the loop goes on with the remaining devices.
     */
    public List<NeUsedIpInfo> getUsedIp(Set<Integer> devIDs, BigInteger startIp, BigInteger endIp) {
        logger.info("[NEIPRes]begin to get NEIP res.");
        List<NeUsedIpInfo> neUsedIPs = new ArrayList<>(devIDs.size());
            // Declared outside the loop and overwritten for each device, so a failed lookup never
            // reuses a previous device's data within the same iteration.
            DevSysInfo devInfo = null;
            for(Integer devID:devIDs){
              try {
                devInfo = TEDeviceCache.getInstance().getDevice(devID);
                long numbericIP = TECommonUtils.ipAsLong(devInfo.getDevIP());
                logger.info("[NEIPRes]get devInfo by ID.devID:{},devIP:{}",devID,devInfo.getDevIP());
                // Filtering applies only when both bounds are given, and the bounds are inclusive:
                // with start 10 and end 20, a numeric IP of 20 is kept and 21 is skipped.
                if(null != startIp && null != endIp &&
                        (startIp.longValue()>numbericIP||endIp.longValue()<numbericIP)){
                    logger.error("[NEIPRes]skip this one..devIP:{},numbericIP:{},range is from {} to {}.",
                            new Object[]{devInfo.getDevIP(),numbericIP,startIp,endIp});
                    continue;
                }
                NeUsedIpInfo usedInfo = new NeUsedIpInfo();
                usedInfo.setDevID(devID);
                usedInfo.setStrMoc("NE");
                usedInfo.setStrFdn("NE"+DEFAULT_AMOUNT+devID);
                usedInfo.setPortIp(BigInteger.valueOf(numbericIP));
                // The mask is left as the ASN invalid marker, since only the device address is
                // known here.
                usedInfo.setIpMask(AsnUtil.INVALID_BIGINTEGER_VALUE);
                neUsedIPs.add(usedInfo);
              }catch (Exception e){
                logger.error("[NEIPRes]NEIPResLocker getUsedIp fail! devID:" + devID + ", " + e);
              }
            }
        for(NeUsedIpInfo usedInfo:neUsedIPs){
            logger.info("[NEIPRes]finish get neUsedIP.{}",usedInfo);
        }
        return neUsedIPs;
    }
}
