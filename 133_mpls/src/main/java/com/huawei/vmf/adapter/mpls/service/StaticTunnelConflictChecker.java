/*
 * Conflict checker for static tunnels: normalizes the hard-pipe flag after the default deploy
 * check, and checks tunnel names before predeploy.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class StaticTunnelConflictChecker extends DefaultMOConflictChecker<StaticTunnel> {

    public StaticTunnelConflictChecker() {
        super(StaticTunnel.class);
    }

    @Override
    public OperResult checkDeploy(Collection<StaticTunnel> mos, Context context) {
        OperResult operResult = super.checkDeploy(mos, context);
        //hardPipeEnable不为true时置为null
        for (StaticTunnel mo : mos) {
            // Only an explicit TRUE is kept; false and null both end up null, and the base result
            // computed above is returned unchanged.
            if(!Boolean.TRUE.equals(mo.getHardPipeEnable())) {
                mo.setHardPipeEnable(null);
            }
        }
        return operResult;
    }

    /**
     * An empty or null input gives an empty result. If the name check throws, every tunnel given
     * is marked with that exception's error code.
     */
    public OperResult checkPredeploy(Collection<StaticTunnel> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }

        IDao dao = this.getDao(null);
        try {
            MplsUtil.checkTunnelName(mos, dao, operResult);
        } catch (VMFException e) {
            this.getLogger().error("check tunnel name for static tunnel error. mos=" + mos, e);
            operResult.addMoOperResults(mos, e.getErrorCode());
        }

        return operResult;
    }

}
