/*
 * Translates ATM PVC data between the ASN QAsnAtmPVC record and the AtmPvc model. The mapped
 * VCI/VPI and the per-direction QoS policies live on service links (QAsnSrvLink). Decoders copy
 * name, VCI, VPI and policy names from the PVC, then look up the matching link in the list stored
 * in the context under "poLinkForAtm", keyed by the SAP key under
 * "QAsnAtmSapTranslator_ATM_SAP_KEY" and the source VCI/VPI. encodeVciVpi fills the PVC and finds
 * or builds that link, and the QoS encoders write policies into a given link and PVC. Those two
 * context properties are the only state the methods share; without the list, decoders keep only
 * the PVC's own values.
 */
package com.huawei.vmf.adapter.ifm.business.translation.atm.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAesLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAtmPVC;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.ifm.business.translation.atm.QAsnAtmPVCTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The non-empty decode and encode methods log and return when mo or asn is null (encodeVciVpi
 * returns null), so a missing record leaves the other side untouched.
 */
public class QAsnAtmPVCSpecTranslator extends AbstractAsnSpecTranslator<QAsnAtmPVCTranslator> {
    private static final Logger logger = LoggerFactory.getLogger(QAsnAtmPVCSpecTranslator.class);
    
    /**
     * Written as iPolicyType and embedded in the policy ID by both QoS encoders; no decoder reads
     * it back.
     */
    public static final int ATM_POLICY_TYPE = 1501;

    /**
     * Always reports BIDIRECTIONAL; nothing in asn or context is read.
     */
    public void decodeAtmBidirectional(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        mo.setAtmBidirectional(AtmPvc.ATM_BIDIRECTIONAL_ENUM.BIDIRECTIONAL);
    }


    public void decodeEncapsulation(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        
    }


    /**
     * Leaves mo untouched; decodeMapVciVpi sets both the map VCI and the map VPI.
     */
    public void decodeMapVci(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        
    }


    public void decodeMapVciVpi(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        
        // Without "poLinkForAtm" there is nothing to look up. The QoS decoders likewise skip the
        // link lookup when it is absent.
        if (null == mo || null == asn || context.getProperty("poLinkForAtm") == null) {
            logger.info(this.getClass() + " decodeMapVci(): null param("
                    + "QAsnAtmPVC asn, " + "AtmPVC mo," + "QAsnSrvLinkList poLinkForAtm)");
            
            return;
        }
        
        QAsnUniResID sapKey;
        QAsnSrvLinkList srvLinkList;
        
        sapKey = (QAsnUniResID)context.getProperty("QAsnAtmSapTranslator_ATM_SAP_KEY");
        srvLinkList = (QAsnSrvLinkList)context.getProperty("poLinkForAtm");
        
        // The lookup never returns null. On a miss it returns a new link whose poAesLink has only
        // the source values, so the map fields are set only when a matching link is found.
        QAsnSrvLink srvLink = getSameSapAndVciVpi(sapKey, srvLinkList, asn.vci, asn.vpi);
        
        // The neID -1 test is the same not-found marker encodeVciVpi uses; with a real link the
        // sink values become the map pair, e.g. a PVC at VPI 0/VCI 32 whose link has snkVpi 0 and
        // snkVci 40 decodes to map 0/40.
        if (null != srvLink.poAesLink && srvLink.linkKey.neID != -1) {
            mo.setMapVci((long) srvLink.poAesLink.snkVci);
            mo.setMapVpi((long) srvLink.poAesLink.snkVpi);
        }
    }


    public void decodeMapVpi(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        
    }


    public void decodeName(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        if (null == mo || null == asn) {
            logger.info(this.getClass() + " decodeName(): null param("
                    + "QAsnAtmPVC asn, " + "AtmPVC mo)");
            
            return;
        }
        
        // Name bytes are read as UTF-8, matching the UTF-8 bytes encodeVciVpi writes for the PVC
        // and link names.
        mo.setAtmPvcName(new String(asn.name, StandardCharsets.UTF_8));
    }


