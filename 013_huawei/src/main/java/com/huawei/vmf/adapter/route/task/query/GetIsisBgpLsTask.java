/*
 * Answers a request listing IS-IS sites by looking up the stored IsSite records that match each
 * site's device ID, instance and level, then returns one response entry per stored record with the
 * BGP-LS flag for that record's level. executeTask turns the request entries into lookup examples.
 * getDbQueryParams chooses which fields the lookup matches on, and handleRspIsisSiteList builds
 * the response list. The result code is set to 0 on success and also when nothing matches, and to
 * a fixed error code when the data layer throws VMFException. An empty request leaves it unset.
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
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获得该设备的基于ISIS的链路状态信息分发能力
 *
 */
public class GetIsisBgpLsTask extends AbstractQTask<QAsnCreateIsisSitesReq, QAsnCreateIsisSitesRsp> {
    /**
     * The translated trafficEngLevel is compared with these values to choose which of the two
     * BGP-LS flags to report.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(GetIsisBgpLsTask.class);

    @Override
    protected void executeTask(QAsnCreateIsisSitesReq req, QAsnCreateIsisSitesRsp rsp, Task task) {
        LOGGER.warn("entry query isis bgp-ls.");
        LOGGER.info("QAsnGetIsisProcessReq is : {}", req);

        // A null or empty request list returns before rsp.result is touched, so the result code
        // keeps whatever value the response already held.
        if (CollectionUtils.isEmpty(req.isisSiteList)) {
            return;
        }

        try {
            Collection<IsSite> isSites = new ArrayList<>(req.isisSiteList.size());
            for (Object asn : req.isisSiteList) {
                // Every element must be a QAsnIsisSite, because the cast is unchecked, unlike the
                // instanceof test in GetIsisInstanceTask.
                QAsnIsisSite isIsSiteAsn = (QAsnIsisSite) asn;
                IsSite isSite = new IsSite();

                isSite.setDevID(isIsSiteAsn.neId); // 设备ID
                isSite.setInstanceId(AsnTranslatorUtil.longValue(isIsSiteAsn.instanceId)); // 实例
                isSite.setIsLevel(AsnTranslatorUtil.integerValue(isIsSiteAsn.trafficEngLevel)); // 级别
                isSites.add(isSite);
            }

            if (CollectionUtils.isEmpty(isSites)) {
                getLogger().error("GetIsisBgoLsTask executeTask error, IsSites is empty.");
                return;
            }
            LOGGER.warn("isisTEs is {}", JsonUtil.toJson(isSites));
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);

            // One set of match fields serves the whole request, so if only some sites have a null
            // instanceId, instanceId is still matched for all of them.
            String[] dbQueryParams = getDbQueryParams(isSites);

            Collection<IsSite> isSiteDbList = dao
                .queryByFields(IsSite.class, dbQueryParams, new ArrayList<>(isSites), false);

            // No matching record counts as success and returns no response list at all.
            if (CollectionUtils.isEmpty(isSiteDbList)) {
                LOGGER.warn("GetIsisBgpLsTask executeTask error, isSiteDb is empty.");
                rsp.result.result = 0;
                return;
            }
            LOGGER.warn("isisTEDbList size is : {}", isSiteDbList.size());
            // The response list is created only after at least one record was found, and any list
            // already present is appended to.
            if (null == rsp.isisSiteList) {
                rsp.isisSiteList = new QAsnIsisSiteList();
            }
            handleRspIsisSiteList(rsp, isSiteDbList);
            rsp.result.result = 0;

        } catch (VMFException e) {
            rsp.result.result = 1107499878;
            getLogger().error("GetIsisBgpLsTask executeTask failed!", e);
        }

    }

    private void handleRspIsisSiteList(QAsnCreateIsisSitesRsp rsp, Collection<IsSite> isSiteDbList) {
        for (IsSite isSite : isSiteDbList) {
            QAsnUniResID isisKey = new QAsnUniResID();
            isisKey.neID = isSite.getDevID();
            // FDN and MOC are empty byte arrays, so the key identifies the site only by its device
            // ID.
            isisKey.strFDN = "".getBytes(StandardCharsets.UTF_8);
            isisKey.strMOC = "".getBytes(StandardCharsets.UTF_8);
            QAsnIsisSite qAsnIsisSite = new QAsnIsisSite();

            qAsnIsisSite.isisKey = isisKey;
            qAsnIsisSite.neId = isSite.getDevID();
            qAsnIsisSite.instanceId = AsnTranslatorUtil.intValue(isSite.getInstanceId());
            qAsnIsisSite.trafficEngLevel = AsnTranslatorUtil.intValue(isSite.getIsLevel());

            // Only the flag for the stored level is filled. For example, level 2 with
            // getL2BgpLsEnable() true gives poL2bgpLsEnable 1 and leaves poL1bgpLsEnable unset. A
            // null flag gives 0, and a level other than 1 or 2 sets neither flag.
            if (qAsnIsisSite.trafficEngLevel == LEVEL_1) {
                qAsnIsisSite.poL1bgpLsEnable =
                    isSite.getL1BgpLsEnable() != null && isSite.getL1BgpLsEnable() ? 1 : 0;
            }
            if (qAsnIsisSite.trafficEngLevel == LEVEL_2) {
                qAsnIsisSite.poL2bgpLsEnable =
                    isSite.getL2BgpLsEnable() != null && isSite.getL2BgpLsEnable() ? 1 : 0;
            }
            // Each returned entry is marked successful with retCode 0, whatever its flags.
            qAsnIsisSite.poOperResult = new QAsnSingleReturn();
            qAsnIsisSite.poOperResult.isSuccess = Boolean.TRUE;
            qAsnIsisSite.poOperResult.retCode = 0;

            rsp.isisSiteList.add(qAsnIsisSite);
        }
    }

    /**
     * A field is dropped from the match only when it is null in every site. For example, if all
     * sites lack instanceId but one has a level, the result is {"devID","isLevel"}; if all levels
     * are also null, it is {"devID"}.
     */
    private String[] getDbQueryParams(Collection<IsSite> isSites) {
        String[] dbQueryParams = new String[] {"devID", "isLevel", "instanceId"};
        boolean isQueryWithOutInstanceId = isSites.stream().filter(isisTE -> isisTE.getInstanceId() == null)
                .collect(Collectors.toList()).size() == isSites.size();
        boolean isQueryWithOutIntLevel = isSites.stream().filter(isisTE -> isisTE.getIsLevel() == null)
                .collect(Collectors.toList()).size() == isSites.size();
        if (isQueryWithOutInstanceId) {
            dbQueryParams = new String[] {"devID", "isLevel"};
        }

        if (isQueryWithOutIntLevel) {
            dbQueryParams = new String[] {"devID", "instanceId"};
        }
        // This check is needed because each earlier branch replaces the array outright. Without
        // it, the case where both fields are null everywhere would end as {"devID","instanceId"}.
        if (isQueryWithOutInstanceId && isQueryWithOutIntLevel) {
            dbQueryParams = new String[] {"devID"};
        }
        return dbQueryParams;
    }

}
