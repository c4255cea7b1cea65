/*
 * Turns a request to change the ingress and egress QoS policy names on ATM service links into
 * modifications of stored ATM PVC or PVP records, registered in the framework's transaction
 * context. decode keeps the request's list and walks every old/new link pair. Pairs with a missing
 * part, an unresolvable source interface or a changed VPI/VCI are skipped, and a source VCI of -1
 * selects the PVP path. updatePvc and updatePvp load the stored object by key, copy in only the
 * changed policy names, and record both that change and a modification of the parent AtmInterface,
 * which is queued for a deploy check. encode reads the AtmInterface change record and the
 * operation result to build the response, and returns the list saved by decode only on success.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAesLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyLinkQosPolicy;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyLinkQosPolicyList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifySrvLink;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkQosPolicyReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkQosPolicyRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * <code>ModifySrvLinkQosPolicyTask</code> to modify configuration of ATM PVC or ATM PVP according to
 * ATM Traffic Descriptor
 */
public class QAsnModifySrvLinkQosPolicyTask
        extends AbstractConfigQTask<QAsnModifySrvLinkQosPolicyReq, QAsnModifySrvLinkQosPolicyRsp> {
    /**
     * Origin param list to Modify
     */
    private QAsnModifyLinkQosPolicyList linkQosList;

    public QAsnModifySrvLinkQosPolicyTask() {
        // The operation type passed to the base class marks this task as a modification.
        super(EOperationType.MODIFY);
        // AtmInterface objects are handled by the nested composite service, whose deploy-status
        // conflict check depends on the task flag.
        this.addMoCompositeService(AtmInterface.class, new AtmInterfaceDefaultCompositeService());
    }

    @Override
    protected void decode(QAsnModifySrvLinkQosPolicyReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) {
        // The request's list object is kept so that encode can return it unchanged when the whole
        // operation succeeds.
        this.linkQosList = req.linkList;
        // modify Qos Link
        this.modifySrvLinkQos(req, asnTranslatorContext);
        
    }

    private void modifySrvLinkQos(QAsnModifySrvLinkQosPolicyReq req, IAsnTranslationContext asnTranslatorContext) {
        InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
        // Each outer entry holds extended attributes, including per-SAP deploy status, that apply
        // to all of its inner link pairs.
        for (Object qosLink : req.linkList) {
            QAsnModifyLinkQosPolicy srvFwrdTbl = (QAsnModifyLinkQosPolicy) qosLink;
            for (Object srvLink : srvFwrdTbl.linkList) {
                QAsnModifySrvLink link = (QAsnModifySrvLink) srvLink;

                QAsnSrvLink oldLink = link.oldLink;
                // Incomplete pairs only skip this link, with an info log; no error entry is
                // produced for them.
                if (null == oldLink) {
                    getLogger().info("The oldLink is null.");
                    continue;
                }

                QAsnAesLink oldAesLink = oldLink.poAesLink;
                if (null == oldAesLink) {
                    getLogger().info("The oldAesLink is null.");
                    continue;
                }
                QAsnSrvLink newLink = link.newLink;
                if (null == newLink) {
                    getLogger().info("The newLink is null.");
                    continue;
                }

                QAsnAesLink newAesLink = newLink.poAesLink;
                if (null == newAesLink) {
                    getLogger().info("The newAesLink is null.");
                    continue;
                }

                QAsnUniResID srcSapKey = oldLink.srcSapKey;
                // Deploy status is looked up by the source SAP's FDN in this outer entry's
                // attributes and is -1 when absent.
                int deployStatus = getSapDeployStatus(srvFwrdTbl, srcSapKey);
                // check Interface Exists
                Interface srcSapMo = ifFdnParser.getIndexMo(srcSapKey);
                // srcVci of -1 means PVP, otherwise PVC
                if (-1 == oldAesLink.srcVci) { // PVP
                    if ((null != srcSapMo) && !StringUtil.isEmpty(srcSapMo.getIfName())) {
                        // Only policy names may change. A different VPI would address a different
                        // PVP, so the pair is skipped.
                        if (oldAesLink.srcVpi != newAesLink.srcVpi) {
                            getLogger().info("The link is different, oldLink:" + oldAesLink + ", newLink:" + newAesLink);
                            continue;
                        }

                        int newSrcVpi = newAesLink.srcVpi;

                        // A missing policy counts as the empty name. For example, old "A" with no
                        // new egress policy gives newOutServiceName "", which differs from "A", so
                        // the empty name is written.
                        String oldInServiceName = null == oldLink.poIngrQosPolicy ? ""
                                : StringUtil.globalString(oldLink.poIngrQosPolicy.strPolicyName);
                        String newInServiceName = null == newLink.poIngrQosPolicy ? ""
                                : StringUtil.globalString(newLink.poIngrQosPolicy.strPolicyName);
                        String oldOutServiceName = null == oldLink.poEgrQosPolicy ? ""
                                : StringUtil.globalString(oldLink.poEgrQosPolicy.strPolicyName);
                        String newOutServiceName = null == newLink.poEgrQosPolicy ? ""
                                : StringUtil.globalString(newLink.poEgrQosPolicy.strPolicyName);

                        AtmPvp newAtmPvp = new AtmPvp();
                        newAtmPvp.setDevID(srcSapMo.getDevID());
                        newAtmPvp.setVrID(srcSapMo.getVrID());
                        newAtmPvp.setIfName(srcSapMo.getIfName());
                        newAtmPvp.setVpi((long) newSrcVpi);

                        // An unchanged name is never set and stays null on newAtmPvp, and
                        // updatePvp leaves that stored field untouched.
                        if (!oldInServiceName.equals(newInServiceName)) {
                            newAtmPvp.setAtmInServiceName(newInServiceName);
                        }
                        if (!oldOutServiceName.equals(newOutServiceName)) {
                            newAtmPvp.setAtmOutServiceName(newOutServiceName);
                        }

                        // newAtmPvp carries the key fields used for the database lookup plus only
                        // the changed policy names.
                        this.updatePvp(newAtmPvp, asnTranslatorContext, deployStatus);
                    }
                } else { // PVC
                    if ((null != srcSapMo) && !StringUtil.isEmpty(srcSapMo.getIfName())) {
                        // A PVC is kept only when both its VPI and VCI are unchanged; only the
                        // policy names may differ.
                        if (oldAesLink.srcVpi != newAesLink.srcVpi || oldAesLink.srcVci != newAesLink.srcVci) {
                            getLogger().info("The link is different, oldLink:" + oldAesLink + ", newLink:" + newAesLink);
                            continue;
                        }

                        int newSrcVpi = newAesLink.srcVpi;
                        int newSrcVci = newAesLink.srcVci;

                        String oldInServiceName = null == oldLink.poIngrQosPolicy ? ""
                                : StringUtil.globalString(oldLink.poIngrQosPolicy.strPolicyName);
                        String newInServiceName = null == newLink.poIngrQosPolicy ? ""
                                : StringUtil.globalString(newLink.poIngrQosPolicy.strPolicyName);
                        String oldOutServiceName = null == oldLink.poEgrQosPolicy ? ""
                                : StringUtil.globalString(oldLink.poEgrQosPolicy.strPolicyName);
                        String newOutServiceName = null == newLink.poEgrQosPolicy ? ""
                                : StringUtil.globalString(newLink.poEgrQosPolicy.strPolicyName);

                        AtmPvc newAtmPvc = new AtmPvc();
                        newAtmPvc.setDevID(srcSapMo.getDevID());
                        newAtmPvc.setVrID(srcSapMo.getVrID());
                        newAtmPvc.setIfName(srcSapMo.getIfName());
                        // As on the PVP path, the key is device, VR, interface name, VPI and VCI,
                        // and only changed names are set below.
                        newAtmPvc.setVci((long) newSrcVci);
                        newAtmPvc.setVpi((long) newSrcVpi);

                        if (!oldInServiceName.equals(newInServiceName)) {
                            newAtmPvc.setAtmInServiceName(newInServiceName);
                        }
                        if (!oldOutServiceName.equals(newOutServiceName)) {
                            newAtmPvc.setAtmOutServiceName(newOutServiceName);
                        }

                        this.updatePvc(newAtmPvc, asnTranslatorContext, deployStatus);
                    }
                }
            }
        }
    }

    /**
     * Returns the SAP's deploy status taken from the extended attributes, or -1 if it is not given.
     *
     * @return deploystatus.
     */
    private int getSapDeployStatus(QAsnModifyLinkQosPolicy srvFwrdTbl, QAsnUniResID sapKey) {

        // Without an extended attribute list, the status defaults to -1.
        if (null == srvFwrdTbl.poExAttrList) {
            return -1;
        }
        // The attribute name is "DeployStatus_" followed by the SAP's FDN, and the first attribute
        // with that name wins.
        String key = "DeployStatus_" + StringUtil.globalString(sapKey.strFDN);

        List<QAsnNameAndValueString> attrList = srvFwrdTbl.poExAttrList;

        for (QAsnNameAndValueString attr : attrList) {
            if (StringUtil.globalString(attr.name).equals(key)) {
                // Integer.parseInt throws NumberFormatException for a non-numeric value, and this
                // method does not catch it.
                return Integer.parseInt(StringUtil.globalString(attr.value));
            }
        }
        return -1;
    }

    /**
     * update ATM PVC
     *
     * @param newAtmPvc AtmPvc
     * @param asnTranslatorContext asnTranslationContext
     * @return true or false
     */
    private boolean updatePvc(AtmPvc newAtmPvc, IAsnTranslationContext asnTranslatorContext, Integer deployStatus) {
        // The change records live in the shared transaction context, where encode later reads the
        // AtmInterface record to build the response.
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<AtmPvc> pvcRec = context.addChangeRecord(AtmPvc.class);
        IMOChangeRecord<AtmInterface> atmRec = context.addChangeRecord(AtmInterface.class);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // The lookup uses newAtmPvc as the key. When nothing is found, the method returns
            // false without recording any change.
            Collection<AtmPvc> findAtmPvcs = dao.queryByKey(AtmPvc.class, Arrays.asList(newAtmPvc), false);
            if (CollectionUtils.isEmpty(findAtmPvcs)) {
                getLogger().info("Can't find the srcAtmPvc:" + newAtmPvc);
                return false;
            }

            // Only the first matching row is modified.
            AtmPvc dbAtmPvc = findAtmPvcs.iterator().next();

            // The list names the properties that were changed. If neither name changed, an empty
            // list is still passed to addModify.
            List<String> lstPvc = new ArrayList<String>();
            if (null != newAtmPvc.getAtmInServiceName()) {
                dbAtmPvc.setAtmInServiceName(newAtmPvc.getAtmInServiceName());
                lstPvc.add("atmInServiceName");
            }
            if (null != newAtmPvc.getAtmOutServiceName()) {
                dbAtmPvc.setAtmOutServiceName(newAtmPvc.getAtmOutServiceName());
                lstPvc.add("atmOutServiceName");
            }
            pvcRec.addModify(dbAtmPvc, lstPvc);

            // The parent interface is a new object carrying only the key fields and the deploy
            // status (possibly -1), with the merged PVC attached as its child.
            AtmInterface atmIn = new AtmInterface();
            atmIn.setDevID(dbAtmPvc.getDevID());
            atmIn.setVrID(dbAtmPvc.getVrID());
            atmIn.setIfName(dbAtmPvc.getIfName());
            atmIn.setDeployStatus(deployStatus);

            List<AtmPvc> atmPvcs = new ArrayList<AtmPvc>();
            atmPvcs.add(dbAtmPvc);
            atmIn.addAtmPvcs(atmPvcs);
            // The interface is recorded as modified with an ifName change item, so it appears in
            // the set that encode reads.
            atmRec.addModify(atmIn, new PropertyChangeItem("ifName", atmIn.getIfName(), null));

            Collection<AtmInterface> mos = new ArrayList<AtmInterface>();
            mos.add(atmIn);
            // Queuing the interface for a deploy check lets the composite service apply its
            // conflict check to it.
            context.addDeployMo2Check(mos);

            return true;
        } catch (VMFException e) {
            // Only VMFException is caught and turned into false; other exceptions propagate to the
            // caller.
            getLogger().error(e.getMessage(), e);
            return false;
        }
    }

    /**
     * update ATM PVP
     *
     * @param newAtmPvp AtmPvp
     * @param asnTranslatorContext 上下文
     * @return true or false
     */
    private boolean updatePvp(AtmPvp newAtmPvp, IAsnTranslationContext asnTranslatorContext, Integer deployStatus) {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<AtmPvp> pvpRec = context.addChangeRecord(AtmPvp.class);
        IMOChangeRecord<AtmInterface> atmRec = context.addChangeRecord(AtmInterface.class);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // The lookup key is device, VR, interface name and VPI. When nothing is found, no
            // change is recorded.
            Collection<AtmPvp> findAtmPvcs = dao.queryByKey(AtmPvp.class, Arrays.asList(newAtmPvp), false);
            if (CollectionUtils.isEmpty(findAtmPvcs)) {
                getLogger().info("Can't find the srcAtmPvp:" + newAtmPvp);
                return false;
            }

            AtmPvp dbAtmPvp = findAtmPvcs.iterator().next();

            // As in updatePvc, this lists only the property names that were copied onto the stored
            // PVP.
            List<String> lstPvp = new ArrayList<String>();
            if (null != newAtmPvp.getAtmInServiceName()) {
                dbAtmPvp.setAtmInServiceName(newAtmPvp.getAtmInServiceName());
                lstPvp.add("atmInServiceName");
            }
            if (null != newAtmPvp.getAtmOutServiceName()) {
                dbAtmPvp.setAtmOutServiceName(newAtmPvp.getAtmOutServiceName());
                lstPvp.add("atmOutServiceName");
            }
            pvpRec.addModify(dbAtmPvp, lstPvp);

            // The parent interface carries only the key fields, the deploy status and the merged
            // PVP.
            AtmInterface atmIn = new AtmInterface();
            atmIn.setDevID(dbAtmPvp.getDevID());
            atmIn.setVrID(dbAtmPvp.getVrID());
            atmIn.setIfName(dbAtmPvp.getIfName());
            atmIn.setDeployStatus(deployStatus);

            List<AtmPvp> atmPvps = new ArrayList<AtmPvp>();
            // As in updatePvc, this attaches the merged database object.
            atmPvps.add(dbAtmPvp);
            atmIn.addAtmPvps(atmPvps);
            atmRec.addModify(atmIn, new PropertyChangeItem("ifName", atmIn.getIfName(), null));

            Collection<AtmInterface> mos = new ArrayList<AtmInterface>();
            mos.add(atmIn);
            context.addDeployMo2Check(mos);

            return true;
        } catch (VMFException e) {
            getLogger().error(e.getMessage(), e);
            return false;
        }
    }

    @Override
    protected void encode(QAsnModifySrvLinkQosPolicyRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // The overall result is derived from every AtmInterface recorded as changed, together with
        // the transaction's operation result.
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<AtmInterface> interfaces = context.getChangeRecord(AtmInterface.class).getAllChanges();
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces, operResult);
        rsp.result.result = oResult.result;
        QAsnErrInfoList errList = new QAsnErrInfoList();
        // On failure, one error entry is added per interface whose own error info is present and
        // non-zero; interfaces with null info or code 0 are skipped.
        if (0 != oResult.result) {
            // Set return values
            rsp.result.errList = errList;
            for (AtmInterface atmInterface : interfaces) {
                ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(atmInterface,
                        context.getOperResult());
                if ((null == errorInfo) || 0 == errorInfo.getErrorCode()) {
                    continue;
                }
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.objName = atmInterface.getIfName().getBytes(StandardCharsets.UTF_8);
                errInfo.errCode = errorInfo.getErrorCode();
                // A null error message is replaced by a single space.
                errInfo.strOperDesc = (null == errorInfo.getErrorMessage()) ? " ".getBytes(StandardCharsets.UTF_8)
                        : errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
                // The error entry's object ID carries the interface's device ID.
                errInfo.objID.add(atmInterface.getDevID());
                errList.add(errInfo);
            }
        }

        if (0 == oResult.result) {
            // On success, the request's original list is returned unchanged; otherwise
            // linkQosPolicyList is not set here.
            rsp.linkQosPolicyList = this.linkQosList;
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifySrvLinkQosPolicyReq req) {
        // Returns the constant 1 whatever the request contains.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifySrvLinkQosPolicyReq req) {
        // The task flag comes straight from the request.
        return req.poTaskFlag;
    }

    private static class AtmInterfaceDefaultCompositeService extends DefaultCompositeService<AtmInterface> {
        public AtmInterfaceDefaultCompositeService() {
            super(AtmInterface.class);
        }

        /**
         * 判断是否需要验证MO部署状态冲突
         *
         * @return 是/否在需要验证MO的部署状态冲突
         * @see {@link DefaultCompositeService#isNeedVerifyMoDeployStatusConflict(Context)}
         */
        protected boolean isNeedVerifyMoDeployStatusConflict(Context context) {
            // The deploy-status conflict check runs only when InterfaceUtil finds the E2E task
            // flag in the context.
            return InterfaceUtil.isE2ETaskFlag(context);
        }
    }

}