    public void decodePoIpoA(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
    }


    public void decodePoQosPolicyEgress(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        if (null == mo || null == asn) {
            logger.info(this.getClass() + " decodePoQosPolicyEgress(): null param("
                    + "QAsnAtmPVC asn, " + "AtmPVC mo)");
            
            return;
        }
        // The PVC's own egress policy name is written first; a policy name on the matching service
        // link, checked below, overwrites it, so the link wins when both exist.
        if (asn.poQosPolicyEgress != null && asn.poQosPolicyEgress.strPolicyName != null) {
            mo.setAtmOutServiceName(new String(asn.poQosPolicyEgress.strPolicyName, StandardCharsets.UTF_8));
        }
        // With no link list in the context, the name taken from the PVC is final.
        QAsnSrvLinkList srvLinkList = (QAsnSrvLinkList)context.getProperty("poLinkForAtm");
        if (null == srvLinkList) {
            return;
        }
        QAsnUniResID sapKey = (QAsnUniResID)context.getProperty("QAsnAtmSapTranslator_ATM_SAP_KEY");
        QAsnSrvLink srvLink = getSameSapAndVciVpi(sapKey, srvLinkList, asn.vci, asn.vpi);

        if (null != srvLink.poEgrQosPolicy && null != srvLink.poEgrQosPolicy.strPolicyName) {
            mo.setAtmOutServiceName(new String(srvLink.poEgrQosPolicy.strPolicyName, StandardCharsets.UTF_8));
        }
    }


    public void decodePoQosPolicyIngress(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context)
            throws VMFException {
        if (null == mo || null == asn) {
            logger.info(this.getClass() + " decodePoQosPolicyIngress(): null param("
                    + "QAsnAtmPVC asn, " + "AtmPVC mo)");
            
            return;
        }
        // Same order as the egress decoder: the PVC's ingress name first, then the matched link's
        // ingress policy name overrides it.
        if (asn.poQosPolicyIngress != null && asn.poQosPolicyIngress.strPolicyName != null) {
            mo.setAtmInServiceName(new String(asn.poQosPolicyIngress.strPolicyName, StandardCharsets.UTF_8));
        }
        QAsnSrvLinkList srvLinkList = (QAsnSrvLinkList)context.getProperty("poLinkForAtm");
        if (null == srvLinkList) {
            return;
        }
        QAsnUniResID sapKey = (QAsnUniResID)context.getProperty("QAsnAtmSapTranslator_ATM_SAP_KEY");
        QAsnSrvLink srvLink = getSameSapAndVciVpi(sapKey, srvLinkList, asn.vci, asn.vpi);
        if (null != srvLink.poIngrQosPolicy && null != srvLink.poIngrQosPolicy.strPolicyName) {
            mo.setAtmInServiceName(new String(srvLink.poIngrQosPolicy.strPolicyName, StandardCharsets.UTF_8));
        }
    }


    public void decodeVci(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        if (null == mo || null == asn) {
            logger.info(this.getClass() + " decodeVci(): null param("
                    + "QAsnAtmPVC asn, " + "AtmPVC mo)");
            
            return;
        }
        // The int VCI becomes a long through its decimal text, so the value is unchanged, e.g. 32
        // gives 32L and a negative int stays negative.
        mo.setVci(Long.parseLong(String.valueOf(asn.vci)));
    }


    public void decodeVpi(QAsnAtmPVC asn, AtmPvc mo, IAsnTranslationContext context) throws VMFException {
        if (null == mo || null == asn) {
            logger.info(this.getClass() + " decodeVpi(): null param("
                    + "QAsnAtmPVC asn, " + "AtmPvc mo)");
            
            return;
        }
        // Same int-to-long copy as decodeVci, for the VPI.
        mo.setVpi(Long.parseLong(String.valueOf(asn.vpi)));
    }


