/*
 * Handles incremental QoS data synchronization: it names the QoS feature and its three top-level
 * MO classes, and before translation drops PW QoS modifications whose stored record has deploy
 * status 0. The constructor fills the class set in a fixed order, and getTopMoClasses hands out
 * that same set instance. incrSyncPreProcess runs the parent's preprocessing first, then checks
 * the change record's modified SvrQosPw entries against their database copies.
 */
package com.huawei.trans.ptn.qos.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPort;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * QoS增量同步总入口类
 *
 */
public class QosSyncHandler extends AbstractFeatureSyncHandler {
    private static final Logger logger = LoggerFactory.getLogger(QosSyncHandler.class);

    /**
     * 同步的顶层MO类型
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public QosSyncHandler() {
        moTypes.add(QosCar.class);
        moTypes.add(SvrQosPort.class);
        moTypes.add(SvrQosPw.class);
    }

    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }


    /**
     * 前置处理
     * 过滤掉数据库中部署状态为0的PW QoS修改数据
     * @param incrSyncContext IncreaseSyncTranslationContext
     * @throws VMFException VMFException
     */
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException {
        logger.info("Begin to incrSyncPreProcessForModifies for svrQosPws.");
        super.incrSyncPreProcess(incrSyncContext);
        // Only modifications are filtered; creates and deletes of SvrQosPw pass through unchanged.
        Collection<SvrQosPw> svrQosPws = incrSyncContext.getContext().getChangeRecord(SvrQosPw.class).getModifies();
        if (CollectionUtils.isEmpty(svrQosPws)) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 从db中把数据查询出来
        Collection<SvrQosPw> pwqos = dao.queryByKey(SvrQosPw.class, svrQosPws, true);
        if (CollectionUtils.isEmpty(pwqos)) {
            return;
        }

        for (Iterator<SvrQosPw> it = svrQosPws.iterator(); it.hasNext();) {
            SvrQosPw svrQosPw = it.next();
            for (SvrQosPw sqw : pwqos) {
                // A modification is removed through the iterator only when a stored entry with the
                // same device ID, peer IP, VC ID and direction has deploy status 0; all other
                // modifications stay in the collection.
                if (svrQosPw.getDevID().equals(sqw.getDevID())
                    && svrQosPw.getPeerIp().equals(sqw.getPeerIp())
                    && svrQosPw.getVcId().equals(sqw.getVcId())
                    && svrQosPw.getDirection().equals(sqw.getDirection())) {
                    if (sqw.getDeployStatus().intValue() == 0) {
                        // remove the right now SvrQosPw
                        it.remove();
                    }
                }
            }
        }

    }
}
