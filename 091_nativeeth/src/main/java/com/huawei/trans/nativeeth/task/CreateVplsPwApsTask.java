/*
 * Turns the first protection-group entry of a VPLS PW protection-group request into a PwAps
 * object, records it as created, then reports one result entry per created object. decode keys the
 * device from the first VSI key, buildPwAps fills in the APS settings, and encode reads the
 * operation results from the transaction context.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.nativeeth.asn.QAsnPwPgEntry;
import com.huawei.trans.nativeeth.asn.QAsnSetVplsVsiPWPGReq;
import com.huawei.trans.nativeeth.asn.QAsnSetVplsVsiPWPGRsp;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnVsiTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description：为VPLS创建PWAPS对象
 **/
public class CreateVplsPwApsTask extends AbstractConfigQTask<QAsnSetVplsVsiPWPGReq, QAsnSetVplsVsiPWPGRsp> {
    private static final Logger logger = LoggerFactory.getLogger(CreateVplsPwApsTask.class);

    public CreateVplsPwApsTask() {
        // Registers the task as a CREATE operation, with a default composite service for PwAps.
        super(EOperationType.CREATE);
        addMoCompositeService(PwAps.class, new DefaultCompositeService(PwAps.class));
    }

    @Override
    protected void decode(QAsnSetVplsVsiPWPGReq req, Task task, IAsnTranslationContext asnTranslatorContext) {

        Context context = asnTranslatorContext.getTransactionContext();

        //解析vplsInstance的键信息
        VplsInstance inst = TEQAsnVsiTranslator.decodeKeyProperties((QAsnUniResID) req.vsiKeyList.firstElement());

        //设置PwAps信息
        IMOChangeRecord<PwAps> pwApsRecord = context.addChangeRecord(PwAps.class);
        // Only the first entry of pwPgList is read; any further entries are ignored.
        PwAps aps = buildPwAps((QAsnPwPgEntry)req.pwPgList.get(0), inst);
        pwApsRecord.addCreate(aps);
    }

    /**
     * Maps request fields onto the APS object: pgId becomes the APS id, holdOffTime the hold-off,
     * rvtTime the wait-to-restore time and rvtMode the operation type. The role is always PW_APS.
     */
    private PwAps buildPwAps(QAsnPwPgEntry asnPwPg, VplsInstance inst) {
        PwAps mo = new PwAps();
        mo.setDevID(inst.getDevID());
        mo.setPwApsId((long) asnPwPg.pgId);
        mo.setProtectType(asnPwPg.protectType);
        mo.setAdminStatus(asnPwPg.apsEnable);
        mo.setApsRole(PwAps.APS_ROLE_ENUM.PW_APS);
        mo.setHoldoff((long) asnPwPg.holdOffTime);
        mo.setWtr((long) asnPwPg.rvtTime);
        mo.setOperationType(asnPwPg.rvtMode);
        return mo;
    }

    @Override
    protected void encode(QAsnSetVplsVsiPWPGRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        // result starts at 0 and takes the error code of each failing object in turn, so the last
        // failure met decides the value.
        rsp.result = new QAsnErrInfoReturn();
        rsp.result.result = 0;

        rsp.result.errList = new QAsnErrInfoList();
        Context ctx = asnTranslatorContext.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        Set<PwAps> pwApss = ctx.getChangeRecord(PwAps.class).getAllChanges();
        for (PwAps pwAps : pwApss) {
            ErrorInfo errorInfo = operResult.getMoOperResult(pwAps);
            QAsnErrInfo error = new QAsnErrInfo();
            error.objID.add(pwAps.getDevID());
            // Entries are named by the APS id. errCode is set only on failure; otherwise it keeps
            // the field's default.
            error.objName = AsnUtil.getBytes(pwAps.getPwApsId());
            if (null != errorInfo) {
                rsp.result.result = errorInfo.getErrorCode();
                error.errCode = errorInfo.getErrorCode();
                error.strOperDesc = AsnUtil.getBytes(errorInfo.getErrorMessage());
                // Failures are also added again to the context's results for this object.
                ctx.addMoOperResult(pwAps, errorInfo);
            }
            rsp.result.errList.add(error);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetVplsVsiPWPGReq req) {
        // No best-effort value is supplied for any request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetVplsVsiPWPGReq req) {
        // An empty flag array is returned for any request.
        return new byte[0];
    }
}
