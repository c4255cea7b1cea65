/*
 * Marks stored static ARP entries as deployed and queues them for devices, driven by a list of FDN
 * keys. decode resolves the keys, queries the stored entries and fills the change records on the
 * transaction Context; encode turns the per-entry results on that Context into success and failure
 * key lists. Entries already at deployStatus 1 are only reported as succeeded, while the rest get
 * a database modification of deployStatus and a device create record. When no stored entry
 * matches, the keys themselves are reported with a fixed error code.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfo;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeployArpReq;
import com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeployArpRsp;
import com.huawei.vmf.adapter.arp.common.ArpStaticInfoFdnParser;
import com.huawei.vmf.adapter.arp.dao.ArpDao;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnTestCaseArpInfoTranslator;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class DeployArpTask extends AbstractSingleMoConfigQTask<QAsnDeployArpReq, QAsnDeployArpRsp, QAsnTestCaseArpInfo, QAsnTestCaseArpInfo, ArpStaticTable>
{
    /**
     * Set by decode and read by encode, so results are reported for the stored entries, or for the
     * request keys when none of them matched a stored entry.
     */
    private Collection<ArpStaticTable> toDeployArp = new ArrayList<ArpStaticTable>();

    public DeployArpTask()
    {
        // The same translator type serves both directions; getDecodeAsns returns null because
        // decode reads the FDN keys itself.
        super(ArpStaticTable.class, EOperationType.DEPLOY, new QAsnTestCaseArpInfoTranslator(),
            new QAsnTestCaseArpInfoTranslator());
        // Registers a composite service for ArpStaticTable whose deploy conflict check does
        // nothing.
        addMoCompositeService(ArpStaticTable.class, new ArpStaticCompositeService<ArpStaticTable>(ArpStaticTable.class));
    }

    @Override
    protected void decode(QAsnDeployArpReq req, Task task, IAsnTranslationContext context)
    {
        // With no keys decode returns before touching toDeployArp, which keeps its current value.
        if (CollectionUtils.isEmpty(req.lstArpFdnKey))
        {
            getLogger().error("QAsnDeployArpReq.lstArpFdnKey is empty");
            return;
        }

        Context ctx = context.getTransactionContext();
        ArpStaticInfoFdnParser arpFdnParser = new ArpStaticInfoFdnParser();
        Collection<ArpStaticTable> arpInfos = new ArrayList<ArpStaticTable>();
        for (Object obj : req.lstArpFdnKey)
        {
            // Each FDN key is parsed into an index entry; keys whose parse yields no FDN are
            // dropped.
            ArpStaticTable tempArpInfo = (ArpStaticTable)arpFdnParser.getIndexMo((QAsnUniResID)obj);
            if (null != tempArpInfo.getFdn())
            {
                arpInfos.add(tempArpInfo);
            }
        }
        // When no key parsed, the empty collection is recorded and toDeployArp is left unchanged.
        if (CollectionUtils.isEmpty(arpInfos))
        {
            ctx.getOperResult().addMoOperResults(arpInfos,
                1107499886);
            return;
        }

        Collection<ArpStaticTable> dbArpInfos = new ArrayList<ArpStaticTable>();
        for (ArpStaticTable tempArpInfo : arpInfos)
        {
            // One query per key with the results merged, so a stored entry matched by two keys
            // would appear twice.
            Collection<ArpStaticTable> arpStaticTables = ArpDao.newInstance()
                .queryArpByArpFdn(tempArpInfo);
            dbArpInfos.addAll(arpStaticTables);
        }

        // Set before doArpStaticTable, which replaces it with the keys when no stored entry
        // matched.
        toDeployArp = dbArpInfos;
        doArpStaticTable(arpInfos, dbArpInfos, ctx);
    }

    private void doArpStaticTable(Collection<ArpStaticTable> arpInfos,
                                  Collection<ArpStaticTable> dbArpInfos,
                                  Context ctx)
    {
        // devRecord collects device-side creates and dbRecord database-side modifications, both on
        // the same Context.
        IMOChangeRecord<ArpStaticTable> devRecord = ctx.addChangeRecord(ArpStaticTable.class);
        IMOChangeRecord<ArpStaticTable> dbRecord = ctx.addDBChangeRecord(ArpStaticTable.class);
        PropertyChangeItem deployItem = new PropertyChangeItem("deployStatus");

        if (!CollectionUtils.isEmpty(dbArpInfos))
        {
            for (ArpStaticTable arpInfo : dbArpInfos)
            {
                // An entry already at deployStatus 1 is reported with code 0 and gets no change
                // records, so it is not sent again.
                if (null != arpInfo.getDeployStatus()
                    && 1 == AsnUtil.intValue(arpInfo.getDeployStatus()))
                {
                    ctx.getOperResult().addMoOperResult(arpInfo, 0);
                    arpInfos.remove(arpInfo);
                    continue;
                }
                // Only the deployStatus property is named in the database modification.
                arpInfo.setDeployStatus(1);
                dbRecord.addModify(arpInfo, deployItem);

                // The VRF name is cleared after the database modification is recorded and before
                // the device create record is added.
                if (StringUtil.isEmpty(arpInfo.getVrfName())
                    || "--".equals(arpInfo.getVrfName()))
                {
                    arpInfo.setVrfName(null);
                }
                devRecord.addCreate(arpInfo);
            }
        }
        else
        {
            // No stored entry matched any key: each key gets a fixed error code and becomes the
            // set encode reports on.
            ctx.getOperResult().addMoOperResults(arpInfos,
                1107499886);
            toDeployArp = arpInfos;
        }
    }

    @Override
    protected void encode(QAsnDeployArpRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        Collection<ArpStaticTable> arpInfos = this.toDeployArp;

        // 判断最终情况
        OperResult operResult = context.getOperResult();
        QAsnErrInfoReturn ret = new QAsnErrInfoReturn();
        // The overall code is derived from the per-entry results recorded during decode for the
        // entries in toDeployArp.
        ret.result = AsnTranslatorUtil.getMosResultCode(arpInfos, operResult);

        ArpStaticInfoFdnParser arpFdnParser = new ArpStaticInfoFdnParser();
        // On a non-zero result each entry is sorted by its own code. For example, two entries with
        // codes 0 and X give one succeeded key, one failed key and one error item.
        if (ret.result != 0)
        {
            ret.errList = new QAsnErrInfoList();
            QAsnErrInfo errorInfo = null;
            QAsnUniResID resID = null;
            for (ArpStaticTable mo : arpInfos)
            {
                errorInfo = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
                resID = arpFdnParser.getUniResID(mo);

                if (errorInfo.errCode != 0)
                {
                    ret.errList.add(errorInfo);
                    rsp.lstFailedArpKey.add(resID);
                }
                else
                {
                    rsp.lstSucArpKey.add(resID);
                }
            }
        }
        else
        {
            QAsnUniResID resID = null;
            // With an overall code of 0 every entry is reported as succeeded without looking up
            // its error info.
            for (ArpStaticTable mo : arpInfos)
            {
                resID = arpFdnParser.getUniResID(mo);
                rsp.lstSucArpKey.add(resID);
            }
        }
        rsp.poResult = ret;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeployArpReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeployArpReq req)
    {
        // The task flag is AsnUtil's invalid-value byte array, so no flag is taken from the
        // request.
        return AsnUtil.BYTE_ARRAY_INVALID_VALUE;
    }

    @Override
    protected Collection<QAsnTestCaseArpInfo> getDecodeAsns(QAsnDeployArpReq req)
    {
        // null because decode reads req.lstArpFdnKey directly instead of a list of ASN entries.
        return null;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnTestCaseArpInfo> encodeAsns,
                                 QAsnDeployArpRsp rsp,
                                 IAsnTranslationContext context)
    {
        // Nothing to do here: encode already fills the response key lists and result.
        getLogger().debug("DeployArpTask dos not need setEncodeAsns");
    }

    /**
     * Composite service registered in the constructor; its only change from the base class is the
     * empty override below.
     */
    static class ArpStaticCompositeService<MoType extends VmfMO> extends AbstractCompositeService<MoType>
    {
        public ArpStaticCompositeService(Class<MoType> moClazz)
        {
            super(moClazz);
        }

        protected void checkDeployMoConflict(List<MoType> mos, Context context)
        {
            // no deploy conflict check for static ARP entries
        }
    }
}
