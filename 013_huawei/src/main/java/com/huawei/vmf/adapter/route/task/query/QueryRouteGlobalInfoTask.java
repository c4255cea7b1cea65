/*
 * Builds the route global info for one device. It reads six filter kinds from the VMF database by
 * device ID: AS path, community, extended community, IP prefix, IPv6 prefix and RD. Each kind is
 * encoded into its own list field on the response, and the device and VR IDs are echoed from the
 * request. When the appName property equals "nemgr_webtrans", the database is skipped and all six
 * lists are set to empty instances. Otherwise the six queries run in a fixed order inside one try
 * block; the first VMFException stops the rest and supplies the result code. All the translators
 * share one lazily built GET context.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnAsPathFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCommunityFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtcommunityFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIpPrefixBaseInfoList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRdFilterInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateRouteGlobalInfoRsp;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQueryRouteGlobalInfoReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.AsPathFilter;
import com.huawei.vmf.adapter.fservice.route.model.CommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtcommunityFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnAsPathFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnCommunityFilterInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIpPrefixBaseInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIpv6PrefixBaseInfoListTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRdFilterInfoListTranslator;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryRouteGlobalInfoTask
        extends AbstractQTask<QAsnQueryRouteGlobalInfoReq, QAsnCreateRouteGlobalInfoRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnQueryRouteGlobalInfoReq.class);
    private IAsnTranslationContext context;

    @Override
    protected void executeTask(QAsnQueryRouteGlobalInfoReq request, QAsnCreateRouteGlobalInfoRsp rsp, Task task) {
        // Success is set first and is changed only by a VMFException caught below.
        rsp.oResult.result = 0;
        // The device and VR IDs are copied straight from the request, so they are present on every
        // path.
        rsp.oRouteGlobalInfo.iDevID = request.iDevID;
        rsp.oRouteGlobalInfo.poVrID = request.poVrID;

        // A one-element list, because each queryByNeID call takes a collection of device IDs.
        Collection<Integer> devIdList = new ArrayList<>(1);
        devIdList.add(request.iDevID);
        
        String appName = System.getProperty("appName");
        // The constant is on the left of equals, so an unset property makes the test false and the
        // task takes the database path.
        if ("nemgr_webtrans".equals(appName)) {
            // Every list is given an empty instance, so none of the six response fields is left
            // unset on this path.
            rsp.oRouteGlobalInfo.lstAsPathFilterInfo = new QAsnAsPathFilterInfoList();
            rsp.oRouteGlobalInfo.lstCommunityFilterInfo = new QAsnCommunityFilterInfoList();
            rsp.oRouteGlobalInfo.lstExtcommunityFilterInfo = new QAsnExtcommunityFilterInfoList();
            rsp.oRouteGlobalInfo.lstIpPrefixInfo = new QAsnIpPrefixBaseInfoList();
            rsp.oRouteGlobalInfo.lstIpv6PrefixInfo = new QAsnIpPrefixBaseInfoList();
            rsp.oRouteGlobalInfo.lstRdFilterInfo = new QAsnRdFilterInfoList();
            return;
        }
        // The order sets what a failure leaves behind. For example, an exception in
        // queryPrefixFilter leaves the AS path, community and extended community lists filled,
        // while the IPv6 prefix and RD lists stay as they were.
        try {
            queryAsPathFilter(devIdList, rsp);
            queryCommunityFilter(devIdList, rsp);
            queryExtendCommunityFilter(devIdList, rsp);
            queryPrefixFilter(devIdList, rsp);
            queryIpv6PrefixFilter(devIdList, rsp);
            queryRdFilter(devIdList, rsp);
        } catch (VMFException e) {
            // The message names the RD list, but this catch covers a failure in any of the six
            // queries.
            LOGGER.error("lstRdFilterInfo get failed :", e);
            rsp.oResult.result = e.getErrorCode();
        }
    }

    /**
     * Reads the device's AsPathFilter rows. When there are any, it assigns a fresh list and lets
     * the translator fill that list in place.
     */
    private void queryAsPathFilter(Collection<Integer> devIdList, QAsnCreateRouteGlobalInfoRsp rsp)
            throws VMFException {
        Collection<AsPathFilter> mos = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByNeID(AsPathFilter.class, devIdList, true);
        // commons CollectionUtils treats null as empty, so a null or empty result leaves the
        // response field unchanged.
        if (CollectionUtils.isNotEmpty(mos)) {
            rsp.oRouteGlobalInfo.lstAsPathFilterInfo = new QAsnAsPathFilterInfoList();
            new QAsnAsPathFilterInfoListTranslator().encode(mos, rsp.oRouteGlobalInfo.lstAsPathFilterInfo,
                    getContext());
        }
    }

    /**
     * Same pattern for CommunityFilter rows, filling lstCommunityFilterInfo.
     */
    private void queryCommunityFilter(Collection<Integer> devIdList, QAsnCreateRouteGlobalInfoRsp rsp)
            throws VMFException {
        Collection<CommunityFilter> mos = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByNeID(CommunityFilter.class, devIdList, true);
        if (CollectionUtils.isNotEmpty(mos)) {
            rsp.oRouteGlobalInfo.lstCommunityFilterInfo = new QAsnCommunityFilterInfoList();
            new QAsnCommunityFilterInfoListTranslator().encode(mos, rsp.oRouteGlobalInfo.lstCommunityFilterInfo,
                    getContext());
        }
    }

    /**
     * Same pattern for ExtendCommunityFilter rows, filling lstExtcommunityFilterInfo.
     */
    private void queryExtendCommunityFilter(Collection<Integer> devIdList, QAsnCreateRouteGlobalInfoRsp rsp)
            throws VMFException {
        Collection<ExtendCommunityFilter> mos = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByNeID(ExtendCommunityFilter.class, devIdList, true);
        if (CollectionUtils.isNotEmpty(mos)) {
            rsp.oRouteGlobalInfo.lstExtcommunityFilterInfo = new QAsnExtcommunityFilterInfoList();
            new QAsnExtcommunityFilterInfoListTranslator().encode(mos,
                    rsp.oRouteGlobalInfo.lstExtcommunityFilterInfo, getContext());
        }
    }

    /**
     * Same pattern for PrefixFilter rows, filling lstIpPrefixInfo.
     */
    private void queryPrefixFilter(Collection<Integer> devIdList, QAsnCreateRouteGlobalInfoRsp rsp)
            throws VMFException {
        Collection<PrefixFilter> mos = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByNeID(PrefixFilter.class, devIdList, true);
        if (CollectionUtils.isNotEmpty(mos)) {
            rsp.oRouteGlobalInfo.lstIpPrefixInfo = new QAsnIpPrefixBaseInfoList();
            new QAsnIpPrefixBaseInfoListTranslator().encode(mos, rsp.oRouteGlobalInfo.lstIpPrefixInfo,
                    getContext());
        }
    }

    /**
     * Ipv6PrefixFilter rows use the same list type as lstIpPrefixInfo but their own translator,
     * and they fill lstIpv6PrefixInfo.
     */
    private void queryIpv6PrefixFilter(Collection<Integer> devIdList, QAsnCreateRouteGlobalInfoRsp rsp)
            throws VMFException {
        Collection<Ipv6PrefixFilter> mos = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByNeID(Ipv6PrefixFilter.class, devIdList, true);
        if (CollectionUtils.isNotEmpty(mos)) {
            rsp.oRouteGlobalInfo.lstIpv6PrefixInfo = new QAsnIpPrefixBaseInfoList();
            new QAsnIpv6PrefixBaseInfoListTranslator().encode(mos, rsp.oRouteGlobalInfo.lstIpv6PrefixInfo,
                    getContext());
        }
    }

    /**
     * Same pattern for RdFilter rows. This is the last query, so an earlier failure means it never
     * runs.
     */
    private void queryRdFilter(Collection<Integer> devIdList, QAsnCreateRouteGlobalInfoRsp rsp)
            throws VMFException {
        Collection<RdFilter> mos = DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByNeID(RdFilter.class, devIdList, true);
        if (CollectionUtils.isNotEmpty(mos)) {
            rsp.oRouteGlobalInfo.lstRdFilterInfo = new QAsnRdFilterInfoList();
            new QAsnRdFilterInfoListTranslator().encode(mos, rsp.oRouteGlobalInfo.lstRdFilterInfo,
                    getContext());
        }
    }

    /**
     * Built on the first call; the same context then serves all six translators in this and any
     * later run on this instance.
     */
    private IAsnTranslationContext getContext() {
        if (null == context) {
            context = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return context;
    }
}
