/*
 * Resolves the FDN of the tunnel that a BFD session is bound to, using only the session's device
 * ID, tunnel name and teBackup flag. A probe RsvpTeTunnel built from these values is turned into a
 * lookup FDN, and the MPLS service returns the stored tunnel. The FDN is then rebuilt with the
 * parser that matches that tunnel's runtime type. Both TE binding translators create a new
 * instance for each encode and call getTunnelFdn, which returns null when no supported tunnel type
 * is found.
 */
package com.huawei.vmf.adapter.bfd.translation.asn.spec;

import com.huawei.vmf.adapter.bfd.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelBase;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnBfdBindTeTunnelFdnSpecTranslator
{

    private IFdnParser<RsvpTeTunnel> rsvpTeTunnelFdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();

    private IFdnParser<StaticTunnel> staticTeTunnelFdnParser = (IFdnParser) new StaticTunnelFdnParser();

    /**
     * The two SR-TE parsers differ only in their constructor argument; the AC-model tunnel class
     * uses the one built with 0.
     */
    private IFdnParser<SrTeTunnelBase> srteTeTunnelFdnParser = (IFdnParser) new SRTeTunnelFdnParser(1);

    private IFdnParser<SrTeTunnelBase> srteAcModeTeTunnelFdnParser = (IFdnParser) new SRTeTunnelFdnParser(0);

    private Logger logger = LoggerFactory.getLogger(QAsnBfdBindTeTunnelFdnSpecTranslator.class);

    /**
     * get getTunnelFdn
     *
     * @param mo
     *            mo
     * @return result
     * @throws VMFException
     *             VMFException
     */
    public String getTunnelFdn(BfdCfgSession mo) throws VMFException
    {
        String resultFdn = null;
        logger.info("begin get bfg tunnel fdn. tunnel name is:" + mo.getTunnelName());    
        // build the fdn from name and teBackup to find the tunnel
        RsvpTeTunnel teMo = new RsvpTeTunnel();
        teMo.setDevID(mo.getDevID());
        teMo.setVrID(0);
        teMo.setTunnelName(mo.getTunnelName());
        RsvpTeTunnelAdv rsvpTeTunnelAdv = new RsvpTeTunnelAdv();
        rsvpTeTunnelAdv.setBypassEnable(mo.getTeBackup());
        teMo.setRsvpTeTunnelAdv(rsvpTeTunnelAdv);
        String fdn = rsvpTeTunnelFdnParser.getFdn(teMo);
        IMplsService service = Activator.getService(IMplsService.class);
        VmfMO tunnelMo = service.getTunnelByFdn(fdn);
        // Types are tested in order, so the first matching branch wins. A null result from the
        // service fails every instanceof test and falls to the final else, which returns null.
        if (tunnelMo instanceof RsvpTeTunnel)
        {
            resultFdn = rsvpTeTunnelFdnParser.getFdn((RsvpTeTunnel) tunnelMo);
        }
        else if (tunnelMo instanceof StaticTunnel)
        {
            resultFdn = staticTeTunnelFdnParser.getFdn((StaticTunnel) tunnelMo);
        }
        else if (tunnelMo instanceof SrTeTunnelBase)
        {
            // Exact class comparison is used, so any further subclass of SrTeTunnel or
            // SrTeTunnelAcModel is logged as unknown and yields null.
            if (SrTeTunnel.class.equals(tunnelMo.getClass()))
            {
                resultFdn = srteTeTunnelFdnParser.getFdn((SrTeTunnelBase) tunnelMo);
            }
            else if (SrTeTunnelAcModel.class.equals(tunnelMo.getClass()))
            {
                //SR-TE Tunnel AC
                resultFdn = srteAcModeTeTunnelFdnParser.getFdn((SrTeTunnelBase) tunnelMo);
            }
            else
            {
                logger.error("unknown srteTunnel msg.devID: " + mo.getDevID() + ", tunnel name is: "
                        + mo.getTunnelName());
            }
        }
        else
        {
            logger.error("unknown tunnel msg.devID: " + mo.getDevID() + ", tunnel name is: " + mo.getTunnelName());
        }

        // 打印最终生成的FDN
        if(null != resultFdn)
        {
            logger.info("bfg tunnel fdn. tunnel name is:" + resultFdn );
        }else
        {
            logger.info("bfg tunnel fdn. tunnel is empty." );
        }
            
        return resultFdn;
    }

}
