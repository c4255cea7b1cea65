/*
 * Manages the member ports of a trunk interface on a device through static query, create and
 * delete operations that record their outcome in a TrunkMembersRsp. Existence checks read the
 * TrunkMemberIf table through the default DAO. Changes are deployed one member at a time: each
 * builds a NestingContext that modifies the parent TrunkIf's member list and creates or deletes
 * the member, runs it through DefaultMOService, and folds the per-object errors into the response.
 * Callers read rsp.getErrorCode after each step, and a zero code triggers a change notification.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.model.rest.TrunkMemberIfInfo;
import com.huawei.vmf.adapter.ifm.model.rest.TrunkMembersReq;
import com.huawei.vmf.adapter.ifm.model.rest.TrunkMembersRsp;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TrunkMemberIfService {
    private static final Logger LOGGER = LoggerFactory.getLogger(TrunkMemberIfService.class);

    private static final String CREATE = "create";

    private static final String DELETE = "delete";

    private TrunkMemberIfService() {
    }

    /**
     * query member
     */
    public static void queryTrunkMembers(TrunkMembersReq req, TrunkMembersRsp rsp) {
        // The device id and trunk name are both required, because they are the whole query
        // criteria.
        if (req == null || req.getDevID() == null || req.getIfName() == null) {
            LOGGER.error("[queryTrunkMembers] TrunkMemberIfReq is null.");
            rsp.setErrorCode(1107499878);
            rsp.setErrorInfo("TrunkMemberIfReq is null.");
            return;
        }
        TrunkMemberIf trunkMemberIfCriteria = new TrunkMemberIf();
        trunkMemberIfCriteria.setDevID(req.getDevID());
        trunkMemberIfCriteria.setIfName(req.getIfName());

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // query member table
            Collection<TrunkMemberIf> trunkMemberIfs = dao.queryByFields(TrunkMemberIf.class,
                    new String[] { "devID", "ifName" }, Collections.singletonList(trunkMemberIfCriteria), false);
            // When no member matches, the member list is not set and the error code is left
            // untouched.
            if (CollectionUtils.isNotEmpty(trunkMemberIfs)) {
                rsp.setTrunkMemberIfs(
                        trunkMemberIfs.stream()
                        .map(member -> new TrunkMemberIfInfo().setDevID(member.getDevID())
                                .setIfName(member.getIfName())
                                .setMemberIfName(member.getMemberIfName())
                                .setPortPriority(member.getPortPriority()))
                        .collect(Collectors.toList()));
            }
        } catch (VMFException e) {
            // A DAO failure copies the exception's code and message into the response.
            LOGGER.info("[queryTrunkMembers] failed.", e);
            rsp.setErrorCode(e.getErrorCode());
            rsp.setErrorInfo(e.getErrorMessage());
        }

    }

    /**
     * add member
     */
    public static void createTrunkMember(TrunkMembersReq req, TrunkMembersRsp rsp) {
        if (req == null || req.getTrunkMemberIfs().isEmpty()) {
            LOGGER.error("[createTrunkMember] TrunkMemberIfReq is null.");
            rsp.setErrorCode(1107499878);
            rsp.setErrorInfo("TrunkMemberIfReq is null.");
            return;
        }
        List<TrunkMemberIf> trunkMemberIfs = decodeTrunkMemberIfs(req);
        // Every member is checked before anything is deployed, so a single existing member rejects
        // the whole request with nothing changed.
        for (TrunkMemberIf trunkMemberIf : trunkMemberIfs) {
            if (trunkMemberIsExist(trunkMemberIf)) {
                LOGGER.error("The trunkIf:{} and trunk member:{} exist.", trunkMemberIf.getIfName(),
                        trunkMemberIf.getMemberIfName());
                rsp.setErrorCode(1107499878);
                rsp.setErrorInfo("The trunkIf and trunk member exist, please check it.");
                return;
            }
        }
        // Deploys stop at the first member whose deploy sets a non-zero code. Members deployed
        // before it stay deployed.
        for (TrunkMemberIf trunkMemberIf : trunkMemberIfs) {
            TrunkIf trunkIf = decodeTrunkIf(trunkMemberIf);
            deployConfig(CREATE, trunkMemberIf, trunkIf, rsp);
            if (rsp.getErrorCode() != 0) {
                return;
            }
        }
    }

    /**
     * delete member
     */
    public static void deleteTrunkMember(TrunkMembersReq req, TrunkMembersRsp rsp) {
        if (req == null || req.getIfName() == null || req.getTrunkMemberIfs().isEmpty()) {
            LOGGER.error("[deleteTrunkMember] TrunkMemberIfReq is null.");
            rsp.setErrorCode(1107499878);
            rsp.setErrorInfo("TrunkMemberIfReq is null.");
            return;
        }
        List<TrunkMemberIf> trunkMemberIfs = decodeTrunkMemberIfs(req);
        for (TrunkMemberIf trunkMemberIf : trunkMemberIfs) {
            // Every member must already exist before any delete is deployed.
            if (!trunkMemberIsExist(trunkMemberIf)) {
                LOGGER.error("The trunk member :{} does not exist, please check it.",
                        trunkMemberIf.getMemberIfName());
                return;
            }
        }
        for (TrunkMemberIf trunkMemberIf : trunkMemberIfs) {
            TrunkIf trunkIf = decodeTrunkIf(trunkMemberIf);
            deployConfig(DELETE, trunkMemberIf, trunkIf, rsp);
            if (rsp.getErrorCode() != 0) {
                return;
            }
        }
    }

    /**
     * A DAO failure is logged and treated as "not found": a create then goes ahead, while a delete
     * stops.
     */
    private static boolean trunkMemberIsExist(TrunkMemberIf trunkMemberIf) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // query member table
            Collection<TrunkMemberIf> dbResult = dao.queryByFields(TrunkMemberIf.class,
                    new String[] { "devID", "ifName", "memberIfName" }, Collections
                    .singletonList(trunkMemberIf), false);
            if (CollectionUtils.isNotEmpty(dbResult)) {
                return Boolean.TRUE;
            }
        } catch (VMFException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return Boolean.FALSE;
    }

    /**
     * The device id and trunk name come from the request level; each entry supplies only the
     * member name and port priority.
     */
    private static List<TrunkMemberIf> decodeTrunkMemberIfs(TrunkMembersReq req) {
        return req.getTrunkMemberIfs().stream().map(member -> {
            TrunkMemberIf memberIf = new TrunkMemberIf();
            memberIf.setDevID(req.getDevID());
            memberIf.setIfName(req.getIfName());
            memberIf.setMemberIfName(member.getMemberIfName());
            memberIf.setPortPriority(member.getPortPriority());
            return memberIf;
        }).collect(Collectors.toList());
    }

    /**
     * Wraps one member in a TrunkIf so the deploy modifies the trunk's member list with just this
     * member.
     */
    private static TrunkIf decodeTrunkIf(TrunkMemberIf trunkMemberIf) {
        TrunkIf trunkIf = new TrunkIf();
        trunkIf.setDevID(trunkMemberIf.getDevID());
        trunkIf.setIfName(trunkMemberIf.getIfName());
        trunkIf.setTrunkMemberIfs(Collections.singletonList(trunkMemberIf));
        return trunkIf;
    }

    /**
     * Builds one change set for a single member: a MODIFY on the TrunkIf's trunkMemberIfs field
     * plus a create or delete of the member row. An operate value other than create or delete
     * records only the TrunkIf modify.
     */
    private static void deployConfig(String operate, TrunkMemberIf trunkMemberIf, TrunkIf trunkIf,
            TrunkMembersRsp rsp) {
        NestingContext context = new NestingContext(trunkMemberIf.getDevID(), true);
        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        context.addFeatureMoType(FeatureName.IFMTRUNK, TrunkIf.class);
        context.addChangeRecord(TrunkIf.class).addModify(trunkIf, Collections.singletonList("trunkMemberIfs"));
        if (CREATE.equalsIgnoreCase(operate)) {
            context.addChangeRecord(TrunkMemberIf.class).addCreate(trunkMemberIf);
        } else if (DELETE.equalsIgnoreCase(operate)) {
            context.addChangeRecord(TrunkMemberIf.class).addDelete(trunkMemberIf);
        } else {
            LOGGER.error("deploy trunk member operator error！");
        }
        IMOService deployService = new DefaultMOService();
        deployService.addDeployJob(context);
        try {
            // A thrown deploy error sets the response and returns before the error map is read or
            // any notification is sent.
            deployService.deploy();
        } catch (VMFException e) {
            LOGGER.error("deploy trunk member error.", e);
            rsp.setErrorCode(e.getErrorCode());
            rsp.setErrorInfo(e.getErrorMessage());
            return;
        }

        // Process the return value
        Map<VmfMO, ErrorInfo> rtnMap = deployService.getAllErrorInfos();
        encodeTrunkMembersError(rtnMap, trunkMemberIf, trunkIf, rsp);
        if (rsp.getErrorCode() == 0) {
            // Subscribers are notified only when neither the trunk nor the member reported an
            // error.
            MOChangePublisher.getInstance().notifyChanges(context);
        }
    }

    private static void encodeTrunkMembersError(Map<VmfMO, ErrorInfo> rtnMap,
            TrunkMemberIf trunkMemberIf, TrunkIf trunkIf,
            TrunkMembersRsp rsp) {
        // The response code is reset to 0 first, so an earlier member's success does not hide this
        // member's result. If both the trunk and the member fail, the member's code wins because
        // it is set last, while the message holds both entries.
        rsp.setErrorCode(0);
        StringBuilder errResult = new StringBuilder();
        // trunkIf error
        ErrorInfo trunkIfErr = rtnMap.get(trunkIf);
        if (trunkIfErr != null && trunkIfErr.getErrorCode() != 0) {
            rsp.setErrorCode(trunkIfErr.getErrorCode());
            setErrorMessage(trunkIfErr, errResult, trunkMemberIf);
        }
        // trunkMemberIF error
        ErrorInfo trunkMemberErr = rtnMap.get(trunkMemberIf);
        if (trunkMemberErr != null && trunkMemberErr.getErrorCode() != 0) {
            rsp.setErrorCode(trunkMemberErr.getErrorCode());
            setErrorMessage(trunkMemberErr, errResult, trunkMemberIf);
        }
        rsp.setErrorInfo(errResult.toString());
    }

    private static void setErrorMessage(ErrorInfo errorInfo, StringBuilder errResult, TrunkMemberIf trunkMemberIf) {
        // Each entry reads "devID_ifName_memberIfName_error message:text;". The error code takes
        // the place of the text when the message is empty.
        if (StringUtils.isNotEmpty(errorInfo.getErrorMessage())) {
            errResult.append(trunkMemberIf.getDevID()).append('_')
                    .append(trunkMemberIf.getIfName()).append('_')
                    .append(trunkMemberIf.getMemberIfName()).append("_error message:")
                    .append(errorInfo.getErrorMessage()).append(';');
        } else {
            errResult.append(trunkMemberIf.getDevID()).append('_')
                    .append(trunkMemberIf.getIfName()).append('_')
                    .append(trunkMemberIf.getMemberIfName()).append("_error code:")
                    .append(errorInfo.getErrorCode()).append(';');
        }
    }
}