    public void encodeAtmBidirectional(AtmPvc mo, QAsnSrvLink asn, IAsnTranslationContext context)
            throws VMFException {

    }


    public void encodeEncapsulation(AtmPvc mo, QAsnSrvLink asn, IAsnTranslationContext context) throws VMFException {
        
    }


    /**
     * Writes VCI, VPI and name into the PVC and returns the service link for this PVC: the
     * matching link from the context list, or a new one filled from the model. mo must carry VCI,
     * VPI and FDN, since they are unboxed or dereferenced without checks.
     */
    public QAsnSrvLink encodeVciVpi(AtmPvc mo, QAsnAtmPVC asn, IAsnTranslationContext context) throws VMFException {
        
        if (null == mo || null == asn) {
            logger.info(this.getClass() + " encodeMapVci(): null param("
                    + "AtmPVC mo, " + "QAsnAtmPVC asn)");
            
            return null;
        }
        asn.vci = mo.getVci().intValue();
        asn.vpi = mo.getVpi().intValue();
        if (InterfaceUtil.isValid(mo.getAtmPvcName())) {
            asn.name = mo.getAtmPvcName().getBytes(StandardCharsets.UTF_8);
        }
        QAsnSrvLinkList srvLinkList;
        // Without a list in the context, the search runs on a freshly created local list that is
        // not stored back into the context.
        srvLinkList = (QAsnSrvLinkList)context.getProperty("poLinkForAtm");
        if (null == srvLinkList) {
            srvLinkList = new QAsnSrvLinkList();
        }

        int vci = mo.getVci().intValue();
        int vpi = mo.getVpi().intValue();

        QAsnUniResID sapKey = (QAsnUniResID)context.getProperty("QAsnAtmSapTranslator_ATM_SAP_KEY");
        QAsnSrvLink srvLink = getSameSapAndVciVpi(sapKey, srvLinkList, vci, vpi);
        // No matching link was found: fill in a new link for this PVC
        if (srvLink.linkKey.neID == -1) {
            logger.info("Can't find the srvLink.[");
            // The AES link from the lookup is replaced by a new one with the same source VCI/VPI,
            // taken here from mo.
            srvLink.poAesLink = new QAsnAesLink();
            srvLink.poAesLink.srcVci = mo.getVci().intValue();
            srvLink.poAesLink.srcVpi = mo.getVpi().intValue();

            // The new link joins the list only while its source SAP key has no FDN; this check
            // runs before srcSapKey is replaced at the end of the method.
            if (null == srvLink.srcSapKey.strFDN) {
                srvLinkList.add(srvLink);
            }

            // Defaults for a new link: empty name (overwritten below when the PVC has one), mode
            // 1, key and source SAP on the model's device, and an empty sink SAP.
            srvLink.linkName = "".getBytes(StandardCharsets.UTF_8);
            srvLink.mode = 1;

            srvLink.linkKey.neID = mo.getDevID();
            srvLink.linkKey.strMOC = "FLOWPARA".getBytes(StandardCharsets.UTF_8);

            srvLink.srcSapKey.neID = mo.getDevID();
            srvLink.srcSapKey.strMOC = "SUBIF".getBytes(StandardCharsets.UTF_8);
            srvLink.snkSapKey.strFDN = "".getBytes(StandardCharsets.UTF_8);
            srvLink.snkSapKey.strMOC = "".getBytes(StandardCharsets.UTF_8);

            // Sink VCI/VPI fall back to the source values when no mapping is given, e.g. VCI 32
            // with no map VCI gives snkVci 32, while map VCI 40 gives 40; decodeMapVciVpi reads
            // these back as the map pair.
            if (mo.getMapVci() != null) {
                srvLink.poAesLink.snkVci = mo.getMapVci().intValue();
            } else {
                srvLink.poAesLink.snkVci = mo.getVci().intValue();
            }
            if (mo.getMapVpi() != null) {
                srvLink.poAesLink.snkVpi = mo.getMapVpi().intValue();
            } else {
                srvLink.poAesLink.snkVpi = mo.getVpi().intValue();
            }
        }
        // Applied to found and new links alike, so a named PVC always renames its link.
        if (null != mo.getAtmPvcName()) {
            srvLink.linkName = mo.getAtmPvcName().getBytes(StandardCharsets.UTF_8);
        }
        Interface inf = new Interface();
        inf.setDevID(mo.getDevID());
        inf.setVrID(mo.getVrID());
        inf.setIfName(mo.getIfName());
        // The link key's FDN always comes from the model, and the source SAP is always the
        // context's SAP key, which is null when that property is absent.
        srvLink.linkKey.strFDN = mo.getFdn().getBytes(StandardCharsets.UTF_8);
        srvLink.srcSapKey = sapKey;
        return srvLink;
    }


