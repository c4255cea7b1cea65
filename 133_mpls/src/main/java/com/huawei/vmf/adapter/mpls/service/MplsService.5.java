package com.huawei.vmf.adapter.mpls.service;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.extendpoint.mpls.common.IMplsUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.fservice.vpls.fdn.IVplsPwFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsConstant;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsService implements IMplsService {
    private static final Logger logger = RunLogger.getLogger(MplsService.class);

    /**
     * Decodes the OAM attributes of an existing VPWS PW into a new MplsOamPw and attaches it to
     * the instance. The deploy status is not set here, unlike on create.
     */
    private void decodeModifyPwOam(QAsnPwOamAttr asnPwOam, VpwsInstance vpn, VpwsPw pw, IAsnTranslationContext context) {
        if (null == asnPwOam) {
            logger.error("MplsService.decodeModifyPwOam asnPwOam is null");
            return;
        }

        MplsOamPw pwOam = new MplsOamPw();
        // The translator is given the PW FDN for VPWS; the VPLS paths build it without one.
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(pw.getFdn());
        try {
            translator.decode(asnPwOam, pwOam, context);
        } catch (VMFException e) {
            logger.error("MplsService.decodeModifyPwOam decode error");
        }
        vpn.addKeyRefMo(pwOam);
    }

    /**
     * Decodes OAM attributes for a newly created VPWS PW and attaches the record to the instance;
     * a null attribute set is logged and nothing is attached.
     */
    private void decodeCreatePwOam(QAsnPwOamAttr asnPwOam, VpwsInstance vpn, VpwsPw pw,
            IAsnTranslationContext context) {
        if (null == asnPwOam) {
            logger.error("MplsService.decodeCreatePwOam asnPwOam is null");
            return;
        }

        MplsOamPw pwOam = new MplsOamPw();
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(pw.getFdn());
        try {
            translator.decode(asnPwOam, pwOam, context);
        } catch (VMFException e) {
            logger.error("MplsService.decodeCreatePwOam decode error");
        }

        // A new OAM record starts with deploy status 0; deploy paths later record it as a
        // modification.
        pwOam.setDeployStatus(0);

        vpn.addKeyRefMo(pwOam);
    }

    /**
     * Builds the OAM record for a new VPLS PW. Device, VR, peer IP, VC ID and VC type come from
     * the PW before decoding, so these fields form the record key.
     */
    private void decodeCreateVplsOam(QAsnPwOamAttr asnPwOam, VplsInstance vpn, VplsLdpPw pw,
            IAsnTranslationContext context) {
        if (null == asnPwOam) {
            logger.error("MplsService.decodeCreateVplsOam asnPwOam is null");
            return;
        }

        MplsOamPw pwOam = new MplsOamPw();
        // vpls pw id和vc id相同
        pwOam.setDevID(pw.getDevID());
        pwOam.setVrID(pw.getVrID());
        pwOam.setPeerIp(pw.getPeerIp());
        // For VPLS the negotiated PW ID is used as the VC ID, matching the key built in the
        // delete, modify and deploy paths.
        pwOam.setVcId(pw.getNegotiationPwId());

        // With no VPLS PW FDN parser extension, the VC type comes from the instance encapsulation
        // converted by IVplsService; with one, the PW's own encapsulation type is used. The
        // delete, modify and deploy paths make the same choice, so a record created here is found
        // again by them.
        Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
        if (null == vplsPwFdnParserExtPoit) {
            IVplsService vplsService = Activator.getService(IVplsService.class);
            pwOam.setVcType(vplsService.convertVctype(vpn.getEncapsulateType()));
        } else {
            pwOam.setVcType(pw.getEncapsulateType());
        }

        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
        try {
            translator.decode(asnPwOam, pwOam, context);
        } catch (VMFException e) {
            logger.error("MplsService.decodeCreateVplsOam decode error");
        }

        pwOam.setDeployStatus(0);

        vpn.addKeyRefMo(pwOam);
    }

    /**
     * For each VPWS PW, looks up its stored MPLS OAM record and any TP-OAM bound to it, then
     * deletes both. An empty PW list returns before any query.
     */
    private void decodeDeletePwOam(VpwsInstance vpwsInstance, Context ctx) {
        if (CollectionUtils.isEmpty(vpwsInstance.getVpwsPws())) {
            logger.info("vpwsInstance.getVpwsPws() is empty: " + vpwsInstance.getInstanceName());
            return;
        }

        Collection<VpwsPw> tpOamPwList = new ArrayList<VpwsPw>();

        try {
            // Each condition holds only key fields: device, VR, PW ID as VC ID, PW type as VC type
            // and peer IP.
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vpwsInstance.getVpwsPws().size());
            for (VpwsPw vpwsPw : vpwsInstance.getVpwsPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vpwsPw.getDevID());
                pwOam.setVrID(vpwsPw.getVrID());
                pwOam.setVcId(vpwsPw.getPwId());
                pwOam.setVcType(vpwsPw.getPwType());
                pwOam.setPeerIp(vpwsPw.getPeerIp());
                conditions.add(pwOam);

                // The TP-OAM lookup uses the PW's unique resource ID from VpwsPwFdnParser; only
                // PWs with a TP-OAM entry are collected for deletion.
                ITpoamService tpOamService = Activator.getService(ITpoamService.class);
                if (null != tpOamService.queryPOAM(new VpwsPwFdnParser().getUniResID(vpwsPw))) {
                    tpOamPwList.add(vpwsPw);
                }
            }

            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB)) {
                vpwsInstance.addKeyRefMos(oamPwFromDB);
                // Deletion is passed every MplsOamPw key ref of the instance, including any
                // attached earlier, not just the ones read here.
                deletePwOamRecord(ctx, vpwsInstance.getKeyRefMos(MplsOamPw.class));
            }

            if (!CollectionUtils.isEmpty(tpOamPwList)) {
                deleteTPOAM(tpOamPwList);
            }
        } catch (VMFException e) {
            logger.error("setPwOamChanges failed.", e);
        }
    }

    /**
     * Deletes the stored MPLS OAM records of all LDP PWs in a VPLS instance; returns early when
     * the LDP instance is missing or has no PWs.
     */
    private void decodeDeleteVplsOam(VplsInstance vplsInstance, Context ctx) {
        if (null == vplsInstance.getVplsLdpInst()
                || CollectionUtils.isEmpty(vplsInstance.getVplsLdpInst().getVplsLdpPws())) {
            logger.info("decodeDeletePwOam vpn.getVplsLdpInst() is empty:" + vplsInstance.getInstanceName());
            return;
        }

        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                    vplsInstance.getVplsLdpInst().getVplsLdpPws().size());
            for (VplsLdpPw vplsPw : vplsInstance.getVplsLdpInst().getVplsLdpPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vplsPw.getDevID());
                pwOam.setVrID(vplsPw.getVrID());
                pwOam.setVcId(vplsPw.getNegotiationPwId());

                Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
                if (null == vplsPwFdnParserExtPoit) {
                    IVplsService vplsService = Activator.getService(IVplsService.class);
                    pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
                } else {
                    pwOam.setVcType(vplsPw.getEncapsulateType());
                }

                pwOam.setPeerIp(vplsPw.getPeerIp());
                conditions.add(pwOam);
            }

            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB)) {
                vplsInstance.addKeyRefMos(oamPwFromDB);
                deletePwOamRecord(ctx, vplsInstance.getKeyRefMos(MplsOamPw.class));
            }
        } catch (VMFException e) {
            logger.error("setPwOamChanges failed.", e);
        }
    }

    /**
     * Updates MPLS OAM for one VPLS PW: decodes into the stored record when MPLS OAM is already
     * bound, otherwise creates a new record.
     */
    private void decodeModifyVplsOam(QAsnPwOamAttr asnPwOam, VplsInstance vpn, VplsLdpPw pw,
            IAsnTranslationContext context) {
        if (null == vpn.getVplsLdpInst()) {
            logger.info("decodeModifyVplsOam vpn.getVplsLdpInst() is empty:" + vpn.getInstanceName());
            return;
        }

        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>();
            MplsOamPw pwOam = new MplsOamPw();
            if (pw != null) {
                pwOam.setDevID(pw.getDevID());
                pwOam.setVrID(pw.getVrID());
                pwOam.setVcId(pw.getNegotiationPwId());

            }

            Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
            if (null == vplsPwFdnParserExtPoit) {
                IVplsService vplsService = Activator.getService(IVplsService.class);
                pwOam.setVcType(vplsService.convertVctype(vpn.getEncapsulateType()));
            } else if (pw != null) {
                pwOam.setVcType(pw.getEncapsulateType());
            }
            if (pw != null) {
                pwOam.setPeerIp(pw.getPeerIp());
            }
            conditions.add(pwOam);

            // The query key built above decides which stored OAM records are found; when pw is
            // null only the VC type can be set, so the key carries no device, VR, VC ID or peer
            // IP.
            Map<MplsOamPw, Integer> mplsOamPwMap = getPWBindMplsOamInfo(conditions);
            if (0 < mplsOamPwMap.size()) {
                for (Map.Entry<MplsOamPw, Integer> entry : mplsOamPwMap.entrySet()) {
                    if (MplsConstant.OAM_ENUM_MPLS_OAM.equals(entry.getValue())) {
                        // Only the stored record equal to the key built from this PW gets the new
                        // attributes, so other MPLS OAM records bound to the same key set are left
                        // unchanged.
                        if (entry.getKey().equals(pwOam)) {
                            QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
                            try {
                                translator.decode(asnPwOam, entry.getKey(), context);
                            } catch (VMFException e) {
                                logger.error("MplsService.decodeModifyVplsOam decode error");
                            }
                            vpn.addKeyRefMo(entry.getKey());
                        }
                    }
                }
                // An IMplsUtilExtPoint, when registered, takes over writing the record; otherwise
                // the local method is used. The same choice is made in every deploy and modify
                // path.
                IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IMplsUtilExtPoint.class);
                if (null != extPoint) {
                    extPoint.addPwOamModifyRecord(context.getTransactionContext(),
                            vpn.getKeyRefMos(MplsOamPw.class));
                } else {
                    addPwOamModifyRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class));
                }
            } else {
                // Only a deploy status of exactly 1 counts as configured on the device; a null pw
                // always gives false.
                Boolean isConfigDev = pw != null && pw.getDeployStatus() == 1;
                QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator();
                try {
                    translator.decode(asnPwOam, pwOam, context);
                } catch (VMFException e) {
                    logger.error("MplsService.decodeModifyVplsOam decode error");
                }
                pwOam.setDeployStatus(0);
                vpn.addKeyRefMo(pwOam);
                IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IMplsUtilExtPoint.class);
                if (null != extPoint) {
                    extPoint.addPwOamRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class),
                            isConfigDev);
                } else {
                    addPwOamRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class), isConfigDev);
                }
            }
        } catch (VMFException e) {
            logger.error("decodeModifyVplsOam addPwOamModifyRecord failed.", e);
        }
    }

    /**
     * Deletes the stored MPLS OAM record of a single VPLS PW when its key matches one in the
     * database.
     */
    private void decodeModify2DeleteVplsOam(VplsInstance vplsInstance, VplsLdpPw pw, Context ctx) {
        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>();
            MplsOamPw pwOam = new MplsOamPw();
            if (pw != null) {
                pwOam.setDevID(pw.getDevID());
                pwOam.setVrID(pw.getVrID());
                pwOam.setVcId(pw.getNegotiationPwId());

            }

            Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
            if (null == vplsPwFdnParserExtPoit) {
                IVplsService vplsService = Activator.getService(IVplsService.class);
                pwOam.setVcType(vplsService.convertVctype(vplsInstance.getEncapsulateType()));
            } else if (pw != null) {
                pwOam.setVcType(pw.getEncapsulateType());
            }
            if (pw != null) {
                pwOam.setPeerIp(pw.getPeerIp());
            }
            conditions.add(pwOam);
            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB)) {
                vplsInstance.addKeyRefMos(oamPwFromDB);
                deletePwOamRecord(ctx, vplsInstance.getKeyRefMos(MplsOamPw.class));
            }
        } catch (VMFException e) {
            logger.error("deletePwOamRecord failed.", e);
        }
    }

    /**
     * Collects the MPLS OAM records bound to the instance's VPWS PWs and records them as
     * modifications for deployment.
     */
    private void decodeDeployPwOam(VpwsInstance vpn, IAsnTranslationContext context) {
        if (CollectionUtils.isEmpty(vpn.getVpwsPws())) {
            logger.info("addPwOamDeployRecord vpwsInstance.getVpwsPws() is empty:" + vpn.getInstanceName());
            return;
        }

        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vpn.getVpwsPws().size());
            for (VpwsPw vpwsPw : vpn.getVpwsPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vpwsPw.getDevID());
                pwOam.setVrID(vpwsPw.getVrID());
                pwOam.setVcId(vpwsPw.getPwId());
                pwOam.setVcType(vpwsPw.getPwType());
                pwOam.setPeerIp(vpwsPw.getPeerIp());
                conditions.add(pwOam);
            }

            Map<MplsOamPw, Integer> mplsOamPwMap = getPWBindMplsOamInfo(conditions);
            for (Map.Entry<MplsOamPw, Integer> entry : mplsOamPwMap.entrySet()) {
                // Entries bound to any other OAM type are left out.
                if (MplsConstant.OAM_ENUM_MPLS_OAM.equals(entry.getValue())) {
                    vpn.addKeyRefMo(entry.getKey());
                }
            }

            IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IMplsUtilExtPoint.class);
            if (null != extPoint) {
                extPoint.addPwOamModifyRecord(context.getTransactionContext(),
                        vpn.getKeyRefMos(MplsOamPw.class));
            } else {
                addPwOamModifyRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class));
            }
        } catch (VMFException e) {
            logger.error("DeployPwe3ServiceTask addPwOamKeyRefRecord failed.", e);
        }
    }

    /**
     * VPLS counterpart of decodeDeployPwOam; the key uses the negotiated PW ID and the same VC
     * type choice as on create.
     */
    private void decodeDeployVplsOam(VplsInstance vpn, IAsnTranslationContext context) {
        if (null == vpn.getVplsLdpInst() || CollectionUtils.isEmpty(vpn.getVplsLdpInst().getVplsLdpPws())) {
            logger.info("decodeDeployVplsOam vpn.getVplsLdpInst() is empty:" + vpn.getInstanceName());
            return;
        }

        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(
                    vpn.getVplsLdpInst().getVplsLdpPws().size());
            for (VplsLdpPw vplsLdpPw : vpn.getVplsLdpInst().getVplsLdpPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                // vpls pw id和vc id相同
                pwOam.setDevID(vplsLdpPw.getDevID());
                pwOam.setVrID(vplsLdpPw.getVrID());
                pwOam.setVcId(vplsLdpPw.getNegotiationPwId());

                Object vplsPwFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IVplsPwFdnParserExtPoint.class);
                if (null == vplsPwFdnParserExtPoit) {
                    IVplsService vplsService = Activator.getService(IVplsService.class);
                    pwOam.setVcType(vplsService.convertVctype(vpn.getEncapsulateType()));
                } else {
                    pwOam.setVcType(vplsLdpPw.getEncapsulateType());
                }

                pwOam.setPeerIp(vplsLdpPw.getPeerIp());
                conditions.add(pwOam);
            }

            Map<MplsOamPw, Integer> mplsOamPwMap = getPWBindMplsOamInfo(conditions);

            for (Map.Entry<MplsOamPw, Integer> entry : mplsOamPwMap.entrySet()) {
                if (MplsConstant.OAM_ENUM_MPLS_OAM.equals(entry.getValue())) {
                    vpn.addKeyRefMo(entry.getKey());
                }
            }

            IMplsUtilExtPoint extPoint = (IMplsUtilExtPoint) ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IMplsUtilExtPoint.class);
            if (null != extPoint) {
                extPoint.addPwOamModifyRecord(context.getTransactionContext(),
                        vpn.getKeyRefMos(MplsOamPw.class));
            } else {
                addPwOamModifyRecord(context.getTransactionContext(), vpn.getKeyRefMos(MplsOamPw.class));
            }
        } catch (VMFException e) {
            logger.error("DeployPwe3ServiceTask addPwOamKeyRefRecord failed.", e);
        }
    }

    /**
     * Records stored MPLS OAM of the instance's VPWS PWs for undeploy and undeploys any bound
     * TP-OAM, storing TP-OAM errors in the context.
     */
    private void decodeUnDeployPwOam(VpwsInstance vpwsInstance, Context ctx) {
        if (CollectionUtils.isEmpty(vpwsInstance.getVpwsPws())) {
            logger.info("MplsService decodeUnDeployPwOam vpwsPws is empty.");
            return;
        }

        HashMap<String, ErrorInfo> errMap = new HashMap<String, ErrorInfo>();
        Collection<VpwsPw> tpOamPwList = new ArrayList<VpwsPw>();
        try {
            Collection<MplsOamPw> conditions = new ArrayList<MplsOamPw>(vpwsInstance.getVpwsPws().size());
            for (VpwsPw vpwsPw : vpwsInstance.getVpwsPws()) {
                MplsOamPw pwOam = new MplsOamPw();
                pwOam.setDevID(vpwsPw.getDevID());
                pwOam.setVrID(vpwsPw.getVrID());
                pwOam.setVcId(vpwsPw.getPwId());
                pwOam.setVcType(vpwsPw.getPwType());
                pwOam.setPeerIp(vpwsPw.getPeerIp());
                conditions.add(pwOam);

                ITpoamService tpOamService = Activator.getService(ITpoamService.class);
                if (null != tpOamService.queryPOAM(new VpwsPwFdnParser().getUniResID(vpwsPw))) {
                    tpOamPwList.add(vpwsPw);
                }
            }

            Collection<MplsOamPw> oamPwFromDB = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, conditions, true);
            if (!CollectionUtils.isEmpty(oamPwFromDB)) {
                vpwsInstance.addKeyRefMos(oamPwFromDB);
                addUndeployPwOamModifyRecord(ctx, vpwsInstance.getKeyRefMos(MplsOamPw.class));
            }

            if (!CollectionUtils.isEmpty(tpOamPwList)) {
                // The map returned here replaces the empty one created above, so when no PW has
                // TP-OAM the context still receives an empty map under "TPOAM".
                errMap = undeployTPOAM(tpOamPwList);
            }

            // 把tpoam反部署的错误信息添加到ctx
            HashMap<String, ErrorInfo> errMapTmp = (HashMap<String, ErrorInfo>) ctx.getProperty("TPOAM");
            if (null != errMapTmp && !errMapTmp.isEmpty()) {
                errMap.putAll(errMapTmp);
            }
            ctx.addProperty("TPOAM", errMap);
        } catch (VMFException e) {
            logger.error("setPwOamChanges failed.", e);
        }
    }
}
