/*
 * Looks up every stored IsSite record on the devices named in a request and returns one entry per
 * record, carrying its device ID and instance ID. executeTask keeps only the device ID from each
 * request entry and queries on devID alone. handleRspIsisSiteList then turns the stored records
 * into response entries. The result code is 0 on success and also when nothing is found, and a
 * fixed error code on VMFException. An empty request leaves it unset.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSite;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSiteList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSitesReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateIsisSitesRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.common.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询isis instance list信息
 *
 */
public class GetIsisInstanceTask extends AbstractQTask<QAsnCreateIsisSitesReq, QAsnCreateIsisSitesRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(GetIsisInstanceTask.class);

    @Override
    protected void executeTask(QAsnCreateIsisSitesReq req, QAsnCreateIsisSitesRsp rsp, Task task) {
        LOGGER.info("entry query isisInstance, QAsnCreateIsisSitesReq is : {}", req);

        // A null or empty request list returns before rsp.result is set.
        if (CollectionUtils.isEmpty(req.isisSiteList)) {
            return;
        }

        try {
            Collection<IsSite> isSites = new ArrayList<>(req.isisSiteList.size());
            for (Object asn : req.isisSiteList) {
                // Elements of any other type are skipped silently, so isSites can be empty even
                // though the request list was not. The check below covers that case.
                if (asn instanceof QAsnIsisSite) {
                    QAsnIsisSite siteAsn = (QAsnIsisSite) asn;
                    IsSite isSite = new IsSite();
                    isSite.setDevID(siteAsn.neId);
                    isSites.add(isSite);
                }
            }

            // This path returns without setting rsp.result.
            if (CollectionUtils.isEmpty(isSites)) {
                getLogger().error("GetIsisBgoLsTask executeTask error, IsSites is empty.");
                return;
            }
            LOGGER.warn("isisTEs is {}", JsonUtil.toJson(isSites));

            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
            // Matching on devID alone returns every stored instance on each device, whatever
            // instance or level the request entries held.
            String[] dbQueryParams = new String[] {"devID"};
            Collection<IsSite> isSiteDbList = dao
                    .queryByFields(IsSite.class, dbQueryParams, new ArrayList<>(isSites), false);

            // Finding no record is reported as success with no response list.
            if (CollectionUtils.isEmpty(isSiteDbList)) {
                LOGGER.warn("GetIsisInstanceTask executeTask error, isSiteDb is empty.");
                rsp.result.result = 0;
                return;
            }
            LOGGER.warn("isisTEDbList size is : {}", isSiteDbList.size());

            // The list is created only when needed; an existing list is appended to.
            if (rsp.isisSiteList == null) {
                rsp.isisSiteList = new QAsnIsisSiteList();
            }
            handleRspIsisSiteList(rsp, isSiteDbList);
            rsp.result.result = 0;

        } catch (VMFException e) {
            rsp.result.result = 1107499878;
            getLogger().error("GetIsisInstanceTask executeTask failed!", e);
        }
    }

    private void handleRspIsisSiteList(QAsnCreateIsisSitesRsp rsp, Collection<IsSite> isSiteDbList) {
        for (IsSite site : isSiteDbList) {
            QAsnUniResID isisKey = new QAsnUniResID();
            isisKey.neID = site.getDevID();
            // FDN and MOC are left as empty byte arrays, so the key carries only the device ID.
            isisKey.strFDN = "".getBytes(StandardCharsets.UTF_8);
            isisKey.strMOC = "".getBytes(StandardCharsets.UTF_8);
            QAsnIsisSite qAsnIsisSite = new QAsnIsisSite();

            qAsnIsisSite.isisKey = isisKey;
            qAsnIsisSite.neId = site.getDevID();
            // Only the key, device and instance are filled. The TE level and BGP-LS flags stay
            // unset here, unlike in GetIsisBgpLsTask.
            qAsnIsisSite.instanceId = AsnTranslatorUtil.intValue(site.getInstanceId());

            // Each entry is reported as successful with retCode 0.
            qAsnIsisSite.poOperResult = new QAsnSingleReturn();
            qAsnIsisSite.poOperResult.isSuccess = Boolean.TRUE;
            qAsnIsisSite.poOperResult.retCode = 0;

            rsp.isisSiteList.add(qAsnIsisSite);
        }
    }

}
