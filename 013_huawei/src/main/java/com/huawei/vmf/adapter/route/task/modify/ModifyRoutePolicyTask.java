/*
 * Handles a route-policy modify request. The request's route policies are decoded with the modify
 * translator and processed through the composite service registered here for RoutePolicy, and
 * setEncodeAsns then builds the response. The result code starts from the per-MO results and is
 * overridden by any non-zero error in the operation result. On success the policies are re-read
 * from the database by devID, vrID and name, so the response carries the stored values, and each
 * one is encoded into rsp.routepolicy with the plain route-policy translator.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnModifyRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnModifyRoutePolicyRsp;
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
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyModifyTranslator;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyTranslator;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * <br>功能说明: 修改路由策略
 */
public class ModifyRoutePolicyTask extends AbstractSingleMoConfigQTask<QAsnModifyRoutePolicyReq, QAsnModifyRoutePolicyRsp, QAsnRoutePolicyInfo, QAsnRoutePolicyInfo, RoutePolicy> {

    public ModifyRoutePolicyTask() {
        super(RoutePolicy.class, EOperationType.MODIFY,
                new QAsnRoutePolicyModifyTranslator(), new QAsnRoutePolicyModifyTranslator());

        // RoutePolicy operations run through the nested composite service, which reports itself as
        // conflicting with full synchronisation.
        addMoCompositeService(RoutePolicy.class, new RoutePolicyCompositeService());
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyRoutePolicyReq req) {
        return new byte[]{};
    }

    @Override
    protected Collection<QAsnRoutePolicyInfo> getDecodeAsns(QAsnModifyRoutePolicyReq req) {
        return CommonUtil.genList(req.routepolicy);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnRoutePolicyInfo> encodeAsns, QAsnModifyRoutePolicyRsp rsp,
            IAsnTranslationContext context) {
        OperResult operResult = context.getTransactionContext().getOperResult();
        // The changed policies recorded in the transaction feed the result code, and they are also
        // what gets encoded when the database re-read is skipped or fails.
        Set<RoutePolicy> mos = context.getTransactionContext().getChangeRecord(RoutePolicy.class).getAllChanges();
        
        // 根据mo操作结果对象
        rsp.result.retCode = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        QAsnRoutePolicyTranslator translator = new QAsnRoutePolicyTranslator();

        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> errInfoMap = operResult.getMoOperResults();
        //设置错误码

        for (Map<? extends VmfMO, ErrorInfo> map : errInfoMap.values()) {
            // Each non-zero error overwrites both retCode and reason, so when several MOs fail the
            // last one visited wins; zero entries leave the earlier value alone.
            for (ErrorInfo info : map.values()) {
                if (0 != info.getErrorCode()) {
                    rsp.result.retCode = info.getErrorCode();
                    rsp.result.reason = AsnUtil.getBytes(info.getErrorMessage());
                }
            }
        }
        //如果操作结果是成功，则需要从数据库中导出路由协议
        Collection<RoutePolicy> routePolicys = mos;
        // Only a fully successful result triggers the re-read; any failure code means the
        // in-memory changed MOs are encoded as they are.
        if (0 == rsp.result.retCode) {
            try {
                //按唯一性字段查询
                String[] fieldNames = new String[3];
                fieldNames[0] = "devID";
                fieldNames[1] = "vrID";
                fieldNames[2] = "name";
                // The changed MOs serve as templates whose devID, vrID and name select the stored
                // records. A VMFException keeps the in-memory MOs for encoding but replaces
                // retCode with the exception's code.
                routePolicys = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByFields(RoutePolicy.class, fieldNames, (Collection) mos, true);

            } catch (VMFException e) {
                rsp.result.retCode = e.getErrorCode();
            }
        }

        // Encoding errors are logged per policy and skipped, so one bad policy neither stops the
        // rest nor changes the result code.
        for (RoutePolicy mo : routePolicys) {
            try {
                translator.encode(mo, rsp.routepolicy, context);
            } catch (VMFException e) {
                getLogger().error("setQAsnModifyRoutePolicyRsp error. ", e);
            }
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyRoutePolicyReq req) {
        return null;
    }

    private static class RoutePolicyCompositeService extends DefaultCompositeService<RoutePolicy> {

        /**
         * <默认构造函数>
         */
        public RoutePolicyCompositeService() {
            super(RoutePolicy.class);
        }

        @Override
        protected String getOperDescription() {
            return "ModifyRoutePolicyTask";
        }

        @Override
        protected boolean isConflictWithFullSync() {
            // Returning true marks this modify work as conflicting with a full sync, like the
            // service in the BGP reset task.
            return true;
        }
    }

}
