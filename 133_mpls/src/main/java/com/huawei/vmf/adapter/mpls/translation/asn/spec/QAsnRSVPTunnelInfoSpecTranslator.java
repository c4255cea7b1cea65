/*
 * Finishes decoding a QAsnRSVPTunnelInfo into an RsvpTeTunnel: the key-property methods do
 * nothing, and postDecode works on the already-filled destination. It sets the FDN from the
 * tunnel, then reads the FRR, hot-standby, ordinary, best-effort and bypass flags of the
 * RsvpTeTunnelAdv to choose a record-route mode. Through the transaction context it then hands
 * constraint and auto-bandwidth fields that no longer apply to addModifyDbNull. The private
 * helpers read the change record, test the record-route state and turn nullable Boolean flags into
 * plain booleans.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelInfoTranslator;

public class QAsnRSVPTunnelInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnRSVPTunnelInfoTranslator>
{

    public void decodeKeyProperties(QAsnRSVPTunnelInfo src,
            RsvpTeTunnel des,
            IAsnTranslationContext context)
            throws VMFException
    {
    
    }

    public void encodeKeyProperties(RsvpTeTunnel src,
            QAsnRSVPTunnelInfo des,
            IAsnTranslationContext context)
            throws VMFException
    {
    
    }
    
    public void postDecode(QAsnRSVPTunnelInfo src, RsvpTeTunnel des, IAsnTranslationContext context)
    {
        // The FDN is computed from des itself, so it reflects whatever fields des holds at this
        // point; the raw cast lets the parser be used as IFdnParser<RsvpTeTunnel>.
        IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        des.setFdn(fdnParser.getFdn(des));
        Context ctx = context.getTransactionContext();
        // des must carry an RsvpTeTunnelAdv, because the next line dereferences it without a null
        // check and every later step reads or writes it.
        RsvpTeTunnelAdv adv = des.getRsvpTeTunnelAdv();
        // Each flag goes through parseBoolean, so an unset (null) flag counts as false.
        boolean frrEnable = parseBoolean(adv.getFrrEnable());
        boolean hotStandbyEnable = parseBoolean(adv.getHotStandbyEnable());
        boolean ordinaryEnable = parseBoolean(adv.getOrdinaryEnable());
        boolean bestEffortEnable = parseBoolean(adv.getBestEffortEnable());
        // Either kind of backup counts, e.g. hotStandby=false, ordinary=true gives isBackup=true.
        final boolean isBackup = hotStandbyEnable || ordinaryEnable;
        //开启FRR，记录路由设置为记录标签
        if (  frrEnable)
        {
            // FRR sets record-label mode unconditionally. This step runs before the backup and
            // bypass checks, which overwrite the mode only when isRecordDisable finds it null or
            // DISABLE.
            adv.setMplsTunnelRecordRoute(AsnTranslatorUtil.integerValue(RsvpTeTunnelAdv.MPLS_TUNNEL_RECORD_ROUTE_ENUM.RECORD_LABLE,
                    "mplsTunnelRecordRoute",
                    (Object[][])null,
                    adv,
                    context));
        }
        //开启备份且未记录路由时，记录路由设置为仅记录路由
        if ( isBackup && isRecordDisable(des))
        {
            // Example: frr=false, hotStandby=true and record route null make isRecordDisable true,
            // so the mode becomes RECORD_ROUTE_ONLY.
            adv.setMplsTunnelRecordRoute(AsnTranslatorUtil.integerValue(RsvpTeTunnelAdv.MPLS_TUNNEL_RECORD_ROUTE_ENUM.RECORD_ROUTE_ONLY,
                    "mplsTunnelRecordRoute",
                    (Object[][])null,
                    adv,
                    context));
        }
        //开启绕行且未记录路由时，记录路由设置为仅记录路由
        boolean isBypass = parseBoolean(des.getRsvpTeTunnelAdv().getBypassEnable());
        // isRecordDisable is re-evaluated here, so this step reacts to the mode left by the FRR
        // and backup steps rather than to the decoded value.
        if (isBypass && isRecordDisable(des))
        {
            adv.setMplsTunnelRecordRoute(AsnTranslatorUtil.integerValue(RsvpTeTunnelAdv.MPLS_TUNNEL_RECORD_ROUTE_ENUM.RECORD_ROUTE_ONLY,
                    "mplsTunnelRecordRoute",
                    (Object[][])null,
                    adv,
                    context));
        }
        RsvpTeTunnelPathConstraint constraint = des.getRsvpTeTunnelPathConstraint();
        // The best-effort path fields are handed to addModifyDbNull unless best effort is on and
        // ordinary backup is off. bestEffort=true with ordinary=false keeps them;
        // bestEffort=false, or ordinary=true, releases them.
        if (ordinaryEnable || !bestEffortEnable)
        {
            MplsUtil.addModifyDbNull(des,
                    ctx,
                    constraint,
                    "bestEffortExcludeAny",
                    "bestEffortExplicitPathName",
                    "bestEffortHopLimit",
                    "bestEffortIncludeAll",
                    "bestEffortIncludeAny",
                    "bestEffortLspId");
        }
        
        // The hot-standby and ordinary constraint fields are released only when the change record
        // marks one of those two flags as modified. If neither flag changed, the fields stay even
        // when both flags are off.
        if (isBackTypeChanged(ctx,adv))
        {
            // When hot standby is now off, for example after a switch from hot standby to
            // ordinary, its constraint fields are released.
            if (!hotStandbyEnable)
            {
                AsnTranslatorUtil.addModifyDbNull(ctx,
                        constraint,
                        new String[] {"hotStandbyExcludeAny",
                        "hotStandbyExplicitPathName",
                        "hotStandbyHopLimit",
                        "hotStandbyIncludeAll",
                        "hotStandbyIncludeAny",
                        "hotStandbyLspId"});
            }
            if (!ordinaryEnable)
            {
                AsnTranslatorUtil.addModifyDbNull(ctx,
                        constraint,
                        new String[] {"ordinaryExcludeAny",
                        "ordinaryExplicitPathName",
                        "ordinaryHopLimit",
                        "ordinaryIncludeAll",
                        "ordinaryIncludeAny",
                        "ordinaryLspId"});
            }
        }
        // When auto-bandwidth mode is DISABLE, its frequency, minimum and maximum are handed to
        // addModifyDbNull on the RsvpTeTunnelAdv, not on the constraint.
        if (RsvpTeTunnelAdv.AUTO_BW_MODE_ENUM.DISABLE.equals(adv.getAutoBwMode()))
        {
            AsnTranslatorUtil.addModifyDbNull(ctx,
                    adv,
                    new String[] {"autoBwFreq",
                    "autoBwMin",
                    "autoBwMax"});
        }
    }
    
    /**
     * Obtains the RsvpTeTunnelAdv change record through ctx.addChangeRecord. Returns true if
     * either backup flag of adv is marked modified.
     */
    private boolean isBackTypeChanged(Context ctx, RsvpTeTunnelAdv adv)
    {
        IMOChangeRecord<RsvpTeTunnelAdv> advRecord = ctx.addChangeRecord(RsvpTeTunnelAdv.class);
        return advRecord.isModified(adv,"hotStandbyEnable") || advRecord.isModified(adv,"ordinaryEnable");
    }
    
    /**
     * A missing record-route value counts the same as DISABLE.
     */
    private boolean isRecordDisable(RsvpTeTunnel tunnel)
    {
        RsvpTeTunnelAdv adv = tunnel.getRsvpTeTunnelAdv();
        return adv.getMplsTunnelRecordRoute() == null
                || RsvpTeTunnelAdv.MPLS_TUNNEL_RECORD_ROUTE_ENUM.DISABLE.equals(adv.getMplsTunnelRecordRoute());
    }
    
    /**
     * Maps null to false, FALSE to false and TRUE to true, which avoids unboxing a null Boolean.
     */
    private boolean parseBoolean(Boolean b)
    {
        return null!=b && b;
    }
}
