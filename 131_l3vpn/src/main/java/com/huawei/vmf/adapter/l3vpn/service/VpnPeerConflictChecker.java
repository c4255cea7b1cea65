/*
 * Conflict checks for VPN peers on create and delete. Create looks up stored peers by six fields
 * rather than by key, and each match gets 1107499880 unless the context already records a DB
 * change for it. Delete gives result 0 to requested peers that are not stored and leaves stored
 * peers without a result.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.springframework.util.CollectionUtils;

/**
 * VPN业务对象VpnPeer下发前置冲突检查 <br>
 * 
 */
public class VpnPeerConflictChecker extends DefaultMOConflictChecker<VpnPeer> {

    private static final OssLog logger = OssLogFactory.getLogger(VpnPeerConflictChecker.class);

    /**
     * 构造函数
     */
    public VpnPeerConflictChecker() {
        super(VpnPeer.class);
    }

    @Override
    public OperResult checkCreate(Collection<VpnPeer> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }

        // A null return means the query failed and its error code is already recorded for every
        // requested peer; CollectionUtils.isEmpty treats null as empty, so that result is
        // returned.
        Collection<VpnPeer> existMos = queryExistsForCreate(mos, operResult);
        if (CollectionUtils.isEmpty(existMos)) {
            return operResult;
        }

        // The log runs before filtering, so the logged peer may be dropped below.
        logger.error("{} exist in checkCreate", existMos.iterator().next());
        // 本次操作中已有数据库变更记录的对象不报冲突
        existMos.removeIf( 
            (VpnPeer mo) -> isChangeInDbChangeRecord(mo, context) 
        );
        operResult.addMoOperResults(existMos, 1107499880);
        return operResult;
    }

    @Override
    public OperResult checkDelete(Collection<VpnPeer> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }

        // 前面mo参数合法性校验有不合法，不进行此步校验
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(mos))) {
            return operResult;
        }

        Collection<VpnPeer> existMos = queryExists(mos, operResult);
        if (CollectionUtils.isEmpty(existMos)) {
            // When none of the peers is stored, all of them get result 0.
            operResult.addMoOperResults(mos, 0);
            return operResult;
        }

        // 说明有的数据不存在
        Collection<VpnPeer> notExistMos = new ArrayList<VpnPeer>(mos);
        // Requesting peers A, B and C with only B stored leaves A and C here, and they get result
        // 0; B gets no entry.
        notExistMos.removeAll(existMos);
        // 不存在的对象设置成功
        operResult.addMoOperResults(notExistMos, 0);

        return operResult;
    }
    
    private Collection<VpnPeer> queryExistsForCreate(Collection<VpnPeer> mos, OperResult operResult) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }

        try {
            // For create, two peers count as the same when device, VR, VRF name, address family,
            // peer address and label all match.
            String[] fieldNames = {"devID", "vrID", "vrfName", "afType", "peerAddr", "label"};
            return getDao(null).queryByFields(VpnPeer.class, fieldNames, mos, false);
        } catch (VMFException e) {
            logger.error("query mo exist error. mos=" + mos + " 1'nd of mos = " + mos.iterator().next(), e);
            operResult.addMoOperResults(mos, e.getErrorCode());
            return null;
        }
    }

    public Class<VpnPeer> getMoClazz() {
        return VpnPeer.class;
    }
}
