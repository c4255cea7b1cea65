/*
 * Lets other features clean up stored BFD configuration when the things it depends on are removed.
 * The VRF path first collects BfdCfgSession rows that match a VRF's address families (by devID and
 * vrfName) and its interfaces (by devID and outIfName). It deletes those rows, then deletes the
 * matching BfdAllSession rows one session at a time. After that it sends one reliable
 * delete-report event listing every removed session. The tunnel path matches SR-TE and RSVP-TE
 * tunnels by devID and tunnelName, and it only deletes BfdCfgSession rows. The two decode methods
 * cast their Object arguments to ASN types and hand the work to translators.
 */
package com.huawei.vmf.adapter.bfd.service;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.vmf.adapter.bfd.task.ModifyBfdTask;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.bfd.service.IBfdService;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提供其他特性使用的bfd接口服务
 *
 */
public class BfdService implements IBfdService{
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 删除VRF创建和绑定接口时检视并删除BFD业务组合
     *
     * @param  l3vpnInstances 要删除的l3vpn集合
     * @return  删除成功的bfd引用的保存记录集合
     */
    @Override
    public Collection<BfdCfgSession> deleteBfdForVrfFromDB(Collection<L3vpnInstance> l3vpnInstances) {
        logger.info("Enter into BfdService.deleteBfdForVrfFromDB()");

        // Gathers one entry per deleted session; it is sent as a single event only after all
        // database work has finished.
        QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();
        Collection<BfdCfgSession> bfdSessions = new ArrayList<>();
        // One Context is shared by every query and change record in this call, and each DAO merge
        // below acts on the records gathered in it.
        Context context = new Context();

        // Null or empty input returns null, not an empty collection, so callers must handle both
        // outcomes.
        if (CollectionUtils.isEmpty(l3vpnInstances)) {
            logger.debug("undeployVrfProcessBfd, l3vpnInstances is empty");
            return null;
        }

        try {
            for (L3vpnInstance l3vpnInstance : l3vpnInstances) {
                Collection<VpnInstAF> vpnInstAFs = l3vpnInstance.getVpnInstAFs();

                if (!CollectionUtils.isEmpty(vpnInstAFs)) {
                    for (VpnInstAF vpnInstAF : vpnInstAFs) {
                        BfdCfgSession bfdCfgSession = new BfdCfgSession();
                        bfdCfgSession.setDevID(vpnInstAF.getDevID());
                        bfdCfgSession.setVrfName(vpnInstAF.getVrfName());
                        // Query results are appended as they come, with no de-duplication across
                        // address families and interfaces.
                        bfdSessions.addAll(loadBfdCfgSessionByVrf(context, bfdCfgSession));
                    }
                }

                Collection<L3vpnIf> l3vpnIfs = l3vpnInstance.getL3vpnIfs();
                if (!CollectionUtils.isEmpty(l3vpnIfs)) {
                    for (L3vpnIf l3vpnIf : l3vpnIfs) {
                        BfdCfgSession bfdCfgSession = new BfdCfgSession();
                        bfdCfgSession.setDevID(l3vpnIf.getDevID());
                        bfdCfgSession.setOutIfName(l3vpnIf.getIfName());
                        bfdSessions.addAll(loadBfdCfgSessionByOutIFName(context, bfdCfgSession));
                    }
                }

            }
            // 执行bfd数据库删除
            if (!CollectionUtils.isEmpty(bfdSessions)) {
                // All collected sessions go into one delete record, and the merge then applies the
                // BfdCfgSession changes held in the context.
                IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = context.addDBChangeRecord(BfdCfgSession.class);
                bfdCfgSessionRecord.addDelete(bfdSessions);
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context).merge(false, BfdCfgSession.class);

                // 执行bfdAllSession数据库删除
                for (BfdCfgSession bfdSession : bfdSessions) {
                    // Only devID and sessName are set, because those are the fields that
                    // queryBfdAllSessionInfo matches on.
                    BfdAllSession bfdAllSession = new BfdAllSession();
                    bfdAllSession.setDevID(bfdSession.getDevID());
                    bfdAllSession.setSessName(bfdSession.getSessName());
                    // The report entry is built before this session's BfdAllSession delete is
                    // merged, because it may need that row's local discriminator.
                    QAsnBfdInfoEx asnBfdInfoEx = queryBfdSessionForDelRpt(bfdSession, bfdAllSession);
                    delBfdRpt.lstBfdInfoEx.add(asnBfdInfoEx);

                    // A record is added and merged on each pass, so each session's BfdAllSession
                    // row is deleted before the next session is queried.
                    IMOChangeRecord<BfdAllSession> bfdAllSessionRecord = context.addDBChangeRecord(BfdAllSession.class);
                    bfdAllSessionRecord.addDelete(bfdAllSession);
                    DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context).merge(false, BfdAllSession.class);
                }
            }
        } catch (RuntimeException e) {
            // Runtime exceptions propagate unchanged. Checked exceptions are only logged, after
            // which the method still sends any report entries already collected and returns the
            // sessions gathered so far.
            throw e;
        } catch (Exception e) {
            logger.error("undeployVrfProcessBfd, delete bfd by vrfName error");
        }

        // The event goes out only when at least one entry was built. A failed send is logged and
        // does not change the returned collection.
        if (!CollectionUtils.isEmpty(delBfdRpt.lstBfdInfoEx)) {
            IMessageSession session = MessageSessionFactory.getSession();
            try {
                // 65664: 删除BFD上报事件ID
                session.sendReliableEvent(65664, delBfdRpt);
            } catch (VMFException e) {
                logger.error("sendReliableEvent:" + delBfdRpt.getClass().getName() + " EventID:"
                                    + 65664);
            }
        }

        logger.info("Leave off BfdService.deleteBfdForVrfFromDB()");
        // Returns every session found, even when a checked exception stopped the deletes part-way.
        return bfdSessions;
    }

    /**
     * 删除保存的bfd引用采用的动态隧道记录
     *
     * @param srTeTunnels 要删除的SR_TE隧道集合
     * @param rsvpTeTunnels 要删除的RSVP_TE隧道集合
     * @return 删除成功的bfd引用采用的动态隧道的保存记录集合
     */
    public Collection<BfdCfgSession> deleteBfdForDynamicTunnelFromDB(Collection<SrTeTunnel> srTeTunnels,
            Collection<RsvpTeTunnel> rsvpTeTunnels) {
        logger.info("Enter into deleteBfdForDynamicTunnelFromDB()");
        Collection<BfdCfgSession> bfdSessions = new ArrayList<>();
        Context context = new Context();

        // Returns null only when both collections are null or empty; either one alone may be empty
        // or null.
        if (CollectionUtils.isEmpty(srTeTunnels) && CollectionUtils.isEmpty(rsvpTeTunnels)) {
            logger.info("deleteBfdForDynamicTunnelFromDB, tunnels is empty");
            return null;
        }

        try {
            // emptyIfNull lets one tunnel collection be null while the other is still processed.
            for (SrTeTunnel srTeTunnel : CollectionUtils.emptyIfNull(srTeTunnels)) {
                BfdCfgSession bfdCfgSession = new BfdCfgSession();
                bfdCfgSession.setDevID(srTeTunnel.getDevID());
                bfdCfgSession.setTunnelName(srTeTunnel.getTunnelName());
                bfdSessions.addAll(loadBfdCfgSessionByTunnel(context, bfdCfgSession));
            }

            for (RsvpTeTunnel rsvpTeTunnel : CollectionUtils.emptyIfNull(rsvpTeTunnels)) {
                BfdCfgSession bfdCfgSession = new BfdCfgSession();
                bfdCfgSession.setDevID(rsvpTeTunnel.getDevID());
                bfdCfgSession.setTunnelName(rsvpTeTunnel.getTunnelName());
                bfdSessions.addAll(loadBfdCfgSessionByTunnel(context, bfdCfgSession));
            }

            // 执行bfd数据库删除
            if (!CollectionUtils.isEmpty(bfdSessions)) {
                logger.info("deleteBfdForDynamicTunnelFromDB, delete tunnels num={}", bfdSessions.size());
                IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = context.addDBChangeRecord(BfdCfgSession.class);
                bfdCfgSessionRecord.addDelete(bfdSessions);
                // Unlike the VRF path, this deletes no BfdAllSession rows and sends no delete
                // report event.
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context).merge(false, BfdCfgSession.class);
            }

        } catch (VMFException e) {
            // A VMFException from a query or the merge is logged, and the sessions gathered up to
            // that point are still returned.
            logger.error("deleteBfdForDynamicTunnelFromDB, delete bfd by tunnels error");
        }

        return bfdSessions;
    }

    /**
     * Finds stored BfdCfgSession rows whose devID and tunnelName equal those set on the given
     * object, using the DAO bound to the caller's context. The argument is the only condition, and
     * its other fields play no part in the match.
     */
    public Collection<BfdCfgSession> loadBfdCfgSessionByTunnel(Context context, BfdCfgSession bfdCfgSession)
            throws VMFException {
        List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
        conditions.add(bfdCfgSession);
        String[] fieldNames = { "devID", "tunnelName" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context)
                .queryByFields(BfdCfgSession.class, fieldNames, conditions, false);
    }

    /**
     * Builds the report entry for one deleted session. The key holds the device ID, the MOC "BFD"
     * and an FDN that BfdKeyParser serializes from the device ID and session name; the session
     * name is set alongside it. The local discriminator is taken from the BfdCfgSession when it is
     * present and not -1. Otherwise the first matching BfdAllSession row is checked under the same
     * rule, and if neither gives a valid value, poLocalID keeps its default. For example, a stored
     * value of -1 with a BfdAllSession value of 8 gives poLocalID 8. The long value is narrowed to
     * int.
     */
    private QAsnBfdInfoEx queryBfdSessionForDelRpt(BfdCfgSession bfdSession, BfdAllSession bfdAllSession) {
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();
        BfdKeyParser parser = new BfdKeyParser(bfdSession.getDevID().intValue(), bfdSession.getSessName());
        asnBfdInfoEx.oBfdKey.neID = bfdSession.getDevID();
        asnBfdInfoEx.oBfdKey.strMOC  = "BFD".getBytes(StandardCharsets.UTF_8);
        asnBfdInfoEx.oBfdKey.strFDN = StringUtil.globalByte(parser.serialize());
        asnBfdInfoEx.postrBfdName = StringUtil.globalByte(bfdSession.getSessName());

        // 本地标识无效时从BfdAllSession中查询
        if (null == bfdSession.getLocalDiscr() || -1L == bfdSession.getLocalDiscr().longValue()) {
            Collection<BfdAllSession> bfdAllSessions = queryBfdAllSessionInfo(bfdAllSession);
            if (!CollectionUtils.isEmpty(bfdAllSessions)) {
                BfdAllSession bfdAllSession2 = bfdAllSessions.iterator().next();
                if (null != bfdAllSession2 && null != bfdAllSession2.getLocalDiscr() &&
                        -1L != bfdAllSession2.getLocalDiscr().longValue()) {
                    asnBfdInfoEx.poLocalID = bfdAllSession2.getLocalDiscr().intValue();
                }
            }
        } else {
            asnBfdInfoEx.poLocalID = bfdSession.getLocalDiscr().intValue();
        }
        return asnBfdInfoEx;
    }

    /**
     * Queries BfdAllSession rows by devID and sessName through the default VMF DAO, created with a
     * null context rather than the caller's Context. It returns null when the query throws
     * VMFException, and the caller treats that the same as an empty result.
     */
    private Collection<BfdAllSession> queryBfdAllSessionInfo(BfdAllSession bfdAllSession) {
        Collection<BfdAllSession> bfdAllSessions = null;
        try {
            List<BfdAllSession> conditions = new ArrayList<BfdAllSession>();
            conditions.add(bfdAllSession);
            String[] fieldNames = { "devID", "sessName" };
            bfdAllSessions = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByFields(BfdAllSession.class, fieldNames, conditions, true);
        } catch (VMFException e) {
            logger.error("query BfdAllSession by devID failed", e);
        }
        return bfdAllSessions;
    }

    /**
     * 根据设备ID、VrfName查询BfdCfgSession结果集
     *
     * @param context   context
     * @param bfdCfgSession 查询条件
     * @return Collection<BfdCfgSession>
     */
    public Collection<BfdCfgSession> loadBfdCfgSessionByVrf(Context context, BfdCfgSession bfdCfgSession)
            throws VMFException {
        List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
        conditions.add(bfdCfgSession);
        // Only devID and vrfName are matched; any other fields set on the argument are ignored by
        // this query.
        String[] fieldNames = { "devID", "vrfName" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context)
                .queryByFields(BfdCfgSession.class, fieldNames, conditions, false);
    }

    /**
     * 根据设备ID、出接口名称查询BfdCfgSession结果集
     *
     * @param context   context
     * @param bfdCfgSession 查询条件
     * @return Collection<BfdCfgSession>
     */
    public Collection<BfdCfgSession> loadBfdCfgSessionByOutIFName(Context context, BfdCfgSession bfdCfgSession)
            throws VMFException {
        List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
        conditions.add(bfdCfgSession);
        // Only devID and outIfName are matched, so one interface name is looked up per device.
        String[] fieldNames = { "devID", "outIfName" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, context)
                .queryByFields(BfdCfgSession.class, fieldNames, conditions, false);
    }


    /**
     * 根据QAsnBfdInfo转化为BfdCfgSession
     *
     * @param qAsnBfdInfo QAsnBfdInfo
     * @param bfdCfgSession 转化结果
     * @param context IAsnTranslationContext
     */
	@Override
	public void decodeQAsnBfdInfo(Object qAsnBfdInfo, BfdCfgSession bfdCfgSession, Object context) {
		
		// Both Object parameters are cast without checks, so a wrong type throws
		// ClassCastException before decoding starts.
		IAsnTranslationContext asnContext = (IAsnTranslationContext)context;
		// A new translator is made on each call, and decode fills the caller's bfdCfgSession in
		// place.
		IAsnTranslator<QAsnBfdInfo, BfdCfgSession> qasnBfdInfoTranslator = new QAsnBfdInfoTranslator();
		try {
			qasnBfdInfoTranslator.decode((QAsnBfdInfo)qAsnBfdInfo, bfdCfgSession, asnContext);
		} catch (VMFException e) {
			// A decode failure is only logged, so the caller gets bfdCfgSession in whatever state
			// decode left it.
			logger.error("decode bfd qasn failed because of {}", e);
		}
		
	}

    /**
     * 根据隧道Bfd变更通知生成BfdCfgSession变更记录
     * 
     * @param qAsnBfdInfo qAsnBfdInfo
     * @param context IAsnTranslationContext
     * @return BfdCfgSession
     */
    @Override
    public BfdCfgSession decodeQAsnModifyBfdInfo(Object qAsnBfdInfo, Object context) {

        IAsnTranslationContext asnContext = (IAsnTranslationContext)context;
        QAsnBfdInfo qAsnBfd = (QAsnBfdInfo)qAsnBfdInfo;
        // A new task is made on each call, and its result, including null, is returned to the
        // caller unchanged.
        ModifyBfdTask modifyBfdTask = new ModifyBfdTask();
        return modifyBfdTask.decoEveryMoModifyForTunnel(qAsnBfd, asnContext);
    }
}
