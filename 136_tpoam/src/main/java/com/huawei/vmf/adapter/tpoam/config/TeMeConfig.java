/*
 * Applies the first MEP configuration of a decoded TP-OAM message to a TE tunnel ME. Operation
 * type 1 sets the MEP IDs, RDI and direction, resolves the tunnel name, and records the ME and its
 * MEG as created. Type 3 updates RDI and direction only where their mask bits are set, then
 * records both as modified. When the caller passes no tunnel model, it is parsed from the resource
 * FDN through the MPLS service obtained from Activator.
 */
package com.huawei.vmf.adapter.tpoam.config;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.tpoam.model.Me;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.tpoam.Activator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class TeMeConfig extends DefalutConfigMeProperty {

    @Override
    public void doMeChgProperty(QAsnTPOamInfo poOamInfo,
                                IAsnTranslationContext context,
                                IMOChangeRecord<Meg> megMoChangeRecord,
                                Meg meg,
                                Me teMe,
                                VmfMO teTnlMe) throws VMFException {

        // An empty MEP list returns before device ID or MEG name are set.
        if (CollectionUtils.isEmpty(poOamInfo.oMeg.lstMep)) {

            return;
        }
        Collection<String> properties = new ArrayList<String>();
        TeMe me = (TeMe) teMe;

        me.setDevID(poOamInfo.oKey.oResKey.neID);
        me.setMegName(meg.getMegName());
        QAsnTPOamMeCfg cfg = (QAsnTPOamMeCfg) poOamInfo.oMeg.lstMep.get(0);

        // A null first entry also stops here, but only after device ID and MEG name have already
        // been set.
        if (null == cfg) {
            return;
        }
        IMOChangeRecord<TeMe> meChangeRecord =
                context.getTransactionContext()
                        .addChangeRecord(TeMe.class);

        // 新增
        if (1 == poOamInfo.poOperType.intValue()) {
            if (-1 != cfg.iMepId) {
                me.setTeMepId((long) cfg.iMepId);
            }

            if (-1 != cfg.iRmepId) {
                me.setTeRemoteMepId((long) cfg.iRmepId);
            }
            // Both MEP ID names are listed even if either value was -1 and left unset.
            properties.add("teMepId");
            properties.add("teRemoteMepId");
            if (null != poOamInfo.oMeg.poRDIStatus) {
                me.setTeRdiEnable(poOamInfo.oMeg.poRDIStatus.intValue() == 1 ? true : false);
                properties.add("teRdiEnable");
            }
            if (-1 != cfg.iDirection) {
                // 1 maps to DUAL, 2 to INGRESS and 3 to EGRESS; any other value except -1, such as
                // 0, gives NONE.
                if (cfg.iDirection == 1) {
                    me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.DUAL);
                }
                else if (cfg.iDirection == 2) {
                    me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.INGRESS);
                }
                else if (cfg.iDirection == 3) {
                    me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.EGRESS);
                }
                else {
                    me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.NONE);
                }
                properties.add("teMeDirection");
            }
            // The tunnel name is resolved before the create is recorded, so the created ME already
            // carries it. If the tunnel cannot be resolved, the create still goes ahead without a
            // name.
            parsetTunnelInfo(poOamInfo, teTnlMe, properties, me);
            meChangeRecord.addCreate(me);
            meg.setTeMe(me);
            megMoChangeRecord.addCreate(meg);

        }
        // 修改
        else if (3 == poOamInfo.poOperType.intValue()) {
            // RDI needs both the status and the MEG mask, and bit 0x20000 of the mask decides; for
            // example, 0x20010 applies it.
            if (null != poOamInfo.oMeg.poRDIStatus && null != poOamInfo.oMeg.poOperMask) {
                // 判断RDI是否变化
                if ((0x20000 & poOamInfo.oMeg.poOperMask
                        .intValue()) > 0) {
                    me.setTeRdiEnable(poOamInfo.oMeg.poRDIStatus.intValue() == 1 ? true : false);
                    properties.add("teRdiEnable");
                }
            }
            if (-1 != cfg.iDirection) {
                // Direction changes only when bit 0x10 of the MEP mask is set; for example, mask
                // 0x11 applies it while 0x01 leaves it alone.
                if (null != cfg.poOperMask && (0x10
                        & cfg.poOperMask.intValue()) > 0) {
                    if (cfg.iDirection == 1) {
                        me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.DUAL);
                    }
                    else if (cfg.iDirection == 2) {
                        me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.INGRESS);
                    }
                    else if (cfg.iDirection == 3) {
                        me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.EGRESS);
                    }
                    else {
                        me.setTeMeDirection(TeMe.TE_ME_DIRECTION_ENUM.NONE);
                    }
                    properties.add("teMeDirection");
                }
            }
            // Recorded even when neither mask selected anything, in which case the property list
            // is empty.
            meChangeRecord.addModify(me, properties);
            meg.setTeMe(me);
            megMoChangeRecord.addModify(meg, new PropertyChangeItem(TeMe.class.getName()));

        }

    }

    private void parsetTunnelInfo(QAsnTPOamInfo poOamInfo, VmfMO teTnlMe,
            Collection<String> properties, TeMe me) throws VMFException {
        if (teTnlMe == null) {
            // The tunnel FDN is taken from the resource key bytes, decoded as UTF-8, and parsed by
            // the MPLS service.
            String tunnelResFdn = new String(poOamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8);
            IMplsService tunnelService = Activator.getService(IMplsService.class);
            teTnlMe = tunnelService.parseTunnelFdn(tunnelResFdn);
            // An FDN that cannot be parsed is logged and leaves the ME with neither a tunnel name
            // nor a tunnelName property.
            if (null == teTnlMe) {
                getLogger().error("TeMeCofig tnlMO is null");
                return;
            }

            // Each tunnel kind has its own getTunnelName, so the parsed object is tested against
            // the RSVP-TE, SR-TE and static types. Any other type leaves the name unset but still
            // lists tunnelName.
            if ((Object) teTnlMe instanceof RsvpTeTunnel) {
                me.setTunnelName(((RsvpTeTunnel) (Object) teTnlMe).getTunnelName());
            }
            if ((Object) teTnlMe instanceof SrTeTunnel) {
                me.setTunnelName(((SrTeTunnel) (Object) teTnlMe).getTunnelName());
            }
            if (teTnlMe instanceof StaticTunnel) {
                me.setTunnelName((((StaticTunnel) teTnlMe).getTunnelName()));
            }
        }
        else {
            // A tunnel supplied by the caller is read as a StaticTunnel.
            me.setTunnelName(((StaticTunnel) teTnlMe).getTunnelName());
        }

        properties.add("tunnelName");
    }
}