    /**
     * Writes the egress service name into both the link's PW policy and the PVC's CTP policy,
     * creating either when absent. pvc is used without a null check, so it must be non-null
     * whenever the name passes the validity check; an invalid name leaves both untouched.
     */
    public void encodePoQosPolicyEgress(AtmPvc mo, QAsnSrvLink asn, QAsnAtmPVC pvc, IAsnTranslationContext context)
            throws VMFException {
        if (null == mo || null == asn) {
            logger.info(this.getClass() + " encodePoQosPolicyEgress(): null param("
                    + "AtmPvc mo, " + "QAsnAtmPVC asn)");
            
            return;
        }
        if (InterfaceUtil.isValid(mo.getAtmOutServiceName())) {
            if (asn.poEgrQosPolicy == null) {
                asn.poEgrQosPolicy = new QAsnPWQosPolicy();
            }
            asn.poEgrQosPolicy.strPolicyName = mo.getAtmOutServiceName().getBytes(StandardCharsets.UTF_8);
            // The policy ID joins name, type and 0 with colons, e.g. name gold gives gold:1501:0;
            // the PVC side gets an empty ID instead.
            asn.poEgrQosPolicy.strPolicyID = (mo.getAtmOutServiceName() + ":" + ATM_POLICY_TYPE + ":0")
                    .getBytes(StandardCharsets.UTF_8);
            asn.poEgrQosPolicy.iPolicyType = ATM_POLICY_TYPE;

            asn.poEgrQosPolicy.postrPolicyLocalID = mo.getAtmOutServiceName().getBytes(StandardCharsets.UTF_8);

            if (pvc.poQosPolicyEgress == null) {
                pvc.poQosPolicyEgress = new QAsnCTPQosPolicy();
            }
            pvc.poQosPolicyEgress.strPolicyName = mo.getAtmOutServiceName().getBytes(StandardCharsets.UTF_8);
            pvc.poQosPolicyEgress.strPolicyID = "".getBytes(StandardCharsets.UTF_8);
        }
    }


    /**
     * Mirrors the egress encoder for the ingress policy, with the same ID format, policy type and
     * requirement that pvc be non-null.
     */
    public void encodePoQosPolicyIngress(AtmPvc mo, QAsnSrvLink asn, QAsnAtmPVC pvc, IAsnTranslationContext context)
            throws VMFException {
        if (null == mo || null == asn) {
            logger.info(this.getClass() + " encodePoQosPolicyIngress(): null param("
                    + "AtmPvc mo, " + "QAsnAtmPVC asn)");
            
            return;
        }

        if (InterfaceUtil.isValid(mo.getAtmInServiceName())) {
            if (asn.poIngrQosPolicy == null) {
                asn.poIngrQosPolicy = new QAsnPWQosPolicy();
            }
            asn.poIngrQosPolicy.strPolicyName = (mo.getAtmInServiceName() == null ? ""
                    : mo.getAtmInServiceName()).getBytes(StandardCharsets.UTF_8);
            asn.poIngrQosPolicy.strPolicyID = (mo.getAtmInServiceName() + ":" + ATM_POLICY_TYPE + ":0")
                    .getBytes(StandardCharsets.UTF_8);
            asn.poIngrQosPolicy.iPolicyType = ATM_POLICY_TYPE;
            
            asn.poIngrQosPolicy.postrPolicyLocalID = (null == mo.getAtmInServiceName() ? "".getBytes(StandardCharsets.UTF_8)
                    : mo.getAtmInServiceName().getBytes(StandardCharsets.UTF_8));

            if (pvc.poQosPolicyIngress == null) {
                pvc.poQosPolicyIngress = new QAsnCTPQosPolicy();
            }
            pvc.poQosPolicyIngress.strPolicyName = (mo.getAtmInServiceName() == null ? ""
                    : mo.getAtmInServiceName()).getBytes(StandardCharsets.UTF_8);
            pvc.poQosPolicyIngress.strPolicyID = "".getBytes(StandardCharsets.UTF_8);
        }
    }
    
