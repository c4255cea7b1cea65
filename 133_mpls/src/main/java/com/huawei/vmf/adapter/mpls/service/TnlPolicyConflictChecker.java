/*
 * Adds tunnel-policy checks to the default conflict checks for delete and undeploy. Deployed
 * select-seq policies are logged and recorded in the result with code 0; on delete, policies whose
 * names start with either of the two prefixes are left out of this check. Deployed policies on
 * devices that support sub tunnel policies are then polled from the device, one query per device.
 * A policy gets a failure code when polling or its capability lookup fails, or when the device
 * reports a positive sub count for it.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SubTnlPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class TnlPolicyConflictChecker extends DefaultMOConflictChecker<TunnelPolicy> {
    /**
     * Name prefixes that exempt a deployed select-seq policy from the check on delete; undeploy
     * has no such exemption.
     */
    private static final String NCE_AUTO_TUNNELPOLICYNAME = "NCEIP-L3-";

    private static final String NCE_L3_AUTO_TUNNELPOLICYNAME = "NCE-VRF-";

    public TnlPolicyConflictChecker() {
        super(TunnelPolicy.class);
    }

    @Override
    public OperResult checkDelete(Collection<TunnelPolicy> tunnelPolicies, Context context) {
        // The base result is extended in place by both checks before it is returned.
        OperResult operResult = super.checkDelete(tunnelPolicies, context);
        checkDeleteSelectSeq(operResult, tunnelPolicies);
        checkDeployedTnlPolicySub(operResult, tunnelPolicies);
        return operResult;
    }

    @Override
    public OperResult checkUndeploy(Collection<TunnelPolicy> tunnelPolicies, Context context) {
        // Undeploy uses the select-seq check without the name-prefix exemption that delete uses.
        OperResult operResult = super.checkUndeploy(tunnelPolicies, context);
        checkDeployedSelectSeq(operResult, tunnelPolicies);
        checkDeployedTnlPolicySub(operResult, tunnelPolicies);
        return operResult;
    }

    private void checkDeployedSelectSeq(OperResult operResult, Collection<TunnelPolicy> tunnelPolicies) {
        if (CollectionUtils.isEmpty(tunnelPolicies)) {
            return;
        }
        for (TunnelPolicy tunnelPolicy : tunnelPolicies) {
            // Matches every deployed policy of type TNL_SELECT_SEQ regardless of its name.
            if (tunnelPolicy.isDeployed()
                    && Objects.equals(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_SELECT_SEQ,
                            tunnelPolicy.getTnlPolicyType())) {
                        getLogger().error("tunnelPolicy {} {} {} {} is deployed and is select-seq,can't delete",
                                tunnelPolicy.getTnlPolicyName(), tunnelPolicy.getDevID(), tunnelPolicy.getVrID(),
                                tunnelPolicy.getTnlPolicyType());
                        // Records the policy with code 0 after logging it.
                        operResult.addMoOperResult(tunnelPolicy, 0);
                    }
        }
    }

    private void checkDeleteSelectSeq(OperResult operResult, Collection<TunnelPolicy> tunnelPolicies) {
        if (CollectionUtils.isEmpty(tunnelPolicies)) {
            return;
        }
        for (TunnelPolicy tunnelPolicy : tunnelPolicies) {
            // Same as the undeploy check, except that names starting with either prefix are
            // skipped.
            if (tunnelPolicy.isDeployed()
                    && Objects.equals(TunnelPolicy.TNL_POLICY_TYPE_ENUM.TNL_SELECT_SEQ,
                            tunnelPolicy.getTnlPolicyType())
                    && !tunnelPolicy.getTnlPolicyName().startsWith(NCE_AUTO_TUNNELPOLICYNAME)
                    && !tunnelPolicy.getTnlPolicyName().startsWith(NCE_L3_AUTO_TUNNELPOLICYNAME)) {
                        getLogger().error("tunnelPolicy {} {} {} {} is deployed and is select-seq,can't delete",
                                tunnelPolicy.getTnlPolicyName(), tunnelPolicy.getDevID(), tunnelPolicy.getVrID(),
                                tunnelPolicy.getTnlPolicyType());
                        operResult.addMoOperResult(tunnelPolicy, 0);
                    }
        }
    }

    private void checkDeployedTnlPolicySub(OperResult operResult, Collection<TunnelPolicy> tunnelPolicies) {
        if (CollectionUtils.isEmpty(tunnelPolicies)) {
            return;
        }
        // A fresh service per call collects the query jobs for this batch only.
        IMOService pollService = new DefaultMOService();
        Map<SubTnlPolicy, TunnelPolicy> subTunnelPolicies = new HashMap<>();
        for (TunnelPolicy tunnelPolicy : tunnelPolicies) {
            if (!tunnelPolicy.isDeployed()) {
                continue;
            }
            // The sub-policy probe copies the device, VR and name of the policy so that the device
            // answer can be matched back to it.
            SubTnlPolicy subTnlPolicy = new SubTnlPolicy();
            subTnlPolicy.setDevID(tunnelPolicy.getDevID());
            subTnlPolicy.setVrID(tunnelPolicy.getVrID());
            subTnlPolicy.setTnlPolicyName(tunnelPolicy.getTnlPolicyName());
            try {
                if (!isSupportSubTnlPolicy(subTnlPolicy)) {
                    continue;
                }
            } catch (VMFException e) {
                getLogger().error("isSupportSubTnlPolicy failed {}", subTnlPolicy);
                operResult.addMoOperResult(tunnelPolicy, e.getErrorCode());
                continue;
            }
            // Keys on the probe object; the answer is later read from this same object and mapped
            // back to its policy.
            subTunnelPolicies.put(subTnlPolicy, tunnelPolicy);
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(tunnelPolicy.getDevID());
            // One query context per device: the first policy on a device creates and registers it,
            // and later policies on that device add their attributes to it.
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(tunnelPolicy.getDevID());
                pollService.addQueryJob(queryContext);
            }
            queryContext.addQueryAttributes(FeatureName.TNLM, subTnlPolicy,
                    Arrays.asList("tnlPolicyExist", "tpSubCount"));
        }

        // When no deployed policy is on a supporting device, nothing is polled.
        if (CollectionUtils.isEmpty(subTunnelPolicies)) {
            return;
        }
        try {
            pollService.poll();
        } catch (VMFException e) {
            // Polling failed: mark every queried policy as failed
            operResult.addMoOperResults(subTunnelPolicies.values(), e.getErrorCode());
            getLogger().error("poll failed", e);
            return;
        }

        for (Map.Entry<SubTnlPolicy, TunnelPolicy> subTnlPolicyEn : subTunnelPolicies.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(subTnlPolicyEn.getKey().getDevID());
            ErrorInfo errInfo = pollService.getErrorInfo(subTnlPolicyEn.getKey());
            // A non-zero per-object error takes precedence; otherwise a policy is flagged only if
            // the device returned its probe and the probe's sub count is non-null and above zero.
            if (errInfo != null && 0 != errInfo.getErrorCode()) {
                getLogger().error("get SubTnlPolicy {} failed {}", subTnlPolicyEn.getKey(), errInfo);
                operResult.addMoOperResult(subTunnelPolicies.get(subTnlPolicyEn.getKey()), errInfo.getErrorCode());
                continue;
            } else if (queryContext.getQueryResult(SubTnlPolicy.class).contains(subTnlPolicyEn.getKey())
                    && subTnlPolicyEn.getKey().getTpSubCount() != null
                    && subTnlPolicyEn.getKey().getTpSubCount().intValue() > 0) {
                        getLogger().error("tunnelPolicy {} is used by VPN", subTnlPolicyEn.getKey());
                        // Records code 603980058 on the policy whose sub-policy reported users,
                        // the case the log line describes as used by VPN.
                        operResult.addMoOperResult(subTnlPolicyEn.getValue(), 603980058);
                    }
        }
    }

    private boolean isSupportSubTnlPolicy(SubTnlPolicy subTnlPolicy) throws VMFException {

        // Logs the probe when the device lacks the capability, then reports false.
        if (!isSupportSubTnlPolicyImp(subTnlPolicy)) {
            getLogger().error("{} not support SubTnlPolicy", subTnlPolicy);
            return false;
        }

        return true;
    }

    private boolean isSupportSubTnlPolicyImp(SubTnlPolicy subTnlPolicy) throws VMFException {
        CapabilityInfo capInfo;
        try {
            // Converts the common-layer exception to the adapter exception type so that callers
            // handle a single type.
            capInfo = MplsUtil.getMoCapInfo(subTnlPolicy);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            // Convert the common exception into the adapter exception
            throw new VMFException(e.getErrorCode(), e.getMessage());
        }
        // A device with no capability information, or with no attribute capabilities for
        // SubTnlPolicy, counts as unsupported.
        if (capInfo == null) {
            return false;
        }
        return !CollectionUtils.isEmpty(capInfo.getMoAttrCapabilityInfos(SubTnlPolicy.class));
    }
}
