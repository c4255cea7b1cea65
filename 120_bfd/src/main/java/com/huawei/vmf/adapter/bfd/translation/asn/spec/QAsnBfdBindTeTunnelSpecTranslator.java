/*
 * Translates the binding of a BFD session to a TE tunnel between the ASN record
 * QAsnBfdBindTeTunnel and BfdCfgSession. Key decoding parses the tunnel FDN into an RsvpTeTunnel
 * index object to get the device, name and bypass flag, then reads the one-arm echo setting from
 * the name/value extension list. Encoding writes the device ID and an FDN resolved by
 * QAsnBfdBindTeTunnelFdnSpecTranslator. When the session has an echo setting, encoding also
 * appends it to that list.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindTeTunnel;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindTeTunnelTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnBfdBindTeTunnelSpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdBindTeTunnelTranslator>
{
    private IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();

    private Logger logger = LoggerFactory.getLogger(QAsnBfdBindTeTunnelSpecTranslator.class);

    /**
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            context
     */
    public void decodeKeyProperties(QAsnBfdBindTeTunnel asn, BfdCfgSession mo, IAsnTranslationContext context)
    {
        if ((null == asn) || (null == mo) || (null == asn.strTunnelFdn))
        {
            return;
        }
        mo.setDevID(asn.strTunnelFdn.neID);
        mo.setVrID(0);
        String fdn = AsnUtil.strValue(asn.strTunnelFdn.strFDN);
        RsvpTeTunnel teMo = rsvpTeTunnelFdnParser.getIndexMo(fdn);
        String tunnelName = teMo.getTunnelName();
        mo.setTunnelName(AsnTranslatorUtil.strValue(tunnelName, "tunnelName",
                QAsnBfdBindTeTunnelTranslator.z_qasnBfdBindTeTunnelMasks, mo, context));

        // teBackup is taken from the tunnel's bypass flag only when advanced attributes are
        // present; otherwise the session keeps its earlier value.
        if (null != teMo.getRsvpTeTunnelAdv())
        {
            mo.setTeBackup(AsnTranslatorUtil.parseBoolean(teMo.getRsvpTeTunnelAdv().getBypassEnable(), "teBackup",
                    QAsnBfdBindTeTunnelTranslator.z_qasnBfdBindTeTunnelMasks, mo, context));
        }

        if (CollectionUtils.isEmpty(asn.poExAttrList))
        {
            return;
        }
        // Every list element is cast to QAsnNameAndValueString. The scan stops at the first entry
        // named oneArmEchoEnable, so later duplicates are ignored. Values other than exactly
        // "true" or "false" (for example "TRUE") leave oneArmEcho unchanged.
        for (Object object : asn.poExAttrList)
        {
            QAsnNameAndValueString keyValue = (QAsnNameAndValueString) object;
            if ("oneArmEchoEnable".equals(new String(keyValue.name, StandardCharsets.UTF_8)))
            {
				if ("true".equals(new String(keyValue.value, StandardCharsets.UTF_8)))
				{
					mo.setOneArmEcho(true);
				}
				else if ("false".equals(new String(keyValue.value, StandardCharsets.UTF_8)))
				{
					mo.setOneArmEcho(false);
				}
                break;
            }
        }
    }

    /**
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            context
     */
    public void decodeQAsnBfdBindTeTunnelSpecKeys(QAsnBfdBindTeTunnel asn, BfdCfgSession mo,
            IAsnTranslationContext context)
    {
    }

    /**
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            context
     */
    public void encodeKeyProperties(BfdCfgSession mo, QAsnBfdBindTeTunnel asn, IAsnTranslationContext context)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        // asn.strTunnelFdn must already exist, since only asn and mo are checked for null.
        asn.strTunnelFdn.neID = mo.getDevID();
        asn.strTunnelFdn.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        
        String fdn = null;
        try
        {
            fdn = new QAsnBfdBindTeTunnelFdnSpecTranslator().getTunnelFdn(mo);
        }
        catch (VMFException e)
        {
            logger.error("get tunnel fdn exception. {}", e);
        }
        // Returning here also skips the echo attribute, so a session whose tunnel cannot be
        // resolved encodes neither the FDN nor oneArmEchoEnable.
        if (null == fdn)
        {
            return;
        }
        asn.strTunnelFdn.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
		// A null oneArmEcho means the attribute is omitted. Otherwise String.valueOf gives "true"
		// or "false", the only two values decodeKeyProperties accepts.
		if (null != mo.getOneArmEcho())
		{
			if (null == asn.poExAttrList)
			{
				asn.poExAttrList = new QAsnNVSList();
			}
			QAsnNameAndValueString keyValue = new QAsnNameAndValueString();
			keyValue.name = "oneArmEchoEnable".getBytes(StandardCharsets.UTF_8);
			keyValue.value = String.valueOf(mo.getOneArmEcho()).getBytes(StandardCharsets.UTF_8);
			// The entry is appended, not replaced, so if the list already holds a oneArmEchoEnable
			// entry, decoding reads whichever comes first.
			asn.poExAttrList.add(keyValue);
		}
    }
}
