/*
 * Removes the BFD sessions bound to static tunnels that have been undeployed or deleted, and
 * reports what was removed. handleChanges first picks the tunnels. deleteStaticTnlProcessBfd then
 * loads the BFD config rows for each tunnel by device ID and tunnel name and deletes them. For
 * each removed row it builds a report entry and deletes the BFD instance row with the same device
 * ID and session name. The report goes to sendReliableEvent only if it holds at least one entry. A
 * VMFException during deletion is logged and swallowed, so the report can be partial or empty.
 */
package com.huawei.vmf.adapter.bfd.notify;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * static tunnel变更事件处理器, 删除关联的BFD
 *
 */
public class BfdForStaticTnlChangeListener extends AbstractMOChangeListener {

    /**
     * Returned by getTrackMoType; StaticTunnel is the only tracked type.
     */
    private static final Collection<Class<? extends MO>> MOTYPES
        = Arrays.asList(StaticTunnel.class);

    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start BfdForStaticTnlChangeListener");
        // A null record is passed through as is; the filter turns it into an empty list.
        IMOChangeRecord<StaticTunnel> changeRecord = context.getChangeRecord(StaticTunnel.class);

        // 提取部署失败需要删除BFD的static tunnel
        Collection<StaticTunnel> changes = filterStaticTnlByStatusChangeReliable(changeRecord);
        if (!CollectionUtils.isEmpty(changes)) {
            // 可靠事件
            QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();

            // 删除tunnel name对应的BFD配置
            deleteStaticTnlProcessBfd(changes, context, delBfdRpt);

            // 发送可靠事件
            if (!CollectionUtils.isEmpty(delBfdRpt.lstBfdInfoEx)) {
                // The same event code is used by the other BFD delete listeners in this package.
                sendReliableEvent(65664, delBfdRpt);
            }
        }
        logger.info("end BfdForStaticTnlChangeListener");
    }

    /*
     * 处理static tunnel涉及的BFD，并将处理结果写入可靠事件
     */
    private void deleteStaticTnlProcessBfd(Collection<StaticTunnel> changes, Context context,
        QAsnDeleteBfdRpt delBfdRpt) {
        // Config rows from all tunnels are gathered first, so that one merge deletes them
        // together.
        Collection<BfdCfgSession> bfdSessions = new ArrayList<>();
        try {
            for (StaticTunnel staticTunnel : changes) {
                BfdCfgSession bfdCfgSession = new BfdCfgSession();
                bfdCfgSession.setDevID(staticTunnel.getDevID());
                bfdCfgSession.setTunnelName(staticTunnel.getTunnelName());
                // The probe object carries only devID and tunnelName, which are the match fields
                // of the query.
                bfdSessions.addAll(loadBfdCfgSessionByTnlName(context, bfdCfgSession));
            }
            if (!CollectionUtils.isEmpty(bfdSessions)) {
                // 删除bfd record
                Context con = new Context();
                // A fresh Context, not the caller's, holds the delete change records, and the DAO
                // built on it applies them on merge.
                IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord =
                    con.addDBChangeRecord(BfdCfgSession.class);
                bfdCfgSessionRecord.addDelete(bfdSessions);
                // Only the BfdCfgSession class is merged here, so the config deletes are applied
                // before any instance row is handled.
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, con).merge(false,
                    new Class[]{BfdCfgSession.class});
                //在BFD配置表中唯一对应BFD实例表
                for (BfdCfgSession bfdSession : bfdSessions) {
                    BfdAllSession bfdAllSession = new BfdAllSession();
                    bfdAllSession.setDevID(bfdSession.getDevID());
                    bfdAllSession.setSessName(bfdSession.getSessName());
                    // The report entry is built before the instance row is deleted, because
                    // queryBfdSessionForDelRpt may read localDiscr from that very row when the
                    // config row has no usable value.
                    QAsnBfdInfoEx asnBfdInfoEx = queryBfdSessionForDelRpt(bfdSession, bfdAllSession);
                    delBfdRpt.lstBfdInfoEx.add(asnBfdInfoEx);

                    IMOChangeRecord<BfdAllSession> bfdAllSessionRecord =
                        con.addDBChangeRecord(BfdAllSession.class);
                    bfdAllSessionRecord.addDelete(bfdAllSession);
                    // This merge runs once per session inside the loop and is limited to
                    // BfdAllSession.
                    DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, con).merge(false,
                        new Class[]{BfdAllSession.class});
                }
            }
        } catch (VMFException vmfe) {
            // The exception is not rethrown, and entries already added to delBfdRpt stay there, so
            // handleChanges still sends them.
            logger.error("undeployStaticTnlProcessBfd, delete bfd by tunnelname error");
        }
    }

    /**
     * Returns every BfdCfgSession whose devID and tunnelName equal those of the probe; the probe's
     * other fields take no part in the match.
     */
    public Collection<BfdCfgSession> loadBfdCfgSessionByTnlName(Context context,
        BfdCfgSession bfdCfgSession) throws VMFException {
        List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
        conditions.add(bfdCfgSession);
        String[] fieldNames = { "devID", "tunnelName" };
        return (Collection<BfdCfgSession>)DaoFactory.getInstance()
            .getDefaultDao(DaoFactory.VMF_DB, null)
            .queryByFields(BfdCfgSession.class, fieldNames, conditions, false);
    }

    private QAsnBfdInfoEx queryBfdSessionForDelRpt(BfdCfgSession bfdSession,
        BfdAllSession bfdAllSession) {
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();

        // devID must be non-null, or intValue throws a NullPointerException. The FDN is the
        // serialized form of the device ID and session name.
        BfdKeyParser parser
            = new BfdKeyParser(bfdSession.getDevID().intValue(), bfdSession.getSessName());
        asnBfdInfoEx.oBfdKey.neID = bfdSession.getDevID();
        asnBfdInfoEx.oBfdKey.strMOC
            = "BFD".getBytes(StandardCharsets.UTF_8);
        asnBfdInfoEx.oBfdKey.strFDN = StringUtil.globalByte(parser.serialize());
        asnBfdInfoEx.postrBfdName = StringUtil.globalByte(bfdSession.getSessName());

        // -1 is treated as unset. For example, a localDiscr of 7 gives poLocalID 7. A null or -1
        // falls back to the instance table, and if that also has none, poLocalID keeps its
        // default.
        if ((null != bfdSession.getLocalDiscr())
            && (-1L != bfdSession.getLocalDiscr().longValue())) {
            //localDiscr取配置表的
            asnBfdInfoEx.poLocalID
                = bfdSession.getLocalDiscr().intValue();
        } else {
            // 取biz DB的localDiscr
            Collection<BfdAllSession> bfdAllSessions = queryBfdAllSessionInfo(bfdAllSession);

            if (!CollectionUtils.isEmpty(bfdAllSessions)) {
                // Only the first matching instance row is read.
                BfdAllSession bfdAllSession2 = bfdAllSessions.iterator().next();
                if ((null != bfdAllSession2) && (null != bfdAllSession2.getLocalDiscr())
                    && (-1L != bfdAllSession2.getLocalDiscr().longValue())) {
                    asnBfdInfoEx.poLocalID = bfdAllSession2.getLocalDiscr().intValue();
                }
            }
        }
        return asnBfdInfoEx;
    }

    private Collection<BfdAllSession> queryBfdAllSessionInfo(BfdAllSession bfdAllSession) {
        try {
            List<BfdAllSession> conditions = new ArrayList<BfdAllSession>();
            conditions.add(bfdAllSession);
            String[] fieldNames = { "devID", "sessName" };
            return (Collection<BfdAllSession>)DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByFields(BfdAllSession.class, fieldNames, conditions, true);
        } catch (VMFException vmfe) {
            logger.error("query BfdAllSession by devID failed", vmfe);
        }
        // A failed query returns null, which CollectionUtils.isEmpty treats as empty, so no local
        // ID is set.
        return null;
    }

    // 筛选出部署状态变更且未部署的数据，以及删除的数据
    private Collection<StaticTunnel> filterStaticTnlByStatusChangeReliable(
        IMOChangeRecord<StaticTunnel> changeRecord) {
        if (null == changeRecord) {
            return Collections.emptyList();
        }
        // Kept: a modified tunnel whose deployStatus changed and which is no longer deployed.
        // Dropped: a tunnel that changed only other fields, or that is still deployed.
        List<StaticTunnel> staticTunnels = changeRecord.getModifies().stream()
            .filter(staticTunnel -> changeRecord.isModified(staticTunnel,
                "deployStatus") && !staticTunnel.isDeployed())
            .collect(Collectors.toList());
        // Deleted tunnels are added without any status check.
        staticTunnels.addAll(changeRecord.getDeletes());
        return staticTunnels;
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

}
