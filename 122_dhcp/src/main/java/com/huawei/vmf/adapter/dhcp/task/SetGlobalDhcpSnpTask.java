/*
 * Handles a global DHCP snooping modify request through the config-task framework. decode turns
 * each NE attribute entry into changes on the stored DhcpSnpGlobal record, and encode builds the
 * response from the transaction's per-MO results. decode keeps the request in qasnReq because
 * encode echoes its attribute list back. Records are looked up by devID; a missing operation mask,
 * a missing record or a query failure is written as a per-MO result instead of a change, and
 * encode reports each non-zero result as an NE=<id> error entry.
 */
package com.huawei.vmf.adapter.dhcp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnNEDhcpSnoopingAttr;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetDhcpSnoopingReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetDhcpSnoopingRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpSnpGlobal;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class SetGlobalDhcpSnpTask extends
        AbstractConfigQTask<QAsnSetDhcpSnoopingReq, QAsnSetDhcpSnoopingRsp> {
    /**
     * A bit of poOperMask; Z_DHCPSNP_GLOBAL_MASKS pairs each bit with the MO field it marks as
     * changed, so mask 3 marks both fields and mask 2 marks only alarmThreshold.
     */
    public static final int DHCP_SNP_ENABLE_MASK = 0x00000001;

    public static final int ALARM_THRESHOLD_MASK = 0x00000002;

    private static final Object[][] Z_DHCPSNP_GLOBAL_MASKS = {
            {"dhcpSnpEnable", DHCP_SNP_ENABLE_MASK},
            {"alarmThreshold", ALARM_THRESHOLD_MASK}
    };

    /**
     * Recorded by decode when the database holds no global snooping record for the device.
     */
    public static final int EML_SECURITY_ERROR_DHCPSNP_SECU_SYS_CONFIG_NOTEXIST = 0x22000165;

    private QAsnSetDhcpSnoopingReq qasnReq;

    /**
     * Registers the composite service that handles DhcpSnpGlobal MOs for this modify task.
     */
    public SetGlobalDhcpSnpTask() {
        super(EOperationType.MODIFY);
        addMoCompositeService(DhcpSnpGlobal.class,
                new DefaultCompositeService(DhcpSnpGlobal.class));
    }

    @Override
    protected void decode(QAsnSetDhcpSnoopingReq req, Task task,
                          IAsnTranslationContext asnTranslatorContext) {
        this.qasnReq = req;

        Context ctx = asnTranslatorContext.getTransactionContext();

        for (Object obj : req.dhcpAttrList) {
            // Entries of any other type, including null, are skipped silently, with no result
            // recorded.
            if (!(obj instanceof QAsnNEDhcpSnoopingAttr)) {
                continue;
            }
            QAsnNEDhcpSnoopingAttr dhcpSnpGlobalInfo = (QAsnNEDhcpSnoopingAttr) obj;
            DhcpSnpGlobal dhcpSnpGlobalMo = new DhcpSnpGlobal();

            Integer iDevID = dhcpSnpGlobalInfo.neID.neID;
            dhcpSnpGlobalMo.setDevID(iDevID);

            // Without a mask nothing can be marked as changed, so the MO is recorded with code 0,
            // which encode does not report as an error.
            if (null == dhcpSnpGlobalInfo.poOperMask) {
                ctx.getOperResult().addMoOperResult(dhcpSnpGlobalMo, 0);
                getLogger().info("dhcpSnpGlobalInfo poOperMask not exist.");
                continue;
            }
            Collection<DhcpSnpGlobal> dbDhcpSnpGlobals = queryDhcpSnpGlobalFromDB(dhcpSnpGlobalMo, ctx);

            if (CollectionUtils.isEmpty(dbDhcpSnpGlobals)) {
                ctx.getOperResult().addMoOperResult(dhcpSnpGlobalMo, EML_SECURITY_ERROR_DHCPSNP_SECU_SYS_CONFIG_NOTEXIST);
                getLogger().info("dbDhcpSnpGlobals in db is empty.");
                continue;
            }
            // Only the first stored record for the device is updated; request values are written
            // onto it, so fields the request leaves out keep their stored values.
            DhcpSnpGlobal dbDhcpSnpGlobal = dbDhcpSnpGlobals.iterator().next();
            // The enable flag is always copied, but it is marked as changed only when the mask
            // sets DHCP_SNP_ENABLE_MASK.
            dbDhcpSnpGlobal.setDhcpSnpEnable(dhcpSnpGlobalInfo.dhcpSnoopingEnable);
            if (null != dhcpSnpGlobalInfo.poAlarmThreshold) {
                dbDhcpSnpGlobal.setAlarmThreshold(dhcpSnpGlobalInfo.poAlarmThreshold);
            }
            AsnTranslatorUtil.setChanged(dbDhcpSnpGlobal,
                    Z_DHCPSNP_GLOBAL_MASKS,
                    dhcpSnpGlobalInfo.poOperMask,
                    asnTranslatorContext);
        }
    }

    private Collection<DhcpSnpGlobal> queryDhcpSnpGlobalFromDB(DhcpSnpGlobal mo, Context context) {

        String[] fieldNames = {"devID"};

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<DhcpSnpGlobal>  dhcpSnpGlobals = new ArrayList<DhcpSnpGlobal>();

        try {
            dhcpSnpGlobals =  dao.queryByFields(DhcpSnpGlobal.class, fieldNames, Collections.singletonList(mo), false);
        } catch (VMFException e) {
            // On failure the error code is recorded and the empty list is returned, so decode also
            // sees no record and records the not-exist code for the same MO.
            context.getOperResult().addMoOperResult(mo, e.getErrorCode());
            getLogger().error("SetGlobalDhcpSnpTask queryDhcpSnpGlobalFromDB error." , e);
        }

        return dhcpSnpGlobals;
    }

    @Override
    protected void encode(QAsnSetDhcpSnoopingRsp rsp,
                          IAsnTranslationContext asnTranslatorContext) {
        // The request's attribute list is returned unchanged, whatever each entry's outcome.
        rsp.reDhcpAttrList = this.qasnReq.dhcpAttrList;
        rsp.result.result = 0;
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        QAsnErrInfoReturn ret = new QAsnErrInfoReturn();
        // Only failures produce an error list; each DhcpSnpGlobal result with a non-null, non-zero
        // code becomes an entry named NE=<devId>, for example NE=7.
        if (operResult.hasFailed()) {
            Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> moOperResults = operResult.getMoOperResults();
            Map<? extends VmfMO, ErrorInfo> dhcpSnpGlobalResult = moOperResults.get(DhcpSnpGlobal.class);

            // If there are no DhcpSnpGlobal results, the method returns with the result still 0
            // and no error list.
            if (CollectionUtils.isEmpty(dhcpSnpGlobalResult)) {
                getLogger().info("dhcpSnpGlobalResult is null or empty.");
                return;
            }
            ret.errList = new QAsnErrInfoList();
            for (Map.Entry<? extends VmfMO, ErrorInfo> dhcpSnpGlobalResultEntry : dhcpSnpGlobalResult.entrySet()) {
                QAsnErrInfo errorInfo = new QAsnErrInfo();
                DhcpSnpGlobal dhcpSnpGlobal = (DhcpSnpGlobal) dhcpSnpGlobalResultEntry.getKey();
                ErrorInfo errorValue = dhcpSnpGlobalResultEntry.getValue();
                if (null != errorValue && 0 != errorValue.getErrorCode() ) {
                    errorInfo.objName = AsnUtil.getBytes("NE=" + dhcpSnpGlobal.getDevID().intValue());
                    errorInfo.errCode = errorValue.getErrorCode();
                    ret.errList.add(errorInfo);
                }
            }
            rsp.result.errList = ret.errList;
        }
        rsp.result.result = ret.result;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetDhcpSnoopingReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetDhcpSnoopingReq req) {
        return new byte[0];
    }
}
