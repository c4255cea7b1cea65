/*
 * Fetches IS-IS process records for a set of devices through the inherited device-ID query. After
 * the query it binds each process's peers to its circuits and attaches the matching level 1 and
 * level 2 TE records to each process. The constructor sets up the base query and the IS-IS
 * instance translator. doExtendedProcAfterQuery runs on the query result and calls queryIsisTe,
 * which reads the TE records by key and links them back to their sites through a shared
 * "devID/vrID/id" string key.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessByNeReq;
import com.huawei.network.qasn.m_q_ip_isis_op.QAsnGetIsisProcessRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstanceList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.IsisTE;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 根据设备查询ISIS进程，并关联其ISIS L1和L2级别的TE配置。
 *
 */
public class GetIsisProcessByNeTask
        extends DefaultQueryByDevIDAndAttributesTask<QAsnGetIsisProcessByNeReq, QAsnGetIsisProcessRsp, IsSite> {
    /**
     * 构造函数
     *
     * @param devIDs IDCard#DevID.
     * @param poQueryIsIsBase Query ISIS Base or not, optional.
     * @param isisList Reference QAsnIsisInstanceList.
     * @param qAsnOperResult Reference {@link QAsnErrInfoReturn}对象
     */
    public GetIsisProcessByNeTask(Collection<Integer> devIDs, Integer poQueryIsIsBase,
            QAsnIsisInstanceList isisList, QAsnErrInfoReturn qAsnOperResult) {
        // The last argument is true when poQueryIsIsBase is null or 0, so a missing flag behaves
        // the same as 0.
        super(devIDs, IsSite.class, null, isisList, qAsnOperResult, true,
                null == poQueryIsIsBase || poQueryIsIsBase == 0);

        IAsnTranslator<?, ?> translator = new QAsnIsisInstanceTranslator();
        // The raw cast lets the wildcard-typed translator be passed to setTranslator.
        setTranslator((IAsnTranslator) translator);
    }

    /**
     * 后置处理
     *
     * @param req 请求
     * @param rsp 响应
     * @param result 查询结果
     *
     * @throws VMFException PS异常
     */
    @Override
    protected void doExtendedProcAfterQuery(QAsnGetIsisProcessByNeReq req, QAsnGetIsisProcessRsp rsp,
            QueryResult result) throws VMFException {
        Collection<IsSite> isSites = result.getQueryResult(IsSite.class);
        // With no sites there is nothing to bind or link, so it returns without throwing.
        if (CollectionUtils.isEmpty(isSites)) {
            getLogger().error("isSites is empty.");
            return;
        }

        for (IsSite isSite : isSites) {
            Utility.bindDispPeer2Circuit(isSite.getIsCircuits(), isSite.getIsDispPeers());
        }
        queryIsisTe(isSites);
    }

    /**
     * Builds "devID/vrID/processID", such as "5/0/10". This must match the IsSite key's format,
     * where processID takes the place of instanceId, or no TE record will find its site.
     */
    private Object getKey(IsisTE isisTe) {
        return isisTe.getDevID() + "/" + isisTe.getVrID() + '/' + isisTe.getProcessID();
    }

    /**
     * Builds "devID/vrID/instanceId", in the same format as the IsisTE key so that lookups in the
     * map match.
     */
    private String getKey(IsSite isSite) {
        return isSite.getDevID() + "/" + isSite.getVrID() + '/' + isSite.getInstanceId();
    }

    private void queryIsisTe(Collection<IsSite> isSites) throws VMFException {
        // 构建查询条件
        Collection<IsisTE> isisTeKeys = new ArrayList<>(isSites.size());
        // Each site adds two keys, level 1 and level 2, so n sites give 2n lookup keys. TE rows at
        // any other level are never requested.
        for (IsSite isSite : isSites) {
            IsisTE l1 = new IsisTE();
            AsnTranslatorUtil.copyDevAndVrId(isSite, l1);
            l1.setProcessID(isSite.getInstanceId());
            l1.setIntLevel(1L);
            isisTeKeys.add(l1);

            IsisTE l2 = new IsisTE();
            AsnTranslatorUtil.copyDevAndVrId(isSite, l2);
            l2.setProcessID(isSite.getInstanceId());
            l2.setIntLevel(2L);
            isisTeKeys.add(l2);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Keys with no stored row simply produce no result, so the returned collection can be
        // smaller than the 2n keys.
        Collection<IsisTE> isisTes = dao.queryByKey(IsisTE.class, isisTeKeys, false);
        if (CollectionUtils.isEmpty(isisTes)) {
            getLogger().error("isisTes is empty.");
            return;
        }

        // 构建MO间引用关系
        Map<String, IsSite> isSiteMap = new HashMap<>();
        for (IsSite isSite : isSites) {
            isSiteMap.put(getKey(isSite), isSite);
        }

        // 建立MO间的关联
        for (IsisTE isisTe : isisTes) {
            IsSite site = isSiteMap.get(getKey(isisTe));
            // TE records whose key matches no queried site are skipped.
            if (null == site) {
                continue;
            }
            // Each site can collect at most two TE records, one for each requested level.
            site.addKeyRefMo(isisTe);
        }
    }
}
