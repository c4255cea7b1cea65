/*
 * Turns add, change and delete events for boards and subcards into northbound CP reports and
 * performance-management notices. The MO lists in each event are encoded through the ASN
 * translators registered in initTranslators. The encoding context is built from RU module data
 * looked up for the same MOs. A change sends up to three reports: a state report on the unreliable
 * channel, and two CP-info reports on the reliable channel, one of them dropping boards that had
 * state changes. Subcards are filtered out of both CP-info reports. Create and delete reports are
 * left out when an IQAsnCPRptReImplExtPoint service is registered, but PMS is still told of
 * deletions.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPState;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPStateChgRpt;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnBatchDelCPRpt;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoChgRpt;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCreateCPRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnMibIndexChangedRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnMibindexChangeRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResAttrChangeRpt;
import com.huawei.network.qasn.m_q_pms_reschg.QAsnResMibIndexPair;
import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPRptReImplExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.dao.RuModuleInfoDao;
import com.huawei.vmf.adapter.inventory.translation.asn.AsnResReqCardTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.PhyEntityAsnTranslationContextWithRuModule;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPStateTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCardResAttrTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCardResMibIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCardUniResIDTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 部件对象对应的实时变化通知监听器
 * 业务处理流程：对象改变时通知北向FI（QAsnCPStateChgRpt、QAsnCPInfoChgRpt）和性能
 *
 */

public class CardChangeListener<MOType extends Card> extends AbstractPhyEntityChangeListener<MOType> {
    /**
     * 记录器
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CardChangeListener.class);

    /**
     * 监听的MO的类型
     */
    @SuppressWarnings("unchecked")
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(Board.class, SubCard.class);

    /**
     * 类型
     */
    private static final int MAINTYPE_5 = 5;

    /**
     * 类型
     */
    private static final int MAINTYPE_21 = 21;

    private boolean execSwitchCard = false;

    public boolean getExecSwitchCard() {
        return this.execSwitchCard;
    }

    public void setExecSwitchCard(boolean exec) {
        this.execSwitchCard = exec;
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        // The same fixed list is returned on every call, and it also sets which MO classes reach
        // doChange, doCreate and doDelete through the generic Card bound.
        return MO_TYPES;
    }

    /**
     * Looks up, in one DAO query over the VMF database, the RU module that holds each board or
     * subcard. The translators then read that map through the returned context.
     */
    @Override
    protected IAsnTranslationContext createTranslationContext(Collection<MOType> mos) throws VMFException {
        // 获取Board、SubCard对应的RU模块信息
        RuModuleInfoDao dao = (RuModuleInfoDao) DaoFactory.getInstance()
            .getExtendDao(DaoFactory.VMF_DB, null, RuModuleInfoDao.class);
        Map<MOType, RuModuleInfo> moFrSlotMap = dao.queryRuModuleMap(mos);
        return new PhyEntityAsnTranslationContextWithRuModule(moFrSlotMap);
    }

    /**
     * Removes subcards in place through the iterator, because removing inside a for-each loop
     * would throw ConcurrentModificationException. The caller must pass a mutable list, and
     * anything that is not a SubCard, such as a Board, is kept.
     */
    private void filterSubcardMos(List<MOType> mos) {
        // 只保留Board部件类型，去除子卡
        Iterator<MOType> iter = mos.iterator();
        while (iter.hasNext()) {
            if (iter.next() instanceof SubCard) {
                iter.remove();
            }
        }
    }

