/*
 * Encodes the tunnels bound to an explicit path as a list of resource IDs; decoding does nothing.
 * The path's tunnels are first loaded through MplsDao. Then each RSVP-TE and SR-TE tunnel
 * referenced by the path is turned into a resource ID by its own FDN parser, and the combined list
 * replaces asn.lstTunnelKey.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathBindTunnel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathBindTunnelTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnExpathBindTunnelSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnExpathBindTunnelTranslator>
{
    
    public void decodeKeyProperties(QAsnExpathBindTunnel asn, ExplicitPath mo, IAsnTranslationContext context)
        throws VMFException
    {
    }

    public void encodeKeyProperties(ExplicitPath mo, QAsnExpathBindTunnel asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Both DAO calls take mo wrapped in a one-element list, and they run before the key-ref
        // collections are read below.
        MplsDao dao = MplsDao.newInstance();
        dao.getSrTeTunnelByExpPath(Arrays.asList(mo),new ArrayList<>());
        dao.loadExplicitPathTunnels(Arrays.asList(mo));
        QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
        // 路径绑定隧道，KEY为FDN
        Collection<RsvpTeTunnel> rsvpTeTunnels = mo.getKeyRefMos(RsvpTeTunnel.class);
        RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser = new RsvpTeTunnelFdnParser();
        for (RsvpTeTunnel rsvpTeTunnel : rsvpTeTunnels)
        {
            lstTunnelKey.add(rsvpTeTunnelFdnParser.getUniResID(rsvpTeTunnel));  
        }
        
        Collection<SrTeTunnel> srTeTunnels = mo.getKeyRefMos(SrTeTunnel.class);
        // The SR-TE parser is built for the ROUTER SBI type; RSVP-TE keys come first in the list,
        // followed by SR-TE keys.
        SRTeTunnelFdnParser<SrTeTunnel> srTeTunnelFdnParser=new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        if (!CollectionUtils.isEmpty(srTeTunnels))
        {
            for (SrTeTunnel srTeTunnel : srTeTunnels)
            {
                lstTunnelKey.add(srTeTunnelFdnParser.getUniResID(srTeTunnel));
            }
        }
        
        // The field is replaced rather than appended to, so a path with no bound tunnels is
        // encoded as an empty list.
        asn.lstTunnelKey = lstTunnelKey;
    }
    
}
