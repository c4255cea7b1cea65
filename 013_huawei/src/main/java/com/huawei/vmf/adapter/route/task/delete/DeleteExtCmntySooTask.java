/*
 * Deletes extended community SoO filters named in a request, in two phases that share the
 * transaction context. decode builds index objects from the request and asks RouteDao which of
 * them are stored. It records every requested filter as a delete in the context's ExtCmntySoo
 * change record, and gives filters that were not found a result code. encode later reads back that
 * change record and the transaction's OperResult to fill the response result and error list, so it
 * depends on decode having run against the same context.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnDeleteExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnDeleteExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterNameIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 删除Extended Community SoO过滤器
 *
 */
public class DeleteExtCmntySooTask extends
        AbstractConfigQTask<QAsnDeleteExtCommunityFilterSooReq, QAsnDeleteExtCommunityFilterSooRsp> {
    /**
     * 构造方法
     */
    public DeleteExtCmntySooTask() {
        // Registered as a DELETE operation, with a default composite service for ExtCmntySoo.
        super(EOperationType.DELETE);
        this.addMoCompositeService(ExtCmntySoo.class, new DefaultCompositeService<ExtCmntySoo>(ExtCmntySoo.class));
    }

    @Override
    protected void decode(QAsnDeleteExtCommunityFilterSooReq asnReq, Task task, IAsnTranslationContext asnTranslatorContext) {
        // A HashSet holds the keys, so entries that are equal under ExtCmntySoo.equals are handled
        // once.
        Collection<ExtCmntySoo> extCmntySoos = new HashSet<ExtCmntySoo>();
        for (Object o : asnReq.lstExtCmtyFilterNameIdx) {
            QAsnExtCommunityFilterNameIndex qasnRdFilterNameIndex = (QAsnExtCommunityFilterNameIndex) o;
            // Null list entries are skipped; every other entry becomes a key of device, VR 0,
            // filter name and filter type.
            if (null != qasnRdFilterNameIndex) {
                ExtCmntySoo indexMo = new ExtCmntySoo();
                indexMo.setDevID(qasnRdFilterNameIndex.neID);
                indexMo.setVrID(0);
                indexMo.setSooName(StringUtil.globalString(qasnRdFilterNameIndex.extCmtyFilterName));
                indexMo.setFilterType(qasnRdFilterNameIndex.extCmtyFilterType);
                extCmntySoos.add(indexMo);
            }
        }

        RouteDao dao = RouteDao.create();
        Context ctx = asnTranslatorContext.getTransactionContext();
        // The change record is created before the query so the failure path below can also add to
        // it.
        IMOChangeRecord<ExtCmntySoo> rtpRecord = ctx.addChangeRecord(ExtCmntySoo.class);

        // 查询出所有存在的路由策略
        Collection<ExtCmntySoo> dbExtCmntySoos = null;
        try {
            dbExtCmntySoos = dao.queryByKey(ExtCmntySoo.class, extCmntySoos, true);
        } catch(VMFException e) {
            getLogger().error("DeleteExtCmntySooTask dao queryExtCmntySoo failed!", e);

            // When the query fails, every requested filter is still recorded as a delete and given
            // the exception as its result, so encode has an entry and a result for each.
            rtpRecord.addDelete(extCmntySoos);
            AsnTranslatorUtil.addMosOperResult(extCmntySoos, ctx, e);
            return;
        }
        // 将不存在的路由策略加入结果中
        for (ExtCmntySoo extCmntySoo : extCmntySoos) {
            // Matching relies on equality between the request keys and the stored objects. A key
            // that was not found gets code 1107499886, and it is still recorded so encode reports
            // it.
            if (!dbExtCmntySoos.contains(extCmntySoo)) {
                AsnTranslatorUtil.addMoOperResult(extCmntySoo, ctx, 1107499886);
                rtpRecord.addDelete(extCmntySoo);
            }
        }
        
        // The objects returned by the query are recorded as deletes, not the request keys.
        for (ExtCmntySoo extCmntySoo : dbExtCmntySoos) {
            rtpRecord.addDelete(extCmntySoo);
        }
    }

    @Override
    protected void encode(QAsnDeleteExtCommunityFilterSooRsp rspToJNM, IAsnTranslationContext asnTranslatorContext) {
        // 设置事务执行结果
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        
        // getAllChanges returns everything decode recorded, both found and not found.
        Set<ExtCmntySoo> extCmntySoos =
                asnTranslatorContext.getTransactionContext().getChangeRecord(ExtCmntySoo.class).getAllChanges();
        // A LinkedHashSet widens the element type to VmfMO and keeps the change record's iteration
        // order.
        Set<VmfMO> mos = new LinkedHashSet<VmfMO>();
        mos.addAll(extCmntySoos);
        // The overall result code and the error list are both derived from the same MO set and
        // OperResult.
        rspToJNM.result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rspToJNM.result.errList = oResult.errList;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteExtCommunityFilterSooReq asnReq) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteExtCommunityFilterSooReq asnReq) {
        return new byte[0];
    }
}
