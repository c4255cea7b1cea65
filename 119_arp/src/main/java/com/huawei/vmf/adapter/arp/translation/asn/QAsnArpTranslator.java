package com.huawei.vmf.adapter.arp.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnArp;
import com.huawei.vmf.adapter.arp.common.Utility;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * the QAsnArpTranslator
 * 
 */

public class QAsnArpTranslator extends AbstractAsnTranslator<QAsnArp, ArpInterface> {
    /**
     * operation flag: broadcast state
     */
    public static final int ARP_BROADCAST_STATE_MASK = 1 << 2;

    /**
     * operation flag: arp agent, mapped to routeProxyEnable
     */
    public static final int ARP_AGENT_MASK = 1 << 3;

    /**
     * operation flag: arpBackupProfile
     */
    public static final int ARP_BACKUP_PROFILE_MASK = 1 << 4;

    /**
     * operation flag: arpBackupProfileStr
     */
    public static final int ARP_BACKUP_PROFILE_STR_MASK = 1 << 5;

    /**
     * operation flag: arp proxy, mapped to interProxyEnable
     */
    public static final int ARP_PROXY_MASK = 1 << 6;

    /**
     * operation flag: innerProxyEnable
     */
    public static final int ARP_INNER_PROXY_MASK = 1 << 7;

    /**
     * operation flag: distriEnable
     */
    public static final int ARP_DISTRI_ENABLE_MASK = 1 << 8;

    /**
     * operation flag: hostCollectEnable
     */
    public static final int ARP_HOST_COLLECT_ENABLE_MASK = 1 << 9;

    /**
     * list(<propertyName,mask>)
     */
    private static final Object[][] Z_QASN_ARP_MASKS = {{"routeProxyEnable", ARP_AGENT_MASK},
            {"interProxyEnable", ARP_PROXY_MASK}, {"distriEnable", ARP_DISTRI_ENABLE_MASK},
            {"hostCollectEnable", ARP_HOST_COLLECT_ENABLE_MASK}, {"innerProxyEnable", ARP_INNER_PROXY_MASK}};

    /**
     * {@inheritDoc}
     * 
     * @throws VMFException VMFException
     */
    @Override
    public void decode(QAsnArp asn, ArpInterface mo, IAsnTranslationContext context) throws VMFException {
        // check illegal parameters
        if (asn == null || mo == null) {
            // A null message or target is ignored silently.
            return;
        }

        Interface interfaceInstance = (Interface) context.getProperty(Interface.class.getName());
        // The key fields come from the Interface that an earlier translator put into the context;
        // if it is absent, this line throws a NullPointerException.
        mo.setDevID(interfaceInstance.getDevID());
        // CHECKSTYLE:OFF
        // lint_ignore_name
        mo.setIfName(interfaceInstance.getIfName());
        // CHECKSTYLE:ON
        mo.setVrID(interfaceInstance.getVrID());
        mo.setDeployStatus(interfaceInstance.getDeployStatus());

        decodeArp(asn, mo, context);

        // if it is delete mode, return
        if (isDelete(0, 0, context)) {
            // In delete mode nothing after this point may be decoded; the return is kept as the
            // place for later decoding steps.
            return;
        }

    }