    @Override
    protected void doChange(IMOChangeRecord<MOType> moChangeRecord) throws VMFException {
        LOGGER.info("[doChange] begin.");
        // 1. 发送管理状态/操作状态的变更信息
        // 1.1 筛选出关注state的MO
        Collection<MOType> cpStateChgMos = this.getChangedMos(moChangeRecord,
            this.getChangeNotifiedAttributeNames(QAsnCPStateChgRpt.class));
        // 1.2 封装北向通知使用的ASN.1消息体
        QAsnCPStateChgRpt cpStateChgRpt = new QAsnCPStateChgRpt();
        // Only MOs whose adminStatus or operStatus changed are encoded here. Those two names are
        // registered for this report class in initChangeNotifiedAttributeNames.
        cpStateChgRpt.cpStateList.addAll(this.encode(QAsnCPState.class, cpStateChgMos));
        // 1.3 调用不可靠消息通道发送北向通知
        this.sendNotification(cpStateChgRpt, '\u03c0', (byte) 0, 65555);

        // 2. 发送除了管理状态/操作状态之外的其它变化信息
        // 2.1 筛选出所有修改的MO
        List<MOType> cpInfoChgMos = this.getModifyMos(moChangeRecord);
        LOGGER.info("[doChange] cpInfoChgMos size is :{}", cpInfoChgMos.size());

        // 2.2发送InvCol的修改通知
        List<MOType> cpInfoChgMosForInvcol = new ArrayList<>(cpInfoChgMos);
        // The copy is filtered rather than the original list, because the original is cut down
        // further below. This report must still include boards whose state changed.
        this.filterSubcardMos(cpInfoChgMosForInvcol);
        QAsnCPInfoChgRpt cpInfoChgRptForInv = new QAsnCPInfoChgRpt();
        cpInfoChgRptForInv.cpInfoList.addAll(this.encode(QAsnCPInfo.class, cpInfoChgMosForInvcol));
        // 2.3为FI设置MO对应的NEID

        List<Integer> neidLsts = new ArrayList<>();

        for (MOType mo : cpInfoChgMosForInvcol) {
            // Keeps one entry per device ID in first-seen order. For boards on devices 7, 7 and 9
            // the list becomes [7, 9].
            if (!neidLsts.contains(mo.getDevID())) {
                neidLsts.add(mo.getDevID());
            }
        }

        // Nothing is sent when every modified MO was a subcard or nothing was modified.
        if (!cpInfoChgMosForInvcol.isEmpty()) {
            LOGGER.info("[doChange] !cpInfoChgMosForInvcol.isEmpty().");
            this.sendReliableEvent(2191374, cpInfoChgRptForInv, neidLsts);
            LOGGER.info("[doChange] cpInfoChgRptForInv is :{}", cpInfoChgRptForInv);
        }

        // 2.4 筛选出除了关注state的MO之外所有的MO
        cpInfoChgMos.removeAll(cpStateChgMos);
        // This works on the list returned by getModifyMos itself. From here on it holds only
        // modified MOs that are not in the state-change set.
        LOGGER.info("[doChange] cpInfoChgMos size is :{}", cpInfoChgMos.size());
        // 2.5 去除子板卡MO对象
        this.filterSubcardMos(cpInfoChgMos);

        // 2.6 封装除了管理状态/操作状态之外的通知的ASN.1消息体
        QAsnCPInfoChgRpt cpInfoChgRpt = new QAsnCPInfoChgRpt();
        cpInfoChgRpt.cpInfoList.addAll(this.encode(QAsnCPInfo.class, cpInfoChgMos));

        // 2.7 为FI设置MO对应的NEID
        Set<Integer> neids = new HashSet<>();
        // A set is used so that each device appears once. Unlike the list above, the order of
        // device IDs is not kept.
        for (MOType mo : cpInfoChgMos) {
            neids.add(mo.getDevID());
        }

        // 2.8 调用可靠消息通道发送北向通知
        if (!cpInfoChgMos.isEmpty()) {
            LOGGER.info("[doChange] !cpInfoChgMos.isEmpty().");
            this.sendReliableEvent(2191374, cpInfoChgRpt, new ArrayList<>(neids));
            LOGGER.info("[doChange] cpInfoChgRpt is :{}", cpInfoChgRpt);
        }

        // 3、发送索引变化通知
        this.notifyIndexChangedToPms(moChangeRecord);

        // 4 发送名称改变通知
        this.notifyNameChangeToPms(moChangeRecord);

        // 5 发送MPU备用状态改变通知给PMS
        this.notifyPmsMPUStandByChg(moChangeRecord);
    }

    /**
     * A single QAsnCreateCPRpt carries all created MOs, and it is addressed to each distinct
     * device they belong to.
     */
    @Override
    protected void doCreate(Set<MOType> createMos) throws VMFException {
        // 0. 入参校验，如果MO为空，则直接返回
        if (CollectionUtils.isEmpty(createMos)) {
            return;
        }
        LOGGER.info("[doCreate] MO size:{}", createMos.size());
        // 给二次开发提供扩展接口，如果填充了上报CP上线的话则不发
        Object extendPoitService = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnCPRptReImplExtPoint.class);

