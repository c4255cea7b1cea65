package com.huawei.vmf.adapter.l3vpn.translation.asn;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnArp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnEthCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.cpudefend.model.SecArpCarValue;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.pwe3.model.ServiceInterface;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrDegradeDelay;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrIfCost;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrTrackPw;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.service.InterfaceDBLinkageHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Has no instance fields, only static constants and a static logger, so each call depends only on
 * its arguments and on the shared context and DAO it reaches.
 */
public class QAsnSapTranslator {

    /**
     * 默认值
     */
    public static final int DEFAULT = -1;

    /**
     * 关闭
     */
    public static final int DISABLE = 0;
    /**
     * 开启
     */
    public static final int ENABLE = 1;
    /**
     * 强制ARP限速 限速
     */
    public static final int ARP_PORATELIMIT_MASK = 0x80;

    /**
     * Used by the encode loops to report MOs whose interface has no SAP in the map, and SAPs whose
     * link protocol type is not 1.
     */
    private static final OssLog logger = OssLogFactory.getLogger(QAsnSapTranslator.class);

    /**
     * Tests its cases in a fixed order, and the first case that matches returns: predeploy, then
     * operation mask value 1, then mask value 2, then the ARP component mask bit. A predeploy
     * message therefore never reaches the delete or merge branch, even if its component mask has
     * 0x80 set. Every object queued here is keyed by the interface's device ID and interface name,
     * not by the VRF's device ID.
     */
    public void decodePoRateLimit(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) throws VMFException {
        // Predeploy creates only when a rate limit is carried and differs from
        // AsnUtil.INVALID_INTEGER_VALUE. Deploy status 0 is set only on this path.
        if (EOperationType.PREDEPLOY.equals(asnTranslatorContext.getOperType())) {
            if (asn.poArp != null && asn.poArp.poRateLimit != null
                && !Objects.equals(asn.poArp.poRateLimit, AsnUtil.INVALID_INTEGER_VALUE)) {
                // create
                SecArpCarValue toBeCreate = new SecArpCarValue();
                toBeCreate.setDevID(interfaceMo.getDevID());
                toBeCreate.setSecIfName(interfaceMo.getIfName());
                toBeCreate.setSecEnable(true);
                toBeCreate.setSecRateLimit(asn.poArp.poRateLimit);
                toBeCreate.setDeployStatus(0);
                // The encode side reads MOs of this type back from the VRF through getKeyRefMos,
                // so attaching the object here is what makes it visible to encodePoRateLimit.
                vrf.addKeyRefMo(toBeCreate);
                // The record for the SecArpCarValue type is fetched from the transaction context,
                // and the create is queued on it.
                IMOChangeRecord<SecArpCarValue> secArpRecord =
                    asnTranslatorContext.getTransactionContext().addChangeRecord(SecArpCarValue.class);
                secArpRecord.addCreate(toBeCreate);
            }
            return;
        }

        // Same create as the predeploy case but without a deploy status. An absent or invalid rate
        // limit creates nothing, and the method still returns, so the later cases are skipped.
        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 1)) {
            // create
            if (asn.poArp != null && asn.poArp.poRateLimit != null
                && !Objects.equals(asn.poArp.poRateLimit, AsnUtil.INVALID_INTEGER_VALUE)) {
                // create
                SecArpCarValue toBeCreate = new SecArpCarValue();
                toBeCreate.setDevID(interfaceMo.getDevID());
                toBeCreate.setSecIfName(interfaceMo.getIfName());
                toBeCreate.setSecEnable(true);
                toBeCreate.setSecRateLimit(asn.poArp.poRateLimit);
                vrf.addKeyRefMo(toBeCreate);
                IMOChangeRecord<SecArpCarValue> secArpRecord =
                    asnTranslatorContext.getTransactionContext().addChangeRecord(SecArpCarValue.class);
                secArpRecord.addCreate(toBeCreate);
            }
            return;
        }

        // Mask value 2 only registers InterfaceDBLinkageHandler. The property check means many
        // SAPs in one context add a single handler. No rate-limit object is queued in this case.
        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 2)) {
            if (asnTranslatorContext.getProperty(InterfaceDBLinkageHandler.class.getName()) == null) {
                asnTranslatorContext.addProperty(InterfaceDBLinkageHandler.class.getName(), Boolean.TRUE);
                asnTranslatorContext.getTransactionContext().addDBLinkageHandler(new InterfaceDBLinkageHandler());
            }
            return;
        }

        // Change path, taken only when the ARP component mask reports ARP_PORATELIMIT_MASK as
        // changed and a rate limit is carried. An ARP block without that bit leaves the stored
        // value untouched.
        if (asn.poArp != null && AsnTranslatorUtil.isMaskChanged(asn.poArp.poCompOperMask, ARP_PORATELIMIT_MASK)
            && asn.poArp.poRateLimit != null) {
            // In a change message, the invalid-integer sentinel means removal. The delete object
            // carries only device ID and interface name, which is all that identifies it.
            if (AsnUtil.INVALID_INTEGER_VALUE.equals(asn.poArp.poRateLimit)) {
                // delete
                SecArpCarValue toBeDelete = new SecArpCarValue();
                toBeDelete.setDevID(interfaceMo.getDevID());
                toBeDelete.setSecIfName(interfaceMo.getIfName());
                vrf.addKeyRefMo(toBeDelete);
                IMOChangeRecord<SecArpCarValue> secArpRecord =
                    asnTranslatorContext.getTransactionContext().addChangeRecord(SecArpCarValue.class);
                secArpRecord.addDelete(toBeDelete);
            } else {
                // merge
                SecArpCarValue toBeMerge = new SecArpCarValue();
                toBeMerge.setDevID(interfaceMo.getDevID());
                toBeMerge.setSecIfName(interfaceMo.getIfName());

                // The stored row is looked up by key to choose between modify and create. Both
                // branches set the same values. For example, a rate limit of 100 with a stored row
                // queues a modify naming secIfName, secEnable and secRateLimit; with no stored row
                // it queues a create.
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

                Collection<SecArpCarValue> dbSecArpCarValues =
                    dao.queryByKey(SecArpCarValue.class, Collections.singletonList(toBeMerge), false);
                boolean isExist = !CollectionUtils.isEmpty(dbSecArpCarValues);
                if (isExist) {

                    toBeMerge.setSecEnable(true);
                    toBeMerge.setSecRateLimit(asn.poArp.poRateLimit);
                    vrf.addKeyRefMo(toBeMerge);
                    IMOChangeRecord<SecArpCarValue> secArpRecord =
                        asnTranslatorContext.getTransactionContext().addChangeRecord(SecArpCarValue.class);
                    secArpRecord.addModify(toBeMerge,
                        Arrays.asList("secIfName", "secEnable", "secRateLimit"));
                } else {
                    toBeMerge.setSecEnable(true);
                    toBeMerge.setSecRateLimit(asn.poArp.poRateLimit);
                    vrf.addKeyRefMo(toBeMerge);
                    IMOChangeRecord<SecArpCarValue> secArpRecord =
                        asnTranslatorContext.getTransactionContext().addChangeRecord(SecArpCarValue.class);
                    secArpRecord.addCreate(toBeMerge);
                }
            }
        }
    }

    /**
     * The capability gate comes first: hasDrDegradeDelayCap returns true, meaning stop, unless the
     * device capability lists costChange for DrDegradeDelay. Then mask value 2 registers the
     * linkage handler once. Otherwise only an Ethernet link protocol (type 1) that has an EthCtp
     * block is handled. Predeploy, create or mask value 1 dispatch to the create decoder; MODIFY
     * with mask value 4 dispatches to the modify decoder; any other combination queues nothing.
     */
    public void decodeDrDegradeDelay(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) throws VMFException {

        // This object only carries the VRF's device ID into the capability lookup and is not
        // queued anywhere.
        DrDegradeDelay drDegradeDelayCap = new DrDegradeDelay();
        drDegradeDelayCap.setDevID(vrf.getDevID());
        if (hasDrDegradeDelayCap(drDegradeDelayCap)) {
            return;
        }

        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 2)) {
            if (asnTranslatorContext.getProperty(InterfaceDBLinkageHandler.class.getName()) == null) {
                asnTranslatorContext.addProperty(InterfaceDBLinkageHandler.class.getName(), Boolean.TRUE);
                asnTranslatorContext.getTransactionContext().addDBLinkageHandler(new InterfaceDBLinkageHandler());
            }
        } else if (asn.poLinkProtocol != null && asn.poLinkProtocol.type == 1) {
            // A link protocol with no EthCtp block carries none of the direct-route fields, so
            // nothing is queued.
            if (null == asn.poLinkProtocol.poEthCtp) {
                return;
            }
            // Create is chosen by operation type or by mask value 1. A MODIFY that carries value 1
            // also lands here, because this test runs before the modify test.
            if (EOperationType.PREDEPLOY.equals(asnTranslatorContext.getOperType())
                || EOperationType.CREATE.equals(asnTranslatorContext.getOperType())
                || AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 1)) {
                decodeForCreateDrDegradeDelay(asnTranslatorContext, vrf, interfaceMo, asn); // create
            } else if (EOperationType.MODIFY.equals(asnTranslatorContext.getOperType())
                && AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 4)) {
                decodeForModifyDrDegradeDelay(asnTranslatorContext, vrf, interfaceMo, asn);
            }
        }
    }

    /**
     * Same dispatch as decodeDrDegradeDelay, gated by hasDrTrackPwCap (costChange on DrTrackPw),
     * routing to decodeForCreateDrTrackPw or decodeForModifyDrTrackPw.
     */
    public void decodeDrTrackPw(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf, Interface interfaceMo,
        QAsnSAP asn) throws VMFException {

        DrTrackPw drTrackPwCap = new DrTrackPw();
        drTrackPwCap.setDevID(vrf.getDevID());
        if (hasDrTrackPwCap(drTrackPwCap)) {
            return;
        }

        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 2)) {
            if (asnTranslatorContext.getProperty(InterfaceDBLinkageHandler.class.getName()) == null) {
                asnTranslatorContext.addProperty(InterfaceDBLinkageHandler.class.getName(), Boolean.TRUE);
                asnTranslatorContext.getTransactionContext().addDBLinkageHandler(new InterfaceDBLinkageHandler());
            }
        } else if (asn.poLinkProtocol != null && asn.poLinkProtocol.type == 1) {
            if (null == asn.poLinkProtocol.poEthCtp) {
                return;
            }
            if (EOperationType.PREDEPLOY.equals(asnTranslatorContext.getOperType())
                || EOperationType.CREATE.equals(asnTranslatorContext.getOperType())
                || AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 1)) {
                decodeForCreateDrTrackPw(asnTranslatorContext, vrf, interfaceMo, asn); // create
            } else if (EOperationType.MODIFY.equals(asnTranslatorContext.getOperType())
                && AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 4)) {
                decodeForModifyDrTrackPw(asnTranslatorContext, vrf, interfaceMo, asn);
            }
        }
    }

    /**
     * Same dispatch as the direct-route decoders but with no capability check, so it runs for
     * every device. Its create and modify paths handle the PW tracking flag of the interface's
     * ServiceInterface.
     */
    public void decodeServiceInterface(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) throws VMFException {
        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 2)) {
            if (asnTranslatorContext.getProperty(InterfaceDBLinkageHandler.class.getName()) == null) {
                asnTranslatorContext.addProperty(InterfaceDBLinkageHandler.class.getName(), Boolean.TRUE);
                asnTranslatorContext.getTransactionContext().addDBLinkageHandler(new InterfaceDBLinkageHandler());
            }
        } else if (asn.poLinkProtocol != null && asn.poLinkProtocol.type == 1) {
            if (null == asn.poLinkProtocol.poEthCtp) {
                return;
            }
            if (EOperationType.PREDEPLOY.equals(asnTranslatorContext.getOperType())
                || EOperationType.CREATE.equals(asnTranslatorContext.getOperType()) ||
                AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 1)) {
                decodeForCreate(asnTranslatorContext, vrf, interfaceMo, asn); // create
            } else if (EOperationType.MODIFY.equals(asnTranslatorContext.getOperType())
                && AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 4)) {
                decodeForModify(asnTranslatorContext, vrf, interfaceMo, asn);
            }
        }
    }

    /**
     * Same dispatch again, gated by hasDrIfCostCap. That check looks for the attribute named cost
     * rather than costChange.
     */
    public void decodeDrIfCost(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf, Interface interfaceMo,
        QAsnSAP asn) throws VMFException {

        DrIfCost drIfCostCap = new DrIfCost();
        drIfCostCap.setDevID(vrf.getDevID());
        if (hasDrIfCostCap(drIfCostCap)) {
            return;
        }

        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 2)) {
            if (asnTranslatorContext.getProperty(InterfaceDBLinkageHandler.class.getName()) == null) {
                asnTranslatorContext.addProperty(InterfaceDBLinkageHandler.class.getName(), Boolean.TRUE);
                asnTranslatorContext.getTransactionContext().addDBLinkageHandler(new InterfaceDBLinkageHandler());
            }
        } else if (asn.poLinkProtocol != null && asn.poLinkProtocol.type == 1) {
            if (null == asn.poLinkProtocol.poEthCtp) {
                return;
            }
            if (EOperationType.PREDEPLOY.equals(asnTranslatorContext.getOperType())
                || EOperationType.CREATE.equals(asnTranslatorContext.getOperType())
                || AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 1)) {
                decodeForCreateDrIfCost(asnTranslatorContext, vrf, interfaceMo, asn); // create
            } else if (EOperationType.MODIFY.equals(asnTranslatorContext.getOperType())
                && AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poOperMask, 4)) {
                decodeForModifyDrIfCost(asnTranslatorContext, vrf, interfaceMo, asn);
            }
        }
    }

    /**
     * Copies each DrDegradeDelay attached to the VRF into the SAP of its interface. It returns
     * early when the capability lacks costChange, when the VRF holds no DrDegradeDelay, or when
     * the transaction has no change record for the type.
     */
    public void encodeDrDegradeDelay(L3vpnInstance vrf, Map<String, QAsnSAP> ifName2SapAsn,
        IAsnTranslationContext context, Map<String, Boolean> interfaceAddOrDelFlag) {
        DrDegradeDelay tempDrDegradeDelay = new DrDegradeDelay();
        tempDrDegradeDelay.setDevID(vrf.getDevID());
        if (hasDrDegradeDelayCap(tempDrDegradeDelay)) {
            return;
        }
        if (CollectionUtils.isEmpty(vrf.getKeyRefMos(DrDegradeDelay.class))) {
            return;
        }

        IMOChangeRecord<?> drDegradeDelayRcd = context.getTransactionContext().getChangeRecord(DrDegradeDelay.class);
        if (null == drDegradeDelayRcd) {
            return;
        }

        for (DrDegradeDelay drDegradeDelay : vrf.getKeyRefMos(DrDegradeDelay.class)) {
            // Lookup by interface name. A MO whose interface has no SAP in the map is logged and
            // skipped; no SAP is created for it.
            QAsnSAP asn = ifName2SapAsn.get(drDegradeDelay.getIfName());
            if (asn == null) {
                logger.error("interface={} not exist, but DrDegradeDelay exist", drDegradeDelay.getIfName());
                continue;
            }
            // A missing link protocol is created as type 1. An existing type other than 1 is only
            // logged, and the Eth fields below are still filled.
            if (asn.poLinkProtocol == null) {
                asn.poLinkProtocol = new QAsnLinkProtocol();
                asn.poLinkProtocol.type = 1;
            }
            if (asn.poLinkProtocol.type != 1) {
                logger.error("linkProtocol={} of interface={} is not Eth", asn.poLinkProtocol.type,
                    drDegradeDelay.getIfName());
            }
            if (asn.poLinkProtocol.poEthCtp == null) {
                asn.poLinkProtocol.poEthCtp = new QAsnEthCtp();
            }

            Collection<ServiceInterface> svcIfs = vrf.getKeyRefMos(ServiceInterface.class);
            // Degrade-delay encoding also recomputes poTrackPw from the VRF's service interfaces.
            // This overwrites whatever poTrackPw this EthCtp held before.
            encodePoTrackPw(asn.poLinkProtocol.poEthCtp, svcIfs, drDegradeDelay.getIfName());

            // Only the key's presence in interfaceAddOrDelFlag matters, not its Boolean value.
            // Value 4 is merged into poOperMask only for interfaces absent from that map.
            if (!interfaceAddOrDelFlag.containsKey(drDegradeDelay.getIfName())) {
                asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, 4);
            }

            // Both values must be non-null and differ from DEFAULT (-1). For example, costChange
            // 10 with timeDelay -1 writes neither field, leaving both as they already were on the
            // SAP.
            if (null != drDegradeDelay.getCostChange() && null != drDegradeDelay.getTimeDelay() && DEFAULT != drDegradeDelay.getCostChange() &&
                    DEFAULT != drDegradeDelay.getTimeDelay()) {
                asn.poLinkProtocol.poEthCtp.poDRCostDeg = AsnUtil.getBytes(drDegradeDelay.getCostChange());
                asn.poLinkProtocol.poEthCtp.poDRCostDly = AsnUtil.bigIntegerValue(drDegradeDelay.getTimeDelay());
            }
        }
    }

    /**
     * Same gates as encodeDrDegradeDelay: capability listing costChange for DrTrackPw, at least
     * one attached DrTrackPw, and a change record for the type.
     */
    public void encodeDrTrackPw(L3vpnInstance vrf, Map<String, QAsnSAP> ifName2SapAsn, IAsnTranslationContext context,
        Map<String, Boolean> interfaceAddOrDelFlag) {
        DrTrackPw tempDrTrackPw = new DrTrackPw();
        tempDrTrackPw.setDevID(vrf.getDevID());
        if (hasDrTrackPwCap(tempDrTrackPw)) {
            return;
        }
        if (CollectionUtils.isEmpty(vrf.getKeyRefMos(DrTrackPw.class))) {
            return;
        }

        IMOChangeRecord<?> drTrackPwRcd = context.getTransactionContext().getChangeRecord(DrTrackPw.class);
        if (null == drTrackPwRcd) {
            return;
        }

        for (DrTrackPw drTrackPw : vrf.getKeyRefMos(DrTrackPw.class)) {
            QAsnSAP asn = ifName2SapAsn.get(drTrackPw.getIfName());
            if (asn == null) {
                logger.error("interface={} not exist, but DrTrackPw exist", drTrackPw.getIfName());
                continue;
            }
            if (asn.poLinkProtocol == null) {
                asn.poLinkProtocol = new QAsnLinkProtocol();
                asn.poLinkProtocol.type = 1;
            }
            if (asn.poLinkProtocol.type != 1) {
                logger.error("linkProtocol={} of interface={} is not Eth", asn.poLinkProtocol.type,
                    drTrackPw.getIfName());
            }
            if (asn.poLinkProtocol.poEthCtp == null) {
                asn.poLinkProtocol.poEthCtp = new QAsnEthCtp();
            }

            Collection<ServiceInterface> svcIfs = vrf.getKeyRefMos(ServiceInterface.class);
            // Like the degrade-delay encoder, this overwrites poTrackPw from the VRF's service
            // interfaces. Whichever encoder runs last decides the value.
            encodePoTrackPw(asn.poLinkProtocol.poEthCtp, svcIfs, drTrackPw.getIfName());

            if (!interfaceAddOrDelFlag.containsKey(drTrackPw.getIfName())) {
                asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, 4);
            }

            // A set cost change turns poDirectRouteTrackPw to ENABLE (1) and writes the cost. A
            // null or -1 cost leaves poDirectRouteTrackPw as it was; this method never writes
            // DISABLE.
            if (null != drTrackPw.getCostChange() && DEFAULT != drTrackPw.getCostChange()) {
                asn.poLinkProtocol.poEthCtp.poDirectRouteTrackPw = ENABLE;
                asn.poLinkProtocol.poEthCtp.poDRTrackPwCostDeg = AsnUtil.getBytes(drTrackPw.getCostChange());
            }
        }

    }

    /**
     * Same gating as the other direct-route encoders, but on the cost attribute. Unlike them, it
     * does not touch poTrackPw.
     */
    public void encodeDrIfCost(L3vpnInstance vrf, Map<String, QAsnSAP> ifName2SapAsn, IAsnTranslationContext context,
        Map<String, Boolean> interfaceAddOrDelFlag) {
        DrIfCost tempDrIfCost = new DrIfCost();
        tempDrIfCost.setDevID(vrf.getDevID());
        if (hasDrIfCostCap(tempDrIfCost)) {
            return;
        }
        if (CollectionUtils.isEmpty(vrf.getKeyRefMos(DrIfCost.class))) {
            return;
        }
        IMOChangeRecord<?> drIfCostRcd = context.getTransactionContext().getChangeRecord(DrIfCost.class);
        if (null == drIfCostRcd) {
            return;
        }
        for (DrIfCost drIfCost : vrf.getKeyRefMos(DrIfCost.class)) {
            QAsnSAP asn = ifName2SapAsn.get(drIfCost.getIfName());
            if (asn == null) {
                logger.error("interface={} not exist, but DrIfCost exist", drIfCost.getIfName());
                continue;
            }
            if (asn.poLinkProtocol == null) {
                asn.poLinkProtocol = new QAsnLinkProtocol();
                asn.poLinkProtocol.type = 1;
            }
            if (asn.poLinkProtocol.type != 1) {
                logger.error("linkProtocol={} of interface={} is not Eth", asn.poLinkProtocol.type,
                    drIfCost.getIfName());
            }
            if (asn.poLinkProtocol.poEthCtp == null) {
                asn.poLinkProtocol.poEthCtp = new QAsnEthCtp();
            }

            if (!interfaceAddOrDelFlag.containsKey(drIfCost.getIfName())) {
                asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, 4);
            }

            // A null or -1 cost leaves poBgpCost as it was on the SAP.
            if (null != drIfCost.getCost() && DEFAULT != drIfCost.getCost()) {
                asn.poLinkProtocol.poEthCtp.poBgpCost = AsnUtil.getBytes(drIfCost.getCost());
            }
        }

    }

    /**
     * Sets poTrackPw to 1 when any service interface names ifName, otherwise 0, and a null or
     * empty collection also gives 0. For example, service interfaces for "A" and "B" with ifName
     * "B" give 1, and with ifName "C" give 0.
     */
    private void encodePoTrackPw(QAsnEthCtp asnEthCtp, Collection<ServiceInterface> svcIfs, String ifName) {
        if (!CollectionUtils.isEmpty(svcIfs)) {
            asnEthCtp.poTrackPw = 0;
            for (ServiceInterface svcIf : svcIfs) {
                if (ifName.equals(svcIf.getInterfaceName())) {
                    asnEthCtp.poTrackPw = 1;
                    break;
                }
            }
        } else {
            asnEthCtp.poTrackPw = 0;
        }
    }

    /**
     * Unlike the direct-route encoders, this has no capability check. The mask merged in is
     * ARP_PORATELIMIT_MASK (0x80), not 4, matching the bit the decoder tests on the ARP component
     * mask.
     */
    public void encodePoRateLimit(L3vpnInstance vrf, Map<String, QAsnSAP> ifName2SapAsn,
        IAsnTranslationContext context, Map<String, Boolean> interfaceAddOrDelFlag) {
        if (CollectionUtils.isEmpty(vrf.getKeyRefMos(SecArpCarValue.class))) {
            return;
        }
        IMOChangeRecord<?> changeRecord = context.getTransactionContext().getChangeRecord(SecArpCarValue.class);
        if (null == changeRecord) {
            return;
        }

        for (SecArpCarValue mo : vrf.getKeyRefMos(SecArpCarValue.class)) {
            QAsnSAP asn = ifName2SapAsn.get(mo.getSecIfName());
            if (asn == null) {
                logger.error("interface={} not exist, but SecArpCarValue exist", mo.getSecIfName());
                continue;
            }
            // The ARP block is created only when absent. An existing block keeps its other fields.
            if (asn.poArp == null) {
                asn.poArp = new QAsnArp();
            }

            // Written on every pass, with -1 given as the second argument to AsnUtil.intValue.
            asn.poArp.poRateLimit = AsnUtil.intValue(mo.getSecRateLimit(), -1);

            if (!interfaceAddOrDelFlag.containsKey(mo.getSecIfName())) {
                asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, ARP_PORATELIMIT_MASK);
            }
        }

    }

    /**
     * Same gates as the other encoders, minus the capability check. The change record is kept and
     * used below to ask whether each service interface was created in this transaction.
     */
    public void encodeServiceInterface(L3vpnInstance vrf, Map<String, QAsnSAP> ifName2SapAsn,
        IAsnTranslationContext context, Map<String, Boolean> interfaceAddOrDelFlag) {
        if (CollectionUtils.isEmpty(vrf.getKeyRefMos(ServiceInterface.class))) {
            return;
        }
        IMOChangeRecord<ServiceInterface> svcInterfaceRcd =
            context.getTransactionContext().getChangeRecord(ServiceInterface.class);
        if (null == svcInterfaceRcd) {
            return;
        }

        for (ServiceInterface svcInterface : vrf.getKeyRefMos(ServiceInterface.class)) {
            QAsnSAP asn = ifName2SapAsn.get(svcInterface.getInterfaceName());
            if (asn == null) {
                logger.error("interface={} not exist, but ServiceInterface exist", svcInterface.getInterfaceName());
                continue;
            }
            if (asn.poLinkProtocol == null) {
                asn.poLinkProtocol = new QAsnLinkProtocol();
                asn.poLinkProtocol.type = 1;
            }
            if (asn.poLinkProtocol.type != 1) {
                logger.error("linkProtocol={} of interface={} is not Eth", asn.poLinkProtocol.type,
                    svcInterface.getInterfaceName());
            }
            if (asn.poLinkProtocol.poEthCtp == null) {
                asn.poLinkProtocol.poEthCtp = new QAsnEthCtp();
            }

            // poTrackPw is set in three steps: reset to 0, then 1 if the change record marks this
            // interface as created, then a non-null trackPwState overrides both. For example,
            // created with trackPwState false ends at 0, and not created with a null state stays
            // 0.
            asn.poLinkProtocol.poEthCtp.poTrackPw = 0;
            if (svcInterfaceRcd.isCreated(svcInterface)) {
                asn.poLinkProtocol.poEthCtp.poTrackPw = 1;
            }

            if (!interfaceAddOrDelFlag.containsKey(svcInterface.getInterfaceName())) {
                asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, 4);
            }

            if (null != svcInterface.getTrackPwState()) {
                if (svcInterface.getTrackPwState()) {
                    asn.poLinkProtocol.poEthCtp.poTrackPw = 1;
                } else {
                    asn.poLinkProtocol.poEthCtp.poTrackPw = 0;
                }
            }
        }

    }

    /**
     * Only poTrackPw equal to 1 creates a service interface with tracking on; 0 or null creates
     * nothing. Integer.valueOf(1).equals handles a null field without unboxing it.
     */
    private void decodeForCreate(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf, Interface interfaceMo,
        QAsnSAP asn) {
        if (Integer.valueOf(1).equals(asn.poLinkProtocol.poEthCtp.poTrackPw)) { // create
            ServiceInterface svcInterface = Utility.INSTANCE.getSvcInterface(interfaceMo);
            svcInterface.setTrackPwState(true);
            // Predeploy marks deploy status 0. A plain create keeps whatever status
            // getSvcInterface returned.
            if (asnTranslatorContext.getOperType().equals(EOperationType.PREDEPLOY)) {
                svcInterface.setDeployStatus(0);
            }
            Utility.INSTANCE.addMo2Context(asnTranslatorContext, ServiceInterface.class, svcInterface, vrf,
                EOperationType.CREATE);
        }

    }

    /**
     * Creates only when poBgpCost is present. The address family is always IPv4 unicast on this
     * path.
     */
    private void decodeForCreateDrIfCost(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) {
        if (null != asn.poLinkProtocol.poEthCtp.poBgpCost) {
            DrIfCost drIfCost = Utility.INSTANCE.getDrIfCost(interfaceMo);
            drIfCost.setCost(AsnUtil.longValue(asn.poLinkProtocol.poEthCtp.poBgpCost));
            drIfCost.setAfType(DrIfCost.AF_TYPE_ENUM.IPV4UNICAST);
            if (asnTranslatorContext.getOperType().equals(EOperationType.PREDEPLOY)) {
                drIfCost.setDeployStatus(0);
            }
            Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrIfCost.class, drIfCost, vrf, EOperationType.CREATE);
        }
    }

    /**
     * Needs both the cost degradation and the delay. One value alone creates nothing.
     */
    private void decodeForCreateDrDegradeDelay(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) {
        if (null != asn.poLinkProtocol.poEthCtp.poDRCostDeg && null != asn.poLinkProtocol.poEthCtp.poDRCostDly) {
            DrDegradeDelay drDegradeDelay = Utility.INSTANCE.getDrDegradeDelay(interfaceMo);
            drDegradeDelay.setCostChange(AsnUtil.longValue(asn.poLinkProtocol.poEthCtp.poDRCostDeg));
            drDegradeDelay.setTimeDelay(AsnUtil.longValue(asn.poLinkProtocol.poEthCtp.poDRCostDly));
            if (asnTranslatorContext.getOperType().equals(EOperationType.PREDEPLOY)) {
                drDegradeDelay.setDeployStatus(0);
            }
            Utility.INSTANCE
                .addMo2Context(asnTranslatorContext, DrDegradeDelay.class, drDegradeDelay, vrf, EOperationType.CREATE);
        }
    }

    /**
     * Creates only when poDirectRouteTrackPw is 1. The cost change is read from
     * poDRTrackPwCostDeg.
     */
    private void decodeForCreateDrTrackPw(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) {
        if (Integer.valueOf(1).equals(asn.poLinkProtocol.poEthCtp.poDirectRouteTrackPw)) {
            DrTrackPw drTrackPw = Utility.INSTANCE.getDrTrackPw(interfaceMo);
            drTrackPw.setCostChange(AsnUtil.longValue(asn.poLinkProtocol.poEthCtp.poDRTrackPwCostDeg));
            if (asnTranslatorContext.getOperType().equals(EOperationType.PREDEPLOY)) {
                drTrackPw.setDeployStatus(0);
            }
            Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrTrackPw.class, drTrackPw, vrf, EOperationType.CREATE);
        }
    }

    /**
     * Acts only when the EthCtp operation mask matches value 256. The stored row is then queried
     * by the interface's key to decide the change.
     */
    private void decodeForModify(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf, Interface interfaceMo,
        QAsnSAP asn) throws VMFException {
        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poLinkProtocol.poEthCtp.poOperMask, 256)) {
            ServiceInterface svcInterface = Utility.INSTANCE.getSvcInterface(interfaceMo);
            Collection<ServiceInterface> svcInterfaces = new ArrayList<>();
            svcInterfaces.add(svcInterface);
            Collection<ServiceInterface> dbSvcInterfaces = DaoFactory.getInstance().getDefaultDao(null)
                .queryByKey(ServiceInterface.class, svcInterfaces, false);

            // Creates only when no row is stored and the flag is 1. Deletes only when a row is
            // stored and the flag is 0 or null. The two remaining combinations, such as a stored
            // row with flag 1, queue nothing.
            if (CollectionUtils.isEmpty(dbSvcInterfaces)
                && Integer.valueOf(1).equals(asn.poLinkProtocol.poEthCtp.poTrackPw)) {
                svcInterface.setTrackPwState(true);
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, ServiceInterface.class, svcInterface, vrf,
                    EOperationType.CREATE);
            } else if (!CollectionUtils.isEmpty(dbSvcInterfaces) && (Integer.valueOf(0)
                .equals(asn.poLinkProtocol.poEthCtp.poTrackPw) || null == asn.poLinkProtocol.poEthCtp.poTrackPw)) {
                svcInterface.setTrackPwState(false);
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, ServiceInterface.class, svcInterface, vrf,
                    EOperationType.DELETE);
            }
        }

    }

    /**
     * Acts only when the EthCtp operation mask matches value 4096. The stored row then picks
     * between create, modify and delete.
     */
    private void decodeForModifyDrIfCost(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) throws VMFException {
        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poLinkProtocol.poEthCtp.poOperMask, 4096)) {
            DrIfCost drIfCost = Utility.INSTANCE.getDrIfCost(interfaceMo);
            Collection<DrIfCost> drIfCosts = new ArrayList<>();
            drIfCosts.add(drIfCost);
            Collection<DrIfCost> dbDrIfCosts =
                DaoFactory.getInstance().getDefaultDao(null).queryByKey(DrIfCost.class, drIfCosts, false);
            if (CollectionUtils.isEmpty(dbDrIfCosts) && null != asn.poLinkProtocol.poEthCtp.poBgpCost) {
                drIfCost.setCost(AsnUtil.longValue(asn.poLinkProtocol.poEthCtp.poBgpCost));
                drIfCost.setAfType(DrIfCost.AF_TYPE_ENUM.IPV4UNICAST);
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrIfCost.class, drIfCost, vrf, EOperationType.CREATE);
            } else if (!CollectionUtils.isEmpty(dbDrIfCosts) && null != asn.poLinkProtocol.poEthCtp.poBgpCost) {
                drIfCost.setCost(AsnUtil.longValue(asn.poLinkProtocol.poEthCtp.poBgpCost));
                drIfCost.setAfType(DrIfCost.AF_TYPE_ENUM.IPV4UNICAST);
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrIfCost.class, drIfCost,
                    new PropertyChangeItem("cost", drIfCost.getCost(), null), vrf, EOperationType.MODIFY);
            } else {
                drIfCost.setAfType(DrIfCost.AF_TYPE_ENUM.IPV4UNICAST);
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrIfCost.class, drIfCost, vrf, EOperationType.DELETE);
            }
        }

    }

    /**
     * Chooses the change for degrade delay from the stored rows and the two EthCtp values. Its
     * create, modify and delete paths go through addMo2Context, except one delete path that uses
     * addMo2DBRcd.
     */
    private void decodeDrDegradeDelay(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        DrDegradeDelay drDegradeDelay, Collection<DrDegradeDelay> dbDrDegradeDelays, QAsnEthCtp asnEthCtp) {
        // Create needs an empty stored result and both values present.
        if (CollectionUtils.isEmpty(dbDrDegradeDelays)
            && null != asnEthCtp.poDRCostDly && null != asnEthCtp.poDRCostDeg) {
            // create
            drDegradeDelay.setTimeDelay(AsnUtil.longValue(asnEthCtp.poDRCostDly));
            drDegradeDelay.setCostChange(AsnUtil.longValue(asnEthCtp.poDRCostDeg));
            Utility.INSTANCE
                .addMo2Context(asnTranslatorContext, DrDegradeDelay.class, drDegradeDelay, vrf, EOperationType.CREATE);
        } else if (!CollectionUtils.isEmpty(dbDrDegradeDelays)
            && (null != asnEthCtp.poDRCostDly || null != asnEthCtp.poDRCostDeg)) {
            if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asnEthCtp.poOperMask, 512)) {
                drDegradeDelay.setTimeDelay(AsnUtil.longValue(asnEthCtp.poDRCostDly));
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrDegradeDelay.class, drDegradeDelay,
                    new PropertyChangeItem("timeDelay", drDegradeDelay.getTimeDelay(), null), vrf,
                    EOperationType.MODIFY);
            }
            if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asnEthCtp.poOperMask, 1024)) {
                drDegradeDelay.setCostChange(AsnUtil.longValue(asnEthCtp.poDRCostDeg));
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrDegradeDelay.class, drDegradeDelay,
                    new PropertyChangeItem("costChange", drDegradeDelay.getCostChange(), null), vrf,
                    EOperationType.MODIFY);
            }
        } else {
            // Both values null with mask bit 128 go through addMo2DBRcd. Every other leftover case
            // is deleted through addMo2Context, for example no stored row with only the delay
            // present.
            if (null == asnEthCtp.poDRCostDly && null == asnEthCtp.poDRCostDeg
                && AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asnEthCtp.poOperMask, 128)) {
                Utility.INSTANCE.addMo2DBRcd(asnTranslatorContext, DrDegradeDelay.class, drDegradeDelay, vrf,
                    EOperationType.DELETE);
            } else {
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrDegradeDelay.class, drDegradeDelay, vrf,
                    EOperationType.DELETE);
            }
        }
    }

    /**
     * Either mask bit 512 or 1024 triggers the stored lookup. Without either, nothing is queued.
     */
    private void decodeForModifyDrDegradeDelay(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) throws VMFException {
        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poLinkProtocol.poEthCtp.poOperMask, 512)
            || AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poLinkProtocol.poEthCtp.poOperMask,
            1024)) {
            Collection<DrDegradeDelay> drDegradeDelays = new ArrayList<>();
            DrDegradeDelay drDegradeDelay = Utility.INSTANCE.getDrDegradeDelay(interfaceMo);
            drDegradeDelays.add(drDegradeDelay);
            Collection<DrDegradeDelay> dbDrDegradeDelays = DaoFactory.getInstance().getDefaultDao(null)
                .queryByKey(DrDegradeDelay.class, drDegradeDelays, false);
            decodeDrDegradeDelay(asnTranslatorContext, vrf, drDegradeDelay, dbDrDegradeDelays, asn.poLinkProtocol.poEthCtp);
        }
    }

    /**
     * Acts only on EthCtp mask value 128. As in the other modify decoders, a stored row turns a
     * carried value into a modify and its absence turns it into a create.
     */
    private void decodeForModifyDrTrackPw(IAsnTranslationContext asnTranslatorContext, L3vpnInstance vrf,
        Interface interfaceMo, QAsnSAP asn) throws VMFException {
        if (AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poLinkProtocol.poEthCtp.poOperMask, 128)) {
            Collection<DrTrackPw> drTrackPws = new ArrayList<>();
            DrTrackPw drTrackPw = Utility.INSTANCE.getDrTrackPw(interfaceMo);
            drTrackPws.add(drTrackPw);
            Collection<DrTrackPw> dbDrTrackPws =
                DaoFactory.getInstance().getDefaultDao(null).queryByKey(DrTrackPw.class, drTrackPws, false);
            if (CollectionUtils.isEmpty(dbDrTrackPws) && null != asn.poLinkProtocol.poEthCtp.poDRTrackPwCostDeg) {
                drTrackPw.setCostChange(AsnUtil.longValue(asn.poLinkProtocol.poEthCtp.poDRTrackPwCostDeg));
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrTrackPw.class, drTrackPw, vrf, EOperationType.CREATE);
            } else if (!CollectionUtils.isEmpty(dbDrTrackPws)
                && null != asn.poLinkProtocol.poEthCtp.poDRTrackPwCostDeg) {
                drTrackPw.setCostChange(AsnUtil.longValue(asn.poLinkProtocol.poEthCtp.poDRTrackPwCostDeg));
                Utility.INSTANCE.addMo2Context(asnTranslatorContext, DrTrackPw.class, drTrackPw,
                    new PropertyChangeItem("costChange", drTrackPw.getCostChange(), null), vrf,
                    EOperationType.MODIFY);

            } else if (null == asn.poLinkProtocol.poEthCtp.poDRTrackPwCostDeg
                && AsnTranslatorUtil.isModifyProperty(asnTranslatorContext, asn.poLinkProtocol.poEthCtp.poOperMask,
                1024) && AsnTranslatorUtil.isModifyProperty(asnTranslatorContext,
                asn.poLinkProtocol.poEthCtp.poOperMask, 512)) {
                Utility.INSTANCE.addMo2DBRcd(asnTranslatorContext, DrTrackPw.class, drTrackPw, vrf, EOperationType.DELETE);
            } else {
                Utility.INSTANCE
                    .addMo2Context(asnTranslatorContext, DrTrackPw.class, drTrackPw, vrf, EOperationType.DELETE);
            }
        }
    }

    /**
     * Returns false only when capability info exists and lists costChange for DrTrackPw. Null
     * info, no such attribute, or a VMFException from the lookup all return true, which callers
     * treat as a reason to stop. The caught type is the common-package VMFException, not the
     * adapter one this class throws.
     */
    private boolean hasDrTrackPwCap(DrTrackPw drTrackPw) {
        try {
            CapabilityInfo capabilityInfo = Utility.getMoCapInfo(drTrackPw);
            if (null != capabilityInfo) {
                Collection<AttrCapabilityInfo> attrCaps = capabilityInfo.getMoAttrCapabilityInfos(DrTrackPw.class);
                for (AttrCapabilityInfo attr : attrCaps) {
                    if ("costChange".equals(attr.getAttrName())) {
                        return false;
                    }
                }
            }
            return true;
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            return true;
        }
    }

    /**
     * Same rule as hasDrTrackPwCap, applied to the costChange attribute of DrDegradeDelay.
     */
    private boolean hasDrDegradeDelayCap(DrDegradeDelay drDegradeDelay) {
        try {
            CapabilityInfo capabilityInfo = Utility.getMoCapInfo(drDegradeDelay);
            if (null != capabilityInfo) {
                Collection<AttrCapabilityInfo> attrCaps =
                    capabilityInfo.getMoAttrCapabilityInfos(DrDegradeDelay.class);
                for (AttrCapabilityInfo attr : attrCaps) {
                    if ("costChange".equals(attr.getAttrName())) {
                        return false;
                    }
                }
            }
            return true;
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            return true;
        }
    }

    /**
     * Same rule, but the attribute looked for on DrIfCost is cost.
     */
    private boolean hasDrIfCostCap(DrIfCost drIfCost) {
        try {
            CapabilityInfo capabilityInfo = Utility.getMoCapInfo(drIfCost);
            if (null != capabilityInfo) {
                Collection<AttrCapabilityInfo> attrCaps = capabilityInfo.getMoAttrCapabilityInfos(DrIfCost.class);
                for (AttrCapabilityInfo attr : attrCaps) {
                    if ("cost".equals(attr.getAttrName())) {
                        return false;
                    }
                }
            }
            return true;
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            return true;
        }
    }

    /**
     * Delegates the SAP encoding to QAsnTranslator. It then reads the error code the transaction
     * context holds for this interface. A non-zero code sets totalResult.result to a fixed error
     * value, and a zero code leaves totalResult untouched. The encoded SAP is returned in both
     * cases.
     */
    public QAsnSAP encode(Interface ifm, QAsnErrInfoReturn totalResult, IAsnTranslationContext asnTranslatorContext)
        throws VMFException {
        QAsnSAP ret = new QAsnTranslator().encode(ifm, asnTranslatorContext);
        int err = asnTranslatorContext.getTransactionContext().getMoErrorCode(ifm);
        if (err != 0) {
            totalResult.result = 1090646033;
        }
        return ret;
    }
}
