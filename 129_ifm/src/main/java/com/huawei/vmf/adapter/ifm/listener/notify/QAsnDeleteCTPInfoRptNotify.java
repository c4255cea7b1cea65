/*
 * Reports deleted sub-interfaces. handleChanges splits the filtered interface deletes into
 * Ethernet sub-interfaces and all others. It builds a fresh CTP-deletion report for each group,
 * marking the Ethernet group with the task flag "NeedDelLink". The private helper fills the
 * report's CTP list with encoded port IDs, rebuilds neids and sends. The overridden sendReport
 * first looks up VE/VLAN-aggregation interface pairs for the deleted list and, when any exist,
 * also sends a port-deletion report carrying them before the normal report. Each group is removed
 * from the PSM after its report is sent.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnL3VEIfIndexAndVlanAggrIfIndexList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnDeletePortInfoRpt;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnDeleteCTPInfoRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.task.QAsnGetL3VEIfByVlanAggIfTask;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 子接口删除上报<br>
 */
public class QAsnDeleteCTPInfoRptNotify extends AbstractQAsnRptNotify {
    /**
     * logger
     */
    private static final Logger logger = LoggerFactory.getLogger(QAsnDeleteCTPInfoRptNotify.class);

    /**
     * 构造函数
     */
    public QAsnDeleteCTPInfoRptNotify() {
        super(Interface.class, new QAsnDeleteCTPInfoRpt(), null,
                InterfaceType.SUB_IF, 65674, true);
    }

    @Override
    protected Collection<VmfMO> getChangeRecords(Context trans) throws VMFException {
        return (Collection<VmfMO>) filteMos(trans.getChangeRecord(getClazz()).getDeletes());
    }

    @Override
    public void handleChanges(Context trans) throws VMFException {
        logger.info("begin QAsnDeleteCTPInfoRptNotify");
        IAsnTranslationContext transContext = new AsnTranslationContext();
        transContext.setTransactionContext(trans);

        // Records are sorted by InterfaceUtil.isEthSubInteface; each record lands in exactly one
        // of the two lists.
        Collection<VmfMO> ethSubIfList = new ArrayList<VmfMO>();
        Collection<VmfMO> otherIfList = new ArrayList<VmfMO>();

        Collection<VmfMO> changeRecords = getChangeRecords(trans);
        if (!CollectionUtils.isEmpty(changeRecords)) {
            for (VmfMO mo : changeRecords) {
                if (InterfaceUtil.isEthSubInteface((Interface) mo)) {
                    ethSubIfList.add(mo);
                } else {
                    otherIfList.add(mo);
                }
            }
        }

        // A new rptAsn is created per group so one group's entries never appear in the other's
        // report; the helper, getResultAsn and sendReport all read the current rptAsn.
        if (!ethSubIfList.isEmpty()) {
            rptAsn = new QAsnDeleteCTPInfoRpt();
            ((QAsnDeleteCTPInfoRpt) rptAsn).poTaskFlg = "NeedDelLink".getBytes(StandardCharsets.UTF_8);
            handleChanges(trans, ethSubIfList, transContext);

            removePsmInstance(ethSubIfList);
        }
        if (!otherIfList.isEmpty()) {
            // No task flag is set for the non-Ethernet group, so its report keeps whatever a new
            // QAsnDeleteCTPInfoRpt holds.
            rptAsn = new QAsnDeleteCTPInfoRpt();
            handleChanges(trans, otherIfList, transContext);
            removePsmInstance(otherIfList);
        }

    }

    /**
     * 处理通道上报
     *
     * @param trans trans
     * @param changeRecords changeRecords
     * @param transContext transContext
     * @throws VMFException VMFException
     */
    private void handleChanges(Context trans, Collection<VmfMO> changeRecords, IAsnTranslationContext transContext) throws VMFException {
        // Order matters: the CTP list and neids must both be filled before sendReport, which reads
        // them to build the extra report and its targets.
        FStruct resultAsn = getResultAsn();

        if (resultAsn instanceof Collection) {
            @SuppressWarnings("unchecked")
            Collection<FStruct> struct = (Collection<FStruct>) resultAsn;
            struct.addAll(getEncondeAsn(trans, changeRecords, transContext));
        }

        neids = new ArrayList<>();
        for (VmfMO mo : changeRecords) {
            if (!neids.contains(mo.getDevID())) {
                neids.add(mo.getDevID());
            }
        }

        sendReport();
    }

    @Override
    protected Collection<FStruct> getEncondeAsn(Context trans,
                                                Collection<VmfMO> changeRecords, IAsnTranslationContext context)
            throws VMFException {
        // Builds one QAsnUniResID per record in iteration order via
        // TranslatorUtil.encodePortUniResID; every record is cast to Interface, so a record of
        // another type throws ClassCastException.
        Collection<FStruct> encondeAsns = new ArrayList<FStruct>(changeRecords.size());
        for (VmfMO vmfMO : changeRecords) {
            QAsnUniResID uid = new QAsnUniResID();
            TranslatorUtil.encodePortUniResID((Interface) vmfMO, uid);
            encondeAsns.add(uid);
        }
        return encondeAsns;
    }

    @Override
    protected FStruct getResultAsn() {
        return ((QAsnDeleteCTPInfoRpt) rptAsn).olstDelCtp;
    }

    @Override
    protected void sendReport() {
        // 删除VE口时需要发送QAsnDeletePortInfoRpt消息上报
        // 删除子接口时需要在QAsnDeletePortInfoRpt.poLstIfPair中带上VBDIF口的信息
        QAsnDeleteCTPInfoRpt rptDeleteCTPInfoAsn = (QAsnDeleteCTPInfoRpt) rptAsn;

        QAsnL3VEIfIndexAndVlanAggrIfIndexList lstIfPair = new QAsnL3VEIfIndexAndVlanAggrIfIndexList();
        // The lookup is driven by the CTP list already filled by the helper; matches are written
        // into lstIfPair.
        new QAsnGetL3VEIfByVlanAggIfTask().queryFromDB(rptDeleteCTPInfoAsn.olstDelCtp, lstIfPair, false);

        if (!lstIfPair.isEmpty()) {
            QAsnDeletePortInfoRpt asnL3VeInfoRpt = new QAsnDeletePortInfoRpt();
            // The extra report shares the same CTP list and task flag as the CTP report, adding
            // only the interface pairs.
            asnL3VeInfoRpt.portIndexList = rptDeleteCTPInfoAsn.olstDelCtp;
            asnL3VeInfoRpt.poTaskFlg = rptDeleteCTPInfoAsn.poTaskFlg;
            asnL3VeInfoRpt.poLstIfPair = lstIfPair;

            try {
                IMessageSession selSession = MessageSessionFactory.getSession();
                // The reliable path passes neids as the target devices; the unreliable path sends
                // without them.
                if (isSendReliableEvent) {
                    selSession.sendReliableEvent(65668, asnL3VeInfoRpt, neids);
                    logger.info("L3VEIf sendReliableEvent:" + asnL3VeInfoRpt.getClass().getName());
                } else {
                    selSession.sendNoReliableEvent(65668, asnL3VeInfoRpt);
                    logger.info("L3VEIf sendNoReliableEvent:" + asnL3VeInfoRpt.getClass().getName());
                }
            } catch (VMFException e) {
                // A send failure is only logged, so the CTP report below is still sent.
                logger.error("L3VEIf sendReliableEvent error. rpt= " + asnL3VeInfoRpt, e);
            }
        }
        // The base report is always sent, whether or not interface pairs were found.
        super.sendReport();
    }
}
