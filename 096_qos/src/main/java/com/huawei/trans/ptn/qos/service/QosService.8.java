package com.huawei.trans.ptn.qos.service;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchInfo;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel.CTPInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class QosService implements IQosService {

    private final Logger logger = RunLogger.getLogger(this.getClass());


    /**
     * decode the Ingress direction qos of switch pw which be created
     * 
     * @param asnPwQos
     * @param vpnSwitchPw
     * @return
     */
    private SvrQosPw decodeSwitchPwIngressQos(QAsnPWQos asnPwQos, VpwsSwitchPw vpnSwitchPw) {

        SvrQosPw mo = new SvrQosPw();
        mo.setDevID(vpnSwitchPw.getDevID());
        mo.setVrID(vpnSwitchPw.getVrID());

        // Switch pw qos is always stored with the VLL pw type, whatever the pw's own type is.
        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);

        mo.setVcId(vpnSwitchPw.getPwId());
        mo.setVcType(vpnSwitchPw.getPwType());

        mo.setPeerIp(vpnSwitchPw.getPeerIp());
        mo.setDirection(SvrQosPw.DIRECTION_ENUM.INGRESS);

        // Without an ingress car block the bandwidth fields keep the defaults of a new SvrQosPw.
        if (null != asnPwQos.oQosCarIngress) {
            mo.setBandwidthEnable(asnPwQos.oQosCarIngress.bBandwidthLimit);
            mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCir));
            mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iPir));
            mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCbs));
            mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iEbs));
            mo.setLspMode(asnPwQos.oQosCarIngress.iLspMode);
        }

        // The exp settings are applied to both directions from the same asn qos.
        decodePwQosExp(asnPwQos, mo);

        if (null != asnPwQos.poQosPolicyIngress) {
            String plcyID = AsnUtil.strValue(asnPwQos.poQosPolicyIngress.postrPolicyLocalID);
            // The policy name is never left null. A missing policy or policy id becomes an empty
            // string.
            if (null == plcyID) {
                mo.setPolicyName("");
            } else {
                mo.setPolicyName(plcyID);
            }
        } else {
            mo.setPolicyName("");
        }

        return mo;
    }


    /**
     * decode the Egress direction qos of switch pw which be created
     * 
     * @param asnPwQos
     * @param vpnPw
     * @return
     */
    private SvrQosPw decodeSwitchPwEgressQos(QAsnPWQos asnPwQos, VpwsSwitchPw vpnPw) {

        SvrQosPw mo = new SvrQosPw();
        mo.setDevID(vpnPw.getDevID());
        mo.setVrID(vpnPw.getVrID());

        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);

        mo.setVcId(vpnPw.getPwId());
        mo.setVcType(vpnPw.getPwType());

        mo.setPeerIp(vpnPw.getPeerIp());
        mo.setDirection(SvrQosPw.DIRECTION_ENUM.EGRESS);

        // Without an egress car block the bandwidth fields keep the defaults of a new SvrQosPw.
        if (null != asnPwQos.oQosCarEgress) {
            mo.setBandwidthEnable(asnPwQos.oQosCarEgress.bBandwidthLimit);
            mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCir));
            mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iPir));
            mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCbs));
            mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iEbs));
            mo.setLspMode(asnPwQos.oQosCarEgress.iLspMode);
        }

        decodePwQosExp(asnPwQos, mo);

        if (asnPwQos.poQosPolicyEgress != null) {
            String plcyID = AsnUtil.strValue(asnPwQos.poQosPolicyEgress.postrPolicyLocalID);
            if (null != plcyID) {
                mo.setPolicyName(plcyID);
            } else {
                mo.setPolicyName("");
            }
        } else {
            mo.setPolicyName("");
        }

        return mo;
    }


    /**
     * decode function of create switch pw qos, which marks the decoded qos as added or deleted
     * 
     * @param asnPwQos
     * @param vpn
     * @param vpnSwitchPw
     * @param objContext
     */
    private void decodeCreateSwitchPwQos(QAsnPWQos asnPwQos, VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        IAsnTranslationContext objContext) {
        if (null == asnPwQos) {
            this.logger.error("QosService.decodeCreateSwitchPwQos asnPwQos is null");
            return;
        }

        // ingress direction qos
        SvrQosPw ingressPwQos = decodeSwitchPwIngressQos(asnPwQos, vpnSwitchPw);
        vpn.addKeyRefMo(ingressPwQos);
        // Both directions use the same operation mask, so each is marked added or deleted the same
        // way. A delete outcome is only logged, and the qos stays referenced by the instance.
        EOperationType operIngType =
            AsnTranslatorUtil.setAddOrDeleted(ingressPwQos, 0, 0, asnPwQos.poOperMask, objContext);
        if (operIngType.equals(EOperationType.DELETE)) {
            this.logger.error("QosService.decodePwe3UniQos ingressQosMo operType:" + operIngType);
        }

        // egress direction qos
        SvrQosPw egressPwQos = decodeSwitchPwEgressQos(asnPwQos, vpnSwitchPw);
        vpn.addKeyRefMo(egressPwQos);
        EOperationType operEnType =
            AsnTranslatorUtil.setAddOrDeleted(egressPwQos, 0, 0, asnPwQos.poOperMask, objContext);
        if (operEnType.equals(EOperationType.DELETE)) {
            this.logger.error("QosService.decodePwe3UniQos egressPwQos operType:" + operEnType);
        }
    }


    /**
     * delete switch pw qos by switch pw
     * 
     * @param vpn
     * @param vpnSwitchPw
     * @param context
     */
    private void decodeDeleteSwitchPwQos(VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        IAsnTranslationContext context) {

        // A dao or query failure is logged and swallowed, so the caller continues with no delete
        // records.
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

            // Stored rows are loaded by switch pw because delete receives no asn qos to decode.
            Collection<SvrQosPw> pwQoss = dao.querySwitchPwQosBySwitchPw(vpnSwitchPw);
            // Delete removes every stored qos of this switch pw through the transaction change
            // record, without reading the asn input.
            context.getTransactionContext().addChangeRecord(SvrQosPw.class).addDelete(pwQoss);
            vpn.addKeyRefMos(pwQoss);
        }
        catch (VMFException e) {
            this.logger.error("decodeDeletePwQos error", e);
        }
    }


    /**
     * decode UnDeploy all switch pw qos by switch pw , the UnDeploy just change deploy status
     * 
     * @param vpn
     * @param vpnSwitchPw
     * @param context
     */
    private void decodeUnDeploySwitchPwQos(VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        IAsnTranslationContext context) {
        // Failures are logged only. The caller sees no exception, and nothing is recorded.
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

            Collection<SvrQosPw> pwQoss = dao.querySwitchPwQosBySwitchPw(vpnSwitchPw);

            Context cxt = context.getTransactionContext();

            // Undeploy only resets deploy status to 0 through a DB-only change record. Nothing is
            // queued for the device here, unlike modify, which uses addChangeRecord.
            IMOChangeRecord<SvrQosPw> qosChangeRecord = cxt.addDBChangeRecord(SvrQosPw.class);
            for (SvrQosPw qos : pwQoss) {
                qos.setDeployStatus(0);
                qosChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus",
                    0, null));
            }
            vpn.addKeyRefMos(pwQoss);
        }
        catch (VMFException e) {
            this.logger.error("QosService.decodeUnDeploySwitchPwQos error", e);
        }
    }


    /**
     * modify both direction qos of a switch pw
     * 
     * @param asnPwQos
     * @param vpn
     * @param vpnSwitchPw
     * @param context
     */
    private void decodeModifySwitchPwQos(QAsnPWQos asnPwQos, VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        IAsnTranslationContext context) {
        if (null == asnPwQos) {
            this.logger.error("QosService.decodeModifySwitchPwQos is null");
            return;
        }
        Context cxt = context.getTransactionContext();
        // Both directions share one change record so the modify reaches the device as a single
        // record.
        IMOChangeRecord<SvrQosPw> qosChangeRecord = cxt.addChangeRecord(SvrQosPw.class);

        // ingress direction qos
        SvrQosPw ingressPwQos = decodeSwitchPwIngressQos(asnPwQos, vpnSwitchPw);
        vpn.addKeyRefMo(ingressPwQos);

        setPwQosRecord(ingressPwQos, qosChangeRecord);

        // egress direction qos
        SvrQosPw egressPwQos = decodeSwitchPwEgressQos(asnPwQos, vpnSwitchPw);
        vpn.addKeyRefMo(egressPwQos);
        setPwQosRecord(egressPwQos, qosChangeRecord);
    }


    public void decodePwe3SwitchPwQos(QAsnPWQos asnPwQos, VpwsSwitchInstance vpn, VpwsSwitchPw vpnSwitchPw,
        Object objContext) {
        this.logger.info("Enter QosService.decodePwe3SwitchPwQos");
        // asnPwQos is not checked here because delete and undeploy do not use it.
        if (null == vpnSwitchPw || null == objContext) {
            this.logger.error("QosService.decodePwe3SwitchPwQos switchPwQos/vpnSwitchPw/objContext is null");
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext) objContext;

        // create switch pw qos function
        if (EOperationType.PREDEPLOY.equals(context.getOperType())) {
            decodeCreateSwitchPwQos(asnPwQos, vpn, vpnSwitchPw, context);
        }

        // delete switch pw qos function
        if (EOperationType.DELETE.equals(context.getOperType())) {
            decodeDeleteSwitchPwQos(vpn, vpnSwitchPw, context);
        }

        // undeploy switch pw qos function
        if (EOperationType.UNDEPLOY.equals(context.getOperType())) {
            decodeUnDeploySwitchPwQos(vpn, vpnSwitchPw, context);
        }

        // modify switch pw qos function
        if (EOperationType.MODIFY.equals(context.getOperType())) {
            decodeModifySwitchPwQos(asnPwQos, vpn, vpnSwitchPw, context);
        }
    }


    /**
     * encode the qos of a switch pw into asn
     * 
     * @param vpnSwitchPw
     * @param asn
     * @param objContext
     */
    private void encodeSwitchPwPwQos(VpwsSwitchPw vpnSwitchPw, QAsnPWQos asn, Object objContext) {
        Collection<SvrQosPw> pwQoss = vpnSwitchPw.getKeyRefMos(SvrQosPw.class);
        // Each stored qos fills only the asn side that matches its direction. A row with any other
        // direction is ignored.
        for (SvrQosPw qos : pwQoss) {
            // ingress direction qos
            if (SvrQosPw.DIRECTION_ENUM.INGRESS.equals(qos.getDirection())) {
                encodePwe3IngressPwQos(asn, qos);
            }

            // egress direction qos
            if (SvrQosPw.DIRECTION_ENUM.EGRESS.equals(qos.getDirection())) {
                encodePwe3EgressPwQos(asn, qos);
            }

        }
    }


    /**
     * encode the qos of the left and right pw of a switch instance into asn
     * 
     * @param vpwsSwitchInstance
     * @param pwSwitchAsn
     * @param objContext
     */
    public void encodeSwitchPwQos(VpwsSwitchInstance vpwsSwitchInstance, QAsnPwSwitchInfo pwSwitchAsn, Object objContext) {
        this.logger.info("Enter QosService.encodeSwitchPwQos");
        if (null == vpwsSwitchInstance || null == pwSwitchAsn || null == objContext) {
            this.logger.error("QosService.encodeSwitchPwQos vpwsSwitchInstance/pwSwitchAsnList/objContext is null ");
            return;
        }

        String fdn = AsnUtil.strValue(pwSwitchAsn.switchKey.strFDN);
        // Only the switch instance whose fdn matches the asn switch key is encoded. Any other
        // instance returns without touching the asn.
        if (!fdn.equals(vpwsSwitchInstance.getFdn())) {
            return;
        }
        String fdnLeftPw = AsnUtil.strValue(pwSwitchAsn.leftPwKey.strFDN);
        String fdnRightPw = AsnUtil.strValue(pwSwitchAsn.rightPwKey.strFDN);

        boolean leftPwIsFind = false;
        boolean rightPwIsFind = false;

        // encode pw's all qos and map to asn
        if (null != vpwsSwitchInstance.getVpwsSwitchPws() && !vpwsSwitchInstance.getVpwsSwitchPws().isEmpty()) {
            for (VpwsSwitchPw vpwsSwitchPw : vpwsSwitchInstance.getVpwsSwitchPws()) {

                // get the qos name from vmf, and set them in asn
                if (fdnLeftPw.equals(vpwsSwitchPw.getFdn())) {
                    // Create the asn qos with default car values when it is absent, so encoding
                    // always has a target. Fields that no stored qos overwrites keep the defaults.
                    if (null == pwSwitchAsn.poLeftQosInfo) {
                        pwSwitchAsn.poLeftQosInfo = new QAsnPWQos();
                        AsnUtil.setDefaultAsnValue(pwSwitchAsn.poLeftQosInfo.oQosCarIngress);
                        AsnUtil.setDefaultAsnValue(pwSwitchAsn.poLeftQosInfo.oQosCarEgress);
                    }
                    // encode pw qos
                    encodeSwitchPwPwQos(vpwsSwitchPw, pwSwitchAsn.poLeftQosInfo, objContext);
                    leftPwIsFind = true;
                }

                // get the qos name from vmf, and set them in asn
                if (fdnRightPw.equals(vpwsSwitchPw.getFdn())) {
                    if (null == pwSwitchAsn.poRightQosInfo) {
                        pwSwitchAsn.poRightQosInfo = new QAsnPWQos();
                        AsnUtil.setDefaultAsnValue(pwSwitchAsn.poRightQosInfo.oQosCarIngress);
                        AsnUtil.setDefaultAsnValue(pwSwitchAsn.poRightQosInfo.oQosCarEgress);
                    }
                    // encode pw qos
                    encodeSwitchPwPwQos(vpwsSwitchPw, pwSwitchAsn.poRightQosInfo, objContext);
                    rightPwIsFind = true;
                }

                // Stop scanning once both the left and the right pw have been encoded. One pw
                // whose fdn equals both keys sets both flags in a single pass.
                if (leftPwIsFind && rightPwIsFind) {
                    break;
                }
            }

        }
    }


    /**
     * update the policy name and deploy status of the qos of a switch pw on deploy
     * 
     * @param indexMo
     * @param asnPWQos
     * @param vpn
     * @param objContext
     */
    public void modifyPlcyNameForDeploySwitchPwQos(VpwsSwitchPw indexMo, QAsnPWQos asnPWQos, VpwsSwitchInstance vpn,
        Object objContext) {
        if (null == indexMo || null == asnPWQos) {
            this.logger.error("QosService.modifyPlcyNameForDeploySwitchPwQos indexMo/asnPWQos is null ");
            return;
        }

        try {

            String ingressPlcyID = null;
            Integer ingressPlcyType = null;
            String egressPlcyID = null;
            Integer egressPlcyType = null;

            // A policy id is taken only when the car block for that direction is also present.
            // Without it the type stays null and no row is renamed for that direction.
            if (null != asnPWQos.oQosCarIngress && null != asnPWQos.poQosPolicyIngress) {
                if (null != asnPWQos.poQosPolicyIngress.postrPolicyLocalID) {
                    ingressPlcyID = AsnUtil.strValue(asnPWQos.poQosPolicyIngress.postrPolicyLocalID);
                    if (null != ingressPlcyID) {
                        ingressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_INGRESS;
                    }
                }
            }

            if (null != asnPWQos.oQosCarEgress && null != asnPWQos.poQosPolicyEgress) {
                if (null != asnPWQos.poQosPolicyEgress.postrPolicyLocalID) {
                    egressPlcyID = AsnUtil.strValue(asnPWQos.poQosPolicyEgress.postrPolicyLocalID);
                    if (null != egressPlcyID) {
                        egressPlcyType = SvrQosVuni.POLICY_TYPE_ENUM.VUNI_EGRESS;
                    }
                }
            }

            // The dao is fetched after the policy ids are parsed, so a null input never reaches
            // the database. A VMFException from the lookup or the query is logged, and no record
            // is added.
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

            Collection<SvrQosPw> pwQoss = dao.querySwitchPwQosBySwitchPw(indexMo);

            IAsnTranslationContext context = (IAsnTranslationContext) objContext;
            Context cxt = context.getTransactionContext();

            IMOChangeRecord<SvrQosPw> qosDBChangeRecord = cxt.addDBChangeRecord(SvrQosPw.class);
            IMOChangeRecord<SvrQosPw> qosNeChangeRecord = cxt.addChangeRecord(SvrQosPw.class);
            for (SvrQosPw qos : pwQoss) {
                // Policy names and the device-bound change record are only updated when the
                // instance's deploy status is 1. The deploy status below is copied onto every qos
                // whatever its value, so an undeployed instance still gets its status stored.
                if (1 == vpn.getDeployStatus().intValue()) {
                    if (null != ingressPlcyID && null != ingressPlcyType) {
                        // Each qos row is matched to a policy by comparing its direction value
                        // with the policy type constant. Only the row whose direction equals that
                        // value gets the ingress name.
                        if (ingressPlcyType.equals(qos.getDirection())) {
                            qos.setPolicyName(ingressPlcyID);
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName", ingressPlcyID, null));
                        }
                    }

                    if (null != egressPlcyID && null != egressPlcyType) {
                        if (egressPlcyType.equals(qos.getDirection())) {
                            qos.setPolicyName(egressPlcyID);
                            qosDBChangeRecord.addModify(qos, new PropertyChangeItem("policyName", egressPlcyID, null));
                        }
                    }

                    // when deploy , need the qos info to ne, meanwhile the policy need
                    // modify the policy name
                    setPwQosRecord(qos, qosNeChangeRecord);
                }

                qos.setDeployStatus(vpn.getDeployStatus());
                qosDBChangeRecord.addModify(qos, new PropertyChangeItem("deployStatus", vpn.getDeployStatus(), null));
            }
            vpn.addKeyRefMos(pwQoss);
        }
        catch (VMFException e) {
            this.logger.error("QosService.decodeDeployUniQos error", e);
        }
    }


    /**
     * decode deploy qos of switch pw qos, match policy name, process the db change record
     * 
     * @param asnPwSwitchInfo
     * @param vpn
     * @param objContext
     */
    public void decodeDeploySwitchPwQos(QAsnPwSwitchInfo asnPwSwitchInfo, VpwsSwitchInstance vpn, Object objContext) {
        this.logger.info("Enter QosService.decodeDeploySwitchPwQos");

        if (null == vpn || null == asnPwSwitchInfo || null == objContext) {
            this.logger.error("QosService.decodeDeploySwitchPwQos vpn/asnPwSwitchInfo/objContext is null");
            return;
        }

        for (VpwsSwitchPw vpwsSwitchPw : vpn.getVpwsSwitchPws()) {
            // The one-side primary pw takes the left qos info and the other-side primary takes the
            // right one. Pws with any other role are skipped and their qos rows are left
            // untouched.
            if (Objects.equals(VpwsSwitchPw.PW_ROLE_ENUM.MULTI_HOP_ONE_SIDE_PRIMARY, vpwsSwitchPw.getPwRole())) {
                modifyPlcyNameForDeploySwitchPwQos(vpwsSwitchPw, asnPwSwitchInfo.poLeftQosInfo, vpn, objContext);
                continue;
            }

            if (Objects.equals(VpwsSwitchPw.PW_ROLE_ENUM.MULTI_HOP_OTHER_SIDE_PRIMARY, vpwsSwitchPw.getPwRole())) {
                modifyPlcyNameForDeploySwitchPwQos(vpwsSwitchPw, asnPwSwitchInfo.poRightQosInfo, vpn, objContext);
                continue;
            }

        }
    }


    public void getSwitchPwQosFromDB(Collection<VpwsSwitchInstance> vpns) {
        this.logger.info("Enter QosService.getSwitchPwQosFromDB");
        if (CollectionUtils.isEmpty(vpns)) {
            this.logger.error("QosService.getPwe3QosFromDB vpns is empty");
            return;
        }
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            for (VpwsSwitchInstance vpn : vpns) {

                // An instance without switch pws ends the whole load through return, not continue.
                // Instances after it in the collection get no qos attached.
                if (CollectionUtils.isEmpty(vpn.getVpwsSwitchPws())) {
                    this.logger.error("QosService.getPwe3QosFromDB vpn.getVpwsPws() is empty");
                    return;
                }

                for (VpwsSwitchPw vpnSwitchPw : vpn.getVpwsSwitchPws()) {
                    // The same qos rows are attached to both the pw and its instance, so each
                    // level can reach them later.
                    Collection<SvrQosPw> Pws = dao.querySwitchPwQosBySwitchPw(vpnSwitchPw);
                    vpnSwitchPw.addKeyRefMos(Pws);
                    vpn.addKeyRefMos(Pws);
                }
            }
        }
        catch (VMFException e) {
            this.logger.error("QosService.queryPwe3VUniQosByAc error", e);
        }
    }


    /**
     * load the qos of each pw from the database
     * 
     * @param VpwsPws
     */
    public void getPwQosFromDB(Collection<VpwsPw> VpwsPws) {
        this.logger.info("Enter QosService.getPwQosFromDB");
        if (CollectionUtils.isEmpty(VpwsPws)) {
            this.logger.error("QosService.getPwe3QosFromDB VpwsPws is empty");
            return;
        }
        try {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);
            for (VpwsPw pw : VpwsPws) {
                Collection<SvrQosPw> pws = dao.queryPwe3PwQosByPw(pw);
                pw.addKeyRefMos(pws);
            }
        }
        catch (VMFException e) {
            this.logger.error("QosService.queryPwe3VUniQosByAc error", e);
        }
    }


    /**
     * encode the qos of each pw into the matching asn pw info
     * 
     * @param VpwsPws
     * @param asnPwInfoList
     * @param objContext
     */
    public void encodePwQos(Collection<VpwsPw> VpwsPws, Collection<QAsnPwInfo> asnPwInfoList, Object objContext) {
        this.logger.info("Enter QosService.encodePwQos");
        if (CollectionUtils.isEmpty(VpwsPws) || CollectionUtils.isEmpty(asnPwInfoList) || null == objContext) {
            this.logger.error("QosService.encodePwQos VpwsPws/asnPwInfoList/objContext is empty");
            return;
        }
        for (QAsnPwInfo asnPw : asnPwInfoList) {
            for (VpwsPw pw : VpwsPws) {
                // Only the first pw with a matching fdn is encoded into each asn pw, and the break
                // skips any later duplicates.
                String fdn = AsnUtil.strValue(asnPw.pwKey.strFDN);
                if (fdn.equals(pw.getFdn())) {
                    // Like the switch case, a missing asn qos is created with default car values
                    // before encoding.
                    if (null == asnPw.poPwQos) {
                        asnPw.poPwQos = new QAsnPWQos();
                        AsnUtil.setDefaultAsnValue(asnPw.poPwQos.oQosCarIngress);
                        AsnUtil.setDefaultAsnValue(asnPw.poPwQos.oQosCarEgress);
                    }
                    encodePwe3PwQos(pw, asnPw.poPwQos, objContext);
                    break;
                }
            }
        }
    }


    /**
     * Intentionally does nothing for switch-free pw bandwidth processing.
     */
    public void processQosBw(Collection<VpwsPw> pwModfiy) {}


    public void decodePwe3MainIfUniQos(List<Interface> interfaces, VpwsInstance vpn, Object context)
        throws VMFException {
    }


    public Object decodeCTPQos(CTPInfo sap, VmfMO serviceMo, int operType)
        throws VMFException {
        // Returns null, so callers get no qos object from this service.
        return null;
    }


    public Collection<CTPInfo> encodeEVPNUniQos(Collection<CTPInfo> interfaceCTPInfo)
        throws VMFException {
        // Returns null rather than an empty collection.
        return null;
    }
}
