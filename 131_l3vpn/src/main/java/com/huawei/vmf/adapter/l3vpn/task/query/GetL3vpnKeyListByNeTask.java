/*
 * Returns only the resource IDs of the L3VPN instances on the requested devices. The constructor
 * passes no translator, and encodeMO turns each instance into a QAsnUniResID with
 * L3vpnInstanceFdnParser. The public instance is removed from the query result before the base
 * class's post-query processing runs.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnKeyListByNeReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetL3vpnKeyListByNeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Iterator;

public class GetL3vpnKeyListByNeTask extends
    DefaultQueryByDevIDAndAttributesTask<QAsnGetL3vpnKeyListByNeReq, QAsnGetL3vpnKeyListByNeRsp, L3vpnInstance> {

    /**
     * One parser per task, reused for every encoded instance.
     */
    private final L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();

    public GetL3vpnKeyListByNeTask(Collection<Integer> devIDs,
        QAsnUniResIDList l3vpnKeyList, QAsnSingleReturn operResult) {
        super(devIDs, L3vpnInstance.class, null, l3vpnKeyList, operResult, true, true);
    }

    /**
     * 排除公网实例_public_
     */
    @Override
    protected void doExtendedProcAfterQuery(QAsnGetL3vpnKeyListByNeReq req,
        QAsnGetL3vpnKeyListByNeRsp rsp, QueryResult result) throws VMFException {
        // Success is set first, so a list left empty after filtering still reports success.
        result.setOperResult(EOperResultType.SUCCESS);
        Iterator<L3vpnInstance> it = result.getQueryResult(L3vpnInstance.class).iterator();
        while (it.hasNext()) {
            L3vpnInstance vpn = it.next();
            if (vpn.getVrfName().equals("_public_")) {
                it.remove();
            }
        }
        // The base post-query processing is called only after the public instance has been
        // removed.
        super.doExtendedProcAfterQuery(req, rsp, result);
    }

    @Override
    protected QAsnUniResID encodeMO(QAsnGetL3vpnKeyListByNeReq req,
        QAsnGetL3vpnKeyListByNeRsp rsp, VmfMO mo) {
        // Each result MO is cast to L3vpnInstance, the type given to the constructor, and mapped
        // to its resource ID.
        return fdnParser.getUniResID((L3vpnInstance) mo);
    }
}
