/*
 * Manages TP-OAM maintenance entities that sit on static tunnels. It stores, deletes, updates the
 * status of, and queries them, and it copies stored records into QASN configuration objects. The
 * tunnel's LSR role picks the record type: role 2 means MIP records (TeMipMe), and any other role
 * means MEP records (TeMe). A query decodes the FDN, resolves it through IMplsService, rejects
 * RSVP-TE, SR-TE and incomplete tunnels, then loads the matching records and encodes them into
 * oamInfo.oMeg. Delete and status update each queue a single TeMe change, keyed by device ID and
 * MEG name, in a fresh Context and merge it into VMF_DB.
 */
package com.huawei.vmf.adapter.tpoam.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMeCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMipCfg;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.tpoam.fdn.ParserServiceFdn;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMipMe;
import com.huawei.vmf.adapter.tpoam.Activator;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 隧道oam实现类
 *
 */
public class TeOamOper extends DefaultTpOamOper {
    /**
     * 入库隧道MIP、MEP MO
     * @param qasnTPOamInfo Qasn消息
     * @throws VMFException 数据库异常
     */
    @Override
    public void createMe(QAsnTPOamInfo qasnTPOamInfo) throws VMFException {
        /**根据隧道FDN获取隧道角色*/
        StaticTunnelFdnParser tunnelRes = new StaticTunnelFdnParser();
        // The FDN bytes are decoded as UTF-8, and the parsed static tunnel's role then decides
        // which table receives the entity.
        StaticTunnel staticTunnel = tunnelRes.getIndexMo(new String(qasnTPOamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));

        // A null tunnel or a missing or empty tunnel name only logs and returns, so nothing is
        // stored and no exception reaches the caller.
        if (null == staticTunnel || null == staticTunnel.getTunnelName() || staticTunnel.getTunnelName().isEmpty()) {
            getLogger().error("TeOamOper'createMe, tunnelName is error. ");
            return;
        }
        
        /** LSR角色为2时保存Mip，否则保存Mep*/
        if (null != staticTunnel.getLsrRole() && staticTunnel.getLsrRole() == 2) {
            TpoamDao.newInstance().saveTeMipInfo(qasnTPOamInfo, staticTunnel);
        } else {
            TpoamDao.newInstance().saveTeMeInfo(qasnTPOamInfo, staticTunnel);
        }
    }

    /**
     * 删除TE Oam ME
     *
     * @param megIndex meg索引
     * @return 错误码
     */
    @Override
    public int delteMe(QAsnTPOamMegIndex megIndex) {
        // Stays 0 on success, and otherwise takes the VMFException's error code, so a failure is
        // reported by value rather than thrown.
        int reCode = 0;
        Context ctx = new Context();
        // Only device ID and MEG name come from the index, and these two fields are all the delete
        // record carries.
        TeMe te = new TeMe();
        te.setDevID(megIndex.neID);
        te.setMegName(new String(megIndex.strMegName, StandardCharsets.UTF_8));

        IMOChangeRecord<TeMe> record = ctx.addDBChangeRecord(TeMe.class);
        record.addDelete(te);

        try {
            // Nothing reaches the database until merge runs the changes queued in ctx.
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, TeMe.class);
        } catch (VMFException e) {
            getLogger().error("TpoamDao deleteTeMe() error " + e);
            reCode = e.getErrorCode();
        }