    /**
     * decode Arp
     * 
     * @param asn QAsnArp
     * @param mo ArpInterface
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    public void decodeArp(QAsnArp asn, ArpInterface mo, IAsnTranslationContext context) throws VMFException {
        // sets the oper type of the object, delete modes will discard other attributes
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poCompOperMask, context);

        // if delete mode, break;
        if (operType.equals(EOperationType.DELETE)) {
            // On delete, the ARP flags are not decoded and the object is not put into the context.
            return;
        }

        // delete the entry before it is created again
        Utility.deleteBeforeCreate(mo, operType);

        // poArpAgent maps to interProxyEnable and poArpProxy maps to routeProxyEnable. The names
        // look crossed, but this mapping matches encodeArp and must stay symmetric with it.
        Boolean interProxy = parseBoolean(asn.poArpAgent, "interProxyEnable", Z_QASN_ARP_MASKS, mo, context);

        // parsing empty means false
        if (null == interProxy) {
            interProxy = false;
        }
        mo.setInterProxyEnable(interProxy);

        Boolean aprProxy = parseBoolean(asn.poArpProxy, "routeProxyEnable", Z_QASN_ARP_MASKS, mo, context);

        // parsing empty means false
        if (null == aprProxy) {
            aprProxy = false;
        }
        mo.setRouteProxyEnable(aprProxy);

        Boolean aprDistribute = parseBoolean(asn.poDistributeEnable, "distriEnable", Z_QASN_ARP_MASKS, mo, context);

        // parsing empty means false
        if (null == aprDistribute) {
            aprDistribute = false;
        }
        mo.setDistriEnable(aprDistribute);

        Boolean aprHostCollect = parseBoolean(asn.poHostCollectEnable, "hostCollectEnable", Z_QASN_ARP_MASKS, mo, context);

        // parsing empty means false
        if (null == aprHostCollect) {
            aprHostCollect = false;
        }
        mo.setHostCollectEnable(aprHostCollect);

        // innerProxyEnable is carried in the extended attribute list
        Boolean innerProxy = false;
        // Only the first arp_inner_proxy_enable entry is read. Only a value of 1 means true, and a
        // missing entry means false.
        if (null != asn.poExAttrList && !asn.poExAttrList.isEmpty()) {
            for (Object obj : asn.poExAttrList) {
                QAsnNameAndValueString valueString = (QAsnNameAndValueString) obj;
                if ("arp_inner_proxy_enable".equals(AsnUtil.strValue(valueString.name))) {
                    innerProxy = intValue(valueString.value).equals(1);
                    break;
                }
            }
        }
        mo.setInnerProxyEnable(innerProxy);
        // The object is registered only after all of its fields are set, so later translators read
        // the final values.
        context.addProperty(ArpInterface.class.getName(), mo);

    }

    /**
     * {@inheritDoc}
     * 
     * @throws VMFException VMFException
     */
    @Override
    public void encode(ArpInterface mo, QAsnArp asn, IAsnTranslationContext context) throws VMFException {
        // check illegal parameters
        if (asn == null || mo == null) {
            return;
        }

        // encode ArpInterface
        encodeArp(mo, asn);
    }

    /**
     * encode Arp
     * 
     * @param mo ArpInterface
     * @param asn QAsnArp
     */
    public void encodeArp(ArpInterface mo, QAsnArp asn) {

        // encode properties
        asn.poArpAgent = intValue(mo.getInterProxyEnable());
        // This must stay the reverse of the field pairing in decodeArp.
        asn.poArpProxy = intValue(mo.getRouteProxyEnable());
        asn.poDistributeEnable = intValue(mo.getDistriEnable());
        asn.poHostCollectEnable = intValue(mo.getHostCollectEnable());

        // The extended attribute list is replaced, not appended to, so any existing entries are
        // lost. A null innerProxyEnable leaves the list unchanged.
        if (null != mo.getInnerProxyEnable()) {
            asn.poExAttrList = new QAsnNVSList();
            QAsnNameAndValueString innerProxyEnable = new QAsnNameAndValueString();
            // The value is written as an integer, because decodeArp compares it with 1.
            innerProxyEnable.value = AsnUtil.getBytes(Integer.valueOf(intValue(mo.getInnerProxyEnable())));
            innerProxyEnable.name = AsnUtil.getBytes("arp_inner_proxy_enable");
            asn.poExAttrList.add(innerProxyEnable);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnArp> getAsnClass() {
        return QAsnArp.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<ArpInterface> getMoClass() {
        return ArpInterface.class;
    }

}
