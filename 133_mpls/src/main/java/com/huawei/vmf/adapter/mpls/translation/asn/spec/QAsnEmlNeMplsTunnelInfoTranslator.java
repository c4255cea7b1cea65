/*
 * Builds QAsnEmlNeMplsTunnelInfo records from tunnel models and never decodes. The single encode
 * fills one record from an RSVP-TE tunnel: interface index, backup flag, tunnel index, egress LSR
 * ID and name. The list overload does the same for static tunnels, producing one record per tunnel
 * in input order. Both resolve the interface the same way: the first key-referenced Interface if
 * there is one, otherwise one derived by MplsUtil.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_resquery.QAsnEmlNeMplsTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnEmlNeMplsTunnelInfoTranslator extends
    OnlyEncodeAsnTranslator<QAsnEmlNeMplsTunnelInfo,RsvpTeTunnel>
{
    /**
     * Backup flag values: 1 when hot standby or ordinary backup is enabled on the RSVP-TE tunnel,
     * 0 otherwise.
     */
    private static final BigInteger EXIST_BACKUP = BigInteger.valueOf(1);
    private static final BigInteger NO_EXIST_BACKUP = BigInteger.valueOf(0);

    @Override
    public void encode(RsvpTeTunnel mo, QAsnEmlNeMplsTunnelInfo asn, IAsnTranslationContext context)
            throws VMFException {
        Interface ifm = null;
        if(CollectionUtils.isEmpty(mo.getKeyRefMos(Interface.class))){
            ifm = MplsUtil.translate2Interface(mo);
        }else{
            // Only the first interface returned by the iterator is used, so with several key refs
            // the choice follows the collection's order.
            ifm = mo.getKeyRefMos(Interface.class).iterator().next();
        }
        if(ifm == null){
            // A missing interface is reported as index -1.
            asn.iIfIndex =bigIntegerValue(Long.valueOf(-1L));
        }else{
            asn.iIfIndex = bigIntegerValue(ifm.getIfIndex());
        }
        RsvpTeTunnelAdv adv = mo.getRsvpTeTunnelAdv();
        if(adv != null){
            // Null flags count as disabled. Example: hot standby null and ordinary true give false
            // and true, so the flag becomes EXIST_BACKUP.
            boolean isChecked = adv.getHotStandbyEnable()!=null && adv.getHotStandbyEnable();
            boolean isChecked2 = adv.getOrdinaryEnable()!=null && adv.getOrdinaryEnable();
            if (!isChecked && !isChecked2){
                asn.isExistBackup = NO_EXIST_BACKUP;
            }
            else{
                asn.isExistBackup = EXIST_BACKUP;
            }
        }else{
            // Without advanced settings the flag is 0, the same value as NO_EXIST_BACKUP.
            asn.isExistBackup = bigIntegerValue(Integer.valueOf(0));
        }
        asn.iTunnelID = bigIntegerValue(mo.getMplsTunnelIndex());
        asn.strDestination = StringUtil.globalByte(mo.getMplsTunnelEgressLSRId());
        asn.strTunnelName = StringUtil.globalByte(mo.getTunnelName());
    }

    @Override
    public Class<QAsnEmlNeMplsTunnelInfo> getAsnClass() {
        return QAsnEmlNeMplsTunnelInfo.class;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass() {
        return RsvpTeTunnel.class;
    }

    /**
     * The list must not be null; an empty list gives an empty collection. Static tunnels use
     * getTunnelId and getEgressLsrId in place of the RSVP-TE getters.
     */
    public Collection<QAsnEmlNeMplsTunnelInfo> encode (List<StaticTunnel>staticTunnelLst , AsnTranslationContext context){
        Collection<QAsnEmlNeMplsTunnelInfo> ret = new ArrayList<QAsnEmlNeMplsTunnelInfo>(staticTunnelLst.size());
        for (StaticTunnel mo : staticTunnelLst){
            QAsnEmlNeMplsTunnelInfo asn = new QAsnEmlNeMplsTunnelInfo();
            Interface ifm = null;
            if(CollectionUtils.isEmpty(mo.getKeyRefMos(Interface.class))){
                ifm = MplsUtil.translate2Interface(mo);
            }else{
                ifm = mo.getKeyRefMos(Interface.class).iterator().next();
            }
            asn.iIfIndex = ifm == null ? BigInteger.valueOf(-1L)//默认给ifIndex为-1
                    : bigIntegerValue(ifm.getIfIndex());
            // Static tunnels are always encoded as having no backup.
            asn.isExistBackup = NO_EXIST_BACKUP;
            asn.iTunnelID = bigIntegerValue(mo.getTunnelId());
            asn.strDestination = StringUtil.globalByte(mo.getEgressLsrId());
            asn.strTunnelName = StringUtil.globalByte(mo.getTunnelName());
            ret.add(asn);
        }
        return ret;
    }

}
