/*
 * Queries the common MPLS configuration of the requested devices. After the query, it attaches to
 * each configuration, as key-referenced objects, the MPLS TE sites, LDP instances and L2VPN global
 * objects that share its device ID and VR ID. Each loader runs one DAO query for all requested
 * devices and does the matching in memory. L2VPN globals are loaded only when no
 * ITaskSpecialAction extension service is registered.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfoList;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryMplsReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryMplsRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTeSite;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnGlobal;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import org.springframework.util.CollectionUtils;

/**
 * query mpls common info data
 * 
 */
public class QueryMplsTask extends
    DefaultQueryByDevIDAndAttributesTask<QAsnQueryMplsReq, QAsnQueryMplsRsp, MplsCommonCfg> {

    public QueryMplsTask(Collection<Integer> devIDs,
        LinkedHashMap<String, Object> oQueryFieldRestrictions, QAsnMplsInfoList oMplsInfoList,
        QAsnErrInfoReturn operResult) throws VMFException {
        super(devIDs, oQueryFieldRestrictions, MplsCommonCfg.class, new QAsnMplsInfoTranslator(),
            oMplsInfoList, operResult, true, false);
    }

    @Override
    protected void doExtendedProcAfterQuery(QAsnQueryMplsReq req, QAsnQueryMplsRsp rsp,
        QueryResult queryResult) {
        Collection<MplsCommonCfg> mplsCommonCfgs = queryResult.getQueryResult(MplsCommonCfg.class);
        // Success is set before any loading, so an empty result still counts as success; only an
        // exception below turns it to FAILED.
        queryResult.setOperResult(EOperResultType.SUCCESS);
        if (CollectionUtils.isEmpty(mplsCommonCfgs)) {
            getLogger().error("mplsCommonCfgs is empty.");
            return;
        }
        try {
            // Loaded in this order. An exception in one loader skips the later ones, while
            // references already attached stay on the configurations.
            loadMplsTeSites(mplsCommonCfgs);
            loadLdpInstances(mplsCommonCfgs);
            // Only whether the extension service is present matters; none of its methods are
            // called here.
            Object itaskSpecialAction = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                ITaskSpecialAction.class);

            if (itaskSpecialAction == null) {
                loadL2vpnGlobals(mplsCommonCfgs);
            }
        }
        catch (Exception e) {
            // Catches any Exception, not just VMFException, so runtime errors from the loaders
            // also mark the query failed.
            getLogger().error("query keyref mo (MplsTeSite or LdpPeer) error. devIDs=" + getDevIDs(), e);
            queryResult.setOperResult(EOperResultType.FAILED);
        }
    }

    /**
     * Same matching as loadMplsTeSites, applied to L2vpnGlobal objects.
     */
    private void loadL2vpnGlobals(Collection<MplsCommonCfg> mplsCommonCfgs) throws VMFException {
        Collection<L2vpnGlobal> l2vpnGlobals = this.getDao().queryByNeID(L2vpnGlobal.class, getDevIDs(),
            false);
        for (MplsCommonCfg mplsCommonCfg : mplsCommonCfgs) {
            Collection<L2vpnGlobal> refL2vpnGlobals = new ArrayList<L2vpnGlobal>();
            for (L2vpnGlobal l2vpnGlobal : l2vpnGlobals) {
                if (l2vpnGlobal.getDevID().equals(mplsCommonCfg.getDevID())
                    && l2vpnGlobal.getVrID().equals(mplsCommonCfg.getVrID())) {
                    refL2vpnGlobals.add(l2vpnGlobal);
                }
            }
            if (!CollectionUtils.isEmpty(refL2vpnGlobals)) {
                mplsCommonCfg.addKeyRefMos(refL2vpnGlobals);
            }
        }
    }

    private void loadLdpInstances(Collection<MplsCommonCfg> mplsCommonCfgs) throws VMFException {
        // Queried with the last argument true, unlike the other two loaders.
        Collection<LdpInstance> ldpInstances = this.getDao().queryByNeID(LdpInstance.class, getDevIDs(),
            true);
        for (MplsCommonCfg mplsCommonCfg : mplsCommonCfgs) {
            Collection<LdpInstance> refLdpInstances = new ArrayList<LdpInstance>();
            for (LdpInstance ldpInstance : ldpInstances) {
                if (ldpInstance.getDevID().equals(mplsCommonCfg.getDevID())
                    && ldpInstance.getVrID().equals(mplsCommonCfg.getVrID())) {
                    refLdpInstances.add(ldpInstance);
                }
            }
            if (!CollectionUtils.isEmpty(refLdpInstances)) {
                mplsCommonCfg.addKeyRefMos(refLdpInstances);
            }
        }
    }

    /**
     * loadMplsTeSites
     * 
     * @param mplsCommonCfgs
     *            mplsCommonCfgs
     * @throws VMFException
     *             e
     */
    private void loadMplsTeSites(Collection<MplsCommonCfg> mplsCommonCfgs) throws VMFException {
        // One query covers every requested device; the nested loop then makes one comparison per
        // pair of configuration and site.
        Collection<MplsTeSite> mplsTeSites = this.getDao()
            .queryByNeID(MplsTeSite.class, getDevIDs(), false);
        for (MplsCommonCfg mplsCommonCfg : mplsCommonCfgs) {
            Collection<MplsTeSite> refMplsTeSites = new ArrayList<MplsTeSite>();
            for (MplsTeSite mplsTe : mplsTeSites) {
                // A site belongs to a configuration when both device ID and VR ID are equal; a
                // configuration with no match gets nothing added.
                if (mplsTe.getDevID().equals(mplsCommonCfg.getDevID())
                    && mplsTe.getVrID().equals(mplsCommonCfg.getVrID())) {
                    refMplsTeSites.add(mplsTe);
                }
            }
            if (!CollectionUtils.isEmpty(refMplsTeSites)) {
                mplsCommonCfg.addKeyRefMos(refMplsTeSites);
            }
        }
    }
}
