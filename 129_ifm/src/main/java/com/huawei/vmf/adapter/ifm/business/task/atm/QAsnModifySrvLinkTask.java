/*
 * Applies ATM PVC and PVP changes requested for service links and reports the outcome of each link
 * and each touched interface. decode stores the request and walks every forwarding table's links.
 * For each usable link it resolves the source interface, then updatePvc or updatePvp rewrites the
 * stored circuit and deploys it through a nested context. Those methods sort each link into a
 * success or failure set and record interface errors in the shared transaction context. encode
 * then reads those sets, the context results and the collected interfaces to build the response,
 * so decode must run first on the same instance.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAesLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyFwrdTbl;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwe3Sap;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwe3SapList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifySrvLink;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.common.QTaskConfigInfoMgr;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.CommonDefine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

//修改PVC/PVP
public class QAsnModifySrvLinkTask extends AbstractConfigQTask<QAsnModifySrvLinkReq, QAsnModifySrvLinkRsp> {

    /**
     * Zero means no error; compared with Integer.equals against check results and with intValue
     * against ASN result codes.
     */
    private static final Integer MO_OK = 0;

    /**
     * Returned by checkDeployMoState when the stored interface's deploy status differs from the
     * status given in the request; then recorded as the MO result of the new circuit.
     */
    private static final Integer ERR_CODE_DEPLOY_STATE_CONFLICT = 1107431531;

    /**
     * Per task instance, so encode() reports only on the interfaces of this request.
     */
    private final Set<AtmInterface> SET_ATM_IFM = new HashSet<AtmInterface>();

    /**
     * Kept by decode because checkDeployMoState reads its task flag and encode returns its
     * forwarding tables unchanged in structure.
     */
    private QAsnModifySrvLinkReq req;

    /**
     * Links whose change deployed, or whose VPI/VCI values did not change. encode reports full
     * success when the failure set is empty, including when every link was skipped.
     */
    private final Set<QAsnModifySrvLink> succLinkSet = new HashSet<QAsnModifySrvLink>();

    /**
     * Links whose update returned false; each has its newLink.poResult filled before it is added.
     */
    private final Set<QAsnModifySrvLink> failLinkSet = new HashSet<QAsnModifySrvLink>();

    /**
     * Fixes the operation type to MODIFY and registers a composite service for Interface objects.
     */
    public QAsnModifySrvLinkTask() {
        super(EOperationType.MODIFY);
        addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }

    /**
     * overwrite<br> 1）将QasnModifySrvLinkRequest转换为IM模型 <br>
     * 2）在协议适配框架的上下文中记录请求信息 <br>
     * 3)修改PVC/PVP
     * 
     * @param req
     * @param task
     * @param asnTranslatorContext
     */
    @Override
    protected void decode(QAsnModifySrvLinkReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        // Must be set before modifySrvLink, since the deploy-state check reached from there calls
        // isE2ETaskFlag on this field.
        this.req = req;
        modifySrvLink(req, asnTranslatorContext);
    }

    /**
     * Works through each link of each forwarding table in request order, using that table's SAP
     * list for deploy status and the transaction context for error results. No result is returned;
     * outcomes go to the link sets, the links themselves and the context.
     */
    private void modifySrvLink(QAsnModifySrvLinkReq req, IAsnTranslationContext asnTranslatorContext) {
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();

        Iterator<QAsnModifyFwrdTbl> srvIt = req.fwrdTblList.iterator();
        Context context = asnTranslatorContext.getTransactionContext();
        while (srvIt.hasNext()) {
            QAsnModifyFwrdTbl srvFwrdTbl = srvIt.next();
            Iterator<QAsnModifySrvLink> linkIt = srvFwrdTbl.linkList.iterator();
            QAsnModifyPwe3SapList sapList = srvFwrdTbl.sapList;

            while (linkIt.hasNext()) {
                QAsnModifySrvLink link = linkIt.next();

                QAsnSrvLink oldlink = link.oldLink;
                // Each link needs the old and new link and both AES parts. If any is missing the
                // link is skipped and goes into neither the success nor the failure set.
                if (null == oldlink) {
                    this.getLogger().info("The oldLink is null.");
                    continue;
                }

                QAsnAesLink oldAesLink = oldlink.poAesLink;
                if (oldAesLink == null) {
                    this.getLogger().info("The oldAesLink is null.");
                    continue;
                }

                QAsnSrvLink newlink = link.newLink;
                if (null == newlink) {
                    this.getLogger().info("The newLink is null.");
                    continue;
                }

                QAsnAesLink newAesLink = newlink.poAesLink;
                if (newAesLink == null) {
                    this.getLogger().info("The newAesLink is null.");
                    continue;
                }

                QAsnUniResID srcSapKey = oldlink.srcSapKey;
                // The old link's source SAP key is resolved to an interface; its device, VR and
                // name identify the ATM interface and every circuit built below.
                Interface srcSapMo = ifFdnParser.getIndexMo(srcSapKey);

                AtmInterface atmIfmSrc = new AtmInterface();
                atmIfmSrc.setDevID(srcSapMo.getDevID());
                atmIfmSrc.setVrID(srcSapMo.getVrID());
                atmIfmSrc.setIfName(srcSapMo.getIfName());
                // Deploy status comes from the SAP in the same table whose FDN matches, or -1 when
                // none matches; checkDeployMoState later compares it with the stored value.
                int deployStatus = getSapDeployStatus(sapList, srcSapMo.getFdn());
                atmIfmSrc.setDeployStatus(deployStatus);
                // Added even when the link is unchanged or later fails, so encode can report
                // errors recorded against this interface.
                SET_ATM_IFM.add(atmIfmSrc);

                // 修改之后参数未变
                if (oldAesLink.srcVpi == newAesLink.srcVpi && oldAesLink.srcVci == newAesLink.srcVci
                        && oldAesLink.snkVpi == newAesLink.snkVpi && oldAesLink.snkVci == newAesLink.snkVci) {
                    // No deploy happens and the link key FDN is left as sent.
                    this.succLinkSet.add(link);
                    continue;
                } else {
                    // Missing mask defaults to 0x0c. updatePvc acts on either bit 0x04 or 0x08,
                    // updatePvp only on 0x04; for example mask 0x08 runs the bidirectional steps
                    // for a PVC but not for a PVP.
                    int operMask = (null == newAesLink.poCompOperMask ? 0x0c : newAesLink.poCompOperMask.intValue());

                    // An old source VCI of -1 selects the PVP branch, which carries only VPIs; any
                    // other value is treated as a PVC.
                    if (oldAesLink.srcVci == -1) {
                        // A source interface with an empty name produces no PVP/PVC; the link then
                        // goes into neither set.
                        if (!StringUtil.isEmpty(srcSapMo.getIfName())) {
                            // The old PVP serves only as the lookup key and delete target; it
                            // carries the old source VPI.
                            AtmPvp oldatmPvp = new AtmPvp();
                            oldatmPvp.setDevID(srcSapMo.getDevID());
                            oldatmPvp.setVrID(srcSapMo.getVrID());
                            oldatmPvp.setIfName(srcSapMo.getIfName());
                            oldatmPvp.setVpi((long) oldAesLink.srcVpi);

                            int newSrcVpi = newAesLink.srcVpi;
                            int newSnkVpi = newAesLink.snkVpi;

                            AtmPvp newatmPvp = new AtmPvp();
                            newatmPvp.setDevID(srcSapMo.getDevID());
                            newatmPvp.setVrID(srcSapMo.getVrID());
                            newatmPvp.setIfName(srcSapMo.getIfName());
                            newatmPvp.setVpi((long) newSrcVpi);
                            // The new sink VPI is stored as the PVP's map value.
                            newatmPvp.setAtmMapPvp(newSnkVpi);

                            if (updatePvp(atmIfmSrc, oldatmPvp, newatmPvp, context, operMask)) {
                                this.succLinkSet.add(link);
                            } else {
                                // The error recorded in the context for the new PVP is copied into
                                // the response link.
                                link.newLink.poResult = getMoOperResult(newatmPvp, context);
                                this.failLinkSet.add(link);
                            }
                            // Rewritten on both success and failure, so the returned link key
                            // names the new PVP.
                            link.newLink.linkKey.strFDN = newatmPvp.getFdn().getBytes(StandardCharsets.UTF_8);
                        }
                    } else {
                        if (!StringUtil.isEmpty(srcSapMo.getIfName())) {
                            // Old PVC key uses the old source VPI/VCI; the sink values are not
                            // part of it.
                            AtmPvc oldatmPvc = new AtmPvc();
                            oldatmPvc.setDevID(srcSapMo.getDevID());
                            oldatmPvc.setVrID(srcSapMo.getVrID());
                            oldatmPvc.setIfName(srcSapMo.getIfName());
                            oldatmPvc.setVpi((long) oldAesLink.srcVpi);
                            oldatmPvc.setVci((long) oldAesLink.srcVci);

                            int newSrcVpi = newAesLink.srcVpi;
                            int newSrcVci = newAesLink.srcVci;
                            int newSnkVpi = newAesLink.snkVpi;
                            int newSnkVci = newAesLink.snkVci;

                            AtmPvc newatmPvc = new AtmPvc();
                            newatmPvc.setDevID(srcSapMo.getDevID());
                            newatmPvc.setVrID(srcSapMo.getVrID());
                            newatmPvc.setIfName(srcSapMo.getIfName());
                            newatmPvc.setVci((long) newSrcVci);
                            newatmPvc.setVpi((long) newSrcVpi);
                            // New sink VPI/VCI become the PVC's map values.
                            newatmPvc.setMapVci((long) newSnkVci);
                            newatmPvc.setMapVpi((long) newSnkVpi);

                            if (updatePvc(atmIfmSrc, oldatmPvc, newatmPvc, context, operMask)) {
                                this.succLinkSet.add(link);
                            } else {
                                // Same failure reporting as the PVP branch, using the new PVC's
                                // recorded result.
                                link.newLink.poResult = getMoOperResult(newatmPvc, context);
                                this.failLinkSet.add(link);
                            }
                            // As with PVPs, the link key takes the new PVC's FDN whatever the
                            // outcome.
                            link.newLink.linkKey.strFDN = newatmPvc.getFdn().getBytes(StandardCharsets.UTF_8);
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds the per-link error from the context result of the given MO, always carrying its
     * device ID. A missing result or a zero code gives errCode 0 with no description.
     */
    private QAsnErrInfo getMoOperResult(VmfMO mo, Context context) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.objID.add(mo.getDevID());

        ErrorInfo moOperResult = AsnTranslatorUtil.getMoWithRefOperResult(mo, context.getOperResult());

        if (null != moOperResult && 0 != moOperResult.getErrorCode()) {
            errInfo.errCode = moOperResult.getErrorCode();
            errInfo.strOperDesc = AsnUtil.getBytes(moOperResult.getErrorMessage());
        } else {
            errInfo.errCode = 0;
        }
        return errInfo;
    }

    /**
     * Returns true only when the state check passes, the old PVC is found, every deploy runs
     * without exception and no deploy reports errors. On failure the interface's error, or the
     * conflict code, is recorded against newAtmPvc so the caller can read it back.
     */
    private boolean updatePvc(AtmInterface atmIfm, AtmPvc oldAtmPvc, AtmPvc newAtmPvc, Context context, int operMask) {
        Integer result = checkDeployMoState(atmIfm, context);
        if (!MO_OK.equals(result)) {
            context.addMoOperResult(newAtmPvc, result.intValue());
            return false;
        }
        IMOService deployService = new DefaultMOService();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<AtmPvc> findAtmPvcs = null;

        try {
            // Looks up the stored PVC by the old key; the stored object is changed rather than the
            // request object, so its other attributes are kept.
            findAtmPvcs = dao.queryByKey(AtmPvc.class, Collections.singletonList(oldAtmPvc), false);
            if (CollectionUtils.isEmpty(findAtmPvcs)) {
                this.getLogger().info("Can't find the srcAtmPvc:" + oldAtmPvc);
                return false;
            }
            // Only the first match is used.
            AtmPvc dbAtmPvc = findAtmPvcs.iterator().next();
            dbAtmPvc.setVpi(newAtmPvc.getVpi());
            dbAtmPvc.setVci(newAtmPvc.getVci());
            dbAtmPvc.setMapVci(newAtmPvc.getMapVci());
            dbAtmPvc.setMapVpi(newAtmPvc.getMapVpi());

            // Changes go into a nested context for this device; the second argument is passed as
            // true.
            NestingContext contextTemp = new NestingContext(oldAtmPvc.getDevID(), true);
            IMOChangeRecord<AtmPvc> atmPvcChangeRecord = contextTemp.addChangeRecord(AtmPvc.class);

            // For an interface not yet deployed the change is inventory only: the old PVC is
            // deleted, the updated one created, and nothing is sent to the device.
            if (!atmIfm.isDeployed()) {
                atmPvcChangeRecord.addDelete(oldAtmPvc);
                atmPvcChangeRecord.addCreate(dbAtmPvc);
                contextTemp.setConfigDev(false);
                contextTemp.addFeatureMoType(FeatureName.IFMATM, AtmPvc.class);
            } else {
                // For a deployed interface with either mask bit set, the first pass clears the
                // bidirectional setting and lists the PVC under the interface. With neither bit
                // set, the job is deployed with only the empty PVC record.
                if ((operMask & 0x0c) != 0) {

                    IMOChangeRecord<AtmInterface> atmInfChangeRecord = contextTemp.addChangeRecord(AtmInterface.class);
                    dbAtmPvc.setAtmBidirectional(AtmPvc.ATM_BIDIRECTIONAL_ENUM.NONE);
                    atmPvcChangeRecord.addModify(dbAtmPvc, Collections.singletonList("atmBidirectional"));

                    // Attaches the PVC to the interface's list, creating the list when the
                    // interface has none.
                    if (null != atmIfm.getAtmPvcs()) {
                        atmIfm.getAtmPvcs().add(dbAtmPvc);
                    } else {
                        List<AtmPvc> atmPvcs = new ArrayList<AtmPvc>();
                        atmPvcs.add(dbAtmPvc);
                        atmIfm.addAtmPvcs(atmPvcs);
                    }

                    atmInfChangeRecord.addModify(atmIfm, Collections.singletonList("atmPvcs"));
                    contextTemp.setConfigDev(true);
                    contextTemp.addFeatureMoType(FeatureName.IFMATM, AtmInterface.class);
                }
            }

            deployService.addDeployJob(contextTemp);
            // Exceptions from query or deploy are logged and end the update as a failure.
            deployService.deploy();
        } catch (VMFException e) {
            this.getLogger().error(e.getMessage(), e);
            return false;
        }

        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        if (!CollectionUtils.isEmpty(errorInfos)) {
            // The error is taken for the interface, not the PVC, and then recorded against the new
            // PVC; a null entry is passed on as is.
            ErrorInfo errorInfo = errorInfos.get(atmIfm);
            context.addMoOperResult(newAtmPvc, errorInfo);

            return false;
        }

        // Second pass, only after the first deployed cleanly: the same stored PVC is set back to
        // bidirectional with the new map VPI/VCI and the interface is modified again. A new nested
        // context is added to the same deploy service.
        if (atmIfm.isDeployed() && (operMask & 0x0c) != 0) {
            NestingContext contextTemp = new NestingContext(oldAtmPvc.getDevID(), true);
            IMOChangeRecord<AtmInterface> atmInfChangeRecord = contextTemp.addChangeRecord(AtmInterface.class);

            IMOChangeRecord<AtmPvc> atmPvcChangeRecord = contextTemp.addChangeRecord(AtmPvc.class);
            AtmPvc dbAtmPvc = findAtmPvcs.iterator().next();
            dbAtmPvc.setVpi(newAtmPvc.getVpi());
            dbAtmPvc.setVci(newAtmPvc.getVci());
            dbAtmPvc.setMapVci(newAtmPvc.getMapVci());
            dbAtmPvc.setMapVpi(newAtmPvc.getMapVpi());
            dbAtmPvc.setAtmBidirectional(AtmPvp.ATM_BIDIRECTIONAL_ENUM.BIDIRECTIONAL);
            atmPvcChangeRecord.addModify(dbAtmPvc, Arrays.asList("atmBidirectional", "mapVpi", "mapVci"));
            atmInfChangeRecord.addModify(atmIfm, Collections.singletonList("atmPvcs"));
            contextTemp.setConfigDev(atmIfm.isDeployed());
            contextTemp.addFeatureMoType(FeatureName.IFMATM, AtmInterface.class);
            deployService.addDeployJob(contextTemp);
            try {
                deployService.deploy();
            } catch (VMFException e) {
                this.getLogger().error(e.getMessage(), e);
                return false;
            }
        }
        // Errors from the second deploy are handled like the first.
        Map<VmfMO, ErrorInfo> errs = deployService.getAllErrorInfos();
        if (!CollectionUtils.isEmpty(errs)) {
            ErrorInfo errorInfo = errs.get(atmIfm);
            context.addMoOperResult(newAtmPvc, errorInfo);

            return false;
        }

        // Reaching here means the first error map was empty, so this returns true.
        return (CollectionUtils.isEmpty(errorInfos));

    }

    /**
     * Same flow as updatePvc for a path: state check, lookup by old key, first-pass deploy and
     * optional second pass. Differences: only mask bit 0x04 triggers the bidirectional passes, the
     * map value is atmMapPvp, and the interface's PVP list is changed.
     */
    private boolean updatePvp(AtmInterface atmIfm, AtmPvp oldAtmPvp, AtmPvp newAtmPvp, Context context, int operMask) {
        Integer result = checkDeployMoState(atmIfm, context);
        if (!MO_OK.equals(result)) {
            context.addMoOperResult(newAtmPvp, result.intValue());
            return false;
        }
        IMOService deployService = new DefaultMOService();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<AtmPvp> findAtmPvcs = null;

        try {
            // Despite its name, this collection holds the stored PVPs matching the old key.
            findAtmPvcs = dao.queryByKey(AtmPvp.class, Collections.singletonList(oldAtmPvp), false);
            if (CollectionUtils.isEmpty(findAtmPvcs)) {
                this.getLogger().info("Can't find the srcAtmPvp:" + oldAtmPvp);
                return false;
            }
            AtmPvp dbAtmPvc = findAtmPvcs.iterator().next();
            dbAtmPvc.setVpi(newAtmPvp.getVpi());
            dbAtmPvc.setAtmMapPvp(newAtmPvp.getAtmMapPvp());
            NestingContext contextTemp = new NestingContext(oldAtmPvp.getDevID(), true);
            IMOChangeRecord<AtmPvp> atmPvpChangeRecord = contextTemp.addChangeRecord(AtmPvp.class);

            if (!atmIfm.isDeployed()) {
                // Undeployed interface: inventory delete and create only, no device configuration.
                atmPvpChangeRecord.addDelete(oldAtmPvp);
                atmPvpChangeRecord.addCreate(dbAtmPvc);
                contextTemp.setConfigDev(false);
                contextTemp.addFeatureMoType(FeatureName.IFMATM, AtmPvp.class);
            } else {
                // Deployed interface with bit 0x04: clear the bidirectional setting and attach the
                // PVP to the interface before the first deploy.
                if ((operMask & 0x04) == 0x04) {

                    IMOChangeRecord<AtmInterface> atmInfChangeRecord = contextTemp.addChangeRecord(AtmInterface.class);
                    dbAtmPvc.setAtmBidirectional(AtmPvp.ATM_BIDIRECTIONAL_ENUM.NONE);
                    atmPvpChangeRecord.addModify(dbAtmPvc, Collections.singletonList("atmBidirectional"));

                    if (null != atmIfm.getAtmPvps()) {
                        atmIfm.getAtmPvps().add(dbAtmPvc);
                    } else {
                        List<AtmPvp> atmPvps = new ArrayList<AtmPvp>();
                        atmPvps.add(dbAtmPvc);
                        atmIfm.addAtmPvps(atmPvps);
                    }

                    atmInfChangeRecord.addModify(atmIfm, Collections.singletonList("atmPvps"));
                    // Inside this branch the interface is deployed, so this passes true.
                    contextTemp.setConfigDev(atmIfm.isDeployed());
                    contextTemp.addFeatureMoType(FeatureName.IFMATM, AtmInterface.class);
                }
            }

            deployService.addDeployJob(contextTemp);
            deployService.deploy();
        } catch (VMFException e) {
            this.getLogger().error(e.getMessage(), e);
            return false;
        }

        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        if (!CollectionUtils.isEmpty(errorInfos)) {
            // As for PVCs, the interface's error is recorded against the new PVP.
            ErrorInfo errorInfo = errorInfos.get(atmIfm);
            context.addMoOperResult(newAtmPvp, errorInfo);

            return false;

        }

        // Second pass restores the bidirectional setting with the new VPI and map VPI on the same
        // stored object.
        if (atmIfm.isDeployed() && (operMask & 0x04) == 0x04) {
            NestingContext contextTemp = new NestingContext(oldAtmPvp.getDevID(), true);
            IMOChangeRecord<AtmInterface> atmInfChangeRecord = contextTemp.addChangeRecord(AtmInterface.class);

            IMOChangeRecord<AtmPvp> atmPvpChangeRecord = contextTemp.addChangeRecord(AtmPvp.class);
            AtmPvp dbAtmPvc = findAtmPvcs.iterator().next();
            dbAtmPvc.setVpi(newAtmPvp.getVpi());
            dbAtmPvc.setAtmBidirectional(AtmPvp.ATM_BIDIRECTIONAL_ENUM.BIDIRECTIONAL);
            dbAtmPvc.setAtmMapPvp(newAtmPvp.getAtmMapPvp());
            atmPvpChangeRecord.addModify(dbAtmPvc, Arrays.asList("atmBidirectional", "atmMapPvp"));
            atmInfChangeRecord.addModify(atmIfm, Collections.singletonList("atmPvps"));

            contextTemp.setConfigDev(atmIfm.isDeployed());
            contextTemp.addFeatureMoType(FeatureName.IFMATM, AtmInterface.class);
            deployService.addDeployJob(contextTemp);
            try {
                deployService.deploy();
            } catch (VMFException e) {
                this.getLogger().error(e.getMessage(), e);
                return false;
            }
        }
        // Errors from the second deploy also fail the update.
        Map<VmfMO, ErrorInfo> errs = deployService.getAllErrorInfos();
        if (!CollectionUtils.isEmpty(errs)) {
            ErrorInfo errorInfo = errs.get(atmIfm);
            context.addMoOperResult(newAtmPvp, errorInfo);

            return false;

        }

        // Only reached with an empty first error map, so this returns true.
        return (CollectionUtils.isEmpty(errorInfos));
    }

    /**
     * Linear scan of the table's SAPs, comparing the given FDN with each old SAP's decoded FDN;
     * the first match wins. sapList must be non-null. For example, with no matching SAP the result
     * is -1.
     */
    private int getSapDeployStatus(List<QAsnModifyPwe3Sap> sapList, String strFdn) {

        for (QAsnModifyPwe3Sap sap : sapList) {
            if (strFdn.equals(StringUtil.globalString(sap.oldPwe3Sap.ctpKey.strFDN))) {
                return sap.oldPwe3Sap.deployStatus;
            }
        }
        return -1;
    }

    /**
     * 构造QAsnModifySrvLink响应<br>
     * 
     * @param rsp
     * @param asnTranslatorContext
     */
    @Override
    protected void encode(QAsnModifySrvLinkRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // Overall code: 0 when no link failed, one fixed code when some failed and none succeeded,
        // another when both sets are non-empty.
        QAsnErrInfoReturn result = new QAsnErrInfoReturn();
        result.errList = new QAsnErrInfoList();

        if (this.failLinkSet.isEmpty()) {
            result.result = 0;
        } else if (this.succLinkSet.isEmpty()) {
            result.result = 1107499878;
        } else {
            result.result = 1107499879;
        }

        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        // Aggregate result over every interface collected in decode; only a non-zero aggregate
        // adds per-interface entries.
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(SET_ATM_IFM, operResult);

        if (MO_OK.intValue() != oResult.result) {
            // rsp.result references the same object, so entries added to errList below still
            // appear in the response.
            rsp.result = result;
            for (AtmInterface atmInterface : SET_ATM_IFM) {
                ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(atmInterface, context.getOperResult());

                // Each interface with a recorded non-zero error gets an entry with its name, code
                // and device ID.
                if (null != errorInfo && (MO_OK.intValue() != errorInfo.getErrorCode())) {
                    QAsnErrInfo errInfo = new QAsnErrInfo();
                    errInfo.objName = AsnUtil.getBytes(atmInterface.getIfName());
                    errInfo.errCode = errorInfo.getErrorCode();
                    errInfo.objID.add(atmInterface.getDevID());
                    result.errList.add(errInfo);
                }
            }
        } else {
            rsp.result = result;
        }
        // Each forwarding table keeps only the links it had, in their original order, with
        // results already set on the link objects.
        rsp.fwrdTblList = req.fwrdTblList;

    }

    /**
     * check Interface的状态，防止库存和下发状态相冲突
     * 
     * @param atmIfm
     */
    private Integer checkDeployMoState(AtmInterface atmIfm, Context context) {
        // Returns MO_OK without checking when the check is disabled in the task configuration or
        // when the request's task flag is not one of the deploy-status flags.
        if (!QTaskConfigInfoMgr.getInstance().isCheckDeployMoState()) {
            return MO_OK;
        }

        if (!isE2ETaskFlag(req)) {
            return MO_OK;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<AtmInterface> indexs = new ArrayList<AtmInterface>();
            indexs.add(atmIfm);
            Collection<AtmInterface> dbDeployMos = dao.queryByKey(AtmInterface.class, indexs, false);
            // An interface absent from inventory passes.
            if (CollectionUtils.isEmpty(dbDeployMos)) {
                return MO_OK;
            }

            AtmInterface dbDeployMo = dbDeployMos.iterator().next();

            // Compares the stored status with the one from the request; an interface whose SAP was
            // not found carries -1 here, so any other stored value yields the conflict code.
            if (!dbDeployMo.getDeployStatus().equals(atmIfm.getDeployStatus())) {
                return ERR_CODE_DEPLOY_STATE_CONFLICT;
            }
        } catch (VMFException e) {
            // A query exception is logged and the check still passes.
            this.getLogger().error(e.getMessage(), e);
        }

        return MO_OK;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Integer getAsnBestEffort(QAsnModifySrvLinkReq req) {
        // Fixed value for this task, returned whatever the request holds.
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifySrvLinkReq req) {
        // Raw task flag bytes from the request; may be null.
        return req.poTaskFlag;
    }

    /**
     * True only when the flag is present and its decoded string is in the set from
     * CommonDefine.getDeployStatusTaskFlag().
     */
    private static boolean isE2ETaskFlag(QAsnModifySrvLinkReq req) {
        if (null == req.poTaskFlag) {
            return false;
        }

        return CommonDefine.getDeployStatusTaskFlag().contains(StringUtil.globalString(req.poTaskFlag));
    }
}
