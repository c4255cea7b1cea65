package com.huawei.trans.ptn.qos.service;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQosCar;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwQos;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.qos.service.IQosService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * Decodes and encodes PW and VPLS QoS settings between the ASN model and the QoS
 * managed objects.
 */
public class QosService implements IQosService
{

    private final Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * Marks every stored QoS object of the PW as undeployed and records the change in the current
     * transaction; a DAO failure is logged and not rethrown.
     */
    private void decodeUnDeployPwQos(VpwsInstance vpn, VpwsPw vpnPw,
            IAsnTranslationContext context)
    {
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            Collection<SvrQosPw> pwQoss = dao.queryPwe3PwQosByPw(vpnPw);

            Context cxt = context.getTransactionContext();
            IMOChangeRecord<SvrQosPw> qosChangeRecord = cxt.addDBChangeRecord(SvrQosPw.class);

            for (SvrQosPw qos : pwQoss)
            {
                // The object is changed in place and also registered as a modify, so the
                // transaction stores deployStatus 0 for it.
                qos.setDeployStatus(0);
                qosChangeRecord.addModify(qos,
                        new PropertyChangeItem("deployStatus", 0, null));
            }
            // Registers the same objects as references of the VPN, so later steps in this
            // translation can reach them through the instance.
            vpn.addKeyRefMos(pwQoss);
        } catch (VMFException e)
        {
            logger.error("QosService.decodeDeployUniQos error", e);
        }

    }

    /**
     * Only one direction is read: ingress when present, egress only when there is no ingress CAR.
     * Sentinel mapping: 255 becomes "None", -1 becomes an empty string, and any other value is
     * stored as its decimal text, e.g. 3 becomes "3".
     */
    private void decodePwQosExp(QAsnPWQos asnPwQos, SvrQosPw mo)
    {
        if (null != asnPwQos.oQosCarIngress)
        {
            if (asnPwQos.oQosCarIngress.iExp == 255)
            {
                mo.setExp("None");
            } else if (asnPwQos.oQosCarIngress.iExp == -1)
            {
                mo.setExp("");
            } else
            {
                mo.setExp(AsnUtil.strValue(Integer.valueOf(asnPwQos.oQosCarIngress.iExp)));
            }
        } else if (null != asnPwQos.oQosCarEgress)
        {
            if (asnPwQos.oQosCarEgress.iExp == 255)
            {
                mo.setExp("None");
            } else if (asnPwQos.oQosCarEgress.iExp == -1)
            {
                mo.setExp("");
            } else
            {
                mo.setExp(AsnUtil.strValue(Integer.valueOf(asnPwQos.oQosCarEgress.iExp)));
            }
        }
    }


    /**
     * Copies the PW identity and the ingress CAR values into the QoS object. Without an ingress
     * CAR it logs and returns, leaving the object unchanged.
     */
    private void decodePwe3PwIngressQos(QAsnPWQos asnPwQos, SvrQosPw mo,
            VpwsPw vpnPw)
    {
        if (asnPwQos.oQosCarIngress == null)
        {
            logger.error("QosService.decodePwe3PwIngressQos oQosCarIngress error");
            return;
        }

        mo.setDevID(vpnPw.getDevID());

        mo.setVrID(vpnPw.getVrID());

        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);

        mo.setVcId(vpnPw.getPwId());

        mo.setVcType(vpnPw.getPwType());

        mo.setPeerIp(vpnPw.getPeerIp());

        mo.setDirection(SvrQosPw.DIRECTION_ENUM.INGRESS);

        mo.setBandwidthEnable(asnPwQos.oQosCarIngress.bBandwidthLimit);

        mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCir));

        mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarIngress.iPir));

        mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iCbs));

        mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarIngress.iEbs));

        mo.setLspMode(asnPwQos.oQosCarIngress.iLspMode);

        // The EXP value follows the ingress CAR whenever one exists, even when decoding egress.
        decodePwQosExp(asnPwQos, mo);

        // A missing policy, or a policy whose local ID gives a null string, both end up as an
        // empty policy name, never null.
        if (asnPwQos.poQosPolicyIngress != null)
        {
            String plcyID = AsnUtil
                    .strValue(asnPwQos.poQosPolicyIngress.postrPolicyLocalID);
            if (plcyID != null)
            {
                mo.setPolicyName(plcyID);
            } else
            {
                mo.setPolicyName("");
            }
        } else
        {
            mo.setPolicyName("");
        }
    }

    /**
     * Mirrors the ingress decoder with the egress CAR and egress policy, and also returns early
     * when the CAR is absent.
     */
    private void decodePwe3PwEgressQos(QAsnPWQos asnPwQos, SvrQosPw mo,
            VpwsPw vpnPw)
    {
        if (null == asnPwQos.oQosCarEgress)
        {
            logger.error("QosService.decodePwe3PwIngressQos oQosCarEgress error");
            return;
        }

        mo.setDevID(vpnPw.getDevID());

        mo.setVrID(vpnPw.getVrID());

        mo.setPwType(SvrQosPw.PW_TYPE_ENUM.VLL);

        mo.setVcId(vpnPw.getPwId());

        mo.setVcType(vpnPw.getPwType());

        mo.setPeerIp(vpnPw.getPeerIp());

        mo.setDirection(SvrQosPw.DIRECTION_ENUM.EGRESS);

        mo.setBandwidthEnable(asnPwQos.oQosCarEgress.bBandwidthLimit);

        mo.setCir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCir));

        mo.setPir(AsnUtil.longValue(asnPwQos.oQosCarEgress.iPir));

        mo.setCbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iCbs));

        mo.setPbs(AsnUtil.longValue(asnPwQos.oQosCarEgress.iEbs));

        mo.setLspMode(asnPwQos.oQosCarEgress.iLspMode);

        decodePwQosExp(asnPwQos, mo);

        if (null != asnPwQos.poQosPolicyEgress)
        {
            String plcyID = AsnUtil
                    .strValue(asnPwQos.poQosPolicyEgress.postrPolicyLocalID);
            if (null != plcyID)
            {
                mo.setPolicyName(plcyID);
            } else
            {
                mo.setPolicyName("");
            }
        } else
        {
            mo.setPolicyName("");
        }
    }

    /**
     * Fills the new QoS of the single PW whose FDN matches the request key. The PWs are scanned in
     * order and the loop stops at the first match.
     */
    @Override
    public void encodeModifyPwe3PwQos(VpwsInstance vpn,
            QAsnModifyPwQos pwe3QosAsn, Object objContext)
    {
        logger.info("Enter QosService.encodeModifyPwe3PwQos");
        if (null == vpn || null == pwe3QosAsn || null == objContext)
        {
            logger.error("QosService.encodeModifyPwe3PwQos vpn/pwe3QosAsn/objContext is null ");
            return;
        }

        // An empty PW list is rejected like a null one, so nothing is encoded for a VPN that has
        // no PWs.
        if (null == vpn.getVpwsPws() || CollectionUtils.isEmpty(vpn.getVpwsPws()))
        {
            logger.error("QosService.encodeModifyPwe3PwQos vpn.getVpwsPws() is null ");
            return;
        }

        try
        {

            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            VpwsPwFdnParser pwFdnParser = new VpwsPwFdnParser();

            for (VpwsPw pw : vpn.getVpwsPws())
            {

                // The key FDN is read on every pass and compared as the receiver of equals, so it
                // must not be null.
                String fdn = AsnUtil.strValue(pwe3QosAsn.pwKey.strFDN);
                String PWfdn = pwFdnParser.getFdn(pw);
                if (fdn.equals(PWfdn))
                {
                    // pw qos属性
                    if (null == pwe3QosAsn.poNewPwQos)
                    {
                        // When the request carries no new QoS, one is created and both CARs get
                        // default values, so both directions have something to encode into.
                        pwe3QosAsn.poNewPwQos = new QAsnPWQos();
                        AsnUtil
                                .setDefaultAsnValue(pwe3QosAsn.poNewPwQos.oQosCarIngress);
                        AsnUtil
                                .setDefaultAsnValue(pwe3QosAsn.poNewPwQos.oQosCarEgress);
                    }

                    Collection<SvrQosPw> pwQoss = dao.queryPwe3PwQosByPw(pw);
                    // 深复制原集合
                    Collection<SvrQosPw> tmpPwQoss = deepClone(pwQoss);

                    // A null copy skips this PW and goes on to the next, so a later PW can still
                    // be examined.
                    if (tmpPwQoss == null)
                    {
                        continue;
                    }

                    for (SvrQosPw qos : tmpPwQoss)
                    {

                        if (SvrQosPw.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
                        {
                            encodePwe3IngressPwQos(pwe3QosAsn.poNewPwQos, qos);
                        }
                        if (SvrQosPw.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
                        {
                            encodePwe3EgressPwQos(pwe3QosAsn.poNewPwQos, qos);
                        }
                    }
                    // Stops after the first PW with a matching FDN, so any duplicate FDNs after it
                    // are ignored.
                    break;
                }
            }
        } catch (VMFException e)
        {
            logger.error("QosService.queryPwe3PwQosByPw error", e);
        }
    }


    /**
     * For each PW in the ASN list, finds the VPN PW with the same FDN and fills its QoS. An ASN PW
     * without a match is left untouched.
     */
    @Override
    public void encodePwe3PwQos(VpwsInstance vpn, QAsnPwe3Service pwe3Asn,
            Object objContext)
    {
        logger.info("Enter QosService.encodePwe3PwQos");
        if (null == vpn || null == pwe3Asn || null == objContext)
        {
            logger.error("QosService.encodePwe3PwQos vpn/pwe3Asn/objContext is null ");
            return;
        }

        if (null == vpn.getVpwsPws() || CollectionUtils.isEmpty(vpn.getVpwsPws()))
        {
            logger.error("QosService.encodePwe3PwQos vpn.getVpwsPws() is null ");
            return;
        }
        for (Object obj : pwe3Asn.pwList)
        {
            // Every element of pwList is cast to QAsnPwInfo; an element of any other type throws
            // ClassCastException.
            QAsnPwInfo asnPw = (QAsnPwInfo) obj;

            for (VpwsPw pw : vpn.getVpwsPws())
            {
                String fdn = AsnUtil.strValue(asnPw.pwKey.strFDN);
                if (fdn.equals(pw.getFdn()))
                {
                    // pw qos属性
                    if (null == asnPw.poPwQos)
                    {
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
     * Fills the PW QoS ASN from the PW's referenced QoS objects, or from the
     * database when the PW references none.
     */
    private void encodePwe3PwQos(VpwsPw vpnPw, QAsnPWQos asn, Object objContext)
    {
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);
            Collection<SvrQosPw> tmpPwQoss = new ArrayList<SvrQosPw>();
            // Objects already referenced by the PW in this translation take precedence over the
            // stored ones. The database is only queried when the PW references none.
            Collection<SvrQosPw> pwQoss = vpnPw.getKeyRefMos(SvrQosPw.class);
            if (null == pwQoss || pwQoss.isEmpty())
            {
                tmpPwQoss = deepClone(dao.queryPwe3PwQosByPw(vpnPw));
            } else
            {
                tmpPwQoss = deepClone(pwQoss);
            }

            // A QoS object with any direction other than INGRESS or EGRESS is skipped.
            for (SvrQosPw qos : tmpPwQoss)
            {

                if (SvrQosPw.DIRECTION_ENUM.INGRESS.equals(qos.getDirection()))
                {
                    encodePwe3IngressPwQos(asn, qos);
                }
                if (SvrQosPw.DIRECTION_ENUM.EGRESS.equals(qos.getDirection()))
                {
                    encodePwe3EgressPwQos(asn, qos);
                }
            }
        } catch (VMFException e)
        {
            logger.error("QosService.encodePwe3PwQos error", e);
        }
    }

    /**
     * Writes the ingress CAR and policy from the QoS object. The CAR is reset to defaults first,
     * so no field from an earlier value carries over.
     */
    private void encodePwe3IngressPwQos(QAsnPWQos asn, SvrQosPw mo)
    {
        if (null == asn.oQosCarIngress)
        {
            asn.oQosCarIngress = new QAsnPWQosCar();
        }

        QAsnPWQosCar asnCar = asn.oQosCarIngress;
        AsnUtil.setDefaultAsnValue(asnCar);

        // Reverse of the EXP decoding: "None" becomes 255, null becomes -1, and text that does not
        // parse as an integer is logged and also sent as -1.
        if ("None".equals(mo.getExp()))
        {
            asnCar.iExp = 255;
        } else if (null == mo.getExp())
        {
            asnCar.iExp = -1;
        } else
        {
            Integer exp = AsnUtil.integerValue(mo.getExp());
            if (null == exp)
            {
                logger.error("QosService.encodePwe3EgressPwQos exp error!");
                asnCar.iExp = -1;
            } else
            {
                asnCar.iExp = exp;
            }
        }

        // A missing LSP mode is sent as -1.
        if (null == mo.getLspMode())
        {
            asnCar.iLspMode = -1;
        } else
        {
            asnCar.iLspMode = mo.getLspMode();
        }

        // With the bandwidth limit off, all four rates are sent empty whatever values the object
        // holds. With it on, each null rate is sent empty on its own.
        asnCar.bBandwidthLimit = mo.getBooleanBandwidth();
        // 带宽限制功能打开
        if (mo.getBooleanBandwidth())
        {
            // CBS
            if (null == mo.getCbs())
            {
                asnCar.iCbs = AsnUtil.getBytes("");
            } else
            {
                asnCar.iCbs = AsnUtil.getBytes(mo.getCbs());
            }

            // PBS
            if (null == mo.getPbs())
            {
                asnCar.iEbs = AsnUtil.getBytes("");
            } else
            {
                asnCar.iEbs = AsnUtil.getBytes(mo.getPbs());
            }

            // CIR
            if (null == mo.getCir())
            {
                asnCar.iCir = AsnUtil.getBytes("");
            } else
            {
                asnCar.iCir = AsnUtil.getBytes(mo.getCir());
            }

            // PIR
            if (null == mo.getPir())
            {
                asnCar.iPir = AsnUtil.getBytes("");
            } else
            {
                asnCar.iPir = AsnUtil.getBytes(mo.getPir());
            }
        } else
        {
            asnCar.iCbs = AsnUtil.getBytes("");
            asnCar.iEbs = AsnUtil.getBytes("");
            asnCar.iCir = AsnUtil.getBytes("");
            asnCar.iPir = AsnUtil.getBytes("");
        }

        // Cleared first so that an empty or blank policy name leaves no earlier policy in the ASN.
        asn.poQosPolicyIngress = null;
        // A single space counts as no policy, just like empty or null.
        if (!StringUtil.isEmpty(mo.getPolicyName()) && null != mo.getPolicyName()
                && !" ".equals(mo.getPolicyName()))
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);

            if (null == asn.poQosPolicyIngress)
            {
                asn.poQosPolicyIngress = new QAsnPWQosPolicy();
            }

            QAsnPWQosPolicy policy = asn.poQosPolicyIngress;
            policy.strPolicyID = AsnUtil.getBytes("");
            policy.postrPolicyLocalID = AsnUtil.getBytes(mo.getPolicyName());
            // The policy description is looked up by device and policy name. When none is found,
            // the name field is sent empty rather than null.
            String ingressDescr = dao.queryPwPlcyDescrByName(mo.getDevID(),
                    mo.getPolicyName());
            if (null != ingressDescr)
            {
                policy.strPolicyName = AsnUtil.getBytes(ingressDescr);
            } else
            {
                policy.strPolicyName = AsnUtil.getBytes("");
            }
            policy.iPolicyType = QosConst.QASN_QOSPOLICY_TYPE.PW;
        }
    }

    /**
     * Egress counterpart of the ingress encoder. The egress policy is always cleared and never
     * filled from the object.
     */
    private void encodePwe3EgressPwQos(QAsnPWQos asn, SvrQosPw mo)
    {
        if (null == asn.oQosCarEgress)
        {
            asn.oQosCarEgress = new QAsnPWQosCar();
        }

        QAsnPWQosCar asnCar = asn.oQosCarEgress;
        AsnUtil.setDefaultAsnValue(asnCar);

        if ("None".equals(mo.getExp()))
        {
            asnCar.iExp = 255;
        } else if (null == mo.getExp())
        {
            asnCar.iExp = -1;
        } else
        {
            Integer exp = AsnUtil.integerValue(mo.getExp());
            if (null == exp)
            {
                logger.error("QosService.encodePwe3EgressPwQos exp error:!");
                asnCar.iExp = -1;
            } else
            {
                asnCar.iExp = exp;
            }
        }

        if (null == mo.getLspMode())
        {
            asnCar.iLspMode = -1;
        } else
        {
            asnCar.iLspMode = mo.getLspMode();
        }

        asnCar.bBandwidthLimit = mo.getBooleanBandwidth();
        if (mo.getBooleanBandwidth())
        {
            // CBS
            if (null == mo.getCbs())
            {
                asnCar.iCbs = AsnUtil.getBytes("");
            } else
            {
                asnCar.iCbs = AsnUtil.getBytes(mo.getCbs());
            }

            // PBS
            if (null == mo.getPbs())
            {
                asnCar.iEbs = AsnUtil.getBytes("");
            } else
            {
                asnCar.iEbs = AsnUtil.getBytes(mo.getPbs());
            }

            if (null == mo.getCir())
            {
                asnCar.iCir = AsnUtil.getBytes("");
            } else
            {
                asnCar.iCir = AsnUtil.getBytes(mo.getCir());
            }

            if (null == mo.getPir())
            {
                asnCar.iPir = AsnUtil.getBytes("");
            } else
            {
                asnCar.iPir = AsnUtil.getBytes(mo.getPir());
            }
        } else
        {
            asnCar.iCbs = AsnUtil.getBytes("");
            asnCar.iEbs = AsnUtil.getBytes("");
            asnCar.iCir = AsnUtil.getBytes("");
            asnCar.iPir = AsnUtil.getBytes("");
        }

        asn.poQosPolicyEgress = null;
    }

    /**
     * Queues deletes for the QoS of every AC and every LDP PW of the VPLS instance. The deleted
     * objects are also registered as VPN references so later steps can see them.
     */
    @Override
    public void decodeDelVplsQos(VplsInstance vpn, Object objContext)
    {
        logger.info("Enter QosService.decodeDelVplsQos");
        if (vpn == null || objContext == null)
        {
            logger.error("QosService.decodeDelVplsQos vpn or context is null");
            return;
        }

        IAsnTranslationContext context = (IAsnTranslationContext) objContext;
        try
        {
            QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
                    DaoFactory.VMF_DB, null, QosDao.class);

            // UNI对象的删除
            Collection<VplsAc> vpnUnis = vpn.getVplsAcs();
            if (null != vpnUnis)
            {
                for (VplsAc vpnUni : vpnUnis)
                {
                    Collection<SvrQosVuni> uniQoss = dao.queryVplsVUniQosByAc(vpnUni);
                    // A null query result skips only that AC; the remaining ACs are still handled.
                    if (null == uniQoss)
                    {
                        continue;
                    }

                    context.getTransactionContext().addDBChangeRecord(SvrQosVuni.class)
                            .addDelete(uniQoss);
                    vpn.addKeyRefMos(uniQoss);
                }
            }

            VplsLdpInst vpnPwInst = vpn.getVplsLdpInst();
            if (null != vpnPwInst)
            {
                Collection<VplsLdpPw> vpnPws = vpnPwInst.getVplsLdpPws();
                if (vpnPws != null)
                {
                    for (VplsLdpPw vpnPw : vpnPws)
                    {
                        Collection<SvrQosPw> pwQoss = dao.queryVplsPwQosByPw(vpnPw);
                        if (null == pwQoss)
                        {
                            continue;
                        }

                        context.getTransactionContext()
                                .addDBChangeRecord(SvrQosPw.class).addDelete(pwQoss);

                        vpn.addKeyRefMos(pwQoss);
                    }
                }
            }
        } catch (VMFException e)
        {
            logger.error("QosService.decodeDeleteUniQos error", e);
        }
    }

    /**
     * Creates one ingress and one egress UNI QoS object for the SAP. The interface name is taken
     * from the context under a key built from device, instance name, "SAP" and the serial number.
     */
    @Override
    public void decodeNewVplsUniQos(VplsInstance vpn, QAsnSAP asnUni, Object objContext)
            throws VMFException
    {
        logger.info("Enter QosService.decodeNewVplsUniQos");
        IAsnTranslationContext context = (IAsnTranslationContext) objContext;

        // 取接口名称
        String ifName = "";
        // Without a serial number, ifName stays as the empty string and decoding goes on with it.
        // Only a null context lookup stops it.
        if (null != asnUni.ctpKey.poSerialNum)
        {
            String strKey = CommonUtil.composeTmpKey(vpn.getDevID(), vpn
                    .getInstanceName(), "SAP", StringUtil.globalString(asnUni.ctpKey.poSerialNum));

            ifName = (String) context.getProperty(strKey);
        }

        if (null == ifName)
        {
            logger.error("QosService.decodeNewVplsUniQos inf.getIfName() is null");
            return;
        }

        // 如果下发的qos为空，创建或预部署NML_VLAN_4011任务时构造一个默认的qos信息
        if (asnUni.poQos == null)
        {
            // When no QoS is given, a default is built only for CREATE or PREDEPLOY under task
            // flag NML_VLAN_4011. In every other case nothing is created.
            if ((context.getOperType().equals(EOperationType.CREATE) || context
                    .getOperType().equals(EOperationType.PREDEPLOY))
                    && context.getTransactionContext().getTaskFlag()
                            .equals("NML_VLAN_4011"))
            {
                constructDefaultUniQos(vpn, context, ifName);
            }
            return;
        }

        // The ingress and egress objects are both created even if one direction fills nothing, and
        // both are registered as creates and as VPN references.
        SvrQosVuni ingressQosMo = new SvrQosVuni();
        decodeVplsUniIngressQos(ifName, asnUni, ingressQosMo, vpn, context);

        SvrQosVuni egressQosMo = new SvrQosVuni();
        decodeVplsUniEgressQos(ifName, asnUni, egressQosMo, vpn, context);

        IMOChangeRecord<SvrQosVuni> recorder = context.getTransactionContext()
                .addDBChangeRecord(SvrQosVuni.class);

        recorder.addCreate(ingressQosMo);

        recorder.addCreate(egressQosMo);

        vpn.addKeyRefMo(ingressQosMo);

        vpn.addKeyRefMo(egressQosMo);

    }


}
