/*
 * Handles a request to modify extended community SoO filter entries under a MODIFY operation, with
 * the composite service registered in the constructor processing the ExtCmntySoo objects. After
 * processing, setEncodeAsns builds the response from the transaction context. It derives a return
 * code from the changed objects and per-object errors, re-reads the changed entries from the
 * database when nothing failed, and encodes them back into the response list.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterSooInfo;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnModifyExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnModifyExtCommunityFilterSooRsp;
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
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtCmntySooTranslator;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 扩展团体属性过滤条件配置下发任务。
 */
public class ModifyExtCmntySooTask
    extends
    AbstractSingleMoConfigQTask<QAsnModifyExtCommunityFilterSooReq, QAsnModifyExtCommunityFilterSooRsp, QAsnExtCommunityFilterSooInfo, QAsnExtCommunityFilterSooInfo, ExtCmntySoo> {
    /**
     * 默认构造函数。
     */
    public ModifyExtCmntySooTask() {
        // Passes the MO type, the MODIFY operation and two separate translator instances to the
        // base task; the next line registers the service that processes ExtCmntySoo objects for
        // this task.
        super(ExtCmntySoo.class, EOperationType.MODIFY, new QAsnExtCmntySooTranslator(), new QAsnExtCmntySooTranslator());
        this.addMoCompositeService(ExtCmntySoo.class, new ExtCmntySooCompositeService());
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnModifyExtCommunityFilterSooReq encodedAsn) {
        // No best-effort value is read from the request, so the base task receives null.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyExtCommunityFilterSooReq encodedAsn) {
        // No task flag is taken from the request, so an empty array is returned.
        return new byte[0];
    }

    @Override
    protected Collection<QAsnExtCommunityFilterSooInfo> getDecodeAsns(QAsnModifyExtCommunityFilterSooReq encodedAsn) {
        // Each filter info entry in the request becomes one item to decode.
        return CommonUtil.genList(encodedAsn.extCmtyFilerSooInfo);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnExtCommunityFilterSooInfo> encodeAsns,
            QAsnModifyExtCommunityFilterSooRsp encodedAsn, IAsnTranslationContext translationCtx) {
        OperResult operResult = translationCtx.getTransactionContext().getOperResult();
        // These are all ExtCmntySoo objects changed in this transaction; they set the initial
        // return code and later serve as the query keys.
        Set<ExtCmntySoo> mos = translationCtx.getTransactionContext().getChangeRecord(ExtCmntySoo.class).getAllChanges();
        encodedAsn.result.retCode = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        QAsnExtCmntySooTranslator translator = new QAsnExtCmntySooTranslator();

        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> errInfoMap = operResult.getMoOperResults();
        for (Map<? extends VmfMO, ErrorInfo> map : errInfoMap.values()) {
            for (ErrorInfo info : map.values()) {
                // Zero means success for that object and is skipped. Every nonzero error
                // overwrites retCode and reason, so the last one seen wins; for example, errors 5
                // then 7 leave retCode 7.
                if (0 == info.getErrorCode()) {
                    continue;
                }
                encodedAsn.result.isSuccess = false;
                encodedAsn.result.retCode = info.getErrorCode();
                encodedAsn.result.reason = AsnUtil.getBytes(info.getErrorMessage());
            }
        }

        Collection<ExtCmntySoo> extCmntySoos = mos;
        // Stored rows are re-read by devID, vrID and sooName only when no error was recorded.
        // Otherwise the changed objects themselves are encoded. A failed query also keeps them,
        // while storing its error code.
        if (0 == encodedAsn.result.retCode.intValue()) {
            try {
                //重新从数据库查询 ExtCmntySoo 数据
                String[] fieldNames = new String[] { "devID", "vrID", "sooName" };
                extCmntySoos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(
                        ExtCmntySoo.class, fieldNames, mos, true);
            } catch (VMFException e) {
                encodedAsn.result.retCode = e.getErrorCode();
            }
        }

        for (ExtCmntySoo cmntySoo : extCmntySoos) {
            try {
                // An encoding failure is logged and that entry is left out, so the response may
                // list fewer entries than were changed.
                translator.encode(cmntySoo, encodedAsn.extCmtyFilerSooInfo, translationCtx);
            } catch (VMFException e) {
                getLogger().error("setQAsnModifyExtCmntySooTaskReq error. ", e);
            }
        }
    }
    
    
    /**
     * 扩展团体属性过滤条件的服务。
     */
    private static class ExtCmntySooCompositeService extends DefaultCompositeService<ExtCmntySoo> {
        /**
         * 默认构造函数。
         */
        public ExtCmntySooCompositeService() {
            super(ExtCmntySoo.class);
        }

        @Override
        protected String getOperDescription() {
            // Names the operation with the task class name.
            return "ModifyExtCmntySooTask";
        }

        @Override
        protected boolean isConflictWithFullSync() {
            // Reports to the base service that this modify conflicts with a full synchronization.
            return true;
        }
    }
}
