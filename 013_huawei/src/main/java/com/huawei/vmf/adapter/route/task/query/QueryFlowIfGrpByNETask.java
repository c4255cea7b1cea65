/*
 * Reads flow interface groups live from a device by polling it, and returns them in the basic
 * extended community filter response type. executeTask passes the request's device list to
 * getFlowIfGrpFromDev. That method builds a QuerySchemaTranslatorContext for one device, registers
 * template FlowIfGrp and FlowIf objects under the FLOWSPEC feature, polls, and reads back the
 * FlowIfGrp results. QAsnFlowIfGrpTranslator encodes those with a cached GET context into
 * QAsnExtCommunityFilterBasicInfo records, which are appended to the response. The result code is
 * 0 unless a VMFException is raised.
 */
package com.huawei.vmf.adapter.route.task.query;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicByNEReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnQryExtCommunityFilterBasicByNERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.FlowIf;
import com.huawei.vmf.adapter.fservice.route.model.FlowIfGrp;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnFlowIfGrpTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

/**
 * @title 根据网元从设备查询FlowIfGrp
 */
public class QueryFlowIfGrpByNETask extends
        AbstractQTask<QAsnQryExtCommunityFilterBasicByNEReq, QAsnQryExtCommunityFilterBasicByNERsp> {

    private IAsnTranslationContext asnTranslationContext;

    @Override
    protected void executeTask(final QAsnQryExtCommunityFilterBasicByNEReq req,
            final QAsnQryExtCommunityFilterBasicByNERsp rsp, Task task) {

        rsp.result.result = 0;

        try {
            // An empty or null device list yields an empty collection, so the response ends with
            // result 0 and no entries.
            final Collection<FlowIfGrp> flowIfGrps = getFlowIfGrpFromDev(req.neIDList);

            final Collection<QAsnExtCommunityFilterBasicInfo> extCommunityFilterBasicInfoList =
                    new QAsnFlowIfGrpTranslator().encode(flowIfGrps, getContext());

            rsp.extCmtyFilerBasicInfoList.addAll(extCommunityFilterBasicInfoList);
        } catch (final VMFException e) {
            rsp.result.result = e.getErrorCode();
        }
    }

    /**
     * @title 从设备获取FlowIfGrp
     * @description 只查询列表中第一个网元
     * @param neIDList 网元id列表
     * @throws VMFException 标准异常
     */
    private Collection<FlowIfGrp> getFlowIfGrpFromDev(final QAsnNEIDList neIDList) throws VMFException {
        final Collection<FlowIfGrp> flowIfGrps = new ArrayList<FlowIfGrp>();
        // This CollectionUtils is the commons-collections4 one, which treats null and empty alike.
        if (CollectionUtils.isEmpty(neIDList)) {
            return flowIfGrps;
        }

        final IMOService pollService = new DefaultMOService();
        // The first element must be an Integer, because it is cast. It is then the key both for
        // building the query context and for the lookup after polling.
        final Integer devID = (Integer) neIDList.iterator().next();

        final QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(
                        devID);

        // These are template objects. The FlowIf is attached to the group as a one-element
        // fixed-size list, so the query describes a group together with its child interfaces.
        final FlowIfGrp flowIfGrp = new FlowIfGrp();
        final FlowIf flowIf = new FlowIf();
        flowIfGrp.setFlowIfs(Arrays.asList(flowIf));

        // Only flowIfGrpIndex and description are requested for the group itself.
        queryContext.addQueryAttributes(FeatureName.FLOWSPEC, flowIfGrp, Arrays.asList("flowIfGrpIndex",
                "description"));
        // The FlowIf template is registered with a null attribute list rather than named
        // attributes.
        queryContext.addQueryAttributes(FeatureName.FLOWSPEC, flowIf, null);

        // The job is registered before poll runs it. Results are read only afterwards, from the
        // context the service keeps under devID.
        pollService.addQueryJob(queryContext);
        pollService.poll();
        return pollService.getQueryContext(devID).getQueryResult(FlowIfGrp.class);
    }

    /**
     * The GET translation context is created on the first call and the same one is reused after
     * that.
     */
    private IAsnTranslationContext getContext() {
        if (null == asnTranslationContext) {
            asnTranslationContext = TranslatorUtil.getAsnTranslationContext(EOperationType.GET);
        }
        return asnTranslationContext;
    }

}
