/*
 * Decodes an ASN deploy-L3VPN request into L3vpnInstance objects and their related objects, sends
 * the configuration, then builds the ASN response. `decode` loads the instances into the shared
 * `l3vpns` field, and `encode` and `patchL3vpnRunningStatus` read that field later, so `decode`
 * must run before `encode`. In `decode`, DHCP references are dropped from interfaces, UPE peers
 * are processed and OSPF domain IDs are reordered. Created UniAf records are turned into modifies
 * of selected attributes, and their creates are cancelled. During `sendConfig`, IP addresses on
 * created interfaces are detached and handed to a linkage handler, which puts them back on
 * interfaces the transaction changed. `encode` polls each VRF's IPv4 unicast status from the
 * device and merges it into the database before reporting per-instance results.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployL3vpnRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.task.ITaskSpecialAction;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDBLinkageHandler;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.UniAf;
import com.huawei.vmf.adapter.fservice.route.model.ospf.DomainID;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.service.L3vpnUpePeerUtility;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DeployL3vpnTask
    extends AbstractOperL3vpnTask<QAsnDeployL3vpnReq, QAsnDeployL3vpnRsp> {

    private static final OssLog LOGGER = OssLogFactory.getLogger(DeployL3vpnTask.class);

    /**
     * Converts between FDN keys and index objects for L3VPN instances; used both to read request
     * keys and to match polled instances against deployed ones.
     */
    private final L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();

    /**
     * Filled by decode and read by encode, patchL3vpnRunningStatus, processUpeDeploy and
     * getRelatedVpnInstAF; it is null until decode has run.
     */
    private Collection<L3vpnInstance> l3vpns;

    /**
     * Null when no extension is registered; encode checks for null before calling it.
     */
    private final ITaskSpecialAction specialAction =
        ExtendPointServiceMgr.getInstance().getExtendPoitService(ITaskSpecialAction.class);

    public DeployL3vpnTask() {
        // The composite service does not auto-fill default values and reports a conflict with full
        // synchronization.
        super(EOperationType.DEPLOY, new DefaultCompositeService<L3vpnInstance>(L3vpnInstance.class) {

            @Override
            protected boolean autoSetDeafultValue() {
                return false;
            }

            @Override
            protected String getOperDescription() {
                return "DeployL3vpnTask";
            }

            @Override
            protected boolean isConflictWithFullSync() {
                return true;
            }

            @Override
            protected List<L3vpnInstance> sendConfig(
                List<NestingContext> nestingContexts, List<L3vpnInstance> mos, EOperationType operType,
                Context context) {
                // With no interface creates there is nothing to detach, so the base send runs
                // unchanged.
                IMOChangeRecord<Interface> ifChangeRecord = context.getChangeRecord(Interface.class);
                if (null == ifChangeRecord || !ifChangeRecord.hasCreate()) {
                    return super.sendConfig(nestingContexts, mos, operType, context);
                }
                // Each created interface with IPv4 addresses has a copy of its list saved, then
                // gets an empty list, so the base send runs without those addresses on it.
                Map<Interface, Collection<Ipv4Address>> ifMo2Address =
                    new HashMap<Interface, Collection<Ipv4Address>>();
                for (Interface ifMo : ifChangeRecord.getCreates()) {
                    if (CollectionUtils.isEmpty(ifMo.getIpv4Addresss())) {
                        continue;
                    }
                    ifMo2Address.put(ifMo, new ArrayList<Ipv4Address>(ifMo.getIpv4Addresss()));
                    ifMo.setIpv4Addresss(new ArrayList<Ipv4Address>());
                }

                // The same detach step for IPv6 addresses, kept in a separate map so each family
                // is restored independently.
                Map<Interface, Collection<Ipv6Address>> ifMo2Ipv6Address =
                        new HashMap<Interface, Collection<Ipv6Address>>();
                for (Interface ifMo : ifChangeRecord.getCreates()) {
                    if (CollectionUtils.isEmpty(ifMo.getIpv6Addresss())) {
                        continue;
                    }
                    ifMo2Ipv6Address.put(ifMo, new ArrayList<Ipv6Address>(ifMo.getIpv6Addresss()));
                    ifMo.setIpv6Addresss(new ArrayList<Ipv6Address>());
                }

                // The restore handler is registered only when at least one address was detached.
                if (!ifMo2Address.isEmpty() || !ifMo2Ipv6Address.isEmpty()) {
                    context.addDBLinkageHandler(new RestoreIPV4ForInterfaceDBLinkageHandler(ifMo2Address,
                            ifMo2Ipv6Address));
                }
                return super.sendConfig(nestingContexts, mos, operType, context);
            }
        });
    }

    @Override
    protected void decode(QAsnDeployL3vpnReq req, Task task, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {

        // Each request element is cast to a routing instance and its key is collected; the ASN is
        // stored in the translation context under a key built from device ID and VRF name.
        Collection<QAsnUniResID> keys = new LinkedList<QAsnUniResID>();
        for (Object asn : req.l3vpnList) {
            QAsnRoutingInstance instance = (QAsnRoutingInstance) asn;
            keys.add(instance.l3vpnKey);
            L3vpnInstance inst = fdnParser.getIndexMo(instance.l3vpnKey);
            String strKey = CommonUtil.composeTmpKey(inst.getDevID(), inst.getVrfName());
            asnTranslatorContext.addProperty(strKey, instance);
        }
        // Loads every object tied to the collected VRF keys.
        l3vpns = Utility.INSTANCE.getAllMosByVrfFdnsOnDeploy(keys, asnTranslatorContext);

        // Instances without referenced interfaces skip both the IPv6 decode and the DHCP removal.
        for (L3vpnInstance l3vpn : l3vpns) {
            Collection<Interface> ifs = l3vpn.getKeyRefMos(Interface.class);
            if (CollectionUtils.isEmpty(ifs)) {
                continue;
            }
            //ipv6需要从提交的asn中进行反向解析，封装到接口的ipv6addresslist
            decodeIpV6(req, ifs, asnTranslatorContext);
            //移除接口上的DHCP配置引用
            for (Interface ifm : ifs) {
                ifm.removeKeyRefMos(DhcpRelayIfCfg.class);
                ifm.removeKeyRefMos(DhcpOpt82Intf.class);
            }
        }
        //处理UPE对等体部署
        processUpeDeploy(asnTranslatorContext);
        //处理ospf.domainIDs行为
        processOspfDomainIDs(asnTranslatorContext);
        /* 过滤ASN协议层未提交的默认值 */
        IMOChangeRecord<UniAf> uniAfRcd =
            asnTranslatorContext.getTransactionContext().addChangeRecord(UniAf.class);
        // Creates are copied to lstAf and cancelled in a second loop, so the created set is not
        // altered while it is being iterated.
        List<UniAf> lstAf = new ArrayList<UniAf>(uniAfRcd.getCreates().size());
        for (UniAf af : uniAfRcd.getCreates()) {
            lstAf.add(af);
            // frrEnable is marked as modified only under the conditions checked in
            // isModifyFrrEnable.
            if (isModifyFrrEnable(af, l3vpns)) {
                uniAfRcd.addModify(af, Collections.singletonList("frrEnable"));
            }
            // A non-null routeLimitNum marks three attributes at once: alertPercent, routeLimitNum
            // and simplyAlert.
            if (af.getRouteLimitNum() != null) {
                uniAfRcd.addModify(af, Arrays.asList("alertPercent", "routeLimitNum", "simplyAlert"));
            }
            addRouteLimitModify(af, uniAfRcd);
        }
        // Every collected UniAf create is cancelled after its modifies have been recorded.
        for (UniAf af : lstAf) {
            uniAfRcd.cancelCreate(af);
        }
        // Created interfaces are passed to Utility.clearUnManageIf, which works on the
        // transaction's interface change record.
        IMOChangeRecord<Interface> chr =
        		asnTranslatorContext.getTransactionContext().getChangeRecord(Interface.class);
        Utility.clearUnManageIf(chr.getCreates(), asnTranslatorContext);

    }

    /**
     * Does nothing when rtLimitNum is null. Otherwise it marks rtLimitNum, plus rtSimplyAlert when
     * that flag is exactly TRUE, or rtAlertPercent when the flag is FALSE or null. Example:
     * rtLimitNum=100 with rtSimplyAlert=null gives modifies for rtLimitNum and rtAlertPercent.
     */
    private void addRouteLimitModify(UniAf af, IMOChangeRecord<UniAf> uniAfRcd) {
        if (af.getRtLimitNum() == null) {
            return;
        }
        uniAfRcd.addModify(af, Collections.singletonList("rtLimitNum"));
        if (Boolean.TRUE.equals(af.getRtSimplyAlert())) {
            uniAfRcd.addModify(af, Collections.singletonList("rtSimplyAlert"));
        } else {
            uniAfRcd.addModify(af, Collections.singletonList("rtAlertPercent"));
        }

    }

    /**
     * VRFs are matched by name. The result is true when the VRF's vpnStaticEnable is explicitly
     * FALSE and the AF has frrEnable set. It is also true when no routing-instance translator
     * extension is registered, vpnStaticEnable is null and frrEnable is set. Any other case keeps
     * scanning and finally returns false.
     */
    private boolean isModifyFrrEnable(UniAf af, Collection<L3vpnInstance> l3vpns) {
        for (L3vpnInstance vrf : l3vpns) {
            if (vrf.getVrfName().equals(af.getVrfName())) {
                if (null != vrf.getVpnStaticEnable() && !vrf.getVpnStaticEnable() && null != af.getFrrEnable()) {
                    return true;
                }

                // The extension point is looked up again for each VRF whose name matches.
                Object routingInstTranslatorExtPoint = ExtendPointServiceMgr.getInstance().
                    getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);
                if (routingInstTranslatorExtPoint == null) {
                    if (null == vrf.getVpnStaticEnable() && null != af.getFrrEnable()) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    @Override
    protected void encode(QAsnDeployL3vpnRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // The status is patched from the device before the deploy status is revised and the
        // results are encoded.
        patchL3vpnRunningStatus();
        Utility.reviseDeployStatus(asnTranslatorContext, L3vpnInstance.class);
        // Starts as success and is overwritten with the failure code if any instance has an error.
        rsp.result.result = 0;
        Context cxt = asnTranslatorContext.getTransactionContext();
        for (L3vpnInstance l3vpn : l3vpns) {

            // Two error sources are checked: the MO's own error code, and the operation result for
            // the MO together with its references.
            int err = cxt.getMoErrorCode(l3vpn);
            ErrorInfo errInfo = AsnTranslatorUtil.getMoWithRefOperResult(l3vpn, cxt.getOperResult());
            try {
                QAsnRoutingInstance asn = encode(l3vpn, rsp.result, asnTranslatorContext);
                rsp.l3vpnList.add(asn);
                if (null != errInfo) {
                    asn.poOperResult.isSuccess = false;
                    // A non-zero code set by encode is kept; only a missing or zero code is
                    // replaced with the generic one.
                    if (null == asn.poOperResult.retCode || asn.poOperResult.retCode.equals(0)) {
                        //当前无最合适的错误码
                        asn.poOperResult.retCode = 1090646033;
                    }
                }
            } catch (VMFException e) {
                LOGGER.error("encode error", e);
                // When encoding throws, the instance is left out of l3vpnList but still marks the
                // overall result as failed.
                err = 1090646033;
            }
            // Only instances with neither an error code nor an error info leave the overall result
            // unchanged.
            if (err == 0 && null == errInfo) {
                continue;
            }
            rsp.result.result = 1090646033;
        }
        // The extension receives the encoded list and the overall result after all instances are
        // processed.
        if(specialAction != null) {
            specialAction.configL3vpnIfIp(rsp.l3vpnList, asnTranslatorContext, getOperType(), rsp.result);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeployL3vpnReq req) {
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeployL3vpnReq req) {
        return req.poTaskFlg;
    }

    @Override
    protected void processError(Exception ex, QAsnDeployL3vpnRsp rsp) {
        // The result is replaced with a fresh one. A VMFException supplies its own error code for
        // both code arguments, and any other exception uses a fixed code.
        rsp.result = new QAsnErrInfoReturn();
        if (ex instanceof VMFException) {
            addErrInfo(rsp.result, ((VMFException) ex).getErrorCode(), 0, null,
                    ((VMFException) ex).getErrorCode(), null);
        } else {
            addErrInfo(rsp.result, 1107498880, 0, null,
                    1107498880, null);
        }
        LOGGER.error("deploy l3vpn failed", ex);
    }

    /**
     * Returns the first IPV4UNI address family of the deployed instance whose FDN equals that of
     * the polled copy. Returns null when l3vpns is empty or nothing matches.
     */
    private VpnInstAF getRelatedVpnInstAF(L3vpnInstance l3vpnFromDev) {
        if (CollectionUtils.isEmpty(l3vpns)) {
            return null;
        }
        String l3vpnFdnFromDev = fdnParser.getFdn(l3vpnFromDev);
        for (L3vpnInstance l3vpn : l3vpns) {
            if (!Objects.equals(l3vpnFdnFromDev, fdnParser.getFdn(l3vpn))) {
                continue;
            }
            if (CollectionUtils.isEmpty(l3vpn.getVpnInstAFs())) {
                continue;
            }
            for (VpnInstAF vpnInstAF : l3vpn.getVpnInstAFs()) {
                if (Objects.equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI, vpnInstAF.getAfType())) {
                    return vpnInstAF;
                }
            }
        }
        return null;
    }

    private void getVrfStatusFromDev(Collection<L3vpnInstance> vrfs) throws VMFException {
        // One query context is kept per device, so VRFs on the same device share a single context;
        // a context is created and registered only the first time a device is seen.
        IMOService pollService = new DefaultMOService();
        for (L3vpnInstance vrf : vrfs) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(vrf.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(vrf.getDevID());
                pollService.addQueryJob(queryContext);
            }
            // A key-filled IPV4UNI address family is attached to each VRF so the query can ask for
            // its vrfStatus along with the VRF's vpnInstAFs.
            VpnInstAF vrfAF = new VpnInstAF();
            Utility.INSTANCE.setChildMoKeyByParentMo(vrfAF, vrf);
            vrfAF.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
            vrf.addVpnInstAFs(Arrays.asList(vrfAF));
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, Arrays.asList("vpnInstAFs"));
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrfAF, Arrays.asList("vrfStatus"));
        }
        // All queued queries run in one poll after every VRF has been added.
        pollService.poll();
    }

    private void patchL3vpnRunningStatus() {
        // The device query runs on copies that carry only devID, vrID and vrfName.
        Collection<L3vpnInstance> l3vpnsFromDev = new ArrayList<L3vpnInstance>(l3vpns.size());
        for (L3vpnInstance l3vpn : l3vpns) {
            L3vpnInstance l3vpnFromDev = new L3vpnInstance();
            l3vpnFromDev.setDevID(l3vpn.getDevID());
            l3vpnFromDev.setVrID(l3vpn.getVrID());
            l3vpnFromDev.setVrfName(l3vpn.getVrfName());
            l3vpnsFromDev.add(l3vpnFromDev);
        }
        try {
            getVrfStatusFromDev(l3vpnsFromDev);
        } catch (VMFException e) {
            LOGGER.error("GetVrfStatusFromDev failed.", e);
            return;
        }
        // A separate Context collects only the vrfStatus modifies, which are merged into the VMF
        // database at the end.
        Context dbContext = new Context();
        IMOChangeRecord<VpnInstAF> vpnInstAfChangeRecord = dbContext.addDBChangeRecord(VpnInstAF.class);
        for (L3vpnInstance l3vpnFromDev : l3vpnsFromDev) {
            if (CollectionUtils.isEmpty(l3vpnFromDev.getVpnInstAFs())) {
                continue;
            }
            for (VpnInstAF vpnInstAF : l3vpnFromDev.getVpnInstAFs()) {
                // Only IPV4UNI families from the poll are copied; each one is matched to the
                // deployed instance's IPV4UNI family through getRelatedVpnInstAF.
                if (!Objects.equals(VpnInstAF.AF_TYPE_ENUM.IPV4UNI, vpnInstAF.getAfType())) {
                    continue;
                }
                VpnInstAF relatedVpnInstAF = getRelatedVpnInstAF(l3vpnFromDev);
                if (null == relatedVpnInstAF) {
                    continue;
                }
                relatedVpnInstAF.setVrfStatus(vpnInstAF.getVrfStatus());
                // The change item carries the new status and a null old value.
                vpnInstAfChangeRecord.addModify(relatedVpnInstAF,
                    new PropertyChangeItem("vrfStatus", relatedVpnInstAF.getVrfStatus(), null));
            }
        }
        try {
            // A merge failure is only logged, so encode still builds the response.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, dbContext)
                .merge(false, VpnInstAF.class);
        } catch (VMFException e) {
            LOGGER.error("Update running status for VpnInstAF failed.", e);
        }
    }

    /**
     * Each VRF is processed separately. A failure is logged and recorded as that VRF's operation
     * result with the exception's error code, and the remaining VRFs are still processed.
     */
    private void processUpeDeploy(IAsnTranslationContext context) {
        if (CollectionUtils.isEmpty(l3vpns)) {
            return;
        }
        for (L3vpnInstance vrf : l3vpns) {
            try {
                new L3vpnUpePeerUtility().processUpePeerOnDeploy(vrf, context);
            } catch (VMFException e) {
                LOGGER.error("processUpePeerOnDeploy failed", e);
                context.getTransactionContext().addMoOperResult(vrf, e.getErrorCode());
            }
        }
    }

    /**
     * For each created OspfSite with two or more domain IDs, the list is rebuilt with the
     * non-secondary ID first, followed by the secondary IDs in their original order. Example: [S1,
     * P, S2] becomes [P, S1, S2]. If several IDs are non-secondary, only the last one seen is
     * kept.
     */
    private void processOspfDomainIDs(IAsnTranslationContext context) {
        IMOChangeRecord<?> ospfRcd = context.getTransactionContext().getChangeRecord(OspfSite.class);
        if (null == ospfRcd || !ospfRcd.hasCreate()) {
            return;
        }
        OspfSite ospf = null;
        for (Object obj : ospfRcd.getCreates()) {
            if (!(obj instanceof OspfSite)) {
                continue;
            }
            ospf = (OspfSite) obj;
            Collection<DomainID> dominIds = ospf.getDomainIDs();
            if (CollectionUtils.isEmpty(dominIds) || dominIds.size() == 1) {
                continue;
            }
            DomainID mainId = null;
            List<DomainID> subIds = new ArrayList<DomainID>(dominIds.size());
            List<DomainID> domainIdList = new ArrayList<DomainID>();
            for (DomainID domainId : dominIds) {
                if (!domainId.getSecondaryFlag()) {
                    mainId = domainId;
                } else {
                    subIds.add(domainId);
                }
            }
            if (null != mainId) {
                domainIdList.add(mainId);
            }
            domainIdList.addAll(subIds);
            ospf.setDomainIDs(domainIdList);
        }
    }

    /**
     * Holds the addresses detached in sendConfig, keyed by interface, and adds them back once the
     * transaction's changes are known.
     */
    public static class RestoreIPV4ForInterfaceDBLinkageHandler implements IDBLinkageHandler {
        final Map<Interface, Collection<Ipv4Address>> ifMo2Address;
        final Map<Interface, Collection<Ipv6Address>> ifMo2Ipv6Address;

        /**
         * Does nothing without an interface change record. Otherwise saved IPv4 and IPv6 addresses
         * are added back only to interfaces the record marks as changed; the others keep their
         * empty lists.
         */
        @Override
        public void handler(NestingContext transaction) {
            IMOChangeRecord<Interface> ifmChangeRecord = (IMOChangeRecord<Interface>) transaction.getAllChanges().get(Interface.class);
            if (null == ifmChangeRecord) {
                return;
            }
            for (Map.Entry<Interface, Collection<Ipv4Address>> entry : ifMo2Address.entrySet()) {
                if (!ifmChangeRecord.isChanged(entry.getKey())) {
                    // ifm没有发生变化
                    continue;
                }
                entry.getKey().addIpv4Addresss(entry.getValue());
            }

            for (Map.Entry<Interface, Collection<Ipv6Address>> entry : ifMo2Ipv6Address.entrySet()) {
                if (!ifmChangeRecord.isChanged(entry.getKey())) {
                    // ifm没有发生变化
                    continue;
                }
                entry.getKey().addIpv6Addresss(entry.getValue());
            }

        }

        public RestoreIPV4ForInterfaceDBLinkageHandler(final Map<Interface, Collection<Ipv4Address>> ifMo2Address,
                                                       final Map<Interface, Collection<Ipv6Address>> ifMo2Ipv6Address) {
            this.ifMo2Address = ifMo2Address;
            this.ifMo2Ipv6Address = ifMo2Ipv6Address;
        }

    }

    /**
     * After the base service runs, the created interfaces are passed to processUnNumIf.
     */
    @Override
    protected void service(IAsnTranslationContext asnTranslatorContext) {
        super.service(asnTranslatorContext);
        Context ctx = asnTranslatorContext.getTransactionContext();
        Set<Interface> ifms = ctx.getChangeRecord(Interface.class).getCreates();
        Activator.getInterfaceService().processUnNumIf(ifms, asnTranslatorContext);
    }

    /**
     * ipv6需要从提交的asn中进行反向解析，封装到接口的ipv6addresslist
     */
    private void decodeIpV6(QAsnDeployL3vpnReq req, Collection<Interface> interfs, IAsnTranslationContext context) {
        // Returns early for a null request or no interfaces.
        if (req == null || CollectionUtils.isEmpty(interfs)) {
            return;
        }
        // Scans every SAP of every routing instance in the request, not only the instance that
        // owns these interfaces; decode calls this once per instance.
        for (Object asn : req.l3vpnList) {
            QAsnRoutingInstance instance = (QAsnRoutingInstance) asn;
            for (Object sap : instance.sapList) {
                QAsnSAP sapAsn = (QAsnSAP) sap;
                if (null == sapAsn.poIpv6 || CollectionUtils.isEmpty(sapAsn.poIpv6.ipv6AddrestList)) {
                    continue;
                }
                // The SAP's interface FDN is parsed into an index interface and matched by equals
                // against the given interfaces; SAPs without IPv6 addresses or a match are
                // skipped.
                InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
                Interface inter = ifFdnParser.getIndexMo(StringUtil.globalString(sapAsn.ctpKey.strFDN));
                Interface mo = null;
                for (Interface temp : interfs) {
                    if (temp.equals(inter)) {
                        mo = temp;
                        break;
                    }
                }
                if (mo != null) {
                    try {
                        // A decode failure is logged as a warning and not rethrown, so the
                        // remaining SAPs are still processed.
                        Activator.getInterfaceService().decodeIpv6(sapAsn, mo, context);
                    } catch (VMFException e) {
                        // 吃掉异常
                        LOGGER.warn("decodeIpV6 error:", e);
                    }
                }
            }
        }
    }
}
