/*
 * Handles a modify RD-filter request. QAsnRdFilterTranslator instances decode and encode it, and a
 * composite service registered for RdFilter carries out the change. After the transaction,
 * setEncodeAsns sets the reply's result from the recorded RdFilter changes and from any nonzero
 * error in the operation result. On success it reloads the changed filters from the database and
 * encodes each into the reply.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterInfo;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnModifyIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnModifyIPRDFilterRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRdFilterTranslator;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 处理qAsnModifyIPRDFilterReq消息
 */
public class ModifyRdFilterTask extends
        AbstractSingleMoConfigQTask<QAsnModifyIPRDFilterReq, QAsnModifyIPRDFilterRsp, QAsnIPRDFilterInfo, QAsnIPRDFilterInfo, RdFilter> {
    public ModifyRdFilterTask() {
        super(RdFilter.class, EOperationType.MODIFY,
                new QAsnRdFilterTranslator(), new QAsnRdFilterTranslator());
        // Registers the service that handles RdFilter changes for this task, described below.
        addMoCompositeService(RdFilter.class, new RdFilterCompositeService());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyIPRDFilterReq msg) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyIPRDFilterReq msg) {
        return new byte[0];
    }

    @Override
    protected Collection<QAsnIPRDFilterInfo> getDecodeAsns(
            QAsnModifyIPRDFilterReq msg) {
        // The request holds a single filter entry, so it is wrapped with CommonUtil.genList to
        // match the collection the base class expects.
        return CommonUtil.genList(msg.ipRDFilterInfo);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIPRDFilterInfo> allResult,
            QAsnModifyIPRDFilterRsp msg, IAsnTranslationContext ctx) {
        // 此时MO变成可能已经发生了变化，因为不一定全部都是创建，也不一定全部都是修改
        OperResult operResult = ctx.getTransactionContext().getOperResult();
        final Set<RdFilter> mos = ctx.getTransactionContext()
                .getChangeRecord(RdFilter.class).getAllChanges();
        // This initial code is overwritten by any nonzero per-object error below; with several
        // errors, the last one met in map iteration order wins.
        msg.result.retCode = AsnTranslatorUtil.getMosResultCode(mos,
                operResult);
        QAsnRdFilterTranslator translator = new QAsnRdFilterTranslator();
        // 处理错误信息
        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> errInfoMap = operResult
                .getMoOperResults();
        for (Map<? extends VmfMO, ErrorInfo> moResults : errInfoMap.values()) {
            for (ErrorInfo info : moResults.values()) {
                if (0 != info.getErrorCode()) {
                    msg.result.isSuccess = false;
                    msg.result.retCode = info.getErrorCode();
                    msg.result.reason = AsnUtil
                            .getBytes(info.getErrorMessage());
                }
            }
        }
        // 从数据库中查询所有mos
        Collection<RdFilter> rdFilters = mos;
        // Reloads only on success, matching on device ID, VR ID and rdIndex. If the query throws,
        // its error code replaces the result, and the in-memory changes are encoded instead.
        if (0 == msg.result.retCode.intValue()) { // 修改成功，重新从数据库中获取一次
            try {
                String[] fieldNames = new String[] { "devID", "vrID",
                        "rdIndex" };
                rdFilters = DaoFactory.getInstance()
                        .getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByFields(RdFilter.class, fieldNames, mos, true);
            } catch (VMFException e) {
                msg.result.retCode = e.getErrorCode();
            }
        }

        // A failed encode is only logged, so other filters are still written and the result code
        // is unchanged.
        for (RdFilter mo : rdFilters) {
            try {
                translator.encode(mo, msg.ipRDFilterInfo, ctx);
            } catch (VMFException e) {
                getLogger().error("setQAsnModifyIPRDFilterRsp error. ", e);
            }
        }
    }

    private static class RdFilterCompositeService extends
            DefaultCompositeService<RdFilter> {

        public RdFilterCompositeService() {
            super(RdFilter.class);
        }

        @Override
        protected String getOperDescription() {
            return "ModifyRdFilterTask";
        }

        /**
         * Returns true on every call, whatever the filter.
         */
        @Override
        protected boolean isConflictWithFullSync() {
            return true;
        }

    }
}