        // A registered extension service takes over the CP-online report, so nothing is sent from
        // this method in that case.
        if (null == extendPoitService) {
            // 1. 单板信息上报
            // 1.1 创建ASN.1上的QAsnCreateCPRpt用来装载创建MO的属性
            QAsnCreateCPRpt rpt = new QAsnCreateCPRpt();
            AsnUtil.setDefaultAsnValue(rpt);
            // MO转FStruct
            List<FStruct> list = this.encode(QAsnCPInfo.class, createMos);

            // The mapping step also adds every encoded QAsnCPInfo to rpt as a side effect. rpt is
            // therefore complete only after collect runs, and it keeps every entry while the NE ID
            // list is made distinct.
            List<Integer> neids = list.stream()
                .map(item -> this.getNeId(rpt, (QAsnCPInfo) item))
                .distinct()
                .collect(Collectors.toList());

            // 2. 调用可靠消息通道发送北向通知
            this.sendReliableEvent(2191372, rpt, neids);
        }
    }

    /**
     * Adds the encoded item to the report's CP list and returns the NE ID from its CP index. It is
     * only meant for use inside the create stream.
     */
    private int getNeId(QAsnCreateCPRpt rpt, QAsnCPInfo item) {
        QAsnCPInfo op = item;
        rpt.cpInfoList.add(op);
        return op.cpIndex.neID;
    }

    /**
     * Unless an extension service is registered, one batch report lists the CP index of every
     * deleted MO and is sent to each distinct NE ID. The PMS deletion notice follows in every
     * case.
     */
    @Override
    protected void doDelete(Set<MOType> deleteMos) throws VMFException {
        // 0. 入参校验，如果MO为空，则直接返回
        if (CollectionUtils.isEmpty(deleteMos)) {
            return;
        }
        LOGGER.info("[doDelete] MO size:{}", deleteMos.size());
        // 给二次开发提供扩展接口，如果填充了上报CP下线的话则不发

        Object extendPoitService = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnCPRptReImplExtPoint.class);

        // 调用可靠消息通道发送北向通知
        if (null == extendPoitService) {
            QAsnBatchDelCPRpt rpt = new QAsnBatchDelCPRpt();
            List<FStruct> asnCpInfos = this.encode(QAsnCPInfo.class, deleteMos);
            Set<Integer> neIds = new HashSet<>();
            for (FStruct asnCpInfo : asnCpInfos) {
                QAsnCPInfo cp = (QAsnCPInfo) asnCpInfo;
                rpt.cpIndexList.add(cp.cpIndex);
                neIds.add(cp.cpIndex.neID);
            }

            // The attribute list may be unset on a fresh report, so it is created before the flag
            // is added.
            if (null == rpt.exAttribList) {
                rpt.exAttribList = new QAsnNVSList();
            }
            // Each batch delete report carries the name-value pair NoNeedDelLink=Y, encoded as
            // UTF-8 bytes.
            QAsnNameAndValueString linkHangFlag = new QAsnNameAndValueString();
            linkHangFlag.name = "NoNeedDelLink".getBytes(StandardCharsets.UTF_8);
            linkHangFlag.value = "Y".getBytes(StandardCharsets.UTF_8);
            rpt.exAttribList.add(linkHangFlag);


            this.sendReliableEvent(2191373, rpt, new ArrayList<>(neIds));
        }
        // This runs outside the extension check, so PMS hears of deletions even when the
        // northbound report is left out.
        this.notifyResDelToPms(deleteMos);
    }

    /**
     * 按主备子卡发送资源通知
     *
     * @param mos            mo
     * @param cmdID          命令ID
     * @param receiverProcID 接收进程ID
     * @param receiverModule 接收模块
     * @throws VMFException 异常
     */
    protected void notifyTopoResourceBySwitchCard(Set<MOType> mos, int cmdID, char receiverProcID, byte receiverModule)
        throws VMFException {
        // Each MO is encoded, but only subcards lead to notifications. Boards and any other MOs
        // produce nothing.
        for (MOType mo : mos) {
            // 1.将MO编码为资源请求
            AsnResourceReq resAsnObj = new AsnResourceReq();
            this.getAsnResReqTranslator().encode(mo, resAsnObj, null);
            if (mo instanceof SubCard) {
                // 主备子卡到主板卡的资源构造
                resAsnObj.res.maintype = BigInteger.valueOf(MAINTYPE_5);
                this.sendNotification(resAsnObj, receiverProcID, receiverModule, cmdID);

                // 主备子卡到中心机框中心单板的资源构造
                resAsnObj.res.maintype = BigInteger.valueOf(MAINTYPE_21);
                String fdn = StringUtil.globalString(resAsnObj.res.resDN) + ",SC=-1";
                resAsnObj.res.resDN = StringUtil.globalByte(fdn);
                this.sendNotification(resAsnObj, receiverProcID, receiverModule, cmdID);
            }
        }
    }

    @Override
    protected void initAsnResReqTranslator() {
        this.setAsnResReqTranslator(new AsnResReqCardTranslator());
    }

    /**
     * Registers, per report class, which attribute changes count as notifiable. doChange uses the
     * QAsnCPStateChgRpt entries to choose MOs for the state report. The other entries are keyed on
     * the PMS index, attribute and standby report classes.
     */
    @Override
    protected void initChangeNotifiedAttributeNames() {
        // QAsnCPStateChgRpt中通知的状态
        this.addChangeNotifiedAttributeNames(QAsnCPStateChgRpt.class, "adminStatus");
        this.addChangeNotifiedAttributeNames(QAsnCPStateChgRpt.class, "operStatus");

        // QAsnMibIndexChangedRpt消息中关心的属性
        this.addChangeNotifiedAttributeNames(QAsnMibIndexChangedRpt.class, "entIndex");
        this.addChangeNotifiedAttributeNames(QAsnResAttrChangeRpt.class, "name");

        // 板卡备用状态改变通知PMS
        this.addChangeNotifiedAttributeNames(QAsnMibindexChangeRpt.class, "standbyStatus");
    }

    /**
     * Binds each ASN structure to the translator that encode uses. doChange, doCreate and doDelete
     * use QAsnCPState and QAsnCPInfo.
     */
    @Override
    protected void initTranslators() {
        this.setTranslator(QAsnCPState.class, new QAsnCPStateTranslator());
        this.setTranslator(QAsnCPInfo.class, new QAsnCPInfoTranslator());
        this.setTranslator(QAsnResMibIndexPair.class, new QAsnCardResMibIndexTranslator());
        this.setTranslator(QAsnResAttr.class, new QAsnCardResAttrTranslator());
        this.setTranslator(QAsnUniResID.class, new QAsnCardUniResIDTranslator());
    }

}
