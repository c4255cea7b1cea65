/*
 * Fills the key fields of an EVPN MAC ping action from an ASN.1 request. The key's FDN bytes are
 * decoded as UTF-8 and, depending on the access type, parsed either as an EVPN instance or as a
 * bridge domain. The fields of the parsed object are then copied onto the target. A missing key,
 * or an access type that matches neither branch, leaves the target unchanged apart from an info
 * log.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnEvpnMacPingConfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.act.evpn.StartEvpnMacPing;
import com.huawei.vmf.adapter.fservice.evc.fdn.BdFdnParser;
import com.huawei.vmf.adapter.fservice.evc.model.Bd;
import com.huawei.vmf.adapter.fservice.evpn.fdn.EvpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.evpn.model.EvpnInstance;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;

public class QAsnEvpnMacPingConfInfoSpecTranslator
{
    private static final Logger LOGGER = RunLogger.getLogger(QAsnEvpnMacPingConfInfoSpecTranslator.class);
    
    public void decodeKeyProperties(final QAsnEvpnMacPingConfInfo asn, final StartEvpnMacPing mo,
        final IAsnTranslationContext context) throws VMFException
    {
        // Both the key and its FDN bytes are needed before either parser can run, so a request
        // without them returns with nothing set.
        if((null == asn.key) || (null == asn.key.strFDN))
        {
            LOGGER.info("asn.key is null asn.key.strFDN  is null");
            return;
        }
        
        if (StartEvpnMacPing.ACCESS_TYPE_ENUM.VPN_INSTANCE.equals(asn.iAccessType))
        {
            EvpnInstanceFdnParser evpnFdnParser = new EvpnInstanceFdnParser();
            EvpnInstance evpninstance = evpnFdnParser.getIndexMo(new String(asn.key.strFDN,StandardCharsets.UTF_8));
            mo.setEvpnName(evpninstance.getEvpnName());
            mo.setSerialNum(evpninstance.getSerialNum());
            mo.setFdn(new String(asn.key.strFDN,StandardCharsets.UTF_8));
            // In this branch the device ID comes from the key's neID, whereas the bridge-domain
            // branch takes it from the parsed FDN.
            mo.setDevID(asn.key.neID);
            
        }
        else if(StartEvpnMacPing.ACCESS_TYPE_ENUM.BRIDGE_DOMAIN.equals(asn.iAccessType))
        {
            BdFdnParser bdFdnParser = new BdFdnParser();
            Bd bd = bdFdnParser.getIndexMo(new String(asn.key.strFDN,StandardCharsets.UTF_8));
            mo.setDevID(bd.getDevID());
            mo.setVrID(bd.getVrID());
            mo.setBdId(bd.getBdId());
            mo.setFdn(new String(asn.key.strFDN,StandardCharsets.UTF_8));
        }
        else
        {
            LOGGER.info("asn.iAccessType is valied " + asn.iAccessType);
        }
    }
}
