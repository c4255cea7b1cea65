/*
 * Translates between a QAsnSetMplsInfo message and an LdpInstance with its list of LDP remote
 * peers. Key fields are handled by a separate spec translator, while the peer list is converted as
 * a whole by an LDP peer translator. Both directions store the LdpInstance in the translation
 * context under its class name, where later steps can read it; in encode this happens before the
 * spec translator runs. A delete decision on decode stops processing before the peer list is read.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfoList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnSetMplsInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSetMplsInfoSpecTranslator;

/**
 * ASN <--> MO的双向转换器
 */
public class QAsnSetMplsInfoTranslator extends
        AbstractAsnTranslator<QAsnSetMplsInfo, LdpInstance>
{
    private IAsnTranslator<QAsnLDPPeerInfo, LdpRemotePeer> qasnLDPPeerInfoTranslator;
    private QAsnSetMplsInfoSpecTranslator qasnSetMplsInfoSpecTranslator;
    public QAsnSetMplsInfoTranslator()
    {
        qasnLDPPeerInfoTranslator = new QAsnLDPPeerInfoTranslator();
        qasnSetMplsInfoSpecTranslator = new QAsnSetMplsInfoSpecTranslator();
    }
    /**
     * Empty field tables passed to the framework's change-mask calls in encodeLdpInstance.
     */
    public static final Object[][] z_ldpInstanceMasks = new Object[][] {};
    
    public static final Object[][] z_qasnSetMplsInfoMasks = new Object[][] {};
    

    @Override
    public void decode(QAsnSetMplsInfo asn, LdpInstance mo, IAsnTranslationContext context)
                                                                                             throws VMFException
    {
        if (asn == null || mo == null) {
            return;
        }

        // Key properties are filled before decodeLdpInstance, which adds further spec keys and
        // then decides the operation type.
        qasnSetMplsInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeLdpInstance(asn, mo, context);
        
        if (isDelete(0, null, context)) return;

    }

    public void decodeLdpInstance(QAsnSetMplsInfo asn, LdpInstance mo,
            IAsnTranslationContext context) throws VMFException
    {
        qasnSetMplsInfoSpecTranslator.decodeQAsnSetMplsInfoSpecKeys(asn, mo, context);
        
        context.addProperty(LdpInstance.class.getName(), mo);
        // This overload takes no operation mask, unlike the SR TE translators. On delete, the peer
        // list is not decoded.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) return;
        
        decodeLstLdpPeerResult(asn, mo, context);
    }

    @Override
    public void encode(LdpInstance mo, QAsnSetMplsInfo asn, IAsnTranslationContext context)
                                                                                             throws VMFException
    {
        if (asn == null || mo == null) {
            return;
        }

        // The instance is stored before encodeKeyProperties, so it is already in the context
        // during key encoding.
        context.addProperty(LdpInstance.class.getName(), mo);
        qasnSetMplsInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeLdpInstance(mo, asn, context);
        
    }
    
    public void encodeLdpInstance(LdpInstance mo, QAsnSetMplsInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        setChangeMask(mo, context, z_ldpInstanceMasks, 0, 0);
        
        encodeLstLdpPeerResult(mo, asn, context);
        getChangeMask(asn.lstLdpPeerResult,
                z_qasnSetMplsInfoMasks, "lstLdpPeerResult");
    }

    public Class<QAsnSetMplsInfo> getAsnClass()
    {
        return QAsnSetMplsInfo.class;
    }

    public Class<LdpInstance> getMoClass()
    {
        return LdpInstance.class;
    }
    
    private void decodeLstLdpPeerResult(QAsnSetMplsInfo asn, LdpInstance mo,
            IAsnTranslationContext context) throws VMFException
    {
        if(null == asn.lstLdpPeerResult)
            return;
        // Decoded peers are appended to whatever peers the instance already holds, and then the
        // whole ldpRemotePeers field is marked changed. A message with no peer list leaves the
        // field unmarked.
        mo.addLdpRemotePeers(qasnLDPPeerInfoTranslator.decode(asn.lstLdpPeerResult, context));
        setChanged(mo, "ldpRemotePeers", mo.getLdpRemotePeers(), context);
    }
    
    private void encodeLstLdpPeerResult(LdpInstance mo,
            QAsnSetMplsInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // With no MO peers, the ASN list is left as it is, possibly null. Otherwise the encoded
        // peers are appended to any existing list rather than replacing it, so a list with two
        // entries plus three encoded peers ends with five.
        if(null == mo.getLdpRemotePeers()) return;
        
        if(null == asn.lstLdpPeerResult)
            asn.lstLdpPeerResult = new QAsnLDPPeerInfoList();
        asn.lstLdpPeerResult.addAll(qasnLDPPeerInfoTranslator.encode(mo.getLdpRemotePeers(), context));
    }
}
