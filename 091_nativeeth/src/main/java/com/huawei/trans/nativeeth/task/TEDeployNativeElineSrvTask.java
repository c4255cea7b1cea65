/*
 * Deploys or undeploys the services listed in a request. decode loads each service's VPWS_LOCALCCC
 * instance from the database and records deploy-status changes in the transaction context for that
 * instance, its interfaces, its EthSubIf entries and its SvrQosVuni entries. encode later reads
 * per-object operation results from the same context. It uses them to fill each service's result,
 * compute an overall code and, when nothing failed, send a reliable status event. Two maps keyed
 * by service FDN are filled in decode and read in encode, and the request is stored in decode, so
 * decode must run before encode.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvPort;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeployNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeployNativeEthSrvRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnNativeEthSrvStatusRpt;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.trans.nativeeth.util.TENativeEthUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * deploy or undeploy the native eline service.
 */
public class TEDeployNativeElineSrvTask
        extends AbstractConfigQTask<QAsnDeployNativeEthSrvReq, QAsnDeployNativeEthSrvRsp> {

    private static final Logger LOGGER = LoggerFactory.getLogger(TEDeployNativeElineSrvTask.class);
    /**
     * One static DAO on VMF_DB is shared by every instance of this task for all queries below.
     */
    private static final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    /**
     * Request services keyed by FDN. A later service with the same FDN replaces an earlier one.
     * encode iterates this map, so response order follows HashMap order rather than request order.
     */
    private Map<String, QAsnNativeEthSrv> fdn2SrvAsn_map = new HashMap<>();
    /**
     * Event ID that encode passes to sendReliableEvent for the status report.
     */
    private static final int Q_MODIFY_NATIVE_ETH_STATUS_RELIABLEEVENT = 0xB00750;
    /**
     * Assigned in decode, not in the constructor. encode reads its task flag, so it stays null
     * until decode has run.
     */
    private QAsnDeployNativeEthSrvReq req = null;
    /**
     * Maps each service FDN to the VPWS instance whose status this task changes. A service whose
     * instance was not found, or was already in the target state, gets no entry.
     */
    private Map<String, VpwsInstance> fdn2VpwsInstance_map = new HashMap<>();

    /**
     * construction
     * 
     * @param req deploy request
     */
    public TEDeployNativeElineSrvTask(QAsnDeployNativeEthSrvReq req) {
        // Only deployStatus 1 selects DEPLOY; any other value, such as 0 or 2, selects UNDEPLOY.
        // The request itself is not kept here.
        super(
                req.deployStatus == 1 ? EOperationType.DEPLOY : EOperationType.UNDEPLOY);
        addMoCompositeService(VpwsInstance.class, new DefaultCompositeService(
                VpwsInstance.class));
    }

    /**
     * decode
     */
    @Override
    protected void decode(QAsnDeployNativeEthSrvReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) throws VMFException {
        LOGGER.info("[TEDeployNativeElineSrvTask]enter decode method.");
        this.req = req;
        // srvList is untyped and each element is cast to QAsnNativeEthSrv, so an element of
        // another type throws ClassCastException.
        for (Object obj : req.srvList) {
            LOGGER.info("[TEDeployNativeElineSrvTask]start decode one asn obj." + obj);
            QAsnNativeEthSrv nativeEthSrvRes = (QAsnNativeEthSrv) obj;
            String srvFdn = StringUtil.globalString(nativeEthSrvRes.srvKey.strFDN);
            fdn2SrvAsn_map.put(srvFdn, nativeEthSrvRes);
            // A failure while loading related objects surfaces from getAllRelatedMos as
            // IllegalStateException and ends decoding of the remaining services.
            getAllRelatedMos(srvFdn, asnTranslatorContext);
            LOGGER.info("[TEDeployNativeElineSrvTask]end decode one asn obj.");
        }
        LOGGER.info("[TEDeployNativeElineSrvTask]out decode method.");
    }

    /**
     * Loads the VPWS_LOCALCCC instances for one service FDN. For each instance not already in the
     * target state, it records the status change and attaches the instance's interfaces and QoS
     * entries as key-referenced objects. Exceptions raised directly here are wrapped in
     * IllegalStateException. The helper methods instead log their own query failures and return
     * partial results.
     */
    private void getAllRelatedMos(String srvFdn, IAsnTranslationContext context) {
        LOGGER.info("[TEDeployNativeElineSrvTask]enter getAllRelatedMos method.");
        TENativeEthSrvFdnParser fdnParser = new TENativeEthSrvFdnParser();
        // The parser builds a key object from the FDN, and its instance type is forced to
        // VPWS_LOCALCCC before the query.
        VpwsInstance vpwsInsKey = fdnParser.getIndexMo(srvFdn);
        vpwsInsKey.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
        try {
            Collection<VpwsInstance> vpwsInss =
                    DAO.queryByKey(VpwsInstance.class, Arrays.asList(vpwsInsKey), true);
            // With no instance, nothing is recorded and the FDN stays absent from
            // fdn2VpwsInstance_map.
            if (CollectionUtils.isEmpty(vpwsInss)) {
                LOGGER.warn("[TEDeployNativeElineSrvTask]no vpwsinstance!");
                return;
            }
            LOGGER.info("[TEDeployNativeElineSrvTask]query vpwsinstance by key.size is "
                    + vpwsInss.size());
            for (VpwsInstance vpwsIns : vpwsInss) {
                // Instances already in the requested state are skipped: status 1 with DEPLOY, or
                // status 0 with UNDEPLOY. Repeating the same operation therefore records no
                // change.
                if (vpwsIns.getDeployStatus() == 1
                        && context.getOperType() == EOperationType.DEPLOY) {
                    LOGGER.warn(
                            "[TEDeployNativeElineSrvTask]vpwsinstance have been deployed! "
                                    + vpwsIns);
                    continue;
                } else if (vpwsIns.getDeployStatus() == 0
                        && context.getOperType() == EOperationType.UNDEPLOY) {
                    LOGGER.warn(
                            "[TEDeployNativeElineSrvTask]vpwsinstance have been undeployed! "
                                    + vpwsIns);
                    continue;
                }
                // If several instances pass the filter, the map keeps only the last one.
                fdn2VpwsInstance_map.put(srvFdn, vpwsIns);
                if (context.getOperType() == EOperationType.DEPLOY) {
                    // DEPLOY records a create and then sets status 1. UNDEPLOY records a delete
                    // and then sets status 0.
                    context.getTransactionContext().addChangeRecord(VpwsInstance.class)
                            .addCreate(vpwsIns);
                    vpwsIns.setDeployStatus(1);
                } else if (context.getOperType() == EOperationType.UNDEPLOY) {
                    context.getTransactionContext().addChangeRecord(VpwsInstance.class)
                    .addDelete(vpwsIns);
                    vpwsIns.setDeployStatus(0);
                }
                // The database change lists only deployStatus as modified.
                context.getTransactionContext().addDBChangeRecord(VpwsInstance.class)
                .addModify(vpwsIns, Arrays.asList(new String[] {
                    "deployStatus" }));
                Collection<L2vpnAc> l2vpnAcs = vpwsIns.getL2vpnAcs();
                // An instance without attachment circuits still keeps its status change and map
                // entry; only the related-object steps are skipped.
                if (CollectionUtils.isEmpty(l2vpnAcs)) {
                    LOGGER.warn("[TEDeployNativeElineSrvTask]no l2vpnac in this vpwsinstance!");
                    continue;
                }
                // The returned list also holds interfaces that getBundIfObjs skipped, because
                // every queried interface is added before filtering.
                List<Interface> ifObjs = getBundIfObjs(l2vpnAcs, context);
                if (CollectionUtils.isEmpty(ifObjs)) {
                    LOGGER.warn("[TEDelNativeElineSrvTask]no l2vpnac in this vpwsinstance!");
                    continue;
                }
                vpwsIns.addKeyRefMos(ifObjs);
                // Both sub-interface and QoS handling work from this same list, including
                // interfaces whose own status was left unchanged.
                addSubIfMo(ifObjs, context);
                // add svrqosvuni mo
                List<SvrQosVuni> uniQoss = addQosVuniMo(ifObjs, context);
                vpwsIns.addKeyRefMos(uniQoss);
            }
        }
        catch (Exception e) {
            LOGGER.error("[TEGetNativeElineSrvInfoTask]get vpwsinstatnce failed!", e);
            throw new IllegalStateException("get vpwsinstance failed", e);
        }
        LOGGER.info("[TEDeployNativeElineSrvTask]out getAllRelatedMos method.");
    }

    /**
     * get the interface mo
     * 
     * @param l2vpnAcs l2vpnacs
     * @param asnTranslatorContext context
     * @return list
     */
    private List<Interface> getBundIfObjs(Collection<L2vpnAc> l2vpnAcs,
            IAsnTranslationContext asnTranslatorContext) {
        LOGGER.info("[TEDeployNativeElineSrvTask]enter getBundIfObjs method.");
        // Builds one Interface key per attachment circuit from its device ID, VR ID and interface
        // name, and queries them all in one call. It returns every interface found, not only the
        // ones whose status it changes.
        List<Interface> ifObjs = new ArrayList<>();
        try {
            List<Interface> ifKeys = new ArrayList<>(l2vpnAcs.size());
            for (L2vpnAc l2vpnAc : l2vpnAcs) {
                String ifName = l2vpnAc.getInterfaceName();
                Interface ifKey = new Interface();
                ifKey.setDevID(l2vpnAc.getDevID());
                ifKey.setVrID(l2vpnAc.getVrID());
                ifKey.setIfName(ifName);
                ifKeys.add(ifKey);
            }
            Collection<Interface> ifMos = DAO.queryByKey(Interface.class, ifKeys, false);
            ifObjs.addAll(ifMos);
            // An empty query result returns the empty list, which makes the caller skip the
            // instance's remaining steps.
            if (CollectionUtils.isEmpty(ifMos)) {
                LOGGER.warn("[TEDeployNativeElineSrvTask]no interface mo on this l2vpn ac!");
                return ifObjs;
            }
            LOGGER.info("[TEDeployNativeElineSrvTask]query ifmo by key. size is " + ifMos.size());
            for (Interface ifMo : ifMos) {
                // Uses the same already-in-state filter as for instances. Filtered interfaces stay
                // in the returned list but get no change records.
                if (asnTranslatorContext.getOperType() == EOperationType.DEPLOY
                        && ifMo.isDeployed()) {
                    LOGGER.warn(
                            "[TEDeployNativeElineSrvTask]this interface have been deployed! "
                                    + ifMo);
                    continue;
                } else if (asnTranslatorContext.getOperType() == EOperationType.UNDEPLOY
                        && !ifMo.isDeployed()) {
                    LOGGER.warn(
                            "[TEDeployNativeElineSrvTask]this interface have been undeployed! "
                                    + ifMo);
                    continue;
                }
                // Only interfaces with type code 0x10017 get status changes recorded.
                if (ifMo.getiQIfType() != 0x10017) {
                    LOGGER.info(
                            "[TEDeployNativeElineSrvTask]this interface is not subif, don't continue! "
                                    + ifMo);
                    continue;
                }
                if (asnTranslatorContext.getOperType() == EOperationType.DEPLOY) {
                    // On DEPLOY the interface gets a DB modify of deployStatus and then a create
                    // record. Its router type is cleared before the create record is added.
                    ifMo.setDeployStatus(1);
                    asnTranslatorContext.getTransactionContext()
                            .addDBChangeRecord(Interface.class)
                            .addModify(ifMo, Arrays.asList(new String[] {
                                "deployStatus" }));
                    ifMo.setIfRouterType(null);
                    asnTranslatorContext.getTransactionContext().addChangeRecord(Interface.class)
                            .addCreate(ifMo);
                } else if (asnTranslatorContext.getOperType() == EOperationType.UNDEPLOY) {
                    // UNDEPLOY mirrors DEPLOY with status 0 and a delete record, and leaves the
                    // router type as loaded.
                    ifMo.setDeployStatus(0);
                    asnTranslatorContext.getTransactionContext()
                            .addDBChangeRecord(Interface.class)
                            .addModify(ifMo, Arrays.asList(new String[] {
                                "deployStatus" }));
                    asnTranslatorContext.getTransactionContext().addChangeRecord(Interface.class)
                    .addDelete(ifMo);
                } else {
                    // Reached only for an operation type that is neither DEPLOY nor UNDEPLOY.
                    LOGGER.warn("[TEDeployNativeElineSrvTask]no operation!");
                    continue;
                }
            }
        }
        catch (Exception e) {
            // Failures are only logged. The caller receives whatever interfaces were added before
            // the failure, possibly an empty list.
            LOGGER.error("[TEDeployNativeElineSrvTask]get interface mo by l2vpn ac falied!", e);
        }
        LOGGER.info("[TEDeployNativeElineSrvTask]out getBundIfObjs method.");
        return ifObjs;
    }

    /**
     * add subif mo
     * 
     * @param ifMos ifmos
     * @param asnTranslatorContext context
     */
    private void addSubIfMo(List<Interface> ifMos, IAsnTranslationContext asnTranslatorContext) {
        try {
            // For each interface with type code 0x10017, loads the EthSubIf with the same device
            // ID, VR ID and name. It attaches that EthSubIf as a key-referenced object of the
            // interface and records its status change. Interfaces with other type codes are
            // skipped.
            for (Interface subIfMainMo : ifMos) {
                if (subIfMainMo.getiQIfType() != 0x10017) {
                    LOGGER
                            .info(
                                    "[TEDeployNativeElineSrvTask]there is not ethsubif, so don't continue! "
                                            + subIfMainMo);
                    continue;
                }
                EthSubIf subIfKey = new EthSubIf();
                subIfKey.setDevID(subIfMainMo.getDevID());
                subIfKey.setVrID(subIfMainMo.getVrID());
                subIfKey.setIfName(subIfMainMo.getIfName());
                Collection<EthSubIf> subIfMos = DAO.queryByKey(EthSubIf.class,
                        Arrays.asList(subIfKey), true);
                if (CollectionUtils.isEmpty(subIfMos)) {
                    LOGGER.warn("[TEDeployNativeElineSrvTask]query ethsubif is null! " + subIfMainMo);
                    continue;
                }
                subIfMainMo.addKeyRefMos(subIfMos);
                for (EthSubIf subIfMo : subIfMos) {
                    // The stored dot1q bitmap is converted with a size argument of 4096. The
                    // result is written to both the bitmap field and dot1qInBitmapToDb, so the DB
                    // modify below persists the converted value.
                    String dot1qBitmap = BitMapUtil.convertToNeValue(
                            subIfMo.getDot1qBitmapToDb(), null, 4096);
                    subIfMo.setDot1qBitmap(dot1qBitmap);
                    subIfMo.setDot1qInBitmapToDb(dot1qBitmap);
                    // Only DEPLOY adds a create record. UNDEPLOY just sets status 0, so no delete
                    // record is produced for sub-interfaces.
                    if (asnTranslatorContext.getOperType() == EOperationType.DEPLOY) {
                        subIfMo.setDeployStatus(1);
                        asnTranslatorContext.getTransactionContext().addChangeRecord(EthSubIf.class).addCreate(
                                subIfMo);
                    } else if (asnTranslatorContext.getOperType() == EOperationType.UNDEPLOY) {
                        subIfMo.setDeployStatus(0);
                    } else {
                        LOGGER.warn("[TEDeployNativeElineSrvTask]no operation! " + subIfMo);
                    }
                    // The DB modify is recorded for every operation type, including the one logged
                    // above. It lists both deployStatus and dot1qInBitmapToDb.
                    asnTranslatorContext.getTransactionContext().addDBChangeRecord(EthSubIf.class).addModify(
                                    subIfMo,
                                    Arrays.asList(new String[] { "deployStatus", "dot1qInBitmapToDb" }));
                }
            }
        }
        catch (Exception e) {
            // A query failure stops processing of the remaining interfaces but is not rethrown.
            LOGGER.error("[TEDeployNativeElineSrvTask]query ethsubif failed! ", e);
        }
    }

    /**
     * add svrqosvuni
     * 
     * @param ifMos ifmos
     * @param asnTranslatorContext context
     * @return list
     */
    private List<SvrQosVuni> addQosVuniMo(List<Interface> ifMos, IAsnTranslationContext asnTranslatorContext) {
        // For each interface, queries the SvrQosVuni entries matching its device ID, interface
        // name and service type VPWS_LOCALCCC, sets their status and records the changes. Every
        // entry found is returned regardless of its direction.
        List<SvrQosVuni> result = new ArrayList<>(ifMos.size());
        try {
            for (Interface ifMo : ifMos) {
                SvrQosVuni qosVuniCondition = new SvrQosVuni();
                qosVuniCondition.setDevID(ifMo.getDevID());
                qosVuniCondition.setIfName(ifMo.getIfName());
                qosVuniCondition.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.VPWS_LOCALCCC);
                Collection<SvrQosVuni> qosVuniMos =
                        DAO.queryByFields(SvrQosVuni.class, new String[] { "devID", "ifName", "serviceType" },
                                Arrays.asList(qosVuniCondition), true);
                if (CollectionUtils.isEmpty(qosVuniMos)) {
                    LOGGER.warn("[TEDeployNativeElineSrvTask]there is no svrqosvuni! for " + ifMo);
                    continue;
                }
                for (SvrQosVuni qosVuniMo : qosVuniMos) {
                    // Any operation other than DEPLOY yields status 0.
                    qosVuniMo.setDeployStatus(asnTranslatorContext.getOperType().equals(EOperationType.DEPLOY) ? 1 : 0);
                    asnTranslatorContext.getTransactionContext().addDBChangeRecord(SvrQosVuni.class).addModify(qosVuniMo,
                            Arrays.asList(new String[] { "deployStatus" }));
                    // Status is 1 only on DEPLOY, so undeploy records just the DB status change.
                    // On deploy, ingress entries get a modify of qosServiceClass and qosColor.
                    if (1 == qosVuniMo.getDeployStatus()
                            && qosVuniMo.getDirection().intValue() == SvrQosVuni.DIRECTION_ENUM.INGRESS.intValue()) {
                        asnTranslatorContext.getTransactionContext().addChangeRecord(SvrQosVuni.class).addModify(qosVuniMo,
                                Arrays.asList(new String[] { "qosServiceClass", "qosColor" }));
                    }

                    // On deploy, egress entries get a modify of bandwidthEnable, cir and pir.
                    // Entries with any other direction get no change record besides the DB status
                    // change.
                    if (1 == qosVuniMo.getDeployStatus()
                            && qosVuniMo.getDirection().intValue() == SvrQosVuni.DIRECTION_ENUM.EGRESS.intValue()) {
                        asnTranslatorContext.getTransactionContext().addChangeRecord(SvrQosVuni.class).addModify(qosVuniMo,
                                Arrays.asList(new String[] { "bandwidthEnable", "cir", "pir" }));
                    }
                    result.add(qosVuniMo);

                }
            }
        }
        catch (Exception e) {
            // Failures are logged, and the entries collected so far are still returned.
            LOGGER.error("[TEDeployNativeElineSrvTask]query svrqosvuni faild!", e);
        }
        return result;
    }

    /**
     * encode
     */
    @Override
    protected void encode(QAsnDeployNativeEthSrvRsp rsp, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
        // The overall code is set only when the response already holds a result object.
        if (rsp.result != null) {
            rsp.result.result = getGloabErrorCode(asnTranslatorContext);
        }
        // The response entries are the QAsnNativeEthSrv objects taken from the request, updated in
        // place.
        rsp.srvList.clear();
        Set<Map.Entry<String, QAsnNativeEthSrv>> srvFdns = fdn2SrvAsn_map.entrySet();
        List<VpwsInstance> successList = new ArrayList<>();
        for (Map.Entry<String, QAsnNativeEthSrv> srvFdn : srvFdns) {
            QAsnNativeEthSrv asnNativEthSrv = srvFdn.getValue();
            // Looked up with the same FDN key that decode used for fdn2SrvAsn_map.
            VpwsInstance vpwsIns = fdn2VpwsInstance_map.get(srvFdn.getKey());
            // Every port entry is reported with code 0 and a name derived from its CTP key,
            // whatever the service's own result.
            refactorSapReturn(asnNativEthSrv.uniList);
            refactorSapReturn(asnNativEthSrv.nniList);
            asnNativEthSrv.poResult = new QAsnErrInfo();
            // An absent ErrorInfo counts as success. For example, a null error gives errCode 0,
            // and the instance goes on successList.
            ErrorInfo error =
                    asnTranslatorContext.getTransactionContext().getOperResult().getMoOperResult(vpwsIns);
            asnNativEthSrv.poResult.errCode = error == null ? 0 : error.getErrorCode();
            if (asnNativEthSrv.poResult.errCode == 0) {
                successList.add(vpwsIns);
                // deployed mirrors the requested operation: 1 after a successful deploy, 0 after a
                // successful undeploy.
                asnNativEthSrv.deployed =
                        asnTranslatorContext.getOperType().equals(EOperationType.DEPLOY) ? 1 : 0;
            } else {
                if (null != error) {
                    asnNativEthSrv.poResult.strOperDesc =
                            StringUtil.globalByte(error.getErrorMessage());
                }
                // On failure, the object name is the NE name found by the instance's device ID.
                asnNativEthSrv.poResult.objName =
                        StringUtil.globalByte(TENEListMgr.getInstance().getNE(
                                vpwsIns.getDevID()).getNEName());
            }

            rsp.srvList.add(asnNativEthSrv);
        }

        // 发送可靠事件
        if ((null != rsp.result) && ((0 == rsp.result.result))) {
            // The overall code is 0 only when no failure was recorded, so the event goes out only
            // then and only with at least one service. The report shares the response's list
            // object and the request's task flag.
            if ((null != rsp.srvList) && (!rsp.srvList.isEmpty())) {
                QAsnNativeEthSrvStatusRpt rpt = new QAsnNativeEthSrvStatusRpt();

                rpt.srvList = rsp.srvList;

                rpt.poTaskFlag = req.poTaskFlag;

                sendReliableEvent(rpt, Q_MODIFY_NATIVE_ETH_STATUS_RELIABLEEVENT);
            }
        }

        if (CollectionUtils.isEmpty(successList)) {

        } else if (!asnTranslatorContext.getOperType().equals(EOperationType.UNDEPLOY)) {
            return;
        }
    }

    /**
     * Returns 0 when the transaction recorded no failure. With a failure, it returns 0x42008121 if
     * at least one mapped instance has no failure of its own, and 0x42008120 otherwise. For
     * example, two instances with one failed give 0x42008121, and an empty map with a failure
     * gives 0x42008120.
     */
    private int getGloabErrorCode(IAsnTranslationContext asnTranslatorContext) {
        int result = 0;
        boolean isExistSuccess = false;
        boolean isExistFailed = false;
        Context context = asnTranslatorContext.getTransactionContext();
        if (context.getOperResult().hasFailed()) {
            isExistFailed = true;
        }
        Collection<VpwsInstance> vpwsInstances = fdn2VpwsInstance_map.values();
        for (VpwsInstance vpwsInstance : vpwsInstances) {
            // Stops at the first instance without a failure, because one such instance is enough
            // for the partial-success code.
            if (!context.getOperResult().hasFailed(vpwsInstance)) {
                isExistSuccess = true;
                break;
            }
        }
        if (!isExistSuccess && isExistFailed) {
            result = 0x42008120;
        } else if (isExistSuccess && isExistFailed) {
            result = 0x42008121;
        }
        return result;
    }

    private void refactorSapReturn(List<QAsnNativeEthSrvPort> sapAsns) {
        // A null or empty list is logged and left unchanged.
        if (CollectionUtils.isEmpty(sapAsns)) {
            LOGGER.warn("[TEDeployNativeElineSrvTask]sap asn is empty!");
            return;
        }
        for (QAsnNativeEthSrvPort sapAsn : sapAsns) {
            // Each port's name comes from TENativeEthUtil applied to its CTP key, and its error
            // code is forced to 0.
            sapAsn.poResult.objName = StringUtil.globalByte(TENativeEthUtil.getObjName(sapAsn.ctpKey));
            sapAsn.poResult.errCode = 0;
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeployNativeEthSrvReq req) {
        // Returns the constant 1 for every request, independent of its contents.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeployNativeEthSrvReq req) {
        // The request's flag is returned as is; encode copies the same flag into the status
        // report.
        return req.poTaskFlag;
    }

    @Override
    protected void processError(Exception ex, QAsnDeployNativeEthSrvRsp rsp) {
        // Replaces any existing result object. A VMFException keeps its own error code, and any
        // other exception gets the fixed code 0x42031780.
        rsp.result = new QAsnErrInfoReturn();
        if (ex instanceof VMFException) {
            rsp.result.result = ((VMFException) ex).getErrorCode();
        } else {
            rsp.result.result = 0x42031780;
        }
        LOGGER.error("[TEDeployNativeElineSrvTask]deploy native eth failed!", ex);
    }

    /**
     * 发送可靠事件
     *
     * @param rpt 待上收的数据
     * @param eventID 事件ID
     */
    private void sendReliableEvent(FStruct rpt, int eventID) {
        // The report is logged after sending, truncated to AsnUtil's print size.
        IMessageSession session = MessageSessionFactory.getSession();
        try {
            session.sendReliableEvent(eventID, rpt);
            LOGGER.info("sendReliableEvent:"
                    + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()));
        }
        catch (VMFException e) {
            // Send failures are logged with the event ID and not rethrown, so encode completes
            // even if the event is not delivered.
            LOGGER.error("eventID=" + eventID, e);
        }
    }
}
