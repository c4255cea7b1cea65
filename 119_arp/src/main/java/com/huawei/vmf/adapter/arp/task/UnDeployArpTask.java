/*
 * Undeploys static ARP entries named by FDN keys. decode parses each key, collects every stored
 * row matching each key, and then doArpStaticTable marks stored rows as undeployed in the DB
 * record and queues device-side deletes. When no stored row matches at all, every parsed key gets
 * a fixed error code. encode reads toUnDeployArp, set by decode, and sorts each entry into the
 * success or failure key list from its operation result.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_arp_model.QAsnTestCaseArpInfo;
import com.huawei.vmf.adapter.arp.common.ArpStaticInfoFdnParser;
import com.huawei.vmf.adapter.arp.dao.ArpDao;
import com.huawei.vmf.adapter.arp.translation.asn.QAsnTestCaseArpInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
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

public class UnDeployArpTask extends
        AbstractSingleMoConfigQTask<QAsnUnDeployArpReq, QAsnUnDeployArpRsp, QAsnTestCaseArpInfo, QAsnTestCaseArpInfo, ArpStaticTable> {
    
    // 合法的可undeploy的ARPStaticTable信息
    private Collection<ArpStaticTable> toUnDeployArp = new ArrayList<ArpStaticTable>();
    
    /**
     * 构造函数
     */
    public UnDeployArpTask() {
        super(ArpStaticTable.class,
                EOperationType.UNDEPLOY,
                new QAsnTestCaseArpInfoTranslator(),
                new QAsnTestCaseArpInfoTranslator());
        
        // The registered service skips the deploy-time conflict check for static ARP rows.
        addMoCompositeService(ArpStaticTable.class, new ArpStaticCompositeService<>(ArpStaticTable.class));
        
    }
    
    /**
     * @param req
     *          入参asn 请求
     * @param task
     *          任务信息
     * @param context
     *          全局上下文
     */
    @Override
    protected void decode(QAsnUnDeployArpReq req, Task task, IAsnTranslationContext context) {
        // On an empty key list toUnDeployArp stays empty, so encode reports no keys and computes
        // the result over an empty collection.
        if (CollectionUtils.isEmpty(req.lstArpFdnKey)) {
            getLogger().error("QAsnUnDeployArpReq.lstArpFdnKey is empty");
            return;
        }
        ArpStaticInfoFdnParser arpFdnParser = new ArpStaticInfoFdnParser();
        Collection<ArpStaticTable> arpInfos = new ArrayList<ArpStaticTable>(req.lstArpFdnKey.size());
        for (Object obj : req.lstArpFdnKey) {
            ArpStaticTable arpInfo = arpFdnParser.getIndexMo((QAsnUniResID)obj);
            arpInfos.add(arpInfo);
        }
        
        if (CollectionUtils.isEmpty(arpInfos)) {
            return;
        }
        
        Collection<ArpStaticTable> dbArpInfos = new ArrayList<ArpStaticTable>();
        for (ArpStaticTable tempArpInfo : arpInfos) {
            // A single key may match several stored rows, and all of them are collected.
            dbArpInfos.addAll(ArpDao.newInstance().queryArpByArpFdn(tempArpInfo));
        }
        // Encode reports on these stored rows, or on the parsed keys when no stored row matches.
        toUnDeployArp = dbArpInfos.isEmpty() ? arpInfos : dbArpInfos;
        
        // arpInfos is changed in place: stored rows that are already undeployed are removed from
        // it before the device deletes are queued.
        doArpStaticTable(arpInfos, dbArpInfos, context);
    }
    
    /**
     * @param encodeAsns
     *          待响应ASN
     * @param rsp
     *          出参ASN
     * @param asnTranslatorContext
     *          全局上下文
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnTestCaseArpInfo> encodeAsns,
        QAsnUnDeployArpRsp rsp,
        IAsnTranslationContext asnTranslatorContext) {
        // The response key lists are filled in encode instead.
        getLogger().debug("UnDeployArpTask dos not need setEncodeAsns");
    }
    
    /**
     * @param rsp
     *          响应信息
     * @param asnTranslatorContext
     *          上下文
     * @throws VMFException
     *          异常
     */
    @Override
    protected void encode(QAsnUnDeployArpRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        Context context = asnTranslatorContext.getTransactionContext();
        Collection<ArpStaticTable> arpInfos = toUnDeployArp;
        OperResult operResult = context.getOperResult();
        
        QAsnErrInfoReturn ret = new QAsnErrInfoReturn();
        // 遍历全局上下文获取响应信息
        ret.result = AsnTranslatorUtil.getMosResultCode(arpInfos, operResult);
        ArpStaticInfoFdnParser arpFdnParser = new ArpStaticInfoFdnParser();
        
        if (ret.result != 0) {
            // 如果不成功，则设置整体返回信息
            ret.errList = new QAsnErrInfoList();
            // 遍历Mo信息结构设置单条信息
            for (ArpStaticTable mo : arpInfos) {
                QAsnErrInfo errorInfo = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
                QAsnUniResID resID = arpFdnParser.getUniResID(mo);
                // For example, an entry with a nonzero error code goes to both the error list and
                // lstFailedArpKey, while an entry with code 0 goes to lstSucArpKey.
                if (errorInfo.errCode != 0) {
                    ret.errList.add(errorInfo);
                    rsp.lstFailedArpKey.add(resID);
                } else {
                    rsp.lstSucArpKey.add(resID);
                }
            }
        } else {
            // When the overall code is 0, every entry is listed as succeeded and errList stays
            // unset.
            for (ArpStaticTable mo : arpInfos) {
                QAsnUniResID resID = arpFdnParser.getUniResID(mo);
                rsp.lstSucArpKey.add(resID);
            }
        }
        // 响应信息
        rsp.poResult = ret;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnUnDeployArpReq req) {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnUnDeployArpReq req) {
        // The task flag is the invalid-value marker from AsnUtil.
        return AsnUtil.BYTE_ARRAY_INVALID_VALUE;
    }
    
    @Override
    protected Collection<QAsnTestCaseArpInfo> getDecodeAsns(QAsnUnDeployArpReq req) {
        // Returns null because decode builds the ArpStaticTable objects from lstArpFdnKey itself.
        return null;
        
    }
    
    private void doArpStaticTable(Collection<ArpStaticTable> arpInfos, Collection<ArpStaticTable> dbArpInfos,
        IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        // The device record holds the deletes sent to the network element, and the DB record holds
        // the deployStatus modifications.
        IMOChangeRecord<ArpStaticTable> devRecord = ctx.addChangeRecord(ArpStaticTable.class);
        IMOChangeRecord<ArpStaticTable> dbRecord = ctx.addDBChangeRecord(ArpStaticTable.class);
        PropertyChangeItem deployItem = new PropertyChangeItem("deployStatus");
        
        if (!CollectionUtils.isEmpty(dbArpInfos)) {
            for (ArpStaticTable arpInfo : dbArpInfos) {
                // 已是未部署状态的不再处理
                if (null != arpInfo.getDeployStatus()
                        && 0 == AsnUtil.intValue(arpInfo.getDeployStatus())) {
                    arpInfos.remove(arpInfo);
                } else {
                    // Only the deployStatus property is recorded as modified for this row.
                    arpInfo.setDeployStatus(0);
                    dbRecord.addModify(arpInfo, deployItem);
                }
            }
            // Device deletes come from the parsed keys, not the stored rows. For example, a VRF
            // name of "--" or "" becomes null, and any other value is left unchanged.
            for (ArpStaticTable unDeployArpInfo : arpInfos) {
                if (null != unDeployArpInfo.getVrfName() && ("--".equals(unDeployArpInfo.getVrfName())
                        || unDeployArpInfo.getVrfName().isEmpty())) {
                // 把--或空串置为null再下发给网元
                    unDeployArpInfo.setVrfName(null);
                }
                // undeploy操作为删除网元数据
                devRecord.addDelete(unDeployArpInfo);
            }
        } else {
            OperResult operResult = ctx.getOperResult();
            // No stored row matched any key, so every parsed key gets this same fixed error code
            // and nothing is queued for delete.
            operResult.addMoOperResults(arpInfos, 1107499886);
        }
    }
    
    /**
     * A generic composite service whose only change from its base is an empty deploy-conflict
     * check.
     */
    static class ArpStaticCompositeService<MoType extends VmfMO> extends AbstractCompositeService<MoType> {
        
        public ArpStaticCompositeService(Class<MoType> moClazz) {
            super(moClazz);
        }
        
        @Override
        protected void checkDeployMoConflict(List<MoType> mos, Context context) {
            // ignore deploy time conflict check
        }
    }
}