    /**
     * Scans the whole list and keeps the last link whose AES source VCI/VPI and source SAP match,
     * so with duplicates the later entry wins; links without an AES link are skipped. It never
     * returns null: on a miss it returns a new link whose AES link holds only the given VCI and
     * VPI.
     */
    private QAsnSrvLink getSameSapAndVciVpi(QAsnUniResID sapKey, QAsnSrvLinkList srvLinkList, int vci, int vpi) {
        QAsnSrvLink oLink = null;
        for (Object obj : srvLinkList) {
            QAsnSrvLink srvLink = (QAsnSrvLink) obj;
            if (srvLink.poAesLink != null) {
                if (isSameSapAndVciVpi(sapKey, srvLink.poAesLink.srcVci, srvLink.poAesLink.srcVpi, srvLink.srcSapKey,
                        vci, vpi)) {
                    oLink = srvLink;
                }
            }
        }
        
        if (null != oLink) {
            return oLink;
        } else {
            QAsnSrvLink newLink = new QAsnSrvLink();
            newLink.poAesLink = new QAsnAesLink();
            newLink.poAesLink.srcVci = vci;
            newLink.poAesLink.srcVpi = vpi;
            return newLink;
        }
    }

    private boolean isSameSapAndVciVpi(final QAsnUniResID sapKey, int vci1, int vpi1, QAsnUniResID srcSapKey,
            int vci2, int vpi2) {
        // Only compare SAP identity when sapKey is present; otherwise match on VCI/VPI alone
        if (null != sapKey) {
            int sapNeId = sapKey.neID;
            String sapFdn = StringUtil.globalString(sapKey.strFDN);
            
            int linkNeId = srcSapKey.neID;
            String linkFdn = StringUtil.globalString(srcSapKey.strFDN);

            // A non-empty FDN with equal neID and equal FDN makes VCI/VPI the deciding test,
            // returning true only if those are also equal.
            if (!StringUtil.isEmpty(sapFdn) && sapNeId == linkNeId) {
                if (sapFdn.equals(linkFdn)) {
                    if (vci1 == vci2 && vpi1 == vpi2) {
                        return true;
                    }
                }
            }
            // Otherwise both SAPs need the same non-empty serial number, compared as UTF-8 text,
            // and VCI/VPI then decide. E.g. differing FDNs but equal serials and VPI 0/VCI 32 on
            // both sides give true; a missing serial on either side gives false.
            if (null != sapKey.poSerialNum && 0 != sapKey.poSerialNum.length) {
                if (null != srcSapKey.poSerialNum && 0 != srcSapKey.poSerialNum.length) {
                    if (!new String(sapKey.poSerialNum, StandardCharsets.UTF_8)
                            .equals(new String(srcSapKey.poSerialNum, StandardCharsets.UTF_8))) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Reached when sapKey is null or the serial numbers agree.
        return vci1 == vci2 && vpi1 == vpi2;
    }
}
