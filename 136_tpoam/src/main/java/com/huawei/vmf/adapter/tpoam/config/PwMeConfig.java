/*
 * Applies the first MEP configuration of a decoded TP-OAM message to a pseudowire ME. Operation
 * type 1 copies each present field and records the ME and its MEG as created. Type 3 copies only
 * the RDI and GAL values whose mask bits are set, then records both as modified. Other types only
 * set device ID and MEG name, and megPros reaches a change record only in the modify path.
 */
package com.huawei.vmf.adapter.tpoam.config;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.tpoam.model.Me;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class PwMeConfig extends DefalutConfigMeProperty {

    @Override
    public void doMeChgProperty(QAsnTPOamInfo poOamInfo, IAsnTranslationContext context,
            IMOChangeRecord<Meg> megMoChangeRecord, Meg meg, Me me, VmfMO pwMe)
                    throws VMFException {
        // With no MEP list there is nothing to apply, so the ME is left untouched, not even its
        // device ID or MEG name.
        if (CollectionUtils.isEmpty(poOamInfo.oMeg.lstMep)) {
            return;
        }
        Collection<String> megPros = new ArrayList<String>();
        PwMe curMe = (PwMe) me;
        curMe.setDevID(poOamInfo.oKey.oResKey.neID);
        curMe.setMegName(meg.getMegName());
        if (!CollectionUtils.isEmpty(poOamInfo.oMeg.lstMep)) {
            // Only the first MEP entry is read; any later entries are ignored.
            QAsnTPOamMeCfg cfg = (QAsnTPOamMeCfg) poOamInfo.oMeg.lstMep.get(0);
            IMOChangeRecord<PwMe> changeRecord =
                    context.getTransactionContext().addChangeRecord(PwMe.class);

            // 新增
            if (1 == poOamInfo.poOperType.intValue()) {

                // -1 marks an absent direction. Otherwise 1 maps to DUAL, 2 to INGRESS, 3 to
                // EGRESS, and any other value, say 4, to NONE.
                if (-1 != cfg.iDirection) {
                    if (cfg.iDirection == 1) {
                        curMe.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.DUAL);
                    } else if (cfg.iDirection == 2) {
                        curMe.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.INGRESS);
                    } else if (cfg.iDirection == 3) {
                        curMe.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.EGRESS);
                    } else {
                        curMe.setPwMeDirection(PwMe.PW_ME_DIRECTION_ENUM.NONE);
                    }
                    megPros.add("pwMeDirection");
                }

                if (null != cfg.poGalValue) {
                    curMe.setPwGalMode(cfg.poGalValue);
                    megPros.add("pwGalMode");

                }

                // 添加PW MeMep
                if (-1 != cfg.iMepId)
                    curMe.setPwMepId((long) cfg.iMepId);
                // Only the setter is guarded by the -1 check, so pwMepId is listed even when the
                // MEP ID is absent; pwRemoteMepId below behaves the same way.
                megPros.add("pwMepId");

                // 添加PW MeRemoteMep
                if (-1 != cfg.iRmepId)
                    curMe.setPwRemoteMepId((long) cfg.iRmepId);
                megPros.add("pwRemoteMepId");

                // 设置RDI 属性
                if (null != poOamInfo.oMeg.poRDIStatus) {
                    // A status of 1 enables RDI; any other value, for example 0 or 2, disables it.
                    curMe.setPwRdiEnable(poOamInfo.oMeg.poRDIStatus.intValue() == 1);
                    megPros.add("pwRdiEnable");
                }

                if (null != cfg.poPwCfg) {
                    if (null != cfg.poPwCfg.poStrRemotePeerIP) {
                        // The peer IP arrives as bytes and is decoded as UTF-8 text.
                        curMe.setRemotePeerIp(new String(cfg.poPwCfg.poStrRemotePeerIP,
                                StandardCharsets.UTF_8));
                        megPros.add("remotePeerIp");
                    }

                    if (null != cfg.poPwCfg.poIRemotePwID) {
                        curMe.setRemoteVcId((long) cfg.poPwCfg.poIRemotePwID.intValue());
                        megPros.add("remoteVcId");
                    }
                }
                // Fills the FDN-derived fields from the resource key before the ME is recorded as
                // created.
                TPOamUtil.decodePwFdnNew(poOamInfo.oKey.oResKey, curMe);
                changeRecord.addCreate(curMe);

                meg.setPwMe(curMe);
                megMoChangeRecord.addCreate(meg);
            }
            // 修改
            else if (3 == poOamInfo.poOperType.intValue()) {
                // With neither mask present nothing shows which fields changed, so no modify
                // records are written.
                if(null ==poOamInfo.oMeg.poOperMask && null == cfg.poOperMask)
                {
                    return;
                }
                // 判断RDI是否变化
                if (null != poOamInfo.oMeg.poRDIStatus && null != poOamInfo.oMeg.poOperMask &&
                        (0x20000
                                & poOamInfo.oMeg.poOperMask.intValue()) > 0) {
                    // Applied only when the MEG mask has bit 0x20000 set; for example, 0x20001
                    // passes while 0x1 does not.
                    curMe.setPwRdiEnable(poOamInfo.oMeg.poRDIStatus.intValue() == 1);
                    megPros.add("pwRdiEnable");
                }
                // 判断GAL状态是否变化
                if (null != cfg.poGalValue && null != cfg.poOperMask
                        && (0x40 & cfg.poOperMask
                                .intValue()) > 0) {
                    // GAL is updated only when the MEP mask has bit 0x40 set; for example, 0x41
                    // passes while 0x01 is skipped.
                    curMe.setPwGalMode(cfg.poGalValue);
                    megPros.add("pwGalMode");
                }

                // megPros holds only the properties changed above, possibly none, yet the modify
                // is recorded either way.
                changeRecord.addModify(curMe, megPros);

                meg.setPwMe(curMe);
                megMoChangeRecord.addModify(meg, new PropertyChangeItem(PwMe.class.getName()));
            }
        }

    }
}