        return reCode;
    }

    /**
     * 入库运行状态，以便获取时使用。
     *
     * @param oamInfo meg
     */
    @Override
    public void updateMeStatus(QAsnTPOamMegCfg oamInfo) {
        // 入库实例状态
        TeMe me = new TeMe();
        me.setDevID(oamInfo.oIndex.neID);
        me.setMegName(new String(oamInfo.oIndex.strMegName, StandardCharsets.UTF_8));
        // The run status is copied unchanged from the QASN message.
        me.setTeMeState(oamInfo.poIRunStatus);
        
        Context ctx = new Context();
        IMOChangeRecord<TeMe> record = ctx.addDBChangeRecord(TeMe.class);
        // Naming only "teMeState" in the change item limits the modify to that property, so the
        // other unset fields of me are not written.
        record.addModify(me, new PropertyChangeItem("teMeState"));

        try {
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, ctx).merge(false, TeMe.class);
        } catch (VMFException e) {
            // The error is logged and swallowed, so the caller gets no signal that the status was
            // not stored.
            getLogger().error("TpoamDao update LSP me status is error," + e);
        }
    }

    /**
     * 依据隧道FDN查询TE OAM的明细
     *
     * @param oamInfo meg
     * @return megName
     */
    @Override
    public String queryMegNameAndMe(QAsnTPOamInfo oamInfo) throws VMFException {
        // Returned only when both role branches find records; every failure path below returns ""
        // directly instead.
        String strMegName = "";
        /**从TeOamKey获取隧道FDN*/
        String fdn = new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8);

        /**根据FDN解析隧道MO*/
        IMplsService mplsService = Activator.getService(IMplsService.class);
        // The parser may return any tunnel type, so the checks below narrow it to a usable static
        // tunnel.
        VmfMO tnlMO = mplsService.parseTunnelFdn(fdn);

        if (null == tnlMO) {
            getLogger().error("TeOamOper'queryMegNameAndMe tnlMO is null");
            return "";
        }
        
        /**Rsvp-TE隧道不支持TPOAM*/
        if ((Object) tnlMO instanceof RsvpTeTunnel) {
            // An empty MEG name tells the caller that no OAM exists for this tunnel.
            getLogger().error("RsvpTeTunnel is not suport TPOAM");
            return "";
        }
        
        /**SR-TE隧道不支持TPOAM*/
        if ((Object) tnlMO instanceof SrTeTunnel) {
            getLogger().error("SrTeTunnel is not suport TPOAM");
            return "";
        }
        
        /**静态隧道类型转换*/
        StaticTunnel staticTunnel = null;
        // Any other MO type leaves staticTunnel null, which the next check turns into "".
        if (tnlMO instanceof StaticTunnel) {
            staticTunnel = (StaticTunnel)tnlMO;
        }
        
        /**解析fdn失败，直接返回*/
        if (null == staticTunnel 
                || null == staticTunnel.getDevID() || staticTunnel.getDevID() <= 0 
                || null == staticTunnel.getTunnelName() || staticTunnel.getTunnelName().equals("")) {
            getLogger().error("TeOamOper'queryMegNameAndMe parseTunnelFdn()' return vaild.");
            return "";
        }
        
        /**配置Mip地址，查询TE OAMMip，填充QasnInfo*/
        if (null != staticTunnel.getLsrRole() && staticTunnel.getLsrRole() == 2) {
            // MIP records are looked up by the tunnel's own key.
            Collection<TeMipMe> teMipList = TpoamDao.newInstance().loadTeMipMeMOByKey(staticTunnel);
            if (CollectionUtils.isEmpty(teMipList)) {
                return "";
            }
            // Appends one QAsnTPOamMipCfg per record to oamInfo.oMeg.lstMip and may overwrite
            // oMeg's run status.
            encodeTeMipMe2Asn(teMipList, oamInfo.oMeg.lstMip, oamInfo.oMeg);
            // Every record is encoded, but only the MEG name of the first element in iteration
            // order is returned.
            TeMipMe me = teMipList.iterator().next();
            strMegName = me.getMegName();
        } else {
            Collection<TeMe> temeList = TpoamDao.newInstance().loadTeMeMOByKey(staticTunnel);
            if (CollectionUtils.isEmpty(temeList)) {
                return "";
            }
            encodeTeMe2Asn(temeList, oamInfo.oMeg.lstMep, oamInfo.oMeg);
            TeMe me = temeList.iterator().next();
            strMegName = me.getMegName();
        }

        return strMegName;
    }

    /**
     * 查询TPOAM的Mep后给TpoamInfo赋值
     *
     * @param meList MO
     * @param asnList asn
     * @param megInfo meg
     */
    public void encodeTeMe2Asn(Collection<TeMe> meList, Collection<QAsnTPOamMeCfg> asnList,
            QAsnTPOamMegCfg megInfo) {
        QAsnTPOamMeCfg me = null;
        for (TeMe te : meList) {
            me = new QAsnTPOamMeCfg();
            // The service type is fixed at 2 for every MEP that TE encodes.
            me.iSeviceType = 2;
            if (null != te.getTeMeDirection()) {
                // Maps DUAL to 1, INGRESS to 2 and EGRESS to 3. A null direction or any other
                // value leaves iDirection at its default.
                if (te.getTeMeDirection().intValue() == TeMe.TE_ME_DIRECTION_ENUM.DUAL.intValue()) {
                    me.iDirection = 1;
                } else if (te.getTeMeDirection().intValue() == TeMe.TE_ME_DIRECTION_ENUM.INGRESS.intValue()) {
                    me.iDirection = 2;
                } else if (te.getTeMeDirection().intValue() == TeMe.TE_ME_DIRECTION_ENUM.EGRESS.intValue()) {
                    me.iDirection = 3;
                }
            }
            if (null != te.getTeMepId()) {
                me.iMepId = te.getTeMepId().intValue();
            }
            if (null != te.getTeRemoteMepId()) {
                me.iRmepId = te.getTeRemoteMepId().intValue();
            }
            // Each non-null state overwrites megInfo.poIRunStatus, so the last record with a state
            // wins. For example, states 1, null, 3 give 3.
            if (null != te.getTeMeState()) {
                megInfo.poIRunStatus = te.getTeMeState();
            }
            // asnList is filled in place; the caller passes oamInfo.oMeg.lstMep.
            asnList.add(me);
        }
    }

    /**
     * 查询TPOAM的MIP后给TpoamInfo赋值
     *
     * @param meList MO
     * @param asnList asn
     * @param megInfo meg
     */
    public void encodeTeMipMe2Asn(Collection<TeMipMe> meList, Collection<QAsnTPOamMipCfg> asnList,
            QAsnTPOamMegCfg megInfo) {
        QAsnTPOamMipCfg me = null;
        for (TeMipMe te : meList) {
            me = new QAsnTPOamMipCfg();
            // TE MIPs are tagged with type 8, while the VLL MIP encoder uses 7.
            me.poIMipType = 8;
            if (null != te.getTeMipMipId()) {
                me.iMipId = te.getTeMipMipId().intValue();
            }
            if (null != te.getTeMipMeState()) {
                // As with MEPs, the last record with a non-null state sets the MEG run status.
                megInfo.poIRunStatus = te.getTeMipMeState();
            }
            asnList.add(me);
        }
    }

    /**
     * 创建MEP/MIP时，填充ME子资源数据
     * @param uniResID uniResID
     * @param meg meg
     */
    @Override
    public void setMe(QAsnUniResID uniResID, Meg meg) {
        TeMe me = new TeMe();
        me.setDevID(uniResID.neID);
        // The tunnel FDN is decoded as UTF-8, and its parsed parts are written into me.
        ParserServiceFdn.decodeTunnelFdn(new String(uniResID.strFDN, StandardCharsets.UTF_8), me);
        // Only the TE ME slot of meg is filled here.
        meg.setTeMe(me);
    }
    
    /**
     * 上报MEP/MIP时，填充qasn运行状态、告警状态
     * @param meg meg
     * @param qMeg qasn meg
     */
    @Override
    public void upDateMeStatus(Meg meg, QAsnTPOamMegCfg qMeg) {
        // Without a TeMe, qMeg is left untouched.
        if (null != meg.getTeMe()) {
            qMeg.poIRunStatus = meg.getTeMe().getTeMeState();
            // The alarm status is taken from the ME's local defect type.
            qMeg.poIAlarmStatus = meg.getTeMe().getTeLocalDefectType();
        }
    }

}
