/*
 * Checks VPN destinations on modify. Error 1107499886 goes to each object that the DB change
 * record marks as modified, that this transaction did not create, and that the database does not
 * hold. Every other object passes here and is left to later processing.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnDestination;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 目标VPN实例在进行modify时判断mo是否存在<br>
 * 
 */
public class VpnDestinationConflictChecker extends DefaultMOConflictChecker<VpnDestination> {

    /**
     * 构造方法
     */
    public VpnDestinationConflictChecker() {
        super(VpnDestination.class);
    }

    /*
     * 复合luncher存在mo既存在对象增删修又有修对象，此时通过context可以判断，此时不用下发了
     * 
     * 查询mo时，用全部数据查，减少查询次数。
     */
    @Override
    public OperResult checkModify(Collection<VpnDestination> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }

        // Both records are used without null checks, so the context must hold VpnDestination
        // entries in each.
        IMOChangeRecord<VpnDestination> dbChangeRecord = context.getDBChangeRecord(VpnDestination.class);
        IMOChangeRecord<VpnDestination> changeRecord = context.getChangeRecord(VpnDestination.class);
        // One query covers all requested objects; membership is then tested per object.
        Collection<VpnDestination> existMos = queryExists(mos, operResult);

        for (VpnDestination mo : mos) {
            // 如果存在非修改事件(新增，删除，搜索等)，不阻拦请求,会在后面流程中处理
            if (dbChangeRecord.isModified(mo) && !changeRecord.isCreated(mo)) {
                if (!CollectionUtils.isEmpty(existMos) && existMos.contains(mo)) {
                    continue;
                } else {
                    operResult.addMoOperResult(mo, 1107499886);
                    getLogger().error(mo + " not exist in checkModify");
                }
            }
        }

        return operResult;
    }

    public Class<VpnDestination> getMoClazz() {
        return VpnDestination.class;
    }
}
