/*
 * Translates the binding of a BFD session to a VLL edge pseudowire between QAsnBfdBindVllEdgePw
 * and BfdCfgSession. Decoding looks up the VPWS instances for the PW FDN through the PWE3 service,
 * takes the outgoing interface from their attachment circuits, and marks the session secondary
 * when the matching PW has role 2. Encoding asks the same service for the PW FDN of the session's
 * device, interface and role (2 for secondary, 1 otherwise). The service is fetched lazily and
 * cached in a field shared by all methods.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllEdgePw;
import com.huawei.vmf.adapter.bfd.Activator;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdBindVllEdgePwTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QAsnBfdBindVllEdgePwSpecTranslator extends AbstractAsnSpecTranslator<QAsnBfdBindVllEdgePwTranslator>
{

    /**
     * Filled on first use by getDeviceService and reused afterwards; nothing else sets it.
     */
    private IPwe3Service pwe3Service;

    /**
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            context
     */
    public void decodeKeyProperties(QAsnBfdBindVllEdgePw asn, BfdCfgSession mo, IAsnTranslationContext context)
    {
        if ((null == asn) || (null == mo) || (null == asn.poPwFdn))
        {
            return;
        }

        // Defaults are written first so that any early return below (a service error or no
        // instances) still leaves the session with "--" and a primary PW.
        mo.setOutIfName("--");
        mo.setPwSecondary(false);
        String fdn = AsnUtil.strValue(asn.poPwFdn.strFDN);
        PwUniResIDParser parser = new PwUniResIDParser();
        // The parser supplies the PW ID that decodeKeyPropertiesPart2 compares against each PW.
        parser.deserialize(fdn);

        Collection<VpwsInstance> lstVpwsInstance = null;
        try
        {
            lstVpwsInstance = getDeviceService().getVpwsInstances(fdn);
        }
        catch (VMFException e)
        {
            getLogger().error("get VpwsInstances error", e);
            return;
        }
        if (CollectionUtils.isEmpty(lstVpwsInstance))
        {
            return;
        }
        for (VpwsInstance vpwsInstance : lstVpwsInstance)
        {
            if (CollectionUtils.isEmpty(vpwsInstance.getL2vpnAcs()))
            {
                continue;
            }
            // Each AC overwrites the interface name, so with several ACs, or several instances
            // that have ACs, the last one seen is kept.
            for (L2vpnAc l2vpnAc : vpwsInstance.getL2vpnAcs())
            {
                String strIfName = l2vpnAc.getInterfaceName();
                mo.setOutIfName(strIfName);
            }

            if (CollectionUtils.isEmpty(vpwsInstance.getVpwsPws()))
            {
                continue;
            }
            // Interface names are set even for instances whose PWs never match the FDN.
            decodeKeyPropertiesPart2(vpwsInstance, parser, fdn, mo);
        }
    }

    private void decodeKeyPropertiesPart2(VpwsInstance vpwsInstance, PwUniResIDParser parser, String fdn,
            BfdCfgSession mo)
    {
        for (VpwsPw vpwsPw : vpwsInstance.getVpwsPws())
        {
            // getPwID() must be non-null, because equals is called on it. PWs with another ID are
            // skipped before their FDN is built.
            if (!parser.getPwID().equals(vpwsPw.getPwId()))
            {
                continue;
            }
            VpwsPwFdnParser pwFdnParser = new VpwsPwFdnParser();
            String pwFdn = pwFdnParser.getFdn(vpwsPw);
            if (StringUtils.isEmpty(pwFdn))
            {
                getLogger().error("get VpwsPw fdn error !");
                continue;
            }
            // Only a PW whose rebuilt FDN equals the decoded FDN exactly sets the flag. Role 2
            // gives secondary true and any other role gives false; if several PWs match, the last
            // one wins.
            if (pwFdn.equals(fdn))
            {
                mo.setPwSecondary(vpwsPw.getPwRole().intValue() == 2);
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
    public void decodeQAsnBfdBindVllEdgePwSpecKeys(QAsnBfdBindVllEdgePw asn, BfdCfgSession mo,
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
    public void encodeKeyProperties(BfdCfgSession mo, QAsnBfdBindVllEdgePw asn, IAsnTranslationContext context)
    {
        if ((null == asn) || (null == mo) || (null == mo.getDevID()) || (null == mo.getOutIfName()))
        {
            return;
        }
        // The property must be a String or absent, and when it is "true" the PW key is left
        // unencoded.
        String isGetBfdByDevID = (String) context.getProperty("isGetBfdInfoByDevID");
        if ("true".equals(isGetBfdByDevID))
        {
            return;
        }
        if (null == asn.poPwFdn)
        {
            asn.poPwFdn = new QAsnUniResID();
        }
        asn.poPwFdn.neID = mo.getDevID();
        asn.poPwFdn.strMOC = "PW".getBytes(StandardCharsets.UTF_8);
        // "--" is a placeholder that stays in strFDN when the service throws or returns null.
        asn.poPwFdn.strFDN = "--".getBytes(StandardCharsets.UTF_8);
        asn.poPwFdn.poSerialNum = null;
        String strFdn = "--";
        int iPwRole = -1;
        // The role mirrors decoding: pwSecondary true sends 2 and false sends 1, so the initial -1
        // is never passed on.
        if (mo.getPwSecondary())
        {
            iPwRole = 2;
        }
        else
        {
            iPwRole = 1;
        }
        try
        {
            strFdn = getDeviceService().getPwFdn(mo.getDevID(), mo.getOutIfName(), iPwRole);
        }
        catch (VMFException e)
        {
            getLogger().error("get Pw Fdn error", e);
            return;
        }
        if (null != strFdn)
        {
            asn.poPwFdn.strFDN = strFdn.getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * 取得pwe3Service的方法
     * 
     * @return pwe3Service
     * @throws VMFException
     *             VMFException
     */
    private IPwe3Service getDeviceService() throws VMFException
    {

        if (null == pwe3Service)
        {
            pwe3Service = Activator.getService(IPwe3Service.class);
        }
        return pwe3Service;
    }
}
