/*
 * Converts a tunnel-policy binding between its ASN form, which names one tunnel by an FDN key, and
 * a TpNexthop MO holding TpTunnel children. Decoding resolves the FDN to a tunnel name through the
 * SR-TE or RSVP-TE FDN parser and attaches a new TpTunnel. When that tunnel is not yet stored but
 * its next hop is, it records policy, next-hop and tunnel changes in the transaction context. That
 * step reads the TunnelPolicy that QAsnTnlPolicyKeyTranslator.decode puts in the context, so it
 * relies on that decode having run first. Encoding looks up the FDN for the first tunnel's name
 * and writes it back as poTunnelKey.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyBinding;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpNexthop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.MplsService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTnlPolicyBindingTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnTnlPolicyBindingSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnTnlPolicyBindingTranslator> {

    private static Logger logger = LoggerFactory.getLogger(QAsnTnlPolicyBindingSpecTranslator.class);

    public void decodeKeyProperties(QAsnTnlPolicyBinding asn, TpNexthop mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * <pre>
     * 将ASN里的poTunnelKey转换为MO的TpTunnel；
     * ASN：一个tnlPolicyBinding唯一确定一个tunnel
     * </pre>
     * 
     * @param asn
     * @param mo
     * @param context
     */
    public void decodeTpTunnel(QAsnTnlPolicyBinding asn, TpNexthop mo, IAsnTranslationContext context)
        throws VMFException {

        // Nothing is added when the key, its FDN, or a resolvable tunnel name is missing; the MO
        // keeps whatever tunnels it already had.
        if ((asn.poTunnelKey == null) || (asn.poTunnelKey.strFDN == null)) {
            return;
        }
        String tunnelName = getTunnelName(asn.poTunnelKey.strFDN);
        if (null == tunnelName) {
            return;
        }
        // The new tunnel takes the next hop's device, VR, next-hop address and policy name. It is
        // attached before the database checks, so the MO carries it even when no change records
        // follow.
        TpTunnel tpTunnel = new TpTunnel();
        tpTunnel.setDevID(mo.getDevID());
        tpTunnel.setVrID(mo.getVrID());
        tpTunnel.setNexthopIPaddr(mo.getNexthopIPaddr());
        tpTunnel.setTnlPolicyName(mo.getTnlPolicyName());
        tpTunnel.setTunnelName(tunnelName);
        mo.addTpTunnels(Arrays.asList(tpTunnel));

        // 如果数据库中存在该实例，则不处理
        if (this.isExsist(tpTunnel)) {
            return;
        }
        // 如果数据库中存在相同nexthop
        TpNexthop dbTpNexthop = this.queryTpNexthopFromDb(mo);
        // Only a next hop already in the database gets change records. A next hop that is not
        // stored returns with just the attached tunnel.
        if (dbTpNexthop != null) {
            Context transactionContext = context.getTransactionContext();
            IMOChangeRecord<TpTunnel> tpTunnelRecord = transactionContext.addChangeRecord(TpTunnel.class);
            IMOChangeRecord<TpNexthop> tpNexthopRecord = transactionContext.addChangeRecord(TpNexthop.class);
            IMOChangeRecord<TunnelPolicy> tunnelPolicyRecord = transactionContext.addChangeRecord(TunnelPolicy.class);

            // This is the parent whose tpNexthops property is marked modified; it is looked up
            // under the same key that QAsnTnlPolicyKeyTranslator.decode uses to store it.
            TunnelPolicy tunnelPolicy = (TunnelPolicy) context.getProperty(TunnelPolicy.class.getName());

            tunnelPolicyRecord.addModify(tunnelPolicy, new PropertyChangeItem("tpNexthops"));
            tpNexthopRecord.addModify(mo, new PropertyChangeItem("tpTunnels"));

            tpTunnelRecord.addCreate(tpTunnel);
            Collection<TpTunnel> dbTpTunnels = dbTpNexthop.getTpTunnels();
            // The stored tunnels are both added to this MO and queued as deletes; a null or empty
            // collection skips both.
            if (!CollectionUtils.isEmpty(dbTpTunnels)) {
                mo.addTpTunnels(dbTpTunnels);
                tpTunnelRecord.addDelete(dbTpTunnels);
            }
        }
    }

    /**
     * Returns null when the FDN's tunnel type is neither 7 (SR-TE) nor 4 (RSVP-TE), or when the
     * parser yields no MO. decodeTpTunnel treats null as nothing to bind.
     */
    private String getTunnelName(byte[] strFDN) {
        String tunnelName = null;
        String fdn = StringUtil.globalString(strFDN);
        int tunnelType = MplsUtil.getMplsTunnelType(fdn);

        if (tunnelType == 7) { // SR-TE隧道
            SRTeTunnelFdnParser<SrTeTunnel> srTeFdnParser =
                new SRTeTunnelFdnParser<SrTeTunnel>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
            SrTeTunnel srTeTunnel = srTeFdnParser.getIndexMo(StringUtil.globalString(strFDN));
            if (srTeTunnel != null) {
                tunnelName = srTeTunnel.getTunnelName();
            }
        } else if (tunnelType == 4) { // 只需考虑RSVPTe
            RsvpTeTunnelFdnParser parser = new RsvpTeTunnelFdnParser();
            RsvpTeTunnel tunnel = parser.getIndexMo(StringUtil.globalString(strFDN));
            if (null != tunnel) {
                tunnelName = tunnel.getTunnelName();
            }
        }
        return tunnelName;
    }

    public void encodeKeyProperties(TpNexthop mo, QAsnTnlPolicyBinding asn, IAsnTranslationContext context)
        throws VMFException {

    }

    public void encodeTpTunnel(TpNexthop mo, QAsnTnlPolicyBinding asn, IAsnTranslationContext context)
        throws VMFException {
        // 设备下发数据时，TnlPolicyBinding只有一个poTunnelKey即只有一条隧道
        // 但MO中会有多条隧但，此时选择第一条即可,取第一条所属Type
        if (CollectionUtils.isEmpty(mo.getTpTunnels())) {
            return;
        }

        // The same name, with device and VR, is looked up as both an RSVP-TE and an SR-TE tunnel,
        // so a tunnel of either kind can supply the FDN.
        Collection<RsvpTeTunnel> rsvpTeTunnels = new ArrayList<RsvpTeTunnel>();
        RsvpTeTunnel tunnel = new RsvpTeTunnel();
        tunnel.setDevID(mo.getDevID());
        tunnel.setVrID(mo.getVrID());
        tunnel.setTunnelName(mo.getTpTunnels().iterator().next().getTunnelName());
        rsvpTeTunnels.add(tunnel);
        Collection<SrTeTunnel> srTeTunnels = new ArrayList<SrTeTunnel>();
        SrTeTunnel srTeTunnel = new SrTeTunnel();
        srTeTunnel.setDevID(mo.getDevID());
        srTeTunnel.setVrID(mo.getVrID());
        srTeTunnel.setTunnelName(mo.getTpTunnels().iterator().next().getTunnelName());
        srTeTunnels.add(srTeTunnel);
        // If the RSVP-TE lookup throws, the SR-TE lookup is skipped too. The failure is only
        // logged, and encoding goes on with whatever FDNs were filled in.
        try {
            new MplsService().loadRsvpTeTunnelFdnByTnlName(rsvpTeTunnels);
            new MplsService().loadSrTETunnelFdnByTnlName(srTeTunnels);
        } catch (VMFException e) {
            logger.error("Get IMplsService to encodeTnlKey failed.", e);
        }
        // The key carries the device as neID, the FDN bytes, and the MOC derived from the FDN
        // type. The SR-TE block runs after this one, so when it also assigns poTunnelKey it
        // replaces the RSVP-TE key.
        if (!CollectionUtils.isEmpty(rsvpTeTunnels)) {
            RsvpTeTunnel rsvpTeTunnel = rsvpTeTunnels.iterator().next();
            if (rsvpTeTunnel.getFdn() != null) {
                QAsnUniResID tunnelKey = new QAsnUniResID();
                tunnelKey.neID = mo.getDevID();
                tunnelKey.strFDN = StringUtil.globalByte(rsvpTeTunnel.getFdn());
                tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(rsvpTeTunnel.getFdn()));
                asn.poTunnelKey = tunnelKey;
            }
        }
        if (!CollectionUtils.isEmpty(srTeTunnels)) {
            SrTeTunnel srTe = srTeTunnels.iterator().next();
            if (srTeTunnel.getFdn() != null) {
                QAsnUniResID tunnelKey = new QAsnUniResID();
                tunnelKey.neID = mo.getDevID();
                tunnelKey.strFDN = StringUtil.globalByte(srTe.getFdn());
                tunnelKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(srTe.getFdn()));
                asn.poTunnelKey = tunnelKey;
            }
        }

    }

    /**
     * True when a TpTunnel with the same key fields is already stored.
     */
    private boolean isExsist(TpTunnel tpTunnel) throws VMFException {
        Collection<TpTunnel> tpTunnels = MplsDao.newInstance().queryByKey(TpTunnel.class, Arrays.asList(tpTunnel),
            false);
        return !CollectionUtils.isEmpty(tpTunnels);
    }

    /**
     * Returns the first stored next hop matching this MO's key, or null when none is found.
     */
    private TpNexthop queryTpNexthopFromDb(TpNexthop tpNexthop) throws VMFException {
        Collection<TpNexthop> tpTunnels = MplsDao.newInstance().queryByKey(TpNexthop.class, Arrays.asList(tpNexthop),
            true);
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return null;
        }
        return tpTunnels.iterator().next();
    }
}
