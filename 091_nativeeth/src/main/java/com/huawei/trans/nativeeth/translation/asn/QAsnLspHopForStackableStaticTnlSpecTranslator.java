/*
 * Maps the incoming and outgoing tunnel keys and the stackable flag of a stackable static tunnel
 * between an ASN LSP hop and the StaticTunnel model. On decode, a key's FDN is parsed into an
 * index tunnel, and its name and bearer type are copied onto the model. On MODIFY, the stored
 * outer tunnel is then loaded so its CIR can be compared with this tunnel's CIR. On encode, the
 * model's device, VR and tunnel name are looked up in the database, and the first match's resource
 * ID becomes the ASN key.
 */
package com.huawei.trans.nativeeth.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnLspHopForStackableStaticTnlSpecTranslator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class QAsnLspHopForStackableStaticTnlSpecTranslator
    implements IQAsnLspHopForStackableStaticTnlSpecTranslator {

    /**
     * Error code recorded against the tunnel when its CIR exceeds the outer tunnel's CIR;
     * QueryRemainingBandwidth checks for the same value.
     */
    public final static int TE_ERROR_PTN_TUNNEL_BANDWIDTH_ERR = 1090593323;

    private Logger logger = RunLogger.getLogger(getClass());

    /**
     * Parses FDN strings into index tunnels on decode and builds resource IDs from stored tunnels
     * on encode.
     */
    private IFdnParser<StaticTunnel> tnlFdnParser = new StaticTunnelFdnParser();

    protected Logger getLogger() {
        return logger;
    }

    @Override
    public void decodeOOutgoingTnlKey(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext context) {
        // Without an FDN on the outgoing key, the model is left untouched.
        String fdn = getTnlFdn(asn.oOutgoingIfKey);
        if (StringUtil.isEmpty(fdn)) {
            return;
        }
        // Null here means the FDN gave no tunnel name or gave a device ID that is null or -1.
        StaticTunnel outerTnl = getTnlByFdnFromAsn(asn.oOutgoingIfKey);
        if (null != outerTnl) {
            if (StringUtil.isEmpty(outerTnl.getTunnelName()) || outerTnl.getDevID() == null
                || outerTnl.getDevID().equals(-1)) {
                return;
            }
            mo.setOutgoingTnlName(outerTnl.getTunnelName());
        }
        // Outgoing bearer type is set whenever the FDN is non-empty, even when the parsed tunnel
        // was rejected.
        mo.setOutBearerType(StaticTunnel.OUT_BEARER_TYPE_ENUM.TUNNEL);

        // Bandwidth is checked only on MODIFY, against the stored copy of the outer tunnel.
        if (context.getOperType().equals(EOperationType.MODIFY)) {
            try {
                // The lookup matches devID, vrID and tunnelName, and the first stored match
                // replaces the parsed index object so that its stored CIR is used.
                if (!CollectionUtils.isEmpty(getTnlByFdnFromDB(outerTnl))) {
                    outerTnl = getTnlByFdnFromDB(outerTnl).iterator().next();
                    checkAvailableBw(mo, context, outerTnl);
                }
            } catch (VMFException e) {
                getLogger().debug(
                    "QAsnLspHopForStaticTunnelSpecTranslator decodeOOutgoingTnlKey queryStaticTunnel error");
            }
        }
    }

    @Override
    public void decodeOIncomingTnlKey(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext context) {
        // Mirrors the outgoing decode, except that the name and the incoming bearer type are both
        // set only when the parsed tunnel is valid.
        String fdn = getTnlFdn(asn.oIncomingIfKey);
        if (StringUtil.isEmpty(fdn)) {
            return;
        }
        StaticTunnel outerTnl = getTnlByFdnFromAsn(asn.oIncomingIfKey);
        if (null == outerTnl || StringUtil.isEmpty(outerTnl.getTunnelName()) || outerTnl.getDevID() == null
            || outerTnl.getDevID().equals(-1)) {
            return;
        }
        mo.setIncomingTnlName(outerTnl.getTunnelName());
        mo.setInBearerType(StaticTunnel.IN_BEARER_TYPE_ENUM.TUNNEL);

        if (context.getOperType().equals(EOperationType.MODIFY)) {
            try {
                if (!CollectionUtils.isEmpty(getTnlByFdnFromDB(outerTnl))) {
                    outerTnl = getTnlByFdnFromDB(outerTnl).iterator().next();
                    checkAvailableBw(mo, context, outerTnl);
                }
            } catch (VMFException e) {
                getLogger().debug(
                    "QAsnLspHopForStaticTunnelSpecTranslator decodeOOutgoingTnlKey queryStaticTunnel error");
            }
        }
    }

    /**
     * Takes both CIRs as given, allowing equality. Example: outer 100 and inner 150 gives 100 >=
     * 150, which is false, so the error is recorded. The result goes into the transaction's
     * OperResult; decoding is not interrupted, and a null CIR on either side skips the check.
     */
    private void checkAvailableBw(StaticTunnel mo, IAsnTranslationContext context, StaticTunnel outerTnl)
        throws VMFException {
        // 校验本隧道的CIR是否超过外层隧道的CIR，超过时记录带宽错误
        if (null != mo.getCir() && null != outerTnl.getCir()) {
            Boolean hasEnoughBw = outerTnl.getCir() >= mo.getCir() ? true : false;
            if (!hasEnoughBw) {
                OperResult operResult = new OperResult();
                operResult.addMoOperResult(mo, TE_ERROR_PTN_TUNNEL_BANDWIDTH_ERR);
                context.getTransactionContext().getOperResult().addMoOperResults(operResult);
                return;
            }
        }
    }

    @Override
    public void decodeOpStackableFlag(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext context) {
        // -1 leaves the model's stackable flag unchanged.
        if (null != asn.poStackableFlag && asn.poStackableFlag.equals(-1)) {
            return;
        }
        // Null or DISABLE sets false, ENABLE sets true, and any other value leaves the flag as it
        // was.
        if (null != asn.poStackableFlag && !StaticTunnel.STACKABLE_FLAG_ENUM.DISABLE.equals(asn.poStackableFlag)) {
            if (StaticTunnel.STACKABLE_FLAG_ENUM.ENABLE.equals(asn.poStackableFlag)) {
                mo.setStackableFlag(true);
            }
        } else {
            mo.setStackableFlag(false);
        }
    }

    @Override
    public void encodeOpStackableFlag(QAsnLspHop asn, StaticTunnel mo, IAsnTranslationContext context) {
        // A null model flag leaves the ASN field untouched.
        if (null == mo.getStackableFlag()) {
            return;
        }
        if (mo.getStackableFlag()) {
            asn.poStackableFlag = StaticTunnel.STACKABLE_FLAG_ENUM.ENABLE;
        } else {
            asn.poStackableFlag = StaticTunnel.STACKABLE_FLAG_ENUM.DISABLE;
        }
    }

    @Override
    public void encodeOIncomingTnlKey(StaticTunnel mo, QAsnLspHop asn, IAsnTranslationContext context)
        throws VMFException {
        // With no incoming tunnel name there is nothing to look up, so the ASN key is not written.
        if (StringUtil.isEmpty(mo.getIncomingTnlName())) {
            return;
        }
        // Condition object filled with exactly the three fields that getTnlByFdnFromDB queries on.
        StaticTunnel conditionnTnl = new StaticTunnel();
        conditionnTnl.setDevID(mo.getDevID());
        conditionnTnl.setVrID(mo.getVrID());
        conditionnTnl.setTunnelName(mo.getIncomingTnlName());

        Collection<StaticTunnel> staTunnels = getTnlByFdnFromDB(conditionnTnl);
        // When no tunnel matches, the ASN key stays as it was.
        if (!CollectionUtils.isEmpty(staTunnels)) {
            asn.oIncomingIfKey = tnlFdnParser.getUniResID(staTunnels.iterator().next());
        }
    }

    @Override
    public void encodeOOutgoingTnlKey(StaticTunnel mo, QAsnLspHop asn, IAsnTranslationContext context)
        throws VMFException {
        // Same lookup as the incoming encode, driven by the outgoing name and writing the outgoing
        // key.
        if (StringUtil.isEmpty(mo.getOutgoingTnlName())) {
            return;
        }
        StaticTunnel conditionnTnl = new StaticTunnel();
        conditionnTnl.setDevID(mo.getDevID());
        conditionnTnl.setVrID(mo.getVrID());
        conditionnTnl.setTunnelName(mo.getOutgoingTnlName());

        Collection<StaticTunnel> staTunnels = getTnlByFdnFromDB(conditionnTnl);
        if (!CollectionUtils.isEmpty(staTunnels)) {
            asn.oOutgoingIfKey = tnlFdnParser.getUniResID(staTunnels.iterator().next());
        }
    }

    /**
     * Returns null for a missing resource ID, an empty FDN, or a parsed tunnel without a name or
     * with a device ID that is null or -1; otherwise returns the parser's index tunnel.
     */
    private StaticTunnel getTnlByFdnFromAsn(QAsnUniResID resId) {
        if (resId == null) {
            return null;
        }
        String fdn = AsnUtil.strValue(resId.strFDN);
        if (StringUtil.isEmpty(fdn)) {
            return null;
        }
        StaticTunnel tnl = tnlFdnParser.getIndexMo(fdn);
        if (StringUtil.isEmpty(tnl.getTunnelName()) || tnl.getDevID() == null || tnl.getDevID().equals(-1)) {
            return null;
        }
        return tnl;
    }

    /**
     * Runs a single-condition query matching devID, vrID and tunnelName taken from the given
     * tunnel. The result is cast to StaticTunnel, and a null argument is not checked here.
     */
    private Collection<StaticTunnel> getTnlByFdnFromDB(StaticTunnel staCodtnMo)
        throws VMFException {
        Collection<StaticTunnel> staConditions = new ArrayList<>();
        staConditions.add(staCodtnMo);
        String[] staFieldNames = {"devID", "vrID", "tunnelName"};
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return (Collection<StaticTunnel>) dao.queryByFields(StaticTunnel.class, staFieldNames, staConditions, false);
    }

    /**
     * Returns null for a missing resource ID; otherwise returns the FDN field as a string.
     */
    private String getTnlFdn(QAsnUniResID resId) {
        if (resId == null) {
            return null;
        }
        return AsnUtil.strValue(resId.strFDN);
    }

}
