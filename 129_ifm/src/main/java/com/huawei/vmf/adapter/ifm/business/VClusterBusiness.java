/*
 * Turns a SAP configuration request for a cluster interface into stored vbridge, vbridge member
 * and remote AP records, and deploys them. processVclusterIf is the entry point: it checks the
 * interface type and the operation mask, then queries existing records through the default DAO to
 * choose create, modify or delete. It passes each object to a deploy helper. Each deploy helper
 * builds its own NestingContext for one device, runs a fresh DefaultMOService, and turns the first
 * collected error into a VMFException. The query helpers log DAO failures instead of throwing, so
 * the caller sees an empty or null result rather than an exception.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAPInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vcluster.model.RemoteApIf;
import com.huawei.vmf.adapter.fservice.vcluster.model.VBridgeMemberIf;
import com.huawei.vmf.adapter.fservice.vcluster.model.VbridgeIf;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds only static helpers and keeps no state besides the logger, so calls for different
 * interfaces share nothing.
 */
public final class VClusterBusiness {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);

    /**
     * Private so the class cannot be instantiated; every entry goes through the static methods.
     */
    private VClusterBusiness() {
    }

    /**
     * 处理vclusterif的下发：1为增加，3为修改，2为删除
     *
     * @param oInterface
     *            接口
     * @param oQAsnSAP
     *            ASNSAP
     * @param objectDev
     *            设备对象（未使用）
     * @throws VMFException
     *             VMFException
     */
    public static void processVclusterIf(Interface oInterface, QAsnSAP oQAsnSAP, Object objectDev) throws VMFException {
        // Starts as CREATE; it becomes MODIFY only when a matching bridge is already stored, and
        // DELETE only for mask 2.
        EOperationType operationType = EOperationType.CREATE;
        int iInterfaceType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(oInterface.getIfName());
        // Only interface types 65580 and 65574 are handled; any other type returns before any
        // query or deploy.
        if (65580 != iInterfaceType && 65574 != iInterfaceType) {
            return;
        }
        // Without an operation mask there is nothing to dispatch on, so the method returns before
        // reading the link protocol.
        if (null == oQAsnSAP.poOperMask) {
            return;
        }
        // 1为增加，3为修改 处理下发的是vclusterif的信息
        if ((1 == oQAsnSAP.poOperMask.intValue() || 3 == oQAsnSAP.poOperMask.intValue()) && (null != oQAsnSAP.poLinkProtocol)
                && (null != oQAsnSAP.poLinkProtocol.poAPList) && 6 == oQAsnSAP.poLinkProtocol.type) {

            // Create and modify act only on type 65580, so a 65574 interface with mask 1 or 3 does
            // nothing. A mask of 1 or 3 with a missing AP list or a protocol type other than 6
            // also does nothing, because the else branch below needs mask 2.
            if (65580 == iInterfaceType)    // bridge
            {
                VbridgeIf oVbridgeIf = new VbridgeIf();

                // modify判断 已存在则为modify方式，否则为create方式
                Collection<VbridgeIf> oBridgeIfs = queryVBridgeInfos(oInterface);
                // Any stored bridge with the same devID and name turns this into MODIFY. The new
                // member list is built from the request alone and is not compared with stored
                // members: a bridge stored with members A and B, sent an AP list naming B and C,
                // gives a modify whose records create B and C.
                if (!CollectionUtils.isEmpty(oBridgeIfs)) {
                    operationType = EOperationType.MODIFY;
                }

                Collection<VBridgeMemberIf> memberInterfaces = new ArrayList<VBridgeMemberIf>();
                // Each AP entry produces one bridge member and one remote AP. Entries with a null
                // poMasterInfName are logged and skipped, so they add neither.
                for (Object asnInfo : oQAsnSAP.poLinkProtocol.poAPList) {
                    QAsnAPInfo apIfInfo = (QAsnAPInfo) asnInfo;
                    if (null == apIfInfo.poMasterInfName) {
                        LOGGER.error("processVclusterIf apIfInfo.poMasterInfName is null. remoteAPName is. ");
                        continue;
                    }
                    VBridgeMemberIf oVbridgeMemberIf = new VBridgeMemberIf();
                    oVbridgeMemberIf.setDevID(oInterface.getDevID());
                    // The master interface name becomes the member name and, below, the remote
                    // AP's ifName. This shared value is what queryRemoteApInfos later matches on
                    // to find the remote APs of a bridge.
                    oVbridgeMemberIf.setMemberIfName(new String(apIfInfo.poMasterInfName, StandardCharsets.UTF_8));
                    oVbridgeMemberIf.setVbridgeIfName(oInterface.getIfName());
                    memberInterfaces.add(oVbridgeMemberIf);

                    // 构造remoteap
                    RemoteApIf oRemoteApIf = new RemoteApIf();
                    oRemoteApIf.setDevID(oInterface.getDevID());
                    // remoteAPName and remoteAPInfName must be non-null here, since only
                    // poMasterInfName is checked before decoding.
                    oRemoteApIf.setApIpAddr(new String(apIfInfo.remoteAPName, StandardCharsets.UTF_8));
                    oRemoteApIf.setApIfName(new String(apIfInfo.remoteAPInfName, StandardCharsets.UTF_8));
                    oRemoteApIf.setIfName(new String(apIfInfo.poMasterInfName, StandardCharsets.UTF_8));
                    // Each remote AP is deployed on its own, always as CREATE even when the bridge
                    // is being modified, and before the bridge itself. A deploy error propagates
                    // out of the loop, so later APs and the bridge are not sent.
                    deployRemoteApIf(oRemoteApIf, EOperationType.CREATE);
                }
                oVbridgeIf.setDevID(oInterface.getDevID());
                oVbridgeIf.setVbridgeIfName(oInterface.getIfName());
                oVbridgeIf.addVBridgeMemberIfs(memberInterfaces);
                // If every AP entry was skipped, the member list is empty and deployVbridgeIf
                // returns without deploying.
                deployVbridgeIf(oVbridgeIf, operationType);
            }
        } else if (2 == oQAsnSAP.poOperMask.intValue()) {
            // Delete removes the remote APs first and then the bridge members, the reverse of the
            // create order.
            operationType = EOperationType.DELETE;
            if (65580 == iInterfaceType)    // bridge
            {
                Collection<VbridgeIf> oBridgeIfs = queryVBridgeInfos(oInterface);
                if (CollectionUtils.isEmpty(oBridgeIfs)) {
                    return;
                }
                // Only the first matching bridge is used. queryVBridgeInfos has already attached
                // its stored members, and queryRemoteApInfos needs them to build its criteria.
                VbridgeIf oVbridgeIf = oBridgeIfs.iterator().next();
                Collection<RemoteApIf> oRemoteApIfs = queryRemoteApInfos(oVbridgeIf);
                for (RemoteApIf oRemoteApIf : oRemoteApIfs) {
                    deployRemoteApIf(oRemoteApIf, operationType);
                }
                deployVbridgeIf(oVbridgeIf, operationType);
            } else {
                // For type 65574, this interface's own name is matched against the remote AP
                // ifName, and each match is deleted.
                Collection<RemoteApIf> oRemoteApIfs = queryRemoteApInfos(oInterface);
                for (RemoteApIf oRemoteApIf : oRemoteApIfs) {
                    deployRemoteApIf(oRemoteApIf, operationType);
                }
            }
        }
    }

    // 查询VBridgeInfo 和 VBrifgeMember
    private static Collection<VbridgeIf> queryVBridgeInfos(Interface mo) {
        // The DAO takes a list of example objects as criteria; only devID and vbridgeIfName are
        // filled in, and those are the fields named below.
        List<VbridgeIf> bridgeIndexes = new ArrayList<VbridgeIf>();
        // 构造 VBridgeIf 查询条件
        VbridgeIf oVbridgeIf = new VbridgeIf();
        oVbridgeIf.setDevID(mo.getDevID());
        oVbridgeIf.setVbridgeIfName(mo.getIfName());
        bridgeIndexes.add(oVbridgeIf);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] { "devID", "vbridgeIfName" };
        try {
            Collection<VbridgeIf> oVbridgeIfs = dao.queryByFields(VbridgeIf.class, fieldNames, bridgeIndexes, false);
            // 查询到有对应内容时候，则要继续查询
            if (oVbridgeIfs.size() > 0) {
                // Only the first result gets its members attached. Because it is the same object
                // held in the returned collection, callers that take the first element see those
                // members.
                oVbridgeIf = oVbridgeIfs.iterator().next();
                Collection<VBridgeMemberIf> oVBridgeMemberIfs = queryVBridgeMemberInfos(oVbridgeIf);
                oVbridgeIf.addVBridgeMemberIfs(oVBridgeMemberIfs);
            }
            return oVbridgeIfs;
        } catch (VMFException e) {
            LOGGER.error("queryVBridgeInfos failed, queryByFields error.", e);
            // On failure an empty list is returned, so processVclusterIf treats the bridge as
            // absent: it chooses CREATE, or skips a delete.
            return Collections.emptyList();
        }
    }

    /**
     * Only CREATE and DELETE add a change record; any other operation deploys a context with just
     * the feature type registered.
     */
    private static void deployRemoteApIf(RemoteApIf oRemoteApIf, EOperationType operationType) throws VMFException {

        LOGGER.error("deployRemoteApIf enter, oRemoteApIf is " + oRemoteApIf.getIfName() + " operationType is" + operationType);
        IMOService deployService = new DefaultMOService();
        try {
            NestingContext context = new NestingContext(oRemoteApIf.getDevID(), true);
            if (operationType == EOperationType.CREATE) {
                context.addChangeRecord(RemoteApIf.class).addCreate(oRemoteApIf);
            } else if (operationType == EOperationType.DELETE) {
                context.addChangeRecord(RemoteApIf.class).addDelete(oRemoteApIf);
            }
            context.addFeatureMoType(FeatureName.VCLUSTER, RemoteApIf.class);
            deployService.addDeployJob(context);
            deployService.deploy();
        } catch (VMFException e) {
            LOGGER.error("deploy service error. ", e);
            // Rethrown with only the error code and message, so the original exception survives
            // only in the log.
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
        // deploy can finish without throwing yet still collect per-object errors. The first entry
        // in the map's iteration order is raised, and any others are dropped.
        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        if (!CollectionUtils.isEmpty(errorInfos) && !CollectionUtils.isEmpty(errorInfos.entrySet())) {
            Map.Entry<VmfMO, ErrorInfo> errorInfo = errorInfos.entrySet().iterator().next();
            throw new VMFException(errorInfo.getValue().getErrorCode(), errorInfo.getValue().getErrorMessage());
        }
    }

    /**
     * A bridge with no members is logged and skipped for every operation, including delete, so
     * nothing is deployed for it.
     */
    private static void deployVbridgeIf(VbridgeIf oVbridgeIf, EOperationType operationType) throws VMFException {

        LOGGER.error("deployVbridgeIf enter, oVbridgeIf is " + oVbridgeIf.getVbridgeIfName() + " operationType is" + operationType);
        if (CollectionUtils.isEmpty(oVbridgeIf.getVBridgeMemberIfs())) {
            LOGGER.error("deployVbridgeIf failed, error.oVbridgeIf.getVBridgeMemberIfs() is null");
            return;
        }
        IMOService deployService = new DefaultMOService();
        try {
            NestingContext context = new NestingContext(oVbridgeIf.getDevID(), true);
            if (operationType == EOperationType.CREATE) {
                context.addChangeRecord(VbridgeIf.class).addCreate(oVbridgeIf);
                for (VBridgeMemberIf oVBridgeMemberIf : oVbridgeIf.getVBridgeMemberIfs()) {
                    context.addChangeRecord(VBridgeMemberIf.class).addCreate(oVBridgeMemberIf);
                }
            } else if (operationType == EOperationType.DELETE) {
                for (VBridgeMemberIf oVBridgeMemberIf : oVbridgeIf.getVBridgeMemberIfs()) {
                    context.addChangeRecord(VBridgeMemberIf.class).addDelete(oVBridgeMemberIf);
                }
                context.addChangeRecord(VbridgeIf.class).addModify(oVbridgeIf, new PropertyChangeItem("vBridgeMemberIfs"));
            } else if (operationType == EOperationType.MODIFY) {
                for (VBridgeMemberIf oVBridgeMemberIf : oVbridgeIf.getVBridgeMemberIfs()) {
                    context.addChangeRecord(VBridgeMemberIf.class).addCreate(oVBridgeMemberIf);
                }
                context.addChangeRecord(VbridgeIf.class).addModify(oVbridgeIf, new PropertyChangeItem("vBridgeMemberIfs"));
            }
            context.addFeatureMoType(FeatureName.VCLUSTER, VbridgeIf.class);
            deployService.addDeployJob(context);
            deployService.deploy();
        } catch (VMFException e) {
            LOGGER.error("deploy service error. ", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        if (!CollectionUtils.isEmpty(errorInfos)) {
            Map.Entry<VmfMO, ErrorInfo> errorInfo = errorInfos.entrySet().iterator().next();
            throw new VMFException(errorInfo.getValue().getErrorCode(), errorInfo.getValue().getErrorMessage());
        }
    }

    // 查询VBrifgeMember
    private static Collection<VBridgeMemberIf> queryVBridgeMemberInfos(VbridgeIf mo) {
        List<VBridgeMemberIf> bridgeMemberIndexes = new ArrayList<VBridgeMemberIf>();

        VBridgeMemberIf oBridgeMemberIf = new VBridgeMemberIf();
        oBridgeMemberIf.setDevID(mo.getDevID());
        oBridgeMemberIf.setVbridgeIfName(mo.getVbridgeIfName());
        bridgeMemberIndexes.add(oBridgeMemberIf);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] { "devID", "vbridgeIfName" };
        try {
            return dao.queryByFields(VBridgeMemberIf.class, fieldNames, bridgeMemberIndexes, false);
        } catch (VMFException e) {
            LOGGER.error("queryVBridgeInfos failed, queryByFields error.", e);
            return null;
        }
    }

    /**
     * Builds one criterion per member, using the member name as the remote AP ifName. It returns
     * an empty list when the bridge carries no members, without querying.
     */
    private static Collection<RemoteApIf> queryRemoteApInfos(VbridgeIf oVbridgeIf) {
        if (CollectionUtils.isEmpty(oVbridgeIf.getVBridgeMemberIfs())) {
            LOGGER.error("queryRemoteApInfos failed, queryByFields error.oVbridgeIf.getVBridgeMemberIfs() is null");
            return Collections.emptyList();
        }
        List<RemoteApIf> remoteApIndexes = new ArrayList<RemoteApIf>(oVbridgeIf.getVBridgeMemberIfs().size());

        // 通过 VBridgeMemberIf 构造 RemoteApIf 查询条件
        for (VBridgeMemberIf oVBridgeMemberIf : oVbridgeIf.getVBridgeMemberIfs()) {
            RemoteApIf oRemoteApIf = new RemoteApIf();
            oRemoteApIf.setDevID(oVbridgeIf.getDevID());
            oRemoteApIf.setIfName(oVBridgeMemberIf.getMemberIfName());
            remoteApIndexes.add(oRemoteApIf);
        }

        return doQueryRemoteApIfs(remoteApIndexes);
    }

    /**
     * Matches remote APs whose ifName equals the interface's own name on the same device.
     */
    private static Collection<RemoteApIf> queryRemoteApInfos(Interface mo) {
        List<RemoteApIf> remoteApIndexes = new ArrayList<RemoteApIf>();

        RemoteApIf oRemoteApIf = new RemoteApIf();
        oRemoteApIf.setDevID(mo.getDevID());
        oRemoteApIf.setIfName(mo.getIfName());
        remoteApIndexes.add(oRemoteApIf);

        return doQueryRemoteApIfs(remoteApIndexes);
    }

    /**
     * All criteria go to one queryByFields call on devID and ifName. A failure returns an empty
     * list, so the delete loops in processVclusterIf simply do nothing.
     */
    private static Collection<RemoteApIf> doQueryRemoteApIfs(List<RemoteApIf> remoteApIndexes) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] { "devID", "ifName" };
        try {
            return dao.queryByFields(RemoteApIf.class, fieldNames, remoteApIndexes, false);
        } catch (VMFException e) {
            LOGGER.error("queryRemoteApInfos failed, queryByFields error.", e);
            return Collections.emptyList();
        }
    }
}
